// Stand-in for CodeChickenLib's ConfigCallback.
package codechicken.lib.config;

public interface ConfigCallback {
    void onSync(ConfigValue value, Reason reason);

    enum Reason {
        MANUAL
    }
}
