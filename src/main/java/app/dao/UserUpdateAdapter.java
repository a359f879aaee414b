package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.l_2;

import app.ads.EntityDetail;
import u0.e_2;

/**
 * Updates one user row in full. With OR ABORT, a constraint failure stops this statement and
 * undoes its changes, while earlier statements of an open transaction are kept.
 */
public final class UserUpdateAdapter extends l_2 {
    public UserUpdateAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String c() {
        return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";
    }
    @Override
    public final void e(e_2 stmt, Object o) {
        EntityDetail entity = (EntityDetail) o;
        // uid is bound again at index 21 for the WHERE clause, so the SET writes back the same
        // uid. Example: uid 5 gives SET uid=5 WHERE uid=5.
        stmt.I(1,entity.uid);
        if (entity.nick==null){
            stmt.k0(2);
        }else {
            stmt.l(2,entity.nick);
        }
        if (entity.avatar==null){
            stmt.k0(3);
        }else {
            stmt.l(3,entity.avatar);
        }
        if (entity.mobile==null){
            stmt.k0(4);
        }else {
            stmt.l(4,entity.mobile);
        }
        if (entity.email==null){
            stmt.k0(5);
        }else {
            stmt.l(5,entity.email);
        }
        stmt.I(6,entity.emailVerify);
        stmt.I(7,entity.regTime);
        stmt.I(8,entity.vipLevel);
        stmt.I(9,entity.vipTime);
        stmt.I(10,entity.vipExpiredTime);
        stmt.I(11,entity.coin);
        stmt.I(12,entity.premium);
        stmt.I(13,entity.dedicatedPremium);
        stmt.I(14,entity.checkedIn?1:0);
        stmt.I(15,entity.vipState?1:0);
        stmt.I(16,entity.lastLoginType);
        if (entity.token==null){
            stmt.k0(17);
        }else {
            stmt.l(17,entity.token);
        }
        // Checked before unboxing, so a null lastLoginTime does not throw.
        if (entity.lastLoginTime==null){
            stmt.k0(18);
        }else {
            stmt.I(18,entity.lastLoginTime.longValue());
        }
        stmt.I(19,entity.followAuthorNumber);
        stmt.I(20,entity.userIdentity);
        // WHERE `uid` = ?
        stmt.I(21,entity.uid);
    }
}
