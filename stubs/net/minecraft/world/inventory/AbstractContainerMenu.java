// Stand-in for the game, not its code.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;

    // host: the storage's slots, if any, then the player's 27 main and 9 hotbar slots.
    protected AbstractContainerMenu(int containerId, @Nullable Container storage, Inventory inventory) {
        this.f_38840_ = containerId;
        for (int i = 0; storage != null && i < storage.m_6643_(); i++) f_38839_.add(new Slot(storage, i));
        for (int i = 9; i < 45; i++) f_38839_.add(new Slot(inventory, i % 36));
    }

    public boolean m_6875_(Player player) { return true; }

    public void m_38946_() {}
}
