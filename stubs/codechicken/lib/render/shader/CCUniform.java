// Stand-in for CodeChickenLib's CCUniform: keeps the last values set.
package codechicken.lib.render.shader;

public class CCUniform {
    public float[] values;

    public void glUniform3f(float x, float y, float z) {
        values = new float[]{x, y, z};
    }
}
