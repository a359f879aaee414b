/*
 * Holds typed references to the views of an email form: a current-email field and its container, a
 * new-email field with its container, suffix text and clear icon, and a send-code button with a
 * progress bar and status text. The static bind method looks up each child by id beneath a given
 * root in a fixed order. It throws a NullPointerException naming the first id that is not found;
 * otherwise it passes the found views to the constructor. getRoot hands the same root back to
 * callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.framework.common.ui.settings.email.view.AutoCompleteEditText;

import com.idealfic.app.R;

public final class BindEmailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that class; getRoot returns it
   * widened to View.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout btnSendCode;

  public final AppCompatImageView clearEmail;

  public final AppCompatEditText editCurrentEmail;

  public final LinearLayout editCurrentEmailContainer;

  public final AutoCompleteEditText editNewEmail;

  public final ConstraintLayout editNewEmailContainer;

  public final ProgressBar emailLoadingProgress;

  public final TextView emailSuffix;

  public final TextView sendStatus;

  /**
   * Stores each reference as given, with no null checks; only bind guarantees that none of them is
   * null.
   */
  public BindEmailBinding(ConstraintLayout rootView,
      ConstraintLayout btnSendCode, AppCompatImageView clearEmail,
      AppCompatEditText editCurrentEmail,
      LinearLayout editCurrentEmailContainer, AutoCompleteEditText editNewEmail,
      ConstraintLayout editNewEmailContainer,
      ProgressBar emailLoadingProgress, TextView emailSuffix,
      TextView sendStatus) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.clearEmail = clearEmail;
    this.editCurrentEmail = editCurrentEmail;
    this.editCurrentEmailContainer = editCurrentEmailContainer;
    this.editNewEmail = editNewEmail;
    this.editNewEmailContainer = editNewEmailContainer;
    this.emailLoadingProgress = emailLoadingProgress;
    this.emailSuffix = emailSuffix;
    this.sendStatus = sendStatus;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id before the lookup and leaves the labeled block on the first null, so id
   * still holds the id that failed. Example: if edit_new_email is absent, the seven lookups from
   * bind_email_des through edit_current_email_container succeed. The break then leaves id equal to
   * R.id.edit_new_email, and the four lookups after it never run.
   */
  public static BindEmailBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Presence check only: a missing title or description view aborts binding, and the
      // constructor has no parameter for it; current_email_title and new_email_title below work
      // the same way.
      id = R.id.bind_email_des;
      TextView bindEmailDes = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailDes == null) {
        break missingId;
      }

      id = R.id.bind_email_title;
      TextView bindEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailTitle == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      ConstraintLayout btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.clear_email;
      AppCompatImageView clearEmail = ViewBindings.findChildViewById(rootView, id);
      if (clearEmail == null) {
        break missingId;
      }

      id = R.id.current_email_title;
      TextView currentEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailTitle == null) {
        break missingId;
      }

      id = R.id.edit_current_email;
      AppCompatEditText editCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentEmail == null) {
        break missingId;
      }

      id = R.id.edit_current_email_container;
      LinearLayout editCurrentEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentEmailContainer == null) {
        break missingId;
      }

      id = R.id.edit_new_email;
      AutoCompleteEditText editNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (editNewEmail == null) {
        break missingId;
      }

      id = R.id.edit_new_email_container;
      ConstraintLayout editNewEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNewEmailContainer == null) {
        break missingId;
      }

      id = R.id.email_loading_progress;
      ProgressBar emailLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (emailLoadingProgress == null) {
        break missingId;
      }

      id = R.id.email_suffix;
      TextView emailSuffix = ViewBindings.findChildViewById(rootView, id);
      if (emailSuffix == null) {
        break missingId;
      }

      id = R.id.new_email_title;
      TextView newEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (newEmailTitle == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new BindEmailBinding((ConstraintLayout) rootView, btnSendCode, clearEmail,
          editCurrentEmail, editCurrentEmailContainer, editNewEmail, editNewEmailContainer,
          emailLoadingProgress, emailSuffix, sendStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
