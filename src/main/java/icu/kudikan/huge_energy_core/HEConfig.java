/*
 * Holds the tunable ranges, per-tier render scales and rotation speeds, and the gradient toggle as
 * public static fields that the mixins read directly. load opens the config file and declares each
 * key, taking its default from the field's current value. It then fires every onSync callback so
 * the fields pick up the stored values, saves the file, and registers the category for syncing.
 * The server values are tagged to sync to clients, while the client-only gradient flag is not.
 */
package icu.kudikan.huge_energy_core;

import codechicken.lib.config.ConfigCallback;
import codechicken.lib.config.ConfigCategory;
import codechicken.lib.config.ConfigFile;
import codechicken.lib.config.ConfigSyncManager;
import codechicken.lib.config.ConfigValue;
import codechicken.lib.config.ConfigValueList;
import codechicken.lib.config.ListRestriction;

import com.google.common.primitives.Ints;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class HEConfig {
    public static int stabilizerRange = 16;
    public static int pylonRange = 18;
    public static int accessDistanceSq = 1024;
    /**
     * These arrays hold eight entries, one per core tier, and the render mixin reads them at index
     * tier minus one; the list restrictions below reject any other length.
     */
    public static double[] coreScales = {1.1, 1.7, 2.3, 3.6, 5.5, 7.1, 8.6, 10.2};
    public static double[] coreRotationSpeeds = {1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
    
    public static boolean enableGradient = false;

    private static ConfigCategory config;

    public static void load() {
        config = new ConfigFile("hugeenergycore").path(Paths.get("./config/brandon3055/HugeEnergyCore.cfg")).load();
        loadServer();
        loadClient();
        // Manually fires each onSync callback so the static fields take the values read from file
        // instead of keeping their initializers.
        config.runSync(ConfigCallback.Reason.MANUAL);
        config.save();
        // Registered under huge_energy_core:config so that values marked syncTagToClient are sent
        // from server to client.
        ConfigSyncManager.registerSync(ResourceLocation.fromNamespaceAndPath(DraconicHugeEnergyCore.MOD_ID, "config"), config);
    }

    private static void loadClient() {
        ConfigCategory category = config.getCategory("Client");
        category.getValue("enableGradient")
                .setComment("Enable gradient for rendering energy core.")
                .setDefaultBoolean(enableGradient)
                .onSync((sync, reason) -> {
                    enableGradient = sync.getBoolean();
                });

    }

    private static void loadServer() {
        ConfigCategory category = config.getCategory("Server");

        category.getValue("stabilizerRange").syncTagToClient()
                .setComment("Sets how far energy core stabilizer can be from the energy core.")
                .setDefaultInt(stabilizerRange).onSync((sync, reason) -> {
                    // A zero or negative setting falls back to 16.
                    stabilizerRange = sync.getInt() > 0 ? sync.getInt() : 16;
                    // The access distance is the range plus 16, at least 32, then squared. Range
                    // 16 gives 32*32 = 1024, which matches the field default, and range 100 gives
                    // 116*116 = 13456. The math runs in long and is saturated, so huge ranges
                    // clamp to Integer.MAX_VALUE instead of wrapping negative.
                    long distance = Math.max((long) stabilizerRange + 16, 32L);
                    accessDistanceSq = Ints.saturatedCast(distance * distance);
                });
        category.getValue("pylonRange").syncTagToClient()
                .setComment("Sets how far energy pylon can find the energy core.")
                .setDefaultInt(pylonRange).onSync((sync, reason) -> {
                    // A non-positive setting falls back to the default 18.
                    pylonRange = sync.getInt() > 0 ? sync.getInt() : 18;
                });
        category.getValueList("coreScales").syncTagToClient()
                .setComment("Allows you to adjust the render scales of each energy core tier.")
                .setDefaultDoubles(Arrays.stream(coreScales).boxed().toList())
                .setRestriction(new ListRestriction() {
            @Override
            public Optional<Failure> test(ConfigValueList list) {
                // Reports failure index 0 with the actual size, so a list of 7 or 9 doubles fails
                // here.
                if (list.getDoubles().size() != 8) {
                    return Optional.of(new Failure(0, list.getDoubles().size()));
                }
                return Optional.empty();
            }

            @Override
            public String describe() {
                return "[Requires 8 entries]";
            }
        })
                .onSync((sync, reason) -> {
                    // Unboxes the synced list into a new array that replaces the field as a whole.
                    coreScales = sync.getDoubles().toArray(new double[0]);
                })
        ;

        category.getValueList("coreRotationSpeeds").syncTagToClient()
                .setComment("Allows you to adjust the rotation speeds of each energy core tier.")
                .setDefaultDoubles(Arrays.stream(coreRotationSpeeds).boxed().toList())
                .setRestriction(new ListRestriction() {
                    @Override
                    public Optional<Failure> test(ConfigValueList list) {
                        // Same eight-entry rule as coreScales, since the speeds are also indexed
                        // by tier.
                        if (list.getDoubles().size() != 8) {
                            return Optional.of(new Failure(0, list.getDoubles().size()));
                        }
                        return Optional.empty();
                    }

                    @Override
                    public String describe() {
                        return "[Requires 8 entries]";
                    }
                })
                .onSync((sync, reason) -> {
                    coreRotationSpeeds = sync.getDoubles().toArray(new double[0]);
                })
        ;
    }
}
