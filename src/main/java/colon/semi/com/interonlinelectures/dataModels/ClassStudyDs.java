/*
 * Holds one entry of the class, subject or chapter listings as a mutable bean of eleven fields,
 * each read and written through a plain getter and setter with no checks, so any field never set
 * stays null for strings and 0 for ints. StaticData and WebDataNews keep lists of this type for
 * classes, subjects and chapters.
 */
package colon.semi.com.interonlinelectures.dataModels;

public class ClassStudyDs {

    private String AppImage;

    /**
     * ChapterTest and VideoCount are ints, so a missing value reads as 0 rather than null.
     */
    private int ChapterTest;
    private String ChatperUrl;
    private String LectureVideos ;
    private int VideoCount;
    private String Url;
    private String Img;
    private int id;
    private String Name;
    private String Title;
    private String Colour;

    public String getAppImage() {
        return AppImage;
    }

    public void setAppImage(String appImage) {
        AppImage = appImage;
    }

    public int getChapterTest() {
        return ChapterTest;
    }

    public void setChapterTest(int chapterTest) {
        ChapterTest = chapterTest;
    }

    public String getChatperUrl() {
        return ChatperUrl;
    }

    public void setChatperUrl(String chatperUrl) {
        ChatperUrl = chatperUrl;
    }

    public String getLectureVideos() {
        return LectureVideos;
    }

    public void setLectureVideos(String lectureVideos) {
        LectureVideos = lectureVideos;
    }

    public int getVideoCount() {
        return VideoCount;
    }

    public void setVideoCount(int videoCount) {
        VideoCount = videoCount;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Unlike the other setters, whose capitalized fields differ from their parameters, the
        // parameter here has the field's own name, so this. is needed to assign the field.
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getColour() {
        return Colour;
    }

    public void setColour(String colour) {
        Colour = colour;
    }
}
