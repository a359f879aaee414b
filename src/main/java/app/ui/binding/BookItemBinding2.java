/*
 * Binds a book item whose `ConstraintLayout` root holds a cover card, cover image, name, category,
 * star and add-label views. `bind` checks all six ids in order and returns an instance that keeps
 * only the add label, cover image and name. The card, category and star views must exist but are
 * not exposed. The first missing id stops the chain and is named in the thrown exception.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class BookItemBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView bookAddText;
    @NonNull
    public final ImageView bookItemCover;
    @NonNull
    public final TextView bookItemName;

    public BookItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView bookAddText,
                            @NonNull ImageView bookItemCover, @NonNull TextView bookItemName) {
        this.rootView = rootView;
        this.bookAddText = bookAddText;
        this.bookItemCover = bookItemCover;
        this.bookItemName = bookItemName;
    }

    @NonNull
    public static BookItemBinding2 bind(@NonNull View view) {
        int i = R.id.book_add_text;
        TextView bookAddText = (TextView) ViewBindings.findChildViewById(view, R.id.book_add_text);
        if (bookAddText != null) {
            i = R.id.book_image_card;
            // Presence check only; the `CardView` cast also fails with `ClassCastException` if
            // `book_image_card` is some other view type.
            if (((CardView) ViewBindings.findChildViewById(view, R.id.book_image_card)) != null) {
                i = R.id.book_item_category;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.book_item_category)) != null) {
                    i = R.id.book_item_cover;
                    ImageView bookItemCover = (ImageView) ViewBindings.findChildViewById(view, R.id.book_item_cover);
                    if (bookItemCover != null) {
                        i = R.id.book_item_name;
                        TextView bookItemName = (TextView) ViewBindings.findChildViewById(view, R.id.book_item_name);
                        if (bookItemName != null) {
                            i = R.id.book_item_star;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.book_item_star)) != null) {
                                // Reached only after all six lookups succeed. For example, a
                                // layout that has everything except `book_item_star` throws with
                                // `i` set to `book_item_star`.
                                return new BookItemBinding2((ConstraintLayout) view, bookAddText, bookItemCover, bookItemName);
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
