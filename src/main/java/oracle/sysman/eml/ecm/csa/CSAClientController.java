/*
 * Serves the configuration summary page for one client target, named by the target, key1, key2 and
 * key3 request parameters. It keeps a CSAClientBean for that target in the session through the
 * CacheManager service. A plain page load goes through prepareData, which discards any cached bean
 * for those parameters, builds and initializes a fresh one, caches it and exposes it as the
 * clientBean request attribute. Sort and goto events go through handleEvent, which reuses the
 * cached bean or rebuilds it if the cache no longer holds one, applies the sort or navigation, and
 * exposes it under the same attribute. Both paths must build the identical cache key string for
 * that reuse to work.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.url.EncoderUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * The Controller class for the CSAClient page.
 */

public class CSAClientController extends PageHandler
{

  /**
   * Builds the client bean for the requested target and keys and caches it
   * in the session.
   */
  protected PageForward prepareData(PageInfo pi)
                                        throws ServletException, IOException
  {

    HttpServletRequest request = pi.getServletRequest();
    ServletContext application = pi.getServletContext();
    HttpSession su = request.getSession();

    // Help topic failures are only traced, so a missing topic never stops the page from rendering.
    try { Help.setHelpTopic( request, "inv_cs_client_configuration_page" ); }
    catch ( Exception h ) { Trace.displayException( h ); }

    try
   	{
   		OnlineHelp.setJSPHelpTopic(pi);
   	} catch(HelpNoTopicFoundException ex)
   	{
   		Trace.displayException(ex);
   	}

    // For sort and goto, prepareData returns early and leaves the clientBean attribute to
    // handleEvent. This way the cached bean and its sort or navigation state are not replaced.
    String eventAction = request.getParameter
                           (CSAConstants.EVENT_URL_PARAM);

    // No work to do for sort or goto
    if (eventAction != null &&
        (eventAction.equals ("sort") || eventAction.equals ("goto")))
      return (super.prepareData (pi));

    String name =  request.getParameter (CSAConstants.NAME_URL_PARAM);
    String key1 =  request.getParameter (CSAConstants.KEY1_URL_PARAM);
    String key2 =  request.getParameter (CSAConstants.KEY2_URL_PARAM);
    String key3 =  request.getParameter (CSAConstants.KEY3_URL_PARAM);

    // Parameters are decoded as UTF-8 before they go into the keys array and the cache key. Absent
    // parameters stay null.
    if (name != null)
        name = EncoderUtils.decodeString (name,"UTF-8");
    if (key1 != null)
        key1 = EncoderUtils.decodeString (key1,"UTF-8");
    if (key2 != null)
        key2 = EncoderUtils.decodeString (key2,"UTF-8");
    if (key3 != null)
        key3 = EncoderUtils.decodeString (key3,"UTF-8");

    // The array always has three slots. A missing key leaves its slot null rather than shrinking
    // the array.
    String keys[] = new String[3];

    keys[0] = key1;
    keys[1] = key2;
    keys[2] = key3;

    // Retrieve the CacheManager service
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService
                             (application,
                  	         "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Clear the previous Bean object
    cacheMgr.removeCachedObject(
                                  su,
                                  name + 
                                  CSAConstants.KEY1_URL_PARAM +
                                  key1 +
                                  CSAConstants.KEY2_URL_PARAM +
                                  key2 +
                                  CSAConstants.KEY3_URL_PARAM +
                                  key3 +
                                  CSAClientBean.class.getName()
                                             );

    // The cache key joins the target, the parameter names, the key values and the bean class name.
    // With target h1, key1 a and no key2 or key3, the key is h1key1akey2nullkey3null followed by
    // the class name, because Java renders null as the text null. The stale entry under that key
    // was removed above, so each full page load rebuilds the data.
    CSAClientBean clientBean = new CSAClientBean(name, keys);
    clientBean.init(pi);

    // store bean in cache
    cacheMgr.setCachedObject(
                  	         su,
                             name + 
                             CSAConstants.KEY1_URL_PARAM +
                             key1 +
                             CSAConstants.KEY2_URL_PARAM +
                             key2 +
                             CSAConstants.KEY3_URL_PARAM +
                             key3 +
                             CSAClientBean.class.getName(),
                             clientBean,
                             s_DEFAULT_INACTIVE_TIME
                            );

    request.setAttribute ("clientBean", clientBean);

    return(super.prepareData(pi));

  }

  protected PageForward handleEvent(PageInfo pi)
                                        throws ServletException, IOException
  {

    ServletContext application = pi.getServletContext();
    HttpServletRequest request = pi.getServletRequest();
    HttpSession su = request.getSession();

    // Retrieve the CacheManager service
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService
                             (application,
                  	         "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Events other than sort and goto go straight to the superclass handler without touching the
    // cache.
    String eventAction = request.getParameter
                           (CSAConstants.EVENT_URL_PARAM);
    if (eventAction != null &&
        (eventAction.equals ("sort") || eventAction.equals ("goto")))
    {
      // Retrieve the CSABean from the cache
      String name =  request.getParameter (CSAConstants.NAME_URL_PARAM);
      String key1 =  request.getParameter (CSAConstants.KEY1_URL_PARAM);
      String key2 =  request.getParameter (CSAConstants.KEY2_URL_PARAM);
      String key3 =  request.getParameter (CSAConstants.KEY3_URL_PARAM);
      CSAClientBean clientBean = (CSAClientBean) cacheMgr
                                    .getCachedObject(su,
                                       name + 
                             CSAConstants.KEY1_URL_PARAM +
                             key1 +
                             CSAConstants.KEY2_URL_PARAM +
                             key2 +
                             CSAConstants.KEY3_URL_PARAM +
                             key3 +
                             CSAClientBean.class.getName()
                                                    );
      // A missing bean is rebuilt from the request parameters as they arrive, without the UTF-8
      // decoding that prepareData applies. It is then cached again so that later events find it.
      boolean recreateBean = (clientBean == null);
      if (recreateBean)
      {
        // could not find bean in cache, recreate it
        String keys[] = new String[3];
        keys[0] = key1;
        keys[1] = key2;
        keys[2] = key3;
    
        clientBean = new CSAClientBean(name, keys);
        clientBean.init(pi);

      // store bean in cache again
      cacheMgr.setCachedObject(
                  	         su,
                             name + 
                             CSAConstants.KEY1_URL_PARAM +
                             key1 +
                             CSAConstants.KEY2_URL_PARAM +
                             key2 +
                             CSAConstants.KEY3_URL_PARAM +
                             key3 +
                             CSAClientBean.class.getName(),
                             clientBean,
                             s_DEFAULT_INACTIVE_TIME
                            );
      }
  
      if (eventAction.equals ("sort"))
        {
          String source = request.getParameter ("source");
          int column = 0;
          String temp = request.getParameter ("value");
          // A missing or non-numeric value parameter leaves column at 0, because Integer.parseInt
          // throws NumberFormatException in both cases.
          try { column = Integer.parseInt (temp); }
          catch (NumberFormatException n)
            { /* Just ignore */ }

          String state = request.getParameter ("state");
          boolean ascending = true;
          // The state parameter is inverted: a state of ascending gives a descending sort, and any
          // other value gives an ascending one. No state at all also sorts ascending.
          if (state != null)
            ascending = ! state.equals ("ascending");
          clientBean.sortColumn (source, column, ascending);
        }
      if (eventAction.equals ("goto"))
      {
        String source = request.getParameter ("source");
        String key = request.getParameter ("value");
        // Here the value parameter carries the navigation key, which is handed to the bean
        // together with the source.
        clientBean.navigate (source, key);
      }
      request.setAttribute ("clientBean", clientBean);
    }  
  
    return(super.handleEvent(pi));

  }

  public String getPageHeader(PageInfo pi)
  {
  
    HttpServletRequest request = pi.getServletRequest();
  	// The raw target parameter is substituted into the CSA_PAGETITLE pattern, taken from the HC
  	// resource bundle looked up for this request.
  	String clientName = request.getParameter(CSAConstants.NAME_URL_PARAM);
  	ResourceBundle hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(), request);
  	String title = MessageFormat.format(hcRB.getString("CSA_PAGETITLE"), clientName);
  	return title;
  	
  }

  /**
   * Passed to every setCachedObject call in this class as the inactive time for the cached bean.
   */
  private static final int s_DEFAULT_INACTIVE_TIME = 300000;

}
