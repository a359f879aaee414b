/*
 * Handles the confirm button of the reader's reset dialog. It marks the fragment as resetting,
 * asks the view model to refresh, resets the state helper and reports the click.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReaderFragmentResetDialogListener implements DialogInterface.OnClickListener {
	public final ReaderFragment fragment;

	public void onClick(final DialogInterface dialog, final int which) {
		final ReaderFragment fragment = this.fragment;
		final ReaderFragment.Companion companion = ReaderFragment.Companion;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// The flag is set before refresh(true) is called, so it is already true while the refresh
		// starts.
		fragment.isResetting = true;
		fragment.getViewModel().refresh(true);
		final DefaultStateHelper stateHelper = fragment.stateHelper;
		if (stateHelper == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
			throw null;
		} else {
			stateHelper.reset();

			// Tracking sits inside the else branch, so it is skipped when the uninitialized-helper
			// exception is thrown.
			SensorsDataAutoTrackHelper.trackDialog(dialog, which);
		}
	}

	public ReaderFragmentResetDialogListener(final ReaderFragment fragment) {
		this.fragment = fragment;
	}
}
