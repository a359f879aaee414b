/*
 * Binds a PopupAct into an UPDATE OR ABORT on PopupActEntity, which PopupActDao.update runs
 * through handle. Placeholders 1 to 12 set every column in the same order as the insert adapter,
 * and placeholder 13 is the WHERE id, so the row is found by the entity's own id.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.PopupAct;

public final class PopupActUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        PopupAct popupAct = (PopupAct) entity;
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
        String image = popupAct.image;
        if (image == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, image);
        }
        String url = popupAct.url;
        if (url == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, url);
        }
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
        // id is bound twice, at 1 for SET and at 13 for WHERE, so the update rewrites the row in
        // place. For id 5 it runs SET id = 5, ... WHERE id = 5, and if there is no row 5, nothing
        // changes.
        sqlStatement.bindLong(13, popupAct.id);
    }

    public PopupActUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a value that breaks a table constraint fails the statement and handle throws.
        // `desc` stays back-quoted because DESC is an SQL keyword.
        return "UPDATE OR ABORT `PopupActEntity` SET `id` = ?,`popPosition` = ?,`title` = ?,`desc` = ?,`image` = ?,`url` = ?,`startTime` = ?,`endTime` = ?,`icon` = ?,`cancelRectF` = ?,`confirmRectF` = ?,`displayTime` = ? WHERE `id` = ?";
    }
}
