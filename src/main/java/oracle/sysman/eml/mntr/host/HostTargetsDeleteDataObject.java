/*
 * Drives a target-deletion confirmation page and its two actions around one session cache entry,
 * keyed by "monitoring/targetsDeleteConfirm" plus the page's returnUrl. getConfirmData reads the
 * cached target rows and checks which ones the user holds FULL_TARGET on. It sorts them into
 * no-privilege, cleanup and removable lists, pings the agents of removable targets, and writes the
 * lists back into the entry. doOK needs those lists, so it must follow getConfirmData: it deletes
 * the removable targets, replaces the entry with a result message and redirects. doCancel clears
 * the entry and redirects.
 */
package oracle.sysman.eml.mntr.host;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Host Targets Delete Data Object
 *
 */
public class HostTargetsDeleteDataObject
{

  /**
   * Get the confirmation data
   *
   * @param   renderingContext  Rendering context
   * @param   namespaceURI      Namespace URI
   * @param   name              Name
   * @return  Confirmation data
   */
  public static DataObject getConfirmData(RenderingContext renderingContext,
    String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext
      .getBajaContext(renderingContext);

    // Class objects are looked up lazily through loadClass and kept in the static fields at the
    // end of the class.
    ServletContext servletContext = (ServletContext) bajaContext.getService(
 (servletContextClass == null ? servletContextClass = loadClass("javax.servlet.ServletContext") : servletContextClass),
      null);

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    Page page = BajaRenderingContext.getPage(renderingContext);

    ResourceBundle commonRB = NLSUtil.getBundle(
      (commonResourceBundleClass == null ? commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle") : commonResourceBundleClass).getName(), request);
    ResourceBundle mntrRB = NLSUtil.getBundle(
      (mntrResourceBundleClass == null ? mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName(), request);

    // Get instance data from property 
    String pageName = (String) page.getProperty("pageName");
    // returnUrl both completes the cache key and is the redirect target of both actions.
    String returnUrl = (String) page.getProperty("returnUrl");
    DictionaryData data = new DictionaryData();
    data.put("title", MntrUtil.getFormattedPageTitle(request, commonRB
      .getString("CONFIRMATION")));

    request.setAttribute("pageName", pageName);

    // Get cache manager
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
      servletContext, CacheManager.class.getName());

    // Get cached table from cache manager
    String cacheName = new StringBuffer().append(
      "monitoring/targetsDeleteConfirm").append(returnUrl).toString();
    // The entry is read as holding a "rows" Vector of HashMaps with targetGuid, type, target,
    // emdUrl and agent keys. It is null once it has expired or been reset.
    DictionaryData targetsData = (DictionaryData)
                                 cacheMgr.getCachedObject(session, cacheName);

    // Check for errors
    String errMsg = (String) request.getAttribute("errMsg");
    // doOK sets this request attribute when deletion fails, so its error message takes precedence
    // over the cache check.
    if (errMsg != null)
    {
      data.put("errData", Boolean.TRUE);
      data.put("errMsg", errMsg);
      data.put("errType", "error");
    }
     else if (targetsData == null)
    {
      data.put("errData", Boolean.TRUE);
      errMsg = mntrRB.getString("ALERT_CLEAR_CACHE_EXPIRED");
      data.put("errMsg", errMsg);
      data.put("errType", "warning");
    }
     else
    {

      // Pick required row
      Vector rows = (Vector) targetsData.selectValue(null, "rows");

      // One RAW per row, in row order, built from the guid string with the same conversion that
      // doOK uses.
      RAW rowids[] = new RAW[rows.size()];

      // convert each target's guid to RAW
      for (int i = 0; i < rows.size(); ++i)
      {
        HashMap rowMap = (HashMap) rows.get(i);

        // get the target's guid
        String tgtGuid = (String) rowMap.get("targetGuid");

        rowids[i] = new RAW(StringUtil.asciiStringToByteArray(tgtGuid));

      }

      Hashtable tgtTable = new Hashtable();

      // This fills tgtTable with the guids the user holds FULL_TARGET on; only the table is used
      // here, not the returned Vector.
      checkTargetsForPriv(servletContext, request, rowids,
        "FULL_TARGET", tgtTable);

      // setup data for tables

      HashMap map = null;
      ArrayList noPrivList = new ArrayList();
      ArrayList cleanupList = new ArrayList();
      ArrayList okRemoveList = new ArrayList();

      Hashtable emdTable = new Hashtable();

      // The second pass builds a display entry for every row and puts it into exactly one of the
      // three lists.
      for (int i = 0; i < rows.size(); ++i)
      {
        map = new HashMap();
        HashMap properties = new HashMap();
        HashMap rowMap = (HashMap) rows.get(i);

        // get the target's guid
        String tgtGuid = (String) rowMap.get("targetGuid");
        String type = (String) rowMap.get("type");
        String target = (String) rowMap.get("target");
        String displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(
          request, type);

        // Falls back to the raw type when no localized label is found.
        displayType = (displayType != null ? displayType : type);

        String emdUrl = (String) rowMap.get("emdUrl");
        String agent = (String) rowMap.get("agent");

        // setup key


        map.put("text",
          new StringBuffer().append(target).append("(").append(
            displayType).append(")").toString());
        // value carries the guid that doOK reads back from removeList. text reads, for example,
        // "db1(Database)" for target db1 with display type Database.
        map.put("value", tgtGuid);

        // Guids missing from tgtTable go to the no-privilege list; if the privilege query failed,
        // that is every row.
        if (tgtTable.containsKey(tgtGuid))
        {

          // setup properties for getDeleteUrl handler

          properties.put("returnUrl", returnUrl);
          properties.put("target", target);
          properties.put("type", type);

          ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);

          TargetConfigHandler handler = chm.getConfigHandler(type);

          String dest = handler.getDeleteURL(servletContext, request,
            properties);

          // A target is removable only when its type's delete URL points at the generic
          // targetDelete page and its type is not oracle_emd. Every other privileged target goes
          // to the cleanup list.
          if ((dest.indexOf("admin/rep/emdConfig/targetDelete") >= 0) &&
              !"oracle_emd".equals(type))
          {

            // Put target in the remove list

            okRemoveList.add(map);
            // Keyed by agent URL, so each agent is pinged once however many of its targets are
            // removable.
            emdTable.put(emdUrl, agent);

          }
           else
          {

            // Target is not deletable directly

            cleanupList.add(map);


          }

        }
         else
        {

          // user does not have privilege to delete this target

          noPrivList.add(map);
        }

      }

      // Each non-empty list turns on its own region. renderDesc1 is shared by the no-privilege and
      // cleanup cases.
      if (noPrivList.size() > 0)
      {
        data.put("showNoPriv", Boolean.TRUE);
        data.put("noPrivList", noPrivList);
        data.put("renderDesc1", Boolean.TRUE);
      }

      if (cleanupList.size() > 0)
      {
        data.put("showCleanup", Boolean.TRUE);
        data.put("cleanupList", cleanupList);
        data.put("renderDesc1", Boolean.TRUE);
      }

      if (okRemoveList.size() > 0)
      {
        data.put("showOkRemove", Boolean.TRUE);
        data.put("okRemoveList", okRemoveList);
        data.put("showProceed", Boolean.TRUE);
        data.put("cancelBtnText", commonRB.getString("NO"));

        // check to see if EMDS are down or up

        boolean statusUp = false;
        ArrayList downList = new ArrayList();
        Enumeration emdUrls = emdTable.keys();

        while (emdUrls.hasMoreElements())
        {
          String url = (String) emdUrls.nextElement();

          // When no client is created the agent is skipped and never reported as down.
          EMDClient emdClt = EMDClient.createRemoteEMDClient(url);

          if (emdClt != null)
          {
            try
            {
              statusUp = emdClt.ping();

            }
            catch (CommException ce)
            {
              statusUp = false;
            }

            // An agent counts as down on a false ping or a CommException. It is listed by name, or
            // by URL when the name is null or blank.
            if (statusUp == false)
            {
              String emd = (String) emdTable.get(url);

              if ((emd == null) || (emd.trim().length() == 0))
              {
                emd = url;
              }

              downList.add(emd);
            }

          }

        }

        // One down agent gets a fixed message after its name; several get a message listing their names.
        if (downList.size() == 1)
        {
          String downMessage = new StringBuffer().append((String) downList.get(0)).append(": ").append(
            mntrRB.getString("DEL_ONE_AGT_DOWN")).toString();

          data.put("showAgtDown", Boolean.TRUE);
          data.put("agtDown", downMessage);

        }

        if (downList.size() > 1)
        {
          String agentsName = "";

          // Joins the names with ", " and no trailing separator, e.g. "a1, a2, a3", as the {0}
          // argument of DEL_AGTS_DOWN.
          for (int i = 0; i < downList.size(); ++i)
          {
            agentsName = new StringBuffer().append(agentsName).append(
              (String) downList.get(i)).toString();

            if (i < (downList.size() - 1))
            {
              agentsName = new StringBuffer().append(agentsName).append(
                ", ").toString();
            }

          }

          String downMessage = MessageFormat.format(mntrRB.getString(
            "DEL_AGTS_DOWN"), agentsName);

          data.put("showAgtDown", Boolean.TRUE);
          data.put("agtDown", downMessage);

        }

        // These three lists are what doOK later reads from the same cache entry.
        targetsData.put("removeList", okRemoveList);
        targetsData.put("cleanupList", cleanupList);
        targetsData.put("noPrivList", noPrivList);

      }
       else
      {
        // setup button to read OK

        data.put("showYesBtn", Boolean.FALSE);
        // With nothing removable the yes button is hidden and the cancel button reads OK.
        data.put("cancelBtnText", commonRB.getString("OK"));
      }

    }

    return data;
  }

  /**
   * Check targets for different privilege
   *
   * @param   context           Servlet context
   * @param   request           HttpServletRequest object
   * @param   rowids            rowid of targets
   * @param   privName          Privilege name
   * @param   tgtTable          Filled with the guids that have the privilege
   * @return  Guids of the targets that have the privilege
   */
   public static Vector checkTargetsForPriv(ServletContext context,
     HttpServletRequest request, RAW rowids[], String privName,
     Hashtable tgtTable)
   {
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        context,
        (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet result = null;
      ResultSet guidCur = null;
      SQLException exception = null;

      Vector rows = new Vector();

      try
      {
        conn = (OracleConnection) connSrv.getConnection(request);

        // Position 1 receives a REF cursor of guids, position 2 is the privilege name and position
        // 3 is the guid array passed as a MGMT_USER_GUID_ARRAY collection.
        String query = "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),?,?); end; ";

        // Setup array of Guids to check for priv
        ArrayDescriptor guidDesc = ArrayDescriptor.createDescriptor(
          "MGMT_USER_GUID_ARRAY", conn);
        ARRAY guidArray = new ARRAY(guidDesc, conn, rowids);

        stmt = (OracleCallableStatement) conn.prepareCall(query);
        stmt.clearParameters();
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.setString(2, privName);
        stmt.setArray(3, guidArray);
        stmt.execute();
        guidCur = stmt.getCursor(1);

        // get the rows returned by the REF Cursor
        while ((guidCur != null) && guidCur.next())
        {
          // Each returned guid goes both into the returned Vector and into tgtTable, so callers
          // can use either ordered results or key lookup.
          String guid = guidCur.getString(1);

          rows.add(guid);
          tgtTable.put(guid,Boolean.TRUE);
        }

      }
      catch (SQLException e)
      {
        // The failure is only logged. The caller gets whatever guids were read before it, possibly
        // none.
        exception = e;

        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error(e.getMessage(),e);
        }

      }
      finally
      {
        // The cursor taken from the out parameter is closed on its own, before the connection and
        // statement.
        JDBCUtil.close(guidCur);
        JDBCUtil.close(conn, stmt, result);
      }

      return rows;
   }

  /**
   * Handle cancel action
   *
   * @param context Baja context object
   * @param page The current page
   * @param event The current page event 
   *
   * @return Event Result
   */
  public static EventResult doCancel(BajaContext context, Page page,
    PageEvent event)
  {
    ServletContext servletContext = (ServletContext) context.getService(
(servletContextClass == null ? servletContextClass = loadClass("javax.servlet.ServletContext") : servletContextClass),
      null);
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    String returnUrl = (String) page.getProperty("returnUrl");

    // Get cache manager
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
      servletContext, CacheManager.class.getName());

    // Reset cached table from cache manager
    String cacheName = new StringBuffer().append(
      "monitoring/targetsDeleteConfirm").append(returnUrl).toString();
    // Once the entry is dropped, a later getConfirmData shows the cache-expired warning instead of
    // old lists.
    cacheMgr.resetCachedObject(session, cacheName);

    // Return user to caller's page
    String dest = BajaUtil.getServletContextPath(context, returnUrl);
    Page newPage = RedirectUtils.getRedirectPage(dest);

    return new EventResult(newPage);

  }

  /**
   * Handle OK action
   *
   * @param context Baja context object
   * @param page The current page
   * @param event The current page event 
   *
   * @return Event result
   */
  public static EventResult doOK(BajaContext context, Page page,
    PageEvent event)
  {
    ServletContext servletContext = (ServletContext) context.getService(
(servletContextClass == null ? servletContextClass = loadClass("javax.servlet.ServletContext") : servletContextClass),
      null);
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    String returnUrl = (String) page.getProperty("returnUrl");

    // Get cache manager
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
      servletContext, CacheManager.class.getName());

    // Get cached table from cache manager
    String cacheName = new StringBuffer().append(
      "monitoring/targetsDeleteConfirm").append(returnUrl).toString();
    DictionaryData targetsData = (DictionaryData)
                                 cacheMgr.getCachedObject(session, cacheName);

    // invalid cache condition
    if (targetsData == null)
    {

      // An expired or reset entry re-renders the page, where getConfirmData shows the
      // cache-expired warning.
      return new EventResult(page);
    }

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
      servletContext,
      (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    Exception ex = null;

    // Call PLSQL to delete targets

    ArrayList removeList = (ArrayList) targetsData.selectValue(null,
      "removeList");
    ArrayList cleanupList = (ArrayList) targetsData.selectValue(null,
      "cleanupList");
    ArrayList noPrivList = (ArrayList) targetsData.selectValue(null,
      "noPrivList");

    // With no removable targets the database is not touched, and the result message reports zero
    // removed.
    if (removeList.size() > 0)
    {

      try
      {

        // Get connection from the pool
        conn = (OracleConnection) connSrv.getConnection(request);

        String query = "begin emd_mntr.delete_targets(?); end;";

        stmt = (OracleCallableStatement) conn.prepareCall(query);

        RAW tgtGuids[] = new RAW[removeList.size()];

        for (int i = 0; i < removeList.size(); ++i)
        {
          HashMap map = (HashMap) removeList.get(i);

          // Guids come from the "value" key set by getConfirmData and are converted to RAW the
          // same way as there.
          tgtGuids[i] = new RAW(StringUtil.asciiStringToByteArray((String) map
            .get("value")));
        }

        ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor(
          "MGMT_USER_GUID_ARRAY", conn);
        ARRAY tgtArray = new ARRAY(tgtDesc, conn, tgtGuids);

        stmt.clearParameters();

        stmt.setARRAY(1, tgtArray);

        stmt.execute();

        // The commit is explicit. On any exception the catch below rolls back and ignores a
        // rollback failure.
        conn.commit();

      }
      catch (Exception e)
      {
        ex = e;

        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error(e.getMessage(),e);
        }

        try
        {
          conn.rollback();
        }
        catch (SQLException sqe)
        {
        }

     }
     finally
      {
        JDBCUtil.close(conn, stmt);
      }

    }

    // Reset cached table from cache manager
    cacheMgr.resetCachedObject(session, cacheName);

    // Stay on the current page on error
    if (ex != null)
    {

      // The entry has already been reset, so the re-rendered page shows this text through the
      // errMsg branch of getConfirmData.
      request.setAttribute("errMsg", ex.toString());

      return new EventResult(page);
    }

    // Setup Inline Confirmation message


    ResourceBundle mntrRB = NLSUtil.getBundle(
      (mntrResourceBundleClass == null ? mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName(), request);

    // Counts are passed as strings, so MessageFormat inserts them without number formatting. For
    // example, 2 removed, 1 cleanup and 1 no-privilege give "2" and "4".
    String inlineConfirm = MessageFormat.format(mntrRB.getString("DEL_RESULT"),
      new StringBuffer().append(removeList.size()).append("").toString(),
      new StringBuffer().append(
          (removeList.size() + cleanupList.size() + noPrivList.size()))
      .append("").toString());

    // cache the inline confirmation message
    DictionaryData data = new DictionaryData();

    data.put("inlineConfirm", inlineConfirm);

    // The result message replaces the cleared entry under the same key tied to returnUrl.
    cacheMgr.setCachedObject(session, cacheName, data);

    // Return user to caller's page
    String dest = BajaUtil.getServletContextPath(context, returnUrl);
    Page newPage = RedirectUtils.getRedirectPage(dest);


    return new EventResult(newPage);

  }

  // Category initialization
  private static final Category m_log = 
   Category.getInstance(HostTargetsDeleteDataObject.class);

/**
 * Class objects cached for loadClass lookups; each stays null until its first use.
 */
static Class servletContextClass;
static Class commonResourceBundleClass;
static Class mntrResourceBundleClass;
static Class connectionServiceClass;

/**
 * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError carrying
 * the same message.
 */
static Class loadClass(String className)
{
    try
    {
        return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
        throw new NoClassDefFoundError(cnfe.getMessage());
    }
}
}
