package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's app-event logger, which no registry serves here. It keeps the
 * events that the app logs, in order, and sends nothing anywhere. Only the members that the app
 * calls.
 */
public class AppEventsLogger {

    /** One logged event: its name, its value to sum (0 when none) and its parameters. */
    public static final class Event {
        public final String name;
        public final double valueToSum;
        public final Bundle parameters;

        Event(String name, double valueToSum, Bundle parameters) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.parameters = parameters;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private int flushed;

    protected AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, 0.0, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        logEvent(eventName, 0.0, parameters);
    }

    public synchronized void logEvent(String eventName, double valueToSum, Bundle parameters) {
        events.add(new Event(eventName, valueToSum, parameters));
    }

    /** Logs the standard purchase event with the amount as its value and the currency code. */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle bundle = parameters == null ? new Bundle() : new Bundle(parameters);
        bundle.putString("fb_currency", currency.getCurrencyCode());
        logEvent("fb_mobile_purchase", purchaseAmount.doubleValue(), bundle);
    }

    /** Marks every event logged so far as sent. */
    public synchronized void flush() {
        flushed = events.size();
    }

    /** The events logged so far, oldest first. */
    public synchronized List<Event> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** How many of the logged events a flush has covered. */
    public synchronized int getFlushedCount() {
        return flushed;
    }
}
