/*
 * Handles library emissions by mode: 0 starts folder-name editing, 1 toggles select-all on the
 * shelf, and any other mode stores an emitted Boolean as the fragment's isFirstResume.
 */
package app.framework.common.ui.library;

import app.ui.binding.ShelfFolderBinding;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.ExtendBookShelf;

import io.reactivex.functions.Consumer;

public final class LibrarySelectionConsumer implements Consumer {
    public final int mode;
    public final LibraryFragment fragment;
    
    public LibrarySelectionConsumer(final LibraryFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(final Object p0) {
        switch (this.mode) {
            default: {
                final LibraryFragment fragment = this.fragment;
                final Boolean isFirstResume = (Boolean)p0;
                fragment.isFirstResume = isFirstResume;
                break;
            }
            case 1: {
                final LibraryFragment fragment2 = this.fragment;
                final androidx.viewbinding.ViewBinding binding = fragment2.binding;
                // The checkbox state decides the direction. When it is checked, every selection is
                // cleared; when unchecked, every shelf item is selected. The box is flipped first
                // so that it matches the result.
                if (((ShelfFolderBinding)binding).selectAll.isChecked()) {
                    final androidx.viewbinding.ViewBinding binding2 = fragment2.binding;
                    ((ShelfFolderBinding)binding2).selectAll.setChecked(false);
                    fragment2.getSelectAdapter().clearSelection();
                }
                else {
                    final androidx.viewbinding.ViewBinding binding3 = fragment2.binding;
                    ((ShelfFolderBinding)binding3).selectAll.setChecked(true);
                    final LibrarySelectAdapter selectAdapter = fragment2.getSelectAdapter();
                    final androidx.collection.ArraySet selectedIds = selectAdapter.selectedIds;
                    final Iterable iterable = selectAdapter.getData();
                    // The book ids of all shelf items are collected into a list sized from the
                    // data, or 10 when the size is unknown. They are then added to the selected-id
                    // set, which holds each id only once.
                    final ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    final Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        list.add(Integer.valueOf(((ExtendBookShelf)iterator.next()).bookShelf.bookId));
                    }
                    selectedIds.addAll(list);
                    // The selection count emitted is the full data size, so 12 shelf items emit
                    // 12. All rows are then rebound to show their checks.
                    selectAdapter.selectionState.emit(selectAdapter.getData().size());
                    selectAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 0: {
                final LibraryFragment fragment3 = this.fragment;
                // Unlike mode 0 in the dialog consumer, this enters edit mode without checking
                // whether the name field has focus.
                fragment3.isFolderNameEditing = true;
                fragment3.setFolderEditMode(false, true, true);
                break;
            }
        }
    }
}
