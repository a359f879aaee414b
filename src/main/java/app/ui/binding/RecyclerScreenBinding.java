/*
 * Gives typed access to a generic list screen made of a recycler, a swipe-to-refresh layout, a
 * status layout and a toolbar inside a CoordinatorLayout. bind looks up the ids recycler_view,
 * refresh_layout, status_layout, toolbar and topPanel in that order. It throws at the first id it
 * cannot find, and otherwise casts the root and builds the binding from the four stored views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class RecyclerScreenBinding implements androidx.viewbinding.ViewBinding {

    /** Rootview. */
    @NonNull
    public final CoordinatorLayout rootView;

    /** Content recycler */
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /** Content refresh layout. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /** Page state. */
    @NonNull
    public final StatusLayout statusLayout;

    /** App bar */
    @NonNull
    public final Toolbar toolbar;

    public RecyclerScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull public View getRoot() {
        return rootView;
    }


    @NonNull public static RecyclerScreenBinding bind(@NonNull View rootView) {
        // The last assigned lookup id is kept here, so the failure path names the first view that
        // is absent.
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (recyclerView != null) {
                id = R.id.refresh_layout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);

                if (refreshLayout != null) {
                    id = R.id.status_layout;
                    StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);

                    if (statusLayout != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);

                        if (toolbar != null) {
                            id = R.id.topPanel;
                            // The app bar is checked last and must exist, but it is not handed to
                            // the constructor.
                            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);

                            if (appBarLayout != null) {
                                // The root is cast to CoordinatorLayout only after all five
                                // lookups succeed.
                                return new RecyclerScreenBinding((CoordinatorLayout) rootView, recyclerView,
                                        refreshLayout, statusLayout, toolbar);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }

        // For example, if the recycler is found but refresh_layout is not, id still holds
        // R.id.refresh_layout, and the message gives that view's full resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
