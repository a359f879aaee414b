/*
 * Binds an inflated view tree to typed references for a screen with a toolbar, a refreshable list
 * and a status layout, and stops binding as soon as any expected child is absent. bind checks six
 * child IDs one after another and builds the binding only when all are found. getRoot hands back
 * the view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActCenterBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView actcenterList;

    public final SwipeRefreshLayout actcenterRefresh;

    public final StatusLayout actcenterStatus;

    public final Toolbar toolbar;

    /**
     * Stores the views as given; bind is the caller shown here, and it passes only non-null views.
     */
    public ActCenterBinding(FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, StatusLayout statusLayout, Toolbar toolbar2) {
        this.rootView = frameLayout;
        this.actcenterList = recyclerView;
        this.actcenterRefresh = swipeRefreshLayout;
        this.actcenterStatus = statusLayout;
        this.toolbar = toolbar2;
    }

    public static ActCenterBinding bind(View view) {
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names exactly that view; for example, a missing toolbar reports the toolbar's resource
        // name.
        int i = R.id.actcenter_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.actcenter_list);
        if (recyclerView != null) {
            i = R.id.actcenter_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.actcenter_refresh);
            if (swipeRefreshLayout != null) {
                i = R.id.actcenter_status;
                StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view, R.id.actcenter_status);
                if (statusLayout != null) {
                    i = R.id.setting_root;
                    // setting_root and topPanel are only checked for presence and are not kept as
                    // fields, but a layout lacking either still fails binding.
                    if (((CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.setting_root)) != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar2 != null) {
                            i = R.id.topPanel;
                            if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.topPanel)) != null) {
                                // The root itself is cast to FrameLayout, so a root of another
                                // type throws ClassCastException instead of the
                                // NullPointerException below.
                                return new ActCenterBinding((FrameLayout) view, recyclerView, swipeRefreshLayout, statusLayout, toolbar2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
