/*
 * Wraps an already inflated layout and gives typed fields for its follow group, that group's icon
 * and text, and two book status texts, so callers avoid repeated id lookups. The static bind
 * method looks up each child by id under the given root in a fixed order and hands the found views
 * to the constructor. If any lookup returns null, control leaves the labeled block early. The id
 * still held in the local variable then names the missing view in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

public final class AuthorFollowBookStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final TextView bookStatusDesc;

  @NonNull
  public final LinearLayoutCompat follow;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final TextView followText;

  /**
   * Parameters arrive in lookup order, with the follow group first and the status texts last,
   * which differs from the field order. bind relies on this positional order, so swapping two of
   * the same-typed TextView arguments would compile but mix up the fields.
   */
  public AuthorFollowBookStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat follow, @NonNull AppCompatImageView followIcon,
      @NonNull TextView followText, @NonNull TextView bookStatus,
      @NonNull TextView bookStatusDesc) {
    this.rootView = rootView;
    this.bookStatus = bookStatus;
    this.bookStatusDesc = bookStatusDesc;
    this.follow = follow;
    this.followIcon = followIcon;
    this.followText = followText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorFollowBookStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found, which the error message then reports.
    int id;
    missingId: {
      id = R.id.author_follow;
      LinearLayoutCompat authorFollow = ViewBindings.findChildViewById(rootView, id);
      if (authorFollow == null) {
        break missingId;
      }

      id = R.id.author_follow_iv;
      AppCompatImageView authorFollowIv = ViewBindings.findChildViewById(rootView, id);
      if (authorFollowIv == null) {
        break missingId;
      }

      id = R.id.author_follow_tv;
      TextView authorFollowTv = ViewBindings.findChildViewById(rootView, id);
      if (authorFollowTv == null) {
        break missingId;
      }

      id = R.id.book_status;
      TextView bookStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.book_status_desc;
      TextView bookStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookStatusDesc == null) {
        break missingId;
      }

      return new AuthorFollowBookStatusBinding((ConstraintLayout) rootView, authorFollow,
          authorFollowIv, authorFollowTv, bookStatus, bookStatusDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
