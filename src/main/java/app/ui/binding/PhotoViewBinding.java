/*
 * Binds a ConstraintLayout root that must contain a PhotoView with the photo_view id, keeping both
 * the root and that view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

import uk.co.senab.photoview.PhotoView;

public final class PhotoViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  public PhotoViewBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    // If the photo view is missing, id is the one reported by the exception below.
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type.
      return new PhotoViewBinding((ConstraintLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
