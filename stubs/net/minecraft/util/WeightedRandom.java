// Stand-in for Minecraft's WeightedRandom: draws an item by weight.
package net.minecraft.util;

import java.util.*;

public class WeightedRandom {
    public static class Item {
        public int field_76292_a;

        public Item(int weight) { this.field_76292_a = weight; }
    }

    public static <T extends Item> T func_76273_a(Random rand, List<T> items, int totalWeight) {
        int r = rand.nextInt(totalWeight);
        for (T item : items) {
            r -= item.field_76292_a;
            if (r < 0) return item;
        }
        return null;
    }
}
