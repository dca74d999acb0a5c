package colon.semi.com.interonlinelectures.interfaces;

/**
 * Told which lecture to play: its embed code, its name, its topic's name and its id.
 */
public interface WebviewUrlCallBack {

    void getEmbedCodeLecture(String embedCode, String name, String title, String id);
}
