/*
 * Holds typed references to the views of a book card layout whose root is a CardView. The static
 * bind method looks up five children by id in a fixed order and stores four of them alongside the
 * root. It stops at the first child that is missing and turns its id into a NullPointerException
 * message. getRoot hands back the same root object that bind received.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class BookCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView bookCover;

  @NonNull
  public final AppCompatTextView bookName;

  @NonNull
  public final AppCompatTextView btnAddLibrary;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BookCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView bookCover,
      @NonNull AppCompatTextView bookName, @NonNull AppCompatTextView btnAddLibrary,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.btnAddLibrary = btnAddLibrary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first id, in the order below, for which
   * ViewBindings.findChildViewById returns null.
   */
  @NonNull
  public static BookCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block reports exactly that view. For example, if book_cover and
    // book_name are found but btn_add_library is not, id equals R.id.btn_add_library when the
    // break runs.
    missingId: {
      id = R.id.book_cover;
      AppCompatImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      AppCompatTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.btn_add_library;
      AppCompatTextView btnAddLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLibrary == null) {
        break missingId;
      }

      // This child must exist for bind to succeed, but the view found here is not passed to the
      // constructor.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the return skips the throw below. The cast
      // comes after the checks, so a root of another type passes them and then throws
      // ClassCastException.
      return new BookCardBinding((CardView) rootView, bookCover, bookName, btnAddLibrary, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The local variable can share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
