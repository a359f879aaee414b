/*
 * Binds a popup layer opened for one reader position by wiring its report and comment views to
 * their click listeners. Each listener receives the fragment, the position and the layer itself,
 * so it can act on the same position and reach the popup that opened it.
 */
package app.framework.common.ui.reader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

public final class ReaderPopupInitializer implements per.goweii.anylayer.Layer.OnBindDataListener {
    public final ReaderFragment fragment;
    public final int position;

    @Override
    public final void bindData(per.goweii.anylayer.Layer layer) {
        ReaderFragment readerFragment = this.fragment;
        int i = this.position;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        Intrinsics.checkNotNullParameter(layer, "layer");
        View reportView = layer.getView(R.id.pop_report);
        // A view missing from the layer's layout is skipped, so a layout holding only one of the
        // two entries still binds without error.
        if (reportView != null) {
            reportView.setOnClickListener(new IssueReportClickListener(readerFragment, i, layer));
        }
        View commentView = layer.getView(R.id.pop_comment);
        if (commentView != null) {
            commentView.setOnClickListener(new CommentDialogClickListener(readerFragment, i, layer));
        }
    }

    public ReaderPopupInitializer(ReaderFragment readerFragment, int i) {
        this.fragment = readerFragment;
        this.position = i;
    }
}
