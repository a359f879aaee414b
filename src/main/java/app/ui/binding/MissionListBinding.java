/*
 * Binds a layout rooted at a CoordinatorLayout to an EpoxyRecyclerView, a SwipeRefreshLayout, a
 * StatusLayout and a Toolbar. bind checks five ids under the root, including an AppBarLayout with
 * id topPanel, and builds the binding from the four kept views only when all five are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class MissionListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView missionList;

  @NonNull
  public final SwipeRefreshLayout missionRefresh;

  @NonNull
  public final StatusLayout missionStatus;

  @NonNull
  public final Toolbar toolbar;

  public MissionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView missionList, @NonNull SwipeRefreshLayout missionRefresh,
      @NonNull StatusLayout missionStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.missionList = missionList;
    this.missionRefresh = missionRefresh;
    this.missionStatus = missionStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order list, refresh, status, toolbar, topPanel, and the first one that
      // comes back null decides which id the error reports.
      id = R.id.mission_list;
      EpoxyRecyclerView missionList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.mission_refresh;
      SwipeRefreshLayout missionRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (missionRefresh == null) {
        break missingId;
      }

      id = R.id.mission_status;
      StatusLayout missionStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (missionStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel must exist under the root. Without it, bind throws even if all the mission views
      // are present.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws after every child check
      // has passed.
      return new MissionListBinding((CoordinatorLayout) rootView, missionList, missionRefresh,
          missionStatus, toolbar);
    }
    // For example, with list and refresh found but mission_status absent, id is
    // R.id.mission_status here and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
