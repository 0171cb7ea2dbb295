/*
 * Delegates to another level's pool. The payload is a mined count used as the key into
 * Config.contentByMined, and a count with no entry generates nothing.
 */
package oneblock.weighteditems;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import oneblock.world.BlockContent;
import oneblock.world.Config;

public class WeightedOneBlock extends WeightedActivable<Integer> {

    public WeightedOneBlock(int mined, int weight) {
        super(mined, weight);
    }

    @Override
    public void generate(ServerWorld world, BlockPos pos) {
        BlockContent level = Config.contentByMined.get(getItem());
        if (level != null) {
            level.generateRandom(world, pos);
        }
    }

    @Override
    public String serialize() {
        // Written as e.g. "oneblock:100;5" for mined count 100 and weight 5.
        return "oneblock:" + getItem() + ";" + this.field_76292_a;
    }
}
