/*
 * Binds a book item layout with a ConstraintLayout root, checking three children. The cover image
 * and name text are kept as fields. The card view between them only has to exist. A missing id
 * makes bind throw a NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from book_item_cover; bookName is filled from tv_book_name, so field names and ids
   * differ.
   */
  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final AppCompatTextView bookName;

  public BookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bookCover, @NonNull AppCompatTextView bookName) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_item_cover;
      ShapeableImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      // cardView is required but not stored; if it is absent, bind reports cardView even when
      // tv_book_name is present.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups have passed.
      return new BookItemBinding((ConstraintLayout) rootView, bookCover, tvBookName);
    }
    // getResourceName resolves the id left in id at the break, giving the message its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
