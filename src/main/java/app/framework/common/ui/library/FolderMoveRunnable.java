/*
 * An RxJava Action that, when run, saves a key/value pair in the library view model's book
 * repository, with the folder name as key and the origin folder name as value.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class FolderMoveRunnable implements Action {
    public final String folderName;
    public final String originFolderName;
    public final LibraryViewModel viewModel;

    public FolderMoveRunnable(LibraryViewModel libraryViewModel, String str, String str2) {
        this.viewModel = libraryViewModel;
        this.folderName = str;
        this.originFolderName = str2;
    }

    @Override
    public final void run() {
        LibraryViewModel viewModel = this.viewModel;
        String folderName = this.folderName;
        String originFolderName = this.originFolderName;
        // The captured values are checked for null only on run, so a null passed to the
        // constructor surfaces when the action executes.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(folderName, "$folderName");
        Intrinsics.checkNotNullParameter(originFolderName, "$originFolderName");
        viewModel.bookRepository.saveKeyValue(folderName, originFolderName);
    }
}
