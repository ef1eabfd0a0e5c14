// Stand-in for CodeChickenLib's Matrix4.
package codechicken.lib.vec;

public class Matrix4 {
}
