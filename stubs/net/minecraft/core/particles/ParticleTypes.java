// Stand-in for the game, not its code.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final Object f_123748_ = "happy_villager";
}
