package common;

/**
 * Number helpers (CLDC has no Math.pow).
 */
public class Common {
	/** base to the power exp (exp >= 0). */
	public static long pow(int base, int exp) {
		long result = 1;
		for (int i = 0; i < exp; i++) {
			result *= base;
		}
		return result;
	}
}
