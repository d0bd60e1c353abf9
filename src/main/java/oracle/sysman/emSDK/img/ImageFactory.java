package oracle.sysman.emSDK.img;

import java.util.Properties;

/** A factory for creating images requested by the ImageServlet.
 *  After creating the factory the user needs to register it
 *  with the ImageFactoryManager.
 */
public interface ImageFactory 
{
    /** The key value used to locate the image factory name in the 
	 *  properties passed to the image factory.
	 */
    public static final String IMAGE_NAME_KEY = "imageName";

	/** Returns the image for the given image context. The image context
	 *  provides state information pertaining to the request that generated 
	 *  this query for an image.
	 *
	 *  @param imageContext provides state information pertaining 
	 *         to the DynamicImageServlet request that generated
	 *         this query for an image.
	 *  @param properties The properties to pass to the image
	 *                    factory when creating the entity. The
	 *                    user should add the Name of the image
	 *                    using the IMAGE_NAME_KEY into the
	 *                    properties so that the factory can
	 *                    find the properties and set the name
	 *                    attribute. The name is needed to register
	 *                    it with the ImageFactoryManager. The user
	 *                    can also place other properties they wish
	 *                    for the image factory needs when creating
	 *                    the image.
	 *
	 *  @return The creator of this factory will choose what to return
	 *          The method could return an instance of DynamicImage
	 *          which would be a wrapper around the data comprising
	 *          the image.
	 */
	public DynamicImage getImage (DynamicImageContext imageContext, 
        Properties properties);

    /** Get the name for the image factory. This name will be used to lookup
     *  the image factory as a reference into the ImageFactoryManager. 
     *  Note: this name must be unique within an image factory manager.
     *
     *  @return The name of the image factory
     */
    public String getName();
}
