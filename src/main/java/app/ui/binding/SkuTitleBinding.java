/*
 * Holds the SKU title row, whose whole layout is one TextView, so binding is just a cast and
 * getRoot gives that TextView back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for listitem_sku_title: the layout is a single TextView, which is the root.
 */
public final class SkuTitleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView rootView;

    public SkuTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SkuTitleBinding bind(@NonNull View view) {
        // Null is rejected before the cast with the message rootView; a view of another type
        // throws ClassCastException at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new SkuTitleBinding((TextView) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
