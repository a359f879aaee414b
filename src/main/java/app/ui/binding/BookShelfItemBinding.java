/*
 * Gives typed access to the views of one bookshelf entry: cover, title, class, serial status,
 * latest-reading text, a read-now label and five icon-text actions. bind finds each view by id
 * under the given root and stops at the first one that is missing, throwing a NullPointerException
 * with that id's resource name. Otherwise it constructs the binding from the eleven found views
 * plus the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import elritix.io.component.widget.IconTextView;

  public final class BookShelfItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that class after all lookups
   * succeed.
   */
  public final ConstraintLayout rootView;

  public final IconTextView actionBookCatelog;

  public final IconTextView actionBookDelete;

  public final IconTextView actionBookDetail;

  public final IconTextView actionBookMoveOut;

  public final IconTextView actionBookMoveTo;

  public final TextView bookClass;

  public final ShapeableImageView bookCover;

  public final TextView bookLatestReading;

  public final TextView bookSerialStatus;

  public final TextView bookTitle;

  public final TextView readNow;

  /**
   * Stores every reference as given without checking for null; code that calls it directly instead
   * of bind must supply all eleven child views.
   */
  public BookShelfItemBinding(ConstraintLayout rootView,
      IconTextView actionBookCatelog, IconTextView actionBookDelete,
      IconTextView actionBookDetail, IconTextView actionBookMoveOut,
      IconTextView actionBookMoveTo, TextView bookClass,
      ShapeableImageView bookCover, TextView bookLatestReading,
      TextView bookSerialStatus, TextView bookTitle, TextView readNow) {
    this.rootView = rootView;
    this.actionBookCatelog = actionBookCatelog;
    this.actionBookDelete = actionBookDelete;
    this.actionBookDetail = actionBookDetail;
    this.actionBookMoveOut = actionBookMoveOut;
    this.actionBookMoveTo = actionBookMoveTo;
    this.bookClass = bookClass;
    this.bookCover = bookCover;
    this.bookLatestReading = bookLatestReading;
    this.bookSerialStatus = bookSerialStatus;
    this.bookTitle = bookTitle;
    this.readNow = readNow;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Every id this method searches ends up as a field, so a successful bind exposes each lookup.
   * Example: if book_cover is missing, six lookups succeed and the seventh breaks with id equal to
   * R.id.book_cover. The four remaining lookups are skipped.
   */
  public static BookShelfItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_book_catelog;
      IconTextView actionBookCatelog = ViewBindings.findChildViewById(rootView, id);
      if (actionBookCatelog == null) {
        break missingId;
      }

      id = R.id.action_book_delete;
      IconTextView actionBookDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionBookDelete == null) {
        break missingId;
      }

      id = R.id.action_book_detail;
      IconTextView actionBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionBookDetail == null) {
        break missingId;
      }

      id = R.id.action_book_move_out;
      IconTextView actionBookMoveOut = ViewBindings.findChildViewById(rootView, id);
      if (actionBookMoveOut == null) {
        break missingId;
      }

      id = R.id.action_book_move_to;
      IconTextView actionBookMoveTo = ViewBindings.findChildViewById(rootView, id);
      if (actionBookMoveTo == null) {
        break missingId;
      }

      id = R.id.book_class;
      TextView bookClass = ViewBindings.findChildViewById(rootView, id);
      if (bookClass == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ShapeableImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_latest_reading;
      TextView bookLatestReading = ViewBindings.findChildViewById(rootView, id);
      if (bookLatestReading == null) {
        break missingId;
      }

      id = R.id.book_serial_status;
      TextView bookSerialStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookSerialStatus == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.read_now;
      TextView readNow = ViewBindings.findChildViewById(rootView, id);
      if (readNow == null) {
        break missingId;
      }

      // Reached only when every child was found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new BookShelfItemBinding((ConstraintLayout) rootView, actionBookCatelog,
          actionBookDelete, actionBookDetail, actionBookMoveOut, actionBookMoveTo, bookClass,
          bookCover, bookLatestReading, bookSerialStatus, bookTitle, readNow);
    }
    // Reached only through a break; getResourceName converts the stored id into its
    // package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
