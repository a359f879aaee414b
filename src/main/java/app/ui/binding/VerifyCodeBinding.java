/*
 * Binds a verification code layout rooted in a ConstraintLayout. It holds a continue control, a
 * resend text, a progress bar, a SquarePinField and a description text. bind looks up six ids in
 * order and keeps five, dropping the title text after confirming that it exists. A missing id
 * stops the lookups and is reported by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.settings.email.view.SquarePinField;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a ConstraintLayout, so only ConstraintLayout and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final AppCompatTextView btnResend;

  @NonNull
  public final ProgressBar continueLoadingProgress;

  /**
   * A SquarePinField from app.framework.common.ui.settings.email.view; the binding only holds the
   * reference.
   */
  @NonNull
  public final SquarePinField editEmailCode;

  @NonNull
  public final TextView verifyCodeDes;

  public VerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnContinue, @NonNull AppCompatTextView btnResend,
      @NonNull ProgressBar continueLoadingProgress, @NonNull SquarePinField editEmailCode,
      @NonNull TextView verifyCodeDes) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnResend = btnResend;
    this.continueLoadingProgress = continueLoadingProgress;
    this.editEmailCode = editEmailCode;
    this.verifyCodeDes = verifyCodeDes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires six children, checked in the order below. The first one for which ViewBindings.findChildViewById
   * returns null is named in a NullPointerException.
   */
  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // For example, if btn_continue and btn_resend are found but continue_loading_progress is not,
    // id equals R.id.continue_loading_progress at the break, and the exception names it.
    missingId: {
      id = R.id.btn_continue;
      ConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      AppCompatTextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.continue_loading_progress;
      ProgressBar continueLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (continueLoadingProgress == null) {
        break missingId;
      }

      id = R.id.edit_email_code;
      SquarePinField editEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (editEmailCode == null) {
        break missingId;
      }

      id = R.id.verify_code_des;
      TextView verifyCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeDes == null) {
        break missingId;
      }

      // verify_code_title is only null-checked; its view is not passed to the constructor.
      id = R.id.verify_code_title;
      TextView verifyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTitle == null) {
        break missingId;
      }

      // Runs only after all six checks pass, and the root cast comes last.
      return new VerifyCodeBinding((ConstraintLayout) rootView, btnContinue, btnResend,
          continueLoadingProgress, editEmailCode, verifyCodeDes);
    }
    // getResourceName turns the id left by the break into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
