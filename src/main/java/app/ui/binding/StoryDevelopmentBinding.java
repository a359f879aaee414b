/*
 * Binds a rating row with a ConstraintLayout root, an image with id story_development_emoji and a
 * StarView with id story_development_rating. bind requires both children and throws a
 * NullPointerException naming the first missing id otherwise. It keeps only the StarView, which is
 * reachable as rating or through getStoryDevelopmentRating.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.StarView;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class StoryDevelopmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StarView rating;

  public StoryDevelopmentBinding(@NonNull ConstraintLayout rootView, @NonNull StarView rating) {
    this.rootView = rootView;
    this.rating = rating;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The rating under the name of its view id, story_development_rating. */
  @NonNull
  public StarView getStoryDevelopmentRating() {
    return rating;
  }

  @NonNull
  public static StoryDevelopmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The emoji image is checked first, so when both children are missing the error names
      // story_development_emoji. It must exist even though no field stores it.
      id = R.id.story_development_emoji;
      AppCompatImageView emoji = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.story_development_rating;
      StarView rating = (StarView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      return new StoryDevelopmentBinding((ConstraintLayout) rootView, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
