/*
 * Binds a filter bar whose root is a ConstraintLayout, holding four ConstraintLayout sections and
 * two text labels found by ID. bind checks six IDs in order, keeps every one of them, and throws
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibraryFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout downloadList;

    @NonNull
    public final ConstraintLayout filters;

    @NonNull
    public final TextView filtersType;

    @NonNull
    public final ConstraintLayout myUnlocked;

    @NonNull
    public final ConstraintLayout sort;

    @NonNull
    public final TextView sortType;

    /**
     * Four arguments are ConstraintLayouts and two are TextViews, so reordering same-typed views
     * compiles silently. bind passes them as downloadList, filters, filtersType, myUnlocked, sort,
     * sortType.
     */
    public LibraryFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout downloadList, @NonNull ConstraintLayout filters, @NonNull TextView filtersType, @NonNull ConstraintLayout myUnlocked, @NonNull ConstraintLayout sort, @NonNull TextView sortType) {
        this.rootView = rootView;
        this.downloadList = downloadList;
        this.filters = filters;
        this.filtersType = filtersType;
        this.myUnlocked = myUnlocked;
        this.sort = sort;
        this.sortType = sortType;
    }

    @NonNull
    public static LibraryFilterBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.lib_download_list;
        ConstraintLayout downloadList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (downloadList != null) {
            id = R.id.lib_filters;
            ConstraintLayout filters = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (filters != null) {
                // Checked after its container lib_filters; if lib_filters is missing, the message
                // names it and lib_filters_type is never looked up.
                id = R.id.lib_filters_type;
                TextView filtersType = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (filtersType != null) {
                    id = R.id.lib_my_unlocked;
                    ConstraintLayout myUnlocked = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (myUnlocked != null) {
                        id = R.id.lib_sort;
                        ConstraintLayout sort = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (sort != null) {
                            id = R.id.lib_sort_type;
                            TextView sortType = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (sortType != null) {
                                // Every view looked up here becomes a field; the root cast throws
                                // ClassCastException if the root is not a ConstraintLayout.
                                return new LibraryFilterBinding((ConstraintLayout) rootView, downloadList, filters, filtersType, myUnlocked, sort, sortType);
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
