/*
 * Builds the confirmation prompt shown before a destructive health-page action. getData reads the
 * "value" selector from the page's query parameters and then from its properties, counts the
 * selected system-error rows, and picks one of three cases: purging all errors, deleting the
 * selected system errors, or deleting an OMS service looked up in the session's cached "services"
 * data. For the chosen case it resolves localized header and message text and builds OK and Cancel
 * URLs back to the system-error or services page. It then publishes all four values as request
 * attributes for the confirm page, and an unrecognized selector leaves all four as empty strings.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;

import org.apache.log4j.Category;

public class HealthConfirmBeanInfo extends SystemHealthBeanBase
						      implements Constants, HealthConstants
{
	private static final Category m_log = 
		Category.getInstance(HealthConfirmBeanInfo.class);

	/**
	 * Keeps the request in the inherited m_request field; nothing is loaded until getData runs.
	 */
	public HealthConfirmBeanInfo(HttpServletRequest request)
	{
		m_request 	= request;
		if(m_log.isInfoEnabled())
			m_log.info("Entry ");
	}

	/**
	 * Reads the parameters, picks the confirm case and sets the request attributes confirmMsg,
	 * confirmHeader, okDest and cancelDest; the connection argument is not used here.
	 */
	public void getData(HttpServletRequest request, ServletContext context, Connection conn, PageInfo pageInfo)
	{
		Map queryParams 	= pageInfo.getQueryParams();
		Map pageProperties 	= pageInfo.getProperties();
		// Working on copies means that when the systemError branch removes "value" and adds
		// "event", it changes these copies rather than the maps returned by the page info.
		Hashtable params 	= new Hashtable(queryParams);
		Hashtable properties 	= new Hashtable(pageProperties);
		Enumeration paramKeys 	= params.keys();
		Enumeration propertyKeys = properties.keys();
		String valueParm="";
		String okButtonDest="";
		String cancelButtonDest="";
		String message="";
		String confirmHeader="";
		int i=0;
		int errorCount = 0;
		// Retrieve the cached service data from the session
		HttpSession session = request.getSession();
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		// Only the omsDetails branch reads this cached table, and it expects a ListDataObjectList
		// under "tableData".
		Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session, "services");
		if(m_log.isInfoEnabled())
			m_log.info("Entry");
		ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
		while(paramKeys.hasMoreElements())
		{
			String parm = (String)paramKeys.nextElement();

			String[] valArray = new String[0];
			Object val = params.get(parm);

			// A parameter value may arrive as a single String or as a String array; any other type
			// is skipped, so the loop below only sees strings.
			if (val instanceof java.lang.String)
			{
				valArray = new String[1];
				valArray[0] = (String)val;
			}
			else if (val instanceof java.lang.String[])
			{
				valArray = (String[])val;
			}
			else
			{
				continue;
			}
			if(m_log.isInfoEnabled())
				m_log.info("valArray.length="+valArray.length);
			// Each non-blank element counts once, so one selected-checkbox parameter holding two
			// non-empty values adds 2 to errorCount; null or blank entries are ignored.
			for (i = 0; i < valArray.length; i++)
			{
				if (valArray[i] == null)
					continue;
				valArray[i] = valArray[i].trim();
				if(m_log.isInfoEnabled())
					m_log.info("parameter="+parm+" valArray="+valArray[i]);
				// With errorsTable:selected:0="4" and errorsTable:selected:3="9" present,
				// errorCount ends at 2, and the systemError header later shows that number.
				if (valArray[i].length() > 0 && parm.equals("value"))
				{
					if(m_log.isInfoEnabled())
						m_log.info("setting valueParm to '"+valArray[i]+"'");
					valueParm = valArray[i];
				}
				else if(valArray[i].length() > 0 && parm.startsWith("errorsTable:selected:"))
				{
					errorCount++;
				}
			}
		}
		// Properties are scanned after the query parameters, so a non-blank "value" property
		// replaces one taken from the query string.
		while(propertyKeys.hasMoreElements())
		{
			String parm = (String)propertyKeys.nextElement();

			String[] valArray = new String[0];
			Object val = properties.get(parm);

			if (val instanceof java.lang.String)
			{
				valArray = new String[1];
				valArray[0] = (String)val;
			}
			else if (val instanceof java.lang.String[])
			{
				valArray = (String[])val;
			}
			else
			{
				continue;
			}
			if(m_log.isInfoEnabled())
				m_log.info("valArray.length="+valArray.length);
			for (i = 0; i < valArray.length; i++)
			{
				if (valArray[i] == null)
					continue;
				valArray[i] = valArray[i].trim();
				if(m_log.isInfoEnabled())
					m_log.info("property="+parm+" valArray="+valArray[i]);
				if (parm.equals("value") && valArray[i].length() > 0)
				{
					valueParm = valArray[i];
					if(m_log.isInfoEnabled())
						m_log.info("Found value "+valueParm);
				}
			}
		}
		
		// Purging needs no selection, so both URLs carry only an event: confirm on OK and Refresh
		// on Cancel.
		if( valueParm.equals("purgeErrors"))
		{
			if(m_log.isInfoEnabled())
				m_log.info("Purge errors found");
			// Set messages for MessageConfirm page
			confirmHeader = rb.getString("CONFIRM_HEADER_1");
			message = rb.getString("CONFIRM_MESSAGE_1");
			HashMap event = new HashMap();
			event.put("event", "confirm");
			HashMap map = new HashMap();
			okButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthSystemError", map, event);
			event = new HashMap();
			event.put("event", "Refresh");
			map = new HashMap();			
			cancelButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthSystemError", map, event);
		}
		else if(valueParm.equals("systemError"))
		{
			if(m_log.isInfoEnabled())
				m_log.info("Delete errrors found");
			// Remove the "value" parameter from the list of modified params and replace with event
			params.remove("value");
			params.put("event", "Delete");
			// Delete a system error
			okButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthSystemError", properties, params);
			HashMap event = new HashMap();
			event.put("event", "Refresh");
			cancelButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthSystemError", properties, event);
			// Set messages for MessageConfirm page
			confirmHeader = MessageFormat.format(rb.getString("CONFIRM_HEADER_2"), new Integer(errorCount).toString());
			message = rb.getString("CONFIRM_MESSAGE_2");
		}
		else if(valueParm.equals("omsDetails"))
		{
			if(m_log.isInfoEnabled())
				m_log.info("Delete oms found");
			int index = 0;
			String omsIndex = "";
			String omsName = "";
			ListDataObjectList tableDataObjectList = (ListDataObjectList)cacheData.get("tableData");
			// Every query parameter is copied into the OK event so the selection travels with the
			// delete; if several keys start with omsTable:selected, the last one enumerated sets
			// omsIndex.
			paramKeys = params.keys();
			// Find which oms was selected for deletion
			HashMap event = new HashMap();
			while(paramKeys.hasMoreElements())
			{
				String parm = (String)paramKeys.nextElement();
				Object val = params.get(parm);
				if(parm.startsWith("omsTable:selected"))
					omsIndex = (String)val;
				event.put(parm, val);
			}
			try
			{
				// Any failure here, such as an empty or non-numeric index or an index outside the
				// cached list, falls back to the localized unknown-OMS name and stores the message
				// in the inherited errorMessage field, so the prompt is still shown.
				index = (new Integer(omsIndex)).intValue();
				MapDataObject row = (MapDataObject)tableDataObjectList.getItem(index);
				omsName = (String)row.get("servicename");
			}
			catch(Exception e)
			{
				m_log.error("Error " + e.getMessage() + " retrieving oms from cache");
				errorMessage = e.getMessage();
				omsName = rb.getString("UNKNOWN_OMS");
			}
			// This is set after the copy loop so it overrides any incoming event parameter.
			event.put("event", "Delete");
			okButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthServices", pageProperties, event);
			event = new HashMap();
			event.put("event", "Refresh");
			cancelButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthServices", pageProperties, event);
			// Set messages for MessageConfirm page
			confirmHeader = MessageFormat.format(rb.getString("CONFIRM_HEADER_3"), omsName);
			message = rb.getString("CONFIRM_MESSAGE_3");
		}
		else
		{
			if(m_log.isInfoEnabled())
				m_log.info("Invalid event found");
		}

		request.setAttribute("confirmMsg", message);
		request.setAttribute("confirmHeader", confirmHeader);
		request.setAttribute("okDest", okButtonDest);
		request.setAttribute("cancelDest", cancelButtonDest);
		if(m_log.isInfoEnabled())
			m_log.info("message="+message+"confirmHeader="+confirmHeader+"okButtonDest="+okButtonDest+"cancelButtonDest="+cancelButtonDest);
	}
}
