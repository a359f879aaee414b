/*
 * Holds typed references to the views of the book_index_list_frag layout, whose root is a
 * CoordinatorLayout: book image, title, category, a download area, a back button, the chapter
 * ListView, a swipe-refresh layout and a status layout. inflate creates the layout and passes its
 * root to bind, and bind can also be called on its own for a view inflated elsewhere. bind checks
 * ten child ids in a fixed order and throws on the first one that is absent, so a binding is built
 * only when all ten exist.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class BookIndexBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ConstraintLayout downloadBook;

  @NonNull
  public final ShapeableImageView bookImage;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ListView chapterList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout stateLayout;

  public BookIndexBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView category,
      @NonNull ConstraintLayout downloadBook, @NonNull ShapeableImageView bookImage,
      @NonNull TextView bookTitle, @NonNull ImageView backButton, @NonNull ListView chapterList,
      @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull StatusLayout stateLayout) {
    this.rootView = rootView;
    this.category = category;
    this.downloadBook = downloadBook;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.backButton = backButton;
    this.chapterList = chapterList;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The refresh layout under the name of its view id, index_list_refresh. */
  @NonNull
  public ScrollChildSwipeRefreshLayout getIndexListRefresh() {
    return refreshLayout;
  }

  @NonNull
  public static BookIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent so that the root's layout params are made for that parent, but
    // attachment is left to the addView call below. That way the inflated root, not the parent, is
    // the view handed to bind. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.book_index_list_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookIndexBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after this block. On a break it still
    // holds the id that failed, so the error reports the first missing view in lookup order.
    missingId: {
      id = R.id.book_detail_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.download_book;
      ConstraintLayout downloadBook = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadBook == null) {
        break missingId;
      }

      id = R.id.index_book_image;
      ShapeableImageView bookImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.index_book_title;
      TextView bookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.index_left_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.index_list_list;
      ListView chapterList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.index_list_refresh;
      ScrollChildSwipeRefreshLayout refreshLayout =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.index_list_state;
      StatusLayout stateLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The views at iv_download and topPanel must also exist for bind to succeed, even though the
      // binding keeps no field for either of them.
      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.topPanel;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a CoordinatorLayout
      // throws ClassCastException here, not the missing-id error.
      return new BookIndexBinding((CoordinatorLayout) rootView, category, downloadBook, bookImage,
          bookTitle, backButton, chapterList, refreshLayout, stateLayout);
    }
    // getResourceName yields a name of the form package:id/entry, for example one ending in
    // id/index_left_back. The message therefore names the layout element rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
