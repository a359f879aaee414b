/*
 * Focus listener that closes the soft keyboard when the watched view gains focus while the reader
 * setting view is not shown. Losing focus, or gaining it while settings are visible, leaves the
 * keyboard as it is.
 */
package app.framework.common.ui.reader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ReaderBinding;

import group.deny.app.util.MarketUtils;

public final class ReaderFocusChangeListener implements View.OnFocusChangeListener {
    public final ReaderFragment fragment;

    public ReaderFocusChangeListener(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ReaderFragment fragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (hasFocus) {
            // The binding must still be set; a focus event after it is cleared throws.
            ReaderBinding readerBinding = (ReaderBinding) fragment.binding;
            Intrinsics.checkNotNull(readerBinding);
            if (!readerBinding.readerSettingView.isShown()) {
                MarketUtils.hideKeyboard(view);
            }
        }
    }
}
