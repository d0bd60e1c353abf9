/*
 * Builds the data for a detail page about one OMS, named by the request's "type" parameter, and
 * publishes it as request attributes and bean fields. The constructor sets the localized
 * description and the selected tab. getData then reads the query parameters, fetches three metric
 * tables through the inherited getMetricData, formats the load runtime in the first servlet-status
 * row and calls the stored procedure mgmt_admin_data.get_oms_data. From the procedure's results it
 * builds status images and page links. The three getters return the first row of each table that
 * getData stored, so they return null until getData has run.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Each instance carries one request's state: the constructor fills the inherited description, tab
 * and request fields, getData fills type, header, errorMessage and the three tableData fields, and
 * the getters only read those fields.
 */
public class HealthOMSDetailBeanInfo extends SystemHealthBeanBase implements Constants, HealthConstants
{
  /**
   * Runs during static initialization, before the later declaration of beanInfoClass; since that
   * field has no initializer, the Class cached here by loadClass stays set.
   */
  private static final org.apache.log4j.Category m_log =
    org.apache.log4j.Category.getInstance((HealthOMSDetailBeanInfo.beanInfoClass == null ? (HealthOMSDetailBeanInfo.beanInfoClass = loadClass(
      "oracle.sysman.eml.health.data.HealthOMSDetailBeanInfo")) : HealthOMSDetailBeanInfo.beanInfoClass));

  /**
   * The constructor for the HealthOMSDetailBeanInfo class
   * sets the description and selected tab
   * @param request instance of servlet request object
   * @param properties Map object that contains request parameters like action
   */
  public HealthOMSDetailBeanInfo(HttpServletRequest request,
                            Map properties)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry");
    }

    // The bundle name comes from loading HealthResourceBundle by class name, so a missing class
    // surfaces as NoClassDefFoundError from loadClass, and a missing key makes getString throw
    // MissingResourceException.
    ResourceBundle rb = NLSUtil.getBundle(
                         (healthResourceBundleClass == null ? (healthResourceBundleClass = loadClass(
                                                                       "oracle.sysman.resources.health.HealthResourceBundle")) : healthResourceBundleClass).getName(), request);
    this.description = rb.getString("OMS_DETAILS_DESCRIPTION");
    this.selectedTab = 2;
    this.m_request = request;
    this.m_properties = properties;
  }

  /**
   * Works in fixed stages: parse parameters, load three metric tables, format the load runtime,
   * run the OMS stored procedure and build links, then set request attributes. The attribute stage
   * runs even when the procedure fails, so the page always receives every key it reads, filled
   * with defaults on failure.
   */
  public void getData(HttpServletRequest request,
                      ServletContext context,
                      Connection conn,
                      PageInfo pageInfo)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry");
    }

    String targetName = getTargetName(conn, request);
    if (m_log.isInfoEnabled())
    {
      m_log.info("targetname=" + targetName);
    }
    Map queryParams = pageInfo.getQueryParams();
    // Copying into a Hashtable means a null key or value in the query parameters throws
    // NullPointerException here, since Hashtable rejects nulls.
    Hashtable params = new Hashtable(queryParams);
    Enumeration keys = params.keys();
    String parm = null;
    String val = null;
    String eventName = "";
    String sizeParm = "";
    String valueParm = "";
    String sourceParm = "";
    int startIndex = 1;
    boolean refresh = false;
    int i = 1;
    NumberFormat numFormat = NumberFormat.getNumberInstance();
    // The faint tab is kept both in the inherited field and in the session under "faintTab", so
    // later requests in the same session can read it.
    faintTab = HealthConstants.SERVICES_TAB;
    HttpSession session = request.getSession();
    session.setAttribute("faintTab", faintTab);
    // Fixing both bounds at two digits makes every load runtime show exactly two decimals, for
    // example 2.5 becomes "2.50", using the default locale rather than the request's.
    numFormat.setMinimumFractionDigits(2);
    numFormat.setMaximumFractionDigits(2);

    // Only the event, type, size, value and source keys are handled; others are logged and
    // ignored, and key order does not matter because each key sets its own variable.
    while (keys.hasMoreElements() == true)
    {
      parm = (String) keys.nextElement();
      val = (String) params.get(parm);
      if (m_log.isInfoEnabled())
      {
        m_log.info("parameter =" + parm + " value=" + val);
      }

      // Matching is case-sensitive, so "Event" or "EVENT" is not recognized.
      if (parm.equals("event"))
      {
        if (m_log.isInfoEnabled())
        {
          m_log.info("Event parameter found: value=" + val);
        }
        eventName = val;
      }
      else if (parm.equals("type"))
      {
        type = val;
        if (m_log.isInfoEnabled())
        {
          m_log.info("type found: " + type);
        }
      }
      else if (parm.equals("size"))
      {
        sizeParm = val;
      }
      else if (parm.equals("value"))
      {
        valueParm = val;
        try
        {
          // the value parameter indicates the index to start retrieving row data
          startIndex = (Integer.parseInt(valueParm));
        }
        catch (NumberFormatException e)
        {
          // Integer.parseInt throws before assigning, so on bad input startIndex keeps its
          // previous value of 1 and only errorMessage records the problem.
          m_log.error("Table index value is illegal - must be numeric - received: " + valueParm);
          this.errorMessage = (NLSUtil.getBundle((healthResourceBundleClass == null ? (healthResourceBundleClass = loadClass(
                                                                                         "oracle.sysman.resources.health.HealthResourceBundle")) : healthResourceBundleClass).getName(), request)).getString("ERROR_INVALID_NUMBER");
        }
        // Clamps to the first row: a value of "0" or "-5" both give startIndex 1.
        if (startIndex < 1)
        {
          startIndex = 1;
        }

      }
      else if (parm.equals("source"))
      {
        sourceParm = val;
      }

    }
    // Only the exact text "Refresh", which refreshDestination below puts in its URL, sets refresh;
    // getMetricData receives it for all three tables.
    if (eventName.equals("Refresh"))
    {
      refresh = true;
    }
    ResourceBundle rb = NLSUtil.getBundle(
                         (healthResourceBundleClass == null ? (healthResourceBundleClass = loadClass(
                                                                       "oracle.sysman.resources.health.HealthResourceBundle")) : healthResourceBundleClass).getName(), request);
    // The OMS type becomes argument {0} of the OMS_DETAILS pattern; with no type parameter, the
    // empty default string is used.
    this.header = MessageFormat.format(rb.getString("OMS_DETAILS"), new Object[] { type });

    // Each call names a metric and a key column and passes the OMS type and the refresh flag; the
    // results are cast to ListDataObjectList below, so they must be of that type.
    tableData1 = getMetricData(request, context, conn, "Job_Dispatcher_Performance",
                               "joburl", type, refresh);
    tableData2 = getMetricData(request, context, conn, "Management_Servlet_Status",
                               "servicename", type, refresh);
    tableData3 = getMetricData(request, context, conn, "Repository_sessions",
                               "omsName", type, refresh);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("tableData1:" + ((ListDataObjectList) tableData1).getLength() +
                  " tableData2:" + ((ListDataObjectList) tableData2).getLength() +
                  " tableData3:" + ((ListDataObjectList) tableData3).getLength());
    }

    // An empty servlet-status table is taken as an unknown OMS and sets ERROR_INVALID_OMS, but the
    // stored procedure still runs afterwards.
    int tableSize = ((ListDataObjectList) tableData2).getLength();
    if (tableSize > 0)
    {
      // format the load runtime of the first servlet status row
      MapDataObject row = (MapDataObject) ((ListDataObjectList) tableData2).getItem(0);
      if (row != null)
      {

        // Only the first servlet-status row is formatted; the extra keys written into it are what
        // getomsData later returns.
        String loadrun = (String) row.get("load_run");
        String loadrunString = "";
        String loadrunUnits = "";
        if (loadrun != null)
        {
          double seconds = 0.0;
          try
          {
            // A load_run value that does not parse is logged and treated as 0, so it shows as
            // "0.00" with the SECONDS unit.
            seconds = (new Double(loadrun)).doubleValue();
          }
          catch (NumberFormatException e)
          {
            m_log.error("Invorrect load runtime - received: " + loadrun);
            seconds = 0.0;
          }
          // Picks the largest unit that keeps the number at least 1: 45 gives "45.00" seconds, 150
          // gives "2.50" minutes, 7200 gives "2.00" hours.
          if (seconds < 60)
          {
            loadrunString = numFormat.format(seconds);
            loadrunUnits = rb.getString("SECONDS");
          }
          else
          {
            if (seconds < 3600)
            {
              loadrunString = numFormat.format(seconds / 60);
              loadrunUnits = rb.getString("MINUTES");
            }
            else
            {
              loadrunString = numFormat.format(seconds / 3600);
              loadrunUnits = rb.getString("HOURS");
            }
          }
          // The formatted number and its unit go in separate keys, so the page can place the
          // localized unit apart from the value.
          row.put("load_run_string",
                  loadrunString);
          row.put("load_run_units",
                  loadrunUnits);
          if (m_log.isInfoEnabled())
          {
            m_log.info("end: loadrun=" + loadrun);
          }

        }
        else
        {
          // When load_run is missing, only load_run_string is set, to the not-available text, and
          // load_run_units stays absent from the row.
          row.put("load_run_string",
                  rb.getString("METRIC_NOT_AVAILABLE"));
        }

      }
      else
      {
        // This message can still be replaced by a later SQL or runtime error message, because
        // errorMessage holds only the last value assigned.
        this.errorMessage = MessageFormat.format(rb.getString("ERROR_INVALID_OMS"),
                                                 new Object[] { type });
      }
    }
    else
    {
      this.errorMessage = MessageFormat.format(rb.getString("ERROR_INVALID_OMS"),
                                               new Object[] { type });
    }

    OracleCallableStatement stmt = null;
    String hostName = "";
    String OC4JName = "";
    String IASName = "";
    String hostDest = "";
    String OC4JDest = "";
    String IASDest = "";
    String filesystem = "";
    String filesystemDest = "";
    String filesystemImage = okImageNoClick;
    String cpuPctImage = okImageNoClick;
    String memImage = okImageNoClick;
    String jvmMemImage = okImageNoClick;
    int cpuPct = 0;
    int cpuPctwarn = 0;
    int cpuPctcrit = 0;
    int mem = 0;
    int memwarn = 0;
    int memcrit = 0;
    int jvmMem = 0;
    int jvmMemwarn = 0;
    int jvmMemcrit = 0;
    int filesyspct = 0;
    int filesyspctwarn = 0;
    int filesyspctcrit = 0;
    String cpuPctDest = "";
    String memDest = "";
    String jvmMemDest = "";
    String uploadPort = "";
    String secureUploadPort = "";

    try
    {
      // fetch the OMS details from the repository
      stmt =
        (OracleCallableStatement) conn.prepareCall("begin mgmt_admin_data.get_oms_data" +
                               "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");
      stmt.clearParameters();

      // Parameter 1 is the only input, the OMS type; parameters 2 to 7 are six text outputs and 8
      // to 19 are twelve integer outputs, matching the nineteen placeholders.
      i = 1;
      stmt.setString(i++,
                     type);
      // The bounds 8 and 20 must match the placeholder count and the read order below; changing
      // the procedure's signature requires changing both.
      while (i < 8)
      {
        stmt.registerOutParameter(i,
                                  Types.VARCHAR);
        i++;
      }
      while (i < 20)
      {
        stmt.registerOutParameter(i,
                                  Types.INTEGER);
        i++;
      }

      // Only the execute call is timed, and the result is logged only at debug level.
      long beforeTime = System.currentTimeMillis();
      stmt.execute();
      long afterTime = System.currentTimeMillis();

      long elapsed = afterTime - beforeTime;
      if (m_log.isDebugEnabled())
      {
        m_log.debug("time in sql=" + elapsed);
      }
      // Reads start at 2 because parameter 1 is the input; the order must follow the registration
      // order: host, OC4J, IAS, filesystem, upload port, secure upload port, then four value,
      // warning and critical triples.
      int col = 2;
      hostName = stmt.getString(col++);
      OC4JName = stmt.getString(col++);
      IASName = stmt.getString(col++);
      filesystem = stmt.getString(col++);
      uploadPort = stmt.getString(col++);
      secureUploadPort = stmt.getString(col++);

      // JDBC getInt returns 0 for SQL NULL, so a missing value or threshold reads as 0.
      cpuPct = stmt.getInt(col++);
      cpuPctwarn = stmt.getInt(col++);
      cpuPctcrit = stmt.getInt(col++);
      mem = stmt.getInt(col++);
      memwarn = stmt.getInt(col++);
      memcrit = stmt.getInt(col++);
      jvmMem = stmt.getInt(col++);
      jvmMemwarn = stmt.getInt(col++);
      jvmMemcrit = stmt.getInt(col++);


      filesyspct = stmt.getInt(col++);
      filesyspctwarn = stmt.getInt(col++);
      filesyspctcrit = stmt.getInt(col);

      // set the image to display depending on the thresholds
      if (filesyspct >= filesyspctcrit)
      {
        filesystemImage = criticalImageNoClick;
      }
      else
      {
        if (filesyspct >= filesyspctwarn)
        {
          filesystemImage = warningImageNoClick;
        }
      }
      // Critical is tested first, so a value at or above both thresholds shows only critical; for
      // example, with warning 80 and critical 90, 85 gives the warning image and 95 gives
      // critical.
      if (cpuPct >= cpuPctcrit)
      {
        cpuPctImage = criticalImageNoClick;
      }
      else if (cpuPct >= cpuPctwarn)
      {
        cpuPctImage = warningImageNoClick;
      }
      if (mem >= memcrit)
      {
        memImage = criticalImageNoClick;
      }
      else if (mem >= memwarn)
      {
        memImage = warningImageNoClick;
      }
      if (jvmMem >= jvmMemcrit)
      {
        jvmMemImage = criticalImageNoClick;
      }
      else if (jvmMem >= jvmMemwarn)
      {
        jvmMemImage = warningImageNoClick;
      }

      // create destination to the host overview page
      String pageName = EMServletUtil.getConsoleServletPath(context) + "/" +
        "monitoring/hostOverview";
      // The host link carries a doLoad event, while the OC4J and IAS links below get an empty
      // event map.
      ArrayMap event = new ArrayMap(1);
      event.put("event",
                "doLoad");
      ArrayMap map = new ArrayMap(2);
      map.put("target",
              hostName);
      map.put("type",
              "host");
      hostDest = PageUtil.getDestination(pageName, map, event);
      // create destination to the oc4j home page
      pageName = EMServletUtil.getConsoleServletPath(context) + "/" +
        "ias/oc4j/home";
      event = new ArrayMap(1);
      map = new ArrayMap(2);
      map.put("type",
              "oc4j");
      map.put("target",
              OC4JName);
      OC4JDest = PageUtil.getDestination(pageName, map, event);
// create destination to the IAS home page
      pageName = EMServletUtil.getConsoleServletPath(context) + "/" +
        "ias/ias/home";
      event = new ArrayMap(1);
      map = new ArrayMap(2);
      map.put("type",
              "oracle_ias");
      map.put("target",
              IASName);
      IASDest = PageUtil.getDestination(pageName, map, event);
      // This doLoad event map is shared by all four metric detail links built below.
      event = new ArrayMap(1);
      event.put("event",
                "doLoad");

      // create destination to metric detail page
      map = new ArrayMap(9);
      map.put("ctxType",
              "oracle_emrep");
      // The metric column is passed as a dotted pair, here giving "cpu.component"; the memory
      // links below use "memory.component" and "memory.value".
      map.put("metricColumn", "cpu" + "." + "component");
      map.put("metric",
              "ResourceUsage");
      map.put("type",
              "oc4j");
      map.put("target",
              OC4JName);
      map.put("pageType", "byDay");
      map.put("hasInfo",
              "true");
      pageName = EMServletUtil.getConsoleServletPath(context) + "/" +
        "monitoring/metricDetail";
      cpuPctDest = PageUtil.getDestination(pageName, map, event);
      if (m_log.isInfoEnabled())
      {
        m_log.info("cpuPct=" + cpuPct + " cpuPctDest=" +
                   cpuPctDest);
      }

      // create destination to metric detail page
      map = new ArrayMap(9);
      map.put("ctxType",
              "oracle_emrep");
      map.put("metricColumn", "memory" + "." + "component");
      map.put("metric",
              "ResourceUsage");
      map.put("type",
              "oc4j");
      map.put("target",
              OC4JName);
      map.put("pageType", "byDay");
      map.put("hasInfo",
              "true");
      pageName = EMServletUtil.getConsoleServletPath(context) + "/" +
        "monitoring/metricDetail";
      memDest = PageUtil.getDestination(pageName, map, event);
      if (m_log.isInfoEnabled())
      {
        m_log.info("mem=" + mem + " memDest=" + memDest);
      }

      // create destination to metric detail page
      map = new ArrayMap(9);
      map.put("ctxType",
              "oracle_emrep");
      map.put("metricColumn", "memory" + "." + "value");
      map.put("metric", "JVMResourceUsage");
      map.put("type",
              "oc4j");
      map.put("target",
              OC4JName);
      map.put("pageType", "byDay");
      map.put("hasInfo",
              "true");
      pageName = EMServletUtil.getConsoleServletPath(context) + "/" +
        "monitoring/metricDetail";
      jvmMemDest = PageUtil.getDestination(pageName, map, event);
      if (m_log.isInfoEnabled())
      {
        m_log.info("jvmMem=" + jvmMem + " jvmMemDest=" + jvmMemDest);
      }

      // create destination to metric detail page
      map = new ArrayMap(9);
      // The filesystem link targets the host rather than the OC4J instance, using host context and
      // type with the FileSystems metric.
      map.put("ctxType",
              "host");
      map.put("metricColumn", "pctAvailable");
      map.put("metric",
              "FileSystems");
      map.put("type",
              "host");
      map.put("target",
              hostName);
      map.put("pageType", "byDay");
      map.put("hasInfo",
              "true");
      pageName = EMServletUtil.getConsoleServletPath(context) + "/" +
        "monitoring/metricDetail";
      filesystemDest = PageUtil.getDestination(pageName, map, event);


      if (m_log.isInfoEnabled())
      {
        m_log.info("filesyspct=" + filesyspct + " destination=" + filesystemDest);
      }

    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(),
                  e);
      // Any failure in the procedure call or in building the links replaces errorMessage with the
      // exception's message, which may be null; fields not yet read keep their defaults.
      this.errorMessage = e.getMessage();
    }
    catch (Throwable tr)
    {
      m_log.error(tr.getMessage(),
                  tr);
      this.errorMessage = tr.getMessage();
    }
    finally
    {
      // Runs on success and on every exception, so the callable statement is closed once per call.
      if (stmt != null)
      {
        JDBCUtil.close(stmt);
        stmt = null;
      }
    }

    // These attributes are set even after a failure, and then hold empty strings, so the page
    // never finds them unset.
    request.setAttribute("omsHost",
                         hostName);
    request.setAttribute("omsOC4J",
                         OC4JName);
    request.setAttribute("omsIAS",
                         IASName);
    request.setAttribute("uploadPort",
                         uploadPort);
    request.setAttribute("secureUploadPort",
                           secureUploadPort);
    request.setAttribute("omsHostdestination",
                         hostDest);
    request.setAttribute("omsOC4Jdestination",
                         OC4JDest);
    request.setAttribute("omsIASdestination",
                         IASDest);
    // Each metric is published only when its value is not negative; after a failure the value
    // keeps its default of 0, so it is still published as "0" with the OK image.
    if (cpuPct >= 0)
    {
      request.setAttribute("omsCpu",
                           new Integer(cpuPct).toString());
      request.setAttribute("omsCpudestination",
                           cpuPctDest);
      request.setAttribute("omsCpuimage",
                           cpuPctImage);
    }
    if (mem >= 0)
    {
      request.setAttribute("omsMem",
                           new Integer(mem).toString());
      request.setAttribute("omsMemdestination",
                           memDest);
      request.setAttribute("omsMemimage",
                           memImage);
    }
    if (jvmMem >= 0)
    {
      request.setAttribute("omsJvmMem",
                           new Integer(jvmMem).toString());
      request.setAttribute("omsJvmMemdestination",
                           jvmMemDest);
      request.setAttribute("omsJvmMemimage",
                           jvmMemImage);
    }
    if (filesyspct >= 0)
    {
      request.setAttribute("fileSysSpace",
                           new Integer(filesyspct).toString());
      request.setAttribute("fileSysSpacedestination",
                           filesystemDest);
      request.setAttribute("fileSysSpaceimage",
                           filesystemImage);
    }

    // The page links back to itself with the same type, so a refresh keeps showing the same OMS.
    String pageName = EMServletUtil.getConsoleServletPath(context) + "/" +
      "health/healthOMSDetail";
    HashMap map = new HashMap();
    map.put("type",
            type);
    String destination = URLUtil.getURL(pageName, map);
    request.setAttribute("destination",
                         destination);
    HashMap event = new HashMap();
    event.put("event",
              "Refresh");
    // Adds event=Refresh to the same URL, which the parameter loop above turns into refresh=true
    // on the next request.
    destination = URLUtil.getURL(pageName, map, event);
    request.setAttribute("refreshDestination",
                         destination);
    // The timestamp is taken when getData finishes and is formatted for the request's locale by
    // NLSUtil.
    java.util.Date date = new java.util.Date();
    request.setAttribute("timestamp",
                         NLSUtil.getFormattedDate(context, request, date));
  } // end getData

  /**
   *
   * @return first row of data from job dispatcher
   */
  public Map getjobDispatcherData()
  {
    // Returns null both before getData has filled tableData1 and when the job dispatcher metric
    // returned no rows.
    if (tableData1 != null && ((ListDataObjectList) tableData1).getLength() > 0)
    {
      return (Map) ((ListDataObjectList) tableData1).getItem(0);
    }
    return null;
  }

  /**
   *
   * @return first row of data from OMS Servlets
   */
  public Map getomsData()
  {
    // The returned row is the same object that getData formatted, so it includes load_run_string
    // and, when load_run was present, load_run_units.
    if (tableData2 != null && ((ListDataObjectList) tableData2).getLength() > 0)
    {
      return (Map) ((ListDataObjectList) tableData2).getItem(0);
    }
    return null;
  }

  /**
   *
   * @return first row of data from OMS Repository Session table
   */
  public Map getsessionData()
  {
    // Returns only the first repository-session row; any further rows are reachable only through
    // tableData3.
    if (tableData3 != null && ((ListDataObjectList) tableData3).getLength() > 0)
    {
      return (Map) ((ListDataObjectList) tableData3).getItem(0);
    }
    return null;
  }

  /**
   * Turns a checked ClassNotFoundException into the unchecked NoClassDefFoundError, so it can be
   * called inside field initializers and conditional expressions.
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

  private String[] tableHeaders;
  /**
   * Set by getData from getMetricData; the getters and the debug log cast them to
   * ListDataObjectList.
   */
  public Object tableData1;
  public Object tableData2;
  public Object tableData3;
  /**
   * Defaults to the empty string until a "type" request parameter is seen; getData uses it for the
   * header, the three metric lookups, the procedure input and the self-links.
   */
  public String type = "";
  /**
   * These static fields are filled lazily with a null check before each use, so each name is
   * loaded by loadClass only while its field is still null.
   */
  static Class healthResourceBundleClass;
  static Class beanInfoClass;

} // end HealthOMSDetailBeanInfo
