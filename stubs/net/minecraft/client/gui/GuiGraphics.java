// Stand-in for the game, not its code.
package net.minecraft.client.gui;

public class GuiGraphics {
    // Nothing is drawn here.
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
}
