/*
 * Feeds loaded data into one of two view models. For a Book it publishes the book, then starts a
 * chapter fetch whose results and errors are handled by the attached callbacks, and registers that
 * subscription in the view model's disposables. For a Resource it either forwards it to the
 * linked-accounts subject or stores its data as the account list and emits a new Resource on the
 * unbind subject, depending on force.
 */
package app.framework.common.ui.bookdetail.index;

import androidx.lifecycle.ViewModel;
import androidx.room.f_2;

import app.framework.common.ads.SwitchedCallback;
import app.framework.common.ui.settings.account.AccountSettingViewModel;

import java.util.List;
import java.util.Objects;

import app.model.Book;

import app.resource.Resource;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Type is fixed by the constructor used: 0 for BookIndexViewModel and 1 for AccountSettingViewModel. The
 * viewModel field holds either one and is cast back in accept.
 */
public final class BookIndexDataConsumer implements Consumer {
    public final int type;
    public final ViewModel viewModel;
    public final boolean force;

    public BookIndexDataConsumer(BookIndexViewModel viewModel, boolean force) {
        this.type = 0;
        this.viewModel = viewModel;
        this.force = force;
    }

    public BookIndexDataConsumer(boolean force, AccountSettingViewModel viewModel) {
        this.type = 1;
        this.force = force;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                BookIndexViewModel viewModel = (BookIndexViewModel) this.viewModel;
                boolean force = this.force;
                Book book = (Book) obj;
                viewModel.getDetailSubject().onNext(book);
                // A null value means no chapters have been emitted yet, which forces a refresh.
                List loaded = viewModel.getChaptersSubject().getValue();
                // Refetch chapters when the counts differ or a refresh was requested
                boolean refresh = loaded == null || book.chapterCount != loaded.size() || force;
                // For example, 50 loaded chapters with chapterCount 52 gives refresh true, so the
                // second argument is false. 52 and 52 without force gives true.
                Single chapters = viewModel.getBookRepository().getChapters(viewModel.getBookId(), !refresh);
                f_2 callback = new f_2(viewModel, 7);
                Objects.requireNonNull(chapters);
                io.reactivex.internal.operators.single.SingleDoOnSuccess single = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(chapters,
                        callback);
                SwitchedCallback switchedCallback = new SwitchedCallback(viewModel, 5);
                // Both subscribe consumers are empty, so success and failure are handled only by
                // the doOnSuccess and doOnError callbacks attached above.
                io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnError<>(single, switchedCallback).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                // Adding the subscription here lets it be disposed together with the view model's
                // other subscriptions.
                viewModel.getDisposables().add(disposable);
                return;
            }
            default: {
                boolean force = this.force;
                AccountSettingViewModel viewModel = (AccountSettingViewModel) this.viewModel;
                Resource resource = (Resource) obj;
                if (force) {
                    viewModel.linkedAccountsSubject.onNext(resource);
                } else {
                    // resource.data is cast to List without checks; a different payload type fails
                    // when it is used as a list.
                    viewModel.setAccounts((List) resource.data);
                    viewModel.unbindSubject.onNext(new Resource<>(""));
                }
                return;
            }
        }
    }
}
