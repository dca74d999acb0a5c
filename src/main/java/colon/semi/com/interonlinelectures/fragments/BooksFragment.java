/*
 * Shows a three-column grid of textbook titles for the class id stored in the board preferences
 * and opens the chosen book's PDF. onCreateView reads the id, builds a title-to-URL table for id
 * "2" or "10", turns each entry into a BooksDM and hands the list to prepareListData.
 * prepareListData wires the RecyclerView and BooksAdapter. The adapter reports taps to OnReply,
 * which passes the book's URL to PdfActivity.
 */
package colon.semi.com.interonlinelectures.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import colon.semi.com.interonlinelectures.R;
import colon.semi.com.interonlinelectures.adapters.BooksAdapter;
import colon.semi.com.interonlinelectures.dataModels.BooksDM;
import colon.semi.com.interonlinelectures.dataModels.Constants;
import colon.semi.com.interonlinelectures.itemDecorator.GridSpacingItemDecoration;
import colon.semi.com.interonlinelectures.uiActivities.PdfActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BooksFragment extends Fragment implements BooksAdapter.OnListItemClickedListener {


    RecyclerView listView;

    BooksAdapter booksAdapter;
    List<BooksDM> resultItems;


    private RecyclerView.LayoutManager layoutManager;
    private SharedPreferences sharedPreferences;


    HashMap<String, String> stringStringHashMap;
    private String prefClassId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_books, container, false);

        listView = rootView.findViewById(R.id.recyclerListView);


        sharedPreferences = getActivity().getSharedPreferences(Constants.MY_PREF_BOARD, Context.MODE_PRIVATE);
        // Any id other than "2" or "10" matches neither branch, so no adapter is set and the grid
        // stays empty.
        prefClassId=sharedPreferences.getString(Constants.PREF_SELECTED_CLASS_ID, Constants.NULL);

        if(prefClassId.equals("2")) {


            resultItems = new ArrayList<BooksDM>();
            // fill HashMap
            stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("Urdu", "https://pctb.punjab.gov.pk/system/files/2018-G11-URDU.pdf");
            stringStringHashMap.put("English Book I", "https://pctb.punjab.gov.pk/system/files/English%20Book%201%20short%20stories%202020.pdf");
            stringStringHashMap.put("Math", "https://pctb.punjab.gov.pk/system/files/Math%2011.pdf");
            stringStringHashMap.put("Physics", "https://pctb.punjab.gov.pk/system/files/2018-G11-Physics-E.pdf");
            stringStringHashMap.put("Statistics", "https://pctb.punjab.gov.pk/system/files/2017-G11-STAT-EM.pdf");
            stringStringHashMap.put("Biology", "https://pctb.punjab.gov.pk/system/files/2018-G11-Biology-E.pdf");
            stringStringHashMap.put("Chemistry", "https://pctb.punjab.gov.pk/system/files/2018-G11-Chemistry-E.pdf");
            stringStringHashMap.put("Islamiyat", "https://pctb.punjab.gov.pk/system/files/2018-G11-Islamiat-UM.pdf");
            stringStringHashMap.put("Computer Science", "https://pctb.punjab.gov.pk/system/files/2018-G11-computer-EM.pdf");
            stringStringHashMap.put("Civics","https://pctb.punjab.gov.pk/system/files/2018-G11-Civics-UM.pdf");


            // get set
            Set set = stringStringHashMap.entrySet();
            // get iterator
            Iterator i = set.iterator();
            // traverse hashmap and create objects you need
            while(i.hasNext()){
                Map.Entry me = (Map.Entry)i.next();
                String key = (String) me.getKey();
                String value = (String) me.getValue();

                // Each entry becomes one BooksDM holding title and URL; the ten puts above give
                // ten grid cells.
                resultItems.add(new BooksDM(key, value));

            }
            prepareListData(resultItems);

        }else if(prefClassId.equals("10")){
            resultItems = new ArrayList<BooksDM>();
            // fill HashMap
            stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("Urdu", "https://pctb.punjab.gov.pk/system/files/2018-G12-URDU.pdf");
            stringStringHashMap.put("Mr. Chips", "https://pctb.punjab.gov.pk/system/files/2018-G12-MR%20CHIPS-EM.pdf");
            stringStringHashMap.put("English Book II", "https://pctb.punjab.gov.pk/system/files/English%20Book%202%20for%20class%2012%202020_0.pdf");
            stringStringHashMap.put("Physics", "https://pctb.punjab.gov.pk/system/files/G12-PHYSICS.pdf");
            stringStringHashMap.put("Statistics", "https://pctb.punjab.gov.pk/system/files/Statistics%2012.pdf");
            stringStringHashMap.put("Biology", "https://pctb.punjab.gov.pk/system/files/2018-G12-Biology-E.pdf");
            stringStringHashMap.put("Chemistry", "https://pctb.punjab.gov.pk/system/files/2018-G12-Chemistry-E-clor.pdf");
            stringStringHashMap.put("Computer Science", "https://pctb.punjab.gov.pk/system/files/2016-G12-COMPUTER-EM.pdf");
            stringStringHashMap.put("Civics", "https://pctb.punjab.gov.pk/system/files/2018-G12-CIVICS-UM.pdf");
            stringStringHashMap.put("Math", "https://pctb.punjab.gov.pk/system/files/2018-G12-Math-E.pdf");
            stringStringHashMap.put("Economics", "https://pctb.punjab.gov.pk/system/files/2016-G12-ECONOMICS-UM.pdf");


            // get set
            Set set = stringStringHashMap.entrySet();
            // get iterator
            Iterator i = set.iterator();
            // traverse hashmap and create objects you need
            while(i.hasNext()){
                Map.Entry me = (Map.Entry)i.next();
                String key = (String) me.getKey();
                String value = (String) me.getValue();

                resultItems.add(new BooksDM(key, value));

            }
            prepareListData(resultItems);

        }
        return rootView;
    }


    /**
     * Runs only when one of the two ids matched, so the layout manager, decoration and adapter are
     * set up only in that case, once per onCreateView.
     */
    private void prepareListData(List<BooksDM> booksList) {
        layoutManager = new GridLayoutManager(getActivity(), 3);
        listView.setLayoutManager(layoutManager);
        // The first argument 3 matches the span count of the GridLayoutManager above; keep the two
        // in step if the column count changes.
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 15, true);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.addItemDecoration(itemDecoration);
        // setHasFixedSize tells the RecyclerView that changes to the adapter's items do not change
        // its own size, so it can skip relayout of itself on item changes.
        listView.setHasFixedSize(true);
        // The fragment passes itself as the click listener, so taps arrive in OnReply.
        booksAdapter = new BooksAdapter(booksList, this, getActivity());
        listView.setAdapter(booksAdapter);
    }

    @Override
    public void OnReply(int pos,BooksDM booksDM) {
        Intent intent= new Intent(getActivity(), PdfActivity.class);
        intent.putExtra("pdf",booksDM.getUrl());
        startActivity(intent);

    }
}
