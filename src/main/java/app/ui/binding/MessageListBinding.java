/*
 * Binds the message list screen under a CoordinatorLayout root: an included header, an Epoxy list
 * inside a swipe refresh layout, two StatusLayout views for list and page state, and a toolbar.
 * bind resolves the header first and hands its root to MessageCenterBinding.bind. It then checks
 * the remaining children in order, so the first absent id is the one reported. topPanel must be
 * present but is not kept.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class MessageListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Nested binding for the included header layout, built from the view found under
   * R.id.header_root.
   */
  @NonNull
  public final MessageCenterBinding header;

  @NonNull
  public final EpoxyRecyclerView messageList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout messageListRefresh;

  @NonNull
  public final StatusLayout messageListState;

  @NonNull
  public final StatusLayout messagePageState;

  @NonNull
  public final Toolbar toolbar;

  public MessageListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MessageCenterBinding header, @NonNull EpoxyRecyclerView messageList,
      @NonNull ScrollChildSwipeRefreshLayout messageListRefresh,
      @NonNull StatusLayout messageListState, @NonNull StatusLayout messagePageState,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.messageList = messageList;
    this.messageListRefresh = messageListRefresh;
    this.messageListState = messageListState;
    this.messagePageState = messagePageState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_root;
      // Fetched as a plain View with no cast. MessageCenterBinding.bind runs on it before any
      // other child of this screen is looked up, so anything that call throws comes first.
      View header_root = ViewBindings.findChildViewById(rootView, R.id.header_root);
      if (header_root == null) {
        break missingId;
      }
      MessageCenterBinding header = MessageCenterBinding.bind(header_root);

      id = R.id.message_list;
      EpoxyRecyclerView messageList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.message_list);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.message_list_refresh;
      ScrollChildSwipeRefreshLayout messageListRefresh = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView,
          R.id.message_list_refresh);
      if (messageListRefresh == null) {
        break missingId;
      }

      id = R.id.message_list_state;
      StatusLayout messageListState = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.message_list_state);
      if (messageListState == null) {
        break missingId;
      }

      id = R.id.message_page_state;
      StatusLayout messagePageState = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.message_page_state);
      if (messagePageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel is required like the other children, yet it is not passed to the constructor, so
      // callers cannot reach it through this binding.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      // The two StatusLayout arguments come from different ids, message_list_state and
      // message_page_state; swapping them would still compile because both share a type.
      return new MessageListBinding((CoordinatorLayout) rootView, header, messageList,
          messageListRefresh, messageListState, messagePageState, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
