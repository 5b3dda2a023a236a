// Stand-in for the game, not its code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int index;

    public Slot(Container container, int index) {
        this.f_40218_ = container;
        this.index = index;
    }

    public int m_150661_() { return index; }

    public boolean m_8010_(Player player) { return true; }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public ItemStack m_7993_() { return f_40218_.m_8020_(index); }

    /**
     * The stack is written without calling setChanged, which the game's Slot.set does.
     */
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(index, stack); }

    public boolean m_5857_(ItemStack stack) { return true; }

    public int m_5866_(ItemStack stack) { return Math.min(64, stack.m_41741_()); }
}
