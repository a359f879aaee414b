/*
 * Wraps a layout whose root is a FrameLayout holding a single ViewPager2, which bind finds by id
 * and exposes as a field next to the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

public final class BookDetailItemTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 bookDetailItemTopVp;

  public BookDetailItemTopBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 bookDetailItemTopVp) {
    this.rootView = rootView;
    this.bookDetailItemTopVp = bookDetailItemTopVp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailItemTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_detail_item_top_vp;
      ViewPager2 bookDetailItemTopVp = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailItemTopVp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the pager is found. Binding a root of another
      // type passes the lookup and then fails with a ClassCastException.
      return new BookDetailItemTopBinding((FrameLayout) rootView, bookDetailItemTopVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
