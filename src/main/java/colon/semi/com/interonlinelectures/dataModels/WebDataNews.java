/*
 * Groups the news, subjects, chapters and topics lists in one object; each list starts empty
 * rather than null.
 */
package colon.semi.com.interonlinelectures.dataModels;

import java.util.ArrayList;

public class WebDataNews {

    public ArrayList<newsDataStucture> News = new ArrayList<>();
    public ArrayList<ClassStudyDs> Subjects=new ArrayList<>();
    public ArrayList<ClassStudyDs> Chapter=new ArrayList<>();
    public ArrayList<Topic> Topic=new ArrayList<>();
}
