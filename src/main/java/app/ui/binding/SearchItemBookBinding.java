/*
 * Binds one search result row under a ConstraintLayout root. The row has a cover image, name,
 * description and state texts, a score text and a line-limited flow layout. bind looks up six ids
 * in order and keeps every found view, mapping them one to one onto the child fields. The first
 * lookup that returns null ends the labeled block. Its id, converted to the resource name, forms
 * the message of the NullPointerException that is thrown instead of returning a binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.LineLimitFlowLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class SearchItemBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookScore;

  @NonNull
  public final ShapeableImageView searchItemBookCover;

  @NonNull
  public final TextView searchItemBookDesc;

  @NonNull
  public final LineLimitFlowLayout searchItemBookFl;

  @NonNull
  public final TextView searchItemBookName;

  @NonNull
  public final TextView searchItemBookState;

  /**
   * Three parameters are plain TextView, in the order description, name, state. bind must pass
   * them in that same order or the fields end up crossed.
   */
  public SearchItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookScore, @NonNull ShapeableImageView searchItemBookCover,
      @NonNull TextView searchItemBookDesc, @NonNull LineLimitFlowLayout searchItemBookFl,
      @NonNull TextView searchItemBookName, @NonNull TextView searchItemBookState) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.searchItemBookCover = searchItemBookCover;
    this.searchItemBookDesc = searchItemBookDesc;
    this.searchItemBookFl = searchItemBookFl;
    this.searchItemBookName = searchItemBookName;
    this.searchItemBookState = searchItemBookState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_score;
      AppCompatTextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.search_item_book_cover;
      ShapeableImageView searchItemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookCover == null) {
        break missingId;
      }

      id = R.id.search_item_book_desc;
      TextView searchItemBookDesc = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookDesc == null) {
        break missingId;
      }

      id = R.id.search_item_book_fl;
      LineLimitFlowLayout searchItemBookFl = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookFl == null) {
        break missingId;
      }

      id = R.id.search_item_book_name;
      TextView searchItemBookName = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookName == null) {
        break missingId;
      }

      id = R.id.search_item_book_state;
      TextView searchItemBookState = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookState == null) {
        break missingId;
      }

      // Arguments are passed in the order they were found, which matches the constructor's
      // parameter order exactly.
      return new SearchItemBookBinding((ConstraintLayout) rootView, bookScore, searchItemBookCover,
          searchItemBookDesc, searchItemBookFl, searchItemBookName, searchItemBookState);
    }
    // Example: with search_item_book_fl absent, id holds that resource when control reaches here,
    // and the message ends with its resource name. The name and state lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
