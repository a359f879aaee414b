/*
 * Binds a store book item with a ConstraintLayout root holding a tag text, a cover image and a
 * name text. bind requires all three ids, keeps each as a field, and throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StoreBookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * tag, cover and name are filled from book_tag, store_item_book_cover and store_item_book_name.
   */
  @NonNull
  public final TextView tag;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView name;

  public StoreBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tag,
      @NonNull ShapeableImageView cover, @NonNull TextView name) {
    this.rootView = rootView;
    this.tag = tag;
    this.cover = cover;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBookItemBinding bind(@NonNull View rootView) {
    // id holds the current lookup. For example, a missing cover stops bind before
    // store_item_book_name is searched for.
    int id;
    missingId: {
      id = R.id.book_tag;
      TextView bookTag = ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, only after all
      // three lookups pass.
      return new StoreBookItemBinding((ConstraintLayout) rootView, bookTag, cover, name);
    }
    // Reached only through a break, so the message names the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
