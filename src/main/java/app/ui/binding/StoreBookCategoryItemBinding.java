/*
 * Binds a store list item that shows a book with its cover, name, description, score, tag and
 * category name, all under a ConstraintLayout root. bind looks up seven ids in order. The first is
 * a layout Guideline that must exist but is not kept; the six content views that follow become
 * fields. A missing id stops the walk and throws a NullPointerException naming it; otherwise a new
 * instance wraps the root and the six views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class StoreBookCategoryItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields, so the view under book_score
     * must be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    public final AppCompatTextView bookScore;

    public final TextView bookTag;

    public final TextView storeItemBookCategoryName;

    /**
     * Cover image under store_item_book_cover, cast to the Material library's ShapeableImageView.
     */
    public final ShapeableImageView storeItemBookCover;

    public final TextView storeItemBookDesc;

    public final TextView storeItemBookName;

    public StoreBookCategoryItemBinding(final ConstraintLayout rootView,
            final AppCompatTextView bookScore, final TextView bookTag,
            final TextView storeItemBookCategoryName, final ShapeableImageView storeItemBookCover,
            final TextView storeItemBookDesc, final TextView storeItemBookName) {
        this.rootView = rootView;
        this.bookScore = bookScore;
        this.bookTag = bookTag;
        this.storeItemBookCategoryName = storeItemBookCategoryName;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookDesc = storeItemBookDesc;
        this.storeItemBookName = storeItemBookName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The guideline check comes first, so a layout lacking it fails with that id even when every
     * text view is present. rootView must be a ConstraintLayout for the final cast.
     */
    public static StoreBookCategoryItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id._book_item_2_guideline;
            Guideline _bookItem2Guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id._book_item_2_guideline);
            if (_bookItem2Guideline == null) {
                break missingId;
            }

            id = R.id.book_score;
            AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.book_score);
            if (bookScore == null) {
                break missingId;
            }

            id = R.id.book_tag;
            TextView bookTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.book_tag);
            if (bookTag == null) {
                break missingId;
            }

            id = R.id.store_item_book_category_name;
            TextView storeItemBookCategoryName = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_category_name);
            if (storeItemBookCategoryName == null) {
                break missingId;
            }

            id = R.id.store_item_book_cover;
            ShapeableImageView storeItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_cover);
            if (storeItemBookCover == null) {
                break missingId;
            }

            id = R.id.store_item_book_desc;
            TextView storeItemBookDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_desc);
            if (storeItemBookDesc == null) {
                break missingId;
            }

            id = R.id.store_item_book_name;
            TextView storeItemBookName = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_name);
            if (storeItemBookName == null) {
                break missingId;
            }

            return new StoreBookCategoryItemBinding((ConstraintLayout) rootView, bookScore, bookTag, storeItemBookCategoryName, storeItemBookCover, storeItemBookDesc, storeItemBookName);
        }
        // Suppose store_item_book_desc is absent: the guideline, score, tag, category and cover
        // checks pass, id is left at R.id.store_item_book_desc, store_item_book_name is never
        // tried, and the message ends with the description id's full resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
