/*
 * Binds a tag list screen rooted in a CoordinatorLayout. It holds a filter group, an
 * EpoxyRecyclerView, a search filter text, a StatusLayout, a SwipeRefreshLayout and a Toolbar.
 * bind checks seven ids in order and keeps six; the AppBarLayout under topPanel must be found but
 * is not stored. The first missing id is named in a NullPointerException, and no binding is
 * returned.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class TagListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat filterGroup;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView searchFilter;

  /**
   * A StatusLayout from app.framework.common.widgets; only the reference is held here.
   */
  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout tagListRefresh;

  @NonNull
  public final Toolbar toolbar;

  public TagListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat filterGroup, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull AppCompatTextView searchFilter, @NonNull StatusLayout statusLayout,
      @NonNull SwipeRefreshLayout tagListRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.recyclerView = recyclerView;
    this.searchFilter = searchFilter;
    this.statusLayout = statusLayout;
    this.tagListRefresh = tagListRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first child id, in the order below, for which
   * ViewBindings.findChildViewById returns null. The root is cast to CoordinatorLayout only after every child
   * is found, so a root of another type throws ClassCastException instead.
   */
  @NonNull
  public static TagListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // For example, if the first five ids are present and toolbar is missing, id equals
    // R.id.toolbar when the break runs, and topPanel is never looked up.
    missingId: {
      id = R.id.filter_group;
      LinearLayoutCompat filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The variable's type sets the expected class. A view with this id that is not an
      // EpoxyRecyclerView throws ClassCastException here instead of taking the null path.
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_filter;
      AppCompatTextView searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tag_list_refresh;
      SwipeRefreshLayout tagListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tagListRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last. A layout without topPanel fails bind even though callers get no field for
      // it.
      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; topPanel is not passed on.
      return new TagListBinding((CoordinatorLayout) rootView, filterGroup, recyclerView,
          searchFilter, statusLayout, tagListRefresh, toolbar);
    }
    // The id left by the break becomes the resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
