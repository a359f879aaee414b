/*
 * Binds a layout rooted at a CoordinatorLayout to an EpoxyRecyclerView, a SwipeRefreshLayout, a
 * StatusLayout and a Toolbar. bind finds five ids under the root: the four kept views plus an
 * AppBarLayout with id topPanel. It constructs the binding only after all five are present, and
 * otherwise puts the id of the first absent view into a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class HomeMoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView homeMoreList;

  @NonNull
  public final SwipeRefreshLayout homeMoreRefresh;

  @NonNull
  public final StatusLayout homeMoreState;

  @NonNull
  public final Toolbar toolbar;

  public HomeMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView homeMoreList, @NonNull SwipeRefreshLayout homeMoreRefresh,
      @NonNull StatusLayout homeMoreState, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.homeMoreList = homeMoreList;
    this.homeMoreRefresh = homeMoreRefresh;
    this.homeMoreState = homeMoreState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.home_more_list;
      // Cast to EpoxyRecyclerView, so a plain RecyclerView under this id makes bind throw
      // ClassCastException instead of reaching the missing-view message.
      EpoxyRecyclerView homeMoreList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeMoreList == null) {
        break missingId;
      }

      id = R.id.home_more_refresh;
      SwipeRefreshLayout homeMoreRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMoreRefresh == null) {
        break missingId;
      }

      id = R.id.home_more_state;
      StatusLayout homeMoreState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMoreState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last check: bind fails if topPanel is absent, even when the four other views exist.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws after every child check
      // has passed.
      return new HomeMoreBinding((CoordinatorLayout) rootView, homeMoreList, homeMoreRefresh,
          homeMoreState, toolbar);
    }
    // For example, if only home_more_list is found, id equals R.id.home_more_refresh here and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
