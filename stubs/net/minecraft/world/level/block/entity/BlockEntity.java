// Stand-in for the game, not its code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    private final BlockPos pos;

    public BlockEntity(BlockPos pos) { this.pos = pos; }

    public BlockPos m_58899_() { return pos; }

    /**
     * Always empty here, even for containers, which in Forge expose an item handler.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> capability) { return LazyOptional.empty(); }

    public CompoundTag m_187482_() { return new CompoundTag(); }
}
