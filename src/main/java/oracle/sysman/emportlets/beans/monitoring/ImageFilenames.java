/*
 * Holds image file names for the monitoring pages and builds image URLs from them. Each
 * getFilePath overload joins a base, a directory and the file name by plain concatenation; the
 * request forms take the base from URLUtil.getLink, and the forms without a directory use the
 * fixed monitoring image directory. Several status constants share one file, such as down and
 * unreachable.
 */
package oracle.sysman.emportlets.beans.monitoring;

import javax.servlet.ServletRequest;

import oracle.sysman.emportlets.beans.util.URLUtil;

public class ImageFilenames 
{
  
    public static final String BAR              = "bar2.gif";
    public static final String SORT_ASC         = "asort.gif";
    public static final String SORT_DESC        = "dsort.gif";
    public static final String SEVERITY_NOTHRESHOLD   = "blank.gif";

    public static final String IMAGE_AVAIL_DOWN   = "bar_down.gif";
    public static final String IMAGE_AVAIL_UP     = "bar_up.gif";
    public static final String IMAGE_AVAIL_ERROR     = "bar0.gif";
    public static final String IMAGE_AVAIL_UNMONITORED    = "bar_unknown.gif";
    public static final String IMAGE_AVAIL_AGENT_DOWN    = "bar_agent_down.gif";
    public static final String IMAGE_AVAIL_UNKNOWN    = "bar_unknown.gif";
    public static final String IMAGE_AVAIL_BLACKOUT    = "bar_blackout.gif";
    public static final String IMAGE_AVAIL_UNREACHABLE    = "bar_down.gif";
    public static final String IMAGE_AVAIL_EMPTY = "blank.gif";

    /**** emportlets imgs ***/
                            
    private static final String IMAGE_PATH = "/emportlets/monitoring/images/";

    /**
     * Nothing is inserted between the parts, so imgpath must supply its own slashes.
     */
    public static String getFilePath(String file, ServletRequest req, String imgpath)
    {
        return URLUtil.getLink(req) + imgpath + file;
    }

    public static String getFilePath(String file, ServletRequest req)
    {
        return URLUtil.getLink(req) + IMAGE_PATH + file;
    }

    /**
     * ExecutiveSummaryRender passes an empty imgpath, giving baseLink followed directly by the
     * file name.
     */
    public static String getFilePath(String file, String baseLink, String imgpath)
    {
        return baseLink + imgpath + file;
    }


    public static String getFilePath(String file, String baseLink)
    {
        // The directory begins with a slash, so a baseLink ending in one yields a double slash.
        return baseLink + IMAGE_PATH + file;
    }

}
