/*
 * Relays Firebase Cloud Messaging events to the app. A refreshed registration token is passed to
 * FirebaseHelper.firebaseResult. An incoming message with a notification payload becomes a local
 * notification whose tap opens MainActivity. sendNotification only builds the tap PendingIntent
 * and leaves the posting itself to MainActivity.sendNotification.
 */
package com.allaria.sudoku.googleplay;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PushFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        Log.d("FirebaseToken", "Refreshed token: " + token);

        // The token is forwarded on every refresh, so the receiver may see the same device report
        // several tokens over time.
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Each incoming message with a notification payload posts its own title and body as a local
        // notification before the sender is logged; a data-only message posts nothing.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d("GCM", "GetFireBaseMessage");

    }


    private void handleNow() {
        Log.d(TAG, "handleNow");
    }

    private void scheduleJob() {
        Log.d(TAG, "scheduleJob");

    }

    /**
     * Passes the new token on to FirebaseHelper.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        FirebaseHelper.firebaseResult(token);
    }

    private void sendNotification(String title, String contentText) {
        Intent intent = new Intent(this, MainActivity.class);

        // SINGLE_TOP reuses a MainActivity already at the top of its task rather than stacking a
        // second copy when the notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("google.message_id", "00000111100000");
        int flags;
        // FLAG_IMMUTABLE only exists from API 23 (M), so older devices get FLAG_UPDATE_CURRENT
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Request code 0 with the same target intent makes every call share one PendingIntent, and
        // FLAG_UPDATE_CURRENT overwrites its extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        MainActivity.sendNotification(title, contentText, pendingIntent, this);
    }
}
