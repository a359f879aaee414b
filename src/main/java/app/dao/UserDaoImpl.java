/*
 * Stores and reads rows of the user table through one RoomDatabase. Writes go through an insert
 * adapter, an update adapter and a statement that nulls every token, each run inside its own
 * transaction, and saveSettings nests the token clear and the insert in one outer transaction. A
 * user counts as signed in when its token is not NULL, and getCurrent and getLive pick the one
 * with the latest lastLoginTime. getFlow and getLive return Flowables that re-run their query when
 * Room reports a write to the user table, while getCurrent queries once on the calling thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.ads.EntityDetail;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public final class UserDaoImpl extends SettingsStore {
    /**
     * Shared by both adapters, the token statement and every query below.
     */
    public final RoomDatabase database;
    /**
     * Backs doInsert, whose INSERT OR REPLACE lets a saved user overwrite a row it conflicts with
     * on a key.
     */
    public final UserInsertAdapter insertAdapter;
    /**
     * Backs update, which matches the stored row by uid.
     */
    public final UserUpdateAdapter updateAdapter;
    /**
     * Backs init, the unfiltered token clear.
     */
    public final UserClearTokenQuery clearTokenQuery;

    /**
     * Creates the adapters and the shared statement once, all against the same database, so later
     * calls reuse them.
     */
    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter=new UserInsertAdapter(database);
        new AtomicBoolean(false);
        this.updateAdapter=new UserUpdateAdapter(database);
        this.clearTokenQuery=new UserClearTokenQuery(database);
        new AtomicBoolean(false);
    }

    // Clears all tokens and inserts the user in one transaction.
    @Override
    public final void saveSettings(final EntityDetail config) {
        // database.setTransactionSuccessful() is reached only when both steps return normally. database.endTransaction() runs on every
        // path, including when either step throws.
        database.beginTransaction();
        try {
            // init() must come before doInsert(). Reversed, the clear would also null the token
            // that was just written. Example: rows A and B hold tokens and C is saved with one.
            // Afterwards only C has a token, so getCurrent() and getLive() return C. If C is saved
            // with a null token, both return null.
            init();
            // doInsert and init each begin and end their own transaction. Inside this outer one
            // they nest, so their writes are committed or rolled back together when the outer
            // transaction ends.
            doInsert(config);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets token to NULL in every user row, with no filter. After this call no user qualifies for
     * getCurrent() or getLive() until a row with a token is written.
     */
    @Override
    public final void init() {
        database.assertNotSuspendingTransaction();
        // The statement has no placeholders, so nothing is bound between acquire and execution.
        final SupportSQLiteStatement statemnet=clearTokenQuery.acquire();
        // Called alone this is a transaction of its own, and called from saveSettings it commits
        // only with the caller's transaction.
        database.beginTransaction();
        try {
            // Matches every row of user, so the number of changed rows equals the number of users.
            // An empty table changes nothing and does not fail.
            statemnet.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement taken from clearTokenQuery is handed back here on every path, after
            // database.endTransaction(), even when execution throws.
            clearTokenQuery.release(statemnet);
        }
    }

    /**
     * Writes one user through INSERT OR REPLACE inside its own transaction. Any exception from the
     * adapter skips setTransactionSuccessful, so endTransaction rolls the write back.
     */
    @Override
    public final void doInsert(EntityDetail entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Overwrites all twenty columns of the row whose uid equals the entity's uid. If no row has
     * that uid, nothing is written and no error is raised.
     */
    @Override
    public final void update(EntityDetail entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity inside the transaction opened above.
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Emits every stored user, with or without a token, most recent lastLoginTime first, and emits
     * again after any write to the user table.
     */
    @Override
    public final Flowable<List<EntityDetail>> getFlow() {
        // The argument count is zero because the query has no placeholders. Under DESC, rows whose
        // lastLoginTime is NULL sort after all others, since SQLite orders NULL lowest. Example:
        // times 300, NULL and 100 come out as 300, 100, NULL.
        final RoomSQLiteQuery _statement= RoomSQLiteQuery.acquire("select * from user order by lastLoginTime desc",0);
        // Only the user table is watched, and writes by init, doInsert and update all change that
        // table and so cause a re-run.
        return RxRoom.createFlowable(database,new String[]{"user"},new Callable<List<EntityDetail>>() {
            @Override
            public List<EntityDetail> call() throws Exception {
                // Opens a fresh cursor per run on the same pooled query and closes it in finally,
                // even if a column lookup or row read throws.
                final Cursor _cursor=DBUtil.query(database,_statement,false);
                try {
                    // Twenty column positions are found by name once per run, and a renamed or
                    // missing column throws here before any row is mapped.
                    final int _cursorIndexOfUid=CursorUtil.getColumnIndexOrThrow(_cursor,"uid");
                    final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    // Some column names differ from the field names: email_verify,
                    // dedicated_premium and user_identity hold emailVerify, dedicatedPremium and
                    // userIdentity, as the insert adapter's bindings show.
                    final int _cursorIndexOfEmailVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verify");
                    final int _cursorIndexOfRegTime = CursorUtil.getColumnIndexOrThrow(_cursor, "regTime");
                    final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
                    final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
                    final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpiredTime");
                    final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
                    final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
                    final int _cursorIndexOfDedicatedPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "dedicated_premium");
                    final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
                    final int _cursorIndexOfVipState = CursorUtil.getColumnIndexOrThrow(_cursor, "vipState");
                    final int _cursorIndexOfLastLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginType");
                    // The token column decides who counts as signed in, because getCurrent and
                    // getLive keep only rows where it is not NULL.
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
                    final int _cursorIndexOfFollowAuthorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followAuthorNumber");
                    final int _cursorIndexOfUserIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identity");
                    // Sized to the row count. With no users the loop never runs and the list is
                    // empty, not null.
                    final List<EntityDetail> _result = new ArrayList<EntityDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EntityDetail _item;
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        final String _tmpNick;
                        // nick, avatar, mobile, email and token are nullable text, so an isNull
                        // check comes first and SQL NULL becomes Java null rather than being read
                        // as a string.
                        if (_cursor.isNull(_cursorIndexOfNick)) {
                            _tmpNick = null;
                        } else {
                            _tmpNick = _cursor.getString(_cursorIndexOfNick);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpMobile;
                        if (_cursor.isNull(_cursorIndexOfMobile)) {
                            _tmpMobile = null;
                        } else {
                            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final int _tmpEmailVerify;
                        _tmpEmailVerify = _cursor.getInt(_cursorIndexOfEmailVerify);
                        final long _tmpRegTime;
                        _tmpRegTime = _cursor.getLong(_cursorIndexOfRegTime);
                        final int _tmpVipLevel;
                        _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
                        final long _tmpVipTime;
                        _tmpVipTime = _cursor.getLong(_cursorIndexOfVipTime);
                        final long _tmpVipExpiredTime;
                        _tmpVipExpiredTime = _cursor.getLong(_cursorIndexOfVipExpiredTime);
                        final int _tmpCoin;
                        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
                        final int _tmpPremium;
                        _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
                        final int _tmpDedicatedPremium;
                        _tmpDedicatedPremium = _cursor.getInt(_cursorIndexOfDedicatedPremium);
                        final boolean _tmpCheckedIn;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCheckedIn);
                        // checkedIn is stored as an integer, and any nonzero value maps to true.
                        // Example: 1 or 2 gives true and 0 gives false. UserInsertAdapter writes
                        // these flags as 1 or 0.
                        _tmpCheckedIn = _tmp != 0;
                        final boolean _tmpVipState;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfVipState);
                        _tmpVipState = _tmp_1 != 0;
                        final int _tmpLoginType;
                        _tmpLoginType = _cursor.getInt(_cursorIndexOfLastLoginType);
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        // lastLoginTime is read into a boxed Long so that a NULL column stays null
                        // instead of turning into 0.
                        final Long _tmpLastLoginTime;
                        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
                            _tmpLastLoginTime = null;
                        } else {
                            _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
                        }
                        final int _tmpFollowAuthorNumber;
                        _tmpFollowAuthorNumber = _cursor.getInt(_cursorIndexOfFollowAuthorNumber);
                        final int _tmpUserIdentity;
                        _tmpUserIdentity = _cursor.getInt(_cursorIndexOfUserIdentity);
                        // The twenty values are passed in column order, and the constructor's
                        // parameter order must match it or values land in the wrong fields.
                        _item = new EntityDetail(_tmpUid,_tmpNick,_tmpAvatar,_tmpMobile,_tmpEmail,_tmpEmailVerify,_tmpRegTime,_tmpVipLevel,_tmpVipTime,_tmpVipExpiredTime,_tmpCoin,_tmpPremium,_tmpDedicatedPremium,_tmpCheckedIn,_tmpVipState,_tmpLoginType,_tmpToken,_tmpLastLoginTime,_tmpFollowAuthorNumber,_tmpUserIdentity);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query only when this Callable is finalized, because every re-run
            // of call() reuses it.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }
    /**
     * Queries once on the calling thread and returns the row with a token that has the latest
     * lastLoginTime, or null if no row has a token.
     */
    @Override
    public final EntityDetail getCurrent() {
        // Uses the same filter and order as getLive but no LIMIT, and only the first row the
        // cursor yields is mapped. Example: A has a token and time 100, B has no token and time
        // 500, C has a token and time 300. B is filtered out, and C, the later of A and C, is
        // returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user where token is not NULL order by lastLoginTime desc", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor =DBUtil.query(database,_statement,false);
        try {
            // Column lookups run even when the result is empty, so a missing column throws rather
            // than yielding null.
            final int _cursorIndexOfUid=CursorUtil.getColumnIndexOrThrow(_cursor,"uid");
            final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEmailVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verify");
            final int _cursorIndexOfRegTime = CursorUtil.getColumnIndexOrThrow(_cursor, "regTime");
            final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
            final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
            final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpiredTime");
            final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfDedicatedPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "dedicated_premium");
            final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
            final int _cursorIndexOfVipState = CursorUtil.getColumnIndexOrThrow(_cursor, "vipState");
            final int _cursorIndexOfLastLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginType");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
            final int _cursorIndexOfFollowAuthorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followAuthorNumber");
            final int _cursorIndexOfUserIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identity");
            final EntityDetail _result;
            // moveToFirst is false when no row matches, which leads to the null result below.
            // Otherwise the first row, the latest login, is mapped and any others are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                final String _tmpNick;
                // Nullable text keeps SQL NULL as Java null here too.
                if (_cursor.isNull(_cursorIndexOfNick)) {
                    _tmpNick = null;
                } else {
                    _tmpNick = _cursor.getString(_cursorIndexOfNick);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final int _tmpEmailVerify;
                _tmpEmailVerify = _cursor.getInt(_cursorIndexOfEmailVerify);
                final long _tmpRegTime;
                _tmpRegTime = _cursor.getLong(_cursorIndexOfRegTime);
                final int _tmpVipLevel;
                _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
                final long _tmpVipTime;
                _tmpVipTime = _cursor.getLong(_cursorIndexOfVipTime);
                final long _tmpVipExpiredTime;
                _tmpVipExpiredTime = _cursor.getLong(_cursorIndexOfVipExpiredTime);
                final int _tmpCoin;
                _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
                final int _tmpPremium;
                _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
                final int _tmpDedicatedPremium;
                _tmpDedicatedPremium = _cursor.getInt(_cursorIndexOfDedicatedPremium);
                final boolean _tmpCheckedIn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheckedIn);
                // An integer flag becomes a boolean by comparing it with zero.
                _tmpCheckedIn = _tmp != 0;
                final boolean _tmpVipState;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVipState);
                _tmpVipState = _tmp_1 != 0;
                final int _tmpLoginType;
                _tmpLoginType = _cursor.getInt(_cursorIndexOfLastLoginType);
                final String _tmpToken;
                // The WHERE clause already excludes NULL tokens, so on this path the null branch
                // is not taken.
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                final Long _tmpLastLoginTime;
                // A token row with a NULL lastLoginTime is returned only when every row with a
                // token has NULL there, since NULLs sort last under DESC.
                if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
                    _tmpLastLoginTime = null;
                } else {
                    _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
                }
                final int _tmpFollowAuthorNumber;
                _tmpFollowAuthorNumber = _cursor.getInt(_cursorIndexOfFollowAuthorNumber);
                final int _tmpUserIdentity;
                _tmpUserIdentity = _cursor.getInt(_cursorIndexOfUserIdentity);
                _result = new EntityDetail(_tmpUid,_tmpNick,_tmpAvatar,_tmpMobile,_tmpEmail,_tmpEmailVerify,_tmpRegTime,_tmpVipLevel,_tmpVipTime,_tmpVipExpiredTime,_tmpCoin,_tmpPremium,_tmpDedicatedPremium,_tmpCheckedIn,_tmpVipState,_tmpLoginType,_tmpToken,_tmpLastLoginTime,_tmpFollowAuthorNumber,_tmpUserIdentity);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when mapping
            // throws, because the query is not reused after this call.
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Gives the same row as getCurrent(), but the query itself limits the result to one row. The
     * value is null when no user has a token.
     */
    @Override
    public final Flowable<EntityDetail> getLive() {
        // Acquired once with nothing to bind and reused by each re-run of call() below.
        final RoomSQLiteQuery _statement= RoomSQLiteQuery.acquire("select * from user where token is not NULL order by lastLoginTime desc limit 1",0);
        // Re-runs after any write to the user table, including the token clear done by init.
        return RxRoom.createFlowable(database,new String[]{"user"},new Callable<EntityDetail>() {
            @Override
            public EntityDetail call() throws Exception {
                // Each run opens and closes its own cursor, and the pooled query itself is not
                // released here.
                final Cursor _cursor =DBUtil.query(database,_statement,false);
                try {
                    // Positions are resolved anew on each run before the empty check, so a schema
                    // missing any of these columns fails even when no user has a token.
                    final int _cursorIndexOfUid=CursorUtil.getColumnIndexOrThrow(_cursor,"uid");
                    final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfEmailVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verify");
                    final int _cursorIndexOfRegTime = CursorUtil.getColumnIndexOrThrow(_cursor, "regTime");
                    final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
                    final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
                    final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpiredTime");
                    final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
                    final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
                    final int _cursorIndexOfDedicatedPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "dedicated_premium");
                    final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
                    final int _cursorIndexOfVipState = CursorUtil.getColumnIndexOrThrow(_cursor, "vipState");
                    final int _cursorIndexOfLastLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginType");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
                    final int _cursorIndexOfFollowAuthorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followAuthorNumber");
                    final int _cursorIndexOfUserIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identity");
                    final EntityDetail _result;
                    // With LIMIT 1 the cursor holds zero or one row, and zero rows lead to the
                    // null branch.
                    if (_cursor.moveToFirst()) {
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        final String _tmpNick;
                        if (_cursor.isNull(_cursorIndexOfNick)) {
                            _tmpNick = null;
                        } else {
                            _tmpNick = _cursor.getString(_cursorIndexOfNick);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpMobile;
                        if (_cursor.isNull(_cursorIndexOfMobile)) {
                            _tmpMobile = null;
                        } else {
                            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final int _tmpEmailVerify;
                        _tmpEmailVerify = _cursor.getInt(_cursorIndexOfEmailVerify);
                        final long _tmpRegTime;
                        _tmpRegTime = _cursor.getLong(_cursorIndexOfRegTime);
                        final int _tmpVipLevel;
                        _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
                        final long _tmpVipTime;
                        _tmpVipTime = _cursor.getLong(_cursorIndexOfVipTime);
                        final long _tmpVipExpiredTime;
                        _tmpVipExpiredTime = _cursor.getLong(_cursorIndexOfVipExpiredTime);
                        final int _tmpCoin;
                        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
                        final int _tmpPremium;
                        _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
                        final int _tmpDedicatedPremium;
                        _tmpDedicatedPremium = _cursor.getInt(_cursorIndexOfDedicatedPremium);
                        final boolean _tmpCheckedIn;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCheckedIn);
                        // Nonzero integers read as true for both checkedIn and vipState.
                        _tmpCheckedIn = _tmp != 0;
                        final boolean _tmpVipState;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfVipState);
                        _tmpVipState = _tmp_1 != 0;
                        final int _tmpLoginType;
                        _tmpLoginType = _cursor.getInt(_cursorIndexOfLastLoginType);
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        // Boxed so that a NULL value survives as null.
                        final Long _tmpLastLoginTime;
                        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
                            _tmpLastLoginTime = null;
                        } else {
                            _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
                        }
                        final int _tmpFollowAuthorNumber;
                        _tmpFollowAuthorNumber = _cursor.getInt(_cursorIndexOfFollowAuthorNumber);
                        final int _tmpUserIdentity;
                        _tmpUserIdentity = _cursor.getInt(_cursorIndexOfUserIdentity);
                        // Built from the single row in the same argument order that getFlow and
                        // getCurrent use.
                        _result = new EntityDetail(_tmpUid,_tmpNick,_tmpAvatar,_tmpMobile,_tmpEmail,_tmpEmailVerify,_tmpRegTime,_tmpVipLevel,_tmpVipTime,_tmpVipExpiredTime,_tmpCoin,_tmpPremium,_tmpDedicatedPremium,_tmpCheckedIn,_tmpVipState,_tmpLoginType,_tmpToken,_tmpLastLoginTime,_tmpFollowAuthorNumber,_tmpUserIdentity);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Runs when this Callable is garbage-collected, and until then the pooled query stays
            // out of the pool.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });

    }
}
