/*
 * Gson maps one entry of VideoLectureTopicDM's Topic array onto this class. The data nests in
 * three levels: each topic holds a TutorsWithLectures list, and each tutor in it holds a Lectures
 * list of LecturesItem. Setters store values as given, and getters return the same objects.
 */
package colon.semi.com.interonlinelectures.dataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicItem {
	@SerializedName("id")
	private int id;

	/**
	 * When the JSON has no "TutorsWithLectures" key, this field stays null rather than empty.
	 */
	@SerializedName("TutorsWithLectures")
	private List<TutorsWithLecturesItem> tutorsWithLectures;

	/**
	 * topicNumber and topicTimeTotal are kept as strings, exactly as the JSON gives them.
	 */
	@SerializedName("TopicNumber")
	private String topicNumber;

	@SerializedName("TopicTimeTotal")
	private String topicTimeTotal;

	@SerializedName("Name")
	private String name;

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setTutorsWithLectures(List<TutorsWithLecturesItem> tutorsWithLectures){
		this.tutorsWithLectures = tutorsWithLectures;
	}

	public List<TutorsWithLecturesItem> getTutorsWithLectures(){
		return tutorsWithLectures;
	}

	public void setTopicNumber(String topicNumber){
		this.topicNumber = topicNumber;
	}

	public String getTopicNumber(){
		return topicNumber;
	}

	public void setTopicTimeTotal(String topicTimeTotal){
		this.topicTimeTotal = topicTimeTotal;
	}

	public String getTopicTimeTotal(){
		return topicTimeTotal;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	@Override
 	public String toString(){
		// Printing the list calls each TutorsWithLecturesItem.toString, which in turn prints its
		// lectures, so one call shows the whole nested tree.
		return 
			"TopicItem{" + 
			"id = '" + id + '\'' + 
			",tutorsWithLectures = '" + tutorsWithLectures + '\'' + 
			",topicNumber = '" + topicNumber + '\'' + 
			",topicTimeTotal = '" + topicTimeTotal + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
