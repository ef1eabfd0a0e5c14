// Stand-in for CodeChickenLib's ConfigCategory: a table of a TOML file.
package codechicken.lib.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.Map;

public class ConfigCategory {
    private final CommentedFileConfig file;
    private final String prefix;
    final Map<String, ConfigValue> values;

    ConfigCategory(CommentedFileConfig file, String prefix, Map<String, ConfigValue> values) {
        this.file = file;
        this.prefix = prefix;
        this.values = values;
    }

    public ConfigCategory getCategory(String name) {
        return new ConfigCategory(file, prefix + name + ".", values);
    }

    public ConfigValue getValue(String name) {
        return values.computeIfAbsent(prefix + name, ConfigValue::new);
    }

    public ConfigValueList getValueList(String name) {
        return (ConfigValueList) values.computeIfAbsent(prefix + name, ConfigValueList::new);
    }

    public void runSync(ConfigCallback.Reason reason) {
        values.values().forEach(value -> value.sync(file, reason));
    }

    public void save() {
        file.save();
    }
}
