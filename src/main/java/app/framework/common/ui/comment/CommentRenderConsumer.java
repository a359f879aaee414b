/*
 * Acts as an RxJava consumer whose behaviour depends on kind; the emitted value is ignored in
 * every case. Kind 0 fills the comment screen header from the fragment's current book: title,
 * cover image, and either a formatted score or a no-score label. Any other kind asks
 * FragmentExtensions to require login and passes in an action that shows the comment dialog. The
 * binding is read from the fragment again and null-checked before each use, so a view that has
 * been torn down fails with an exception rather than writing to a stale binding.
 */
package app.framework.common.ui.comment;

import android.view.View;
import android.widget.TextView;

import app.framework.common.FragmentExtensions;

import app.ui.binding.BookCommentListBinding;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import io.reactivex.functions.Consumer;

import com.bumptech.glide.Glide;

import app.model.Book;
import app.model.Image;


public final class CommentRenderConsumer implements Consumer {
    public final int kind;
    public final CommentFragment fragment;

    public CommentRenderConsumer(CommentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        // The kind is fixed at construction. Only 0 is treated as a special case, and every other
        // value takes the login path.
        switch (this.kind) {
            case 0: {
                // Intrinsics.checkNotNull throws if the fragment's binding is null, for example
                // once its view is gone.
                BookCommentListBinding nameBinding = (BookCommentListBinding) fragment.binding;
                Intrinsics.checkNotNull(nameBinding);
                TextView nameView = nameBinding.bookTitle;
                Book book = fragment.book;
                // With no book loaded, the title is set to null, which clears the text.
                nameView.setText(book == null ? null : book.name);
                BookCommentListBinding loaderBinding = (BookCommentListBinding) fragment.binding;
                Intrinsics.checkNotNull(loaderBinding);
                Book coverBook = fragment.book;
                String url;
                Image cover;
                // The URL falls back to an empty string when the book, its cover or the vertical
                // cover URL is missing. The empty string still goes through the same load request
                // with the two drawables.
                if (coverBook == null || (cover = coverBook.cover) == null || (url = cover.vert) == null) {
                    url = "";
                }
                // The helper builds the Glide request from the image view's context, the URL and
                // two drawable resources. A cross-fade is then added before the request is sent
                // into bookImage.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = androidx.appcompat.widget.j_2.g(Glide.with(loaderBinding.bookImage), url,
                        R.drawable.default_cover, R.drawable.place_holder_cover).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
                BookCommentListBinding coverBinding = (BookCommentListBinding) fragment.binding;
                Intrinsics.checkNotNull(coverBinding);
                request.into(coverBinding.bookImage);
                Book scoreBook = fragment.book;
                // Unboxing gives a null Float only when there is no book.
                Float score = scoreBook == null ? null : scoreBook.score;
                // An exact 0.0 takes the no-score path. A missing book takes the else branch.
                if (score != null && score.floatValue() == 0.0F) {
                    // a score of zero means the book has no rating yet
                    BookCommentListBinding labelBinding = (BookCommentListBinding) fragment.binding;
                    Intrinsics.checkNotNull(labelBinding);
                    labelBinding.score.setText(fragment.getResources().getString(R.string.detail_no_score));
                    BookCommentListBinding scoreBinding = (BookCommentListBinding) fragment.binding;
                    Intrinsics.checkNotNull(scoreBinding);
                    View scoreView = scoreBinding.tvScore;
                    scoreView.setVisibility(View.GONE);
                } else {
                    BookCommentListBinding visibleBinding = (BookCommentListBinding) fragment.binding;
                    Intrinsics.checkNotNull(visibleBinding);
                    View scoreView = visibleBinding.tvScore;
                    scoreView.setVisibility(View.VISIBLE);
                    BookCommentListBinding textBinding = (BookCommentListBinding) fragment.binding;
                    Intrinsics.checkNotNull(textBinding);
                    TextView scoreText = textBinding.tvScore;
                    Book formatBook = fragment.book;
                    // Formats to one decimal place using the default locale. For example, 3.75
                    // becomes "3.8" and 4 becomes "4.0", and some locales use a comma instead of a
                    // point.
                    String formatted = String.format("%.1f", formatBook != null ? Float.valueOf(formatBook.score) : null);
                    scoreText.setText(formatted);
                    BookCommentListBinding labelBinding = (BookCommentListBinding) fragment.binding;
                    Intrinsics.checkNotNull(labelBinding);
                    labelBinding.score.setText(fragment.getResources().getString(R.string.score));
                }
                return;
            }
            default:
                // Any other kind runs the comment dialog action through
                // FragmentExtensions.requireLogin. The two null arguments are passed through
                // unchanged.
                FragmentExtensions.requireLogin(fragment, null, null,
                        new ShowCommentDialogAction(fragment));
                return;
        }
    }
}
