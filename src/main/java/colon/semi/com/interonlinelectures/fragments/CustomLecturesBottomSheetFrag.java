/*
 * Shows the chapters of one subject as a vertical list in a bottom sheet and opens TopicsActivity
 * for the chapter tapped. It loads nothing itself: it reads the shared StaticData.ChapterssStudy
 * list, which the caller fills before showing the sheet. onAttach stores the context used for the
 * list layout, and onCreateView sets the title and the list. A sheet callback closes the dialog
 * once the sheet is swiped hidden.
 */
package colon.semi.com.interonlinelectures.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.R;
import colon.semi.com.interonlinelectures.adapters.RecordsLinearAdapter;
import colon.semi.com.interonlinelectures.dataModels.ClassStudyDs;
import colon.semi.com.interonlinelectures.dataModels.StaticData;
import colon.semi.com.interonlinelectures.uiActivities.TopicsActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CustomLecturesBottomSheetFrag extends BottomSheetDialogFragment {
    private static final String TAG = "CustomPastPaperBottomSh";


    RecyclerView listView;
    ProgressBar progressBar;
    RecordsLinearAdapter chaptersAdapter;

    /**
     * Set in onAttach, which runs before onCreateView, so populate can use it for the layout
     * manager.
     */
    Context context;
    /**
     * Overwritten on each tap with that chapter's one-based position.
     */
    int number;
    int chapterId;
    String name2,image,name,chapterName;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_custom_lectures_bottom_sheet, container, false);
        listView = rootView.findViewById(R.id.recyclerListView);
        // The subject's name, which LecturesFragment hands on as Title, heads the chapters.
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(getArguments().getString("Title"));
        // With an empty shared chapter list no adapter is set, and the sheet shows only its title.
        if (!StaticData.ChapterssStudy.isEmpty()) {
            populate();
        }
        ((BottomSheetDialog) getDialog()).getBehavior().addBottomSheetCallback(mBottomSheetBehaviorCallback);

        return rootView;
    }

    private void populate() {

        // Built from the shared list the caller filled just before showing this sheet.
        chaptersAdapter = new RecordsLinearAdapter(StaticData.ChapterssStudy);
        chaptersAdapter.setOnListItemClickedListener(new RecordsLinearAdapter.OnListItemClickedListener() {
            @Override
            public void OnReply(int pos, ClassStudyDs classStudyDs) {
                chapterId = classStudyDs.getId();
                // Positions start at 0, so the first chapter is sent as number "1"; all three
                // extras are passed as strings, including the numeric id.
                number = pos + 1;
                chapterName=classStudyDs.getName();


                Intent intent = new Intent(getActivity(), TopicsActivity.class);
                intent.putExtra("chapterId", String.valueOf(chapterId));
                intent.putExtra("Title2",chapterName);
                intent.putExtra("number", String.valueOf(number));
                startActivity(intent);

            }

        });


        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(chaptersAdapter);

    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Only the hidden state closes the dialog; sliding or collapsing leaves it
                    // open.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }
            };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


}
