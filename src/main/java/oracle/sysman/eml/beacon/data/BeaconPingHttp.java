/*
 * Backs a page that runs one on-demand HTTP check of a URL through a remote agent and shows the
 * measurements. The URL and optional credentials come from the setters or from the TransactionData
 * constructor. initialize() builds three tables for timings, content counts and broken-content
 * URLs, then calls httpPing() when a URL is set. httpPing() sends an "http_content" metric query
 * to the agent at emdUrl. It copies fields of the first returned row into the tables and into
 * barChartData, and passes the broken-content fields to updateBrokenDetailsTable(). Failures
 * become error messages through the inherited error setters instead of being thrown.
 */
package oracle.sysman.eml.beacon.data;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricValue;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.util.TxnDBEMDObjMapHelper;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 *
 * The <b> BeaconPingHttp </b> class is the page handler for
 *
 * ping beacon Web PAGE
 */
public class BeaconPingHttp extends MetricBaseObject
{
  /**
   * Log category shared by the beacon page classes, which all use the same name.
   */
  private static final Category m_log = Category.getInstance("console.csm.beacon");

  /**
   * A bar chart label keeps at most 39 URL characters before ETC is appended; httpPing shows how.
   */
  private static final int MAX_URL_DISPLAY_LENGTH = 40;
  private static final String ETC = "...";

  /**
   * Sent to the agent as the "retries" query property on every ping.
   */
  private static final String NUM_RETRIES = "1";
  /**
   * One entry per result table column: its 13 entries must match the 13 column names built in
   * initialize().
   */
  private static final int[] columnTypes = new int[]{0, 0, 0, 0,
                                                     0, 0, 0, 0,
                                                     0, 0, 0, 0,
                                                     0
                                                    };

  /**
   * Eight entries, matching the eight content table column names.
   */
  private static final int[] columnTypesContent = new int[]{0, 0, 0, 0,
                                                            0, 0, 0, 0};

  /**
   * The broken-content table has a single column holding each failed URL.
   */
  private static final int[] broeknContentType = new int[]{0};
  /**
   * Value of the TxnName property sent with every query.
   */
  private static final String PROP_TRANS_NM_VAL = "FreeFormTrans";

  /**
   * Bundle whose keys the one-argument getString looks up.
   */
  private static final String className = BeaconResourceBundle.class.getName();

  /**
   * All three tables stay null until the first initialize() call, so httpPing must not run before
   * it.
   */
  private TableUIDataSourceImpl resultTbl = null;
  private TableUIDataSourceImpl contentTbl = null;
  private TableUIDataSourceImpl brokenContentTbl = null;

  private String url = null;
  private String authRealm = null;
  private String authUser = null;
  private String authPwd = null;
  private String emdUrl = null;
  private String pingHttpHdr = null;
  private String pingBtnStr = null;

  /**
   * Holds one Object[6] line: the URL label, then the five values taken from metric row positions
   * 6 to 10.
   */
  private Vector barChartData = null;

  /**
   * Held as a "true"/"false" string for the page; updateBrokenDetailsTable sets it from the broken
   * count.
   */
  private String showBrokenContent = "false";

  public BeaconPingHttp()
  {
  }

  public BeaconPingHttp(TransactionData txnData)
  {
    // Only the first step is used, so a transaction with no steps makes get(0) throw.
    TransactionData.Step step = (TransactionData.Step) txnData.getSteps().get(0);

    setTargetContext(txnData.getTargetContext());
    url = step.getURL();
    authRealm = step.getAuthRealm();
    authUser = step.getAuthUser();
    authPwd = step.getAuthPasswd();
  }

  public String getString(String key)
  {
    return super.getString(className, key);
  }

  public String getDestination()
  {
    return getBasePath() + "monitoring/beacon/beaconPingHttp";
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public String getUrl()
  {
    if (url != null)
    {
      return url;
    }

    return "http://";
  }

  public String getUrlMsg()
  {
    return getString("URL");
  }

  public void setAuthRealm(String authRealm)
  {
    this.authRealm = authRealm;
  }

  public String getAuthRealm()
  {
    if (authRealm != null)
    {
      return authRealm;
    }

    return "";
  }

  public String getAuthRealmStr()
  {
    return getString("AUTH_REALM");
  }

  public void setAuthUser(String authUser)
  {
    this.authUser = authUser;
  }

  public String getNoDataText()
    {
        return getString(WebsiteResourceBundle.class.getName(), "NO_DATA_TEXT");
    }

  public String getAuthUser()
  {
    if (authUser != null)
    {
      return authUser;
    }

    return "";
  }

  public String getAuthUserStr()
  {
    return getString("AUTH_USER");
  }

  public void setAuthPwd(String authPwd)
  {
    this.authPwd = authPwd;
  }

  public String getAuthPwd()
  {
    if (authPwd != null)
    {
      return authPwd;
    }

    return "";
  }

  /**
   * Returns a masked placeholder instead of the password, or an
   * empty string if no password is set.
   */
  public String getAuthPwdSecret()
  {
    String pwd = getAuthPwd();

    // Any non-empty password, whatever its length, gives the same ten-asterisk mask.
    if (!"".equals(pwd))
    {
      return "**********";
    }

    return "";
  }

  public String getAuthPwdStr()
  {
    return getString("AUTH_PWD");
  }

  public String getPingHttpHdr()
  {
    // Looked up once, then cached for later calls.
    if (pingHttpHdr == null)
    {
      pingHttpHdr = getString("PING_HTTP_HDR");
    }

    return pingHttpHdr;
  }

  private String getEmdUrl()
  {
    return emdUrl;
  }

  public void setEmdUrl(String newEmdUrl)
  {
    this.emdUrl = newEmdUrl;
  }

  public String getTblVisible()
  {
    // Reads the inherited error flag, so the tables are hidden after a failed ping.
    if (this.error)
      return "no";
    else
      return "yes";
  }

  public TableUIDataSourceImpl getResultTbl()
  {
    return resultTbl;
  }

  public String getShowBrokenContent()
  {
    return showBrokenContent;
  }

  public void initialize()
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Entering initialize()");
    }

    // This guard builds the tables and sends the ping only on the first call, so repeated
    // initialize() calls do not query the agent again.
    if (resultTbl == null)
    {
      String[] colNames = {getString("URL"), getString("RESPONSETIME"), getString("CONNECT_TIME"), getString("REDIRECT_TIME"),
                                      getString("FIRST_BYTE_TIME"), getString("BASE_PAGE_TIME"), getString("IMAGE_TIME"), getString("TRANSFERRATE"),
                                      getString("AVG_CONNECT_TIME"), getString("AVG_FIRST_BYTE_TIME"),
                                      getString("COMPUTED_RESP_TIME"), getString("STATUS"), getString("STATUS_DESC")
                                     };
      resultTbl = new TableUIDataSourceImpl(columnTypes);
      resultTbl.setColumnNames( colNames);

      //HTTP Content Table
      String[] colNamesContent = {getString("URL"), getString("TOTAL_BYTES"), getString("HTML_BYTES"), getString("CONTENT_BYTES"),
                                  getString("REQUEST_COUNT"), getString("CONTENT_COUNT"), getString("REDIRECT_COUNT"),
                                  getString("BROKEN_COUNT")
                                 };
      contentTbl = new TableUIDataSourceImpl(columnTypesContent);
      contentTbl.setColumnNames( colNamesContent);

      //HTTP Broken Content Details Table
      String[] brokenColNamesContent = {getString("URL")};
      brokenContentTbl = new TableUIDataSourceImpl(this.broeknContentType);
      brokenContentTbl.setColumnNames(brokenColNamesContent);

      //HTTP Ping Once
      if (url != null)
      {
        // Without a URL the tables stay empty and barChartData stays null.
        httpPing();
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Leaving initialize()");
    }
  }

  public TableUIDataSourceImpl getContentTbl()
  {
    return contentTbl;
  }

  public TableUIDataSourceImpl getBrokenContentTbl()
  {
    return brokenContentTbl;
  }

  public Vector getBarChartData()
  {
    // Pings when no chart data exists yet; if the ping fails before barChartData is assigned, it
    // stays null and each later call pings again.
    if (barChartData == null)
    {
      httpPing();
    }

    return barChartData;
  }

  public String getPingBtnStr()
  {
    if (pingBtnStr == null)
    {
      pingBtnStr = getString("TEST_RESPONSE");
    }

    return pingBtnStr;
  }

  public String getGeneralMsg()
  {
    return getString("GENERAL");
  }

  public String getAuthConfigMsg()
  {
    return getString("AUTHCONFIGURATION");
  }

  public String getResultsStr()
  {
    return getString("RESULTS");
  }

  public Hashtable getErrorHashTable()
   {
       return errHashTable;
   }


  /**
   * Builds the query properties, fetches the metric once and fills row 0 of the result and content
   * tables, or records an error message.
   */
  private void httpPing()
  {
    //create metric query
    MetricQuery query = new MetricQuery(getTargetType(), getTargetName(), "http_content");

    //create property object for natively supported transaction
    NVProperty transName = new NVProperty("TxnName", PROP_TRANS_NM_VAL);
    query.addNVProperty(transName);

    //create property object for BeaconName
    NVProperty beaconName = new NVProperty("BeaconName", "-");
    query.addNVProperty(beaconName);

    //create property object for URL
    NVProperty txnDetails = new NVProperty("TxnDetails", "url=" + TxnDBEMDObjMapHelper.encode(url));
    query.addNVProperty(txnDetails);

    // The realm property is sent only when it is non-empty.
    if ((authRealm != null) && !authRealm.equals(""))
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Sending authRealmProp : " + authRealm);
      }

      NVProperty authRealmProp = new NVProperty("authrealm", authRealm);
      query.addNVProperty(authRealmProp);
    }

    if ((authPwd != null) && !authPwd.equals(""))
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Sending authUserProp : " + authUser);
      }

      NVProperty authUserProp = new NVProperty("authuser", authUser);
      query.addNVProperty(authUserProp);
    }

    if ((authUser != null) && !authUser.equals(""))
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Sending authPwdProp : XXXXXXXX");
      }

      NVProperty authPwdProp = new NVProperty("authpwd", authPwd);
      query.addNVProperty(authPwdProp);
    }

    NVProperty retriesProp = new NVProperty("retries", NUM_RETRIES);
    query.addNVProperty(retriesProp);

    //get metric
    EMDClient emdClient = EMDClient.createRemoteEMDClient(getEmdUrl());

    try
    {
      MetricResult metResult = emdClient.getMetric(query, false);

      if (m_log.isDebugEnabled())
      {
        m_log.debug(metResult.toString());
      }
      
      Vector valRows = metResult.getValueRows();

      resultTbl.addRows(1);

      Object[] dataLine = new Object[6];
       barChartData = new Vector(1);
       barChartData.add(dataLine);
      // Only the first value row of the result is read.
      Vector row = ((ValueRow) valRows.elementAt(0)).getValues();

      resultTbl.setDataAt(0, 0, url);

      // Truncate the url for the bar chart label if it is
      // MAX_URL_DISPLAY_LENGTH characters or longer.
      if(url.length() >= MAX_URL_DISPLAY_LENGTH)
      {
        // For example, a 45-character URL becomes its first 39 characters plus "...", a
        // 42-character label; a URL of exactly 40 characters is also cut.
        dataLine[0] = url.substring(0, MAX_URL_DISPLAY_LENGTH-1) + ETC;
      }
      else
      {
        dataLine[0] = url;
      }

      // Each result column is read from a fixed position in the metric row: response time from 11,
      // the five timing columns from 6 to 10 (also copied into the chart line), transfer rate from
      // 12, the two averages from 21 and 22, and computed time from 2.
      resultTbl.setDataAt(0, 1, ((MetricValue) row.elementAt(11)).getContents());
      resultTbl.setDataAt(0, 2, ((MetricValue) row.elementAt(6)).getContents());
      dataLine[1] = ((MetricValue) row.elementAt(6)).getContents();
      resultTbl.setDataAt(0, 3, ((MetricValue) row.elementAt(7)).getContents());
      dataLine[2] = ((MetricValue) row.elementAt(7)).getContents();
      resultTbl.setDataAt(0, 4, ((MetricValue) row.elementAt(8)).getContents());
      dataLine[3] = ((MetricValue) row.elementAt(8)).getContents();
      resultTbl.setDataAt(0, 5, ((MetricValue) row.elementAt(9)).getContents());
      dataLine[4] = ((MetricValue) row.elementAt(9)).getContents();
      resultTbl.setDataAt(0, 6, ((MetricValue) row.elementAt(10)).getContents());
      dataLine[5] = ((MetricValue) row.elementAt(10)).getContents();
      resultTbl.setDataAt(0, 7, ((MetricValue) row.elementAt(12)).getContents());
      resultTbl.setDataAt(0, 8, ((MetricValue) row.elementAt(21)).getContents());
      resultTbl.setDataAt(0, 9, ((MetricValue) row.elementAt(22)).getContents());
      resultTbl.setDataAt(0, 10, ((MetricValue) row.elementAt(2)).getContents());

      // The status value is parsed as a float: "1" or "1.0" gives UP, and any other number such as
      // "0" gives DOWN.
      if (Float.parseFloat(((MetricValue) row.elementAt(3)).getContents()) == 1)
      {
        resultTbl.setDataAt(0, 11, getString("UP"));
      }
      else
      {
        resultTbl.setDataAt(0, 11, getString("DOWN"));
      }

      resultTbl.setDataAt(0, 12, ((MetricValue) row.elementAt(4)).getContents());

      //Initialize the HTTP Content Table information.
      contentTbl.addRows(1);
      contentTbl.setDataAt(0, 0, url);
      // The content count columns come from metric row positions 15 to 20.
      contentTbl.setDataAt(0, 1, ((MetricValue) row.elementAt(15)).getContents());
      contentTbl.setDataAt(0, 2, ((MetricValue) row.elementAt(16)).getContents());
      contentTbl.setDataAt(0, 3, ((MetricValue) row.elementAt(17)).getContents());
      contentTbl.setDataAt(0, 4, ((MetricValue) row.elementAt(18)).getContents());
      contentTbl.setDataAt(0, 5, ((MetricValue) row.elementAt(19)).getContents());
      contentTbl.setDataAt(0, 6, ((MetricValue) row.elementAt(20)).getContents());

      //Create a Table of failed content URLs details
      String brokenCount = ((MetricValue) row.elementAt(23)).getContents();
      contentTbl.setDataAt(0, 7, brokenCount);
      String brokenDetails = ((MetricValue) row.elementAt(24)).getContents();
      updateBrokenDetailsTable(brokenCount, brokenDetails);
    }
    catch (NoSuchTargetException ex)
    {
      // Each catch logs the exception and records a page message, so none of these four exception
      // types leaves httpPing.
      m_log.error("NoSuchTargetException: " + ex.getMessage(), ex);
      setError("TARGET_INEXISTENT");
    }
    catch (NoSuchMetricException ex)
    {
      m_log.error("NoSuchMetricException: " + ex.getErrMsg(), ex);
      String msg = getString("BCN_GET_METRIC_DEFN_ERR_MSG");
      String[] args = new String[1];
      args[0] = "http_content";
      // Puts the metric name into the first placeholder of the bundle message.
      msg = MessageFormat.format(msg, args);
      setErrorMsg(msg);
    }
    catch (MetricGetException ex)
    {
      m_log.error("MetricGetException: " + ex.getErrMsg(), ex);

      String msg = getString("BCN_GET_METRIC_ERR_MSG");
      String[] args = new String[1];


      // The empty string keeps MessageFormat from printing "null" when the agent gives no text.
      if (ex.getErrMsg() != null)
      {
        args[0] = ex.getErrMsg();
      }
      else
      {
        args[0] = "";
      }

      msg = MessageFormat.format(msg, args);

      m_log.error("Error Message " + msg);
      setErrorMsg(msg);
    }
    catch (CommException ex)
    {
      m_log.warn("CommException: " + ex.getMessage(), ex);
      setError("COMMUNICATION_ERROR");
    }
  }

  /**
   * Fills one table row per URL found inside square brackets in brokenDetails, and only when
   * brokenCount parses to a positive number.
   */
  private void updateBrokenDetailsTable(String brokenCount, String brokenDetails)
  {
    int count = 0;
    int fromIdx = 0;

    try
    {
      // A count that is not a number leaves count at 0, so the broken table is skipped.
      count = Integer.parseInt(brokenCount);
    }
    catch (NumberFormatException nfe)
    {
    } //We don't handle exceptions, all default handling will ensure count = 0

    //We need to skip parsing the Table of Broken Contents
    if (count <= 0)
    {
      showBrokenContent = "false";

      return;
    }

    showBrokenContent = "true";

    int row = 0;

    //Broken Content String contains list of comma-separated URL strings enclosed in
    //square brackets.
    while (fromIdx < brokenDetails.length())
    {
      //Mark the start index of the list(Delimited by '['
      int startIdx = brokenDetails.indexOf( "[", fromIdx);

      //Mark the end index of the list(Delimited by ']'
      int endIdx = brokenDetails.indexOf( "]", fromIdx);

      //Exit loop if no more lists found
      if ((startIdx == -1) || (endIdx == -1) || (startIdx >= endIdx))
      {
        // The search for "]" starts at fromIdx, not at "[", so a "]" before the next "[" also ends
        // parsing.
        break;
      }

      //Get the list
      String urlListStr = brokenDetails.substring(startIdx + 1, endIdx);
      // For example, "[a,b][c]" yields "a,b" on the first pass, making rows 0 and 1, then "c" on
      // the second, making row 2; "[]" adds no rows.
      StringTokenizer strTok = new StringTokenizer(urlListStr, ",");

      while (strTok.hasMoreTokens())
      {
        String url = strTok.nextToken();

        brokenContentTbl.addRows(1);
        // row keeps counting across lists, so each URL is added below the ones before it.
        brokenContentTbl.setDataAt(row, 0, url);
        row++;
      }

      // The next search resumes just after this closing bracket.
      fromIdx = endIdx + 1;
    }
  }
}
