/*
 * Holds one news item: seven string fields and a view count. It has no setters or constructor, so
 * values come from code in this package or are set by reflection. Each string getter replaces null
 * with "" and stores it.
 */
package colon.semi.com.interonlinelectures.dataModels;

public class newsDataStucture {
    /**
     * These fields have package access and are named in capitals.
     */
    String Heading,Date,Thumbnail,LargeImage,ShortDescription,LongDescription,NewsUrl;
    /**
     * An int, so an unset count reads as 0.
     */
    int NewsViews;

    public String getHeading() {
        // The null check writes "" back into the field, so this getter and later direct reads
        // never see null again; the other string getters follow the same pattern.
        if (Heading==null)
        {
            Heading = "";
        }
        return Heading;
    }

    public String getDate() {
        if (Date==null)
        {
            Date = "";
        }
        return Date;
    }

    public String getThumbnail() {
        if (Thumbnail==null)
        {
            Thumbnail = "";
        }
        return Thumbnail;
    }

    public String getLargeImage() {
        if (LargeImage==null)
        {
            LargeImage = "";
        }
        return LargeImage;
    }

    public String getShortDescription() {
        if (ShortDescription==null)
        {
            ShortDescription = "";
        }
        return ShortDescription;
    }

    public String getLongDescription() {
        if (LongDescription==null)
        {
            LongDescription = "";
        }
        return LongDescription;
    }

    public String getNewsUrl() {
        if (NewsUrl==null)
        {
            NewsUrl = "";
        }
        return NewsUrl;
    }

    public int getNewsViews() {
        return NewsViews;
    }
}
