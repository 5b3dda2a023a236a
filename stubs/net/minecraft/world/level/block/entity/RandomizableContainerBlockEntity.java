// Stand-in for the game, not its code.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class RandomizableContainerBlockEntity extends BlockEntity implements Container {
    private final List<ItemStack> items;
    private String lootTable;

    protected RandomizableContainerBlockEntity(BlockPos pos, int size) {
        super(pos);
        items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    @Override
    public List<ItemStack> items() { return items; }

    // host: a loot table not rolled yet.
    public void setLootTable(String lootTable) { this.lootTable = lootTable; }

    @Override
    public CompoundTag m_187482_() {
        CompoundTag tag = super.m_187482_();
        // Only the loot table is written here, while the game writes the items whenever no loot
        // table is set.
        if (lootTable != null) tag.m_128359_("LootTable", lootTable);
        return tag;
    }
}
