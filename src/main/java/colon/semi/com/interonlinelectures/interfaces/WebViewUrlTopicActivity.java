package colon.semi.com.interonlinelectures.interfaces;

/**
 * The screen that plays the lecture that TopicAdapter hands on.
 */
public interface WebViewUrlTopicActivity extends WebviewUrlCallBack {
}
