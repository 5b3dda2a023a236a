/*
 * Builds the server config once in a static initializer: quick-stack radius (default 8, range 1 to
 * 32 blocks) and cooldown (default 10, range 0 to 200 ticks), both read by QuickStackLogic.
 */
package com.zallera.tidychests;

import net.minecraftforge.common.ForgeConfigSpec;

public final class TidyConfig {

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue QUICK_STACK_RADIUS;
    public static final ForgeConfigSpec.IntValue QUICK_STACK_COOLDOWN_TICKS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        QUICK_STACK_RADIUS = builder.comment("How far (in blocks) quick-stack looks for chests around the player.")
                .defineInRange("quickStackRadius", 8, 1, 32);
        QUICK_STACK_COOLDOWN_TICKS = builder.comment("Minimum ticks between two quick-stacks by the same player (20 ticks = 1 second).")
                .defineInRange("quickStackCooldownTicks", 10, 0, 200);
        // Built last so the spec includes both values defined above.
        SPEC = builder.build();
    }

    private TidyConfig() {}
}
