/*
 * Dispatches library emissions by mode: 0 shows the recommendation dialog for an emitted Recommend
 * and marks it shown through the user use case, 1 scrolls the shelf list to the top, and any other
 * mode passes an emitted list to updateShelfData.
 */
package app.framework.common.ui.library;

import app.framework.common.ui.library.dialog.LibraryRecommendDialog;

import app.ui.binding.ShelfFolderBinding;

import java.util.List;

import app.model.Recommend;

import io.reactivex.functions.Consumer;

public final class LibraryListConsumer implements Consumer {
    public final int mode;
    public final LibraryFragment fragment;
    
    public LibraryListConsumer(final LibraryFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(final Object p0) {
        while (true) {
            final int mode = this.mode;
            if (mode != 0) {
                if (mode != 1) {
                    final LibraryFragment fragment = this.fragment;
                    final List list = (List)p0;
                    fragment.updateShelfData(list);
                }
                else {
                    final LibraryFragment fragment2 = this.fragment;
                    final Integer n = (Integer)p0;
                    // Only an Integer equal to 0 can trigger the scroll. Null or any other value
                    // returns at once, and an empty shelf is never scrolled.
                    if (n == null || n != 0) {
                        return;
                    }
                    if (!fragment2.getSelectAdapter().getData().isEmpty()) {
                        ((ShelfFolderBinding)fragment2.binding).shelfList.scrollToPosition(0);
                        return;
                    }
                    return;
                }
            }
            else {
                final LibraryFragment fragment3 = this.fragment;
                final Recommend recommend = (Recommend)p0;
                new LibraryRecommendDialog(recommend).show(fragment3.getChildFragmentManager(), "LibraryRecommendDialog");
                // The shown mark is set right after the dialog is shown, for every emitted
                // Recommend.
                fragment3.getViewModel().getUserUseCase().markShown();
            }
            return;
        }
    }
}
