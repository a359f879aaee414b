/*
 * Applies a freshly loaded list of chapter ids to the view model. The selected-id list is emptied
 * and refilled with them, and the same list is published on selectedIdsSubject. When a refresh was
 * requested, each item of the given page has its selected flag recomputed from
 * isChaptersDownloaded and the page is published. User data, the debounced subscription, download
 * status and download info are then reloaded.
 */
package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.model.ChapterDownloadItem;
import app.model.ChapterDownloadList;

public final class DownloadListUpdater implements Consumer {
    /**
     * When false, only the id list is updated; no page marking and no reloads happen.
     */
    public final boolean refresh;

    public final DownloadViewModel viewModel;
    public final ChapterDownloadList page;

    public DownloadListUpdater(DownloadViewModel downloadViewModel, boolean refresh, ChapterDownloadList chapterDownloadList) {
        this.viewModel = downloadViewModel;
        this.refresh = refresh;
        this.page = chapterDownloadList;
    }

    @Override
    public final void accept(Object obj) {
        final DownloadViewModel this$0 = this.viewModel;
        final boolean refresh = this.refresh;
        final ChapterDownloadList chapterDownloadList = this.page;
        List<Integer> chapterIds = (List) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clearing and then adding replaces the contents in place, so anything holding this same
        // list object sees the new ids.
        if (!this$0.selectedChapterIds.isEmpty()) {
            this$0.selectedChapterIds.clear();
        }
        List selectedChapterIds = this$0.selectedChapterIds;
        Intrinsics.checkNotNullExpressionValue(chapterIds, "it");
        selectedChapterIds.addAll(chapterIds);
        this$0.selectedIdsSubject.onNext(chapterIds);
        if (refresh) {
            // A null page skips the marking and publishing, but the four reloads below still run.
            if (chapterDownloadList != null) {
                Iterable data = chapterDownloadList.data;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (ChapterDownloadItem chapterDownloadItem : (Iterable<ChapterDownloadItem>) data) {
                    chapterDownloadItem.selected = this$0.isChaptersDownloaded(chapterDownloadItem.chapterNum, chapterDownloadItem.chapterId);
                    list.add(Unit.INSTANCE);
                }
                this$0.downloadEventSubject.onNext(chapterDownloadList);
            }
            this$0.loadUserData();
            this$0.subscribeDebounced();
            this$0.loadDownloadStatus();
            this$0.loadDownloadInfo();
        }
    }
}
