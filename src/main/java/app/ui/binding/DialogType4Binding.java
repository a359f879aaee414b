/*
 * Binds a dialog layout whose root is a ConstraintLayout holding a cancel text, a RecyclerView
 * list and a title. bind checks five ids in order and keeps three of them. The first missing id
 * aborts with a NullPointerException carrying its resource name. On success the root is cast and
 * all views are fixed in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogType4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cancel, list and title are filled from dialog_action_cancel, dialog_type4_list and
   * user_action_title. The field names do not match the ids, so look up the id here before
   * changing the layout.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public DialogType4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogType4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView dialogActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionCancel == null) {
        break missingId;
      }

      // dialog_hint_time_group and, next, dialog_type4_img are required to exist but are not kept
      // in fields.
      id = R.id.dialog_hint_time_group;
      ConstraintLayout dialogHintTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogHintTimeGroup == null) {
        break missingId;
      }

      id = R.id.dialog_type4_img;
      AppCompatImageView dialogType4Img = ViewBindings.findChildViewById(rootView, id);
      if (dialogType4Img == null) {
        break missingId;
      }

      id = R.id.dialog_type4_list;
      RecyclerView dialogType4List = ViewBindings.findChildViewById(rootView, id);
      if (dialogType4List == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (userActionTitle == null) {
        break missingId;
      }

      // Argument order is cancel, list, title, matching the constructor. The cast throws
      // ClassCastException for any root that is not a ConstraintLayout.
      return new DialogType4Binding((ConstraintLayout) rootView, dialogActionCancel,
          dialogType4List, userActionTitle);
    }
    // Only reached through a break. Whichever of the five ids failed first becomes the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
