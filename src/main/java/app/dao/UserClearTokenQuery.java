package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.k0_2;

/**
 * There is no WHERE clause, so every user row loses its token.
 */
public final class UserClearTokenQuery extends k0_2 {
    public UserClearTokenQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "update user set token=NULL";
    }
}
