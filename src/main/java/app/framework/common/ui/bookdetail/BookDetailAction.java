/*
 * Implements RxJava's Action so one class can serve four different completion steps on different
 * view models. The kind fixed at construction picks the step: 0 removes a book, 1 marks loading
 * complete, 2 emits a profile refresh signal, and any other value reloads the account user. The
 * target must be the view model type that its kind casts to, or run throws ClassCastException.
 */
package app.framework.common.ui.bookdetail;

import app.framework.common.ui.profile.ProfileViewModel;
import app.framework.common.ui.settings.account.AccountSettingViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

import app.resource.Resource;
import resource.ResourceStatus;

public final class BookDetailAction implements Action {
    public final int kind;
    /**
     * Held as the base ViewModel type; run casts it to the concrete class its kind expects.
     */
    public final androidx.lifecycle.ViewModel target;

    public BookDetailAction(androidx.lifecycle.ViewModel viewModel, int i2) {
        this.kind = i2;
        this.target = viewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BookDetailViewModel this$0 = (BookDetailViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Runs when the book is already in the library: the add button takes it out again.
                this$0.repository.removeBook(this$0.bookId);
                return;
            case 1:
                BookDetailViewModel2 this$02 = (BookDetailViewModel2) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Completion is signalled by pushing Complete into the loading stream.
                this$02.loadingSubject.onNext(new Resource(ResourceStatus.Complete.INSTANCE));
                return;
            case 2:
                ProfileViewModel this$03 = (ProfileViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // A fresh Object carries no data; the emission itself is the refresh signal.
                this$03.refreshSubject.onNext(new Object());
                return;
            default:
                AccountSettingViewModel this$04 = (AccountSettingViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.loadUser(true);
                return;
        }
    }
}
