// Stand-in for the game, not its code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    // host: whether the inventory tab is the one picked.
    public boolean inventoryTab;

    public CreativeModeInventoryScreen(Player player) { super(player.inventoryMenu, 195, 136); }

    public boolean m_258017_() { return inventoryTab; }
}
