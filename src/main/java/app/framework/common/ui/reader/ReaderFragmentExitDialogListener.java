/*
 * Handles a button press in the reader's exit dialog. It finishes the host activity only when the
 * fragment's canFinish returns false, then reports the dialog click to Sensors Data auto-tracking.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReaderFragmentExitDialogListener implements DialogInterface.OnClickListener {
	public final ReaderFragment fragment;

	public void onClick(final DialogInterface dialog, final int which) {
		final ReaderFragment fragment = this.fragment;
		final ReaderFragment.Companion companion = ReaderFragment.Companion;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		if (!fragment.canFinish()) {
			fragment.requireActivity().finish();
		}

		// Tracking runs whether or not the activity was finished.
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

	public ReaderFragmentExitDialogListener(final ReaderFragment fragment) {
		this.fragment = fragment;
	}
}
