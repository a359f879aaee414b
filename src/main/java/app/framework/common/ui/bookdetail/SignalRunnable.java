/*
 * Runs as an RxJava Action that pushes TRUE onto a subject of the view model it was built with:
 * caseId 0 treats it as a BookDetailViewModel and emits on completedSubject, and any other value
 * treats it as a DownloadManageViewModel and emits on refreshSubject.
 */
package app.framework.common.ui.bookdetail;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.download.manage.DownloadManageViewModel;

import io.reactivex.functions.Action;

/**
 * Emits a signal on a view model's subject when run; caseId selects the view model type.
 */
public final class SignalRunnable implements Action {
    public final int caseId;
    public final ViewModel viewModel;

    public SignalRunnable(ViewModel viewModel, int i) {
        this.caseId = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // The casts are unchecked, so a view model that does not match caseId throws
        // ClassCastException only when run, not at construction.
        switch (this.caseId) {
            case 0: {
                BookDetailViewModel bookDetailViewModel = (BookDetailViewModel) this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookDetailViewModel, "this$0");
                bookDetailViewModel.completedSubject.onNext(Boolean.TRUE);
                return;
            }
            default: {
                DownloadManageViewModel downloadManageViewModel = (DownloadManageViewModel) this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadManageViewModel, "this$0");
                downloadManageViewModel.refreshSubject.onNext(Boolean.TRUE);
                return;
            }
        }
    }
}
