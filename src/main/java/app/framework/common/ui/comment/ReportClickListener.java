/*
 * Handles a tap on the report option for one comment. It opens the report dialog with an action
 * bound to this comment id, dismisses the more-options popup if one is showing, and reports the
 * click.
 */
package app.framework.common.ui.comment;

import android.view.View;

import app.framework.common.FragmentExtensions;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.Highlight;

public final class ReportClickListener implements View.OnClickListener {
    public final CommentFragment fragment;
    public final int commentId;

    public ReportClickListener(CommentFragment fragment, int commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public final void onClick(View view) {
        // The report dialog gets a CommentReportAction built from the fragment and this listener's
        // comment id.
        FragmentExtensions.showReportDialog(fragment, 666, null,
                new CommentReportAction(fragment, commentId));
        // The dialog opens first; the popup is closed afterwards, and only if it exists.
        Highlight tipsPopWindow = fragment.getMoreHighlight();
        if (tipsPopWindow != null) {
            tipsPopWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
