package com.zallera.tidychests.client;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

/**
 * Small icon button. Sort / Deposit / Quick Stack glyphs are drawn as tiny pixel patterns.
 * Position and visibility are re-read from suppliers every frame.
 */
public class IconButton extends Button {

    /**
     * Each constant selects one hard-coded glyph in the drawing switch below; a new constant needs
     * its own case or only the frame and face are drawn.
     */
    public enum Icon { SORT, DEPOSIT, QUICK_STACK }

    /**
     * Width and height in pixels; the glyph offsets below assume 10, with a 1-pixel frame leaving
     * the face at offsets 1 to 9.
     */
    static final int SIZE = 10;

    private final IntSupplier xPosition;
    private final IntSupplier yPosition;
    private final BooleanSupplier visibleWhen;
    private final Icon icon;

    public IconButton(IntSupplier xPosition, IntSupplier yPosition, Icon icon, Component tooltip, OnPress onPress) {
        this(xPosition, yPosition, () -> true, icon, tooltip, onPress);
    }

    public IconButton(IntSupplier xPosition, IntSupplier yPosition, BooleanSupplier visibleWhen,
                      Icon icon, Component tooltip, OnPress onPress) {
        // The suppliers are read once here only for the initial bounds; later positions are taken
        // on every render.
        super(xPosition.getAsInt(), yPosition.getAsInt(), SIZE, SIZE, tooltip, onPress, f_252438_);
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.visibleWhen = visibleWhen;
        this.icon = icon;
        // The same component serves as both the button message and its tooltip.
        m_257544_(Tooltip.m_257550_(tooltip));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Visibility and position are refreshed before the super call, so the base class works
        // with this frame's values.
        this.f_93624_ = visibleWhen.getAsBoolean();
        m_252865_(xPosition.getAsInt());
        m_253211_(yPosition.getAsInt());
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_();
        int y = m_252907_();
        boolean hovered = m_198029_();

        // Colours are ARGB with alpha FF, so they draw opaque; hovering switches all three at
        // once.
        int frame = hovered ? 0xFF2F6FDB : 0xFF6B6B6B;
        int face = hovered ? 0xFF4F8EF7 : 0xFFE4E4E4;
        int ink = hovered ? 0xFFFFFFFF : 0xFF383838;

        graphics.m_280509_(x, y, x + SIZE, y + SIZE, frame);
        graphics.m_280509_(x + 1, y + 1, x + SIZE - 1, y + SIZE - 1, face);

        // Fill ends are exclusive, so x + 2 to x + 8 is 6 pixels wide. Every glyph stays within
        // face offsets 1 to 9 and never covers the frame.
        switch (icon) {
            case SORT -> {
                // Bars of 6, 5, 4 and 2 pixels, shortest at the bottom.
                graphics.m_280509_(x + 2, y + 2, x + 8, y + 3, ink);
                graphics.m_280509_(x + 2, y + 4, x + 7, y + 5, ink);
                graphics.m_280509_(x + 2, y + 6, x + 6, y + 7, ink);
                graphics.m_280509_(x + 2, y + 8, x + 4, y + 9, ink);
            }
            case DEPOSIT -> {
                // Rows 2, 4 and 6 pixels wide form an arrow head above a 2-pixel stem four rows
                // tall.
                graphics.m_280509_(x + 4, y + 2, x + 6, y + 3, ink);
                graphics.m_280509_(x + 3, y + 3, x + 7, y + 4, ink);
                graphics.m_280509_(x + 2, y + 4, x + 8, y + 5, ink);
                graphics.m_280509_(x + 4, y + 5, x + 6, y + 9, ink);
            }
            case QUICK_STACK -> {
                // Arrow head and stem above an open tray made of two side posts and a bottom bar.
                graphics.m_280509_(x + 4, y + 1, x + 6, y + 2, ink);
                graphics.m_280509_(x + 3, y + 2, x + 7, y + 3, ink);
                graphics.m_280509_(x + 4, y + 3, x + 6, y + 6, ink);
                graphics.m_280509_(x + 2, y + 6, x + 3, y + 9, ink);
                graphics.m_280509_(x + 7, y + 6, x + 8, y + 9, ink);
                graphics.m_280509_(x + 2, y + 8, x + 8, y + 9, ink);
            }
        }
    }
}
