package app.framework.common.ui.reader;

import android.content.DialogInterface;

/**
 * Cancel handler that closes the host activity only when the reader has no chapter content yet;
 * otherwise the reader stays open.
 */
public final class ReaderCancelListener implements DialogInterface.OnCancelListener {
    public final ReaderFragment fragment;

    public ReaderCancelListener(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ReaderFragment fragment = this.fragment;
        // Leave the reader when the dialog is cancelled before anything could be shown
        if (!fragment.hasChapterContent()) {
            fragment.requireActivity().finish();
        }
    }
}
