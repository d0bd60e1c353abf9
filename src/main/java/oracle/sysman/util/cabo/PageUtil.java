/*
 * Builds destination URL strings for pages in three layouts, checks that required parameters are
 * present, copies and URL-decodes page properties, fills blank table cells, and fetches or creates
 * the State attached to a page. In getDestination, each page property is escaped by
 * _appendPagePropertyEncodedForm into a "$key=value" segment, the whole segment is then passed
 * through __encodePathInfoWorkaround, and event parameters follow as a query string.
 * getPre904Destination and getJSPDestination use the same loop shape but only URL-encode values,
 * and the JSP form puts properties in the query string instead. All members are static and keep no
 * state between calls.
 */
package oracle.sysman.util.cabo;

import java.io.UnsupportedEncodingException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdk.URLUtil;

/**
 * Utility methods for managing Pages in the BAJA UI Toolkit.
 * 
 */

public class PageUtil
{

    /**
     * This method returns the destination URL for the specified Page name, properties, and 
     * parameters (request parameters).
     * @param pageName The Page name such as "login/LoginPage"
     * @param pageProperties A Dictionary of Page properties
     * @param eventParams A Dictionary of request parameters (attributes)
     * @return String The destination URL
     */
    public static String getDestination(String pageName,
                                        Dictionary pageProperties,
                                        Dictionary eventParams)
    {
        StringBuffer dest = new StringBuffer(100);
        // A null pageName leaves the result starting directly with the property segment or with
        // '?'.
        if (pageName != null)
            dest.append(pageName);

        if (pageProperties != null)
        {

            if (!pageProperties.isEmpty())
            {
                Enumeration enumeration = pageProperties.keys();
                // Properties go into a separate buffer so that the path-info workaround runs once
                // over the whole escaped property segment, not over the page name.
                StringBuffer props = new StringBuffer();          
                while (enumeration.hasMoreElements())
                {
                    // Keys and values are cast to String, so a non-String entry throws
                    // ClassCastException.
                    String key = (String) enumeration.nextElement();
                    // Each property becomes '$' key '=' value; because '$' and '=' inside a key or
                    // value are written as "$$" and "$=", these separators stay unambiguous, e.g.
                    // key "a=b" with value "x" gives "$a$=b=x".
                    props.append('$');                                   
                    _appendPagePropertyEncodedForm(props, key, true);
                    props.append('=');
                    String val = (String) pageProperties.get(key);
                    _appendPagePropertyEncodedForm( props, val, true );
                    
                }
                // The '%' escapes made by URL encoding are rewritten here, so the property segment
                // holds no '%' sequences.
                dest.append(__encodePathInfoWorkaround(props.toString()));
            }
        }

        if (eventParams != null)
        {
            if (!eventParams.isEmpty())
            {
                // '?' is written only when at least one event parameter exists.
                dest.append('?');

                int keycnt = eventParams.size();
                int count = 0;
                Enumeration enumeration = eventParams.keys();
                while (enumeration.hasMoreElements())
                {
                    String key = (String) enumeration.nextElement();
                    // Keys and values here use UIX query-parameter encoding, while the other two
                    // builders use URLUtil.encode on values only.
                    EncoderUtils.appendUIXQueryParameter(dest,key);
                    dest.append('=');
                    String val = (String) eventParams.get(key);
                    EncoderUtils.appendUIXQueryParameter(dest,val);
                    // '&' goes after every pair except the last: with three parameters it follows
                    // counts 0 and 1 but not 2, which relies on the enumeration yielding exactly
                    // size() keys.
                    if (count < keycnt - 1)
                    {
                        dest.append('&');
                    }
                    count++;
                }
            }
        }

        return dest.toString();
    }

    /**
     * Same layout as getDestination, but property keys are written as given, only values are
     * URL-encoded, and the property segment gets no path-info escaping.
     */
    public static String getPre904Destination(String pageName,
                                              Dictionary pageProperties,
                                              Dictionary eventParams)
    {
        StringBuffer dest = new StringBuffer(100);
        if (pageName != null)
            dest.append(pageName);

        if (pageProperties != null)
        {
            if (!pageProperties.isEmpty())
            {
                Enumeration enumeration = pageProperties.keys();
                while (enumeration.hasMoreElements())
                {
                    String key = (String) enumeration.nextElement();
                    dest.append('$');
                    dest.append(key);
                    dest.append('=');
                    String val = (String) pageProperties.get(key);
                    dest.append(URLUtil.encode(val));
                }
            }
        }

        if (eventParams != null)
        {

            if (!eventParams.isEmpty())
            {
                dest.append('?');

                int keycnt = eventParams.size();
                int count = 0;
                Enumeration enumeration = eventParams.keys();
                while (enumeration.hasMoreElements())
                {
                    String key = (String) enumeration.nextElement();
                    // Only the value is encoded; the key is appended exactly as stored.
                    dest.append(key);
                    dest.append('=');
                    String val = (String) eventParams.get(key);

                    dest.append(URLUtil.encode(val));

                    if (count < keycnt - 1)
                    {
                        dest.append('&');
                    }
                    count++;
                }
            }
        }

        return dest.toString();
    }

    /**
     * Event parameters come first after '?', then properties are appended with '&'. If there are
     * no event parameters the first property starts with '?'.
     */
    public static String getJSPDestination(String pageName,
                                           Dictionary pageProperties,
                                           Dictionary eventParams)
    {
        StringBuffer dest = new StringBuffer(100);
        if (pageName != null)
            dest.append(pageName);

        if (eventParams != null)
        {
            if (!eventParams.isEmpty())
            {
                dest.append('?');

                int keycnt = eventParams.size();
                int count = 0;
                Enumeration enumeration = eventParams.keys();
                while (enumeration.hasMoreElements())
                {
                    String key = (String) enumeration.nextElement();
                    dest.append(key);
                    dest.append('=');
                    String val = (String) eventParams.get(key);

                    // This is the emSDK URLUtil, a different class from the imported URLUtil used
                    // by the other methods.
                    val = oracle.sysman.emSDK.util.jdk.URLUtil.encode(val);
                    dest.append(val);
         
                    if (count < keycnt - 1)
                    {
                        dest.append('&');
                    }
                    count++;
                }
            }
        }

        if (pageProperties != null)
        {
            if (!pageProperties.isEmpty())
            {
                Enumeration enumeration = pageProperties.keys();
                // first is true only when the event loop wrote no '?', so exactly one '?' follows
                // the page name: events {a=1} and properties {b=2} give "page?a=1&b=2", while no
                // events give "page?b=2".
                boolean first = eventParams == null || eventParams.isEmpty();
                while (enumeration.hasMoreElements())
                {
                    String key = (String) enumeration.nextElement();
                    dest.append(first ? '?' : '&');
                    first = false;
                    dest.append(key);
                    dest.append('=');
                    String val = (String) pageProperties.get(key);
                
                    val = oracle.sysman.emSDK.util.jdk.URLUtil.encode(val);
                    dest.append(val);
                }
            }
        }

        return dest.toString();
    }

    /**
     * Returns true if any listed name is missing from the event, adding one error per missing name
     * to msgData; every name is checked rather than stopping at the first. A null or empty list
     * returns false and adds nothing.
     */
    public static boolean checkParams(PageEvent event, String[] params,
                                      MessageData msgData)
    {

        if (params == null || params.length == 0)
            return false;

        boolean error = false;
        for (int i = 0; i < params.length; i++)
        {
            String param = params[i];
            if (event.getParameter(param) == null)
            {
                error = true;
                msgData.addError(param, null, null, null,
                                 getMissingParamError(param));
            }
        }
        return error;
    }

    /**
     * Same rule as the event variant, checked against the page's properties.
     */
    public static boolean checkParams(Page page, String[] params,
                                      MessageData msgData)
    {

        if (params == null || params.length == 0)
            return false;

        boolean error = false;
        for (int i = 0; i < params.length; i++)
        {
            String param = params[i];
            if (page.getProperty(param) == null)
            {
                error = true;
                msgData.addError(param, null, null, null,
                                 getMissingParamError(param));
            }
        }
        return error;
    }

    /**
     * Records errors in a Hashtable keyed by parameter name, so a name listed twice yields one
     * entry; getProperties() must return non-null or this throws.
     */
    public static boolean checkParams(PageInfo pageInfo, String params[],
                                      Hashtable errors)
    {
        if (params == null || params.length == 0)
            return false;

        boolean error = false;
        for (int i = 0; i < params.length; i++)
        {
            String param = params[i];
            if (pageInfo.getProperties().get(param) == null)
            {
                error = true;
                errors.put(param, getMissingParamError(param));
            }
        }
        return error;
    }

    private static String getMissingParamError(String param)
    {
        // The same message text is used by all three checkParams variants.
        return param + " page property expected";
    }

    public static String getDestination(Page page)
    {
        // With no event parameters the result has no query string, only the name and the
        // path-info-encoded property segment.
        return getDestination(page.getName(), page.getProperties(), null);
    }

    /**
     * Each event parameter is URL-decoded and stored as a page property, replacing any property of
     * the same name; a null event leaves the page unchanged.
     */
    public static void eventToPage(PageEvent event, Page page)
    {
        if (event == null)
            return;

        Enumeration parameterNames = event.getParameterNames();
        while (parameterNames.hasMoreElements())
        {
            String key = (String) parameterNames.nextElement();
            String val = URLUtil.decode(event.getParameter(key));
            page.setProperty(key, val);
        }
    }

    /**
     * Decodes every property value in place; calling it twice decodes twice, so "%2541" becomes
     * "%41" and then "A".
     */
    public static void decodePageProperties(Page page)
    {
        Dictionary dict = page.getProperties();
        if (dict != null)
        {
            Enumeration enumeration = dict.keys();
            while (enumeration.hasMoreElements())
            {
                String key = (String) enumeration.nextElement();
                String val = URLUtil.decode(page.getProperty(key));
                page.setProperty(key, val);
            }
        }
    }

    public static final void printPage(Page page)
    {

    }

    public static String getDecodedProperty(Page page, String key)
    {
        String value = page.getProperty(key);
        // Decodes one property on read without changing the page.
        return URLUtil.decode(value);
    }

    public static void checkForEmptyData(RenderingContext context,
                                         String columnArray[],
                                         DictionaryData table)
    {
        for (int i = 0; i < columnArray.length; i++)
        {
            // A column whose value is null, empty or only whitespace is replaced with a
            // non-breaking space (U+00A0); values must be Strings. String.trim does not strip
            // U+00A0, so a filled cell is left alone on a second pass.
            if (table.selectValue(context, columnArray[i]) == null ||
                "".equals((String) table.selectValue(context, columnArray[i])) ||
                "".equals(((String) table.selectValue(context,
                                                      columnArray[i])).trim()))
                table.put(columnArray[i], "\u00A0");
        }
    }

    public static void checkForEmptyData(String columnArray[], Hashtable table)
    {
        for (int i = 0; i < columnArray.length; i++)
        {
            // Same rule as the DictionaryData variant, applied directly to the Hashtable.
            if (table.get(columnArray[i]) == null ||
                "".equals((String) table.get(columnArray[i])) ||
                "".equals(((String) table.get(columnArray[i])).trim()))
                table.put(columnArray[i], "\u00A0");
        }
    }

    /**
     * A common method used to return the State associated with the current Page.  
     * @param rc RenderingContext
     * @param createIfNull If no state is found, create a new state if this value is true.  
     * @return If createIfNull is false, this state may be null.
     */
    public static State getPageState(RenderingContext rc, boolean createIfNull)
    {
        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        Page page = BajaRenderingContext.getPage(rc);
        // Pulls the BajaContext and current Page out of the rendering context and delegates to the
        // three-argument form.
        return getPageState(context, page, createIfNull);
    }

    /**
     * A common method used to return the State associated with a Page.  
     * @param context The Baja Context
     * @param page The Page with a potential State
     * @param createIfNull True if a new State should be created if none exists.
     */
    public static State getPageState(BajaContext context, Page page,
                                     boolean createIfNull)
    {
        State state = page.getState();
        // A new State is made when none exists or the current one has expired, but only if
        // createIfNull is true; otherwise an expired state is returned as is.
        if ( (state == null || state.isExpired()) && createIfNull)
        {
            StateManager stateManager = context.getStateManager(true);
            state = stateManager.getNewState();
            // Storing the new State on the page makes later calls return it instead of creating
            // another.
            page.setState(state);
        }
        return state;
    }

    /**
     * Append the page-property encoded form of s to this StringBuffer, using a custom,
     * low-level encoding scheme.
     */
    public static void _appendPagePropertyEncodedForm(StringBuffer buffer,
                                                           String s,
                                                           boolean encodeAsPathInfo)
    {
      

        // Reserves one char per input char; escapes can still make the buffer grow.
        buffer.ensureCapacity(buffer.length() + s.length());

        int length = s.length();   
        for (int i = 0; i < length; i++)
        {
            char c = s.charAt(i);
                       
            // '$' is the escape character, so a literal '$' or '=' is written with a '$' prefix,
            // e.g. "a$b" becomes "a$$b".
            if (c == '$' || c == '=')
            {
               

                buffer.append('$');
                buffer.append(c);
            }
            else if (c == '/')
            {
               

                // In path-info mode "a/b" becomes "a$|b"; otherwise the slash is copied unchanged.
                if (encodeAsPathInfo)
                {
                    // In Tomcat, leading slashes get stripped from the
                    // path info -- so we have to replace them with
                    // something else. Here, we replace the slash
                    // with "$|".
                                     

                    buffer.append('$');
                    buffer.append('|');
                }
                else
                    buffer.append('/');
            }
            else if (c == '\\')
            {
             

                // In path-info mode a backslash becomes "$)", e.g. "a\b" becomes "a$)b".
                if (encodeAsPathInfo)
                {
                    // Backslashes in the path info are replaced
                    // in the same manner as done for a slash.

                  
                    buffer.append('$');
                    buffer.append(')');
                }
                else
                    buffer.append('\\');
            }
            else if (c == ']' || c == '|' || c == ')')
            {
              

                // Only a first character of ']', '|' or ')' gets a ']' prefix: "|x" becomes "]|x"
                // while "x|" is copied unchanged.
                if (i == 0)
                {
                    // Prefix path info workaround characters with a ']'.
                   

                    buffer.append(']');
                }
                buffer.append(c);
            }
            else if (c == '.')
            {
              

                buffer.append('.');

                // In Tomcat, multiple leading dots are stripped from
                // the path info -- so we have to replace them with
                // something else.
                // Here, a '$' is appended after a dot that is followed by another dot.
                if (encodeAsPathInfo)
                {
                    // In path-info mode a '$' follows each dot that is followed by another dot:
                    // ".." becomes ".$." and "..." becomes ".$.$.".
                    if (i + 1 < length)
                    {
                        char nextc = s.charAt(i + 1);
                        if (nextc == '.')
                        {
                            buffer.append('$');
                        }
                    }
                }
            }
            else if (c == '%' || c == '?' || c == '#' || c == ';' || c == ':' ||
                     c == '&')
            {
               

                // These characters become '%' plus two uppercase hex digits of the char code, e.g.
                // '?' (0x3F) gives "%3F" and '&' (0x26) gives "%26"; all six are below 0x80, so
                // two digits suffice.
                buffer.append('%');
                buffer.append(_toHex((c >> 4) & 0xF));
                buffer.append(_toHex(c & 0xF));
            }
            else
            {
           

                // All other characters, including non-ASCII ones, are copied unchanged here and
                // left to the later URL encoding.
                buffer.append(c);
            }
        }
        
       
      
    }

    /**
     * Encodes the string as a URL and then replaces each '%' with '_', escaping an existing '_' as "*_"
     * and '*' as "**", so that the server does not decode the "%" escape sequences in the path info.
     */
    public static String __encodePathInfoWorkaround(String string)
    {
        // A null input returns null rather than an empty string.
        if (string == null)
            return null;

       
        
        // First, encode as usual.

        try
        {
            // If the encoding is unsupported the exception is swallowed and the unencoded string
            // still goes through the substitution loop below.
            string = EncoderUtils.encodeURL(string, null, false);
        }
        catch (UnsupportedEncodingException uee)
        {
        }

        int length = string.length();
        // Extra capacity of 10 covers a few two-character substitutions; the buffer grows if more
        // are needed.
        StringBuffer buffer = new StringBuffer(length + 10);        
        
        for (int i = 0; i < length; ++i)
        {
            
            char ch = string.charAt(i);

            // '%' becomes '_', while an original '_' becomes "*_" and '*' becomes "**", so
            // substituted underscores can be told apart: "%3F_*" becomes "_3F*_**".
            if (ch == '%')
                buffer.append('_');
            else if (ch == '_')
                buffer.append("*_");
            else if (ch == '*')
                buffer.append("**");
            else
            
                buffer.append(ch);

            
            
            
            
        }

       
         

        return buffer.toString();
    }

    /**
     * Convert integer n, which must be in the range 0 <= n <= 15, to a hex digit. E.g.: 10 -> 'A'
     */
    private static char _toHex(int n)
    {
        // Callers mask with 0xF, so n is 0 to 15: 3 gives '3', 10 gives 'A' and 15 gives 'F'.
        if (n < 10)
            return (char) ('0' + n);
        else
            return (char) ('A' + (n - 10));
    }

    /**
     * Private constructor.
     */
    private PageUtil()
    {
    }
 
     
}
