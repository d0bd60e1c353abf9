/*
 * Serves console page requests for website targets by dispatching on the request path to one of
 * two handlers, and rejects any other path with a ServletException. The website-removal path gets
 * a deletion bean placed on the request under "defaultBean" and runs its deletion. The
 * target-unlock path fills an unlock bean from the page and query parameters, loads it over a
 * database connection that is always closed afterwards, and then publishes the bean and its error
 * table as request attributes. Each handler builds its beans per request.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.chronos.admin.WebsiteDelete;
import oracle.sysman.eml.chronos.data.TargetUnlock;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class WebsiteTargetController extends PageHandler
{

	private static final org.apache.log4j.Category m_log = org.apache.log4j.
			Category.getInstance("console.csm.target");

	static final String EVENT = "event";
	static final String SYNC = "sync";
	static final String REMOVE = "remove";
	static final String BEACON_BUNDLE = "defaultMsgBundle";

	public static WebsiteDelete tgtDeleteResult;

	public PageForward handleEvent(PageInfo pageInfo) throws
			IOException, ServletException
	{
		String path = pageInfo.getPath();

		pageInfo.getProperties();
		pageInfo.getQueryParams();
		pageInfo.getServletContext();
		pageInfo.getServletRequest();
		pageInfo.getServletResponse();
		HashMap targetParams = null;
		PageForward pgForward = null;

		if (m_log.isDebugEnabled())
		{
			m_log.debug("Inside WebsiteController()");
			m_log.debug("Inside handleRequest()");
			m_log.debug("Path = " + path);
		}
		String p2 = "webapp/admin/websiteRemoveResults";
		String p3 = path;
		// Only the exact path string matches; a path with a leading slash or extra segments falls
		// through to the exception branch.
		if(p3.equals(p2))
		{
			if (m_log.isDebugEnabled())
				m_log.debug("IN WEBSITE DELETE IN CONTROLLER");
			pgForward = this.handleWebsiteDelete(pageInfo);
		}
		else if(path.compareTo(p2) == 0)
		{
			if (m_log.isDebugEnabled())
				m_log.debug("IN WEBSITE DELETE IN CONTROLLER");
			pgForward = this.handleWebsiteDelete(pageInfo);
		}

		// When the user performs the target unlock operation.
		else if(path.equals("monitoring/website/unlockTgt"))
		{
			pgForward = this.handleTargetUnlock(pageInfo);
			return pgForward;
		}

		else
		{
			// Any unrecognised path ends here, so a new page must get its own branch above or it
			// fails with this message.
			throw new ServletException(
				"Invalid URL: No controller for corresponding path \""
				+ path + "\"");
		}

		return null;
	}

	public PageForward handleWebsiteDelete(PageInfo  pageInfo)
	{
		HttpServletRequest req = pageInfo.getServletRequest();
		Exception ex = null;
		Hashtable hs = new Hashtable();
		// This local bean is what the page reads as "defaultBean"; it is set on the request before
		// deleteWebsite runs, so the page sees whatever state the deletion leaves in it.
		WebsiteDelete tgtDeleteResult = new WebsiteDelete();
		req.setAttribute("defaultBean",tgtDeleteResult);
		if (m_log.isDebugEnabled()) m_log.debug("Calling DeleteWebsite");
		return  tgtDeleteResult.deleteWebsite(  pageInfo);
	}

	public PageForward handleTargetUnlock(PageInfo pageInfo) throws
			IOException, ServletException
	{
		HttpServletRequest req = pageInfo.getServletRequest();
		pageInfo.getProperties();
		Map p = pageInfo.getQueryParams();
		TargetUnlock targetUnlockBean = new TargetUnlock();

		ControllerUtil.initialize(targetUnlockBean, pageInfo);

		// If the query has no "event" key, Map.get yields null and that null is passed to the bean
		// unchanged.
		String targetParams =(String)p.get("event");
		targetUnlockBean.setEvent(targetParams);

		OracleConnection dbCon = null;
		try
		{
			dbCon = ControllerUtil.getConnection(pageInfo);
			targetUnlockBean.initialize(dbCon);
		} catch (SQLException ex)
		{
			m_log.error("Failed executing SQL.", ex);
			// The caught variable is reused to hold the localized error text, which becomes the
			// ServletException message.
			targetParams = ControllerUtil.getString("INTERNAL_ERR",
					oracle.sysman.eml.beacon.BeaconConstants.
					BEACON_RESOURCE_BUNDLE,
					pageInfo);
			throw new ServletException(targetParams);
		} finally
		{
		      if (m_log.isDebugEnabled())
					  {
						   m_log.debug("Closing connection");
					  }
		      // The null check covers getConnection failing before dbCon was assigned.
		      if (dbCon != null)
		        JDBCUtil.close(dbCon);
		}

		// Setting the request with the bean and the hashtable values.
		req.setAttribute("defaultBean", targetUnlockBean);
		req.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());
		req.setAttribute("errTable", targetUnlockBean.getErrorHashTable());
		req.setAttribute("errTitle", "errTitle");
		req.setAttribute("errMsg", "errMsg");


		return null;
	}
} // END OF CLASS
