// Stand-in for the game, not its code.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// The player's own menu, always container id 0.
public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) { super(0, null, inventory); }
}
