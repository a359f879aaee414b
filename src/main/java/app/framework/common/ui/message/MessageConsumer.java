package app.framework.common.ui.message;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.activitycenter.FunctionDispatcher;
import app.framework.common.ui.comment.MultiCaseDispatcher;
import app.framework.common.ui.profile.ProfileEventConsumer2;
import app.framework.common.ui.search.result.SearchResultViewModel;

import com.airbnb.epoxy.k0_2;

import functions.Consumer;

import group.deny.app.util.LocaleHelper;

import app.model.Message;

import source.ReaderCommentSource;

/**
 * One consumer serves two call sites, chosen by kind. Kind 0 treats the owner as a
 * NotificationViewModel and the payload as an int array. Any other kind treats them as a
 * SearchResultViewModel and a String keyword.
 */
public final class MessageConsumer implements Consumer {
    public final int kind;
    public final ViewModel owner;
    public final Object payload;

    public MessageConsumer(ViewModel owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                NotificationViewModel viewModel = (NotificationViewModel) this.owner;
                int[] ids = (int[]) this.payload;
                Message message = (Message) obj;
                k0_2.n(viewModel, "this$0");
                k0_2.n(ids, "$arr");
                // The message is pushed before the ids, so subscribers see both subjects fire in
                // that order.
                viewModel.messageSubject.onNext(message);
                viewModel.deleteIdsSubject.onNext(ids);
                return;
            }
            default: {
                SearchResultViewModel viewModel = (SearchResultViewModel) this.owner;
                String keyword = (String) this.payload;
                k0_2.n(viewModel, "this$0");
                k0_2.n(keyword, "$keyword");
                // updateKeyword runs on every call, even when the keyword is unchanged and no
                // search follows.
                viewModel.updateKeyword(keyword);
                // A new search only runs when the keyword changed.
                if (!k0_2.e(viewModel.lastKeyword, keyword)) {
                    ReaderCommentSource results = viewModel.repository
                            .search(keyword, viewModel.filter, LocaleHelper.INSTANCE.getLanguage())
                            .map(FunctionDispatcher.SEARCH_MAPPER);
                    MultiCaseDispatcher errorReturn = MultiCaseDispatcher.ERROR_RETURN;
                    io.reactivex.internal.operators.single.k_2 withFallback =
                            new io.reactivex.internal.operators.single.k_2<>(results, errorReturn, null);
                    ProfileEventConsumer2 onResult = new ProfileEventConsumer2(viewModel, 13);
                    io.reactivex.disposables.b_2 disposable =
                            new io.reactivex.internal.operators.single.d_2<>(withFallback, onResult).r();
                    viewModel.disposables.b(disposable);
                }
                // This is recorded only after the comparison. If it were set first, the keyword
                // would always equal lastKeyword and no search would start.
                viewModel.lastKeyword = keyword;
                return;
            }
        }
    }
}
