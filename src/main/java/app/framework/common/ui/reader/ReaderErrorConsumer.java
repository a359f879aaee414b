/*
 * Rx error consumer that converts a Throwable to an API error and publishes it as a
 * ResourceStatus.Error on the view model's loadStateSubject. The two type branches run the same
 * steps.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import resource.ResourceStatus;
import util.ToastUtils;

public final class ReaderErrorConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final ReaderViewModel2 fragment;

    public ReaderErrorConsumer(ReaderViewModel2 readerViewModel2, int type) {
        this.type = type;
        this.fragment = readerViewModel2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                ReaderViewModel2 viewModel = this.fragment;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                io.reactivex.subjects.BehaviorSubject<ResourceStatus> subject = viewModel.loadStateSubject;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // toApiError is called twice, once for the code and once for the description.
                // Because loadStateSubject is a BehaviorSubject, this error stays the latest state
                // that new subscribers receive.
                subject.onNext(new ResourceStatus.Error(ToastUtils.toApiError(error).getCode(), ToastUtils.toApiError(error).getDesc()));
                return;
            }
            default: {
                ReaderViewModel2 viewModel = this.fragment;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                io.reactivex.subjects.BehaviorSubject<ResourceStatus> subject = viewModel.loadStateSubject;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                subject.onNext(new ResourceStatus.Error(ToastUtils.toApiError(error).getCode(), ToastUtils.toApiError(error).getDesc()));
                return;
            }
        }
    }
}
