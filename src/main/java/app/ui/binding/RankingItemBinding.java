/*
 * Checks that a ranking item's ConstraintLayout root holds four views (icon text, card, cover
 * image, title), then wraps only the root. None of those children gets a field, so code that fills
 * the item must look them up from getRoot().
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class RankingItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RankingItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the exception names the first of the four that is
    // missing.
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      // Each check below only makes sure the layout matches; the found view is dropped when bind
      // returns.
      id = R.id.add_on_icon;
      TextView addOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnIcon == null) {
        break missingId;
      }

      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_ranking_book_cover;
      ShapeableImageView itemRankingBookCover = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingBookCover == null) {
        break missingId;
      }

      id = R.id.item_ranking_book_title;
      TextView itemRankingBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingBookTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a missing child is reported before a root that is not a
      // ConstraintLayout.
      return new RankingItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
