/*
 * Gson maps one lecture from a tutor's Lectures array onto this class. Each SerializedName ties a
 * JSON key such as "EmbedCode" to its lower-camel field. TutorsWithLecturesItem holds a list of
 * these objects.
 */
package colon.semi.com.interonlinelectures.dataModels;

import com.google.gson.annotations.SerializedName;

public class LecturesItem {

	@SerializedName("EmbedCode")
	private String embedCode;

	@SerializedName("FilePath")
	private String filePath;

	@SerializedName("id")
	private int id;

	@SerializedName("LectureVideoTime")
	private String lectureVideoTime;

	@SerializedName("Name")
	private String name;
    /**
     * With no SerializedName, Gson matches this field by its own name, "TopicName"; if the JSON
     * lacks that key, it stays null.
     */
    private String  TopicName;



	public String getTopicName() {
		return TopicName;
	}

	public void setTopicName(String topicName) {
		TopicName = topicName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}


	public void setLectureVideoTime(String lectureVideoTime){
		this.lectureVideoTime = lectureVideoTime;
	}

	public String getLectureVideoTime(){
		return lectureVideoTime;
	}

	public void setEmbedCode(String embedCode){
		this.embedCode = embedCode;
	}

	public String getEmbedCode(){
		return embedCode;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	@Override
 	public String toString(){
		// Prints five fields but leaves out TopicName. Each value is wrapped in quotes, id
		// included, and a null field prints as null.
		return 
			"LecturesItem{" + 
			"filePath = '" + filePath + '\'' + 
			",lectureVideoTime = '" + lectureVideoTime + '\'' + 
			",embedCode = '" + embedCode + '\'' + 
			",id = '" + id + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
