/*
 * Binds a card layout whose root is itself a CardView holding a ShapeableImageView with id cover.
 * The root is returned under two fields, rootView and cardView, which refer to the same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class CoverCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView cover;

  public CoverCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ShapeableImageView cover) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverCardBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root that is not a CardView therefore fails with
    // ClassCastException even when the cover view exists.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.cover;
      ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new CoverCardBinding((CardView) rootView, cardView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
