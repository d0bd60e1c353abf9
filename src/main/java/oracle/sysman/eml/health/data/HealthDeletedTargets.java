/*
 * Loads the targets whose deletion was requested and renders them as a table for the health pages.
 * The constructor sets the page header and keeps the request and properties. getData then queries
 * the deleted-target records, joined to their agent by EMD URL, and formats the timestamps for the
 * request's locale. It builds the row and column-header data lists, a refresh link and a current
 * timestamp, and publishes all of them as request attributes. Each row with a non-blank agent name
 * gets a link to that agent's configuration page. Query failures are logged and stored in the
 * inherited errorMessage field instead of being thrown.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
To view the targets which were deleted
*/
public class HealthDeletedTargets extends SystemHealthBeanBase
						implements Constants, HealthConstants
{
	private static final Category m_log = 
		Category.getInstance(HealthDeletedTargets.class);
	/** Deleted target table title String */
	private String deletedTargetTableLabel = "";
	/** Storage of deleted target table records */
	private Vector targetVector = new Vector();

	/**
	 * Only the NLS lookup happens here; the database is not read until getData.
	 */
	public HealthDeletedTargets(HttpServletRequest request, Map properties)
	{
		if(m_log.isInfoEnabled())
			m_log.info("Entry");
		// Fetch bundle for NLS strings identification
		ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
		// Set page header label to Deleted targets label
		header = rb.getString("DELETED_TARGETS_LABEL");
		// Keep request and properties for getData()
		m_request = request;
		m_properties = properties;
	}
	
	/**
	 * Fills the request attributes deletedTargetTableData, deletedTargetTableHeaderData,
	 * refreshDestination and timestamp; the session also receives the faintTab value.
	 */
	public void getData(HttpServletRequest request, ServletContext context, Connection conn, PageInfo pageInfo)
	{
		Map queryParams 	= pageInfo.getQueryParams();
		Hashtable params 	= new Hashtable(queryParams);
		ListDataObjectList deletedTargetsDataObjectList = new ListDataObjectList();
		ListDataObjectList deletedTargetsHeaderObjectList = new ListDataObjectList();
		Enumeration keys 	= params.keys();
		String eventName = "";
		String sizeParm = "";
		String valueParm="";
		String sourceParm = "";
		String stateParm = "";
		int startIndex=1;
		int i=0;

		/* Ensure selected tab shows correctly */
		faintTab = OVERVIEW_TAB;
		HttpSession session = request.getSession();
		// The tab is also stored in the session, so later requests in the same session can read
		// it, not only this bean.
		session.setAttribute("faintTab", faintTab);
		/* Fetch bundle for NLS strings identification */
		ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
		String noMetric = rb.getString("METRIC_NOT_AVAILABLE");
		String nocompleteTime = rb.getString("NOT_COMPLETED");
		String requestTime = null;
		String completeTime = null;
		String updateTime = null;
		if(m_log.isInfoEnabled())
			m_log.info("Enter");
		while(keys.hasMoreElements())
		{
			String parm = (String)keys.nextElement();
			// Each value is cast to String, so parameters here must be single-valued; an array
			// value would fail this cast.
			String val = (String)params.get(parm);
			if(m_log.isInfoEnabled())
				m_log.info("parameter ="+parm+" value="+val);
			if(parm.equals("event"))
			{
				if(m_log.isInfoEnabled())
					m_log.info("Event parameter found: value="+val);
				eventName = val;
			}
			else if(parm.equals("size"))
			{
				sizeParm = val;
			}
			else if(parm.equals("value"))
			{
				valueParm = val;
			}
			else if(parm.equals("source"))
			{
				sourceParm = val;
			}
			else if(parm.equals("state"))
			{
				stateParm = val;
			}
		}
		// Page properties are only logged; none of them affects the table.
		Map properties = pageInfo.getProperties();
		Hashtable props = new Hashtable(properties);
		keys = props.keys();
		while(keys.hasMoreElements())
		{
			String prop = (String)keys.nextElement();
			String val = (String)props.get(prop);
			if(m_log.isInfoEnabled())
				m_log.info("property ="+prop+" value="+val);
		}
		deletedTargetTableLabel = rb.getString("DELETED_TARGETS_LABEL");
		OraclePreparedStatement stmt=null;
		ResultSet result=null;
		try
		{
			// The outer join keeps deleted targets whose EMD URL matches no agent target, and for
			// those NVL supplies 'Unknown' as the agent name. Rows come out oldest delete request
			// first.
			stmt = (OraclePreparedStatement)conn.prepareStatement(
										" SELECT a.target_name,   a.target_type,   a.emd_url,   a.delete_request_time,   a.delete_complete_time,   a.last_updated_time,    NVL(b.target_name,'Unknown') FROM mgmt_targets_delete a,   mgmt_targets b WHERE b.target_type(+) = 'oracle_emd'AND a.emd_url = b.emd_url(+) ORDER BY delete_request_time asc");
			result = stmt.executeQuery();
			// The vector is reset before rows are read, so calling getData again on the same bean
			// does not add rows to earlier results.
			targetVector = new Vector();
			if(result != null)
			{
				while(result.next())
				{
					String targetName = result.getString(1);
					String targetType = result.getString(2);
					String emdUrl = result.getString(3);
					Timestamp requestts = result.getTimestamp(4);
					Timestamp completets = result.getTimestamp(5);
					Timestamp updatets = result.getTimestamp(6);
					/* Agent target name for link to target home page */
					String agent = result.getString(7);
					// A missing request or update time shows the not-available text, while a
					// missing completion time shows the not-completed text instead.
					if(requestts!=null)
					{
						requestTime = NLSUtil.getFormattedDate(context, request, new Date(requestts.getTime()));
					}
					else
					{
						requestTime = noMetric;
					}
					if(completets!=null)
					{
						completeTime = NLSUtil.getFormattedDate(context, request, new Date(completets.getTime()));
					}
					else
					{
						completeTime = nocompleteTime;
					}
					if(updatets!=null)
					{
						updateTime = NLSUtil.getFormattedDate(context, request, new Date(updatets.getTime()));
					}
					else
					{
						updateTime = noMetric;
					}
					String agentDest = null;
					// The link opens the agent configuration page with target set to the agent
					// name and type set to oracle_emd; a blank or null name leaves agentDest null.
					if(agent != null && agent.trim().length()>0)
					{
						ArrayMap event = new ArrayMap(0);
						ArrayMap map = new ArrayMap(2);
						map.put("target", agent);
						String pageName = EMServletUtil.getConsoleServletPath(context)+"/"+"admin/rep/emdConfig/emdTargetsMain";
						map.put("type", "oracle_emd");
						agentDest = PageUtil.getDestination(pageName, map, event);
					}
					// The column order here (name, type, URL, three times, agent link) is the
					// index order that the table-building loop below reads with idx.
					targetVector.addElement(new String[]
										{targetName,
										 targetType,
										 emdUrl,
										 requestTime,
										 completeTime,
										 updateTime,
										 agentDest});
					if(m_log.isInfoEnabled())
						m_log.info("Added: targetName=("+targetName+")\ntargetType=("+
											targetType+")\nemdUrl=("+emdUrl+")\nrequestTime=("+
											requestTime+")\ncompleteTime=("+completeTime+")\nupdateTime=("+
											updateTime+")\nagentDest=("+agentDest+")");
				}
			}
			if(m_log.isInfoEnabled())
				m_log.info("added "+targetVector.size()+" rows to targetVector ");
		}
		catch (Exception e) 
		{
			m_log.error(e.getMessage(), e);
			errorMessage = e.getMessage();
		}
		finally
		{
			// The statement and result set are closed together, and only when the statement was
			// created.
			if(stmt!=null) JDBCUtil.close(stmt, result);
		}

		// copyInto needs an array at least as long as the vector; each slot is replaced by the
		// String[7] built above.
		String targetArray[][] = new String[targetVector.size()][7];
		targetVector.copyInto(targetArray);
		// Six headers, DELETED_TARGETS_HEADER_1 to DELETED_TARGETS_HEADER_6, cover the visible
		// columns; the seventh value in each row is a link, not a column.
		for( i=0; 6>i; i++)
		{
			MapDataObject targetColumn = new MapDataObject();
			targetColumn.put( UIConstants.TEXT_ATTR.getAttributeName(), rb.getString("DELETED_TARGETS_HEADER_"+(new Integer(i+1).toString())));
			deletedTargetsHeaderObjectList.addItem(targetColumn);
		}

		Object deletedTargetsTableHeaderData = (Object)deletedTargetsHeaderObjectList;
		/* Format data for deleted targets table */
		if(targetArray != null && targetArray.length >0)
		{
			for(i=0; targetArray.length > i; i++)
			{
				MapDataObject targetrow = new MapDataObject();
				int idx=0;
				targetrow.put("targetName", targetArray[i][idx]);
				idx++;
				targetrow.put("targetType", targetArray[i][idx]);
				idx++;
				targetrow.put("emdUrl", targetArray[i][idx]);
				idx++;
				targetrow.put("deleteReqTime", targetArray[i][idx]);
				idx++;
				targetrow.put("deleteCompleteTime", targetArray[i][idx]);
				idx++;
				targetrow.put("lastUpdateTime", targetArray[i][idx]);
				idx++;
				// emdUrldestination is put only when a link was built, so rows without one leave
				// that key absent.
				if(targetArray[i][idx] != null && targetArray[i][idx].length()>0)
				targetrow.put("emdUrldestination", targetArray[i][idx]);
				deletedTargetsDataObjectList.addItem(targetrow);
			}
		}
		else
		{
			// With no rows, a single placeholder row puts the no-deleted-targets text in the name
			// column and blanks in the others, so the table still shows a message.
			targetArray = new String[0][6];
			MapDataObject targetrow = new MapDataObject();
			targetrow.put("targetName", rb.getString("NO_DELETED_TARGETS"));
			targetrow.put("targetType", "");
			targetrow.put("emdUrl", "");
			targetrow.put("deleteReqTime", "");
			targetrow.put("deleteCompleteTime", "");
			targetrow.put("lastUpdateTime", "");
			deletedTargetsDataObjectList.addItem(targetrow);
		}
		Object deletedTargetsTableData = (Object)deletedTargetsDataObjectList;

		request.setAttribute("deletedTargetTableData", deletedTargetsTableData);
		request.setAttribute("deletedTargetTableHeaderData", deletedTargetsTableHeaderData);
		// Add destination to refresh page
		String pageName = EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthDeletedTargets";
		// The refresh link reloads this page with event=Refresh and no other parameters.
		ArrayMap event = new ArrayMap(1);
		ArrayMap map = new ArrayMap(0);
		event.put("event", "Refresh");
		String destination = PageUtil.getDestination(pageName, map, event);
		request.setAttribute("refreshDestination", destination);
		// Set timestamp header
		request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new Date()));

	}
}
