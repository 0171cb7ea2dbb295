// Stand-in for Minecraft's PlayerInventory: 36 slots, the first selected.
package net.minecraft.entity.player;

import java.util.*;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.*;

public class PlayerInventory {
    public final ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;

    public PlayerInventory() { Arrays.fill(field_70462_a, ItemStack.field_190927_a); }

    public ItemStack func_70448_g() { return field_70462_a[field_70461_c]; }

    /**
     * Merges only when the whole stack fits under 64 in one slot, and never splits or empties the
     * given stack, unlike Minecraft.
     */
    public boolean func_70441_a(ItemStack stack) {
        for (ItemStack slot : field_70462_a)
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && Objects.equals(slot.func_77978_p(), stack.func_77978_p()) && slot.func_190916_E() + stack.func_190916_E() <= 64) {
                slot.func_190918_g(-stack.func_190916_E());
                return true;
            }
        for (int i = 0; i < field_70462_a.length; i++)
            if (field_70462_a[i].func_190926_b()) {
                field_70462_a[i] = stack;
                return true;
            }
        return false;
    }

    public ListNBT func_70442_a(ListNBT list) {
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i].func_190926_b()) continue;
            CompoundNBT item = new CompoundNBT();
            item.func_74774_a("Slot", (byte) i);
            list.add(field_70462_a[i].func_77955_b(item));
        }
        return list;
    }

    public void func_70443_b(ListNBT list) {
        for (INBT item : list) field_70462_a[((CompoundNBT) item).func_74771_c("Slot") & 255] = ItemStack.func_199557_a((CompoundNBT) item);
    }
}
