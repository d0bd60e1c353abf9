/*
 * Holds the state of a form for creating or editing an IP or URL transaction and hands it to the
 * rendering page through getters, after a caller has filled it through the setters. Localized
 * labels are looked up by key in a beacon resource bundle through the inherited getString and
 * cached per instance on first use. The mode and the transaction type together select the header
 * text and the apply and revert event names, so setMode and setTransactionType must run before
 * those getters are read. The two threshold tables are rebuilt on each request from the current
 * threshold strings, which are wrapped in checkbox and text input beans. The revert, cancel and
 * form destinations are URLs built from a base path, a page and target properties.
 */
package oracle.sysman.eml.beacon.data;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * This class is a simple bean that is used by the JSP to render a form
 * that allows the components to display details of a transaction and
 * make suitable modifications. It also keeps track of the revert and cancel 
 * destinations.
 **/
public class TransactionDefinition extends MetricBaseObject
{
  /**
   * Logger shared by all instances; each debug call below is guarded by isDebugEnabled so that the
   * message strings are only concatenated when debug output is on.
   */
  private static final Category m_log = Category.getInstance("console.csm.beacon");

  // The servlet context path
  private String servletContextPath = null;

  // The mode. One of 'create', 'createError', 'edit', 'editError'
  private String mode = null;

  // The destination for the form
  private String formDestination = null;

  // The header and title
  private String headerAndTitle = null;
  
  // Contains localized names of different fields
  private String generalHeader = null;
  /**
   * Each of these header strings starts null and is filled from the bundle on the first call to
   * its getter, then reused.
   */
  private String thresholdsHeader = null;
  private String advancedHeader = null;
  private String errorHeader = null;

  /**
   * Button labels, cached the same way as the headers: the lookup is repeated only while the
   * cached value is still null.
   */
  private String applyButtonLabel = null;
  private String revertButtonLabel = null;
  private String cancelButtonLabel = null;
  private String testResponseButtonLabel = null;
  private String testRouteButtonLabel = null;

  // Revert and cancel buttons
  private String revertButtonDestination = null;
  /**
   * These hold finished URLs, including query properties, and are produced by the matching set
   * methods rather than assigned directly.
   */
  private String cancelButtonDestination = null;

  // The event names for the buttons
  private String applyEvent = null;
  /**
   * Recomputed on every getter call from the transaction type and the mode; when no branch
   * matches, the value from the previous call is returned.
   */
  private String revertEvent = null;

  // Basic target info
  private String targetName = null;
  private String targetType = null;
  private String emdUrl = null;

  // The base information of the transaction
  private String transactionGUID = null;
  /**
   * All transaction values are kept as raw strings exactly as the caller supplied them, and no
   * numeric parsing or validation happens in this class.
   */
  private String transactionName = null;
  private String transactionType = null;
  private String metricType = null;
  private String IPAddress = null;
  private String URL = null;
  private String interval = null;
  private String responseTime = null;
  private String maximumTimeToLive = null;
  private String timeout = null;
  private String numberOfPackets = null;
  /**
   * Per-metric selection flags; of these three, only numberOfHopsSelection is read when the IP
   * threshold table is built.
   */
  private boolean responseTimeSelection = false;
  private boolean packetLossSelection = false;
  private boolean numberOfHopsSelection = false;
  private String responseTimeWarningThreshold = null;
  private String responseTimeCriticalThreshold = null;
  private String packetLossWarningThreshold = null;
  private String packetLossCriticalThreshold = null;
  private String numberOfHopsWarningThreshold = null;
  private String numberOfHopsCriticalThreshold = null;
  /**
   * The average and maximum response time thresholds feed only the URL table, while the three
   * pairs above feed only the IP table.
   */
  private String averageResponseTimeWarningThreshold = null;
  private String averageResponseTimeCriticalThreshold = null;
  private String maximumResponseTimeWarningThreshold = null;
  private String maximumResponseTimeCriticalThreshold = null;

  /**
   * Kept separate from the inherited error table, which setError fills instead.
   */
  private String errorMessage = null;

  /**
   * Static fields without initializers still hold null when this runs, so the class is loaded
   * through classForName, cached in beaconResourceBundleClass, and only its name is kept as the
   * bundle key for getString.
   */
  private static final String className = TransactionDefinition.beaconResourceBundleClass != null ? 
                                          TransactionDefinition.beaconResourceBundleClass.getName() :
                                          (TransactionDefinition.beaconResourceBundleClass = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")).getName();

  /**
   * The threshold tables for IP and URL transactions
   */
  private TableUIDataSourceImpl IPThresholdsTable = null;
  /**
   * Created once in the constructor and filled again by each call to the matching getter.
   */
  private TableUIDataSourceImpl URLThresholdsTable = null;

  /**
   * One entry per IP table column, so the four values line up with the four column names set in
   * getIPThresholdsTable.
   */
  private static final int[] IPColumnTypes = {108,
                                              107,
                                              108,
                                              108};
                                              
  /**
   * One entry per URL table column, lining up with the three column names set in
   * getURLThresholdsTable.
   */
  private static final int[] URLColumnTypes = {107,
                                               108,
                                               108};

  public TransactionDefinition()
  {
    if (transactionGUID != null && transactionGUID.trim().length() > 0)
    {
      mode = "edit";
    }
    else
    {
      mode = "create";
    }

    // Threshold tables
    IPThresholdsTable = new TableUIDataSourceImpl(IPColumnTypes);
    // The column type arrays fix the column count of each table at construction, before any column
    // names or rows are added.
    URLThresholdsTable = new TableUIDataSourceImpl(URLColumnTypes);
  }

  public String getFormDestination()
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("get formDestination: " + formDestination);
    }
    return formDestination;
  }

  /**
   * Binds the inherited two-argument lookup to the beacon bundle, so a single key is enough for
   * every label in this class.
   */
  public String getString(final String key)
  {
    return super.getString(className, key);
  }

  public String getMode()
  {
    return mode;
  }

  /**
   * Turns the inherited boolean error flag into the text "true" or "false" for the page.
   */
  public String getError()
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("RETURNING ERROR TO JSP!!!");
    }
    if (error)
    {
      return "true";
    }
    else
    {
      return "false";
    }
  }
  
  public Hashtable getErrorTable()
  {
    return errHashTable;
  }

  public String getHeaderAndTitle()
  {
    return headerAndTitle;
  }
  
  public String getIsDisabled()
  {
    // Both edit modes report "true", for example "editError" gives "true", while "create" and
    // "createError" give "false".
    if(mode.equals("edit") || mode.equals("editError"))
      return "true";
    else
      return "false";
  }
  
  public String getGeneralHeader()
  {
     // If the lookup returns null, the next call simply tries again, because null is also the "not
     // loaded yet" marker.
     if(generalHeader == null)
      generalHeader = getString("GENERAL");

    return generalHeader;
  }
  
  public String getThresholdsHeader()
  {
     if(thresholdsHeader == null)
      thresholdsHeader = getString("THRESHOLDS");

    return thresholdsHeader;
  }
  
  public String getAdvancedHeader()
  {
     if(advancedHeader == null)
      advancedHeader = getString("ADVANCED");

    return advancedHeader;
  }
  
  public String getApplyButtonLabel()
  {
    if (applyButtonLabel == null)
      applyButtonLabel = getString("APPLY");

    return applyButtonLabel;
  }

  public String getNoDataText()
  {
    // Uses the website bundle instead of the beacon bundle; its Class is loaded once and cached in
    // a static field, but the text itself is looked up on every call.
    return getString(websiteResourceBundleClass != null ? 
                     websiteResourceBundleClass.getName() :
                     (websiteResourceBundleClass = classForName("oracle.sysman.resources.website.WebsiteResourceBundle")).getName(), "NO_DATA_TEXT");
  }

  public String getApplyEvent()
  {
    // Only the plain "create" and "edit" modes set a new event, so in "createError" or "editError"
    // the value from the last successful call is returned, which is null if there has been none.
    if (transactionType.equals("ip"))
    {
      if (mode.equals("create"))
      {
        applyEvent = "applyCreateIP";
      }
      else if (mode.equals("edit"))
      {
        applyEvent = "applyEditIP";
      }
    }
    else if (transactionType.equals("url"))
    {
      if (mode.equals("create"))
      {
        applyEvent = "applyCreateURL";
      }
      else if (mode.equals("edit"))
      {
        applyEvent = "applyEditURL";
      }
    }

    return applyEvent;
  }

  public String getRevertEvent()
  {
    // Follows the same selection as getApplyEvent, for example type "url" and mode "edit" give
    // "revertEditURL".
    if (transactionType.equals("ip"))
    {
      if (mode.equals("create"))
      {
        revertEvent = "revertCreateIP";
      }
      else if (mode.equals("edit"))
      {
        revertEvent = "revertEditIP";
      }
    }
    else if (transactionType.equals("url"))
    {
      if (mode.equals("create"))
      {
        revertEvent = "revertCreateURL";
      }
      else if (mode.equals("edit"))
      {
        revertEvent = "revertEditURL";
      }
    }

    return revertEvent;
  }

  public String getRevertButtonLabel()
  {
    if (revertButtonLabel == null)
      revertButtonLabel = getString("REVERT");

    return revertButtonLabel;
  }

  public String getCancelButtonLabel()
  {
    if (cancelButtonLabel == null)
      cancelButtonLabel = getString(commonResourceBundleClass != null ? 
                                    commonResourceBundleClass.getName() :
                                    (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")).getName(), "CANCEL");

    return cancelButtonLabel;
  }

  public String getTestResponseButtonLabel()
  {
    if (testResponseButtonLabel == null)
      testResponseButtonLabel = getString("TEST_RESPONSE");

    return testResponseButtonLabel;
  }

  public String getTestRouteButtonLabel()
  {
    if (testRouteButtonLabel == null)
      testRouteButtonLabel = getString("TEST_ROUTE");

    return testRouteButtonLabel;
  }

  public String getRevertButtonDestination()
  {
    return revertButtonDestination;
  }

  public String getCancelButtonDestination()
  {
    return cancelButtonDestination;
  }

  public String getTransactionGUID()
  {
    // Null becomes an empty string so that the page never prints the word null; the same
    // convention holds for the string getters that follow.
    if (transactionGUID != null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Transaction GUID from bean: " + transactionGUID);
      }
      return transactionGUID;
    }
    else
    {
      return "";
    }
  }

  public String getTransactionName()
  {
    if (transactionName != null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Transaction Name from bean: " + transactionName);
      }
      return transactionName;
    }
    else
    {
      return "";
    }
  }

  public String getTransactionType()
  {
    if (transactionType != null)
      return transactionType;
    else
      return "";
  }
  
  public String getIPAddress()
  {
    if (IPAddress != null)
      return IPAddress;
    else
      return "";
  }
  
  public String getURL()
  {
    if (URL != null)
      return URL;
    else
      return "";
  }

  public String getInterval()
  {
    if (interval != null)
      return interval;
    else
      return "";
  }
  
  public String getResponseTime()
  {
    if (responseTime != null)
      return responseTime;
    else
      return "";
  }
  
  public String getMaximumTimeToLive()
  {
    if (maximumTimeToLive != null)
      return maximumTimeToLive;
    else
      return "";
  }
  
  public String getTimeout()
  {
    if (timeout != null)
      return timeout;
    else
      return "";
  }
  
  public String getNumberOfPackets()
  {
    if (numberOfPackets != null)
      return numberOfPackets;
    else
      return "";
  }
  
  /**
   * The boolean getters need no null handling, because their fields default to false.
   */
  public boolean getResponseTimeSelection()
  {
    return responseTimeSelection;
  }
  
  public boolean getPacketLossSelection()
  {
    return packetLossSelection;
  }
  
  public boolean getNumberOfHopsSelection()
  {
    return numberOfHopsSelection;
  }
  
  public String getResponseTimeWarningThreshold()
  {
    if (responseTimeWarningThreshold != null)
      return responseTimeWarningThreshold;
    else
      return "";
  }
  
  public String getResponseTimeCriticalThreshold()
  {
    if (responseTimeCriticalThreshold != null)
      return responseTimeCriticalThreshold;
    else
      return "";
  }
  

  public String getPacketLossWarningThreshold()
  {
    if (packetLossWarningThreshold != null)
      return packetLossWarningThreshold;
    else
      return "";
  }
  

  public String getPacketLossCriticalThreshold()
  {
    if (packetLossCriticalThreshold != null)
      return packetLossCriticalThreshold;
    else
      return "";
  }                               

  public String getNumberOfHopsWarningThreshold()
  {
    if (numberOfHopsWarningThreshold != null)
      return numberOfHopsWarningThreshold;
    else
      return "";
  }
  
  public String getNumberOfHopsCriticalThreshold()
  {
    if (numberOfHopsCriticalThreshold != null)
      return numberOfHopsCriticalThreshold;
    else
      return "";
  }


  public String getAverageResponseTimeWarningThreshold()
  {
    if (averageResponseTimeWarningThreshold != null)
      return averageResponseTimeWarningThreshold;
    else
      return "";
  }
  
  public String getAverageResponseTimeCriticalThreshold()
  {
    if (averageResponseTimeCriticalThreshold != null)
      return averageResponseTimeCriticalThreshold;
    else
      return "";
  }


  public String getMaximumResponseTimeWarningThreshold()
  {
    if (maximumResponseTimeWarningThreshold != null)
      return maximumResponseTimeWarningThreshold;
    else
      return "";
  }
  
  public String getMaximumResponseTimeCriticalThreshold()
  {
    if (maximumResponseTimeCriticalThreshold != null)
      return maximumResponseTimeCriticalThreshold;
    else
      return "";
  }
  
  /**
   * These are accessors for creating the IP Thresholds Table
   */
  public TableUIDataSourceImpl getIPThresholdsTable()
  {
    // Names for the four IP columns, in order: selection checkbox, metric name, warning, critical.
    String[] IPColumnNames = new String[4];

    IPColumnNames[0] = getString("SELECT");
    IPColumnNames[1] = getString("COLLECTION");
    IPColumnNames[2] = getString("WARNING_THRESHOLD");
    IPColumnNames[3] =  getString("CRITICAL_THRESHOLD");

    IPThresholdsTable.setColumnNames(IPColumnNames);
    IPThresholdsTable.setColumnAlignment(0, 203);
    IPThresholdsTable.setMaximumLength(1,25);
    IPThresholdsTable.setMaximumLength(2,4);
    IPThresholdsTable.setMaximumLength(3,4);
    // Adds three rows, in order: response time, packet loss, number of hops.
    IPThresholdsTable.addRows(3);

    // Check Boxes
    // initialize the checkboxes
    CheckBoxBean responseCheckBox = new CheckBoxBean("responseTime", "", true);
    CheckBoxBean packetsCheckBox = new CheckBoxBean("packetsDropped", "", true);
    CheckBoxBean hopsCheckBox = new CheckBoxBean("numberOfHops", "", false);

    // we always want the response time and packets dropped checkboxes to be
    // selected and disabled. The define hops checkbox reflects the selected property 
    // as passed into the bean.
    
    // disabled the monitored metrics
    responseCheckBox.setDisabled(true); 
    packetsCheckBox.setDisabled(true);

    // Only the hops row follows the stored selection, while the first two rows ignore
    // responseTimeSelection and packetLossSelection.
    hopsCheckBox.setChecked(getNumberOfHopsSelection()); 

    // populate the IP Transactions Table
    IPThresholdsTable.setDataAt(0, 0, responseCheckBox);
    IPThresholdsTable.setDataAt(0, 1, getString("RESPONSETIME"));
    // The name given to each text input is the form field that the typed threshold is posted
    // under, and its starting value is the current stored threshold, or empty when none is stored.
    IPThresholdsTable.setDataAt(0, 2, new TextInputBean("responseWarningThreshold", 
                           getResponseTimeWarningThreshold(), 3, 1));
    IPThresholdsTable.setDataAt(0, 3, new TextInputBean("responseCriticalThreshold", 
                           getResponseTimeCriticalThreshold(), 3, 1));

    IPThresholdsTable.setDataAt(1, 0, packetsCheckBox);
    IPThresholdsTable.setDataAt(1, 1, getString("PKTDROPPCT"));
    IPThresholdsTable.setDataAt(1, 2, new TextInputBean("packetsWarningThreshold", 
                           getPacketLossWarningThreshold(), 3, 1));
    IPThresholdsTable.setDataAt(1, 3, new TextInputBean("packetsCriticalThreshold", 
                           getPacketLossCriticalThreshold(), 3, 1));
    
    IPThresholdsTable.setDataAt(2, 0, hopsCheckBox);
    IPThresholdsTable.setDataAt(2, 1,  getString("NUMHOPS"));
    IPThresholdsTable.setDataAt(2, 2, new TextInputBean("hopsWarningThreshold", 
                           getNumberOfHopsWarningThreshold(), 3, 1));
    IPThresholdsTable.setDataAt(2, 3, new TextInputBean("hopsCriticalThreshold", 
                           getNumberOfHopsCriticalThreshold(), 3, 1));

    return IPThresholdsTable;
  }
  
  /**
   * These are accessors for creating the URL Thresholds Table
   */
  public TableUIDataSourceImpl getURLThresholdsTable()
  {
    // URL rows have no selection column, so the columns are just metric name, warning and
    // critical.
    String[] URLColumnNames = new String[3];

    URLColumnNames[0] = getString("COLLECTION");
    URLColumnNames[1] = getString("WARNING_THRESHOLD");
    URLColumnNames[2] = getString("CRITICAL_THRESHOLD");

    URLThresholdsTable.setColumnNames(URLColumnNames);
    URLThresholdsTable.setMaximumLength(1,26);
    URLThresholdsTable.setMaximumLength(1,3);
    URLThresholdsTable.setMaximumLength(2,3);
    URLThresholdsTable.addRows(2);

    // populate the URL Transactions Table
    URLThresholdsTable.setDataAt(0, 0, getString("AVG_RESP_TIME_SEC"));
    URLThresholdsTable.setDataAt(0, 1, new TextInputBean("averageResponseTimeWarningThreshold", 
                           getAverageResponseTimeWarningThreshold(), 3, 1));
    URLThresholdsTable.setDataAt(0, 2, new TextInputBean("averageResponseTimeCriticalThreshold", 
                           getAverageResponseTimeCriticalThreshold(), 3, 1));

    URLThresholdsTable.setDataAt(1, 0, getString("MAX_RESP_TIME_SEC"));
    URLThresholdsTable.setDataAt(1, 1, new TextInputBean("maximumResponseTimeWarningThreshold", 
                           getMaximumResponseTimeWarningThreshold(), 3, 1));
    URLThresholdsTable.setDataAt(1, 2, new TextInputBean("maximumResponseTimeCriticalThreshold", 
                           getMaximumResponseTimeCriticalThreshold(), 3, 1));

    return URLThresholdsTable;
  }

  /* Set functions */
  public void setFormDestination(final String basePath,
                                 final String page)
  {
    // Joins with a single slash, for example basePath "/em" and page "console/x" give
    // "/em/console/x"; a trailing slash on basePath produces a doubled slash.
    formDestination = basePath + "/" + page;
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Set formDestination from TransactionDefinition: " + formDestination);
    }
  }
 
 public void setMode(String newMode)
  {
    // Replaces the mode that the constructor chose; the header, event and disabled getters read
    // whatever value is set here.
    this. mode = newMode;
  }
  
  /**
   * Set the error flag and put the error title and message into the error table.
   */
  public void setError(boolean hasErrors, String message)
  {
    // Both map entries are written even when hasErrors is false, and the title is always the
    // localized ERROR text.
    this.error = hasErrors;
    errHashTable.put("errTitle", getString("ERROR"));
    errHashTable.put("errMsg", message);
  }

  public void setHeaderAndTitle(String mode, String transactionType)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Transaction type: " + transactionType);
    }
    
    // Works from its parameters rather than the fields; a mode or type outside these cases leaves
    // headerAndTitle unchanged.
    if (mode.equals("create") || mode.equals("createError"))
    {
      if (transactionType.equals("ip"))
      {
        headerAndTitle = getString("CREATE_IP_TRANSACTION");
      }
      else if (transactionType.equals("url"))
      {
        headerAndTitle = getString("CREATE_URL_TRANSACTION");
      }
    }
    else if (mode.equals("edit") || mode.equals("editError"))
    {
      if (transactionType.equals("ip"))
      {
        headerAndTitle = getString("EDIT_IP_TRANSACTION");
      }
      else if (transactionType.equals("url"))
      {
        headerAndTitle = getString("EDIT_URL_TRANSACTION");
      }
    }
  }

  public void setRevertButtonDestination(final String basePath, final String page)
  {
    HashMap<String, String> pageProperties = new HashMap<String, String>();
    String path = null;

    // Target name and type are added only when they are present, so absent values produce no empty
    // query properties.
    if (getTargetName() != null)
    {
      pageProperties.put("target",getTargetName());
    }
    if (getTargetType() != null)
    {
      pageProperties.put("type", getTargetType());
    }
    // The GUID is passed on only when it holds characters other than whitespace, so a revert from
    // a new transaction reaches the page without one.
    if (transactionGUID != null && transactionGUID.trim().length() > 0)
    {
      pageProperties.put("transactionGuid", transactionGUID);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("transactionType: " + transactionType);
    }

    path = basePath + "/" + page;

    // URLUtil combines the path and the collected properties into the final destination string.
    revertButtonDestination = URLUtil.getDestination(path, pageProperties);

     if (m_log.isDebugEnabled())
    {
      m_log.debug("revertButtonDestination: " + revertButtonDestination); 
    }
  }
  
  public String setCancelButtonDestination(final String basePath, final String page)
  {
    HashMap<String, String> pageProperties = new HashMap<String, String>();
    String path = null;

    // Computed only once: later calls return the first URL even when they pass a different
    // basePath or page.
    if (cancelButtonDestination == null)
    {
      if (getTargetName() != null)
      {
        pageProperties.put("target", getTargetName());
      }
      if (getTargetType() != null)
      {
        pageProperties.put("type", getTargetType());
      }

      // Unlike the revert destination, no transaction GUID is added here, so cancelling always
      // leads to the target-level page.
      path = basePath + "/" + page;

      cancelButtonDestination = URLUtil.getDestination(path, pageProperties);
    }
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("cancelButtonDestination: " + cancelButtonDestination);
    }

    return cancelButtonDestination;
  }

  /**
   * Stored as given; the revert destination only reflects this value if it is set before
   * setRevertButtonDestination runs.
   */
  public void setTransactionGUID(String newTransactionGUID)
  {
    this.transactionGUID = newTransactionGUID;
  }

  public void setTransactionName(String newTransactionName)
  {
    this.transactionName = newTransactionName;
  }

  /**
   * The values "ip" and "url" are the ones the event and header logic recognises, and any other
   * value matches no branch there.
   */
  public void setTransactionType(String newTransactionType)
  {
    this.transactionType = newTransactionType;
  }
  
  public void setIPAddress(String newIPAddress)
  {
    this.IPAddress = newIPAddress;
  }
  
  /**
   * Setters from here on store the caller's string unchanged, null included, and the matching
   * getters turn null into an empty string.
   */
  public void setURL(String newURL)
  {
    this.URL = newURL;
  }

  public void setInterval(String newInterval)
  {
    this.interval = newInterval;
  }
  
  public void setResponseTime(String newResponseTime)
  {
    this.responseTime = newResponseTime;
  }
  
  public void setMaximumTimeToLive(String newMaximumTimeToLive)
  {
    this.maximumTimeToLive = newMaximumTimeToLive;
  }
  
  public void setTimeout(String newTimeout)
  {
    this.timeout = newTimeout;
  }
  
  public void setNumberOfPackets(String newNumberOfPackets)
  {
    this.numberOfPackets = newNumberOfPackets;
  }
  
  public void setResponseTimeSelection(boolean selected)
  {
    responseTimeSelection = selected;
  }

  public void setPacketLossSelection(boolean selected)
  {
    packetLossSelection = selected;
  }

  /**
   * The only selection flag that changes the rendered table, through the hops checkbox.
   */
  public void setNumberOfHopsSelection(boolean selected)
  {
    numberOfHopsSelection = selected;
  }
  
  /**
   * Threshold values stay as text so that the page can show them back unchanged, whatever the user
   * typed.
   */
  public void setResponseTimeWarningThreshold(String threshold)
  {
    this.responseTimeWarningThreshold = threshold;
  }

  public void setResponseTimeCriticalThreshold(String threshold)
  {
    this.responseTimeCriticalThreshold = threshold;
  }

  public void setPacketLossWarningThreshold(String threshold)
  {
    this.packetLossWarningThreshold = threshold;
  }

  public void setPacketLossCriticalThreshold(String threshold)
  {
    this.packetLossCriticalThreshold = threshold;
  }

  public void setNumberOfHopsWarningThreshold(String threshold)
  {
    this.numberOfHopsWarningThreshold = threshold;
  }
  
  public void setNumberOfHopsCriticalThreshold(String threshold)
  {
    this.numberOfHopsCriticalThreshold = threshold;
  }

  public void setAverageResponseTimeWarningThreshold(String threshold)
  {
    this.averageResponseTimeWarningThreshold = threshold;
  }

  public void setAverageResponseTimeCriticalThreshold(String threshold)
  {
    this.averageResponseTimeCriticalThreshold = threshold;
  }

  public void setMaximumResponseTimeWarningThreshold(String threshold)
  {
    this.maximumResponseTimeWarningThreshold = threshold;
  }

  public void setMaximumResponseTimeCriticalThreshold(String threshold)
  {
    this.maximumResponseTimeCriticalThreshold = threshold;
  }

  static Class classForName(String className)
  {
    try
    {
      // Loads and initializes the named class through the caller's class loader.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
       // Rethrown as an Error, so the static initializer above and the lazy loaders need not
       // declare a checked exception; inside the static initializer the error propagates as it is
       // and the class fails to initialize.
       throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Cache for the beacon bundle Class, filled while className is initialized.
   */
  static Class beaconResourceBundleClass;
  /**
   * Cache for the website bundle Class, filled on the first call to getNoDataText.
   */
  static Class websiteResourceBundleClass;
  /**
   * Cache for the common bundle Class, filled on the first lookup of the Cancel label.
   */
  static Class commonResourceBundleClass;

}
