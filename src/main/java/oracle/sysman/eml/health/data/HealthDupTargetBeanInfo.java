/*
 * Builds the duplicate-target table for a health page. getData reads the mgmt_duplicate_targets
 * rows whose duplicate agent URL matches a target of type oracle_emd, turns each row into a
 * nine-string record, and then turns each record into a UI row object under fixed keys. The header
 * objects, the rows, a refresh link and a formatted timestamp leave through request attributes,
 * and faintTab goes into the session. The constructor only fills inherited fields. A query failure
 * is logged and its message kept in errorMessage, and whatever targetVector then holds is still
 * rendered.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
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
 * The header, m_request, m_properties, faintTab and errorMessage fields assigned here come from
 * SystemHealthBeanBase.
 */
public class HealthDupTargetBeanInfo extends SystemHealthBeanBase
                                  implements Constants,HealthConstants{

  private static final Category m_log =
    Category.getInstance(HealthDupTargetBeanInfo.class);

  private String dupTargetTableLabel = "";
  /**
   * Holds one String[9] per query row in this order: name, type, display name, display type,
   * monitoring agent URL, conflicting agent URL, link to the conflicting agent's page, detected
   * time, resolved time.
   */
  private Vector targetVector = new Vector();


  /**
   * Loads the DUP_TARGET_LABEL text from the health bundle for the request's locale and uses it as
   * the header. Data is not read until getData runs.
   */
  public HealthDupTargetBeanInfo( HttpServletRequest request, Map properties) {

    m_log.info("Entry");
    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);

    this.header = rb.getString("DUP_TARGET_LABEL");
    m_request = request;
    m_properties = properties;

  }


  /**
   * Runs the query, converts the result into header and row lists, and publishes them as request
   * attributes.
   */
  public void getData(
    HttpServletRequest request,
    ServletContext context,
    Connection conn,
    PageInfo pageInfo) {


    Map queryParams = pageInfo.getQueryParams();
    // Copying into a Hashtable means a null key or null value in the query parameters throws
    // NullPointerException here.
    Hashtable params = new Hashtable(queryParams);
    ListDataObjectList dupTargetDataObjectList = new ListDataObjectList();
    ListDataObjectList dupTargetHeaderObjectList = new ListDataObjectList();

    Enumeration keys = params.keys();
    String parm = null,
      val = null,
      eventName = "",
      sizeParm = "",
      valueParm = "",
      sourceParm = "",
      sDetectedTS,
      stateParm = "",
      sResolvedTS;
    Timestamp detectedTs, resolvedTs;

    int startIndex = 1, i = 0;
    // Storing the tab in the session as well as the field lets later requests see which tab was
    // last shown.
    faintTab = HealthConstants.OVERVIEW_TAB;

    HttpSession session = request.getSession();
    session.setAttribute("faintTab", faintTab);

    m_log.info("Entered DupTargetBeanInfo getData..");

    // Each recognised parameter name sets its own local variable, and values are cast to String,
    // so a non-String value throws ClassCastException.
    while (keys.hasMoreElements()) {
      parm = (String) keys.nextElement();
      val = (String) params.get(parm);
      m_log.info("parameter =" + parm + " value=" + val);

      if (parm.equals("event")) {
        m_log.info("Event parameter found: value=" + val);

        eventName = val;
      } else if (parm.equals("size")) {
        sizeParm = val;

      } else if (parm.equals("value")) {
        valueParm = val;

      } else if (parm.equals("source")) {
        sourceParm = val;

      } else if (parm.equals("state")) {
        stateParm = val;

      }
    }

    // Let's look at the properties
    Map properties = pageInfo.getProperties();
    // Properties are only logged and do not change the query.
    Hashtable props = new Hashtable(properties);
    keys = props.keys();
    while (keys.hasMoreElements()) {
      parm = (String) keys.nextElement();
      val = (String) props.get(parm);
      m_log.info("property =" + parm + " value=" + val);
    }

    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);

    this.dupTargetTableLabel = rb.getString("DUP_TARGET_LABEL");

    // Create a statement to get the target data. Loop through to create Dup Target agent
    // Vector and put in a two dimentional array

    OraclePreparedStatement stmt = null;
    ResultSet result = null;
    try {


      // The (+) outer join keeps a duplicate row even when its target_guid has no mgmt_targets
      // row, leaving display name and type null. The join on ca supplies the conflicting agent's
      // target name for the link. Rows are sorted by conflicting agent URL, then target name and
      // type.
      String query = "SELECT d.target_name, d.target_type, " +
        "t.display_name, t.type_display_name, "+
        "       t.emd_url, d.duplicate_emd_url, d.detection_time, d.resolved_time, "+
        "       ca.target_name "+
        "  FROM mgmt_duplicate_targets d, mgmt_targets t, "+
        "       mgmt_targets ca "+
        " WHERE d.target_guid = t.target_guid (+) "+
        "   AND d.duplicate_emd_url = ca.emd_url "+
        "   AND ca.target_type = 'oracle_emd' "+
        " ORDER BY d.duplicate_emd_url, d.target_name, d.target_type";
      
      stmt = (OraclePreparedStatement)conn.prepareStatement(query);

      result = stmt.executeQuery();
      // The vector is recreated before rows are read, so a second call on the same instance does
      // not append to earlier results.
      targetVector = new Vector();
      if (result != null) {
        String targetName,
          targetType,
          targetDisplayName,
          monitoringAgent,
          conflictingAgent,
          targetDisplayType;

        while (result.next()) {
          detectedTs = null;
          resolvedTs = null;
          targetName = result.getString(1);
          targetType = result.getString(2);
          targetDisplayName = result.getString(3);
          targetDisplayType = result.getString(4);
          monitoringAgent = result.getString(5);
          conflictingAgent = result.getString(6);
          detectedTs = result.getTimestamp(7);
          resolvedTs = result.getTimestamp(8);
          String conflictingAgentName = result.getString(9);
          // Timestamps are converted to java.util.Date and formatted for the request's locale
          // through NLSUtil.
          sDetectedTS = NLSUtil.getFormattedDate(context, request, new java.util.Date(detectedTs.getTime()));
          // An unresolved duplicate (null resolved_time) shows as an empty string rather than a
          // formatted date.
          sResolvedTS = "";
          if (resolvedTs != null) {
            sResolvedTS = NLSUtil.getFormattedDate(context, request, new java.util.Date(resolvedTs.getTime()));
          }


//resolving the conflicting agent(destination)

          String conflictingAgentDest = null;

          // A link is built only when the conflicting URL is non-blank. It points to the agent's
          // emdTargetsMain page with target set to the agent's name and type set to oracle_emd,
          // and carries no event.
          if (conflictingAgent != null && conflictingAgent.trim().length() > 0) {
            ArrayMap event = new ArrayMap(0);
            ArrayMap map = new ArrayMap(2);
            map.put("target", conflictingAgentName);
            String pageName = EMServletUtil.getConsoleServletPath(context) + "/"+"admin/rep/emdConfig/emdTargetsMain"; 
            map.put("type","oracle_emd");
            conflictingAgentDest = PageUtil.getDestination(pageName, map, event);
          }

          // The array positions must match the idx walk below, which reads indexes 0 through 8 in
          // this order.
          targetVector.addElement(new String[] { targetName,
            targetType,
            targetDisplayName,
            targetDisplayType,
            monitoringAgent,
            conflictingAgent,
                                    conflictingAgentDest,
            sDetectedTS,
            sResolvedTS
          });
          // The isInfoEnabled guard skips building the long concatenated string when info logging
          // is off.
          if ( m_log.isInfoEnabled() )
          m_log.info("Added: (" + targetName + ")(" + targetType + ")(" + targetDisplayName + ")(" +
            targetDisplayType + ")(" +
            monitoringAgent + ")(" + conflictingAgent + ")("+conflictingAgentDest +")(" + sDetectedTS + ")(" + sResolvedTS + ")");

        }
      }
      if ( m_log.isInfoEnabled() )
      m_log.info("added " + targetVector.size() + " rows to targetVector ");
    } catch (Exception e) {
      m_log.error(e.getMessage(), e);
      this.errorMessage = e.getMessage();
    }
    finally
    {
      if(stmt!=null) JDBCUtil.close(stmt,result) ;

    }

    // The array is sized to the row count, so three rows give a 3×9 array. copyInto fills it in
    // query order.
    String[][] targetArray = new String[targetVector.size()][9];
    targetVector.copyInto(targetArray);

    // create column headers

    for (i = 0; i < 8; i++) {

      MapDataObject targetColumn = new MapDataObject();
      targetColumn.put(UIConstants.TEXT_ATTR.getAttributeName(),
        rb.getString("DUP_TARGET_HEADER_" +
          new Integer(i + 1).toString()));
      dupTargetHeaderObjectList.addItem(targetColumn);

    }
    Object dupTargetTableHeaderData = dupTargetHeaderObjectList;

    if (targetArray != null && targetArray.length > 0) {

      for (i = 0; i < targetArray.length; i++) {
        MapDataObject targetrow = new MapDataObject();
        int idx = 0;
        targetrow.put("targetName", targetArray[i][idx++]);
        targetrow.put("targetType", targetArray[i][idx++]);
        targetrow.put("displayName", targetArray[i][idx++]);
        targetrow.put("displayType", targetArray[i][idx++]);
        targetrow.put("monitoringAgent", targetArray[i][idx++]);
        targetrow.put("conflictingAgent", targetArray[i][idx++]);

//adding conflictingAgentdestination
         if(targetArray[i][idx] != null && targetArray[i][idx].length() > 0)
           targetrow.put("conflictingAgentdestination", targetArray[i][idx]);

        // idx advances whether or not the link was stored, so the detected time is always read
        // from index 7 and the resolved time from index 8.
        idx++;
        targetrow.put("detectedTime", targetArray[i][idx++]);
        targetrow.put("resolvedTime", targetArray[i][idx++]);

        dupTargetDataObjectList.addItem(targetrow);

      }

    }
    else { // No errors so tell user

      // With no duplicates, one row carries the NO_ERRORS message in the targetName column and
      // empty strings elsewhere, so the table still shows a message.
      targetArray = new String[0][8];
      MapDataObject targetrow = new MapDataObject();
      targetrow.put("targetName", rb.getString("NO_ERRORS"));
      targetrow.put("targetType", "");
      targetrow.put("displayName", "");
      targetrow.put("displayType", "");
      targetrow.put("monitoringAgent", "");
      targetrow.put("conflictingAgent", "");
      targetrow.put("detectedTime", "");
      targetrow.put("resolvedTime", "");

      dupTargetDataObjectList.addItem(targetrow);

    }

    Object dupTargetTableData = dupTargetDataObjectList;

    request.setAttribute("dupTargetTableData", dupTargetTableData);
    request.setAttribute("dupTargetTableHeaderData", dupTargetTableHeaderData);

    // ***** set the refresh page parameters
    String pageName = EMServletUtil.getConsoleServletPath(context) + "/"+
                      "health/healthDupTarget";
    // The refresh link re-requests health/healthDupTarget with event=Refresh and no other
    // parameters.
    ArrayMap event = new ArrayMap(1);
    ArrayMap map = new ArrayMap(0);
    event.put("event", "Refresh");

    String destination = PageUtil.getDestination(pageName, map, event);
    request.setAttribute("refreshDestination", destination);

    request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new java.util.Date()));

  }


}
