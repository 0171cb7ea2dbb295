/*
 * Weighted random entry whose payload of type T converts to and from an NBT tag of type S.
 * Subclasses supply that conversion and the placing logic; this base reads and writes the weight
 * and content entries and takes its type name from the table that WeightedDeserializer fills.
 */
package oneblock.api.weighteditems;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.WeightedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import oneblock.blocks.tileentities.TileEntityExNihilo;

public abstract class WeightedActivable<T, S extends INBT> extends WeightedRandom.Item {

    private final T item;

    public WeightedActivable(CompoundNBT compoundNBT) {
        super(compoundNBT.func_74762_e("weight"));
        // The cast to S is unchecked, so a content tag of the wrong type only fails once
        // deserializeItem uses it.
        item = deserializeItem((S) compoundNBT.func_74781_a("content"));
    }

    protected WeightedActivable(T item, int weight) {
        super(weight);
        this.item = item;
    }

    protected abstract T deserializeItem(S nbt);

    protected abstract S serializeItem();

    public abstract void generate(ServerWorld world, BlockPos pos);

    public abstract void vgenerate(TileEntityExNihilo tileEntity, ServerWorld world, BlockPos pos, ItemStack itemStack);

    public String getString(){ return ""; }

    public final String getType() {
        // Returns null unless a WeightedDeserializer has been built for this exact runtime class.
        return WeightedDeserializer.classToType.get(getClass());
    }

    public final CompoundNBT serializeJson(){
        CompoundNBT itemInfo = new CompoundNBT();
        itemInfo.func_74768_a("weight", field_76292_a);
        itemInfo.func_218657_a("content", serializeItem());
        return itemInfo;
    }

    /**
     * Writes the given block value in place of the weight, so the result has no weight entry.
     */
    public final CompoundNBT serializeGuaranteedJson(int droppedOn) {
        CompoundNBT itemInfo = new CompoundNBT();
        itemInfo.func_74768_a("block", droppedOn);
        itemInfo.func_218657_a("content", serializeItem());
        return itemInfo;
    }

    public T getItem() {
        return item;
    }

    public abstract ItemStack toStack(int i);

}
