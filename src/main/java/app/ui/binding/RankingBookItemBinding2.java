/*
 * Binds one book row of a ranking list under a ConstraintLayout root, made of rank text, a card, a
 * tag flow layout, a cover image, a score, a sort label and a title. inflate builds the row from
 * its layout and delegates to bind. bind looks up seven ids in a fixed order, keeps six of them,
 * and throws a NullPointerException naming the first one missing, so every stored field is
 * non-null.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.idealfic.app.R;

public final class RankingBookItemBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rank;

  @NonNull
  public final LineLimitFlowLayout flowLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView title;

  public RankingBookItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView rank,
      @NonNull LineLimitFlowLayout flowLayout, @NonNull ImageView cover,
      @NonNull AppCompatTextView score, @NonNull TextView sort, @NonNull TextView title) {
    this.rootView = rootView;
    this.rank = rank;
    this.flowLayout = flowLayout;
    this.cover = cover;
    this.score = score;
    this.sort = sort;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingBookItemBinding2 inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams from the
    // parent's type without adding the row, so the root's layout_ attributes still apply.
    View root = inflater.inflate(R.layout.ranking_item_book, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingBookItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_ranking_book_rank;
      TextView rank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_cv;
      // The card must exist for bind to succeed, but the binding keeps no field for it.
      CardView rankingItemBookCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookCv == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_fl;
      // The cast requires this view to be a LineLimitFlowLayout; any other class throws
      // ClassCastException rather than the missing-view exception.
      LineLimitFlowLayout flowLayout = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_iv;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_score;
      AppCompatTextView score = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_sort;
      TextView sort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RankingBookItemBinding2((ConstraintLayout) rootView, rank, flowLayout, cover,
          score, sort, title);
    }
    // For a root missing only ranking_item_book_score, the four earlier lookups pass and the
    // message ends in id/ranking_item_book_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
