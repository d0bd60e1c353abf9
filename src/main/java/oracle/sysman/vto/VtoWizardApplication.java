package oracle.sysman.vto;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * A frame of its own for running wizards outside the console; it loads the images of its
 * wizards (waiting until they are loaded).
 */
public class VtoWizardApplication extends BufferedFrame implements ImageLoader
{
    public VtoWizardApplication(String title)
    {
        super(title);
    }

    public Image getImage(URL url)
    {
        // A null URL gives null without loading anything.
        if (url == null)
            return null;
        Image image = Toolkit.getDefaultToolkit().getImage(url);
        MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(image, 0);
        try
        {
            // This blocks until the image is loaded or has failed, so its size is known when it is
            // returned.
            tracker.waitForID(0);
        }
        catch (InterruptedException e)
        {
            // The interrupt flag is set again. The image may then be returned before it is fully
            // loaded.
            Thread.currentThread().interrupt();
        }
        return image;
    }
}
