/*
 * Binds a purchase layout whose `FrameLayout` root holds a loading container, a `LoadingView`, a
 * `StatusLayout` for page state and a purchase label. `bind` checks the four ids in that order and
 * keeps only the loading container and the `StatusLayout`. The `LoadingView` and the label must be
 * present but are not exposed. The first missing id is reported by name in the thrown exception.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LoadingView;
import app.framework.common.widgets.StatusLayout;

import com.idealfic.app.R;

public final class PurchaseLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout flLoadingPurchase;
    @NonNull
    public final StatusLayout productPageState;

    public PurchaseLayoutBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout flLoadingPurchase,
                                 @NonNull StatusLayout productPageState) {
        this.rootView = rootView;
        this.flLoadingPurchase = flLoadingPurchase;
        this.productPageState = productPageState;
    }

    @NonNull
    public static PurchaseLayoutBinding bind(@NonNull View view) {
        int i = R.id.fl_loading_purchase;
        ConstraintLayout flLoadingPurchase = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fl_loading_purchase);
        if (flLoadingPurchase != null) {
            i = R.id.lv_loading;
            // Presence check only; the cast also requires `lv_loading` to be the app's
            // `LoadingView`.
            if (((LoadingView) ViewBindings.findChildViewById(view, R.id.lv_loading)) != null) {
                i = R.id.product_page_state;
                StatusLayout productPageState = (StatusLayout) ViewBindings.findChildViewById(view, R.id.product_page_state);
                if (productPageState != null) {
                    i = R.id.tv_purchase;
                    // `tv_purchase` is the last check, so a layout missing only this label still
                    // fails, with `i` naming `tv_purchase`.
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_purchase)) != null) {
                        return new PurchaseLayoutBinding((FrameLayout) view, flLoadingPurchase, productPageState);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
