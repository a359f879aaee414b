/*
 * Opens the comment dialog for a stored index from a button in a layer, gated behind the reader
 * fragment's login check.
 */
package app.framework.common.ui.reader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import per.goweii.anylayer.Layer;

public final class CommentDialogClickListener implements View.OnClickListener {
    public final ReaderFragment fragment;
    public final int index;
    public final Layer layer;

    public CommentDialogClickListener(ReaderFragment readerFragment, int index, Layer layer) {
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
        // The dialog opens only inside the callback given to requireLogin, so whether and when it
        // shows depends on that check. The layer is dismissed once requireLogin returns, without
        // waiting for the callback.
        fragment.requireLogin(100, "reader", () -> { fragment.showCommentDialog(index); return kotlin.Unit.INSTANCE; });
        layer.dismiss();
    }
}
