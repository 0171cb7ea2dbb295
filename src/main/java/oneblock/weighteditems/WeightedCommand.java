/*
 * Runs a stored command line on the server when generated, with the command source moved to the
 * target position.
 */
package oneblock.weighteditems;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class WeightedCommand extends WeightedActivable<String> {

    public WeightedCommand(String cmd, int weight) {
        super(cmd, weight);
    }

    @Override
    public void generate(ServerWorld world, BlockPos pos) {
        try {
            // The source sits at the block's integer corner, not its center: pos (4, 70, -2) gives
            // (4.0, 70.0, -2.0). A CommandSyntaxException from the dispatcher is printed and not
            // rethrown.
            world.func_73046_m()
                    .func_195571_aL()
                    .func_197054_a()
                    .execute(
                            getItem(),
                            world.func_73046_m()
                                    .func_195573_aM()
                                    .func_201009_a(
                                            new Vector3d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())));
        } catch (CommandSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String serialize() {
        return "cmd:" + getItem() + ";" + this.field_76292_a;
    }
}
