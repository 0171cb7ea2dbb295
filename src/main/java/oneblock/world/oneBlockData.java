package oneblock.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import oneblock.blocks.tileentities.TileEntityCircle;
import oneblock.proxy.CommonProxy;
import oneblock.weighteditems.WeightedActivable;
import oneblock.weighteditems.WeightedBlock;

/**
 * Progress of one oneblock. Only the mined count is saved, and the level content is rebuilt from
 * the current config.
 */
public class oneBlockData {

    //Fallback content for an undefined level
    private static BlockContent UNDEFINED = new BlockContent("minecraft:stone","Undefined",new WeightedBlock(Blocks.field_150348_b,1));
    
    
    /**
     * Starts at -1 so the first generateBlock increment gives 0, which matches level 0 and any
     * guaranteed entry at 0.
     */
    private int blockMined = -1;
    private BlockContent type;
    
    public oneBlockData() {
        type = Config.contentByMined.getOrDefault(0, UNDEFINED);
    }
    
    /**
     * Only "mined" is read back, so edits to the config apply to blocks that were already saved.
     */
    public oneBlockData(CompoundNBT compound) {
        blockMined = compound.func_74762_e("mined");
        loadType();
    }
    
    public CompoundNBT writeToNBT(CompoundNBT compound){
        compound.func_74768_a("mined", blockMined);
        
        return compound;
    }
    
    
    
    //Load the content that corresponds of the number of mined blocks
    public void loadType() {
        
        // the configured levels are not assumed to be sorted
        
        //load levels and sort it.
        ArrayList<Integer> keys = new ArrayList<>(Config.contentByMined.keySet());
        Collections.sort(keys);
        Iterator<Integer> steps = keys.iterator();
        
        
        // Picks the largest key that is not above blockMined. With keys 0, 50 and 200 and
        // blockMined 120, step is 50. If every key is above blockMined, step stays 0, and
        // UNDEFINED is used when 0 is not a key.
        int step = 0; // default fallback = 0
        if (steps.hasNext()) {
            int key = steps.next(); //get the first element
            while (true) {
                if(key <= blockMined) step = key;
                if(!steps.hasNext()) break;
                key = steps.next(); //if there is next element catch it
            }
        }
        
        //set the type
        type = Config.contentByMined.getOrDefault(step,UNDEFINED);
    }

    private void updateType(World world, BlockPos pos) {

        // This is an exact match, so the level only changes when the count lands exactly on a key.
        // Jumps past a key are only picked up by loadType.
        BlockContent type = Config.contentByMined.get(blockMined);

        if (type != null) {
            this.type = type;
            //Update the circle around the oneblock
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if(dx == 0 && dz == 0) continue; // skip center
                    
                    // Fills the eight neighbours at the same height. The cast below relies on the
                    // circle block providing a TileEntityCircle.
                    BlockPos circlepos = pos.func_177982_a(dx, 0, dz);
                    world.func_180501_a(circlepos, CommonProxy.circle.func_176223_P(), 3);
                    TileEntityCircle te = (TileEntityCircle) world.func_175625_s(circlepos);
                    te.setTexture(type.getCircleTexture());
                }

            }


            //Send chat message
            if (!Configs.lvlupMessage.isEmpty()) {
                // Each placeholder is replaced at every place it appears in the message.
                ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(
                        new StringTextComponent(Configs.lvlupMessage
                                .replace("%X%",Integer.toString(pos.func_177958_n()))
                                .replace("%Y%",Integer.toString(pos.func_177956_o()))
                                .replace("%Z%",Integer.toString(pos.func_177952_p()))
                                .replace("%Level%",type.getLevelName())
                        )
                        , ChatType.SYSTEM, Util.field_240973_b_);
            }
        }

    }

    public void generateBlock(ServerWorld world, BlockPos pos) {

        if (world.func_175623_d(pos)) {
            // The count advances before updateType and the guaranteed lookup, so both see the new
            // value.
            blockMined++;
            //update the type
            updateType(world, pos);
            //mark dirty
            oneBlockWorldSavedData.get(world).func_76185_a();
            
            // A guaranteed entry for this exact count takes precedence over the random content of
            // the level.
            WeightedActivable<?> guaranteed = Config.guaranteedByMined.get(blockMined);
            //send entities around on top of the oneblock
            // Map bounding box - 0.15 margin
            world.func_217357_a(Entity.class, new AxisAlignedBB(pos).func_186662_g(0.15D)).forEach((entity) -> {
                if(entity instanceof ItemEntity){
                    //special case for item Entity: the position is set to the center of the block
                    entity.func_70634_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.2D, pos.func_177952_p() + 0.5D);
                }else if(entity instanceof LivingEntity){
                    //special case for living entity, we only move on Y
                    entity.func_70634_a(entity.func_226277_ct_(), pos.func_177956_o() + 1.005D, entity.func_226281_cx_());
                }
            });

            world.func_195598_a(ParticleTypes.field_197632_y, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.8D, pos.func_177952_p() + 0.5D, 4, 0.4D, 0.2D, 0.4D, 0.01D);
            
            //pick up guaranteed item or random item.
            if (guaranteed != null) {
                guaranteed.generate(world, pos);
            } else if (type != null) {
                type.generateRandom(world, pos);
            }
        }

    }

    @Override
    public String toString() {
        return "{ type = " + type.getLevelName() + ", mined = " + blockMined + " }";
    }
}
