/*
 * Adds conversion of a Matrix between a view's local and global coordinates to the alpha and
 * bounds helpers inherited from ViewAlphaBase. Each direction calls the View method until its
 * first NoSuchMethodError, tracked by its own static flag.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewMatrixCompat extends ViewAlphaBase {
    public static boolean transformGlobalSupported = true;
    public static boolean transformLocalSupported = true;

    @SuppressLint("NewApi")
    public void transformToGlobal(View view, Matrix matrix) {
        // Once a NoSuchMethodError clears the flag, it stays false for the process, and the matrix
        // is then left untouched.
        if (transformGlobalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                transformGlobalSupported = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void transformToLocal(View view, Matrix matrix) {
        if (transformLocalSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                transformLocalSupported = false;
            }
        }
    }
}
