package oracle.sysman.eml.target.filer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

//  DESCRIPTION
//      Utility class for oracle.sysman.eml.target.filer UI
//
public class FilerUtil implements FilerConstants, Constants
{

  // private member data
  private static final Category m_log = Category.getInstance(FilerUtil.filerUtilClass == null ? (FilerUtil.filerUtilClass = classForName("oracle.sysman.eml.target.filer.FilerUtil")) : FilerUtil.filerUtilClass);

  // The specified cabo style for bold text.
  private static CSSStyle s_boldStyle = null;

  // the netapp product type
  private static String s_netAppProductType = null;

  /**
   * Get the URL of the metric detail page.
   *
   * @return String string that represents the URL
   * @param RenderingContext passed from calling page
   */
  public static String getMetricDetailUrl(RenderingContext rc, String sMetric, String sMetricColumn, String sType, String sKeyValue, boolean bCondition, boolean bHasInfo)
  {
    return getMetricDetailUrl(rc, sMetric, sMetricColumn, sType, sKeyValue, bCondition, bHasInfo, "monitoring/metricDetail", true);
  }

  /**
   * Get the URL of the metric detail page.
   *
   * @return String string that represents the URL
   * @param RenderingContext - passed from calling page
   * @param sMetric - metric name
   * @param sMetricColumn - metric column name
   * @param sType - page type
   * @param sKeyValue - column key value
   * @param bCondition - true if has a condition
   * @param bHasInfo - true if has informational violation
   * @param sPageURL - the URL to the metric detail page
   * @param bOnLoad - true to add the load event to the URL
   */
  public static String getMetricDetailUrl(RenderingContext rc, String sMetric, String sMetricColumn, String sType, String sKeyValue, boolean bCondition, boolean bHasInfo, String sPageURL, boolean bOnLoad)
  {

    // get the context of the page
    BajaContext          bajaContext = BajaRenderingContext.getBajaContext (rc);
    Page                 currPage    = BajaRenderingContext.getPage (rc);
    java.util.Map        loadedContext    = ContextUtil.getContext(currPage);
    String               currTarget     = currPage.getProperty("target");
    String               currTargetType = currPage.getProperty("type");

    String sDestPageURL = BajaUtil.getServletContextPath(bajaContext,sPageURL);
    // Without bOnLoad the event map stays empty, so the destination carries no load event.
    ArrayMap               pageEventParamMap = new ArrayMap(1);
    if (bOnLoad)
      pageEventParamMap.put("event", "doLoad");

    //loaded context should be added to the new page
    ArrayMap        pagePropMap = new ArrayMap(8 + loadedContext.size());
    // The caller's loaded context is copied first, so the explicit properties set below win over
    // any same-named keys from it.
    ContextUtil.setContext(pagePropMap, loadedContext);

    pagePropMap.put("metricColumn", sMetricColumn);
    pagePropMap.put("metric", sMetric);
    pagePropMap.put("type", currTargetType);
    pagePropMap.put("target", currTarget);
    pagePropMap.put("pageType", sType);
    pagePropMap.put("keyValue", sKeyValue);
    // Booleans are passed as the text "true" or "false".
    pagePropMap.put("condition", (bCondition+""));
    pagePropMap.put("hasInfo", (bHasInfo+""));


    return (PageUtil.getDestination(sDestPageURL, pagePropMap, pageEventParamMap ));
  }

  /**
   * Get the URL of the availability overview page.
   *
   * @return String string that represents the URL
   * @param RenderingContext - passed from calling page
   */
  public static String getAvailDest(RenderingContext rc)
  {

    // get the context of the page
    BajaContext          bajaContext = BajaRenderingContext.getBajaContext (rc);
    Page                 currPage    = BajaRenderingContext.getPage (rc);
    java.util.Map        currPageParamMap    = ContextUtil.getContext(currPage);
    String               currTarget     = currPage.getProperty("target");
    String               currTargetType = currPage.getProperty("type");

    ArrayMap               pageEventParamMap = new ArrayMap(1);
    pageEventParamMap.put("event", "doLoad");

    //loaded context should be added to the new page
    ArrayMap        pagePropMap = new ArrayMap(3 + currPageParamMap.size());
    ContextUtil.setContext(pagePropMap, currPageParamMap);

    pagePropMap.put("pageType", "byDay");
    pagePropMap.put("type", currTargetType);
    pagePropMap.put("target", currTarget);

    String sDestPath = BajaUtil.getServletContextPath(bajaContext, "monitoring/availOverview");

    String sDest = PageUtil.getDestination(sDestPath, pagePropMap, pageEventParamMap);

    return sDest;
  }



  /**
   * Builds the link to the current status page for one metric column, carrying the current page
   * context plus target and type.
   */
  public static String getMetricStatusDest(RenderingContext rc, String sMetric, String sMetricColumnInternalName, String sKeyVal)
  {
    String sDestPath;

    //only a single, optional key value is passed to the status page.

    BajaContext          bajaContext = BajaRenderingContext.getBajaContext (rc);
    Page                 currPage    = BajaRenderingContext.getPage (rc);

    java.util.Map        currPageParamMap    = ContextUtil.getContext(currPage);

    String               currTarget     = currPage.getProperty("target");
    String               currTargetType = currPage.getProperty("type");

    ArrayMap        pageEventParamMap = new ArrayMap(1);
    pageEventParamMap.put("event", "doLoad");

    //loaded context should be added to the new page
    ArrayMap        pagePropMap = new ArrayMap(5 + currPageParamMap.size());
    ContextUtil.setContext(pagePropMap, currPageParamMap);

    //get the key value if 1 is present
    if (sKeyVal != null)
      pagePropMap.put("keyValue", sKeyVal);
    pagePropMap.put("metricColumn", sMetricColumnInternalName);
    pagePropMap.put("metric", sMetric);
    pagePropMap.put("type", currTargetType);
    pagePropMap.put("target", currTarget);


    sDestPath = BajaUtil.getServletContextPath(bajaContext, "monitoring/statusCurrent");

    String sDest = PageUtil.getDestination(sDestPath, pagePropMap, pageEventParamMap);

    return sDest;
  }



  /**
   * Get the URL of the metric detail page.
   *
   * @return String string that represents the URL
   * @param RenderingContext - passed from calling page
   */
  public static String getMetricDetailUrl(RenderingContext rc, String sMetric, String sMetricColumn)
  {
    return getMetricDetailUrl(rc, sMetric, sMetricColumn,"byDay"  );
  }



  /**
   * Get the URL of the metric detail page.
   *
   * @return String string that represents the URL
   * @param RenderingContext - passed from calling page
   * @param sMetric - metric name
   * @param sMetricColumn - metric column name
   * @param sPageType - the type of page
   */
  public static String getMetricDetailUrl(RenderingContext rc, String sMetric, String sMetricColumn, String sPageType)
  {

    // get the context of the page
    BajaContext          bajaContext = BajaRenderingContext.getBajaContext (rc);
    Page                 currPage    = BajaRenderingContext.getPage (rc);
    java.util.Map        currPageParamMap    = ContextUtil.getContext(currPage);
    String               currTarget     = currPage.getProperty("target");
    String               currTargetType = currPage.getProperty("type");

    ArrayMap               pageEventParamMap = new ArrayMap(1);
    pageEventParamMap.put("event", "doLoad");

    //loaded context should be added to the new page
    ArrayMap        pagePropMap = new ArrayMap(8 + currPageParamMap.size());
    ContextUtil.setContext(pagePropMap, currPageParamMap);

    pagePropMap.put("metricColumn", sMetricColumn);

    pagePropMap.put("metric", sMetric);
    pagePropMap.put("type", currTargetType);
    pagePropMap.put("target", currTarget);
    pagePropMap.put("pageType", sPageType);
    // This overload never sends a condition or keyValue and always reports no informational
    // violation.
    pagePropMap.put("hasInfo", "false");

    String sDestPath = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricDetail");

    String sDest = PageUtil.getDestination(sDestPath, pagePropMap, pageEventParamMap);

    return sDest;
  }







  ///////////////////////////////////////////////////////////////////////////////////////////////
  // method: sortInsert
  // desc:   inserts the row passed into the list in the sorted order based on the value
  //         stored under key.
  // parms   list - A Vector containing rows.
  //         row  - A DictionaryData containing data from the current row.
  //         key  - A string containing the column's key by which to sort.
  //         desc - A boolean indicating sort sequence of list. If true, we must put a new
  //                row in descending order, otherwise ascending order.
  // returns nothing
  public static void sortInsert(Vector list, DictionaryData row, String key, boolean desc)
  {
    // Inserts before the first row where the rule holds, so the list order is kept when it was
    // already sorted. Descending: the new row goes before the first row it is greater than or
    // equal to, so equal values land ahead of existing ones. Ascending: it goes before the first
    // row strictly greater, so equal values land after existing ones. Example ascending with
    // values 1,3,3,5 and new 3: placed at index 3, before 5.
    DictionaryData oldRow;
    int            cmp;
    boolean        inserted = false;
    int            i;
    int            s;

    s = list.size();

    for (i = 0; i < s; i++)
    {
      oldRow = (DictionaryData) list.elementAt(i);

      //Compare the new row with the current row.
      cmp = compare(row, oldRow, key);

      if (desc)
      {
        if (cmp >= 0)
        {
          list.insertElementAt(row, i);
          inserted = true;
          break;
        } // if we're greater than or equal to the current one, add it

      } // if-descending

      else if (cmp < 0)
      {
        list.insertElementAt(row, i);
        inserted = true;
        break;
      } // if-ascending and we're smaller than the current one, add it

    } //for

    if (!inserted)
    {
      // Reached when the list is empty or no row matched, so the row becomes the last element.
      list.addElement(row);
    }

  }

  /**
   * Compares two rows based on the column passed in as an argument.
   */
  private static int compare(DictionaryData row1, DictionaryData row2, String key)
  {
    // Both rows must hold a numeric string under key; a null value or non-numeric text makes
    // parseDouble throw, and the exception propagates out of sortInsert before anything is
    // inserted.
    double val1 = Double.parseDouble((String) row1.selectValue(null, key));
    double val2 = Double.parseDouble((String) row2.selectValue(null, key));

    // Comparison uses < and >, so a NaN value compares as equal to everything and returns 0.
    if (val1 > val2)
      return 1;
    else if (val1 < val2)
      return -1;

    // they're both the same
    return 0;
  }

  /**
   * Returns cabo bold style
   */
  public static CSSStyle getBoldStyle()
  {
    // Lazily built and then shared by all callers; there is no locking, so two threads may each
    // build one, which only costs an extra object since both carry the same properties.
    if (s_boldStyle == null)
    {
      CSSStyle boldStyle = new CSSStyle();
      boldStyle.setProperty("font-family", "Arial, Helvetica, Geneva, sans-serif");
      boldStyle.setProperty("font-weight", "bold");
      boldStyle.setProperty("font-size", "10pt");
      boldStyle.setProperty("text-align", "left");
      s_boldStyle= boldStyle;
    }
    return s_boldStyle;    
  }

  public static int getFilerErrorCount(OracleConnection oc, String sTarName, String sTarType)
  {
    String sQuery = "";
    OracleCallableStatement pstmt = null;
    ResultSet rset = null;
    // -1 is returned when the query fails with SQLException or yields no row, so callers can tell
    // a failure apart from a real count of 0.
    int iRS = -1;

    sQuery = " SELECT count(metric_guid) "
      + " FROM   mgmt_current_metric_errors err, mgmt_targets tgt "
      + " WHERE  tgt.target_guid = err.target_guid AND"
      + "         tgt.target_name = ? AND"
      + "         tgt.target_type = ? AND"
      + "         err.metric_error_message IS NOT NULL";
    
    try {
      // Bind order must match the two placeholders: target name first, then target type.
      pstmt = (OracleCallableStatement)(oc.prepareCall(sQuery));
      pstmt.clearParameters();

      pstmt.setString(1, sTarName);
      pstmt.setString(2, sTarType);
      rset = pstmt.executeQuery();

      if (rset.next())
        iRS = rset.getInt(1);
    }
    catch (SQLException sqlEx) {
      m_log.error("ERROR getting collection error count for " + sTarName + " " + sTarType + " : ", sqlEx);
    }
    finally 
    {
      // Runs on success and on failure so the statement and result set are released even when the
      // query throws.
      JDBCUtil.close(pstmt,rset); // Always close the statement and result set
    }  // end of finally
    return iRS;
  } // end of method


  public static EMDClient getEMDClient(String target, String targetType, BajaContext ctx)
     throws Exception
  {
    EMDClient     rc = null;
    String          em = null;

    // Locating the agent can throw, and that is passed to the caller through the throws clause.
    em = EMDLocator.locateEMD(ctx, target, targetType);

    // connect to the EMD
    rc = EMDClient.createRemoteEMDClient(em);
    if (m_log.isDebugEnabled())
      m_log.debug("Using EMD: " + em);
    // A null client and a failed ping both raise the same message, so callers see one error for
    // either case.
    if (rc == null) 
    {
      throw new RuntimeException("** EM Agent is down!");
    }
    try
    {
    // determine if the EMD is up or down
    if (!rc.ping())
    {
      if (m_log.isDebugEnabled())
        m_log.debug("** EM Agent is down!");
      throw new RuntimeException("** EM Agent is down!");
    }
    }
    catch (Exception ex)
    {
      // Rethrows unchanged, so the RuntimeException from a failed ping and any exception from ping
      // itself reach the caller as is.
      throw ex;
    }

    	// return the EMD client
    return rc;

  }

  /**
   * This method returns the string assembled with vendor, product type and
   * target name, wrapped in the title with the logged-in user name.
   * @return String
   */
  public static String getTitleBarString(HttpServletRequest request, String targetName, String pageName)
  {
    String tmpStr="{0} {1}: {2}";
    String product_type = FilerUtil.getNetAppProductType();
    ResourceBundle filerResBundle = NLSUtil.getBundle((filerResourceBundleClass == null ? (filerResourceBundleClass = classForName("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : filerResourceBundleClass).getName(), request);
    // The comparison uses == on strings, so it matches only the identical object, not equal text.
    if(product_type == null || product_type == filerResBundle.getString("NOT_AVAILABLE"))
      product_type = filerResBundle.getString("FILER_FILER");
    // Reassigned unconditionally, so the title always shows the FILER_FILER text whatever the
    // stored product type is.
    product_type = filerResBundle.getString("FILER_FILER");
    tmpStr = MessageFormat.format(tmpStr, filerResBundle.getString("FILER_VENDOR_NETWORK_APPLIANCE"), product_type, targetName);
    // TITLE_WITH_USER receives the user name as argument {0} and the assembled
    // vendor/product/target text as argument {1}.
    return MessageFormat.format(filerResBundle.getString("TITLE_WITH_USER"), LoginUtil.getUserName(request), tmpStr);
  }
  public static String getHeaderString(HttpServletRequest request, String targetName)
  {
    return getHeaderString(request,targetName,"");
  }

  public static String getHeaderString(HttpServletRequest request, String targetName, String pageName)
  {
    String tmpStr="{0} {1}: {2}";
    String product_type = FilerUtil.getNetAppProductType();
    ResourceBundle filerResBundle = NLSUtil.getBundle((filerResourceBundleClass == null ? (filerResourceBundleClass = classForName("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : filerResourceBundleClass).getName(), request);
    if(product_type == null || product_type == filerResBundle.getString("NOT_AVAILABLE"))
      product_type = filerResBundle.getString("FILER_FILER");
    // As in getTitleBarString, this always overrides the stored product type with the FILER_FILER
    // text.
    product_type = filerResBundle.getString("FILER_FILER");
    tmpStr = MessageFormat.format(tmpStr, filerResBundle.getString("FILER_VENDOR_NETWORK_APPLIANCE"), product_type, targetName);
    return tmpStr;
  }

  /**** Returns the netappProductType
   *
   *
   */
  public static String getNetAppProductType()
  {
    return s_netAppProductType;
  }
  
  public static void setNetAppProductType(String prodType)
  {
    // A null argument is ignored, so once a product type has been set it can be replaced but never
    // cleared.
    if(prodType != null)
      s_netAppProductType = prodType;
  }

  public static String getNetworkIntType(HttpServletRequest request, String ifType, String ifSpeed)
  {
    ResourceBundle filerResBundle = NLSUtil.getBundle((filerResourceBundleClass == null ? (filerResourceBundleClass = classForName("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : filerResourceBundleClass).getName(), request);
    String netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_OTHER");
    // An empty ifType keeps the "other" label; a non-empty value that is not an integer makes
    // parseInt throw NumberFormatException. ifType and ifSpeed must not be null.
    if (!ifType.equals("")) {
      // Any type code not listed below keeps the "other" label.
      switch (Integer.parseInt(ifType)) {
        case 6:
        netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_ETHERNET");
        // Speed is matched as exact text, so only "100" and "1000" refine the plain Ethernet
        // label; other speeds keep it.
        if (!ifSpeed.equals("")) {
          if (ifSpeed.equals("100")) {
            netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_FAST_ETHERNET");
          }
          if (ifSpeed.equals("1000")) {
            netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_GB_ETHERNET");
          }
        }
        break;
        case 15:
        netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_FDDI");
        break;
        case 53:
        netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_VIRTUAL");
        break;
        case 62:
        netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_FAST_ETHERNET");
        break;
        case 117:
        netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_GB_ETHERNET");
      }
    }
    return netIntTypeStr;
  }
  
  public static String getDestination(HttpServletRequest request, Page page, String destURL)
  {
    // Only these four optional properties are carried forward, and each is added only when present
    // on the current page.
    String ctxType=page.getProperty("ctxType");
    String cifsEnabled=page.getProperty("checkCIFSEnabled");
    String volumeName=page.getProperty("volumeName");
    String filerCapacity = page.getProperty("filerShowCapacity");

    // The loaded context is read here only to size the map; it is not copied into the new page's
    // properties.
    java.util.Map        currPageParamMap    = ContextUtil.getContext(page);

    ArrayMap        pagePropMap = new ArrayMap(3 + currPageParamMap.size());
    pagePropMap.put("type",page.getProperty("type"));
    pagePropMap.put("target",page.getProperty("target"));
    if(ctxType != null) pagePropMap.put("ctxType", ctxType);
    if(cifsEnabled != null) pagePropMap.put("checkCIFSEnabled", cifsEnabled);
    if(volumeName != null) pagePropMap.put("volumeName", volumeName);
    if(filerCapacity != null) pagePropMap.put("filerShowCapacity", filerCapacity);

    ArrayMap               pageEventParamMap = new ArrayMap();
    pageEventParamMap.put("event", "doLoad");

    String fullURL = ServletUtil.getServletContextPath(request, destURL);
    return PageUtil.getDestination(fullURL, pagePropMap,pageEventParamMap );
  }


  /**** Parses the sort value and returns the column index, or -1 if it is not a number
   *
   *
   */
  public static int getSortColumn(String sortValue) {
    int columnIndex = -1;
    try {
      // Any null or non-numeric value falls through to -1.
      columnIndex = Integer.parseInt(sortValue);
    } catch (NumberFormatException e) {
      // not a number: return -1
    }
    return columnIndex;
  }

  /**** Returns true if the sort state is "ascending"
   *
   *
   */
  public static boolean getAscending(String sortState) {

    boolean ascending = false;
    // Only the exact text "ascending" counts; null, "descending" or any other value means
    // descending.
    if ("ascending".equals(sortState)) {
      ascending = true;
    }
    return ascending;
  }

  /**** Sorts the list based on sortColumn and sortState request parameters
   *
   *
   */
  public static void sort(Page page, GenDataObjectList list, int default_column, String default_direction) {

    String sortValue = page.getProperty("value");
    String sortState = page.getProperty("state");
    // The default direction is used only when the page gives no state at all; an empty state is
    // kept as is.
    if(sortState == null && default_direction != null)
      sortState = default_direction;
    
    boolean ascending = getAscending(sortState);

    if (sortValue != null) {
      int columnIndex = getSortColumn(sortValue);
      // With a requested column, the explicit direction is applied only when a non-blank state
      // exists; otherwise the list's own sort order is used. A non-numeric column value arrives
      // here as -1.
      if(sortState != null && !"".equals(sortState.trim()))
        list.sort(columnIndex, ascending);
      else
        list.sort(columnIndex);
    } else {
      // Without a requested column, the default column is sorted using the resolved direction,
      // which is descending when neither state nor default is given.
      list.sort(default_column, ascending);
    }
  }


  static Class filerUtilClass;
  static Class filerResourceBundleClass;
  /**
   * Turns a missing class into an Error, so a failure to load it surfaces as NoClassDefFoundError
   * rather than a checked exception.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
