/*
 * An RxJava Consumer tied to one search-result view model, whose type picks one of two jobs. Type
 * 0 receives a keyword and starts a new search, replacing the load already tracked by the view
 * model. Any other type receives a Resource page, pushes it to the view model's paging results
 * stream and stores the next page number. Both jobs depend on the view model's load observer,
 * disposables, repository, paging results and page state.
 */
package app.framework.common.ui.search.result;

import app.framework.common.CallbackDispatcher;
import app.framework.common.ui.activitycenter.FunctionDispatcher;
import app.framework.common.ui.comment.MultiCaseDispatcher;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.model.Pagination;

import io.reactivex.functions.Consumer;

import app.resource.Resource;

import io.reactivex.Single;

public final class SearchResultConsumer implements Consumer {

    public final int type;
    public final SearchResultViewModel viewModel;

    public SearchResultConsumer(SearchResultViewModel searchResultViewModel, int i10) {
        this.type = i10;
        this.viewModel = searchResultViewModel;
    }

    @Override // reactive.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                SearchResultViewModel searchResultViewModel = this.viewModel;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(searchResultViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                // The previous search's observer is removed from the view model's disposables
                // first, so only the newest search stays tracked.
                ConsumerSingleObserver consumerSingleObserver = searchResultViewModel.getLoadObserver();
                if (consumerSingleObserver != null) {
                    searchResultViewModel.getDisposables().remove(consumerSingleObserver);
                }
                Single searchSource = searchResultViewModel.getRepository().searchBookByName(str).map(FunctionDispatcher.PAGINATION_LIST);
                // Falls back to the error mapper's value when the search fails
                io.reactivex.internal.operators.single.SingleOnErrorReturn withFallback = new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(searchSource, MultiCaseDispatcher.EMPTY_LIST_ON_ERROR_S, null);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(str, searchResultViewModel);
                // A failed search is replaced by the fallback value instead of an error, so the
                // success callback runs on both paths. subscribe() with no arguments returns a
                // ConsumerSingleObserver, which is what makes the cast below work.
                io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(withFallback, callbackDispatcher).subscribe();
                // Storing the observer lets the next keyword find and remove this search before
                // starting its own.
                searchResultViewModel.setLoadObserver((ConsumerSingleObserver) disposable);
                searchResultViewModel.getDisposables().add(disposable);
                return;
            default:
                SearchResultViewModel searchResultViewModel2 = this.viewModel;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(searchResultViewModel2, "this$0");
                // Results are published before the page is updated, so subscribers see a page
                // while the page value still points to it.
                searchResultViewModel2.getPagingResults().onNext(resource);
                Pagination pagination = (Pagination) resource.data;
                Integer num = pagination == null ? null : pagination.next;
                // A missing pagination or a null next both give page 0. For example, next = 3
                // stores 3, and a Resource with no data stores 0.
                searchResultViewModel2.setPage(num != null ? num.intValue() : 0);
                return;
        }
    }
}
