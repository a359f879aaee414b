/*
 * Binds a ConstraintLayout root that holds one required text view, found by the
 * item_book_detail_title id and exposed as titleText.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class BookDetailTitleBinding implements androidx.viewbinding.ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TextView titleText;

    public BookDetailTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull public View getRoot() {
        return rootView;
    }

    @NonNull public static BookDetailTitleBinding bind(@NonNull View rootView) {
        int id = R.id.item_book_detail_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);

        // When the title view is absent, bind throws with that resource's full name; the root is
        // cast only after this check passes.
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new BookDetailTitleBinding((ConstraintLayout) rootView, titleText);
    }

}
