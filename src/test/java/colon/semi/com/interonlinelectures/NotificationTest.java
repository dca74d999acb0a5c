/*
 * Checks that the Firebase messaging service shows a message's notification part as a single
 * notification that opens SplashActivity. Robolectric builds the service, and the shadow
 * NotificationManager records what was posted.
 */
package colon.semi.com.interonlinelectures;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import colon.semi.com.interonlinelectures.firebase.MyFirebaseMessagingService;
import colon.semi.com.interonlinelectures.uiActivities.SplashActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** A message as Firebase delivers one with a notification part. */
    static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        // These gcm.n keys form the message's notification part; the data-only message in the test
        // has none of them.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    @Test
    public void eachMessageReplacesTheNotificationThatOpensSplash() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("New lecture", "Kinematics is up"));
        service.onMessageReceived(message("New book", "Physics 12 is up"));
        Bundle dataOnly = new Bundle();
        dataOnly.putString("chapter", "102");
        // A message with data and no notification part must not add or change a notification.
        service.onMessageReceived(new RemoteMessage(dataOnly));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // A single notification after two notification messages means the second replaced the
        // first rather than being posted beside it, so its title and text are those of "New book".
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("New book", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Physics 12 is up", notification.extras.getString(Notification.EXTRA_TEXT));
        // Auto-cancel removes the notification when it is tapped, and CLEAR_TOP brings an existing
        // SplashActivity forward and closes the activities above it.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
