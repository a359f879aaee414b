package app.framework.common.ui.ranking;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

/**
 * Every result goes to booksSubject. A success may then be followed by a second, end-of-list
 * resource.
 */
public final class RankingDataConsumer implements Consumer {
    public final RankingViewModel viewModel;
    public final int pageSize;

    public RankingDataConsumer(RankingViewModel viewModel, int pageSize) {
        this.viewModel = viewModel;
        this.pageSize = pageSize;
    }

    @Override
    public final void accept(Object obj) {
        RankingViewModel rankingViewModel2 = this.viewModel;
        int limit = this.pageSize;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(rankingViewModel2, "this$0");
        rankingViewModel2.booksSubject.onNext(resource);
        if (Intrinsics.areEqual(resource.status, ResourceStatus.SuccessStatus.INSTANCE)) {
            // Null data counts as zero items. With pageSize 20, a success holding 12 books is
            // followed by Complete. A full page of 20 is not, even if it was the last one.
            List list = (List) resource.data;
            // A page shorter than the requested size means there is nothing more to load.
            if ((list == null ? 0 : list.size()) < limit) {
                rankingViewModel2.booksSubject.onNext(new Resource<>(ResourceStatus.Complete.INSTANCE));
            }
        }
    }
}
