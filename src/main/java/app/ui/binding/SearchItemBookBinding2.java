/*
 * Binds one book row of the search results. bind finds six children under the root (score, cover,
 * flow layout, intro, name and state) and keeps every one of them, along with the root cast to
 * ConstraintLayout. The first absent id stops the lookups and is named in a NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class SearchItemBookBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Here the book_score id is cast to AppCompatTextView, while RateDialogBinding casts the same id
   * to ScoreView; ids are shared across the app, and each layout decides the type of its own view.
   */
  @NonNull
  public final AppCompatTextView bookScore;

  @NonNull
  public final ShapeableImageView searchItemBookCover;

  /**
   * The view under search_item_book_fl must be a LineLimitFlowLayout or a subclass, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LineLimitFlowLayout searchItemBookFl;

  @NonNull
  public final TextView searchItemBookIntro;

  @NonNull
  public final TextView searchItemBookName;

  @NonNull
  public final TextView searchItemBookState;

  /**
   * searchItemBookIntro, searchItemBookName and searchItemBookState are all TextView, so swapping
   * any two at a call compiles yet fills the wrong fields.
   */
  public SearchItemBookBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookScore, @NonNull ShapeableImageView searchItemBookCover,
      @NonNull LineLimitFlowLayout searchItemBookFl, @NonNull TextView searchItemBookIntro,
      @NonNull TextView searchItemBookName, @NonNull TextView searchItemBookState) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.searchItemBookCover = searchItemBookCover;
    this.searchItemBookFl = searchItemBookFl;
    this.searchItemBookIntro = searchItemBookIntro;
    this.searchItemBookName = searchItemBookName;
    this.searchItemBookState = searchItemBookState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBookBinding2 bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the absent view.
    int id;
    // Each required child is looked up by id; the first missing one ends in the exception below.
    missingId: {
      id = R.id.book_score;
      AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.search_item_book_cover;
      ShapeableImageView searchItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookCover == null) {
        break missingId;
      }

      id = R.id.search_item_book_fl;
      LineLimitFlowLayout searchItemBookFl = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookFl == null) {
        break missingId;
      }

      id = R.id.search_item_book_intro;
      TextView searchItemBookIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookIntro == null) {
        break missingId;
      }

      id = R.id.search_item_book_name;
      TextView searchItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookName == null) {
        break missingId;
      }

      id = R.id.search_item_book_state;
      TextView searchItemBookState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException after all six lookups have succeeded.
      return new SearchItemBookBinding2((ConstraintLayout) rootView, bookScore, searchItemBookCover,
          searchItemBookFl, searchItemBookIntro, searchItemBookName, searchItemBookState);
    }
    // Example: if search_item_book_cover is absent, the lookups stop there, so the message names
    // it even when later ids such as search_item_book_state are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
