/*
 * Builds the page data for a table of targets whose last upload is older than a cutoff while their
 * availability row has current_status 1. getData queries the repository once and turns each row
 * into a five-field String array held in targetVector. It then maps those arrays into a header
 * list and a row list, which it stores as request attributes for the page. Each row's agent name
 * becomes a link to that agent's targets page, and a refresh link and a formatted timestamp are
 * also set on the request. The constructor must run first so the inherited header, request and
 * properties fields are filled.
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
 * Uses fields inherited from SystemHealthBeanBase: the constructor fills header, m_request and
 * m_properties, and getData writes faintTab and errorMessage.
 */
public class HealthTargetsNotUploading extends SystemHealthBeanBase
        implements Constants, HealthConstants
{
  private static final Category m_log =
                      Category.getInstance(HealthTargetsNotUploading.class);
  
  /**
   * Filled by getData from the same bundle key the constructor uses for header.
   */
  private String targetsNotUploadingTableLabel = "";
  /**
   * Holds one String[5] per query row, in the order name, type, agent URL, formatted upload time,
   * agent link.
   */
  private Vector targetVector = new Vector();
 
  public HealthTargetsNotUploading(HttpServletRequest request,
                                   Map properties) {

    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    // The bundle is looked up per request, so the header text follows whatever locale NLSUtil
    // picks for this request.
    ResourceBundle rb = 
        NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
    header = rb.getString("TARGETS_NOT_UPLOADING_LABEL");
    m_request = request;
    m_properties = properties;

  }

  public void getData(HttpServletRequest request,
                      ServletContext context, 
                      Connection conn,
                      PageInfo pageInfo) {

 
    Map queryParams =  pageInfo.getQueryParams();
    // The query params are copied into a Hashtable so they can be walked by Enumeration; the casts
    // below assume every key and value is a String.
    Hashtable params = new Hashtable(queryParams);
    ListDataObjectList              targetsNotUploadingDataObjectList = new ListDataObjectList();
    ListDataObjectList              targetsNotUploadingHeaderObjectList = new ListDataObjectList();
    Enumeration keys = params.keys();
    String eventName = "";
    String sizeParm = "";
    String valueParm = "";
    String sourceParm = "";
    String stateParm = "";
    int startIndex = 1;
    int i = 0;
    faintTab = HealthConstants.OVERVIEW_TAB;

    HttpSession session = request.getSession();
    // The tab constant goes both into the inherited field and into the session under "faintTab",
    // so it outlives this request.
    session.setAttribute("faintTab", faintTab);

    if (m_log.isInfoEnabled())
      m_log.info("Entry");
 

    while(keys.hasMoreElements())
    {
      String parm = (String)keys.nextElement();
      String val = (String)params.get(parm);

      if (m_log.isInfoEnabled())
        m_log.info("parameter =" + parm + " value=" + val);

      // Only these five parameter names are picked up; any other parameter is only logged.
      if(parm.equals("event")) 
      {
        if (m_log.isInfoEnabled())
          m_log.info("Event parameter found: value=" + val);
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

    // Get the properties
    Map properties = pageInfo.getProperties();
    Hashtable props = new Hashtable(properties);
    keys = props.keys();

    // This loop only logs the page properties; nothing is read from them here.
    while(keys.hasMoreElements())
    {
      String prop = (String)keys.nextElement();
      String val = (String)props.get(prop);
      if (m_log.isInfoEnabled())
        m_log.info("property =" + prop + " value=" + val);
    }
    
    // Get Localized Strings from resource bundle.
    ResourceBundle rb = 
      NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
    targetsNotUploadingTableLabel = rb.getString("TARGETS_NOT_UPLOADING_LABEL");

    //
    //  Start collecting data for the table
    //
    OraclePreparedStatement stmt = null;
    ResultSet result = null;
    String uploadTime = null;

    try {
    // The outer joins marked (+) keep a target even when no oracle_emd target shares its emd_url,
    // and NVL then yields 'Unknown' as the agent name. Agent, beacon and repository targets are
    // left out. In Oracle date arithmetic a number counts days, so if tgt_sysdate_wguid yields a
    // DATE the cutoff is 1/12 of a day, two hours, before it.
    stmt = (OraclePreparedStatement)conn.prepareStatement(
" SELECT a.target_name,   a.target_type,   a.emd_url,   a.last_load_time,   NVL(c.target_name,'Unknown') FROM mgmt_targets a,   mgmt_current_availability b,   mgmt_targets c WHERE a.target_guid = b.target_guid   AND b.current_status = 1   AND a.target_type  NOT IN     ('oracle_emd',     'oracle_beacon',     'oracle_emrep')   AND a.last_load_time < (tgt_sysdate_wguid(a.target_guid) - 1/12)   AND c.target_type(+) = 'oracle_emd'   AND c.emd_url(+) = a.emd_url");

      result = stmt.executeQuery();
      // Reset before reading rows so rows from an earlier call on this bean are not shown again.
      targetVector = new Vector();
      if(result != null)
      {
        while(result.next())
        {
          String targetName = result.getString(1);
          String targetType = result.getString(2);
          String emdUrl = result.getString(3);
          Timestamp uploadts = result.getTimestamp(4);
          String agent = result.getString(5);

          // A null last_load_time shows the localized not-available text in place of a date.
          if (uploadts != null)
          {
            uploadTime = NLSUtil.getFormattedDate(context, request, new java.util.Date(uploadts.getTime()));
          }
          else
          {
            uploadTime = rb.getString("INFO_NOT_AVAILABLE");
          }

          /*
           * Here a destination so that clicking on the associated agent will take
           * the user to the EMD Target page.
           */
          String agentDest = null;

          // Guards against a null or blank name; a row without an agent arrives as 'Unknown'
          // because of NVL, so it still gets a link built for that name.
          if ((agent != null) && (agent.trim().length() > 0))
          {
            ArrayMap event = new ArrayMap(0);

            // Query params are target=<agent name> and type=oracle_emd, with an empty event map;
            // for an agent named agentA the destination points to emdTargetsMain with target
            // agentA and type oracle_emd.
            ArrayMap map = new ArrayMap(2);
            map.put("target", agent);

            String pageName =
              EMServletUtil.getConsoleServletPath(context) + "/" +
                "admin/rep/emdConfig/emdTargetsMain";

            //  Agents should always be EMD's but just in case not.
            map.put("type", "oracle_emd");

            agentDest = PageUtil.getDestination(pageName, map, event);
          }

          // The field order here fixes the idx reads in the table loop below.
          targetVector.addElement(new String[] {targetName, targetType, emdUrl, uploadTime, agentDest});

          if (m_log.isInfoEnabled())
          {
            m_log.info("Added: targetName=(" + targetName + ")\n" +
             "targetType=(" + targetType + ")\n" +
             "emdUrl=(" + emdUrl + ")\n" +
             "uploadTime=(" + uploadTime + "\n" +
             "agentDest=(" + agentDest);
          }
        }
      }

      if (m_log.isInfoEnabled())
        m_log.info("added " + targetVector.size() + " rows to targetVector ");

    }
    catch(Exception e)
    {
      // Rows added before the failure are still turned into the table, and errorMessage carries
      // the exception text for the page.
      m_log.error(e.getMessage(), e);
      errorMessage = e.getMessage();
    }
    finally
    {
      // Statement and result set are closed together; result is still null if executeQuery threw.
      if(stmt != null)
        JDBCUtil.close(stmt, result);
    }

    //   Now generate the table data
    String[][] targetArray = new String[targetVector.size()][5];
    // copyInto puts the stored String[5] arrays into targetArray's slots, replacing the inner
    // arrays allocated above.
    targetVector.copyInto(targetArray);

    // Only four header labels, keys TARGETS_NOT_UPLOADING_HEADER_1 to _4, are made; the fifth
    // field is not a column but a link attached to the row.
    for (i = 0; i < 4; i++)
    {
      MapDataObject targetColumn =
                new MapDataObject();
      targetColumn.put( UIConstants.TEXT_ATTR.getAttributeName( ), rb.getString("TARGETS_NOT_UPLOADING_HEADER_"+ (new Integer(i+1)).toString()));
      targetsNotUploadingHeaderObjectList.addItem(targetColumn);
    }

    /*
    **  Assign the headers of targetsNotUploadingHeaderObjectList to the
    **  Object targetsNotUploadingTableHeaderData and you are
    **  done with the table header setup.
    */
    Object targetsNotUploadingTableHeaderData = targetsNotUploadingHeaderObjectList;
                 
    // targetArray is never null at this point, so the length test alone decides between real rows
    // and one placeholder row.
    if ( ( targetArray != null ) && ( targetArray.length > 0 ) )
    {
      for (i = 0; i < targetArray.length; i++)
      {
        MapDataObject targetrow = new MapDataObject();

        int idx = 0;

        targetrow.put("targetName", targetArray[i][idx]);
        idx++;
        targetrow.put("targetType", targetArray[i][idx]);
        idx++;
        targetrow.put("emdUrl", targetArray[i][idx]);
        idx++;
        targetrow.put("lastUploadTime", targetArray[i][idx]);
        idx++;
        // emdUrldestination is put only when a link was built, so a row without one carries no
        // destination key.
        if ((targetArray[i][idx] != null) && (targetArray[i][idx].length() > 0))
        {
          targetrow.put("emdUrldestination", targetArray[i][idx]);
        }
        targetsNotUploadingDataObjectList.addItem(targetrow);
      }
    }
    else
    {
        targetArray = new String[0][4];
        /*
        **  Create Map that contains column information from bean array
        */
        MapDataObject targetrow = new MapDataObject();
        // The placeholder row puts the no-unresponsive-targets message in the name column and
        // empty strings in the other three, with no link key.
        targetrow.put("targetName",  rb.getString("NO_UNRESPONSIVE_TARGETS"));
        targetrow.put("targetType", "");
        targetrow.put("emdUrl", "");
        targetrow.put("lastUploadTime", "");
        targetsNotUploadingDataObjectList.addItem(targetrow);
    }

    /*
    **  Now that you have loaded the List set the data to the Object
    */
    Object targetsNotUploadingTableData = targetsNotUploadingDataObjectList;      

    // Set it in the request
    request.setAttribute("targetsNotUploadingTableData", targetsNotUploadingTableData);
    request.setAttribute("targetsNotUploadingTableHeaderData", targetsNotUploadingTableHeaderData);
  

    //
    // Now build the refresh destination button.
    //

    String pageName = EMServletUtil.getConsoleServletPath(context) + "/" +
                         "health/healthTargetsNotUploading";
    // The refresh link points back to this same page with event=Refresh and no other params; the
    // timestamp records when this data was built.
    ArrayMap event = new ArrayMap (1);
    ArrayMap map = new ArrayMap (0);
    event.put ("event", "Refresh");
      
    String destination = PageUtil.getDestination (pageName, map, event);
    request.setAttribute ("refreshDestination", destination);
    request.setAttribute ("timestamp",
      NLSUtil.getFormattedDate(context, request, new java.util.Date())
      );

  } // end of:  getData()

}
