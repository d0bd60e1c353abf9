package oracle.sysman.emSDK.client.appContainer;

import java.awt.Image;
import java.net.URL;

/**
 * Loads the images of an application's resources (the container, a component or a dialog that
 * knows how its images are fetched).
 */
public interface ImageLoader
{
    public Image getImage(URL url);
}
