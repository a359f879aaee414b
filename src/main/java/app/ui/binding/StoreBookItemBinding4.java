/*
 * Binds a store book item whose `ConstraintLayout` root holds a guideline, a score, a tag, a
 * category name, a `ShapeableImageView` cover, a description and a name. `bind` checks the seven
 * ids in that order, starting with the guideline, and passes the six content views to the
 * constructor; the guideline is verified but not kept. Any absent id ends the chain and is named
 * in the exception, and `getRoot` returns the bound root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class StoreBookItemBinding4 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView bookScore;
    @NonNull
    public final TextView bookTag;
    @NonNull
    public final TextView storeItemBookCategoryName;
    @NonNull
    public final ShapeableImageView storeItemBookCover;
    @NonNull
    public final TextView storeItemBookDesc;
    @NonNull
    public final TextView storeItemBookName;

    /**
     * Takes the six content views in the same order `bind` finds them; no argument is checked
     * here.
     */
    public StoreBookItemBinding4(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatTextView bookScore,
                                 @NonNull TextView bookTag, @NonNull TextView storeItemBookCategoryName,
                                 @NonNull ShapeableImageView storeItemBookCover,
                                 @NonNull TextView storeItemBookDesc, @NonNull TextView storeItemBookName) {
        this.rootView = rootView;
        this.bookScore = bookScore;
        this.bookTag = bookTag;
        this.storeItemBookCategoryName = storeItemBookCategoryName;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookDesc = storeItemBookDesc;
        this.storeItemBookName = storeItemBookName;
    }

    @NonNull
    public static StoreBookItemBinding4 bind(@NonNull View view) {
        // Because the guideline comes first, a layout that lacks it fails before any content view
        // is looked up, reporting `_book_item_2_guideline` even if all six content views exist.
        int i = R.id._book_item_2_guideline;
        // A `Guideline` is a `ConstraintLayout` helper with no visible content, so only its
        // presence matters here.
        if (((Guideline) ViewBindings.findChildViewById(view, R.id._book_item_2_guideline)) != null) {
            i = R.id.book_score;
            AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.book_score);
            if (bookScore != null) {
                i = R.id.book_tag;
                TextView bookTag = (TextView) ViewBindings.findChildViewById(view, R.id.book_tag);
                if (bookTag != null) {
                    i = R.id.store_item_book_category_name;
                    TextView storeItemBookCategoryName = (TextView) ViewBindings.findChildViewById(view, R.id.store_item_book_category_name);
                    if (storeItemBookCategoryName != null) {
                        i = R.id.store_item_book_cover;
                        // The cover must be a `ShapeableImageView`; a plain `ImageView` under
                        // `store_item_book_cover` would throw `ClassCastException` on this cast.
                        ShapeableImageView storeItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.store_item_book_cover);
                        if (storeItemBookCover != null) {
                            i = R.id.store_item_book_desc;
                            TextView storeItemBookDesc = (TextView) ViewBindings.findChildViewById(view, R.id.store_item_book_desc);
                            if (storeItemBookDesc != null) {
                                i = R.id.store_item_book_name;
                                TextView storeItemBookName = (TextView) ViewBindings.findChildViewById(view, R.id.store_item_book_name);
                                if (storeItemBookName != null) {
                                    // Reached only after all seven lookups succeed. For example,
                                    // dropping `store_item_book_desc` from the layout leaves `i`
                                    // at that id and skips the name lookup entirely.
                                    return new StoreBookItemBinding4((ConstraintLayout) view, bookScore, bookTag, storeItemBookCategoryName, storeItemBookCover, storeItemBookDesc, storeItemBookName);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
