/*
 * Loads recent per-component metric history for one component type of a webapp from the repository
 * and packs it for charts, a legend and a sortable table. The constructor builds the header text,
 * then prepareTargetPerfChartData queries an hourly or daily rollup view for up to three key
 * metrics and files each row under its metric's chart data. Only when that step finds key metrics
 * does prepareTargetPerfLegend build a legend with one entry per component.
 * prepareTargetPerfTableData builds a table bean with one row per component and one column per key
 * metric, then hands the ordering to sortTargetPerfData. Getters expose the prepared state.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartExternalLegend;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class packs data calculated from repository metric views which 
 * is related to the components within a targettype of a webapp. Operations
 * to retrieve different data attributes are provided.
 **/
public class WebappComponentPerfData implements WebappConstants
{
private static final Category s_log = Category.getInstance(WebappComponentPerfData.class);
  /**
   * Query template for MessageFormat: {0} is the rollup view name and {1} the IN-list text.
   * Parameters bind in order: days back from sysdate, the target guids, then three metric
   * name/column pairs. MessageFormat turns each '' '' into ' ', so a metric whose category
   * property is a single space matches any target's value. Rows come oldest first, which keeps
   * each metric's data list in time order.
   */
  private static final String GET_PERF_SQL =
      "SELECT   d.target_guid, met.metric_name, met.metric_column, d.key_value, d.rollup_timestamp, d.value_average "
      + "FROM     {0} d, mgmt_metrics met, mgmt_targets t "
      +"WHERE    d.rollup_timestamp >= (sysdate-?) "
      +"  AND    d.target_guid in ({1}) "
      +"  AND    t.target_guid = d.target_guid "
      +"  AND    ((met.metric_name = ? AND met.metric_column = ?) "
      + "      OR     (met.metric_name = ? AND met.metric_column = ?) "
      + "      OR     (met.metric_name = ? and met.metric_column = ?)) "
      + "  AND    t.target_type = met.target_type "
      + "  AND    t.type_meta_ver = met.type_meta_ver "
      + "  AND    (t.category_prop_1 = met.category_prop_1 OR met.category_prop_1 = '' '') "
      + "  AND    (t.category_prop_2 = met.category_prop_2 OR met.category_prop_2 = '' '') "
      + "  AND    (t.category_prop_3 = met.category_prop_3 OR met.category_prop_3 = '' '') " 
      + "  AND    (t.category_prop_4 = met.category_prop_4 OR met.category_prop_4 = '' '') "
      + "  AND    (t.category_prop_5 = met.category_prop_5 OR met.category_prop_5 = '' '') "
      + "  AND    d.metric_guid = met.metric_guid "
      + "ORDER BY d.rollup_timestamp asc, met.metric_name desc, met.metric_column desc, d.target_guid desc ";

  /**
   * Same query shape against raw collections, selecting value and collection_timestamp instead of
   * averages; here {0} is the IN-list text because the table name is fixed.
   */
  private static final String GET_RAW_PERF_SQL =
      "SELECT   d.target_guid, met.metric_name, met.metric_column, d.key_value, d.collection_timestamp, d.value "
      + "FROM     mgmt_metrics_raw d, mgmt_metrics met, mgmt_targets t "
      + "WHERE    d.collection_timestamp >= (sysdate-?) "
      + "  AND    d.target_guid in ({0}) "
      + "  AND    t.target_guid = d.target_guid "
      + "  AND    ((met.metric_name = ? AND met.metric_column = ?) "
      + "      OR     (met.metric_name = ? AND met.metric_column = ?) "
      + "      OR     (met.metric_name = ? and met.metric_column = ?)) "
      + "  AND    t.target_type = met.target_type "
      + "  AND    t.type_meta_ver = met.type_meta_ver "
      + "  AND    (t.category_prop_1 = met.category_prop_1 OR met.category_prop_1 = '' '') "
      + "  AND    (t.category_prop_2 = met.category_prop_2 OR met.category_prop_2 = '' '') "
      + "  AND    (t.category_prop_3 = met.category_prop_3 OR met.category_prop_3 = '' '') "
      + "  AND    (t.category_prop_4 = met.category_prop_4 OR met.category_prop_4 = '' '') "
      + "  AND    (t.category_prop_5 = met.category_prop_5 OR met.category_prop_5 = '' '') "
      + "  AND    d.metric_guid = met.metric_guid "
      + "ORDER BY d.collection_timestamp asc, met.metric_name desc, met.metric_column desc, d.target_guid desc ";

  /**
   * 1-based JDBC positions of the columns in the SELECT lists above.
   */
  private static final int TARGET_GUID_IDX = 1;
  private static final int METRIC_NAME_IDX = 2;
  private static final int METRIC_COLUMN_IDX = 3;
  private static final int KEY_VALUE = 4;
  private static final int TIMESTAMP_IDX = 5;
  private static final int VALUE_IDX = 6;
  
  /**
   * Bind slots for metric name/column pairs: three pairs, fixed by the OR clause in both queries.
   */
  private static final int MET_PARAMS = 6;

  /**
   * Bound into the metric slots left over when fewer than three key metrics exist, so every
   * placeholder gets a value.
   */
  private static final String NO_METRIC_TOKEN = "$NOMETRIC$";

  /**
   * Number of key metrics charted; taken from metricChartDataList after the query succeeds, and
   * zero otherwise.
   */
  private int metricCount;
  private SimpleChartDataSource[] metricChartDataSources;
  /**
   * Chart data per key metric in the order given by getComponentSummaryMetrics;
   * metricChartDataTable holds the same objects keyed by metric id, so result rows can be filed by
   * lookup.
   */
  private ArrayList metricChartDataList = new ArrayList();
  private HashMap metricChartDataTable = new HashMap();
  /**
   * Number of key-metric columns in the table, set by prepareTargetPerfTableData.
   */
  private int keyMetricCount;
  
  private GenDataObjectList targetPerfTableData;
  private DictionaryData targetPerfTableInfo;
  private GenDataObjectList targetPerfColumnFormats;

  private TableBean targetPerfTable;
  private UINode targetPerfLegend;
  /**
   * Held as the text "true" or "false"; becomes "true" only after the legend or table is fully
   * built.
   */
  private String isTargetPerfData = "false";
  /**
   * Set when a preparation step stops early for lack of components or key metrics.
   */
  private String noTargetPerfDataMessage;

  private String compPerfHeaderText;
  private Boolean compHeaderDisclosed;

  private String componentType;

  // Bean binding names and column indices
  public static final String COMPONENT_PERF_DATA = "componentPerfData";
  /**
   * Prefix of the header id; getCompHeaderId appends the component type.
   */
  public static final String COMPONENT_PERF_HEADER_ID = "compHeaderId";
  private static final String TARGET_NAME = "targetName";
  private static final String TARGET_NAME_DEST = "targetNameDest";
  private static final String TARGET_PERF_TABLE = "targetPerfTable";
  /**
   * Positions of the fixed table columns; key-metric columns start at index 2.
   */
  private static final int LEGEND_ITEM_COL_IDX = 0;
  private static final int TARGET_NAME_COL_IDX = 1;
  private static final String LEGEND_ITEM = "legendItem";
  /**
   * Suffixes appended to a metric id to form the row keys for its detail link and severity icon,
   * e.g. the id followed by "Dest".
   */
  private static final String METRIC_DEST_EXT = "Dest";
  private static final String METRIC_SEV_EXT = "Sev";

  /**
   * Construct a new WebappComponentPerfData.
   *
   * @param pageInfo the HTTPRequest body and reply properties.
   * @param webapp the webapplication whose components we want to display.
   * @param compType the targettype whose components we want to display.
   * @param onHost the host used to select the component guids.
   * @param hideType flag to indicate that the target type name need not be displayed.
   * @param timeCxt the WebappTimeContext for the current session 
   *         or a particular user action or user session.
   */
  public WebappComponentPerfData(PageInfo pageInfo, Webapp webapp,
                                 String compType,String onHost,
                                 boolean hideType,
                                 WebappTimeContext timeCxt)  
    throws ServletException, IOException
  {
    componentType = compType;

    // The header message takes the display label of the component type as its argument.
    compPerfHeaderText = WebappStr.getMessage(pageInfo, "COMP_PERFORMANCE",
                                      new Object[]
                                      {webapp.getTypeLabel(pageInfo,
                                                           componentType)});


    // set the header initial disclosure state
    compHeaderDisclosed = Boolean.TRUE;
    // Prepare performance data.
    boolean keyMetricsExist = prepareTargetPerfChartData(pageInfo, componentType,onHost,
                                                         webapp,
                                                         timeCxt);
    // The legend is built only when key metrics exist; otherwise isTargetPerfData stays "false"
    // and noTargetPerfDataMessage says why.
    if(keyMetricsExist)
    {
      prepareTargetPerfLegend(pageInfo, componentType,webapp);
    }
    


  }


  // Internal methods
  private boolean
    prepareTargetPerfChartData(PageInfo pageInfo, String curTargetType, String onHost,
                               Webapp webapp, WebappTimeContext timeCxt)
    throws ServletException
  {
    // Returns false, with noTargetPerfDataMessage set, when the type has no key metrics, and true
    // otherwise. Any failure while querying is rethrown below as a ServletException. The
    // connection, statement and result set are closed in finally on every path, including the
    // early return.
    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet             rset = null;
    Exception ex = null;
    // Resets the chart state so results never mix with data from an earlier call.
    metricCount = 0;
    metricChartDataTable = new HashMap();
    metricChartDataList = new ArrayList();

    try
    {
      // Get DB connection
      conn = HomeUtil.getConnection(pageInfo);

      // Entry 0 is placed into the SQL text as the IN list and entries 1..n are bound as strings,
      // so entry 0 must hold as many placeholders as there are later entries.
      String[] guids = webapp.getGuidsInList(curTargetType,onHost);

      // Prepare the statement.
      String sql = null;
      // Day and week views read hourly rollups; the month view reads daily rollups.
      if (timeCxt.getSelectedContext().equals("byDay"))
      {
        sql = MessageFormat.format(GET_PERF_SQL, new Object[]
                                                  {"mgmt_metrics_1hour", guids[0] });
      }
      else if (timeCxt.getSelectedContext().equals("byWeek"))
      {
        sql = MessageFormat.format(GET_PERF_SQL, new Object[]
                                                  {"mgmt_metrics_1hour", guids[0] });
      }
      else if (timeCxt.getSelectedContext().equals("byMonth"))
      {
        sql = MessageFormat.format(GET_PERF_SQL, new Object[]
                                                  {"mgmt_metrics_1day", guids[0] });
      }


      stmt = (OraclePreparedStatement) conn.prepareStatement(sql);

      
      // set the timeframe
      int sqlParamCount = 0;
      // Parameter 1 is the look-back, since sysdate-? subtracts that many days in Oracle date
      // arithmetic.
      stmt.setInt(++sqlParamCount, Webapp.getDeltaTime(timeCxt));
      
      // set target guids into the pattern
      for (int i = 1; i < guids.length; i++)
        stmt.setString(++sqlParamCount,guids[i]);

      // Get data for the associated metrics.
      WebappTargetType targetType = webapp.getTargetType(curTargetType);
      ArrayList metrics = targetType.getComponentSummaryMetrics(pageInfo);

      if (metrics == null || metrics.size() == 0)
      {
        noTargetPerfDataMessage = WebappStr.getMessage(pageInfo,
                                                       "NO_KEY_METRICS",
                                                       new Object[]
                                                       {curTargetType});
        return false;
      }

      // Taken before the metrics are bound: all guid slots plus six metric slots. E.g. 3 guids
      // make sqlParamCount 4 and expectedParams 10; two metrics fill slots 5 to 8 and the padding
      // loop fills 9 and 10.
      int expectedParams = sqlParamCount + MET_PARAMS;

      Iterator metricIterator = metrics.iterator();
      while(metricIterator.hasNext())
      {
        WebappKeyMetric metric = (WebappKeyMetric)metricIterator.next();

        WebappKeyMetricChartData met = new WebappKeyMetricChartData(metric);

        // Registered in the list for order and in the table for lookup by id before its name and
        // column are bound.
        metricChartDataList.add(met);
        metricChartDataTable.put(metric.getId(), met);


        stmt.setString(++sqlParamCount, metric.getMetricName());
        stmt.setString(++sqlParamCount, metric.getColumnName());
      }

      // Fill the rest of the params with fake metric names to give us 3 metric
      // data values.
      while(sqlParamCount < expectedParams)
        stmt.setString(++sqlParamCount, NO_METRIC_TOKEN);

      // execute statement
      rset = stmt.executeQuery();

      // read metric data
      String prevTarget     = null;
      String prevMetric     = null;
      String prevColumn     = null;
      Date   prevTS         = null;
      WebappKeyMetricChartData prevData = null;
      // Each row is filed under the chart data whose id getMetricId builds from the row's metric
      // name and column, as [component name, timestamp, value]. Because rows arrive oldest first,
      // each metric's list grows in time order. getDouble yields 0 for a SQL NULL value.
      while(rset.next())
      {
        String targetGUID   = rset.getString(TARGET_GUID_IDX);
        WebappGenericComponent component = webapp.getComponentByGuid(targetGUID);
        String metricName   = rset.getString(METRIC_NAME_IDX);
        String metricColumn = rset.getString(METRIC_COLUMN_IDX);
        prevData            = (WebappKeyMetricChartData)metricChartDataTable.get(WebappKeyMetric.getMetricId(metricName,
                                                                                                            metricColumn));

        prevData.getData().add(new Object[] {component.getName(), rset.getTimestamp(TIMESTAMP_IDX), 
                                           new Double(rset.getDouble(VALUE_IDX))});
      }

  	  // Counted only after the query, so it stays zero if anything above throws.
  	  metricCount = metricChartDataList.size();

      metricIterator = metricChartDataList.iterator();
      while(metricIterator.hasNext()){
      	  WebappKeyMetricChartData data = (WebappKeyMetricChartData) metricIterator.next();
      	  // Each chart source is set up only once all rows are in its data list.
      	  data.setupChartDataSource();
      	}
    }
    catch (Exception e)
    {
      // Kept so the resources close first; it is rethrown after the finally block.
      ex = e;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rset);
    }

    // Only the exception's text is carried into the message; the exception itself is not chained.
    if (ex != null)
      throw new ServletException(
        WebappStr.getMessage(pageInfo, "ERR_LOADING_COMP_PERF",
                             new Object[] {ex.toString()}));

    return true;
  }


  /**
   * Builds the external chart legend with one entry per component of the type, each using the
   * component name as both label and key plus a link to its home page. Leaves isTargetPerfData
   * "false" and sets a message when the webapp has no components of this type.
   */
  private void prepareTargetPerfLegend(PageInfo pageInfo,
                                     String curTargetType,Webapp webapp)
    throws ServletException, IOException
  {
    // Reset first so an early exit reports no data.
    isTargetPerfData = "false";
    // Get list of targets

    ArrayList targets = webapp.getComponentsOfType(pageInfo, curTargetType);

    if (targets == null || targets.size() == 0)
    {
      noTargetPerfDataMessage = WebappStr.getMessage(pageInfo,
                                                     "NO_WEBAPP_COMP_OF_TYPE");
      return;

    }


    ArrayList legendCols = new ArrayList();
    int n = 0;
    Iterator targetIterator = targets.iterator();

    while(targetIterator.hasNext())
    {
      WebappGenericComponent target = (WebappGenericComponent)targetIterator.next();
      legendCols.add(new ChartLegendEntry(target.getName(),
                   target.getName(),
                   HomeUtil.getHomePageLink(pageInfo, target.getName(),target.getType())));
      n++;
    }

    // Create the legend.
    targetPerfLegend = ChartExternalLegend.getLegend(null, legendCols, false);
	
	// Set last so it reads "true" only once the legend exists.
	isTargetPerfData = "true";
  }

  // Internal methods
  private void prepareTargetPerfTableData(PageInfo pageInfo,
                                     String curTargetType,Webapp webapp,
                                     WebappTimeContext timeCxt)
    throws ServletException, IOException
  {
    // Builds a paged, sortable table: one row per component, a colour-chip column, a linked name
    // column and one column per key metric showing value, detail link and severity icon. Stops
    // with a message, leaving isTargetPerfData "false", when there are no components or no key
    // metrics.
    isTargetPerfData = "false";

    keyMetricCount = 0;
    
    // Get list of targets

    ArrayList targets = webapp.getComponentsOfType(pageInfo, curTargetType);

    if (targets == null || targets.size() == 0)
    {
      noTargetPerfDataMessage = WebappStr.getMessage(pageInfo,
                                                     "NO_WEBAPP_COMP_OF_TYPE");
      return;

    }

      // Get data for the associated metrics.
      WebappTargetType targetType = webapp.getTargetType(curTargetType);
      ArrayList metrics = targetType.getComponentSummaryMetrics(pageInfo);

      if (metrics == null || metrics.size() == 0)
      {
        noTargetPerfDataMessage = WebappStr.getMessage(pageInfo,
                                                       "NO_KEY_METRICS",
                                                       new Object[]
                                                       {curTargetType});
        return;
      }

      keyMetricCount = metrics.size(); 

      // Create the table data    

      targetPerfTableData = new GenDataObjectList(true);
      targetPerfColumnFormats = new GenDataObjectList(false);

      // Current values for the components and key metrics, looked up per row below.
      WebappKeyMetricList metricData =  targetType.getKeyMetricData(pageInfo,
                                                              null, null);
      
      // Two fixed columns plus one per key metric, e.g. three metrics give five columns.
      int numColumns = 2 + keyMetricCount;
      ColumnInfo[] columnInfo = new ColumnInfo[numColumns];

      columnInfo[LEGEND_ITEM_COL_IDX] = new
                                        ColumnInfo(WebappStr.getMessage(pageInfo, "CHART"),
                                        null, false);
      // Only the name column is marked sortable; metric columns get a comparator keyed on the
      // metric id but are marked unsortable.
      columnInfo[TARGET_NAME_COL_IDX] = new
                                        ColumnInfo(WebappStr.getMessage(pageInfo, "MEMBER_NAME"),
                                                   WebappUtil.getComparator(TARGET_NAME, true),
                                                   true);


      // Metric columns start after the two fixed columns.
      int n = 2;

      Iterator metricIterator = metrics.iterator();
      while(metricIterator.hasNext())
      {
        WebappKeyMetric metric = (WebappKeyMetric)metricIterator.next();
        
        columnInfo[n] = new ColumnInfo(metric.getDisplayLabel(pageInfo,
                                                             false),
                                       WebappUtil.getComparator(metric.getId(),
                                                                false),
                                       false);

        n++;
      }
      
      targetPerfTableData.setColumnInfo(columnInfo);
      
      // Reused as the row counter that picks each row's colour chip: the first component gets chip
      // 0, the next chip 1, and so on.
      n = 0;

      DictionaryData di0 = null;
      ArrayList allMetricValueData = new ArrayList();
      ArrayList allMetricDestinationData = new ArrayList();

      ChartColorTable colors = ChartColorTable.getDefault();
      String targetHomepage = null;
      ArrayList metricCurrentDataList = null;


      Iterator targetIterator = targets.iterator();
      while(targetIterator.hasNext())
      {
        WebappGenericComponent target = (WebappGenericComponent)targetIterator.next();

        di0 = new DictionaryData();

        targetPerfTableData.addItem(di0);

        di0.put(LEGEND_ITEM, colors.getColorChip(n));
        di0.put(TARGET_NAME, target.getName());
        di0.put(TARGET_NAME_DEST, HomeUtil.getHomePageLink(pageInfo, target.getName(),target.getType()));

        metricIterator = metrics.iterator();

        while(metricIterator.hasNext())
        {
          // create metric data
          WebappKeyMetric metric = (WebappKeyMetric)metricIterator.next();

          WebappKeyMetricData data = metricData.getDataForTargetMetric(target,
                                                                       metric);
          // With data, the row gets the formatted value, a detail link under the id plus "Dest"
          // and, only when a severity exists, an icon under the id plus "Sev". Without data only
          // "N/A" is stored, so the link and icon bindings find no key.
          if (data != null)
          { 
            di0.put(data.getMetric().getId(),
                    WebappUtil.formatNumber(pageInfo, data.getValue()));

            di0.put(data.getMetric().getId() + METRIC_DEST_EXT,
                     WebappUtil.getMetricDetail(pageInfo, target,
                                                data.getMetric()));

            if (data.getSeverity() != null)
              di0.put(data.getMetric().getId() + METRIC_SEV_EXT,
                       MetricUtil.getSeverityIconDest(pageInfo.
                                                      getServletRequest(),
                                                      data.getSeverity()));
          }
          else
          {
            // no data available
            di0.put(metric.getId(), "N/A");
          }
        }
        n++;
      }
    
      targetPerfTable = new TableBean(TARGET_PERF_TABLE, targetPerfTableData);

      // Paging is set up only when rows exceed one block. The bean range is 1-based, from 1 to the
      // row count, while setStart takes a 0-based index, hence start - 1.
      if (targetPerfTableData.getMax() > targetPerfTableData.getBlockSize())
      {
      	int start = 1;
      	String value = null;
        if (value != null)
        {
          try
          {
            start = Integer.parseInt(value);
          }
          catch (NumberFormatException e)
          {
          }
        }
        targetPerfTableData.setStart(start - 1);
      	targetPerfTable.setBlockSize(targetPerfTableData.getBlockSize());
      	targetPerfTable.setMaxValue(targetPerfTableData.getMax());
      	targetPerfTable.setMinValue(1);
      	targetPerfTable.setValue(start);
      }
    

      targetPerfTable.setTableFormat(TableStyle.getRowBandingFormat());
    
      targetPerfTable.setAlternateText(WebappStr.getMessage(pageInfo,
                                       "NO_WEBAPP_COMP_OF_TYPE"));
    
      // Header labels and sortable flags come from the ColumnInfo array set above.
      targetPerfTable.setColumnHeaderData(targetPerfTableData.getColumnData());
    
      // The header stamp reads each column's text and sortable attributes from that column header
      // data.
      SortableHeaderBean headerStamp = new SortableHeaderBean();
      headerStamp.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
      headerStamp.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
      targetPerfTable.setColumnHeaderStamp(headerStamp);
    
      // Indexed children must follow the column order: chip image for column 0, name link for
      // column 1, then one flow per metric.
      ImageBean im0 = new ImageBean();
      im0.setSourceBinding(LEGEND_ITEM); //data binding
      im0.setWidth(10);
      im0.setHeight(10);
      
      targetPerfTable.addIndexedChild(im0);
    
      LinkBean lb0 = new LinkBean();
      lb0.setTextBinding(TARGET_NAME); //data binding
      lb0.setDestinationBinding(TARGET_NAME_DEST); //data binding
      
      targetPerfTable.addIndexedChild(lb0);
      
      // Format entries also follow column order; with three metrics the widths sum to 10 + 45 + 3
      // × 15 = 100 percent.
      DictionaryData dd0 = new DictionaryData();
      dd0.put("columnDataFormat", "iconButtonFormat");
      dd0.put("width", "10%");
      targetPerfColumnFormats.addItem(dd0);
      dd0 = new DictionaryData();
      dd0.put("columnDataFormat", "textFormat");
      dd0.put("width", "45%");
      targetPerfColumnFormats.addItem(dd0);

      metricIterator = metrics.iterator();

      while(metricIterator.hasNext())
      {
        // for every metric we have a flow of link, spacer and severity icon

        WebappKeyMetric metric = (WebappKeyMetric)metricIterator.next();

        // Each metric cell is a flow of the value link, a 5-pixel spacer and the severity icon,
        // all bound through the metric id and its suffixes.
        FlowLayoutBean fl0 = new FlowLayoutBean();
        
        lb0 = new LinkBean();
        lb0.setTextBinding(metric.getId()); //data binding

        lb0.setDestinationBinding(metric.getId() + METRIC_DEST_EXT); //data binding

        fl0.addIndexedChild(lb0);

        SpacerBean sp0 = new SpacerBean();
        sp0.setWidth(5);
        
        fl0.addIndexedChild(sp0);
        
        im0 = new ImageBean();
        im0.setSourceBinding(metric.getId() + METRIC_SEV_EXT);
        fl0.addIndexedChild(im0);

        targetPerfTable.addIndexedChild(fl0);
        
        dd0 = new DictionaryData();
        dd0.put("columnDataFormat", "numberFormat");
        dd0.put("width", "15%");
        targetPerfColumnFormats.addItem(dd0);
        
        n++;
      }

      // set the formats for the table.
      targetPerfTable.setColumnFormats(targetPerfColumnFormats);
      targetPerfTable.setWidth("100%");
      // Sorting runs after rows and columns exist, since it reorders or marks the filled list.
      sortTargetPerfData(pageInfo);
      isTargetPerfData = "true";
  }



  /**
   * Get the associated sort action request from the url and accordingly
   * sort the data .
   * @param pageInfo the HTTPRequest body and reply properties.
   **/
  private void sortTargetPerfData(PageInfo pageInfo)
  {
    // Extract sort params
    Map properties = pageInfo.getQueryParams();
    // Query parameters: value is the column index, state the sort state, and event whether a sort
    // was requested.
    String sortValueString = (String) properties.get("value");
    String sortState = (String) properties.get("state");
    String event = (String) properties.get("event");

    if (sortValueString == null)
        sortValueString = Integer.toString(TARGET_NAME_COL_IDX);

    // A missing or non-numeric value falls back to the name column, index 1.
    int sortIndex = TARGET_NAME_COL_IDX;
    try
    {
        sortIndex = Integer.parseInt(sortValueString);
    }
    catch (Exception e)
    {
    }

    // Get sort state. If no sort state is available, default to
    // "ascending" for the target name column and "descending" otherwise.

    if (sortState==null)
    {
        if (sortIndex == TARGET_NAME_COL_IDX)
            sortState = "ascending";
        else
            sortState = "descending";
    }

    // Get sort order.
    boolean ascending = true;
    // The flag passed on is inverted from the state text: "ascending" gives false and any other
    // state gives true. With no parameters at all, index 1 and state "ascending" give false.
    if (sortState.equals("ascending"))
        ascending = false;

    // Only a sort event reorders the rows; otherwise the list just records the index and
    // direction.
    if(event != null && event.equals("sort"))
        targetPerfTableData.sort(sortIndex, ascending);
    else
        targetPerfTableData.setSortState(sortIndex, ascending);
  }

  /**
   * Get the metric number count for displaying purpose
   *
   * @return metricCount
   **/
  public int getMetricCount()
  {
    // Zero until the chart query succeeds.
    return metricCount;
  }

  /**
   * Get the list of metrics to display for this target type.
   *
   * @return metricChartDataList the chart data of the metrics to display.
   **/
  public ArrayList getMetricChartDataList()
  {
    // Returns the field itself, in key-metric order.
    return metricChartDataList;
  }

  /**
   * Get the flag telling whether target performance data is available.
   *
   * @return isTargetPerfData "true" or "false".
   **/
  public String getIsTargetPerfData()
  {
    // Stays "false" unless a legend or table was completed.
    return isTargetPerfData;
  }

  /**
   * Get the message shown when no target performance data is available.
   *
   * @return noTargetPerfDataMessage
   **/
  public String getNoTargetPerfDataMessage()
  {
    // Null unless a preparation step stopped early.
    return noTargetPerfDataMessage;
  }


  /**
   * Get the table bean for the target performance table.
   *
   * @return targetPerfTable
   **/
  public UINode getTargetPerfTable()
  {
    // Null unless prepareTargetPerfTableData completed its build.
    return targetPerfTable;
  }

  /**
   * Get the bean for the jsp fragment to be used to display the
   * legend for target performance tables.
   *
   * @return targetPerfLegend
   **/
  public UINode getTargetPerfLegend()
  {
    // Null unless the legend was built.
    return targetPerfLegend;
  }

  /**
   * Get the text for the header of the component performance data section.
   *
   * @return compPerfHeaderText
   **/
  public String getCompPerfHeaderText()
  {
    return compPerfHeaderText;
  }

  /**
   * Get the disclosed attribute of the header of the candidate component.
   *
   * @return compHeaderDisclosed
   **/

  public Boolean getCompHeaderDisclosed()
  {
    // TRUE after construction, as the constructor sets it and nothing shown changes it.
    return compHeaderDisclosed;
  }

  /**
   * Get the target type to which the component perf belongs.
   *
   * @return componentType
   **/

  public String getComponentType()
  {
    return componentType;
  }

  /**
   * Get the header id of the compnent perf panelheader.
   *
   * @return String which is the unique id given to the designer component
   **/

  public String getCompHeaderId()
  {
    // Appends the component type to the fixed prefix, so type "t1" gives "compHeaderIdt1", one id
    // per type section.
    return COMPONENT_PERF_HEADER_ID + componentType;
  }
}
