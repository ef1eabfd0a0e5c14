// Stand-in for Draconic Evolution's RenderTileEnergyCore: draws both outer cores, keeps what it drew.
package com.brandon3055.draconicevolution.client.render.tile;

import codechicken.lib.render.CCRenderState;
import codechicken.lib.render.shader.CCUniform;
import codechicken.lib.vec.Matrix4;
import com.brandon3055.brandonscore.api.TimeKeeper;
import com.brandon3055.draconicevolution.blocks.tileentity.TileEnergyCore;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

/**
 * Draws no geometry, unlike Draconic Evolution's core renderer; both outer-core methods only
 * record their turn angle, and the fancy one also records its colour uniform.
 */
public class RenderTileEnergyCore {
    public static final double[] SCALES = {1, 2, 3, 4, 5, 6, 7, 8};
    public final CCUniform colour = new CCUniform();
    public double scale;
    public float turn, legacyTurn;

    public void render(TileEnergyCore core, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        scale = SCALES[core.tier.get() - 1];
        float time = TimeKeeper.getClientTick();
        renderFancyOuterCore(core, null, null, buffers, time, partialTicks, scale);
        renderLegacyOuterCore(core, null, null, buffers, time, partialTicks, scale);
    }

    private void renderFancyOuterCore(TileEnergyCore core, CCRenderState ccrs, Matrix4 mat, MultiBufferSource buffers, float time, float partialTicks, double scale) {
        turn = (time + partialTicks) * 0.5F;
        colour.glUniform3f(1.0F, 0.4F, 0.1F);
    }

    private void renderLegacyOuterCore(TileEnergyCore core, CCRenderState ccrs, Matrix4 mat, MultiBufferSource buffers, float time, float partialTicks, double scale) {
        legacyTurn = (time + partialTicks) * 0.5F;
    }
}
