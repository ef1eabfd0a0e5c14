/*
 * Makes the stabilizer's core search in findCore use the configured stabilizerRange in place of
 * the literal 16. The core's own stabilizer check uses the same setting, so both sides agree on
 * the allowed distance.
 */
package icu.kudikan.huge_energy_core.mixin;

import com.brandon3055.draconicevolution.blocks.tileentity.TileEnergyCoreStabilizer;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import icu.kudikan.huge_energy_core.HEConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TileEnergyCoreStabilizer.class)
public class TileEnergyCoreStabilizerMixin {
    @ModifyExpressionValue(
            method = "findCore()Lcom/brandon3055/draconicevolution/blocks/tileentity/TileEnergyCore;",
            at = @At(value = "CONSTANT", args = "intValue=16")
    )
    public int modifyCoreRange(int original) {
        return HEConfig.stabilizerRange;
    }
}
