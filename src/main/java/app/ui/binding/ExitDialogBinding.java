/*
 * Inflates or binds the exit-confirmation dialog layout and exposes its cancel and confirm
 * buttons. inflate builds the view tree from dialog_exit, optionally adds it to a parent, then
 * passes it to bind. bind requires four child views by id and throws naming the first one absent.
 * The display text and hint group must exist but are not exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton okButton;

  public ExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach set to false still lets parent supply layout parameters for the root.
   * When attachToParent is true, parent must be non-null, since addView is called on it. The root
   * is added before bind runs, so a missing child view throws after the root is already attached
   * to parent.
   */
  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exit_cancel;
      MaterialButton exitCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.exit_display;
      TextView exitDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitDisplay == null) {
        break missingId;
      }

      id = R.id.exit_hint_group;
      LinearLayoutCompat exitHintGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (exitHintGroup == null) {
        break missingId;
      }

      id = R.id.exit_ok;
      MaterialButton exitOk = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (exitOk == null) {
        break missingId;
      }

      return new ExitDialogBinding((ConstraintLayout) rootView, exitCancel, exitOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
