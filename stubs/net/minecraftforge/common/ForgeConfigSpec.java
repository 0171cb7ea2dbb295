// Stand-in for Forge's ForgeConfigSpec: defined values with defaults and comments, read from and written to a night-config TOML.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.*;
import java.util.function.Function;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    public void setConfig(CommentedConfig config) {
        this.config = config;
        for (ConfigValue<?> v : values) {
            Object value = config.get(v.path);
            if (value == null || (v.def instanceof List ? !(value instanceof List) : !v.def.getClass().isInstance(value))) config.set(v.path, v.def);
            if (v.comment != null) config.setComment(v.path, v.comment);
        }
    }

    public static class Builder {
        private final List<String> prefix = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            prefix.add(name);
            return this;
        }

        public Builder pop() {
            prefix.remove(prefix.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        /**
         * Forge's builder keeps this key for the next defined value; this stub drops it.
         */
        public Builder translation(String key) { return this; }

        public <T> ConfigValue<T> define(String name, T def) { return add(new ConfigValue<>(), name, def); }

        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(), name, def); }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T def) {
            value.path = new ArrayList<>(prefix);
            value.path.add(name);
            value.def = def;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, new ForgeConfigSpec(values));
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T def;
        String comment;
        ForgeConfigSpec spec;

        public T get() { return spec.config == null ? def : spec.config.get(path); }
        public void set(T value) { spec.config.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
