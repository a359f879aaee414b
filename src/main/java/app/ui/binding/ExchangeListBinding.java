/*
 * Binds a list screen laid out in a CoordinatorLayout. bind finds the list, refresh wrapper,
 * status view, toolbar and app bar by ID, then keeps all but the app bar. Lookups run in a fixed
 * order and stop at the first missing view, whose ID name goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExchangeListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refresh;

    @NonNull
    public final StatusLayout status;

    @NonNull
    public final Toolbar toolbar;

    public ExchangeListBinding(@NonNull CoordinatorLayout rootView, @NonNull EpoxyRecyclerView list, @NonNull ScrollChildSwipeRefreshLayout refresh, @NonNull StatusLayout status, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.refresh = refresh;
        this.status = status;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ExchangeListBinding bind(@NonNull View rootView) {
        int id;
        // The list comes from exchange_list but the refresh layout from mission_refresh, so
        // renaming either ID in the layout has to be matched here.
        id = R.id.exchange_list;
        EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = R.id.mission_refresh;
            ScrollChildSwipeRefreshLayout refresh = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh != null) {
                id = R.id.status_layout;
                StatusLayout status = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                if (status != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The app bar must be present for bind to succeed, though it is not kept
                        // in a field.
                        id = R.id.topPanel;
                        AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (topPanel != null) {
                            // Casting the root to CoordinatorLayout throws ClassCastException if
                            // bind is handed a view of another type.
                            return new ExchangeListBinding((CoordinatorLayout) rootView, list, refresh, status, toolbar);
                        }
                    }
                }
            }
        }
        // Example: with exchange_list and mission_refresh found but status_layout absent, id still
        // holds R.id.status_layout here, so the message names status_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
