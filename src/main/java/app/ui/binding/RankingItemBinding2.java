/*
 * Validates a ranking list row under a ConstraintLayout root and keeps only that root. bind
 * requires five children in order: category, cover, description, name and top marker. It throws a
 * NullPointerException naming the first absent one; when all are present it wraps the root, so
 * callers reach the children only through getRoot.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class RankingItemBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor takes just the root and performs no checks, so a directly built instance
   * carries no guarantee that the children exist.
   */
  public RankingItemBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ranking_item_book_category;
      TextView rankingItemBookCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.ranking_item_book_category);
      if (rankingItemBookCategory == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_cover;
      ShapeableImageView rankingItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
          R.id.ranking_item_book_cover);
      if (rankingItemBookCover == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_desc;
      TextView rankingItemBookDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.ranking_item_book_desc);
      if (rankingItemBookDesc == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_name;
      TextView rankingItemBookName = (TextView) ViewBindings.findChildViewById(rootView, R.id.ranking_item_book_name);
      if (rankingItemBookName == null) {
        break missingId;
      }

      // rankingItemBookTop is cast to AppCompatTextView, a narrower type than the plain TextView
      // used for the other text children; a view of another type at this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.ranking_item_book_top;
      AppCompatTextView rankingItemBookTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.ranking_item_book_top);
      if (rankingItemBookTop == null) {
        break missingId;
      }

      return new RankingItemBinding2((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
