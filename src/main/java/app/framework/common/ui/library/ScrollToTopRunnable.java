/*
 * Runs a posted step for LibraryFragment, with two behaviours chosen by type. Type 0 shows the
 * long-click guide only if the fragment is both visible and attached. Any other type, when the
 * fragment is visible, smooth-scrolls the shelf list to position 0. If the guide is pending, it
 * also posts RefreshRunnable type 1 to show the guide 200 ms after the scroll starts.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ShelfFolderBinding;

public final class ScrollToTopRunnable implements Runnable {
    public final int type;
    public final LibraryFragment fragment;

    public ScrollToTopRunnable(LibraryFragment libraryFragment, int type) {
        this.type = type;
        this.fragment = libraryFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                LibraryFragment libraryFragment = this.fragment;
                int position = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // Visibility alone is not enough here; the fragment must also still be attached.
                if (libraryFragment.isVisible() && !libraryFragment.isDetached()) {
                    libraryFragment.showLongClickGuide();
                }
                break;
            }
            default: {
                LibraryFragment libraryFragment = this.fragment;
                int position = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // The binding is expected to be set while the fragment is visible; checkNotNull
                // throws if it is not.
                if (libraryFragment.isVisible()) {
                    androidx.viewbinding.ViewBinding viewBinding = libraryFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((ShelfFolderBinding) viewBinding).shelfList.smoothScrollToPosition(0);
                    if (libraryFragment.isGuidePending) {
                        androidx.viewbinding.ViewBinding viewBinding2 = libraryFragment.binding;
                        Intrinsics.checkNotNull(viewBinding2);
                        ((ShelfFolderBinding) viewBinding2).shelfList.postDelayed(new RefreshRunnable(libraryFragment, 1), 200L);
                    }
                }
            }
        }
    }
}
