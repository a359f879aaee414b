/*
 * Binds the comment-editing layout, whose root is a `ScrollView`. `bind` requires a paragraph
 * text, a center `FrameLayout`, a close icon, a count label, the input, the submit label and a
 * `ScoreView`, checked in that order. The center frame is only checked for presence; the other six
 * are passed to the constructor. The input and submit label are each exposed under two names
 * pointing to the same object, and `getRoot` returns the `ScrollView`. The first missing id is
 * named in the thrown exception.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.framework.common.ui.bookdetail.ScoreView;

import com.idealfic.app.R;

public final class CommentEditBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final TextView chaptersParagraphContent;
    @NonNull
    public final AppCompatImageView commentEditClose;
    @NonNull
    public final TextView commentEditCount;
    @NonNull
    public final EditText commentEditInput;
    /** The same view as commentEditInput, under the name the Java handlers read. */
    public final EditText input;
    @NonNull
    public final TextView commentEditSubmit;
    /** The same view as commentEditSubmit, under the name the Java handlers read. */
    public final TextView submit;
    @NonNull
    public final ScoreView scoreView;

    /**
     * Fills both names of each aliased pair from one argument; since all fields are final, the
     * pairs can never drift apart after construction.
     */
    public CommentEditBinding(@NonNull ScrollView rootView, @NonNull TextView chaptersParagraphContent,
                              @NonNull AppCompatImageView commentEditClose, @NonNull TextView commentEditCount,
                              @NonNull EditText commentEditInput, @NonNull TextView commentEditSubmit,
                              @NonNull ScoreView scoreView) {
        this.rootView = rootView;
        this.chaptersParagraphContent = chaptersParagraphContent;
        this.commentEditClose = commentEditClose;
        this.commentEditCount = commentEditCount;
        this.commentEditInput = commentEditInput;
        this.input = commentEditInput;
        this.commentEditSubmit = commentEditSubmit;
        this.submit = commentEditSubmit;
        this.scoreView = scoreView;
    }

    @NonNull
    public static CommentEditBinding bind(@NonNull View view) {
        int i = R.id.chapters_paragraph_content;
        TextView chaptersParagraphContent = (TextView) ViewBindings.findChildViewById(view, R.id.chapters_paragraph_content);
        if (chaptersParagraphContent != null) {
            i = R.id.comment_center_view;
            // `comment_center_view` must exist and be a `FrameLayout`, but no field keeps it.
            if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.comment_center_view)) != null) {
                i = R.id.comment_edit_close;
                AppCompatImageView commentEditClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.comment_edit_close);
                if (commentEditClose != null) {
                    i = R.id.comment_edit_count;
                    TextView commentEditCount = (TextView) ViewBindings.findChildViewById(view, R.id.comment_edit_count);
                    if (commentEditCount != null) {
                        i = R.id.comment_edit_input;
                        EditText commentEditInput = (EditText) ViewBindings.findChildViewById(view, R.id.comment_edit_input);
                        if (commentEditInput != null) {
                            i = R.id.comment_edit_submit;
                            TextView commentEditSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.comment_edit_submit);
                            if (commentEditSubmit != null) {
                                i = R.id.score_view;
                                // The cast requires the app's own `ScoreView`; a different view
                                // class under `score_view` fails with `ClassCastException` rather
                                // than the missing-view error.
                                ScoreView scoreView = (ScoreView) ViewBindings.findChildViewById(view, R.id.score_view);
                                if (scoreView != null) {
                                    // The root is cast to `ScrollView` only here, after every
                                    // child was found.
                                    return new CommentEditBinding((ScrollView) view, chaptersParagraphContent, commentEditClose, commentEditCount, commentEditInput, commentEditSubmit, scoreView);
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
        // Returns the `ScrollView` itself, so callers get the scrolling root rather than its
        // content.
        return this.rootView;
    }
}
