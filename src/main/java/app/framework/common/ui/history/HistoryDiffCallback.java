/*
 * Compares two snapshots of read-log items so DiffUtil can work out RecyclerView updates. Two
 * items count as the same row when their bookId matches. Their contents count as the same only
 * when every compared field is equal. getChangePayload returns null, so a changed row carries no
 * partial payload.
 */
package app.framework.common.ui.history;

import androidx.recyclerview.widget.DiffUtil;

import app.prediction.ViewFinder;

import java.util.List;

import app.model.ReadLogItem;

public final class HistoryDiffCallback extends DiffUtil.Callback {
    public List<ReadLogItem> newItems;
    public List<ReadLogItem> oldItems;

    public HistoryDiffCallback(List<ReadLogItem> oldItems, List<ReadLogItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        ReadLogItem readLogItem = this.oldItems.get(oldPosition);
        ReadLogItem readLogItem2 = this.newItems.get(newPosition);
        // The non-short-circuit & evaluates every comparison even after a mismatch. Example: the
        // same book with a newer readTime passes areItemsTheSame but fails this check, so the row
        // is updated in place rather than removed and re-added. bookCover is folded in on the
        // return line.
        boolean same = readLogItem.bookId == readLogItem2.bookId & kotlin.jvm.internal.Intrinsics.areEqual(readLogItem.bookName, readLogItem2.bookName) & kotlin.jvm.internal.Intrinsics.areEqual(readLogItem.chapterTitle, readLogItem2.chapterTitle) & kotlin.jvm.internal.Intrinsics.areEqual(readLogItem.chapterId, readLogItem2.chapterId) & kotlin.jvm.internal.Intrinsics.areEqual(readLogItem.position, readLogItem2.position) & kotlin.jvm.internal.Intrinsics.areEqual(readLogItem.readTime, readLogItem2.readTime);
        return kotlin.jvm.internal.Intrinsics.areEqual(readLogItem.bookCover, readLogItem2.bookCover) & same;
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        return this.oldItems.get(oldPosition).bookId == this.newItems.get(newPosition).bookId;
    }

    @Override
    public final Object getChangePayload(int oldPosition, int newPosition) {
        return null;
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
