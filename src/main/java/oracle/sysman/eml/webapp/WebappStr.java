/*
 * Looks up strings in the WebappMsg bundle resolved for a request, reached either from a PageInfo
 * or directly from the servlet request. It can optionally fill MessageFormat placeholders. A
 * missing key yields the key itself rather than an exception.
 */
package oracle.sysman.eml.webapp;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class WebappStr implements WebappMsgID
{
    /**
     * Caches the WebappMsg Class after its first lookup through class$.
     */
    static Class class$oracle$sysman$eml$webapp$WebappMsg;

    public WebappStr()
    {
    }

    public static final String getMessage(PageInfo pageInfo_p, String key)
    {
        return getMessage(pageInfo_p.getServletRequest(), key);
    }

    /**
     * Only MissingResourceException is caught. For example, an absent key "TRANSACTION" returns
     * the string "TRANSACTION".
     */
    public static final String getMessage(HttpServletRequest httpServletRequest, String key)
    {
        String message = "";
        try
        {
            message = getBundle(httpServletRequest).getString(key);
        }
        catch(MissingResourceException ex) { return key; }
        return message;
    }

    public static final String getMessage(PageInfo pageInfo_p, String key, Object args[])
    {
        return getMessage(pageInfo_p.getServletRequest(), key, args);
    }

    /**
     * The looked-up text is used as the pattern, so a missing key is formatted as a pattern
     * itself. For example, "Beacon {0}" with {"B1"} gives "Beacon B1".
     */
    public static final String getMessage(HttpServletRequest httpServletRequest, String key, Object args[])
    {
        String message = getMessage(httpServletRequest, key);
        return MessageFormat.format(message, args);
    }

    /**
     * The bundle is resolved on each call through NLSUtil against the given request.
     */
    private static final ResourceBundle getBundle(HttpServletRequest httpservletrequest)
    {
        return NLSUtil.getBundle((class$oracle$sysman$eml$webapp$WebappMsg == null ?
        		(class$oracle$sysman$eml$webapp$WebappMsg = 
        			class$("oracle.sysman.eml.webapp.WebappMsg")) : 
        				class$oracle$sysman$eml$webapp$WebappMsg).getName(), httpservletrequest);
    }
    
    /* synthetic */
    static Class class$(String className) {
		// Same lookup as in the other classes: a missing class becomes a NoClassDefFoundError.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
