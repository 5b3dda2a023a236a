// Stand-in for the game, not its code.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;

    public SlotItemHandler(IItemHandler handler, int index) {
        // Unlike Forge, slot reads here don't go through the handler.
        super(null, index);
        this.handler = handler;
    }

    public IItemHandler getItemHandler() { return handler; }
}
