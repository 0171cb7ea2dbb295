/*
 * Tile entity holding one texture path per circle block, saved in NBT under the key "t" and
 * exposed to rendering through the TEXTURE model property. One write override builds the save tag,
 * the update tag and the update packet. Both client paths, handleUpdateTag and onDataPacket, read
 * the path back through the same read override. setTexture changes the path and sends a block
 * update, and onDataPacket refreshes the model only when the incoming path differs from the old
 * one.
 */
package oneblock.blocks.tileentities;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.model.ModelDataManager;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;
import net.minecraftforge.client.model.data.ModelProperty;

import oneblock.proxy.CommonProxy;

public class TileEntityCircle extends TileEntity {

    public static final ModelProperty<String> TEXTURE = new ModelProperty<>();

    public TileEntityCircle() {
        super(CommonProxy.tileCircleType);
    }

    /**
     * Default path, used until a tag is read or setTexture is called.
     */
    public String texturePath = "minecraft:stone";

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        compound.func_74778_a("t", texturePath);
        return compound;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        texturePath = nbt.func_74779_i("t");
    }

    @Override
    public CompoundNBT func_189517_E_() {
        return func_189515_b(new CompoundNBT());
    }

    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        this.func_230337_a_(state, tag);
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        return new SUpdateTileEntityPacket(func_174877_v(), 0, this.func_189515_b(new CompoundNBT()));
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        String old = texturePath;
        // The state is passed as null here, and this override only hands it on to super.
        this.func_230337_a_(null, pkt.func_148857_g());
        // Comparing with the old path skips the model refresh and the block update when a packet
        // repeats the same texture.
        if(!texturePath.equals(old)) {
            ModelDataManager.requestModelDataRefresh(this);
            this.field_145850_b.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 3);
        }
    }


    /**
     * Unlike onDataPacket, this always notifies with flag 2 and never compares the new path with
     * the previous one.
     */
    public void setTexture(String texture) {
        this.texturePath = texture;
        func_70296_d();
        field_145850_b.func_184138_a(func_174877_v(), func_195044_w(), func_195044_w(), 2);
    }

    @Nonnull
    @Override
    public IModelData getModelData() {
        // Built anew on each call, so rendering always sees the current texturePath.
        return new ModelDataMap.Builder().withInitial(TEXTURE, texturePath).build();
    }
}
