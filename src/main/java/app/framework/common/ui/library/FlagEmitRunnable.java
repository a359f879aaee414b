/*
 * An RxJava Action bound to one library view model that pushes a boolean flag when run. Type 0
 * emits false on the login subject, and every other type emits true on the VIP subject.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class FlagEmitRunnable implements Action {
    public final int type;
    public final LibraryViewModel viewModel;

    public FlagEmitRunnable(LibraryViewModel libraryViewModel, int i) {
        this.type = i;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final void run() {
        // Any code other than 0 falls to the default branch, so only 0 reaches the login case.
        switch (this.type) {
            case 0: {
                LibraryViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loginSubject.onNext(Boolean.FALSE);
                return;
            }
            default: {
                LibraryViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.vipSubject.onNext(Boolean.TRUE);
                return;
            }
        }
    }
}
