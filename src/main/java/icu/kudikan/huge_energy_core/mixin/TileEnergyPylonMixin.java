/*
 * Replaces both the 18 and the -18 literal in the pylon's findActiveCores with the configured
 * pylonRange, keeping each literal's sign.
 */
package icu.kudikan.huge_energy_core.mixin;

import com.brandon3055.draconicevolution.blocks.tileentity.TileEnergyPylon;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import icu.kudikan.huge_energy_core.HEConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TileEnergyPylon.class)
public class TileEnergyPylonMixin {
    @ModifyExpressionValue(
            method = "findActiveCores()Ljava/util/List;",
            at = {
                    @At(value = "CONSTANT", args = "intValue=18"),
                    @At(value = "CONSTANT", args = "intValue=-18")
            }
    )
    private int modifyPylonRange(int original) {
        // The sign of the original literal picks the result: with a range of 30, -18 becomes -30
        // and 18 becomes 30.
        if (original < 0) {
            return -HEConfig.pylonRange;
        }
        return HEConfig.pylonRange;
    }
}
