/*
 * Checks that a ranked book row contains a card, an image and four texts, and keeps only its
 * ConstraintLayout root. bind looks up six ids in order and throws a NullPointerException naming
 * the first missing one. On success none of the six children becomes a field, so this binding
 * gives access only to the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RankBookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor takes only the root, so building a holder directly performs none of the child
   * checks in bind.
   */
  public RankBookItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankBookItemBinding bind(@NonNull View rootView) {
    // id keeps the lookup in progress. For example, if item_book_score is missing, item_book_sort
    // and item_book_title are never searched for.
    int id;
    missingId: {
      id = R.id.item_book_cv;
      CardView itemBookCv = ViewBindings.findChildViewById(rootView, id);
      if (itemBookCv == null) {
        break missingId;
      }

      id = R.id.item_book_iv;
      ImageView itemBookIv = ViewBindings.findChildViewById(rootView, id);
      if (itemBookIv == null) {
        break missingId;
      }

      id = R.id.item_book_rank;
      TextView itemBookRank = ViewBindings.findChildViewById(rootView, id);
      if (itemBookRank == null) {
        break missingId;
      }

      id = R.id.item_book_score;
      AppCompatTextView itemBookScore = ViewBindings.findChildViewById(rootView, id);
      if (itemBookScore == null) {
        break missingId;
      }

      id = R.id.item_book_sort;
      TextView itemBookSort = ViewBindings.findChildViewById(rootView, id);
      if (itemBookSort == null) {
        break missingId;
      }

      id = R.id.item_book_title;
      TextView itemBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBookTitle == null) {
        break missingId;
      }

      // All six views found above are dropped; success only proves they exist. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new RankBookItemBinding((ConstraintLayout) rootView);
    }
    // Runs only after a break. getResourceName converts the failing id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
