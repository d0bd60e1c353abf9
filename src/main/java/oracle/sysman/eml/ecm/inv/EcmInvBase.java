/*
 * Builds sortable, pageable inventory tables for a page that runs either as JSP (PageInfo
 * constructor, m_pageType true) or as UIX (RenderingContext constructor, m_pageType false), and
 * getCommonParams and getTableDest pick their branch from that flag. Request parameters, plus UIX
 * page properties, are gathered into a map of event, table, config choice, sort and navigation
 * values. getPreservedParams trims that map to the keys worth carrying forward and adds the
 * target, and getTableDest merges it with the subclass's getParamsMap into a destination URL.
 * doSortAndNav sorts a GenDataObjectList and sets up a TableBean from m_commonParams, which
 * constructors leave null, so it must be assigned before that call.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.partial.PartialPageEventUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.FunctionsData;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.HostResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

public abstract class EcmInvBase implements EcmInvBaseInterface
{

  /**
   * Set only by the JSP constructor; the UIX constructor sets it to null, so JSP-only paths such
   * as getJSPTableDest need the JSP constructor.
   */
  private PageInfo       m_pageInfo;
  protected String       m_configType;
  protected Map          m_paramsMap;
  protected Map          m_commonParams;
  protected ResourceBundle m_ecmInvRB;
  protected Page         m_page;
  protected HttpServletRequest m_request;
  private String[]       m_colNames = null;
  /**
   * True from the JSP constructor and false from the UIX one; the no-argument and two-argument
   * constructors leave the default false, which selects the UIX branches.
   */
  protected boolean      m_pageType;
  protected String       m_consoleServletPath;
  protected ServletContext m_context;
  private String         m_targetName;
  private String         m_targetType;
  /**
   * Starts at -1 in both page constructors; setBlockSize overwrites it.
   */
  protected int          m_blockSize;
  protected ResourceBundle m_ecmRB;
  protected ResourceBundle m_ecmEngRB;
  protected ResourceBundle m_mntrRB;
  protected ResourceBundle m_trackRB;
  protected ResourceBundle m_hostRB;

  public EcmInvBase() {
  }

  /**
   * Loads only the inventory and English bundles; page info, page, context, servlet path and the
   * other bundles stay null.
   */
  public EcmInvBase(String iConfigType, HttpServletRequest iRequest) {
    m_configType = iConfigType;
    m_request = iRequest;
    m_ecmInvRB = NLSUtil.getBundle(EcmInvResourceBundle.class.getName(), m_request);
    m_ecmEngRB = NLSUtil.getBundle( EcmEnglishMessages.class.getName(), m_request);

  }
  
  /**
   * Constructor for use from a JSP page.
   */
  public EcmInvBase(PageInfo iPageInfo, String iConfigType, String iTargetName, String iTargetType)
  {
    m_configType = iConfigType;
    m_pageInfo = iPageInfo;
    m_targetName = iTargetName;
    m_targetType = iTargetType;
    m_paramsMap = null;
    m_commonParams = null;
    m_page = null;
    m_blockSize = -1;
    m_pageType = true;
    //
    // get the servlet context
    //
    PageInfo pageInfo = m_pageInfo;
    // The console servlet path built next is derived from this context, so it must be fetched
    // first.
    m_context = pageInfo.getServletContext();
    //
    // build the path to the console servlet
    //
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";

    // The bundle lookups below are each given this request, so it must be set before them.
    m_request=pageInfo.getServletRequest();
    m_ecmRB = NLSUtil.getBundle(EcmResourceBundle.class.getName(), m_request); 
    m_ecmEngRB = NLSUtil.getBundle(EcmEnglishMessages.class.getName(), m_request); 
    m_trackRB = NLSUtil.getBundle(TrackResourceBundle.class.getName(), m_request); 
    m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request); 
    m_hostRB = NLSUtil.getBundle(HostResourceBundle.class.getName(), m_request); 

    m_ecmInvRB = NLSUtil.getBundle(EcmInvResourceBundle.class.getName(), m_request);
  }

  /**
   * Constructor for use from a UIX page.
   */
  public EcmInvBase(RenderingContext iContext, String iConfigType, String iTargetName, String iTargetType)
  {
    m_configType = iConfigType;
    m_pageInfo = null;
    m_targetName = iTargetName;
    m_targetType = iTargetType;
    m_paramsMap = null;
    m_commonParams = null;
    m_blockSize = -1;
    // In UIX mode the request, the page and the servlet context are all obtained through the Baja
    // context rather than from a PageInfo.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(iContext);
    m_request = bajaContext.getServletRequest();
    m_page = BajaRenderingContext.getPage(iContext);
    m_pageType = false;
    //
    // get the servlet context
    //
    m_context = (ServletContext) bajaContext.getService(ServletContext.class, null);
    //
    // build the path to the console servlet
    //
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";

    m_ecmRB = NLSUtil.getBundle(EcmResourceBundle.class.getName(), m_request); 
    m_ecmEngRB = NLSUtil.getBundle(EcmEnglishMessages.class.getName(), m_request); 
    m_trackRB = NLSUtil.getBundle(TrackResourceBundle.class.getName(), m_request); 
    m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request); 
    m_hostRB = NLSUtil.getBundle(HostResourceBundle.class.getName(), m_request); 

    m_ecmInvRB = NLSUtil.getBundle(EcmInvResourceBundle.class.getName(), m_request);
  }

  /**
   * The logic for extracting the params depends (slightly) on
   * whether we are a JSP or UIX page.
   * @return Map
   */
  public Map getCommonParams() {
    // The JSP branch reads table and sort/nav values from request parameters, while the UIX branch
    // reads them from page properties.
    if ( m_pageType )
      return getJSPCommonParams();
    else
      return getUIXCommonParams();
  }

  /**
   *
   * @return Map
   */
  private Map getJSPCommonParams()
  {
    m_pageInfo.getProperties();

    Map paramsMap = new HashMap();
    //
    // set an event e.g. sort
    //

    String event = m_request.getParameter("event");
    if (event != null)
      paramsMap.put("event", event);
    //
    // set which table to show
    //
    String showTable = m_request.getParameter("showTable");
    if (showTable != null)
      paramsMap.put("showTable", showTable);
    //
    // set the configuration type
    //
    String configChoice = m_request.getParameter("configChoice");
    if (configChoice != null)
      paramsMap.put("configChoice", configChoice);
    //
    // set sort and nav parms unless we're doing a typeSelect event
    //
    boolean getSortNavParams = false;
    // Sort and navigation values are collected when there is no event or when the event is
    // anything but "typeSelect"; a "typeSelect" event drops them.
    if (event != null) {
      if (!event.equals("typeSelect"))
        getSortNavParams = true;
    }
    else
      getSortNavParams = true;

    if (getSortNavParams) {
      String invSortValue = m_request.getParameter("invSortValue");
      if (invSortValue != null)
        paramsMap.put("invSortValue", invSortValue);

      String invSortState = m_request.getParameter("invSortState");
      if (invSortState != null)
        paramsMap.put("invSortState", invSortState);

      String invNavValue = m_request.getParameter("invNavValue");
      if (invNavValue != null) {
        paramsMap.put("invNavValue", invNavValue);
      }
    }

    // "value" is read according to the event: with event=sort and value=3 the map gets
    // invSortValue=3, replacing any value put above; with "goto" it becomes invNavValue; with no
    // event it is kept as "value"; any other event ignores it.
    String value = m_request.getParameter("value");
    if (value != null) {
      if (event != null) {
        if (event.equals("sort"))
          paramsMap.put("invSortValue", value);
        else if (event.equals("goto"))
          paramsMap.put("invNavValue", value);
      }
      else
        paramsMap.put("value", value);
    }

    // "state" is used only for a sort event, where it replaces any invSortState read earlier.
    String state = m_request.getParameter("state");
    if (state != null) {
      if (event != null) {
        if (event.equals("sort"))
          paramsMap.put("invSortState", state);
      }
    }

    return paramsMap;
  }

  /**
   *
   * @return Map
   */
  private Map getUIXCommonParams()
  {
    // Differs from the JSP variant in that showTable and the sort/nav values come from page
    // properties, not request parameters.
    HashMap paramsMap = new HashMap();
    //
    // set an event e.g. sort
    //
    String event = m_request.getParameter("event");
    if (event != null)
      paramsMap.put("event", event);
    //
    // set which table to show
    //
    String showTable = (String) m_page.getProperty("showTable");

    if (showTable != null)
      paramsMap.put("showTable", showTable);
    //
    // set the configuration type
    //
    String configChoice = m_request.getParameter("configChoice");
    if (configChoice != null)
      paramsMap.put("configChoice", configChoice);
    else {
      // A configChoice on the request takes precedence; the page property is only a fallback.
      configChoice = (String) m_page.getProperty("configChoice");
      if (configChoice != null)
        paramsMap.put("configChoice", configChoice);
    }
    //
    // set sort and nav parms unless we're doing a typeSelect event
    //
    boolean getSortNavParams = false;
    if (event != null) {
      if (!event.equals("typeSelect"))
        getSortNavParams = true;
    }
    else
      getSortNavParams = true;

    if (getSortNavParams) {
      String invSortValue = (String) m_page.getProperty("invSortValue");
      if (invSortValue != null)
        paramsMap.put("invSortValue", invSortValue);

      String invSortState = (String) m_page.getProperty("invSortState");
      if (invSortState != null)
        paramsMap.put("invSortState", invSortState);

      String invNavValue = (String) m_page.getProperty("invNavValue");
      if (invNavValue != null) {
        paramsMap.put("invNavValue", invNavValue);
      }
    }

    String value = m_request.getParameter("value");
    if (value != null) {
      if (event != null) {
        if (event.equals("sort"))
          paramsMap.put("invSortValue", value);
        else if (event.equals("goto"))
          paramsMap.put("invNavValue", value);
      }
      else
        paramsMap.put("value", value);
    }

    String state = m_request.getParameter("state");
    if (state != null) {
      if (event != null) {
        if (event.equals("sort"))
          paramsMap.put("invSortState", state);
      }
    }
    return paramsMap;
  }

  /**
   * The logic for getting the tableDest depends (slightly) on
   * whether we are a JSP or UIX page.
   * @return String
   */
  public String getTableDest() {
    // Both branches build their result from getPreservedParams and the subclass's getParamsMap, so
    // each call re-reads the request.
    if ( m_pageType )
      return getJSPTableDest();
    else
      return getUIXTableDest();
  }
  

  /**
   *
   * @return String
   */
  private String getJSPTableDest()
  {
    m_request.getContextPath();
    m_request.getServletPath();
    String pageName = m_pageInfo.getPath();
    String tableDest = null;
    ArrayMap eventParams = new ArrayMap(10);
    ArrayMap propsArrayMap = new ArrayMap(10);
    // getPreservedParams calls getCommonParams again, so this reflects the current request,
    // including any sort or goto event.
    Map commonParams = getPreservedParams();
    Map commonProps = m_pageInfo.getProperties();
    m_pageInfo.getQueryParams();
    //
    // if necessary, override the configtype
    //
    String configChoice = (String) commonParams.get("configChoice");
    // Preserved configChoice and showTable are written into the page-info properties map before it
    // is merged below.
    if (configChoice != null)
      commonProps.put("configChoice",configChoice);

    String showTable = (String) commonParams.get("showTable");
    if (showTable != null)
      commonProps.put("showTable",showTable);

    // Event parameters are filled in order: preserved values, then the subclass's getParamsMap,
    // then the page-info properties.
    ContextUtil.setContext(eventParams, commonParams);

    Map specialProps = this.getParamsMap();
    ContextUtil.setContext(eventParams, specialProps);
    ContextUtil.setContext(eventParams, commonProps);
    pageName = m_consoleServletPath + pageName;
    // The URL is built from the console servlet path plus the page path, with an empty property
    // map and the merged event parameters.
    tableDest = PageUtil.getDestination(pageName, propsArrayMap, eventParams);

    return tableDest;
  }

  /**
   *
   * @return String
   */
  private String getUIXTableDest()
  {
    m_request.getContextPath();
    m_request.getServletPath();
    String pageName = null;
    String tableDest = null;
    Map commonParams = getPreservedParams();
    // The page's property map is cast to ArrayMap, so it must be one or a ClassCastException
    // results.
    ArrayMap commonProps = (ArrayMap) m_page.getProperties();
    //
    // if necessary, override the configtype
    //
    String configChoice = (String) commonParams.get("configChoice");
    if (configChoice != null)
      commonProps.put("configChoice",configChoice);

    String showTable = (String) commonParams.get("showTable");
    if (showTable != null)
      commonProps.put("showTable",showTable);

    // Unlike the JSP path, preserved and subclass parameters are merged straight into the page's
    // property map, which then serves as the URL parameters.
    ContextUtil.setContext(commonProps, commonParams);

    Map specialProps = this.getParamsMap();
    ContextUtil.setContext(commonProps, specialProps);
    pageName = PageUtil.getDestination(m_page);

    tableDest = PageUtil.getDestination(pageName, commonProps, null);

    return tableDest;
  }

  /**
   *
   * @param blockSize int
   */
  public void setBlockSize(int blockSize)
  {
    m_blockSize = blockSize;
  }

  /**
   *
   * @param inventoryList GenDataObjectList
   * @return TableBean
   */
  protected TableBean doSortAndNav(GenDataObjectList inventoryList)
  {
    // Reads event, sort and nav keys that getCommonParams produced, so m_commonParams must hold
    // such a map.
    String invSortValue = (String) m_commonParams.get("invSortValue");
    String sortState = (String) m_commonParams.get("invSortState");

    String event = (String) m_commonParams.get("event");

    // Create the partial page context
    PartialPageEventUtils.createPartialPageContext( m_request );

    //
    // set sort and nav info
    //
    int sortRowIndex = 0;

    // The flag passed to the two-argument sort is the opposite of what FunctionsData.getAscending
    // reports for the sort state.
    boolean matchState = !(FunctionsData.getAscending(sortState));

    // With no sort value, sorting falls back to column index 0.
    if (invSortValue != null) {
      sortRowIndex = FunctionsData.getSortColumn(invSortValue);
    }

    // A null or blank sort state uses the one-argument sort; otherwise the state's direction flag
    // is applied.
    if ( (sortState != null) && (!"".equals(sortState.trim())) )
      inventoryList.sort(sortRowIndex, matchState);
    else
      inventoryList.sort(sortRowIndex);

    TableBean inventoryTable = new TableBean("inventoryTable", inventoryList);
    String invNavValue = (String) m_commonParams.get("invNavValue");
    // Three cases: a numeric nav value pages to that row, "all" shows every row, and a missing
    // value shows the first block.
    if (invNavValue != null) {
      if (!invNavValue.equals("all")) {
        // Paging is set up only when the row count exceeds the list's block size; otherwise the
        // table gets no range settings.
        if (inventoryList.getMax() > inventoryList.getBlockSize()) {
          int start = 1;
          try {
            // The nav value is a 1-based row number; "11" makes the list start at index 10 and the
            // table value 11, and a non-numeric value keeps start at 1.
            start = Integer.parseInt(invNavValue);
          }
          catch (NumberFormatException nfe) {
          }
          //
          //Indicate which block of data we want
          //
          inventoryList.setStart(start - 1);
          //
          //Display just the right number of data on the screen
          //
          inventoryTable.setBlockSize(inventoryList.getBlockSize());
          inventoryTable.setMaxValue(inventoryList.getMax());
          inventoryTable.setMinValue(1);
          //
          //The start row to display
          //
          inventoryTable.setValue(start);

        }
      }
      else {
        //
        //Because we're displaying all (and not using paging), we must
        //   a) set the blockSize to the size of the data
        //   b) set the <tablebean> rowmin and rowmax so the entire data will be displayed
        //   c) set the <tablebean>startrow
        //   d) set an arbitrary <tablebean> blocksize
        //
        inventoryList.setBlockSize(inventoryList.getMax());
        // The list's block size was just set to its row count, so one block holds every row, and
        // the range covers 1 to that count.
        inventoryTable.setMinValue(1);
        inventoryTable.setMaxValue(inventoryList.getMax());
        inventoryTable.setValue(1);
        inventoryTable.setBlockSize(10);
      }
    }
    else {
      // With no nav value, a list larger than one block is reset to its first block and the table
      // range covers all rows.
      if (inventoryList.getMax() > inventoryList.getBlockSize()) {
        inventoryList.setStart(0);
        //
        //Display just the right number of data on the screen
        //
        inventoryTable.setBlockSize(inventoryList.getBlockSize());
        inventoryTable.setMaxValue(inventoryList.getMax());
        inventoryTable.setMinValue(1);
        //
        //The start row to display
        //
        inventoryTable.setValue(1);

      }
    }
    //
    // partial rendering and display settings for <tablebean>
    //
    inventoryTable.setPartialRenderMode("self");
    inventoryTable.setID("foo");
    inventoryTable.setShowAll("yes");

    return inventoryTable;
  }  // doSortAndNav

  /**
   *
   * @return Map - map of parameters from getCommonParams() (above)
   *             JSP or UIX depends on "page type"
   *
   */
  protected Map getPreservedParams() {
    // Copies only configChoice, showTable, the sort state and value, and the nav value from the
    // current parameters; "event" and a bare "value" are left out of any destination built from
    // this map.
    Map currentMap = this.getCommonParams();
    Map newMap = new HashMap();

    String configChoice = (String) currentMap.get("configChoice");
    if (configChoice != null)
      newMap.put("configChoice", configChoice);

    String showTable = (String) currentMap.get("showTable");
    if (showTable != null)
      newMap.put("showTable", showTable);

    String invSortState = (String) currentMap.get("invSortState");
    if (invSortState != null)
      newMap.put("invSortState", invSortState);

    String invSortValue = (String) currentMap.get("invSortValue");
    if (invSortValue != null)
      newMap.put("invSortValue", invSortValue);

    String invNavValue = (String) currentMap.get("invNavValue");
    if (invNavValue != null)
      newMap.put("invNavValue", invNavValue);

    // Include the target name and type when both are known.
    if ((this.getTargetName() != null) && (this.getTargetType() != null)) {
      // Target name and type are added only as a pair; if either is null, neither key is added.
      newMap.put("target", this.getTargetName());
      newMap.put("type", this.getTargetType());
    }

    return newMap;
  }

  public abstract String[] getColumnNames();
  public abstract String getPullDownLabel();

  public PageInfo getPageInfo() {
    return m_pageInfo;
  }

  public String getConfigType() {
    return m_configType;
  }

  public String getTargetName() {
    return m_targetName;
  }

  public String getTargetType() {
    return m_targetType;
  }

  /**
   * Creates the inventory table.
   * @return UINode
   */
  public abstract UINode createInventoryTable();
  /**
   * Subclass-specific parameters that getTableDest merges after the preserved ones.
   */
  public abstract Map getParamsMap();
  public abstract String getPageTitle();

  public abstract int getNumClients();

}
