/*
 * Ties the payment dialog layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up the purchase loader, the status layout and the product list by id, in that
 * order. A missing view stops bind with an exception that names its id. On success the fields hold
 * those views for as long as the binding is kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.framework.common.widgets.StatusLayout;

import com.idealfic.app.R;

/**
 * Binding for the payment dialog (dialog_fragment_payment_layout): the product list inside its
 * state layout, and the loader shown while a purchase is made.
 */
public final class DialogFragmentPaymentLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout flLoadingPurchase;
    @NonNull
    public final StatusLayout productPageState;
    @NonNull
    public final RecyclerView rvList;

    public DialogFragmentPaymentLayoutBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout flLoadingPurchase,
                                              @NonNull StatusLayout productPageState, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.flLoadingPurchase = flLoadingPurchase;
        this.productPageState = productPageState;
        this.rvList = rvList;
    }

    @NonNull
    public static DialogFragmentPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so its root layout params still apply;
        // attaching, when asked for, is a separate step.
        View root = inflater.inflate(R.layout.dialog_fragment_payment_layout, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentPaymentLayoutBinding bind(@NonNull View view) {
        // id moves forward only after each view is found, so the exception below names the first
        // absent one: if product_page_state is missing, its name is reported and rv_list is never
        // looked up.
        int id = R.id.fl_loading_purchase;
        ConstraintLayout flLoadingPurchase = ViewBindings.findChildViewById(view, id);
        if (flLoadingPurchase != null) {
            id = R.id.product_page_state;
            StatusLayout productPageState = ViewBindings.findChildViewById(view, id);
            if (productPageState != null) {
                id = R.id.rv_list;
                RecyclerView rvList = ViewBindings.findChildViewById(view, id);
                if (rvList != null) {
                    // The root is cast to FrameLayout, the layout's root type.
                    return new DialogFragmentPaymentLayoutBinding((FrameLayout) view, flLoadingPurchase, productPageState, rvList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
