/*
 * Binds a feed-detail layout to typed references for its list, refresh container, status layout,
 * reply submit text and toolbar. bind looks up six children in order inside a labeled block and
 * breaks out on the first null. A single shared error path then turns the last attempted ID into a
 * resource name and throws. On success it wraps the CoordinatorLayout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;

public final class FeedDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView feedDetailList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout feedDetailRefresh;

  @NonNull
  public final StatusLayout feedDetailStatus;

  @NonNull
  public final AppCompatTextView feedReplySubmit;

  @NonNull
  public final Toolbar toolbar;

  public FeedDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView feedDetailList,
      @NonNull ScrollChildSwipeRefreshLayout feedDetailRefresh,
      @NonNull StatusLayout feedDetailStatus, @NonNull AppCompatTextView feedReplySubmit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.feedDetailList = feedDetailList;
    this.feedDetailRefresh = feedDetailRefresh;
    this.feedDetailStatus = feedDetailStatus;
    this.feedReplySubmit = feedReplySubmit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailBinding bind(@NonNull View rootView) {
    // id is declared without a value and set before every lookup, so whenever the block is left
    // early it names the view that came back null.
    int id;
    // The labeled block replaces nested ifs. break missingId jumps straight to the throw below,
    // while a full pass returns from inside the block and never reaches it.
    missingId: {
      id = R.id.feed_detail_list;
      RecyclerView feedDetailList = ViewBindings.findChildViewById(rootView, id);
      if (feedDetailList == null) {
        break missingId;
      }

      id = R.id.feed_detail_refresh;
      ScrollChildSwipeRefreshLayout feedDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (feedDetailRefresh == null) {
        break missingId;
      }

      id = R.id.feed_detail_status;
      StatusLayout feedDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (feedDetailStatus == null) {
        break missingId;
      }

      id = R.id.feed_reply_submit;
      AppCompatTextView feedReplySubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedReplySubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel must exist for bind to succeed, but it is not kept in the binding.
      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the inflated root is not a
      // CoordinatorLayout.
      return new FeedDetailBinding((CoordinatorLayout) rootView, feedDetailList, feedDetailRefresh,
          feedDetailStatus, feedReplySubmit, toolbar);
    }
    // getResourceName yields the package:type/entry name of the failing ID, for example the name
    // for feed_detail_status if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
