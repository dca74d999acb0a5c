package colon.semi.com.interonlinelectures;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.uiActivities.SplashActivity;

import com.sun.net.httpserver.HttpServer;

import lectureservice.LecturesServiceStub;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the tests do as a user would: start the app on the lectures service's stand-in, pick a
 * class, wait for the answer, read what a screen shows.
 */
final class Screens {

    private static final String SHEET = "customLecturesBottomSheetFrag";

    private Screens() {
    }

    /** The lectures service's stand-in, started before each test with the app pointed at it. */
    static ExternalResource service() {
        return new ExternalResource() {
            private LecturesServiceStub service;

            @Override
            protected void before() throws IOException {
                service = new LecturesServiceStub();
                System.setProperty("lectures.base.url", service.baseUrl());
            }

            @Override
            protected void after() {
                service.stop();
            }
        };
    }

    /**
     * Points the app at a server that answers every request with this status and body; with
     * status 0, at a port where nothing listens.
     */
    static HttpServer useServerAnswering(final int status, String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("lectures.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/appservices.asmx/");
        if (status == 0) {
            server.stop(0);
        }
        return server;
    }

    /** SplashActivity as the launcher starts it, once its first class's subjects have come. */
    static SplashActivity start() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForLectures(activity);
        return activity;
    }

    /** Picks the class at position in the class list and waits for its subjects. */
    static void pickClass(SplashActivity activity, int position) throws Exception {
        ((Spinner) activity.findViewById(R.id.spinner_class)).setSelection(position, false);
        waitForLectures(activity);
    }

    private static void waitForLectures(final Activity activity) throws Exception {
        shadowOf(getMainLooper()).idle();
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /** Taps the subject named name in the grid and waits for the sheet of its chapters. */
    static DialogFragment openChapters(final SplashActivity activity, String name) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recyclerListView);
        grid.getChildAt(rowTexts(grid).indexOf(name)).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(SHEET) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SHEET);
    }

    /** Runs the main looper, where the requests' answers arrive, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        shadowOf(getMainLooper()).idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Clears the toasts shown so far, runs the request and waits for a toast that starts so. */
    static void waitForToast(Runnable request, final String start) throws Exception {
        ShadowToast.reset();
        request.run();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(start));
    }

    /** The texts of a list's rows, as they are laid out. */
    static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i)));
        }
        return texts;
    }

    /** All the text that a view shows, its children's joined by spaces. */
    static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    text.append(text.length() > 0 ? " " : "").append(child);
                }
            }
        }
        return text.toString();
    }
}
