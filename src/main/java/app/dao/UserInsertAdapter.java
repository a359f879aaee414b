/*
 * Binds a user entity to an INSERT OR REPLACE of all twenty user columns. Nullable text and a null
 * lastLoginTime are written as SQL NULL, and the two boolean flags as 1 or 0.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.ads.EntityDetail;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInsertAdapter extends EntityInsertionAdapter {
    public UserInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that conflicts with the new one on a unique or primary key is
        // deleted and the new row is inserted, so a second save with the same key value leaves a
        // single row.
        return "INSERT OR REPLACE INTO `user` (`uid`,`nick`,`avatar`,`mobile`,`email`,`email_verify`,`regTime`,`vipLevel`,`vipTime`,`vipExpiredTime`,`coin`,`premium`,`dedicated_premium`,`checkedIn`,`vipState`,`lastLoginType`,`token`,`lastLoginTime`,`followAuthorNumber`,`user_identity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // Any argument that is not an EntityDetail throws ClassCastException here.
        EntityDetail config = (EntityDetail) o;
        stmt.bindLong(1,config.uid);
        if (config.nick==null) {
            stmt.bindNull(2);
        }else{
            stmt.bindString(2,config.nick);
        }
        if (config.avatar==null){
            stmt.bindNull(3);
        }else {
            stmt.bindString(3,config.avatar);
        }
        if (config.mobile==null){
            stmt.bindNull(4);
        }else {
            stmt.bindString(4,config.mobile);
        }
        if (config.email==null){
            stmt.bindNull(5);
        }else {
            stmt.bindString(5,config.email);
        }
        stmt.bindLong(6,config.emailVerify);
        stmt.bindLong(7,config.regTime);
        stmt.bindLong(8,config.vipLevel);
        stmt.bindLong(9,config.vipTime);
        stmt.bindLong(10,config.vipExpiredTime);
        stmt.bindLong(11,config.coin);
        stmt.bindLong(12,config.premium);
        stmt.bindLong(13,config.dedicatedPremium);
        // true is written as 1 and false as 0, and the readers in UserDaoImpl treat any nonzero
        // value as true.
        stmt.bindLong(14,config.checkedIn?1:0);
        stmt.bindLong(15,config.vipState?1:0);
        stmt.bindLong(16,config.lastLoginType);
        if (config.token==null){
            stmt.bindNull(17);
        }else {
            stmt.bindString(17,config.token);
        }
        // A null lastLoginTime is written as NULL rather than 0, so the readers get it back as
        // null.
        if (config.lastLoginTime==null){
            stmt.bindNull(18);
        }else {
            stmt.bindLong(18,config.lastLoginTime.longValue());
        }
        stmt.bindLong(19,config.followAuthorNumber);
        stmt.bindLong(20,config.userIdentity);
    }
}
