/*
 * Walks the app through one user path under Robolectric, against the local lectures service from
 * Screens.service(), and prints what each screen shows. It prints the start screen and its
 * subjects, the Physics chapters, the books list after another class is chosen, and a push message
 * turned into a notification. Every step but the last reads the same SplashActivity, so the steps
 * must run in this order.
 */
package colon.semi.com.interonlinelectures;

import static colon.semi.com.interonlinelectures.Screens.openChapters;
import static colon.semi.com.interonlinelectures.Screens.rowTexts;
import static colon.semi.com.interonlinelectures.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.firebase.MyFirebaseMessagingService;
import colon.semi.com.interonlinelectures.uiActivities.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the app as a device would, on the lectures service's stand-in, and prints
 * what its screens show. Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * As a JUnit ExternalResource rule, its before and after steps run around run(), so the
     * service is up for the whole walk.
     */
    @Rule
    public final ExternalResource service = Screens.service();

    @Test
    public void run() throws Exception {
        SplashActivity activity = Screens.start();
        System.out.println("== The start screen, its first class's lectures");
        System.out.println(text(activity.findViewById(R.id.spinner_class)) + " | "
                + text(activity.findViewById(R.id.btn_lectures)) + " | " + text(activity.findViewById(R.id.btn_books)));
        System.out.println("subjects: " + rowTexts((RecyclerView) activity.findViewById(R.id.recyclerListView)));

        System.out.println("== Physics tapped: its chapters");
        System.out.println(text(openChapters(activity, "Physics").getView()));

        System.out.println("== 2nd year picked, then Books");
        // The heading above names what the argument 3 selects; the value goes to Screens.pickClass
        // unchanged.
        Screens.pickClass(activity, 3);
        activity.findViewById(R.id.btn_books).performClick();
        // findViewById gives null once the progress bar has left the layout, so the rows printed
        // next are the ones shown after loading ends.
        Screens.waitFor(() -> activity.findViewById(R.id.progressBar) == null);
        System.out.println("books: " + rowTexts((RecyclerView) activity.findViewById(R.id.recyclerListView)));

        System.out.println("== A push message delivered to the app's messaging service");
        // create() runs the service's onCreate before the message is handed straight to
        // onMessageReceived.
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        messaging.onMessageReceived(NotificationTest.message("New lecture", "Kinematics is up"));
        NotificationManager manager = (NotificationManager) messaging.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow lists every notification posted to this manager. For each one, the
        // loop prints its title, its text and the short class name of the activity its content
        // intent starts. With none posted, nothing is printed.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            System.out.println(notification.extras.getString(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getString(Notification.EXTRA_TEXT) + ", opens "
                    + shadowOf(notification.contentIntent).getSavedIntent().getComponent().getShortClassName());
        }
    }
}
