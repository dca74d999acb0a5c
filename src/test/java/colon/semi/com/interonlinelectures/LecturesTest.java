/*
 * Robolectric tests of the lectures flow from SplashActivity: each class's subjects, a subject's
 * sheet of chapters, the chapter tap that opens TopicsActivity, the toasts for failed requests,
 * and Constants.splitString. A rule starts the lectures service before each test and points the
 * app at it. Screens drives the screens and runs the main looper until answers arrive. The failure
 * tests point the app at a local server that answers one fixed status and body per case.
 */
package colon.semi.com.interonlinelectures;

import static colon.semi.com.interonlinelectures.Screens.openChapters;
import static colon.semi.com.interonlinelectures.Screens.pickClass;
import static colon.semi.com.interonlinelectures.Screens.rowTexts;
import static colon.semi.com.interonlinelectures.Screens.start;
import static colon.semi.com.interonlinelectures.Screens.useServerAnswering;
import static colon.semi.com.interonlinelectures.Screens.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.dataModels.Constants;
import colon.semi.com.interonlinelectures.uiActivities.SplashActivity;
import colon.semi.com.interonlinelectures.uiActivities.TopicsActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LecturesTest {

    @Rule
    public final ExternalResource service = Screens.service();

    /**
     * Rows are sorted because the test checks which subjects appear, not the order the grid lays
     * them out in.
     */
    private static List<String> subjects(SplashActivity activity) {
        List<String> names = rowTexts((RecyclerView) activity.findViewById(R.id.recyclerListView));
        Collections.sort(names);
        return names;
    }

    @Test
    public void eachClassShowsItsTutorClassSubjectsWithLongNamesShortened() throws Exception {
        SplashActivity activity = start();
        // Each row gives, for one class position, the tutor class id expected in preferences and
        // then that class's sorted subjects; for example, position 2 stores "44" and shows
        // Accounting, Biology and Physics.
        String[][] expected = {
                {"47", "Chemistry", "English I", "Physics", "Punjab Grammar"},
                {"48", "English II", "Mathematics", "Physics"},
                {"44", "Accounting", "Biology", "Physics"},
                {"46", "English III", "Federal Grammar", "Physics"}};
        for (int i = 0; i < expected.length; i++) {
            // start() has already selected position 0, so only the later classes are picked.
            if (i > 0) {
                pickClass(activity, i);
            }
            assertEquals(expected[i][0], activity.getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE).getString("PREF_TUTOR_CLASS", null));
            assertEquals(Arrays.asList(expected[i]).subList(1, expected[i].length), subjects(activity));
        }
    }

    @Test
    public void aSubjectTapShowsItsChaptersUnderItsName() throws Exception {
        DialogFragment sheet = openChapters(start(), "Physics");

        // text() joins every visible text of the sheet with spaces: the subject name first, then
        // its three chapters in order.
        assertEquals("Physics Physical Quantities and Measurement Kinematics Dynamics", Screens.text(sheet.getView()));
        assertTrue(sheet.getDialog().isShowing());
        // Every progress dialog shown while loading must be closed, and every other dialog, the
        // sheet's own, must still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals(dialog instanceof ProgressDialog, !dialog.isShowing());
        }
    }

    @Test
    public void aChapterTapOpensItsTopicsWithItsNumber() throws Exception {
        SplashActivity activity = start();
        RecyclerView chapters = openChapters(activity, "Physics").getView().findViewById(R.id.recyclerListView);
        // Row 1 is the second chapter, Kinematics, so the intent carries its id, its title and its
        // number "2", all as strings.
        chapters.getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("chapterId"));
        assertEquals("Kinematics", intent.getStringExtra("Title2"));
        assertEquals("2", intent.getStringExtra("number"));
    }

    /**
     * For each {status, body, toast}: points the app at a server answering that status and body,
     * makes the request, waits for the toast, then runs the check.
     */
    private static void eachFailure(Object[][] failures, Runnable request, Runnable check) throws Exception {
        // Each case gets its own server, stopped after its check; the base URL property now names
        // that server rather than the rule's service.
        for (Object[] failure : failures) {
            HttpServer server = useServerAnswering((Integer) failure[0], (String) failure[1]);
            waitForToast(request, (String) failure[2]);
            check.run();
            server.stop(0);
        }
    }

    @Test
    public void subjectRequestsThatFailOrAClassWithoutTutorsShowTheirToasts() throws Exception {
        final SplashActivity activity = start();
        Runnable showLectures = () -> activity.findViewById(R.id.btn_lectures).performClick();
        // The 200 "<html>" case answers with a body that is not JSON, and status 0 points at a
        // closed port; each case expects a toast that starts with the given text.
        eachFailure(new Object[][]{
                {404, "", "Requested resource not found"},
                {500, "", "Something went wrong at server end"},
                {200, "<html>", "Server not responding"},
                {0, "", "Unexpected Error occcured!"}}, showLectures, () -> { });

        // Class "5" is written straight into preferences, so the next tap asks for a class whose
        // answer must raise a toast starting "No".
        activity.getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE).edit().putString("PREF_SELECTED_CLASS", "5").commit();
        waitForToast(showLectures, "No");
    }

    @Test
    public void chapterRequestsThatFailShowTheirToastsAndCloseTheProgressDialog() throws Exception {
        final RecyclerView grid = start().findViewById(R.id.recyclerListView);
        // Chapter requests have their own toast texts, and after each one the dialog shown most
        // recently must be closed.
        eachFailure(new Object[][]{
                {404, "", "Requested resource not found"},
                {500, "", "Something went wrong at server "},
                {200, "<html>", "Something went wrong "},
                {0, "", " Internet or server is not running"}},
                () -> grid.getChildAt(0).performClick(),
                () -> assertFalse(ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void splitStringSplitsOnTheDelimiterAndRefusesAStringWithoutIt() {
        assertArrayEquals(new String[]{"Physics", "Kinematics"}, Constants.splitString("Physics-Kinematics", "-"));
        // A string without the delimiter is refused with IllegalArgumentException rather than
        // returned as a single part.
        assertThrows(IllegalArgumentException.class, () -> Constants.splitString("Physics", "-"));
    }
}
