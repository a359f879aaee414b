/*
 * Holds typed references to the views of one book item layout whose root is a ConstraintLayout, so
 * callers reach them without repeated id lookups. The static bind method looks up seven child
 * views by id in a fixed order. It then either builds the holder from them or throws, naming the
 * first id it could not find. getRoot returns the same root that was passed to bind, and instances
 * keep no state beyond these final references.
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

/**
 * Implements the ViewBinding contract, whose one required method is getRoot; every field is final
 * and assigned once in the constructor.
 */
public final class BookItemBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAddText;

  @NonNull
  public final LineLimitFlowLayout homeItemBookCategory;

  @NonNull
  public final ShapeableImageView homeItemBookCover;

  @NonNull
  public final TextView homeItemBookDesc;

  @NonNull
  public final TextView homeItemBookName;

  @NonNull
  public final AppCompatTextView homeItemBookScore;

  @NonNull
  public final TextView searchItemBookState;

  public BookItemBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView bookAddText,
      @NonNull LineLimitFlowLayout homeItemBookCategory,
      @NonNull ShapeableImageView homeItemBookCover, @NonNull TextView homeItemBookDesc,
      @NonNull TextView homeItemBookName, @NonNull AppCompatTextView homeItemBookScore,
      @NonNull TextView searchItemBookState) {
    this.rootView = rootView;
    this.bookAddText = bookAddText;
    this.homeItemBookCategory = homeItemBookCategory;
    this.homeItemBookCover = homeItemBookCover;
    this.homeItemBookDesc = homeItemBookDesc;
    this.homeItemBookName = homeItemBookName;
    this.homeItemBookScore = homeItemBookScore;
    this.searchItemBookState = searchItemBookState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding3 bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that just failed.
    missingId: {
      id = R.id.book_add_text;
      // findChildViewById returns null when no child of rootView carries this id; the cast throws
      // ClassCastException instead if a view with the id exists but is not a TextView.
      TextView bookAddText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookAddText == null) {
        break missingId;
      }

      id = R.id.home_item_book_category;
      LineLimitFlowLayout homeItemBookCategory = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookCategory == null) {
        break missingId;
      }

      id = R.id.home_item_book_cover;
      ShapeableImageView homeItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookCover == null) {
        break missingId;
      }

      id = R.id.home_item_book_desc;
      TextView homeItemBookDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookDesc == null) {
        break missingId;
      }

      id = R.id.home_item_book_name;
      TextView homeItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookName == null) {
        break missingId;
      }

      id = R.id.home_item_book_score;
      AppCompatTextView homeItemBookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookScore == null) {
        break missingId;
      }

      id = R.id.search_item_book_state;
      TextView searchItemBookState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookState == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; casting the root throws
      // ClassCastException if bind was given a root that is not a ConstraintLayout.
      return new BookItemBinding3((ConstraintLayout) rootView, bookAddText, homeItemBookCategory,
          homeItemBookCover, homeItemBookDesc, homeItemBookName, homeItemBookScore,
          searchItemBookState);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing cover view is
    // reported by a name ending in id/home_item_book_cover rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a holder with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
