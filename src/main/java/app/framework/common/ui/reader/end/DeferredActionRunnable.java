/*
 * Runs one of two deferred actions on a view model, chosen by the variant. Variant 0 publishes a
 * recommended-book list to the end page view model. Any other variant removes one keyword from
 * search history through the search hint view model's repository.
 */
package app.framework.common.ui.reader.end;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.framework.common.ui.search.hint.SearchHintViewModel;

import app.resource.Resource;
import resource.ResourceStatus;

import java.util.List;

public final class DeferredActionRunnable implements io.reactivex.functions.Action {

    public final int variant;
    /**
     * Cast according to the variant: it must be an EndPageViewModel for 0 and a
     * SearchHintViewModel otherwise, or run throws ClassCastException.
     */
    public final ViewModel owner;
    /**
     * Holds the list for variant 0 and the keyword string otherwise. A null value is rejected when
     * run starts.
     */
    public final Object argument;

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                EndPageViewModel endPageViewModel = (EndPageViewModel) this.owner;
                List list = (List) this.argument;
                Intrinsics.checkNotNullParameter(endPageViewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // An empty list reaches observers as LoadStateEmpty, never as a success with zero
                // items.
                endPageViewModel.recommendBooksSubject.onNext(list.isEmpty() ? new Resource<>(ResourceStatus.LoadStateEmpty.INSTANCE) : new Resource<>(list));
                return;
            default:
                SearchHintViewModel searchHintViewModel = (SearchHintViewModel) this.owner;
                String keyword = (String) this.argument;
                Intrinsics.checkNotNullParameter(searchHintViewModel, "this$0");
                Intrinsics.checkNotNullParameter(keyword, "$keyword");
                searchHintViewModel.repository.deleteSearchHistoryItem(keyword);
                return;
        }
    }

    public DeferredActionRunnable(ViewModel owner, Object argument, int i) {
        this.variant = i;
        this.owner = owner;
        this.argument = argument;
    }
}
