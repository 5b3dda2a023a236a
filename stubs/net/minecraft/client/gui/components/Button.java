// Stand-in for the game, not its code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public interface OnPress { void onPress(Button button); }

    public interface CreateNarration {}

    protected static final CreateNarration f_252438_ = new CreateNarration() {};

    private int x;
    private int y;
    private final int width;
    private final int height;
    private final OnPress onPress;
    private Tooltip tooltip;
    private boolean hovered;
    public boolean f_93624_ = true;

    /**
     * The message and narration are dropped, while the game's Button keeps the message as its
     * label.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.onPress = onPress;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) return;
        hovered = isOver(mouseX, mouseY);
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public int m_252754_() { return x; }

    public int m_252907_() { return y; }

    public void m_252865_(int x) { this.x = x; }

    public void m_253211_(int y) { this.y = y; }

    public boolean m_198029_() { return hovered; }

    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }

    // host: a left click presses the button when it is shown under the point.
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Unlike the game's button, there is no active check and no click sound.
        if (!f_93624_ || button != 0 || !isOver(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }

    // host
    public String tooltipText() { return tooltip == null ? null : tooltip.message.getString(); }

    private boolean isOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
