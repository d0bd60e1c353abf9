package oracle.sysman.emSDK.intg.em2go;

import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * URLGenerator that switches to a separate page when the request
 * comes from the em2go application.
 */
public class URLGeneratorEm2go extends URLGenerator
{
    protected String pageNameEm2go = null;

    /**
     * Set the em2go link to the page
     */
    public void setPageNameEm2go(String pageName)
    {
        this.pageNameEm2go = pageName;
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
        // When the application is em2go, pageNameEm2go is used.
        String pageName = this.pageName;
        if( EMServletUtil.isEm2goApp((HttpServletRequest)request) )
        {
            // If no em2go page name was set this is null and the startsWith check below throws
            // NullPointerException.
            pageName = this.pageNameEm2go;
        }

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

            if ((pageName.startsWith("/") == false) && (tmpStr != null)
                    && (tmpStr.endsWith("/") == false))
            {
                dest.append("/");
            }

            dest.append(pageName);
        }

        // An empty but non-null map still adds '?' here, unlike the parent, which skips empty
        // maps.
        if (properties != null)
        {
            if ("REQUEST_PARAMETER".equals(encodeType))
            {
                boolean isFirst = false;
                
                // Uses the chosen local pageName, so the em2go page's own query string decides the
                // separator.
                int idx = pageName.indexOf('?');
                if (idx < 0)
                {
                    dest.append('?');
                    isFirst = true;
                }
                else if (idx == pageName.length() - 1)
                {
                    isFirst = true;
                }
                
                for (Iterator  iterator = properties.keySet().iterator();iterator.hasNext();)
                {
                    String name = (String)iterator.next();
                    Object valueObj = properties.get(name);
                    
                    if (isFirst == false)
                    {
                        dest.append('&');
                    }
                    isFirst = false;
                    
                    // Values of other types are skipped after their '&' is written, as in the
                    // parent.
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
                
                for (Iterator iterator = properties.keySet().iterator();iterator.hasNext();)
                {
                    String name = (String)iterator.next();
                    Object valueObj = properties.get(name);
                    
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

        if (reqParams != null)
        {
            tmpStr = dest.toString();
            // The same variable then serves as the loop index below.
            int i = tmpStr.indexOf('?');
            if (i >= 0)
            {
                if (i != tmpStr.length() - 1)
                {
                    dest.append('&');
                }
            }
            else
            {
                dest.append('?');
            }

            for (i = 0; i < reqParams.size(); i++)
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
     * Gets URLGeneratorEm2go instance
     * 
     * @param pageName
     * @param pageNameEm2go
     * @param encodeType
     * @param encodeCharacter flag indicating whether to encode character
     * @return URLGeneratorEm2go instance holding reference to a particular type of page to be used
     */
    public static URLGeneratorEm2go getInstance(String pageName, String pageNameEm2go, String encodeType, boolean encodeCharacter)
    {
        URLGeneratorEm2go urlGenerator = null;
        // Null or empty encode type falls back to REQUEST_PARAMETER
        if(encodeType == null || encodeType.length() == 0)
        {
            encodeType = "REQUEST_PARAMETER";
        }
        urlGenerator =  URLGeneratorEm2go.create(pageName,pageNameEm2go,encodeType,encodeCharacter);
        return urlGenerator;
    }

    /**
     * Creates URLGeneratorEm2go instance
     * 
     * @param pageName
     * @param pageNameEm2go
     * @param encodeType
     * @param encodeCharacter flag indicating whether to encode character
     * @return URLGenerator instance holding reference to a particular type of page to be used
     */
    private static URLGeneratorEm2go create (String pageName, String pageNameEm2go, String encodeType,boolean encodeCharacter)
    {
        URLGeneratorEm2go ugo = new URLGeneratorEm2go();
        ugo.setPageName(pageName);
        ugo.setPageNameEm2go(pageNameEm2go);
        ugo.setEncodeType(encodeType);
        ugo.setEncodeCharacter(encodeCharacter);
        return ugo;
    }
}
