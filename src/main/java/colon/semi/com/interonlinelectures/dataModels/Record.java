package colon.semi.com.interonlinelectures.dataModels;

/**
 * A past paper record; the lists that hold it are declared but nothing fills them yet.
 */
public class Record {
}
