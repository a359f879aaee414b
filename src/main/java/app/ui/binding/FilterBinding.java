/*
 * Binds a filter panel with two FlowLayout option groups, a container and a submit text, and also
 * checks that both section titles and a search_filter text exist. bind walks seven IDs in order,
 * stores four of them and throws on the first absent one, naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.FlowLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayoutCompat filterGroup;

    public final FlowLayout filterSort;

    public final FlowLayout filterStatus;

    public final AppCompatTextView filterSubmit;

    /**
     * flowLayout is the sort group and flowLayout2 the status group; both are FlowLayout, so only
     * argument position keeps them apart.
     */
    public FilterBinding(FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat, FlowLayout flowLayout, FlowLayout flowLayout2, AppCompatTextView appCompatTextView) {
        this.rootView = frameLayout;
        this.filterGroup = linearLayoutCompat;
        this.filterSort = flowLayout;
        this.filterStatus = flowLayout2;
        this.filterSubmit = appCompatTextView;
    }

    public static FilterBinding bind(View view) {
        // Setting i before each lookup lets the single throw below report whichever ID was not
        // found; for example, filter_status is named when the sort views exist but the status
        // group does not.
        int i = R.id.filter_group;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.filter_group);
        if (linearLayoutCompat != null) {
            i = R.id.filter_sort;
            FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, R.id.filter_sort);
            if (flowLayout != null) {
                i = R.id.filter_sort_title;
                // filter_sort_title, filter_status_title and search_filter must be present but are
                // not kept, so the binding exposes no reference to them.
                if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_sort_title)) != null) {
                    i = R.id.filter_status;
                    FlowLayout flowLayout2 = (FlowLayout) ViewBindings.findChildViewById(view, R.id.filter_status);
                    if (flowLayout2 != null) {
                        i = R.id.filter_status_title;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_status_title)) != null) {
                            i = R.id.filter_submit;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.filter_submit);
                            if (appCompatTextView != null) {
                                i = R.id.search_filter;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.search_filter)) != null) {
                                    // The root view is cast to FrameLayout only at the end, after
                                    // every lookup has succeeded.
                                    return new FilterBinding((FrameLayout) view, linearLayoutCompat, flowLayout, flowLayout2, appCompatTextView);
                                }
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
