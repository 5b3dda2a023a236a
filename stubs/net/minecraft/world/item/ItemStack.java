// Stand-in for the game, not its code.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        // The copy shares this stack's tag, where the game copies the tag, so here a copy and its
        // source hold one CompoundTag.
        copy.tag = tag;
        copy.damage = damage;
        return copy;
    }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41769_(int amount) { count += amount; }

    public void m_41774_(int amount) { count -= amount; }

    public ItemStack m_41620_(int amount) {
        ItemStack part = m_41777_();
        part.m_41764_(Math.min(amount, m_41613_()));
        m_41774_(part.m_41613_());
        return part;
    }

    /**
     * An empty stack gives null here, where the game gives air.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }

    public int m_41741_() { return item.maxStackSize; }

    public boolean m_41782_() { return tag != null; }

    public int m_41773_() { return damage; }

    public Component m_41786_() { return Component.m_237113_(item.name); }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

    // Damage counts as part of the tags, where the game keeps it.
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return m_41656_(a, b) && Objects.equals(a.tag, b.tag) && a.damage == b.damage;
    }

    // host
    public ItemStack setTag(CompoundTag tag) {
        this.tag = tag;
        return this;
    }

    // host
    public ItemStack setDamage(int damage) {
        this.damage = damage;
        return this;
    }

    @Override
    public String toString() { return m_41619_() ? "-" : count + " " + item.name; }
}
