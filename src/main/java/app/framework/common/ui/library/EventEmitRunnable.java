/*
 * An RxJava Action whose run method picks one of three effects by the type code given at
 * construction, casting the shared target to match. Code 0 emits true on a library view model's
 * login subject. Code 1 emits a fresh object on a profile view model's click subject. Any other
 * code clears a book repository's cache.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.BookDataRepository;

import app.framework.common.ui.profile.ProfileViewModel;

import io.reactivex.functions.Action;

public final class EventEmitRunnable implements Action {
    public final int type;
    public final Object target;

    public EventEmitRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The caller must pair each type code with a target of the matching class, or the cast
        // throws ClassCastException when run rather than at construction.
        switch (this.type) {
            case 0: {
                LibraryViewModel viewModel = (LibraryViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loginSubject.onNext(Boolean.TRUE);
                return;
            }
            case 1: {
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                profileViewModel.clickSubject.onNext(new Object());
                return;
            }
            default: {
                BookDataRepository repository = (BookDataRepository) this.target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                repository.clearBookCache();
                return;
            }
        }
    }
}
