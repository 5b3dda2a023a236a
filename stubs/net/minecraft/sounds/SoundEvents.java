// Stand-in for the game, not its code.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final Object f_184215_ = "item.bundle.insert";
}
