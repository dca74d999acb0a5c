/*
 * Holds one lecture's id, name, file path, embed code and video time. The only constructor takes
 * all five values, so there is no no-argument form, and Topic keeps its lectures as a list of this
 * type.
 */
package colon.semi.com.interonlinelectures.dataModels;

public class LectureDS {

    /**
     * id has package access, unlike the private fields, so classes in this package can read or set
     * it without the accessors.
     */
    int id;
    private String Name;
    private String FilePath;
    private String EmbedCode;
    private String LectureVideoTime;

    /**
     * Each argument is stored as passed, nulls included.
     */
    public  LectureDS(int id, String name, String filePath, String embedCode, String lectureVideoTime) {
        this.id = id;
        Name = name;
        FilePath = filePath;
        EmbedCode = embedCode;
        LectureVideoTime = lectureVideoTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getEmbedCode() {
        return EmbedCode;
    }

    public void setEmbedCode(String embedCode) {
        EmbedCode = embedCode;
    }

    public String getLectureVideoTime() {
        return LectureVideoTime;
    }

    public void setLectureVideoTime(String lectureVideoTime) {
        LectureVideoTime = lectureVideoTime;
    }

}
