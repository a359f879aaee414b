/*
 * Shared statement that sets purchaseToken from parameter 1 on every payment_order row whose skuId
 * and channel equal parameters 2 and 3.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaymentOrderUpdateAdapter extends SharedSQLiteStatement {
    public PaymentOrderUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update payment_order set purchaseToken=? where skuId=? and channel=?";
    }
}
