/*
 * Applies the configured ranges to the core. The literal 16 in checkStabilizers becomes
 * stabilizerRange, and getAccessDistanceSq discards its own result and returns the squared
 * distance that HEConfig precomputed from that same range.
 */
package icu.kudikan.huge_energy_core.mixin;

import com.brandon3055.draconicevolution.blocks.tileentity.TileEnergyCore;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import icu.kudikan.huge_energy_core.HEConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TileEnergyCore.class)
public class TileEnergyCoreMixin {
    @ModifyExpressionValue(
            method = "checkStabilizers()Z",
            at = @At(value = "CONSTANT", args = "intValue=16")
    )
    public int modifyStabilizerRange(int original) {
        return HEConfig.stabilizerRange;
    }

    @ModifyReturnValue(
            method = "getAccessDistanceSq()I",
            at = @At("RETURN")
    )
    public int modifyAccessDistanceSq(int original) {
        // No squaring happens here, because HEConfig already stores the squared, saturated value.
        return HEConfig.accessDistanceSq;
    }
}
