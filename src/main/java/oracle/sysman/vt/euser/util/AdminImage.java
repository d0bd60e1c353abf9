package oracle.sysman.vt.euser.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The images of an administration tool by id: the bundle oracle.sysman.resources.NAMEImg (for
 * the default locale) maps each id to the class path of an image file.
 */
public class AdminImage
{
    private final ResourceBundle bundle;

    public AdminImage(String name)
    {
        ResourceBundle b = null;
        try
        {
            // A missing bundle is traced, not thrown; every getImage then returns null.
            b = ResourceBundle.getBundle("oracle.sysman.resources." + name + "Img");
        }
        catch (MissingResourceException e)
        {
            AdminTRACE.out("AdminImage: no image bundle " + name);
        }
        bundle = b;
    }

    /** The image of the id, or null when the id or its file is not there. */
    public Image getImage(String id)
    {
        if (bundle == null)
            return null;
        try
        {
            // The bundle value is resolved from this class, so a path without a leading '/' is
            // relative to oracle/sysman/vt/euser/util.
            URL url = AdminImage.class.getResource(bundle.getString(id));
            return (url == null) ? null : Toolkit.getDefaultToolkit().getImage(url);
        }
        catch (MissingResourceException e)
        {
            AdminTRACE.out("AdminImage: no image " + id);
            return null;
        }
    }
}
