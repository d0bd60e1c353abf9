package oracle.sysman.emd.fetchlets;

import java.io.ByteArrayOutputStream;
import java.net.URL;

/**
 * Times a single embedded resource. Only its size is recorded and no source is kept, so it is
 * never parsed for further images or frames.
 */
public class URLTimingPageImage extends URLTimingReuseObject 
{
   /**
    * Creates URLTimingPageImage object.
    * @param   url   URL of image to time
    */
    public URLTimingPageImage (URL url)
    {
        super(url, -1, "n");
    }

   /**
    * Creates URLTimingPageImage object.
    * @param   url   URL of image to time
    */
    public URLTimingPageImage (String url)
    {
        super(url, -1, "n");    
    }
    
   /**
    * Creates URLTimingPageImage object.
    * @param   url      URL of image to time
    * @param   to       Timeout
    * @param   nc       NoCache property
    */    
    public URLTimingPageImage (URL url, int to, String nc)
    {
        super(url, to, nc);
    }
    
   /**
    * Creates URLTimingPageImage object.
    * @param   url        URL of image to time
    * @param   to         Timeout 
    * @param   nc         NoCache property
    */
    public URLTimingPageImage (String url, int to, String nc)
    {
        super(url, to, nc);
    }
    
   /**
    * Creates URLTimingPageImage object from a passed in URLTimingConnectionI object.
    * @param   url        URL of image to time
    * @param   eConn      URLTimingConnectionI object
    * @param   nc         NoCache property
    */
    public URLTimingPageImage (URL url, URLTimingConnectionI eConn, String nc)
    {
        super(url, eConn, nc);       
    }
        
    /**
     * A null stream throws inside the try. The exception is dropped and the size is left
     * unchanged.
     */
    public void setPageProperties(ByteArrayOutputStream o)
    {
        try
        {
            setSize(o.size());
        }
        catch (NullPointerException e)
        {
        }
    }
}
