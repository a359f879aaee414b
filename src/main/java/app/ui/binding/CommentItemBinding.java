/*
 * Binds the views of one comment row rooted at a LinearLayout: an avatar, an author image, the
 * name and time, foldable content with an arrow, a like count, a top tag, a more button, and a
 * nested reply block with its own user name, author image, content and time. bind runs nineteen
 * lookups by id under the root and throws a NullPointerException naming the first id that is
 * missing. Fourteen of the found views become fields, and five others are only checked for
 * presence. getRoot returns the row root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.framework.common.ui.bookdetail.FolderTextView;

import com.idealfic.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that class after all lookups
   * succeed.
   */
  public final LinearLayout rootView;

  public final ImageView bookDetailDescArrow;

  public final AppCompatImageView commentItemAuthor;

  public final CircleImageView commentItemAvatar;

  /**
   * Declared as the app's FolderTextView, so the view under comment_item_content must be that
   * class for bind to assign it.
   */
  public final FolderTextView commentItemContent;

  public final AppCompatTextView commentItemLikeNum;

  public final TextView commentItemName;

  public final RelativeLayout commentItemReplay;

  public final AppCompatImageView commentItemReplayAuthorIv;

  public final TextView commentItemReplayContent;

  public final TextView commentItemReplayTime;

  public final TextView commentItemReplayUserName;

  public final TextView commentItemTime;

  public final AppCompatImageView commentItemTopTag;

  public final AppCompatImageButton commentMore;

  /**
   * Stores the fifteen references as given with no null checks; bind is what guarantees each one
   * was found.
   */
  public CommentItemBinding(LinearLayout rootView,
      ImageView bookDetailDescArrow, AppCompatImageView commentItemAuthor,
      CircleImageView commentItemAvatar, FolderTextView commentItemContent,
      AppCompatTextView commentItemLikeNum, TextView commentItemName,
      RelativeLayout commentItemReplay,
      AppCompatImageView commentItemReplayAuthorIv,
      TextView commentItemReplayContent, TextView commentItemReplayTime,
      TextView commentItemReplayUserName, TextView commentItemTime,
      AppCompatImageView commentItemTopTag, AppCompatImageButton commentMore) {
    this.rootView = rootView;
    this.bookDetailDescArrow = bookDetailDescArrow;
    this.commentItemAuthor = commentItemAuthor;
    this.commentItemAvatar = commentItemAvatar;
    this.commentItemContent = commentItemContent;
    this.commentItemLikeNum = commentItemLikeNum;
    this.commentItemName = commentItemName;
    this.commentItemReplay = commentItemReplay;
    this.commentItemReplayAuthorIv = commentItemReplayAuthorIv;
    this.commentItemReplayContent = commentItemReplayContent;
    this.commentItemReplayTime = commentItemReplayTime;
    this.commentItemReplayUserName = commentItemReplayUserName;
    this.commentItemTime = commentItemTime;
    this.commentItemTopTag = commentItemTopTag;
    this.commentMore = commentMore;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each assignment casts the found view to the declared type, so a view of another class under
   * the right id throws ClassCastException instead of the missing-view error. Example: if
   * comment_item_replay is absent, ten lookups succeed and the eleventh breaks with id set to
   * R.id.comment_item_replay. The eight lookups after it never run.
   */
  public static CommentItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.book_detail_desc_arrow;
      ImageView bookDetailDescArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDescArrow == null) {
        break missingId;
      }

      // Presence check only: the layout must contain this view, but the binding keeps no field for
      // it. The avatar frame, avatar level, comment_item_comment and user_level_iv lookups below
      // work the same way.
      id = R.id.cl_comment_content;
      ConstraintLayout clCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (clCommentContent == null) {
        break missingId;
      }

      id = R.id.comment_item_author;
      AppCompatImageView commentItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentItemAuthor == null) {
        break missingId;
      }

      id = R.id.comment_item_avatar;
      CircleImageView commentItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentItemAvatar == null) {
        break missingId;
      }

      id = R.id.comment_item_avatar_fl;
      FrameLayout commentItemAvatarFl = ViewBindings.findChildViewById(rootView, id);
      if (commentItemAvatarFl == null) {
        break missingId;
      }

      id = R.id.comment_item_avatar_level;
      AppCompatImageView commentItemAvatarLevel = ViewBindings.findChildViewById(rootView, id);
      if (commentItemAvatarLevel == null) {
        break missingId;
      }

      id = R.id.comment_item_comment;
      ConstraintLayout commentItemComment = ViewBindings.findChildViewById(rootView, id);
      if (commentItemComment == null) {
        break missingId;
      }

      id = R.id.comment_item_content;
      FolderTextView commentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.id.comment_item_like_num;
      AppCompatTextView commentItemLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (commentItemLikeNum == null) {
        break missingId;
      }

      id = R.id.comment_item_name;
      TextView commentItemName = ViewBindings.findChildViewById(rootView, id);
      if (commentItemName == null) {
        break missingId;
      }

      id = R.id.comment_item_replay;
      RelativeLayout commentItemReplay = ViewBindings.findChildViewById(rootView, id);
      if (commentItemReplay == null) {
        break missingId;
      }

      id = R.id.comment_item_replay_author_iv;
      AppCompatImageView commentItemReplayAuthorIv = ViewBindings.findChildViewById(rootView, id);
      if (commentItemReplayAuthorIv == null) {
        break missingId;
      }

      id = R.id.comment_item_replay_content;
      TextView commentItemReplayContent = ViewBindings.findChildViewById(rootView, id);
      if (commentItemReplayContent == null) {
        break missingId;
      }

      id = R.id.comment_item_replay_time;
      TextView commentItemReplayTime = ViewBindings.findChildViewById(rootView, id);
      if (commentItemReplayTime == null) {
        break missingId;
      }

      id = R.id.comment_item_replay_user_name;
      TextView commentItemReplayUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentItemReplayUserName == null) {
        break missingId;
      }

      id = R.id.comment_item_time;
      TextView commentItemTime = ViewBindings.findChildViewById(rootView, id);
      if (commentItemTime == null) {
        break missingId;
      }

      id = R.id.comment_item_top_tag;
      AppCompatImageView commentItemTopTag = ViewBindings.findChildViewById(rootView, id);
      if (commentItemTopTag == null) {
        break missingId;
      }

      id = R.id.comment_more;
      AppCompatImageButton commentMore = ViewBindings.findChildViewById(rootView, id);
      if (commentMore == null) {
        break missingId;
      }

      // Final lookup; its absence still fails the whole bind, even though no field carries this
      // view.
      id = R.id.user_level_iv;
      AppCompatImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the root is of another type.
      return new CommentItemBinding((LinearLayout) rootView, bookDetailDescArrow, commentItemAuthor,
          commentItemAvatar, commentItemContent, commentItemLikeNum, commentItemName,
          commentItemReplay, commentItemReplayAuthorIv, commentItemReplayContent,
          commentItemReplayTime, commentItemReplayUserName, commentItemTime, commentItemTopTag,
          commentMore);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
