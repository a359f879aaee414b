/*
 * Opens the issue report dialog for the fragment's current issue text and routes what the user
 * submits to the view model. The dialog is shown on the parent fragment manager, and the layer
 * that held the button is dismissed after it.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.prediction.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import per.goweii.anylayer.Layer;

public final class IssueReportClickListener implements View.OnClickListener {
    public final ReaderFragment fragment;
    public final int index;
    public final Layer layer;

    public IssueReportClickListener(ReaderFragment readerFragment, int index, Layer layer) {
        this.fragment = readerFragment;
        this.index = index;
        this.layer = layer;
    }

    @Override
    public final void onClick(View view) {
        ReaderFragment fragment = this.fragment;
        int index = this.index;
        Layer layer = this.layer;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(layer, "$layer");
        // Read when clicked, not when the listener was built, so the latest text is used.
        String text = fragment.issueText;
        Intrinsics.checkNotNullParameter(text, "text");
        IssueReportDialog dialog = new IssueReportDialog();
        // The text goes in as the "text" argument and is also sent, with the user's words, by the
        // submit callback.
        dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("text", text)));
        // Type and content come from the dialog. The captured text is added so the report carries
        // the same text the dialog was given.
        dialog.onIssueSubmitted = (type, content) -> { fragment.getViewModel().reportIssue(type, content, text); return kotlin.Unit.INSTANCE; };
        dialog.show(fragment.getParentFragmentManager(), "IssueReportDialog");
        layer.dismiss();
    }
}
