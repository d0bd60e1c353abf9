/*
 * Backs the confirmation page for manually clearing alerts. The list of severity GUID strings is
 * kept in the session cache under "monitoring/alertClearConfirm" plus the page's returnUrl.
 * getConfirmData builds the page data and flags when that list is gone. doOK sends the list, the
 * user's comment and a localized message to emd_mntr.clear_metric_severity and commits, while
 * doCancel skips the database. Each handler drops the cached list and redirects to returnUrl when
 * it finishes, but a failed clear keeps the list and shows the page again.
 */
package oracle.sysman.eml.mntr.vltn;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class AlertClearDataObject
{

	/**
	 * Logger used when clearing fails.
	 */
	private static final Category m_log = Category.getInstance(AlertClearDataObject.alertClearDataObjectClass == null ? (AlertClearDataObject.alertClearDataObjectClass = classForName("oracle.sysman.eml.mntr.vltn.AlertClearDataObject")) : AlertClearDataObject.alertClearDataObjectClass);

	public static EventResult doOK(
		BajaContext   context,
		Page  page,
		PageEvent event)
	{
		ServletContext  servletContext = (ServletContext)
			context.getService((servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass), null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();

		String  returnUrl = page.getProperty("returnUrl");

		CacheManager  cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

		// The key includes returnUrl, so confirmations started from different pages keep separate
		// lists. doCancel and getConfirmData build the same key.
		String cacheName = new StringBuffer().append("monitoring/alertClearConfirm").append(returnUrl).toString();

		Vector rows = (Vector)cacheMgr.getCachedObject(session, cacheName);
		// With no cached list, for example after a cancel or an earlier success, nothing reaches
		// the database and the same page is returned.
		if (rows == null)
		{
			return new EventResult(page);
		}

		String comment = event.getParameter("commentInput");
		// A comment of only spaces becomes null, so the procedure receives NULL rather than blank
		// text. An absent parameter stays null as well.
		if (comment != null)
		{
			if (comment.trim().length() == 0)
				comment = null;
		}

		ResourceBundle rb =
			NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);

		// The text comes from the bundle that NLSUtil picks for this request.
		String message = rb.getString("ALERT_MANUALLY_CLEARED");
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		try 
		{

			conn = (OracleConnection)connSrv.getConnection(request);
			String query = "begin emd_mntr.clear_metric_severity(?,?,?); end;";
			stmt = (OracleCallableStatement)conn.prepareCall(query);
			//GUID
			RAW[] sevGuids = new RAW[rows.size()];
			// Each cached string is converted to bytes and wrapped as a RAW, one array slot per
			// selected row, in cache order.
			for(int i = 0; i < rows.size(); i++)
			{
				sevGuids[i] = new RAW(StringUtil.asciiStringToByteArray((String)rows.elementAt(i)));
			}
			// The RAW values are bound as one MGMT_USER_GUID_ARRAY collection, so all selected
			// rows go to the procedure in a single call.
			ArrayDescriptor sevDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
			ARRAY sevArray = new ARRAY(sevDesc, conn, sevGuids );
			stmt.clearParameters();
			stmt.setARRAY(1, sevArray);
			//comment
			stmt.setString(2, comment);
			//message
			stmt.setString(3, message);
			stmt.execute();
			// The commit runs only after the whole procedure call has succeeded.
			conn.commit();
		} 
		catch (Exception  e)
       	{
        	// Errors are always logged, and the page is shown again with the selection kept.
            	m_log.error(e.getMessage(), e);
				// Rollback undoes any partial clear; its own failure is ignored so cleanup
				// still runs.
				try 
				{
					if (conn != null)
						conn.rollback();
				}catch (SQLException  e2){};
				return new EventResult(page);
        }
		finally{
			// Closes the connection and statement on every path, including the early return from
			// the catch block.
			JDBCUtil.close(conn, stmt);
		}

		//remove from session cache
		cacheMgr.resetCachedObject(session, cacheName);

		// Only reached after a successful commit. The cache is reset just before this, so pressing
		// OK again finds no list and does nothing. returnUrl is resolved against the servlet
		// context path for the redirect.
		String dest = BajaUtil.getServletContextPath(context,
				returnUrl);

		Page newPage = RedirectUtils.getRedirectPage(dest);
		return new EventResult(newPage);
	}

	/**
	 * Discards the pending selection without touching the database and returns to the page named
	 * by returnUrl.
	 */
	public static EventResult doCancel(
		BajaContext   context,
		Page  page,
		PageEvent event)
	{
		ServletContext  servletContext = (ServletContext)
			context.getService((servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass), null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();

		String  returnUrl = page.getProperty("returnUrl");
		CacheManager  cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

		//remove from session cache
		String cacheName = new StringBuffer().append("monitoring/alertClearConfirm").append(returnUrl).toString();
		cacheMgr.resetCachedObject(session, cacheName);

		String dest = BajaUtil.getServletContextPath(context,
				returnUrl);

		Page newPage = RedirectUtils.getRedirectPage(dest);
		return new EventResult(newPage);
	}

	/**
	 * Supplies the localized confirmation title and publishes pageName as a request attribute. It
	 * sets "noCache" to "true" when the selected rows are no longer in the session cache.
	 */
	public static DataObject getConfirmData(
		RenderingContext rc,
		String  namespaceURI,
		String  name)
	{

		BajaContext         bc = BajaRenderingContext.getBajaContext(rc);
		ServletContext      sc = (ServletContext)
			bc.getService((servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass), null);

		HttpServletRequest  request = bc.getServletRequest();
		HttpSession session = request.getSession();
		Page                page    = BajaRenderingContext.getPage(rc);
		ResourceBundle crb =
			NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);

		String pageName = page.getProperty("pageName");
		String returnUrl = page.getProperty("returnUrl");

		DictionaryData  data = new DictionaryData();

		data.put("title", 
			MntrUtil.getFormattedPageTitle(request, crb.getString("CONFIRMATION")));

		request.setAttribute("pageName", pageName);


		CacheManager  cacheMgr = (CacheManager)ServiceUtil.getService(sc, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = new StringBuffer().append("monitoring/alertClearConfirm").append(returnUrl).toString();
		Vector rows = (Vector)cacheMgr.getCachedObject(session, cacheName);
		if (rows == null)
		{
			data.put("noCache", "true");
		}

		return data;
	}
	/**
	 * Class objects that start null and are filled the first time their expressions above find
	 * them unset.
	 */
	static Class alertClearDataObjectClass;
	static Class servletContextClass;
	static Class mntrResourceBundleClass;
	static Class connectionServiceClass;
	static Class commonResourceBundleClass;

	/**
	 * Loads a class by name and rethrows ClassNotFoundException as an unchecked
	 * NoClassDefFoundError with the same message.
	 */
	static Class classForName(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
