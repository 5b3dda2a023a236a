// Stand-in for the game, not its code.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    private final Screen screen;

    public ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public static class Init {
        public static class Post extends ScreenEvent {
            public Post(Screen screen) { super(screen); }

            public void addListener(Button widget) { getScreen().widgets.add(widget); }
        }
    }

    public static class KeyPressed {
        public static class Post extends ScreenEvent {
            private final int keyCode;
            private final int scanCode;

            /**
             * Unlike Forge's event, this one carries no modifier bits.
             */
            public Post(Screen screen, int keyCode, int scanCode) {
                super(screen);
                this.keyCode = keyCode;
                this.scanCode = scanCode;
            }

            public int getKeyCode() { return keyCode; }

            public int getScanCode() { return scanCode; }
        }
    }
}
