/*
 * Stores PopupAct rows and lets callers observe the rows for one popPosition as an RxJava
 * Flowable. insertAll and update go through entity adapters, and clearAll goes through a delete
 * with no parameters; each write runs in its own transaction that commits only when its statement
 * returns. The write statements name the table PopupActEntity and the reads name popupactentity,
 * and since SQLite table names are case-insensitive, both refer to the same table.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.PopupAct;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PopupActDao implements BatchDao {

    public final RoomDatabase db;
    public final PopupActInsertAdapter insertAdapter;
    public final PopupActUpdateAdapter updateAdapter;
    public final PopupActClearAdapter clearAdapter;

    public PopupActDao(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new PopupActInsertAdapter(__db);
        this.updateAdapter = new PopupActUpdateAdapter(__db);
        this.clearAdapter = new PopupActClearAdapter(__db);
    }

    @Override
    public final void insertAll(List<PopupAct> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void update(PopupAct popupAct) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(popupAct);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final Flowable<List<PopupAct>> observeByPosition(int popPosition) {
        // The query is acquired and bound once and then reused each time the Flowable re-runs, so
        // it is not released after each run.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from popupactentity where popPosition=?", 1);
        acquire.bindLong(1, popPosition);
        // RxRoom runs the callable on subscription and again whenever Room reports a change to
        // popupactentity, emitting a fresh list each time.
        return RxRoom.createFlowable(this.db, new String[]{"popupactentity"}, new Callable<List<PopupAct>>() {
            @Override
            public List<PopupAct> call() throws Exception {
                // db here is the enclosing DAO's field. Only the cursor is closed after each run.
                Cursor query = DBUtil.query(db, acquire, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int popPositionIndex = CursorUtil.getColumnIndexOrThrow(query, "popPosition");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(query, "desc");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int cancelRectFIndex = CursorUtil.getColumnIndexOrThrow(query, "cancelRectF");
                    int confirmRectFIndex = CursorUtil.getColumnIndexOrThrow(query, "confirmRectF");
                    int displayTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "displayTime");
                    ArrayList<PopupAct> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new PopupAct(query.getLong(idIndex), query.getInt(popPositionIndex), query.isNull(titleIndex) ? null : query.getString(titleIndex), query.isNull(descIndex) ? null : query.getString(descIndex), query.isNull(imageIndex) ? null : query.getString(imageIndex), query.isNull(urlIndex) ? null : query.getString(urlIndex), query.getLong(startTimeIndex), query.getLong(endTimeIndex), query.isNull(iconIndex) ? null : query.getString(iconIndex), query.isNull(cancelRectFIndex) ? null : query.getString(cancelRectFIndex), query.isNull(confirmRectFIndex) ? null : query.getString(confirmRectFIndex), query.getLong(displayTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is handed back only when the garbage collector finalizes the
                // callable, because any later re-run still needs it.
                acquire.release();
            }
        });
    }

    @Override
    public final void clearAll() {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearAdapter.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.clearAdapter.release(acquire);
        }
    }
}
