/*
 * Gives typed access to the subscription record list screen. Both inflate overloads build the
 * subscribe_record_frag layout without letting the inflater attach it, and then call bind. bind
 * checks five child ids in order and throws, naming the first one that is missing. On success,
 * bind casts the root to CoordinatorLayout and stores the list, refresh layout, status layout and
 * toolbar.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class SubscribeRecordBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final Toolbar toolbar;

    public SubscribeRecordBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull ScrollChildSwipeRefreshLayout refreshLayout,
                                   @NonNull StatusLayout statusLayout,
                                   @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This overload never adds the inflated root to parent; parent is used only for the new root's
     * layout params.
     */
    @NonNull
    public static SubscribeRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup parent) {
        return bind(inflater.inflate(R.layout.subscribe_record_frag, parent, false));
    }

    @NonNull
    public static SubscribeRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The root is attached by hand only when attachToParent is true, which requires a non-null
        // parent. bind runs afterwards, so a missing id throws after the root is already attached.
        View root = inflater.inflate(R.layout.subscribe_record_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The app bar is checked first and must exist, but it is only checked for presence and
            // not stored.
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar != null) {
                id = R.id.record_list_view;
                // The field names differ from the layout ids: recyclerView comes from
                // record_list_view, refreshLayout from record_refresh, and statusLayout from
                // sub_page_state.
                RecyclerView recordListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recordListView != null) {
                    id = R.id.record_refresh;
                    ScrollChildSwipeRefreshLayout recordRefresh =
                            (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (recordRefresh != null) {
                        id = R.id.sub_page_state;
                        StatusLayout subPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                        if (subPageState != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The root is cast to CoordinatorLayout only once the app bar,
                                // list, refresh layout, status layout and toolbar have all been
                                // found.
                                return new SubscribeRecordBinding((CoordinatorLayout) rootView,
                                        recordListView,
                                        recordRefresh,
                                        subPageState,
                                        toolbar);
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

        // For example, if the app bar is found but record_list_view is not, id holds
        // R.id.record_list_view, and the exception message gives its full resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
