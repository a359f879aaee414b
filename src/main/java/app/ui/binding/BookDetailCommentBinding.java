/*
 * Binds a view tree holding a container, a score text, its unit text and a count text, each
 * reached through a typed field. bind looks up five IDs in turn, keeps four of them and throws,
 * naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BookDetailCommentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayoutCompat bookDetailCommentAll;

    public final TextView detailCommentBookScore;

    public final TextView detailCommentBookScoreUnit;

    public final AppCompatTextView detailCommentPeoples;

    /**
     * Keeps the given references; the two TextViews arrive as score first, then score unit, and
     * swapping them would still compile.
     */
    public BookDetailCommentBinding(ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.bookDetailCommentAll = linearLayoutCompat;
        this.detailCommentBookScore = textView;
        this.detailCommentBookScoreUnit = textView2;
        this.detailCommentPeoples = appCompatTextView;
    }

    public static BookDetailCommentBinding bind(View view) {
        // i is reassigned before every lookup, so the final throw reports the ID that was missing,
        // not the first one tried.
        int i = R.id.book_detail_comment_all;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.book_detail_comment_all);
        if (linearLayoutCompat != null) {
            i = R.id.detail_comment_all;
            // detail_comment_all is required but not kept, so only its presence matters here.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.detail_comment_all)) != null) {
                i = R.id.detail_comment_book_score;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.detail_comment_book_score);
                if (textView != null) {
                    i = R.id.detail_comment_book_score_unit;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.detail_comment_book_score_unit);
                    if (textView2 != null) {
                        // The root cast happens before the last lookup, so a root that is not a
                        // ConstraintLayout fails with ClassCastException even when
                        // detail_comment_peoples would also be missing.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.detail_comment_peoples;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detail_comment_peoples);
                        if (appCompatTextView != null) {
                            return new BookDetailCommentBinding(constraintLayout, linearLayoutCompat, textView, textView2, appCompatTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
