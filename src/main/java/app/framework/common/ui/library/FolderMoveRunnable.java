package app.framework.common.ui.library;

import com.airbnb.epoxy.k0_2;

import functions.Action2;

/**
 * Stores originFolderName under the folderName key in the library repository. The call runs when
 * the action is invoked, not when it is constructed.
 */
public final class FolderMoveRunnable implements Action2 {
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
        k0_2.n(viewModel, "this$0");
        k0_2.n(folderName, "$folderName");
        k0_2.n(originFolderName, "$originFolderName");
        viewModel.bookRepository.saveKeyValue(folderName, originFolderName);
    }
}
