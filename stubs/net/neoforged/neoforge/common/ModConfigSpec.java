// Stand-in for the loader's config spec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig config;

    public void acceptConfig(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            // Only fills absent keys; the loader also checks values and corrects any that fail
            // validation.
            if (!config.contains(value.path)) {
                config.set(value.path, value.defaultValue);
                config.setComment(value.path, value.comment);
            }
        }
        this.config = config;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public void push(String name) {
            section.add(name);
        }

        public void pop() {
            section.remove(section.size() - 1);
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(spec.new BooleanValue(), List.of(key), defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> key,
                Supplier<List<? extends T>> defaultValue, Predicate<Object> elementValidator) {
            // Ignores elementValidator, so invalid list entries are kept, unlike the loader.
            return add(spec.new ConfigValue<>(), key, defaultValue.get());
        }

        public ModConfigSpec build() {
            return spec;
        }

        private <V extends ConfigValue<?>> V add(V value, List<String> key, Object defaultValue) {
            value.path = new ArrayList<>(section);
            value.path.addAll(key);
            value.defaultValue = defaultValue;
            value.comment = comment;
            comment = null;
            spec.values.add(value);
            return value;
        }
    }

    public class ConfigValue<T> {
        List<String> path;
        Object defaultValue;
        String comment;

        public T get() {
            return config.get(path);
        }
    }

    public class BooleanValue extends ConfigValue<Boolean> {
    }
}
