package oracle.sysman.emSDK.svlt;

import java.util.HashMap;
import java.util.Map;

/**
 * A descriptor for the forward path. Typical forward path is a JSP page.
 * It could also point to another servlet.
 *
 */
public class PageForward
{
    String type;
    
    private String path;

    private HashMap forwardProperties;


    private HashMap forwardQueryParams;

    /**
     * False by default, which means a forward rather than a redirect.
     */
    private boolean redirect;
    
    private boolean handled;

    /**
     * Constructor.
     *
     */
    public PageForward()
    {
        this(null, false);
    }
   
     /**
     * Constructor.     
     * @param  path  the forward path.
     */
     public PageForward(String path)
    {
        this(path, false);
    }
    /**
     * Constructor.     
     * @param  path  the forward path.
     * @param  redirect    whether to redirect or forward
     */
    public PageForward(String path, boolean redirect)
    {
        this.path = path;        
        this.redirect = redirect;
        // Every forward starts as "jsp"; the handler switches it to "uix" after the event step for
        // uix pages.
        type = "jsp";
    }
    
    /**
     *  
     * @return whether this pageForward is
     * forwarded/redirected. 
     */
    public boolean isHandled()
    {
        return handled;
    }
    
    /**
     *  
     * @param isHandled it will be set to true if this page forward
     *  will be forwarded/redirected. 
     */
    public void setHandled(boolean isHandled)
    {
        this.handled = isHandled;
    }

    /**
     * Return the resource (forward) path.
     *
     * @return    The resource (forward) path
     */
    public String getPath()
    {
        return this.path;
    }

    /**
     * Set the resource (forward) path.
     *
     * @param  path  The new resource path
     */
    public void setPath(String path)
    {
        this.path = path;
    }

    /**
     * Set the forward property.
     *
     * @param key the property key
     * @param value the property value.
     */
    public void setForwardProperty(String key, String value)
    {
        // Created lazily, so the getter returns null until the first property is set.
        if (this.forwardProperties == null)
        {
            this.forwardProperties = new HashMap(7);
        }
        this.forwardProperties.put(key, value);
    }

    /**
     * Get the properties intended to be passed to the forward path.
     *
     * @return the props.
     */
    public Map getForwardProperties()
    {
        return this.forwardProperties;
    }

    /**
     * Set the properties intended to be passed to the forward path.
     *
     * @param props the props.
     */
    public void setForwardProperties(Map props)
    {
        // Copies the given map, so later changes to it do not affect this forward; a null map
        // throws.
        this.forwardProperties = new HashMap(props);
    }

    public void setForwardQueryParam(String key, String value)
    {
        if (this.forwardQueryParams == null)
        {
            this.forwardQueryParams = new HashMap(7);
        }
        this.forwardQueryParams.put(key, value);
    }

    public Map getForwardQueryParams()
    {
        return this.forwardQueryParams;
    }

    public void setForwardQueryParams(Map queryParams)
    {
        // Copies like setForwardProperties; getForwardQueryParams returns null until a parameter
        // is set.
        this.forwardQueryParams = new HashMap(queryParams);
    }

    /**
     * Return whether or not a redirect will be forced
     *
     * @return true if the resource specified by the contained path is to be
     * forced as a redirection
     */
    public boolean isRedirect()
    {
        return (this.redirect);
    }

    /**
     * Set the redirect property.
     *
     * @param redirect The new redirect property
     */
    public void setRedirect(boolean redirect)
    {
        this.redirect = redirect;
    }

}
