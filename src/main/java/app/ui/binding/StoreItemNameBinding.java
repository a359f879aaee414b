/*
 * Binds a ConstraintLayout-rooted layout holding one TextView, found under the id
 * store_item_title_name and kept as the name field. If that view is missing, bind throws a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class StoreItemNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  public StoreItemNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_item_title_name;
      // The field is called name, but the lookup id is store_item_title_name. Renaming either side
      // must keep the layout's id in step.
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new StoreItemNameBinding((ConstraintLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
