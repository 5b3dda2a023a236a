/*
 * Moves items from the player's 27 main-inventory slots into nearby storages that already hold a
 * matching item, with a per-player cooldown. run checks and records the cooldown in LAST_USE, gets
 * storage handlers from findTargets nearest first, pours each slot's stack through them in that
 * order, and writes back what remains. findTargets scans the chunks that overlap the radius and
 * uses storageHandler to accept or reject each block entity. forget drops a player's LAST_USE
 * entry.
 */
package com.zallera.tidychests;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.InvWrapper;

/**
 * Quick-stacking: moves items from the player's main inventory into nearby
 * storages that already contain the same item type.
 */
public final class QuickStackLogic {

    /**
     * Last run value per player UUID, shared by every call; an entry is removed only through
     * forget.
     */
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    private QuickStackLogic() {}

    public static void run(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        long now = level.m_46467_();
        Long last = LAST_USE.get(player.m_20148_());
        // Blocks a repeat within the cooldown, e.g. cooldown 10 and last 100: now 105 returns, now
        // 110 proceeds. A now below last bypasses the check, and a cooldown of 0 never blocks.
        if (last != null && now >= last && now - last < TidyConfig.QUICK_STACK_COOLDOWN_TICKS.get()) return;
        // Recorded before any work, so a run that moves nothing still starts the cooldown.
        LAST_USE.put(player.m_20148_(), now);

        int radius = TidyConfig.QUICK_STACK_RADIUS.get();
        List<Target> targets = findTargets(player, radius);

        Inventory inventory = player.m_150109_();
        Set<BlockPos> usedChests = new LinkedHashSet<>();
        int moved = 0;

        for (int slot = 9; slot < 36; slot++) { // main inventory only, not the hotbar
            ItemStack stack = inventory.m_8020_(slot);
            if (stack.m_41619_()) continue;
            // Works on a copy; the real slot is written only once, and only if the count changed.
            ItemStack rest = stack.m_41777_();
            for (Target target : targets) {
                if (rest.m_41619_()) break;
                // Only targets that already contain a matching item are used.
                if (!target.accepts(rest) || !containsItem(target.handler(), rest)) continue;
                int before = rest.m_41613_();
                // Inserts for real, not simulated; whatever did not fit comes back as the new
                // rest.
                rest = ItemHandlerHelper.insertItemStacked(target.handler(), rest, false);
                // A storage counts as used only if this insert actually took some items.
                if (rest.m_41613_() < before) usedChests.add(target.pos());
            }
            if (rest.m_41613_() != stack.m_41613_()) {
                // E.g. a 64 stack with 40 inserted leaves rest 24, adds 40 to moved and sets the
                // slot to 24.
                moved += stack.m_41613_() - rest.m_41613_();
                inventory.m_6836_(slot, rest);
            }
        }

        if (moved > 0) {
            for (BlockPos pos : usedChests) {
                // One particle burst above the centre of each storage that received items.
                level.m_8767_(ParticleTypes.f_123748_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                        6, 0.3, 0.2, 0.3, 0.0);
            }
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_184215_, SoundSource.PLAYERS, 0.8f, 1.0f);
            player.m_5661_(Component.m_237110_(
                    "tidychests.quickstack.done", moved, usedChests.size()).m_130940_(ChatFormatting.GREEN), true);
        } else {
            // Nothing moved, so the message reports the configured radius instead.
            player.m_5661_(Component.m_237110_(
                    "tidychests.quickstack.none", radius).m_130940_(ChatFormatting.GRAY), true);
        }
    }

    public static void forget(UUID player) {
        LAST_USE.remove(player);
    }

    private record Target(BlockPos pos, IItemHandler handler, boolean isShulkerBox) {
        /**
         * Non-shulker targets accept anything; shulker-box targets refuse items whose block is a
         * shulker box.
         */
        boolean accepts(ItemStack stack) {
            return !isShulkerBox || !(Block.m_49814_(stack.m_41720_()) instanceof ShulkerBoxBlock);
        }
    }

    /** Storage block entities in loaded chunks within the radius, nearest first. */
    private static List<Target> findTargets(ServerPlayer player, int radius) {
        ServerLevel level = player.m_284548_();
        BlockPos center = player.m_20183_();
        double radiusSq = (double) radius * radius;
        List<Target> targets = new ArrayList<>();

        // Arithmetic shift floors toward negative infinity, e.g. x = -3, radius 8 gives chunks -1
        // through 0.
        for (int cx = (center.m_123341_() - radius) >> 4; cx <= (center.m_123341_() + radius) >> 4; cx++) {
            for (int cz = (center.m_123343_() - radius) >> 4; cz <= (center.m_123343_() + radius) >> 4; cz++) {
                LevelChunk chunk = level.m_7726_().m_7131_(cx, cz);
                if (chunk == null) continue;
                for (BlockEntity blockEntity : chunk.m_62954_().values()) {
                    BlockPos pos = blockEntity.m_58899_();
                    // Compares squared distances to avoid a square root; chunks scanned are a
                    // square, this trims to a sphere.
                    if (pos.m_123331_(center) > radiusSq) continue;
                    if (!level.m_7966_(player, pos)) continue;
                    IItemHandler handler = storageHandler(blockEntity);
                    if (handler != null) targets.add(new Target(pos.m_7949_(), handler, blockEntity instanceof ShulkerBoxBlockEntity));
                }
            }
        }
        // Nearest storages come first, so they are filled before farther ones.
        targets.sort(Comparator.comparingDouble(t -> t.pos().m_123331_(center)));
        return targets;
    }

    @Nullable
    private static IItemHandler storageHandler(BlockEntity blockEntity) {
        // These types are excluded before the generic Container check would accept them.
        if (blockEntity instanceof HopperBlockEntity || blockEntity instanceof DispenserBlockEntity) return null;
        if (blockEntity instanceof RandomizableContainerBlockEntity lootable) {
            // Containers whose loot table has not been rolled yet are skipped.
            return hasPendingLoot(lootable) ? null : new InvWrapper(lootable);
        }
        if (blockEntity instanceof Container container) {
            // Other vanilla containers need at least 18 slots.
            return container.m_6643_() >= 18 ? new InvWrapper(container) : null;
        }
        // Checked only for block entities that are not a Container; the same 18-slot minimum
        // applies.
        IItemHandler handler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        return handler != null && handler.getSlots() >= 18 ? handler : null;
    }

    private static boolean hasPendingLoot(RandomizableContainerBlockEntity container) {
        // Loot is pending while the saved data still carries a LootTable entry.
        return container.m_187482_().m_128425_("LootTable", 8);
    }

    private static boolean containsItem(IItemHandler handler, ItemStack stack) {
        for (int i = 0; i < handler.getSlots(); i++) {
            // Stops at the first match; a handler with no slots returns false.
            if (ItemStack.m_41656_(handler.getStackInSlot(i), stack)) return true;
        }
        return false;
    }
}
