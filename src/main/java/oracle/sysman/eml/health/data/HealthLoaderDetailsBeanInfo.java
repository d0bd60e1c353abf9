/*
 * Prepares loader backlog charts for a health page. getData collects the distinct non-empty
 * host_url values of mgmt_oms_parameters rows named TIMESTAMP, then asks HealthImageFactory for
 * one chart data source per host, using the same connection after the query statement is closed.
 * Host names, chart sources, image slots, a 24-hour x-axis range, a refresh link and a timestamp
 * are all passed to the page as request attributes, and faintTab is stored in the session. A query
 * failure is logged, its message is kept in errorMessage, and the charts are built for whatever
 * hosts were read.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.health.HealthImageFactory;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HealthLoaderDetailsBeanInfo extends SystemHealthBeanBase 
                                  implements Constants,HealthConstants {

  private static final Category m_log =
    Category.getInstance(HealthLoaderDetailsBeanInfo.class);

  private String loaderDetailsTableLabel = "";


  /**
   * Takes its header from LOADER_BACKLOG_GRAPH_LABEL in the health bundle for the request's locale
   * and stores the request and properties in inherited fields.
   */
  public HealthLoaderDetailsBeanInfo( HttpServletRequest request, Map properties) {

    m_log.info("Entry");
    
    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);

    this.header = rb.getString("LOADER_BACKLOG_GRAPH_LABEL");

    m_request = request;
    m_properties = properties;

  }


  /**
   * Each output array is indexed by host, so omsArray[i], loaderData[i] and loadImageArray[i]
   * refer to the same host.
   */
  public void getData(
    HttpServletRequest request,
    ServletContext context,
    Connection conn,
    PageInfo pageInfo) {

    Map queryParams = pageInfo.getQueryParams();
    Hashtable params = new Hashtable(queryParams);
    ListDataObjectList loaderDataObjectList = new ListDataObjectList();
    ListDataObjectList loaderHeaderObjectList = new ListDataObjectList();

    Enumeration keys = params.keys();
    String parm = null,
      val = null,
      eventName = "",
      sizeParm = "",
      valueParm = "",
      sourceParm = "";
    String stateParm = "";

    int startIndex = 1, i = 0;

    faintTab = HealthConstants.OVERVIEW_TAB;

    HttpSession session = request.getSession();
    session.setAttribute("faintTab", faintTab);

    m_log.info("Enter");

    // Parameters are recorded by name and logged. The chart query below does not take them as
    // input.
    while (keys.hasMoreElements()) {
      parm = (String) keys.nextElement();
      val = (String) params.get(parm);
      m_log.info("parameter =" + parm + " value=" + val);

      if (parm.equals("event")) {
        m_log.info("Event parameter found: value=" + val);

        eventName = val;
      } else if (parm.equals("size")) {
        sizeParm = val;

      } else if (parm.equals("value")) {
        valueParm = val;

      } else if (parm.equals("source")) {
        sourceParm = val;

      } else if (parm.equals("state")) {
        stateParm = val;

      }
    }

    // Let's look at the properties
    Map properties = pageInfo.getProperties();
    Hashtable props = new Hashtable(properties);
    keys = props.keys();
    while (keys.hasMoreElements()) {
      parm = (String) keys.nextElement();
      val = (String) props.get(parm);
      m_log.info("property =" + parm + " value=" + val);
    }

    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);

    // Query the loader OMS names into a vector, then copy them to an array

    Statement stmt = null;
    ResultSet result = null;
    Vector omsVector = new Vector();

    String[] omsArray = {};
    String[] loadImageArray = {};

    try {


          
      // first get names for each loader
      stmt = conn.createStatement();
      // SQL filters out null URLs and DISTINCT gives each host once. The loop below also skips
      // empty strings.
      result = stmt.executeQuery("SELECT DISTINCT host_url FROM mgmt_oms_parameters where name='TIMESTAMP' "
                                                        + " AND host_url IS NOT NULL ");
      String name;
      if (result != null) {

        while (result.next()) {
          name = result.getString(1);
          if(name!=null && name.length()>0)omsVector.addElement(name);

          m_log.info("oms name=" + name);
        }
      }

    } catch (Exception e) {
      m_log.error(e.getMessage(), e);
      this.errorMessage = e.getMessage();
    }
    finally
    {
      // Closing happens before the chart calls, which take the Connection itself rather than this
      // statement.
      if(stmt!=null) JDBCUtil.close(stmt,result) ;

    }

    // Both arrays are sized from the vector, so no hosts yields zero-length arrays and the chart
    // loop does not run.
    omsArray = new String[omsVector.size()];
    loadImageArray = new String[omsArray.length];
    omsVector.copyInto(omsArray);


    SimpleChartDataSource[] loaderData = new SimpleChartDataSource[omsArray.length];

    // Get the load backlog chart data for each OMS
    for (i = 0; i < omsArray.length; i++) {
        // One backlog data source is fetched per host name, in the same order as omsArray.
        loaderData[i] = HealthImageFactory.getLoaderBacklog( conn, request, omsArray[i] );
    }
    request.setAttribute("oname", omsArray);
    request.setAttribute("imagedestination", loadImageArray);
    String nowString = NLSUtil.getFormattedDate(context, request, new java.util.Date());     
    // Yesterday is now minus 24×60×60×1000 = 86,400,000 ms. This fits in an int, so the product
    // does not overflow before the subtraction.
    java.util.Date yesterday = new java.util.Date(new java.util.Date().getTime() - (24 * 60 * 60 * 1000));
    String yesterdayString = NLSUtil.getFormattedDate(context, request, yesterday);     

    request.setAttribute("loaderChartData", loaderData);
    // The chart x-axis runs from this moment yesterday to now, both formatted for the request's
    // locale.
    request.setAttribute("loaderXAxisMin", yesterdayString);
    request.setAttribute("loaderXAxisMax", nowString);


    // ***** set the refresh page parameters
    ArrayMap event = new ArrayMap( 1 );
    event.put( "event", "Refresh" );
    
    // The refresh link targets health/healthLoaderDetails with only event=Refresh and a null
    // parameter map.
    String dest = PageUtil.getDestination( EMServletUtil.getConsoleServletPath(context) 
                                           + "/" +
                                           "health/healthLoaderDetails", null, event );

    request.setAttribute("refreshDestination", dest );
    request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new java.util.Date()));
  }


}
