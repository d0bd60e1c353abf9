/*
 * Renders a filer performance chart as a GIF for the dynamic-image framework. getImage routes the
 * "filerSummaryImage" request to createSummaryChart. That method reads the target, period, chart
 * type and thresholds from the image properties. It takes data rows from a per-session cache or,
 * on a miss outside single-node mode, from SQL built by getSummaryQuery and its helpers. For the
 * "current" period it appends the live value passed in the properties. The rows feed a
 * three-column time-series chart with optional warning and critical lines, and only real-time
 * series are written back to the cache.
 */
package oracle.sysman.eml.target.filer;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMChart;
import oracle.sysman.emSDK.chart.EMTimeSeriesChart;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * All members are static, and getImage is the entry point; it is looked up by name "getImage" on
 * this class.
 */
public class FilerImageFactory implements FilerConstants, Constants
{
   /**
    * Filled lazily by classForName the first time it is needed, here while the logger field is
    * initialised, so the log category is named after this class.
    */
   static Class                    filerImageFactoryClass;
   private static final Category   m_log                   =
         Category.getInstance(filerImageFactoryClass == null ? (filerImageFactoryClass = classForName("oracle.sysman.eml.target.filer.FilerImageFactory")) : filerImageFactoryClass);

   /**
    * Used for both the data line and the threshold lines of the chart.
    */
   private static final int        _sLINE_THICKNESS        = 2;
   private static final float      SATURATION              = 0.6f;
   private static final float      BRIGHTNESS              = 0.9f;
   private static final float      BRIGHTNESS_LOW          = 0.5f;
   private static final float      BRIGHTNESS_MEDIUM       = 0.66f;

   /**
    * Resolved lazily by classForName on first use; only the class names are passed on, to look up
    * the connection service and the resource bundle.
    */
   static Class                    connectionServiceClass;
   static Class                    filerResourceBundleClass;

   private static DynamicImage createSummaryChart(ServletContext context,
                                                  HttpServletRequest req,
                                                  Properties imageProperties)
   {
      if (m_log.isDebugEnabled())
      {
         m_log.debug("FilerImageFactory.createSummaryChart: IN");
      }

      DynamicImage dynamicImage = null;

      Vector series = null;
      // In single-node mode no query runs, so on a cache miss the series starts empty and only the
      // live value, if any, is drawn.
      boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);

      // Cache manager
      CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      String targetName = imageProperties.getProperty("target");
      String targetType = imageProperties.getProperty("type");
      // The period is "current", "byDay", "byWeek" or "byMonth"; any other value, including
      // "current", gets the raw table and a one-hour window from the SQL helpers.
      String timePeriod = imageProperties.getProperty("pageType");
      String chartType = imageProperties.getProperty("selChoice");
      // Parsed with the request's locale settings, falling back to now; it is used only as the
      // time of the appended live point.
      Date timeStamp = NLSUtil.parseDate(context, req,
                                         imageProperties.getProperty("timestamp"), new Date());
      String warningStr = imageProperties.getProperty("warning");
      String criticalStr = imageProperties.getProperty("critical");

      // -1 means no threshold: a missing property (NullPointerException) or a non-numeric one
      // (NumberFormatException) both land here, and the chart then draws no line for it.
      double warning = -1;
      try {
         warning = Double.parseDouble(warningStr);
      }
      catch ( Exception e ) {
         //handles Double.parseDouble exception
         warning = -1;
      }

      if (m_log.isDebugEnabled())
      {
         m_log.debug(new StringBuffer().append("Warning threshold: ").append(warning).toString());
      }

      double critical = -1;
      try {
         critical = Double.parseDouble(criticalStr);
      }
      catch ( Exception e ) {
         //handles Double.parseDouble exception
         critical = -1;
      }

      if (m_log.isDebugEnabled())
      {
         m_log.debug(new StringBuffer().append("Critical threshold: ").append(critical).toString());
      }

      // names for chart persistence
      String cacheName = new StringBuffer().append("target/filer/filerPerformanceSummary$").
            append("targetName").append("=").append(targetName).append("$").append("targetType").
            append("=").append(targetType).append("$").append("timePeriod").append("=").append(timePeriod).
            append("$").append("chartType").append("=").append(chartType).toString();

      // The key above holds target, type, period and chart type, so each combination has its own
      // session entry, e.g. target f1, type netapp_filer, period current, chart
      // filerCpuPercentChart gives
      // "target/filer/filerPerformanceSummary$targetName=f1$targetType=netapp_filer$timePeriod=current$chartType=filerCpuPercentChart".
      boolean realTime = "current".equals(timePeriod);

      if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append("cacheName: ").append(cacheName).toString());
        }

      // getSession() creates a session if none exists, because the cache is keyed per session.
      HttpSession session = req.getSession();

      // see if the cache is up to date
      series = (Vector) cacheMgr.getCachedObject(session, cacheName);

      // If series Vector is empty : execute the query to get the data

      if ((series == null) || (series.size() == 0))
      {
         // Reached on a cache miss or an empty cached entry; the fresh Vector is what may be
         // cached further down.
         series = new Vector();

         if (!isSingleNodeMode) {

            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, (connectionServiceClass == null
                  ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
                  : connectionServiceClass).getName());
            // Table, columns, metric and time window are put into the SQL text from fixed strings;
            // only target name and type are bind parameters 1 and 2.
            String sql = getSummaryQuery(timePeriod, chartType);

            if (m_log.isDebugEnabled())
              {
                m_log.debug(new StringBuffer().append(">>> sql = ").append(sql).toString());
              }

            Connection conn = null;
            PreparedStatement stmt = null;
            ResultSet result = null;

            try
              {
                conn = connSrv.getConnection(req);
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, targetName);
                stmt.setString(2, targetType);

                result = stmt.executeQuery();
                /* Now collect the rows into the series */
                while (result.next())
                {
                  // Each row is {metric column name, Timestamp, value as String}, the same shape
                  // as the live point below and the three data-source columns.
                  Object[] tsE = new Object[3];

                  tsE[0] = result.getString(1);
                  tsE[1] = result.getTimestamp(2);
                  tsE[2] = result.getString(3);
                  series.addElement(tsE);
                }
              }
                catch (SQLException e)
                  {
                    // A failed query is only logged, so the series keeps any rows read before the
                    // failure and the chart is still drawn, possibly empty.
                    m_log.error(e.getMessage(), e);
                  }
                catch (Exception e)
                  {
                    m_log.error(e.getMessage(), e);
                  }
                finally
                  {
                    // Runs on success and failure alike, releasing connection, statement and
                    // result set together.
                    JDBCUtil.close(conn, stmt, result);
                  }
         }
      }

      // For the current period the live value is appended after the cached or queried rows. The
      // same Vector is cached again below, so each render adds one point and the real-time chart
      // grows within a session until the cache entry expires.
      if (realTime)
      {
         // Allocated even when no point is added; it is only appended when the value is not -1.
         Object[] tsE = new Object[3];

         if ("filerCallsRateChart".equals(chartType))
         {
            // A missing property makes parseDouble throw, and nothing in this method catches it; a
            // value of -1 means there is no live reading.
            double cifsCallsRate = Double.parseDouble(imageProperties.getProperty("CifsCallsRate"));

            if (cifsCallsRate != -1)
            {
               tsE[0] = "CifsCallsRate";
               tsE[1] = new Timestamp(timeStamp.getTime());
               tsE[2] = new StringBuffer().append(cifsCallsRate).append("").toString();
               series.addElement(tsE);
            }
         }
         else if ("filerBadCallsRateChart".equals(chartType))
         {
            double cifsBadCallsRate = Double.parseDouble(imageProperties.getProperty("CifsPercentBadCalls"));

            if (cifsBadCallsRate != -1)
            {
               tsE[0] = "CifsPercentBadCalls";
               tsE[1] = new Timestamp(timeStamp.getTime());
               tsE[2] = new StringBuffer().append(cifsBadCallsRate).append("").toString();
               series.addElement(tsE);
            }
         }
         else if ("filerCpuPercentChart".equals(chartType))
         {
            double PctBusy = Double.parseDouble(imageProperties.getProperty("PctBusy"));

            if (PctBusy != -1)
            {
               tsE[0] = "PctBusy";
               tsE[1] = new Timestamp(timeStamp.getTime());
               tsE[2] = new StringBuffer().append(PctBusy).append("").toString();
               series.addElement(tsE);
            }
         }
         else if ("filerNfsCallsRateChart".equals(chartType))
         {
            double nfsCallsRate = Double.parseDouble(imageProperties.getProperty("NfsCallsRate"));

            if (nfsCallsRate != -1)
            {
               tsE[0] = "NfsCallsRate";
               tsE[1] = new Timestamp(timeStamp.getTime());
               tsE[2] = new StringBuffer().append(nfsCallsRate).append("").toString();
               series.addElement(tsE);
            }
         }
         else if ("filerNfsBadCallsRateChart".equals(chartType))
         {
            double nfsBadCallsRate =
                  Double.parseDouble(imageProperties.getProperty("NfsServPercentBadCalls"));

            if (nfsBadCallsRate != -1)
            {
               tsE[0] = "NfsServPercentBadCalls";
               tsE[1] = new Timestamp(timeStamp.getTime());
               tsE[2] = new StringBuffer().append(nfsBadCallsRate).append("").toString();
               series.addElement(tsE);
            }
         }
      }

      /*
       * We now have two dimentional array of values and we can construct a SimpleChartDataSource
       * from it.
       */

      int noOfElements = series.size();

      // Sized to the current count so copyInto fits; each row array from the series replaces the
      // preallocated inner array.
      Object[][] twoDim = new Object[noOfElements][3];

      series.copyInto(twoDim);

      int size = noOfElements;
      for (int i = 0; i < size; i++)
      {
         if (m_log.isDebugEnabled())
         {
            m_log.debug(new StringBuffer().append("-").append(twoDim[i][0]).append("-").append(
                                                                                               twoDim[i][1])
                  .append("-").append(twoDim[i][2]).append("-").toString());
         }
      }

      // we want to persist this only for the real-time charts
      if (realTime)
        {
          // 1800000 ms is 30 minutes; historical series are not cached, so they are queried again
          // on every render.
          cacheMgr.setCachedObject(session, cacheName, series, 1800000); // 30 minutes
        }

      try
      {
         // Column 0 is the series key (metric column), column 1 the time axis, and column 2 the
         // value, named "Mode"; setSeriesColor and setSeriesLabel below refer to that "Mode" name.
         SimpleChartDataSource dataSource = new SimpleChartDataSource(twoDim);

         dataSource.setKey(0, "", "String"); // metric column
         dataSource.setTimeSeriesColumn(1, "", "String", null); // collection
                                                                // timestamp
         dataSource.addColumn(2, "Mode", "Number"); // mode value
         EMTimeSeriesChart chart = null;
         if (realTime) {
            // The real-time chart, the "byDay" chart, and every other historical period ("byWeek",
            // "byMonth") each pass a different time-scale setting to the chart.
            chart = new EMTimeSeriesChart(dataSource, 13);
          } else {
            if ("byDay".equals(timePeriod)) {
                chart = new EMTimeSeriesChart(dataSource, 12);
            } else {
                chart = new EMTimeSeriesChart(dataSource, 10);
            }
          }

         if (chart != null)
         {
            chart.setSize(300, 150);
            chart.setBackgroundColor(Color.white);
            chart.setLineWidth(_sLINE_THICKNESS);

            // Put the legend in position and show it
            chart.setLegendPosition(4);
            chart.setShowLegend(true);

            // Get a instance of resource bundle
            ResourceBundle rb =
                  NLSUtil.getBundle((filerResourceBundleClass == null ? (filerResourceBundleClass = classForName("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : filerResourceBundleClass).getName(), req);

            // Each series key must equal the metric_column value from the query and the name used
            // for the live point, or colour and label are not applied; an unknown chart type gets
            // neither.
            if ("filerCallsRateChart".equals(chartType))
            {
               chart.setSeriesColor("CifsCallsRate", "Mode", Color.blue, false);
               chart.setSeriesLabel("CifsCallsRate", "Mode",
                                    rb.getString("FILER_CIFS_CALLS_RATE_GRAPH_TEXT"));
            }
            else if ("filerBadCallsRateChart".equals(chartType))
            {
               chart.setSeriesColor("CifsPercentBadCalls", "Mode", Color.blue, false);
               chart.setSeriesLabel("CifsPercentBadCalls", "Mode",
                                    rb.getString("FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT"));
            }
            else if ("filerCpuPercentChart".equals(chartType))
            {
               chart.setSeriesColor("PctBusy", "Mode", Color.blue, false);
               chart.setSeriesLabel("PctBusy", "Mode", rb.getString("FILER_CPU_UTILIZATION_GRAPH_TEXT"));
            }
            else if ("filerNfsCallsRateChart".equals(chartType))
            {
               chart.setSeriesColor("NfsCallsRate", "Mode", Color.blue, false);
               chart.setSeriesLabel("NfsCallsRate", "Mode",
                                    rb.getString("FILER_NFS_CALLS_RATE_GRAPH_TEXT"));
            }
            else if ("filerNfsBadCallsRateChart".equals(chartType))
            {
               chart.setSeriesColor("NfsServPercentBadCalls", "Mode", Color.blue, false);
               chart.setSeriesLabel("NfsServPercentBadCalls", "Mode",
                                    rb.getString("FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT"));
            }

            // Lines are drawn only for thresholds that parsed; e.g. warning "80" and critical
            // missing gives one yellow line at 80.
            if (warning != -1) {
                   chart.addThresholdLine("Warning", warning, Color.yellow, _sLINE_THICKNESS);
            }

            if (critical != -1) {
               chart.addThresholdLine("Critical", critical, Color.red, _sLINE_THICKNESS);
            }

            // disable the warning/critical threshold lines from appearing in the legend
            chart.disableThresholdsInLegend();

            // Set the GIF_DIRECTORY to the web application root

            EMChart.GIF_DIRECTORY = context.getRealPath("/");

            if (m_log.isDebugEnabled())
            {
               m_log.debug(new StringBuffer().append(">>> gif dir =").append(
                                                                              EMChart.GIF_DIRECTORY)
                     .toString());
            }

            chart.getData();

            // Render the GIF
            ChartRenderer renderer = chart.getRenderer("foo.gif"); // get a renderer with some temp
                                                                  // gif filename

            ByteArrayOutputStream chartGif = renderer.getChartGIF();

            // Wraps the rendered GIF bytes; the filename passed to getRenderer above is only a
            // temporary name.
            dynamicImage = new DynamicImage(chartGif);
         }
      }
      catch (IOException e)
      {
         m_log.error(e.getMessage(), e);
      }
      catch (Exception e)
      {
         m_log.error(e.getMessage(), e);
      }

      // Null when the chart could not be built or rendered, since those exceptions are logged and
      // not rethrown.
      return dynamicImage;

   }

   /**
    * Only "filerSummaryImage" produces an image, and every other name returns null; a missing
    * "imageName" property throws NullPointerException on equals.
    */
   public static DynamicImage getImage(DynamicImageContext imageContext,
                                       Properties imageProperties)
   {
      String imageName = imageProperties.getProperty("imageName");

      if (imageName.equals("filerSummaryImage"))
      {
         return createSummaryChart(imageContext.getServletContext(),
                                   imageContext.getHttpServletRequest(), imageProperties);
      }
      else
      {
         return null;
      }
   }

   /**
    * Joins the helper outputs into one statement. For example, "byWeek" with
    * "filerCpuPercentChart" selects met.metric_column, data.rollup_timestamp and
    * data.value_average from mgmt_metrics_1hour, with met.metric_name = 'CPU', met.metric_column =
    * 'PctBusy', data.rollup_timestamp >= SYSDATE-7, ordered by data.rollup_timestamp.
    */
   private static String getSummaryQuery(String timePeriod, String chartType)
   {
      String table = getSummaryTableName(timePeriod);
      String tsCol = getSummaryTimestampColumnName(timePeriod);
      String valueCol = getSummaryValueColumnName(timePeriod);
      String timeDiff = getSummaryTimeDifference(timePeriod);
      String mcClause = getSummaryMetricColumnClause(timePeriod, chartType);
      String mName = getSummaryMetricName(timePeriod, chartType);

      if (m_log.isDebugEnabled())
      {
         m_log.debug(new StringBuffer().append("Metric Name: ").append(mName).append("\n").toString());
      }

      StringBuffer sb = new StringBuffer();
      sb.append(new StringBuffer().append("select met.metric_column, ").append(tsCol).append(", ")
            .append(valueCol).append("\n").toString());
      sb.append(new StringBuffer().append("from mgmt_targets tgt, mgmt_metrics met,").append(table)
            .append(" data\n").toString());
      sb.append("where tgt.target_name=? and tgt.target_type=? and\n");
      sb.append("met.target_type = tgt.target_type and\n");
      sb.append(new StringBuffer().append("met.metric_name = ").append(mName).append(" and\n")
            .toString());
      sb.append(new StringBuffer().append(mcClause).append(" and\n").toString());
      sb.append("data.metric_guid = met.metric_guid and\n");
      sb.append("data.target_guid = tgt.target_guid and\n");
      // The trailing space separates the window from "order by". Ascending time order keeps points
      // plotted left to right, with the appended live point last.
      sb.append(new StringBuffer().append(tsCol).append(" >= SYSDATE-").append(timeDiff).append(" ")
            .toString());
      // Ensure data is ordered by timestamp asc
      sb.append(new StringBuffer().append("order by ").append(tsCol).toString());

      if (m_log.isDebugEnabled())
      {
         m_log.debug(new StringBuffer().append("Given SQL: ").append(sb).toString());
      }

      return sb.toString();

   }

   /**
    * "byWeek" reads hourly rollups, "byMonth" daily rollups, and every other period reads raw
    * samples; keep this in step with the value and timestamp column helpers.
    */
   private static String getSummaryTableName(String timePeriod)
   {

      String tableName = "mgmt_metrics_raw";

      if ("byWeek".equals(timePeriod))
      {
         tableName = "mgmt_metrics_1hour";
      }
      else if ("byMonth".equals(timePeriod))
      {
         tableName = "mgmt_metrics_1day";
      }

      return tableName;
   }

   /**
    * Rollup tables hold averages rather than single values, so both rollup periods switch to
    * value_average.
    */
   private static String getSummaryValueColumnName(String timePeriod)
   {
      String valueColName = "data.value";

      if ("byWeek".equals(timePeriod) || "byMonth".equals(timePeriod))
      {
         valueColName = "data.value_average";
      }

      return valueColName;
   }

   /**
    * Rollup rows are timed by rollup_timestamp and raw rows by collection_timestamp, following the
    * table choice above.
    */
   private static String getSummaryTimestampColumnName(String timePeriod)
   {

      String timestampColName = "data.collection_timestamp";

      if ("byWeek".equals(timePeriod) || "byMonth".equals(timePeriod))
      {
         timestampColName = "data.rollup_timestamp";
      }

      return timestampColName;
   }

   /**
    * Returned as text for "SYSDATE-" in the SQL, where date arithmetic is in days: "1/24" is one
    * hour, and "1", "7" and "31" are days.
    */
   private static String getSummaryTimeDifference(String timePeriod)
   {

      String timediff = "1/24";

      if ("byWeek".equals(timePeriod))
      {
         timediff = "7";
      }
      else if ("byMonth".equals(timePeriod))
      {
         timediff = "31";
      }
      else if ("byDay".equals(timePeriod))
      {
         timediff = "1";
      }

      return timediff;
   }

   /**
    * An unknown chart type yields a comparison against a single space rather than a real metric
    * column.
    */
   private static String getSummaryMetricColumnClause(String timePeriod, String chartType)
   {

      String colValue = "met.metric_column = ' '";

      if ("filerCallsRateChart".equals(chartType))
      {
         colValue = "met.metric_column = 'CifsCallsRate'";
      }
      else if ("filerBadCallsRateChart".equals(chartType))
      {
         colValue = "met.metric_column = 'CifsPercentBadCalls'";
      }
      else if ("filerNfsCallsRateChart".equals(chartType))
      {
         colValue = "met.metric_column = 'NfsCallsRate'";
      }
      else if ("filerNfsBadCallsRateChart".equals(chartType))
      {
         colValue = "met.metric_column = 'NfsServPercentBadCalls'";
      }
      else if ("filerCpuPercentChart".equals(chartType))
      {
         colValue = "met.metric_column = 'PctBusy'";
      }

      return colValue;
   }

   /**
    * Names are returned already quoted as SQL literals; both CIFS charts share 'CifsOperations'
    * and both NFS charts share 'NfsOperations'.
    */
   private static String getSummaryMetricName(String timePeriod, String chartType)
   {

      String mName = "' '";

      if ("filerCallsRateChart".equals(chartType) || "filerBadCallsRateChart".equals(chartType))
      {
         mName = "'CifsOperations'";
      }
      else if ("filerNfsCallsRateChart".equals(chartType) ||
               "filerNfsBadCallsRateChart".equals(chartType))
      {
         mName = "'NfsOperations'";
      }
      else if ("filerCpuPercentChart".equals(chartType))
      {
         mName = "'CPU'";
      }

      return mName;
   }
   
   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the lazy
    * lookups can run inside field initialisers and expressions.
    */
   static Class classForName(String className)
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

}
