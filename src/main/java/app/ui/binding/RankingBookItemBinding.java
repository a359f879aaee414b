/*
 * Binds a ranking book row with a ConstraintLayout root and offers both inflate and bind. inflate
 * builds the view from R.layout.ranking_book_item, attaches it if asked, then runs bind. bind
 * requires a cover image and a title text view but keeps only the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class RankingBookItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RankingBookItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingBookItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which is what bind needs; when attaching is requested, it is done by hand with addView.
    View root = inflater.inflate(R.layout.ranking_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws when the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static RankingBookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_ranking_book_cover;
      ShapeableImageView itemRankingBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
          R.id.item_ranking_book_cover);
      if (itemRankingBookCover == null) {
        break missingId;
      }

      id = R.id.item_ranking_book_title;
      TextView itemRankingBookTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_ranking_book_title);
      if (itemRankingBookTitle == null) {
        break missingId;
      }

      return new RankingBookItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
