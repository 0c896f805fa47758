/*
 * Schedules repeating local notifications for the game. addNotification packs a delay and three
 * texts into an intent and starts this service. onStartCommand turns each such intent into a
 * TimerTask that posts the notification after the delay and again every 24 hours. All tasks share
 * one static Timer, so cleanAllNotification both removes shown notifications and cancels every
 * pending task; the next start then creates a fresh Timer.
 */
package com.allaria.sudoku.googleplay;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SudokuService extends Service {

    /**
     * countDown becomes the Timer delay in milliseconds, so 60000 gives a first notification one
     * minute after the service handles the intent.
     */
    public static void addNotification(int countDown, String tickerText, String contentTitle, String contentText) {
        final Intent intent = new Intent(Cocos2dxActivity.getContext(), SudokuService.class);
        intent.putExtra("delayTime", countDown);
        intent.putExtra("tickerText", tickerText);
        intent.putExtra("contentTitle", contentTitle);
        intent.putExtra("contentText", contentText);
        Cocos2dxActivity.getContext().startService(intent);
    }

    public static void cleanAllNotification() {
        NotificationManager notificationManager = (NotificationManager) Cocos2dxActivity.getContext().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        if (timer != null) {
            // A cancelled Timer rejects new tasks, so the field is nulled to let onStartCommand
            // create a new one.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.e("addNotification", "===========create=======");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static so the static cleanAllNotification can reach the tasks scheduled by the running
     * service instance.
     */
    static Timer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed delivers no intent, so nothing is scheduled.
        if (intent == null) {
            return START_STICKY;
        }
        // A missing delay defaults to 0, which posts the first notification immediately.
        final int delayTime = intent.getIntExtra("delayTime", 0);
        final String tickerText = intent.getStringExtra("tickerText");
        final String contentTitle = intent.getStringExtra("contentTitle");
        final String contentText = intent.getStringExtra("contentText");

        // Each call adds another task instead of replacing earlier ones, so two addNotification
        // calls yield two daily notifications. The period 86400000 is 24 × 60 × 60 × 1000 ms, one
        // day, measured from the end of the previous run.
        if (timer == null) {
            timer = new Timer();
        }

        //通知具体参数
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {

                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        Notification.Builder builder = new Notification.Builder(SudokuService.this);

                        Intent nfIntent = new Intent(SudokuService.this, MainActivity.class); //点击后跳转的界面，可以设置跳转数据

                        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                        // Request code 0 makes every scheduled notification share one tap
                        // PendingIntent to MainActivity.
                        PendingIntent pendingIntent = PendingIntent.getActivity(SudokuService.this, 0, nfIntent, flags);

                        // 设置PendingIntent
                        builder.setContentIntent(pendingIntent)
                                .setSmallIcon(R.drawable.ic_notifier) // 设置状态栏内的小图标
                                .setTicker(tickerText) // 设置状态栏提示文字
                                .setContentText(contentText) //设置通知栏的正文内容
                                .setContentTitle(contentTitle) //设置通知栏的标题内容
                                .setAutoCancel(true) //点击通知后通知消失
                                .setDefaults(Notification.DEFAULT_ALL);// 设置默认的三色灯与振动器

                        // The current time in milliseconds truncated to int serves as the id, so
                        // posts made in different milliseconds get distinct ids and stack rather
                        // than replace one another.
                        mNotificationManager.notify((int)System.currentTimeMillis(), builder.build()); //每个通知必须有一个id

                    }
                }, delayTime, 86400000);


        return super.onStartCommand(intent, flags, startId);
    }


}
