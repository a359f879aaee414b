/*
 * Reads and writes payment_order rows through Room. It looks orders up by skuId and channel, finds
 * an order id after a given createTime, and lists orders that have a non-empty purchase token; it
 * also inserts orders, updates the purchase token and deletes orders. Writes go through three
 * adapters built in the constructor, and each runs in a transaction that commits only after its
 * statement returns. Reads bind their parameters into a pooled RoomSQLiteQuery, map the cursor by
 * column name, and close the cursor and release the query in finally. Where a method checks for
 * null, a null string binds SQL NULL, and since = never matches NULL in SQL, a null skuId or
 * channel then matches no rows.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.PaymentOrderEntity;

import java.util.ArrayList;
import java.util.List;

public final class PaymentOrderDao implements KeyValueDao {

    public final RoomDatabase db;
    public final PaymentOrderInsertAdapter insertAdapter;
    public final PaymentOrderDeleteAdapter deleteAdapter;
    public final PaymentOrderUpdateAdapter updateAdapter;

    public PaymentOrderDao(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new PaymentOrderInsertAdapter(__db);
        this.deleteAdapter = new PaymentOrderDeleteAdapter(__db);
        this.updateAdapter = new PaymentOrderUpdateAdapter(__db);
    }

    @Override
    public final void updatePurchaseToken(String skuId, String purchaseToken, String channel) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement sqlStatement = this.updateAdapter.acquire();
        // A null token binds SQL NULL and clears the stored token. Such a row then drops out of
        // getAll, because NULL <> '' is not true.
        if (purchaseToken == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, purchaseToken);
        }
        if (skuId == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, skuId);
        }
        if (channel == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, channel);
        }
        // Binding happens before the transaction starts. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        this.db.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateAdapter.release(sqlStatement);
        }
    }

    @Override
    public final String getOrderId(String skuId, String channel, long createTime) {
        String orderId;
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select id from payment_order where skuId=? and channel=? and createTime > ?", 3);
        if (skuId == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, skuId);
        }
        if (channel == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, channel);
        }
        roomSQLiteQuery.bindLong(3, createTime);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, roomSQLiteQuery, false);
        try {
            // Only one column is selected, so column index 0 is the id.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    orderId = query.getString(0);
                    return orderId;
                }
            }
            orderId = null;
            return orderId;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public final PaymentOrderEntity getOrder(String skuId, String channel) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from payment_order where skuId=? and channel=?", 2);
        if (skuId == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, skuId);
        }
        if (channel == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, channel);
        }
        this.db.assertNotSuspendingTransaction();
        PaymentOrderEntity paymentOrderEntity = null;
        Cursor query = DBUtil.query(this.db, roomSQLiteQuery, false);
        try {
            // Indexes are resolved by name, so the column order of select * does not matter;
            // getColumnIndexOrThrow throws if a column is absent.
            int skuIdIndex = CursorUtil.getColumnIndexOrThrow(query, "skuId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int coinIndex = CursorUtil.getColumnIndexOrThrow(query, "coin");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(query, "premium");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(query, "price");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            int statusDescIndex = CursorUtil.getColumnIndexOrThrow(query, "statusDesc");
            int expiryTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "expiryTime");
            int channelIndex = CursorUtil.getColumnIndexOrThrow(query, "channel");
            int orderTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "orderType");
            int purchaseTokenIndex = CursorUtil.getColumnIndexOrThrow(query, "purchaseToken");
            if (query.moveToFirst()) {
                // Constructor arguments follow the same column order as the
                // PaymentOrderInsertAdapter column list. Nullable text columns map NULL to null,
                // and numeric columns are read directly.
                paymentOrderEntity = new PaymentOrderEntity(query.isNull(skuIdIndex) ? null : query.getString(skuIdIndex), query.isNull(idIndex) ? null : query.getString(idIndex), query.getInt(coinIndex), query.getInt(premiumIndex), query.getDouble(priceIndex), query.getLong(createTimeIndex), query.getInt(statusIndex), query.isNull(statusDescIndex) ? null : query.getString(statusDescIndex), query.getLong(expiryTimeIndex), query.isNull(channelIndex) ? null : query.getString(channelIndex), query.getInt(orderTypeIndex), query.isNull(purchaseTokenIndex) ? null : query.getString(purchaseTokenIndex));
            }
            return paymentOrderEntity;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public final void deleteOrder(String skuId, String channel) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        acquire.bindString(1, skuId);
        acquire.bindString(2, channel);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override
    public final void insert(PaymentOrderEntity paymentOrderEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(paymentOrderEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final List<PaymentOrderEntity> getAll() {
        String purchaseToken;
        // purchaseToken <> '' is not true for NULL, so rows with a NULL token are left out as well
        // as rows with '', while a row with token 'abc' is kept. Rows come newest createTime
        // first.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from payment_order where purchaseToken <> '' order by createTime desc", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, roomSQLiteQuery, false);
        try {
            int skuIdIndex = CursorUtil.getColumnIndexOrThrow(query, "skuId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int coinIndex = CursorUtil.getColumnIndexOrThrow(query, "coin");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(query, "premium");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(query, "price");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            int statusDescIndex = CursorUtil.getColumnIndexOrThrow(query, "statusDesc");
            int expiryTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "expiryTime");
            int channelIndex = CursorUtil.getColumnIndexOrThrow(query, "channel");
            int orderTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "orderType");
            int purchaseTokenIndex = CursorUtil.getColumnIndexOrThrow(query, "purchaseToken");
            // The capacity is the cursor's row count. No matching rows gives an empty list, not
            // null.
            ArrayList<PaymentOrderEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String skuId = query.isNull(skuIdIndex) ? null : query.getString(skuIdIndex);
                String id = query.isNull(idIndex) ? null : query.getString(idIndex);
                int coin = query.getInt(coinIndex);
                int premium = query.getInt(premiumIndex);
                double price = query.getDouble(priceIndex);
                long createTime = query.getLong(createTimeIndex);
                int status = query.getInt(statusIndex);
                String statusDesc = query.isNull(statusDescIndex) ? null : query.getString(statusDescIndex);
                long expiryTime = query.getLong(expiryTimeIndex);
                String channel = query.isNull(channelIndex) ? null : query.getString(channelIndex);
                int orderType = query.getInt(orderTypeIndex);
                if (query.isNull(purchaseTokenIndex)) {
                    purchaseToken = null;
                } else {
                    purchaseToken = query.getString(purchaseTokenIndex);
                }
                arrayList.add(new PaymentOrderEntity(skuId, id, coin, premium, price, createTime, status, statusDesc, expiryTime, channel, orderType, purchaseToken));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
