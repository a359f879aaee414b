/*
 * Wraps a view that is itself the layout's only TextView, so there is nothing to look up by id;
 * getRoot returns that same TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for exchange_rules_item: the layout is a single TextView, which is the root.
 */
public final class ExchangeRulesBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView rootView;

    public ExchangeRulesBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ExchangeRulesBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView; a view that is not a TextView fails at
        // the cast instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ExchangeRulesBinding((TextView) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
