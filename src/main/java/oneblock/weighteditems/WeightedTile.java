/*
 * Places a block that carries tile data. The block comes from the compound's "oneblock" key, or
 * from Blocks.field_150486_ae when that key is absent, and the compound is then loaded into the
 * tile entity found there.
 */
package oneblock.weighteditems;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class WeightedTile extends WeightedActivable<CompoundNBT> {

    private final BlockState baseblock;

    public WeightedTile(CompoundNBT nbt, int weight) {
        super(nbt, weight);
        // The "oneblock" value is read as a registry name such as "minecraft:barrel", and only its
        // default state is kept.
        if (nbt.func_74764_b("oneblock")) {
            baseblock = ForgeRegistries.BLOCKS
                    .getValue(new ResourceLocation(nbt.func_74779_i("oneblock")))
                    .func_176223_P();
        } else {
            baseblock = Blocks.field_150486_ae.func_176223_P();
        }
    }

    @Override
    public void generate(ServerWorld world, BlockPos pos) {
        // x, y and z are overwritten with pos so the data matches where it loads. A block without
        // a tile entity there gets no data.
        CompoundNBT nbt = getItem().func_74737_b();
        world.func_175656_a(pos, baseblock);
        nbt.func_74768_a("x", pos.func_177958_n());
        nbt.func_74768_a("y", pos.func_177956_o());
        nbt.func_74768_a("z", pos.func_177952_p());
        TileEntity tile = world.func_175625_s(pos);
        if (tile != null) tile.func_230337_a_(baseblock, nbt);
    }

    @Override
    public String serialize() {
        // Written as "tile" plus the compound's text and the weight, with no colon, e.g.
        // tile{oneblock:"minecraft:barrel"};3.
        return "tile" + getItem().toString() + ";" + this.field_76292_a;
    }
}
