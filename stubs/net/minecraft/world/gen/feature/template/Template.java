// Stand-in for Minecraft's Template: a structure file's blocks, placed mirrored, rotated and processed.
package net.minecraft.world.gen.feature.template;

import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.command.arguments.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class Template {
    public static class BlockInfo {
        public final BlockPos field_186242_a;
        public final BlockState field_186243_b;
        public final CompoundNBT field_186244_c;
        final String name;

        public BlockInfo(BlockPos pos, BlockState state, CompoundNBT nbt, String name) {
            field_186242_a = pos;
            field_186243_b = state;
            field_186244_c = nbt;
            this.name = name;
        }
    }

    private BlockPos size = BlockPos.field_177992_a;
    private final List<BlockInfo> blocks = new ArrayList<>();

    public BlockPos func_186259_a() { return size; }

    public void func_186256_b(CompoundNBT nbt) {
        size = pos(nbt.func_150295_c("size", 3));
        List<BlockState> palette = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (INBT entry : nbt.func_150295_c("palette", 10)) {
            CompoundNBT p = (CompoundNBT) entry;
            BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(p.func_74779_i("Name"))).func_176223_P();
            CompoundNBT properties = p.func_74775_l("Properties");
            for (String key : properties.func_150296_c()) state = BlockStateParser.with(state, key, properties.func_74779_i(key));
            palette.add(state);
            names.add(new ResourceLocation(p.func_74779_i("Name")).toString());
        }
        for (INBT entry : nbt.func_150295_c("blocks", 10)) {
            CompoundNBT b = (CompoundNBT) entry;
            int state = b.func_74762_e("state");
            blocks.add(new BlockInfo(pos(b.func_150295_c("pos", 3)), palette.get(state), b.func_150297_b("nbt", 10) ? b.func_74775_l("nbt") : null, names.get(state)));
        }
    }

    private static BlockPos pos(ListNBT list) { return list.size() < 3 ? BlockPos.field_177992_a : new BlockPos(list.func_186858_c(0), list.func_186858_c(1), list.func_186858_c(2)); }

    public boolean func_237146_a_(ServerWorld world, BlockPos offset, BlockPos pivot, PlacementSettings settings, Random rand, int flags) {
        for (BlockInfo raw : blocks) {
            BlockPos p = raw.field_186242_a;
            if (settings.func_186212_b() == Mirror.LEFT_RIGHT) p = new BlockPos(p.func_177958_n(), p.func_177956_o(), -p.func_177952_p());
            else if (settings.func_186212_b() == Mirror.FRONT_BACK) p = new BlockPos(-p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
            // The pivot is not used, so rotation turns about the template origin, and the block
            // states are neither mirrored nor rotated as in Minecraft.
            BlockInfo info = new BlockInfo(p.func_190942_a(settings.func_186215_c()).func_177971_a(offset), raw.field_186243_b, raw.field_186244_c, raw.name);
            for (StructureProcessor processor : settings.processors)
                if (info != null) info = processor.process(world, offset, raw, info, settings);
            if (info == null) continue;
            new BlockStateInput(info.field_186243_b, info.field_186244_c).func_197230_a(world, info.field_186242_a, flags);
        }
        // This is always true here, while Minecraft returns false for a template with no blocks or
        // a zero size.
        return true;
    }
}
