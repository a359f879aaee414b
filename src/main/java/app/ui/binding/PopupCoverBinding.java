/*
 * Binds a popup layout whose ConstraintLayout root contains an AreaClickView with id
 * dialog_popup_act_cover, exposed as coverArea. bind searches the root's children for that id. If
 * it is absent, bind throws a NullPointerException carrying the id's resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.AreaClickView;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class PopupCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AreaClickView coverArea;

  public PopupCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AreaClickView coverArea) {
    this.rootView = rootView;
    this.coverArea = coverArea;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_popup_act_cover;
      AreaClickView coverArea = (AreaClickView) ViewBindings.findChildViewById(rootView, id);
      if (coverArea == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing cover area is reported before a wrong root
      // type would be.
      return new PopupCoverBinding((ConstraintLayout) rootView, coverArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
