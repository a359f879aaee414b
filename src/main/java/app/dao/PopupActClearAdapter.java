/*
 * Shared statement with no parameters that deletes every row of popupactentity;
 * PopupActDao.clearAll runs it in a transaction.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PopupActClearAdapter extends SharedSQLiteStatement {
    public PopupActClearAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from popupactentity";
    }
}
