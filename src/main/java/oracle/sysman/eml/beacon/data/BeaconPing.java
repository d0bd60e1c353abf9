/*
 * Backs a page that tests whether a host can be reached by asking a remote EMD agent for its ping
 * or traceroute metric and turning the reply into a display table. Callers set the host name, the
 * positive-integer limits, the mode and the agent URL, or build the object from a transaction's
 * first step, and then call initialize. initialize builds either a one-row summary table through
 * ping() or a per-hop table through fullPing(). Both query methods send the same name/value
 * properties and record failures in the inherited error state instead of throwing, so the table
 * builders check error after each query and return a header-only table on failure. Metric error
 * text is cleaned up by parseErrMsg with the inner StringTokenizerHelper, and labels come from the
 * beacon resource bundle.
 */
package oracle.sysman.eml.beacon.data;

import java.text.MessageFormat;
import java.util.Hashtable;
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

import org.apache.log4j.Category;

/**
 * BeaconPing class.  Provides information on a response time from the EMD
 * ping/traceroute metrics.
 *
 */

public class BeaconPing extends MetricBaseObject
{
  private static final Category m_log =
         Category.getInstance("console.csm.beacon");

  /**
   * Prefixes used by parseErrMsg: pieces starting with EM_ERROR or WARNING are dropped, and PING
   * or TRACEROUTE is the delimiter the error text is split on.
   */
  private static final String EM_ERROR   = "em_error";
  private static final String WARNING    = "Warning:";
  private static final String TRACEROUTE = "traceroute:";
  private static final String PING       = "ping:";

  /**
   * Values sent as the metric's mode property: ping() sends 1 or 2 and fullPing() sends 4 or 3,
   * depending on the ping flag. parseErrMsg splits on the ping prefix for 1 and 4 and on the
   * traceroute prefix otherwise.
   */
  private static final String NUMBER_1 = "1";
  private static final String NUMBER_2 = "2";
  private static final String NUMBER_3 = "3";
  private static final String NUMBER_4 = "4";

  /**
   * Defaults that the getters return until a setter gets valid input. With them the optional
   * property string is "-numpackets 1 -maxttl 30 -maxtime 20".
   */
  private static final Integer  DEF_NUM_PACKETS = new Integer(1);
  private static final Integer  DEF_MAX_TTL     = new Integer(30);
  private static final Integer  DEF_TIMEOUT     = new Integer(20);

  /** Custom Page */
  private TableUIDataSourceImpl resultTbl = null;
  /**
   * True selects the four-column summary layout and modes 1 or 4; false adds the hop-count and
   * last-hop columns and selects modes 2 or 3.
   */
  private boolean ping           = true;
  private String  hostname       = null;
  /**
   * Stored only as the canonical strings "true" or "false", so initialize can test it with equals.
   */
  private String  advancedMode   = "false";
  private Integer numPackets     = DEF_NUM_PACKETS;
  private Integer maxTtl         = DEF_MAX_TTL;
  private Integer timeout        = DEF_TIMEOUT;
  /**
   * Passed unchecked to EMDClient.createRemoteEMDClient by both query methods, so it has to be set
   * before initialize runs with a host name.
   */
  private String  emdUrl         = null;

  /** Metric values */
  private String status          = null;
  /**
   * Filled by ping() from the first metric row, positions 2 to 6; status sits at position 3 and is
   * read by getNormalTbl.
   */
  private String avgTm           = null;
  private String packetDropPct   = null;
  private String numHops         = null;
  private String lastHop         = null;

  private String pingBtnEvent      = null;
  private String tracerouteBtnEvent    = null;

  /** Strings */
  private static final String PROP_TRANS_NM_VAL = "FreeFormTrans";

  /** Cached resource bundle classes */
  static Class beaconResourceBundleClass;
  /**
   * Lazily loaded class whose name getNoDataText uses as a bundle name. beaconResourceBundleClass
   * serves className the same way during static initialisation.
   */
  static Class websiteResourceBundleClass;

  /** BeaconResourceBundle class */
  private static final String className =
   (beaconResourceBundleClass == null ?
   beaconResourceBundleClass =
   classForName("oracle.sysman.resources.beacon.BeaconResourceBundle") :
    beaconResourceBundleClass).getName();

  /**
   * BeaconPing Constructor.
   */
  public BeaconPing()
  {
  }

  /**
   * Constructor from transaction data
   */
  public BeaconPing(TransactionData txnData)
  {
    // Only the first step is read, so the step list must not be empty. Ping mode 2 switches to the
    // per-hop table. The three numbers are copied without the positive-value check that the string
    // setters apply.
    TransactionData.Step step = (TransactionData.Step)txnData.getSteps().get(0);
    setTargetContext(txnData.getTargetContext());
    hostname = step.getPingHostname();
    if (step.getPingMode() == 2)
      advancedMode = "true";
    numPackets = new Integer(step.getPingNumPackets());
    maxTtl = new Integer(step.getPingMaxTtl());
    timeout = new Integer(step.getPingTimeout());
  }
  /**
   * Get the string for the specific class name.
   * @param String
   * @return String
   */
  public String getString(String key)
  {
    // Resolves every label key against the beacon bundle named by className; getNoDataText looks
    // its key up in a different bundle.
    return super.getString(className, key);
  }

  /**
   * getDestination
   * @return string containing the path to the JSP page when callng
   * this web service.
   */
  public String getDestination()
  {
    return getBasePath() + "monitoring/beacon/beaconPing";
  }

  /** String methods */
  public String getPingHostHdr()
  {
    return getString("PINGHDR");
  }

  public String getHostname()
  {
    // Maps null to "" so the page and the table's host cell never receive null.
    if (hostname != null)
      return hostname;
    else
      return "";
  }

  /** set the host name to test */
  public void setHostname(String newHostname)
  {
    hostname = newHostname;
  }

  /** Test(ping) configuration parameters */
  public String getNumPackets()
  {
    return numPackets.toString();
  }

  public void setNumPackets(String newNumPackets)
  {
    int tempInt;
    // Null is ignored silently. Input that getInteger rejects records an error message and keeps
    // the old value, so "0" or "abc" leaves 1 in place and sets error. setMaxTtl and setTimeout
    // follow the same rule.
    if (newNumPackets == null)
      return;
    tempInt = getInteger(newNumPackets);
    if (tempInt == -1)
    {
      setErrorMsg(getString("INVALID_TRACE_PING_INPUT"));
      return;
    }
    else
      numPackets = new Integer(tempInt);
  }

  /**
   * Test input is valid integer value, > 0 (a positive number)
   */
  private int getInteger(String inStr)
  {
    // -1 stands for both "not a number" and "not positive": "5" gives 5, while "-3" and "x" give
    // -1, because the swallowed exception leaves retVal at -1.
    int retVal = -1;
    try {
    retVal = Integer.parseInt(inStr);
    }
    catch (NumberFormatException ex) { }
    if (retVal <= 0)
      retVal = -1;
    return retVal;
  }

  public String getMaxTtl()
  {
    return maxTtl.toString();
  }


  public void setMaxTtl(String inMaxTtl)
  {
    int tempInt;
    if (inMaxTtl == null)
      return;
    tempInt = getInteger(inMaxTtl);

    if (tempInt == -1)
    {
      setErrorMsg(getString("INVALID_TRACE_PING_INPUT"));
      return;
    }
    else
      maxTtl = new Integer(tempInt);
  }

  public String getTimeout()
  {
    return timeout.toString();
  }

  public void setTimeout(String inTimeout)
  {
    int tempInt;
    if (inTimeout == null)
      return;
    tempInt = getInteger(inTimeout);
    if (tempInt == -1)
    {
      setErrorMsg(getString("INVALID_TRACE_PING_INPUT"));
      return;
    }
    else
      timeout = new Integer(tempInt);
  }

  
  public String getAdvancedMode()
  {
    return advancedMode;
  }

  public void setAdvancedMode(String advancedMode)
  {
    if (advancedMode == null)
      return;
    // Any case of "true", such as "TRUE" or "True", is stored as "true"; every other non-null
    // value is stored as "false".
    if (advancedMode.compareToIgnoreCase("true") == 0)
      this.advancedMode = "true";
    else
      this.advancedMode = "false";
  }

  /**
   * Leaves ping false and advanced mode off, so a following initialize builds the six-column
   * summary table and ping() sends mode 2.
   */
  public void setPing()
  {
    ping = false;
    advancedMode = "false";
  }

  /**
   * Selects the advanced path, so initialize goes through getAdvancedTbl and fullPing to list
   * hops.
   */
  public void setTraceroute()
  {
    ping = false;
    advancedMode = "true";
  }
  
  private String getEmdUrl()
  {
    return emdUrl;
  }

  public void setEmdUrl(String newEmdUrl)
  {
    emdUrl = newEmdUrl;
  }

  /**
   * Reads the inherited error flag set by setError or setErrorMsg, so invalid input or a failed
   * query hides the result table.
   */
  public String getTblVisible()
  {
    if (error)
      return "no";
    else
      return "yes";
  }
  /** The ping output table to be displayed */
  public TableUIDataSourceImpl getResultTbl()
  {
    return resultTbl;
  }

  /** Get metric values (ping or full traceroute) */
  public void initialize()
  {
    // Builds a new table on every call from the current field values, so all setters and setEmdUrl
    // must run first.
    if (advancedMode.equals("true"))
      resultTbl = getAdvancedTbl();
    else
      resultTbl = getNormalTbl();
  }

  /**
   * Initialize, make ping normalTbl. Sets the table column headers.
   */
  private TableUIDataSourceImpl getNormalTbl()
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Entering getNormalTbl()");

    /* Initially only one row is added */

    int[] columnTypes;
    String[] colNames;

    // Each columnTypes array has one entry per header name, six here and four in the other branch.
    if (!ping)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("ping");
      int[] newColumnTypes =
        {0, 0,
        0, 0,
        0, 0};
      columnTypes = newColumnTypes;

      String[] newColNames = {getString("HOSTNAME"),
        getString("AVGTIME"), getString("STATUS"),
        getString("PKTDROPPCT"), getString("NUMHOPS"),
        getString("LASTHOP")};
      colNames = newColNames;
    }
    else
    {
      int[] newColumnTypes =
        {0, 0,
        0, 0};
      columnTypes = newColumnTypes;

      String[] newColNames = {getString("HOSTNAME"),
        getString("AVGTIME"), getString("STATUS"),
        getString("PKTDROPPCT")};
      colNames = newColNames;
    }

    resultTbl = new TableUIDataSourceImpl(columnTypes);

    resultTbl.setColumnNames(colNames);

    // Without a host only the headers are built and no agent is contacted.
    if (hostname == null)
      return resultTbl;

    /**
     * if there is an error, 'HOST not defined' default showing
     * -> don't show rest of table.
     */
    if (error)
      return resultTbl;

    /**
     * Use ping metric to test availability of host.
     * returns average ping time, reachability status, distance (if traceroute)
     */
    ping();

    // ping() reports failure only through the error flag, so this check has to come before status
    // is read below.
    if (error)
      return resultTbl;

    /** Results */
    if (m_log.isDebugEnabled())
    {
      if (status != null)
        m_log.debug("status: " + status);
      else
        m_log.debug("status is null");
    }

    /** 1, normal (reachable) */
    resultTbl.addRows(1);

    // Cells follow the header order: host, average time, status, packet drop percentage, then the
    // hop columns.
    resultTbl.setDataAt(0, 0, getHostname());
    resultTbl.setDataAt(0, 1, avgTm);
    // "1" shows REACH, "0" shows UNREACH and "-1" shows FAILED; any other status leaves the cell
    // unset.
    if (status.equals(NUMBER_1))
    {
      resultTbl.setDataAt(0, 2, getString("REACH"));
    }
    else if (status.equals("0"))
    {
      resultTbl.setDataAt(0, 2, getString("UNREACH"));
    }
    else if (status.equals("-1"))
    {
      resultTbl.setDataAt(0, 2, getString("FAILED"));
    }

    resultTbl.setDataAt(0, 3, packetDropPct);

    // Columns 4 and 5 exist only in the six-column layout, which is built when ping is false.
    if (!ping)
    {
      resultTbl.setDataAt(0, 4, numHops);
      resultTbl.setDataAt(0, 5, lastHop);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("Leaving getNormalTbl()");

    return resultTbl;
  }

  /**
   * getAdvancedTbl: gets 'full traceroute' table data
   */
  private TableUIDataSourceImpl getAdvancedTbl()
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Entering getAdvancedTbl()");

    /** Full traceroute always uses the per-hop column layout */
    ping = false;

    int[] columnTypes;
    String[] colNames;

    if (!ping)
    {
      int[] newColumnTypes =
        {0,     0,
         0,     0,
         0,     0};

      columnTypes = newColumnTypes;

      String[] newColNames =
        {getString("HOP"),                 getString("PACKETNUM"),
          getString("INTERMEDIATE_HOST"),  getString("INTERMEDIATE_IP"),
          getString("TIME"),               getString("STATUS")
        };

      colNames = newColNames;
    }
    else
    {
      int[] newColumnTypes =
        {0, 0,
        0, 0};
      columnTypes = newColumnTypes;

      String[] newColNames = {getString("HOSTNAME"),
        getString("AVGTIME"), getString("STATUS"),
        getString("PKTDROPPCT")};
      colNames = newColNames;
    }

    // Stored in the field before fullPing runs, because fullPing appends its rows to resultTbl
    // directly.
    resultTbl = new TableUIDataSourceImpl(columnTypes);

    resultTbl.setColumnNames(colNames);

    if (hostname == null)
      return resultTbl;

    /**
     * if there is an error, 'HOST not defined' default showing
     * -> don't show rest of table.
     */
    if (error)
      return resultTbl;

    /**
     * Use traceroute metric to list each hop to the host.
     */
    fullPing();

    if (m_log.isDebugEnabled())
      m_log.debug("Leaving getAdvancedTbl()");

    return resultTbl;
  }

  public String getPingBtnStr()
  {
    return getString("TEST_RESPONSE");
  }

  public String getPingBtnEvent()
  {
    return ("event_ping");
  }

  public String getTracerouteBtnStr()
  {
    return getString("TEST_ROUTE");
  }

  public String getTracerouteBtnEvent()
  {
    return ("event_traceroute");
  }

  public String getGeneralMsg()
  {
    return getString("GENERAL");
  }

  public String getConfigMsg()
  {
    return getString("CONFIGURATION");
  }

  public String getResultsStr()
  {
    return getString("RESULTS");
  }

  public String getNoDataText()
  {
    // Looks the key up in the website bundle, not the beacon bundle; the class is loaded once and
    // then cached in the static field.
    return getString (
                     ((websiteResourceBundleClass == null ?
                     websiteResourceBundleClass = classForName("oracle.sysman.resources.website.WebsiteResourceBundle") :
                     websiteResourceBundleClass).getName()), "NO_DATA_TEXT");
  }

  /**
   * Get the error hashtable
   */
  public Hashtable getErrorHashTable()
  {
    if (m_log.isDebugEnabled())
      m_log.debug("in getErrorHashTable()");
    // Returns the inherited table itself, not a copy.
    return errHashTable;
  }

  /**
   * Parse error message
   */
  private String parseErrMsg(String errMsg, String callMode)
  {
    String newErrMsg = "";
    StringTokenizerHelper errStrTok;
    // Modes 1 and 4 split the text on "ping:"; modes 2 and 3 split it on "traceroute:".
    if (callMode.equals(NUMBER_1) || callMode.equals(NUMBER_4))
      errStrTok = new StringTokenizerHelper(errMsg, PING);
    else
      errStrTok = new StringTokenizerHelper(errMsg, TRACEROUTE);

    if (m_log.isDebugEnabled())
      m_log.debug("errMsg : " + errMsg);

    while (errStrTok.hasMoreTokens())
    {
      // For example, mode 1 with "em_error=x ping: unknown host" gives the pieces "em_error=x" and
      // "unknown host" after trimming; the first is dropped, so the result is "\nunknown host".
      // Each kept piece gets a leading newline.
      String msg = errStrTok.nextToken().trim();

      if (m_log.isDebugEnabled())
        m_log.debug("Msg: " + msg);

      /* skip em_error and warning lines */
      if (msg.startsWith(EM_ERROR) || msg.startsWith(WARNING))
        continue;
      else
        newErrMsg += "\n" + msg;
    }
    /* If no error text to display */
    if (newErrMsg.equals(""))
    {
      // Reached only when every piece started with a skipped prefix; an empty input still yields
      // one empty piece, which adds a lone newline.
      newErrMsg = getString("INTERNAL_ERR");
    }
    return newErrMsg;
  }

  /**
   * Query metric.  This function populates status, avgTm, packetDropPct,
   * numHops, lastHop
   */
  private void ping()
  {
    if (m_log.isDebugEnabled())
      m_log.debug("hostname: " + hostname);

    // Asks the agent for the "ping" metric of the current target, with the host, a fixed
    // transaction name, "-" as beacon name, the mode and the limits as properties.
    MetricQuery query = new MetricQuery(getTargetType(), getTargetName(),
                                        "ping");

    NVProperty targetHost = new NVProperty("targetHost", hostname);
    query.addNVProperty(targetHost);

    NVProperty transName  = new NVProperty("txnName", PROP_TRANS_NM_VAL);
    query.addNVProperty(transName);

    NVProperty beaconName = new NVProperty("beaconName", "-");
    query.addNVProperty(beaconName);

    // Mode 1 when ping is true, otherwise 2.
    String callMode       = (ping ? NUMBER_1 : NUMBER_2);
    if (m_log.isDebugEnabled())
      m_log.debug("call mode: " + callMode);

    NVProperty mode = new NVProperty("mode", callMode);
    query.addNVProperty(mode);

    // With defaults this builds "-numpackets 1 -maxttl 30 -maxtime 20".
    String optionalPropsStr = "-numpackets " + numPackets + " " +
      "-maxttl" + " " + maxTtl + " " +
      "-maxtime" + " " + timeout;
    NVProperty optionalProps = new NVProperty("optionalProps", optionalPropsStr);
    query.addNVProperty(optionalProps);
    EMDClient emdClient = EMDClient.createRemoteEMDClient(getEmdUrl());
    try
    {
      MetricResult metResult = emdClient.getMetric(query, false);
      if (m_log.isDebugEnabled())
        m_log.debug(metResult.toString());
      Vector valRows = metResult.getValueRows();
      // Only the first value row is read; positions 2 to 6 fill avgTm, status, packetDropPct,
      // numHops and lastHop in that order.
      Vector firstRow = ((ValueRow)(valRows.firstElement())).getValues();
      avgTm = ((MetricValue)(firstRow.elementAt(2))).getContents();
      status = ((MetricValue)(firstRow.elementAt(3))).getContents();
      packetDropPct = ((MetricValue)(firstRow.elementAt(4))).getContents();
      numHops = ((MetricValue)(firstRow.elementAt(5))).getContents();
      lastHop = ((MetricValue)(firstRow.elementAt(6))).getContents();
    }
    catch (NoSuchTargetException ex)
    {
      // Each handler turns the exception into error state instead of rethrowing. A missing target
      // and a communication failure use fixed message keys, a missing metric gets a formatted
      // message naming the metric, and metric errors get text parsed from the agent reply.
      m_log.error("NoSuchTargetException: " + ex.getMessage(), ex);
      setError("TARGET_INEXISTENT");
    }
    catch (NoSuchMetricException ex)
    {
      m_log.error("NoSuchMetricException: " + ex.getMessage(), ex);
      String msg = getString("BCN_GET_METRIC_DEFN_ERR_MSG");
      String[] args = { "ping" };
      msg = MessageFormat.format(msg, args);
      setErrorMsg(msg);
    }
    catch (MetricGetException ex)
    {
      m_log.warn("MetricGetException: " + ex.getErrMsg(), ex);
      setErrorMsg(parseErrMsg(ex.getErrMsg(), callMode));
    }
    catch (CommException ex)
    {
      m_log.warn("CommException: " + ex.getMessage(), ex);
      setError("COMMUNICATION_ERROR");
    }
  }

  /**
   * Query the traceroute metric and add one table row per result row.
   */
  private void fullPing()
  {
    if (m_log.isDebugEnabled())
      m_log.debug("hostname: " + hostname);

    MetricQuery query = new MetricQuery(getTargetType(), getTargetName(),
                                        "traceroute");

    NVProperty targetHost = new NVProperty("targetHost", hostname);
    query.addNVProperty(targetHost);

    NVProperty transName  = new NVProperty("txnName", PROP_TRANS_NM_VAL);
    query.addNVProperty(transName);

    NVProperty beaconName = new NVProperty("beaconName", "-");
    query.addNVProperty(beaconName);

    // Mode 4 when ping is true, otherwise 3; getAdvancedTbl sets ping to false before this runs,
    // so 3 is sent on that path.
    String callMode       = (ping ? NUMBER_4 : NUMBER_3);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("call mode: " + callMode);
      m_log.debug("getEmdUrl: " + getEmdUrl());
    }

    NVProperty mode = new NVProperty("mode", callMode);
    query.addNVProperty(mode);

    String optionalPropsStr = "-numpackets " + numPackets + " " +
                              "-maxttl" + " " + maxTtl + " " +
                              "-maxtime" + " " + timeout;

    NVProperty optionalProps = new NVProperty("optionalProps", optionalPropsStr);
    query.addNVProperty(optionalProps);

    EMDClient emdClient = EMDClient.createRemoteEMDClient(getEmdUrl());
    try
    {
      MetricResult metResult = emdClient.getMetric(query, false);
      if (m_log.isDebugEnabled())
        m_log.debug(metResult.toString());
      Vector valRows = metResult.getValueRows();
      int numRows = valRows.size();
      // Each value row becomes the table row with the same index i, because getAdvancedTbl hands
      // over an empty table.
      for (int i=0; i < numRows; i++)
      {
        /* Populate the data */
        Vector row = ((ValueRow)(valRows.elementAt(i))).getValues();
        resultTbl.addRows(1);
        for (int j=0; j < 6; j++)
        {
          // Metric positions 3 to 8 fill the six columns hop, packet number, host, IP, time and
          // status; j = 0 reads position 3.
          resultTbl.setDataAt(i, j, ((MetricValue)(row.elementAt(j+3))).getContents());
        }
      }
    }
    catch (NoSuchTargetException ex)
    {
      m_log.error("NoSuchTargetException: " + ex.getMessage(), ex);
      setError("TARGET_INEXISTENT");
    }
    catch (NoSuchMetricException ex)
    {
      m_log.error("NoSuchMetricException: " + ex.getMessage(), ex);
      String msg = getString("BCN_GET_METRIC_DEFN_ERR_MSG");
      String[] args = { "traceroute" };
      msg = MessageFormat.format(msg, args);
      setErrorMsg(msg);
    }
    catch (MetricGetException ex)
    {
      m_log.warn("MetricGetException: " + ex.getErrMsg(), ex);
      setErrorMsg(parseErrMsg(ex.getErrMsg(), callMode));
    }
    catch (CommException ex)
    {
      m_log.warn("CommException: " + ex.getMessage(), ex);
      setError("COMMUNICATION_ERROR");
    }
  }

  /**
   * Used to convert the classname string into a class object
   * @param classname
   * @return Class
   */
  static Class classForName(String name)
  {
    // Turns the checked ClassNotFoundException into an Error, so a missing bundle class makes the
    // static className initialiser, and with it loading of this class, fail.
    try {
    return  Class.forName(name);
    } catch (java.lang.ClassNotFoundException e) {
    throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Splits on a whole multi-character delimiter and keeps empty pieces, unlike
   * java.util.StringTokenizer, which treats its delimiter as a set of single characters.
   */
  private class StringTokenizerHelper
  {
    private String workString = null;
    private String tokenString = null;
    private int tokenStringLen = 0;
    private int startPosition = 0;
    /**
     * Starts true, so even an empty string yields one empty token before the tokenizer is
     * exhausted.
     */
    private boolean hasMore = true;

    StringTokenizerHelper(String workString, String tokenString)
    {
      this.workString = workString;
      this.tokenString = tokenString;
      tokenStringLen = tokenString.length();
    }

    boolean hasMoreTokens()
    {
      return hasMore;
    }

    String nextToken()
    {
      if (hasMore == false)
        return null;

      // For "a ping: b" with "ping:", the match is at 2, so "a " is returned and the start moves
      // to 7; the next call finds no match and returns " b" from 7 to the end.
      int stopPosition = workString.indexOf(tokenString, startPosition);
      if (stopPosition < 0)
      {
        stopPosition = workString.length();
        hasMore = false;
      }
      String retString = workString.substring(startPosition, stopPosition);
      // Skips past the delimiter itself; after the last token this value is not used, because
      // hasMore is already false.
      startPosition = stopPosition + tokenStringLen;

      return retString;
    }
  }
}
