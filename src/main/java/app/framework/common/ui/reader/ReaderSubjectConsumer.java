package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import app.resource.Resource;

/**
 * Index 0 republishes a chapter-list resource. Any other value marks the view model as loaded and
 * ignores the emitted Long.
 */
public final class ReaderSubjectConsumer implements Consumer {
    public final int index;
    public final ReaderViewModel2 viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ReaderViewModel2 viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.chapterListSubject.onNext(resource);
                return;
            default:
                ReaderViewModel2 viewModel2 = this.viewModel;
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                viewModel2.hasLoaded = true;
                return;
        }
    }

    public ReaderSubjectConsumer(ReaderViewModel2 viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }
}
