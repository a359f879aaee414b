/*
 * Rx consumer that turns a loaded chapter result into a ContentItem for the reader view model. On
 * Success it collects sorted bookmark positions and blanks the text when the consumer's bookId
 * field is in failedPages. It packs the chapter with the view model's paragraph-comment flag, read
 * mode and current locale, emits it on contentSubject, then asks for that chapter's price. Any
 * other result, Failure included, emits nothing.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import app.di.ServiceLocator;

import group.deny.app.reader.ChapterItem;
import group.deny.app.reader.ContentItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model.Bookmark;
import app.model.ChapterDetail;

import result.Failure;
import result.Result;
import result.Success;

public final class ReaderChapterLoadConsumer implements io.reactivex.functions.Consumer {
    public final ReaderViewModel2 fragment;
    public final int position;
    public final int bookId;

    public ReaderChapterLoadConsumer(ReaderViewModel2 readerViewModel2, int bookId, int position) {
        this.fragment = readerViewModel2;
        this.bookId = bookId;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        ReaderViewModel2 viewModel = this.fragment;
        int bookId = this.bookId;
        int position = this.position;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (result instanceof Success) {
            // Bookmarks are looked up with this consumer's bookId field, the view model's bookId
            // and the current store balance; only their chapterPosition values are kept.
            List<Bookmark> loadBookmarks = viewModel.chapterRepository.loadBookmarks(bookId, viewModel.bookId, ServiceLocator.getStoreBalance());
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(loadBookmarks, 10));
            Iterator iterator = loadBookmarks.iterator();
            while (iterator.hasNext()) {
                arrayList.add(Integer.valueOf(((Bookmark) iterator.next()).chapterPosition));
            }
            // Positions are sorted ascending into a mutable list; for example, bookmarks at 40, 5
            // and 12 give [5, 12, 40].
            List bookmarkPositions = kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.sorted(arrayList));
            boolean contains = viewModel.failedPages.contains(bookId);
            ChapterDetail detail = ((Success) result).data;
            int chapterId = detail.id;
            String name = detail.name;
            // A listed id gets an empty body, and the same flag is passed into ChapterItem, so the
            // item still carries the chapter id and name.
            String content = contains ? "" : detail.content;
            boolean optionEnabled = viewModel.showParagraphComments;
            int pageIndex = viewModel.readMode;
            ServiceLocator provider = ServiceLocator.INSTANCE;
            Locale locale = ServiceLocator.getLocale();
            Intrinsics.checkNotNullExpressionValue(locale, "RepositoryProvider.getCurrentLocale()");
            // The -1, the false arguments and the trailing null are fixed for every item built
            // here; position comes from the constructor.
            ContentItem item = new ContentItem(chapterId, -1, position, false, new ChapterItem(chapterId, name, content, false, optionEnabled, bookmarkPositions, contains, pageIndex, false, locale), null);
            viewModel.contentSubject.onNext(item);
            // The price is requested only after the content item has been emitted.
            viewModel.loadChapterPrice(chapterId);
        } else {
            boolean failed = result instanceof Failure;
        }
    }
}
