/*
 * Binds an inflated email-binding layout to typed references. `bind` searches the root's
 * descendants for each required id in a fixed order. It stops at the first id that is absent and
 * throws naming it; otherwise it builds an instance holding the found views. The instance only
 * stores the references given to its constructor, and `getRoot` returns the same
 * `ConstraintLayout` that `bind` received. The title view is checked for presence but not kept, so
 * callers cannot reach it through this class.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.settings.email.view.AutoCompleteEditText;

import com.idealfic.app.R;

public final class BindEmailBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView bindEmailDes;
    @NonNull
    public final ConstraintLayout btnSendCode;
    @NonNull
    public final ImageView clearText;
    @NonNull
    public final AutoCompleteEditText editEmail;
    @NonNull
    public final ConstraintLayout editEmailContainer;
    @NonNull
    public final ProgressBar emailLoadingProgress;
    @NonNull
    public final TextView sendStatus;

    public BindEmailBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView bindEmailDes,
                             @NonNull ConstraintLayout btnSendCode, @NonNull ImageView clearText,
                             @NonNull AutoCompleteEditText editEmail,
                             @NonNull ConstraintLayout editEmailContainer,
                             @NonNull ProgressBar emailLoadingProgress, @NonNull TextView sendStatus) {
        this.rootView = rootView;
        this.bindEmailDes = bindEmailDes;
        this.btnSendCode = btnSendCode;
        this.clearText = clearText;
        this.editEmail = editEmail;
        this.editEmailContainer = editEmailContainer;
        this.emailLoadingProgress = emailLoadingProgress;
        this.sendStatus = sendStatus;
    }

    @NonNull
    public static BindEmailBinding2 bind(@NonNull View view) {
        // `i` is set to the id about to be looked up, so when a lookup returns null the throw
        // below reports that exact id. For example, if `bind_email_des` and `bind_email_title` are
        // found but `btn_send_code` is not, `i` holds `btn_send_code` when control falls through.
        int i = R.id.bind_email_des;
        TextView bindEmailDes = (TextView) ViewBindings.findChildViewById(view, R.id.bind_email_des);
        if (bindEmailDes != null) {
            i = R.id.bind_email_title;
            // Presence check only: a missing title still aborts the bind, even though no field
            // keeps it.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.bind_email_title)) != null) {
                i = R.id.btn_send_code;
                ConstraintLayout btnSendCode = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_send_code);
                if (btnSendCode != null) {
                    i = R.id.clear_text;
                    ImageView clearText = (ImageView) ViewBindings.findChildViewById(view, R.id.clear_text);
                    if (clearText != null) {
                        i = R.id.edit_email;
                        // The cast requires `edit_email` to be the app's `AutoCompleteEditText`; a
                        // plain `EditText` under that id makes this line throw
                        // `ClassCastException` instead of the missing-view error.
                        AutoCompleteEditText editEmail = (AutoCompleteEditText) ViewBindings.findChildViewById(view, R.id.edit_email);
                        if (editEmail != null) {
                            i = R.id.edit_email_container;
                            ConstraintLayout editEmailContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.edit_email_container);
                            if (editEmailContainer != null) {
                                i = R.id.email_loading_progress;
                                ProgressBar emailLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.email_loading_progress);
                                if (emailLoadingProgress != null) {
                                    i = R.id.send_status;
                                    TextView sendStatus = (TextView) ViewBindings.findChildViewById(view, R.id.send_status);
                                    if (sendStatus != null) {
                                        // The root is cast to `ConstraintLayout` only here, after
                                        // every child was found, so a root of another type fails
                                        // with `ClassCastException` at this point.
                                        return new BindEmailBinding2((ConstraintLayout) view, bindEmailDes, btnSendCode, clearText, editEmail, editEmailContainer, emailLoadingProgress, sendStatus);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because every success path returns above;
        // `getResourceName` turns the numeric id in `i` into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
