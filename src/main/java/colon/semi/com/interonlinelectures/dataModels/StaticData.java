/*
 * Keeps process-wide static state: fetched lists of past papers, classes, subjects, chapters and
 * topics, plus fields about tests, marks and external sharing. Because every field is static, a
 * value set on one screen stays visible everywhere until something overwrites it.
 */
package colon.semi.com.interonlinelectures.dataModels;

import android.content.Intent;

import java.util.ArrayList;

public class StaticData {

    public static ArrayList<Record> pastpapers = new ArrayList<>();



    public static ArrayList<ClassStudyDs> ClassesStudy = new ArrayList<>();
    public static ArrayList<ClassStudyDs> SubjectsStudy = new ArrayList<>();
    public static ArrayList<ClassStudyDs> ChapterssStudy = new ArrayList<>();
    public static ArrayList<Topic> TopicsStudy = new ArrayList<>();

    /**
     * Starts as an empty WebDataNews, so its lists are non-null before any data is loaded.
     */
    public static WebDataNews FrontPageData2 = new WebDataNews();

    /**
     * These fields have no initializer, so the object fields start null, the ints at 0 and
     * testtiming at 0.0.
     */
    public static String chapterids;
    public static int testQuestions;
    public static int testDuration;
    public static int testmarks;
    public static float testtiming;
    public static String testtitle;
    public static int customtestidd;
    /**
     * These are boxed Doubles that stay null until assigned, so unboxing one before it is set
     * throws NullPointerException.
     */
    public static Double setGainedMarks;
    public static Double setTotalMarks;
    public static int setTitleImageinDiscuss;
    public static int externalShareType;
    public static Intent externalIntent;
    /**
     * A boxed Boolean, but it starts as false rather than null.
     */
    public static Boolean isSelected=false;

    public  static boolean isReplyOnDashboard=false;
    public static boolean isExternalShare=false;


}
