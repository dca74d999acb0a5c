/*
 * Tests TopicsActivity as a user reaches it, through the Physics chapters to a chapter row. It
 * checks the chapter title, the topic rows with their nested lecture names, what the WebView
 * plays, the teacher filter, the play mark and empty and failed answers. open() sets the topics
 * and list fields that playing() and every assertion read, so each test calls openTopics or open
 * first.
 */
package colon.semi.com.interonlinelectures;

import static colon.semi.com.interonlinelectures.Screens.openChapters;
import static colon.semi.com.interonlinelectures.Screens.rowTexts;
import static colon.semi.com.interonlinelectures.Screens.start;
import static colon.semi.com.interonlinelectures.Screens.text;
import static colon.semi.com.interonlinelectures.Screens.waitFor;
import static colon.semi.com.interonlinelectures.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.uiActivities.SplashActivity;
import colon.semi.com.interonlinelectures.uiActivities.TopicsActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Rule
    public final ExternalResource service = Screens.service();

    private TopicsActivity topics;
    private RecyclerView list;

    /** Opens the topics of the chapter at row in the 9th class's Physics, as a user would. */
    private void openTopics(int row) throws Exception {
        SplashActivity activity = start();
        RecyclerView chapters = openChapters(activity, "Physics").getView().findViewById(R.id.recyclerListView);
        chapters.getChildAt(row).performClick();
        open(shadowOf(activity).getNextStartedActivity());
    }

    private void open(Intent intent) throws Exception {
        topics = Robolectric.buildActivity(TopicsActivity.class, intent).setup().get();
        list = topics.findViewById(R.id.recyclerListView);
        // Waiting for an adapter keeps rowTexts and getItemCount from running against a list that
        // has none yet.
        waitFor(() -> list.getAdapter() != null);
    }

    /** The embed code playing, the lecture's name and its topic's name. */
    private String playing() {
        WebView webView = topics.findViewById(R.id.webView);
        // The embed code is the HTML last passed to the WebView's loadData, as Robolectric's
        // shadow records it.
        return shadowOf(webView).getLastLoadData().data + " | " + text(topics.findViewById(R.id.tv_lecture))
                + " | " + text(topics.findViewById(R.id.tv_topic));
    }

    private static String embed(int lecture) {
        return "<iframe src=\"https://video.example/embed/" + lecture + "\"></iframe>";
    }

    @Test
    public void aChapterListsItsTopicsAndPlaysTheFirstLecture() throws Exception {
        openTopics(0);

        assertEquals("1. Physical Quantities and Measurement", text(topics.findViewById(R.id.tv_chapter)));
        // Each row joins the topic's number and name with its lectures' names. The third topic
        // lists none, which the play-mark test relies on.
        assertEquals(Arrays.asList(
                "1.1 Physical Quantities Quantities explained Quantities in practice",
                "1.2 International System of Units SI base units",
                "1.3 Scientific Notation"), rowTexts(list));
        assertEquals(embed(3) + " | Quantities explained | Physical Quantities", playing());
    }

    @Test
    public void aTappedLecturePlaysWithItsOwnNameAboveItsTopicName() throws Exception {
        openTopics(0);
        // Row 1's first nested lecture should play as embed 5. tv_lecture shows its own name, and
        // tv_topic shows the TopicName the service adds to every lecture.
        RecyclerView lectures = list.getChildAt(1).findViewById(R.id.recy_lecture);
        lectures.getChildAt(0).performClick();

        assertEquals(embed(5) + " | SI base units | International System of Units", playing());
    }

    @Test
    public void anotherTeacherListsAndPlaysOnlyTheirLectures() throws Exception {
        openTopics(0);
        Spinner teachers = topics.findViewById(R.id.spinner_teacher);
        // The service lists teacher names in the order it first meets them, so the first tutor of
        // the chapter comes first.
        assertEquals("Ali Raza", text(teachers));
        teachers.setSelection(1, false);
        // The wait ends once row 1 shows no lecture name, marking the list as redrawn for the new
        // teacher.
        waitFor(() -> rowTexts(list).get(1).equals("1.2 International System of Units"));

        assertEquals("Sara Khan", text(teachers));
        assertEquals("1.1 Physical Quantities Quantities explained Quantities in practice", rowTexts(list).get(0));
        assertEquals(embed(3) + " | Quantities explained | Physical Quantities", playing());
    }

    @Test
    public void aTopicWithoutTutorsShowsItsPlayMarkAndEmptyOrFailedChaptersShowNoTopics() throws Exception {
        openTopics(0);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.img_play).getVisibility());

        // Built by hand with a chapter id, title and number, this intent opens chapter 102, which
        // the test expects to have no topics.
        Intent intent = new Intent(topics, TopicsActivity.class);
        intent.putExtra("chapterId", "102");
        intent.putExtra("Title2", "Kinematics");
        intent.putExtra("number", "2");
        open(intent);
        assertEquals(0, list.getAdapter().getItemCount());

        // The server from Screens.useServerAnswering is set to status 404 and an empty body. A
        // fresh activity on the same intent must then show that toast.
        HttpServer server = Screens.useServerAnswering(404, "");
        waitForToast(() -> Robolectric.buildActivity(TopicsActivity.class, intent).setup(), "Requested resource not found");
        server.stop(0);
    }
}
