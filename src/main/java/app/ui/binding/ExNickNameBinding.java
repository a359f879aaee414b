/*
 * Binds a layout with a CoordinatorLayout root and holds three of its children as fields: a nick
 * name EditText, a save TextView and a Toolbar. bind looks up four ids in order, including an
 * AppBarLayout with id topPanel. It builds the binding only when all four are found, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class ExNickNameBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditText exNickName;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  public ExNickNameBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText exNickName,
      @NonNull TextView save, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.exNickName = exNickName;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExNickNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ex_nick_name;
      EditText exNickName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (exNickName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // bind throws when topPanel is absent, so the layout must keep this view for the binding to
      // load.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new ExNickNameBinding((CoordinatorLayout) rootView, exNickName, save, toolbar);
    }
    // id is left at the failed lookup. For example, it is R.id.save when only the EditText was
    // found, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
