/*
 * Rx consumer with four behaviours picked by type, each writing into ReaderViewModel2. Type 0
 * forwards a book-info Resource to bookInfoSubject. Type 1 keeps the page ids not yet in
 * failedPages, adds them and emits them on pageIdsSubject. Type 2 turns a bookmark-load error into
 * an error Resource on bookmarksSubject. Any other type counts VIP chapters and stores the count
 * in lastPosition.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.model.Bookmark;
import app.model.Chapter;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

public final class ReaderResultConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final ReaderViewModel2 fragment;

    public ReaderResultConsumer(ReaderViewModel2 readerViewModel2, int type) {
        this.type = type;
        this.fragment = readerViewModel2;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        int vipCount = 0;
        switch (type) {
            case 0: {
                ReaderViewModel2 viewModel = this.fragment;
                Resource bookInfo = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.bookInfoSubject.onNext(bookInfo);
                return;
            }
            case 1: {
                ReaderViewModel2 viewModel = this.fragment;
                List<Integer> pages = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null list is ignored, and when every id is already known nothing is emitted.
                // The filter checks only failedPages, not the new list, so failedPages {3} with
                // input [3, 5, 5] gives [5, 5].
                if (pages != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Object page : pages) {
                        if (!viewModel.failedPages.contains(((Number) page).intValue())) {
                            arrayList.add(page);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        viewModel.failedPages.addAll(arrayList);
                        viewModel.pageIdsSubject.onNext(arrayList);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                ReaderViewModel2 viewModel = this.fragment;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                io.reactivex.subjects.BehaviorSubject<Resource<List<Bookmark>>> subject = viewModel.bookmarksSubject;
                // The error code and description are read from the Throwable by helper calls, then
                // wrapped in ResourceStatus.Error inside a Resource.
                int code = androidx.appcompat.widget.h_2.c(error, "it", error);
                String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                subject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                return;
            }
            default: {
                ReaderViewModel2 viewModel = this.fragment;
                List<Chapter> chapters = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(chapters, "chapters");
                // An empty chapter list skips the loop and sets lastPosition to 0.
                if (!chapters.isEmpty()) {
                    for (Chapter chapter : chapters) {
                        if (chapter.vip == 1) {
                            vipCount++;
                            // Int overflow guard: the count turns negative only past
                            // Integer.MAX_VALUE VIP chapters, and then the helper throws.
                            if (vipCount < 0) {
                                ToastUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Chapters with vip values 1, 0, 1 store 2.
                    viewModel.lastPosition = vipCount;
                    return;
                }
                viewModel.lastPosition = 0;
                return;
            }
        }
    }
}
