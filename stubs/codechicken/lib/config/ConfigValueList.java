// Stand-in for CodeChickenLib's ConfigValueList.
package codechicken.lib.config;

public class ConfigValueList extends ConfigValue {
    ConfigValueList(String path) {
        super(path);
    }
}
