package com.zallera.tidychests;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Container sorting.
 *
 * <p>A stack is only ever placed into a slot that accepts it; anything that
 * doesn't fit goes back to the player.
 */
public final class SortLogic {

    /**
     * Menus other than chest and shulker box menus need at least this many storage slots to be
     * sorted.
     */
    private static final int MIN_GENERIC_STORAGE_SLOTS = 18;

    /**
     * The first key is the item's number in the registry. The count key is reversed, so among
     * equal items the larger stack comes first.
     */
    private static final Comparator<ItemStack> ORDER = Comparator
            .<ItemStack>comparingInt(stack -> BuiltInRegistries.f_257033_.m_7447_(stack.m_41720_()))
            .thenComparingInt(stack -> stack.m_41782_() ? 1 : 0)
            .thenComparing(stack -> stack.m_41786_().getString())
            .thenComparingInt(ItemStack::m_41773_)
            .thenComparing(Comparator.comparingInt(ItemStack::m_41613_).reversed());

    private SortLogic() {}

    /** The 27 main-inventory slots of the player. */
    public static List<Slot> playerSlots(AbstractContainerMenu menu, Player player) {
        List<Slot> result = new ArrayList<>();
        for (Slot slot : menu.f_38839_) {
            int index = slot.m_150661_();
            // Only the player's own inventory at indices 9 to 35 qualifies. The hotbar is left
            // out.
            if (slot.f_40218_ == player.m_150109_()
                    && index >= 9
                    && index < 36
                    && slot.m_8010_(player)) {
                result.add(slot);
            }
        }
        return result;
    }

    /** All non-player slots of the menu if they belong to a single storage, e.g. a chest's 27 slots. */
    public static List<Slot> containerSlots(AbstractContainerMenu menu, Player player) {
        // The player's own inventory screen has no storage to sort.
        if (menu instanceof InventoryMenu) return List.of();
        List<Slot> result = new ArrayList<>();
        Object owner = null;
        for (Slot slot : menu.f_38839_) {
            if (slot.f_40218_ == player.m_150109_()) continue;
            Object slotOwner = ownerOf(slot);
            // The first non-player slot fixes the owner. Owners are compared by identity, not
            // equality.
            if (owner == null) owner = slotOwner;
            else if (owner != slotOwner) return List.of(); // mixed sources: not a single storage
            if (slot.m_8010_(player)) result.add(slot);
        }
        // A small generic container is not sorted; chest and shulker box menus always are.
        boolean knownStorage = menu instanceof ChestMenu
                || menu instanceof ShulkerBoxMenu;
        // Example: a 9-slot generic menu gives 9 < 18 and is left unsorted.
        return (knownStorage || result.size() >= MIN_GENERIC_STORAGE_SLOTS) ? result : List.of();
    }

    private static Object ownerOf(Slot slot) {
        // Item-handler slots are grouped by their handler, all other slots by their container.
        return slot instanceof SlotItemHandler h ? h.getItemHandler() : slot.f_40218_;
    }

    /** Sort the contents of the given slots in place (server side). */
    public static void sort(List<Slot> slots, Player player) {
        if (slots.isEmpty()) return;

        List<ItemStack> items = new ArrayList<>();
        for (Slot slot : slots) {
            // Copies are needed because every slot is cleared before the items are placed back.
            if (slot.m_6657_()) items.add(slot.m_7993_().m_41777_());
        }
        List<ItemStack> merged = mergeStacks(items);
        merged.sort(ORDER);

        // Empty everything we own first, then place the sorted items back.
        for (Slot slot : slots) slot.m_5852_(ItemStack.f_41583_);
        // Each slot takes at most one stack, so a later stack never overwrites an earlier one.
        boolean[] used = new boolean[slots.size()];

        for (ItemStack stack : merged) {
            for (int i = 0; i < slots.size() && !stack.m_41619_(); i++) {
                Slot slot = slots.get(i);
                if (used[i] || !slot.m_5857_(stack)) continue;
                used[i] = true;
                // Splits off at most the slot's limit. Any remainder tries the following slots.
                slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
            }
            if (!stack.m_41619_()) giveBack(player, stack); // nothing left to put it in
        }
    }

    /**
     * Quick-deposit: move every stack from {@code from} whose item type already
     * exists in {@code into}.
     */
    public static int depositMatching(List<Slot> from, List<Slot> into) {
        if (into.isEmpty()) return 0;
        int moved = 0;
        for (Slot src : from) {
            if (!src.m_6657_()) continue;
            ItemStack stack = src.m_7993_().m_41777_();
            // Only item types already present in the target slots are moved.
            if (!containsItem(into, stack)) continue;

            // First top up existing partial stacks of the same item ...
            for (Slot dst : into) {
                if (stack.m_41619_()) break;
                if (!dst.m_6657_() || !ItemStack.m_150942_(dst.m_7993_(), stack)) continue;
                // The limit is the lower of the slot maximum and the item maximum. If the target
                // already exceeds it, amount is negative and nothing moves.
                int limit = Math.min(dst.m_5866_(dst.m_7993_()), dst.m_7993_().m_41741_());
                int amount = Math.min(limit - dst.m_7993_().m_41613_(), stack.m_41613_());
                if (amount > 0) {
                    ItemStack grown = dst.m_7993_().m_41777_();
                    grown.m_41769_(amount);
                    dst.m_5852_(grown);
                    stack.m_41774_(amount);
                }
            }
            // ... then fill empty slots, respecting per-slot stack limits
            for (Slot dst : into) {
                if (stack.m_41619_()) break;
                if (dst.m_6657_() || !dst.m_5857_(stack)) continue;
                dst.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), dst.m_5866_(stack))));
            }
            // Reads the source before it is overwritten on the next line.
            moved += src.m_7993_().m_41613_() - stack.m_41613_();
            src.m_5852_(stack); // keep the rest in the source slot, or an empty stack if all moved
        }
        return moved;
    }

    private static boolean containsItem(List<Slot> slots, ItemStack stack) {
        for (Slot slot : slots) {
            if (ItemStack.m_41656_(slot.m_7993_(), stack)) return true;
        }
        return false;
    }

    /** Combine identical items so spread-out stacks come together. */
    private static List<ItemStack> mergeStacks(List<ItemStack> items) {
        List<ItemStack> merged = new ArrayList<>();
        outer:
        for (ItemStack stack : items) {
            for (ItemStack target : merged) {
                // Merged counts may exceed the maximum stack size. The loop below splits them
                // again.
                if (ItemStack.m_150942_(target, stack)) {
                    target.m_41769_(stack.m_41613_());
                    continue outer;
                }
            }
            merged.add(stack.m_41777_());
        }
        // Split back into stacks of at most the item's max stack size
        List<ItemStack> split = new ArrayList<>();
        for (ItemStack stack : merged) {
            int remaining = stack.m_41613_();
            // The floor of 1 keeps the loop finite even if the maximum is 0. Example: 150 items
            // with a maximum of 64 become 64, 64 and 22.
            int maxSize = Math.max(1, stack.m_41741_());
            while (remaining > 0) {
                ItemStack part = stack.m_41777_();
                part.m_41764_(Math.min(maxSize, remaining));
                remaining -= part.m_41613_();
                split.add(part);
            }
        }
        return split;
    }

    private static void giveBack(Player player, ItemStack stack) {
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }
}
