/*
 * Wraps the views of a comment list screen rooted at a CoordinatorLayout: an app bar with a
 * collapsing toolbar and book info (cover, title, score), a sort control with text and icon, a
 * swipe-refresh list with a status layout, a comment count and an add-comment area. bind resolves
 * every child by id under the given root in one fixed order. It throws a NullPointerException
 * naming the first id that resolves to null, and otherwise builds the binding through the
 * constructor. The instance only holds these references; getRoot returns the coordinator root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class BookCommentListBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the passed root to that class once every child
   * has been found.
   */
  public final CoordinatorLayout rootView;

  public final ConstraintLayout addComment;

  public final ShapeableImageView bookImage;

  public final TextView bookTitle;

  public final ConstraintLayout clBookInfo;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final ScrollChildSwipeRefreshLayout commentListRefresh;

  public final RecyclerView commentListRv;

  public final StatusLayout commentListState;

  public final AppCompatTextView commentsSize;

  public final TextView rightSelect;

  public final ImageView rightSelectIc;

  public final TextView score;

  public final LinearLayout sortRightLl;

  public final Toolbar toolbar;

  public final AppBarLayout topPanel;

  public final TextView tvScore;

  /**
   * Stores the seventeen references as given, with no checks; bind is the path that guarantees
   * none of them is null.
   */
  public BookCommentListBinding(CoordinatorLayout rootView,
      ConstraintLayout addComment, ShapeableImageView bookImage,
      TextView bookTitle, ConstraintLayout clBookInfo,
      CollapsingToolbarLayout collapsingToolbarLayout,
      ScrollChildSwipeRefreshLayout commentListRefresh,
      RecyclerView commentListRv, StatusLayout commentListState,
      AppCompatTextView commentsSize, TextView rightSelect,
      ImageView rightSelectIc, TextView score,
      LinearLayout sortRightLl, Toolbar toolbar, AppBarLayout topPanel,
      TextView tvScore) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.clBookInfo = clBookInfo;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentListRefresh = commentListRefresh;
    this.commentListRv = commentListRv;
    this.commentListState = commentListState;
    this.commentsSize = commentsSize;
    this.rightSelect = rightSelect;
    this.rightSelectIc = rightSelectIc;
    this.score = score;
    this.sortRightLl = sortRightLl;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
    this.tvScore = tvScore;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id, searches beneath the root with ViewBindings.findChildViewById, and
   * leaves the labeled block on null. Example: with a layout lacking sort_right_ll, the first
   * thirteen lookups (add_comment through score) succeed. id holds R.id.sort_right_ll at the
   * break, and the message names that entry; toolbar, topPanel and tv_score are never searched.
   */
  public static BookCommentListBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_comment;
      ConstraintLayout addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.book_image;
      ShapeableImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.cl_book_info;
      ConstraintLayout clBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBookInfo == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.comment_list_refresh;
      ScrollChildSwipeRefreshLayout commentListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (commentListRefresh == null) {
        break missingId;
      }

      id = R.id.comment_list_rv;
      RecyclerView commentListRv = ViewBindings.findChildViewById(rootView, id);
      if (commentListRv == null) {
        break missingId;
      }

      id = R.id.comment_list_state;
      StatusLayout commentListState = ViewBindings.findChildViewById(rootView, id);
      if (commentListState == null) {
        break missingId;
      }

      id = R.id.comments_size;
      AppCompatTextView commentsSize = ViewBindings.findChildViewById(rootView, id);
      if (commentsSize == null) {
        break missingId;
      }

      // The hint view must be present for bind to succeed, yet no field or constructor argument
      // carries it onward.
      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.right_select;
      TextView rightSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightSelect == null) {
        break missingId;
      }

      id = R.id.right_select_ic;
      ImageView rightSelectIc = ViewBindings.findChildViewById(rootView, id);
      if (rightSelectIc == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sort_right_ll;
      LinearLayout sortRightLl = ViewBindings.findChildViewById(rootView, id);
      if (sortRightLl == null) {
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

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast then throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new BookCommentListBinding((CoordinatorLayout) rootView, addComment, bookImage,
          bookTitle, clBookInfo, collapsingToolbarLayout, commentListRefresh, commentListRv,
          commentListState, commentsSize, rightSelect, rightSelectIc, score, sortRightLl, toolbar,
          topPanel, tvScore);
    }
    // Reached only through a break, so id holds the failing lookup's id; getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
