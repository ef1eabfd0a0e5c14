// Stand-in for CodeChickenLib's CCRenderState.
package codechicken.lib.render;

public class CCRenderState {
}
