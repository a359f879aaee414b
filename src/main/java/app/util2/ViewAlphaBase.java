package app.util2;

import android.annotation.SuppressLint;
import android.view.View;

import app.prediction.ViewFinder;

/**
 * The flag is static and shared by every instance. Once cleared it stays cleared for the life of
 * the process.
 */
public class ViewAlphaBase extends ViewFinder {
    // Cleared once the transition alpha API turns out to be missing
    public static boolean transitionAlphaSupported = true;

    @SuppressLint("NewApi")
    public float getViewAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                float transitionAlpha = view.getTransitionAlpha();
                return transitionAlpha;
            }
            catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        // Fallback for when transition alpha is unavailable: plain view alpha is read instead.
        float alpha = view.getAlpha();
        return alpha;
    }

    @SuppressLint("NewApi")
    public void setViewAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            }
            catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        // Once the transition alpha method is missing, every later call writes the regular alpha.
        view.setAlpha(alpha);
    }

    /** Moves and sizes the view to the given edges, through its public setters. */
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    /** Sets the view's visibility; newer levels use the transition visibility instead. */
    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
