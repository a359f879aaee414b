/*
 * Binds a message-center screen with four entry rows (comment, follow, system, writer) and a head
 * section. bind() checks thirteen ids in order, breaks out of the labeled block at the first
 * missing one and throws a NullPointerException with that resource's name. When all succeed, it
 * keeps the five ConstraintLayout sections and the four unread TextViews. The four icon views are
 * checked but get no field.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

/**
 * Fields are final and set once by the constructor, so one binding always refers to one inflated
 * tree.
 */
public final class MessageCenterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ConstraintLayout clWriter;

  @NonNull
  public final TextView tvCommentUnread;

  @NonNull
  public final TextView tvFollowUnread;

  @NonNull
  public final TextView tvSystemUnread;

  @NonNull
  public final TextView tvWriterUnread;

  /**
   * Stores the references without checking them; bind is what makes sure each one is present.
   */
  public MessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clFollow,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clSystem,
      @NonNull ConstraintLayout clWriter, @NonNull TextView tvCommentUnread,
      @NonNull TextView tvFollowUnread, @NonNull TextView tvSystemUnread,
      @NonNull TextView tvWriterUnread) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clFollow = clFollow;
    this.clHead = clHead;
    this.clSystem = clSystem;
    this.clWriter = clWriter;
    this.tvCommentUnread = tvCommentUnread;
    this.tvFollowUnread = tvFollowUnread;
    this.tvSystemUnread = tvSystemUnread;
    this.tvWriterUnread = tvWriterUnread;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it is the id that returned null.
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_follow;
      ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_system;
      ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.cl_writer;
      ConstraintLayout clWriter = ViewBindings.findChildViewById(rootView, id);
      if (clWriter == null) {
        break missingId;
      }

      // The four icons are required for bind to succeed, yet they are not passed to the
      // constructor, so code that needs them must look them up from the root.
      id = R.id.ic_comment;
      AppCompatImageView icComment = ViewBindings.findChildViewById(rootView, id);
      if (icComment == null) {
        break missingId;
      }

      id = R.id.ic_follow;
      AppCompatImageView icFollow = ViewBindings.findChildViewById(rootView, id);
      if (icFollow == null) {
        break missingId;
      }

      id = R.id.ic_system;
      AppCompatImageView icSystem = ViewBindings.findChildViewById(rootView, id);
      if (icSystem == null) {
        break missingId;
      }

      id = R.id.ic_writer;
      AppCompatImageView icWriter = ViewBindings.findChildViewById(rootView, id);
      if (icWriter == null) {
        break missingId;
      }

      // The unread TextViews are kept in the same order as their sections: comment, follow,
      // system, writer.
      id = R.id.tv_comment_unread;
      TextView tvCommentUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUnread == null) {
        break missingId;
      }

      id = R.id.tv_follow_unread;
      TextView tvFollowUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUnread == null) {
        break missingId;
      }

      id = R.id.tv_system_unread;
      TextView tvSystemUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemUnread == null) {
        break missingId;
      }

      id = R.id.tv_writer_unread;
      TextView tvWriterUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterUnread == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws a ClassCastException here,
      // after all lookups have passed.
      return new MessageCenterBinding((ConstraintLayout) rootView, clComment, clFollow, clHead,
          clSystem, clWriter, tvCommentUnread, tvFollowUnread, tvSystemUnread, tvWriterUnread);
    }
    // Reached only through a break, which comes right after an id was set, so the name passed to
    // the exception is always defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
