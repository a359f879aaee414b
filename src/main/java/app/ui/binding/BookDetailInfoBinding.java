/*
 * Binds the book-detail header layout by finding twelve child views by id in a fixed order; the
 * first absent one ends the search with a NullPointerException naming it. Only eight of them, plus
 * the root, are kept on the binding. The author row, its name text, its arrow image and the top
 * background image must exist but are not exposed. All fields are final and set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.StarView;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookDetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ageClassIcon;

  @NonNull
  public final TextView category;

  @NonNull
  public final StarView rating;

  @NonNull
  public final TextView title;

  /**
   * line1 and line2 are typed as plain View, so their lookups cast nothing and any view class
   * carrying those ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView serialStatus;

  @NonNull
  public final TextView serialStatus2;

  public BookDetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ageClassIcon,
      @NonNull TextView category, @NonNull StarView rating, @NonNull TextView title,
      @NonNull View line1, @NonNull View line2, @NonNull TextView serialStatus,
      @NonNull TextView serialStatus2) {
    this.rootView = rootView;
    this.ageClassIcon = ageClassIcon;
    this.category = category;
    this.rating = rating;
    this.title = title;
    this.line1 = line1;
    this.line2 = line2;
    this.serialStatus = serialStatus;
    this.serialStatus2 = serialStatus2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order the checks appear, so if several ids are absent only the first in
   * this sequence is reported. For example, a layout lacking both book_author and tv_serial_status
   * fails naming book_author. The root cast to ConstraintLayout comes last.
   */
  @NonNull
  public static BookDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_author;
      LinearLayout bookAuthor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_author_name;
      TextView bookAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorName == null) {
        break missingId;
      }

      id = R.id.book_author_right;
      ImageView bookAuthorRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorRight == null) {
        break missingId;
      }

      id = R.id.book_detail_age_class;
      ImageView ageClassIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ageClassIcon == null) {
        break missingId;
      }

      id = R.id.book_detail_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.book_detail_rating;
      StarView rating = (StarView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.book_detail_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.img_top_background;
      ImageView imgTopBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTopBackground == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast here, unlike the typed lookups above, where a view of the wrong class throws
      // ClassCastException before its null check can run.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_serial_status;
      TextView serialStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serialStatus == null) {
        break missingId;
      }

      id = R.id.tv_serial_status2;
      TextView serialStatus2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serialStatus2 == null) {
        break missingId;
      }

      return new BookDetailInfoBinding((ConstraintLayout) rootView, ageClassIcon, category,
          rating, title, line1, line2, serialStatus, serialStatus2);
    }
    // Each step assigns id before searching, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
