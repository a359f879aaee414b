package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.m_2;

import app.ads.EntityDetail;
import u0.e_2;

/**
 * Writes one EntityDetail with INSERT OR REPLACE. A row that conflicts on a unique key is removed
 * and the new row written in full.
 */
public final class UserInsertAdapter extends m_2 {
    public UserInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `user` (`uid`,`nick`,`avatar`,`mobile`,`email`,`email_verify`,`regTime`,`vipLevel`,`vipTime`,`vipExpiredTime`,`coin`,`premium`,`dedicated_premium`,`checkedIn`,`vipState`,`lastLoginType`,`token`,`lastLoginTime`,`followAuthorNumber`,`user_identity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    @Override
    public final void e(e_2 stmt, Object o) {
        EntityDetail config = (EntityDetail) o;
        // Index n binds the nth column named in c(). Reordering either side alone shifts values
        // into the wrong columns.
        stmt.I(1,config.uid);
        if (config.nick==null) {
            stmt.k0(2);
        }else{
            stmt.l(2,config.nick);
        }
        if (config.avatar==null){
            stmt.k0(3);
        }else {
            stmt.l(3,config.avatar);
        }
        if (config.mobile==null){
            stmt.k0(4);
        }else {
            stmt.l(4,config.mobile);
        }
        if (config.email==null){
            stmt.k0(5);
        }else {
            stmt.l(5,config.email);
        }
        stmt.I(6,config.emailVerify);
        stmt.I(7,config.regTime);
        stmt.I(8,config.vipLevel);
        stmt.I(9,config.vipTime);
        stmt.I(10,config.vipExpiredTime);
        stmt.I(11,config.coin);
        stmt.I(12,config.premium);
        stmt.I(13,config.dedicatedPremium);
        // Booleans are written as 1 or 0.
        stmt.I(14,config.checkedIn?1:0);
        stmt.I(15,config.vipState?1:0);
        stmt.I(16,config.lastLoginType);
        if (config.token==null){
            stmt.k0(17);
        }else {
            stmt.l(17,config.token);
        }
        // Checked before unboxing, since longValue() on a null Long throws NullPointerException.
        if (config.lastLoginTime==null){
            stmt.k0(18);
        }else {
            stmt.I(18,config.lastLoginTime.longValue());
        }
        stmt.I(19,config.followAuthorNumber);
        stmt.I(20,config.userIdentity);
    }
}
