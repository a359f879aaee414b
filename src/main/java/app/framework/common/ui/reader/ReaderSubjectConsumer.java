package app.framework.common.ui.reader;

import com.airbnb.epoxy.k0_2;
import io.reactivex.functions.Consumer;
import state.Resource;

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
                k0_2.n(viewModel, "this$0");
                viewModel.chapterListSubject.onNext(resource);
                return;
            default:
                ReaderViewModel2 viewModel2 = this.viewModel;
                Long l = (Long) obj;
                k0_2.n(viewModel2, "this$0");
                viewModel2.hasLoaded = true;
                return;
        }
    }

    public ReaderSubjectConsumer(ReaderViewModel2 viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }
}
