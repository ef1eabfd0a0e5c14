// Stand-in for CodeChickenLib's ConfigFile, over NightConfig's TOML.
package codechicken.lib.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.LinkedHashMap;

public class ConfigFile {
    private Path path;

    public ConfigFile(String rootName) {
    }

    public ConfigFile path(Path path) {
        this.path = path;
        return this;
    }

    public ConfigCategory load() {
        path.toAbsolutePath().getParent().toFile().mkdirs();
        CommentedFileConfig file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();
        return new ConfigCategory(file, "", new LinkedHashMap<>());
    }
}
