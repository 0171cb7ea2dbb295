// Stand-in for Forge's ModConfig: a spec bound to its TOML file (night-config, autosaved).
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

public class ModConfig {
    /**
     * Forge also has CLIENT and SERVER types; this stub has only COMMON.
     */
    public enum Type { COMMON }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;
    private CommentedFileConfig file;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public ForgeConfigSpec getSpec() { return spec; }
    public String getFileName() { return modId + "-" + type.name().toLowerCase() + ".toml"; }

    public void load(Path dir) {
        dir.toFile().mkdirs();
        file = CommentedFileConfig.builder(dir.resolve(getFileName())).sync().preserveInsertionOrder().autosave().build();
        file.load();
        spec.setConfig(file);
        file.save();
    }

    public void save() { file.save(); }

    public static class ModConfigEvent extends Event {
        private final ModConfig config;

        public ModConfigEvent(ModConfig config) { this.config = config; }

        public ModConfig getConfig() { return config; }
    }
}
