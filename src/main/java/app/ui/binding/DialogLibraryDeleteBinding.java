/*
 * Binds a confirmation dialog layout with cancel and delete buttons, a check box and the group
 * that wraps it. bind looks up five ids beneath the given root in this order: cancel, check box,
 * check box group, delete, delete hint. It leaves the labeled block at the first null result and
 * raises a NullPointerException whose message carries that view's resource name. The hint text
 * must be present but is not stored, so an instance exposes four children and the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.idealfic.app.R;

public final class DialogLibraryDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogLibraryCancel;

  @NonNull
  public final AppCompatCheckBox dialogLibraryCheckBox;

  @NonNull
  public final LinearLayoutCompat dialogLibraryCheckBoxGroup;

  @NonNull
  public final MaterialButton dialogLibraryDelete;

  /**
   * Both buttons are MaterialButton, so the first button argument must be the cancel button and
   * the last the delete button. bind keeps this order, and swapping the arguments would still
   * compile.
   */
  public DialogLibraryDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogLibraryCancel,
      @NonNull AppCompatCheckBox dialogLibraryCheckBox,
      @NonNull LinearLayoutCompat dialogLibraryCheckBoxGroup,
      @NonNull MaterialButton dialogLibraryDelete) {
    this.rootView = rootView;
    this.dialogLibraryCancel = dialogLibraryCancel;
    this.dialogLibraryCheckBox = dialogLibraryCheckBox;
    this.dialogLibraryCheckBoxGroup = dialogLibraryCheckBoxGroup;
    this.dialogLibraryDelete = dialogLibraryDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLibraryDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_library_cancel;
      MaterialButton dialogLibraryCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryCancel == null) {
        break missingId;
      }

      id = R.id.dialog_library_check_box;
      AppCompatCheckBox dialogLibraryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_library_check_box_group;
      LinearLayoutCompat dialogLibraryCheckBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryCheckBoxGroup == null) {
        break missingId;
      }

      id = R.id.dialog_library_delete;
      MaterialButton dialogLibraryDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryDelete == null) {
        break missingId;
      }

      // Presence check only: a layout without this hint text cannot be bound, even though the hint
      // is discarded once found.
      id = R.id.dialog_library_delete_hint;
      TextView dialogLibraryDeleteHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryDeleteHint == null) {
        break missingId;
      }

      return new DialogLibraryDeleteBinding((ConstraintLayout) rootView, dialogLibraryCancel,
          dialogLibraryCheckBox, dialogLibraryCheckBoxGroup, dialogLibraryDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
