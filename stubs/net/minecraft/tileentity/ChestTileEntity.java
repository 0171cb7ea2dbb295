// Stand-in for Minecraft's ChestTileEntity: 27 slots and a loot table name (no loot is rolled).
package net.minecraft.tileentity;

import java.util.Arrays;
import net.minecraft.block.BlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.*;

public class ChestTileEntity extends TileEntity implements IInventory {
    private final ItemStack[] items = new ItemStack[27];
    private String lootTable;

    public ChestTileEntity() {
        super(TileEntityType.CHEST);
        Arrays.fill(items, ItemStack.field_190927_a);
    }

    @Override public int func_70302_i_() { return items.length; }
    @Override public ItemStack func_70301_a(int slot) { return items[slot]; }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        ListNBT list = new ListNBT();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].func_190926_b()) continue;
            CompoundNBT item = new CompoundNBT();
            item.func_74774_a("Slot", (byte) slot);
            list.add(items[slot].func_77955_b(item));
        }
        // The items are written even when a loot table is set, unlike Minecraft's chest, which
        // writes either the loot table or the items, not both.
        nbt.func_218657_a("Items", list);
        if (lootTable != null) nbt.func_74778_a("LootTable", lootTable);
        return nbt;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        Arrays.fill(items, ItemStack.field_190927_a);
        for (INBT item : nbt.func_150295_c("Items", 10))
            items[((CompoundNBT) item).func_74771_c("Slot") & 255] = ItemStack.func_199557_a((CompoundNBT) item);
        lootTable = nbt.func_150297_b("LootTable", 8) ? nbt.func_74779_i("LootTable") : null;
    }
}
