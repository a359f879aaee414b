package app.framework.common.ui.bookdetail.index;

import androidx.lifecycle.ViewModel;
import androidx.room.f_2;

import app.framework.common.ads.SwitchedCallback;
import app.framework.common.ui.settings.account.AccountViewModel;

import java.util.List;
import java.util.Objects;

import app.model.Book;

import app.resource.Resource;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;

/**
 * Type is fixed by the constructor used: 0 for BookIndexViewModel and 1 for AccountViewModel. The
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

    public BookIndexDataConsumer(boolean force, AccountViewModel viewModel) {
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
                // The book is published before the chapter fetch starts, so observers get it even
                // if the fetch fails.
                viewModel.bookSubject.onNext(book);
                // Refetch chapters when the counts differ or a refresh was requested
                boolean refresh = book.chapterCount != book.syncedChapterCount || force;
                Single chapters = viewModel.repository.fetchChapters(viewModel.bookId, refresh);
                f_2 callback = new f_2(viewModel, 7);
                Objects.requireNonNull(chapters);
                io.reactivex.internal.operators.single.SingleDoOnSuccess single = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(chapters,
                        callback);
                SwitchedCallback switchedCallback = new SwitchedCallback(viewModel, 5);
                io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.c_2<>(single, switchedCallback).r();
                // Keeping the subscription with the view model's others lets it be released along
                // with them.
                viewModel.disposables.b(disposable);
                return;
            }
            default: {
                boolean force = this.force;
                AccountViewModel viewModel = (AccountViewModel) this.viewModel;
                Resource resource = (Resource) obj;
                // Forced results pass the Resource through unchanged. Otherwise its data replaces
                // items, and a new Resource is emitted on stateSubject.
                if (force) {
                    viewModel.resultSubject.onNext(resource);
                } else {
                    viewModel.items = (List) resource.data;
                    viewModel.stateSubject.onNext(new Resource<>(""));
                }
                return;
            }
        }
    }
}
