/*
 * Holds the book name text view of a search item whose root is a ConstraintLayout. bind requires
 * both a cover image and the name view, and throws with the first missing id's resource name. Only
 * the name view is kept.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class SearchItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView searchItemBookName;

  public SearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchItemBookName) {
    this.rootView = rootView;
    this.searchItemBookName = searchItemBookName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // The cover image is checked first, so if both views are missing the error names the cover;
      // it is not stored after the check.
      id = R.id.search_item_book_cover;
      AppCompatImageView searchItemBookCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookCover == null) {
        break missingId;
      }

      id = R.id.search_item_book_name;
      TextView searchItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new SearchItemBinding((ConstraintLayout) rootView, searchItemBookName);
    }
    // getResourceName turns the failed numeric id into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
