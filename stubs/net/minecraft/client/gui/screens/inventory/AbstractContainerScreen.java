// Stand-in for the game, not its code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private final T menu;
    private final int xSize;
    private final int ySize;
    // host: the slot under the mouse, or null.
    public Slot hoveredSlot;

    public AbstractContainerScreen(T menu, int xSize, int ySize) {
        this.menu = menu;
        this.xSize = xSize;
        this.ySize = ySize;
    }

    public T m_6262_() { return menu; }

    // Centred: 427 wide and 176 across gives (427 - 176) / 2 = 125.
    public int getGuiLeft() { return (width - xSize) / 2; }

    public int getGuiTop() { return (height - ySize) / 2; }

    public int getXSize() { return xSize; }

    public int getYSize() { return ySize; }

    public Slot getSlotUnderMouse() { return hoveredSlot; }
}
