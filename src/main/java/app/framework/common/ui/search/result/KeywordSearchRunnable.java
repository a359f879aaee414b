package app.framework.common.ui.search.result;

import com.airbnb.epoxy.k0_2;

public final class KeywordSearchRunnable implements reactive.Action2 {

    public final SearchResultViewModel viewModel;
    public final String keyword;

    public KeywordSearchRunnable(SearchResultViewModel searchResultViewModel, String str) {
        this.viewModel = searchResultViewModel;
        this.keyword = str;
    }

    @Override // reactive.Action2
    public final void run() {
        SearchResultViewModel searchResultViewModel = this.viewModel;
        String str = this.keyword;
        // Both captured values are checked for null, then the keyword is saved through the
        // repository after passing through J1.
        k0_2.n(searchResultViewModel, "this$0");
        k0_2.n(str, "$keyword");
        searchResultViewModel.repository.saveKeyword(kotlin.text.n_2.J1(str).toString());
    }
}
