// Stand-in for the game, not its code.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import net.minecraft.ChatFormatting;

public class Component {
    private static Map<String, String> english;

    private final String text;
    private final Object[] args;
    private final boolean translatable;
    public ChatFormatting style;

    private Component(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public static Component m_237115_(String key) { return new Component(key, new Object[0], true); }

    public static Component m_237110_(String key, Object... args) { return new Component(key, args, true); }

    public static Component m_237113_(String text) { return new Component(text, new Object[0], false); }

    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() {
        // Arguments are filled in by String.format here, which takes any Java format and can throw
        // when arguments don't match; the game's translatable text fills only %s and %1$s style
        // slots.
        return translatable ? String.format(english().getOrDefault(text, text), args) : text;
    }

    // As the game does: every mod named in a mods.toml on the classpath brings its own en_us.json.
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> english() {
        if (english != null) return english;
        english = new HashMap<>();
        ClassLoader loader = Component.class.getClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read(toml));
                while (modId.find()) {
                    URL lang = loader.getResource("assets/" + modId.group(1) + "/lang/en_us.json");
                    if (lang != null) english.putAll(new Gson().fromJson(read(lang), Map.class));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return english;
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
