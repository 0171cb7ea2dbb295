/*
 * A weighted entry whose payload is one block state, placed at the given position when generated.
 */
package oneblock.weighteditems;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class WeightedBlock extends WeightedActivable<BlockState> {

    public WeightedBlock(Block block, int weight) {
        super(block.func_176223_P(), weight);
    }

    /**
     * Starts from the block's default state and sets one property. V extends T lets the value be
     * any subtype of the property's value type.
     */
    public <T extends Comparable<T>, V extends T> WeightedBlock(Block block, int weight, Property<T> property, V value) {
        super(block.func_176223_P().func_206870_a(property, value), weight);
    }

    @Override
    public void generate(ServerWorld world, BlockPos pos) {
        world.func_175656_a(pos, getItem());
    }

    @Override
    public String serialize() {
        // Written as "<registry name>;<weight>", e.g. "minecraft:stone;10". Only the
        // block's name goes in, not the chosen state.
        return getItem().func_177230_c().getRegistryName() + ";" + this.field_76292_a;
    }
}
