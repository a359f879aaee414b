/*
 * Shared statement that deletes every payment_order row whose skuId and channel equal the two
 * bound values, in that order.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaymentOrderDeleteAdapter extends SharedSQLiteStatement {
    public PaymentOrderDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from payment_order where skuId=? and channel=?";
    }
}
