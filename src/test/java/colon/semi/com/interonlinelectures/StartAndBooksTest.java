/*
 * Robolectric tests of the start screen and the books flow: the launcher intent, storing a picked
 * class, one class's books grid, PdfActivity with and without a book, and
 * GridSpacingItemDecoration's offsets. The rule starts the lectures service before each test.
 * Screens starts SplashActivity and runs the main looper until answers arrive.
 */
package colon.semi.com.interonlinelectures;

import static colon.semi.com.interonlinelectures.Screens.pickClass;
import static colon.semi.com.interonlinelectures.Screens.rowTexts;
import static colon.semi.com.interonlinelectures.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.adapters.BooksAdapter;
import colon.semi.com.interonlinelectures.dataModels.BooksDM;
import colon.semi.com.interonlinelectures.fragments.LecturesFragment;
import colon.semi.com.interonlinelectures.itemDecorator.GridSpacingItemDecoration;
import colon.semi.com.interonlinelectures.uiActivities.PdfActivity;
import colon.semi.com.interonlinelectures.uiActivities.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndBooksTest {

    @Rule
    public final ExternalResource service = Screens.service();

    @Test
    public void theLauncherOpensSplashWherePickingAClassStoresItAndShowsItsLectures() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved from the manifest, so this check fails if another
        // activity is made the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity activity = start();
        pickClass(activity, 2);

        // Picking position 2 stores "2", and the container then holds a LecturesFragment whose
        // grid shows three subjects.
        assertEquals("2", activity.getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE).getString("PREF_SELECTED_CLASS", null));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LecturesFragment);
        assertEquals(3, rowTexts((RecyclerView) activity.findViewById(R.id.recyclerListView)).size());
    }

    @Test
    public void booksOfTheClassOpenTheirPdf() throws Exception {
        SplashActivity activity = start();
        pickClass(activity, 3);
        activity.findViewById(R.id.btn_books).performClick();
        // Polls until no view with the progressBar id is left in the activity's hierarchy, and
        // only then reads the grid.
        Screens.waitFor(() -> activity.findViewById(R.id.progressBar) == null);

        RecyclerView grid = activity.findViewById(R.id.recyclerListView);
        List<String> books = rowTexts(grid);
        Collections.sort(books);
        // Once sorted, class position 3 shows exactly these eleven books, each title on its own
        // tile.
        assertEquals(Arrays.asList("Biology", "Chemistry", "Civics", "Computer Science", "Economics", "English Book II",
                "Math", "Mr. Chips", "Physics", "Statistics", "Urdu"), books);
        // The tiles inflate with their layout's corner radius, so cardview's pinned ids hold.
        CardView tile = (CardView) grid.getChildAt(0);
        // The expected radius is 8dp turned into pixels with the screen density, compared within
        // 0.01 to allow for float rounding.
        assertEquals(8 * activity.getResources().getDisplayMetrics().density, tile.getRadius(), 0.01);

        grid.getChildAt(rowTexts(grid).indexOf("Physics")).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://pctb.punjab.gov.pk/system/files/G12-PHYSICS.pdf", intent.getStringExtra("pdf"));

        // The same intent starts PdfActivity, whose content view's first child is the WebView it
        // created.
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        WebView page = (WebView) ((ViewGroup) pdf.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // Uri.encode escapes ':' and '/' in the PDF address, so the address travels as one query
        // value at the end of the loaded URL.
        assertTrue(url, url.endsWith("url=https%3A%2F%2Fpctb.punjab.gov.pk%2Fsystem%2Ffiles%2FG12-PHYSICS.pdf"));
    }

    @Test
    public void otherClassesHaveNoBooksAndAPdfScreenWithoutABookCloses() throws Exception {
        SplashActivity activity = start();
        activity.findViewById(R.id.btn_books).performClick();
        Screens.waitFor(() -> activity.findViewById(R.id.progressBar) == null);
        // Class position 0, selected at start, gets no adapter at all rather than an empty one.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerListView)).getAdapter());

        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class).setup().get();
        assertEquals("No book to show", ShadowToast.getTextOfLatestToast());
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void gridSpacingSharesTheGapsEvenly() {
        Context context = RuntimeEnvironment.getApplication();
        List<BooksDM> books = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            books.add(new BooksDM("Book " + i, "https://books.example/" + i + ".pdf"));
        }
        RecyclerView grid = new RecyclerView(context);
        // Three columns with six books give two full rows, so children 0, 4 and 5 fall in columns
        // 0, 1 and 2.
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        grid.setAdapter(new BooksAdapter(books, null, context));
        // Measure and layout create the children that getChildAdapterPosition resolves; the state
        // argument is passed as null, and getItemOffsets does not read it.
        grid.measure(300, 1000);
        grid.layout(0, 0, 300, 1000);

        Rect offsets = new Rect();
        GridSpacingItemDecoration withEdges = new GridSpacingItemDecoration(3, 15, true);
        withEdges.getItemOffsets(offsets, grid.getChildAt(0), grid, null);
        // With edges and spacing 15, column 0 gets left 15-0=15 and right 1*15/3=5; as part of the
        // first row it also gets top 15, and every cell gets bottom 15.
        assertEquals(new Rect(15, 15, 5, 15), offsets);
        withEdges.getItemOffsets(offsets = new Rect(), grid.getChildAt(4), grid, null);
        // Position 4 is column 1 in the second row: left 15-15/3=10, right 2*15/3=10, and no top.
        assertEquals(new Rect(10, 0, 10, 15), offsets);

        GridSpacingItemDecoration inner = new GridSpacingItemDecoration(3, 15, false);
        inner.getItemOffsets(offsets = new Rect(), grid.getChildAt(0), grid, null);
        // Without edges, column 0 gets left 0 and right 15-5=10, and the first row gets no top.
        assertEquals(new Rect(0, 0, 10, 0), offsets);
        inner.getItemOffsets(offsets = new Rect(), grid.getChildAt(5), grid, null);
        // Position 5 is column 2: left 2*15/3=10, right 15-3*15/3=0, and top 15 because it lies
        // past the first row.
        assertEquals(new Rect(10, 15, 0, 0), offsets);
    }
}
