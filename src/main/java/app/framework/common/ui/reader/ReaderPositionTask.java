/*
 * Action that deletes one bookmark by its id through the view model's chapter repository. Unlike
 * the set-based deletion, it passes neither a chapter nor a book id, only the single value given
 * at construction.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class ReaderPositionTask implements Action {
    public final ReaderViewModel2 viewModel;
    public final int id;

    @Override
    public final void run() {
        ReaderViewModel2 viewModel = this.viewModel;
        int i = this.id;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.chapterRepository.deleteBookmark(i);
    }

    public ReaderPositionTask(ReaderViewModel2 viewModel, int i) {
        this.viewModel = viewModel;
        this.id = i;
    }
}
