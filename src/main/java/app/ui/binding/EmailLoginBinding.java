/*
 * Gives typed access to the views of the email login screen. bind looks up a fixed sequence of
 * child ids under the root and throws at the first one it cannot find, naming it. On success, bind
 * passes the root CoordinatorLayout twice, once as root and once as parentLayout, together with
 * the found views. The resulting binding stays fixed to that one view tree.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.ui.settings.email.view.AutoCompleteEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class EmailLoginBinding implements androidx.viewbinding.ViewBinding {

    /** Root view. */
    @NonNull
    public final CoordinatorLayout parentLayout;

    /** Continue container. */
    @NonNull
    public final ConstraintLayout continueContainer;

    /** Clear text. */
    @NonNull
    public final ImageView clearIcon;

    /** Email input. */
    @NonNull
    public final AutoCompleteEditText emailInput;

    /** Email input container. */
    @NonNull
    public final ConstraintLayout emailContainer;
    /** Loading progress. */
    @NonNull
    public final ProgressBar progressBar;

    /** Email login rootview. */
    @NonNull
    public final CoordinatorLayout rootView;

    /** Email login toolbar. */
    @NonNull
    public final Toolbar toolbar;

    /** Email login tips text. */
    @NonNull
    public final AppCompatTextView tipsText;

    /** Create email login binding. */
    public EmailLoginBinding(CoordinatorLayout root,
                             ConstraintLayout continueContainer,
                             ImageView clearIcon,
                             AutoCompleteEditText emailInput,
                             ConstraintLayout emailContainer,
                             ProgressBar progressBar,
                             CoordinatorLayout parentLayout,
                             Toolbar toolbar,
                             AppCompatTextView tipsText) {
        // rootView comes from the root parameter and parentLayout from its own parameter. bind
        // supplies the same CoordinatorLayout for both, so both fields refer to one view.
        this.rootView = root;
        this.continueContainer = continueContainer;
        this.clearIcon = clearIcon;
        this.emailInput = emailInput;
        this.emailContainer = emailContainer;
        this.progressBar = progressBar;
        this.parentLayout = parentLayout;
        this.toolbar = toolbar;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull public View getRoot() {
        return rootView;
    }

    /** Create email login binding. */
    @NonNull public static EmailLoginBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so the failure path names exactly the missing view.
        int id;
        missingId:
        {
            // The view under btn_continue is treated as a ConstraintLayout container, not a button
            // class, and is stored as continueContainer.
            id = R.id.btn_continue;
            ConstraintLayout continueContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (continueContainer != null) {
                id = R.id.clear_text;
                ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (clearIcon != null) {
                    id = R.id.edit_email;
                    AutoCompleteEditText emailInput = (AutoCompleteEditText) ViewBindings.findChildViewById(rootView, id);
                    if (emailInput != null) {
                        id = R.id.edit_email_container;
                        ConstraintLayout emailContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (emailContainer != null) {
                            id = R.id.login_loading_progress;
                            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (loadingProgress != null) {
                                id = R.id.login_title;
                                // The login title must be present for bind to continue; no field
                                // of the binding keeps it.
                                TextView loginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (loginTitle != null) {
                                    // The root is cast here, partway through the lookups. If the
                                    // root is not a CoordinatorLayout, a ClassCastException occurs
                                    // once the first six views are found, before the toolbar, app
                                    // bar and tips text are checked.
                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        id = R.id.topPanel;
                                        // The topPanel app bar is required but only checked for
                                        // presence.
                                        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (appBarLayout != null) {
                                            id = R.id.tv_email_not_bind_tips;
                                            AppCompatTextView notBindEmailTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (notBindEmailTips != null) {
                                                // The same CoordinatorLayout fills both the root and
                                                // parentLayout parameters.
                                                return new EmailLoginBinding(coordinatorLayout,
                                                        continueContainer, clearIcon, emailInput, emailContainer,
                                                        loadingProgress, coordinatorLayout, toolbar, notBindEmailTips);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if every view up to the toolbar is found but topPanel is not, id holds
        // R.id.topPanel, and the exception message carries its full resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
