/*
 * Binds a layout whose root is a CardView and holds a cancel TextView, a check TextView, a cover
 * AppCompatImageView, and description and title TextViews. bind looks up the five ids in order and
 * returns the binding only once all are found. Otherwise it throws a NullPointerException naming
 * the first missing id. getRoot then returns the CardView that was given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class UserActionDialogBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView dialogActionCancel;

  @NonNull
  public final TextView dialogActionCheck;

  @NonNull
  public final AppCompatImageView userActionCover;

  @NonNull
  public final TextView userActionDesc;

  @NonNull
  public final TextView userActionTitle;

  public UserActionDialogBinding2(@NonNull CardView rootView,
      @NonNull TextView dialogActionCancel, @NonNull TextView dialogActionCheck,
      @NonNull AppCompatImageView userActionCover, @NonNull TextView userActionDesc,
      @NonNull TextView userActionTitle) {
    this.rootView = rootView;
    this.dialogActionCancel = dialogActionCancel;
    this.dialogActionCheck = dialogActionCheck;
    this.userActionCover = userActionCover;
    this.userActionDesc = userActionDesc;
    this.userActionTitle = userActionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActionDialogBinding2 bind(@NonNull View rootView) {
    // Tracks the id being tried so that the throw below can name it after a break.
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView dialogActionCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogActionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView dialogActionCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogActionCheck == null) {
        break missingId;
      }

      id = R.id.user_action_cover;
      // The cover is cast to AppCompatImageView, so a view of another class with this id throws
      // ClassCastException.
      AppCompatImageView userActionCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userActionCover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView userActionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userActionDesc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userActionTitle == null) {
        break missingId;
      }

      // Four of the five children are TextViews, so their argument positions must match the
      // parameter names. The root cast demands a CardView.
      return new UserActionDialogBinding2((CardView) rootView, dialogActionCancel,
          dialogActionCheck, userActionCover, userActionDesc, userActionTitle);
    }
    // For example, if only the two action texts exist, id is R.id.user_action_cover here and that
    // resource is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
