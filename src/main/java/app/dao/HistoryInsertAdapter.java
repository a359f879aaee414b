/*
 * Binds a HistoryOp into the five placeholders of an INSERT OR ABORT on history_op. Placeholder n
 * carries the n-th column of the column list, so bind and createQuery must be changed together.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.HistoryOp;

public final class HistoryInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        HistoryOp historyOp = (HistoryOp) entity;
        Long aLong = historyOp.id;
        // A null id is bound as SQL NULL rather than unboxed, which would throw
        // NullPointerException.
        if (aLong == null) sqlStatement.bindNull(1); else sqlStatement.bindLong(1, aLong);
        sqlStatement.bindLong(2, historyOp.uid);
        sqlStatement.bindLong(3, historyOp.bookId);
        sqlStatement.bindLong(4, historyOp.chapterId);
        sqlStatement.bindLong(5, historyOp.readTime);
    }

    public HistoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint conflict fails the statement and makes insert throw.
        return "INSERT OR ABORT INTO `history_op` (`id`,`uid`,`bookId`,`chapterId`,`readTime`) VALUES (?,?,?,?,?)";
    }
}
