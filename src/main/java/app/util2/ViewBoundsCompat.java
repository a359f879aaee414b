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
            } catch (NoSuchMethodError e) {
                // No fallback: the bounds stay as they were, and later calls do nothing.
                layoutBoundsSupported = false;
            }
        }
    }
}
