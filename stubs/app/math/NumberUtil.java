// Stand-in for AndEngine's MathUtils (renamed app.math.NumberUtil).
package app.math;

public class NumberUtil {
    public static boolean isPowerOfTwo(int n) { return n > 0 && (n & (n - 1)) == 0; }
}
