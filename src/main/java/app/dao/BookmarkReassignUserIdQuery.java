package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.k0_2;

/**
 * Only rows with userId 0 or below change. Rows with a positive userId are never touched.
 */
public final class BookmarkReassignUserIdQuery extends k0_2 {
    public BookmarkReassignUserIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "update bookmark set userId=? where userId<=0";
    }
}
