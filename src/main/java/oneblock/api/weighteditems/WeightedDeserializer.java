/*
 * Registry entry that rebuilds WeightedActivable objects from NBT through a supplied constructor
 * function and records each subclass's type name when it is created.
 */
package oneblock.api.weighteditems;

import java.util.HashMap;
import java.util.function.Function;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public final class WeightedDeserializer extends ForgeRegistryEntry<WeightedDeserializer> {

    private final Function<CompoundNBT , WeightedActivable<?, ?>> constructor;

    public static final HashMap<Class<? extends WeightedActivable<?, ?>>, String> classToType = new HashMap<>();

    public <T extends WeightedActivable<?, ?>> WeightedDeserializer(Class<T> type, String name, Function<CompoundNBT, T> constructor) {
        // Widening the function's result from T to WeightedActivable needs this cast because
        // Function is invariant in its type arguments.
        this.constructor = (Function<CompoundNBT , WeightedActivable<?, ?>>) constructor;
        setRegistryName(name);
        // For example, a name resolving to oneblock:stone maps to "stone", while othermod:stone
        // keeps its full form; a later deserializer for the same class replaces the entry.
        ResourceLocation registration = getRegistryName();
        // Types of this mod are stored by path only, others keep their namespace
        classToType.put(type, registration.func_110624_b().equals("oneblock") ? registration.func_110623_a() : registration.toString());
    }

    public WeightedActivable<?, ?> createWeightedItem(CompoundNBT compoundNBT) {
        return constructor.apply(compoundNBT);
    }

}
