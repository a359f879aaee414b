/*
 * Binds a layout whose root is a LinearLayoutCompat and keeps six children: a filter group, a
 * filter line, a filter text, a nested filter container, a result RecyclerView and a StatusLayout.
 * bind checks each id under the root in turn and returns the binding only after all six are found.
 * The first missing one is named in a NullPointerException. Unlike the other lookups here,
 * filterLine is kept as a plain View, so a view of any class with that id passes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat filterGroup;

  @NonNull
  public final View filterLine;

  @NonNull
  public final AppCompatTextView searchFilter;

  @NonNull
  public final LinearLayoutCompat searchFilterView;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final StatusLayout searchResultStatus;

  public SearchFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat filterGroup, @NonNull View filterLine,
      @NonNull AppCompatTextView searchFilter, @NonNull LinearLayoutCompat searchFilterView,
      @NonNull RecyclerView searchResultList, @NonNull StatusLayout searchResultStatus) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.filterLine = filterLine;
    this.searchFilter = searchFilter;
    this.searchFilterView = searchFilterView;
    this.searchResultList = searchResultList;
    this.searchResultStatus = searchResultStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_group;
      LinearLayoutCompat filterGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_line;
      // No cast here: whatever view type carries filter_line is accepted, and only its absence
      // fails the bind.
      View filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }

      id = R.id.search_filter;
      AppCompatTextView searchFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_filter_view;
      // searchFilterView and filterGroup share the LinearLayoutCompat type with the root. Only the
      // constructor's parameter order keeps them apart, so their arguments must not be swapped.
      LinearLayoutCompat searchFilterView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterView == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.search_result_status;
      StatusLayout searchResultStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchResultStatus == null) {
        break missingId;
      }

      // The root cast needs a LinearLayoutCompat, and any other root class throws
      // ClassCastException.
      return new SearchFilterBinding((LinearLayoutCompat) rootView, filterGroup, filterLine,
          searchFilter, searchFilterView, searchResultList, searchResultStatus);
    }
    // For example, if search_result_list is absent, the break leaves id at R.id.search_result_list
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
