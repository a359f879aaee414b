/*
 * Binds a filter panel with a LinearLayout root, keeping a LinearLayoutCompat group, three
 * FlowLayouts found under filter_sort, filter_status and filter_tag, and a submit text view. bind
 * checks nine IDs in order and keeps five. Each FlowLayout's title view and the search_filter view
 * must exist but are not stored. The first missing ID is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.idealfic.app.R;

import elritix.io.component.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortFilterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat filterGroup;

    /**
     * Same FlowLayout type that FlowLayoutBinding wraps as its root.
     */
    @NonNull
    public final FlowLayout filterSort;

    @NonNull
    public final FlowLayout filterStatus;

    @NonNull
    public final AppCompatTextView filterSubmit;

    @NonNull
    public final FlowLayout filterTag;

    /**
     * The three FlowLayout parameters share a type, so their order sort, status, tag must match
     * the call in bind; a swap compiles and binds the wrong containers.
     */
    public SortFilterBinding(@NonNull LinearLayout rootView,
                             @NonNull LinearLayoutCompat filterGroup,
                             @NonNull FlowLayout filterSort,
                             @NonNull FlowLayout filterStatus,
                             @NonNull AppCompatTextView filterSubmit,
                             @NonNull FlowLayout filterTag) {
        this.rootView = rootView;
        this.filterGroup = filterGroup;
        this.filterSort = filterSort;
        this.filterStatus = filterStatus;
        this.filterSubmit = filterSubmit;
        this.filterTag = filterTag;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SortFilterBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.filter_group;
        LinearLayoutCompat filterGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (filterGroup != null) {
            id = R.id.filter_sort;
            FlowLayout filterSort = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterSort != null) {
                // Each FlowLayout is followed by its title lookup, so a missing filter_sort_title
                // is reported before filter_status is tried.
                id = R.id.filter_sort_title;
                TextView filterSortTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (filterSortTitle != null) {
                    id = R.id.filter_status;
                    FlowLayout filterStatus = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
                    if (filterStatus != null) {
                        id = R.id.filter_status_title;
                        TextView filterStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (filterStatusTitle != null) {
                            id = R.id.filter_submit;
                            AppCompatTextView filterSubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (filterSubmit != null) {
                                id = R.id.filter_tag;
                                FlowLayout filterTag = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
                                if (filterTag != null) {
                                    id = R.id.filter_tag_title;
                                    TextView filterTagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (filterTagTitle != null) {
                                        // Last lookup: with all eight earlier views found and this
                                        // one absent, id still holds R.id.search_filter and the
                                        // message names it.
                                        id = R.id.search_filter;
                                        AppCompatTextView searchFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (searchFilter != null) {
                                            // The root is cast to LinearLayout, while filterGroup
                                            // was found as a LinearLayoutCompat; a root of another
                                            // type throws ClassCastException.
                                            return new SortFilterBinding((LinearLayout) rootView, filterGroup, filterSort,filterStatus, filterSubmit, filterTag);
                                        }
                                    }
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
}
