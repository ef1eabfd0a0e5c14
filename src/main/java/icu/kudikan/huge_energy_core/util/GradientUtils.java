package icu.kudikan.huge_energy_core.util;

import java.awt.Color;

public class GradientUtils {
    /**
     * Turns the hue of an r, g, b colour (each 0..1) by offset of a full circle, keeping its saturation and brightness.
     */
    public static float[] gradientByHueShift(float[] rgb, float offset) {
        float[] hsb = Color.RGBtoHSB(Math.round(rgb[0] * 255), Math.round(rgb[1] * 255), Math.round(rgb[2] * 255), null);
        return new Color(Color.HSBtoRGB(hsb[0] + offset, hsb[1], hsb[2])).getRGBColorComponents(null);
    }
}
