/*
 * Holds typed references to a screen whose CoordinatorLayout root nests three included layouts,
 * for email input, password setting and code verification, plus a toolbar. The static bind method
 * looks up each required child by id in a fixed order. It binds each included layout through that
 * layout's own binding class. It then either returns a fully populated instance or throws on the
 * first missing view, and getRoot hands back the same root that bind received.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class AccountVerifyBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BindEmailBinding3 inputMail;

  @NonNull
  public final SetPwdBinding setPwd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VerifyCodeBinding verifyCode;

  public AccountVerifyBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull BindEmailBinding3 inputMail, @NonNull SetPwdBinding setPwd,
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
  public static AccountVerifyBinding2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.input_mail_root;
      // This id belongs to the included layout's root, and the found view is handed to the nested
      // binding's bind; any exception that call throws passes straight out of this method.
      View inputMailRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputMailRoot == null) {
        break missingId;
      }
      BindEmailBinding3 inputMail = BindEmailBinding3.bind(inputMailRoot);

      id = R.id.set_pwd_root;
      View setPwdRoot = ViewBindings.findChildViewById(rootView, id);
      if (setPwdRoot == null) {
        break missingId;
      }
      SetPwdBinding setPwd = SetPwdBinding.bind(setPwdRoot);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar must be present for bind to succeed but is not kept in a field; if both
      // toolbar and topPanel are missing, the message names toolbar because it is checked first.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.verify_code_root;
      View verifyCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeRoot == null) {
        break missingId;
      }
      VerifyCodeBinding verifyCode = VerifyCodeBinding.bind(verifyCodeRoot);

      // The cast requires the bound root itself to be a CoordinatorLayout, so any other root type
      // throws ClassCastException here rather than the missing-view exception.
      return new AccountVerifyBinding2((CoordinatorLayout) rootView, inputMail, setPwd, toolbar,
          verifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
