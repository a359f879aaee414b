/*
 * Handles each emitted value in one of two ways, chosen by kind at construction. With kind 0 the
 * owner is a NotificationViewModel: the emitted Message and the payload int array go to its two
 * subjects. Any other kind treats the owner as a SearchResultViewModel and the payload as a search
 * keyword, and may start a search request. Owner and payload are cast on every call, so they must
 * match the kind or accept throws ClassCastException.
 */
package app.framework.common.ui.message;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.activitycenter.FunctionDispatcher;
import app.framework.common.ui.comment.MultiCaseDispatcher;
import app.framework.common.ui.profile.ProfileEventConsumer2;
import app.framework.common.ui.search.result.SearchResultViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import group.deny.app.util.LocaleHelper;

import app.model.Message;

import io.reactivex.Single;

public final class MessageConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 for notification handling, any other value for the keyword
     * search.
     */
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
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(ids, "$arr");
                // The message goes out before the id array, and every call emits the same payload
                // array instance again.
                viewModel.messageSubject.onNext(message);
                viewModel.deleteIdsSubject.onNext(ids);
                return;
            }
            default: {
                SearchResultViewModel viewModel = (SearchResultViewModel) this.owner;
                String keyword = (String) this.payload;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(keyword, "$keyword");
                // The keyword is updated before the comparison, but lastKeyword is only
                // overwritten at the end of this branch, so the check still compares against the
                // previous keyword.
                viewModel.updateKeyword(keyword);
                // A new search only runs when the keyword changed.
                if (!Intrinsics.areEqual(viewModel.lastKeyword, keyword)) {
                    Single results = viewModel.getRepository()
                            .getSearchSectionList()
                            .map(FunctionDispatcher.SEARCH_FILTER_RESOURCE);
                    // A failed section-list request is mapped to a value by this handler instead
                    // of reaching the subscriber, so a subscribe() with no error callback still
                    // gets a success.
                    MultiCaseDispatcher errorReturn = MultiCaseDispatcher.ERROR_TO_RESULT_G;
                    io.reactivex.internal.operators.single.SingleOnErrorReturn withFallback =
                            new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(results, errorReturn, null);
                    ProfileEventConsumer2 onResult = new ProfileEventConsumer2(viewModel, 13);
                    io.reactivex.disposables.Disposable disposable =
                            new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(withFallback, onResult).subscribe();
                    // The Disposable is kept with the view model's other subscriptions so it can
                    // be disposed along with them.
                    viewModel.getDisposables().add(disposable);
                }
                // This is recorded even when no search ran, so sending the same keyword again
                // starts no new request.
                viewModel.lastKeyword = keyword;
                return;
            }
        }
    }
}
