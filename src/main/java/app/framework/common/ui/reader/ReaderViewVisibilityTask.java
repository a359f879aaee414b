/*
 * Runs as a Runnable that toggles the reader's top and bottom panels: mode 0 hides both, and any
 * other mode shows them and refreshes the bookmark menu item for the chapter on screen.
 */
package app.framework.common.ui.reader;

import android.view.MenuItem;

import com.idealfic.app.R;

import app.ui.binding.ReaderBinding;

public final class ReaderViewVisibilityTask implements Runnable {
    public final int mode;
    public final ReaderFragment fragment;

    public ReaderViewVisibilityTask(ReaderFragment readerFragment, int i) {
        this.mode = i;
        this.fragment = readerFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    // Visibility 8 is View.GONE, so both panels also give up their layout space;
                    // the 0 used below is View.VISIBLE.
                    ReaderFragment fragment = this.fragment;
                    ((ReaderBinding) fragment.binding).topPanel.setVisibility(8);
                    ((ReaderBinding) fragment.binding).readerBottomPanel.setVisibility(8);
                    return;
                }
            default:
                {
                    ReaderFragment fragment = this.fragment;
                    ((ReaderBinding) fragment.binding).topPanel.setVisibility(0);
                    ((ReaderBinding) fragment.binding).readerBottomPanel.setVisibility(0);
                    MenuItem item = ((ReaderBinding) fragment.binding).toolbar.getMenu().findItem(R.id.reader_menu_more_bookmark);
                    // The bookmark action is only offered for an open, unlocked chapter
                    if (((ReaderBinding) fragment.binding).readerPageView.getCurrentChapter() != null) {
                        if (!((ReaderBinding) fragment.binding).readerPageView.getCurrentChapter().isLocked) {
                            item.setVisible(true);
                            // A chapter with at least one bookmark position shows the remove icon,
                            // and one with none shows the add icon.
                            item.setIcon(!((ReaderBinding) fragment.binding).readerPageView.getCurrentChapter().getBookmarkPositions().isEmpty()
                                    ? R.drawable.ic_reader_menu_remove_bookmark : R.drawable.ic_reader_menu_add_bookmark);
                            return;
                        }
                    }
                    // Reached when there is no current chapter or it is locked, which hides the
                    // bookmark item.
                    item.setVisible(false);
                    return;
                }
        }
    }
}
