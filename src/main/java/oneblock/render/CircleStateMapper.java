/*
 * Maps any block state it is given to the "normal" variant of the circle block's registry name, so
 * state properties never select a different model.
 */
package oneblock.render;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;

import oneblock.proxy.CommonProxy;

public class CircleStateMapper extends StateMapperBase {

	@Override
	protected ModelResourceLocation func_178132_a(IBlockState state) {
		return new ModelResourceLocation(CommonProxy.circle.getRegistryName(), "normal");
	}
}
