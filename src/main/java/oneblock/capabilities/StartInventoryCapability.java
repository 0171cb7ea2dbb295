/*
 * Capability that carries one boolean, whether the start inventory was obtained, for the object it
 * is attached to. The class is its own capability type and provider. register ties it to
 * StartInventoryStorage, which stores the flag under "obtained", and to the no-arg constructor as
 * the default factory. getCapability, serializeNBT and deserializeNBT all act on a lazily created
 * default instance held in the instance field, not on this object's own obtained field.
 */
package oneblock.capabilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import oneblock.OneBlock;

public class StartInventoryCapability implements ICapabilityProvider, INBTSerializable<CompoundNBT> {
    private boolean obtained = false;
    /**
     * Created on first use from STARTINV's default factory, so STARTINV must already be injected
     * at that point.
     */
    private LazyOptional<StartInventoryCapability> instance = LazyOptional.of(() -> OneBlock.STARTINV.getDefaultInstance());

    public void setObtained(boolean obtained) {
        this.obtained = obtained;
    }

    public boolean isObtained() {
        return this.obtained;
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Returns the lazy instance when cap is STARTINV, and an empty optional for any other
        // capability.
        return OneBlock.STARTINV.orEmpty(cap, this.instance);
    }

    public static void register() {
        // Registering here is what lets Forge fill OneBlock.STARTINV; the default factory is the
        // no-arg constructor.
        CapabilityManager.INSTANCE.register(StartInventoryCapability.class, new StartInventoryStorage(), StartInventoryCapability::new);
    }

    public static class StartInventoryStorage implements Capability.IStorage<StartInventoryCapability> {

        @Nullable
        @Override
        public INBT writeNBT(Capability<StartInventoryCapability> capability, StartInventoryCapability instance, Direction side) {
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74757_a("obtained", instance.isObtained());
            return nbt;
        }

        @Override
        public void readNBT(Capability<StartInventoryCapability> capability, StartInventoryCapability instance, Direction side, INBT nbt) {
            // The cast is unchecked, so nbt must be a CompoundNBT like the one writeNBT returns.
            instance.setObtained(((CompoundNBT) nbt).func_74767_n("obtained"));
        }
    }

    @Override
    public CompoundNBT serializeNBT() {
        return (CompoundNBT) OneBlock.STARTINV.getStorage().writeNBT(OneBlock.STARTINV, this.instance.orElse(null), null);
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        OneBlock.STARTINV.getStorage().readNBT(OneBlock.STARTINV, this.instance.orElse(null), null, nbt);
    }
}
