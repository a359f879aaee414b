/*
 * Wraps a layout whose root is itself an AppCompatTextView, so bind does no child lookup and
 * stores that one view as both rootView and textView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LabelTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull public final AppCompatTextView rootView;

    @NonNull public final AppCompatTextView textView;

    public LabelTextBinding(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull public View getRoot() {
        return rootView;
    }

    @NonNull public static LabelTextBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView"; a root of any other class fails at
        // the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textView = (AppCompatTextView) rootView;
        return new LabelTextBinding((AppCompatTextView) rootView, textView);
    }

}
