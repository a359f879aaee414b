/*
 * Binds the email verification-code screen: bind finds nine child views by id, fails on the first
 * one absent, and builds a binding. The binding exposes the resend and sign-in controls, the pin
 * field, the progress bar, the toolbar and the error text. The root CoordinatorLayout is stored
 * twice, as rootView and as contentLayout, and the progress bar is stored twice as well, so each
 * pair refers to one view. The app bar, the description and the title must be present but are not
 * kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.ui.settings.email.view.SquarePinField;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;

public final class EmailCodeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView resendButton;

  /**
   * signInButton is typed ConstraintLayout, found by btn_sign_in, so only ViewGroup methods are
   * available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout signInButton;

  @NonNull
  public final SquarePinField pinField;

  @NonNull
  public final ProgressBar progressBar;
  /** The same view as progressBar, under the name the Java handlers read. */
  public final ProgressBar loginLoadingProgress;

  /**
   * contentLayout is not looked up by id; it is the root view itself, so anything done through it
   * also affects rootView.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView errorTips;

  public EmailCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView resendButton,
      @NonNull ConstraintLayout signInButton, @NonNull SquarePinField pinField,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout contentLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView errorTips) {
    this.rootView = rootView;
    this.resendButton = resendButton;
    this.signInButton = signInButton;
    this.pinField = pinField;
    this.progressBar = progressBar;
    this.loginLoadingProgress = progressBar;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.errorTips = errorTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_resend;
      AppCompatTextView resendButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      ConstraintLayout signInButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.edit_email_code;
      SquarePinField pinField = (SquarePinField) ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = R.id.login_loading_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast happens mid-lookup, right after the progress bar is found. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException before toolbar and the later ids are
      // checked, unlike the other bindings here, where the root cast comes last.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_code_error_tips;
      AppCompatTextView errorTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.verify_code_des;
      TextView verifyCodeDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeDes == null) {
        break missingId;
      }

      id = R.id.verify_code_title;
      TextView verifyCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTitle == null) {
        break missingId;
      }

      return new EmailCodeBinding((CoordinatorLayout) rootView, resendButton, signInButton, pinField, progressBar, rootLayout, toolbar, errorTips);
    }
    // id holds the identifier of the lookup that came back null, so the message names that view.
    // For example, with no verify_code_title in the layout, every earlier lookup passes and the
    // error names verify_code_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
