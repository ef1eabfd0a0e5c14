/*
 * Mod entry point whose constructor calls HEConfig.load once, so the static settings the mixins
 * read hold stored values rather than only their built-in defaults.
 */
package icu.kudikan.huge_energy_core;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(DraconicHugeEnergyCore.MOD_ID)
public class DraconicHugeEnergyCore {
    public static final String MOD_ID = "huge_energy_core";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DraconicHugeEnergyCore(IEventBus modEventBus) {
        HEConfig.load();
    }
}
