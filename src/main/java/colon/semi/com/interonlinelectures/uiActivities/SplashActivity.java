/*
 * Lets the user pick a class from a spinner, saves the matching id in shared preferences, and
 * shows that class's lectures or books in the one container. Each selection and each button tap
 * builds a new fragment that replaces whatever the container held. The class name array and the
 * class id array are matched by position, so they must keep the same order and length.
 */
package colon.semi.com.interonlinelectures.uiActivities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import colon.semi.com.interonlinelectures.R;
import colon.semi.com.interonlinelectures.dataModels.Constants;
import colon.semi.com.interonlinelectures.fragments.BooksFragment;
import colon.semi.com.interonlinelectures.fragments.LecturesFragment;

/**
 * The start: the class is picked here and stored for the fragments, which show its lectures or its
 * books in one container.
 */
public class SplashActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private String[] classIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        classIds = getResources().getStringArray(R.array.class_ids);
        Spinner spinner = findViewById(R.id.spinner_class);
        spinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.class_names, android.R.layout.simple_spinner_dropdown_item));
        // The spinner reports its first class once it is laid out, so a class is always stored
        // before a fragment reads it.
        spinner.setOnItemSelectedListener(this);

        findViewById(R.id.btn_lectures).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new LecturesFragment());
            }
        });
        findViewById(R.id.btn_books).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new BooksFragment());
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // commit() writes the id synchronously before the fragment is created, so the new
        // LecturesFragment reads the class just picked rather than the previous one.
        getSharedPreferences(Constants.MY_PREF_BOARD, Context.MODE_PRIVATE).edit()
                .putString(Constants.PREF_SELECTED_CLASS_ID, classIds[position]).commit();
        show(new LecturesFragment());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void show(Fragment fragment) {
        // replace removes the fragment shown before, so only one of the lectures and books screens
        // sits in the container at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
