package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.BaseFragment;
import app.ui.binding.ReaderBinding;
import com.airbnb.epoxy.k0_2;

/**
 * Index 0 opens the menu panel with the add-to-library button. Any other value hides both the
 * overlay view and its mask.
 */
public final class ReaderViewUpdater implements Runnable {
    public final int index;
    public final ReaderFragment fragment;

    @Override
    public final void run() {
        // 8 is View.GONE and 0 is View.VISIBLE. The button starts hidden and shows only when the
        // book is not in the library.
        int i = 8;
        switch (this.index) {
            case 0:
                ReaderFragment readerFragment = this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                k0_2.n(readerFragment, "this$0");
                k0_2.l(readerFragment.binding);
                ((ReaderBinding) readerFragment.binding).readerMenu.setMoreLayout(false);
                k0_2.l(readerFragment.binding);
                ((ReaderBinding) readerFragment.binding).menuPanel.setVisibility(0);
                k0_2.l(readerFragment.binding);
                View view = ((ReaderBinding) readerFragment.binding).readerAddToLibrary;
                k0_2.m(view, "mBinding.readerAddToLibrary");
                if (!readerFragment.getBook().inLibrary) {
                    i = 0;
                }
                view.setVisibility(i);
                return;
            default:
                BaseFragment baseFragment = this.fragment;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                k0_2.n(baseFragment, "this$0");
                k0_2.l(baseFragment.binding);
                ((ReaderBinding) baseFragment.binding).overlayView.setVisibility(8);
                k0_2.l(baseFragment.binding);
                ((ReaderBinding) baseFragment.binding).overlayMask.setVisibility(8);
                return;
        }
    }

    public ReaderViewUpdater(ReaderFragment readerFragment, int i) {
        this.index = i;
        this.fragment = readerFragment;
    }
}
