/*
 * Holds one topic: its id, name, number and a list of LectureDS. The fields are public, so callers
 * can read them directly. The name and image getters turn null into an empty string.
 */
package colon.semi.com.interonlinelectures.dataModels;

import java.util.ArrayList;

public class Topic {

    public int id;
    public String Name;
    /**
     * The constructor never sets img, so getImg returns "" unless img is assigned directly.
     */
    public String img;
    public String TopicNumber;
    /**
     * The constructor replaces this empty list with its argument, so passing null leaves Lecture
     * null.
     */
    public ArrayList<LectureDS> Lecture =new ArrayList<>();

    public Topic(int id, String name, String topicNumber, ArrayList<LectureDS> lecture) {
        this.id = id;
        this.Name = name;
        this.TopicNumber = topicNumber;
        this.Lecture = lecture;
    }

    public ArrayList<LectureDS> getLecture() {
        return Lecture;
    }

    public void setLecture(ArrayList<LectureDS> lecture) {
        Lecture = lecture;
    }

    /**
     * The "" is stored back into the field, so later direct reads of Name also see "" instead of
     * null.
     */
    public String getName() {
        if (Name==null)
        {
            Name = "";
        }
        return Name;
    }

    public String getImg() {
        if (img==null)
        {
            img = "";
        }
        return img;
    }

    }
