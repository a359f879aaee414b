/*
 * Sets all four view edges in one setLeftTopRightBottom call while that method resolves. The first
 * NoSuchMethodError clears the shared static flag, and from then on this call and every later one
 * use the four inherited setters.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsCompat extends ViewMatrixCompat {
    public static boolean layoutBoundsSupported = true;

    @Override
    @SuppressLint("NewApi")
    public void setBounds(View view, int left, int top, int right, int bottom) {
        if (layoutBoundsSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
                return;
            } catch (NoSuchMethodError e) {
                // Fall back to the base implementation for this and later calls.
                layoutBoundsSupported = false;
            }
        }
        super.setBounds(view, left, top, right, bottom);
    }
}
