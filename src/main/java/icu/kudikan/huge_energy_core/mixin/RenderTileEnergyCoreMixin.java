/*
 * Client render hooks for the energy core. They swap the built-in per-tier scale table for the
 * configured one, can shift the outer core's shader colour over time, and multiply the outer
 * core's 0.5 rotation constant by a per-tier speed. The fancy and legacy outer-core paths get the
 * same speed change. Values are read from HEConfig on every call, so synced changes apply on the
 * next frame.
 */
package icu.kudikan.huge_energy_core.mixin;

import com.brandon3055.brandonscore.api.TimeKeeper;
import com.brandon3055.draconicevolution.blocks.tileentity.TileEnergyCore;
import com.brandon3055.draconicevolution.client.render.tile.RenderTileEnergyCore;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import icu.kudikan.huge_energy_core.HEConfig;
import icu.kudikan.huge_energy_core.util.GradientUtils;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(RenderTileEnergyCore.class)
public class RenderTileEnergyCoreMixin {
    @Redirect(
            method = "render(Lcom/brandon3055/draconicevolution/blocks/tileentity/TileEnergyCore;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V",
            at =
            @At(value = "FIELD",
                    target = "Lcom/brandon3055/draconicevolution/client/render/tile/RenderTileEnergyCore;SCALES:[D",
                    opcode = Opcodes.GETSTATIC
            )
    )
    private double[] getScales() {
        // Each read of the static SCALES table inside render yields the configured array instead.
        return HEConfig.coreScales;
    }

    @ModifyArgs(
            method = "renderFancyOuterCore(Lcom/brandon3055/draconicevolution/blocks/tileentity/TileEnergyCore;Lcodechicken/lib/render/CCRenderState;Lcodechicken/lib/vec/Matrix4;Lnet/minecraft/client/renderer/MultiBufferSource;FFD)V",
            at = @At(value = "INVOKE",
                    target = "Lcodechicken/lib/render/shader/CCUniform;glUniform3f(FFF)V"
            ),
            remap = false
    )
    private void applyColorGradient(Args args) {
        // When the gradient is disabled, the three uniform arguments pass through unchanged.
        if (!HEConfig.enableGradient) {
            return;
        }
        // A triangle wave over client ticks: time % 1 runs from 0 to 1, and offset rises from 0 to
        // 1 and back, once every 1/0.003 ≈ 333 ticks. For example, at time % 1 = 0.25 the offset
        // is 1 - 2*0.25 = 0.5.
        float time = TimeKeeper.getClientTick() * 0.003F;
        float offset = (float) (1 - 2 * Math.abs((time % 1.0F) - 0.5));
        // Smoothstep eases the ends of the wave: 0.5 stays 0.5, while 0.25 becomes 0.0625*2.5 =
        // 0.15625.
        offset = offset * offset * (3.0F - 2.0F * offset);
        // Takes the original three float arguments of glUniform3f, which are shifted and then
        // written back in the same order.
        float[] original = {args.get(0), args.get(1), args.get(2)};
        float[] rgb = GradientUtils.gradientByHueShift(original, offset);
        for(int i = 0; i < 3; i++) {
            args.set(i, rgb[i]);
        }
    }

    @ModifyExpressionValue(
            method = "renderFancyOuterCore(Lcom/brandon3055/draconicevolution/blocks/tileentity/TileEnergyCore;Lcodechicken/lib/render/CCRenderState;Lcodechicken/lib/vec/Matrix4;Lnet/minecraft/client/renderer/MultiBufferSource;FFD)V",
            at = @At(value = "CONSTANT", args = "floatValue=0.5"),
            remap = false
    )
    private float modifyRotationSpeed(float original, @Local(argsOnly = true) TileEnergyCore core) {
        // Tier is 1-based, so tier 1 reads index 0; with a speed of 2.0 the constant 0.5 becomes
        // 1.0.
        return (float) (original * HEConfig.coreRotationSpeeds[core.tier.get() - 1]);
    }

    @ModifyExpressionValue(
            method = "renderLegacyOuterCore(Lcom/brandon3055/draconicevolution/blocks/tileentity/TileEnergyCore;Lcodechicken/lib/render/CCRenderState;Lcodechicken/lib/vec/Matrix4;Lnet/minecraft/client/renderer/MultiBufferSource;FFD)V",
            at = @At(value = "CONSTANT", args = "floatValue=0.5"),
            remap = false
    )
    private float modifyRotationSpeedLegacy(float original, @Local(argsOnly = true) TileEnergyCore core) {
        // Same per-tier scaling as the fancy path, applied to the legacy renderer.
        return (float) (original * HEConfig.coreRotationSpeeds[core.tier.get() - 1]);
    }
}
