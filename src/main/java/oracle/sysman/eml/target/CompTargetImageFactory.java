/*
 * Turns chart requests for a target into GIF images that are built in memory and returned as
 * DynamicImage objects. getImage reads the imageName property and dispatches to one of four
 * builders. Three of them call a stored procedure on a connection from the ConnectionService and
 * close it in a finally block. The aggregate and compare charts feed the returned cursor into a
 * time series chart, while the severity chart reads an array of structs and hands durations and
 * codes to _generateSeverityImage for a one-row stacked bar; the time line needs no database.
 * Every builder logs its errors and returns null rather than throwing, except for failures raised
 * before its try block.
 */
package oracle.sysman.eml.target;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.axischart.AxisChart;
import oracle.charts.types.NumAxisDesc;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMBarChart;
import oracle.sysman.emSDK.chart.EMChart;
import oracle.sysman.emSDK.chart.EMTimeSeriesChart;
import oracle.sysman.emSDK.chart.SQLChartDataSource;
import oracle.sysman.emSDK.chart.SQLChartTarget;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.TmpFilenameFactory;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Registered as an ImageFactory under the name returned by getName; it keeps no per-request state
 * in instance fields, so one instance can serve all requests.
 */
public class CompTargetImageFactory implements Constants, ImageFactory
{
  private static final Category m_log = Category.getInstance(CompTargetImageFactory.class);
  private static final int  _sLINE_THICKNESS            = 2;
  private static final float SATURATION                  = 0.6f;
  private static final float BRIGHTNESS                  = 0.9f;
  private static final float BRIGHTNESS_LOW              = 0.5f;
  private static final float BRIGHTNESS_MEDIUM           = 0.66f;

  // name of the image factory,
  // e.g. for url=target*gifGen?imageName=xxxx - target should be the name.
  private static final String name                      = "target";

  /**
   * Method for getting chart images
   */
  public DynamicImage getImage(DynamicImageContext imageContext, Properties imageProperties)
  {
    // imageName must be present: a missing property gives null here and the equals call below
    // throws NullPointerException before any branch is chosen.
    String chartType = imageProperties.getProperty("imageName");

    if(chartType.equals("composite_performance"))
    {
      return getAggregateChart(imageContext.getServletContext(),
                               imageContext.getHttpServletRequest(),
                               imageProperties);
    }
    else if(chartType.equals("compare_metrics"))
    {
      return getCompareMetChart(imageContext.getServletContext(),
                                imageContext.getHttpServletRequest(),
                                imageProperties);
    }
    else if(chartType.equals("severityChart"))
    {
      return getSeverityChart(imageContext.getServletContext(),
                              imageContext.getHttpServletRequest(),
                              imageProperties);
    }
    else if(chartType.equals("timeLine"))
    {
      return getTimeLine(imageContext.getServletContext(),
                         imageContext.getHttpServletRequest(),
                         imageProperties);
    }
    else
    {
      if(m_log.isDebugEnabled())
      {
        m_log.debug("*********IN GETIMAGE, UNKNOWN TYPE");
      }
      // An unrecognised imageName yields null, the same result a builder gives after it logs an
      // exception, so callers cannot tell the two cases apart.
      return null;
    }
  }

  /**
   * returns the name of the factory
   **/
  public String getName()
  {
    return name;
  }

  /**
   * returns a dynamic image for the aggregate performance chart
   */
  private DynamicImage getAggregateChart(ServletContext servletContext,
                                         HttpServletRequest request,
                                         Properties imageProperties)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompTargetImageFactory.getAggregateChart IN");
    }
    String targetName = imageProperties.getProperty("target");
    String targetType = imageProperties.getProperty("type");
    String pageType = imageProperties.getProperty("pageType");
    String dispMetric = imageProperties.getProperty("metric");
    String sourcePage=imageProperties.getProperty("source");
    // The connection service is looked up per call from the servlet context;
    // getConnection(request) below ties the connection to the current request.
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
    DynamicImage dynamicImage = null;
    // the temp name is not used, the image is not cached
    TmpFilenameFactory.getInstance().getName(new StringBuffer()
                                             .append("comp_target")
                                             .append(targetName)
                                             .append(targetType).toString());

    OracleConnection conn = null;
    OracleCallableStatement stmt=null;
    OracleResultSet result=null;
    // Both timestamps start equal so that, if the query fails, the 'just to chart' debug figure
    // measures from the start of the method.
    long timeNow = (new Date()).getTime();
    long timeAfterQuery = (new Date()).getTime();

    if (m_log.isDebugEnabled())
      m_log.debug(new StringBuffer().append("-before query: ").append(timeNow).toString());

    try
    {
      // Parameters 1 to 4 are target name, target type, metric and page type, and parameter 5
      // returns a ref cursor that becomes the chart's data.
      String sql = "begin emd_mntr_comptgt.get_perf_timeseries(?,?,?,?,?); end;" ;
      if (m_log.isDebugEnabled())  m_log.debug(new StringBuffer().append("SQL: ").append(sql).toString());
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, dispMetric);
      stmt.setString(4, pageType);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.execute();
      // The cursor must be fetched only after execute; it stays open until JDBCUtil.close in the
      // finally block, so the chart must read its data before then.
      result = (OracleResultSet)stmt.getCursor(5);
      timeAfterQuery = (new Date()).getTime();
      if (m_log.isDebugEnabled())
        m_log.debug(new StringBuffer().append("-after query: ")
                    .append(timeAfterQuery)
                    .append("-- difference=")
                    .append(timeAfterQuery-timeNow).toString());


      //Create SQLChartTarget that is used to create SQLChartDataSource

      SQLChartTarget target = new SQLChartTarget(conn);

      //create the chart data source from the result set
      ChartDataSource dataSource = new SQLChartDataSource(target, null, result);

      // set key column and timeseries column
      dataSource.setKey(0,"","String");
      // Column layout expected from the cursor: column 0 is the series key, column 1 the time
      // value read as a String, column 2 the numeric value plotted.
      dataSource.setTimeSeriesColumn(1,"","String",null);

      // add a column using the default color
      dataSource.addColumn(2,"","Number");

      // create the chart passing the data source
      EMTimeSeriesChart chart = null;
      // pageType is dereferenced here without a null check; a missing value throws inside the try
      // and is logged by the generic Exception handler, leaving dynamicImage null.
      if(pageType.equals("byDay"))
      {
        chart = new EMTimeSeriesChart(dataSource, 12);
      }
      else
      {
        chart = new EMTimeSeriesChart(dataSource, 10);
      }
      if (chart != null)
      {
        // The null check on sourcePage comes first, so a request without a source property falls
        // through to the default 400 by 200 size.
        if (sourcePage!=null&&sourcePage.equals("target/compTargetSummaryCharts"))
        {
          // smaller size for the composite summary page
          chart.setSize(250,200);
        }
        else
        {
          // set size
          chart.setSize(400, 200);
        }
        // set chart background color to be the same as the page background
        // so that it doesn't show up on the page.
        chart.setBackgroundColor(Color.white);
        // legend on side of chart
        chart.setLegendPosition(4);
          // set the width of the curve thicker for the chart we are creating
        chart.setLineWidth(_sLINE_THICKNESS);
        // Colours are chosen by the chart per series, so each key value in column 0 gets its own
        // line colour without a colour table here.
        chart.setSeriesColorsAutomatic(true);

        // get the data - necessary to get the chart
        chart.getData();

        // GIF_DIRECTORY is a static field shared by every chart and every request; it is
        // reassigned on each call to the web application's real root path.
        EMChart.GIF_DIRECTORY = servletContext.getRealPath("/");

        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append(">>> gif dir =").append(EMChart.GIF_DIRECTORY).toString());
        }
        //retrieve the GIF renderer to render the chart to a ByteArrayStream
        ChartRenderer renderer = chart.getRenderer("foo.gif");
        //get the chart as a GIF byte stream
        ByteArrayOutputStream chartGif = renderer.getChartGIF();
        // The GIF bytes stay in memory; the 'foo.gif' name passed to getRenderer is not used to
        // build the returned image.
        dynamicImage = new DynamicImage(chartGif);
      }
    }
    catch (IOException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e)
    {
      // The three handlers behave the same: IOException and SQLException are split out only to
      // share the same log call as any other Exception.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Runs on success and on failure, so the connection, statement and cursor are always
      // released whether or not the chart was drawn.
      JDBCUtil.close(conn, stmt, result);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompTargetImageFactory.getAggregateChart OUT");
      long timeAtEnd = (new Date()).getTime();
      m_log.debug(new StringBuffer().append("-to chart: ")
                  .append(timeAtEnd)
                  .append("-- difference from beginning=")
                  .append(timeAtEnd-timeNow)
                  .toString());
      m_log.debug(new StringBuffer().append("-to chart: ")
                  .append(timeAtEnd)
                  .append("-- difference just to chart=")
                  .append(timeAtEnd-timeAfterQuery)
                  .toString());
    }
    // Null when any step in the try failed, otherwise the rendered GIF.
    return dynamicImage;
  }

  /**
   * returns a dynamic image for the comparison of the metrics chart
   */
  private DynamicImage getCompareMetChart(ServletContext servletContext,
                                          HttpServletRequest request,
                                          Properties imageProperties)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompTargetImageFactory.getCompareMetChart IN");
    }
    ConnectionService connSrv = null;
    connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    DynamicImage dynamicImage = null;
    String targetName = imageProperties.getProperty("target");
    String targetType = imageProperties.getProperty("type");
    String pageType = imageProperties.getProperty("pageType");
    String compType = imageProperties.getProperty("dispType");
    String compMetric = imageProperties.getProperty("dispMetric");
    String compMC = imageProperties.getProperty("dispMC");
    String compareTargets = imageProperties.getProperty("compareTargets");
    String chartType = imageProperties.getProperty("selChoice");
    // numChoice must be a parseable integer: this parse sits outside the try, so a missing or
    // malformed value throws NumberFormatException out of the method and past the caller's image
    // handling.
    int numChoice = (Integer.parseInt(imageProperties.getProperty("numChoice")));
    // the temp name is not used, the image is not cached
    TmpFilenameFactory.getInstance().getName(new StringBuffer()
                                             .append("comp_target")
                                             .append(targetName)
                                             .append(targetType).toString());

    // Only the selTargets choice uses the compareTargets list; for any other choice the GUID array
    // sent to the procedure is empty.
    boolean selTargetChoice = chartType.equals("selTargets");


    Vector targetsToCompare = new Vector();
    Vector metricGuids = new Vector();
    // Each token must contain '|': if it is absent, indexOf returns -1 and substring(0,-1) throws
    // outside the inner try. For the token "G|T" the GUID part is "G" and the target part is "T".
    if((compareTargets != null) && selTargetChoice)
    {
      // entries are "guid|target" separated by ';'
      StringTokenizer st = new StringTokenizer(compareTargets, ";");
      while(st.hasMoreTokens())
      {
        String tgtComp = st.nextToken();
        String guidPart = tgtComp.substring(0,tgtComp.indexOf("|"));
        String tgtPart =  tgtComp.substring(tgtComp.indexOf("|")+1,tgtComp.length());
        try
        {
          // The RAW is built before the target name is added, so a token whose GUID fails to
          // convert is logged and dropped from both vectors, keeping them the same length and in
          // step.
          metricGuids.addElement(new RAW(StringUtil.asciiStringToByteArray(guidPart)));
          targetsToCompare.addElement(tgtPart);
        }
        catch(Exception e)
        {
          m_log.error(e.getMessage(), e);
        }
      }
    }
    OracleConnection conn = null;
    OracleCallableStatement stmt=null;
    OracleResultSet result=null;
    Object[][] memberTargets = null;
    // Builds one row per parsed token; each row is replaced below by a two-element array holding
    // the GUID RAW and the target name, matching the elements of the database collection type.
    memberTargets = new Object[metricGuids.size()][1];
    for (int i=0; i<memberTargets.length; i++)
    {
      memberTargets[i] = new Object[2];
      memberTargets[i][0] = (RAW)metricGuids.elementAt(i);
      memberTargets[i][1] = (String)targetsToCompare.elementAt(i);
    }
    long timeNow = (new Date()).getTime();
    long timeAfterQuery = (new Date()).getTime();

    if (m_log.isDebugEnabled())
      m_log.debug(new StringBuffer().append("-before query: ").append(timeNow).toString());

    try
    {
      String sql = "begin emd_mntr_comptgt.get_compare_met_timeseries(?,?,?,?,?,?,?,?,?,?); end;" ;
      if (m_log.isDebugEnabled())  m_log.debug(new StringBuffer().append("SQL: ").append(sql).toString());
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, compType);
      stmt.setString(4, compMetric);
      stmt.setString(5, compMC);
      stmt.setString(6, pageType);
      stmt.setString(7, chartType);
      stmt.setInt(8, numChoice);
      // The descriptor is resolved by name on the live connection, so the MGMT_GUID_ARRAY
      // collection type must exist in the schema the connection uses; otherwise a SQLException is
      // logged and null is returned.
      ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("MGMT_GUID_ARRAY",conn);
      ARRAY newArray = new ARRAY(nvpairDesc,conn,memberTargets);
      stmt.setARRAY(9, newArray);
      stmt.registerOutParameter(10, OracleTypes.CURSOR);
      stmt.execute();
      // Parameters 1 to 8 carry the target, display type, metric, metric column, page type, chart
      // choice and count; the cursor from parameter 10 has the same three-column layout as the
      // aggregate chart.
      result = (OracleResultSet)stmt.getCursor(10);
      timeAfterQuery = (new Date()).getTime();
      if (m_log.isDebugEnabled())
        m_log.debug(new StringBuffer().append("-after query: ")
                    .append(timeAfterQuery)
                    .append("-- difference=")
                    .append(timeAfterQuery-timeNow).toString());


      //Create SQLChartTarget that is used to create SQLChartDataSource

      SQLChartTarget target = new SQLChartTarget(conn);

      //create the chart data source from the result set
      ChartDataSource dataSource = new SQLChartDataSource(target, null, result);

      // set key column and timeseries column
      dataSource.setKey(0,"","String");
      dataSource.setTimeSeriesColumn(1,"","String",null);

      // add a column using the default color
      dataSource.addColumn(2,"","Number");

      // create the chart passing the data source
      EMTimeSeriesChart chart = null;
      // The byDay choice selects 12 as the second constructor argument and all other page types
      // select 10, the same rule the aggregate and time line charts use.
      if(pageType.equals("byDay"))
      {
        chart = new EMTimeSeriesChart(dataSource, 12);
      }
      else
      {
        chart = new EMTimeSeriesChart(dataSource, 10);
      }
      targetsToCompare.addElement(targetName);
      if (chart != null)
      {
        // set size
        chart.setSize(400, 200);
        chart.setTitle("Time Series", false);

        // set chart background color to be the same as the page background
        // so that it doesn't show up on the page.
        chart.setBackgroundColor(Color.white);
        // legend on side of chart
        chart.setLegendPosition(4);
          // set the width of the curve thicker for the chart we are creating
        chart.setLineWidth(_sLINE_THICKNESS);
        chart.setSeriesColorsAutomatic(true);

        // get the data - necessary to get the chart
        chart.getData();

        // Shares the static GIF directory with the other builders, reassigned here to the same
        // root path.
        EMChart.GIF_DIRECTORY = servletContext.getRealPath("/");

        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append(">>> gif dir =").append(EMChart.GIF_DIRECTORY).toString());
        }
        //retrieve the GIF renderer to render the chart to a ByteArrayStream
        ChartRenderer renderer = chart.getRenderer("foo.gif");
        //get the chart as a GIF byte stream
        ByteArrayOutputStream chartGif = renderer.getChartGIF();
        dynamicImage = new DynamicImage(chartGif);
      }
    }
    catch (IOException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompTargetImageFactory.getCompareMetChart OUT");
      long timeAtEnd = (new Date()).getTime();
      m_log.debug(new StringBuffer().append("-to chart: ")
                  .append(timeAtEnd)
                  .append("-- difference from beginning=")
                  .append(timeAtEnd-timeNow).toString());
      m_log.debug(new StringBuffer().append("-to chart: ")
                  .append(timeAtEnd)
                  .append("-- difference just to chart=")
                  .append(timeAtEnd-timeAfterQuery).toString());
    }
    return dynamicImage;
  }

  /**
   * returns a dynamic image for the severity chart
   *
   */
  private DynamicImage getSeverityChart(ServletContext servletContext,
                                        HttpServletRequest request,
                                        Properties prop)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompTargetImageFactory.getSeverityChart IN");
    }
    ConnectionService connSrv = null;
    connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    DynamicImage dynamicImage = null;
    String targetName = prop.getProperty("target");
    String targetType = prop.getProperty("type");
    String metricName = prop.getProperty("metric");
    String metricColumn = prop.getProperty("metricColumn");
    String metricGuid = prop.getProperty("metricGuid");
    String keyValue = prop.getProperty("keyValue");
    String pageType = prop.getProperty("pageType");

    // Blank strings for metric, column and key are turned into SQL nulls so the procedure receives
    // null rather than whitespace.
    if ((metricName != null) && (metricName.trim().length() == 0) )
    {
      metricName = null;
    }
    if ((metricColumn != null) && (metricColumn.trim().length() == 0) )
    {
      metricColumn = null;
    }
    if ((keyValue != null) && (keyValue.trim().length() == 0) )
    {
      keyValue = null;
    }
    // The GUID stays null when absent or blank and is otherwise converted from its string form to
    // bytes for the RAW parameter.
    RAW metricGuidRaw = null;
    if ((metricGuid != null) && (metricGuid.trim().length() > 0))
    {
      metricGuidRaw = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
    }

    // pageType is read outside the try, so a missing value throws NullPointerException out of this
    // method; unrecognised values fall back to a one-day window.
    float numDays = 1f;
    if (pageType.equals("byWeek"))
    {
      numDays = 7f;
    }
    else if (pageType.equals("byMonth"))
    {
      numDays = 31;
    }
    else if(pageType.equals("by2hr"))
    {
      numDays = 0.083333336f; // 2 hours out of 24
    }
    // Window length times 3 gives the duration that one horizontal pixel covers: byWeek gives 21,
    // byMonth 93, by2hr 0.25 and the default 3.
    float pixelSize = numDays * 3f;

    OracleConnection conn = null;
    OracleCallableStatement stmt=null;
    OracleResultSet result=null;
    long timeNow = (new Date()).getTime();
    long timeAfterQuery = (new Date()).getTime();

    if (m_log.isDebugEnabled())
      m_log.debug(new StringBuffer().append("-before query: ").append(timeNow).toString());

    try
    {
      String sql = " begin em_severity.get_severity_segments(?,?,?,?,?,?,?,?,?,?,?); end; " ;

      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, metricName);
      stmt.setString(4, metricColumn);
      stmt.setRAW(5, metricGuidRaw);
      stmt.setString(6, keyValue);
      // Parameters 7 and 8 are always sent as null by this caller.
      stmt.setString(7, null);
      stmt.setString(8, null);
      stmt.setFloat(9, numDays);
      stmt.setFloat(10, pixelSize);
      // The result is a database collection of structs; the type name must match the declared type
      // for the driver to map the OUT array.
      stmt.registerOutParameter(11, OracleTypes.ARRAY,"EM_SEVERITY_HISTORY_ARRAY");
      stmt.execute();

      ARRAY array = stmt.getARRAY(11);
      // Starts as an empty array so a null collection produces zero segments instead of a
      // NullPointerException in the loop.
      Object [] targetObj = new Object[0];
      if (array != null)
      {
        targetObj = (Object[])array.getArray();
      }

      int total = targetObj.length;
      int [] durationArray = new int[total];
      int [] sevCodeArray = new int[total];
      STRUCT struct;
      Object [] cols;

      // Attribute 0 of each struct is not read; attributes 1 and 2 must be numeric values, which
      // the driver returns as BigDecimal, and intValue drops any fraction.
      for (int i=0; i<total; i++)
      {
        struct = (STRUCT)targetObj[i];
        cols = struct.getAttributes();
        durationArray[i] = ((BigDecimal)cols[1]).intValue();
        sevCodeArray[i] = ((BigDecimal)cols[2]).intValue();
      }

      // The two arrays are parallel: index i holds the duration and severity code of the i-th
      // segment, in the order the procedure returned them.
      dynamicImage = _generateSeverityImage(pixelSize, durationArray, sevCodeArray);
    }
    catch (IOException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompTargetImageFactory.getSeverityChart OUT");
      long timeAtEnd = (new Date()).getTime();
      m_log.debug(new StringBuffer().append("-to chart: ")
                  .append(timeAtEnd)
                  .append("-- difference from beginning=")
                  .append(timeAtEnd-timeNow)
                  .toString());
      m_log.debug(new StringBuffer().append("-to chart: ")
                  .append(timeAtEnd)
                  .append("-- difference just to chart=")
                  .append(timeAtEnd-timeAfterQuery)
                  .toString());
    }
    return dynamicImage;

  }

  /**
   * Draws one horizontal stacked bar in which each segment's length is its duration divided by
   * pixelSize and its colour comes from its severity code. The bar row has a blank key followed by
   * one number per segment. Each segment becomes its own column so that it can carry its own
   * colour. With no segments the row holds only the key and no columns are added.
   */
  private DynamicImage _generateSeverityImage(float pixelSize, int [] durationArray, int [] sevCodeArray)
  throws Exception
  {
    DynamicImage dynamicImage = null;
    int total = durationArray.length;
    // Slot 0 holds the row key, so both arrays are one longer than the segment count and segment i
    // goes into slot i+1.
    Object[] dataLine = new Object[total+1];
    Color[] colors = new Color[total+1];
    dataLine[0] = "";

    Vector barChartData = new Vector(1);
    barChartData.add(dataLine);

    for (int i=0; i<total; i++)
    {
      int duration = durationArray[i];
      int sevCode = sevCodeArray[i];

      // Integer division after a float divide truncates: with pixelSize 3, a duration of 10
      // becomes "3", and any duration under pixelSize becomes "0" and draws nothing.
      dataLine[i+1] = new StringBuffer().append("").append((int)(duration / pixelSize)).toString();

      Color c;
      // color of the segment by severity code
      switch(sevCode)
      {
      // Only these four codes map to named table colours; 15 uses upColor, 25 downColor, 20
      // warningColor and -5 unknownColor.
      case 15:
        c = ChartColorTable.getColorFromString("upColor");
        break;
      case 25:
        c = ChartColorTable.getColorFromString("downColor");
        break;
      case 20:
        c = ChartColorTable.getColorFromString("warningColor");
        break;
      case -5:
        c = ChartColorTable.getColorFromString("unknownColor");
        break;
      // Any other code is drawn white, the same as the background, so the segment still takes up
      // its length but does not show.
      default:
        c = Color.white;
        break;
      }

      colors[i+1] = c;
    }

    // create the data source passing the vector
    SimpleChartDataSource dataSource = new SimpleChartDataSource(barChartData);
    // add keys
    dataSource.setKey(0,"","String");
    // one stacked column per segment, named a1, a2, ...
    for (int i=1; i<dataLine.length; i++)
    {
      // Column names a1, a2 and so on only need to be distinct, since the legend is disabled;
      // colors[i] lines up with dataLine[i] because both are offset by one.
      dataSource.addColumn(i,
              new StringBuffer().append("a").append(i).toString(),
              "Number",
              colors[i]);
    }

    // create the chart passing the data source
    EMBarChart chart = null;
    chart = new EMBarChart(dataSource);

    // set size
    chart.setSize(500, 20);
    // set chart background color to be the same as the page background
    // so that it doesn't show up on the page.
    chart.setBackgroundColor(Color.white);
    // Stacking with a full-width bar puts the segments end to end on a single row, forming a
    // continuous strip.
    chart.setStacked("true");
    chart.setDisableLegend();
    chart.setBarWidthFraction("1.0");
    // get the data - necessary to get the chart
    chart.getData();

    //setting the axis
    NumAxisDesc yAxisD = new NumAxisDesc();
    // The axis extent is fixed at 0 to 490 units for a 500-pixel-wide image; segments whose scaled
    // lengths add up to more than 490 run past the extent.
    yAxisD.setExtentMin(0);
    yAxisD.setExtentMax(490);
    //get the chart object from the EMChart object

    AxisChart axisChart = (AxisChart)chart.getChart();
    // The axis descriptor is applied through the underlying AxisChart after getData, because the
    // wrapper only exposes the chart object once its data is loaded.
    axisChart.setChartAttributes(yAxisD);

    axisChart.setYAxisLabelsOff();
    axisChart.getGridDesc(2).setDrawGridOff();
    axisChart.setPlotAxisLineColor(Color.white);
    axisChart.setBorderLeft(0);
    axisChart.setBorderRight(0);
    axisChart.setBorderTop(0);
    axisChart.setBorderBottom(0);

    // Unlike the other builders, this one does not set GIF_DIRECTORY and relies on whatever value
    // the static field already holds.
    ChartRenderer renderer = chart.getRenderer("foo.gif");
    ByteArrayOutputStream chartGif = renderer.getChartGIF();
    dynamicImage = new DynamicImage(chartGif);
    return dynamicImage;
  }

  /**
   * Draws an empty time axis between startTime and endTime, formatted for the request's locale,
   * with no database access. Two rows with a zero value fix the axis range, and a stacked,
   * horizontally oriented bar chart type renders only the labelled time scale.
   */
  private DynamicImage getTimeLine(ServletContext servletContext,
                                   HttpServletRequest request,
                                   Properties imageProperties)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompTargetImageFactory.getTimeLine IN");
    }
    DynamicImage dynamicImage = null;
    String pageType = imageProperties.getProperty("pageType");
    String startTime = imageProperties.getProperty("startTime");
    String endTime = imageProperties.getProperty("endTime");
    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("startTime=")
                  .append(startTime)
                  .append(" endTime=")
                  .append(endTime).toString());
    }
    // Both times must use the day-month-year 24-hour pattern, for example "05-03-2010 14:30:00"; a
    // null or non-matching string makes parse throw, which is logged and yields null.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    try
    {
      // Each row pairs a parsed Date with a "0" value, so the chart covers exactly the
      // start-to-end span without drawing any bar.
      Object barChartData[][] = { {sdf.parse(startTime), "0"},
                                {sdf.parse(endTime), "0"} };
      // create the data source passing the array
      SimpleChartDataSource dataSource = new SimpleChartDataSource(barChartData);
      // add keys
      dataSource.setTimeSeriesColumn(0,"a", "String", null);
      // The value column is declared as String and only holds "0"; it exists so the data source
      // has a plotted column.
      dataSource.addColumn(1,"b", "String");
      // create the chart passing the data source
      EMTimeSeriesChart chart = null;
      // pageType is dereferenced inside the try here, so a missing value is logged and returns
      // null rather than escaping.
      if(pageType.equals("byDay"))
      {
        chart = new EMTimeSeriesChart(dataSource, 12);
      }
      else
      {
        chart = new EMTimeSeriesChart(dataSource, 10);
      }

      if (chart != null)
      {
        // set size
        chart.setSize(510, pageType.equals("byMonth")? 52 : 68);
        // set chart background color to be the same as the page background
        // so that it doesn't show up on the page.
        chart.setBackgroundColor(Color.white);
        // set orientation
        chart.setOrientation(1);
        chart.setStacked("true");
        chart.setDisableLegend();
        chart.setChartType("timeSeriesBarChart");
        chart.setBarWidthFraction("1.0");

        // The request locale sets how the time labels are formatted, so the same time span can
        // render differently for different users.
        chart.setLocale(request.getLocale());

        // get the data - necessary to get the chart
        chart.getData();

        EMChart.GIF_DIRECTORY = servletContext.getRealPath("/");

        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append(">>> gif dir =").append(EMChart.GIF_DIRECTORY).toString());
        }

        // Y-axis labels are turned off because the value axis holds only zeros, and the right
        // border leaves room for the last time label.
        AxisChart axisChart = (AxisChart)chart.getChart();
        axisChart.setYAxisLabelsOff();
        axisChart.setBorderRight(8);

        //retrieve the GIF renderer to render the chart to a ByteArrayStream
        ChartRenderer renderer = chart.getRenderer("foo.gif");
        //get the chart as a GIF byte stream
        ByteArrayOutputStream chartGif = renderer.getChartGIF();
        dynamicImage = new DynamicImage(chartGif);
      }
    }
    catch (Exception e)
    {
      // Only the exception object is passed to the logger, without a separate message string as
      // the other builders use.
      m_log.error(e);
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompTargetImageFactory.getTimeLine OUT");
    }
    // Null on any parse or rendering failure; the debug OUT line above is still logged in that
    // case.
    return dynamicImage;
  }

}
