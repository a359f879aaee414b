/*
 * Handles two reader clicks, chosen by the mode given at construction, then reports the click to
 * Sensors Data. Mode 0 opens a CloseAdDialog in the fragment's child fragment manager, using a
 * close listener built by the fragment. Any other mode scrolls the catalog list back to its top.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.ui.exchange.CloseAdDialog;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.ReaderBinding;

public final class ReaderFragmentScrollClickListener implements View.OnClickListener {
	public final int mode;
	public final ReaderFragment fragment;

	public void onClick(final View view) {
		switch (this.mode) {
			case 0: {
				final ReaderFragment fragment = this.fragment;
				final ReaderFragment.Companion companion = ReaderFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final CloseAdDialog closeAdDialog = new CloseAdDialog();
				closeAdDialog.setOnCloseListener(fragment.closeAdListener(closeAdDialog));
				closeAdDialog.show(fragment.getChildFragmentManager(), "CloseAdDialog");
				break;
			}
			default: {
				final ReaderFragment fragment = this.fragment;
				final ReaderFragment.Companion companion = ReaderFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The scroll is skipped when the first visible row is 0 or 1. Otherwise the list
				// animates to row 0 with no offset over 200 ms.
				if (fragment.firstVisiblePosition > 1) {
					final ViewBinding binding = fragment.binding;
					Intrinsics.checkNotNull(binding);
					((ReaderBinding) binding).readerCatalog.smoothScrollToPositionFromTop(0, 0, 200);
				}
				break;
			}
		}

		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public ReaderFragmentScrollClickListener(final ReaderFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
}
