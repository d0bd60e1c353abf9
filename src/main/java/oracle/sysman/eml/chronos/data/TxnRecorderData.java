/*
 * Prepares the values a transaction recorder page needs: a title from the website resource bundle
 * for the locale, an object id, a codebase, a play mode, a session id and the URLs it gets from
 * and posts to. The first constructor takes the session id from the cache name and points the post
 * URL at the recorder servlet under the context path. The second builds a get URL to the manage
 * transactions page with the given parameters and a post URL to the playback results handler. Both
 * constructors fill the shared static bundle class before looking up the bundle.
 */
package oracle.sysman.eml.chronos.data;

import HTTPClient.ProtocolNotSuppException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Class to pass formatted data to the transaction recorder page.
 */

public class TxnRecorderData {
    
    // Logging info
    private static final Category m_log =  Category.getInstance("console.csm.target");
    
    // Identities
    private static final String objectID = "clsid:7A65A5E2-ADAF-45A1-B142-66D2D73BA3E6";
    private static final String codeBase = "/monitoring/website/txn/OraBcnTxnRec.CAB#version=2,2,0,0";
    private static final String TXN_SERVLET_URL = "/txnRecorder"; 
    public static final String SERVER_TRACE = "all";
    public static final String NO_TRACE = "NONE";

    // Member variables
    ResourceBundle rb = null;
    String sessionID = null;
    String postUrl = null;
    String getUrl = null;
    String txnName;
    private String ctxPath = null;
    String playMode = NO_TRACE;
    
    /**
     *  Constructor
     */
    public TxnRecorderData(Locale inLocale, String cacheName, String inUrl, String contextPath) 
        throws MalformedURLException, ProtocolNotSuppException {
        sessionID = cacheName;
        ctxPath = contextPath;
        // If URLUtil returns null, the URL fields stay null and their getters return null.
        URL url = URLUtil.getURL(inUrl);
        if(url != null) {
            String proto = url.getProtocol();
            String machine = url.getHost();
            int port = url.getPort();

            if(port <= 0)
                postUrl = proto.trim() + "://" + machine.trim     () + 
                ctxPath + TXN_SERVLET_URL;
            else
                postUrl = proto.trim() + "://" + machine.trim() + ":" + 
                Integer.toString(port).trim() + ctxPath + TXN_SERVLET_URL;
        }
        // The bundle class is loaded on first use and cached in a static field shared by all
        // instances; loadClass turns a missing class into NoClassDefFoundError.
        websiteResourceBundleClass =  websiteResourceBundleClass == null ? loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass;
        rb = ResourceBundle.getBundle(websiteResourceBundleClass.getName(), inLocale);
    }

    /**
     * Constructor
     * @param inLocale Locale object to tailor text to.
     * @param inUrl The URL that we are working on.
     * @param basePath Base path that will be used as context root.
     * @param contextPath The context path.
     * @param params Name-value parameters appended to the get URL.
     * @param isTraceOn Whether server tracing is turned on.
     */
    public TxnRecorderData(Locale inLocale, String inUrl, String basePath, 
                           String contextPath, Map params, boolean isTraceOn) 
                           throws MalformedURLException, ProtocolNotSuppException {
        ctxPath = contextPath;
        URL url = URLUtil.getURL(inUrl);
        if(url != null) {
            String proto = url.getProtocol();
            String machine = url.getHost();
            int port = url.getPort();
            
            // basePath is trimmed but must not be null, or this line throws NullPointerException.
            if (port <= 0)
                getUrl = proto.trim()+ "://" + machine.trim() + basePath.trim() + "/" + "monitoring/website/txn/manageTransactions" + "?";
            else
                getUrl = proto.trim()+ "://" + machine.trim() + ":" + Integer.toString(port).trim() + 
                         basePath.trim() + "/" + "monitoring/website/txn/manageTransactions" + "?"; 
            // params must not be null here, and its keys and values are cast to String. Each pair
            // is appended as key=value& with no encoding, in the map's iteration order, so the URL
            // always ends with "?" or "&"; for example {a=1} gives "...manageTransactions?a=1&".
            Iterator iter = params.keySet().iterator();
            StringBuffer paramStrBuf = new StringBuffer();
            while (iter.hasNext()) {
                String key = (String)iter.next();
                String value = (String)params.get(key);
                paramStrBuf.append(key + "=" + value + "&");
            }
            getUrl = getUrl + paramStrBuf.toString();
            if (m_log.isDebugEnabled())
                m_log.debug("getUrl " + getUrl);

            // The same port rule as for the get URL applies, and the query always carries
            // event=pbResults.
            if(port <= 0) {
            	postUrl = proto.trim() + "://" + machine.trim() + basePath.trim() + "/" + "webapp/e2e/trace/postresults" + 
                          "?" + "event" + "=" + "pbResults";
            } else {
                postUrl = proto.trim() + "://" + machine.trim() + ":" + Integer.toString(port).trim() + 
                          basePath.trim() + "/" + "webapp/e2e/trace/postresults" + "?" + "event" + 
                          "=" + "pbResults";
            }
            if (m_log.isDebugEnabled())
                m_log.debug("postUrl " + postUrl);
        }
        websiteResourceBundleClass =  websiteResourceBundleClass == null ? loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass;
        rb = ResourceBundle.getBundle(websiteResourceBundleClass.getName(), inLocale);
        // The play mode stays "NONE" unless tracing is on, when it becomes "all".
        if (isTraceOn)
            playMode = SERVER_TRACE;
    }
    
    /**
     * The title is looked up on every call, so a missing key throws MissingResourceException here
     * rather than in the constructor.
     */
    public String getRecorderTitle() {
        return rb.getString("TXN_RECORDER_TITLE");
    }
    
    public String getRecorderObjID() {
        return objectID;
    }

    public String getPlayMode() {
        return playMode;
    }
    
    /**
     * The context path goes before the CAB path, so a null context path yields the text "null" in
     * front.
     */
    public String getCodeBase() {
        return ctxPath + codeBase;
    }
    
    /**
     * Get the session ID we are supposed to use. 
     */
    
    public String getSessionID() {
        // Only the first constructor sets this; after the second it is null.
        return sessionID;
    }
    
    /**
     * Get the manage transactions page URL with the given parameters appended.
     */
    
    public String getGetURL() {
        // Only the second constructor sets this; after the first it is null.
        return getUrl;
    }
    
    /**
     * This method gets the full URL to be used to post the recorded transaction
     * to.
     */
    
    public String getPostURL() {
        if (m_log.isDebugEnabled())
            m_log.debug("postUrl " + postUrl);
        return postUrl;
    }

    public String getTxnName() {
        return txnName;
    }

    public void setTxnName(String inTxnName) {
        txnName = inTxnName;
    }

  /**
   * Shared by both constructors of every instance and filled lazily on first use.
   */
  static Class websiteResourceBundleClass;

   static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
