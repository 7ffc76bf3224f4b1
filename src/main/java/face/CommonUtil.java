package face;

/**
 * Hidden-string seeds used by HandleUI. Each returns a non-null object whose only use is to feed a
 * key converter.
 */
public class CommonUtil {

    private static final Object SEED = "";

    public static Object spaceSeed() { return SEED; }
    public static Object emitSeed() { return SEED; }
    public static Object noMagicSeed() { return SEED; }
    public static Object bagFillSeed() { return SEED; }
    public static Object bagFillMask() { return SEED; }
    public static Object upBag0Mask() { return SEED; }
    public static Object upBag1Mask() { return SEED; }
}
