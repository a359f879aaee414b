/*
 * Holds typed references to the home page views under a ConstraintLayout root: an Epoxy list, a
 * swipe refresh layout, a rewards frame with its close image, and a status layout. bind looks up
 * these five ids in order and throws at the first missing one, naming it. When all five are
 * present it casts the root and builds the holder. getRoot returns that root so the caller can
 * attach it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.idealfic.app.R;

/**
 * Every field is final and non-null by contract; the class keeps no other state.
 */
public final class HomePageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView homePageList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout homePageRefresh;

  @NonNull
  public final FrameLayout homePageRewards;

  @NonNull
  public final ImageView homePageRewardsClose;

  @NonNull
  public final StatusLayout homePageState;

  public HomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView homePageList,
      @NonNull ScrollChildSwipeRefreshLayout homePageRefresh,
      @NonNull FrameLayout homePageRewards, @NonNull ImageView homePageRewardsClose,
      @NonNull StatusLayout homePageState) {
    this.rootView = rootView;
    this.homePageList = homePageList;
    this.homePageRefresh = homePageRefresh;
    this.homePageRewards = homePageRewards;
    this.homePageRewardsClose = homePageRewardsClose;
    this.homePageState = homePageState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    // On a break out of this block, id holds the lookup that failed; on success the method returns
    // from inside the block and never reaches the throw.
    missingId: {
      id = R.id.home_page_list;
      // The cast throws ClassCastException if the view with this id is not an EpoxyRecyclerView.
      EpoxyRecyclerView homePageList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homePageList == null) {
        break missingId;
      }

      id = R.id.home_page_refresh;
      ScrollChildSwipeRefreshLayout homePageRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePageRefresh == null) {
        break missingId;
      }

      id = R.id.home_page_rewards;
      FrameLayout homePageRewards = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePageRewards == null) {
        break missingId;
      }

      id = R.id.home_page_rewards_close;
      ImageView homePageRewardsClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homePageRewardsClose == null) {
        break missingId;
      }

      id = R.id.home_page_state;
      StatusLayout homePageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePageState == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new HomePageBinding((ConstraintLayout) rootView, homePageList, homePageRefresh,
          homePageRewards, homePageRewardsClose, homePageState);
    }
    // The resource name rather than the raw number is put in the message, so the missing view can
    // be identified directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
