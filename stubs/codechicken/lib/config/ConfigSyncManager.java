// Stand-in for CodeChickenLib's ConfigSyncManager: keeps what the game would sync.
package codechicken.lib.config;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class ConfigSyncManager {
    public static final Map<ResourceLocation, List<String>> SYNCED = new HashMap<>();

    public static void registerSync(ResourceLocation id, ConfigCategory config) {
        SYNCED.put(id, config.values.values().stream().filter(value -> value.syncToClient).map(value -> value.path).toList());
    }
}
