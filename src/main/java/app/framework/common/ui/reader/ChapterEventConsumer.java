/*
 * Handles the result of one chapter load for the reader's view model. A successful load becomes a
 * displayable chapter item with its sorted bookmark positions. A failure that carries a chapter is
 * shown as a locked chapter with optional unlock pricing, and any other failure is reported as an
 * error status. The view model's repository, subjects and chapter-tracking fields are read and
 * written directly, so each accepted result updates that shared state before anything is emitted.
 * When there is a content item, it goes out before the status.
 */
package app.framework.common.ui.reader;

import io.reactivex.functions.Consumer;

import group.deny.app.reader.ChapterItem;
import group.deny.app.reader.ContentItem;
import group.deny.app.reader.UnlockItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.Bookmark;
import app.model.ChapterDetail;
import app.model.ChapterUnlockHint;
import model.UnlockLimit;

import app.di.ServiceLocator;

import result.Failure;
import result.Result;
import result.Success;

import resource.ResourceStatus;

public final class ChapterEventConsumer implements Consumer {
    public final ReaderViewModel2 presenter;
    /**
     * The requested chapter is used for the bookmark lookup, the failedPages check and
     * loadedChapterIds, while currentChapterId is taken from the returned chapter's own id.
     */
    public final int chapterId;
    /**
     * Passed unchanged into every ContentItem built here.
     */
    public final int offset;
    /**
     * Only the success path forwards this value; every locked-chapter item passes 0 in its place.
     */
    public final int requestOffset;

    public ChapterEventConsumer(ReaderViewModel2 readerViewModel, int i, int i2, int i3) {
        this.presenter = readerViewModel;
        this.chapterId = i;
        this.offset = i2;
        this.requestOffset = i3;
    }

    @Override
    public final void accept(Object obj) {
        ReaderViewModel2 presenter = this.presenter;
        int chapterId = this.chapterId;
        int offset = this.offset;
        int requestOffset = this.requestOffset;
        // A value that is not a Result fails this cast, and a Result that is neither Success nor
        // Failure falls through both branches and changes nothing.
        Result result = (Result) obj;
        if (result instanceof Success) {
            // Bookmarks are looked up by the requested chapter id, the book and the signed-in
            // user.
            List<Bookmark> bookmarks = presenter.chapterRepository.loadBookmarks(chapterId, presenter.bookId, ServiceLocator.currentUserId());
            ArrayList<Integer> positions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bookmarks, 10));
            for (Bookmark bookmark : bookmarks) {
                positions.add(Integer.valueOf(bookmark.chapterPosition));
            }
            // Positions are sorted ascending, so bookmarks at 120, 40 and 75 give [40, 75, 120];
            // the capacity above is just the bookmark count.
            List positionList = kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.sorted(positions));
            // A chapter listed in failedPages is still built and emitted, but with empty content
            // and contentHidden set.
            boolean contentHidden = presenter.failedPages.contains(chapterId);
            ChapterDetail chapter = ((Success) result).data;
            // Both currentChapter and lastChapter point at the loaded chapter, and the requested
            // id is recorded as loaded before the item is emitted.
            presenter.currentChapter = chapter;
            presenter.lastChapter = chapter;
            presenter.loadedChapterIds.add(chapterId);
            int id = chapter.id;
            presenter.currentChapterId = id;
            String title = chapter.name;
            String content = contentHidden ? "" : chapter.content;
            // The book header is drawn above a chapter that has no previous chapter.
            boolean free = chapter.prevChapter == null;
            // autoUnlock takes the view model's showParagraphComments flag as it stands.
            boolean autoUnlock = presenter.showParagraphComments;
            int readMode = presenter.readMode;
            Locale locale = ServiceLocator.getLocale();
            ChapterItem item = new ChapterItem(id, title, content, free, autoUnlock, positionList, contentHidden, readMode, false, locale);
            ContentItem contentItem = new ContentItem(id, offset, requestOffset, true, item, null);
            // The content item goes out first, then the success status, and onChapterLoaded runs
            // only after both.
            presenter.contentSubject.onNext(contentItem);
            presenter.statusSubject.onNext(ResourceStatus.SuccessStatus.INSTANCE);
            presenter.onChapterLoaded(id);
        } else if (result instanceof Failure) {
            Failure failure = (Failure) result;
            ChapterDetail chapter = failure.data;
            // Every failure, including one that ends as an error status, stores failure.data as
            // lockedChapter before the code is checked.
            presenter.lockedChapter = chapter;
            int code = failure.code;
            UnlockItem unlockItem = null;
            // These codes still carry the chapter, so it is shown together with its unlock info
            if (code != 5002) {
                if (code != 9006) {
                    if (code != 9008) {
                        // Any code other than 5002, 9006 and 9008 emits only an Error status with
                        // the failure's code and message; no content item is pushed and the
                        // current chapter fields keep their old values.
                        String message = failure.message;
                        presenter.statusSubject.onNext(new ResourceStatus.Error(code, message));
                    } else {
                        ChapterUnlockHint hint = failure.unlockHint;
                        presenter.currentChapter = chapter;
                        int id = chapter.id;
                        presenter.currentChapterId = id;
                        String title = chapter.name;
                        String content = chapter.content;
                        boolean free = chapter.prevChapter == null;
                        int readMode = presenter.readMode;
                        Locale locale = ServiceLocator.getLocale();
                        // Locked items carry no bookmark positions and pass true where the success
                        // path passes false.
                        ChapterItem item = new ChapterItem(id, title, content, free, false, new ArrayList<>(), false, readMode, true, locale);
                        if (hint != null) {
                            UnlockLimit limit = failure.unlockLimit;
                            // Without an unlock limit both counts fall back to 0; with one, such
                            // as used 2 of max 5, both are copied as they are.
                            int used = limit == null ? 0 : limit.used;
                            int max = limit == null ? 0 : limit.max;
                            // For codes 9008 and 9006 the unlock item passes true as its tenth
                            // argument, while code 5002 passes false there.
                            unlockItem = new UnlockItem(chapter.id, hint.getDiscount(), hint.getDiscountText(), hint.getOriginalPrice(), hint.getDedicatedPremium(), hint.getRealPrice(), hint.getType(), used, max, true, presenter.batchUnlockEnabled);
                        }
                        // Locked chapters replace the request offset with 0, and unlockItem stays
                        // null when the failure has no unlock hint.
                        ContentItem contentItem = new ContentItem(id, offset, 0, true, item, unlockItem);
                        presenter.contentSubject.onNext(contentItem);
                        presenter.statusSubject.onNext(ResourceStatus.SuccessStatus.INSTANCE);
                    }
                } else {
                    // Code 9006 is the only branch that clears the unlocking flag; apart from that
                    // it builds the same locked item as 9008.
                    presenter.setUnlocking(false);
                    ChapterDetail detail = failure.data;
                    ChapterUnlockHint hint = failure.unlockHint;
                    presenter.currentChapter = detail;
                    int id = detail.id;
                    presenter.currentChapterId = id;
                    // lockedChapter is set again from the same failure.data that was already
                    // stored above.
                    presenter.lockedChapter = detail;
                    String title = detail.name;
                    String content = detail.content;
                    boolean free = detail.prevChapter == null;
                    int readMode = presenter.readMode;
                    Locale locale = ServiceLocator.getLocale();
                    ChapterItem item = new ChapterItem(id, title, content, free, false, new ArrayList<>(), false, readMode, true, locale);
                    if (hint != null) {
                        UnlockLimit limit = failure.unlockLimit;
                        int used = limit == null ? 0 : limit.used;
                        int max = limit == null ? 0 : limit.max;
                        unlockItem = new UnlockItem(detail.id, hint.getDiscount(), hint.getDiscountText(), hint.getOriginalPrice(), hint.getDedicatedPremium(), hint.getRealPrice(), hint.getType(), used, max, true, presenter.batchUnlockEnabled);
                    }
                    ContentItem contentItem = new ContentItem(id, offset, 0, true, item, unlockItem);
                    presenter.contentSubject.onNext(contentItem);
                    presenter.statusSubject.onNext(ResourceStatus.SuccessStatus.INSTANCE);
                }
            } else {
                ChapterUnlockHint hint = failure.unlockHint;
                presenter.currentChapter = chapter;
                int id = chapter.id;
                presenter.currentChapterId = id;
                String title = chapter.name;
                String chapterContent = chapter.content;
                // For code 5002 a blank body, including one made only of whitespace, is replaced
                // by the failure message, so the page still shows text.
                String content = kotlin.text.StringsKt.isBlank(chapterContent) ? failure.message : chapterContent;
                boolean free = chapter.prevChapter == null;
                int readMode = presenter.readMode;
                Locale locale = ServiceLocator.getLocale();
                ChapterItem item = new ChapterItem(id, title, content, free, false, new ArrayList<>(), false, readMode, true, locale);
                if (hint != null) {
                    UnlockLimit limit = failure.unlockLimit;
                    int used = limit == null ? 0 : limit.used;
                    int max = limit == null ? 0 : limit.max;
                    unlockItem = new UnlockItem(chapter.id, hint.getDiscount(), hint.getDiscountText(), hint.getOriginalPrice(), hint.getDedicatedPremium(), hint.getRealPrice(), hint.getType(), used, max, false, presenter.batchUnlockEnabled);
                }
                ContentItem contentItem = new ContentItem(id, offset, 0, true, item, unlockItem);
                presenter.contentSubject.onNext(contentItem);
                presenter.statusSubject.onNext(ResourceStatus.SuccessStatus.INSTANCE);
            }
        }
    }
}
