/*
 * Action shared by two callers and chosen by index. Index 0 casts the target to a reader view
 * model, starts a refresh and publishes a Complete resource. Any other index casts the target to
 * an account repository and resets its data source. The target's type must match the index, or the
 * cast throws ClassCastException.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.AccountRepository;
import io.reactivex.functions.Action;
import app.resource.Resource;
import resource.ResourceStatus;

public final class ReaderDelayedTask implements Action {
    public final int index;
    public final Object target;

    @Override
    public final void run() {
        // Only 0 selects the view-model path; every other index, negative ones included, takes the
        // repository path.
        switch (this.index) {
            case 0:
                ReaderViewModel2 viewModel = (ReaderViewModel2) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Refresh is started before Complete is published to subscribers.
                viewModel.refresh();
                viewModel.subscribeResultSubject.onNext(new Resource<>(ResourceStatus.Complete.INSTANCE));
                return;
            default:
                AccountRepository accountRepository = (AccountRepository) this.target;
                Intrinsics.checkNotNullParameter(accountRepository, "this$0");
                accountRepository.dataSource.reset();
                return;
        }
    }

    public ReaderDelayedTask(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }
}
