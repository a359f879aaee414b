package app.framework.common.ui.reader;

import com.airbnb.epoxy.k0_2;
import com.elritix.data.AccountRepository;
import io.reactivex.functions.Action;
import state.Resource;
import state.ResourceStatus;

/**
 * The type of target depends on index. Index 0 expects a ReaderViewModel2 and any other value an
 * AccountRepository; a mismatch throws ClassCastException.
 */
public final class ReaderDelayedTask implements Action {
    public final int index;
    public final Object target;

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                ReaderViewModel2 viewModel = (ReaderViewModel2) this.target;
                k0_2.n(viewModel, "this$0");
                // Refresh is started before Completed is published to subscribers.
                viewModel.refresh();
                viewModel.subscribeResultSubject.onNext(new Resource<>(ResourceStatus.Completed.INSTANCE));
                return;
            default:
                AccountRepository accountRepository = (AccountRepository) this.target;
                k0_2.n(accountRepository, "this$0");
                accountRepository.dataSource.refresh();
                return;
        }
    }

    public ReaderDelayedTask(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }
}
