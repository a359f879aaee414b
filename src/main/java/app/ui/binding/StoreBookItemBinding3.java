/*
 * Binds a store book item whose root is a ConstraintLayout. The bind method checks for a
 * guideline, tag, category, cover and name by id, in that order, and throws at the first one that
 * is absent, naming its resource. When all are present, the constructor stores the four text and
 * image views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreBookItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookTag;

  @NonNull
  public final TextView storeItemBookCategory;

  @NonNull
  public final ShapeableImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookName;

  public StoreBookItemBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView bookTag,
      @NonNull TextView storeItemBookCategory, @NonNull ShapeableImageView storeItemBookCover,
      @NonNull TextView storeItemBookName) {
    this.rootView = rootView;
    this.bookTag = bookTag;
    this.storeItemBookCategory = storeItemBookCategory;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookName = storeItemBookName;
  }

  @NonNull
  public static StoreBookItemBinding3 bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The guideline must be present for bind to succeed, but it is not stored. Its id starts
      // with an underscore, so its field-style local name differs from the id.
      id = R.id._book_item_2_guideline;
      Guideline bookItem2Guideline = ViewBindings.findChildViewById(rootView, id);
      if (bookItem2Guideline == null) {
        break missingId;
      }

      id = R.id.book_tag;
      TextView bookTag = ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.store_item_book_category;
      TextView storeItemBookCategory = ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookCategory == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ShapeableImageView storeItemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookName == null) {
        break missingId;
      }

      // This cast runs only once every lookup has succeeded. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new StoreBookItemBinding3((ConstraintLayout) rootView, bookTag, storeItemBookCategory,
          storeItemBookCover, storeItemBookName);
    }
    // Reached through a break, with id holding the lookup that failed. For example, an absent
    // cover gives a message ending in id/store_item_book_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
