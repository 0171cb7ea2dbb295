/*
 * Creates the mod's one block, its tile entity type and four items as static singletons, and hands
 * those same instances to Forge when the MOD event bus fires each registry event. preinit is a
 * separate entry point that registers the start-inventory capability and then loads Config. A
 * parse failure there is printed and startup goes on.
 */
package oneblock.proxy;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import oneblock.blocks.CircleBlock;
import oneblock.blocks.tileentities.TileEntityCircle;
import oneblock.capabilities.StartInventoryCapability;
import oneblock.items.oneBlockAnalyzer;
import oneblock.items.oneBlockDataItem;
import oneblock.items.oneBlockMaker;
import oneblock.items.oneBlockRemover;
import oneblock.world.Config;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonProxy {

    public static oneBlockMaker maker = new oneBlockMaker();
    public static oneBlockRemover remover = new oneBlockRemover();
    public static oneBlockAnalyzer analyzer = new oneBlockAnalyzer();
    public static oneBlockDataItem dataItem = new oneBlockDataItem();
    public static CircleBlock circle = new CircleBlock();
    /**
     * Built from a supplier that makes a fresh TileEntityCircle on each call and tied to circle.
     * Static fields initialize in source order, so circle must stay declared above this field; in
     * the reverse order it would still be null here.
     */
    public static TileEntityType<?> tileCircleType  = TileEntityType.Builder.func_223042_a(new Supplier<TileEntity>() {
        		@Override
        		public TileEntity get() {
        			return new TileEntityCircle();
        		}
    		}, circle).func_206865_a(null).setRegistryName("oneblock", "tileentity_circle");

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        event.getRegistry().register(circle);
    }

    @SubscribeEvent
    public static void registerTiles(final RegistryEvent.Register<TileEntityType<?>> event) {

        event.getRegistry().register(tileCircleType);
    }

    @SubscribeEvent
    public static void registerItems(final RegistryEvent.Register<Item> event) {
        event.getRegistry().register(maker);
        event.getRegistry().register(remover);
        event.getRegistry().register(analyzer);
        event.getRegistry().register(dataItem);
    }

    public static void preinit() {
        StartInventoryCapability.register();
        // Both exception types from Config.deserialize are caught and printed, so this method
        // returns normally even when the config fails to parse.
        try {
            Config.deserialize();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (CommandSyntaxException e) {
            e.printStackTrace();
        }
    }
}
