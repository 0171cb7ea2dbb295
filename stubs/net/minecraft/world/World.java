// Stand-in for Minecraft's World: a map of positions to block states, tile entities and a list of entities.
package net.minecraft.world;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.block.*;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.*;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class World implements IWorldReader {
    public static final String field_234918_g_ = "minecraft:overworld";
    public final boolean field_72995_K;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private final Random rand = new Random();

    public World(boolean remote) { field_72995_K = remote; }

    public boolean func_201670_d() { return field_72995_K; }
    public String func_234923_W_() { return field_234918_g_; }
    public Random func_201674_k() { return rand; }
    public int func_217301_I() { return 256; }

    @Override public BlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }
    @Override public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).isAir(); }
    /**
     * This always sets air, while Minecraft leaves the block's fluid, so a waterlogged block
     * becomes water.
     */
    public boolean func_217377_a(BlockPos pos, boolean isMoving) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }
    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }
    /**
     * This is empty; on a Minecraft server it sends the block change to watching clients.
     */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public boolean func_217400_a(BlockPos pos, Entity entity) { return func_180495_p(pos).func_200132_m(); }

    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.func_177230_c() != state.func_177230_c()) tiles.remove(pos);
        if (state.func_177230_c().hasTileEntity(state) && !tiles.containsKey(pos)) {
            TileEntity tile = state.func_177230_c().createTileEntity(state, this);
            tile.func_226984_a_(this, pos);
            tiles.put(pos, tile);
        }
        if ((flags & 1) != 0 && !field_72995_K) {
            BlockEvent.NeighborNotifyEvent event = new BlockEvent.NeighborNotifyEvent(this, pos, EnumSet.allOf(Direction.class));
            if (!MinecraftForge.EVENT_BUS.post(event))
                for (Direction side : event.getNotifiedSides())
                    func_180495_p(pos.func_177972_a(side)).func_177230_c().neighborChanged(this, pos.func_177972_a(side), pos);
        }
        // This is always true here, while Minecraft returns false above the build height or for an
        // unchanged state.
        return true;
    }

    public int func_201676_a(Heightmap.Type type, int x, int z) {
        for (int y = func_217301_I() - 1; y >= 0; y--)
            if (func_180495_p(new BlockPos(x, y, z)).func_200132_m()) return y + 1;
        return 0;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.func_174813_aQ().func_72326_a(box)).map(e -> (T) type.cast(e)).collect(Collectors.toList());
    }
}
