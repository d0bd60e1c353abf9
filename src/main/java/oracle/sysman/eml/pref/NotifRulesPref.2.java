package oracle.sysman.eml.pref;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class NotifRulesPref implements Constants
{

  static Class class$oracle$sysman$resources$NotifMsg;
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

  public static DataObject getPublicNotifRules(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getPublicNotifRules(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData result = new DictionaryData();
    GenDataObjectList list = null;
    Page page = BajaRenderingContext.getPage(context);
    // The Class object is looked up once and kept in a static field, so later calls reuse it when
    // loading the NotifMsg bundle for the request locale.
    Class notifMsgClass = class$oracle$sysman$resources$NotifMsg; if (notifMsgClass == null) notifMsgClass = (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")); ResourceBundle nrb = NLSUtil.getBundle(notifMsgClass.getName(), request);
    DataObjectList column = null;
    String currentOwner = null;
    String cacheName = "publicNotifRuleCache";
    boolean objectInCache = false;

    // Set title
    String title = nrb.getString("PUBLIC_NOTIF_RULES_HDR");
    result.put("title", MntrUtil.getFormattedPageTitle(request, title));

    // Find the owner
    currentOwner = getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);


    // show the update message if any
    String isUpdateSucceeded = (String)request.getAttribute("updateSucceeded");
    if (isUpdateSucceeded != null && isUpdateSucceeded.equals("true"))
    {
      String successMsg = (String)request.getAttribute("updateSucceededMessage");
      if (successMsg == null)
        successMsg = "";

      String updateMsg = (String)request.getAttribute("updateMessage");
      if (updateMsg == null || updateMsg.trim().length() == 0)
        updateMsg = nrb.getString("UPDATE_SUCCEEDED_MSG");

      // The success banner is shown only when a non-blank success message was set; a "true" flag
      // with no message shows nothing.
      if (successMsg.trim().length() > 0)
      {
        // display the update succeeded message
        result.put("updateSucceeded", "true");
        result.put("updateMessage", updateMsg);
        result.put("updateSucceededMessage", successMsg);
      }
    }
    else if (isUpdateSucceeded != null && isUpdateSucceeded.equals("false"))
    {
      String failedMsg = (String)request.getAttribute("updateFailedMessage");
      if (failedMsg == null)
        failedMsg = "";

      String updateMsg = (String)request.getAttribute("updateMessage");
      if (updateMsg == null || updateMsg.trim().length() == 0)
        updateMsg = nrb.getString("UPDATE_FAILED_MSG");

      // Unlike the success case, a failure is always reported, even when the failure message is
      // empty.
      result.put("updateSucceeded", "false");
      result.put("updateMessage", updateMsg);
      result.put("updateFailedMessage", failedMsg);

    }

    // get from cache and fill the table
    DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, cacheName);
    if (m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in getPublicNotifRules(), " + cacheName + ", " + cachedData);
    // A cache hit skips the database call and also skips addSortData, so sort parameters are only
    // set on a fresh query.
    if (cachedData != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject found in cache ...\n");
      objectInCache = true;
      list = (GenDataObjectList)cachedData.selectValue(null, "row");
      column = (DataObjectList)cachedData.selectValue(null, "column");

      result.put("row", list);
      result.put("column", column);
    }
    else
    {
      if (m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject not found in cache ...\n");
    }

    if (!objectInCache)
    {

      String query;
      OracleConnection conn = null;
      OracleCallableStatement fncallStatement = null;
      ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
      // Each query starts a new list; rows are appended in cursor order.
      list = new GenDataObjectList(true);
      Exception ex = null;
      ResultSet resultSet = null;
      ResultSet resultSet2 = null;
      long before = 0, after = 0;

      try
      {

        // not in cache
        query = "begin mgmt_preferences.get_notification_rules(?,?,?); end; ";
        if (m_log.isDebugEnabled())
          m_log.debug("Query: " + query);

        conn = (OracleConnection)connectionService.getConnection(bajaContext.getServletRequest());

        before = System.currentTimeMillis();

        fncallStatement = (OracleCallableStatement)conn.prepareCall(query);

        fncallStatement.clearParameters();

        fncallStatement.setString(1, "PUBLIC");
        fncallStatement.registerOutParameter(2, OracleTypes.CURSOR);
        fncallStatement.registerOutParameter(3, OracleTypes.CURSOR);

        // The statement is an anonymous PL/SQL block, so execute() returns no meaningful result;
        // the rule rows come only from the cursor bound to parameter 2.
        boolean ret = fncallStatement.execute(); // For <refcursor>
        if (m_log.isDebugEnabled())
          m_log.debug("ignore: " + ret);

        resultSet = fncallStatement.getCursor(2);
        // Cursor 3 is fetched only so it can be closed with the others; its rows are never read
        // here.
        resultSet2 = fncallStatement.getCursor(3);

        // A null cursor from the procedure is treated as an empty list rather than an error,
        // leaving the table with no rows.
        while (resultSet != null && resultSet.next())
        {
          DictionaryData row = new DictionaryData();

          String nrName = resultSet.getString(resultSet.findColumn("rule_name"));
          String nrOwner = resultSet.getString(resultSet.findColumn("rule_owner"));
          String nrDesc = resultSet.getString(resultSet.findColumn("rule_desc"));
          // A null description becomes an empty string so the table cell is never null; the same
          // applies to the two link destinations below.
          if (nrDesc == null)
            nrDesc = "";

          if (m_log.isDebugEnabled())
            m_log.debug(nrName + ", " + nrOwner);

          row.put("notifRuleName", nrName);
          row.put("notifRuleOwner", nrOwner);
          row.put("notifRuleDesc", nrDesc);

          String dest = getNotifRuleDetailPageDest(context, nrName, nrOwner);
          if (dest == null)
            dest = "";
          row.put("notifRuleNameDest", dest);

          String destUrl = getNotifRuleConfigDevicesDest(context, nrName, nrOwner);
          if (destUrl == null)
            destUrl = "";
          row.put("configureDevicesDest", destUrl);

          list.addItem(row);
        }

        after = System.currentTimeMillis();
      }
      catch (Exception e)
      {
        // On failure the page gets the "errNode" with the localized internal error text plus the
        // exception message, and the method returns before any caching or sort setup.
        ex = e;
        m_log.error(e.getMessage(), e);

        // Return the error msg
        String errMsg = nrb.getString("INTERNAL_ERR_MSG") + '\n' + ex.getMessage();
        result.put("errMsg", errMsg);
        result.put("node", "errNode");
        // These closes repeat the ones in the finally block, which still runs after this return,
        // so each resource is closed twice on the error path.
        JDBCUtil.close(resultSet);
        JDBCUtil.close(resultSet2);
        JDBCUtil.close(conn, fncallStatement);

        return result;
      }
      finally
      {
        JDBCUtil.close(resultSet);
        JDBCUtil.close(resultSet2);
        JDBCUtil.close(conn, fncallStatement);
      }

      if (m_log.isDebugEnabled())
        m_log.debug("No.of milliseconds for executing query: " + (after - before));

      result.put("row", list);

      // Set Params for Sorting functionality
      addSortData(bajaContext, page, result, list);
    }
    else
    {
      list = (GenDataObjectList)cachedData.selectValue(null, "row");
    }

    result.put("node", "okNode");

    // page caching will be performed only if number of rows exceeds block size
    if (list.getMax() > list.getBlockSize())
    {
      result.put("blockSize", "" + list.getBlockSize());
      result.put("minValue", "1");
      result.put("maxValue", "" + list.getMax());
      // The start index is zero-based while the page control counts from 1; a start of 0 shows as
      // value 1.
      result.put("value", "" + (list.getStart() + 1));


      // store this object in cache
      if (!objectInCache)
      {
        DictionaryData newCacheData = new DictionaryData();
        newCacheData.put("row", list);
        newCacheData.put("column", list.getColumnData());
        setCachedObject(bajaContext, cacheName, newCacheData);
        if (m_log.isDebugEnabled())
          m_log.debug("OBJECT CACHE: set cache " + cacheName + ", " + newCacheData);
      }
    }
    result.put("anchor", "table_top");
    result.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)) + "#table_top");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getPublicNotifRules(): OUT ");
    }
    return result;
  }


  /**
   * Builds the data for the create/edit rule properties page. The rule's values live in the
   * "notifRuleCache" session object, which is created on the first visit and read back on later
   * ones.
   */
  public static DataObject getNotifRuleInfoData(RenderingContext context, String namespaceURI, String name)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getNotifRuleInfoData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData result = new DictionaryData();

    String notifRuleName = "";
    String notifRuleDesc = "";
    String isPublic = "false";
    String targetType = "";
    String selectMode = "0";
    GenDataObjectList list = new GenDataObjectList(false);

    boolean error = false;

    Page page = BajaRenderingContext.getPage(context);
    String visited = page.getProperty("infoPageVisited");
    String mode = page.getProperty("mode");

    Class notifMsgClass = class$oracle$sysman$resources$NotifMsg; if (notifMsgClass == null) notifMsgClass = (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")); ResourceBundle nrb = NLSUtil.getBundle(notifMsgClass.getName(), request);
    String properties = nrb.getString("PROPERTIES");

    String currentOwner = getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
      m_log.debug("page name: " + page.getName());
      m_log.debug("infoPageVisited: " + visited);
      m_log.debug("mode: " + mode);
    }

    getNotifRuleInfoErrorData(context, result);

    // "infoPageVisited" marks a return to this page within the same flow; the cache must then
    // exist, and losing it sends the user back through handleCachedDataLoss.
    if (visited != null)
    {

      // get from cache and fill the table
      DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");
      if (cachedData == null)
      {
        result = null;
        result = new DictionaryData();

        // Set title
        String title = nrb.getString("CREATE_EDIT_NOTIF_RULE");
        result.put("title", MntrUtil.getFormattedPageTitle(request, title));

        String continueDest = getConfigNotifRulesPageDest(bajaContext);
        handleCachedDataLoss(bajaContext, result, continueDest);

        return result;
      }

      if (m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject found in cache for getNotifRuleInfoData() ...\n");

      DictionaryData cachedDataObj = (DictionaryData)cachedData.selectValue(null, "notifRuleInfo");
      notifRuleName = (String)cachedDataObj.selectValue(null, "notifRuleName");
      notifRuleDesc = (String)cachedDataObj.selectValue(null, "notifRuleDesc");
      isPublic = (String)cachedDataObj.selectValue(null, "publicRule");
      targetType = (String)cachedDataObj.selectValue(null, "itemTypeChoice");
      selectMode = (String)cachedDataObj.selectValue(null, "typeRadioButton");
      // On a revisit, the mode stored in the cache replaces the mode in the page property.
      mode = (String)cachedData.selectValue(null, "mode");

      if (m_log.isDebugEnabled())
      {
        m_log.debug("got from cache, rule name: " + notifRuleName);
        m_log.debug("got from cache, rule desc: " + notifRuleDesc);
        m_log.debug("got from cache, public rule: " + isPublic);
        m_log.debug("got from cache, targetType: " + targetType);
        m_log.debug("got from cache, selectMode: " + selectMode);
        m_log.debug("got from cache, mode: " + mode);
      }
    }
    else
    {
      DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");
      if (cachedData == null)
      {
        if (m_log.isDebugEnabled())
          m_log.debug("cacheData == null ");
        cachedData = new DictionaryData();
        cachedData.put("mode", mode);
        cachedData.put("notifRuleOwner", currentOwner);

        // get rows for the actions table
        getNotifRuleActionsData(context, cachedData);

        // put the DictionaryData bundle with mode, ownername, list of
        // actions in cache
        setCachedObject(bajaContext, "notifRuleCache", cachedData, Long.MAX_VALUE);
      }
      else
      { // cacheData != null
        if (m_log.isDebugEnabled())
          m_log.debug("cacheData != null ");
        String modeFromCache = (String)cachedData.selectValue(null, "mode");
        if (m_log.isDebugEnabled())
          m_log.debug("modeFromCache: " + modeFromCache);

        // A cache without a mode was filled elsewhere before this page set one; this branch
        // records the current mode and loads the rule values. It assumes "notifRuleInfo" is
        // present.
        if (modeFromCache == null) // not a revisit. so fill up the values
        {
          cachedData.put("mode", mode);
          DictionaryData cachedDataObj = (DictionaryData)cachedData.selectValue(null, "notifRuleInfo");
          notifRuleName = (String)cachedDataObj.selectValue(null, "notifRuleName");
          notifRuleDesc = (String)cachedDataObj.selectValue(null, "notifRuleDesc");
          isPublic = (String)cachedDataObj.selectValue(null, "publicRule");
          targetType = (String)cachedDataObj.selectValue(null, "itemTypeChoice");
          selectMode = (String)cachedDataObj.selectValue(null, "typeRadioButton");

          if (m_log.isDebugEnabled())
          {
            m_log.debug("got from cache, rule name: " + notifRuleName);
            m_log.debug("got from cache, rule desc: " + notifRuleDesc);
            m_log.debug("got from cache, public rule: " + isPublic);
            m_log.debug("got from cache, targetType: " + targetType);
            m_log.debug("got from cache, selectMode: " + selectMode);
          }
        }
        else if (mode.equals("create")) // not a revisit, but cache is present
        { // clear the cache anyway
          if (m_log.isDebugEnabled())
            m_log.debug("not a revisit, but cache is present. so clearing off the cache ...");
          resetCachedObject(bajaContext, "notifRuleCache");
        }
      } // end if cacheData == null
    } // end if visited != null

    result.put("mode", mode);
    // Any mode other than "create" or "edit" leaves the header and title unset.
    if (mode.equals("create"))
    {
      result.put("createmode", "true");
      Object[] notifRuleMsgArgs = {properties};
      String title = nrb.getString("CREATE_NOTIF_RULE_HDR");
      String createEditHeader = MessageFormat.format(title, notifRuleMsgArgs);
      result.put("createEditHeader", createEditHeader);
      result.put("title", MntrUtil.getFormattedPageTitle(request, createEditHeader));
    }
    else if (mode.equals("edit"))
    {
      result.put("editmode", "true");
      Object[] notifRuleMsgArgs = {notifRuleName, properties};
      String title = nrb.getString("EDIT_NOTIF_RULE_HDR");
      String createEditHeader = MessageFormat.format(title, notifRuleMsgArgs);
      result.put("createEditHeader", createEditHeader);
      result.put("title", MntrUtil.getFormattedPageTitle(request, createEditHeader));
    }

    // get from cache and fill the table
    DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");
    if (cachedData == null)
    {
      result = null;
      result = new DictionaryData();

      // Set title
      String title = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      result.put("title", MntrUtil.getFormattedPageTitle(request, title));

      String continueDest = getConfigNotifRulesPageDest(bajaContext);
      handleCachedDataLoss(bajaContext, result, continueDest);

      return result;
    }

    result.put("notifRuleName", notifRuleName);
    result.put("notifRuleDesc", notifRuleDesc);
    result.put("publicRule", isPublic);


    GenDataObjectList typeList = getTargetTypeList(context, targetType);
    result.put("typerow", typeList);

    // selectMode "0" means all targets and "1" means individual targets; any other value falls
    // back to all targets.
    if (selectMode.equals("0"))
    {
      result.put("selectAllTargets", "true");
      result.put("selectIndividualTargets", "false");
    }
    else if (selectMode.equals("1"))
    {
      result.put("selectAllTargets", "false");
      result.put("selectIndividualTargets", "true");
    }
    else
    {
      result.put("selectAllTargets", "true");
      result.put("selectIndividualTargets", "false");
    }


    if (m_log.isDebugEnabled())
    {
      m_log.debug("rule name: " + notifRuleName);
      m_log.debug("rule desc: " + notifRuleDesc);
      m_log.debug("public rule: " + isPublic);
      m_log.debug("target type: " + targetType);
      m_log.debug("select mode: " + selectMode);
      m_log.debug("NotifRulesPref.getNotifRuleInfoData(): OUT");
    }

    return result;
  }

  /**
   * Builds the target selection page for the rule held in "notifRuleCache". It needs the cache and
   * a non-blank mode; without a mode it throws.
   */
  public static DataObject getTargetsDetailData(RenderingContext context, String namespaceURI, String name)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getTargetsDetailData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData result = new DictionaryData();
    String notifRuleName = "";
    String targetType = "";
    String selectMode = "";
    String items = "";
    String selectItemsName = "";
    String currentItems = "";
    ArrayList entries = new ArrayList();
    GenDataObjectList row = new GenDataObjectList(false);

    Class notifMsgClass = class$oracle$sysman$resources$NotifMsg; if (notifMsgClass == null) notifMsgClass = (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")); ResourceBundle nrb = NLSUtil.getBundle(notifMsgClass.getName(), request);
    String targets = nrb.getString("TARGETS");

    getTargetsErrorData(context, result);

    DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");
    if (cachedData == null)
    {
      result = null;
      result = new DictionaryData();

      // Set title
      String title = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      result.put("title", MntrUtil.getFormattedPageTitle(request, title));

      String continueDest = getConfigNotifRulesPageDest(bajaContext);
      handleCachedDataLoss(bajaContext, result, continueDest);

      return result;
    }
    DictionaryData cachedDataObj = (DictionaryData)cachedData.selectValue(context, "notifRuleInfo");
    notifRuleName = (String)cachedDataObj.selectValue(context, "notifRuleName");
    targetType = (String)cachedDataObj.selectValue(context, "itemTypeChoice");
    selectMode = (String)cachedDataObj.selectValue(null, "typeRadioButton");
    currentItems = (String)cachedData.selectValue(context, "selectedItems");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("ruleName: " + notifRuleName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("selectMode: " + selectMode);
      m_log.debug("selectedItems: " + currentItems);
    }

    String targetTypeName = getTargetTypeDisplayName(bajaContext, targetType);

    // When a type has no display name, the internal type name is shown instead.
    if (targetTypeName.trim().length() == 0)
      targetTypeName = targetType;

    String mode = (String)cachedData.selectValue(null, "mode");
    // A blank mode here means the cache is in a broken state, so the method throws instead of
    // showing a page without a header.
    if (mode != null && mode.trim().length() != 0 && !mode.trim().equals(""))
    {

      if (mode.equals("create"))
      {
        Object[] notifRuleMsgArgs = {targets};
        String title = nrb.getString("CREATE_NOTIF_RULE_HDR");
        String createEditHeader = MessageFormat.format(title, notifRuleMsgArgs);
        result.put("createEditHeader", createEditHeader);
        result.put("title", MntrUtil.getFormattedPageTitle(request, createEditHeader));
      }
      else if (mode.equals("edit"))
      {
        Object[] notifRuleMsgArgs = {notifRuleName, targets};
        String title = nrb.getString("EDIT_NOTIF_RULE_HDR");
        String createEditHeader = MessageFormat.format(title, notifRuleMsgArgs);
        result.put("createEditHeader", createEditHeader);
        result.put("title", MntrUtil.getFormattedPageTitle(request, createEditHeader));
      }
    }
    else
    {

      throw new RuntimeException("mode from cache is empty for NotifRulesPref.getTargetsDetailData");
    }

    result.put("selectedType", targetTypeName);
    result.put("allTargetsSelected", "false");

    StringTokenizer st = null;
    // The selected targets are stored as a single string separated by ';'. For example "db1;%;db2"
    // yields the rows db1 and db2.
    if (currentItems != null)
      st = new StringTokenizer(currentItems, ";");

    while (st != null && st.hasMoreTokens())
    {
      String targetName = st.nextToken();

      // "%" is skipped, so it never appears as a selected row and is not passed to getTargetList.
      if(targetName.equals("%"))
      {
        continue;
      }

      DictionaryData targetData = new DictionaryData();
      targetData.put("selected", targetName);
      row.addItem(targetData);
      entries.add(targetName);
    }
    result.put("selectedrowitem", row);


    GenDataObjectList targetList = null;
    // When no target type is chosen the available list is left empty and no lookup is made.
    if (targetType == null || targetType.trim().length() == 0 || targetType.equals(""))
    {
      if (m_log.isDebugEnabled())
        m_log.debug("no targets to be obtained");
      targetList = new GenDataObjectList(false);
      result.put("rowitem", targetList);
    }
    else
    {
      // The selected names are passed in with the type so that getTargetList can take the current
      // selections into account when building the available list.
      targetList = getTargetList(context, entries, targetType);
      result.put("rowitem", targetList);
    }


    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getTargetsDetailData(): OUT");
    }
    return result;
  }
}
