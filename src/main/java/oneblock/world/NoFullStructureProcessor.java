/*
 * A structure processor that drops a template block whenever the world block at the piece position
 * plus that block's relative offset passes the state test, and otherwise keeps the incoming block.
 * Returning null removes the block from placement. A single shared instance is enough because the
 * class holds no state.
 */
package oneblock.world;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.gen.feature.template.IStructureProcessorType;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.StructureProcessor;
import net.minecraft.world.gen.feature.template.Template;

public class NoFullStructureProcessor extends StructureProcessor {
	
	public static final NoFullStructureProcessor INSTANCE = new NoFullStructureProcessor();
	@Nullable
	@Override
	public Template.BlockInfo process(IWorldReader worldReaderIn, BlockPos jigsawPiecePos, Template.BlockInfo blockInfoIn, Template.BlockInfo blockInfo, PlacementSettings placementSettingsIn) {
		return worldReaderIn.func_180495_p(jigsawPiecePos.func_177971_a(blockInfoIn.field_186242_a)).func_200132_m() ? null : blockInfo;
	}

	@Override
	protected IStructureProcessorType<?> func_215192_a() {
		return IStructureProcessorType.field_214920_b;
	}
	
	
}
