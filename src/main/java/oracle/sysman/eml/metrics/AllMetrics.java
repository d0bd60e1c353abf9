package oracle.sysman.eml.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Acts as a Data Provider for the AllMetrics JSP.  This class provides
 * the data necessary to populate the HGrid with the necessary metric
 * information.
 */
public class AllMetrics
{
  // Class members for the page context.
  private ServletContext                 m_context          = null;
  private HttpServletRequest             m_request          = null;
  private String                         m_contextPath      = null;
  private String                         m_consoleServletPath = null;
  private Map                            m_prop             = null;
  private Map                            m_map              = null;
  private DataObject                     m_rootNode         = null;

  // Class members for page data.
  private String                         m_nodeValue        = null;
  private String                         m_errMsg           = null;
  private String                         m_targetName       = null;
  private String                         m_targetType       = null;
  private String                         m_destination      = null;

  // Class members for resource bundles.
  private ResourceBundle                 m_commonRB         = null;
  private ResourceBundle                 m_mntrRB           = null;

  // Constants for level node types.
  private static final int ROOT_NODE     = 0;
  private static final int METRIC_NODE   = 1;
  private static final int COLUMN_NODE   = 2;

  // Logger.
  private static final Category m_log = Category.getInstance(AllMetrics.class);

  /**
   * The single constructor for this class.
   *
   * @param pg The PageInfo object.
   */
  public AllMetrics(PageInfo pg)
  {
    m_context = pg.getServletContext();
    m_request = pg.getServletRequest();
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_prop = pg.getProperties();
    m_map = ContextUtil.getContext(m_prop);
    m_targetName = (String) m_prop.get("target");
    m_targetType = (String) m_prop.get("type");

    m_destination = URLUtil.getURL(m_consoleServletPath +
                                   "metrics/allMetrics", m_prop);

    m_commonRB = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
                                   m_request);
    m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                 m_request);
  }

  /**
   * Provides a page heading.
   *
   * @return The string heading name.
   */
  public String getHeader()
  {
    return m_mntrRB.getString("ALL_METRICS");
  }

  /**
   * Gets a timestamp.
   *
   * @return The current date and time.
   */
  public String getTimestamp()
  {
    return NLSUtil.getFormattedDate(m_context, m_request, new Date());
  }

  /**
   * Gets a refresh icon.
   *
   * @return The string representation of the icon URL.
   */
  public String getRefreshIcon()
  {
    return m_contextPath + "images/refresh.gif";
  }

  /**
   * Builds the HGrid data and gets the resulting node value.
   *
   * @return The node value.
   */
  public String getNodeValue()
  {
    // getTreeData returns this tree, so the JSP must call getNodeValue first; each call rebuilds
    // the tree and queries the repository again.
    m_rootNode = getHGridData();

    // The value is "okNode" after a successful build, or "errNode" after an SQLException, in which
    // case getErrorMessage holds the text; before the first build it is null.
    return m_nodeValue;
  }

  /**
   * Gets the error message.
   *
   * @return The error message.
   */
  public String getErrorMessage()
  {
    return m_errMsg;
  }

  /**
   * Gets the destination page.
   *
   * @return The destination page.
   */
  public String getDestination()
  {
    return m_destination;
  }

  /**
   * Gets the column formats for the HGrid.
   *
   * @return A binding object containing properties and property values for
   * the HGrid table columns.
   */
  public DataObjectList getColumnFormats()
  {
    // The false flag is passed as in every other list built here; the entries must stay in the
    // same order as those from getColumnHeaderData, threshold first and then collection status.
    GenDataObjectList columnData = new GenDataObjectList(false);
    DictionaryData column;

    // Set the column format for the Threshold column.
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "10%");
    columnData.addItem(column);

    // Set the column format for the Collection Status column.
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "40%");
    columnData.addItem(column);

    return columnData;
  }

  /**
   * Gets headers for the HGrid columns.
   *
   * @return A binding object containing properties and property values for
   * the HGrid table columns.
   */
  public DataObjectList getColumnHeaderData()
  {
    GenDataObjectList columnHeaderData = new GenDataObjectList(false);
    DictionaryData column;

    // Set the column header for the Threshold column.
    column = new DictionaryData();
    column.put("text", m_mntrRB.getString("THRESHOLDS"));
    columnHeaderData.addItem(column);

    // Set the column header for the Collection Status column.
    column = new DictionaryData();
    column.put("text", m_mntrRB.getString("COLLECTION_STATUS"));
    columnHeaderData.addItem(column);

    return columnHeaderData;
  }

  /**
   * Gets rows and columns for the top-level HGrid.
   *
   * @return A binding object containing properties and property values for
   * the HGrid hierarchy columns.
   */
  public DataObject getTreeData()
  {
    return m_rootNode;
  }

  /**
   * Determines if related links should be displayed or not.
   *
   * @return true if related links should be displayed, else false.
   */
  public boolean getShowRelatedLinks()
  {
    ArrayList relatedLinks = (ArrayList) m_request.getAttribute
                               ("oracle.sysman.emSDK.svlt.RelatedLinks");
    int numberOfLinks;

    // A missing request attribute counts as zero links, so the page hides the section instead of
    // failing on null.
    numberOfLinks = (relatedLinks == null ? 0 : relatedLinks.size());

    if (numberOfLinks > 0)
    {
      return true;
    }

    return false;
  }


  /**
   *  Gets rows and columns for all levels of the HGrid.
   *
   *  @return The hierarchical grid data contained within a DataObject.
   */
  private DataObject getHGridData()
  {
    // The root is created before the query, so the caller always gets a node even when the
    // repository call fails.
    DictionaryData rootNode = createNode(m_targetName, null, null,
                                         "expanded", false,
                                         ROOT_NODE);
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
      (m_context, ConnectionService.class.getName());

    ResultSet metricsCur = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    
    try
    {
      // Query Repository.
      String query = "begin emd_mntr.get_all_metrics(?,?,?); end;";

      conn = (OracleConnection)connSrv.getConnection(m_request);
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.execute();

      // Get ResultSet.  Fetch Column Names.
      metricsCur = stmt.getCursor(3);
      // Columns are looked up by name once, so a change in the cursor's column order does not
      // affect the reads in the loop.
      int metricNameIdx = metricsCur.findColumn("metric_name");
      int metricColumnIdx = metricsCur.findColumn("metric_column");
      int keyColumnIdx = metricsCur.findColumn("key_column");
      int metricLabelIdx = metricsCur.findColumn("metric_label");
      int columnLabelIdx = metricsCur.findColumn("column_label");
      int metricTypeIdx = metricsCur.findColumn("metric_type");
      int warningThrIdx = metricsCur.findColumn("warning_threshold");
      int criticalThrIdx = metricsCur.findColumn("critical_threshold");
      int errTSIdx = metricsCur.findColumn("err_timestamp");
      int collectionTSIdx = metricsCur.findColumn("collection_timestamp");
      int metricLabelNLSIdIdx = metricsCur.findColumn("metric_label_nlsid");
      int columnLabelNLSIdIdx = metricsCur.findColumn("column_label_nlsid");

      // Declare variables to process and store query results.
      DictionaryData metricNode = null;
      DictionaryData columnNode = null;
      DictionaryData prevMetricNode = null;
      int setCount = 0;
      int columnCount = 0;
      String metricName;
      String metricColumn;
      String keyColumn;
      String metricLabel;
      String columnLabel;
      int metricType;
      String warningThr;
      String criticalThr;
      Timestamp errT;
      Timestamp collectionT;
      String errTS;
      String collectionTS;
      String metricLabelNLSId;
      String columnLabelNLSId;
      String metricThr;
      String dest;

      // Declare variables for the metric details link.
      HashMap metricProp = new HashMap(m_map);
      metricProp.put("target", m_targetName);
      metricProp.put("type", m_targetType);

      // Declare variables for the metric column details link.
      HashMap columnProp = new HashMap();
      // One map is reused for every column link; "metric", "showRealTime" and "metricColumn" are
      // overwritten per row, so URLs must be built before the next row changes them.
      ContextUtil.setContext(columnProp, m_map);
      columnProp.put("target", m_targetName);
      columnProp.put("type", m_targetType);
      columnProp.put("timePeriod", "byDay");

      // Declare variables for determining if URL Generators are used or not.
      URLGenerator metricColumnURLG = null;
      IntegrationManager im = IntegrationManager.getInstance(m_context);

      // Set up the properties for the textFormat cell element.
      DateFormat dateFormat = DateFormat.getDateTimeInstance
        (DateFormat.MEDIUM, DateFormat.MEDIUM, m_request.getLocale());
      String status = null;
      String timestamp = null;

      // Set properties for a column with key column name.
      boolean hasKeyColumn = false;
      // pageType and hasKeyColumn are set on each type 2 or 5 metric row and then used by every
      // following column row until the next such row.
      String pageType = "METRIC_DETAILS";

      // Traverse Query Results.
      while ((metricsCur != null) && (metricsCur.next()))
      {
        // Get Basic Metrics Information.
        metricName = metricsCur.getString(metricNameIdx);
        metricColumn = metricsCur.getString(metricColumnIdx);
        keyColumn = metricsCur.getString(keyColumnIdx);
        metricLabel = metricsCur.getString(metricLabelIdx);
        columnLabel = metricsCur.getString(columnLabelIdx);
        metricType = metricsCur.getInt(metricTypeIdx);
        warningThr = metricsCur.getString(warningThrIdx);
        criticalThr = metricsCur.getString(criticalThrIdx);
        errT = metricsCur.getTimestamp(errTSIdx);
        collectionT = metricsCur.getTimestamp(collectionTSIdx);
        // Timestamps are formatted once here with the request locale at medium length, before the
        // UDM skip, so skipped rows are formatted too.
        errTS = ((errT != null) ? dateFormat.format(errT) : null);
        collectionTS = ((collectionT != null) ? dateFormat.format(collectionT)
                                              : null);

        // Skip UDM metrics.
        if ((metricName.equals("UDM")) ||
            (metricName.equals("SQLUDM")))
        {
          continue;
        }

        // Get NLSID Information.
        metricLabelNLSId = metricsCur.getString(metricLabelNLSIdIdx);
        columnLabelNLSId = metricsCur.getString(columnLabelNLSIdIdx);
        metricLabel = TargetMetricUtil.getLocalizedLabel(m_request, m_targetType,
                                                         metricLabel, metricLabelNLSId);
        columnLabel = TargetMetricUtil.getLocalizedLabel(m_request, m_targetType, 
                                                         columnLabel, columnLabelNLSId);

        // Build the hierarchy.
        if ((metricType == 2) ||
            (metricType == 5))
        {
          // The metric string contains the metric name.
          metricProp.put("metric", metricName);
          dest = URLUtil.getURL(m_consoleServletPath + "metrics/metricData",
                                metricProp);
          columnProp.put("metric", metricName);

          // Metrics of type 5 and metrics of composite targets
          // should not have a realtime data option.
          if ((metricType == 5) || 
               m_targetType.equals("composite"))
          {
            columnProp.put("showRealTime", 
                           "no");
          }
          else
          {
            columnProp.put("showRealTime", 
                           "yes");
          }

          // Make sure any child is controlled by the metric to which it belongs.
          if ((keyColumn != null) && (keyColumn.trim().length() > 0))
          {
            pageType = "METRIC_INDEX_DETAILS";
            hasKeyColumn = true;
          }
          else
          {
            pageType = "METRIC_DETAILS";
            hasKeyColumn = false;
          }

          // Create a new metric node object.
          metricNode = createNode(metricLabel, dest, null,
                                  "collapsed", hasKeyColumn,
                                  METRIC_NODE);
          addChildToParent(rootNode, metricNode);
          
          // After metric node has been created, set remaining properties for
          // previous node, and update to current metric node.
          if (prevMetricNode != null) 
          {
            metricThr = null;
  
            // When a metric has no columns both counts are 0, and this branch is tested first, so
            // such a metric is shown as "THR_ALL" rather than "THR_NONE".
            if (setCount == columnCount) 
            {
              // All columns with thresholds.
              metricThr = "THR_ALL";
            }
            else if (setCount == 0) 
            {
              // No columns with thresholds.
              metricThr = "THR_NONE";
            }
            else 
            {
              // Some columns with thresholds.
              metricThr = "THR_SOME";
            }
  
            prevMetricNode.put("threshold", m_mntrRB.getString(metricThr));
            setCollectionStatus(prevMetricNode, status, timestamp);
          }
          
          prevMetricNode = metricNode;
          // The counters and status are reset only after the previous node is finished, because
          // setCollectionStatus there reads the previous metric's status.
          setCount = 0;
          columnCount = 0;
          
          // A collection error on the metric row takes priority; the column rows below only set
          // "last collected" while status is still null.
          if ((errTS != null) && (errTS.trim().length() > 0)) 
          {
            status = "STS_COLLECTION_ERROR";
            timestamp = errTS;
          }
          else 
          {
            status = null;
            timestamp = null;
          }
        }
        else if (metricType == 3)
        {
          // Does not contain a metric node.
          metricNode = null;
        }
        else if ((metricType != 4) &&
                  (metricNode != null))
        {
          // The metric has a column.

          // Append column value to the existing properties.
          columnProp.put("metricColumn", metricColumn);

          // Get the URL Generator associated with this metric/column.
          metricColumnURLG = im.getPageURLGenerator(m_context, m_request,
                                                    pageType, columnProp);

          // Get the destination page (or launch) associated with this metric.
          dest = metricColumnURLG.getURL(m_context, m_request, columnProp);
          
          // If warning or critical threshold is set, add to Threshold column.
          String threshold = null;
          if (((warningThr != null) && (warningThr.trim().length() > 0)) ||
              ((criticalThr != null) && (criticalThr.trim().length() > 0))) 
          {
            threshold = "THR_SET";
            setCount++;
          }
          else 
          {
            threshold = "THR_NOT_SET";
          }
          
          columnCount++;

          // Use data obtained from the metric row for the metric and status.
          if ((status == null) &&
              (collectionTS != null) && (collectionTS.trim().length() > 0))
          {
            status = "STS_LAST_COLLECTED";
            timestamp = collectionTS;
          }

          // Create a new column node object.
          columnNode = createNode(columnLabel, dest, threshold,
                                  "no", hasKeyColumn,
                                  COLUMN_NODE);
          addChildToParent(metricNode, columnNode);
        }
      }

      // For last metric only, set properties for previous node with remaining
      // information.
      if (prevMetricNode != null) 
      {
        metricThr = null;

        // This repeats the threshold summary in the loop for the final metric; for example, with 2
        // of 5 columns set, setCount is 2 and columnCount is 5, which gives "THR_SOME".
        if (setCount == columnCount) 
        {
          // All columns with thresholds.
          metricThr = "THR_ALL";
        }
        else if (setCount == 0) 
        {
          // No thresholds set.
          metricThr = "THR_NONE";
        }
        else 
        {
          // Some columns with thresholds.
          metricThr = "THR_SOME";
        }
        
        prevMetricNode.put("threshold", m_mntrRB.getString(metricThr));
        setCollectionStatus(prevMetricNode, status, timestamp);
      }

      m_nodeValue = "okNode";

      // RAC derived metrics should always be "Not Applicable".
      if (m_targetType.equals("rac_database")) {
        setCollectionStatusForRAC(rootNode);
      }
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
      m_nodeValue = "errNode";

      // Verify target does not exist.
      if (e.getErrorCode() == 20206)
      {
        m_errMsg = MessageFormat.format(m_mntrRB.getString
                     ("ERR_TARGET_DOES_NOT_EXIST"),
                   new Object[] { m_targetName });
        return rootNode;
      }

      // All other types of exceptions.
      m_errMsg = MessageFormat.format
                   (m_mntrRB.getString("ERR_GET_DATA_FROM_REPOS"),
                    new Object[] { m_targetName, e.toString() });
    }
    finally 
    {
      JDBCUtil.close(metricsCur);
      JDBCUtil.close(conn, stmt);
    }

    return rootNode;
  }

  /**
   * Create a new node with an empty list of child nodes.
   *
   * @param metricLabel  The interface name associated with this metric.
   * @param destination  The destination URL of the node, or null.
   * @param threshold    The resource key of the threshold text, or null.
   * @param expandKey    A value indicating if an object is
   *                     expandable or not.
   * @param hasKeyColumn  A boolean indicating if the metric has a key column 
   *                      associated with it.
   * @param nodeType     Level of hierarchy.
   * 
   * @return DictionaryData object containing a parent and child relationship.
   */
  private DictionaryData createNode(String metricLabel, String destination,
                                    String threshold, String expandKey,
                                    boolean hasKeyColumn, int nodeType)
  {
    DictionaryData data = new DictionaryData();

    // Set parent column values.
    data.put("text", metricLabel);

    if (destination != null) 
    {
      data.put("destination", destination);
    }

    if (threshold != null) 
    {
      // The threshold argument is a resource key and is resolved here, so callers pass keys such
      // as "THR_SET", not display text.
      data.put("threshold", m_mntrRB.getString(threshold));
    }
    
    if (expandKey != null) 
    {
      data.put("expandable", expandKey);
    }
    
    // Create the child objects.
    data.put("nodes", new GenDataObjectList(false));

    return data;
  }

  /**
   * Add a new child node to the existing parent.
   * @param parentNode  Parent object containing other child objects.
   * @param childNode   Child object to be added to parent.
   */
  private void addChildToParent(DictionaryData parentNode,
                                DictionaryData childNode)
  {
    GenDataObjectList childList = (GenDataObjectList)
      parentNode.selectValue(null, "nodes");

    // If a node has no list, a fresh one is used and the child is added only to that list, so the
    // child is lost; nodes from createNode always have a list.
    if (childList == null)
    {
      childList = new GenDataObjectList(false);
    }

    childList.addItem(childNode);
  }
  
  /**
   * Adds status and timestamp information to each tabular or complex metric
   * node when value is "STS_LAST_COLLECTED" or "STS_COLLECTION_ERROR".  Uses
   * this data to update each column to match the corresponding metric values.
   * If metric has collection error, updates icon for metric, and every column
   * of that metric.
   * 
   * @param metricNode The tabular or complex metric node currently being
   * processed.
   * @param status The current status. Could be "STS_LAST_COLLECTED" or 
   * "STS_COLLECTION_ERROR".
   * @param timestamp The localized timestamp.
   */
  private void setCollectionStatus(DictionaryData metricNode, String status,
                                   String timestamp)
  {
    String image = null;
    boolean collectionError = false;
    
    // Get the number of the columns for the current metric node.
    GenDataObjectList columnNodeList = 
      (GenDataObjectList)metricNode.selectValue(null, "nodes");
    
    // The list must exist; nodes from createNode always have one, even when it is empty.
    int columnCount = columnNodeList.getLength();
    
    // No status or timestamp information found in repository.
    if (status == null) 
    {
      status = m_mntrRB.getString("STS_NOT_COLLECTED");
    }
    else 
    {
      if (status.equals("STS_COLLECTION_ERROR")) 
      {
        collectionError = true;
      }
      
      // The resource text takes the timestamp as argument {0}; for "STS_NOT_COLLECTED" no
      // formatting is done.
      status = MessageFormat.format(m_mntrRB.getString(status), 
                                    new Object[] { timestamp });
    }
    
    // Set metric node values.
    metricNode.put("status", status);
    // The flag is stored as the string "true" or "false" because the node values are strings.
    metricNode.put("collectionError", collectionError + "");
    
    // Get the icon to be associated with this metric and every column. 
    if (collectionError) 
    {
      image = m_contextPath + "images/metricError.gif";  
      metricNode.put("statusImage", image);
    }
    
    // Set column node values.
    for (int i=0; i<columnCount; i++) 
    {
      DictionaryData columnNode = (DictionaryData)columnNodeList.getItem(i);
      columnNode.put("status", status);  
      columnNode.put("collectionError", collectionError + "");
      
      // Get the icon to be associated with this metric and every column. 
      if (collectionError) 
      {
        columnNode.put("statusImage", image);
      }
    }
  }

  /**
   * Set 'Not Applicable' for the first metric with 'Response' metric attribute 
   * and 'Status' column attribute.
   *
   * @param rootNode The root node of the HGrid.
   */
  private void setCollectionStatusForRAC(DictionaryData rootNode)
  {
    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                             m_request);
    
    // Get the metric nodes below the root node.
    GenDataObjectList metricNodeList =
      (GenDataObjectList)rootNode.selectValue(null, "nodes");

    if (metricNodeList == null) 
    {
      return;
    }

    boolean found = false;
    
    for (int i=0; i<metricNodeList.getLength(); i++) 
    {
      DictionaryData metricNode = (DictionaryData)metricNodeList.getItem(i);
      String metricDest = (String)metricNode.selectValue(null, "destination");

      // A match at position 0 is not counted (> 0); the text is searched for within the URL query,
      // not as the first characters.
      if((metricDest != null) && (metricDest.indexOf("metric=Response") > 0))
      {
        GenDataObjectList columnNodeList = (GenDataObjectList)metricNode.selectValue(null, "nodes");

        if(columnNodeList != null) 
        {
          for (int j=0; j<columnNodeList.getLength(); j++)
          {
            DictionaryData columnNode = (DictionaryData)columnNodeList.getItem(j);
            String columnDest = (String)columnNode.selectValue(null, "destination");
            
            if ((columnDest != null) && (columnDest.indexOf("metricColumn=Status") > 0))
            {
              String status = sdkRB.getString("NOT_APPLICABLE_SHORT");

              metricNode.put("status", status);
              columnNode.put("status", status);

              found = true;
              // Only the first Response metric with a Status column is changed, and the outer loop
              // stops once it is found.
              break;

            }
          }
          if (found)
          {
           break;
          } 
        }
      }
    }
  }

}
