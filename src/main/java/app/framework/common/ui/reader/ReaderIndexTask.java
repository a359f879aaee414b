/*
 * Action that asks the view model to load the price of the chapter whose id it was built with. It
 * holds no state beyond the view model and that id.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class ReaderIndexTask implements Action {
    public final ReaderViewModel2 viewModel;
    public final int id;

    @Override
    public final void run() {
        ReaderViewModel2 viewModel = this.viewModel;
        int i = this.id;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadChapterPrice(i);
    }

    public ReaderIndexTask(ReaderViewModel2 viewModel, int i) {
        this.viewModel = viewModel;
        this.id = i;
    }
}
