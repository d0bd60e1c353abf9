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

/**
 * Controller Class for the CSA OS drill-down file system view page.
 *
 */
public class OSFileSystemsController extends PageHandler
{
	// The timeout for the entry in the cache (300 seconds)
	private static final int s_DEFAULT_INACTIVE_TIME=300000;

	/**
	 * Called when the page is loaded. Puts the OSFileSystemsBean object in
	 * request scope for use in the view. This bean object is either created
	 * or replaced with a version from the cache.
	 *
	 * @param pageInfo   The PageInfo object
	 * @exception ServletException
	 * @exception IOException
	 */
	protected PageForward prepareData(PageInfo pageInfo)
		throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		HttpSession session = request.getSession();

		// Set the help topic
		try
		{
			Help.setHelpTopic(request,"inv_cs_client_configuration_operating_system_details_file_systems_page");
		}
		catch (Exception h){ Trace.displayException(h); }
		// Set the help topic for online help
		try{OnlineHelp.setJSPHelpTopic(pageInfo);}catch(HelpNoTopicFoundException h){Trace.displayException(h);}

		// Let the PageHandler prepareData method do the work on a sort or goto event
		String event = request.getParameter("event");
		// A sort or goto arriving as a page load skips the cache refresh below and leaves the bean
		// for handleEvent to fetch from the cache by the same key.
		if(event != null && (event.equals("sort") || event.equals("goto")))
		{
			return super.prepareData(pageInfo);
		}

		// Retrieve the client target name
		String targetName = request.getParameter("target");
		// Retrieve the custom "key"s if they exist
		String key1 = request.getParameter("key1");
		String key2 = request.getParameter("key2");
		String key3 = request.getParameter("key3");

		// Get the CacheManager object
		CacheManager cacheMgr =
			(CacheManager)ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");

		// The key joins the target name, each custom key behind a fixed label, and the bean class
		// name; a null key is appended as the text "null", so a missing key and a literal "null"
		// value share one entry.
		StringBuffer cacheKey = new StringBuffer().append(targetName);
		cacheKey.append("key1")
				.append(key1)
				.append("key2")
				.append(key2)
				.append("key3")
				.append(key3)
				.append(OSFileSystemsBean.class.getName());

		// Remove the object from the cache so a new version can be created
		cacheMgr.removeCachedObject(session, cacheKey.toString());

		// Create a new bean and store it in the cache
		String[] keys = { key1, key2, key3 };
		OSFileSystemsBean osFileSystemsBean = new OSFileSystemsBean(targetName, keys);
		osFileSystemsBean.init(pageInfo);

		// Add the object to the cache so repeat calls to drill down to the same
		// client target will not have to fetch all the data again
		// The entry in the cache inactivates after s_DEFAULT_INACTIVE_TIME milliseconds
		cacheMgr.setCachedObject(session, cacheKey.toString(), osFileSystemsBean,
				s_DEFAULT_INACTIVE_TIME);

		// Add the data for the view
		request.setAttribute("osFileSystemsBean", osFileSystemsBean);

		return super.prepareData(pageInfo);
	}

	/**
	 * Called when the browser performs a callback to the server for a
	 * UI component. Puts the OSFileSystemsBean object in
	 * request scope for use in the view. This bean object is either created
	 * or replaced with a version from the cache.
	 *
	 * @param   pageInfo  the PageInfo object for the posted event.
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
		throws ServletException, IOException
	{
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		// Get the CacheManager object
		CacheManager cacheMgr =
			(CacheManager)ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");

		// Only sort or navigation events on the table are handled here
		String event = request.getParameter("event");

		if(event != null && (event.equals("sort") || event.equals("goto")))
		{
			// Retrieve the bean from the cache
			// Retrieve the client target and keys for creating the cache key
			String targetName = request.getParameter("target");
			String key1 = request.getParameter("key1");
			String key2 = request.getParameter("key2");
			String key3 = request.getParameter("key3");

			// This key must be built exactly as in prepareData, or a sort or goto never finds the
			// bean stored at page load and refetches everything.
			StringBuffer cacheKey = new StringBuffer().append(targetName);
			cacheKey.append("key1")
					.append(key1)
					.append("key2")
					.append(key2)
					.append("key3")
					.append(key3)
					.append(OSFileSystemsBean.class.getName());
			// The lookup is per session, so another user's drill-down to the same client never
			// shares this bean.
			OSFileSystemsBean osFileSystemsBean = (OSFileSystemsBean)cacheMgr.getCachedObject(session,
				cacheKey.toString());

			// If cached data doesn't exist to match request, create it
			if (null == osFileSystemsBean)
			{
				String[] keys = { key1, key2, key3 };
				osFileSystemsBean = new OSFileSystemsBean(targetName, keys);
				osFileSystemsBean.init(pageInfo);

				// Setting the Cache after init() ensures that the inactivity time does not
				// start until after the bean is initialized
				cacheMgr.setCachedObject(session, cacheKey.toString(), osFileSystemsBean,
						s_DEFAULT_INACTIVE_TIME);
			}

			// Sorting and goto both act on the same bean instance, so changes made here stay in
			// the cached copy for later events.
			if(event.equals("sort"))
			{
				// Retrieve the table name, column index and sort direction
				String source = request.getParameter("source");
				String value = request.getParameter("value");
				String state = request.getParameter("state");

				int colIndex = 0;
				// A missing or non-numeric value falls back to the first column rather than
				// failing the request.
				try { colIndex = Integer.parseInt(value); } catch (NumberFormatException n) {}

				// The flag is the inverse of the state sent: a column reported as "ascending" is
				// re-sorted descending, so each click toggles direction; no state sorts ascending.
				boolean ascending = true;
				if(state != null)
					ascending = !state.equals("ascending");

				// Sort the table
				osFileSystemsBean.sortColumn(source, colIndex, ascending);
			}

			if(event.equals("goto"))
			{
				// Retrieve the table name and go to value
				String source = request.getParameter("source");
				String value = request.getParameter("value");

				// Go to the requested page of the requested table
				osFileSystemsBean.navigate(source, value);
			}

			// Put the updated bean into the request
			request.setAttribute("osFileSystemsBean", osFileSystemsBean);
		}

		// Non-table events pass straight to the base handler without touching the cache or the
		// request bean.
		return super.handleEvent(pageInfo);
	}

	/**
	 * Gets the heading for the page.
	 *
	 * @return heading The heading for the page.
	 */
	public String getPageHeader(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();

		// Retrieve the client target name
		request.getParameter("target");

		// Get resource bundle to retrieve heading string
		ResourceBundle hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(), request);
		//Format the heading text
		String title = hcRB.getString("HC_OS_VIEW_HEADER");
    	// The target name read above is not used, so the heading is the same for every client.
    	return title;
	}
}
