/*
 * Keeps the one-block records of a world, keyed by position, and saves them as one saved-data
 * entry under DATA_NAME. get looks that entry up in the world's data storage and creates an empty
 * instance when none exists; the read method then fills the map from NBT. Callers add or remove
 * positions and advance every record through generateBlocks. They call reload after the level
 * configuration changes, so each record recomputes its level from its mined count.
 */
package oneblock.world;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

public class oneBlockWorldSavedData extends WorldSavedData {

    private static final String DATA_NAME = "oneblock_WorldData";
    
    /**
     * Keyed by BlockPos value equality, so adding the same position twice replaces the earlier
     * record.
     */
    private HashMap<BlockPos, oneBlockData> oneBlockFromPositions = new HashMap<>();

    public oneBlockWorldSavedData() {
        super(DATA_NAME);
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        if (nbt.func_74764_b("positions")) {
            // Only compound entries are read.
            ListNBT positions = nbt.func_150295_c("positions", Constants.NBT.TAG_COMPOUND);

            
            for(int index = 0;index< positions.size(); index++){
                CompoundNBT data = positions.func_150305_b(index);
                // Each entry is expected to carry a three-element pos array. The remaining keys,
                // such as mined, are read by the oneBlockData constructor.
                int[] pos = data.func_74759_k("pos");
                oneBlockFromPositions.put(new BlockPos(pos[0], pos[1], pos[2]), new oneBlockData(data));
            }
        }
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        ListNBT positions = new ListNBT();
        for (Map.Entry<BlockPos, oneBlockData> data : this.oneBlockFromPositions.entrySet()) {
            CompoundNBT nbt = new CompoundNBT();
            BlockPos pos = data.getKey();
            oneBlockData blockData = data.getValue();
            nbt.func_74783_a("pos", new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()});
            // Each record writes its own keys into the same compound that holds pos, so read can
            // rebuild both from one entry.
            positions.add(blockData.writeToNBT(nbt));

        }
        compound.func_218657_a("positions", positions);
        return compound;
    }

    public void addPos(BlockPos pos) {
        // A new record starts at mined -1 with the level-0 content. The first generation on an
        // empty block raises the count to 0.
        this.oneBlockFromPositions.put(pos, new oneBlockData());
        this.func_76185_a();
    }

    //return true if a block has been removed
    public boolean removePos(BlockPos pos) {
        oneBlockData removed = this.oneBlockFromPositions.remove(pos);
        this.func_76185_a();
        return removed != null;
    }

    public oneBlockData getOneBlock(BlockPos pos) {
        return this.oneBlockFromPositions.get(pos);
    }
    
    public void generateBlocks(ServerWorld world) {
        for(Map.Entry<BlockPos, oneBlockData> oneblock : this.oneBlockFromPositions.entrySet()){
            oneblock.getValue().generateBlock(world, oneblock.getKey());
        }
    }
    
    public void reload() {
        for(Map.Entry<BlockPos, oneBlockData> oneblock : this.oneBlockFromPositions.entrySet()){
            oneblock.getValue().loadType();
        }
    }

    public static oneBlockWorldSavedData get(ServerWorld world) {
        DimensionSavedDataManager storage = world.func_217481_x();
        return storage.func_215752_a(new Supplier<oneBlockWorldSavedData>() {
            @Override
            public oneBlockWorldSavedData get() {
                return new oneBlockWorldSavedData();
            }
        }, DATA_NAME);
    }
}
