package app.util2;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * From API 23: sets the transition visibility, falling back on the plain visibility once the
 * method turns out to be missing.
 */
public class ViewVisibilityCompat extends ViewBoundsCompat {
    public static boolean transitionVisibilitySupported = true;

    @Override
    @SuppressLint("NewApi")
    public void setVisibility(View view, int visibility) {
        if (transitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
                return;
            } catch (NoSuchMethodError e) {
                transitionVisibilitySupported = false;
            }
        }
        super.setVisibility(view, visibility);
    }
}
