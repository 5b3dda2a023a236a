// Stand-in for the game, not its code.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

public class Screen {
    // host: a 854 by 480 window at GUI scale 2.
    public int width = 427;
    public int height = 240;
    // host
    public final List<Button> widgets = new ArrayList<>();

    // host: one frame with the mouse at the given point.
    public void render(int mouseX, int mouseY) {
        for (Button widget : widgets) widget.m_88315_(new GuiGraphics(), mouseX, mouseY, 0);
    }
}
