package android.support.v4.media.session;

/**
 * The app's hash-combining helper that R8 moved here: the generated Epoxy models fold their
 * super hash with fixed multipliers and zero terms through it, as in
 * {@code ((((h * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31}.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(int hash, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        return ((((hash * m1 + a1) * m2 + a2) * m3 + a3) * m4 + a4) * m5;
    }
}
