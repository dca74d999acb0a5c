/*
 * Shows the subjects of the stored class as a three-column grid and opens a bottom sheet with a
 * tapped subject's chapters. onCreateView first shows any subjects cached in
 * StaticData.SubjectsStudy, maps the stored class id to a tutor class id, saves it under
 * PREF_TUTOR_CLASS_ID and calls subjectService. subjectService fetches GetAllSubjectsByClass,
 * shuffles the result and reloads the adapter. A tap reaches OnReply, which calls
 * GetAllChapterBySubject; that method fills StaticData.ChapterssStudy and then shows
 * CustomLecturesBottomSheetFrag. Both responses overwrite the shared StaticData.FrontPageData2.
 */
package colon.semi.com.interonlinelectures.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.R;
import colon.semi.com.interonlinelectures.adapters.RecordsAdapter;
import colon.semi.com.interonlinelectures.dataModels.ClassStudyDs;
import colon.semi.com.interonlinelectures.dataModels.Constants;
import colon.semi.com.interonlinelectures.dataModels.Record;
import colon.semi.com.interonlinelectures.dataModels.StaticData;
import colon.semi.com.interonlinelectures.dataModels.WebDataNews;
import colon.semi.com.interonlinelectures.itemDecorator.GridSpacingItemDecoration;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;

public class LecturesFragment extends Fragment implements RecordsAdapter.OnListItemClickedListener {

    RecyclerView listView;
    ProgressBar progressBar;

    RecyclerView.LayoutManager layoutManager;
    RecordsAdapter listAdapter;

    ImageView backed;
    SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private Context context;
    private String prefClassId;
    private String preftutorClassId;
    private String prefBoardID;
    private String prefMediumId;

    int subjectId;
    String name2, image, name;
    /**
     * Holds the items the adapter displays; it serves as the initial list and is refilled after
     * each subject fetch.
     */
    private ArrayList<Object> mListItems = new ArrayList<Object>();
    ArrayList<Record> subjectsList;

    static {
        // Runs once when the class loads, before any view of this fragment is inflated, and turns
        // on AppCompat's loading of vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final int ITEMS_PER_AD = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_lecturea, container, false);

        listView = rootView.findViewById(R.id.recyclerListView);
        progressBar = rootView.findViewById(R.id.progressBar);

        sharedPreferences = getActivity().getSharedPreferences(Constants.MY_PREF_BOARD, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        prefClassId = (sharedPreferences.getString(Constants.PREF_SELECTED_CLASS_ID, Constants.NULL));

        // Shows subjects left in the shared list by an earlier fetch until the new request
        // answers; mListItems keeps its own references, so clearing the shared list in
        // subjectService does not empty the grid.
        for (int i = 0; i < StaticData.SubjectsStudy.size(); i++) {

            mListItems.add(StaticData.SubjectsStudy.get(i));

        }
        listAdapter = new RecordsAdapter(mListItems, this, getActivity());

        layoutManager = new GridLayoutManager(getActivity(), 3);
        listView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 15, true);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.addItemDecoration(itemDecoration);
        listView.setHasFixedSize(true);
        listView.setAdapter(listAdapter);


        // Each known class id maps to a fixed tutor class id, which is saved and sent as the
        // request's Class parameter, for example "2" becomes "44"; a null id skips the lookup and
        // no request is made.
        if (prefClassId != null) {
            if (prefClassId.equals("1")) {
                preftutorClassId = "47";
                editor.putString(Constants.PREF_TUTOR_CLASS_ID, "47");
                editor.commit();
                editor.apply();
                subjectService(preftutorClassId);

            } else if (prefClassId.equals("9")) {
                preftutorClassId = "48";
                editor.putString(Constants.PREF_TUTOR_CLASS_ID, "48");
                editor.commit();
                editor.apply();
                subjectService(preftutorClassId);

            } else if (prefClassId.equals("2")) {
                preftutorClassId = "44";

                editor.putString(Constants.PREF_TUTOR_CLASS_ID, "44");
                editor.commit();
                editor.apply();
                subjectService(preftutorClassId);


            } else if (prefClassId.equals("10")) {
                preftutorClassId = "46";
                editor.putString(Constants.PREF_TUTOR_CLASS_ID, "46");
                editor.commit();
                editor.apply();
                subjectService(preftutorClassId);

            } else{
                // Any other id only shows a toast; no request is sent, and the grid keeps the
                // cached subjects.
                Toast.makeText(context, "No", Toast.LENGTH_SHORT).show();
            }
        }

        return rootView;
    }

    private void subjectService(String prefTutorClassId) {

        progressBar.setVisibility(View.VISIBLE);

        // Cleared before the request so that the response replaces the old subjects instead of
        // being added to them; until it answers, the shared list is empty.
        StaticData.SubjectsStudy.clear();

        RequestParams params = new RequestParams();
        params.put("Class", prefTutorClassId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.baseUrl() + "GetAllSubjectsByClass", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // called when response HTTP status is "200 OK"
                progressBar.setVisibility(View.GONE);


                try {
                    Gson gson = new Gson();
                    StaticData.FrontPageData2 = gson.fromJson(responseString, WebDataNews.class);

                    // Shuffling before the copy makes the subject order random on every fetch.
                    Collections.shuffle(StaticData.FrontPageData2.Subjects);


                    StaticData.SubjectsStudy.addAll(StaticData.FrontPageData2.Subjects);

                    mListItems.clear();
                    for (int i = 0; i < StaticData.SubjectsStudy.size(); i++) {

                        mListItems.add(StaticData.SubjectsStudy.get(i));

                    }

                    // mListItems is the same list given to the adapter in onCreateView, now
                    // holding the fetched subjects in place of the earlier ones.
                    listAdapter.LoadData(mListItems);


                } catch (Exception e) {
                    // Any exception while parsing or copying lands here, for example a body that
                    // WebDataNews cannot be parsed from; a failure before mListItems is refilled
                    // leaves the grid as it was.
                    Toast.makeText(getActivity(), "Server not responding", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // called when the request fails

                progressBar.setVisibility(View.GONE);

                // The 500 branch adds the throwable and the raw body to the toast; every branch
                // hides the progress bar.
                if (statusCode == 404) {
                    Toast.makeText(context, "Requested resource not found", Toast.LENGTH_LONG).show();
                    progressBar.setVisibility(View.GONE);
                } else if (statusCode == 500) {
                    progressBar.setVisibility(View.GONE);

                    Toast.makeText(context, "Something went wrong at server end   " + throwable + " " + responseString, Toast.LENGTH_LONG).show();
                } else {
                    progressBar.setVisibility(View.GONE);

                    Toast.makeText(context, "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    @Override
    public void OnReply(int pos, ClassStudyDs classStudyDs) {
        // name and image are kept in fields because the chapter request's success handler reads
        // them to build the sheet's arguments, so they have to be set before
        // GetAllChapterBySubject runs.
        subjectId = classStudyDs.getId();
        name = classStudyDs.getName();
        image = classStudyDs.getImg();

        GetAllChapterBySubject(subjectId);

    }

    void GetAllChapterBySubject(final int subjectId) {

        // Emptied first so the bottom sheet lists only this subject's chapters; the sheet reads
        // this shared list when it builds its view.
        StaticData.ChapterssStudy.clear();

        // This local dialog shadows the progressBar field; because it is not cancelable, it blocks
        // further taps until one of the handlers dismisses it.
        final ProgressDialog progressBar = new ProgressDialog(getActivity());

        progressBar.setMessage("Please wait...");
        progressBar.setCancelable(false);
        progressBar.show();

        RequestParams params = new RequestParams();
        params.put("Subject", subjectId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.baseUrl() + "GetAllChapterBySubject", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // called when response HTTP status is "200 OK"

                try {

                    progressBar.dismiss();

                    Gson gson = new Gson();
                    StaticData.FrontPageData2 = gson.fromJson(responseString, WebDataNews.class);

                    // StaticData.FrontPageData2 is overwritten here and by the subjects fetch, so
                    // whichever response arrives last holds it.
                    StaticData.ChapterssStudy.addAll(StaticData.FrontPageData2.Chapter);
                    CustomLecturesBottomSheetFrag customLecturesBottomSheetFrag = new CustomLecturesBottomSheetFrag();
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", name);
                    bundle.putString("Image", image);
                    customLecturesBottomSheetFrag.setArguments(bundle);
                    // The sheet is shown only after the chapters are copied, which is the order
                    // its onCreateView needs to find a non-empty list.
                    customLecturesBottomSheetFrag.show(getFragmentManager(), "customLecturesBottomSheetFrag");


                } catch (Exception e) {
                    progressBar.dismiss();
                    Toast.makeText(context, "Something went wrong ", Toast.LENGTH_LONG).show();
                }
            }

            // Every failure branch dismisses the modal dialog so the screen is usable again; the
            // 500 toast also shows the throwable and the raw body.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // called when the request fails

                if (statusCode == 404) {
                    progressBar.dismiss();

                    Toast.makeText(context, "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (statusCode == 500) {
                    progressBar.dismiss();

                    Toast.makeText(context, "Something went wrong at server   " + throwable + " " + responseString, Toast.LENGTH_LONG).show();
                } else {
                    progressBar.dismiss();

                    Toast.makeText(context, " Internet or server is not running", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the toasts in the response handlers, which run after the view has been set
        // up.
        this.context = context;
    }


}
