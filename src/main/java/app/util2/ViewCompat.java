/*
 * Static entry point for view alpha, bounds and visibility that picks one implementation from the
 * platform level when the class loads, then forwards each call to it. Levels 29 and above get
 * ViewApi29Compat, 23 to 28 get ViewVisibilityCompat, 22 gets ViewBoundsCompat, and older levels
 * get ViewMatrixCompat.
 */
package app.util2;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;


import java.util.WeakHashMap;

public final class ViewCompat {
    /**
     * Chosen once in the static block and shared by every caller; it is public and mutable, so
     * assigning it reroutes all the static methods below.
     */
    public static ViewMatrixCompat IMPL;

    public static final Property<View, Float> ALPHA_PROPERTY;

    static {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            IMPL = new ViewApi29Compat();
        } else if (sdk >= 23) {
            IMPL = new ViewVisibilityCompat();
        } else if (sdk >= 22) {
            IMPL = new ViewBoundsCompat();
        } else {
            IMPL = new ViewMatrixCompat();
        }


        // Lets property animators drive alpha through the same dispatch, so animations use
        // transition alpha wherever the chosen implementation does.
        ALPHA_PROPERTY = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View view) {
                return ViewCompat.getViewAlpha(view);
            }

            @Override
            public void set(View view, Float alpha) {
                // Unboxes the Float, so setting a null value throws NullPointerException.
                ViewCompat.setViewAlpha(view, alpha);
            }
        };

        // The clip bounds property is built but not kept
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return androidx.core.view.ViewCompat.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect rect) {
                androidx.core.view.ViewCompat.setClipBounds(view, rect);
            }
        };
    }

    public static float getViewAlpha(View view) {
        return IMPL.getViewAlpha(view);
    }

    public static void setBounds(View view, int left, int top, int right, int bottom) {
        IMPL.setBounds(view, left, top, right, bottom);
    }

    public static void setViewAlpha(View view, float alpha) {
        IMPL.setViewAlpha(view, alpha);
    }

    public static void setVisibility(View view, int visibility) {
        IMPL.setVisibility(view, visibility);
    }
}
