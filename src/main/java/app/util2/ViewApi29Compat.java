/*
 * Overrides every helper with a direct call to the View method for transition alpha, matrix
 * transforms, one-call bounds and transition visibility, with no NoSuchMethodError fallback.
 * ViewCompat selects it only when SDK_INT is 29 or higher.
 */
package app.util2;

import android.graphics.Matrix;
import android.view.View;

public final class ViewApi29Compat extends ViewVisibilityCompat {

    @Override
    public final float getViewAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setViewAlpha(View view, float mValue) {
        view.setTransitionAlpha(mValue);
    }

    @Override
    public final void transformToGlobal(View from, Matrix matrix) {
        from.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(View from, Matrix matrix) {
        from.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setBounds(View mView, int mLeft, int mTop, int mRight, int mBottom) {
        // Sets all four edges in one call instead of the four inherited setters.
        mView.setLeftTopRightBottom(mLeft, mTop, mRight, mBottom);
    }

    @Override
    public final void setVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
