package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.k0_2;

/**
 * Deletes the rows whose id matches, with no userId check.
 */
public final class BookmarkDeleteByIdQuery extends k0_2 {
    public BookmarkDeleteByIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "delete from bookmark where id=?";
    }
}
