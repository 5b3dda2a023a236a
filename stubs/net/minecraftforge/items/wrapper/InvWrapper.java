// Stand-in for the game, not its code.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler {
    private final Container container;

    public InvWrapper(Container container) { this.container = container; }

    @Override
    public int getSlots() { return container.m_6643_(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return container.m_8020_(slot); }

    // Example: 50 stone into a slot of 60 stone moves 4 and returns 46.
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = container.m_8020_(slot);
        // Neither canPlaceItem nor setChanged is called here, unlike Forge's InvWrapper.
        if (stack.m_41619_() || !existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) return stack;
        int room = Math.min(64, stack.m_41741_()) - existing.m_41613_();
        if (room <= 0) return stack;
        ItemStack rest = stack.m_41777_();
        ItemStack moved = rest.m_41620_(room);
        if (!simulate) {
            moved.m_41769_(existing.m_41613_());
            container.m_6836_(slot, moved);
        }
        return rest;
    }
}
