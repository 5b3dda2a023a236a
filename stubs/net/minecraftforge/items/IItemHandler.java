// Stand-in for the game, not its code.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    // Returns what did not fit; simulate leaves the slot as it is.
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
