/*
 * Renders one metric column over time for the selected targets as a one-cell table that holds a
 * link to a chart image. The constructor takes settings from the customization, lets request
 * parameters override them, and then either reuses the cached table or calls getData. handleData
 * fills m_targets with one TargetData per row of the query from getSQL. generateTable picks a
 * target and its metric, builds the labels, gets the composite keys of the chosen transaction,
 * renders the chart under a cache key and stores its link. When there are no targets, or a
 * NullPointerException occurs while building the chart, a text message replaces the chart.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.mntr.metrics.MetricDetailImageFactory;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.emportlets.beans.util.dataSource.MetricColumnData;
import oracle.sysman.emportlets.beans.util.dataSource.TargetData;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class MetricTimeSeriesRender extends BaseRender
{
  /**
   * Target names from the customization or the comma-separated em1191mdet_tgts parameter; null or
   * empty makes generateTable show the default text.
   */
  private Vector m_tgts;
  private String m_tgt;
  private String m_metric;
  private String m_column;
  private String m_ttype;
  private String m_timeframeURLStr = null; // timeframe parameter support
  /**
   * Transaction name, used in the header label for website and oracle_beacon targets and to fetch
   * the composite keys charted.
   */
  private String m_txnName;
  /**
   * Guid of the last row handleData read; generateTable uses it to choose the target whose labels
   * and thresholds are shown.
   */
  private String m_tguid;
   
  private MetricTimeSeriesCustomization m_cust;
  
  private static final String cat = "emportlets.beans.monitoring.MetricTimeSeriesRender";

  /**
   * Base chart size in pixels; the height grows by KEY_SKEW for each extra key or target, e.g. 3
   * keys give 150 + 2 * 15 = 180.
   */
  private static final int m_width = 420;
  private static final int m_height = 150;
  private static final int KEY_SKEW = 15;
  
  public MetricTimeSeriesRender(ServletContext app, HttpSession session, ServletRequest request)
  {
    super(app, session, request);
  }
  
  /**
   * initDefaults must run before initPageParams so that request parameters override the stored
   * choices; both must run before the table is built, since getSQL reads the fields they set.
   */
  public MetricTimeSeriesRender(MetricTimeSeriesCustomization cust, ServletContext app, HttpSession session, ServletRequest request)
  {
    super(app, session, request);
    log(cat, "Init" + new Date());
    initDefaults(cust);
    initPageParams(cust);
    
    if (initTable() == true) 
    {
      // Table initialized from cache
    } 
    else 
    {
      // Overriding default processing - calling getData() explicitly
      getData();
    }
  }
  
  public String getSelectedTargetType()
  {
    return m_ttype;
  }
  
  public String getSelectedTarget()
  {
    return m_tgt;
  }
  
  public String getSelectedMetric() 
  {
    return m_metric;  
  }
  
  public String getSelectedColumn() 
  {
    return m_column;  
  }
  
  public String getSelectedTransaction()
  {
    return m_txnName;
  }
  
  /**
   * A field is replaced only when the customization holds a non-null value; with a null
   * customization the method returns right after the base defaults, leaving the fields unset.
   */
  protected void initDefaults(MetricTimeSeriesCustomization cust)
  {
    // Init customization object
    m_cust = cust;

    super.initDefaults(cust);
    m_targets = null;
    
    if (cust == null)
    {
      return;
    }
 
    if (cust.getSelectedTargets() != null)
    {
      m_tgts = cust.getSelectedTargets();  
    }
   
    if (cust.getInternalTargetType() != null)
    {
      m_ttype = cust.getInternalTargetType();  
    }
    
    if (cust.getSelectedMetric() != null)
    {
      m_metric = cust.getSelectedMetric();
    }

    if (cust.getSelectedMetricColumn() != null)
    {
      m_column = cust.getSelectedMetricColumn();
    }

      if (cust.getSelectedTimeframePageType() != null)
    {
      m_timeframeURLStr = cust.getSelectedTimeframePageType();
    }

    if (cust.getSelectedTransaction() != null)
    {
      m_txnName = cust.getSelectedTransaction();
    }
  }
  
  /**
   * Request parameters win over the customization. The type parameter is honored only together
   * with a non-blank target list, and metric and column are replaced only as a pair when both are
   * non-blank.
   */
  protected void initPageParams(MetricTimeSeriesCustomization cust)
  {
    if (cust == null)
    {
      return;
    }
    
    super.initPageParams(cust);
    String pageTgts = PortletUtil.getParameter(m_request, "em1191mdet_tgts");
 
    if (pageTgts != null && pageTgts.trim().length() > 0)
    {
      // A fresh Vector drops the customization's targets, e.g. "db1,db2" yields exactly the two
      // names db1 and db2.
      m_tgts = new Vector();
      BaseCustomization.parseTokensToVector(m_tgts, pageTgts, ",");
      
      String strType = PortletUtil.getParameter(m_request, "em1191mdet_type");
      if (strType != null && strType.trim().length() > 0)
      {
        m_ttype = strType;
      }
    }
    
    String metricName = PortletUtil.getParameter(m_request, "em1191mdet_met");
    String metricColumn = PortletUtil.getParameter(m_request, "em1191mdet_metcol");
    if (metricName != null && metricColumn != null && metricName.trim().length() > 0 && metricColumn.trim().length() > 0)
    {
      m_metric = metricName;
      m_column = metricColumn;
    }

    // Get the timeframe parameter if specified in query string
    String timePd = PortletUtil.getParameter(m_request, "em1191timepd"); 
    if (timePd != null && timePd.trim().length() > 0)
    {
      m_timeframeURLStr = timePd;
    }
  }
  
  protected String getSQL()
  {
    return SQLStatements.getMetricDetail(m_tgts, m_ttype, m_metric, m_column);
  }
  
  /**
   * Columns 1 to 5 describe the target and columns 6 to 13 the metric. Each row becomes its own
   * TargetData holding a single MetricColumnData. The result set is closed here in finally whether
   * or not reading fails.
   */
  protected void handleData(ResultSet rs)
  {
    log(cat, "Handling Data");
    try
    {
      while (null != rs && rs.next())
      {
        MetricColumnData mcd = new MetricColumnData(rs.getString(6));
        mcd.setDisplayName(rs.getString(7));
        mcd.setGuid(rs.getString(8));
        mcd.setMetricName(rs.getString(9));
        mcd.setMetricDisplayName(rs.getString(10));
        mcd.setCurValue(rs.getString(13));
        mcd.setShortName(rs.getString(11));
        mcd.setWarningThreshold(rs.getString(13));
        mcd.setCriticalThreshold(rs.getString(12));
        TargetData td = new TargetData(rs.getString(1));
        td.setGuid(rs.getString(3));
        // Overwritten on every row, so with several rows the last one decides which target
        // generateTable shows.
        m_tguid = rs.getString(3);
        td.setType(rs.getString(2));
        td.setDisplayName(rs.getString(4));
        td.setDisplayType(rs.getString(5));
        td.addMetric(mcd);
        m_targets.addRow(td);
      }
      log(cat, "Closing Result Set");
    }
    catch (SQLException e)
    {
      log(Priority.ERROR, cat, "Error in handling: " + e.toString());
      log(Priority.ERROR, cat, "Error in handling: " + e.fillInStackTrace());
    }
    finally
    {
      //close the result set
      JDBCUtil.close(rs);
    }
  }
  /**
   * One column of type 101 for the chart table; the message tables below use a single column of
   * type 0 instead.
   */
  public int[] getColumnTypes()
  {
    int[] i = new int[1];
    i[0] = 101;
    return i;
  }
  
  /**
   * Builds the table only when none exists yet. A newly built chart table is cached at the end,
   * while both message paths return early so a message table is never cached.
   */
  public void generateTable()
  {
    boolean cached = true;
    
    if (m_table == null)
    {
      cached = false;
      m_table = new TableUIDataSourceImpl(getColumnTypes());
      // Without targets the chart table just created is replaced by a one-cell default text.
      if (m_tgts == null || m_tgts.size() < 1)// no targets
      {
        int[] i = new int[1];
        i[0] = 0;
        m_table = new TableUIDataSourceImpl(i);
        StringBuffer nodata = new StringBuffer(120);
        nodata.append(PortletUtil.getString(m_rb, "METRIC_DETAILS_DEFAULT_TEXT"));
        m_table.addRows(1);
        m_table.setDataAt(0, 0, nodata.toString());
        return;
      }
      try
      {
      m_table.addRows(1);
      String threshCrit = "";
      String threshWarn = "";

      // From here on, any NullPointerException, such as one from a null m_ttype, a missing portlet
      // request attribute or an empty key list, ends in the outer catch and shows the no-data
      // message.
      TargetData tgt = m_targets.getTarget(m_tguid);
      m_tgt = tgt.getDisplayName();
        
      // Metrics are keyed by metric name followed directly by column name, e.g. "Load" and
      // "cpuUtil" give "LoadcpuUtil".
      MetricColumnData mcd = tgt.getMetric(new StringBuffer().append(m_metric).append(m_column).toString());

      String met_lbl = new StringBuffer().append(mcd.getMetricDisplayName()).append(" : ").append(mcd.getDisplayName()).toString();
      String met_tgt_lbl = new StringBuffer().append(tgt.getDisplayName()).append(" : ").append(met_lbl).toString();

        // For website and beacon targets the transaction name is placed between the target and
        // metric labels.
        if (m_ttype.equals("website") || m_ttype.equals("oracle_beacon"))
        {
            met_tgt_lbl = new StringBuffer().append(tgt.getDisplayName()).append(" : ").append(m_txnName).append(" : ").append(met_lbl).toString();
        }
        String hdrLbl = "";
        // With several targets the header leaves out the target name and no thresholds are passed;
        // only a single-target chart gets warning and critical values.
        if (m_targets.getTargetCount() > 1)
      {
        hdrLbl = met_lbl;
      }
      else
      {
        hdrLbl = met_tgt_lbl;
        threshCrit = mcd.getCriticalThreshold();
        threshWarn = mcd.getWarningThreshold();
      }
        String[] tmpHdrs = new String[1];
        tmpHdrs[0] = hdrLbl;
        m_table.setColumnNames(tmpHdrs);
           
        String cType = "metricDetailTimeSeries";
        String pType = m_timeframeURLStr;
        // Without a timeframe from the customization or the request, the chart covers a day.
        if (pType == null)
        {
          pType = "byDay";
        }

        String tsType = "timeSeriesAvg";
        String metricLatestValue = null;
        String collectionTime = null;
        Vector tgt_l = new Vector();
        // Collects the names of all targets read, so every selected target is charted, not only
        // the one chosen above.
        if (m_targets.getRowCount() > 0)
        {
          Set s = m_targets.getTargets().keySet();
          Iterator it = s.iterator();
          while (it.hasNext())
          {
            String tg = (String)it.next();
            TargetData td = m_targets.getTarget(tg);
            tgt_l.addElement(td.getName());
          }
        }
      try
      {
      EmChartBean chartBean = new EmChartBean();
      
      Vector dataVector = new Vector();
      Vector targetListWithData = new Vector();
      Vector keyListWithData = new Vector();

      // The lookup never returns null, so vKeyVals is always set below and its size can be read
      // without a check.
      ArrayList keyVals = MetricTimeSeriesCustomization.getAllTransactionGuids(tgt.getType(), tgt.getName(), m_txnName, m_app, m_session, m_request);

      Vector vKeyVals = null;
      if(keyVals != null)
      {
        vKeyVals = new Vector();
        for(int i=0; i<keyVals.size(); i++)
        {
          vKeyVals.addElement((String)keyVals.get(i));
        }
      }

      // targetListWithData and keyListWithData are created empty above and handed on to
      // setTimeSeriesChartAttributes together with the returned data source.
      ChartDataSource chartDS =
          MetricDetailImageFactory.getTimeSeriesDataSource(m_app,
                                                           (HttpServletRequest)m_request,
                                                           tgt.getName(),
                                                           tgt.getType(),
                                                           mcd.getMetricName(),
        							   mcd.getName( ),    
                                                           null, pType,
                                                           tsType,
                                                           tgt_l,
                                                           vKeyVals,
        							   metricLatestValue, collectionTime,
        							   dataVector, targetListWithData, keyListWithData);

      EmChartBoundDataSourceBean beanDS = new EmChartBoundDataSourceBean();
      beanDS.setChartDataSource(chartDS);
      beanDS.setResolvedChartDataSource(chartDS);
      chartBean.setDataSource(beanDS);
      
      boolean hasCompKeys = false;
      int skew = 0;
      // Several composite keys mark the chart as keyed and add KEY_SKEW per extra key, e.g. 4 keys
      // give 45 extra pixels.
      if (vKeyVals.size() > 1)
      {
        hasCompKeys = true;
        skew = (vKeyVals.size() - 1) * KEY_SKEW;
      }

      // Several targets replace the key skew rather than add to it, e.g. 2 targets with 4 keys
      // give 15, not 45 or 60.
      if(tgt_l.size() > 1)
      {
          skew = (tgt_l.size()-1) * KEY_SKEW;
      }

      chartBean.setChartType("timeSeriesChart");
      chartBean.setOrientation("vertical");
      
      MetricDetailImageFactory.setTimeSeriesChartAttributes(chartBean,
                                                            pType,
                                                            "Time Series",
                                                            threshWarn,
                                                            threshCrit,
                                                            String.valueOf(m_width),
                                                            String.valueOf(m_height + skew),
        							    hasCompKeys,
						            targetListWithData, keyListWithData);
      chartBean.setLegendPosition("south");
      chartBean.resolveAttributes( null );
                    
      // The cache key comes from the portlet instance name, so each portlet instance gets its own
      // chart image.
      PortletRenderRequest prr = (PortletRenderRequest) m_request.getAttribute("oracle.portal.PortletRenderRequest");
      String strInstName = prr.getPortletInstance().getInstanceName();
      String beanId = EmChartBean.getCacheKey((HttpServletRequest)m_request, strInstName);
      
      chartBean.setCacheKey(beanId);

      // The rendered chart is stored under beanId, which the link below passes to the chart
      // servlet path as its query parameter.
      EmChartBean.getChartImage(chartBean, null, beanId, m_app, (HttpServletRequest)m_request);

      String imgLink = new StringBuffer().append(URLUtil.getLink(m_request)).append("//dynamicImage//emSDK//chart//EmChartBean?")
                           .append("beanId").append("=")
                           .append(beanId).toString();

      // Put the image into our table
      m_table.setImageAt(imgLink, 0, 0);
      }
      catch (NullPointerException e)
      {
        // a chart without values in the period: the no-data message below
        throw e;
      }
      catch (Exception e)
      {
      // Other failures are only logged: the table keeps its empty row without an image and is
      // still cached.
      log(Priority.ERROR, cat, "Error in handling: " + e.toString());
      log(Priority.ERROR, cat, "Error in handling: " + e.fillInStackTrace());
      }
      }
      catch (NullPointerException e)
      {
        // No data available: build a single row with a text message
        int[] i = new int[1];
        i[0] = 0;
        // Replaces the partly built chart table with a one-column text table; the message is
        // filled with the displayed timeframe, the metric and the column.
        m_table = new TableUIDataSourceImpl(i);
        String[] args = new String[3];
        // get the translated timeframe string used for display purposes
        args[0] = getDisplayTimeframe(m_timeframeURLStr);
        args[1] = m_metric;
        args[2] = m_column;
        StringBuffer nodata = new StringBuffer(120);
        nodata.append(PortletUtil.getString(m_rb, "METRIC_DETAILS_NO_DATA", args));
        m_table.addRows(1);
        m_table.setDataAt(0, 0, nodata.toString());
        return;
      }
    }
    
    // Cache the table
    if (cached == false)
    {
      // Reached only when the table was built here and no message path returned early.
      cacheTable(m_table);
    }
  }

  protected void finalize() throws Throwable
  {
      m_tgts = null;
      m_tgt = null;
      m_metric = null;
      m_column = null;
      m_ttype = null;
      m_timeframeURLStr = null;
      m_tguid = null;
      m_cust = null;
      super.finalize();
  }
}
