package oracle.sysman.eml.ecm.ui;

import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The base class for all EventHandler classes.
 *  
 */
public class BaseEventHandler
{

  private ServletContext  m_context;

  private String          m_consoleServletPath;

  private HttpServletRequest m_request;

  private CacheManager    m_cacheManager;

  /**
   * Constructor
   * 
   * @param pageInfo the PageInfo object passed over from the calling Servlet
   */
  public BaseEventHandler(PageInfo pageInfo)
  {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    // The trailing slash lets callers append a page name directly to the console servlet path.
    m_consoleServletPath = new StringBuffer().append(EMServletUtil.getConsoleServletPath(m_context)).append("/").toString();
    // The cache service is looked up by its class name from the servlet context once per handler.
    m_cacheManager = (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
  }

  /**
   * Get the cached DataObject from session.
   * 
   * @param key the cache key of the DataObject
   * @return the DataObject
   */
  public Object getObjectFromSession(String key)
  {

    HttpSession session = m_request.getSession();
    // The cached object is cast to DataObject, so a cached value of any other type fails here with
    // a ClassCastException.
    Object object = (DataObject) m_cacheManager.getCachedObject(session, key);
    return object;
  }

  /**
   * Used for retrieving the UITable column header information of a UITable cached in session.
   * 
   * @param key the cache key of the UITable
   * @return the collection of the UITable column headers
   */
  public DataObjectList getUITableColumnHeadersData(String key)
  {
    // The key must name a cached SimpleDataObjectList; a missing key gives null and the next line
    // throws.
    SimpleDataObjectList uiTable = (SimpleDataObjectList) getObjectFromSession(key);
    ColumnInfo columnInfo = uiTable.getColumnInfo();
    // Header text is resolved against the bundles for the locale of this request.
    return columnInfo.getColumnDetails(m_request);

  }

  /**
   * Handles the sort and goto events of the UI Tables.
   */
  public static void handleEvent(PageInfo pageInfo, String cacheName)
  {
    // get the cache holding the source tables
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The named session cache maps each source table name to its SimpleDataObjectList.
    HashMap cache = (HashMap) cacheManager.getCachedObject(session, cacheName);
    String event = request.getParameter("event");

    // The "event" parameter is required; without it this comparison throws a NullPointerException.
    // Unknown events leave every table unchanged.
    if(event.equals("sort"))
    {
      String sortColumnIndex = request.getParameter(EcmUIConstants.UI_TABLE_COLUMN_INDEX_KEY);
      String sourceTable = request.getParameter("source");
      SimpleDataObjectList uiTable = (SimpleDataObjectList) cache.get(sourceTable);
      String sortState = request.getParameter(EcmUIConstants.UI_TABLE_COLUMN_STATE_KEY);
      // The posted state is the column's current state, so the new order is its opposite:
      // "ascending" sorts descending, and any other value sorts ascending.
      boolean isAscending = !sortState.equals("ascending");
      uiTable.sort(sortColumnIndex, isAscending);
    }
    else if(event.equals("goto"))
    {
      String sourceTable = request.getParameter("source");
      SimpleDataObjectList uiTable = (SimpleDataObjectList) cache.get(sourceTable);
      String startValue = request.getParameter(EcmUIConstants.UI_TABLE_COLUMN_INDEX_KEY);
      // The posted row number is 1-based, so it is shifted to the 0-based start index; "1" gives
      // start 0. A non-numeric value throws NumberFormatException.
      int start = Integer.parseInt(startValue);
      uiTable.setStart(start - 1);
    }

  }

  /**
   * Constructs an empty SimpleDataObjectList representing a UI Table with the given column
   * information.
   * 
   * @param columnInfo the column information rows
   * @param tableBlockingSize the number of rows shown per block
   */
  public static SimpleDataObjectList constructUITable(String[][] columnInfo, int tableBlockingSize)
  {
    // The table starts with no rows; the caller adds data afterwards.
    Vector list = new Vector();
    ColumnInfo ci = ColumnInfo.createColumnInfo(columnInfo);
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, ci, tableBlockingSize);
    return uiTable;
  }

}
