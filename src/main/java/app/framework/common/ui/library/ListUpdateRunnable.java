/*
 * An RxJava Action that picks its effect by type code, casting the owner view model and payload to
 * match. Code 0 removes the entry keyed by a folder name from the library view model's book
 * repository. Any other code emits an int array on a reader preload view model's bought-ids
 * subject.
 */
package app.framework.common.ui.library;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader.ReaderPreloadViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class ListUpdateRunnable implements Action {
    public final int type;
    public final ViewModel owner;
    public final Object payload;

    public ListUpdateRunnable(ViewModel viewModel, Object obj, int i) {
        this.type = i;
        this.owner = viewModel;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // Owner and payload types must agree with the code, or the cast throws ClassCastException
        // when run.
        switch (this.type) {
            case 0: {
                LibraryViewModel viewModel = (LibraryViewModel) this.owner;
                String folderName = (String) this.payload;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(folderName, "$folderName");
                viewModel.bookRepository.removeByKey(folderName);
                return;
            }
            default: {
                ReaderPreloadViewModel readerViewModel = (ReaderPreloadViewModel) this.owner;
                int[] subList = (int[]) this.payload;
                Intrinsics.checkNotNullParameter(readerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(subList, "$subList");
                readerViewModel.boughtIdsSubject.onNext(subList);
                return;
            }
        }
    }
}
