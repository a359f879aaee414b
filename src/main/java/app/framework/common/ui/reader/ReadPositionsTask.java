/*
 * RxJava action that deletes several bookmarks in one chapter of the view model's current book. It
 * makes one repository call per position in the set, and it passes the chapter id and the view
 * model's bookId with each call.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Set;

import io.reactivex.functions.Action;

public final class ReadPositionsTask implements Action {
    /**
     * Raw set whose elements are unboxed through Number, so every element must be a numeric box.
     */
    public final Set positions;
    public final ReaderViewModel2 viewModel;
    public final int chapterId;

    @Override
    public final void run() {
        Set set = this.positions;
        ReaderViewModel2 viewModel = this.viewModel;
        int i = this.chapterId;
        Intrinsics.checkNotNullParameter(set, "$positions");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Iterator it = set.iterator();
        // An empty set makes no calls. Each position is deleted on its own, so a failure partway
        // through leaves the earlier deletions in place.
        while (it.hasNext()) {
            viewModel.chapterRepository.deleteBookmarkAt(((Number) it.next()).intValue(), i, viewModel.bookId);
        }
    }

    public ReadPositionsTask(Set set, ReaderViewModel2 viewModel, int i) {
        this.positions = set;
        this.viewModel = viewModel;
        this.chapterId = i;
    }
}
