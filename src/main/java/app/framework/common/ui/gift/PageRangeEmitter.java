/*
 * When run, this RxJava Action wraps the page start and end captured at construction into a Pair
 * inside a Resource and emits it on the view model's pairSubject. Each run emits the same range
 * again.
 */
package app.framework.common.ui.gift;

import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;

import kotlin.Pair;

import io.reactivex.functions.Action;

public final class PageRangeEmitter implements Action {
    public final GiftsPackVoteViewModel viewModel;
    public final int pageStart;
    public final int pageEnd;

    public PageRangeEmitter(GiftsPackVoteViewModel viewModel, int pageStart, int pageEnd) {
        this.viewModel = viewModel;
        this.pageStart = pageStart;
        this.pageEnd = pageEnd;
    }

    @Override
    public final void run() {
        GiftsPackVoteViewModel viewModel = this.viewModel;
        int pageStart = this.pageStart;
        int pageEnd = this.pageEnd;
        // The null check runs on every run call, so a missing view model throws here, before
        // anything is emitted.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Publishes the requested range to the view model's subject.
        viewModel.pairSubject.onNext(new Resource<>(new Pair<>(Integer.valueOf(pageStart), Integer.valueOf(pageEnd))));
    }
}
