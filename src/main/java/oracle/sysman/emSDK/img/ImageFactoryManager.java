package oracle.sysman.emSDK.img;

import java.util.Hashtable;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/** ImageFactoryManager. This class is a service that handles all the
    ImageFactory objects.
*/
public class ImageFactoryManager implements Service
{
    private static final Category m_log = Category.getInstance(ImageFactoryManager.class);

    // Key:Value = name:imagefactory
    private Hashtable imageFactories = new Hashtable();

    public static final String SERVICE_NAME = "oracle.sysman.emSDK.img.ImageFactoryManager";

    /**
     * This has a void return type, so it is an ordinary method named like the class and is never
     * run on construction; the field initialiser creates the table.
     */
    public void ImageFactoryManager()
    {
    }
	
    public void init(ServletContext ctx) throws Exception
    {
    }
              
    /** Free any resources held by this service */
    public void destroy()
    {
        // After destroy the table is null, so any later add, remove or lookup throws
        // NullPointerException.
        imageFactories = null;
    }

    /** Add an image factory to this repository. The name is assumed to
     *  have come from the ImageFactory.getName() method.
     *
     *  @param imgFactory The image factory to register with this repository.
     */
    public synchronized void addImageFactory(ImageFactory imgFactory)
    {
        // Registers under the factory's own name; a null name makes the Hashtable put throw
        // NullPointerException.
        addImageFactory(imgFactory.getName(), imgFactory);
    }

    /** Add an image factory to this repository with the specified name.
     * 
     *  @param name The name to use for registering the image factory with
     *         this repository.
     *  @param imgFactory The image factory to registser with this 
     *         repository.
     */
    public synchronized void addImageFactory(String name, ImageFactory imgFactory)
    {
        /*
         * Issue a warning if the name provided by the image factory is null,
         * empty or is not the same as the name used to register it.
         */
        if ((imgFactory.getName() == null) || (imgFactory.getName().trim().equals("")) ||
            !imgFactory.getName().equals(name)) {
            // A mismatched or blank name is only logged; registration still goes ahead under the
            // given name.
            if (m_log.isEnabledFor(Priority.ERROR)) {
                m_log.error("The name provided by the image factory: " +
                            imgFactory.getClass().getName() + ": " + imgFactory.getName() +
                            " is null, empty or mismatched with the name: " + name +
                            " used to register the image factory. " +
                            "This may result in some charts not showing up - but does not affect the overall product.");
            }
        }
                
        // Hashtable rejects null keys and values, and an existing entry with the same name is
        // silently replaced.
        imageFactories.put(name, imgFactory);
    }

    /** Remove an image factory from this repository.
     *
     *  @param name The name used to register the image factory
     *  @return The image factory that was registered for that name. 
     *
     */
    public synchronized ImageFactory removeImageFactory(String name)
    {
        ImageFactory imgFactory = (ImageFactory) imageFactories.remove(name);
        return imgFactory;
    }

    /** Get the image factory with the specified name.
     *
     *  @param name The name used to lookup the image factory 
     *              (i.e. name := ImageFactory.getName() method.
     *
     *  @return The image factory that corresponds to the name.
     *
     */
    public ImageFactory getImageFactory(String name)
    {
        // This lookup is not synchronized, but Hashtable's own methods are, so a single get is
        // consistent with concurrent adds; an unknown name returns null.
        ImageFactory factory = (ImageFactory) imageFactories.get(name);
        return factory;
    }

    /** Get the image factory manager service */
    public static ImageFactoryManager getInstance(ServletContext ctx)
    { 
        return (ImageFactoryManager) ServiceUtil.getService(ctx, SERVICE_NAME);
    }
}
