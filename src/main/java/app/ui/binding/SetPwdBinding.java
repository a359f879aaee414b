/*
 * Binds the set-password layout. bind requires nine children under the root and stores seven of
 * them; the pwd_des and pwd_rules texts are only checked. The root is cast to ConstraintLayout and
 * returned by getRoot. The first absent id ends binding with a NullPointerException that names it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class SetPwdBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, not a button, so the view under btn_complete must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout btnComplete;

  @NonNull
  public final ProgressBar completeLoadingProgress;

  /**
   * An appcompat AppCompatEditText; a plain framework EditText under edit_pwd would fail the cast
   * in bind.
   */
  @NonNull
  public final AppCompatEditText editPwd;

  @NonNull
  public final ConstraintLayout editPwdContainer;

  @NonNull
  public final ImageView pwdSwitch;

  /**
   * Comes from set_pwd_des; pwd_des is a separate id that bind only checks.
   */
  @NonNull
  public final TextView setPwdDes;

  @NonNull
  public final TextView setPwdTitle;

  /**
   * btnComplete and editPwdContainer are both ConstraintLayout, and setPwdDes and setPwdTitle are
   * both TextView, so swapping either pair compiles but fills the wrong fields.
   */
  public SetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnComplete,
      @NonNull ProgressBar completeLoadingProgress, @NonNull AppCompatEditText editPwd,
      @NonNull ConstraintLayout editPwdContainer, @NonNull ImageView pwdSwitch,
      @NonNull TextView setPwdDes, @NonNull TextView setPwdTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.completeLoadingProgress = completeLoadingProgress;
    this.editPwd = editPwd;
    this.editPwdContainer = editPwdContainer;
    this.pwdSwitch = pwdSwitch;
    this.setPwdDes = setPwdDes;
    this.setPwdTitle = setPwdTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPwdBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each required child is looked up by id; the first missing one ends in the exception below.
    missingId: {
      id = R.id.btn_complete;
      ConstraintLayout btnComplete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.complete_loading_progress;
      ProgressBar completeLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (completeLoadingProgress == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      AppCompatEditText editPwd = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_pwd_container;
      ConstraintLayout editPwdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editPwdContainer == null) {
        break missingId;
      }

      // pwd_des and pwd_rules must exist, yet neither is kept in a field.
      id = R.id.pwd_des;
      TextView pwdDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pwdDes == null) {
        break missingId;
      }

      id = R.id.pwd_rules;
      TextView pwdRules = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pwdRules == null) {
        break missingId;
      }

      id = R.id.pwd_switch;
      ImageView pwdSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwdSwitch == null) {
        break missingId;
      }

      id = R.id.set_pwd_des;
      TextView setPwdDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setPwdDes == null) {
        break missingId;
      }

      id = R.id.set_pwd_title;
      TextView setPwdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setPwdTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups have passed.
      return new SetPwdBinding((ConstraintLayout) rootView, btnComplete, completeLoadingProgress,
          editPwd, editPwdContainer, pwdSwitch, setPwdDes, setPwdTitle);
    }
    // Example: if edit_pwd is absent, the edit_pwd_container lookup never runs, so even when both
    // are absent only edit_pwd is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
