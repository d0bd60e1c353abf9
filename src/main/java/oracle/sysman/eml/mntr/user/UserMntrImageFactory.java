package oracle.sysman.eml.mntr.user;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.SQLChartDataSource;
import oracle.sysman.emSDK.chart.SQLChartTarget;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *   Class that generates timeseries charts by calling plsql procs to get
 *   the data needed to make the graph.  Everything is of the "show" type
 *   so you dont have to worry about it asking for drilldown
 *   It uses the oracle.sysman.emSDK.chart package to make the graphs
 *   @see UserMntrPageFactory
 */

public class UserMntrImageFactory
{
  private final static int          MAX_DATA_COLUMNS         = 10;
  private final static int          DIST_TYPE_RESPONSE_TIME  = 0;
  private static final Category     m_log =
    Category.getInstance("eml.mntr.user.UserMntrImageFactory");

    static Class userMntrMsgClass;

    static Class connectionServiceClass;

  /**
   * Get data used to build a time series
   *
   * @param bShowTitle   Indicate whether or not the chart should display a title
   */

    public static DictionaryData
  getTimeSeriesChartData(ServletContext servletContext, HttpServletRequest request,
          String tgt, String tgttype,
          String pageType, String metricName,
          String statType,
          String objType, String displayName,
          String queryName, String warnThreshold,
          String critThreshold, String strTitle,
          int xsize, int ysize,
          boolean bShowTitle, boolean bShowLegend, boolean bShowLocalLoopback)
  {
    DictionaryData data = new DictionaryData();

    String   sqlString = null;
    OracleCallableStatement ostmt = null;
    ConnectionService connSrv      = null;
    Connection    conn           = null;
    ResultSet     result         = null;

    // showServTime is folded into showPerf here, before any branch below reads
    // statType, so it takes the perf procedure and gets the perf column layout, the average and
    // server time series and the hits sub column.
    if( statType.equals("showServTime") )
    {
      statType = "showPerf";
    }

      //Formatters
      NumberFormat load_nf = NumberFormat.getInstance();
      load_nf.setParseIntegerOnly(true);
      NumberFormat resp_nf = NumberFormat.getInstance();
      resp_nf.setMaximumFractionDigits(2);
      resp_nf.setMinimumFractionDigits(1);

      // get titles
      String strColSec = NLSUtil.getBundle(
              (userMntrMsgClass != null ? userMntrMsgClass : 
       (userMntrMsgClass = loadClass("oracle.sysman.eml.mntr.user.UserMntrMsg")))
                                                 .getName(), request)
                                .getString("AVERAGE_TEXT");
      String strColHits = NLSUtil.getBundle(
              (userMntrMsgClass != null ? userMntrMsgClass : 
       (userMntrMsgClass = loadClass("oracle.sysman.eml.mntr.user.UserMntrMsg")))
                                                 .getName(), request)
                                .getString("HITS_TEXT");
      String strServTime = NLSUtil.getBundle(
              (userMntrMsgClass != null ? userMntrMsgClass : 
       (userMntrMsgClass = loadClass("oracle.sysman.eml.mntr.user.UserMntrMsg")))
                                                 .getName(), request)
                                .getString("AVG_SERVER_TIME");


      connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
              (connectionServiceClass != null ? connectionServiceClass : 
      (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")))
                .getName());

    try
    {
       conn = connSrv.getConnection(request);
       SQLChartTarget target = new SQLChartTarget(conn);

       SQLChartDataSource dataSource = null;

      //Get stored procedure
     
      if( statType.equals("showPerf") ||
          statType.equals("showLoad") ||
          statType.equals("showWebfarmPerf") ||
          statType.equals("showWebfarmLoad"))
      {
        //If there's a webfarm, get webserver info
        if((statType.equals("showWebfarmPerf") || statType.equals("showWebfarmLoad")) &&
           objType.equals("byUrl"))
        {
          objType = "byWebserverbyUrl";
        }
        //Get Procedure
        String query = "begin emd_mntr_user.getResponseTimeseries(?,?,?,?,?,?,?); end; ";
        ostmt = (OracleCallableStatement)conn.prepareCall(query);

        //Bind variables
        ostmt.clearParameters();
        int iBind = 1;
        ostmt.setString(iBind, tgt);
        iBind++;
        ostmt.setString(iBind, tgttype);
        iBind++;
        ostmt.setString(iBind, pageType);
        iBind++;
        ostmt.setString(iBind, metricName);
        iBind++;
        ostmt.setString(iBind, objType);
        iBind++;
        ostmt.setString(iBind, queryName);
        iBind++;
        ostmt.registerOutParameter(iBind, OracleTypes.CURSOR);
        iBind++;

       Date dateStart = new Date(System.currentTimeMillis());
       m_log.info("==================================");
          m_log.info("PL/SQL statment getResponseTimeseries :  "+objType+ " "+statType);

          ostmt.execute();

          Date dateEnd = new Date(System.currentTimeMillis());

          // Milliseconds are divided by 1000 as a float, so 1500 ms logs as 1.5 seconds; the value
          // only feeds the log.
          float iElapsed = (dateEnd.getTime() - dateStart.getTime())/(float)1000;

        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");


        // The cursor is the seventh bind, the last placeholder of getResponseTimeseries; this
        // index must move if a parameter is added before it.
        iBind = 7;
        result = (ResultSet)ostmt.getCursor(iBind);
      } else if( statType.equals("showMetrics") )
      {
        //Get Procedure
        String query = "begin emd_mntr_user.getMetricsResponseTimeseries(?,?,?,?,?,?); end; ";
        ostmt = (OracleCallableStatement)conn.prepareCall(query);

        //Bind variables
        ostmt.clearParameters();
        int iBind = 1;
        ostmt.setString(iBind, tgt);
        iBind++;
        ostmt.setString(iBind, tgttype);
        iBind++;
        ostmt.setString(iBind, pageType);
        iBind++;
        ostmt.registerOutParameter(iBind, java.sql.Types.VARCHAR);
        iBind++;
        ostmt.registerOutParameter(iBind, java.sql.Types.VARCHAR);
        iBind++;
        ostmt.registerOutParameter(iBind, OracleTypes.CURSOR);
        iBind++;


        Date dateStart = new Date(System.currentTimeMillis());
        m_log.info("==================================");
          m_log.info("PL/SQL statment getMetricsResponseTimeseries :  "+objType+ " "+statType);

          ostmt.execute();

          Date dateEnd = new Date(System.currentTimeMillis());

          float iElapsed = (dateEnd.getTime() - dateStart.getTime())/(float)1000;

        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");


        //Retrieve Results
        iBind = 4;
        //Note that warning and critical threshold overwritten here
        warnThreshold = ostmt.getString(iBind);
        iBind++;
        critThreshold = ostmt.getString(iBind);
        iBind++;
        result = (ResultSet)ostmt.getCursor(iBind);
      } else if( statType.equals("showDist") )
      {
        //Get Procedure
        String query = "begin emd_mntr_user.getResponseDist(?,?,?,?,?,?,?,?); end; ";
        ostmt = (OracleCallableStatement)conn.prepareCall(query);

        //Bind variables
        ostmt.clearParameters();
        int iBind = 1;
        ostmt.setString(iBind, tgt);
        iBind++;
        ostmt.setString(iBind, tgttype);
        iBind++;
        ostmt.setString(iBind, pageType);
        iBind++;
        ostmt.setString(iBind, metricName);
        iBind++;
        ostmt.setString(iBind, objType);
        iBind++;
        ostmt.setString(iBind, queryName);
        iBind++;
        ostmt.setInt(iBind, DIST_TYPE_RESPONSE_TIME);
        iBind++;
        ostmt.registerOutParameter(iBind, OracleTypes.CURSOR);
        iBind++;

        Date dateStart = new Date(System.currentTimeMillis());
        m_log.info("==================================");
          m_log.info("PL/SQL statment getResponseDist :  "+objType+ " "+statType);

          ostmt.execute();

          Date dateEnd = new Date(System.currentTimeMillis());

          float iElapsed = (dateEnd.getTime() - dateStart.getTime())/(float)1000;

        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");

        //Retrieve Results
        iBind = 8;
        result = (ResultSet)ostmt.getCursor(iBind);
      }

      // iGran is set from pageType but nothing later in this method reads it.
      int iGran = 10;
      if(pageType.equals("byDay")){
			iGran = 12;
      }

        data.put("showTimeCol", "false");
        data.put("showChart","true");
        data.put("showSubCol","false");

        // keep track of how many data columns we are taking up
        int lastColumnIndex = 0;

        if(bShowTitle)
	  	{
			data.put("showTitle", "true");
	    } else
        {
			data.put("showTitle", "false");
	    }

        if ( statType.equals("showPerf") ||
             statType.equals("showWebfarmPerf") ||
             statType.equals("showLoad")  ||
             statType.equals("showWebfarmLoad") ||
             statType.equals("showMetrics"))
        {
            // The row layout is fixed by the loop below: index 0 key, 1 timestamp, 2 average, 3
            // server time, 4 hits, matching cursor columns 1 to 5.
            data.put("keyCol", "");
            data.put("keyColIdx", "0");
            data.put("timeCol", "");
            data.put("timeColIdx", "1");
            data.put("showTimeCol", "true");

            // load charts display hits instead of average response time
            if ( statType.equals("showWebfarmLoad") || statType.equals("showLoad"))
            {
                data.put("dataCol",    strColHits);
                data.put("dataColIdx", "4");
            }
            else
            {
                data.put("dataCol",    strColSec);
                data.put("dataColIdx", "2" );
                // Average response time charts add server time as a second series in slot 0, so
                // lastColumnIndex becomes 1 and only slots 1 to 9 are hidden.
                data.put("dataCol" + lastColumnIndex + "Idx", "3");
                data.put("dataCol" + lastColumnIndex, strServTime);
                data.put("showDataCol" + lastColumnIndex, "true");
                lastColumnIndex++;
            }
            // The hits sub column is shown only for showPerf; webfarm perf and metrics views keep
            // showSubCol false from the default above.
            if (statType.equals("showPerf"))
            {
                data.put("subCol",    strColHits );
                data.put("subColIdx", "4");
                data.put("showSubCol", "true");
            }
            //Display data in chart
            Vector rows = new java.util.Vector();
            // If statType matches none of the procedure branches, result stays null and this call
            // throws; the generic catch below logs it only at debug level and the partly filled
            // data is still returned.
            while(result.next()) {
                rows.addElement(new Object[]{ result.getString(1),
                                              result.getTimestamp(2),
                                              result.getString(3),
                                              result.getString(4),
                                              result.getString(5) });
            }
            data.put("chartData", new SimpleChartDataSource(rows));

            data.put("chartType", "timeSeriesChart");
            // Other page types set no granularity for time series charts.
            if(pageType.equals("byDay")){
                data.put("granularity", "MINUTE");
            }
            else if (pageType.equals("byWeek")){
                //Hourly Granularity
                 data.put("granularity", "HOUR");
            }
            else if(pageType.equals("byMonth")){
                //Hourly Granularity
                 data.put("granularity", "HOUR");
            }
        }
        else if (statType.equals("showDist")){
            data.put("granularity", "HOUR");
            data.put("chartType", "barChart");
            data.put("keyCol", strColSec);
            data.put("keyColIdx", "0");
            data.put("dataCol", "Number of Occurences per Wait Time in Seconds");
            data.put("dataColIdx", "1");

            //Display data in chart
            Vector rows = new java.util.Vector();
            // Distribution rows have only two columns, the bucket label at index 0 and the count
            // at index 1, both read as strings.
            while(result.next()) {
                rows.addElement(new Object[]{ result.getString(1),
                                              result.getString(2)});
            }
            data.put("chartData", new SimpleChartDataSource(rows));
        }

        //Configure Chart elements
        data.put("chartWidth", Integer.toString(xsize));
        data.put("chartHeight", Integer.toString(ysize));

      // now set the title of the chart

      if (strTitle != null)
            {
            	data.put("chartTitle", strTitle);
            } else
            {
            	data.put("chartTitle", "Chart With No Title");
            }

       data.put("legendPos", "south");
       data.put("showLegend", "true");

       // just checking to see if we are displaying perf data OR webserve load data
       // thresholds don't make sense for webserver load data
       if ( statType.equals("showPerf") || statType.equals("showWebfarmPerf") || statType.equals("showMetrics") )
       {
           try
           {
            //Only set the thresholds that are present
               if(critThreshold != null)
            {
                   data.put("critThresh", critThreshold);
            }
            if(warnThreshold != null)
            {
                   data.put("warnThresh", warnThreshold);
            }

           }
           catch (Exception e) {
               //Ignore threshold exceptions and continue
              m_log.debug("exception encountered setting chart attributes "+e.toString());
           }
       }

       // hide the rest of the data columns in this chart
       hideDataCols(lastColumnIndex, data);
    }
    catch(SQLException e)
    {
        // Failures are logged rather than thrown, so callers always get a DictionaryData, possibly
        // without chartData.
        if (m_log.isDebugEnabled())
            m_log.debug("SQL Exception generating image");
        m_log.error("SQLException message: " + e.getMessage(), e);
    }
    catch(Exception e)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Exception encountered generating image" + e.toString());
    }
    finally
    {
      // Runs on every path so the connection, the statement and the cursor are closed even when
      // execution or reading fails.
      JDBCUtil.close(conn, ostmt, result);
    }
    return data;

  }

  /**
   * Get data used to build a pie chart
   *
   * @param strTitle     The main title of the chart
   * @param xsize        width of chart in pixels
   * @param ysize        height of chart in pixels
   * @param bShowLegend  Whether or not to display the legend
   */

  public static DictionaryData getPieChartData( ServletContext servletContext, HttpServletRequest request, ArrayList pieData,
          String tgt, String tgttype, String pageType, String strTitle,
                                        int xsize, int ysize, boolean bShowLegend)
  {
    DictionaryData data = new DictionaryData();

    // The empty finally adds nothing; any exception thrown inside is caught by the inner catch, so
    // data is always returned.
    try
    {
       try
      {

         // build data array to be put into the pie chart
          Object [][] dataArray = new Object [pieData.size()][];
          int in =0;
         for (Iterator i = pieData.iterator(); i.hasNext(); ) {
             Object row[] = (Object []) i.next();
             dataArray[in] = row;
             in++;
          }
         // build the data source from the array
         SimpleChartDataSource dataSource = new SimpleChartDataSource (dataArray);

      data.put("chartType", "pieChart");
          data.put("chartTitle", strTitle);
          data.put("chartWidth", Integer.toString(xsize));
          data.put("chartHeight", Integer.toString(ysize));
          data.put("showChart", "true");
          data.put("chartData", dataSource);
          data.put("showTimeCol", "false");
          data.put("showSubCol","false");

        data.put("keyColIdx", "0");
          data.put("keyCol", "Label");
          data.put("dataColIdx", "1");
          data.put("dataCol", " ");
          if(!bShowLegend)
        {
            data.put("showLegend", "false");
          }
        else
        {
            data.put("showLegend", "true");
          }

        // hide the rest of the data columns in this chart
        hideDataCols(0, data);
      }
      catch(Exception e)
      {
         m_log.debug("exception encountered setting chart attributes "+e.toString());
      }
       return data;
    } finally {
    }

  }

  /**
   * Get data used to build a bar chart
   *
   * @param strYAxis     The name that the series should have
   * @param strTitle     The main title of the chart
   * @param xsize        Width of chart in pixels
   * @param ysize        Height of chart in pixels
   * @param bShowLegend  Whether or not to display the legend
   */

  public static DictionaryData getBarChartData( ServletContext servletContext,
          HttpServletRequest request, ArrayList barData, String strYAxis,
          String tgt, String tgttype, String pageType, String strTitle,
                                        int xsize, int ysize, boolean bShowLegend)
  {
    DictionaryData data = new DictionaryData();
    try
    {
       try
      {
          // Both arrays get one extra leading slot filled with a blank, so with three entries
          // labels becomes [" ", a, b, c] and vals[0] becomes [" ", v1, v2, v3].
          Object labels[] = new Object[barData.size() + 1];
          // The source is a single row: one data series whose columns are the bars.
          Object vals[][] = new Object[1][barData.size() + 1];
           // A bar chart always has one data series
         // and x and y values for each data point
         vals[0][0] = " ";
         labels[0] = " ";

         int n = 0;
         for (int i=0; i < barData.size(); i++)
             {
             Object barRow[] = (Object []) barData.get(i);
           labels[i + 1] = barRow[0];
             vals[0][i + 1] = barRow[1];
         }

         // Only vals is passed as chart data; labels supply the column names put into the
         // dictionary below.
         SimpleChartDataSource dataSource = new SimpleChartDataSource (vals);
        data.put("chartType", "barChart");
          data.put("chartTitle", strTitle);
          data.put("chartWidth", Integer.toString(xsize));
          data.put("chartHeight", Integer.toString(ysize));
          data.put("showChart", "true");
          data.put("chartData", dataSource);
          data.put("showTimeCol", "false");
          data.put("showSubCol","false");

        data.put("keyColIdx", "0");
          data.put("keyCol", labels[0]);
          data.put("dataColIdx", "1");
          // labels[1] needs at least one entry in barData; with an empty list this index is out of
          // bounds and the catch returns only the entries put before it.
          data.put("dataCol", labels[1]);
          data.put("showDataCol", "true");

        n = 0;
        // Bars after the first go into dataCol0, dataCol1 and onward, pointing at column 2 and up;
        // with four entries n ends at 3.
        for(int i=2; i< labels.length; i++)
        {
            data.put("dataCol" + n + "Idx", Integer.toString(i));
            // The cast requires every label after the first to be a String, or a
            // ClassCastException ends the method through the catch.
            data.put("dataCol" + n, (String)labels[i]);
            data.put("showDataCol" + n, "true");
            n++;
         }

         // More than 11 entries would fill slots at or past MAX_DATA_COLUMNS, which hideDataCols
         // does not limit.
         hideDataCols(n, data);
        if(!bShowLegend)
        {
            data.put("showLegend", "false");
          }
        else
        {
            data.put("showLegend", "true");
          }
      }
      catch(Exception e)
      {
         m_log.debug("Exception creating bar chart " + e.toString());
      }

       return data;
    } finally {
    }

  }

  /**
   * Fills the slots from start up to MAX_DATA_COLUMNS - 1 with a blank name and showDataCol<i>
   * false, so the chart never reads a missing key; a start at or above the limit does nothing.
   */
  private static void hideDataCols(int start, DictionaryData data)
  {
    for (int i=start; i < MAX_DATA_COLUMNS; i++){
        data.put("dataCol" + i + "Idx", Integer.toString(i));
        data.put("dataCol" + i, " ");
        data.put("showDataCol" + i, "false");
     }
  }

    /**
     * Used to resolve and cache the Class objects on first use; a missing class is turned into an
     * Error, which the Exception catches in these methods do not catch.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
