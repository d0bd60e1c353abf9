/*
 * Encodes UIX parameter names and URLs for the console. Parameter names outside a fixed list get a
 * "_" prefix, and absolute URLs missing the context path get it before the wrapped encoder runs.
 * The default URL can be set directly, otherwise it comes from the wrapped encoder.
 */
package oracle.sysman.emSDK.svlt;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.url.AgentURLEncoder;
import oracle.cabo.share.url.ServletURLEncoder;
import oracle.cabo.share.url.URLEncoder;

class EMURLEncoder implements URLEncoder
{
    // this list includes the parameter names that are passed through
    // unchanged by encodeParameter; all other names get a "_" prefix.
    private static final ArrayList _DONT_ENCODE_SET = new ArrayList(9);

    /**
     * Holds twelve entries, null among them, so the initial capacity of 9 grows once while the
     * list is filled.
     */
    static
    {
        // With null listed, encodeParameter(null) returns null instead of "_null".
        _DONT_ENCODE_SET.add(null);            // for a null parameter name

        _DONT_ENCODE_SET.add("event");
        _DONT_ENCODE_SET.add("location");
        _DONT_ENCODE_SET.add("node");
        _DONT_ENCODE_SET.add("selection");
        _DONT_ENCODE_SET.add("size");
        _DONT_ENCODE_SET.add("source");
        _DONT_ENCODE_SET.add("state");
        _DONT_ENCODE_SET.add("type");
        _DONT_ENCODE_SET.add("value");

        _DONT_ENCODE_SET.add("partial");
        _DONT_ENCODE_SET.add("partialTargets");
    }
    
    public static Collection getDontEncodeParamKeys()
    {
        // Hands out the live list, so a caller adding a name changes how every encoder treats it.
        return _DONT_ENCODE_SET;
    }
    
    /**
     * Create a new <code>URLEncoder</code> with the specified delegate.
     *
     */
    public EMURLEncoder(String contextPath, URLEncoder delegate)
    {
        this.contextPath = contextPath;
        this.delegate = delegate;
    }
    
    /**
     * Create a new <code>URLEncoder</code> based on a specified servlet request/response pair.
     *
     */
    public EMURLEncoder(HttpServletRequest request, HttpServletResponse response)
    {
        // Encodes against the request URI; an "_agent" parameter adds a wrapper for the agent
        // found in the request.
        this.delegate = new ServletURLEncoder(response, request.getRequestURI());
        
        if (request.getParameter("_agent") != null)
            this.delegate = new AgentURLEncoder(this.delegate, HttpAgents.getAgent(request));

        this.contextPath = request.getContextPath();
    }
    
    public void setDefaultURL(String defaultURL)
    {
        this.defaultURL = defaultURL;
    }
    
    public String encodeParameter(String key)
    {
        // Looked up with equals; "event" stays "event" and "target" becomes "_target".
        if (_DONT_ENCODE_SET.contains(key))
            return key;
        else

            return "_" + key;
    }
    
    public String encodeURL(String url)
    {
        // With context path "/em", "/console/home" becomes "/em/console/home", while "/em/x" and
        // relative URLs stay unchanged; an empty context path skips prefixing.
        if (!"".equals(contextPath) && url.startsWith("/") && ! url.startsWith(contextPath))
            url = contextPath + url;
        return delegate.encodeURL(url);
    }
    
    public String getDefaultURL()
    {
        // A value given to setDefaultURL takes priority over the delegate's.
        if (defaultURL != null)
            return defaultURL;
        return delegate.getDefaultURL();
    }
    
    private URLEncoder delegate;
    private String defaultURL;
    private String contextPath;

}
