/*
 * Holds the SQL that deleteById binds with a single row id, and an id with no match deletes
 * nothing.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteByIdQuery extends SharedSQLiteStatement {
    public BookmarkDeleteByIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from bookmark where id=?";
    }
}
