/*
 * Handles two kinds of clicks on the reader screen, chosen by which. Zero hides the guide overlay
 * and returns its finger, tip and circle views to rest. Any other value resets the state view and
 * asks the view model to reload. Both branches end by reporting the click to the analytics
 * tracker.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.ReaderBinding;

import kotlin.jvm.internal.Intrinsics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;

public final class GuideClickListener implements View.OnClickListener {
    /**
     * Zero selects the guide branch, and every other value selects the reload branch.
     */
    public final int which;
    public final ReaderFragment fragment;

    public GuideClickListener(ReaderFragment readerFragment, int which) {
        this.which = which;
        this.fragment = readerFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        if (which == 0) {
            ReaderFragment fragment = this.fragment;
            ReaderFragment.Companion companion = ReaderFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            GuideLayout guideLayout = ((ReaderBinding) viewBinding).guideLayout;
            // 8 is View.GONE, so the whole guide overlay leaves the layout rather than just
            // turning invisible.
            guideLayout.setVisibility(8);
            View changeTheme = guideLayout.binding.finger;
            Intrinsics.checkNotNullExpressionValue(changeTheme, "");
            // Each animated child is hidden and its translation, alpha and scale set back to
            // defaults (offset 0, alpha 1, scale 1). The next time the guide is shown it then
            // starts from rest instead of where an animation stopped.
            changeTheme.setVisibility(8);
            changeTheme.setTranslationX(0.0f);
            changeTheme.setTranslationY(0.0f);
            changeTheme.setAlpha(1.0f);
            changeTheme.setScaleX(1.0f);
            changeTheme.setScaleY(1.0f);
            View handSets = guideLayout.binding.textTipsContainer;
            Intrinsics.checkNotNullExpressionValue(handSets, "");
            handSets.setVisibility(8);
            handSets.setTranslationY(0.0f);
            View changeTextBg = guideLayout.binding.centerCircle;
            Intrinsics.checkNotNullExpressionValue(changeTextBg, "");
            changeTextBg.setVisibility(8);
            changeTextBg.setScaleY(1.0f);
            changeTextBg.setScaleX(1.0f);
            changeTextBg.setAlpha(1.0f);
        } else {
            ReaderFragment fragment2 = this.fragment;
            ReaderFragment.Companion companion2 = ReaderFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            DefaultStateHelper defaultStateHelper = fragment2.stateHelper;
            if (defaultStateHelper != null) {
                // The state view is reset before the reload is started.
                defaultStateHelper.reset();
                fragment2.getViewModel().reload();
            } else {
                // A state helper that was never set throws here, so the reload and the tracking
                // call below are both skipped.
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
