// Stand-in for the game, not its code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final UUID uuid = UUID.randomUUID();
    private final BlockPos pos;
    private final Inventory inventory;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu f_36096_;
    public final List<ItemStack> dropped = new ArrayList<>();

    protected Player(BlockPos pos, Inventory inventory) {
        this.pos = pos;
        this.inventory = inventory;
        this.inventoryMenu = new InventoryMenu(inventory);
        this.f_36096_ = inventoryMenu;
    }

    public Inventory m_150109_() { return inventory; }

    public UUID m_20148_() { return uuid; }

    public BlockPos m_20183_() { return pos; }

    /**
     * This only records the stack, where the game spawns it into the world as an item entity.
     */
    public void m_36176_(ItemStack stack, boolean randomly) { dropped.add(stack); }
}
