/*
 * Callable that reads the shielded chapter ids for the view model's bookId from the user data
 * repository's cache client. bookId is read when call runs, not when the callable is built, so the
 * current value is used.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.UserDataRepository;

import java.util.concurrent.Callable;

public final class ReaderUserDataCallable implements Callable {
    public final ReaderViewModel2 owner;

    public ReaderUserDataCallable(ReaderViewModel2 readerViewModel2) {
        this.owner = readerViewModel2;
    }

    @Override
    public final Object call() {
        ReaderViewModel2 viewModel = this.owner;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        UserDataRepository userDataRepository = viewModel.userRepository;
        int bookId = viewModel.bookId;
        // The book's shielded chapter ids, as UserDataRepository.rxBookShieldList reads them.
        return userDataRepository.coreStore.cacheClient.getShieldedChapters(bookId);
    }
}
