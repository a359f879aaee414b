package app.framework.common.ui.download.manage;

import io.reactivex.functions.Action;

import repository.DownloadRepository;

/**
 * Action bound to one view model and one book id; running it only updates that book's download
 * record through the repository.
 */
public final class NotifyItemTask implements Action {

    public final DownloadManageViewModel viewModel;
    public final int bookId;

    @Override
    public final void run() {
        // Kotlin default-argument call: mask 8 leaves the last argument at its default value
        this.viewModel.repository.updateDownload(this.bookId, 0, 0, System.currentTimeMillis());
    }

    public NotifyItemTask(DownloadManageViewModel viewModel, int bookId) {
        this.viewModel = viewModel;
        this.bookId = bookId;
    }
}
