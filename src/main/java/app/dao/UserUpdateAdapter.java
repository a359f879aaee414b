/*
 * Binds a user entity to an UPDATE that overwrites all twenty columns of the row whose uid
 * matches, using the same null and boolean rules as the insert adapter.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import app.ads.EntityDetail;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public UserUpdateAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        // With OR ABORT, if the update breaks a constraint, this statement is undone and an error
        // is raised. A uid with no row updates nothing.
        return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";
    }
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // Anything that is not an EntityDetail throws ClassCastException here.
        EntityDetail entity = (EntityDetail) o;
        // uid is both set here and matched at index 21 with the same value, so this update never
        // changes the key itself.
        stmt.bindLong(1,entity.uid);
        if (entity.nick==null){
            stmt.bindNull(2);
        }else {
            stmt.bindString(2,entity.nick);
        }
        if (entity.avatar==null){
            stmt.bindNull(3);
        }else {
            stmt.bindString(3,entity.avatar);
        }
        if (entity.mobile==null){
            stmt.bindNull(4);
        }else {
            stmt.bindString(4,entity.mobile);
        }
        if (entity.email==null){
            stmt.bindNull(5);
        }else {
            stmt.bindString(5,entity.email);
        }
        stmt.bindLong(6,entity.emailVerify);
        stmt.bindLong(7,entity.regTime);
        stmt.bindLong(8,entity.vipLevel);
        stmt.bindLong(9,entity.vipTime);
        stmt.bindLong(10,entity.vipExpiredTime);
        stmt.bindLong(11,entity.coin);
        stmt.bindLong(12,entity.premium);
        stmt.bindLong(13,entity.dedicatedPremium);
        // Flags are written as 1 or 0.
        stmt.bindLong(14,entity.checkedIn?1:0);
        stmt.bindLong(15,entity.vipState?1:0);
        stmt.bindLong(16,entity.lastLoginType);
        // A null token writes NULL, which drops this user from getCurrent and getLive.
        if (entity.token==null){
            stmt.bindNull(17);
        }else {
            stmt.bindString(17,entity.token);
        }
        // A null lastLoginTime writes NULL, so an update can clear a stored time.
        if (entity.lastLoginTime==null){
            stmt.bindNull(18);
        }else {
            stmt.bindLong(18,entity.lastLoginTime.longValue());
        }
        stmt.bindLong(19,entity.followAuthorNumber);
        stmt.bindLong(20,entity.userIdentity);
        // WHERE `uid` = ?
        stmt.bindLong(21,entity.uid);
    }
}
