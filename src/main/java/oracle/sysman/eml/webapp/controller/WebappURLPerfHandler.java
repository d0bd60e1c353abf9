package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLPerfData;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

/**
 * Page handler for the application server URL performance summary page.
 */
public class WebappURLPerfHandler extends PageHandler implements WebappConstants
{
	static Class webappURLPerfHandlerClass;
	private static final Category s_log = 
		Category.getInstance(webappURLPerfHandlerClass == null ? (webappURLPerfHandlerClass = classForName("oracle.sysman.eml.webapp.controller.WebappURLPerfHandler")) : webappURLPerfHandlerClass);

    //	property parameter definitions
	private static final String URL_PERF_DATA = "urlPerfData";


	/**
	 * Get the title for the window.
	 */
	protected String getPageHeader(PageInfo ctxt)
	{
        // The title is fixed and not localized.
        return "App Server Performance";
	}


	/**
	 * Invoked to handle an event from the current page.
	 */
	protected PageForward handleEvent(PageInfo ctxt) throws ServletException, IOException
	{
		ctxt.getServletRequest().getParameter("event");

		return super.handleEvent(ctxt);
	}


	/**
	 * Validate parameters.
	 */
	protected PageForward validate(PageInfo ctxt)
		throws IOException, ServletException
	{
		return super.validate(ctxt);
	}


	/**
	 * Prepare data for the page represented by the current PageInfo.
	 */
	public final PageForward prepareData(PageInfo ctxt)
		throws ServletException, IOException
	{
        //  determine whether data should be refreshed
        boolean forceRefresh = WebappTimeContext.isRefreshFlag(ctxt);

        //	retrieve required properties for fetching target and setting time context
		Webapp webapp = Webapp.getWebapp(ctxt);
		WebappTimeContext timeCtx = WebappTimeContext.getTimeContext(ctxt, webapp);
        
        //  create a data container for the webapp performance data
        ctxt.getServletRequest().setAttribute(URL_PERF_DATA, new WebappURLPerfData(ctxt, webapp, timeCtx, forceRefresh));
        
		Map properties = ctxt.getQueryParams();
		WebappUtil.setCurrentUrlAttribute(ctxt);
		// Removes detailBy and the event fields event, source, state and value, so following the
		// link does not replay the last action.
		ctxt.getServletRequest().setAttribute("currentFilteredUrl",
	    		HomeUtil.getPageLink(ctxt.getFileName(), ctxt, filterQueryParams(properties, null)));
		// Same filter, except detailBy is kept. For example, {target, detailBy, event} becomes
		// {target, detailBy}.
		ctxt.getServletRequest().setAttribute("currentFilteredUrlWithBy",
	    		HomeUtil.getPageLink(ctxt.getFileName(), ctxt, filterQueryParams(properties, "detailBy")));
		ctxt.getServletRequest().setAttribute("urlRelatedLinksData", new WebappURLRelatedLinksData(ctxt, webapp));

        //	set the refresh state so the user will have correct data for refreshing
		timeCtx.setRefreshState(ctxt, webapp.getUrlLoadedTime(ctxt), true, true);
		
		return super.prepareData(ctxt);
	}
    
	/**
	 * Process a request to "handle" the page just rendered.  No events
	 * are processed here, so just return null.
	 */
	public static final PageForward preparePage(PageInfo ctxt)
		throws ServletException, IOException
	{
		return null;
	}

    private Map filterQueryParams(Map params, String keepKey)
    {
        HashMap filteredParams = new HashMap(23);
        Iterator it = params.entrySet().iterator();
        while (it.hasNext()) 
        {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String)entry.getKey();
            // The kept key wins over the exclusion list. A null keepKey matches nothing, because
            // equals(null) is false.
            if (key.equals(keepKey))
                filteredParams.put(key, entry.getValue());
            else if (!key.equals("detailBy") && !key.equals("event") && !key.equals("source") && !key.equals("state") && !key.equals("value"))
                filteredParams.put(key, entry.getValue());
        }
        return filteredParams;
    }
    
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
