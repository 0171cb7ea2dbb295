// Stand-in for Minecraft's PlayerEntity: an inventory, the block looked at, and chat.
package net.minecraft.entity.player;

import java.util.UUID;
import net.minecraft.entity.*;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.*;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public BlockPos lookAt;

    public PlayerEntity(World world) { super(EntityType.PLAYER, world); }

    public ItemStack func_184614_ca() { return field_71071_by.func_70448_g(); }
    /**
     * The off hand is always empty here; Minecraft keeps a separate off-hand slot.
     */
    public ItemStack func_184586_b(Hand hand) { return hand == Hand.MAIN_HAND ? func_184614_ca() : ItemStack.field_190927_a; }
    /**
     * Always false here, unlike Minecraft, which checks the game mode.
     */
    public boolean func_184812_l_() { return false; }
    public void func_145747_a(ITextComponent message, UUID sender) { System.out.println(message.getString()); }

    @Override
    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        super.func_189511_e(nbt);
        nbt.func_218657_a("Inventory", field_71071_by.func_70442_a(new ListNBT()));
        return nbt;
    }

    @Override
    public void func_70020_e(CompoundNBT nbt) {
        super.func_70020_e(nbt);
        field_71071_by.func_70443_b(nbt.func_150295_c("Inventory", 10));
    }
}
