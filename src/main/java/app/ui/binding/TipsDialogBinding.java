/*
 * Binds the tips dialog layout, whose `ConstraintLayout` root holds a button label and a tips
 * label. `bind` requires and keeps both, and throws naming the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class TipsDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView btn;
    @NonNull
    public final AppCompatTextView tips;

    public TipsDialogBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatTextView btn,
                             @NonNull AppCompatTextView tips) {
        this.rootView = rootView;
        this.btn = btn;
        this.tips = tips;
    }

    @NonNull
    public static TipsDialogBinding bind(@NonNull View view) {
        // `btn` is looked up before `tips`, so a layout with neither reports `btn`.
        int i = R.id.btn;
        AppCompatTextView btn = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn);
        if (btn != null) {
            i = R.id.tips;
            AppCompatTextView tips = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tips);
            if (tips != null) {
                // The root cast runs only after both labels are found; a root of another type
                // fails here with `ClassCastException`.
                return new TipsDialogBinding((ConstraintLayout) view, btn, tips);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Hands back `rootView`, the same object `bind` cast.
        return this.rootView;
    }
}
