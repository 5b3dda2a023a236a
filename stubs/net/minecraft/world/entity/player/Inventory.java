// Stand-in for the game, not its code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.InvWrapper;

// Slots 0-8 are the hotbar, 9-35 the main inventory.
public class Inventory implements Container {
    /**
     * There are only 36 slots here, while the game's Inventory also holds armor and offhand slots.
     */
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    @Override
    public List<ItemStack> items() { return items; }

    public boolean m_36054_(ItemStack stack) {
        stack.m_41764_(ItemHandlerHelper.insertItemStacked(new InvWrapper(this), stack, false).m_41613_());
        return stack.m_41619_();
    }
}
