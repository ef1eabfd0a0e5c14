// Stand-in for CodeChickenLib's ConfigValue.
package codechicken.lib.config;

import com.electronwill.nightconfig.core.CommentedConfig;

import it.unimi.dsi.fastutil.doubles.*;

import java.util.List;

public class ConfigValue {
    final String path;
    private String comment;
    boolean syncToClient;
    private Object value, defaultValue;
    private ListRestriction restriction;
    private ConfigCallback callback;

    ConfigValue(String path) {
        this.path = path;
    }

    public ConfigValue setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public ConfigValue syncTagToClient() {
        syncToClient = true;
        return this;
    }

    public ConfigValue onSync(ConfigCallback callback) {
        this.callback = callback;
        return this;
    }

    public ConfigValue setDefaultBoolean(boolean value) {
        defaultValue = value;
        return this;
    }

    public ConfigValue setDefaultInt(int value) {
        defaultValue = value;
        return this;
    }

    public ConfigValue setDefaultDoubles(List<Double> values) {
        defaultValue = values;
        return this;
    }

    public ConfigValue setRestriction(ListRestriction restriction) {
        this.restriction = restriction;
        return this;
    }

    public boolean getBoolean() {
        return (Boolean) value;
    }

    public int getInt() {
        return ((Number) value).intValue();
    }

    public DoubleList getDoubles() {
        return DoubleArrayList.wrap(((List<?>) value).stream().mapToDouble(entry -> ((Number) entry).doubleValue()).toArray());
    }

    void sync(CommentedConfig file, ConfigCallback.Reason reason) {
        value = file.getOrElse(path, defaultValue);
        if (restriction != null && restriction.test((ConfigValueList) this).isPresent()) {
            value = defaultValue;
        }
        file.set(path, value);
        file.setComment(path, comment);
        callback.onSync(this, reason);
    }
}
