/*
 * Runs a delayed step for LibraryFragment, posted by LibraryBannerConsumer with type 0 and by
 * ScrollToTopRunnable with type 1. Both types check that the fragment is not detached and then
 * call showLongClickGuide, so the type value does not change the result.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
    public final int type;
    public final LibraryFragment fragment;

    public RefreshRunnable(LibraryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                LibraryFragment libraryFragment = this.fragment;
                int position = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // The detached check is needed because this runs 200 or 400 ms after posting, when
                // the fragment may no longer be attached.
                if (libraryFragment.isDetached()) break;
                libraryFragment.showLongClickGuide();
                break;
            }
            default: {
                LibraryFragment libraryFragment = this.fragment;
                int position = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                if (libraryFragment.isDetached()) break;
                libraryFragment.showLongClickGuide();
            }
        }
    }
}
