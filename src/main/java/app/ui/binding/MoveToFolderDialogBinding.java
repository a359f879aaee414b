/*
 * Binds a move-to-folder dialog layout rooted in a ConstraintLayout, keeping the add row, the
 * cancel text, the close image and the folder RecyclerView for callers. bind walks seven ids in a
 * fixed order. The diver, first-view and title children must be present, but they are only
 * null-checked and then dropped. The first failed lookup stops the walk and its resource name goes
 * into a NullPointerException. A layout missing several ids therefore reports only the earliest
 * one in this order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class MoveToFolderDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child, separate from rootView, found under the id
   * dialog_move_to_folder_add.
   */
  @NonNull
  public final ConstraintLayout dialogMoveToFolderAdd;

  @NonNull
  public final AppCompatTextView dialogMoveToFolderCancel;

  @NonNull
  public final AppCompatImageView dialogMoveToFolderClose;

  @NonNull
  public final RecyclerView dialogMoveToFolderRv;

  public MoveToFolderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogMoveToFolderAdd,
      @NonNull AppCompatTextView dialogMoveToFolderCancel,
      @NonNull AppCompatImageView dialogMoveToFolderClose,
      @NonNull RecyclerView dialogMoveToFolderRv) {
    this.rootView = rootView;
    this.dialogMoveToFolderAdd = dialogMoveToFolderAdd;
    this.dialogMoveToFolderCancel = dialogMoveToFolderCancel;
    this.dialogMoveToFolderClose = dialogMoveToFolderClose;
    this.dialogMoveToFolderRv = dialogMoveToFolderRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Seven children are required but only four are stored. The first id that ViewBindings.findChildViewById
   * cannot find is named in a NullPointerException.
   */
  @NonNull
  public static MoveToFolderDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // For example, with add, cancel and close present but dialog_move_to_folder_diver absent, id
    // equals R.id.dialog_move_to_folder_diver at the break, and the remaining three ids are never
    // looked up.
    missingId: {
      id = R.id.dialog_move_to_folder_add;
      ConstraintLayout dialogMoveToFolderAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderAdd == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_cancel;
      AppCompatTextView dialogMoveToFolderCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderCancel == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_close;
      AppCompatImageView dialogMoveToFolderClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderClose == null) {
        break missingId;
      }

      // This lookup and the next use plain View, so any view class carrying these ids satisfies
      // them.
      id = R.id.dialog_move_to_folder_diver;
      View dialogMoveToFolderDiver = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderDiver == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_first_view;
      View dialogMoveToFolderFirstView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderFirstView == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_rv;
      RecyclerView dialogMoveToFolderRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderRv == null) {
        break missingId;
      }

      // Checked last, after the RecyclerView, and then dropped; a missing title still fails the
      // whole bind.
      id = R.id.dialog_move_to_folder_title;
      AppCompatTextView dialogMoveToFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the ConstraintLayout cast of the
      // root happens here, last.
      return new MoveToFolderDialogBinding((ConstraintLayout) rootView, dialogMoveToFolderAdd,
          dialogMoveToFolderCancel, dialogMoveToFolderClose, dialogMoveToFolderRv);
    }
    // The id left by the break becomes the resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
