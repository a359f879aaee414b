package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import app.model.ActOperation;
import app.model.ActOperationList;
import app.model.BadgeItem;
import com.elritix.data.network.model.ActOperationListModel;
import com.elritix.data.network.model.ActOperationModel;
import com.elritix.data.network.model.BadgeItemModel;
import group.deny.app.analytics.Analytics;

/**
 * The app's mappings from network models to its own models, and the price text of the payment
 * screens.
 */
public final class u0_2 {

    private u0_2() {
    }

    /** A price with its currency's symbol, e.g. 4.99 in USD gives "$4.99"; an unknown code stays. */
    public static String k(float price, String currencyCode) {
        String symbol;
        try {
            symbol = Currency.getInstance(currencyCode).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            symbol = currencyCode;
        }
        return symbol + String.format(Locale.US, "%.2f", price);
    }

    public static ActOperation v(ActOperationModel model) {
        return new ActOperation(model.getId(), model.getTitle(), model.getDesc(), model.getUrl(), model.getGroupId(),
                model.getStartTime(), model.getEndTime(), model.getUpdateTime(), model.getPopPosition(), model.getPopType(),
                model.getPopRelationId(), model.getImage(), model.getCancelRect(), model.getConfirmRect(), model.getType(),
                model.getEventId());
    }

    public static ActOperationList w(ActOperationListModel model) {
        List<ActOperation> list = new ArrayList<>(model.getList().size());
        for (ActOperationModel item : model.getList()) {
            list.add(v(item));
        }
        return new ActOperationList(list, model.getTotal());
    }

    public static BadgeItem x(BadgeItemModel model) {
        return new BadgeItem(model.getShow(), model.getMessage(), model.getMultiparty(), model.getUnreadNum());
    }

    /** Logs a click on a recommended link of a store page (home, channel). */
    public static void q(String link, String page) {
        Bundle params = new Bundle();
        params.putString("position", page);
        params.putString("link", link);
        Analytics.mFbLogger.logEvent("link_click", params);
    }

    /** Logs which part of a book item (cover, name, ...) was clicked on a store page. */
    public static void p(String part, String page) {
        Bundle params = new Bundle();
        params.putString("position", page);
        params.putString("entrance", part);
        Analytics.mFbLogger.logEvent("book_item_click", params);
    }
}
