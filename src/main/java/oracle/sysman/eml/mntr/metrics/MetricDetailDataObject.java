package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.RAW;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.MntrSql;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Shared parts of the metric detail pages (monitoring/metricDetail and metricDetailCurrent): the
 * session cache names of one metric's data, the view choices, the compare selections and the
 * comments on alerts.
 */
public class MetricDetailDataObject implements Constants
{
  private static final Category m_log = Category.getInstance(MetricDetailDataObject.class);

  /**
   * The metric types whose data only the repository computes (no real time data from the agent),
   * as MetricDetailCurrentDataObject tells them apart.
   */
  private static final String[] REPOSITORY_METRIC_TYPES = { "5", "6", "7" };

  /**
   * The session cache name of one metric column's data on a page: the page name (none for the
   * compare selections of the detail pages) and the target, type, metric, column and key.
   */
  public static String getCacheName(String pageName, String target, String type, String metric,
                                    String metricColumn, String keyValue)
  {
    // A null page name or key becomes "", while other nulls are appended as "null". For example,
    // (null, "t", "host", "m", "c", null) gives "monitoring/metricDetail::t:host:m:c:".
    return new StringBuffer("monitoring/metricDetail:").append(pageName == null ? "" : pageName)
        .append(':').append(target).append(':').append(type).append(':').append(metric)
        .append(':').append(metricColumn).append(':').append(keyValue == null ? "" : keyValue)
        .toString();
  }

  /**
   * The cache name for the metric that the page's properties (target, type, metric, metricColumn,
   * keyValue) name.
   */
  public static String getCacheName(Page page, String pageName)
  {
    return getCacheName(pageName, page.getProperty("target"), page.getProperty("type"),
                        page.getProperty("metric"), page.getProperty("metricColumn"),
                        page.getProperty("keyValue"));
  }

  /**
   * Puts the view choices of a metric ("refOption": name, value, selected) into data: the history
   * (last 24 hours, 7 days, 31 days) and, unless the repository computes the metric, the real
   * time refresh rates. The page's pageType is the selected one.
   * @param metricType the metric's type code
   */
  public static void setRefreshChoices(Page page, DictionaryData data, String metricType,
                                       HttpServletRequest request)
  {
    // With no pageType no choice is selected, since equals(null) is false.
    String pageType = page.getProperty("pageType");
    GenDataObjectList choices = new GenDataObjectList(false);
    addChoice(choices, "Last 24 hours", "byDay", pageType);
    addChoice(choices, "Last 7 days", "byWeek", pageType);
    addChoice(choices, "Last 31 days", "byMonth", pageType);

    boolean repositoryMetric = false;
    // A null or unlisted type matches none of these, so it gets the real time choices.
    for (int i = 0; i < REPOSITORY_METRIC_TYPES.length; i++)
      repositoryMetric |= REPOSITORY_METRIC_TYPES[i].equals(metricType);
    if (!repositoryMetric)
    {
      // The bundle is loaded only when the real time choices are shown.
      ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
      addChoice(choices, sdkBundle.getString("VIEWDATA_REALTIME_MANUAL"), "refreshManual", pageType);
      addChoice(choices, sdkBundle.getString("VIEWDATA_REALTIME_30SEC"), "refresh30secs", pageType);
      addChoice(choices, sdkBundle.getString("VIEWDATA_REALTIME_1MIN"), "refresh1min", pageType);
      addChoice(choices, sdkBundle.getString("VIEWDATA_REALTIME_5MIN"), "refresh5mins", pageType);
    }
    data.put("refOption", choices);
  }

  private static void addChoice(GenDataObjectList choices, String name, String value,
                                String selected)
  {
    DictionaryData choice = new DictionaryData();
    choice.put("name", name);
    choice.put("value", value);
    // The flag is the string "true" or "false", not a Boolean.
    choice.put("selected", value.equals(selected) ? "true" : "false");
    choices.addItem(choice);
  }

  /**
   * Keeps the first items of a selection list, e.g. ("a;b;c", ";", 2) gives "a;b".
   * @param selection the items, each followed or separated by the separator
   * @param separator the separator
   * @param max the most items kept
   */
  public static String trimSelection(String selection, String separator, int max)
  {
    // StringTokenizer takes each character of the separator as a delimiter and skips empty items.
    // So "a;;b;" has two items, and a max of zero or less gives "".
    StringTokenizer items = new StringTokenizer(selection, separator);
    StringBuffer kept = new StringBuffer();
    for (int i = 0; i < max && items.hasMoreTokens(); i++)
    {
      // The whole separator goes only between kept items, so a trailing separator in the input is
      // not kept.
      if (i > 0)
        kept.append(separator);
      kept.append(items.nextToken());
    }
    return kept.toString();
  }

  /**
   * Saves a comment on a severity (an alert or availability state) in the repository, as the
   * user of the request.
   * @param severityGuid the severity's GUID in hex
   * @return whether it was saved
   */
  public static boolean saveComment(ServletContext context, HttpServletRequest request,
                                    String severityGuid, String comment)
  {
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    Connection conn = null;
    OracleCallableStatement stmt = null;
    try
    {
      conn = connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(MntrSql.addAvailComment);
      stmt.setRAW(1, new RAW(StringUtil.asciiStringToByteArray(severityGuid)));
      // A null comment throws NullPointerException, which is not caught here; only SQL failures
      // return false.
      stmt.setString(2, comment.trim());
      stmt.setString(3, LoginUtil.getUserName(request));
      stmt.execute();
      // The finally block still closes the connection and statement after this return.
      return true;
    }
    catch (SQLException e)
    {
      // Failures are logged with the GUID and reported as false; the caller gets no exception.
      m_log.error("saveComment: " + severityGuid, e);
      return false;
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
    }
  }
}
