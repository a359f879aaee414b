/*
 * Reacts to a selection in the book report dialog's radio group. On the first pick it gives the
 * submit button the themed rounded background and sets isReportSent, so later picks skip the
 * restyle. Every call also reports the change to Sensors analytics.
 */
package app.framework.common.ui.bookdetail;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BookReportTypeBinding;

public final class BookReportCheckListener implements RadioGroup.OnCheckedChangeListener {
	public final BookReportDialog dialog;
	@Override
	public final void onCheckedChanged(RadioGroup group, int selectedId) {
		BookReportDialog dialog = this.dialog;
		BookReportDialog.Companion companion = BookReportDialog.Companion;
		Intrinsics.checkNotNullParameter(dialog, "this$0");
		// This flag keeps repeat selections from restyling the button again.
		if(!dialog.isReportSent) {
			BookReportTypeBinding binding = dialog.binding;
			if(binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				throw null;
			}
			binding.button.setBackgroundResource(R.drawable.button_theme_round_36);
			dialog.isReportSent = true;
		}
		SensorsDataAutoTrackHelper.trackRadioGroup(group, selectedId);
	}
	public BookReportCheckListener(BookReportDialog dialog) {
		this.dialog = dialog;
	}
}
