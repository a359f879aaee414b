/*
 * Binds a layout whose root is a CoordinatorLayout and which holds three nested sections plus a
 * toolbar. The static bind looks up each required child by id, in a fixed order. Found section
 * roots are handed to the nested bindings' own bind methods. It then returns one holder with final
 * fields, or throws a NullPointerException naming the first id it could not find. After bind
 * succeeds, callers read the public fields and use getRoot to attach the tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is assigned once in the constructor and never reassigned, so a holder reflects the
 * view tree as it was when it was bound.
 */
public final class AccountVerifyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BindEmailBinding2 inputMail;

  @NonNull
  public final SetPwdBinding setPwd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VerifyCodeBinding verifyCode;

  public AccountVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BindEmailBinding2 inputMail, @NonNull SetPwdBinding setPwd,
      @NonNull Toolbar toolbar, @NonNull VerifyCodeBinding verifyCode) {
    this.rootView = rootView;
    this.inputMail = inputMail;
    this.setPwd = setPwd;
    this.toolbar = toolbar;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountVerifyBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the last id tried when a lookup
    // fails. For example, if set_pwd_root is absent, id equals R.id.set_pwd_root at the break, and
    // the message names that resource.
    int id;
    missingId: {
      id = R.id.input_mail_root;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // yields null when nothing matches.
      View inputMailRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputMailRoot == null) {
        break missingId;
      }
      // Only the subtree root is found here; views inside that section are resolved by the nested
      // binding's bind, which receives this subtree.
      BindEmailBinding2 inputMail = BindEmailBinding2.bind(inputMailRoot);

      id = R.id.set_pwd_root;
      View setPwdRoot = ViewBindings.findChildViewById(rootView, id);
      if (setPwdRoot == null) {
        break missingId;
      }
      SetPwdBinding setPwd = SetPwdBinding.bind(setPwdRoot);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel must exist or bind fails, but no field keeps it.
      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.verify_code_root;
      View verifyCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeRoot == null) {
        break missingId;
      }
      VerifyCodeBinding verifyCode = VerifyCodeBinding.bind(verifyCodeRoot);

      // The cast requires the root itself to be a CoordinatorLayout. Any other root type throws
      // ClassCastException, and only after every lookup has succeeded.
      return new AccountVerifyBinding((CoordinatorLayout) rootView, inputMail, setPwd, toolbar,
          verifyCode);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
