/*
 * Gathers the app's shared preference keys, thumbnail base URLs, the lectures service address and
 * a few mutable statics. It also has one string helper. Everything is static, so any class can
 * read these values without an instance.
 */
package colon.semi.com.interonlinelectures.dataModels;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    public static final String PREF_SELECTED_BOARD_ID = "PREF_SELECTED_BOARD";
    public static final String PREF_SELECTED_CLASS_ID = "PREF_SELECTED_CLASS";
    public static final String PREF_SELECTED_PART = "PREF_SELECTED_PART";
    public static final String PREF_TUTOR_CLASS_ID = "PREF_TUTOR_CLASS";
    public static final String PREF_MEDIUM_ID = "PREF_MEDIUM";

    public static final String CLASS_ID = "1";
    public static final String BOARD_ID= "1";
    public static final String MY_PREF_BOARD = "MY_PREF_BOARD";
    public static String key;
    /**
     * NEWUPDATE and NULL are both null, so comparing against either is the same as comparing
     * against null.
     */
    public static final String NEWUPDATE = null;
    public static final String SUBJECT_DATA_OBJECT = "SUBJECT_DATA_OBJECT";
    /**
     * Starts at -1, which is below any valid list index; it is static, so every caller shares one
     * value.
     */
    public static int lastPosition = -1;
    /**
     * The same list is shared by every caller and keeps its views until they are removed.
     */
    public static List<LinearLayout> itemViewList = new ArrayList<>();
    public static final String BASE_URL_BOARD_THUMBNAIL="https://media.example/ResultApp/board/";
    public static final String  BASE_URL_CLASS_THUMBNAIL="https://media.example/ResultApp/";
    public static final String BASE_URL_PART_THUMBNAIL="https://media.example/ResultApp/classes/";
    public static final String NULL = null;

    /**
     * The lectures service that the subject, chapter and topic requests go to; the
     * lectures.base.url system property points them at another one.
     */
    public static String baseUrl() {
        return System.getProperty("lectures.base.url", "http://api.lectures-service.example/appservices.asmx/");
    }

    /**
     * Gives the same result as String.split once the check passes, so "a,b,c" with "," gives three
     * parts and "a,b," gives two because split drops trailing empty strings. "abc" with "," throws
     * IllegalArgumentException instead of returning a one-element array, and a null string fails
     * in contains.
     */
    public static String[] splitString(String string, String delimiter) {
        // check if the string contains the delimiter
        if (!string.contains(delimiter)) {
            throw new IllegalArgumentException("String " + string + " does not contain" + delimiter);
        }

        // split the string
        return string.split(delimiter);
    }
}
