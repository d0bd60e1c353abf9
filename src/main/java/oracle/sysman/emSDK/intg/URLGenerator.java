package oracle.sysman.emSDK.intg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Builds a link from a page name, optional filtered properties and extra control parameters; an
 * instance holds configuration only, so one can serve many getURL calls.
 */
public class URLGenerator
{
    protected String pageName = null;
    /**
     * Compared by exact string in getURL; any value other than REQUEST_PARAMETER or PATHINFO makes
     * getURL skip the properties entirely.
     */
    protected String encodeType = "REQUEST_PARAMETER";
    protected boolean encodeCharacter = true;
    /**
     * Each entry is a two-element String array of key then value, kept in insertion order.
     */
    protected ArrayList reqParams = null;
    /**
     * When null every property passes through; when set, only these names (plus the context) reach
     * the URL.
     */
    protected String[] propertyNames = null;
    
    public URLGenerator()
    {
        
    }
    
    /**
     * Set the link to the page
     */
    public void setPageName(String pageName)
    {
        this.pageName = pageName;
    }
    
    /** 
     * Specify the encode type of the protocol
     * Valid values: REQUEST_PARAMETER, PATHINFO
     * Default: REQUEST_PARAMETER
     * @param encodeType how the properties are encoded into the url
    **/        
    public void setEncodeType(String encodeType)
    {
        this.encodeType = encodeType;
    }    

    public void setEncodeCharacter(boolean encodeCharacter)
    {
        this.encodeCharacter = encodeCharacter;
    }

    /**
     * Key and value are appended to the URL exactly as given, with no encoding, even when
     * encodeCharacter is true.
     */
    public void addRequestParam(String key, String value)
    {
        if (reqParams == null)
        {
            reqParams = new ArrayList(3);
        }
        reqParams.add(new String[]{key, value});
    }

    public void setProperties(String[] properties)
    {
        this.propertyNames = properties;
    }  
          
    /** 
     * Generate the url with properties.
     * For the path info format every property name=value pair
     * is prefixed with '$'; for the request parameter format the
     * pairs are joined with '&'.
     * @param context  ServletContext
     * @param request ServletRequest
     * @param properties parameters pass to url.
     * @return url with properties
     * 
     */     
    public String getURL(ServletContext context, ServletRequest request, Map properties)
    {
        StringBuffer dest = new StringBuffer(100);
        String tmpStr = null;

        // In case we're pointing to an external domain, we return the full
        // address.
        if (pageName.startsWith("http"))
        {
            dest.append(pageName);
        }
        else
        {
            // If it's a relative path, then we prepend it with the context path
            // that the console is in, to ensure that the URL redirection would
            // happen on the correct server/context combination, if multiple
            // contexts are being used on the same machine
            tmpStr = EMServletUtil.getConsoleServletPath(context);

            if (tmpStr != null)
            {
                dest.append(tmpStr);
            }

            // Adds a separator only when neither side supplies one, so "/em" plus "page" becomes
            // "/em/page" while "/em/" plus "/page" stays "/em//page".
            if ((pageName.startsWith("/") == false) && (tmpStr != null)
                    && (tmpStr.endsWith("/") == false))
            {
                dest.append("/");
            }

            dest.append(pageName);
        }
        
        // Filter the properties as needed
        Map filteredProps = null;

        if (properties != null)
        {
            // Copying into a new map keeps getURL from altering the caller's map.
            if (propertyNames == null)  
            {
                // No properties configured - append all props.
                filteredProps = new HashMap(properties);
            }
            else
            {
                // Add only the approved properties
                filteredProps = new HashMap();
                
                // First add the context
                ContextUtil.setContext(filteredProps, ContextUtil.getContext(properties));
                
                for (Iterator iterator = properties.keySet().iterator();iterator.hasNext();)
                {
                    String key = (String)iterator.next();
                    Object value = properties.get(key);
                    // Linear scan per key, so cost grows with properties times allowed names.
                    for (int j = 0; j < this.propertyNames.length; j++)
                    {
                        if (key.equals(propertyNames[j]))
                        {
                            filteredProps.put(key, value);
                            break;
                        }
                    }
                }
            }
        }
        
        // Handle the case of having properties to add
        if ((filteredProps != null) && (filteredProps.size() > 0))
        {
            if ("REQUEST_PARAMETER".equals(encodeType))
            {
                // isFirst decides whether the first pair needs a leading '&': none after a '?' we
                // add or a trailing '?' in the page name, one after an existing query like
                // "p?a=1".
                boolean isFirst = false;
                
                // Looks at pageName, not dest, so a '?' inside the console path is ignored.
                int idx = this.pageName.indexOf('?');
                if (idx < 0)
                {
                    dest.append('?');
                    isFirst = true;
                }
                else if (idx == this.pageName.length() - 1)
                {
                    isFirst = true;
                }
                
                // Order of pairs follows HashMap iteration and is not stable across inputs.
                for (Iterator  iterator = filteredProps.keySet().iterator();iterator.hasNext();)
                {
                    String name = (String)iterator.next();
                    Object valueObj = filteredProps.get(name);
                    
                    if (isFirst == false)
                    {
                        dest.append('&');
                    }
                    isFirst = false;
                    
                    // Values that are neither String nor String[] are skipped, but the '&' before
                    // them has already been written, which can leave "&&" or a trailing '&'.
                    if (valueObj instanceof String)
                    {
                        dest.append(name);
                        dest.append('=');
                        if (encodeCharacter)
                        {
                            dest.append(URLUtil.encode((String)valueObj));
                        }
                        else
                        {
                            dest.append(valueObj);
                        }
                    }
                    else if (valueObj instanceof String[])
                    {
                        // An empty array writes nothing for this name.
                        String[] values = (String[])valueObj;
                        for (int i = 0; i < values.length; i++)
                        {
                            if (i > 0)
                            {
                                dest.append('&');
                            }
                            dest.append(name);
                            dest.append('=');
                            if (encodeCharacter)
                            {
                                dest.append(URLUtil.encode(values[i]));
                            }
                            else
                            {
                                dest.append(values[i]);
                            }
                        }
                    }
                }
            }
            else if ("PATHINFO".equals(encodeType))
            {
                StringBuffer props = new StringBuffer();
                
                for (Iterator iterator = filteredProps.keySet().iterator();iterator.hasNext();)
                {
                    String name = (String)iterator.next();
                    Object valueObj = filteredProps.get(name);
                    
                    // Path info form, e.g. {a=1} gives "$a=1" after encoding, appended directly
                    // after the page path with no separator.
                    if (valueObj instanceof String)
                    {
                        props.append('$');
                        
                        // Use the Page Util to encode the param name to avoid spl chars
                        PageUtil._appendPagePropertyEncodedForm(props, name, true);
                        
                        props.append('=');
                        
                        // Use the Page Util to encode the param value to avoid spl chars
                        PageUtil._appendPagePropertyEncodedForm(props, (String)valueObj, true);
                    }
                    else if (valueObj instanceof String[])
                    {
                        String[] values = (String[])valueObj;
                        for (int i = 0; i < values.length; i++)
                        {
                            props.append('$');
                            
                            // Use the Page Util to encode the param name to avoid spl chars
                            PageUtil._appendPagePropertyEncodedForm(props, name, true);
                            
                            props.append('=');
                            
                            // Use the Page Util to encode the param value to avoid spl chars
                            PageUtil._appendPagePropertyEncodedForm(props, values[i], true);
                        }
                    }
                }
                
                // This property list still needs URL encoding for special chars
                // to allow for the use of the URL in HTML pages
                dest.append(PageUtil.__encodePathInfoWorkaround(props.toString()));
            }
        }
        
        // GO thru any other control params passed in 
        if (reqParams != null)
        {
            tmpStr = dest.toString();
            int idx = tmpStr.indexOf('?');
            if (idx >= 0)
            {
                // A trailing '?' already separates, so no '&' is added in that case.
                if (idx != tmpStr.length() - 1)
                {
                    dest.append('&');
                }
            }
            else
            {
                dest.append('?');
            }

            for (int i = 0; i < reqParams.size(); i++)
            {
                String[] params = (String[]) reqParams.get(i);
                if (i > 0)
                {
                    dest.append('&');
                }

                dest.append(params[0]);
                dest.append('=');
                dest.append(params[1]);
            }
        }

        return dest.toString();
    }
    
    /**
     * The create overloads default to REQUEST_PARAMETER with character encoding on and no property
     * filter.
     */
    public static URLGenerator create(String pageName)
    {
        return create(pageName, "REQUEST_PARAMETER", true, null);
    }
    
    public static URLGenerator create(String pageName, String[] properties)
    {
        return create(pageName, "REQUEST_PARAMETER", true, properties);
    }    
    
    public static URLGenerator create(String pageName, String encodeType)
    {
        // Throws NullPointerException on a null encode type; encoding is on only for
        // REQUEST_PARAMETER.
        if (encodeType.equals("REQUEST_PARAMETER"))
        {
            return create(pageName, encodeType, true, null);
        }
        else
        {
            // Characters are not encoded for the other encode types
            return create(pageName, encodeType, false, null);
        }
    }
    
    public static URLGenerator create(String pageName, String encodeType, String[] properties)
    {
        if (encodeType.equals("REQUEST_PARAMETER"))
        {
            return create(pageName, encodeType, true, properties);
        }
        else
        {
            return create(pageName, encodeType, false, properties);
        }
    }        
    
    public static URLGenerator create(String pageName, String encodeType, boolean encodeCharacter)
    {
        return URLGenerator.create(pageName, encodeType, encodeCharacter, null);
    }
    
    public static URLGenerator create(String pageName, String encodeType, boolean encodeCharacter, String[] properties)
    {
        URLGenerator ug = new URLGenerator();
        ug.setPageName(pageName);
        ug.setEncodeType(encodeType);
        ug.setEncodeCharacter(encodeCharacter);
        ug.setProperties(properties);
        return ug;
    }

}
