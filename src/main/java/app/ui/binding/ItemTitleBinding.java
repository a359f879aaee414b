/*
 * Binds a single-title item layout: the ConstraintLayout root plus one TextView, which bind looks
 * up by id. If item_title is absent, bind throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  public ItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing the block is left with its id set.
    int id;
    // With one child, the labeled block has a single exit. A null title breaks to the throw, and
    // otherwise the return below leaves the method.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast comes after the child check, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than NullPointerException.
      return new ItemTitleBinding((ConstraintLayout) rootView, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
