/*
 * Fills the data behind the EM2GO console home page and exposes it through getters that return
 * display strings, destinations and lists. initConsoleHomeData takes the selected target type from
 * the session's "home" cache entry and makes a single call to the
 * emd_mntr.get_console_homepage_info procedure. It then reads that call's cursors, one after
 * another, into a target-type list, availability counts, severity counts, a metric-error count and
 * monitored/unconfigured counts, and builds event-page links for each category. The getters read
 * those inherited fields, and most of them return null when a count is zero, so the page shows a
 * plain number instead of a link.
 */
package oracle.sysman.eml.home.em2go;

import java.text.MessageFormat;

import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.home.ConsoleHome;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The getters only reflect repository data after initConsoleHomeData has filled the inherited
 * fields they read.
 */
public class ConsoleHomeEm2go extends ConsoleHome
{
  private static final Category m_log = Category.getInstance(ConsoleHomeEm2go.class);

  public ConsoleHomeEm2go(PageInfo pageInfo)
  {
    super(pageInfo);
  }

  protected void initConsoleHomeData()
  {
    // get the console home info from the repository
    HttpSession session = m_request.getSession();
    CacheManager cacheMgr = (CacheManager)
                            ServiceUtil.getService(m_context,
                                                   "oracle.sysman.emSDK.svc.cache.CacheManager");
    // If the session has no "home" entry, m_targetType keeps its current value, possibly null, and
    // that value is what the procedure receives as its filter.
    java.util.HashMap cacheData = (java.util.HashMap)cacheMgr.getCachedObject(session, "home");
    if(cacheData != null)
      m_targetType = (String)cacheData.get("targetType");

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    java.sql.ResultSet targetTypesCur = null;
    java.sql.ResultSet availCur = null;
    java.sql.ResultSet severityCur = null;
    java.sql.ResultSet metricErrorCur = null;
    java.sql.ResultSet numTargetsCur = null;
    try
    {
      conn  = (OracleConnection) connSrv.getConnection(m_request);
      // The seven placeholders are positional: 1 is the target-type input, 2 is numeric, and 3 to
      // 7 are cursors, read below in the same order.
      stmt  = (OracleCallableStatement) conn.prepareCall("begin emd_mntr.get_console_homepage_info(?,?,?,?,?,?,?); end;");

      // Clears any values left on the statement before the input and out parameters are
      // registered.
      stmt.clearParameters();

      //IN_PARAMS
      stmt.setString(1, m_targetType);

      //OUT_PARAMS
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);      //target_types
      stmt.registerOutParameter(4, OracleTypes.CURSOR);      //avail
      stmt.registerOutParameter(5, OracleTypes.CURSOR);      //severity
      stmt.registerOutParameter(6, OracleTypes.CURSOR);      //metricError
      stmt.registerOutParameter(7, OracleTypes.CURSOR);      //target count by broken reason

      stmt.execute();

      // get the available target types and add them to the target types list.
      m_targetTypeList = new GenDataObjectList(false);

      // add the 'All Targets' item always
      DictionaryData oneRow = new DictionaryData();
      // The "All Targets" row always comes first, and its empty value means no type filter.
      oneRow.put("text", m_prefRB.getString("All Targets"));
      oneRow.put("value", "");
      m_targetTypeList.addItem(oneRow);

      targetTypesCur = (java.sql.ResultSet)stmt.getCursor(3);

      int targetTypeIdx = targetTypesCur.findColumn("target_type");
      int typeDisplayNameIdx = targetTypesCur.findColumn("type_display_name");
      int isGroupIdx = targetTypesCur.findColumn("is_group");
      while((targetTypesCur != null) && (targetTypesCur.next()))
      {
        String targetType = targetTypesCur.getString(targetTypeIdx);
        String typeDisplayName = targetTypesCur.getString(typeDisplayNameIdx);
        int isGroup = targetTypesCur.getInt(isGroupIdx);


        // The display name is captured even for types that the sitemap check below leaves out of
        // the list.
        if(m_targetType != null && m_targetType.equals(targetType))
        {
          m_typeDisplayName = (typeDisplayName);
        }
        // only list target types supported by the site map
        if(Em2goUtil.isTargetTypeSitemapSupported(targetType))
        {
          oneRow = new DictionaryData();
          oneRow.put("text", typeDisplayName);
          oneRow.put("value", targetType);
          // Group types stay in the list but are not rendered, so they cannot be chosen as a
          // filter.
          oneRow.put("rendered", (isGroup == 0) ? Boolean.TRUE : Boolean.FALSE); // group is not selectable
          m_targetTypeList.addItem(oneRow);
        }
      }

      availCur = (java.sql.ResultSet)stmt.getCursor(4);
      int currentStatusIdx = availCur.findColumn("current_status");
      int countIdx = availCur.findColumn("count");

      // m_avail slots: 0 = down, 1 = unknown, 2 = blacked out, 3 = up
      while((availCur != null) && (availCur.next()))
      {
        int currentStatus = availCur.getInt(currentStatusIdx);
        int count = availCur.getInt(countIdx);

        // Status 1 goes to slot 3 (up), and 5 goes to slot 2 (blacked out). Statuses 2, 3, 4 and 6
        // are added together into slot 1, so rows (2, 3) and (4, 1) give an unknown count of 4.
        // Any other status is ignored.
        if (currentStatus == 0)
          m_avail[0] = count;
        else if (currentStatus == 1)
          m_avail[3] = count;
        //these currentStatus need to get classified as unknown
        else if (currentStatus == 2 
         || currentStatus == 3 
         || currentStatus == 4 
         || currentStatus == 6) 
          m_avail[1] += count;
        else if (currentStatus == 5)
          m_avail[2] = count;
      }
    
    // The total is added onto the field's existing value. For example, down 2, unknown 4, blacked
    // out 1 and up 10 add 17.
    for (int i=0; i<4; i++)
      m_totalMonitoredTargets += m_avail[i];

      // set up the destinations for this selected target type
      ArrayMap prop = new ArrayMap(2);
      if(m_targetType != null && m_targetType.trim().length() > 0)
        prop.put("type", m_targetType);

      // This link is built before any ctxType is put, so it carries only the optional type filter.
      m_metricErrorDest = PageUtil.getDestination(m_consoleServletPath + "monitoring/metricErrors", prop, null);

      // prop is reused, so each events link keeps the "type" entry while ctxType is overwritten
      // for each category. Slot 3 (up) gets no destination here.
      prop.put("ctxType", "targetsDown");
      m_availDest[0] = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);

      prop.put("ctxType", "unreachable");
      m_availDest[1] = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);

      prop.put("ctxType", "blackedOut");
      m_availDest[2] = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);

      severityCur = (java.sql.ResultSet)stmt.getCursor(5);
      int severityCodeIdx = severityCur.findColumn("severity_code");
      countIdx = severityCur.findColumn("count");

      while((severityCur != null) && (severityCur.next()))
      {
        int severityCode = severityCur.getInt(severityCodeIdx);
        int count = severityCur.getInt(countIdx);

        // Only codes 20 and 25 are kept, and any other severity row is ignored.
        if (severityCode == 20) // warning
          m_warning = count;
        else if (severityCode == 25) // critical
          m_critical = count;
      }

      prop.put("ctxType", "warning");
      m_warningDest = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);

      prop.put("ctxType", "critical");
      m_criticalDest = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);

      metricErrorCur = (java.sql.ResultSet)stmt.getCursor(6);
      countIdx = metricErrorCur.findColumn("count");

      // If the cursor returns several rows, the last row's count wins.
      while((metricErrorCur != null) && (metricErrorCur.next()))
        m_metricError = metricErrorCur.getInt(countIdx);

      //
      // If search was done on name and had errors then, display error
      //
      Boolean seachNameEmpty = (Boolean)m_request.getAttribute("seachNameEmptyError");
      Boolean targetNotFound = (Boolean)m_request.getAttribute("targetNotFoundError");
      // An empty search name takes precedence, so the not-found message is used only when that
      // flag is absent or false.
      if((seachNameEmpty != null) && (seachNameEmpty == true))
      {
        m_inlineMessageType = "error";
        m_inlineMessage = m_mntrRB.getString("SEARCH_NAME_EMPTY");
      }
      else if((targetNotFound != null) && (targetNotFound == true))
      {
        m_inlineMessageType = "error";
        m_inlineMessage = m_mntrRB.getString("SEARCH_NAME_NOT_FOUND");
      }

      numTargetsCur = (java.sql.ResultSet)stmt.getCursor(7);
      int brokenIdx = numTargetsCur.findColumn("broken_reason");
      countIdx = numTargetsCur.findColumn("count");

      while((numTargetsCur != null) && (numTargetsCur.next()))
      {
        int broken = numTargetsCur.getInt(brokenIdx);
        int count = numTargetsCur.getInt(countIdx);

        // Every non-zero broken reason overwrites m_unconfigured, so with several such rows only
        // the last row's count remains.
        if (broken == 0) // monitored
          m_monitored = count;
        else
          m_unconfigured = count;
      }

      // Reached only when every cursor was read without an SQLException.
      m_nodeValue = "okNode";
    }
    catch(java.sql.SQLException e)
    {
      m_log.error(e.getMessage(), e);
      // On any SQL failure the page switches to its error node, and the driver's message is
      // inserted into the localized ERR_RETRIEVING text.
      m_nodeValue = "errNode";
      m_errMsg = MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"),
                                      new Object[]{e.getMessage()});
    }
    finally
    {
      // The cursors are closed before the statement and connection that produced them.
      JDBCUtil.close(targetTypesCur);
      JDBCUtil.close(availCur);
      JDBCUtil.close(severityCur);
      JDBCUtil.close(metricErrorCur);
      JDBCUtil.close(numTargetsCur);
      JDBCUtil.close(conn, stmt);
    }
  }

  public Link[] getGlobalFolders()
  {
    // Hides composite and host-group folders instead of removing them, so the array's length and
    // order stay as returned. A null array or null entry passes through unchanged.
    Link[] folders = SubtabPref.getGlobalHeaders(m_context, m_request, null);

    // filter out group type entries: host_group, composite targets
    for(int i=0; (folders != null) && (i<folders.length); i++)
    {
      Link aLink = folders[i];
      if(aLink != null)
      {
        String ctxType = aLink.getProperty("ctxType");
        if(ctxType != null && (ctxType.indexOf("composite")>=0 || ctxType.indexOf("host_group")>=0))
          aLink.setRendered(false);
      }
    }
    return folders;
  }

/********************************************************************/
/* The functions below override the ones in ConsoleHome for the EM2GO
/* site.
/********************************************************************/
  public String getTargetsUp()
  {
    // Returns the count as text, so zero becomes "0"; null is returned only when no availability
    // array exists.
    if ( m_avail != null )
    {
      int count = m_avail[3];
      return new Integer(count).toString();
    }
    return null;
  }

  public String getTargetsUpDest()
  {
    // Returns null when no targets are up, so the count is not rendered as a link.
    if (( m_availDest != null ) && ( m_avail != null ) && ( m_avail[3] > 0 ))
    {
      return Em2goUtil.getEm2goPathForLink(m_availDest[3]);
    }
    return null;
  }

  public String getTargetsDown()
  {
    if ( m_avail != null )
    {
      int count = m_avail[0];
      return new Integer(count).toString();
    }
    return null;
  }

  public String getTargetsDownDest()
  {
    if (( m_availDest != null ) && ( m_avail != null ) && ( m_avail[0] > 0 ))
    {
      return Em2goUtil.getEm2goPathForLink(m_availDest[0]);
    }
    return null;
  }

  public String getTargetsUnknown()
  {
    if ( m_avail != null )
    {
      int count = m_avail[1];
      return new Integer(count).toString();
    }
    return null;
  }

  public String getTargetsUnknownDest()
  {
    if (( m_availDest != null ) && ( m_avail != null ) && ( m_avail[1] > 0 ))
    {
      return Em2goUtil.getEm2goPathForLink(m_availDest[1]);
    }
    return null;
  }

  public String getTargetsBlackedOut()
  {
    if ( m_avail != null )
    {
      int count = m_avail[2];
      return new Integer(count).toString();
    }
    return null;
  }

  public String getTargetsBlackedOutDest()
  {
    if (( m_availDest != null ) && ( m_avail != null ) && ( m_avail[2] > 0 ))
    {
      return Em2goUtil.getEm2goPathForLink(m_availDest[2]);
    }
    return null;
  }

  public boolean getShowTargetsUnknown()
  {
    // The unknown row is shown only when its count is positive; the blacked-out check below
    // follows the same rule.
    return (( m_avail != null ) && ( m_avail.length > 1 ) && ( m_avail[1] > 0 ));
  }

  public boolean getShowTargetsBlackedOut()
  {
    return (( m_avail != null ) && ( m_avail.length > 2 ) && ( m_avail[2] > 0 ));
  }

  public DataObjectList getTargetTypes()
  {
    return m_targetTypeList;
  }

  public String getCriticalDest()
  {
    // The critical, warning and metric-error links come from the superclass and are rewritten into
    // EM2GO paths.
    return Em2goUtil.getEm2goPathForLink(super.getCriticalDest());
  }
  public String getWarningDest()
  {
    return Em2goUtil.getEm2goPathForLink(super.getWarningDest());
  }
  public String getMetricErrorDest()
  {
    return Em2goUtil.getEm2goPathForLink(super.getMetricErrorDest());
  }

  //Returns null when there are no monitored targets, so that the count is not clickable.
  public String getTotalMonitoredTargetsDest()
  {
    if (m_totalMonitoredTargets == 0)
      return null;

    // Like the events links, the targets link adds the type filter only when a non-blank type is
    // selected, and its query always asks for a refresh.
    ArrayMap properties = new ArrayMap(2);
    if (m_targetType != null && m_targetType.trim().length() > 0)
      properties.put("type", m_targetType);
    properties.put("ctxType", "All Targets");

    ArrayMap queryParams = new ArrayMap(1);
    queryParams.put("event", "refresh");

    return PageUtil.getDestination(m_consoleServletPath+ Em2goUtil.getEm2goPathForLink("targets"), properties, queryParams);
  }

}
