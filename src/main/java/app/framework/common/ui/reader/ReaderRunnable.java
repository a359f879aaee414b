/*
 * Runnable with two tasks on ReaderFragment, chosen by type. Type 0 hides the bottom panel and the
 * add-to-library view. Any other type resets the status helper, then reloads through the view
 * model.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ReaderBinding;

public final class ReaderRunnable implements Runnable {
    public final int type;
    public final ReaderFragment fragment;

    public ReaderRunnable(ReaderFragment readerFragment, int type) {
        this.type = type;
        this.fragment = readerFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ReaderFragment fragment = this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ReaderBinding readerBinding = (ReaderBinding) fragment.binding;
                Intrinsics.checkNotNull(readerBinding);
                // 8 is View.GONE, so both views also give up their layout space. The binding must
                // still be set when this runs, or checkNotNull throws.
                readerBinding.readerBottomPanel.setVisibility(8);
                ReaderBinding readerBinding2 = (ReaderBinding) fragment.binding;
                Intrinsics.checkNotNull(readerBinding2);
                View view = readerBinding2.readerAddToLibrary;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.readerAddToLibrary");
                view.setVisibility(8);
                return;
            }
            default: {
                ReaderFragment fragment = this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DefaultStateHelper defaultStateHelper = fragment.stateHelper;
                // The reset comes before the reload; if stateHelper was never set, the call throws
                // and no reload happens.
                if (defaultStateHelper != null) {
                    defaultStateHelper.reset();
                    fragment.getViewModel().reload();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
            }
        }
    }
}
