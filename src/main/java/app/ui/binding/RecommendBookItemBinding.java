/*
 * Binds a recommended-book card under a ConstraintLayout root, with a cover, name, category, star
 * rating, and a chapter preview made of a title and body text. bind checks nine ids in a fixed
 * order, including two layout barriers that it only requires, and keeps seven views in final
 * fields. The first missing id stops the lookups and is reported in a NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.StarView;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import group.deny.reader.widget.PlainTextView;

public final class RecommendBookItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout chapter;

  @NonNull
  public final PlainTextView chapterContent;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final StarView rating;

  public RecommendBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull LinearLayout chapter,
      @NonNull PlainTextView chapterContent, @NonNull TextView chapterTitle,
      @NonNull ShapeableImageView cover, @NonNull TextView name, @NonNull StarView rating) {
    this.rootView = rootView;
    this.category = category;
    this.chapter = chapter;
    this.chapterContent = chapterContent;
    this.chapterTitle = chapterTitle;
    this.cover = cover;
    this.name = name;
    this.rating = rating;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBookItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recommend_book_barrier;
      // Barriers are ConstraintLayout helpers positioned from other views; this one must exist but
      // is not exposed, and since it is checked before any visible view, a root with no children
      // reports recommend_book_barrier.
      Barrier recommendBookBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (recommendBookBarrier == null) {
        break missingId;
      }

      id = R.id.recommend_book_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter;
      LinearLayout chapter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_content;
      // The chapter body must be a PlainTextView from the imported widget package; an ordinary
      // TextView with this id throws ClassCastException.
      PlainTextView chapterContent = (PlainTextView) ViewBindings.findChildViewById(rootView, id);
      if (chapterContent == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_title;
      TextView chapterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.recommend_book_cover;
      ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.recommend_book_cover_barrier;
      // The second barrier is checked between the cover and name lookups, so a missing cover
      // barrier is reported ahead of a missing name.
      Barrier recommendBookCoverBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (recommendBookCoverBarrier == null) {
        break missingId;
      }

      id = R.id.recommend_book_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recommend_book_rating;
      // The rating must be a StarView and is checked last; only when it is found are the seven
      // kept views passed to the constructor.
      StarView rating = (StarView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      return new RecommendBookItemBinding((ConstraintLayout) rootView, category, chapter,
          chapterContent, chapterTitle, cover, name, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
