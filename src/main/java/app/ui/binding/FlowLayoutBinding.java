/*
 * Wraps a view that is itself a FlowLayout; bind looks up no children and exposes the same object
 * as both rootView and content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import elritix.io.component.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;

public final class FlowLayoutBinding implements ViewBinding {
    public final FlowLayout rootView;

    @NonNull
    public final FlowLayout content;

    public FlowLayoutBinding(@NonNull FlowLayout rootView, @NonNull FlowLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    public static FlowLayoutBinding bind(@NonNull View rootView) {
        // With no child lookup, a null root would otherwise yield a binding of null fields, so it
        // is rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FlowLayout throws ClassCastException here.
        FlowLayout content = (FlowLayout) rootView;

        return new FlowLayoutBinding((FlowLayout) rootView, content);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
