package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LineLimitFlowLayout;

import app.prediction.ViewFinder;

import c1.a_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

/**
 * View holder for a search result book item. The root and all six child fields are final and set
 * once.
 */
public final class SearchBookItemBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookScore;

  @NonNull
  public final ShapeableImageView genreItemBookCover;

  @NonNull
  public final TextView genreItemBookDesc;

  @NonNull
  public final TextView genreItemBookName;

  @NonNull
  public final LineLimitFlowLayout searchItemBookFl;

  @NonNull
  public final TextView searchItemBookState;

  public SearchBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookScore, @NonNull ShapeableImageView genreItemBookCover,
      @NonNull TextView genreItemBookDesc, @NonNull TextView genreItemBookName,
      @NonNull LineLimitFlowLayout searchItemBookFl, @NonNull TextView searchItemBookState) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.genreItemBookCover = genreItemBookCover;
    this.genreItemBookDesc = genreItemBookDesc;
    this.genreItemBookName = genreItemBookName;
    this.searchItemBookFl = searchItemBookFl;
    this.searchItemBookState = searchItemBookState;
  }

  /**
   * Returns the root view, the same object as rootView.
   */
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  /**
   * Every child looked up here is stored, so the fields match the required ids one to one. A null
   * from ViewFinder.findView for any of them throws NullPointerException naming that id. The
   * ConstraintLayout cast runs last and throws ClassCastException on any other root type.
   */
  @NonNull
  public static SearchBookItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.book_score;
      AppCompatTextView bookScore = ViewFinder.findView(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.genre_item_book_cover;
      ShapeableImageView genreItemBookCover = ViewFinder.findView(rootView, id);
      if (genreItemBookCover == null) {
        break missingId;
      }

      id = R.id.genre_item_book_desc;
      TextView genreItemBookDesc = ViewFinder.findView(rootView, id);
      if (genreItemBookDesc == null) {
        break missingId;
      }

      id = R.id.genre_item_book_name;
      TextView genreItemBookName = ViewFinder.findView(rootView, id);
      if (genreItemBookName == null) {
        break missingId;
      }

      id = R.id.search_item_book_fl;
      LineLimitFlowLayout searchItemBookFl = ViewFinder.findView(rootView, id);
      if (searchItemBookFl == null) {
        break missingId;
      }

      id = R.id.search_item_book_state;
      TextView searchItemBookState = ViewFinder.findView(rootView, id);
      if (searchItemBookState == null) {
        break missingId;
      }

      return new SearchBookItemBinding((ConstraintLayout) rootView, bookScore, genreItemBookCover,
          genreItemBookDesc, genreItemBookName, searchItemBookFl, searchItemBookState);
    }
    // Resource name of the first missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
