/*
 * Gson maps one tutor within a topic onto this class: the tutor's name, id, image and lecture
 * list. It sits between TopicItem and LecturesItem in the nesting.
 */
package colon.semi.com.interonlinelectures.dataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TutorsWithLecturesItem {

	@SerializedName("TutorName")
	private String tutorName;

	/**
	 * An int, so a missing "TutorID" key leaves it at 0.
	 */
	@SerializedName("TutorID")
	private int tutorID;

	@SerializedName("TutorImage")
	private String tutorImage;

	/**
	 * Stays null when the "Lectures" key is absent.
	 */
	@SerializedName("Lectures")
	private List<LecturesItem> lectures;

	public void setTutorName(String tutorName){
		this.tutorName = tutorName;
	}

	public String getTutorName(){
		return tutorName;
	}

	public void setTutorID(int tutorID){
		this.tutorID = tutorID;
	}

	public int getTutorID(){
		return tutorID;
	}

	public void setTutorImage(String tutorImage){
		this.tutorImage = tutorImage;
	}

	public String getTutorImage(){
		return tutorImage;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getLectures.
	 */
	public void setLectures(List<LecturesItem> lectures){
		this.lectures = lectures;
	}

	public List<LecturesItem> getLectures(){
		return lectures;
	}

	@Override
 	public String toString(){
		return 
			"TutorsWithLecturesItem{" + 
			"tutorName = '" + tutorName + '\'' + 
			",tutorID = '" + tutorID + '\'' + 
			",tutorImage = '" + tutorImage + '\'' + 
			",lectures = '" + lectures + '\'' + 
			"}";
		}
}
