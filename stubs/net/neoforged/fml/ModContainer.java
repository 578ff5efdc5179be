// Stand-in for the loader's mod container.
package net.neoforged.fml;

import java.io.File;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        new File("config").mkdirs();
        CommentedFileConfig config = CommentedFileConfig.builder("config/" + modId + "-" + type.name().toLowerCase() + ".toml")
                .sync().preserveInsertionOrder().build();
        // Loads and saves the file at once; the loader does this later.
        config.load();
        spec.acceptConfig(config);
        config.save();
    }
}
