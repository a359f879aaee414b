/*
 * Runnable for two fragment view updates, chosen by index. Index 0 collapses the setting view's
 * more layout, shows the bottom panel and shows the add-to-library button only for a book not yet
 * in the library. Any other index hides the setting view and its background.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.BaseFragment;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderViewUpdater implements Runnable {
    public final int index;
    public final ReaderFragment fragment;

    @Override
    public final void run() {
        // The visibility starts as View.GONE (8) and changes to VISIBLE (0) only when the book is
        // not yet added, so an added book keeps the button hidden.
        int i = 8;
        switch (this.index) {
            case 0:
                ReaderFragment readerFragment = this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                Intrinsics.checkNotNull(readerFragment.binding);
                ((ReaderBinding) readerFragment.binding).readerSettingView.setMoreLayout(false);
                Intrinsics.checkNotNull(readerFragment.binding);
                ((ReaderBinding) readerFragment.binding).readerBottomPanel.setVisibility(0);
                Intrinsics.checkNotNull(readerFragment.binding);
                View view = ((ReaderBinding) readerFragment.binding).readerAddToLibrary;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.readerAddToLibrary");
                if (!readerFragment.getViewModel().getAddedToLibrary()) {
                    i = 0;
                }
                view.setVisibility(i);
                return;
            default:
                // The fragment is used through its BaseFragment type, and its binding is cast to
                // ReaderBinding before each view is touched.
                BaseFragment baseFragment = this.fragment;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNull(baseFragment.binding);
                ((ReaderBinding) baseFragment.binding).readerSettingView.setVisibility(8);
                Intrinsics.checkNotNull(baseFragment.binding);
                ((ReaderBinding) baseFragment.binding).readerSettingBackground.setVisibility(8);
                return;
        }
    }

    public ReaderViewUpdater(ReaderFragment readerFragment, int i) {
        this.index = i;
        this.fragment = readerFragment;
    }
}
