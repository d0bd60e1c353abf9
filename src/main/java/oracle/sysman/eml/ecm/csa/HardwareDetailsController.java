/*
 * Prepares the hardware details page for one target, named by the target parameter and three key
 * parameters. On a normal request, prepareData builds a fresh HardwareDetailsBean, caches it in
 * the session through CacheManager with a five-minute inactive time, and puts it in the request.
 * On sort and goto events, handleEvent fetches the cached bean instead, rebuilding it only if it
 * is missing, and applies the sort or navigation to it. Both methods build the cache key the same
 * way: target, literal parameter names, key values, then the bean class name.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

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

public class HardwareDetailsController extends PageHandler{

    /**
     * Read as milliseconds, 300000 is 5 x 60 x 1000, the five minutes noted; it is passed as the
     * inactive-time argument each time the bean is cached.
     */
    private static final int s_DEFAULT_INACTIVE_TIME    = 300000;		// five minutes

	protected PageForward prepareData(PageInfo pageInfo)
      throws ServletException, IOException {

	HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
	HttpSession session = request.getSession();
	
    // Failures of the caught kinds are logged through Trace and swallowed, so a missing help topic
    // does not stop the page.
    try {
        Help.setHelpTopic(request, "inv_cs_client_configuration_hardware_details_page");
        } catch (Exception e) {Trace.displayException(e);}
        try {
         OnlineHelp.setJSPHelpTopic(pageInfo);
        } catch (HelpNoTopicFoundException e) {Trace.displayException(e);}
	
	String event = request.getParameter(CSAConsts.EVENT_URL_PARAM);
	// Sort and goto requests skip the rebuild, so the cached bean that handleEvent sorts or moves
	// is not replaced by a new one.
	if(event != null && (event.equals("sort") || event.equals("goto")))
	   return super.prepareData(pageInfo);
	   
	String targetName = request.getParameter(CSAConsts.NAME_URL_PARAM);
	String key1 = request.getParameter(CSAConsts.KEY1_URL_PARAM);
	String key2 = request.getParameter(CSAConsts.KEY2_URL_PARAM);
	String key3 = request.getParameter(CSAConsts.KEY3_URL_PARAM);
	
  // An absent parameter gives null, and string concatenation then writes null into the cache key;
  // for target h1 with keys a, b and c, the key is h1key1akey2bkey3c followed by the bean's class
  // name.
  String[] keys = {key1, key2, key3};

  CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
	// The old entry is removed before the new bean is built, so a plain page load always gets a
	// newly initialised bean; this key expression must stay identical to the two in handleEvent,
	// or sort and goto will miss the cache and work on a rebuilt bean.
	cacheMgr.removeCachedObject(session,targetName + CSAConsts.KEY1_URL_PARAM + key1
                                + CSAConsts.KEY2_URL_PARAM + key2 
                                + CSAConsts.KEY3_URL_PARAM + key3+ HardwareDetailsBean.class.getName());
	HardwareDetailsBean hardwareBean = new HardwareDetailsBean(targetName,keys);
	hardwareBean.init( pageInfo);
	cacheMgr.setCachedObject(session,targetName + CSAConsts.KEY1_URL_PARAM + key1
                                + CSAConsts.KEY2_URL_PARAM + key2 
                                + CSAConsts.KEY3_URL_PARAM + key3+ HardwareDetailsBean.class.getName(),
                                 hardwareBean,s_DEFAULT_INACTIVE_TIME);
	
	request.setAttribute("hardwareDetailsBean",hardwareBean);
	return super.prepareData(pageInfo);
 }


 /**
  * Acts only on sort and goto; on a cache miss it builds, initialises and caches a bean the same
  * way prepareData does before applying the event.
  */
 protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException {
	ServletContext context = pageInfo.getServletContext();
	HttpServletRequest request = pageInfo.getServletRequest();
	HttpSession session = request.getSession();  
	CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
	
        String event = request.getParameter(CSAConsts.EVENT_URL_PARAM);
	if(event != null && (event.equals("sort") || event.equals("goto"))){

        String targetName = request.getParameter(CSAConsts.NAME_URL_PARAM);
        String key1 = request.getParameter(CSAConsts.KEY1_URL_PARAM);
        String key2 = request.getParameter(CSAConsts.KEY2_URL_PARAM);
        String key3 = request.getParameter(CSAConsts.KEY3_URL_PARAM);

		HardwareDetailsBean hardwareBean  = (HardwareDetailsBean) cacheMgr.getCachedObject(session,targetName + CSAConsts.KEY1_URL_PARAM + key1
                                + CSAConsts.KEY2_URL_PARAM + key2 
                                + CSAConsts.KEY3_URL_PARAM + key3+ HardwareDetailsBean.class.getName());
                                
		if(hardwareBean == null) {
			String[] keys = {key1, key2, key3};
			hardwareBean = new HardwareDetailsBean(targetName,keys);
			hardwareBean.init(pageInfo);
			cacheMgr.setCachedObject(session,targetName + CSAConsts.KEY1_URL_PARAM + key1
                                + CSAConsts.KEY2_URL_PARAM + key2 
                                + CSAConsts.KEY3_URL_PARAM + key3 + HardwareDetailsBean.class.getName(),
                                hardwareBean,s_DEFAULT_INACTIVE_TIME);
		}
		if(event.equals("sort")){
			String source = request.getParameter("source");
			String value = request.getParameter("value");
			String state = request.getParameter("state");
			// A missing or non-numeric value makes parseInt throw NumberFormatException, which it
			// also does for null, so the column stays 0.
			int colIndex = 0;
			try {
				colIndex = Integer.parseInt(value);
			}
			catch(NumberFormatException nFException) {}
			// The state ascending gives false, and any other state, or none, gives true; for
			// example, state=ascending sorts the column descending.
			boolean ascending = true;
			if(state != null)
		 	  ascending = !state.equals("ascending");
			hardwareBean.sortColumn(source, colIndex, ascending);
		}
		// The source and value parameters go to navigate unchecked and may be null.
		if(event.equals("goto")) {
			String source = request.getParameter("source");
			String value = request.getParameter("value");
			
			hardwareBean.navigate(source, value);
		}
	
	request.setAttribute("hardwareDetailsBean",hardwareBean);
    }
    // The base handler runs for every event, including those this method ignores.
    return super.handleEvent(pageInfo);
 }

/**
 * The title comes from the request-localised bundle key HC_HARDWARE_VIEW_HEADER; if the key is
 * missing, getString throws MissingResourceException.
 */
public String getPageHeader(PageInfo info) {
	HttpServletRequest request = info.getServletRequest();
	request.getParameter(CSAConsts.NAME_URL_PARAM);
	ResourceBundle hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(),request);
	String title = hcRB.getString("HC_HARDWARE_VIEW_HEADER");
	return title;
}
}
