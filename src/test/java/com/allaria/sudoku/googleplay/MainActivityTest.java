/*
 * Exercises MainActivity and its companion services under Robolectric. launch builds an activity
 * and runs it through resume. logs reads the messages written to the Android log under a tag, and
 * notifications reads what the shadow notification manager holds. Most tests assert through these
 * logs, through ShadowBridge's recorded calls or through static fields rather than through live
 * services.
 */
package com.allaria.sudoku.googleplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemVibrator;
import android.view.HapticFeedbackConstants;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowBridge.calls.clear();
    }

    static MainActivity launch() {
        // setup() runs create, start and resume, so onCreate and the first onResume have both run
        // by the time this returns. AdsTest also uses logs below to count failures.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void launchSetsUpTheGameAndStatsAndRemembersTheFirstLaunch() {
        MainActivity first = launch();
        assertSame(first, Bridge.sActivity);
        assertTrue(Stats.isInit);
        assertTrue(logs("CrashReport").contains("initCrashReport YOUR_BUGLY_APP_ID"));
        assertTrue(first.isFirstEnterGame);
        // The second launch shares the application's SharedPreferences, so it reads the false that
        // the first launch wrote.
        assertFalse(launch().isFirstEnterGame);
    }

    @Test
    public void statsEventsAreDroppedBeforeInitAndReachTalkingDataAndFirebaseAfter() {
        // Clears the init flag that earlier launches in this run may have set, so the next event
        // is sent while Stats is not yet set up.
        Stats.isInit = false;
        Stats.event("before_init");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Stats.event("level_won", Collections.singletonMap("level", "3"));
        controller.pause();

        List<String> talkingData = logs("TalkingData");
        assertFalse(talkingData.contains("onEvent before_init"));
        assertTrue(talkingData.contains("onEvent level_won {level=3}"));
        assertEquals("onPause MainActivity", talkingData.get(talkingData.size() - 1));
        assertFalse(logs("FirebaseAnalytics").contains("logEvent before_init"));
        assertTrue(logs("FirebaseAnalytics").contains("logEvent level_won level=3"));
    }

    @Test
    public void reminderIsPostedAfterItsDelayWithItsOwnTextAndCleared() throws InterruptedException {
        launch();
        SudokuService.addNotification(1000, "Puzzle time", "Daily puzzle", "A new grid waits");
        Intent intent = shadowOf(app).getNextStartedService();
        SudokuService service = Robolectric.buildService(SudokuService.class, intent).create().startCommand(0, 1).get();
        // Worked case: the reminder has a 1000 ms delay, so nothing is posted right after
        // startCommand.
        assertTrue(notifications().isEmpty());

        // Polls in 50 ms steps for up to 10 seconds of real time, because the reminder is posted
        // off the main looper and idling the looper does not bring it. If nothing appears, get(0)
        // below throws.
        for (int waited = 0; notifications().isEmpty() && waited < 10000; waited += 50) {
            Thread.sleep(50);
        }
        Notification reminder = notifications().get(0);
        assertEquals("Puzzle time", reminder.tickerText.toString());
        assertEquals("Daily puzzle", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new grid waits", reminder.extras.getString(Notification.EXTRA_TEXT));

        SudokuService.cleanAllNotification();
        assertTrue(notifications().isEmpty());
        // Clearing also leaves the static SudokuService.timer null.
        assertEquals(null, SudokuService.timer);

        // A sticky restart after the process was killed delivers no intent.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 2));
        // No timer is created for the restart that has no intent.
        assertEquals(null, SudokuService.timer);
    }

    @Test
    public void pushMessagePostsItsOwnNotificationAndANewTokenReachesFirebaseHelper() {
        launch();
        PushFirebaseMessagingService service = Robolectric.setupService(PushFirebaseMessagingService.class);
        Bundle message = new Bundle();
        message.putString("title", "New puzzles");
        message.putString("body", "Ten fresh grids");
        service.onMessageReceived(new RemoteMessage(message));

        // The Bundle's title and body become the notification's title and text.
        Notification notification = notifications().get(0);
        assertEquals("New puzzles", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten fresh grids", notification.extras.getString(Notification.EXTRA_TEXT));

        // A data-only message has no notification payload.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(1, notifications().size());

        service.onNewToken("token-1");
        assertEquals("token-1", FirebaseHelper.sToken);
    }

    @Test
    public void fcmReceiverLogsTheBroadcast() {
        // Targets the app's own package so that the receiver registered for the FCM action gets
        // the broadcast. Idling the main looper then delivers it.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("GCM").contains("BackFCM_message"));
    }

    /** Records the haptic feedback that a view hands to the vibrator, which Robolectric drops. */
    @Implements(SystemVibrator.class)
    public static class ShadowHapticVibrator extends ShadowSystemVibrator {
        /**
         * Starts at -1 so an assert made before any feedback fails. It is static and never reset.
         */
        static int performed = -1;

        /**
         * Robolectric applies this only if the signature matches the SystemVibrator method on the
         * SDK the test runs.
         */
        @Implementation
        protected void performHapticFeedback(int constant, boolean always, String reason, boolean fromIme) {
            performed = constant;
        }
    }

    @Test
    @Config(shadows = ShadowHapticVibrator.class)
    public void vibrateExitAndCloseAdReachTheActivity() {
        MainActivity activity = launch();
        Bridge.vibrate();
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, ShadowHapticVibrator.performed);
        Bridge.closeAd();
        Bridge.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidUserStaysUnsubscribed() {
        launch();
        Bridge.subscription();
        // Worked case: no products are owned, so subscription() runs a flow that the billing
        // client here answers as cancelled. onPurchasesUpdated then returns on the non-OK code,
        // and nothing changes.
        assertFalse(Bridge.isSubscribed());
        assertFalse(ShadowBridge.calls.contains("hideRemoveAdsBtn()"));
    }

    @Test
    public void ownedSubscriptionHidesTheRemoveAdsButton() {
        // Plays a paid user: only a test fills the billing stand-in's store of owned products.
        app.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE).edit()
                .putStringSet("owned", Collections.singleton("remove_ads")).commit();
        // commit above writes synchronously before launch, and onCreate's purchase query reads
        // that set at once, so isSubscribed is already true when launch returns.
        launch();
        assertTrue(Bridge.isSubscribed());
        assertTrue(ShadowBridge.calls.contains("hideRemoveAdsBtn()"));
    }
}
