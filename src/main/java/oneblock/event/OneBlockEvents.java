/*
 * Forge event handlers connect game events to the mod's per-world saved data, its start-inventory
 * capability and its data item. At the end of each server world tick in the dimension equal to
 * World.field_234918_g_, the saved data generates blocks. A neighbor notification is cancelled
 * when a notified piston faces a registered oneblock, or faces its own head with a registered
 * oneblock beyond it. Server players get the capability attached; onPlayerCloned carries its
 * obtained flag over to the new player entity, and onPlayerJoin uses it to hand out the maker and
 * analyzer once while Configs.makerGive is set.
 */
package oneblock.event;

import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.PistonBlock;
import net.minecraft.block.PistonHeadBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import oneblock.OneBlock;
import oneblock.capabilities.StartInventoryCapability;
import oneblock.items.oneBlockDataItem;
import oneblock.proxy.CommonProxy;
import oneblock.world.Configs;
import oneblock.world.oneBlockWorldSavedData;

@Mod.EventBusSubscriber(modid = "oneblock", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OneBlockEvents {
    @SubscribeEvent
    public static void updateOneBlocks(TickEvent.WorldTickEvent ev) {
        // Only the server world is handled, which is also what the ServerWorld cast needs.
        if (!ev.world.func_201670_d()) {
            ServerWorld world = (ServerWorld) ev.world;
            // The tick event fires in both phases, so the END filter makes generation run once per
            // tick, and only in the one dimension.
            if (ev.phase == TickEvent.Phase.END && world.func_234923_W_() == World.field_234918_g_) {
                oneBlockWorldSavedData.get(world).generateBlocks(world);
            }
        }
    }

    @SubscribeEvent
    public static void piston(BlockEvent.NeighborNotifyEvent ev) {
        if (ev.getWorld() instanceof ServerWorld) {
            ServerWorld world = (ServerWorld) ev.getWorld();
            // Each side that was notified is checked for a piston there, not the block that
            // changed itself.
            for (Direction face : ev.getNotifiedSides()) {
                BlockPos pos = ev.getPos().func_177972_a(face);
                BlockState state = ev.getWorld().func_180495_p(pos);
                if (state.func_177230_c() instanceof PistonBlock) {
                    // front is the cell directly ahead of the piston along its facing property,
                    // the block it would push.
                    BlockPos front = pos.func_177972_a(state.func_177229_b(DirectionalBlock.field_176387_N));
                    //cant push this
                    if (oneBlockWorldSavedData.get(world).getOneBlock(front) != null) {
                        // Cancelling affects the whole event, so one matching side is enough;
                        // continue skips the pull check, which could only cancel again.
                        ev.setCanceled(true);
                        continue;
                    }
                    //cant pull this
                    if (ev.getWorld().func_180495_p(front).func_177230_c() instanceof PistonHeadBlock) {
                        if (oneBlockWorldSavedData.get(world).getOneBlock(front.func_177972_a(state.func_177229_b(DirectionalBlock.field_176387_N))) != null) {
                            ev.setCanceled(true);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAttachCapability(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof ServerPlayerEntity) {
            // Each server player gets a fresh capability under the key
            // oneblock:oneblock_startinventory.
            event.addCapability(new ResourceLocation("oneblock", "oneblock_startinventory"), new StartInventoryCapability());
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // orElse(null) yields null when the old entity has no capability, and then nothing is
        // copied.
        StartInventoryCapability original = event.getOriginal().getCapability(OneBlock.STARTINV).orElse(null);
        if (original != null) {
            StartInventoryCapability cloned = event.getPlayer().getCapability(OneBlock.STARTINV, null).orElse(null);
            // Copying the flag keeps the start items from being handed out again to the cloned
            // player.
            cloned.setObtained(original.isObtained());
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(EntityJoinWorldEvent event) {
        if (Configs.makerGive && event.getEntity() instanceof ServerPlayerEntity) {
            StartInventoryCapability startinventory = event.getEntity().getCapability(OneBlock.STARTINV).orElse(null);
            if (startinventory != null && !startinventory.isObtained()) {
                // The flag takes the result of adding the maker, so if the inventory cannot take
                // it, the flag stays false and both items are tried again at the next join.
                startinventory.setObtained(((ServerPlayerEntity) event.getEntity()).field_71071_by.func_70441_a(new ItemStack(CommonProxy.maker, 1)));
                ((ServerPlayerEntity) event.getEntity()).field_71071_by.func_70441_a(new ItemStack(CommonProxy.analyzer, 1));
            }
        }
    }

    @SubscribeEvent
    public static void onHitDataItem(AttackEntityEvent event) {
        // Only the item in the main hand is checked.
        ItemStack stack = event.getPlayer().func_184614_ca();
        if (stack.func_77973_b() == CommonProxy.dataItem) {
            oneBlockDataItem.getNbt(stack, event.getPlayer(), event.getTarget());
            // Cancelling the attack means the target is recorded instead of hit.
            event.setCanceled(true);
        }
    }
}
