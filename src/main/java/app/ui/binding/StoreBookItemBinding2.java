/*
 * Binds a store book item under a ConstraintLayout root: cover, name, description, score and a
 * LineLimitFlowLayout bound from ranking_item_book_fl. bind checks six ids in order, starting with
 * a Guideline that must exist but is not kept, and throws a NullPointerException naming the first
 * absent id. It shares the book_score, store_item_book_cover, store_item_book_desc and
 * store_item_book_name ids with StoreBookCategoryItemBinding. Here, though, the description and
 * name must be AppCompatTextView, where the category item accepts any TextView.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class StoreBookItemBinding2 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView bookScore;

    /**
     * The field name differs from its id, ranking_item_book_fl; the cast in bind requires that
     * view to be the custom LineLimitFlowLayout.
     */
    public final LineLimitFlowLayout rankingBookFlow;

    public final ShapeableImageView storeItemBookCover;

    public final AppCompatTextView storeItemBookDesc;

    public final AppCompatTextView storeItemBookName;

    public StoreBookItemBinding2(final ConstraintLayout rootView,
            final AppCompatTextView bookScore,
            final LineLimitFlowLayout rankingBookFlow,
            final ShapeableImageView storeItemBookCover, final AppCompatTextView storeItemBookDesc,
            final AppCompatTextView storeItemBookName) {
        this.rootView = rootView;
        this.bookScore = bookScore;
        this.rankingBookFlow = rankingBookFlow;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookDesc = storeItemBookDesc;
        this.storeItemBookName = storeItemBookName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The guideline _book_item_4_guideline is required first; score, flow layout, cover,
     * description and name follow. rootView must be a ConstraintLayout for the final cast.
     */
    public static StoreBookItemBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id._book_item_4_guideline;
            Guideline _bookItem4Guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id._book_item_4_guideline);
            if (_bookItem4Guideline == null) {
                break missingId;
            }

            id = R.id.book_score;
            AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.book_score);
            if (bookScore == null) {
                break missingId;
            }

            id = R.id.ranking_item_book_fl;
            LineLimitFlowLayout rankingBookFlow = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, R.id.ranking_item_book_fl);
            if (rankingBookFlow == null) {
                break missingId;
            }

            id = R.id.store_item_book_cover;
            ShapeableImageView storeItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_cover);
            if (storeItemBookCover == null) {
                break missingId;
            }

            id = R.id.store_item_book_desc;
            AppCompatTextView storeItemBookDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_desc);
            if (storeItemBookDesc == null) {
                break missingId;
            }

            id = R.id.store_item_book_name;
            AppCompatTextView storeItemBookName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_name);
            if (storeItemBookName == null) {
                break missingId;
            }

            return new StoreBookItemBinding2((ConstraintLayout) rootView, bookScore, rankingBookFlow, storeItemBookCover, storeItemBookDesc, storeItemBookName);
        }
        // For example, if ranking_item_book_fl is missing, id holds R.id.ranking_item_book_fl, the
        // cover and text views are never looked up, and the message ends in that id's full
        // resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
