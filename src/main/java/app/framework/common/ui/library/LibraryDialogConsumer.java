/*
 * Reacts to values from an RxJava stream on the library screen, with the constructor's mode
 * choosing the reaction: 0 starts folder-name editing, 1 opens the delete confirmation dialog, and
 * any other mode passes an Integer on to the fragment's selection-state update.
 */
package app.framework.common.ui.library;

import androidx.fragment.app.FragmentManager;

import app.framework.common.ui.library.dialog.LibraryDeleteDialog;

import com.idealfic.app.R;

import app.ui.binding.ShelfFolderBinding;

import io.reactivex.functions.Consumer;

public final class LibraryDialogConsumer implements Consumer {
    public final int mode;
    public final LibraryFragment fragment;
    
    public LibraryDialogConsumer(final LibraryFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(final Object p0) {
        switch (this.mode) {
            default: {
                // The emitted value must be an Integer here, or the cast throws.
                LibraryFragment.updateSelectionState(this.fragment, (Integer)p0);
                break;
            }
            case 1: {
                final LibraryFragment fragment = this.fragment;
                // The dialog comes from the fragment's deleteDialog holder, and its delete handler
                // is set again before each show, so confirming deletes through this fragment.
                final LibraryDeleteDialog dialog = (LibraryDeleteDialog)fragment.deleteDialog.getValue();
                final DeleteBooksAction onConfirm = new DeleteBooksAction(fragment);
                dialog.setOnDelete(onConfirm);
                final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                dialog.show(childFragmentManager, fragment.getString(R.string.library_delete_dialog_hint));
                break;
            }
            case 0: {
                final LibraryFragment fragment2 = this.fragment;
                fragment2.isFolderNameEditing = true;
                final androidx.viewbinding.ViewBinding binding = fragment2.binding;
                // Editing is flagged on in every case, but the view switches into edit mode only
                // when the name field is not already focused.
                if (!((ShelfFolderBinding)binding).folderName.isFocused()) {
                    fragment2.setFolderEditMode(false, true, true);
                }
                break;
            }
        }
    }
}
