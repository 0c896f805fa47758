/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): a message
 * made from a Bundle with the keys "from", "title" and "body"; one with neither title nor body is a
 * data-only message, whose getNotification is null.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Notification getNotification() {
        if (!bundle.containsKey("title") && !bundle.containsKey("body")) {
            return null;
        }
        return new Notification(bundle.getString("title"), bundle.getString("body"));
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
