/*
 * Fetches the current values of one metric on one target from a remote EMD client and turns them
 * into a table bean for a page, along with a header, a refresh time and a node value ("okNode" or
 * "errNode") that selects the page branch. The constructor only reads the target, type and metric
 * from the page properties; nothing is fetched until getHeader runs, which loads the data lazily
 * the first time. The other getters simply return the fields that this load sets, so getHeader has
 * to be called before them. Metrics without key columns are shown transposed as one row per
 * column, while keyed metrics get one row per returned value row. Each data cell can carry a link
 * to the metric details page, stored in the row under the column name plus "_destination".
 */
package oracle.sysman.eml.metrics;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.metrics.MetricMetadata;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class MetricData
{
  private ServletContext m_context = null;
  private HttpServletRequest m_request = null;
  private String m_servletPath = null;
  private String m_consoleServletPath = null;
  /**
   * Page properties as given by PageInfo; m_map is the navigation context taken from them, which
   * is copied into every details-link property map.
   */
  private Map m_prop = null;
  private Map m_map = null;
  /**
   * URL of this metricData page, rebuilt from the console servlet path and the page properties;
   * set as the destination of the table.
   */
  private String m_destination = null;

  /**
   * m_errMsg and m_messageType are set only on the failure or info paths; m_messageType is "info"
   * or "error" there and stays null after a successful load.
   */
  private String m_errMsg = null;
  /**
   * Null means the data has not been loaded yet; getHeader uses this to load at most once per
   * instance.
   */
  private String m_nodeValue = null;
  private String m_messageType = null;

  //logger 
  private final static Category m_log = Category.getInstance(MetricData.class);

  private TableBean m_metricTable = null;
  private String m_metricDisplayName = null;
  private String m_metricDisplayNameNLSId = null;
  private String m_strRefreshTime = null;

  private String m_targetName = null;
  private String m_targetType = null;
  private String m_metricName = null;

  /**
   * Suffix added to a column name to form the row key that holds that cell's link URL, e.g.
   * "value" becomes "value_destination"; the link beans bind to the same key.
   */
  private static String DESTINATION_KEY = "_destination";

  // UDM Metric
  private static String UDM_METRIC_NAME = "UDM";
  /**
   * One style shared by every instance, created on first use by getBoldStyle.
   */
  private static CSSStyle BOLD_STYLE = null;


  /**
   * Target name, type and metric come from the "target", "type" and "metric" properties; the agent
   * is not contacted here.
   */
  public MetricData(PageInfo pageInfo)
  {
    this.m_context = pageInfo.getServletContext();
    this.m_request = pageInfo.getServletRequest();
    this.m_servletPath = this.m_request.getServletPath();
    this.m_prop = pageInfo.getProperties();
    this.m_map = ContextUtil.getContext(m_prop);
    this.m_consoleServletPath = EMServletUtil.getConsoleServletPath(this.m_context) + "/";

    this.m_targetName = (String)this.m_prop.get("target");
    this.m_targetType = (String)this.m_prop.get("type");
    this.m_metricName = (String)this.m_prop.get("metric");
    this.m_destination = URLUtil.getURL(m_consoleServletPath+"metrics/metricData", this.m_prop);
  }
  /**
   * Triggers the load on the first call, then prefers the localized metric label and falls back to
   * the raw metric name when that label is null or empty.
   */
  public String getHeader()
  {
    if (m_nodeValue == null)
    {
      getMetricData(); 
    }
    if (m_metricDisplayName != null && m_metricDisplayName.length() > 0)
      return m_metricDisplayName;
    else
      return m_metricName;
  }
  /**
   * Null until getHeader has run the load; afterwards "okNode" or "errNode".
   */
  public String getNodeValue()
  {
    return m_nodeValue;
  }
  public String getErrorMessage()
  {
    return m_errMsg;
  }
  public String getMessageType()
  {
    return m_messageType;
  }
  /**
   * Call this only after a failed load has set m_messageType: "error" yields ERR_OCCUR, and any
   * other value, such as "info", yields OPERATION_NOT_SUPPORTED.
   */
  public String getText()
  {
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    if(m_messageType.equals("error"))
      return mntrBundle.getString("ERR_OCCUR");
    return mntrBundle.getString("OPERATION_NOT_SUPPORTED");
  }
  public String getRefreshTime()
  {
    return m_strRefreshTime;
  }
  public TableBean getMetricTable()
  {
    return m_metricTable;
  }
  /**
   * Loads the metric and fills either the error fields (m_errMsg, m_messageType, "errNode") or the
   * table fields (m_metricTable, m_strRefreshTime, "okNode"); each exit sets m_nodeValue exactly
   * once.
   */
  private void getMetricData()
  {
    
    if (m_log.isDebugEnabled()) 
      m_log.debug("MetricData:getMetricData: IN");
    
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);

    Exception ex = null;
    MetricMetadata metadata = MetricDetailUtil.getMetricMetadata(m_context, m_request, m_targetName, m_targetType, m_metricName); 
    String displayLabel = metadata.getMetricLabel();
    String metriclabelNLSId = metadata.getMetricLabelNLSId();
    // The display name is replaced only when the localized label is non-blank; otherwise it stays
    // null and callers fall back to the metric name.
    if ((displayLabel=TargetMetricUtil.getLocalizedLabel(m_request, m_targetType, displayLabel, metriclabelNLSId))!=null && displayLabel.trim().length()>0)
      m_metricDisplayName = displayLabel;

    // Metric type 5 and the UDM metric end here with an info message before any EMD lookup, so no
    // remote call is made for them.
    if (metadata.getMetricType() == 5)
    {
      m_errMsg = mntrBundle.getString("NO_REALTIME_REP_METRIC_DATA");
      m_log.error(m_errMsg);
      m_messageType = "info";
      m_nodeValue = "errNode";
      return;
    }
    else if ( UDM_METRIC_NAME.equals(m_metricName) )
    {
      m_errMsg = mntrBundle.getString("NO_REALTIME_UDM_DATA");
      m_log.error(m_errMsg);
      m_messageType = "info";
      m_nodeValue = "errNode";
      return;
    }
    if (m_log.isDebugEnabled()) 
      m_log.debug("MetricData:getMetricData - Begin EMD Access..");
      
    // A null EMD URL for the target is reported as an error naming the target.
    String emd = EMDLocator.locateEMD(m_context, m_request, m_targetName, m_targetType);
    if(emd==null)
    {
      m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_URL"), 
		                  		new Object[]{m_targetName});
	  m_log.error(m_errMsg);
      m_messageType = "error";
      m_nodeValue = "errNode";
      return;
    }
    if (m_log.isDebugEnabled()) 
      m_log.debug("MetricData:getMetricData - Using EMD: "+emd);
    
    EMDClient rc = EMDClient.createRemoteEMDClient(emd);         
    Vector metricRows = null;
    MetricResult rs = null;
    try
    {
      // Each of the catch blocks below records the exception in ex and sets a message instead of
      // returning, so the shared exit at the null check can log it and mark the error node.
      rs = rc.getMetric(new MetricQuery(m_targetType, m_targetName, m_metricName), false);
    }
    catch(NoSuchTargetException e)
    {
      ex = e;
      m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), new Object[]{m_targetName});
      m_messageType = "error";
    }
    catch(NoSuchMetricException e)
    {
      // For host targets and the Response metric, a missing metric is not an error: a fixed table
      // is built from the Status column metadata and the method returns before the shared error
      // exit.
      if (m_targetType.equals("host") && m_metricName.equals("Response"))
      {  //special case, no Command for Host Response
        HashMap columns = metadata.getColumnMetadata();
        MetricColumnMetadata col = (MetricColumnMetadata)columns.get("Status");
        constructHostResponseData(col);
        return;
      }
      else
      {
        ex = e;
        m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"), new Object[]{m_metricName});
        m_messageType = "error";
      }
    }
    catch(MetricGetException e)
    {
      ex = e;
      int errCode = e.getErrCode();
      // Error code 2 selects the missing-input message and reports it as info; any other code is
      // reported as an error. Both use the display name when one was found.
      if (errCode == 2)
      {
        m_errMsg = MessageFormat.format(mntrBundle.getString("NO_REALTIME_METRIC_DATA_MISSING_INPUT"), new Object[]{ (m_metricDisplayName!=null)?m_metricDisplayName:m_metricName});
        m_messageType = "info";
      }
      else
      {
        m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"), new Object[]{(m_metricDisplayName!=null)?m_metricDisplayName:m_metricName});
        m_messageType = "error";
      }
    }
    catch(CommException e)
    {
      ex = e;
      m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), 
	                                new Object[]{m_targetName, e.getMessage()});
      m_messageType = "error";
    }
    // On any caught exception rs is still null, so this return is required before the result is
    // read below.
    if (ex != null)
    {
      m_log.error(ex.getMessage(), ex);
      m_log.error(m_errMsg);
      m_nodeValue = "errNode";
      return;
    } 
    // emdColNames places each column name at the position the result reports for it, so later
    // loops follow the result's column order; e.g. if column B is at position 0 and A at position
    // 1, the array is {"B","A"}.
    TypeHeader typeHeader = rs.getTypeHdr();
    Vector colTypes = typeHeader.getColTypes();
    String[] emdColNames = new String[colTypes.size()];
    for (int i = 0; i < colTypes.size(); i++)
    {
      ColType colType = (ColType)colTypes.elementAt(i);
      String colName = colType.getName();
      emdColNames[rs.findColPos(colName)] = colName;
    } 
    Vector rowList = new Vector();
    String[] tableColNames = null;
    String[] tableColLabels = null;
    GenDataObjectList tableColFormat = new GenDataObjectList(); 
    metricRows = rs.getValueRows();
    int metricRowSize = 0;
    if (metricRows != null)
      metricRowSize = metricRows.size();
    if (m_log.isDebugEnabled()) 
      m_log.debug("total returned metricRows="+metricRowSize);
    
    HashMap columns = metadata.getColumnMetadata();
    // One property map is reused for every link; each cell overwrites "metricColumn" (and
    // "keyValue" for keyed metrics) just before its URL is generated.
    HashMap prop = new HashMap();
    ContextUtil.setContext(prop, m_map);
    prop.put("target", m_targetName);
    prop.put("type", m_targetType);
    prop.put("metric", m_metricName);
    prop.put("pageType", "byDay");
   IntegrationManager im = IntegrationManager.getInstance(m_context);

    // With no key columns the result is transposed: each result column found in the metadata
    // becomes a row holding its label, type name and value.
    int keyColSize = metadata.getNumKeys();
    if(keyColSize==0)
    {
      tableColNames = new String[3];
      tableColNames[0] = "name";
      tableColNames[1] = "type";
      tableColNames[2] = "value";

      tableColLabels = new String[3];
      tableColLabels[0] = mntrBundle.getString("NAME");
      tableColLabels[1] = mntrBundle.getString("TYPE");
      tableColLabels[2] = mntrBundle.getString("METRIC_VALUE");

      DictionaryData oneRow = null;


      ValueRow row = null;
      // Only the first value row is used; if none came back, rows are still listed for each column
      // but have no value and no link.
      if (metricRowSize > 0)
        row = (ValueRow)metricRows.elementAt(0);

      boolean allNumberTypes = true;

      for(int i=0; i<emdColNames.length; i++)
      {
        // Result columns that are missing from the column metadata are left out of the table.
        if(columns.containsKey(emdColNames[i]))
        {
          MetricColumnMetadata col = (MetricColumnMetadata)columns.get(emdColNames[i]);
          String colLabel = col.getLabel();
	      String colLabelNLSId = col.getLabelNLSId();
	      colLabel = TargetMetricUtil.getLocalizedLabel(m_request, m_targetType, colLabel, colLabelNLSId);
          oneRow = new DictionaryData();
          oneRow.put(tableColNames[0], colLabel);
          oneRow.put(tableColNames[1], Metric.TYPES[col.getType()]);

          if(row != null)
          {
            String value = row.getValue(col.getName());
            if(value==null)
              value = "";
            value = value.trim();
            oneRow.put(tableColNames[2], value);
            prop.put("metricColumn", col.getName());
            URLGenerator mdURLG = im.getPageURLGenerator(m_context, m_request, "METRIC_DETAILS", prop);
            String dest = mdURLG.getURL(m_context, m_request, prop);
            if (dest != null)
              oneRow.put(tableColNames[2]+DESTINATION_KEY, dest);
          }
          rowList.addElement(oneRow);
          if(col.getType() != 0)
            allNumberTypes = false;
        }
      }

      // The name and type columns share one text format object; the value column gets number
      // format only if every listed column has type 0, e.g. one column of another type keeps the
      // whole value column as text.
      DictionaryData colFormat = new DictionaryData();
      colFormat.put("columnDataFormat", "textFormat");
      tableColFormat.addItem(colFormat);
      tableColFormat.addItem(colFormat);

      if (allNumberTypes == true)
      {
        colFormat = new DictionaryData();
        colFormat.put("columnDataFormat", "numberFormat");
      }
      tableColFormat.addItem(colFormat);
    }
    else
    {
      // Table columns are the key columns in key order (metadata index starts at 1), followed by
      // every result column found in the column metadata; a format entry is added per column, so
      // formats, names and labels stay index-aligned.
      ArrayList tableColNamesList = new ArrayList();
      ArrayList tableColLabelsList = new ArrayList();
      int tableColIdx = 0;
      for( int j=0; j<keyColSize; j++)
      {
        MetricColumnMetadata keyCol = metadata.getKeyColumnMetadata(j+1);
        String colLabel = keyCol.getLabel();
		String colLabelNLSId = keyCol.getLabelNLSId();
		colLabel = TargetMetricUtil.getLocalizedLabel(m_request, m_targetType, colLabel, colLabelNLSId); 
        tableColNamesList.add(keyCol.getName());
		tableColLabelsList.add(colLabel);
        tableColIdx++;
        DictionaryData colFormat = new DictionaryData();
        if(keyCol.getType()==0)
          colFormat.put("columnDataFormat", "numberFormat");
        else
          colFormat.put("columnDataFormat", "textFormat");
        tableColFormat.addItem(colFormat);
      } 

      columns = metadata.getColumnMetadata();
      for(int i=0; i<emdColNames.length; i++)
      {
        if(columns.containsKey(emdColNames[i]))
        {
          MetricColumnMetadata col = (MetricColumnMetadata)columns.get(emdColNames[i]);
          String colLabel = col.getLabel();
		  String colLabelNLSId = col.getLabelNLSId();
		  colLabel = TargetMetricUtil.getLocalizedLabel(m_request, m_targetType, colLabel, colLabelNLSId); 
          tableColNamesList.add(col.getName());
		  tableColLabelsList.add(colLabel);
          tableColIdx++;
          DictionaryData colFormat = new DictionaryData();
          if(col.getType()==0 )
            colFormat.put("columnDataFormat", "numberFormat");
          else
            colFormat.put("columnDataFormat", "textFormat");
          tableColFormat.addItem(colFormat);
        }
      }
      int totalColSize = tableColNamesList.size();
      tableColNames = new String[totalColSize];
      tableColLabels = new String[totalColSize];
      for (int i=0; i<totalColSize; i++)
      {
        tableColNames[i] = (String)tableColNamesList.get(i);
        tableColLabels[i] = (String)tableColLabelsList.get(i);
      }

      for( int i=0; i<metricRowSize; i++ )
      {

        ValueRow row = (ValueRow)metricRows.elementAt(i);
        if(row != null)
        {
          DictionaryData oneRow = new DictionaryData();
          String keyValue = "";
          // A single key is read through the metadata's key column; with several, the values of
          // the first keyColSize table columns, which the first loop filled with key columns, are
          // combined by getCompositeKeyGuid.
          if (keyColSize == 1)
            keyValue = row.getValue(metadata.getKeyColumn());
          else
          {
            String[] keyPartValues = new String[keyColSize];
            for (int j=0; j<keyColSize; j++)
              keyPartValues[j] = row.getValue(tableColNames[j]);
            keyValue = MetricUtil.getCompositeKeyGuid(keyPartValues); 
          }  
          for(int j=0; j<totalColSize; j++)
          {
            String value = row.getValue(tableColNames[j]);
            if(value==null)
              value = "";
            value = value.trim();
            oneRow.put(tableColNames[j], value);
            // Key columns get no details link; each later column links to its details page for
            // this row's key.
            if (j >= keyColSize)
            { //METRIC_DETAIL link
              prop.put("metricColumn", tableColNames[j]);
              prop.put("keyValue", keyValue);
              URLGenerator mdURLG = im.getPageURLGenerator(m_context, m_request, "METRIC_DETAILS", prop);
              String dest = mdURLG.getURL(m_context, m_request, prop);
              if (dest != null)
                oneRow.put(tableColNames[j]+DESTINATION_KEY, dest);
            }
          }
          rowList.add(oneRow);
        }
      }
    }

    // The refresh time is the compute time reported with the result, formatted for the request's
    // locale.
    m_strRefreshTime = NLSUtil.getFormattedDate(m_context, m_request, new Date(rs.getComputeTime()));
    GenDataObjectList dataList = new GenDataObjectList();
    int count = rowList.size();
    for(int i=0; i<count; i++)
      dataList.addItem((DictionaryData)rowList.elementAt(i));

    // Column headers come from the label array, bound as "text"; the block size is set to the row
    // count so all rows appear in one block.
    m_metricTable = new TableBean("metricTable", dataList, null, null, new DataTextNode("text"), 
                                new ArrayDataSet(tableColLabels, "text"));
    dataList.setBlockSize(count);
    m_metricTable.setColumnFormats(tableColFormat);
    m_metricTable.setTableFormat(TableStyle.getRowBandingFormat());
    m_metricTable.setDestination(m_destination);
    // Each column renders through a link bean whose text is bound to the column name and whose
    // destination is bound to the "_destination" key; cells without a stored URL have no
    // destination value.
    for(int i=0; i<tableColNames.length; i++)
    {
      LinkBean linkCol = new LinkBean();
      linkCol.setTextBinding(tableColNames[i]);
      linkCol.setDestinationBinding(tableColNames[i]+DESTINATION_KEY);
      m_metricTable.addIndexedChild(linkCol);
    }
    m_metricTable.setWidth("100%");
    // "okNode" is set only after the table is fully built.
    m_nodeValue  = "okNode";
    if (m_log.isDebugEnabled()) 
      m_log.debug("MetricData:getMetricData: OUT");
      
  }
  
  //Host Response has no EMD command, therefore status = 1
  private void constructHostResponseData(MetricColumnMetadata col)
  {
    if (m_log.isDebugEnabled()) 
      m_log.debug("MetricData:constructHostResponseData: IN");

    // Builds the same three-column transposed layout as the keyless case, but with a single Status
    // row.
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);

    Vector rowList = new Vector();
    String[] tableColNames = null;
    String[] tableColLabels = null;
    GenDataObjectList tableColFormat = new GenDataObjectList(); 
   
    tableColNames = new String[3];
    tableColNames[0] = "name";
    tableColNames[1] = "type";
    tableColNames[2] = "value";

    tableColLabels = new String[3];
    tableColLabels[0] = mntrBundle.getString("NAME");
    tableColLabels[1] = mntrBundle.getString("TYPE");
    tableColLabels[2] = mntrBundle.getString("METRIC_VALUE");

    DictionaryData oneRow = null;
    String colLabel = col.getLabel();
    String colLabelNLSId = col.getLabelNLSId();
    colLabel = TargetMetricUtil.getLocalizedLabel(m_request, m_targetType, colLabel, colLabelNLSId);
    oneRow = new DictionaryData();
    oneRow.put(tableColNames[0], colLabel);
    oneRow.put(tableColNames[1], Metric.TYPES[col.getType()]);

    HashMap prop = new HashMap();
    ContextUtil.setContext(prop, m_map);
    prop.put("target", m_targetName);
    prop.put("type", m_targetType);
    prop.put("metric", m_metricName);
    prop.put("metricColumn", col.getName());
    prop.put("pageType", "byDay");
    // This uses the static page URL lookup of IntegrationManager instead of a URL generator; a
    // null result leaves the value without a link.
    String dest = IntegrationManager.getPageURL(m_context, m_request, "METRIC_DETAILS", prop);          
    // The value is always "1", and the value column below is always given number format.
    oneRow.put(tableColNames[2], "1");
    if (dest != null)
      oneRow.put(tableColNames[2]+DESTINATION_KEY, dest);
    rowList.addElement(oneRow);

    DictionaryData colFormat = new DictionaryData();
    colFormat.put("columnDataFormat", "textFormat");
    tableColFormat.addItem(colFormat);
    tableColFormat.addItem(colFormat);

    colFormat = new DictionaryData();
    colFormat.put("columnDataFormat", "numberFormat");
    tableColFormat.addItem(colFormat);

    // The result has no compute time here, so the current time is shown as the refresh time.
    m_strRefreshTime = NLSUtil.getFormattedDate(m_context, m_request, new Date(System.currentTimeMillis()));
    GenDataObjectList dataList = new GenDataObjectList();
    int count = rowList.size();
    for(int i=0; i<count; i++)
      dataList.addItem((DictionaryData)rowList.elementAt(i));

    m_metricTable = new TableBean("metricTable", dataList, null, null, new DataTextNode("text"), 
                                new ArrayDataSet(tableColLabels, "text"));
    dataList.setBlockSize(count);
    m_metricTable.setColumnFormats(tableColFormat);
    m_metricTable.setTableFormat(TableStyle.getRowBandingFormat());
    m_metricTable.setDestination(m_destination);
    for(int i=0; i<tableColNames.length; i++)
    {
      LinkBean linkCol = new LinkBean();
      linkCol.setTextBinding(tableColNames[i]);
      linkCol.setDestinationBinding(tableColNames[i]+DESTINATION_KEY);
      m_metricTable.addIndexedChild(linkCol);
    }
    m_metricTable.setWidth("100%");
    m_nodeValue  = "okNode";
    if (m_log.isDebugEnabled()) 
      m_log.debug("MetricData:constructHostResponseData: OUT");
      
  }
  /**
   * Created on the first call and then returned to every caller and every instance.
   */
  public CSSStyle getBoldStyle()
  {
    if (BOLD_STYLE == null)
    {
      BOLD_STYLE = new CSSStyle();
      BOLD_STYLE.setProperty("font-weight", "bold");
    }
    return BOLD_STYLE;
  }
}
