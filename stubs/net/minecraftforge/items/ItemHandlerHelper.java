// Stand-in for the game, not its code.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    // Tops up the slots that already hold something, then fills empty ones; returns what is left.
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        for (boolean emptySlots : new boolean[] {false, true}) {
            for (int slot = 0; slot < handler.getSlots() && !stack.m_41619_(); slot++) {
                if (handler.getStackInSlot(slot).m_41619_() == emptySlots) stack = handler.insertItem(slot, stack, simulate);
            }
        }
        return stack;
    }
}
