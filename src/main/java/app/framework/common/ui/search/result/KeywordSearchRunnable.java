/*
 * An RxJava Action that, when run, trims surrounding whitespace from the captured keyword and asks
 * the view model's repository to save the result as a search history item. It checks both captured
 * values for null first, so nothing is saved if either is null.
 */
package app.framework.common.ui.search.result;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordSearchRunnable implements io.reactivex.functions.Action {

    public final SearchResultViewModel viewModel;
    public final String keyword;

    /**
     * Both values are only stored here and read later in run(), so the keyword saved is the one
     * given at construction, trimmed only at run time.
     */
    public KeywordSearchRunnable(SearchResultViewModel searchResultViewModel, String str) {
        this.viewModel = searchResultViewModel;
        this.keyword = str;
    }

    @Override // Action
    public final void run() {
        SearchResultViewModel searchResultViewModel = this.viewModel;
        String str = this.keyword;
        Intrinsics.checkNotNullParameter(searchResultViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$keyword");
        searchResultViewModel.getRepository().saveSearchHistoryItem(kotlin.text.StringsKt.trim(str).toString());
    }
}
