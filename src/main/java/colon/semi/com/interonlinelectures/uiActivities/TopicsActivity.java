/*
 * Loads a chapter's topics and teachers from the server, fills a teacher spinner and a topic list,
 * and plays in the WebView the lecture the list hands back. The first request, sent without a
 * teacher, builds the spinner and the adapter. Later requests, sent when another teacher is
 * picked, only pass new topics to the existing adapter. teacherName holds the teacher whose topics
 * are shown, which lets the spinner's first report be ignored. Failures and unreadable answers end
 * in a toast and leave the screen as it was.
 */
package colon.semi.com.interonlinelectures.uiActivities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.R;
import colon.semi.com.interonlinelectures.adapters.TopicAdapter;
import colon.semi.com.interonlinelectures.dataModels.Constants;
import colon.semi.com.interonlinelectures.dataModels.TeachersItem;
import colon.semi.com.interonlinelectures.dataModels.VideoLectureTopicDM;
import colon.semi.com.interonlinelectures.interfaces.WebViewUrlTopicActivity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter's topics with their video lectures, loaded from the server. The lecture being played
 * shows in the WebView above the list; picking another teacher loads that teacher's lectures.
 */
public class TopicsActivity extends AppCompatActivity implements WebViewUrlTopicActivity, AdapterView.OnItemSelectedListener {

    WebView webView;
    TextView tvLecture, tvTopic;
    Spinner spinnerTeacher;
    RecyclerView listView;
    TopicAdapter topicAdapter;

    List<TeachersItem> teachers;
    String chapterId, teacherName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);

        webView = findViewById(R.id.webView);
        // JavaScript is switched on for the lecture HTML that getEmbedCodeLecture loads into this
        // view.
        webView.getSettings().setJavaScriptEnabled(true);
        tvLecture = findViewById(R.id.tv_lecture);
        tvTopic = findViewById(R.id.tv_topic);
        spinnerTeacher = findViewById(R.id.spinner_teacher);
        listView = findViewById(R.id.recyclerListView);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // The sheet sends every extra as a String.
        chapterId = getIntent().getStringExtra("chapterId");
        ((TextView) findViewById(R.id.tv_chapter)).setText(getIntent().getStringExtra("number") + ". " + getIntent().getStringExtra("Title2"));

        // A null teacher asks for every teacher's topics and marks this as the first load, which
        // sets up the spinner and the adapter.
        topicService(null);
    }

    /**
     * Loads the chapter's topics, all teachers' when teacher is null, else only that teacher's.
     */
    private void topicService(final String teacher) {

        RequestParams params = new RequestParams();
        // These go out as query parameters of the GET request; Teacher is added only when
        // reloading for one teacher.
        params.put("Chapter", chapterId);
        if (teacher != null) {
            params.put("Teacher", teacher);
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.baseUrl() + "GetAllTopicByChapter", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // A body that is not the expected JSON, or an answer without a teacher list,
                    // throws inside this try and ends in the "Server not responding" toast.
                    VideoLectureTopicDM topics = new Gson().fromJson(responseString, VideoLectureTopicDM.class);

                    if (teacher == null) {
                        teachers = topics.getTeachers();
                        List<String> names = new ArrayList<>();
                        for (TeachersItem teachersItem : teachers) {
                            names.add(teachersItem.getTName());
                        }
                        // With no teachers the spinner stays empty and teacherName is the empty
                        // string; otherwise the first teacher is taken as the one shown, matching
                        // the spinner's first position.
                        teacherName = names.isEmpty() ? "" : names.get(0);
                        spinnerTeacher.setAdapter(new ArrayAdapter<>(TopicsActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
                        // The listener is set only after teachers is filled, so onItemSelected can
                        // always index teachers by spinner position.
                        spinnerTeacher.setOnItemSelectedListener(TopicsActivity.this);

                        topicAdapter = new TopicAdapter(TopicsActivity.this, topics.getTopic(), TopicsActivity.this, teacherName, "");
                        listView.setAdapter(topicAdapter);
                    } else {
                        // A reload keeps the adapter and its callback, and hands it the newly
                        // picked teacher with that teacher's topics.
                        topicAdapter.loadNewData(teacher, topics.getTopic());
                    }
                } catch (Exception e) {
                    Toast.makeText(TopicsActivity.this, "Server not responding", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Status 0, as when no connection is made, falls through to the last toast.
                if (statusCode == 404) {
                    Toast.makeText(TopicsActivity.this, "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (statusCode == 500) {
                    Toast.makeText(TopicsActivity.this, "Something went wrong at server end   " + throwable + " " + responseString, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(TopicsActivity.this, "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner also reports the teacher already shown when it is first laid out.
        String name = teachers.get(position).getTName();
        // Picking the teacher already on screen sends no request; picking another one updates
        // teacherName first, so picking it again is ignored too.
        if (!name.equals(teacherName)) {
            teacherName = name;
            topicService(name);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void getEmbedCodeLecture(String embedCode, String name, String title, String id) {
        // The embed code is loaded as an HTML page, replacing whatever lecture was playing, and
        // name and title label it.
        webView.loadData(embedCode, "text/html", "utf-8");
        tvLecture.setText(name);
        tvTopic.setText(title);
    }
}
