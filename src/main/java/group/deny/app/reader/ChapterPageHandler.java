/*
 * Serves two unrelated callbacks through one owner that is cast per use: as an Rx function it
 * turns a list of integers into a batch books request, and as a bitmap callback it redraws the
 * page view.
 */
package group.deny.app.reader;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.BookRepository2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

public final class ChapterPageHandler implements ChapterItem.BitmapCallback, Function {
    public final Object owner;

    public ChapterPageHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        BookRepository2 bookRepository2 = (BookRepository2) this.owner;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(bookRepository2, "this$0");
        Intrinsics.checkNotNullParameter(list, "it");
        // toIntArray unboxes each element, so the list must hold only non-null Integers.
        return bookRepository2.coreStore.requestClient.batchBooks(CollectionsKt.toIntArray(list));
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        BookPageView2 bookPageView2 = (BookPageView2) this.owner;
        bookPageView2.invalidate();
    }
}
