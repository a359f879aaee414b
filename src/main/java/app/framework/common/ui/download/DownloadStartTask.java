/*
 * An action that, when run, passes the view model's bookId, the session balance and this task's
 * mode, flag and index to the local data source's n method.
 */
package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.BookDataRepository;
import com.elritix.data.CoreStore;

import io.reactivex.functions.Action;

public final class DownloadStartTask implements Action {

    public final DownloadViewModel viewModel;
    public final int mode;
    public final int flag;
    public final int index;

    /**
     * The only constructor fixes mode at 1 and flag at 0, so index is the only value that differs
     * between instances.
     */
    public DownloadStartTask(DownloadViewModel downloadViewModel, int index) {
        this.viewModel = downloadViewModel;
        this.mode = 1;
        this.flag = 0;
        this.index = index;
    }

    @Override
    public final void run() {
        DownloadViewModel this$0 = this.viewModel;
        int currency = this.mode;
        int flag = this.flag;
        int sequence = this.index;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BookDataRepository bookDataRepository = this$0.bookRepository;
        int bookId = this$0.bookId;
        CoreStore session = bookDataRepository.session;
        session.localDataSource.n(bookId, session.getBalance(), currency, flag, sequence);
    }
}
