/*
 * Base for entries drawn by WeightedRandom. The weight goes to the superclass and one payload is
 * fixed at construction. Subclasses define how generate places that payload and how serialize
 * writes it.
 */
package oneblock.weighteditems;

import net.minecraft.util.WeightedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public abstract class WeightedActivable<T> extends WeightedRandom.Item {
    private final T item;

    public WeightedActivable(T item, int weight) {
        super(weight);
        this.item = item;
    }

    public abstract void generate(ServerWorld world, BlockPos pos);

    public abstract String serialize();

    protected T getItem() {
        return item;
    }
}
