package app.prediction;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.idealfic.app.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small view and text helpers shared by the screens: hit-testing a point against a view tree, and
 * the MD5 digest that request signatures use.
 */
public class ViewFinder {

    /**
     * Returns the deepest visible view under the point (x, y), in the coordinates of {@code parent},
     * or null when the point lies outside every child.
     */
    @Nullable
    public static View findViewAt(ViewGroup parent, int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (x < child.getLeft() || x >= child.getRight() || y < child.getTop() || y >= child.getBottom()) {
                continue;
            }
            if (child instanceof ViewGroup) {
                View inner = findViewAt((ViewGroup) child,
                        x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY());
                return inner != null ? inner : child;
            }
            return child;
        }
        return null;
    }

    /**
     * The badge drawn beside a book's age class (such as "18+"); the class text itself comes from
     * the backend, and every non-empty class shows the same badge.
     */
    public static int ageClassIcon(String ageClass) {
        return R.drawable.ic_age_class;
    }

    /** The MD5 digest of the UTF-8 bytes of {@code text}, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
