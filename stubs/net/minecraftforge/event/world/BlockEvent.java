// Stand-in for Forge's BlockEvent and NeighborNotifyEvent.
package net.minecraftforge.event.world;

import java.util.EnumSet;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

/**
 * Holds no block state, unlike Forge's BlockEvent.
 */
public class BlockEvent extends Event {
    private final World world;
    private final BlockPos pos;

    public BlockEvent(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public World getWorld() { return world; }
    public BlockPos getPos() { return pos; }

    /**
     * Lacks the force-redstone-update flag of Forge's NeighborNotifyEvent.
     */
    public static class NeighborNotifyEvent extends BlockEvent {
        private final EnumSet<Direction> notifiedSides;

        public NeighborNotifyEvent(World world, BlockPos pos, EnumSet<Direction> notifiedSides) {
            super(world, pos);
            this.notifiedSides = notifiedSides;
        }

        public EnumSet<Direction> getNotifiedSides() { return notifiedSides; }
    }
}
