package oracle.sysman.emSDK.img;

import java.io.ByteArrayOutputStream;

/** This class represents the contents of the dynamic image to be sent to the
 *  client.
 */
public class DynamicImage 
{
    // Constants
    public static final String MIME_TYPE_IMAGE_GIF = "Image/gif";
    /**
     * The MIME constants use a capitalised "Image/" prefix; callers that compare them against
     * lowercase values must compare case-insensitively.
     */
    public static final String MIME_TYPE_IMAGE_JPEG = "Image/jpeg";
    public static final String MIME_TYPE_IMAGE_PNG = "Image/png";
    public static final String MIME_TYPE_IMAGE_SVG = "Image/svg+xml";
    public static final String MIME_TYPE_IMAGE_WBMP = "Image/vnd.wap.wbmp";
    
    // The actual image data which stored in a ByteArrayOutputStream
    private ByteArrayOutputStream imageOutputStream = null;

    // The image type of the image contained int the imageOutputStream
    private String imageType = null;

    // The encoding type of the image data
    private String encodingType = null;

    /** Create a default, empty dynamic image. Under normal 
     *  circumstances this constructor will not be called by
     *  a typical user
     */
    public DynamicImage()
    {
        // With no data the image starts with a null stream, so getImageOutputStream returns null
        // until a stream is set.
        this(null, MIME_TYPE_IMAGE_GIF, null);
    }

    /** Create a dynamic image for the given 
     *  ByteArrayOutputStream.
     *
     *  @param imageOutputStream The data comprising the image to be sent to
     *                           the client.
     */    
    public DynamicImage(ByteArrayOutputStream imageOutputStream)
    {
        // The image type defaults to GIF when none is given, and the encoding stays null.
        this(imageOutputStream, MIME_TYPE_IMAGE_GIF, null);
    }

    /** Create a dynamic image for the given 
     *  ByteArrayOutputStream / imageType.
     *
     *  @param imageOutputStream The data comprising the image to be sent to
     *                           the client.
     *  @param imageType The type of image content in the imageOutputStream.
     */    
    public DynamicImage(ByteArrayOutputStream imageOutputStream, String imageType)
    {
        this(imageOutputStream, imageType, null);
    }

    /** Create a dynamic image for the given 
     *  ByteArrayOutputStream / imageType.
     *
     *  @param imageOutputStream The data comprising the image to be sent to
     *                           the client.
     *  @param imageType The type of image content in the imageOutputStream.
     *  @param encodingType The encoding of the image content in the 
     *                      imageOutputStream.
     */    
    public DynamicImage(ByteArrayOutputStream imageOutputStream, 
                        String imageType,
                        String encodingType)
    {
        // The stream is stored by reference, so writes the caller makes to it afterwards change
        // the image contents.
        this.imageOutputStream = imageOutputStream;
        this.imageType = imageType;
        this.encodingType = encodingType;
    }
    
    /** Set the image output stream. This is the stream of data that 
     *  comprises the image
     *
     *  @param imageOutputStream The data comprising the image to be sent to
     *                           the client.
     */    
    public void setImageOutputStream(ByteArrayOutputStream imageOutputStream)
    {
        this.imageOutputStream = imageOutputStream;
    }

    /** Get the image output stream. This is the stream of data that 
     *  comprises the image
     *
     *  @return The data comprising the image to be sent to the client.
     */    
    public ByteArrayOutputStream getImageOutputStream()
    {
        return this.imageOutputStream;
    }

    /** Set the type of content that the image data contains. This is the type of 
     *  content that the image output stream contains.
     *
     *  @param imageType The type of content in the imageOutputStream.
     */    
    public void setImageType(String imageType)
    {
        this.imageType = imageType;
    }

    /** Get the type of content that the image data contains. This is the type of 
     *  content that the image output stream contains.
     *
     *  @return The type of content in the imageOutputStream.
     */    
    public String getImageType()
    {
        return this.imageType;
    }

    /** Set the encoding type of the content in the image data.
     *
     *  @param encodingType The encoding type of the content in the image output stream.
     */    
    public void setContentEncodingType(String encodingType)
    {
        // A null encoding is accepted and means no content encoding has been recorded.
        this.encodingType= encodingType;
    }

    /** Get the encoding type of the content in the image data.
     *
     *  @return The encoding type of the content in the image output stream.
     */    
    public String getContentEncodingType()
    {
        return this.encodingType;
    }
}
