/*
 * Binds a ranking screen built on a CoordinatorLayout. It holds an Epoxy list with a swipe refresh
 * layout and a status layout, a separate RecyclerView of tabs with a second status layout, a
 * toolbar and an app bar. bind checks eight ids under the given root in a fixed order and stops at
 * the first null lookup. It reports that id's resource name in a NullPointerException. The top
 * line view must be present but is not stored, so seven children plus the root reach the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class RankingFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rankingFragmentList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout rankingFragmentRefresh;

  @NonNull
  public final StatusLayout rankingFragmentState;

  @NonNull
  public final RecyclerView rankingTabList;

  @NonNull
  public final StatusLayout rankingTabState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout topPanel;

  /**
   * The two StatusLayout parameters share a type. The first belongs to the ranking list and the
   * second to the tab list, matching the order in which bind passes them.
   */
  public RankingFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView rankingFragmentList,
      @NonNull ScrollChildSwipeRefreshLayout rankingFragmentRefresh,
      @NonNull StatusLayout rankingFragmentState, @NonNull RecyclerView rankingTabList,
      @NonNull StatusLayout rankingTabState, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout topPanel) {
    this.rootView = rootView;
    this.rankingFragmentList = rankingFragmentList;
    this.rankingFragmentRefresh = rankingFragmentRefresh;
    this.rankingFragmentState = rankingFragmentState;
    this.rankingTabList = rankingTabList;
    this.rankingTabState = rankingTabState;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ranking_fragment_list;
      // Lookups run in this order, so with several views missing, the error names the earliest of
      // them.
      EpoxyRecyclerView rankingFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (rankingFragmentList == null) {
        break missingId;
      }

      id = R.id.ranking_fragment_refresh;
      ScrollChildSwipeRefreshLayout rankingFragmentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rankingFragmentRefresh == null) {
        break missingId;
      }

      id = R.id.ranking_fragment_state;
      StatusLayout rankingFragmentState = ViewBindings.findChildViewById(rootView, id);
      if (rankingFragmentState == null) {
        break missingId;
      }

      id = R.id.ranking_tab_list;
      RecyclerView rankingTabList = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabList == null) {
        break missingId;
      }

      id = R.id.ranking_tab_state;
      StatusLayout rankingTabState = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabState == null) {
        break missingId;
      }

      id = R.id.ranking_top_line;
      // Looked up as a plain View, so a view of any type with this id satisfies the check. The
      // found view is then not used further.
      View rankingTopLine = ViewBindings.findChildViewById(rootView, id);
      if (rankingTopLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CoordinatorLayout fails with a
      // ClassCastException only after all eight children are found.
      return new RankingFragmentBinding((CoordinatorLayout) rootView, rankingFragmentList,
          rankingFragmentRefresh, rankingFragmentState, rankingTabList, rankingTabState, toolbar,
          topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
