/*
 * Binds the views of a delete-confirmation dialog rooted at a ConstraintLayout: cancel and delete
 * buttons, a check box with its group, and a hint text. bind looks up five ids in a fixed order
 * and stores every one of them. It throws a NullPointerException naming the first id absent from
 * the layout, so callers can wire listeners on any field without null checks.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.idealfic.app.R;

public final class LibraryDeleteDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayoutCompat checkBoxGroup;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView deleteHint;

  public LibraryDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull AppCompatCheckBox checkBox,
      @NonNull LinearLayoutCompat checkBoxGroup, @NonNull MaterialButton deleteButton,
      @NonNull TextView deleteHint) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.checkBoxGroup = checkBoxGroup;
    this.deleteButton = deleteButton;
    this.deleteHint = deleteHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryDeleteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_library_cancel;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_library_check_box;
      // The check box and its group are looked up by separate ids; finding the group does not
      // stand in for finding the box, and either one missing stops the bind.
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dialog_library_check_box_group;
      LinearLayoutCompat checkBoxGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.dialog_library_delete;
      MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dialog_library_delete_hint;
      TextView deleteHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteHint == null) {
        break missingId;
      }

      // Every view passed here came through a null check above, which matches the @NonNull
      // annotations on the constructor's parameters.
      return new LibraryDeleteDialogBinding((ConstraintLayout) rootView, cancelButton, checkBox,
          checkBoxGroup, deleteButton, deleteHint);
    }
    // Only the last id assigned before the break is reported; for example, a layout missing both
    // the delete button and the hint reports dialog_library_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
