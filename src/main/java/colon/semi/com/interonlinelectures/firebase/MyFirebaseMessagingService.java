/*
 * Receives push messages through the Firebase messaging service and, when a message carries a
 * notification part, copies its title and body into a notification built with NotificationCompat.
 * onMessageReceived is the entry point and hands that part to notificationReceived, which builds
 * the tap intent and posts the notification. Both posting methods use notification id 0, so a new
 * notification replaces one still showing instead of stacking.
 */
package colon.semi.com.interonlinelectures.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import colon.semi.com.interonlinelectures.R;
import colon.semi.com.interonlinelectures.uiActivities.SplashActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns each incoming push message that has a notification part into a system notification that
 * opens SplashActivity when tapped.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    SharedPreferences sharedPreferences;

    private boolean isLogin=false;
    private int userID=0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A data-only message has no notification part and posts nothing.
        if (notification != null) {
            notificationReceived(notification);
        }

    }

    private void notificationReceived(RemoteMessage.Notification notification) {
        Intent intent= new Intent(this, SplashActivity.class);
        // CLEAR_TOP means that if SplashActivity is already in the task, the activities above it
        // are closed instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent=PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);
        // setAutoCancel clears the notification from the shade when the user taps it.
        NotificationCompat.Builder builder= new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(notification.getBody())
                .setContentTitle(notification.getTitle())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager manager= (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is fixed at 0, so each message overwrites the previously posted notification
        // instead of adding another.
        manager.notify(0,builder.build());
    }

    /**
     * Builds an implicit intent from the action string, so tapping opens whichever activity
     * declares that action; it also plays the default notification sound, and body and title fill
     * the text lines.
     */
    private void sendNotification(String body, String title, String message, String action) {

        Intent nextScreen = new Intent(action);

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, nextScreen, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // Same id 0 as notificationReceived, so notifications from the two methods replace each
        // other.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
    }

}
