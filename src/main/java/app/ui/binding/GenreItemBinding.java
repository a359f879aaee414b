/*
 * Wraps an already inflated genre item view tree in one object with final, typed references to its
 * image and title. bind finds each child by id under the given root and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the binding around
 * the root cast to ConstraintLayout, and getRoot returns that same root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class GenreItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView genreImg;

  @NonNull
  public final TextView genreTitle;

  public GenreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView genreImg, @NonNull TextView genreTitle) {
    this.rootView = rootView;
    this.genreImg = genreImg;
    this.genreTitle = genreTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after any break it still holds the id that was not found.
    int id;
    // Each required child is looked up by id; the first missing one ends in the exception below.
    missingId: {
      // The background view has to be present for bind to succeed, yet it is only checked and not
      // stored in any field.
      id = R.id.bg_genre_item;
      ShapeableImageView bgGenreItem = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgGenreItem == null) {
        break missingId;
      }

      id = R.id.genre_img;
      ShapeableImageView genreImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (genreImg == null) {
        break missingId;
      }

      id = R.id.genre_title;
      TextView genreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      return new GenreItemBinding((ConstraintLayout) rootView, genreImg, genreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
