/*
 * Binds a user feed screen under a CoordinatorLayout root: a header text, a toolbar, a
 * RecyclerView list wrapped by a ScrollChildSwipeRefreshLayout, and a StatusLayout. bind searches
 * for each child in id order and requires an AppBarLayout topPanel that it does not keep. It
 * either returns the binding with five views plus the root or throws naming the first id missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class UserFeedBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView feedHeaderText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain RecyclerView; a layout that puts any RecyclerView subclass at this id still
   * binds, since the cast accepts it.
   */
  @NonNull
  public final RecyclerView userFeedList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout userFeedRefresh;

  @NonNull
  public final StatusLayout userFeedStatus;

  public UserFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView feedHeaderText, @NonNull Toolbar toolbar,
      @NonNull RecyclerView userFeedList,
      @NonNull ScrollChildSwipeRefreshLayout userFeedRefresh,
      @NonNull StatusLayout userFeedStatus) {
    this.rootView = rootView;
    this.feedHeaderText = feedHeaderText;
    this.toolbar = toolbar;
    this.userFeedList = userFeedList;
    this.userFeedRefresh = userFeedRefresh;
    this.userFeedStatus = userFeedStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedBinding bind(@NonNull View rootView) {
    int id;
    // Every failure leaves this labelled block with id holding the last value assigned, so the
    // order of the assignments decides which resource the message names when several are missing.
    missingId: {
      id = R.id.feed_header_text;
      AppCompatTextView feedHeaderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.feed_header_text);
      if (feedHeaderText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel is found between the toolbar and the list and then dropped; only its presence
      // matters.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.user_feed_list;
      RecyclerView userFeedList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.user_feed_list);
      if (userFeedList == null) {
        break missingId;
      }

      id = R.id.user_feed_refresh;
      ScrollChildSwipeRefreshLayout userFeedRefresh = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView,
          R.id.user_feed_refresh);
      if (userFeedRefresh == null) {
        break missingId;
      }

      id = R.id.user_feed_status;
      StatusLayout userFeedStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.user_feed_status);
      if (userFeedStatus == null) {
        break missingId;
      }

      return new UserFeedBinding((CoordinatorLayout) rootView, feedHeaderText, toolbar, userFeedList,
          userFeedRefresh, userFeedStatus);
    }
    // The message is the fixed prefix with the resource name appended; for example, a layout
    // without user_feed_status yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
