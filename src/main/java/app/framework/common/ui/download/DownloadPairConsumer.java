/*
 * Consumes view model events by mode. Mode 0 takes a pair of a chapter page and a flag. With the
 * flag false, it subscribes to loadChapterIds with refresh on and that page, keeping the
 * disposable. With the flag true, it marks each item's selected state from isChaptersDownloaded,
 * publishes the page on downloadEventSubject and starts the four reloads directly. Any other mode
 * stores a Book as downloadConfig.
 */
package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.model.Book;
import app.model.ChapterDownloadItem;
import app.model.ChapterDownloadList;

public final class DownloadPairConsumer implements Consumer {
    public final int mode;
    public final DownloadViewModel viewModel;

    public DownloadPairConsumer(DownloadViewModel downloadViewModel, int mode) {
        this.mode = mode;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                final DownloadViewModel this$0 = this.viewModel;
                // First holds the ChapterDownloadList and second a Boolean; a null second fails on
                // unboxing.
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (!((Boolean) pair.getSecond()).booleanValue()) {
                    // Nothing is fetched until subscribe, and the disposable joins the view
                    // model's disposables.
                    io.reactivex.disposables.Disposable disposable = this$0.loadChapterIds(true, (ChapterDownloadList) pair.getFirst()).subscribe();
                    this$0.disposables.add(disposable);
                } else {
                    Iterable data = ((ChapterDownloadList) pair.getFirst()).data;
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (ChapterDownloadItem chapterDownloadItem : (Iterable<ChapterDownloadItem>) data) {
                        chapterDownloadItem.selected = this$0.isChaptersDownloaded(chapterDownloadItem.chapterNum, chapterDownloadItem.chapterId);
                        list.add(Unit.INSTANCE);
                    }
                    ((PublishSubject) this$0.downloadEventSubject).onNext(pair.getFirst());
                    this$0.loadUserData();
                    this$0.subscribeDebounced();
                    this$0.loadDownloadStatus();
                    this$0.loadDownloadInfo();
                }
                return;
            default:
                final DownloadViewModel this$02 = this.viewModel;
                Book book = (Book) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // This replaces any earlier config, and no event is published for the change.
                this$02.downloadConfig = book;
                return;
        }
    }
}
