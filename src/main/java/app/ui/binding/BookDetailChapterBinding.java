/*
 * Wraps a chapter layout whose `ConstraintLayout` root must contain a latest-chapter text view and
 * an index title. `bind` looks both up, keeps only the first, and throws naming whichever id is
 * missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class BookDetailChapterBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView bookDetailLatestChapter;

    public BookDetailChapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookDetailLatestChapter) {
        this.rootView = rootView;
        this.bookDetailLatestChapter = bookDetailLatestChapter;
    }

    @NonNull
    public static BookDetailChapterBinding bind(@NonNull View view) {
        // Unlike most `bind` methods here, the root is cast before any lookup, so a root that is
        // not a `ConstraintLayout` throws `ClassCastException` even when both children are
        // present.
        ConstraintLayout layout = (ConstraintLayout) view;
        int i = R.id.book_detail_latest_chapter;
        TextView bookDetailLatestChapter = (TextView) ViewBindings.findChildViewById(view, R.id.book_detail_latest_chapter);
        if (bookDetailLatestChapter != null) {
            i = R.id.detail_index_title_tv;
            // `detail_index_title_tv` is required but discarded; if it is absent, `i` already
            // names it for the throw.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.detail_index_title_tv)) != null) {
                return new BookDetailChapterBinding(layout, bookDetailLatestChapter);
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
