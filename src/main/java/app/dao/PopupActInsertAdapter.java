/*
 * Binds a PopupAct into the twelve placeholders of an INSERT OR ABORT on PopupActEntity.
 * Placeholder n carries the n-th column of the column list, so bind and createQuery must be
 * changed together. Text fields bind SQL NULL when null, while id, popPosition and the three time
 * fields are primitives and are bound directly.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.PopupAct;

public final class PopupActInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        PopupAct popupAct = (PopupAct) entity;
        // id is a primitive long, so it is always bound as a value and never as NULL.
        sqlStatement.bindLong(1, popupAct.id);
        sqlStatement.bindLong(2, popupAct.popPosition);
        String title = popupAct.title;
        if (title == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, title);
        }
        String desc = popupAct.desc;
        if (desc == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, desc);
        }
        String imageUrl = popupAct.image;
        if (imageUrl == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, imageUrl);
        }
        String url = popupAct.url;
        if (url == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, url);
        }
        // startTime, endTime and displayTime are stored exactly as given; nothing checks here that
        // endTime follows startTime.
        sqlStatement.bindLong(7, popupAct.startTime);
        sqlStatement.bindLong(8, popupAct.endTime);
        String icon = popupAct.icon;
        if (icon == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, icon);
        }
        String cancelRectF = popupAct.cancelRectF;
        if (cancelRectF == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, cancelRectF);
        }
        String confirmRectF = popupAct.confirmRectF;
        if (confirmRectF == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, confirmRectF);
        }
        sqlStatement.bindLong(12, popupAct.displayTime);
    }

    public PopupActInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint conflict fails the statement and makes insert throw. `desc` must
        // stay back-quoted because DESC is an SQL keyword.
        return "INSERT OR ABORT INTO `PopupActEntity` (`id`,`popPosition`,`title`,`desc`,`image`,`url`,`startTime`,`endTime`,`icon`,`cancelRectF`,`confirmRectF`,`displayTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
