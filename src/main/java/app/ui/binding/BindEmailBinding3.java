/*
 * Gives typed access to the views of an email binding layout: a send-code container, a clear icon,
 * the email input, a loading spinner, a suffix text and a send status text. The static bind method
 * looks up nine child ids in sequence under the given root. It stops at the first absent one and
 * throws a NullPointerException that names that id. The description text, the title text and the
 * input container must all exist for bind to succeed, but they are not kept. Only six children
 * plus the root therefore reach the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

public final class BindEmailBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSendCode;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final ProgressBar emailLoadingProgress;

  @NonNull
  public final TextView emailSuffix;

  @NonNull
  public final TextView sendStatus;

  public BindEmailBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSendCode, @NonNull ImageView clearText,
      @NonNull AppCompatEditText editEmail, @NonNull ProgressBar emailLoadingProgress,
      @NonNull TextView emailSuffix, @NonNull TextView sendStatus) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.clearText = clearText;
    this.editEmail = editEmail;
    this.emailLoadingProgress = emailLoadingProgress;
    this.emailSuffix = emailSuffix;
    this.sendStatus = sendStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BindEmailBinding3 bind(@NonNull View rootView) {
    // Updated before every lookup, so that when a lookup returns null and the block is left, it
    // holds the id of exactly that missing view.
    int id;
    missingId: {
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

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      // Required here only as a presence check; the found container is dropped once the check
      // passes.
      id = R.id.edit_email_container;
      LinearLayout editEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (editEmailContainer == null) {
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

      id = R.id.send_status;
      TextView sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      return new BindEmailBinding3((ConstraintLayout) rootView, btnSendCode, clearText, editEmail,
          emailLoadingProgress, emailSuffix, sendStatus);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view is
    // identified by its name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
