/*
 * Renders metric-detail line charts as GIF images for a servlet-driven image request. getImage
 * dispatches on the chartType property. The "current" path builds a chart from rows already held
 * in the session cache. The time-series path calls a stored procedure through
 * getTimeSeriesDataSource and charts the rows it returns. The data-source overloads run in a
 * chain: the first resolves comparison targets and keys from cached DictionaryData, the second
 * resolves only keys, and the third runs the query. That last overload fills three caller-owned
 * Vectors, which the chart builder then reads to set series styling and threshold lines. The class
 * keeps no per-request fields, but it assigns the static EMChart.GIF_DIRECTORY on every render.
 */
package oracle.sysman.eml.mntr.metrics;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.chart.ChartColumn;
import oracle.sysman.emSDK.chart.ChartDataByKey;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMChart;
import oracle.sysman.emSDK.chart.EMTimeSeriesChart;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Implements ImageFactory. Every chart is built from method arguments, the session cache and the
 * database, and each builder returns null instead of throwing when data is missing or rendering
 * fails.
 */
public class MetricDetailImageFactory implements Constants, ImageFactory
{


  /**
   * Passed to setLineWidth by both EMTimeSeriesChart builders, and used as the width of every
   * explicit series or threshold line they add.
   */
  private static final int _sLINE_THICKNESS = 2;

  /** Default chart width. */
  private static final int _sDEFAULT_WIDTH = 560;
  /** Default chart height. */
  private static final int _sDEFAULT_HEIGHT = 200;
  private static final float SATURATION = .6f;
  private static final float BRIGHTNESS = .9f;
  private static final float BRIGHTNESS_LOW = .5f;
  private static final float BRIGHTNESS_MEDIUM = .66f;
  /**
   * Returned by getName.
   */
  private final static String name = "monitoring/metricDetail";
  private static Category m_log =
    Category.getInstance(MetricDetailImageFactory.class);

  /**
   * Chooses the chart by the chartType property: "metricDetailCurrent" reads only the session
   * cache, and "metricDetailTimeSeries" queries the database. Properties are forwarded unchanged,
   * so absent ones arrive downstream as null; null width, height, warning and critical then fall
   * back to defaults or to no threshold line. Any other chartType returns null and draws nothing.
   */
  public DynamicImage getImage(DynamicImageContext imageContext, Properties imgProperties)
  {
    String chartType = imgProperties.getProperty("chartType");
    if (chartType.equals("metricDetailCurrent"))
    {
      String target = imgProperties.getProperty("target");
      String targetType = imgProperties.getProperty("type");
      String metric = imgProperties.getProperty("metric");
      String metricColumn = imgProperties.getProperty("metricColumn");
      String keyValue = imgProperties.getProperty("keyValue");
      String pageType = imgProperties.getProperty("pageType");
      String warning = imgProperties.getProperty("warning");
      String critical = imgProperties.getProperty("critical");
      String width = imgProperties.getProperty("width");
      String height = imgProperties.getProperty("height");
      if (m_log.isDebugEnabled())
      {
        m_log.debug("*********IN GETIMAGE, REAL TIME()");
      }
      // Uses the twelve-argument overload, so a missing width or height is handled by the blank
      // checks there rather than by the default-size overload.
      return getTimeSeriesChartCurrent(imageContext.getServletContext(),
                                       imageContext.getHttpServletRequest(), target, targetType,
                                       metric, metricColumn, keyValue, pageType, warning, critical,
                                       width, height);
    }
    else if (chartType.equals("metricDetailTimeSeries"))
    {
      String target = imgProperties.getProperty("target");
      String targetType = imgProperties.getProperty("type");
      String metric = imgProperties.getProperty("metric");
      String metricColumn = imgProperties.getProperty("metricColumn");
      String keyValue = imgProperties.getProperty("keyValue");
      String pageType = imgProperties.getProperty("pageType");
      String timeSeriesType = imgProperties.getProperty("timeSeriesType");
      String warning = imgProperties.getProperty("warning");
      String critical = imgProperties.getProperty("critical");
      String compareTargets = imgProperties.getProperty("compareTargets");
      String compareKeys = imgProperties.getProperty("compareKeys");
      String metricLatestValue = imgProperties.getProperty("metricLatestValue");
      String collectionTime = imgProperties.getProperty("collectionTime");
      String width = imgProperties.getProperty("width");
      String height = imgProperties.getProperty("height");
      if (m_log.isDebugEnabled())
      {
        m_log.debug("*********IN GETIMAGE, TIME SERIES");
      }
      // Passes width and height as raw strings; setTimeSeriesChartAttributes parses them and uses
      // the defaults when they are null or blank.
      return getTimeSeriesChart(imageContext.getServletContext(),
                                imageContext.getHttpServletRequest(), target, targetType, metric,
                                metricColumn, keyValue, pageType, timeSeriesType, warning,
                                critical, compareTargets, compareKeys, metricLatestValue,
                                collectionTime, width, height);


    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("*********IN GETIMAGE, UNKNOWN TYPE");
      }
      return null;
    }
  }

  public String getName()
  {
    return name;
  }


  /**
   * Fills in the default size as strings (560 and 200) so it can share the full overload, which
   * parses them back to ints.
   */
  private DynamicImage getTimeSeriesChart(ServletContext servletContext,
                                          HttpServletRequest request, String targetName,
                                          String targetType, String metricName,
                                          String metricColumn, String keyValue, String pageType,
                                          String timeSeriesType, String warning, String critical,
                                          String compareTargets, String compareKeys,
                                          String metricLatestValue, String collectionTime)
  {
    return getTimeSeriesChart(servletContext, request, targetName, targetType, metricName,
                              metricColumn, keyValue, pageType, timeSeriesType, warning, critical,
                              compareTargets, compareKeys, metricLatestValue, collectionTime,
                              _sDEFAULT_WIDTH + "", _sDEFAULT_HEIGHT + "");
  }

  /**
   * Builds the historical chart in two stages: it fetches the data source first, then configures
   * and renders an EMTimeSeriesChart. Any exception during configuration or rendering is logged
   * and the method returns null. A null data source is not checked here, so it surfaces as a
   * logged exception from the chart.
   */
  private DynamicImage getTimeSeriesChart(ServletContext servletContext,
                                          HttpServletRequest request, String targetName,
                                          String targetType, String metricName,
                                          String metricColumn, String keyValue, String pageType,
                                          String timeSeriesType, String warning, String critical,
                                          String compareTargets, String compareKeys,
                                          String metricLatestValue, String collectionTime,
                                          String width, String height)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug(">>>>>>>>MetricDetailImageFactory.getTimeSeriesChart IN");
    }

    // Supplies the localized chart title, keyed by TIMESERIES.
    ResourceBundle mntrRB =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
                        
    DynamicImage dynamicImage = null;

    // These three output vectors are filled by getTimeSeriesDataSource: the chart rows, and the
    // distinct targets and series labels that actually returned rows. They are created here so
    // that setTimeSeriesChartAttributes can read the latter two after the query.
    Vector dataVector = new Vector();
    Vector targetListWithData = new Vector();
    Vector keyListWithData = new Vector();

    ChartDataSource dataSource =
      getTimeSeriesDataSource(servletContext, request, targetName, targetType, metricName,
                              metricColumn, keyValue, pageType, timeSeriesType, compareTargets,
                              compareKeys, metricLatestValue, collectionTime, dataVector,
                              targetListWithData, keyListWithData);

    try
    {
      try
      {
        String title = mntrRB.getString("TIMESERIES");

        EMTimeSeriesChart chart = null;

        // Weekly and monthly views pass 10 as the second constructor argument, and all other page
        // types pass 13; the meaning of the value belongs to EMTimeSeriesChart.
        if ("byWeek".equals(pageType) || "byMonth".equals(pageType))
        {
          chart = new EMTimeSeriesChart(dataSource, 10);
        }
        else
        {
          chart = new EMTimeSeriesChart(dataSource, 13);
        }
        if (chart != null)
        {
          chart.setLocale(NLSUtil.getClientLocale(request));
          // Must run after the query, because the threshold decision depends on the compare flags
          // and the size checks use the lists the query filled.
          setTimeSeriesChartAttributes(chart, pageType, title, warning, critical, width, height,
                                       compareTargets, compareKeys, targetListWithData,
                                       keyListWithData);

          if (EMServletUtil.isEm2goApp(request))
          {
            chart.setPdaDisplay(true);
          }

          String mapFileName = "foo.gif";
          // GIF_DIRECTORY is a static field on EMChart, so it is set to the web application root
          // before every render rather than once.
          EMChart.GIF_DIRECTORY = servletContext.getRealPath("/");
          // load the chart data before the series attributes are set
          chart.getData();
          // Applies only when the query produced exactly one row, in which case every key and
          // column series is forced to blue with width 2. For example, a single weekly rollup row
          // yields one key, and every data column of that key is styled.
          if (dataVector.size() == 1)
          {
            Vector dataByKeys = chart.getDataSource().getData();
            if (m_log.isDebugEnabled())
            {
              m_log.debug("DATABYKEYS SIZE = " + dataByKeys.size());
            }
            for (int k = 0; k < dataByKeys.size(); k++)
            {
              ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(k);
              for (int i = 0; i < chart.getDataSource().getColumnCount(); i++)
              {
                if (m_log.isDebugEnabled())
                {
                  m_log.debug(">>>>>>COUNTER i = " + i);
                }
                ChartColumn column = chart.getDataSource().getColumn(i);
                chart.setSeriesLineAttributes((String)dbk.getKey(), column.getName(), Color.blue,
                                              2);
              }
            }
          }
          // Renders to memory; the GIF bytes become the DynamicImage.
          ChartRenderer renderer = chart.getRenderer(mapFileName);
          ByteArrayOutputStream chartGif = renderer.getChartGIF();
          dynamicImage = new DynamicImage(chartGif);
        }
      }
      catch(IOException e)
      {
        m_log.error(e.getMessage(), e);
      }
      catch(Exception e)
      {
        m_log.error(e.getMessage(), e);
      }
    }
    finally
    {
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricDetailImageFactory.getTimeSeriesChart OUT");
    }

    return dynamicImage;
  }

  /**
   * Builds the ordered target list and key list, then delegates to the Vector-based overload. The
   * current target always comes first. When compareTargetsStr is "true", the targets listed under
   * "compareTargets" in the cached DictionaryData follow it. For example, targetName db0 with a
   * cached value "db1;db2,db3" gives [db0, db1, db2, db3]. Comparison keys are gathered the same
   * way. Only the exact string "true" enables either kind of comparison.
   */
  public static ChartDataSource getTimeSeriesDataSource(ServletContext servletContext,
                                                        HttpServletRequest request,
                                                        String targetName, String targetType,
                                                        String metricName, String metricColumn,
                                                        String keyValue, String pageType,
                                                        String timeSeriesType,
                                                        String compareTargetsStr,
                                                        String compareKeysStr,
                                                        String metricLatestValue,
                                                        String collectionTime, Vector dataVector,
                                                        Vector targetListWithData,
                                                        Vector keyListWithData)
  {
    boolean hasCompareTargets = false;
    Vector targetList = new Vector();
    boolean hasCompareKeys = false;
    Vector compareKeysList = new Vector();

    // getSession(true) creates a session if none exists, so the cache lookup always has a session
    // to search.
    HttpSession sess = request.getSession(true);
    // get the cached data for this particular request.
    String cacheName =
      MetricDetailDataObject.getCacheName(null, targetName, targetType, metricName, metricColumn,
                                          keyValue);
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService(servletContext,
                                           "oracle.sysman.emSDK.svc.cache.CacheManager");

    DictionaryData cacheData =
      (DictionaryData)cacheMgr.getCachedObject(sess, cacheName);
    // when compare targets are requested, they are read from the cached data
    if ("true".equals(compareTargetsStr))
    {
      hasCompareTargets = true;
      if (m_log.isDebugEnabled())
      {
        m_log.debug(">>>>>>>HAS COMPARETARGETS IS TRUE");
      }
    }
    // always add current target as the first target.
    targetList.addElement(targetName);
    // then add targets in cached data
    if (hasCompareTargets && cacheData != null)
    {

      String compareTargets = (String)cacheData.selectValue(null, "compareTargets");

      if (compareTargets != null)
      {
        // Both semicolons and commas separate entries, and empty tokens are skipped, so mixed or
        // doubled separators still give clean names.
        StringTokenizer tokenizer = new StringTokenizer(compareTargets, ";,");

        while (tokenizer != null && tokenizer.hasMoreTokens())
        {
          String oneTarget = tokenizer.nextToken();
          if (oneTarget != null && !oneTarget.equals(""))
          {
            targetList.addElement(oneTarget);
          }
        }
      }
    }

    if ("true".equals(compareKeysStr))
    {
      hasCompareKeys = true;
      if (m_log.isDebugEnabled())
      {
        m_log.debug(">>>>>>>HAS COMPARETARGETS IS TRUE");
      }
    }

    // always add current key as the first key.
    if (keyValue != null && !keyValue.equals(""))
    {
      compareKeysList.addElement(keyValue);
    }

    // then add keys in cached data
    if (hasCompareKeys && cacheData != null)
    {
      String compareKeys = (String)cacheData.selectValue(null, "compareKeys");

      if (compareKeys != null)
      {
        StringTokenizer tokenizer = new StringTokenizer(compareKeys, ";,");

        while (tokenizer != null && tokenizer.hasMoreTokens())
        {
          String oneKey = tokenizer.nextToken();
          if (oneKey != null && !oneKey.equals(""))
          {
            compareKeysList.addElement(oneKey);
          }
        }
      }
    }
    // With two Vector arguments this resolves to the query overload, not to the String-keys
    // overload.
    return getTimeSeriesDataSource(servletContext, request, targetName, targetType, metricName,
                                   metricColumn, keyValue, pageType, timeSeriesType, targetList,
                                   compareKeysList, metricLatestValue, collectionTime, dataVector,
                                   targetListWithData, keyListWithData);
  }

  /**
   * Used when the caller already has the target list. Only comparison keys are resolved here, from
   * the same cache entry and with the same ordering rule as the first overload: the current key
   * first, then the cached keys.
   */
  public static ChartDataSource getTimeSeriesDataSource(ServletContext servletContext,
                                                        HttpServletRequest request,
                                                        String targetName, String targetType,
                                                        String metricName, String metricColumn,
                                                        String keyValue, String pageType,
                                                        String timeSeriesType, Vector targetList,
                                                        String compareKeysStr,
                                                        String metricLatestValue,
                                                        String collectionTime, Vector dataVector,
                                                        Vector targetListWithData,
                                                        Vector keyListWithData)
  {

    boolean hasCompareKeys = false;
    Vector compareKeysList = new Vector();

    HttpSession sess = request.getSession(true);
    // get the cached data for this particular request.
    String cacheName =
      MetricDetailDataObject.getCacheName(null, targetName, targetType, metricName, metricColumn,
                                          keyValue);
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService(servletContext,
                                           "oracle.sysman.emSDK.svc.cache.CacheManager");

    DictionaryData cacheData =
      (DictionaryData)cacheMgr.getCachedObject(sess, cacheName);

    if ("true".equals(compareKeysStr))
    {
      hasCompareKeys = true;
      if (m_log.isDebugEnabled())
      {
        m_log.debug(">>>>>>>HAS COMPARETARGETS IS TRUE");
      }
    }

    // always add current key as the first key.
    if (keyValue != null && !keyValue.equals(""))
    {
      compareKeysList.addElement(keyValue);
    }

    // then add keys in cached data
    if (hasCompareKeys && cacheData != null)
    {
      String compareKeys = (String)cacheData.selectValue(null, "compareKeys");

      if (compareKeys != null)
      {
        StringTokenizer tokenizer = new StringTokenizer(compareKeys, ";,");

        while (tokenizer != null && tokenizer.hasMoreTokens())
        {
          String oneKey = tokenizer.nextToken();
          if (oneKey != null && !oneKey.equals(""))
          {
            compareKeysList.addElement(oneKey);
          }
        }
      }
    }
    return getTimeSeriesDataSource(servletContext, request, targetName, targetType, metricName,
                                   metricColumn, keyValue, pageType, timeSeriesType, targetList,
                                   compareKeysList, metricLatestValue, collectionTime, dataVector,
                                   targetListWithData, keyListWithData);
  }

  /**
   * Runs the stored procedure and turns its cursor into a SimpleChartDataSource. Rows are appended
   * to dataVector, and distinct series labels and targets are appended to the two WithData
   * vectors. It returns null if the query or any cursor read fails; the output vectors may already
   * hold partial rows at that point.
   */
  public static ChartDataSource getTimeSeriesDataSource(ServletContext servletContext,
                                                        HttpServletRequest request,
                                                        String targetName, String targetType,
                                                        String metricName, String metricColumn,
                                                        String keyValue, String pageType,
                                                        String timeSeriesType, Vector targetList,
                                                        Vector compareKeysList,
                                                        String metricLatestValue,
                                                        String collectionTime, Vector dataVector,
                                                        Vector targetListWithData,
                                                        Vector keyListWithData)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("targetList INCOMING:" + targetList);
      m_log.debug("compareKeysList INCOMING:" + compareKeysList);
      m_log.debug("targetListWithData INCOMING:" + targetListWithData);
      m_log.debug("keyListWithData INCOMING:" + keyListWithData);
    }
    ChartDataSource dataSource = null;

    ResourceBundle mntrRB =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(servletContext,
                                                ConnectionService.class.getName());

    Timestamp timestamp = null;
    boolean hasKey = false;
    boolean hasCompareKeys = false;
    boolean canAddLatestValue = false;
    // Null lists are treated as empty, so one target with no key is the smallest valid request.
    if (targetList == null)
    {
      targetList = new Vector();
    }
    if (compareKeysList == null)
    {
      compareKeysList = new Vector();
    }
    int numTargets = targetList.size();
    int numCompareKeys = compareKeysList.size();

    // hasKey means the metric has at least one key value. hasCompareKeys means two or more keys
    // are charted as separate series, such as the current key plus one cached comparison key.
    if (numCompareKeys > 0)
    {
      hasKey = true;
    }

    if (numCompareKeys > 1)
    {
      hasCompareKeys = true;
    }

    // The latest value can be appended only in weekly or monthly views, and only when both the
    // value and its collection time are non-blank. Timestamp.valueOf needs the JDBC form
    // yyyy-mm-dd hh:mm:ss[.f...] and throws IllegalArgumentException for any other form, before
    // any query runs.
    if (metricLatestValue != null && metricLatestValue.trim().length() > 0 &&
        collectionTime != null && collectionTime.trim().length() > 0 &&
        ("byWeek".equals(pageType) || "byMonth".equals(pageType)))
    {
      canAddLatestValue = true;

      timestamp = Timestamp.valueOf(collectionTime);

      if (m_log.isDebugEnabled())
      {
        m_log.debug(">>>>>>>CAN ADD LATEST VALUE");
      }
    }

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ResultSet result = null;

    Object[] array = null;

    StringTokenizer tokenizer = null;
    String oneTarget = "";
    String oneKey = "";

    {
      String targetNamesArray[] = null;
      String keyValuesArray[] = null;

      // A Java array is built only when there is more than one target or key; otherwise the array
      // stays null and is given to the ARRAY constructor as-is.
      if (numTargets > 1)
      {
        targetNamesArray = new String[numTargets];

        for (int i = 0; i < numTargets; i++)
        {
          targetNamesArray[i] = (String)targetList.elementAt(i);
        }
      }

      if (numCompareKeys > 1)
      {
        keyValuesArray = new String[numCompareKeys];

        for (int i = 0; i < numCompareKeys; i++)
        {
          keyValuesArray[i] = (String)compareKeysList.elementAt(i);
        }
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("targetList:" + targetList);
        m_log.debug("targetType:" + targetType);
        m_log.debug("metricName:" + metricName);
        m_log.debug("metricColumn:" + metricColumn);
        m_log.debug("KEY VALUE List : " + compareKeysList);
      }


      try
      {
        // get a DB connection
        conn = (OracleConnection)connSrv.getConnection(request);
        // prepare the plsql call and set the input params
        stmt =
          (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_metric_details_ts(?,?,?,?,?,?,?,?,?); end;");
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, metricName);
        stmt.setString(4, metricColumn);
        stmt.setString(5, keyValue);
        stmt.setString(6, pageType);

        // Parameters 7 and 8 are bound as collections of type SMP_EMD_STRING_ARRAY, each built
        // through its own descriptor lookup. Parameter 9 is an out cursor that carries the result
        // rows.
        ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

        ARRAY tgtsArray = new ARRAY(desc, conn, targetNamesArray);

        stmt.setARRAY(7, tgtsArray);

        desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

        ARRAY keysArray = new ARRAY(desc, conn, keyValuesArray);

        stmt.setARRAY(8, keysArray);

        stmt.registerOutParameter(9, OracleTypes.CURSOR);

        stmt.execute();

        result = stmt.getCursor(9);
        {

          // Holds up to five composite-key parts, one for each key_partN_value column whose index
          // is looked up below.
          String[] keyValues = new String[5];
          String keyValueStr = "";
          int numKeys = 0;
          // Tracks the newest timestamp seen for the primary target and its first key. This value
          // decides whether the latest collected value is appended as an extra point.
          Timestamp maxTimestamp = null;

          // Column positions are resolved once by name, so the cursor's column order does not
          // matter. Each lookup throws SQLException if a column is absent.
          int targetNameIdx = result.findColumn("target_name");
          int keyValueIdx = result.findColumn("key_value");
          int numKeysIdx = result.findColumn("num_keys");
          int[] keyIdx = new int[5];
          for (int i = 0; i < 5; i++)
          {
            keyIdx[i] = result.findColumn("key_part" + (i + 1) + "_value");
          }
          // Stays -1 outside weekly and monthly views, where the cursor has a single value column
          // and no rollup minimum or maximum.
          int maxValueIdx = -1;
          int minValueIdx = -1;
          int timestampIdx;
          int valueIdx;

          if (pageType.equals("byWeek") || pageType.equals("byMonth"))
          {
            timestampIdx = result.findColumn("rollup_timestamp");
            maxValueIdx = result.findColumn("value_maximum");
            minValueIdx = result.findColumn("value_minimum");
            valueIdx = result.findColumn("value_average");
          }
          else
          {
            timestampIdx = result.findColumn("collection_timestamp");
            valueIdx = result.findColumn("value");
          }

          String tgtName;
          String keyVal;
          Timestamp ts;
          while (result.next())
          {
            tgtName = result.getString(targetNameIdx);
            keyVal = result.getString(keyValueIdx);
            ts = result.getTimestamp(timestampIdx);
            String value = result.getString(valueIdx);
            // Picks the row shape. A single target with no compare keys on a non-daily page gives
            // a five-element row: key, timestamp, maximum, minimum and average. Every other case
            // gives a three-element row: series label, timestamp and value. The column setup after
            // the loop follows the same split.
            if (!pageType.equals("byDay") && targetList.size() <= 1 &&
                !hasCompareKeys)
            {
              array = new Object[5];
              array[0] = targetName;
              array[1] = ts;
              array[2] = result.getString(maxValueIdx);
              array[3] = result.getString(minValueIdx);
              array[4] = value;

              dataVector.addElement(array);
            }
            else
            {
              array = new Object[3];
              // Without compare keys the series label is the target name. With compare keys it is
              // the key_value when num_keys is 1, or the parts joined by semicolons when num_keys
              // is larger. For example, parts "sda" and "1" give "sda;1".
              if (!hasCompareKeys)
              {
                array[0] = tgtName;
              }
              else
              {
                numKeys = result.getInt(numKeysIdx);
                if (numKeys == 1)
                {
                  array[0] = keyVal;
                }
                else if (numKeys > 1)
                {
                  StringBuffer label = new StringBuffer();
                  for (int i = 0; i < numKeys; i++)
                  {
                    keyValues[i] = result.getString(keyIdx[i]);

                    if (i != 0)
                    {
                      label.append(";");
                    }

                    label.append(keyValues[i]);
                  }

                  array[0] = label.toString();
                }

                // Records each distinct label once, so the size of keyListWithData equals the
                // number of key series that returned data.
                addToKeyListWithData(keyListWithData, (String)array[0]);

                // Remembers the label of the current key (the first in the list), so an appended
                // latest point joins that key's series rather than a comparison series.
                if (keyVal.equals((String)compareKeysList.elementAt(0)))
                {
                  keyValueStr = (String)array[0];
                }
              }
              array[1] = ts;
              array[2] = value;
              dataVector.addElement(array);

              // Records each target that returned at least one row. When no compare keys are used,
              // this list's size is the series count read by the EmChartBean variant of
              // setTimeSeriesChartAttributes.
              addToTargetListWithData(targetListWithData, tgtName);
  	
            }


            // Only rows for the primary target, and for its first key when the metric has keys,
            // advance maxTimestamp. Comparison series never affect whether the latest point is
            // added.
            if (tgtName.equals(targetName) &&
                (!hasKey ||
                 (hasKey && keyVal.equals((String)compareKeysList.elementAt(0)))))
            {
              if (maxTimestamp == null || ts.after(maxTimestamp))
              {
                maxTimestamp = ts;
              }

            }
          }
          // Appends the latest collected value when the primary series has no rows, or when its
          // newest row is more than one hour older than collectionTime. For example, newest 10:00
          // and collection 11:30 gives 5,400,000 ms, which exceeds 3,600,000, so the point is
          // added. A collection time of exactly 11:00 is not.
          if (canAddLatestValue &&
              (maxTimestamp == null ||
               timestamp.getTime() - maxTimestamp.getTime() > 1 * 60 * 60 * 1000))
          // a gap of 1 hour
          {
            // The appended row uses the same shape rule as the query rows, five elements or three,
            // so the data source columns still line up.
            if (targetList.size() <= 1 && !hasCompareKeys)
            {
              if (m_log.isDebugEnabled())
              {
                m_log.debug(">>>>>>> Add one more point for min-max-avg chart");
              }

              array = new Object[5];
              array[0] = targetName;
              array[3] = metricLatestValue;
              array[4] = metricLatestValue;

            }
            else
            {
              if (m_log.isDebugEnabled())
              {
                m_log.debug(">>>>>>> Add one more point for avg chart");
              }

              array = new Object[3];
              if (!hasCompareKeys)
              {
                array[0] = targetName;
              }
              else
              {
                array[0] = keyValueStr;
              }
            }
            // The timestamp and value slots are shared by both row shapes and are filled last.
            array[1] = timestamp;
            array[2] = metricLatestValue;
            dataVector.addElement(array);
          }

          if (m_log.isDebugEnabled())
          {
            m_log.debug("TIMESTAMP :" + collectionTime);
            m_log.debug("LATEST VALUE :" + metricLatestValue);
            m_log.debug("number of results:" + dataVector.size());
          }
          int dataVectorSize = dataVector.size();
          // Column 0 is the series key and column 1 is the timestamp. The value columns added next
          // index into the same Object[] rows built above.
          dataSource = new SimpleChartDataSource(dataVector);
          dataSource.setKey(0, "", "String");
          dataSource.setTimeSeriesColumn(1, "", "String", null);
          // The min-max-average layout applies only to weekly or monthly views with a single
          // target and no compare keys. This is exactly when the rows carry five elements.
          if ((pageType.equals("byWeek") || pageType.equals("byMonth")) &&
              (targetList.size() <= 1 && !hasCompareKeys))
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("Chart type is TIME SERIES MIN MAX");
            }
            // With more than one row, an average line and a min-max band are added, both reading
            // the average at index 4. The band takes its maximum from index 2 and its minimum from
            // index 3. A single row gets only the band column.
            if (dataVectorSize > 1)
            {
              dataSource.addColumn(4, mntrRB.getString("AVG_LINE"),
                                   "Number");

              ChartColumn avgtime =
                dataSource.addColumn(4,
                                     mntrRB.getString("MIN_MAX_AVG_LINE"),
                                     "Number");
              avgtime.setMaxColIndex(2);
              avgtime.setMinColIndex(3);
            }
            else
            {
              dataSource.addColumn(4,
                                   mntrRB.getString("MIN_MAX_AVG_LINE"),
                                   "Number");
            }
          }
          else
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("Chart type is TIME SERIES AVG");
            }
            ChartColumn avgtime = null;
            // Multi-series and daily charts read their single value from index 2; only weekly and
            // monthly views label that column with the AVG_LINE text.
            if (pageType.equals("byWeek") || pageType.equals("byMonth"))
            {
              avgtime =
                  dataSource.addColumn(2,
                                       mntrRB.getString("AVG_LINE"), "Number");
            }
            else
            {
              avgtime = dataSource.addColumn(2, "", "Number");
            }
          }

        }
      }
      catch(IOException e)
      {
        m_log.error(e.getMessage(), e);

      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);

      }
      catch(Exception e)
      {
        m_log.error(e.getMessage(), e);

      }
      finally
      {
        JDBCUtil.close(conn, stmt, result);
      }
    }

    return dataSource;
  }


  /**
   * Configures the rendered EMTimeSeriesChart. A non-numeric width or height throws
   * NumberFormatException, which the caller's catch logs, so no image is produced. The pageType
   * and the WithData lists are accepted but not read here.
   */
  private static void setTimeSeriesChartAttributes(EMTimeSeriesChart chart, String pageType,
                                                   String title, String warning, String critical,
                                                   String width, String height,
                                                   String compareTargets, String compareKeys,
                                                   Vector targetListWithData,
                                                   Vector keyListWithData)
  {
    int w = _sDEFAULT_WIDTH, h = _sDEFAULT_HEIGHT;
    if (width != null && width.trim().length() > 0)
      w = Integer.valueOf(width);
    if (height != null && height.trim().length() > 0)
      h = Integer.valueOf(height);

    chart.setSize(w, h);
    chart.setTitle(title, false);
    chart.setBackgroundColor(Color.white);
    chart.setLegendPosition(4);

    chart.setLineWidth(_sLINE_THICKNESS);

    chart.setSeriesColorsAutomatic(true);
    // Thresholds start at 0, and a value that fails to parse leaves them at 0. Only positive
    // values draw a line, so "80" draws a warning line at 80, while "abc", "0" or "-5" draw
    // nothing.
    double bvalue = 0;
    if (warning != null)
    {
      try
      {
        bvalue = Double.valueOf(warning);
      }
      catch(NumberFormatException nef)
      {
        // if the parameter is bad, just ignore it
      }
    }
    double tvalue = 0;
    if (critical != null)
    {
      try
      {
        tvalue = Double.valueOf(critical);
      }
      catch(NumberFormatException nef)
      {
        // if the parameter is bad, just ignore it
      }
    }


    // Threshold lines are drawn only for a single-series chart. When targets or keys are compared,
    // one warning or critical level would apply to several series.
    if (!"true".equals(compareTargets) && !"true".equals(compareKeys))
    {
      if (bvalue > 0)
      {
        chart.addThresholdLine("Warning", bvalue, Color.yellow, 2);
      }
      if (tvalue > 0)
      {
        chart.addThresholdLine("Critical", tvalue, Color.red, 2);
      }
      chart.disableThresholdsInLegend();
    }
  }

  /**
   * Applies the same settings to an EmChartBean, passing width and height through as strings.
   * Whether thresholds are set depends on how many series actually returned data:
   * targetListWithData without compare keys, keyListWithData with them. These lists must already
   * have been filled by getTimeSeriesDataSource.
   */
  public static void setTimeSeriesChartAttributes(EmChartBean chart, String pageType,
                                                  String title, String warning, String critical,
                                                  String width, String height,
                                                  boolean hasCompareKeys,
                                                  Vector targetListWithData,
                                                  Vector keyListWithData)
  {
    String w, h;
    if (width != null && width.trim().length() > 0)
      w = width;
    else
      w = _sDEFAULT_WIDTH + "";
    if (height != null && height.trim().length() > 0)
      h = height;
    else
      h = _sDEFAULT_HEIGHT + "";
    chart.setWidth(w);
    chart.setHeight(h);
    chart.setTitle(title);

    int numSeries = 0;
    if (!hasCompareKeys)
    {
      numSeries = targetListWithData.size();
    }
    else
    {
      numSeries = keyListWithData.size();
    }


    if (m_log.isDebugEnabled())
    {
      m_log.debug(">>>>>>>>>NUM SERIES SIZE IS : " + numSeries);
    }

    // Weekly and monthly rollups use hourly granularity, and all other views use seconds.
    if ("byWeek".equals(pageType) || "byMonth".equals(pageType))
    {
      chart.setTimeGranularity("HOUR");
    }
    else
    {
      chart.setTimeGranularity("SECOND");
    }

    chart.setSeriesColorsAutomatic("TRUE");

    double bvalue = 0;
    if (warning != null)
    {
      try
      {
        bvalue = Double.valueOf(warning);
      }
      catch(NumberFormatException nef)
      {
        // if the parameter is bad, just ignore it
      }
    }
    double tvalue = 0;
    if (critical != null)
    {
      try
      {
        tvalue = Double.valueOf(critical);
      }
      catch(NumberFormatException nef)
      {
        // if the parameter is bad, just ignore it
      }
    }


    {
      // Thresholds are set only when exactly one series had data. For example, two compared
      // targets that both returned rows give numSeries 2 and no threshold.
      if (numSeries == 1)
      {
        if (bvalue > 0)
        {
          chart.setWarningThreshold(new Double(bvalue));
        }

        if (m_log.isDebugEnabled())
        {
          m_log.debug("tvalue: " + tvalue);
        }

        if (tvalue > 0)
        {
          chart.setCriticalThreshold(new Double(tvalue));
        }

      }
    }
  }


  /**
   * Fills in the default size as strings (560 and 200) and delegates to the full overload.
   */
  private static DynamicImage getTimeSeriesChartCurrent(ServletContext servletContext,
                                                        HttpServletRequest request,
                                                        String targetName, String targetType,
                                                        String metricName, String metricColumn,
                                                        String keyValue, String pageType,
                                                        String warning, String critical)
  {
    return getTimeSeriesChartCurrent(servletContext, request, targetName, targetType, metricName,
                                     metricColumn, keyValue, pageType, warning, critical,
                                     _sDEFAULT_WIDTH + "", _sDEFAULT_HEIGHT + "");
  }

  /**
   * Charts data already held in the session cache, with no database call. The cache entry is an
   * Object[] whose element 2 is a Vector of rows laid out as key, timestamp and value. When no
   * entry exists the method returns null and renders nothing. Any exception while building or
   * rendering is logged, and the result is also null.
   */
  private static DynamicImage getTimeSeriesChartCurrent(ServletContext servletContext,
                                                        HttpServletRequest request,
                                                        String targetName, String targetType,
                                                        String metricName, String metricColumn,
                                                        String keyValue, String pageType,
                                                        String warning, String critical,
                                                        String width, String height)
  {
    DynamicImage dynamicImage = null;

    Vector series = null;


    String cacheName = null;

    ResourceBundle mntrRB =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService(servletContext,
                                           "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheName =
        MetricDetailDataObject.getCacheName("monitoring/metricDetailCurrent", targetName, targetType,
                                            metricName, metricColumn, keyValue);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("cacheName: " + cacheName);
    }

    // retrieve cached data

    HttpSession session = request.getSession();
    // The cache key includes the "monitoring/metricDetailCurrent" prefix, so this entry is
    // separate from the one read by getTimeSeriesDataSource.
    Object[] cacheData =
        (Object[])cacheMgr.getCachedObject(session, cacheName);
    if (cacheData == null)
    {
      return dynamicImage;
    }
    series = (Vector)cacheData[2];


    // copyInto replaces each preallocated row with the vector's own element, so every element must
    // be an Object[]; any other type throws ArrayStoreException. The array length equals the
    // vector size, which avoids an out-of-bounds copy.
    Object[][] twoDim = new Object[series.size()][3];
    series.copyInto(twoDim);
    if (m_log.isDebugEnabled())
    {
      int size = series.size();
      for (int i = 0; i < size; i++)
      {
        m_log.debug("-" + twoDim[i][0] + "-" + twoDim[i][1] + "-" +
                    twoDim[i][2] + "-");
      }
    }    

    try
    {
      SimpleChartDataSource dataSource =
        new SimpleChartDataSource(twoDim);
      // The column mapping matches the cached row layout: key at 0, timestamp at 1, numeric value
      // at 2.
      dataSource.setKey(0, "", "String");
      dataSource.setTimeSeriesColumn(1, "", "String", null);
      dataSource.addColumn(2, "", "Number");

      EMTimeSeriesChart chart =
        new EMTimeSeriesChart(dataSource, 13);
      chart.setLocale(NLSUtil.getClientLocale(request));
      int w = _sDEFAULT_WIDTH, h = _sDEFAULT_HEIGHT;
      if (width != null && width.trim().length() > 0)
        w = Integer.valueOf(width);
      if (height != null && height.trim().length() > 0)
        h = Integer.valueOf(height);

      chart.setSize(w, h);
      chart.setTitle(mntrRB.getString("TIMESERIES"), false);
      chart.setBackgroundColor(Color.white);
      chart.setLegendPosition(4);

      chart.setLineWidth(_sLINE_THICKNESS);

      chart.setShowLegend(true);
      chart.setSeriesColorsAutomatic(true);
      if (chart != null && EMServletUtil.isEm2goApp(request))
      {
        chart.setPdaDisplay(true);
      }
      double bvalue = 0;
      if (warning != null)
      {
        try
        {
          bvalue = Double.valueOf(warning);
        }
        catch(NumberFormatException nef)
        {
          // if the parameter is bad, just ignore it
        }
      }
      double tvalue = 0;
      if (critical != null)
      {
        try
        {
          tvalue = Double.valueOf(critical);
        }
        catch(NumberFormatException nef)
        {
          // if the parameter is bad, just ignore it
        }
      }


      // Unlike the historical chart, no comparison check applies here: any positive warning or
      // critical value gets a line.
      if (bvalue > 0)
      {
        chart.addThresholdLine("Warning", bvalue, Color.yellow, 2);
      }
      if (tvalue > 0)
      {
        chart.addThresholdLine("Critical", tvalue, Color.red, 2);
      }
      chart.disableThresholdsInLegend();

      String mapFileName = "foo.gif";
      // Set before rendering, as in getTimeSeriesChart, because the field is a static shared by
      // all charts.
      EMChart.GIF_DIRECTORY = servletContext.getRealPath("/");
      // load the chart data before the series attributes are set
      chart.getData();
      Vector dataByKeys = chart.getDataSource().getData();
      for (int k = 0; k < dataByKeys.size(); k++)
      {
        ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(0);
        for (int i = 0; i < chart.getDataSource().getColumnCount(); i++)
        {
          ChartColumn column = chart.getDataSource().getColumn(0);
          chart.setSeriesLineAttributes((String)dbk.getKey(),
                                        column.getName(), Color.blue,
                                        2);
        }
      }
      // Renders in memory, and the GIF bytes are wrapped as the returned image.
      ChartRenderer renderer = chart.getRenderer(mapFileName);
      ByteArrayOutputStream chartGif = renderer.getChartGIF();
      dynamicImage = new DynamicImage(chartGif);
    }
    catch(IOException e)
    {
      m_log.error(e.getMessage(), e);

    }
    catch(Exception e)
    {
      m_log.error(e.getMessage(), e);

    }
    return dynamicImage;
  }

  /**
   * Appends the target only if no equal string is already present, keeping first-seen order. The
   * scan is linear, so each call costs the current list size. target must be non-null because
   * equals is called on it.
   */
  private static void addToTargetListWithData(Vector targetListWithData, String target)
  {
    for (int i = 0; i < targetListWithData.size(); i++)
    {
      String targetWithData = (String)targetListWithData.elementAt(i);

      if (target.equals(targetWithData))
      {
        return;
      }
    }

    targetListWithData.addElement(target);
  }

  /**
   * Adds each series label once, in first-seen order, by a linear equality scan. key must be
   * non-null because equals is called on it.
   */
  private static void addToKeyListWithData(Vector keyListWithData, String key)
  {
    for (int i = 0; i < keyListWithData.size(); i++)
    {
      String keyWithData = (String)keyListWithData.elementAt(i);

      if (key.equals(keyWithData))
      {
        return;
      }
    }

    keyListWithData.addElement(key);
  }
}
