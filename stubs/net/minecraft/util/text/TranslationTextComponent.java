// Stand-in for Minecraft's TranslationTextComponent: resolved from the lang/en_us.json files on the classpath.
package net.minecraft.util.text;

import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.util.*;

public class TranslationTextComponent implements ITextComponent {
    private static Map<String, String> lang;
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            try {
                Enumeration<URL> roots = TranslationTextComponent.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    File[] namespaces = new File(roots.nextElement().toURI()).listFiles();
                    for (File ns : namespaces == null ? new File[0] : namespaces) {
                        File file = new File(ns, "lang/en_us.json");
                        if (file.isFile()) try (Reader r = new FileReader(file, java.nio.charset.StandardCharsets.UTF_8)) {
                            lang.putAll(new Gson().fromJson(r, Map.class));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lang;
    }

    @Override
    public String getString() {
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            strings[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : String.valueOf(args[i]);
        try {
            // Java's format rules apply here, not Minecraft's own parser, which takes only %s,
            // %n$s and %%.
            return String.format(lang().getOrDefault(key, key), strings);
        } catch (RuntimeException e) {
            return key;
        }
    }
}
