/*
 * Consumer for two reader fragment streams, selected by index. Index 0 receives a Result2. Any
 * other index receives the book with its extension and sets the reader up from it: the user id,
 * font type, toolbar and title text, cover item, starting chapter, two cover image loads, the read
 * timer and a read-start analytics event.
 */
package app.framework.common.ui.reader;

import android.content.Context;
import android.content.res.Resources;

import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import util.DensityUtil;
import errors.ErrorMessages;
import group.deny.app.analytics.AnalyticsTracker;
import com.bumptech.glide.Glide;
import io.reactivex.functions.Consumer;
import app.model.BookAndExtension;
import app.model.Image;
import app.result.Result2;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Objects;

public final class ReaderStateConsumer implements Consumer {
    public final int index;
    public final ReaderFragment fragment;

    @Override
    public final void accept(Object obj) {
        String coverUrl;
        switch (this.index) {
            case 0:
                ReaderFragment readerFragment = this.fragment;
                Result2 result2 = (Result2) obj;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                // A Result2 that is neither Success nor Error returns here without any effect.
                if (!(result2 instanceof Result2.Success)) {
                    if (result2 instanceof Result2.Error) {
                        Context context = readerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        Objects.requireNonNull((Result2.Error) result2);
                        ErrorMessages.getMessage(context, 0, null);
                        throw null;
                    }
                    return;
                }
                Objects.requireNonNull((Result2.Success) result2);
                Context context2 = readerFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                new Subscriber2(context2);
                String.valueOf(readerFragment.getBookId());
                Intrinsics.checkNotNullParameter(null, "info");
                throw null;
            default:
                ReaderFragment readerFragment2 = this.fragment;
                BookAndExtension bookAndExtension = (BookAndExtension) obj;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(bookAndExtension, "it");
                // Both parts must be present. A missing extension or book throws
                // NullPointerException before any fragment field or view changes.
                Objects.requireNonNull(bookAndExtension.extension);
                Objects.requireNonNull(bookAndExtension.book);
                readerFragment2.userId = bookAndExtension.extension.userId;
                // The font type is read from the settings view model's preferences at this moment
                // and cached on the fragment.
                readerFragment2.fontType = ((ReaderSettingsViewModel) readerFragment2.settingsViewModel.getValue()).preferences.getFontType();
                Intrinsics.checkNotNull(readerFragment2.binding);
                ((ReaderBinding) readerFragment2.binding).toolbar.setTitle(bookAndExtension.book.name);
                Intrinsics.checkNotNull(readerFragment2.binding);
                ((ReaderBinding) readerFragment2.binding).bookTitle.setText(bookAndExtension.book.name);
                Intrinsics.checkNotNull(readerFragment2.binding);
                ((ReaderBinding) readerFragment2.binding).coverItem.setCoverItem(bookAndExtension.book);
                // A saved chapter id above zero wins; zero or less falls back to the extension's
                // chapter. Saved 0 with extension 42 starts at 42, while saved 15 starts at 15.
                int savedChapterId = readerFragment2.getSavedChapterId();
                if (savedChapterId <= 0) {
                    savedChapterId = bookAndExtension.extension.chapterId;
                }
                readerFragment2.startChapterId = savedChapterId;
                Image image = bookAndExtension.book.cover;
                // A missing cover or vertical URL becomes an empty string, so both image requests
                // below still receive a non-null model and keep their default_cover drawable
                // configured.
                if (image == null || (coverUrl = image.vert) == null) {
                    coverUrl = "";
                }
                // Width comes from system display metrics, not from the fragment's context.
                int i = Resources.getSystem().getDisplayMetrics().widthPixels;
                com.bumptech.glide.j_2 coverRequest = (com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) com.bumptech.glide.c_2.e(readerFragment2.getContext())
                        .g(readerFragment2).j().T(coverUrl).n())
                        .D(new com.bumptech.glide.load.resource.bitmap.u_2((int) DensityUtil.dpToPx(4.0f))))
                        .l(R.drawable.default_cover);
                // The target is 40% of the screen width, with height at 4/3 of that. On a 1080 px
                // screen f is 432, giving a 432 by 576 target.
                float f = i * 0.4f;
                coverRequest.M(new ReaderCoverTarget(readerFragment2, (int) f, (int) ((f * 4) / 3)), coverRequest);
                Intrinsics.checkNotNull(readerFragment2.binding);
                // A second load of the same URL goes straight into coverImage with a cross-fade
                // and the placeholder drawable, separately from the sized target above.
                com.bumptech.glide.j_2 backgroundRequest = Glide.with(((ReaderBinding) readerFragment2.binding).coverImage).r(coverUrl).l(R.drawable.default_cover)
                        .v(R.drawable.place_holder_cover).X(DrawableTransitionOptions.withCrossFade());
                Intrinsics.checkNotNull(readerFragment2.binding);
                backgroundRequest.N(((ReaderBinding) readerFragment2.binding).coverImage);
                // The timer is zeroed and startTime is set to now, so reading time for this book
                // counts from when its data arrives.
                readerFragment2.resetReadTime(0L);
                readerFragment2.startTime = System.currentTimeMillis();
                String valueOf = String.valueOf(readerFragment2.getBookId());
                String sourcePage = (String) readerFragment2.sourcePage.getValue();
                Intrinsics.checkNotNullExpressionValue(sourcePage, "sourcePage");
                // The book id is sent as a string, and sourcePage is checked non-null before
                // logging, together with the page type and the referrer.
                AnalyticsTracker.logReadStart(valueOf, sourcePage, readerFragment2.getBook().pageType, (String) readerFragment2.referrer.getValue());
                return;
        }
    }

    public ReaderStateConsumer(ReaderFragment readerFragment, int i) {
        this.index = i;
        this.fragment = readerFragment;
    }
}
