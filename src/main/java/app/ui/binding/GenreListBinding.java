/*
 * Binds a genre list screen whose root is a CoordinatorLayout. inflate creates the layout and then
 * binds it, while bind works on an existing view. bind resolves seven child IDs in order and keeps
 * six of them, skipping the app bar. The first missing ID ends the chain and is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenreListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat filterGroup;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final StatusLayout state;

    @NonNull
    public final AppCompatTextView searchFilter;

    @NonNull
    public final Toolbar toolbar;

    public GenreListBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayoutCompat filterGroup, @NonNull EpoxyRecyclerView list, @NonNull SwipeRefreshLayout refresh, @NonNull StatusLayout state, @NonNull AppCompatTextView searchFilter, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.filterGroup = filterGroup;
        this.list = list;
        this.refresh = refresh;
        this.state = state;
        this.searchFilter = searchFilter;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the layout's own root rather than
     * the parent. That root is then added by hand when attachToParent is true. In that case parent
     * must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static GenreListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.genre_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing child throws only after the root may
        // already sit in parent.
        return bind(root);
    }

    @NonNull
    public static GenreListBinding bind(@NonNull View rootView) {
        int id;
        // The filter row is looked up first; if the layout lacks it, no other lookup runs and the
        // message names filter_group.
        id = R.id.filter_group;
        LinearLayoutCompat filterGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (filterGroup != null) {
            id = R.id.genre_list_list;
            EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.genre_list_refresh;
                SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refresh != null) {
                    id = R.id.genre_list_state;
                    StatusLayout state = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                    if (state != null) {
                        id = R.id.search_filter;
                        AppCompatTextView searchFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (searchFilter != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // Required for success, but the app bar is not passed to the
                                // constructor.
                                id = R.id.topPanel;
                                AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                if (topPanel != null) {
                                    // The cast assumes a CoordinatorLayout root; inflate always
                                    // passes the root of R.layout.genre_list, so through inflate
                                    // this fails only if that layout's root type differs.
                                    return new GenreListBinding((CoordinatorLayout) rootView, filterGroup, list, refresh, state, searchFilter, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
