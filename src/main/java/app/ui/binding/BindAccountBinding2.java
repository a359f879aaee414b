/*
 * Binds an already inflated account-binding screen whose root is a CoordinatorLayout. The screen
 * holds a toolbar plus two nested bindings, one for the email input subtree and one for the
 * code-entry subtree. bind walks the required child ids in a fixed order and builds each nested
 * binding from its subtree root as soon as that root is found. It throws a NullPointerException
 * naming the first id it cannot find; on success the instance keeps only the view references it
 * was given.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class BindAccountBinding2 implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * Wraps the subtree found under input_mail_root; it is built by BindEmailBinding.bind during
     * bind, so anything that call throws propagates out of bind.
     */
    public final BindEmailBinding inputMail;

    public final Toolbar toolbar;

    public final VerifyCodeBinding verifyCode;

    public BindAccountBinding2(final CoordinatorLayout rootView, final BindEmailBinding inputMail,
            final Toolbar toolbar, final VerifyCodeBinding verifyCode) {
        this.rootView = rootView;
        this.inputMail = inputMail;
        this.toolbar = toolbar;
        this.verifyCode = verifyCode;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BindAccountBinding2 bind(View rootView) {
        // Holds the id of the lookup in progress so the code after the labeled block can name
        // whichever one came back null.
        int id;
        missingId: {
            id = R.id.input_mail_root;
            View inputMailRoot = ViewBindings.findChildViewById(rootView, R.id.input_mail_root);
            if (inputMailRoot == null) {
                break missingId;
            }
            // The nested binding is created before the remaining ids are checked, so it exists
            // even if a later lookup fails and bind throws.
            final BindEmailBinding inputMail = BindEmailBinding.bind(inputMailRoot);

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // topPanel must be present and an AppBarLayout, but it is not kept in a field.
            id = R.id.topPanel;
            AppBarLayout panel = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.topPanel);
            if (panel == null) {
                break missingId;
            }

            id = R.id.verify_code_root;
            View verifyCodeRoot = ViewBindings.findChildViewById(rootView, R.id.verify_code_root);
            if (verifyCodeRoot == null) {
                break missingId;
            }
            final VerifyCodeBinding verifyCode = VerifyCodeBinding.bind(verifyCodeRoot);

            // rootView must be a CoordinatorLayout; the cast runs only after every lookup
            // succeeds, so a wrong root type throws ClassCastException instead of the missing-view
            // error.
            return new BindAccountBinding2((CoordinatorLayout) rootView, inputMail, toolbar, verifyCode);
        }
        // For example, a layout without verify_code_root leaves id at R.id.verify_code_root, and
        // the message ends with that id's full name in package:id/verify_code_root form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
