// Stand-in for the game, not its code.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeConfigSpec {
    // host: the values by name, in definition order.
    public final Map<String, IntValue> values;

    private ForgeConfigSpec(Map<String, IntValue> values) { this.values = values; }

    public static class Builder {
        private final Map<String, IntValue> values = new LinkedHashMap<>();

        public Builder comment(String comment) { return this; }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            IntValue value = new IntValue(defaultValue);
            values.put(name, value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class IntValue {
        private int value;

        IntValue(int value) { this.value = value; }

        public Integer get() { return value; }

        // host: as an admin edits the server config file.
        public void set(int value) { this.value = value; }
    }
}
