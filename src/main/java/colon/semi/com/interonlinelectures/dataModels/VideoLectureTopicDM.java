/*
 * Forms the root of the topic-lectures response. Gson fills its two lists from the "Teachers" and
 * "Topic" arrays, and each array stays null if its key is missing.
 */
package colon.semi.com.interonlinelectures.dataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoLectureTopicDM {

	@SerializedName("Teachers")
	private List<TeachersItem> teachers;

	@SerializedName("Topic")
	private List<TopicItem> topic;

	public List<TeachersItem> getTeachers() {
		return teachers;
	}

	public void setTeachers(List<TeachersItem> teachers) {
		this.teachers = teachers;
	}

	public void setTopic(List<TopicItem> topic){
		this.topic = topic;
	}

	public List<TopicItem> getTopic(){
		return topic;
	}

	@Override
 	public String toString(){
		// Prints only topic and leaves out teachers.
		return 
			"VideoLectureTopicDM{" + 
			"topic = '" + topic + '\'' + 
			"}";
		}
}
