/*
 * Holds typed references to the views of a gift list screen whose root is a CoordinatorLayout: a
 * swipe refresh layout, a list, a status layout, a success frame and image, a send button and a
 * toolbar. bind checks eight ids in a fixed order and stops at the first one with no matching
 * child. It then throws, naming that id. When all are found it casts the root and passes seven of
 * the views to the constructor. getRoot returns that same root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

/**
 * All fields are final and set only by the constructor, so a holder always reflects the views
 * found during its own bind call.
 */
public final class GiftListBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout giftListRefresh;

  @NonNull
  public final RecyclerView giftListRv;

  @NonNull
  public final StatusLayout giftListState;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  @NonNull
  public final AppCompatTextView sendGift;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the seven kept views in the same order as the fields; the app bar that bind also checks
   * is not a parameter.
   */
  public GiftListBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout giftListRefresh, @NonNull RecyclerView giftListRv,
      @NonNull StatusLayout giftListState, @NonNull FrameLayout giftSuccessFrame,
      @NonNull AppCompatImageView giftSuccessImage, @NonNull AppCompatTextView sendGift,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.giftListRefresh = giftListRefresh;
    this.giftListRv = giftListRv;
    this.giftListState = giftListState;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.sendGift = sendGift;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListBinding2 bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block and lands on the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.gift_list_refresh;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // ScrollChildSwipeRefreshLayout, which is a different failure from the missing-view
      // exception.
      ScrollChildSwipeRefreshLayout giftListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftListRefresh == null) {
        break missingId;
      }

      id = R.id.gift_list_rv;
      RecyclerView giftListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (giftListRv == null) {
        break missingId;
      }

      id = R.id.gift_list_state;
      StatusLayout giftListState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftListState == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout giftSuccessFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessFrame == null) {
        break missingId;
      }

      id = R.id.gift_success_image;
      AppCompatImageView giftSuccessImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessImage == null) {
        break missingId;
      }

      id = R.id.send_gift;
      AppCompatTextView sendGift = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The AppBarLayout under topPanel must exist for bind to succeed, yet it is neither passed
      // to the constructor nor stored. A layout lacking it therefore fails here, even though no
      // field depends on it.
      id = R.id.topPanel;
      AppBarLayout giftListAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftListAppBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a root that is not a
      // CoordinatorLayout.
      return new GiftListBinding2((CoordinatorLayout) rootView, giftListRefresh, giftListRv,
          giftListState, giftSuccessFrame, giftSuccessImage, sendGift, toolbar);
    }
    // getResourceName converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
