/*
 * Backs a page for editing which targets belong to a composite target, named by the page's
 * "target" and "type" properties. doLoad and doGo are event handlers that check both properties.
 * doGo also stores the posted selection in a per-session cache keyed by page name, type and
 * target. getAvailableTargets renders the page data: it fills that cache from the database on
 * first use (the type list and the current members), then lists the not yet selected targets of
 * the chosen type. doFinish writes the posted selection to mgmt_target_memberships, clears the
 * cache and sets the "done" property, which makes getAvailableTargets return only the return link.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Has only static members, so the handlers and the data provider get their state from Page
 * properties and the session cache rather than from instance fields.
 */
public class EBSMembersDataObject implements Constants
{

  /**
   * Serves as both the label and the id of a pseudo-type near the top of the type list; choosing
   * it runs the available-targets query without a type filter and adds the type's display name to
   * each label.
   */
  private static String ALL_TARGET_TYPES = "<All target types>";
  /**
   * Keys in the session-cached Hashtable for the selected-list rows, the matching raw ids and the
   * type list; cleanCache drops all three together.
   */
  private static String SELECTED_TARGETS = "selected_targets";
  private static String SELECTED_VECTOR  = "selected_vector";
  private static String ALL_TYPES_KEY    = "all_types";
  /**
   * Page property that every handler sets to "false" except a successful doFinish;
   * getAvailableTargets compares it with the string "true".
   */
  private static String DONE_PROPERTY    = "done";
  /**
   * Names both the request parameter that carries the chosen type and the page property that
   * getAvailableTargets reads it back from.
   */
  private static String ITEM_TYPE_CHOICE = "itemTypeChoice";
  /**
   * Joins a target name and type into one id, e.g. name "a" and type "t1" give "a|t1"; ids are
   * split again at the first SEP.
   */
  private final static char SEP = '|';

  // lazily resolved class references
  static Class ebsMembersDataObjectClass;
  /**
   * Set on first use by the conditional expression at each call site, so later uses skip
   * loadClass; only its name is passed to ServiceUtil.getService.
   */
  static Class connectionServiceClass;

  /**
   * Evaluated during class initialisation, while ebsMembersDataObjectClass is still null, so this
   * expression also sets that field.
   */
  private static final Category m_log = Category.getInstance(
                                                    ebsMembersDataObjectClass == null ?
                                                    ebsMembersDataObjectClass = loadClass("oracle.sysman.eml.mntr.target.EBSMembersDataObject") :
                                                    ebsMembersDataObjectClass);
  /**
   * Entry handler. When both "target" and "type" are present, it decodes the page properties and
   * resets done to "false", so the first render shows the edit view and not just the return link.
   * Otherwise it answers with the "error" page, carrying the messages that checkParams put in
   * errData.
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("EBSMembersDataObject.doLoad: IN");

    EventResult eventResult = null;

    String [] required = new String [] {"target", "type"};
    MessageData errData = new MessageData();
    boolean bError;

    // 1. validate required parameters (if any)
    bError = PageUtil.checkParams (page, required, errData);
    // A true result is treated as missing input; errData then supplies the error page's data
    // provider.
    if (bError)
    {
      Page errPage = new Page ("error");
      UIEventResult errResult = new UIEventResult (errPage);
      errResult.setDataProvider (errData.toDataProvider());
      eventResult = errResult;
    }
    else
    {
      PageUtil.decodePageProperties(page);
      page.setProperty(DONE_PROPERTY, "false");
      eventResult = new EventResult (page);
    }

    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("EBSMembersDataObject.doLoad: OUT");

    return eventResult;
  }

  /**
   * Handles a post that changes the type filter or the selection. It rebuilds the selected list
   * from the posted "selTarget:trailing:items" string and caches it, replacing whatever
   * getAvailableTargets loaded from the database, so the next render keeps the user's unsaved
   * choices. Nothing is written to the database here.
   */
  public static EventResult doGo(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("EBSMembersDataObject.doGo: IN");

    EventResult eventResult = null;

    String [] required = new String [] {"target", "type"};
    MessageData errData = new MessageData();
    boolean bError;

    // 1. validate required parameters (if any)
    bError = PageUtil.checkParams (page, required, errData);
    if (bError)
    {
      // required parameters were not provided, return error page
      Page errPage = new Page ("error");
      UIEventResult errResult = new UIEventResult (errPage);
      errResult.setDataProvider (errData.toDataProvider());
      eventResult = errResult;
    }
    else
    {
      // first of all, decode page properties
      PageUtil.decodePageProperties(page);

      // Copied onto the page because getAvailableTargets sees only the page and not this event.
      String itemType = pageEvent.getParameter (ITEM_TYPE_CHOICE);
      page.setProperty (ITEM_TYPE_CHOICE, itemType);

      // decode selected items
      String selectedItems = pageEvent.getParameter ("selTarget:trailing:items");

      if (m_log.isEnabledFor(Priority.DEBUG))
      {
        m_log.debug("itemType=" + itemType);
        m_log.debug("selectedItems=" + selectedItems);
      }

      GenDataObjectList selectedTargets = new GenDataObjectList(false);
      Vector selectedVector = new Vector();
      StringTokenizer st = null;
      // Without the parameter the tokenizer stays null and the loop is skipped, so an empty
      // selection is cached.
      if (selectedItems != null)
        st = new StringTokenizer(selectedItems, ";");

      while ((st != null) && (st.hasMoreTokens() == true))
      {
        String item = st.nextToken();
        DictionaryData data = new DictionaryData();
        // Items are separated by ';', and each must contain SEP, or indexOf returns -1 and
        // substring throws. For example, "a|t1;b|t2" yields rows shown as "a" and "b" with selIDs
        // "a|t1" and "b|t2".
        String dispItem = item.substring(0, item.indexOf(SEP));
        if (m_log.isEnabledFor(Priority.DEBUG))
          m_log.debug("item="+item+" dispItem="+dispItem);
        data.put("selected", dispItem);
        data.put("selID", item);
        selectedTargets.addItem(data);
        selectedVector.addElement(item);
      }

      Hashtable cachedData = getCachedData(bajaContext, page);
      if (cachedData == null)
      {
        cachedData = new Hashtable();
        setCachedData(bajaContext, page, cachedData);
      }
      // Both forms are stored as a pair: the rows feed the on-screen selected list, and the raw
      // ids are what getAvailableTargets checks available targets against.
      cachedData.put(SELECTED_TARGETS, selectedTargets);
      cachedData.put(SELECTED_VECTOR, selectedVector);

      page.setProperty(DONE_PROPERTY, "false");
      eventResult = new EventResult (page);
    }

    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("EBSMembersDataObject.doGo: OUT");

    return eventResult;
  }

  /**
   * Replaces the composite's membership with the posted selection. Every existing row is deleted,
   * then one row is inserted per selected item. All statements run on one connection and commit
   * together.
   */
  public static EventResult doFinish(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("EBSMembersDataObject.doFinish: IN");

    // Without an event there is no posted selection, so nothing is written and null is returned.
    if (pageEvent == null)
      return null;

    EventResult eventResult = null;

    // Read before decodePageProperties; these two values identify the composite whose rows are
    // replaced.
    String targetNamePage   = page.getProperty("target");
    String targetTypePage   = page.getProperty("type");

    // first of all, decode page properties
    PageUtil.decodePageProperties(page);

    String itemType = pageEvent.getParameter (ITEM_TYPE_CHOICE);
    page.setProperty (ITEM_TYPE_CHOICE, itemType);

    // decode selected items
    String selectedItems = pageEvent.getParameter ("selTarget:trailing:items");

    if (m_log.isEnabledFor(Priority.DEBUG))
    {
      m_log.debug("itemType=" + itemType);
      m_log.debug("selectedItems=" + selectedItems);
    }

    GenDataObjectList selectedTargetsList = new GenDataObjectList(false);
    Vector selectedVector = new Vector();
    StringTokenizer st = null;
    if (selectedItems != null)
      st = new StringTokenizer(selectedItems, ";");

    // Parsed the same way as in doGo; each id in selectedVector becomes one inserted row.
    while ((st != null) && (st.hasMoreTokens() == true))
    {
      String item = st.nextToken();
      DictionaryData data = new DictionaryData();
      String dispItem = item.substring(0, item.indexOf(SEP));
      data.put("selected", dispItem);
      data.put("selID", item);
      selectedTargetsList.addItem(data);
      selectedVector.addElement(item);
    }

    Exception exception = null;
    OracleConnection conn = null;
    PreparedStatement stUsers = null;
    OracleCallableStatement pstmt = null;
    ConnectionService conn_service = (ConnectionService)ServiceUtil.getService(bajaContext,
                                                                               (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    // delete all target associations
    boolean bStepDone = false;
    // Removes every membership row of this composite, including the members the user kept; the
    // inserts below add them back.
    String sql = "DELETE FROM mgmt_target_memberships " +
                  " WHERE composite_target_name = ? " +
                  "   AND composite_target_type = ? ";
    try
    {
      conn = (OracleConnection)conn_service.getConnection(bajaContext.getServletRequest());
      pstmt = (OracleCallableStatement)conn.prepareCall(sql);
      if (m_log.isEnabledFor(Priority.DEBUG))
        m_log.debug("sql: "+sql);

      pstmt.clearParameters();
      pstmt.setString(1, targetNamePage);
      pstmt.setString(2, targetTypePage);
      pstmt.execute();
      pstmt.close();
      pstmt = null;

      // insert new associations
      sql = "INSERT INTO mgmt_target_memberships " +
              "  (composite_target_name, composite_target_type, member_target_name, member_target_type) " +
              " VALUES (?, ?, ?, ?)";
      // An empty selection runs no inserts, so the composite ends up with no members. For example,
      // "a|t1" inserts (target, type, "a", "t1").
      for (int i = 0; i < selectedVector.size(); i++)
      {
        String item = (String)selectedVector.elementAt(i);

        // Splits at the first SEP: "a|t1" gives name "a" and type "t1".
        String targetName = item.substring(0, item.indexOf(SEP));
        String targetType = item.substring(item.indexOf(SEP) + 1);

        // A statement is prepared for each row and closed straight after, so at most one is open
        // when the finally block closes pstmt.
        pstmt = (OracleCallableStatement)conn.prepareCall(sql);
        if (m_log.isEnabledFor(Priority.DEBUG))
          m_log.debug("sql: "+sql);

        pstmt.clearParameters();
        pstmt.setString(1, targetNamePage);
        pstmt.setString(2, targetTypePage);
        pstmt.setString(3, targetName);
        pstmt.setString(4, targetType);
        pstmt.execute();
        pstmt.close();
        pstmt = null;
      }

      // The delete and all inserts are committed together, so a failure keeps the old members.
      conn.commit();
      bStepDone = true;
    }
    catch (SQLException e)
    {
      exception = e;
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error(e.getMessage(), e);
    }
    finally
    {
      // bStepDone turns true only after the commit, so this rolls back on any exit without one,
      // for example an SQLException in an insert after the delete ran. If getConnection failed,
      // conn is still null here.
      if (!bStepDone)
        JDBCUtil.forceTransactionRollback(conn);

      JDBCUtil.close(conn, pstmt);
    }

    // Runs on success and on failure, so the next render reloads the types and members from the
    // database.
    cleanCache(bajaContext, page);
    // A value of "true" makes getAvailableTargets return only "done" and "returnUrl". On failure
    // the edit view is shown again with the stored members.
    page.setProperty(DONE_PROPERTY, exception == null ? "true" : "false");
    eventResult = new EventResult (page);

    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("EBSMembersDataObject.doFinish: OUT");

    return eventResult;
  }


  /**
   * Data provider called during rendering. The returned DictionaryData always holds "returnUrl"
   * and "done". When not done, it also holds "availableTargets", "typeList", "selectedTargets"
   * and, if set, "selectedType". Type and member queries run only when the session cache lacks
   * them, but the available-targets query runs on every render that has a type chosen.
   */
  public static DataObject getAvailableTargets(RenderingContext rc,
                                               String  namespaceURI,
                                               String  name)
  {
    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("EBSMembersDataObject.getAvailableTargets: IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(rc);
    Map contextMap = ContextUtil.getContext(page);
    DictionaryData dataObj = new DictionaryData();
    DataObject result = dataObj;

    String targetNamePage   = page.getProperty("target");
    String targetTypePage   = page.getProperty("type");
    String done             = page.getProperty(DONE_PROPERTY);

    if (m_log.isEnabledFor(Priority.DEBUG))
    {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + targetTypePage);
      m_log.debug("done: " + done);
    }

    // The return link to the composite's "monitoring/ebsOverview" page is built in both outcomes.
    dataObj.put("returnUrl",
                TargetUtil.getDestination(request,
                                          page,
                                          targetNamePage,
                                          targetTypePage,
                                          contextMap,
                                          "monitoring/ebsOverview",
                                          null));
    if ((done != null) && (done.equals("true") == true))
    {
      dataObj.put("done", "true");

      if (m_log.isEnabledFor(Priority.DEBUG))
        m_log.debug("EBSMembersDataObject.getAvailableTargets: OUT");

      return result;
    }

    dataObj.put("done", "false");

    String selectedType = PageUtil.getDecodedProperty (page, ITEM_TYPE_CHOICE);
    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("selected type: " + selectedType);

    Exception exception = null;
    OracleCallableStatement pstmt = null;
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet resultset = null;
    String sql = null;
    ConnectionService conn_service = (ConnectionService)ServiceUtil.getService(bajaContext,
                                                                               (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    DictionaryData   data = null;
    GenDataObjectList allTypes = null;
    GenDataObjectList selectedTargets = null;
    Vector selectedVector = null;

    // When the cache is absent, an empty one is registered, so the three lookups below return null
    // and each list is loaded from the database.
    Hashtable cachedData = getCachedData(bajaContext, page);
    if (cachedData == null)
    {
      cachedData = new Hashtable();
      setCachedData(bajaContext, page, cachedData);
    }

    allTypes = (GenDataObjectList)cachedData.get(ALL_TYPES_KEY);
    selectedTargets = (GenDataObjectList)cachedData.get(SELECTED_TARGETS);
    selectedVector = (Vector)cachedData.get(SELECTED_VECTOR);

    // The type list starts with two fixed rows, an empty choice and ALL_TARGET_TYPES. The query
    // then adds one row per distinct type, labelled with the display name and keyed by the type
    // itself.
    if (allTypes == null)
    {
      allTypes = new GenDataObjectList(false);
      data = new DictionaryData();
      data.put("available", "");
      data.put("availID", "");
      allTypes.addItem(data);
      data = new DictionaryData();
      data.put("available", ALL_TARGET_TYPES);
      data.put("availID", ALL_TARGET_TYPES);
      allTypes.addItem(data);
      sql = "SELECT distinct target_type, type_display_name " +
            "  FROM mgmt_targets "+
            " ORDER BY type_display_name ASC";

      try
      {
        conn = (OracleConnection)conn_service.getConnection(bajaContext.getServletRequest());
        pstmt = (OracleCallableStatement)conn.prepareCall(sql);
        if (m_log.isEnabledFor(Priority.DEBUG))
          m_log.debug("sql: "+sql);

        pstmt.clearParameters();
        resultset = pstmt.executeQuery();

        while (resultset != null && resultset.next())
        {
          String tName = resultset.getString(1);
          String dName = resultset.getString(2);
          data = new DictionaryData();
          data.put("available", dName);
          data.put("availID", tName);
          allTypes.addItem(data);
        }
      }
      catch (SQLException e)
      {
        exception = e;
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);
      }
      finally
      {
        // Closes the connection used for the type query; the member and available-target queries
        // below each get their own.
        JDBCUtil.close(resultset);
        JDBCUtil.close(conn, pstmt);
      }

      cachedData.put(ALL_TYPES_KEY, allTypes);
    }

    // Runs on the first render and after cleanCache. Once doGo has cached a selection, stored
    // members are not read again, so unsaved choices survive a change of type.
    if (selectedTargets == null)
    {
      selectedTargets = new GenDataObjectList(false);
      selectedVector = new Vector();
      // get current members of the composite target
      sql = "SELECT member_target_name, member_target_type " +
            "  FROM mgmt_target_memberships " +
            " WHERE composite_target_name = ? " +
            "   AND composite_target_type = ? " +
            " ORDER BY member_target_name ASC";

      try
      {
        conn = (OracleConnection)conn_service.getConnection(bajaContext.getServletRequest());
        pstmt = (OracleCallableStatement)conn.prepareCall(sql);
        pstmt.clearParameters();
        pstmt.setString(1, targetNamePage);
        pstmt.setString(2, targetTypePage);
        resultset = pstmt.executeQuery();

        while (resultset != null && resultset.next())
        {
          String tName = resultset.getString(1);
          String tType = resultset.getString(2);
          data = new DictionaryData();
          // Built the same way as the posted ids (name, SEP, type), so selectedVector.contains can
          // match them against query rows.
          String item = tName + SEP + tType;
          data.put("selected", tName);
          data.put("selID", item);
          selectedTargets.addItem(data);
          selectedVector.addElement(item);
        }
      }
      catch (SQLException e)
      {
        exception = e;
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);
      }
      finally
      {
        JDBCUtil.close(resultset);
        JDBCUtil.close(conn, pstmt);
      }

      cachedData.put(SELECTED_TARGETS, selectedTargets);
      cachedData.put(SELECTED_VECTOR, selectedVector);
    }

    // available targets
    GenDataObjectList available = new GenDataObjectList(false);
    // do not load any available targets unless a target type is selected
    if ((selectedType != null) && (selectedType.length() > 0))
    {
      // Reached only for a non-empty type. A null or blank choice, including the empty first
      // entry, leaves available empty.
      available = new GenDataObjectList(false);
      if (selectedType.equals(ALL_TARGET_TYPES))
        sql = "SELECT target_name, target_type, type_display_name " +
              "  FROM mgmt_targets " +
              " ORDER BY type_display_name, target_name ASC";
      else
        sql = "SELECT target_name, target_type, type_display_name " +
              "  FROM mgmt_targets " +
              " WHERE target_type = ? "+
              " ORDER BY target_name ASC";

      try
      {
        conn = (OracleConnection)conn_service.getConnection(bajaContext.getServletRequest());
        stmt = conn.prepareStatement(sql);
        if (m_log.isEnabledFor(Priority.DEBUG))
          m_log.debug("sql: "+sql);

        // The all-types query has no bind variable, so the parameter is set only for a concrete
        // type.
        if (!selectedType.equals(ALL_TARGET_TYPES))
        {
          stmt.clearParameters();
          stmt.setString(1, selectedType);
        }

        resultset = stmt.executeQuery();
        int nRows = 0;

        while (resultset.next())
        {
          nRows++;
          String tName = resultset.getString(1);
          String tType = resultset.getString(2);
          String dType = resultset.getString(3);

          // Skips targets that are already selected. For example, with selectedVector ["a|t1"],
          // the row (a, t1) is left out but (a, t2) is listed.
          if (selectedVector.contains(tName + SEP + tType))
            continue;

          // exclude current target
          if (tName.equals(targetNamePage) == true && tType.equals(targetTypePage) == true)
            continue;

          data = new DictionaryData();

          // When all types are listed, the label adds the type's display name, e.g. "a (T1)", so
          // targets of different types that share a name can be told apart.
          if (selectedType.equals(ALL_TARGET_TYPES))
            data.put("available", tName + " (" + dType + ")");
          else
            data.put("available", tName);

          data.put("availID", tName + SEP + tType);
          available.addItem(data);
        }
      }
      catch (SQLException ex)
      {
        exception = ex;
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error(ex.getMessage(), ex);
      }
      finally
      {
        JDBCUtil.close(conn, stmt, resultset);
      }
    }
    dataObj.put("availableTargets", available);
    if (selectedType != null)
      dataObj.put("selectedType", selectedType);

    // allTypes is the cached list, so the flags are rewritten on every render to clear the
    // previous choice. Only the row whose availID equals selectedType gets "true", and none does
    // when selectedType is null.
    int n = allTypes.getLength();
    for (int i = 0; i < n; i++)
    {
      DictionaryData type = (DictionaryData)allTypes.getItem(i);

      String typeValue = (String)type.selectValue(null, "availID");
      if ((typeValue != null) && (typeValue.equals(selectedType) == true))
        type.put("selected", "true");
      else
        type.put("selected", "false");
    }

    dataObj.put("typeList", allTypes);
    if (selectedTargets != null)
      dataObj.put("selectedTargets", selectedTargets);

    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("EBSMembersDataObject.getAvailableTargets: OUT");

    return result;
  }

  /**
   * Joins page name, type and target with '$'; for example, page "p", type "t" and target "x" give
   * "p$t$x". Each composite edited in a session therefore gets its own cache entry.
   */
  private static String getCacheName(Page page)
  {
    return page.getName() + "$" + page.getProperty("type") + "$" + page.getProperty("target");
  }

  /**
   * Looks up this page's key in the current session's cache; callers treat a null result as no
   * cache yet.
   */
  private static Hashtable getCachedData(BajaContext context, Page page)
  {
    CacheManager srvCacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession currSession      = context.getServletRequest().getSession();
    Hashtable cachedData         = (Hashtable)srvCacheManager.getCachedObject(currSession, getCacheName(page));

    return cachedData;
  }

  /**
   * Stores data under the same key that getCachedData reads.
   */
  private static void setCachedData(BajaContext context, Page page, Hashtable data)
  {
    CacheManager srvCacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession currSession      = context.getServletRequest().getSession();
    srvCacheManager.setCachedObject(currSession, getCacheName(page), data);
  }

  /**
   * Drops the entry for this page's key, which makes getAvailableTargets rebuild all three cached
   * lists.
   */
  private static void cleanCache(BajaContext context, Page page)
  {
    CacheManager srvCacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession currSession      = context.getServletRequest().getSession();
    srvCacheManager.resetCachedObject(currSession, getCacheName(page));
  }

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the lookup can be used
   * inside field initialisers and expressions.
   */
  static Class loadClass(String pName)
  {
    try
    {
      return Class.forName(pName);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
