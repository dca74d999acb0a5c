package colon.semi.com.interonlinelectures.dataModels;

/**
 * A textbook: the title shown on its tile and the URL of its PDF.
 */
public class BooksDM {

    private String name;
    private String url;

    public BooksDM(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
