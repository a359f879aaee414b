/*
 * Binds the book-detail description layout: bind looks up four child views by resource id in a
 * fixed order and stops with an exception at the first one that is absent. Otherwise it builds the
 * binding from the root plus two of those views. The inner constraint layout and the title text
 * must exist in the layout, but they are only checked for presence and are not exposed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.FolderTextView;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookDetailDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FolderTextView description;

  @NonNull
  public final ImageView arrow;

  public BookDetailDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull FolderTextView description, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.description = description;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a ConstraintLayout. The cast happens only after every lookup succeeds,
   * so a wrong root type surfaces as ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static BookDetailDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_detail_desc;
      FolderTextView description = (FolderTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_arrow;
      ImageView detailDescArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailDescArrow == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_ctl;
      ConstraintLayout detailDescCtl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailDescCtl == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_title;
      TextView detailDescTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailDescTitle == null) {
        break missingId;
      }

      return new BookDetailDescBinding((ConstraintLayout) rootView, description, detailDescArrow);
    }
    // id still holds the value from the lookup that broke out of the block, so the message names
    // that first absent view in the resource system's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
