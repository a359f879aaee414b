/*
 * Enables the report dialog's submit button once the user picks any report type, then passes the
 * change to the analytics radio-group tracker. It reads the owning dialog's binding, so it must
 * only fire after that binding is set; otherwise the uninitialized-property exception is thrown
 * before anything changes.
 */
package app.framework.common.ui.comment.dialog;

import android.widget.RadioGroup;

import app.ui.binding.BookReportDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReportTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CommentReportDialog owner;

    public ReportTypeCheckListener(CommentReportDialog commentReportDialog) {
        this.owner = commentReportDialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        CommentReportDialog dialog = this.owner;
        CommentReportDialog.Companion companion = CommentReportDialog.Companion;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        BookReportDialogBinding bookBinding = dialog.mBinding;
        if (bookBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Any checked id enables submit, and nothing here disables it again.
        bookBinding.submit.setEnabled(true);
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }
}
