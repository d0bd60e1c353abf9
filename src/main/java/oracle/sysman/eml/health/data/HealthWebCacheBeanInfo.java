/*
 * Builds the data for a health page table that lists chronos_run metric rows for web caches and,
 * for each row, the related targets found by a repository query. getData reads the event, paging
 * value, sort state, target type and target name from the query parameters and page properties. It
 * then decides the sort column and direction and fetches the metric rows through the inherited
 * getMetricData. The related-target list in targetVector is re-queried when a refresh is asked
 * for, or when the list is empty or five minutes old and no sort is under way. The rows then get
 * eleven header columns, links, related-target names and formatted timestamps, and extra rows are
 * added for related-target entries with no metric row. The results go out as request attributes
 * together with a refresh URL that carries the sort state; targetVector and webCacheGetTime
 * persist between calls on the same instance.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Keeps the related-target list and its fetch time as instance fields, so the five-minute reuse in
 * getData only applies when the same instance serves successive calls.
 */
public class HealthWebCacheBeanInfo extends SystemHealthBeanBase implements Constants, HealthConstants
{
  /**
   * Logger obtained in the static block through loadClass, which resolves this class by name and
   * caches it in healthWebCacheBeanInfoClass.
   */
  private static final Category m_log;
  private String webCacheTableLabel;
  /**
   * Rows of four strings from the repository query: indexes 0 and 1 hold the name and display name
   * of the type1 target, indexes 2 and 3 those of the type2 target. The whole list is replaced on
   * each query that returns a result set and is otherwise kept between calls.
   */
  private Vector targetVector;
  /**
   * Holds the list returned by getMetricData during getData and is set again to the same list,
   * after padding, before it is published as a request attribute.
   */
  public Object tableData;
  /**
   * Time in milliseconds of the last fetch attempt; with a start value of 0 the age check in
   * getData passes on first use. It is set before the query runs, so a failed query also restarts
   * the five-minute window.
   */
  private long webCacheGetTime;

  static
  {
    // Clear the lazily filled Class caches before the logger lookup below fills the first one.
    healthWebCacheBeanInfoClass = null;
    healthResourceBundleClass = null;
    websiteResourceBundleClass = null;
    m_log = Category.getInstance(HealthWebCacheBeanInfo.healthWebCacheBeanInfoClass == null ? (HealthWebCacheBeanInfo.healthWebCacheBeanInfoClass = loadClass("oracle.sysman.eml.health.data.HealthWebCacheBeanInfo")) : HealthWebCacheBeanInfo.healthWebCacheBeanInfoClass);
  }

  /**
   * Needs the request to choose the health bundle for its locale; sets the inherited header text
   * and keeps the request and properties in inherited fields.
   */
  public HealthWebCacheBeanInfo(HttpServletRequest request, Map properties)
  {
    webCacheTableLabel = "";
    // Starting empty makes the first getData call run the related-target query.
    targetVector = new Vector();
    webCacheGetTime = 0L;

    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry");
    }

    // Get the health bundle
    ResourceBundle rb = NLSUtil.getBundle((healthResourceBundleClass == null ? (healthResourceBundleClass = loadClass("oracle.sysman.resources.health.HealthResourceBundle")) : healthResourceBundleClass).getName(), 
                                          request);
    
    header = rb.getString("WEBSITE_MINING");
    
    m_request  = request;
    m_properties = properties;
  }

  /**
   * Produces the Web Cache health table as request attributes. Number and query errors are logged
   * and stored in the inherited errorMessage instead of being thrown.
   */
  @SuppressWarnings("unchecked")
public void getData(HttpServletRequest request, ServletContext context, Connection conn, PageInfo pageInfo)
  {
    // get the query params
    Map queryParams = pageInfo.getQueryParams();
    
    // Copying into a Hashtable gives an Enumeration over the keys; Hashtable rejects null keys and
    // values, so a map holding a null fails here.
    Hashtable params = new Hashtable(queryParams);
    ListDataObjectList webCacheDataObjectList = new ListDataObjectList();
    ListDataObjectList webCacheHeaderObjectList = new ListDataObjectList();
    Enumeration keys = params.keys();
    String type = "";
    String target = "";
    String eventName = "";
    String sizeParm = "";
    String valueParm = "";
    String sourceParm = "";
    String stateParm = "";
    String type1 = "";
    String type2 = "";
    // Prefix for every page link built below.
    String sPath = EMServletUtil.getConsoleServletPath(context);
    // First row shown, counted from 1; it is reset to 1 whenever the sort changes.
    int startIndex = 1;
    boolean sorting = false;
    int sortIndex = 0;
    // Attribute names used as keys in each header column object: the label text and its sort
    // state.
    String textS = UIConstants.TEXT_ATTR.getAttributeName();
    String sortS = UIConstants.SORTABLE_ATTR.getAttributeName();
    String oldSortIndex = "";
    String oldSortValue = "";
    int i = 0;
    int j = 0;
    // Set to the size of targetVector once the fetch step is done; it bounds both matching loops.
    int cacheCount = 0;
    boolean refresh = false;
    boolean ascending = true;
    OraclePreparedStatement stmt = null;
    String sql = null;
    ResultSet result = null;
  
    // Get the health bundle
    ResourceBundle rb = NLSUtil.getBundle((healthResourceBundleClass  == null ? ( healthResourceBundleClass  = loadClass("oracle.sysman.resources.health.HealthResourceBundle")) :  healthResourceBundleClass ).getName(), request);
    // Get the website bundle
    ResourceBundle wrb = NLSUtil.getBundle((websiteResourceBundleClass == null ? (websiteResourceBundleClass  = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")): websiteResourceBundleClass  ).getName(), request);
  
    
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry");
    }

    // get the parameter type and target
    while (keys.hasMoreElements())
    {
      // Keys other than those tested below are ignored; the casts assume each value is a String.
      String parm = (String)keys.nextElement();
      String val = (String)params.get(parm);
      
      if (m_log.isInfoEnabled())
        m_log.info("parameter =" + parm + " value=" + val);
      
      if (parm.equals("event"))
      { 
          if (m_log.isInfoEnabled())
          {
              m_log.info("Event parameter found: value=" + val);
          }
        
        	eventName = val;
      }

      else if (parm.equals("size"))
      {
        sizeParm = val;
      }

      else if (parm.equals("value"))
      {
        valueParm = val;
      }

      else if (parm.equals("source"))
      {
        sourceParm = val;
      }

      else if (parm.equals("state"))
      {
        stateParm = val;
      }

      else if (parm.equals("type"))
      {
        type = val;
      }

      else if (parm.equals("target"))
      {
        target = val;
      }
    }

    // Page properties are read after the query parameters, so a type or target property overrides
    // one given in the query string.
    Map properties = pageInfo.getProperties();
    Hashtable props = new Hashtable(properties);
    keys = props.keys();

    while (keys.hasMoreElements())
    {
      String prop = (String)keys.nextElement();
      String val = (String)props.get(prop);
      
      if (m_log.isInfoEnabled())
        m_log.info("property =" + prop + " value=" + val);
      
      if (prop.equals("oldSortIndex"))
      {
        oldSortIndex = val;
      }

      else if (prop.equals("oldSortValue"))
      {
        oldSortValue = val;
      }

      else if (prop.equals("type"))
      {
        type = val;
      }

      else if (prop.equals("target"))
      {
        target = val;
      }
    }

    // A sort event reads the new column from value; any other event keeps the previous column and
    // reads value as the start row.
    if (eventName.equals("sort"))
    {
      // get the sort column if it exists
      try
      {
        sorting = true;
        // Example: the value "abc" leaves sortIndex at 0 and sets the error text, so the table
        // sorts on column 0.
        sortIndex = Integer.parseInt(valueParm);
        
        if (m_log.isInfoEnabled())
        {
          m_log.info("set sortIndex to " + sortIndex);
        }
      }

      catch (NumberFormatException e)
      {
        m_log.error("Table index value is illegal - must be numeric - received: " + valueParm);
        errorMessage = rb.getString("ERROR_INVALID_NUMBER");
      }
      
      // Only columns 0 to 10 exist, so an index of 11 or more falls back to column 0 with an error
      // message; a negative index falls back to 0 without a message.
      if (sortIndex >= 11)
      {
        m_log.error("Table index value is illegal - must be less than 11: received: " + valueParm);
        errorMessage = rb.getString("SORT") + valueParm + " " + rb.getString("ERROR_INVALID_NUMBER");
        if (sortIndex >= 11)
        {
          sortIndex = 0;
        }
      }
      
      if (sortIndex < 0)
      {
        sortIndex = 0;
      }
      
      // A new sort restarts paging at the first row.
      startIndex = 1;
      
      // Sorting again on the column already sorted reverses its direction. Example: oldSortIndex
      // "3", oldSortValue "true" and value "3" give descending, while value "5" keeps ascending
      // true.
      if (oldSortIndex.equals((new Integer(sortIndex)).toString()))
      {
        if (m_log.isInfoEnabled())
        {
          m_log.info("flipping the ascending bit");
        }
        
        if (oldSortValue.equals((new Boolean(true)).toString()))
        {
          ascending = false;
        }
        else
        {
          ascending = true;
        }
        
      }
    }
    else
    {
      // Refresh forces the related-target query below even inside the five-minute window.
      if (eventName.equals("Refresh"))
      {
        refresh = true;
      }
      
      // get the start row if it exists
      if ((valueParm != null) && (valueParm.length() > 0))
      {
        try
        {
          startIndex = Integer.parseInt(valueParm);
        }

        catch (NumberFormatException e)
        {
          if (m_log.isInfoEnabled()){
          m_log.info("Table index value is illegal - must be numeic - received: " + valueParm);
          }
          errorMessage = rb.getString("ERROR_INVALID_NUMBER");
        }
      }

      // A value of 0 or below leaves startIndex at 1, and so does a parse failure, since
      // startIndex keeps its default.
      if (startIndex < 1)
      {
        startIndex = 1;
      }

      // Keeps the column from the previous request. This value is not bounded, so an index of 11
      // or more matches no header and every column is marked plainly sortable.
      if ((oldSortIndex != null) && (oldSortIndex.length() > 0))
      {
        // get the previous sort column if it exists
        try
        {
          sortIndex = Integer.parseInt(oldSortIndex);
        }
        catch (NumberFormatException e)
        {
          m_log.warn("oldSortIndex index value is illegal - must be numeric - received: " + oldSortIndex);
          sortIndex = 0;
          errorMessage = rb.getString("REFRESH") + rb.getString("ERROR_INVALID_NUMBER");
        }
        
      }
      else
      {
        sortIndex = 0;
      }
      
      oldSortIndex = (new Integer(sortIndex)).toString();
      
      // Boolean.valueOf is true only for "true", ignoring case, so any other non-empty text gives
      // descending; an empty value keeps ascending.
      if ((oldSortValue != null) && (oldSortValue.length() > 0))
      {
        ascending = Boolean.valueOf(oldSortValue).booleanValue();
      }
    }

    // Fetches the chronos_run metric rows through the inherited getMetricData and passes the
    // refresh flag along; the result is cast to ListDataObjectList further down.
    tableData =  getMetricData(request, context, conn, "chronos_run", refresh);
    
	long thisTime = System.currentTimeMillis();
	long afterTime = 0;

    // Each query starts from the named target c and returns four columns: the name and display
    // name of the type1 target, then those of the type2 target. type1 and type2 record which
    // target types those columns hold and choose the labels and link pages below. Any other type
    // leaves sql null and both types empty.
    if (type.equals("oracle_emd"))
    {
      // Agent case: web caches sharing the agent's emd_url, each paired with every website that
      // has the cache as a member.
      sql = "SELECT NVL(a.target_name,'None') website_name,    NVL(a.display_name,'None') website_display_name,    NVL(b.target_name,'None') webcache_name,    NVL(b.display_name,'None') webcache_display_name    FROM mgmt_targets a,      mgmt_targets b,      mgmt_targets c,      mgmt_target_memberships d    WHERE a.target_type = 'website'     AND b.target_type = 'oracle_webcache'     AND c.target_name = ?      AND c.target_type = 'oracle_emd'     AND b.emd_url = c.emd_url      AND d.composite_target_guid = a.target_guid      ANd d.member_target_guid = b.target_guid      ORDER BY b.target_name ";
      type1 = "website";
      type2 = "oracle_webcache";
    }
    else if (type.equals("website"))
    {
      // Website case: web caches on the website's emd_url that are members of it, paired with
      // oracle_emd targets.
      sql = "SELECT NVL(a.target_name,'None') agent_name,    NVL(a.display_name,'None') agent_display_name,    NVL(b.target_name,'None') webcache_name,    NVL(b.display_name,'None') webcache_display_name    FROM mgmt_targets a,      mgmt_targets b,      mgmt_targets c,      mgmt_target_memberships d    WHERE a.target_type = 'oracle_emd'     AND b.target_type = 'oracle_webcache'     AND c.target_name = ?      AND c.target_type = 'website'     AND b.emd_url = c.emd_url      AND d.composite_target_guid = c.target_guid      ANd d.member_target_guid = b.target_guid      ORDER BY b.target_name ";
      type1 = "oracle_emd";
      type2 = "oracle_webcache";
    }
    else if (type.equals("oracle_webcache"))
    {
      // Web Cache case: websites on the same emd_url that contain the named cache, paired with
      // oracle_emd targets.
      sql = "SELECT NVL(a.target_name,'None') agent_name,    NVL(a.display_name,'None') agent_display_name,    NVL(b.target_name,'None') website_name,    NVL(b.display_name,'None') website_display_name    FROM mgmt_targets a,      mgmt_targets b,      mgmt_targets c,      mgmt_target_memberships d    WHERE a.target_type = 'oracle_emd'     AND b.target_type = 'website'     AND c.target_name = ?      AND c.target_type = 'oracle_webcache'     AND b.emd_url = c.emd_url      AND d.composite_target_guid = b.target_guid      ANd d.member_target_guid = c.target_guid      ORDER BY b.target_name ";
      type1 = "oracle_emd";
      type2 = "website";
    }

    if (m_log.isInfoEnabled())
    {
      m_log.info("Executing " + sql);
    }
    
    // The fetch runs when refresh is set, or when not sorting and either no targets are held yet
    // or the last fetch was at least 300000 ms ago (60 * 5 * 1000, five minutes). Because && binds
    // tighter than ||, refresh alone is enough to enter.
    if ( refresh || (sorting == false) && (( targetVector.size() < 1) || ((thisTime - webCacheGetTime) >= (60 * 5 * 1000))))
    {
      // Verify that there is a target name
      if( ((type.equals("oracle_emd")) || (type.equals( "website" )) || (type.equals( "oracle_webcache" ))) && (target  != null) && (target.length() >= 1) ) 
      {
        long t = thisTime - webCacheGetTime;
        
        webCacheGetTime = thisTime;

        try
        {
          // The target name is bound as the single query parameter and is not concatenated into
          // the SQL.
          stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
          long beginTime = System.currentTimeMillis();
          // Set the target name
          stmt.setString(1, target);
          result = stmt.executeQuery();
          long endTime = System.currentTimeMillis();
          long qtime = endTime - beginTime;
          
          if (m_log.isInfoEnabled())
            m_log.info("Time in metric query=" + qtime);
          
          // targetVector is replaced only here, so if the query throws, the previous list stays in
          // use.
          if (result != null)
          {
            // get all the website names for the webCache
            targetVector = new Vector();

            while (result.next())
            {
              String[] webnames = new String[4];

              webnames[0] = result.getString(1);
              webnames[1] = result.getString(2);
              webnames[2] = result.getString(3);
              webnames[3] = result.getString(4);

              // A row is kept only when both the type1 name and display name are non-null; the NVL
              // calls in the queries turn missing values into 'None'.
              if ((webnames[0] != null) && (webnames[1] != null))
              {
                targetVector.addElement(webnames);
              }
              
              if (m_log.isInfoEnabled())
                m_log.info(type1 + webnames[0] + " found for " + type2 + webnames[2]);
            }
          }
          else
          {          
            if (m_log.isInfoEnabled())
              m_log.info("No " + type1 + " or " + type2 + " found");
          }
        }

        catch (Exception e)
        {
          // The exception message becomes the page error, and processing goes on with whatever
          // targetVector already held.
          m_log.error(e.getMessage(), e);
          errorMessage = e.getMessage();
        }
        finally
        {
          if (stmt != null)
          {
            // The statement and result set are closed together.
            JDBCUtil.close(stmt, result);
            stmt = null;
            result = null;
          }
        }
      }         
      else
      {
        // Reached when the type is not one of the three handled types or the target name is empty;
        // the query is skipped and the cached list is used.
        errorMessage = wrb.getString("TARGET_NAME_TYPE_FOUND_MSG");
        m_log.error(errorMessage + " target=" + target + " type=" + type);
      }
    }

    // use the metric data as the table rows
    webCacheDataObjectList = (ListDataObjectList)tableData;

    // get the count of cache services
    cacheCount = targetVector.size();

    // for each object (row) in the array, add the column headers, the links
    // and the related target names, and format the time stamps
    int tableSize = webCacheDataObjectList.getLength();

    if (m_log.isInfoEnabled())
      m_log.info("webCacheDataObjectList length=" + tableSize);

    // A non-empty table takes its headers from the first row's label entries. An empty one takes
    // the else branch, which adds a placeholder row and headers from the bundle only.
    if (tableSize > 0)
    {
      for (i = 0; i < tableSize; i++)
      {
        String thisTarget = null;
        String websiteString = "";
        MapDataObject row = (MapDataObject)webCacheDataObjectList.getItem(i);

        if (row != null)
        {
          String label = "";
		  String columnLabel = "";
		  String columnLabelNLSID = "";

           
          //add labels for each column in the health table
          if (i == 0)
          {
            // Headers are built from row 0 only, and only when that row is non-null, so each
            // column label is looked up once for the whole table.
            MapDataObject webCacheColumn;
            
            // Eleven columns, matching the sort index bound of 11 above. Columns 0 and 1 name the
            // type2 and type1 target types, and columns 2 to 10 are metric columns.
            for (j = 0; j < 11; j++)
            {
              webCacheColumn = new MapDataObject();
              switch (j)
              {
                case 0:
	                  // The bundle key is the fallback when no localized label exists for the
	                  // target type.
	                  label = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type2);
	                  if (label == null) {
	                    if (m_log.isDebugEnabled ())
	                      m_log.debug ("label is null for "+type2);
	                    label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_1");
	                  }
	                  break;
                case 1:
	                  label = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type1);
	                  if (label == null) {
	                    if (m_log.isDebugEnabled ()) 
	                      m_log.debug ("label is null for "+type1);
	                    label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_2");
	                  }
	                  break;

                case 2:
                      // Metric columns use the row's <COLUMN>Label and <COLUMN>NLSID entries: the
                      // localized label first, then the raw label, then a fixed bundle header.
                      // Example: for START_RUN_TIME with neither a localization nor a raw label,
                      // the header is WEBCACHE_AGENTS_TABLE_HEADER_7.
                      columnLabel = (String)row.get("START_RUN_TIMELabel");
                      columnLabelNLSID = (String)row.get("START_RUN_TIMENLSID");
                      label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel, columnLabelNLSID);
                      if (label == null)
                     	label = columnLabel;
                      if (label == null)
                        label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_7");
                      break;
                 
                case 3:
                      columnLabel = (String)row.get("STOP_RUN_TIMELabel");
                      columnLabelNLSID = (String)row.get("STOP_RUN_TIMENLSID");
                      label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel, columnLabelNLSID);
                      if (label == null)
                   	  label = columnLabel;
                      if (label == null)
                        label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_8");
                      break;

                case 4:
                      columnLabel = (String)row.get("NO_LOG_LINESLabel");
                      columnLabelNLSID = (String)row.get("NO_LOG_LINESNLSID");
                      label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel, columnLabelNLSID);
                      if (label == null)
                  	  label = columnLabel;
                      if (label == null)
                        label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_3");
                      break;

                case 5:
                      columnLabel = (String)row.get("NO_OUTPUT_LINESLabel");
                      columnLabelNLSID = (String)row.get("NO_OUTPUT_LINESNLSID");
                      label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel, columnLabelNLSID);
                      if (label == null)
                  	  label = columnLabel;
                      if (label == null)
                        label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_4");
                      break;
                case 6:
                      columnLabel = (String)row.get("NO_OUTPUT_PAGESLabel");
                      columnLabelNLSID = (String)row.get("NO_OUTPUT_PAGESNLSID");
                      label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel, columnLabelNLSID);
                      if (label == null)
                  	  label = columnLabel;
                      if (label == null)
                        label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_5");
                      break;
                case 7:
                      columnLabel = (String)row.get("TOTAL_NO_PAGESLabel");
                      columnLabelNLSID = (String)row.get("TOTAL_NO_PAGESNLSID");
                      label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel, columnLabelNLSID);
                      if (label == null)
                  	label = columnLabel;
                      if (label == null)
                        label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_6");
                      break;

                case 8:
                      columnLabel = (String)row.get("START_LOG_TIMELabel");
                      columnLabelNLSID = (String)row.get("START_LOG_TIMENLSID");
                      label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel, columnLabelNLSID);
                      if (label == null)
                    	  label = columnLabel;
                      if (label == null)
                        label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_9");
                      break;

                case 9:
                      columnLabel = (String)row.get("END_LOG_TIMELabel");
                      columnLabelNLSID = (String)row.get("END_LOG_TIMENLSID");
                      label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel, columnLabelNLSID);
                      if (label == null)
                  	label = columnLabel;
                      if (label == null)
                        label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_10");
                      break;
                case 10:
                      columnLabel = (String)row.get("CPU_USAGE_TIMELabel");
                      columnLabelNLSID = (String)row.get("CPU_USAGE_TIMENLSID");
                      label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel, columnLabelNLSID);
                      if (label == null)
                    	  label = columnLabel;
                      if (label == null)
                        label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_11");
                	  break;
                      
                default:
                  label = "Unknown";
                  m_log.error("Need to fix the column headers in HealthWebCacheBeanInfo");
                  break;
              }
              
              webCacheColumn.put(textS, label);
              
              // Only the current sort column carries a direction; every other column is marked
              // "yes", so it can be chosen for sorting.
              if (j == sortIndex)
              {
                if (ascending)
                {
                  if (m_log.isDebugEnabled())
                    m_log.debug("Setting column " + j + " sortable ascending" + " " + sortIndex);
                  
                  webCacheColumn.put(sortS, "ascending");
                }
                else
                {
                  if (m_log.isDebugEnabled())
                    m_log.debug("Setting column " + j + " sortable descending" + " " + sortIndex);
                  
                  webCacheColumn.put(sortS, "descending");
                }      
              }
              else
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("Setting column " + j + " sortable" + " " + sortIndex);

                webCacheColumn.put(sortS, "yes");
              }
              
              webCacheHeaderObjectList.addItem(webCacheColumn);
            }
          }

          // get the target for this row
          thisTarget = (String)row.get("type");

          if (m_log.isInfoEnabled())
          {
            m_log.info("thisTarget=" + thisTarget + " cacheCount=" + cacheCount);
          }

          // A row without a type value gets no links and no matches, so it shows NO_WEBSITES.
          if (thisTarget != null)
          {
            String dest = null;
            String pageName = null;
            ArrayMap event = new ArrayMap(0);
            ArrayMap map = new ArrayMap(3);

            // Link to the type2 target's home page; the page path depends on type2, and the target
            // name comes from the row.
            map.put("target", thisTarget);
            map.put("type", type2);
            map.put("ctxType", "All Targets");
            if (type2.equals("oracle_emd"))
            {
              pageName = sPath + "/" + "admin/rep/emdConfig/emdTargetsMain";
            }
            else if (type2.equals("website"))
            {
              pageName = sPath + "/" + "webapp/webappHomepage";
            }
            else if (type2.equals("oracle_webcache"))
            {
              pageName = sPath + "/" + "ias/webCache/home";
            }
            dest = PageUtil.getDestination(pageName, map, event);
            row.put("type2destination", dest);

            // Each targetVector entry whose index 2 equals this row's target, after trimming, adds
            // its display name. Example: entries (s1, Shop, wc1, …) and (s2, Blog, wc1, …) on a
            // wc1 row give "Shop, Blog", and type1destination links to s1 because only the first
            // match builds a link.
            for (j = 0; j < cacheCount; j++)
            {
              // get the row from the vector containing the cacheName
              String[] thisTargetRow = (String[])targetVector.elementAt(j);

              // if we find it, add the related target name to the row
              if (m_log.isDebugEnabled())
                m_log.debug("thisTarget=" + thisTarget + " thisTargetRow[2]=" + thisTargetRow[2]);
              
              if (thisTarget.trim().equals(thisTargetRow[2].trim()))
              {
                if (websiteString.length() > 0)
                {
                  // Just append a comma and the name
                  websiteString = websiteString + ", " + thisTargetRow[1];
                }
                else
                {
                  event = new ArrayMap(0);
                  map = new ArrayMap(3);
                  websiteString = websiteString + thisTargetRow[1];
                  map.put("target", thisTargetRow[0]);
                  map.put("type", type1);
                  map.put("ctxType", "All Targets");
                  if (type1.equals("oracle_emd"))
                  {
                    pageName = sPath + "/" + "admin/rep/emdConfig/emdTargetsMain";
                  }
                  else if (type1.equals("website"))
                  {
                    pageName = sPath + "/" + "webapp/webappHomepage";
                  }
                  else if (type1.equals("oracle_webcache"))
                  {
                    pageName = sPath + "/" + "ias/webCache/home";
                  }
                  dest = PageUtil.getDestination(pageName, map, event);
                  row.put("type1destination",dest);
                }
              }
            }
          }

          if (websiteString.length() > 0)
          {
            if (m_log.isInfoEnabled())
              m_log.info("Adding " + "websites" + " value=" + websiteString);

            row.put("websites", websiteString);
          }
          else
          {
            if (m_log.isInfoEnabled())
              m_log.info("Adding " + "websites" + " value= No websites");

            row.put("websites", rb.getString("NO_WEBSITES"));
          }
          // target1 keeps the raw target name alongside the links.
          row.put("target1", thisTarget);
          String timeStamp = "";
		  // Each timestamp is parsed and replaced by its locale format; on any exception the
		  // original value stays in the row and a warning is logged.
		  String startLogTime = (String)row.get("START_LOG_TIME");
		  try  
		  {
		    timeStamp = NLSUtil.getFormattedDate(context, request, DateTimeParser.parseDateTime(startLogTime));
		    row.put("START_LOG_TIME", timeStamp);
		  } catch (Exception e) 
		  {
		    m_log.warn("Error parsing " + startLogTime);
		  }
		  String startRunTime = (String)row.get("START_RUN_TIME");
		  try  
		  {
		    timeStamp = NLSUtil.getFormattedDate(context, request, DateTimeParser.parseDateTime(startRunTime));
		    row.put("START_RUN_TIME", timeStamp);
		  } catch (Exception e) 
		  {
		    m_log.warn("Error parsing " + startRunTime);
		  }

		  String endLogTime = (String)row.get("END_LOG_TIME");
		  try  
		  {
		    timeStamp = NLSUtil.getFormattedDate(context, request, DateTimeParser.parseDateTime(endLogTime));
		    row.put("END_LOG_TIME", timeStamp);
		  } catch (Exception e) 
		  {
		    m_log.warn("Error parsing " + endLogTime);
		  }
			  
		  String endRunTime = (String)row.get("END_RUN_TIME");
		  try  
		  {
		    timeStamp = NLSUtil.getFormattedDate(context, request, DateTimeParser.parseDateTime(endRunTime));
		    row.put("END_RUN_TIME", timeStamp);
		  } catch (Exception e) 
		  {
		    m_log.warn("Error parsing " + endRunTime);
		  }
        }
      }
    }
    else
    {
      if (m_log.isInfoEnabled()) {
        m_log.info("adding dummy row");
      }
      
      // Placeholder row so the table always has at least one row; it holds only the websites
      // entry.
      MapDataObject row;
      row = new MapDataObject();
      row.put("websites", rb.getString("NO_WEBSITES"));
      // add a dummy row
      webCacheDataObjectList.addItem(row);
              
      MapDataObject webCacheColumn;
      
      // With no row to read labels from, the headers come only from the bundle and carry no sort
      // attribute. Key numbers follow i+1 for columns 0 and 1, i+5 for columns 2 and 3, and i-1
      // for columns 4 to 10, so column 2 gets HEADER_7 and column 4 gets HEADER_3.
      for (i = 0; i<11; i++) 
      {
        webCacheColumn = new MapDataObject();
        
        if (i < 2) {
          webCacheColumn.put(textS, rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_" + (new Integer(i+1)).toString()));
        } else if (i < 4) {
          webCacheColumn.put(textS, rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_" + (new Integer(i + 5)).toString()));
        } else {
          webCacheColumn.put(textS, rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_" + (new Integer(i - 1)).toString()));
        }
        webCacheHeaderObjectList.addItem(webCacheColumn);
      }
    }
    
    // now add any web caches not in the cache information set
    for (i = 0; i < cacheCount; i++)
    {
      // get the row from the vector containing the cacheName
      String[] thisTargetRow = (String[])targetVector.elementAt(i);

      // for each row, see if there is a match in the webCacheDataObjectList
      for (j = 0; j < tableSize; j++)
      {
        // get object for this row
        MapDataObject row;
        // Only the first tableSize rows, those returned by getMetricData, are searched; rows
        // appended by this loop and the placeholder row are not.
        row = (MapDataObject)webCacheDataObjectList.getItem(j);

        // get the target for this row
        String cacheName = (String)row.get("type");

        // finally if we find it, break
        if ((cacheName != null) && cacheName.trim().equals(thisTargetRow[2].trim()))
        {
          // Leaving early keeps j below tableSize, which is how the check below tells a match from
          // a search that found nothing.
          break;
        }

      }

      // if we exhausted the search, add a row to the web cache table
      if (j >= tableSize)
      {
        // One blank row per unmatched entry, so a cache listed with two related targets adds two
        // rows. With an empty metric table every entry adds a row, since the inner loop never
        // runs.
        MapDataObject row;
        row = new MapDataObject();
        // get a new blank row
        row.put("websites", rb.getString("NO_WEBSITES"));
        webCacheDataObjectList.addItem(row);
      }
    }

    // pass the array list to the jsp to be displayed
    tableData = webCacheDataObjectList;
    // Everything this method produces reaches the caller as request attributes.
    request.setAttribute("webCacheTableData", tableData);
    request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new java.util.Date()));

    // The refresh link carries type, target and the current sort in one map and the Refresh event
    // in the other. The sort keys match those the property loop above reads.
    String pageName = EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthWebCache";
    HashMap  blank = new HashMap();
    
    blank.put("event", "Refresh");

    HashMap map = new HashMap();

    map.put("type", type);
    map.put("target", target);
    map.put("oldSortIndex", (new Integer(sortIndex)).toString());
    map.put("oldSortValue", (new Boolean(ascending)).toString());

    String destination = URLUtil.getURL(pageName,  map, blank);
    request.setAttribute("refreshDestination", destination);   
    // webCacheTableMaxValue counts the padded rows too, because it is taken after the padding
    // loop.
    request.setAttribute("webCacheTableValue", new Integer(startIndex));
    request.setAttribute("webCacheTableMaxValue", new Integer(webCacheDataObjectList.getLength()));
    Object webCacheTableHeaderData = webCacheHeaderObjectList;
    request.setAttribute("webCacheTableHeaderData", webCacheTableHeaderData);
    // destination holds the same URL as refreshDestination.
    request.setAttribute("destination", destination);

  } // End of getData

  
  /**
   * Resolves a class by name for the lazy caches below and rethrows a missing class as
   * NoClassDefFoundError, so callers need not catch a checked exception.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Class objects filled on first use by the null-check-and-assign expressions. These fields have
   * no initializers, so the values set in the static block stay in place.
   */
  static Class healthWebCacheBeanInfoClass;
  static Class healthResourceBundleClass;
  static Class websiteResourceBundleClass;

}
