/*
 * RxJava action that saves the current server-adjusted time, in whole seconds, as the read time
 * for the given id. When notifyUpdate is set, it also pushes a fresh timestamp to the view model's
 * pageSubject.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import util.ToastUtils;

public final class ReadTimeTask implements Action {
    public final ReaderViewModel viewModel;
    public final int id;
    public final boolean notifyUpdate;

    @Override
    public final void run() {
        ReaderViewModel viewModel = this.viewModel;
        int i = this.id;
        boolean notifyUpdate = this.notifyUpdate;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Local milliseconds are converted to server time and divided by 1000 before narrowing to
        // int; a server time of 12,345 ms gives 12.
        int currentTimeMillis = (int) (ToastUtils.toServerTime(System.currentTimeMillis()) / 1000);
        viewModel.getRepository().saveReadTime(currentTimeMillis, i);
        if (notifyUpdate) {
            // The clock is read again here instead of reusing the saved value, so the pushed
            // seconds can be one higher than the saved ones if a second boundary passes in
            // between.
            viewModel.pageSubject.onNext((int) (ToastUtils.toServerTime(System.currentTimeMillis()) / 1000));
        }
    }

    public ReadTimeTask(ReaderViewModel viewModel, int i, boolean notifyUpdate) {
        this.viewModel = viewModel;
        this.id = i;
        this.notifyUpdate = notifyUpdate;
    }
}
