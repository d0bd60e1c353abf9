/*
 * Maps each LioImgID image key to a resource path string that starts with a slash. getContents
 * hands this static table to ListResourceBundle, which answers lookups by key.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class LioImg extends ListResourceBundle implements LioImgID
{
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = 
    {
        {APP_ICON,    "/oracle/sysman/vt/euser/lio/lioa/images/appicon.gif"},
        {TITLE_IMAGE, "/oracle/sysman/vt/euser/lio/lioa/images/title.gif"},
        {REMINDER_IMAGE, "/oracle/sysman/vt/euser/lio/lioa/images/bulb.gif"},
        {INFO,       "/oracle/sysman/vt/euser/lio/lioa/images/info.gif"},
        {WARN, "/oracle/sysman/vt/euser/lio/lioa/images/warning.gif"}
    };
}
