/*
 * Binds a PaymentOrderEntity into the twelve placeholders of an INSERT OR REPLACE on
 * payment_order. Placeholder n carries the n-th column of the column list, so bind and createQuery
 * must be changed together. String fields bind SQL NULL when null, and numeric fields are bound
 * directly.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.PaymentOrderEntity;

public final class PaymentOrderInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        PaymentOrderEntity paymentOrderEntity = (PaymentOrderEntity) entity;
        String skuId = paymentOrderEntity.skuId;
        // Each nullable String field binds SQL NULL when it is null, because binding a null string
        // directly is rejected. The same pattern repeats for id, statusDesc, channel and
        // purchaseToken.
        if (skuId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, skuId);
        }
        String id = paymentOrderEntity.id;
        if (id == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, id);
        }
        sqlStatement.bindLong(3, paymentOrderEntity.coin);
        sqlStatement.bindLong(4, paymentOrderEntity.premium);
        // price is the only floating-point column, so it is bound with bindDouble.
        sqlStatement.bindDouble(5, paymentOrderEntity.price);
        sqlStatement.bindLong(6, paymentOrderEntity.createTime);
        sqlStatement.bindLong(7, paymentOrderEntity.status);
        String statusDesc = paymentOrderEntity.statusDesc;
        if (statusDesc == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, statusDesc);
        }
        sqlStatement.bindLong(9, paymentOrderEntity.expiryTime);
        String channel = paymentOrderEntity.channel;
        if (channel == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, channel);
        }
        sqlStatement.bindLong(11, paymentOrderEntity.orderType);
        String purchaseToken = paymentOrderEntity.purchaseToken;
        if (purchaseToken == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindString(12, purchaseToken);
        }
    }

    public PaymentOrderInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: a new row that conflicts with a stored one on a uniqueness constraint
        // deletes that row and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `payment_order` (`skuId`,`id`,`coin`,`premium`,`price`,`createTime`,`status`,`statusDesc`,`expiryTime`,`channel`,`orderType`,`purchaseToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
