/*
 * Gathers and formats the data behind a host home page in a servlet console. The constructor reads
 * the target name, type and navigation context from PageInfo and configures two table sources:
 * filesystems and related targets. In single-node mode it then calls a local agent client in a
 * fixed order: display type, Load and Filesystems metrics, then the target list. Getters turn the
 * stored fields into display strings, with the "not available" label for any field still at the -1
 * sentinel. Link getters point at detail pages only in single-node mode. The first agent exception
 * is kept in ex, which makes every later agent step skip, switches node to "errNode" and puts an
 * error table on the request.
 */
package oracle.sysman.eml.host;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.host.HostUtil;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Each instance is bound to one request through PageInfo, and all data loading happens in the
 * constructor.
 */
public class HostSitemap {
  /**
   * Receives the full stack trace of every agent access failure, plus debug output of the scan or
   * fault rate.
   */
  private static final Category m_log = Category.getInstance(HostSitemap.class);
  /**
   * Sentinel for "no value read yet". The numeric fields start at this value and the getters
   * compare against it. The double fields are compared after the int is widened, so -1.0 also
   * counts as missing.
   */
  private int NUM_UNAVAILABLE      = -1;
  /**
   * Label text returned by every getter whose backing value is missing or blank.
   */
  private String STRING_UNAVAILABLE = getLabel("NOT_AVAILABLE");
  /**
   * Lazily filled the first time a bundle lookup needs it, through classForName, and then reused
   * by all instances.
   */
  static Class commonResourceBundleClass;
  static Class hostResourceBundleClass;

  private ServletContext context   = null ;
  private HttpServletRequest request  = null ;
  private Map map                     = null ;
  private String servletPath          = null ;
  private String targetType           = null ;
  private String targetName           = null ;
  private EMDClient client            = null ;
  private boolean isSingleNodeMode    = false ;
  /**
   * Passed to client.getMetrics. It is false in single-node mode and for the real-time choice, so
   * those paths ask for fresh values.
   */
  private boolean useCache            = true ;
  /**
   * Set true in multi-node mode when the last-collected or the real-time choice is selected.
   */
  private boolean accessEMD           = false ;
  private String refSelection         = null ;
  private String [] refreshChoices    = null ;
  /**
   * Two choices, last collected and real time, for single-node mode. em_refreshChoices inserts
   * "last uploaded" between them at index 1.
   */
  private String [] emd_refreshChoices  = null ;
  private String [] em_refreshChoices  = null ;
  private String [] fsColumnNames     = null ;
  /**
   * One entry per fsColumnNames column. Column 3 is split into the six items configured by
   * fsItemTypes.
   */
  private int [] fsColumnTypes        = {0, 100, 100, 103} ;
  /**
   * Items 0 to 4 of column 3 receive the cigar-chart images from setCigarChart. Item 5 holds the
   * used-percent text that insertIndex parses for ordering.
   */
  private int [] fsItemTypes          = {101, 101, 101, 101, 101, 0};
  private TableUIDataSourceImpl fsTable = new TableUIDataSourceImpl(fsColumnTypes) ;
  private String [] tgColumnNames     = null ;
  /**
   * One entry per tgColumnNames column. Columns 1 and 2 each carry two items, typed by
   * tgItemTypes1 and tgItemTypes2.
   */
  private int [] tgColumnTypes        = {100, 103, 103, 0} ;
  private int [] tgItemTypes1         = {100, 102} ;
  private int [] tgItemTypes2         = {100, 100} ;
  private TableUIDataSourceImpl tgTable = new TableUIDataSourceImpl(tgColumnTypes) ;
  /**
   * Returned by getNode. setErrorMessage changes it to "errNode" after any agent failure.
   */
  private String node                 = "okNode" ;
  /**
   * The first exception from agent access. While it is non-null, getDisplayTypeFromEMD,
   * setMetricDataFromEMD and setTargetTableFromEMD do nothing.
   */
  private Exception ex                = null ;
  /**
   * Type display name from the agent. When it is empty, the title and header show only the target
   * name.
   */
  private String dType                = "" ;
  /**
   * Formatted collection time. An empty or blank value makes getShowTime return "false".
   */
  private String lastLoadTime         = "" ;
  private double tcpPing              = (double)NUM_UNAVAILABLE ;
  /**
   * 1 is shown as up and 0 as down; any other value, including the sentinel, is shown as unknown.
   * setMetricDataFromEMD sets it to 1 as soon as getMetrics returns.
   */
  private int status                  = NUM_UNAVAILABLE ;
  private int numProcesses            = NUM_UNAVAILABLE ;
  private int numUsers                = NUM_UNAVAILABLE ;
  private double avgLoad             =  (double)NUM_UNAVAILABLE ;
  /**
   * The CPU fields start at 0 rather than at the sentinel, so the CPU image and getCpuUtil show 0
   * when no Load data was read.
   */
  private int cpuUtil                 = 0 ;
  private int cpuKernel               = 0 ;
  private int cpuUser                 = 0 ;
  private int cpuIOWait               = 0 ;
  private int realMem                 = NUM_UNAVAILABLE ;
  private int memFreePct              = NUM_UNAVAILABLE ;
  private int usedSwap                = NUM_UNAVAILABLE ;
  private int freeSwap                = NUM_UNAVAILABLE ;
  private int swapUtil                = NUM_UNAVAILABLE ;
  private double ioActivity          = (double)NUM_UNAVAILABLE ;
  private double longestServ         = (double)NUM_UNAVAILABLE ;
  private double memScanRate         = (double)NUM_UNAVAILABLE ;
  private String os                   = "" ;
  /**
   * Kept as the text "true" or "false" because isUnixOS() hands it to the page as a string.
   */
  private String isUnixOS             = "false" ;
  private String osVersion            = "" ;
  private String upsince              = "" ;
  private String platform             = "" ;
  private String ipAddress            = "" ;
  private String patchLevel            = "" ;

  /**
   * Total filesystem size after division by 1024 and rounding in setMetricDataFromEMD.
   */
  private int diskTotalSize           = NUM_UNAVAILABLE ;

  private double pgout               = (double)NUM_UNAVAILABLE ;
  private double ppgout              = (double)NUM_UNAVAILABLE ;
  private double pgfree              = (double)NUM_UNAVAILABLE ;
  private double pgscan              = (double)NUM_UNAVAILABLE ;
  private double ufsipf              = (double)NUM_UNAVAILABLE ;
  private double atch                = (double)NUM_UNAVAILABLE ;
  private double pgin                = (double)NUM_UNAVAILABLE ;
  private double ppgin               = (double)NUM_UNAVAILABLE ;
  private double pflt                = (double)NUM_UNAVAILABLE ;
  private double vflt                = (double)NUM_UNAVAILABLE ;
  private double slock               = (double)NUM_UNAVAILABLE ;

  /**
   * The labels are resolved before any choice comparison, because refChoice is matched against
   * these localized strings.
   */
  public HostSitemap(PageInfo pageInfo) {
    context = pageInfo.getServletContext();
    request = pageInfo.getServletRequest();

    emd_refreshChoices = new String[] {
      getLabel("LAST_COLLECTED"),
      getLabel("REAL_TIME")
    } ;
    // Indices are 0 for last collected, 1 for last uploaded and 2 for real time. The branches
    // below rely on this order.
    em_refreshChoices = new String[] {
      emd_refreshChoices[0],
      getLabel("LAST_UPLOADED"),
      emd_refreshChoices[1]
    } ;
    fsColumnNames = new String[] {
      getLabel("FILESYSTEM"),
      getLabel("SIZE"),
      getLabel("USED"),
      getLabel("USED_PCT")
    } ;
    tgColumnNames = new String[] {
      getLabel("NAME"),
      getLabel("AVAILABILITY"),
      getLabel("ALERTS"),
      getLabel("TYPE")
    } ;

    // Get query parameters
    Map params = pageInfo.getQueryParams();
    // props carries target, type and navigation context. The context part is copied into map and
    // added to every detail-page URL built later.
    Map props  = pageInfo.getProperties();
    map        = ContextUtil.getContext(props);

    // Get target from context and set types
    servletPath = request.getServletPath();
    // Either value may be null. The URL builders then return null instead of a destination.
    targetName  = (String) props.get("target");
    targetType  = (String) props.get("type");

    // Get refresh choice from query parameters if set
    String refChoice = null;
    if (params != null)  {
      // The request parameter must carry the exact label text of a choice to select it.
      refChoice = (String) params.get("refChoice");
    }

    // Set up columns and column properties
    for (int i=0; i<fsColumnNames.length; i++) {
      fsTable.setColumnName(i, fsColumnNames[i]);
    }
   // Column 2, the used amount, is hidden, but it is still filled for each filesystem row.
   fsTable.setColumnHidden(2, true) ;
   // Six items with zero spacing, so the cigar-chart pieces in items 0 to 4 render side by side.
   fsTable.setItemCount(3, 6) ;
   fsTable.setItemSpacing(3, 0) ;
    for (int i=0; i<fsItemTypes.length; i++) {
      fsTable.setItemType(3, i, fsItemTypes[i]) ;
    }
    for (int i=0; i<tgColumnNames.length; i++) {
      tgTable.setColumnName(i, tgColumnNames[i]);
    }

    // The availability and alerts columns each hold two items.
    tgTable.setItemCount(1,2) ;
    tgTable.setItemCount(2,2) ;
    for (int i=0; i<tgItemTypes1.length; i++) {
      tgTable.setItemType(1, i, tgItemTypes1[i]) ;
    }
    for (int i=0; i<tgItemTypes2.length; i++) {
      tgTable.setItemType(2, i, tgItemTypes2[i]) ;
    }

    // Single-node mode decides whether the agent is read right away and whether the link getters
    // return real pages.
    isSingleNodeMode = EMServletUtil.isSingleNodeMode(context) ;

    // Platform 912 is Windows; every other platform is treated as Unix
    if (Platform.getCurPlatform() != Platform.WINDOWS)
        isUnixOS = "true";

    // Set up default refresh choice, selection and EMD client
    if (isSingleNodeMode) {
      // Set up EMD-only refresh choice and selection
      refreshChoices = emd_refreshChoices;
      // Single-node mode defaults to real time, matching useCache = false below.
      refSelection = refreshChoices[1];

      // Set up target table access method and column visibility
      useCache = false;
      // Availability and alerts stay hidden here because the target table is filled only with
      // names, types and links.
      tgTable.setColumnHidden(1, true);
      tgTable.setColumnHidden(2, true);

      // Set up EMD client and access server
      client = EMDClient.createLocalEMDClient(context);
      dType = getDisplayTypeFromEMD(targetName, targetType);
      setMetricDataFromEMD();
      setTargetTableFromEMD();
    }
    else {
      refreshChoices = em_refreshChoices;

      // A missing or unmatched refChoice falls through to "last uploaded", which keeps the cache
      // on and leaves accessEMD false.
      if (refChoice != null && refChoice.equals(refreshChoices[0])) {
        refSelection = refreshChoices[0];
        accessEMD = true;
      }
      else if (refChoice != null && refChoice.equals(refreshChoices[2])) {
        refSelection = refreshChoices[2];
        accessEMD = true;
        useCache = false;
      }
      else {
        refSelection = refreshChoices[1];
      }
    }

    // No agent access happens in multi-node mode, so the metric fields keep their sentinels.
    return;
  } // HostSitemap Constructor

  public String getNode() {
    return node;
  }

  /**
   * Formats the common bundle's TITLE pattern with one argument. For example, dType "Host" and
   * name "h1" give the argument "Host: h1", and an empty dType gives just "h1".
   */
  public String getTitle() {
    Object[] args = null;
    ResourceBundle rb = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(),request) ;

    if (!dType.equals(""))
      args = new Object[] {dType + ": " + targetName};
    else
      args = new Object[] {targetName};

    return MessageFormat.format(rb.getString("TITLE"), args);
  }

  public String getHeader() {
    if (!dType.equals(""))
      return dType + ": " + targetName;
    else
      return  targetName;
  }

  /**
   * Whitespace-only text counts as no time, so the timestamp is hidden.
   */
  public String getShowTime() {
    if (lastLoadTime == null || lastLoadTime.trim().length() == 0)
      return "false";
    else
      return "true";
  }

  public String getTimestamp() {
    return lastLoadTime;
  }

  public String[] getRefOption() {
    return refreshChoices;
  }

  public String getRefSelection() {
    return refSelection;
  }

  /**
   * In multi-node mode this and every other link getter return the fixed "/console/unimpl"
   * destination.
   */
  public String getRefreshDest() {
    if (isSingleNodeMode)
      return getServletContextPath() + "host/sitemap";
    else
      return ("/console/unimpl");
  }

  public String getRefreshImage() {
    return getContextPath() + "images/refresh.gif";
  }

  /**
   * Only 1 and 0 have their own labels; any other value, including -1, maps to UNKNOWN.
   */
  public String getStatus() {
    if (status == 1)
      return getLabel("UP");
    else if (status == 0)
      return getLabel("DOWN");
    else
      return getLabel("UNKNOWN");
  }

  public String getUpsince() {
    if (upsince.trim().equals(""))
      return STRING_UNAVAILABLE;
    else
      return upsince;
  }

  /**
   * Uses the same three-way status mapping as getStatus, picking an image under the context path.
   */
  public String getTrafficLight() {
    String path = getContextPath() ;

    if (status == 1)
      return path + "images/trafficUp.gif";
    else if (status == 0)
      return path + "images/trafficDown.gif";
    else
      return path + "images/trafficError.gif";
  }

  public String getTrafficLightText() {
    if (status == 1)
      return getLabel("UP");
    else if (status == 0)
      return getLabel("DOWN");
    else
      return getLabel("UNKNOWN");
  }

  /**
   * Builds the displayed OS text. The version is appended unless it is empty, a single space, or
   * already part of the name. Then the patch level is appended whenever it is non-null. For
   * example, "SunOS", "5.10" and "Generic" give "SunOS 5.10 Generic". The combined text is stored
   * back into os before it is returned.
   */
  public String getOS() {
         if (os.trim().equals(""))
                 return STRING_UNAVAILABLE;
         else {
                 // Append the version unless the OS name already contains it
                 if (osVersion != null && !osVersion.equals("") && !osVersion.equals(" ") && os.indexOf(osVersion) == -1)
                         os =  os.trim() + " " + osVersion;
                 if (patchLevel != null)
                         os = os.trim() + " " + patchLevel;
                 return os;
        }
  }

  public String getPatchLevel() {
         if (patchLevel.trim().equals(""))
                 return STRING_UNAVAILABLE;
         else
                 return patchLevel;
  }


  public String getPlatform() {
         if (platform.trim().equals(""))
                 return STRING_UNAVAILABLE;
         else
                 return platform;
  }


  public String getIpAddress() {
         if (ipAddress.trim().equals(""))
                 return STRING_UNAVAILABLE;
         else
                 return ipAddress;
  }

  /**
   * The value was divided by 1024 and rounded when read from the Load metric.
   */
  public String getRealMem() {
    if (realMem == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return realMem + "";
  }

  public String getDiskSize() {
    if (diskTotalSize == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return diskTotalSize + "";
  }

  /**
   * Adds used and free swap after each was rounded on its own. For example, 1536 and 512 become 2
   * and 1, so the result is "3", not "2".
   */
  public String getSwapSpace() {
    if (usedSwap == NUM_UNAVAILABLE || freeSwap == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return (usedSwap + freeSwap) + "";
  }

  /**
   * Builds an image-servlet URL under "monitoring/host" with the CPU numbers as parameters. On
   * Windows, cpuIOWait holds the value read from cpuIntr, so it is sent under the cpuIntr name.
   */
  public String getCPUImage() {
    Hashtable params = new Hashtable();
    params.put("imageName", "cpu");
    params.put("cpuUtil", Integer.toString(cpuUtil));
    params.put("cpuKernel", Integer.toString(cpuKernel));
    params.put("cpuUser", Integer.toString(cpuUser));
    if (Platform.getCurPlatform() != Platform.WINDOWS)
        params.put("cpuIOWait", Integer.toString(cpuIOWait));
    else
        params.put("cpuIntr", Integer.toString(cpuIOWait));
    String imgDest = ImageUtil.getImageServletPath(context, request) + "/" + "monitoring/host";
    return(PageUtil.getDestination(imgDest, null, params));
  }

  /**
   * In single-node mode this links to a detail page with the doLoad event; see getDestination.
   */
  public String getCPUImageDest() {
    if (isSingleNodeMode)
      return getDestination(targetName, targetType, map, "host/cpuDetail", true);
    else
      return("/console/unimpl");
  }

  public String getAvgLoad() {
    if (avgLoad == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return avgLoad + "";
  }

  /**
   * Returns null when no value was read, so the page shows no link. The metric column follows the
   * same platform split that filled avgLoad: cpuLoad off Windows and cpuQLen on Windows.
   */
  public String getAvgLoadDest() {
    if (isSingleNodeMode) {
      if (avgLoad == NUM_UNAVAILABLE)    // No link if no data
        return null ;

      if (Platform.getCurPlatform() != Platform.WINDOWS)
        return getMetricDetailDest(targetName, targetType, map, "Load", "cpuLoad", null, false, false);
      else
      return getMetricDetailDest(targetName, targetType, map, "Load", "cpuQLen", null, false, false);
    }
    else
      return("/console/unimpl");
  }

  /**
   * cpuUtil starts at 0, not -1, so without Load data this returns "0".
   */
  public String getCpuUtil() {
    if (cpuUtil == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return cpuUtil + "";
  }

  public String getCpuUtilDest() {
    if (isSingleNodeMode) {
      if (cpuUtil == NUM_UNAVAILABLE)    // No link if no data
        return null ;
      return getMetricDetailDest(targetName, targetType, map, "Load", "cpuUtil", null, false, false);
    }
    else
      return("/console/unimpl");
  }

  public String getNumProcesses() {
    if (numProcesses == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return numProcesses + "";
  }

  public String getNumProcessesDest() {
    if (isSingleNodeMode) {
      if (numProcesses == NUM_UNAVAILABLE)    // No link if no data
        return null ;
      return getMetricDetailDest(targetName, targetType, map, "Load", "noOfProcs", null, false, false);
    }
    else
      return("/console/unimpl");
  }

  /**
   * Utilization is 100 minus the free percentage; for example, memFreePct 35 gives "65". When
   * realMem rounded down to 0, the result is "0" whatever the free percentage is.
   */
  public String getMemUtil() {
    if (realMem == NUM_UNAVAILABLE || memFreePct == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else {
      if (realMem == 0)
        return "0";
      else {
        return (100 - memFreePct) + "";
      }
    }
  }
  /**
   * The link is suppressed under the same conditions that make getMemUtil return a fixed value.
   */
  public String getMemUtilDest() {
    if (isSingleNodeMode) {
      if (realMem == NUM_UNAVAILABLE || memFreePct == NUM_UNAVAILABLE)  // No link if no data
        return null ;
      else if (realMem == 0)    // No link if no physical memory
        return null;
      else
      return getMetricDetailDest(targetName, targetType, map, "Load", "memUsedPct", null, false, false);
    }
    else
      return("/console/unimpl");
  }

  public String getSwapUtil() {
    if (swapUtil == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return swapUtil + "";
  }

  public String getSwapUtilDest() {
    if (isSingleNodeMode) {
      if (swapUtil == NUM_UNAVAILABLE)  // No link if no data
        return null ;
      return getMetricDetailDest(targetName, targetType, map, "Load", "swapUtil", null, false, false) ;
    }
    else
      return("/console/unimpl");
  }

  public String getMemScanRate() {
    if (memScanRate == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return memScanRate + "";
  }

  /**
   * On Windows, memScanRate holds the page fault rate, but the link still names the pgScanRate
   * column.
   */
  public String getMemScanRateDest() {
    if (isSingleNodeMode) {
      if (memScanRate == NUM_UNAVAILABLE)  // No link if no data
        return null ;
      return getMetricDetailDest(targetName, targetType, map, "Load", "pgScanRate", null, false, false);
    }
    else
      return("/console/unimpl");
  }

  /**
   * ioActivity was rounded to two decimals when read, so the text has at most two decimal places.
   */
  public String getIoActivity() {
    if (ioActivity == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return ioActivity + "";
  }

  public String getIoActivityDest() {
    if (isSingleNodeMode) {
      if (ioActivity == NUM_UNAVAILABLE)  // No link if no data
        return null ;
      return getMetricDetailDest(targetName, targetType, map, "Load", "totIO", null, false, false);
    }
    else
      return("/console/unimpl");
  }

  public String getLongestServ() {
    if (longestServ == NUM_UNAVAILABLE)
      return STRING_UNAVAILABLE;
    else
      return longestServ + "";
  }

  public String getLongestServDest() {
    if (isSingleNodeMode) {
      if (longestServ == NUM_UNAVAILABLE)  // No link if no data
        return null ;
      return getMetricDetailDest(targetName, targetType, map, "Load", "longestServ", null, false, false);
    }
    else
      return("/console/unimpl");
  }

  public String getDiskDetailsDest() {
    if (isSingleNodeMode)
      return getDestination(targetName, targetType, map, "host/diskDetail", true);
    else
      return("/console/unimpl");
  }

  public TableUIDataSource getFilesystemTable() {
    return fsTable;
  }

  public String getFilesystemsDest() {
    if (isSingleNodeMode)
      return getDestination(targetName, targetType, map, "host/fileSystemDetail", true);
    else
      return("/console/unimpl");
  }

  public String getLogonUserDest() {
    if (isSingleNodeMode)
      return getDestination(targetName, targetType, map, "host/users", true);
    else
      return("/console/unimpl");
  }

  public String getPagingActivityDest() {
    if (isSingleNodeMode)
      return getDestination(targetName, targetType, map, "host/pagingActivity", true);
    else
      return("/console/unimpl");
  }

  public String getTopProcsDest() {
    if (isSingleNodeMode)
      return getDestination(targetName, targetType, map, "host/topProcDetail", true);
    else
      return("/console/unimpl");
  }

  public String getCPUUsageDest() {
    if (isSingleNodeMode)
      return getDestination(targetName, targetType, map, "host/cpuUsage", true);
    else
      return("/console/unimpl");
  }

  public TableUIDataSource getTargetTable() {
    return tgTable;
  }

  /**
   * Builds a "$"-separated browser URL with the encoded name and type, followed by the navigation
   * context string.
   */
  public String getAllMetricsDest() {
    if (isSingleNodeMode) {
      StringBuffer dest = new StringBuffer();
      dest.append("/emd/browser/metric$target=");
      dest.append(URLUtil.encode(targetName));
      dest.append("$type=");
      dest.append(URLUtil.encode(targetType));
      dest.append(ContextUtil.getContextString(map));
      return dest.toString();
    }
    else
      return("/console/unimpl");
  }

  /**
   * Puts the raw target name into a telnet scheme URL without encoding it.
   */
  public String getTelnetDest() {
    StringBuffer dest = new StringBuffer();
    dest.append("telnet://").append(targetName);
    return dest.toString();
  }

  /* Given a key, return the string in Host resource bundle */
  public String getLabel(String key) {
    // The bundle is looked up again on every call for the current request.
    // ResourceBundle.getString throws MissingResourceException for a key the bundle lacks.
    ResourceBundle rb = NLSUtil.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = classForName("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(),request) ;
    String label = rb.getString(key);

    if (label == null)
      return "";
    else
      return label;
  }

  public String isUnixOS() {
    return isUnixOS;
  }

  /* Given a key, return the string in Host resource bundle */
  public String getLabel(String key, Object[] args) {
    // Like getLabel(String), but the bundle text is used as a MessageFormat pattern.
    // setErrorMessage uses it to put the source label or the exception text into the {0}
    // placeholder.
    ResourceBundle rb = NLSUtil.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = classForName("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(),request) ;
    String label = MessageFormat.format(rb.getString(key), args);

    if (label == null)
      return "";
    else
      return label;
  }

  /*
   * Private methods
   */

  /* Given a metric name, return metric details destination */
  private String getMetricDest(String metricID) {
    StringBuffer dest = new StringBuffer();
    dest.append("/emd/browser/metricValue$target=");
    dest.append(URLUtil.encode(targetName));
    dest.append("$type=");
    dest.append(URLUtil.encode(targetType));
    dest.append("$metricId=");
    dest.append(URLUtil.encode(metricID));
    dest.append(ContextUtil.getContextString(map));
    return dest.toString();
  }

  /* Given the properties of another target, generate the URL to that target */
  private String getTargetDest(Map properties) {
    IntegrationManager im = IntegrationManager.getInstance(context);
    String theType        = (String) properties.get("type");
    String theName        = (String) properties.get("target");
    URLGenerator ug       = im.getTargetURLGenerator(theType);

    if (ug != null)
      return ug.getURL(context, request, properties);
    else {
      StringBuffer dest     = new StringBuffer();
      dest.append("/emd/browser/metric$target=");
      dest.append(URLUtil.encode(theName));
      dest.append("$type=");
      dest.append(URLUtil.encode(theType));
      return dest.toString();
    }
  }

  /**
   * For example, context path "/em", servlet path "/console" and page "host/cpuDetail" give
   * destPage "/em/console/host/cpuDetail". The properties are the navigation context plus target
   * and type, and when hasEvent is true they come with event=doLoad.
   */
  private String getDestination(String targetName, String typeName, Map map, String pageName, boolean hasEvent) {
    // Return null if target or type or pageName is null
    if (targetName == null || typeName == null || pageName == null)
      return null;

    // Get destination page
    String destPage = getServletContextPath() + pageName;

    // Set up event parameters if requested
    ArrayMap eventParams = null ;
    if (hasEvent) {
      eventParams = new ArrayMap(1) ;
      eventParams.put("event", "doLoad") ;
    }

    // Get property map
    ArrayMap propMap = null;
    if (map == null)
      propMap = new ArrayMap(2);
    else {
      propMap = new ArrayMap(2 + map.size());
      // The context entries are copied in first, and the target and type are put in afterwards.
      ContextUtil.setContext(propMap, map);
    }
    propMap.put("target", targetName);
    propMap.put("type", typeName);     // Return properly formatted URL
    return PageUtil.getDestination(destPage, propMap, eventParams);
  }


  /**
   * Builds a current-metric detail URL under "metrics/metricDetailCurrent". Metric, column,
   * pageType "current" and the two flags as "true" or "false" text are added on top of the
   * context. keyValue is added only for keyed rows such as one filesystem. No event parameter is
   * set.
   */
  private String getMetricDetailDest(String targetName, String typeName, Map map, String metName, String metColName, String keyValue, boolean hasInfo, boolean hasCond) {
    // Return null if target or type or metric name or column is null
    if (targetName == null || typeName == null || metName == null || metColName == null)
      return  null;

    // Get destination page
    String destPage = getServletContextPath() + "metrics/metricDetailCurrent";

    // Set up event parameters
    ArrayMap eventParams = new ArrayMap(1);

    // Get property map
    ArrayMap mdPropMap = null;
    if (map == null)
      mdPropMap = new ArrayMap(8);
    else {
      mdPropMap = new ArrayMap(8 + map.size());
      ContextUtil.setContext(mdPropMap, map);
    }

    mdPropMap.put("target", targetName);
    mdPropMap.put("type", typeName);
    mdPropMap.put("metric", metName);
    mdPropMap.put("metricColumn", metColName);
    mdPropMap.put("pageType", "current");
    mdPropMap.put("hasInfo", hasInfo + "");
    mdPropMap.put("condition", hasCond + "");
    if (keyValue != null)
      mdPropMap.put("keyValue", keyValue);

    // Return properly formatted URL
    return (PageUtil.getDestination(destPage, mdPropMap, eventParams));
  }

  /*
   * EMD data access/store methods
   */

  // Get display type of target from EMD
  private String getDisplayTypeFromEMD(String name, String type) {
    // Returns empty when the step is skipped, when the agent knows no such target, or when the
    // call fails.
    String typeDisplayName = "";

    // Proceed only if exceptions not thrown in past access
    if (ex==null) {
      // Access EMD to get target and get type name from target
      try {
        TargetInstance instance = client.getTarget(type, name, false);

        if (instance == null)
          return "";
        else
          typeDisplayName = instance.getTypeDisplayName();
        }
      catch (Exception e) {
        // Storing the exception here makes the metric and target-table steps that follow skip.
        ex = e;
        m_log.error(e.getMessage(), e);

        // Set error table with resource bundle text
        setErrorMessage(ex, getLabel("EMD"));
        return "";
      }
    }
    return typeDisplayName;
  }

  /**
   * Sends the Load and Filesystems queries in one request. getResult(0) and getResult(1) depend on
   * that query order. Each value is parsed only when its column is present and non-blank, so
   * missing columns leave their fields at the initial values.
   */
  private void setMetricDataFromEMD() {
    /* Proceed only if exceptions not thrown in past access */
    if (ex==null) {
      /* Get metric data in multiple queries */
      Vector queries = new Vector();
          queries.addElement(new MetricQuery(targetType, targetName, "Load"));
          queries.addElement(new MetricQuery(targetType, targetName, "Filesystems"));
          MetricResultSet rsEMD = null ;
      try {
        rsEMD = client.getMetrics(queries, useCache);

        String procsValue = null;
        String usersValue = null;
        String cpuUtilValue = null;
        String cpuKernelValue = null;
        String cpuUserValue= null;
        String memFreePctValue = null;
        String swapUtilValue= null;
        String totIOValue= null;
        String longestServValue= null;
        String realMemValue= null;
        String usedSwapValue= null;
        String freeSwapValue = null;
        String cpuIOWaitValue = null;
        String cpuLoadValue= null;
        String cpuQLenValue= null;
        String cpuIntrValue = null;
        String pgScanRateValue= null;
        String pgFltRateValue = null;

        Date collectingDate = null;
                // Marks the host as up once the agent answers, before any result is examined.
                status = 1;

        // Get MetricResult
                MetricResult loadRes = rsEMD.getResult(0);

        // now get all the column values from Metric result
        if(loadRes != null){
                        Hashtable res = HostUtil.getMetricColumnValues(loadRes);

          // Each count or percentage is parsed as a double and then truncated; for example, "12.7"
          // becomes 12. Text that is not a number throws NumberFormatException. The catch below
          // handles it, and any values not yet read stay unset.
          if(res.containsKey("noOfProcs") && !(procsValue = (String)res.get("noOfProcs")).trim().equals("")) {
              numProcesses = (int) Double.parseDouble(procsValue);
          }

          if(res.containsKey("noOfUsers") && !(usersValue = (String)res.get("noOfUsers")).trim().equals("")){
              numUsers = (int) Double.parseDouble(usersValue);
          }

          if(res.containsKey("cpuUtil") && !(cpuUtilValue = (String)res.get("cpuUtil")).trim().equals("")){
              cpuUtil = (int) Double.parseDouble(cpuUtilValue);
          }

          if (res.containsKey("cpuKernel") && !(cpuKernelValue = (String)res.get("cpuKernel")).trim().equals("")){
              cpuKernel = (int) Double.parseDouble(cpuKernelValue);
          }

          if (res.containsKey("cpuUser") && !(cpuUserValue = (String)res.get("cpuUser")).trim().equals("")) {
              cpuUser = (int) Double.parseDouble(cpuUserValue);
          }

          // The column key is spelled "memfreePct", unlike the field name.
          if (res.containsKey("memfreePct") && !(memFreePctValue = (String)res.get("memfreePct")).trim().equals("")) {
              memFreePct = (int) Double.parseDouble(memFreePctValue);
          }

           if (res.containsKey("swapUtil") && !(swapUtilValue = (String)res.get("swapUtil")).trim().equals("")) {
              swapUtil = (int) Double.parseDouble(swapUtilValue);
          }

          if (res.containsKey("totIO") && !(totIOValue = (String)res.get("totIO")).trim().equals("")) {
              // Rounds to two decimals; for example, 3.14159 becomes 314.159, then 314 after rint,
              // then 3.14.
              ioActivity = Math.rint(Double.parseDouble(totIOValue)*100)/100;
          }

          if (res.containsKey("longestServ") && !(longestServValue = (String)res.get("longestServ")).trim().equals("")) {
              longestServ = Math.rint(Double.parseDouble(longestServValue)*100)/100;
          }

          if (res.containsKey("realMem") && !(realMemValue = (String)res.get("realMem")).trim().equals("")) {
              // Divides by 1024 and rounds to the nearest whole number; for example, 2097152
              // becomes 2048.
              realMem = (int) Math.round(Double.parseDouble(realMemValue)/1024);
          }

          if (res.containsKey("usedSwap") && !(usedSwapValue = (String)res.get("usedSwap")).trim().equals("")) {
              usedSwap = (int) Math.round(Double.parseDouble(usedSwapValue)/1024);
          }

          if (res.containsKey("freeSwap") && !(freeSwapValue = (String)res.get("freeSwap")).trim().equals("")) {
              freeSwap = (int) Math.round(Double.parseDouble(freeSwapValue)/1024);
          }

          // Off Windows, the wait, load and scan-rate fields come from cpuIOWait, cpuLoad and
          // pgScanRate. On Windows, the same fields come from cpuIntr, cpuQLen and pgFltRate.
          if (Platform.getCurPlatform() != Platform.WINDOWS) {
              if (res.containsKey("cpuIOWait") && !(cpuIOWaitValue = (String)res.get("cpuIOWait")).trim().equals("")) {
                  cpuIOWait = (int) Double.parseDouble(cpuIOWaitValue);
              }

              if (res.containsKey("cpuLoad") && !(cpuLoadValue = (String)res.get("cpuLoad")).trim().equals("")) {
                  avgLoad = Double.parseDouble(cpuLoadValue);
              }

              if (res.containsKey("pgScanRate") && !(pgScanRateValue = (String)res.get("pgScanRate")).trim().equals("")) {
                  memScanRate = Double.parseDouble(pgScanRateValue);
                  m_log.debug("Mem scan rate = " + memScanRate);
              }
          } else {
              if (res.containsKey("cpuIntr") && !(cpuIntrValue = (String)res.get("cpuIntr")).trim().equals("")) {
                  cpuIOWait = (int) Double.parseDouble(cpuIntrValue);
              }

              if (res.containsKey("cpuQLen") && !(cpuQLenValue = (String)res.get("cpuQLen")).trim().equals("")) {
                  avgLoad = Double.parseDouble(cpuQLenValue);
              }

              if (res.containsKey("pgFltRate") && !(pgFltRateValue = (String)res.get("pgFltRate")).trim().equals("")) {
                  memScanRate = Double.parseDouble(pgFltRateValue);
                  m_log.debug("Page fault rate = " + memScanRate);
              }
          }

          // Only a non-null Load result supplies a compute date. It is merged with the filesystem
          // date below.
          collectingDate = loadRes.getComputeDate();

        } /* end if loadRes != null */

        /* Now get Filesystem metric result */
        MetricResult fsRes = rsEMD.getResult(1);

        if(fsRes != null){
          // Sums the size column over the mountPoint rows. A result equal to the sentinel is left
          // as is; otherwise it is divided by 1024 and rounded; for example, 10240 becomes 10.
          diskTotalSize = (int) HostUtil.getMetricColumnTotal(fsRes, "mountPoint", "size");
                        if(diskTotalSize != NUM_UNAVAILABLE) {
                                diskTotalSize = (int) Math.round(diskTotalSize/1024.0);
                        }

          // The later of the two compute dates is shown as the collection time.
          collectingDate = latestDate(fsRes.getComputeDate(), collectingDate);
          // Can throw a RuntimeException when the expected filesystem columns are absent. The
          // catch below handles it, after the disk total has been set.
          setFilesystemTableFromEMD(fsRes);
                } /* end if fsRes !=null */

        // Without any compute date, the current time is shown instead.
        if (collectingDate != null)
          lastLoadTime = NLSUtil.getFormattedDate(context, request, collectingDate);
        else
          lastLoadTime = NLSUtil.getFormattedDate(context, request, new Date());


                /* Get other properties from host target */
                TargetInstance host = client.getTarget(targetType, targetName) ;
                // These fill the OS, version, boot time, platform, patch level and IP fields read
                // by the getters.
                os = host.getProperty("OS");
                osVersion = host.getProperty("Version");
                upsince = host.getProperty("Boottime");
                platform = host.getProperty("Platform");
                patchLevel = host.getProperty("OS_patchlevel");
                ipAddress = host.getProperty("IP_address");


      } catch (Exception e) {
        // Catches every failure in this method, including parse and column errors. Fields assigned
        // before the failure keep their values.
        ex = e;
                        m_log.error(e.getMessage(), e);

        // Set error table with resource bundle text
        setErrorMessage(ex, getLabel("EMD"));
      }
    } /* end if ex == null */
  } /* end of setMetricDataFromEMD( ) */

  // Call EMD to stuff target table
  private void setTargetTableFromEMD() {
    // Proceed only if exceptions not thrown in past access
    if (ex==null) {
      // Call EMD to stuff target table
      try {
        // Counts only the rows actually added, separately from j, because many targets are
        // skipped.
        int row = 0;
        TargetInstance [] targets = client.getAllTargets(false) ;
        if(targets != null) {
           // Orders the targets by type display name with the collator, so rows appear grouped by
           // type.
           Arrays.sort (targets,getTargetInstanceComparator());
                   for (int j=0; j<targets.length; j++) {
                    String type = targets[j].getType();
                    // Host targets themselves are left out.
                    if(!type.equals("host")) {
                      HashMap paramsMap = new HashMap(2);
                      Vector memberships = targets[j].getMemberships();

                      //display only one-to-one relationship targets
                      if((memberships != null && memberships.size() == 1) || type.equals("oracle_ias")) {
                          String name = targets[j].getName();
                          String dName = targets[j].getDisplayName();
                          String dType = targets[j].getTypeDisplayName();

                          tgTable.addRows(1) ;
                          tgTable.setDataAt(row, 0, dName) ;
                          tgTable.setDataAt(row, 3, dType) ;
                          paramsMap.put("target", name) ;
                          paramsMap.put("type", type);

                          if(memberships != null) {
                            // The single membership supplies the ctxType1 and ctxName1 parameters
                            // for the target's link. An oracle_ias target with no membership
                            // vector gets none.
                            CompositeTarget ct = (CompositeTarget)memberships.elementAt(0);
                            paramsMap.put("ctxType1", ct.getType());
                            paramsMap.put("ctxName1", ct.getName());
                          }
                          // Only the name column gets a link; the type column is plain text.
                          tgTable.setUrlAt(getTargetDest(paramsMap) ,row, 0) ;
                          row++;
                      }
                  }
               }
           }
      } catch (Exception e) {
        ex = e;
                        m_log.error(e.getMessage(), e);

        // Set error table with resource bundle text
        setErrorMessage(ex, getLabel("EMD"));
      }
    }
  }

  // Fill filesystem table based on metric result
  private void setFilesystemTableFromEMD(MetricResult fsRes) {
    // Finds the mountPoint, pctAvailable and size columns by name. Rows go into fsTable in
    // descending order of used percent, and the table is then cut to procSize rows. The page
    // therefore shows at most the three fullest filesystems.
    TypeHeader th = fsRes.getTypeHdr();
    Vector colH = th.getColTypes();
    int colSize = 0 ;
    int procSize = 3 ;
    int keyCol = -1;
    int pctCol = -1;
    int sizeCol = -1;
    int usedCol = -1;

        colSize =  (colH != null) ? colH.size():0 ;

        for (int i = 0; i < colSize; i++) {
                ColType ctype = (ColType) colH.elementAt(i);
        if ("mountPoint".equals(ctype.getName()))
                   keyCol = i;
        else if ("pctAvailable".equals(ctype.getName()))
                   pctCol = i;
        else if ("size".equals(ctype.getName()))
          sizeCol = i;
        }


        // All three columns must be present, or the method throws with the EX_METRIC_COLUMNS
        // label.
        if(keyCol != -1 && sizeCol != -1 && pctCol != -1) {
            Vector rows = fsRes.getValueRows();
            int row = 0;
            int size = rows.size();

            ValueRow vr = null;
                        String keyV = null, sizeV = null, pctV = null, usedV = null, usedPctV = null;
            double sizeVal = 0d, usedPctVal = 0d, usedVal = 0d;

        for(int i = 0; i < size; i++) {
          vr = (ValueRow) rows.elementAt(i);
          if(vr != null) {
            keyV  = vr.getValue(keyCol);
            sizeV = vr.getValue(sizeCol);
            pctV = vr.getValue(pctCol);

            //VALIDATE EACH ROW DATA
            if (keyV != null && sizeV != null && pctV != null) {
            // Rows with a blank mount point, size or available percentage are skipped.
            if (!keyV.trim().equals("") && !sizeV.trim().equals("") && !pctV.trim().equals("") ) {
                sizeVal = Double.parseDouble(sizeV);
                // For example, size 2048 and pctAvailable 25 give a used percent of 75 and a used
                // amount of 1536. The cells become "2048.0", "1536.0" and "75".
                usedPctVal = (100 - Double.parseDouble(pctV));
                usedVal = usedPctVal/100 * sizeVal;

                //Round values to two decimal places
                sizeV = Math.rint(sizeVal *100)/100 + "";
                usedPctV = (int) Math.rint(usedPctVal) + "";
                usedV = Math.rint(usedVal *100)/100 + "";

                // Chooses the insert position so that the item-5 percentages of column 3 stay in
                // descending order.
                row = insertIndex(fsTable, 3, 5, usedPctVal);
                fsTable.insertRowAt(row);
                fsTable.setDataAt(row,0,keyV);
                    fsTable.setDataAt(row,1,sizeV);
                    fsTable.setDataAt(row,2,usedV);
                    setCigarChart(row, 3, usedV, sizeV);
                    // Item 5 stores the rounded whole percentage, which insertIndex parses for
                    // later rows.
                    fsTable.setDataAt(usedPctV, row, 3, 5);

                // Both the size and used cells link to the size column's detail page for this
                // mount point.
                if (isSingleNodeMode) {
                  fsTable.setUrlAt(getMetricDetailDest(targetName, targetType, map, "Filesystems", "size", keyV, false, true),row, 1);
                      fsTable.setUrlAt(getMetricDetailDest(targetName, targetType, map, "Filesystems",
                "size", keyV, false, true), row, 2);
                }
                else {
                  fsTable.setUrlAt("/console/unimpl", row, 1);
                      fsTable.setUrlAt("/console/unimpl", row, 2);
                }
            }
            }
          }
        }
            /* Remove remaining existent rows */
            for (int i= fsTable.getRowCount() - 1; i >= procSize; i--) {
                fsTable.removeRowAt(i);
            }

        } else
        throw(new RuntimeException(getLabel("EX_METRIC_COLUMNS")));
  }

  /**
   * Returns the first row whose stored value is less than or equal to the new value, so a tie goes
   * above the existing equal rows. For example, stored 90 and 60 with a new value of 75 give index
   * 1. An empty table, or a value below every row, gives the row count, which appends.
   */
  private int insertIndex(TableUIDataSourceImpl table, int columnIndex, int itemIndex, double value) {
    int i = 0;
    int size = table.getRowCount();
    double val1 = 0;

    for(i = 0; i< size; i++) {
      // Every existing row must hold a numeric string in this item, or parseDouble throws.
      val1 = Double.parseDouble((String) table.getDataAt(i, columnIndex, itemIndex));
      if(value >= val1)
         return i;
    }
    return i;
  }

  /**
   * Cigar fills the hashtable from the used and size strings. Its four images go into items 0 to
   * 3. Item 4 is a spacer image 10 wide, as tall as the first image.
   */
  private void setCigarChart(int row, int column, String curStr, String thrStr) {
    Hashtable data = new Hashtable();
        Cigar.getCigarData(request, data, curStr, thrStr);

    fsTable.setImageAt((String)data.get("img0Src"), row, column, 0);
    fsTable.setImageWidthAt((String)data.get("img0Width"), row, column, 0);
    fsTable.setImageHeightAt((String)data.get("img0Height"), row, column, 0);

    fsTable.setImageAt((String)data.get("img1Src"), row, column, 1);
    fsTable.setImageWidthAt((String)data.get("img1Width"), row, column, 1);
    fsTable.setImageHeightAt((String)data.get("img1Height"), row, column, 1);

    fsTable.setImageAt((String)data.get("img2Src"), row, column, 2);
    fsTable.setImageWidthAt((String)data.get("img2Width"), row, column, 2);
    fsTable.setImageHeightAt((String)data.get("img2Height"), row, column, 2);

    fsTable.setImageAt((String)data.get("img3Src"), row, column, 3);
    fsTable.setImageWidthAt((String)data.get("img3Width"), row, column, 3);
    fsTable.setImageHeightAt((String)data.get("img3Height"), row, column, 3);

        fsTable.setImageAt(getContextPath() + "cabo/images/t.gif" , row, column, 4);
    fsTable.setImageWidthAt("10", row, column, 4);
    fsTable.setImageHeightAt((String)data.get("img0Height"), row, column, 4);
  }

  /*
  ** Error page method
  */
  private void setErrorMessage(Exception ex, String source) {
    // Switching the node lets the page pick its error view.
    node = "errNode" ;
    Hashtable errorTable = new Hashtable();
    errorTable.put("titleText", getLabel("ERR_OCCUR"));
    // Joins the retrieval message for the given source and the exception text with a newline and a
    // space.
    String errMsg = getLabel("ERR_RETRIEVE", new Object[] { source }) + "\n " +
      getLabel("ERR_EXCEPTION", new Object[] {ex.toString()});

    errorTable.put("mainText", errMsg);
     // Sets error stuff into JSP environment
    request.setAttribute("errorTable", errorTable);
  }

  /**
   * For example, context path "/em" gives "/em/"; image paths are appended directly to it.
   */
  private String getContextPath() {
    return request.getContextPath() + "/" ;
  }

  /**
   * For example, "/em" and servlet path "/console" give "/em/console/", the base of every
   * detail-page destination.
   */
  private String getServletContextPath() {
    return request.getContextPath() + servletPath + "/" ;
  }

  /**
   * A single null date yields the other one. When the dates are equal, d2 is returned.
   */
  private static Date latestDate(Date d1, Date d2) {
    if (d1 == null && d2 == null)
      return null;
    else if (d1 != null && d2 == null)
      return d1;
    else if (d1 == null && d2 != null)
      return d2;

    return d1.after(d2) ? d1 : d2;
  }

  /**
   * Returns a new comparator on each call; all of them share one static Collator.
   */
  public static Comparator getTargetInstanceComparator() {
    return new TargetInstanceComparator();
  }

  private static class TargetInstanceComparator implements java.util.Comparator  {
    /**
     * Created once with the JVM default locale, not the request's locale.
     */
    private static Collator s_collator = Collator.getInstance();

    public TargetInstanceComparator() {
    }

    /**
     * Compares type display names only, so targets with the same type keep no defined order among
     * themselves.
     */
    public int compare (Object o1, Object o2) {
       String name1 = ((TargetInstance)o1).getTypeDisplayName();
       String name2 = ((TargetInstance)o2).getTypeDisplayName();

       return s_collator.compare (name1, name2);
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the inline
   * cache expressions need no try block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException notFound) {
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }
}
