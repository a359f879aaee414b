/*
 * Serves the reader view model either as a Consumer or as a mapping Function. As a Consumer, the
 * id picks one of four handlers: storing the auto-buy flag, publishing bookmarks or an empty
 * state, reporting lost connectivity for one error code, or applying a chapter purchase. As a
 * Function, the same id is used as a chapter id, and an unlock result is turned into a locked or
 * unlocked chapter state. An instance therefore makes sense for only one of the two uses,
 * depending on what its id holds.
 */
package app.framework.common.ui.reader;

import cache.ChapterCache;
import chapter.ChapterLocked;
import chapter.ChapterState;
import chapter.ChapterUnlocked;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import app.model.ChapterPurchase;
import app.model.ChapterUnlock;
import app.resource.Resource;
import resource.ResourceStatus;
import util.ToastUtils;

import java.util.List;

public final class ReaderEventHandler implements Function, Consumer {
    /**
     * Case selector when used through accept, but chapter id when used through apply.
     */
    public final int id;
    public final ReaderViewModel2 viewModel;

    @Override
    public void accept(Object obj) {
        switch (this.id) {
            case 0:
                ReaderViewModel2 viewModel = this.viewModel;
                Boolean autoBuy = (Boolean) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(autoBuy, "it");
                // The view model's cached flag and the stored per-book setting both get the same
                // value, so later reads from either agree.
                viewModel.autoBuy = autoBuy.booleanValue();
                viewModel.bookRepository.setBookAutoBuy(viewModel.bookId, autoBuy.booleanValue());
                return;
            case 1:
                ReaderViewModel2 viewModel2 = this.viewModel;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                // An empty list publishes the LoadStateEmpty status instead of a resource wrapping
                // an empty list, so observers get a distinct empty state.
                if (list.isEmpty()) {
                    viewModel2.bookmarksSubject.onNext(new Resource<>(ResourceStatus.LoadStateEmpty.INSTANCE));
                    return;
                } else {
                    viewModel2.bookmarksSubject.onNext(new Resource<>(list));
                    return;
                }
            case 2:
                ReaderViewModel2 viewModel3 = this.viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                // Only an error that parseError maps to code -3 pushes false to
                // connectivitySubject. Every other error returns without emitting anything.
                if (ToastUtils.parseError(throwable).getCode() == -3) {
                    viewModel3.connectivitySubject.onNext(Boolean.FALSE);
                    return;
                }
                return;
            default:
                ReaderViewModel2 viewModel4 = this.viewModel;
                ChapterPurchase chapterPurchase = (ChapterPurchase) obj;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                // The purchased chapter ids are added to pendingPages before refreshSignal fires,
                // so whatever the signal triggers already sees them.
                viewModel4.pendingPages.addAll(kotlin.collections.ArraysKt.toSet(chapterPurchase.chapterIds));
                viewModel4.refreshSignal.onNext(kotlin.Unit.INSTANCE);
                // The discount start time and the vip flag are copied from the purchase into
                // lastUpdateTime and requireNetwork.
                viewModel4.lastUpdateTime = chapterPurchase.discountStartTime;
                viewModel4.requireNetwork = chapterPurchase.vip;
                return;
        }
    }

    // Maps an unlock result to the chapter's state and caches unlocked chapters.
    @Override
    public Object apply(Object obj) {
        ChapterState chapterState;
        ReaderViewModel2 viewModel = this.viewModel;
        int i = this.id;
        ChapterUnlock chapterUnlock = (ChapterUnlock) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(chapterUnlock, "it");
        // On success the state carries the book and chapter ids as strings. It is cached under the
        // chapter id string whether or not actualUnlock is set.
        if (chapterUnlock.success) {
            String valueOf = String.valueOf(viewModel.bookId);
            String valueOf2 = String.valueOf(i);
            boolean actualUnlock = chapterUnlock.actualUnlock;
            chapterState = new ChapterUnlocked(valueOf, valueOf2, chapterUnlock.getUnlockPrice(), actualUnlock, chapterUnlock.content);
            ((ChapterCache) viewModel.chapterCache).put(String.valueOf(i), chapterState);
            // Only an actual unlock is broadcast on chapterEventSubject and marked unlocked in the
            // book repository. A success without actualUnlock, such as a chapter that was already
            // open, is only cached.
            if (actualUnlock) {
                ((PublishSubject) viewModel.chapterEventSubject).onNext(chapterState);
                viewModel.bookRepository.markChapterUnlocked(viewModel.bookId, i);
            }
        } else {
            // A failure yields a ChapterLocked state that carries the code, description, content,
            // hint and balance. It is returned but never cached, so the next request asks again.
            chapterState = new ChapterLocked(String.valueOf(viewModel.bookId), String.valueOf(i), chapterUnlock.code, chapterUnlock.desc, chapterUnlock.content, chapterUnlock.hint, chapterUnlock.balance);
        }
        return chapterState;
    }

    public ReaderEventHandler(ReaderViewModel2 viewModel, int i) {
        this.viewModel = viewModel;
        this.id = i;
    }
}
