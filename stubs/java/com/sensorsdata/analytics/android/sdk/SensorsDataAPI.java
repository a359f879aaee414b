package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Sensors Analytics SDK's client, which no registry serves here. It keeps the
 * events and profile properties that the app reports, and sends nothing anywhere. Only the members
 * that the app calls.
 */
public class SensorsDataAPI {

    /** One tracked event: its name and a copy of its properties. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static SensorsDataAPI instance;

    private final List<Event> events = new ArrayList<>();
    private final JSONObject profile = new JSONObject();
    private String loginId;
    private String distinctId;
    private SensorsDataDynamicSuperProperties superProperties;

    protected SensorsDataAPI() {
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject copy = new JSONObject();
        try {
            JSONObject common = superProperties == null ? null : superProperties.getDynamicSuperProperties();
            if (common != null) {
                copy = new JSONObject(common.toString());
            }
            if (properties != null) {
                java.util.Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    copy.putOpt(key, properties.opt(key));
                }
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        events.add(new Event(eventName, copy));
    }

    /** Sets each given profile property that has no value yet; set ones keep their value. */
    public synchronized void profileSetOnce(JSONObject properties) {
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!profile.has(key)) {
                try {
                    profile.putOpt(key, properties.opt(key));
                } catch (org.json.JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
    }

    /** Ties the events from now on to the signed-in user's id. */
    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    /** Sets the anonymous id that events are tied to before a sign-in. */
    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized String getDistinctId() {
        return loginId != null ? loginId : distinctId;
    }

    /** The properties added to every event tracked from now on (the event's own win). */
    public synchronized void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        this.superProperties = properties;
    }

    public synchronized String getLoginId() {
        return loginId;
    }

    public synchronized List<Event> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized JSONObject getProfile() {
        return profile;
    }
}
