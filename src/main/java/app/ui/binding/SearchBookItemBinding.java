/*
 * Binds a search result row for a book, rooted in a ConstraintLayout. It holds a score text, a
 * cover image, description and name texts, a LineLimitFlowLayout and a state text. bind looks up
 * the six ids in order, stops at the first missing one and names it in a NullPointerException.
 * Nothing is checked without being kept, so a new required child needs a lookup, a field and a
 * constructor parameter added together to keep that one-to-one match.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LineLimitFlowLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class SearchBookItemBinding implements ViewBinding {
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

  /**
   * A flow container from app.framework.common.widgets; this binding only holds the reference.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every child looked up here is stored, so the fields match the required ids one to one. A null
   * from ViewBindings.findChildViewById for any of them throws NullPointerException naming that id. The
   * ConstraintLayout cast runs last and throws ClassCastException on any other root type.
   */
  @NonNull
  public static SearchBookItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // For example, if book_score, the cover and the description are found but genre_item_book_name
    // is not, id is R.id.genre_item_book_name at the break, and the last two ids are never looked
    // up.
    missingId: {
      id = R.id.book_score;
      AppCompatTextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.genre_item_book_cover;
      ShapeableImageView genreItemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (genreItemBookCover == null) {
        break missingId;
      }

      id = R.id.genre_item_book_desc;
      TextView genreItemBookDesc = ViewBindings.findChildViewById(rootView, id);
      if (genreItemBookDesc == null) {
        break missingId;
      }

      id = R.id.genre_item_book_name;
      TextView genreItemBookName = ViewBindings.findChildViewById(rootView, id);
      if (genreItemBookName == null) {
        break missingId;
      }

      // The generic lookup is cast to this variable's type on assignment. A view with this id that
      // is not a LineLimitFlowLayout throws ClassCastException here instead of taking the null
      // path.
      id = R.id.search_item_book_fl;
      LineLimitFlowLayout searchItemBookFl = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookFl == null) {
        break missingId;
      }

      id = R.id.search_item_book_state;
      TextView searchItemBookState = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookState == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, and it passes every one of them on.
      return new SearchBookItemBinding((ConstraintLayout) rootView, bookScore, genreItemBookCover,
          genreItemBookDesc, genreItemBookName, searchItemBookFl, searchItemBookState);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
