package com.google.firebase.messaging;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for firebase-messaging's RemoteMessage (not served here): a pushed message carried in a
 * Bundle of its fields, with the members that the app reads. The notification part is read from
 * the keys "gcm.notification.title", "gcm.notification.body", "gcm.notification.click_action" and
 * "gcm.notification.image"; a message with neither title nor body has no notification part.
 */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        if (bundle.getString("gcm.notification.title") == null && bundle.getString("gcm.notification.body") == null) {
            return null;
        }
        return new Notification(bundle);
    }

    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        return intent;
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final String clickAction;
        private final String image;

        Notification(Bundle bundle) {
            title = bundle.getString("gcm.notification.title");
            body = bundle.getString("gcm.notification.body");
            clickAction = bundle.getString("gcm.notification.click_action");
            image = bundle.getString("gcm.notification.image");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }

        public Uri getImageUrl() {
            return image == null ? null : Uri.parse(image);
        }
    }
}
