/*
 * Handles the events of the blackout pages: the list of blackouts, viewing a blackout, the create,
 * create-like and edit wizard, and deleting and stopping. Each public static handler reads the
 * Page and PageEvent and updates a per-page wizard cache kept in the HTTP session through
 * BlackoutData and CacheManager. It then sets request attributes such as "step" and error flags,
 * and ends in doNull, which picks a help topic and wraps the page in an EventResult. The wizard
 * runs properties (step 1), composites (2), hosts (3), schedule (4) and preview (5), skipping
 * composites or hosts when there are none. doSubmit, privilege checks, deletes and stops call the
 * mgmt_blackout_ui PL/SQL package over a ConnectionService connection, committing on success and
 * rolling back on failure.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Event handlers for the blackout pages.
 **/
@SuppressWarnings({"unchecked", "unused"})
public class BlackoutEvents
{

  // Suffix appended to "targets" to read the shuttle's right-hand list, which arrives as
  // target|type entries separated by ';'.
  static final String  SHUTTLE_TRAILING    = ":trailing:items";
  // Suffix appended to DATES_IN_YEAR_TABLE to read how many day-in-year rows the schedule page
  // posted.
  static final String  LENGTH              = ":length";
  static final String  DATES_IN_YEAR_TABLE = "dayInYearTable";
  // Separator inside composite IDs: target IDs are "name|type" and list row values are
  // "name|creator|createdThru". Every split uses indexOf, so the first '|' ends the first part and
  // the rest stays together.
  static final char    SEP = '|';
  static final int     ONGOING = 0;
  static final int     DURATION = 1;
  static final int     ENDDATE = 2;

  private static final Category m_log = Category.getInstance(BlackoutEvents.class);

  public BlackoutEvents()
  {
  }

  /**
   * Callback for clicking on the 'add' button in the table of existing
   * blackouts
   **/

  public static EventResult doAdd(BajaContext context,
                                  Page page,
                                  PageEvent event)
  {
    /*
     * trigger wizard on the first step here
     */
    Page newPage = new Page("admin/rep/blackout/blackoutConfig");

    // The wizard page starts with no properties. Because no step attribute is set yet, doNull
    // falls back to step 1 for the help topic.
    return doNull(context, newPage, event);
  }

  /**
   * callback for change view selector. Action is to stash the view
   * value into a new main page and return it.
   **/

  public static EventResult doChangeView(BajaContext context,
                                         Page page,
                                         PageEvent event)
  {
    // A missing view parameter leaves the new main page without a selView property. The redirect
    // page from RedirectUtils, not newPage itself, is what doNull wraps.
    String selView = event.getParameter("selectAView" );
    Page newPage = new Page( "admin/rep/blackout/blackoutsMain" );
    if (selView != null)
      newPage.setProperty( "selView", selView );

    // Figure out whether or not to redirect the page
    Page redirectPage = RedirectUtils.getRedirectPage( context, newPage );
    return doNull(context, redirectPage, event);
  }

  // Asks the repository whether the current user may perform operation on the blackout named by
  // name, creator and createdThru. "delete" and "stop" each pick their own check function, and any
  // other value, including "edit", uses the modify check. Callers treat exactly 1 as allowed. A
  // SQLException is turned into its Oracle error code, which the callers map to messages (for
  // example 20703 to NO_SUCH_BLACKOUT). Statement and connection are closed in every case.
  public static int checkOperationPrivs(BajaContext context,
                                        String blkName,
                                        String blkCreator,
                                        String blkCreatedThru,
                                        String operation)
  {
    HttpServletRequest request = context.getServletRequest();

    OracleConnection    conn   = null;
    OracleCallableStatement  stmt = null;

    int retCode = -1;

    try
    {
      String sql = "begin ? := mgmt_blackout_ui.check_modify_privs(?,?,?); end; ";

      if ("delete".equals(operation))
        sql = "begin ? := mgmt_blackout_ui.check_delete_privs(?,?,?); end; ";
      else if ("stop".equals(operation))
        sql = "begin ? := mgmt_blackout_ui.check_stop_privs(?,?,?); end; ";
      else // default to edit
        sql = "begin ? := mgmt_blackout_ui.check_modify_privs(?,?,?); end; ";

      // The connection comes from the ConnectionService registered in the servlet context and is
      // fetched for this request. JDBCUtil.close in the finally block hands it back.
      ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);

      ConnectionService   connSrv = (ConnectionService)
                                    ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
      conn = (OracleConnection)connSrv.getConnection(request);

      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.clearParameters();

      stmt.registerOutParameter (1, java.sql.Types.NUMERIC);
      stmt.setString(2, blkName);
      stmt.setString(3, blkCreator);
      // An empty or missing createdThru is sent as SQL NULL rather than as an empty string, the
      // same as doSubmitDelete does.
      if (blkCreatedThru != null && blkCreatedThru.length() != 0)
        stmt.setString(4, blkCreatedThru);
      else
        stmt.setNull(4, java.sql.Types.VARCHAR);

      stmt.execute();

      // Check return code.
      retCode = stmt.getInt(1);
    }
    catch ( SQLException e )
    {
      // the error code is returned as the privilege result
      if ( m_log.isInfoEnabled() )
      {
        m_log.info ( "Exception when checking modify/delete/stop privileges", e );
      }
      // Returning from inside the catch still runs the finally block, so the connection is closed
      // on this path too.
      retCode = e.getErrorCode();
      return retCode;
    }
    finally
    {
      JDBCUtil.close( conn, stmt );
    }

    return retCode;
  }

  /**
   * callback when clicking on "create like" button
   **/

  public static EventResult doCreateLike(BajaContext context,
                                         Page page,
                                         PageEvent event)
  {
    HttpSession session = context.getServletRequest().getSession();
    HttpServletRequest request = context.getServletRequest();

    ServletRequestDataSet dataSet = new ServletRequestDataSet( context.getServletRequest(), "M" );

    String blackoutID = null;

    // getSelectedIndex gives -1 when no row of the "M" table is selected. The handler then returns
    // null without navigating.
    int index = SingleSelectionBean.getSelectedIndex( dataSet );
    if (index != -1)
      blackoutID = (String)dataSet.getItem(index).selectValue( null, "name" );

    if (blackoutID != null)
    {
      // The selected row's value has the form name|creator|createdThru. For "maint|admin|" this
      // gives name "maint", creator "admin" and an empty createdThru, which is then not set on the
      // page. The config page receives the source blackout's identity with mode createLike, and no
      // privilege check is made.
      String blackoutName = blackoutID.substring(0, blackoutID.indexOf(SEP));

      blackoutID = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

      String blackoutCreator = blackoutID.substring(0, blackoutID.indexOf(SEP));
      String blackoutCreatedThru = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

      Page newPage = new Page("admin/rep/blackout/blackoutConfig");

      newPage.setProperty("blkName", blackoutName );
      newPage.setProperty("blkCreator", blackoutCreator );
      if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)
        newPage.setProperty("createdThru", blackoutCreatedThru );

      newPage.setProperty("mode", "createLike");

      Page redirectPage = RedirectUtils.getRedirectPage( context, newPage );
      return doNull(context, redirectPage, event);
    }

    return null;
  }

  /**
   * callback when clicking on "edit" button in the blackout main table
   **/

  public static EventResult doEdit(BajaContext context,
                                   Page page,
                                   PageEvent event)
  {
    HttpSession session = context.getServletRequest().getSession();
    HttpServletRequest request = context.getServletRequest();

    ServletRequestDataSet dataSet = new ServletRequestDataSet( context.getServletRequest(), "M" );

    String blackoutID    = null;

    int index = SingleSelectionBean.getSelectedIndex( dataSet );

    // The view is only needed for the refusal page and defaults to "active", the same as doStop.
    String selView = page.getProperty("selView");
    if (selView == null) selView = "active";

    if (index != -1)
      blackoutID = (String)dataSet.getItem(index).selectValue( null, "name" );

    if (blackoutID != null)
    {
      // Same three-part split of the row value as in doCreateLike.
      String blackoutName = blackoutID.substring(0, blackoutID.indexOf(SEP));

      blackoutID = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

      String blackoutCreator = blackoutID.substring(0, blackoutID.indexOf(SEP));
      String blackoutCreatedThru = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

      ResourceBundle rb = NLSUtil.getBundle( BlackoutResourceBundle.class.getName(), request);

      // check privileges
      Page newPage = page;

      int priv = -1;

      // Blackouts with a non-empty createdThru are refused without a database call. priv is forced
      // to 20710, which the message chain below maps to AGENT_CREATED.
      if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)
        priv = 20710;
      else
        priv = checkOperationPrivs(context, blackoutName, blackoutCreator, blackoutCreatedThru, "edit");

      if (m_log.isDebugEnabled())
        m_log.debug("Can the user modify this blackout: " + priv);

      // Only a result of exactly 1 opens the wizard in edit mode. Every other value, including -1
      // and unknown error codes, lands on the blackoutDelConfirm page with a message.
      if (priv == 1)
      {
        newPage = new Page("admin/rep/blackout/blackoutConfig");

        newPage.setProperty("blkName", blackoutName );
        newPage.setProperty("blkCreator", blackoutCreator );
        newPage.setProperty("mode", "edit");

        Page redirectPage = RedirectUtils.getRedirectPage( context, newPage );
        return doNull(context, redirectPage, event);
      }

      newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

      // The confirmation page is reused for refusals: question is set to "false", and the reason
      // goes into the message request attribute instead of being passed as page properties.
      request.setAttribute("question", "false");
      request.setAttribute("action", "edit");

      // Codes without a dedicated message fall through to NO_MODIFY_PRIVS, the same text as -1.
      if (priv == -1)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_MODIFY_PRIVS"), blackoutName));
      else if (priv == 20709)
        request.setAttribute("message", MessageFormat.format(rb.getString("NOT_CREATED_BY"), blackoutName));
      else if (priv == 20703)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), blackoutName));
      else if (priv == 20710)
        request.setAttribute("message", MessageFormat.format(rb.getString("AGENT_CREATED"), blackoutName));
      else if (priv == 20711)
        request.setAttribute("message", MessageFormat.format(rb.getString("INV_STATE_FOR_MOD"), blackoutName));
      else if (priv == 20714)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_PRIVS_ON_SEL_TARGETS"), blackoutName));
      else if (priv == 20715)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_PRIVS_ON_HOST_TARGETS"), blackoutName));
      else
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_MODIFY_PRIVS"), blackoutName));

      newPage.setProperty("selView", selView);

      return doNull(context, newPage, event);
    }

    return null;
  }

  /**
   * callback when clicking on a link to view a blackout
   **/
  public static EventResult doView(BajaContext context,
                                   Page page,
                                   PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    ServletRequestDataSet dataSet = new ServletRequestDataSet( context.getServletRequest(), "M" );

    Page newPage = new Page("admin/rep/blackout/blackoutView");

    // With no selected row the view page is still shown, but without blkName or any other
    // identifying property.
    int index = SingleSelectionBean.getSelectedIndex( dataSet );
    if (index != -1)
    {
      String blackoutID = (String)dataSet.getItem(index).selectValue( null, "name" );
      if (blackoutID != null)
      {
        // The row value is split as name|creator|createdThru, and createdThru is set only when it
        // is non-empty.
        String blackoutName = blackoutID.substring(0, blackoutID.indexOf(SEP));

        newPage.setProperty( "blkName", blackoutName );

        blackoutID = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

        String blackoutCreator = blackoutID.substring(0, blackoutID.indexOf(SEP));
        String blackoutCreatedThru = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

        newPage.setProperty("blkCreator", blackoutCreator);
        if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)
          newPage.setProperty("createdThru", blackoutCreatedThru);
        newPage.setProperty("mode", "view");

        String selView = page.getProperty("selView");
        if ( selView != null )   newPage.setProperty( "selView", selView );

        /* force a re-read of the data */
        CacheManager cacheMgr = (CacheManager)
                                ServiceUtil.getService(context,
                                                       "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The entry cleared is the one BlackoutData.getBlkCacheName gives for the request and
        // newPage, computed after newPage's properties are in place.
        cacheMgr.resetCachedObject(session, BlackoutData.getBlkCacheName(request, newPage));
      }
    }

    // Figure out whether or not to redirect the page
    Page redirectPage = RedirectUtils.getRedirectPage( context, newPage );

    return doNull(context, redirectPage, event);
  }

  /**
   * Generic callback to cancel edits then render the page
   **/

  public static EventResult doCancel(BajaContext context,
                                        Page page,
                                        PageEvent event)
  {
    // Dropping the wizard cache discards every unsaved change from all steps. The name is computed
    // for the page being left, so that page's entry is the one removed.
    CacheManager cacheMgr = (CacheManager)
                            ServiceUtil.getService(context,
                                                   "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpServletRequest request = context.getServletRequest();

    HttpSession session = request.getSession();
    cacheMgr.resetCachedObject(session, BlackoutData.getBlkCacheName(request, page));

    /*
     * go back to the blackouts main page
     */
    Page newPage = new Page("admin/rep/blackout/blackoutsMain");

    String selView = page.getProperty("selView");
    if (selView != null)
      newPage.setProperty( "selView", selView );

    // Figure out whether or not to redirect the page
    Page redirectPage = RedirectUtils.getRedirectPage( context, newPage );

    // The event is passed as null, and doNull never reads its event argument.
    return doNull(context, redirectPage, null );
  }

  // Common exit of every handler: chooses the online help topic for the page about to render and
  // wraps that page in an EventResult. For the config wizard the topic depends on the "step"
  // request attribute, so handlers must set step before calling here, and a missing or blank step
  // means 1. For example, step "4" gives topic oem_admin_cs_cfg_blackouts4. Other pages, such as
  // the confirmation page, get no help topic set here.
  public static EventResult doNull(BajaContext context,
                                        Page page,
                                        PageEvent event)
  {

    HttpServletRequest request = context.getServletRequest();

    String pageName = page.getName();

    if ("admin/rep/blackout/blackoutsMain".equals( pageName ))
    {
      Help.setHelpTopic(context, "oem_admin_cs_main_blackouts");
    }
    else if ("admin/rep/blackout/blackoutConfig".equals( pageName ))
    {
      String selectedStep = (String)request.getAttribute("step");
      if (selectedStep == null || selectedStep.trim().length() == 0)
        selectedStep = "1";

      int selectedIndex = Integer.parseInt(selectedStep);
      Help.setHelpTopic(context, "oem_admin_cs_cfg_blackouts" + selectedIndex );
    }
    else if ("admin/rep/blackout/blackoutView".equals( pageName ))
    {
      Help.setHelpTopic(context, "oem_admin_cs_view_blackouts");
    }

    return new EventResult( page );
  }

  /**
   * Callback for clicking on the 'refresh' button above the main table
   **/
  public static EventResult doRefresh(BajaContext context,
                                      Page page,
                                      PageEvent event)
  {

    HttpServletRequest request = context.getServletRequest();

    CacheManager cacheMgr = (CacheManager)
                            ServiceUtil.getService(context,
                                                   "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();
    // Clearing the entry leaves no cached copy for the next render of the same page. No navigation
    // happens.
    cacheMgr.resetCachedObject(session, BlackoutData.getBlkCacheName(request, page));

    return doNull(context, page, event);
  }

  /*
   * handles table navigation on the main page as well as the data pages
   * (select targets, select hosts for repeating blackouts and select
   * days, weeks, etc. for repeating blackouts
   */

  public static EventResult handleGoto(BajaContext context,
                                       Page page,
                                       PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();

    boolean showAll = false;
    // value is the first row to show. "all" means show every row starting at row 1, and a blank
    // value also means row 1. For example, value "11" stores start "11" with show-all off.
    String valueStr = event.getParameter("value");
    if (valueStr == null || valueStr.trim().length() == 0)
      valueStr = "1";

    if ("all".equals(valueStr))
    {
      showAll = true;
      valueStr = "1";
    }

    int value = 1;
    // A non-numeric value is replaced by "1", so the start stored below is always a number.
    try
    {
      value = Integer.parseInt(valueStr);
    }
    catch (Exception e)
    {
      valueStr = "1";
    }

    String source = event.getParameter("source");
    // Only the table sources listed here are handled. Any other source returns null and changes
    // nothing.
    if (!(source.equals("M") || source.equals("O") || source.equals("S")
          || source.equals("D") || source.equals("DT") || source.equals("P")))
      return null;

    // Navigation state is kept per page and per table source in the details cache, which is
    // created empty on first use.
    DictionaryData data = BlackoutData.getTableDetailsCache(context, page, source);
    if (data == null) data = new DictionaryData();
    data.put("tableNavStart", valueStr );
    data.put("tableNavShowAll", (showAll? Boolean.TRUE : Boolean.FALSE));
    BlackoutData.setTableDetailsCache(context, page, source, data);

    // Wizard tables (host list, schedule lists and propagation list) redraw the config page with
    // step set to "5" instead of going to the main list.
    if (source.equals("O") || source.equals("S") // host list or schedule page
        || source.equals("D") || source.equals("DT") // day, month lists for schedule
        || source.equals("P")) // propogate list
    {
      request.setAttribute("step", "5");
      return doNull(context, page, event);
    }

    // For the main table "M", the main page is rebuilt with the current view and possibly
    // redirected.
    String selView = page.getProperty("selView");
    Page newPage = new Page("admin/rep/blackout/blackoutsMain");

    if (selView != null)
      newPage.setProperty("selView", selView );

    // Figure out whether or not to redirect the page
    Page redirectPage = RedirectUtils.getRedirectPage( context, newPage );
    return doNull(context, redirectPage, event );
  }

  /**
   * control to navigate between the steps of the creation wizard
   **/

  public static EventResult handleNavGoto(BajaContext context,
                                          Page page,
                                          PageEvent event)
  {
    // Wizard train handler. The event's step is the step being left and value is the step clicked.
    // The step being left decides what is saved from its page. Moving forward also loads the data
    // the next step needs.
    HttpServletRequest request = context.getServletRequest();
    String pageName = page.getName();

    // Counts and status are kept in the cache as strings and read through
    // BlackoutData.getIntValue, with defaults 0, 0 and -1 when absent.
    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
    int numComps = 0;
    int numHosts = 0;
    int blkStatus = -1;

    /*
     * if we cannot find the cache data for the wizard then we cannot
     * proceed past the first step
     */

    if (cacheData != null)
    {
      String numCompsStr = (String)cacheData.selectValue(null, "numComps");
      numComps = BlackoutData.getIntValue(numCompsStr, 0);

      String numHostsStr = (String)cacheData.selectValue(null, "numHosts");
      numHosts = BlackoutData.getIntValue(numHostsStr, 0);

      String blkStatusStr = (String)cacheData.selectValue(null, "blkStatus");
      blkStatus = BlackoutData.getIntValue(blkStatusStr, -1);
    }

    String value = event.getParameter("value");
    int index = Integer.parseInt(value);

    String selectedStep = event.getParameter("step");
    if (selectedStep == null)
      return null;

    int selectedIndex = Integer.parseInt(selectedStep);
    request.setAttribute("step", selectedStep);

    // Without a cache, only a forward move from step 1 may go on, because handlePropNextEvent
    // starts a new cache. Any other move sets blkCacheExpiredErr and redraws. For example, leaving
    // step 3 after the cache expired shows that error.
    if (!(selectedIndex == 1 && index > selectedIndex) && cacheData == null)
    {
      request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
      return doNull(context, page, event);
    }

    // Leaving step 1 in either direction runs the full validation and routing of
    // handlePropNextEvent.
    if (selectedIndex == 1)
    { // Properties page
      request.setAttribute("requestForward", "true");
      return handlePropNextEvent(context, page, event);
    }

    if (selectedIndex == 2)
    { // composites page
      // Checkbox state posted from the composites tree is folded into the cached tree and the
      // selected-target map first, so moving back and forth keeps the user's choices.
      DictionaryData rootNode = (DictionaryData)
                                cacheData.selectValue(null, "composites");

      HashMap selTargets = (HashMap)
                           cacheData.selectValue(null, "selTargets");

      if (m_log.isDebugEnabled()) m_log.debug("updating user selections");

      rootNode = BlackoutData.updateCheckBoxValues(context, rootNode, selTargets);
      cacheData.put("composites", rootNode);
      cacheData.put("selTargets", selTargets );

      // update the hosts list - hosts may have been deleted from the composites
      HashMap allSelectedHostsList = BlackoutData.getAllSelectedHosts(cacheData);
      if (allSelectedHostsList != null)
      {
        cacheData.put("allSelectedHostsList", allSelectedHostsList );
        numHosts = allSelectedHostsList.size();
        cacheData.put("numHosts", numHosts + "");
      }

      BlackoutData.setBlkCache(context, page, cacheData);

      if (index > selectedIndex)
      {
        request.setAttribute("requestForward", "true");

        // Forward goes to the hosts step only when hosts remain, and builds their tree first.
        // Otherwise it skips to the schedule step after loading the zone list. Backward always
        // returns to step 1.
        if (numHosts > 0)
        {
          request.setAttribute("step", "3");
          getFlattenedHosts(context, page);
        }
        else
        {
          getAvailableTimezones(context, page);
          request.setAttribute("step", "4");
        }
      }
      else
      {
        request.setAttribute("requestForward", "false");
        request.setAttribute("step", "1");
      }
      return doNull(context, page, event);
    }

    if (selectedIndex == 3)
    { // hosts page
      DictionaryData rootNode = (DictionaryData)
                                cacheData.selectValue(null, "hosts");

      HashMap selTargets = (HashMap)
                           cacheData.selectValue(null, "selTargets");

      if (m_log.isDebugEnabled()) m_log.debug("updating user selections");
      // Host-step selections are saved the same way as on the composites step.
      rootNode = BlackoutData.updateCheckBoxValues(context, rootNode, selTargets);
      cacheData.put("hosts", rootNode);
      cacheData.put("selTargets", selTargets );

      BlackoutData.setBlkCache(context, page, cacheData);

      if (index > selectedIndex)
      {
        request.setAttribute("requestForward", "true");

        if (m_log.isDebugEnabled()) m_log.debug("Moving forward from the hosts page");

        getAvailableTimezones(context, page);
        request.setAttribute("step", "4");
      }
      else // go back to either the properties page or the composites page
      {
        if (m_log.isDebugEnabled()) m_log.debug("Moving backward from the hosts page");

        request.setAttribute("requestForward", "false");
        // Going back skips the composites step when the selection produced no composites.
        if (numComps > 0)
          request.setAttribute("step", "2");
        else
          request.setAttribute("step", "1");
      }

      return doNull(context, page, event);
    }

    if (selectedIndex == 4 /* schedule page */)
    {
      // Step 4 validation is handed off. requestForward tells handleScheduleEvents whether to
      // enforce its checks and advance, or only to go back.
      if (index > selectedIndex)
        request.setAttribute("requestForward", "true");
      else
        request.setAttribute("requestForward", "false");

      return handleScheduleEvents(context, page, event);
    }

    if (selectedIndex == 5 /* preview page */)
    {
      // Leaving the preview through the train always returns to the schedule step, whatever step
      // was clicked.
      request.setAttribute("requestForward", "false");
      request.setAttribute("step", "4");
      return doNull(context, page, event);
    }

    return null;
  }

  /*
   * Handle the 'Next' button on the properties page
   */

  private static EventResult handlePropNextEvent(BajaContext context,
                                                 Page page,
                                                 PageEvent event)
  {
    // Validates and stores step 1 of the wizard, then builds the data for the next step. Each
    // check sets its own error flag, so all problems on the form are reported together. If any
    // check fails the user stays on step 1, but the entered values are still cached so the form is
    // redrawn with them.
    HttpServletRequest request = context.getServletRequest();
    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

    if (cacheData == null) cacheData = new DictionaryData();

    /*
     * the purpose of this logic is to allow the user to go back to the
     * properties page and make changes to the list of selected targets
     */

    HashMap oldSelectedIDs = (HashMap)
                             cacheData.selectValue(null, "selTargets");

    /* step 1: get property values */

    boolean dataOK = true;

    String blkName = event.getParameter("blkName");
    // The posted name wins. Otherwise the page property set by doEdit or doCreateLike is used.
    blkName = (blkName != null? blkName : page.getProperty("blkName" ));

    if (m_log.isDebugEnabled()) m_log.debug("blackout name to submit ****" + blkName );

    // validate

    if (blkName == null)
    {
      // A name is required, may be at most 64 characters and must pass verifyName. Only the first
      // rule that fails is flagged.
      dataOK = false;

      request.setAttribute("blkNoNameErr", Boolean.TRUE);
    }
    else if (blkName.length() > 64 )
    {
      dataOK = false;

      request.setAttribute("blkInvNameLengthErr", Boolean.TRUE);
    }
    else if (verifyName(blkName) == false)
    {
      dataOK = false;

      request.setAttribute("blkInvNameErr", Boolean.TRUE);
    }

    String blkComm = event.getParameter("blkComm");
    // The description may be absent, but more than 2000 characters is an error.
    if (blkComm != null && blkComm.length() > 2000 )
    {
      dataOK = false;

      request.setAttribute("blkInvDescErr", Boolean.TRUE);
    }

    String blkReason = event.getParameter("blkReason");
    String newReason = event.getParameter("purposeChkBox" );

    // The checkbox flag is reset on every submit, so an unchecked box clears an earlier choice.
    cacheData.put("checked", Boolean.FALSE);

    // With the new-purpose box checked, the typed purpose replaces any chosen reason. It must be
    // non-blank and at most 64 characters. The typed text is cached even when invalid, so the
    // field keeps it.
    if (newReason != null && newReason.equals("checked"))
    { /* new blackout reason */
      cacheData.put("checked", Boolean.TRUE);

      String newReasonString = event.getParameter("newPurpose" );
      if (newReasonString != null)
        cacheData.put("newPurpose", newReasonString);

      if (newReasonString == null || newReasonString.trim().length() == 0)
      {
        dataOK = false;
        request.setAttribute("blkNoNewReasonErr", Boolean.TRUE);
      }
      else if (newReasonString.length() > 64)
      {
        dataOK = false;
        request.setAttribute("blkInvReasonErr", Boolean.TRUE);
      }
      else
      {
        blkReason = newReasonString;
      }
    }
    else if (blkReason == null || blkReason.trim().length() == 0)
    {
      // Without the checkbox a chosen reason is required. A blank one is cached as an empty
      // string.
      blkReason = null;
      dataOK = false;

      request.setAttribute("blkNoReasonErr", Boolean.TRUE);
    }

    cacheData.put("blkName", (blkName != null? blkName : "" ));
    cacheData.put("blkComm", (blkComm != null? blkComm : "" ));
    cacheData.put("blkReason", (blkReason != null? blkReason : "" ));

    String runJobs = event.getParameter("jobsChkBox" );
    if (runJobs != null && runJobs.equals("jobsChecked"))
      cacheData.put("jobsChecked", Boolean.TRUE);
    else
      cacheData.put("jobsChecked", Boolean.FALSE);

    /* step 2: get selected targets */

    StringTokenizer tokens = null;

    // An empty or missing shuttle list is an error, but processing continues so the other errors
    // are still reported.
    String selectedItems = event.getParameter("targets" + BlackoutEvents.SHUTTLE_TRAILING);
    if (selectedItems != null)
      tokens = new StringTokenizer(selectedItems, ";");

    if (tokens == null || !tokens.hasMoreTokens())
    {
      dataOK = false;

      request.setAttribute("blkNoTgtsSelErr", Boolean.TRUE);
    }

    // Display labels come from earlier database reads. A target without a label is shown under its
    // internal name.
    HashMap targetLabels = (HashMap)
                           cacheData.selectValue(null, "targetLabels");
    if (targetLabels == null) targetLabels = new HashMap();

    HashMap typeLabels = (HashMap)
                         cacheData.selectValue(null, "typeLabels");
    if (typeLabels == null) typeLabels = new HashMap();

    int numHosts = 0;

    GenDataObjectList selectedList = new GenDataObjectList(false);
    HashMap selectedIDs = new HashMap();

    ArrayMap    oneRow ;

    // get list of the selected hosts
    HashMap allSelectedHostsList = new HashMap();

    // each shuttle item is of the form target|type
    while ((tokens != null) && tokens.hasMoreTokens())
    {
      // For item "web01|host" the target is "web01" and the type is "host". Host targets are also
      // collected as selected hosts for step 3.
      String item = tokens.nextToken();

      String target = item.substring(0, item.indexOf(BlackoutEvents.SEP));
      String targetDispName = (String)targetLabels.get(target);
      if (targetDispName == null) targetDispName = target;

      String type = item.substring(item.indexOf(BlackoutEvents.SEP)+1, item.length());

      oneRow = new ArrayMap(2, 2);
      oneRow.put( "targetName", targetDispName );
      oneRow.put( "actualTypeName", type );
      if ("host".equals(type))
        allSelectedHostsList.put(target, target);

      oneRow.put( "selectedID", item );

      selectedList.addItem(new DictionaryData(oneRow));

      // A target that was selected before keeps its earlier propagation choice, and a newly added
      // one gets "na". Targets removed in the shuttle disappear because the map is rebuilt from
      // scratch.
      String prop = null;
      if (oldSelectedIDs != null)
        prop = (String)oldSelectedIDs.get(item);

      if (prop != null)
        selectedIDs.put(item, prop);
      else
        selectedIDs.put(item, "na");
    }

    // The selected list is stored under table source "S" for display, and selTargets replaces the
    // previous map.
    DictionaryData selTargetData = new DictionaryData();
    selTargetData.put("actualData", selectedList );
    cacheData.put("S", selTargetData);
    cacheData.put("selTargets", selectedIDs );

    if (m_log.isDebugEnabled()) m_log.debug("Selected IDS -> " +  selectedIDs );

    // Only valid input triggers the database reads: the composite tree is built first, then the
    // route picks the first of steps 2, 3 and 4 that has data. For example, numComps 0 with
    // numHosts 2 leads to step 3 after the host tree is built.
    if (dataOK)
    {
      int numComps = getFlattenedTargets(context, page);
      cacheData.put("numComps", numComps + "");
      cacheData.put("allSelectedHostsList", allSelectedHostsList );
      numHosts = allSelectedHostsList.size();
      cacheData.put("numHosts", numHosts + "");

      if (numComps > 0)
      {
        request.setAttribute("step", "2");
      }
      else if (numHosts > 0)
      {
        request.setAttribute("step", "3");
        getFlattenedHosts(context, page);
      }
      else
      {
        String blkStatusStr = (String)cacheData.selectValue(null, "blkStatus");
        int blkStatus = BlackoutData.getIntValue(blkStatusStr, -1);

        getAvailableTimezones(context, page);
        request.setAttribute("step", "4");
      }
    }
    else
    {
      request.setAttribute("step", "1");
    }

    // The cache is written back whether or not validation passed.
    BlackoutData.setBlkCache(context, page, cacheData);
    return doNull(context, page, event);
  }

  /* These handlers pass events coming from the schedule wizard page
     on to handleScheduleEvents, which keeps the user on the same page
     or moves the user to another step.

     The actual logic to get the dates/times etc is performed by the BlackoutScheduleBean
  */
  public static EventResult handleRepeatTypeChanges(BajaContext context, Page page, PageEvent event)
  {
    // handleScheduleEvents recognizes the six in-page changes by event name. For those names it
    // redraws step 4 without enforcing the forward-only checks.
    return handleScheduleEvents(context, page, event);
  }

  public static EventResult handleNewSpecifiedDateRequest(BajaContext context, Page page, PageEvent event)
  {
    return handleScheduleEvents(context, page, event);
  }

  public static EventResult handleSpecifiedDateRemoveRequest(BajaContext context, Page page, PageEvent event)
  {
    return handleScheduleEvents(context, page, event);
  }

  public static EventResult handleMonthChangeRequest(BajaContext context, Page page, PageEvent event)
  {
    return handleScheduleEvents(context, page, event);
  }

  public static EventResult handleNewDayInYearRequest(BajaContext context, Page page, PageEvent event)
  {
    return handleScheduleEvents(context, page, event);
  }

  public static EventResult handleRemoveDayInYearRequest(BajaContext context, Page page, PageEvent event)
  {
    return handleScheduleEvents(context, page, event);
  }

  /**
   * This function is called to check for coherency of all the input
   * values in the schedule page. If the check does not pass - the control
   * displays an error message and stays on the schedule step.
   * If the check passes, the control switches to the preview step.
   **/

  private static EventResult handleScheduleEvents(BajaContext context,
                                                  Page page,
                                                  PageEvent event)
  {
    /*
     * which event called us?
     */
    String eventName = event.getName();

    // Each flag marks one in-page schedule edit. Any of them keeps the user on step 4 and turns
    // off the forward-only checks below.
    boolean repeatTypeChangeEvent = false;
    if ("changeRepeatType".equals(eventName))
      repeatTypeChangeEvent = true;

    boolean addSpecDateRowEvent = false;
    if ("addRows".equals(eventName))
      addSpecDateRowEvent = true;

    boolean removeSpecDateRowEvent = false;
    if ("removeSpecDate".equals(eventName))
      removeSpecDateRowEvent = true;

    boolean selectMonthInYearEvent = false;
    if ("changeMonthInYear".equals(eventName))
      selectMonthInYearEvent = true;

    boolean addDayInYearEvent = false;
    if ("addDateInYear".equals(eventName))
      addDayInYearEvent = true;

    boolean removeDayInYearEvent = false;
    if ("removeDateInYear".equals(eventName))
      removeDayInYearEvent = true;

    /*
     * if this event is not one of the schedule change events then it
     * is either a forward or a backward navigation request.
     * */

    HttpServletRequest request = context.getServletRequest();
    // handleNavGoto sets requestForward before handing off here. When the attribute is absent the
    // request counts as backward, and errors that depend on going forward are not flagged.
    String isForwardReq = (String) request.getAttribute("requestForward");
    boolean isForwardRequest = isForwardReq != null && isForwardReq.equals("true");

    if ( repeatTypeChangeEvent ||
        addSpecDateRowEvent ||
        removeSpecDateRowEvent ||
        selectMonthInYearEvent ||
        addDayInYearEvent ||
        removeDayInYearEvent
    )
    { /*
     * this means that the user is making a change to the repeat
     * schedule portion of the page and needs to be kept on the
     * same page
     */
    isForwardRequest = false;
    }

    // The schedule bean lives in the wizard cache. If the cache has expired nothing can be
    // checked, and the step is redrawn with blkCacheExpiredErr.
    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
    if (cacheData == null)
    {
      request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
      return doNull(context, page, event);
    }

    boolean dataOK = true;

    boolean edit = false;
    String  modeStr = page.getProperty("mode");
    edit = "edit".equals(modeStr);

    // In edit mode the cache can mark the schedule as locked. The posted schedule is then ignored
    // entirely, dataOK stays true, and only the step routing at the end runs.
    boolean disableScheduleChanges = false;
    if (edit)
    {
      Boolean disableSchObj = (Boolean)
                              cacheData.selectValue(null, "disableSchedule");

      if ( Boolean.TRUE.equals(disableSchObj))
        disableScheduleChanges = true;
    }

    if ( !disableScheduleChanges )
    {

      // blkStarted stops the start time from being read from the page. blkoutInProgress skips the
      // zone picker and the start-after-now check. Both count as false when absent.
      Boolean blkStartedObj = (Boolean)
                              cacheData.selectValue(null, "blkStarted");

      boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

      Boolean blkoutInProgressObj = (Boolean)
                                    cacheData.selectValue(null, "blkoutInProgress");

      boolean blkoutInProgress = Boolean.TRUE.equals(blkoutInProgressObj);

      // Every posted schedule field is written into this cached bean, so it reflects the page even
      // when validation fails.
      BlackoutScheduleBean schBean = (BlackoutScheduleBean)
                                     cacheData.selectValue(null, "scheduleBean");

      // The original bean exists only in edit mode. It supplies the start of a started blackout
      // and the end that an in-progress one may not shrink below.
      BlackoutScheduleBean origSchBean = null;
      if (edit)
        origSchBean = (BlackoutScheduleBean)
                      cacheData.selectValue(null, "scheduleBeanOriginal");

      /*
       * get the user's locale and set the locale for the schedule bean so
       * that it can process the data correctly
       */
      Locale localeObj =  NLSUtil.getClientLocale( request );

      schBean.setLocale(localeObj);
      /*
       * get the start type from the event and set the radio box to "Now"
       * or "Later" appropriately
       */
      String startType = event.getParameter("start");
      // A blank start type leaves the bean's previous choice.
      if (startType != null && startType.trim().length() > 0)
        schBean.setScheduleTypeSB(startType);

      /* get timezone delta value */
      Boolean multTimeZone = (Boolean)
                             cacheData.selectValue(null, "multipleTimezones");

      // tzDelta stays -1 until a zone is known, and -1 turns off every comparison with the current
      // time in the chosen zone.
      int tzDelta = -1;
      // The zone picker is read only when the targets span several zones and the blackout is not
      // running. Its value is a delta number taken from the list built by getAvailableTimezones,
      // and it is cached even when invalid.
      if (blkoutInProgress == false && multTimeZone != null && multTimeZone.booleanValue())
      {
        String timezoneDelta = event.getParameter("blkTimeZone");

        if ( timezoneDelta != null && timezoneDelta.trim().length() != 0)
        {
          try
          {
            tzDelta = Integer.parseInt(timezoneDelta);
          }
          catch (Exception e)
          {
            if (isForwardRequest)
            {
              dataOK = false;
              request.setAttribute("blkNoTZSelErr", Boolean.TRUE);
            }
          }

          cacheData.put("timezoneDelta", timezoneDelta );

          if ( m_log.isDebugEnabled() ) m_log.debug("saving timezoneDelta : " + timezoneDelta);

          // A delta that BlackoutData.getTimezoneString cannot name is treated like no selection.
          if ( dataOK )
          {
            String timezone = BlackoutData.getTimezoneString(tzDelta);
            if ( timezone == null || timezone.trim().length() == 0)
            {
              if (isForwardRequest)
              {
                dataOK = false;
                request.setAttribute("blkNoTZSelErr", Boolean.TRUE);
              }
            }
            else
            {
              cacheData.put("timezone", timezone );

              if ( m_log.isDebugEnabled() ) m_log.debug("saving timezone String : " + timezone);
            }
          }
        }
        else
        {
          // An empty choice clears the cached delta. This is an error only when moving forward.
          cacheData.put("timezoneDelta", "" );

          if (isForwardRequest)
          {
            dataOK = false;
            request.setAttribute("blkNoTZSelErr", Boolean.TRUE);
          }
        }
      }
      else // no need to reselect the timezone
      {
        String timezoneDelta = (String)cacheData.selectValue(null, "timezoneDelta");

        // The cached delta is numeric or empty here. getAvailableTimezones stores either a
        // parsed number or "".
        if (timezoneDelta != null && timezoneDelta.trim().length() != 0)
          tzDelta = Integer.parseInt(timezoneDelta);
      }

      /* process the repeat type */
      String repeatType = event.getParameter("repeatType");
      // No posted repeat type means a one-time blackout.
      if (repeatType == null)
        repeatType = "oneTimeOnly";
      schBean.setRepeatTypeSB(repeatType);

      /*
       * the start date is read from the page only when the blackout has
       * not started yet and the start type is "later"
       */
      Date startTS = null;
      if (blkStarted == false && "later".equals(startType))
      { /* get the date/time values from text fields */
        String sDate  = event.getParameter("sDate");
        String sTime  = event.getParameter("sTime");
        String sHour  = event.getParameter("sHour" );
        String sMin   = event.getParameter("sMin");

        // Missing hour and minute fields default to 1 and 0, and a missing time to am, so an empty
        // time reads as 1:00 am. A null result from getDate raises blkInvStartErr on forward
        // requests.
        int sMinutes = BlackoutData.getIntValue(sMin,0);
        int sHours = BlackoutData.getIntValue(sHour, 1);

        if (sDate == null || sDate.trim().length() == 0)
          sDate = "";
        if (sTime == null || sTime.trim().length() == 0)
          sTime = "am";

        Calendar derStartDateCal = schBean.getDate(sDate, sHours, sMinutes, sTime);
        if (derStartDateCal != null)
          startTS = derStartDateCal.getTime();

        if (startTS != null)
        {
          if (blkoutInProgress == false && tzDelta != -1)
          { // the start date must be after the current time in the selected timezone
            // The start must be strictly later than the current time in the chosen zone, so an
            // equal time counts as too early. getAdjustedNow is called once for each comparison,
            // so each comparison reads the clock separately.
            if (  ( startTS.equals(getAdjustedNow(tzDelta)) ||
                    startTS.before(getAdjustedNow(tzDelta))
                  )
                  &&
                  isForwardRequest
                )
            {
              dataOK = false;
              request.setAttribute("blkStartAfterEndErr", Boolean.TRUE);
            }
          }
          /*
           * also need to set the bean's start date - in case the calculation
           * for the end date is performed
           */
          Calendar newCal = Calendar.getInstance( );
          newCal.setTime(startTS);
          schBean.setStartDate(newCal);
        }
        else if (isForwardRequest)
        {
          dataOK = false;
          request.setAttribute("blkInvStartErr", Boolean.TRUE);
        }
      }
      else if ( blkStarted && origSchBean != null )
      {
        // get start time from original bean
        Calendar origStartDateCal = origSchBean.getStartDate();
        // A started blackout keeps its original start, so the end checks below compare against it.
        startTS = origStartDateCal.getTime();
      }

      // No duration choice means indefinite.
      String durationType = event.getParameter("duration");
      if (durationType == null || durationType.trim().length() == 0)
        durationType = "indef_duration";
      schBean.setDurationTypeSB(durationType);

      int durationHour = -1;
      int durationMin = -1;
      Date durEndTS = null;
      if ("interval_duration".equals(durationType))
      { /* get the duration in terms of hours and minutes from the selects */
        String durationHourStr = event.getParameter("durationHour");

        if (m_log.isDebugEnabled())
          m_log.debug("Duration Hour from event: " + durationHourStr);

        // A blank hour field counts as 0 hours. If parsing fails, durationHour keeps -1 and the
        // bean's hour is left as it was.
        if (durationHourStr == null || durationHourStr.trim().length() == 0) {
          durationHourStr = "0";
          durationHour = 0;
        }

        try
        {
          durationHour = Integer.parseInt(durationHourStr);
        }
        catch (Exception pe)
        {
          if (isForwardRequest)
          {
            dataOK = false;
            request.setAttribute("blkInvDurationErr", Boolean.TRUE);
          }
        }

        if (dataOK && durationHour < 0 && isForwardRequest)
        {
          dataOK = false;
          request.setAttribute("blkInvDurationErr", Boolean.TRUE);
        }

        if (durationHour != -1)
          schBean.setDurationHourSB(durationHour);

          String durationMinStr = event.getParameter("durationMin");
          // Minutes follow the same rules as hours: blank counts as 0, and a value that fails to
          // parse leaves -1.
          if (durationMinStr == null || durationMinStr.trim().length() == 0) {
            durationMinStr = "0";
            durationMin = 0;
          }

          try
          {
            durationMin = Integer.parseInt(durationMinStr);
          }
          catch (Exception pe)
          {
            if (isForwardRequest)
            {
              dataOK = false;
              request.setAttribute("blkInvDurationErr", Boolean.TRUE);
            }
          }

          // The total must be positive: 0 h 0 min is rejected and 0 h 5 min passes.
          if (((durationHour*60) + durationMin) <= 0 && isForwardRequest)
          {
            dataOK = false;
            request.setAttribute("blkInvDurationErr", Boolean.TRUE);
          }

          if (durationMin != -1)
            schBean.setDurationMinuteSB(durationMin);

          // The bean derives the end of an interval blackout from the start date set above. It is
          // computed only for forward requests with a known start, and it feeds the now-check and
          // the in-progress check further down.
          if (isForwardRequest && startTS != null)
          {
            Calendar newCalDurEndTime = schBean.getCalculatedDurEndDate();
            if (newCalDurEndTime != null)
              durEndTS = newCalDurEndTime.getTime();
          }
        }
      else if ("end_date_duration".equals(durationType))
      { /* get the date and time values from the text boxes */
        String eDate  = event.getParameter("eDate");
        String eHour  = event.getParameter("eHour" );
        String eTime  = event.getParameter("eTime");
        String eMin   = event.getParameter("eMin");

        // End-date fields use the same defaults as the start, so missing hour, minute and time
        // give 1:00 am.
        int eMinutes = BlackoutData.getIntValue(eMin, 0);
        int eHours = BlackoutData.getIntValue(eHour, 1);

        if (eDate == null || eDate.trim().length() == 0)
          eDate = "";

        if (eTime == null || eTime.trim().length() == 0)
          eTime = "am";

        Calendar derDurEndDateCal = schBean.getDate(eDate , eHours, eMinutes, eTime );

        if (derDurEndDateCal != null)
          durEndTS = derDurEndDateCal.getTime();

        if (isForwardRequest && durEndTS == null)
        {
          dataOK = false;
          request.setAttribute("blkInvEndDateErr", Boolean.TRUE);
        }

        // The end must be strictly after the start, so an end equal to the start is rejected.
        if (dataOK && durEndTS != null && startTS != null )
        {
          if ( (durEndTS.equals(startTS)
                || durEndTS.before(startTS))
               && isForwardRequest
             )
          {
            dataOK = false;
            request.setAttribute("blkEndBeforeStartErr", Boolean.TRUE);
          }
        }

        if (durEndTS != null)
        {
          Calendar newDurEndDateCal = Calendar.getInstance( );
          newDurEndDateCal.setTime(durEndTS);
          schBean.setDurEndDate(newDurEndDateCal);
        }
      }

      int repeatIntervalDuration = 0;

      // Checked only on forward requests. When the repeat type is changed, the duration type is
      // preset to interval further down.
      if (isForwardRequest && "oneTimeOnly".equals(repeatType) == false)
      { /* repeating schedule - makes sense only for duration in hours
           and minutes
         */
        if ("interval_duration".equals(durationType) == false)
        {
          dataOK = false;
          request.setAttribute("blkRepeatingDurInHrsAndMinErr", Boolean.TRUE);
        }
      }

      /*
       * check for repeat until properties when repeat type is not "No repeat"
       */

      /* figure out if repeat until type is shown */
      boolean repeatUntilShown = schBean.getShowRepeatUntilSB();

      Date repeatUntilEndTime = null;

      // repeatUntilType stays "indefinite" unless the bean shows the repeat-until controls. Only
      // "custom" reads a date.
      String repeatUntilType = "indefinite";

      if (repeatUntilShown) // then get the date/time if the type = "custom"
      {
        repeatUntilType = event.getParameter("repeatUntilType");
        // A null repeat-until type leaves the bean unchanged.
        if (repeatUntilType != null)
          schBean.setRepeatUntilTypeSB(repeatUntilType);

        if ("custom".equals(repeatUntilType))
        {
          boolean showingEndTime = schBean.getShowRepeatUntilTimeSB();

          String reDate = event.getParameter("reDate");
          String reHour = event.getParameter("reHour" );
          String reMin  = event.getParameter("reMin");
          String reTime = event.getParameter("reTime");

          // When the bean hides the time fields, the time is fixed at 1:00 am and both dates are
          // later compared by day only.
          int reHours = BlackoutData.getIntValue(reHour);
          int reMinutes = BlackoutData.getIntValue(reMin);

          if (!showingEndTime)
          { reHours = 1; reMinutes = 0; reTime = "am"; }

          if (reTime == null) reTime = "am";

          Calendar derRepUntilEndTimeCal = schBean.getDate(reDate, reHours, reMinutes, reTime);
          if (derRepUntilEndTimeCal != null)
            repeatUntilEndTime =  derRepUntilEndTimeCal.getTime();

          /* Repeat Until fields are not valid */
          if (isForwardRequest && repeatUntilEndTime == null)
          {
            dataOK = false;
            request.setAttribute("blkInvRepEndDateErr", Boolean.TRUE);
          }

          /* if end time is before start time this cannot be a valid schedule */
          if (dataOK && repeatUntilEndTime != null && startTS != null)
          {
            if (isForwardRequest)
            {
              // With only dates shown, both times are cut to midnight. A repeat-until on the same
              // day as the start then fails, while the next day passes.
              Date checkStartTime = (showingEndTime )?(startTS):getMidnightTime(startTS);
              Date checkRepEndTime = (showingEndTime)?(repeatUntilEndTime):getMidnightTime(repeatUntilEndTime);
              if (checkRepEndTime.equals(checkStartTime) || checkRepEndTime.before(checkStartTime) )
              {
                dataOK = false;
                request.setAttribute("blkRepEndBeforeStartErr", Boolean.TRUE);
              }
            }
          }

          if (repeatUntilEndTime != null)
          {
            Calendar newDurEndDateCal = Calendar.getInstance( );
            newDurEndDateCal.setTime(repeatUntilEndTime);
            schBean.setEndDate(newDurEndDateCal);
          }
        }
      }

      // Fixed-interval repeats turn the count from intervalCount into minutes. For example, every
      // 2 hours is 120 and every 3 days is 4320.
      if ("byMinutes".equals(repeatType) ||
          "byHours".equals(repeatType) ||
          "byDays".equals(repeatType) ||
          "byWeeks".equals(repeatType)
      )
      {
        int repeatCount = -1;
        String repeatCountStr = event.getParameter("intervalCount");
        if (repeatCountStr != null && repeatCountStr.trim().length() != 0)
        {
          try
          {
            repeatCount = Integer.parseInt(repeatCountStr);
          }
          catch (Exception pe)
          {
            if (isForwardRequest)
            {
              dataOK = false;
              request.setAttribute("blkInvRepIntervalDurationErr", Boolean.TRUE);
            }
          }
        }

        // A missing count, or one that fails to parse, stays -1. It is not stored in the bean and
        // fails the count check below.
        if (repeatCount != -1)
          schBean.setRepeatCountSB(repeatCount);

        int actualIntervalInMinutes = -1;
        if ("byMinutes".equals(repeatType))
          actualIntervalInMinutes = repeatCount;
        else if ("byHours".equals(repeatType))
          actualIntervalInMinutes = repeatCount*60;
        else if ("byDays".equals(repeatType))
          actualIntervalInMinutes = repeatCount*60*24;
        else if ("byWeeks".equals(repeatType))
          actualIntervalInMinutes = repeatCount*60*24*7;

        if (repeatCount <= 0 && isForwardRequest)
        {
          dataOK = false;
          request.setAttribute("blkInvRepIntervalDurationErr", Boolean.TRUE);
        }

        /*
         * repeating duration (hours & minutes) should be at least
         * 5 minutes less than the interval
         */
        if (dataOK && isForwardRequest)
        {
          // The interval must exceed the duration by at least 5 minutes. With a repeat every 2
          // hours, 1 h 55 min passes (115 + 5 = 120, not above 120), while 1 h 56 min gives 121
          // and is rejected.
          int minimumDuration = 5;
          if ( actualIntervalInMinutes < ((durationHour*60) + durationMin + minimumDuration))
          {
            dataOK = false;
            request.setAttribute("blkRepIntrvlLessThanDurationErr", Boolean.TRUE);
          }
        }
      }
      else if ("byWeekDays".equals(repeatType))
      {
        boolean atleastOneSelected = false;

        // Boxes dayOfWeek0 to dayOfWeek6 are read, and every day is written to the bean, so
        // unchecked days are cleared.
        for (int i = 0; i < 7; i++)
        {
          String dayOfWeekChecked = event.getParameter("dayOfWeek"+i);
          if (dayOfWeekChecked != null && "on".equals(dayOfWeekChecked))
          {
            atleastOneSelected = true;
            schBean.setDayOfTheWeek(i, true);
          }
          else
            schBean.setDayOfTheWeek(i, false);

        }

        if (isForwardRequest)
        {
          if (atleastOneSelected == false)
          {
            dataOK = false;
            request.setAttribute("blkRepDayOfWeekNotSelErr", Boolean.TRUE);
          }
        }

        if (dataOK)
        {
          // duration has to be at least 5 minutes less than the minimum
          // difference in days
          int minimumDayDiff = schBean.getMinDaysDifferenceInWeek();

          // The smallest gap between the chosen weekdays, as given by the bean, bounds the
          // duration. With a 1-day gap (1440 minutes), 23 h 55 min passes and 23 h 56 min (1436 +
          // 5 > 1440) fails. A gap of -1 from the bean skips the check.
          if (dataOK && isForwardRequest && minimumDayDiff != -1)
          {
            if ( ((durationHour*60) + durationMin + 5) > (minimumDayDiff*24*60))
            {
              dataOK = false;
              request.setAttribute("blkRepDayOfWeekSepLessThanDurErr", Boolean.TRUE);
            }
          }
        }
      }
      else if ("byMonth".equals(repeatType))
      {
        boolean atleastOneSelected = false;

          // -1 stands for the last day of the month
          for (int i = -1; i < 31; i++)
          {
          // Boxes dayOfMonth-1 to dayOfMonth30 are read and each one is written to the bean.
          // doSubmit later sends index i as day i + 1.
          String dayOfMonthChecked = event.getParameter("dayOfMonth"+i);
          if (dayOfMonthChecked != null && "on".equals(dayOfMonthChecked))
          {
            atleastOneSelected = true;
            schBean.setDayOfTheMonth(i, true);
          }
          else
            schBean.setDayOfTheMonth(i, false);
        }

        if (isForwardRequest)
        {
          if (atleastOneSelected == false)
          {
            dataOK = false;
            request.setAttribute("blkRepDayOfMonthNotSelErr", Boolean.TRUE);
          }
        }

        if (dataOK)
        {
          // duration may not exceed the minimum difference in days
          int minimumDayDiff = schBean.getMinDaysDifferenceInMonth();

          if (dataOK && isForwardRequest && minimumDayDiff != -1)
          {
            // Unlike the weekly case there is no 5-minute margin: with a smallest gap of 1 day, a
            // duration of exactly 24 h passes.
            if ( ((durationHour*60) + durationMin) > (minimumDayDiff*24*60))
            {
              dataOK = false;
              request.setAttribute("blkRepDayOfMonthSepLessThanDurErr", Boolean.TRUE);
            }
          }
        }
      }
      else if ("byYear".equals(repeatType))
      { /* need to get the list of the selected months and days */

          boolean atleastOneDateSelected = false;
          boolean datesBeforeStartDate = false;
          boolean datesAfterEndDate = false;
          boolean datesNotBetweenStartAndEnd = false;
          boolean duplicateDates = false;

          int removeIndex = -1;
         /* figure out which selection did this event come from */
        if (removeDayInYearEvent)
        {
          // A remove click names its row in the event source. The text after the first six
          // characters is the row index, so a seven-character source ending in "2" skips row 2
          // below. A value that fails to parse removes nothing.
          String evtSource = event.getParameter("source");
          if (evtSource != null && evtSource.trim().length() > 6)
          {
            evtSource = evtSource.substring(6, evtSource.length());
            try
            {
              removeIndex = Integer.parseInt(evtSource);
            }
            catch (Exception e)
            {
              removeIndex = -1;
            }
          }
        }

        // The range check runs only going forward, only with a repeat-until date, and only when
        // that date's year is at most one past the start year, because isBetweenDates tries just
        // those two years.
        boolean checkDatesBetween = isForwardRequest;
        int startYear = -1;
        int endYear = -1;

        if (repeatUntilEndTime == null)  /* cannot check because no date values selected */
          checkDatesBetween = false;
        else
        {
          Calendar sdateCal = Calendar.getInstance();

          //check if the dates lie between start and end dates (so as to cover
          //end of year coherency)
          sdateCal.setTime( (startTS == null? (new Date()) : startTS) );
          startYear = sdateCal.get( Calendar.YEAR );

          sdateCal.setTime( repeatUntilEndTime );
          endYear = sdateCal.get( Calendar.YEAR );

          if ((endYear - startYear) > 1)
            checkDatesBetween = false;
        }

        ArrayList monthList = new ArrayList();
        ArrayList dayList = new ArrayList();

        // Both bounds are cut to midnight so that only calendar days are compared. A missing start
        // uses the current date.
        Date checkStartTime = getMidnightTime( (startTS == null? (new Date()) : startTS) );
        Date checkNewEndDate = getMidnightTime( repeatUntilEndTime );

        // The posted row count drives the loop. Without it, the bean's month and day lists are
        // left as they were.
        String lengthStr = event.getParameter(DATES_IN_YEAR_TABLE + LENGTH);
        if (lengthStr != null)
        {
          int length = BlackoutData.getIntValue(lengthStr, -1);
          if (length != -1)
          {
            HashMap prevSelectedDates = new HashMap();
            /*
             * should walk the entire drop down list and process date selections
             */
            for (int i = 0; i < length; i++)
            {
              if (i == removeIndex) continue;  // so we can remove

              String monthSel = event.getParameter(DATES_IN_YEAR_TABLE + ":monthInYear:" + i);
              String daySel = event.getParameter(DATES_IN_YEAR_TABLE + ":dayInMonth:" + i);

              // Different sentinels are used because a day of -1 is a valid "last day" choice.
              // Only -99 marks a missing day; a month just chosen keeps its row, which then offers its days.
              int day = BlackoutData.getIntValue(daySel, -99);
              int month = BlackoutData.getIntValue(monthSel, -1);

              if (month != -1 && (day != -99 || selectMonthInYearEvent))
              {
                if (isForwardRequest && !duplicateDates)
                {
                  // Duplicates are found by the raw "month|day" strings as posted. Once one is
                  // found the lookup stops.
                  Object key = prevSelectedDates.get(monthSel+SEP+daySel);
                  if (key != null)
                    duplicateDates = true;
                }

                // On a month change, a row without a day is kept with day -99.
                monthList.add( new Integer(month) );
                dayList.add( new Integer(day) );

                prevSelectedDates.put(monthSel+SEP+daySel, monthSel+SEP+daySel);
                atleastOneDateSelected = true;
                if (checkDatesBetween && datesNotBetweenStartAndEnd == false )
                {
                  // Only the first date outside the range needs to be found, so later rows skip
                  // the check.
                  datesNotBetweenStartAndEnd = !isBetweenDates(checkStartTime, checkNewEndDate, month, day, startYear, endYear);
                }

              }
            }

            // The bean receives the kept rows in page order, without any removed row.
            schBean.setMonthsOfDaysOfYear(monthList);   // set these
            schBean.setDaysOfDaysOfYear(dayList);
          }
        }

        if (atleastOneDateSelected == false && isForwardRequest)
        {
          dataOK = false;
          request.setAttribute("blkNoDaysInYearErr", Boolean.TRUE);
        }

        // The duplicate, spacing and range errors are raised only when more than one row is kept.
        // A single date is only checked for existence.
        if (dataOK && monthList.size() > 1)
        {
          if (isForwardRequest)
          {
            // check for duplicates only if we have more than one row
            if (dataOK && duplicateDates)
            {
              dataOK = false;
              request.setAttribute("blkDupDaysInYearErr", Boolean.TRUE);
            }

            // duration has to be at least 5 minutes less than the minimum
            // difference in days
            int minimumDayDiff = schBean.getMinDaysDiffForDaysInYear();

            if (dataOK && minimumDayDiff != -1)
            {
              // Same 5-minute margin as weekly repeats, using the bean's smallest gap in days
              // between the chosen dates.
              if ( ((durationHour*60) + durationMin + 5) > (minimumDayDiff*24*60))
              {
                dataOK = false;
                request.setAttribute("blkDaysInYearSepLessThanDurErr", Boolean.TRUE);
              }
            }

            if (dataOK && datesNotBetweenStartAndEnd)
            {
              dataOK = false;
              request.setAttribute("blkDaysInYearNotBtwnStarAndEndErr", Boolean.TRUE);
            }
          }
        }
      }

      // For a blackout starting now, an end that is not later than the current time in the chosen
      // zone is rejected. The error is flagged on the duration field or the end-date field,
      // whichever produced the end.
      if ("now".equals(startType) && dataOK && durEndTS != null && tzDelta != -1)
      {
        if ((durEndTS.equals(getAdjustedNow(tzDelta)) || durEndTS.before(getAdjustedNow(tzDelta)))
            && isForwardRequest)
        {
          dataOK = false;

          if ( "interval_duration".equals(durationType) )
            request.setAttribute("blkInvDurationErr", Boolean.TRUE);
          else if ( "end_date_duration".equals(durationType) )
            request.setAttribute("blkInvEndDateErr", Boolean.TRUE);
        }
      }

      // An in-progress one-time blackout can only be extended. Its new end may not be earlier than
      // the end computed from the original schedule, and an equal end is accepted.
      if ( blkoutInProgress && dataOK && durEndTS != null && startTS != null && repeatType.equals("oneTimeOnly")
               && isForwardRequest)
      {
        Calendar origCalDurDateCal = origSchBean.getCalculatedDurEndDate();

        Date calEndTS = null;
        if ( origCalDurDateCal != null )
          calEndTS = origCalDurDateCal.getTime();

        if (calEndTS !=  null && durEndTS.before(calEndTS))
        {
          dataOK = false;
          if ("end_date_duration".equals(durationType))
            request.setAttribute("blkEndIsNotExtendedErr", Boolean.TRUE);
          else if ("interval_duration".equals(durationType))
            request.setAttribute("blkDurIsNotExtendedErr", Boolean.TRUE);
        }
      }
      /*
       * save state, set the appropriate values etc. and go back to
       * the appropriate step
       */
      if (repeatTypeChangeEvent && "oneTimeOnly".equals(repeatType) == false)
      { // default to interval_duration when non-onetime schedule
        // Switching to a repeating type presets the interval duration, which is the only duration
        // the checks above accept for repeats.
        schBean.setDurationTypeSB("interval_duration");
      }

      // The bean, and whatever toDataObject writes into the cache, are saved even when validation
      // failed, so the page is redrawn with what was entered.
      cacheData.put("scheduleBean", schBean);
      schBean.toDataObject(request, cacheData);

      BlackoutData.setBlkCache(context, page, cacheData);

    } /* not disable_Schedule_Changes */

    // These counts decide where a backward move lands.
    String numCompsStr = (String)cacheData.selectValue(null, "numComps");
    int numComps = BlackoutData.getIntValue(numCompsStr, 0);

    String numHostsStr = (String)cacheData.selectValue(null, "numHosts");
    int numHosts = BlackoutData.getIntValue(numHostsStr, 0);

    // An in-page schedule edit stays on step 4. A valid forward move resolves dependent targets
    // and shows the preview on step 5. A backward move goes to hosts, composites or properties,
    // the first one that has data counting back. A forward move with errors stays on step 4.
    if ( repeatTypeChangeEvent ||
        addSpecDateRowEvent ||
        removeSpecDateRowEvent ||
        selectMonthInYearEvent ||
        addDayInYearEvent ||
        removeDayInYearEvent
    )
    {
      request.setAttribute("step", "4");
    }
    else
    {
      if (isForwardRequest && dataOK)
      {
        BlackoutData.processDependentTargets(context, page);

        request.setAttribute("step", "5");
      }
      else if (isForwardRequest == false)
      {
        if (numHosts > 0)
        {
          request.setAttribute("step", "3");
        }
        else if (numComps > 0)
          request.setAttribute("step", "2");
        else
          request.setAttribute("step", "1");
      }
      else
      {
        request.setAttribute("step", "4");
      }
    }

    return doNull(context, page, event);
  }

  /**
   * Generic callback to finish editing and submit the data
   * (used for create or edit)
   **/

  public static EventResult doSubmit(BajaContext context,
                                     Page page,
                                     PageEvent event)
  {
    // Final wizard step: turns the cached properties, targets and schedule bean into the database
    // types that add_blackout or modify_blackout take, and calls the chosen procedure in one
    // transaction. On failure the preview step is shown again with an error message and the
    // transaction is rolled back. On success the wizard cache is dropped, a confirmation is stored
    // in the active view's main cache, and the browser is sent to the main page.
    HttpServletRequest request = context.getServletRequest();

    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

    Boolean blkStartedObj = (Boolean)
                            cacheData.selectValue(null, "blkStarted");

    boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

    String blkName = (String)
                     cacheData.selectValue(null, "blkName");
    // The page property is the fallback when the cache has no name.
    blkName = (blkName != null? blkName : page.getProperty("blkName" ));

    String blkComm = (String)
                     cacheData.selectValue(null, "blkComm");

    String blkReason = (String)
                       cacheData.selectValue(null, "blkReason");

    // creator of the blackout, passed on when editing
    String blkCreator = (String)
                        cacheData.selectValue(null, "blkCreator");

    if ( m_log.isDebugEnabled())
    {
      m_log.debug("blackout name to submit ****" + blkName );
      m_log.debug("blackout reason to submit ****" + blkReason );
      m_log.debug("blackout created by (applies to edit only)****" + blkCreator );
    }

    Boolean newReason = (Boolean)
                        cacheData.selectValue(null, "checked");

    String newReasonString = null;

    if (newReason != null && newReason.booleanValue())
      newReasonString = (String)cacheData.selectValue(null, "newPurpose");

    Boolean jobsChecked = (Boolean)
                          cacheData.selectValue(null, "jobsChecked");
    // The jobs checkbox becomes 1 or 0 for the fourth call parameter.
    int jobFlag = 0;
    if (jobsChecked != null && jobsChecked.booleanValue())
      jobFlag = 1;

    /* cook the database objects */
    HashMap selTargets = BlackoutData.getFinalListOfTargets(context, page);

    // Each row is name, type and propagation code: "no" gives 0, "yes" gives 1, and anything else,
    // such as "na", gives 2. For example, "db1|oracle_database" with "yes" becomes {db1,
    // oracle_database, 1}.
    Object newTargets[][] = new Object[selTargets.size()][3];

    Iterator  se;
    int i = 0;
    for (se = selTargets.keySet().iterator(); se.hasNext(); )
    {
      String  id = (String)se.next();

      String memTarget = id.substring(0, id.indexOf(SEP));
      String memType = id.substring(id.indexOf(BlackoutEvents.SEP)+1, id.length());
      String  propChoice = (String)selTargets.get(id );

      newTargets[i][0] = memTarget;
      newTargets[i][1] = memType;

      if ("no".equals(propChoice))
        newTargets[i][2] = new Integer(0);
      else if ("yes".equals(propChoice))
        newTargets[i][2] = new Integer(1);
      else
        newTargets[i][2] = new Integer(2); // dont change

      if ( m_log.isDebugEnabled() )
        m_log.debug("target to add  ****" + memTarget  + "--" + memType + "--" + propChoice );

      i++;
    }

    /* get scheduling data from cache */

    BlackoutScheduleBean schBean = (BlackoutScheduleBean)
                                   cacheData.selectValue(null, "scheduleBean");

    /* start timestamp */

    String startType = schBean.getScheduleTypeSB();

    // The cached delta is parsed without a guard, so a numeric timezoneDelta must be in the cache
    // by the time the user submits.
    String timezoneDelta = (String)cacheData.selectValue(null, "timezoneDelta");
    int tzDelta = Integer.parseInt(timezoneDelta);

    Timestamp startTS = null;

    // A "later" start uses the bean's start date. Any other start type uses the current time in
    // the chosen zone.
    if ("later".equals(startType))
    {
      Calendar startDateCal = schBean.getStartDate();
      Date startDate = startDateCal.getTime();
      startTS = new Timestamp(startDate.getTime());
    }
    else //start now
      startTS = new Timestamp ( getAdjustedNow(tzDelta).getTime());

    if ( m_log.isDebugEnabled() ) m_log.debug("startTS : " + startTS);

    /* get duration type */
    String durationType = schBean.getDurationTypeSB();

    if ( m_log.isDebugEnabled() ) m_log.debug("durationType : " + durationType);

    /* get values for duration based on type */
    Timestamp durEndTS = null;
    int durationHour = 0;
    int durationMin = 0;

    if ("interval_duration".equals(durationType))
    {
      durationHour = schBean.getDurationHourSB();
      durationMin = schBean.getDurationMinuteSB();

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug("durationHour : " + durationHour);
        m_log.debug("durationMin : " + durationMin);
      }
    }
    else if ("end_date_duration".equals(durationType))
    {
      Calendar endDateCal = schBean.getDurEndDate();
      Date endDate = endDateCal.getTime();
      durEndTS = new Timestamp(endDate.getTime());

      if ( m_log.isDebugEnabled() )
        m_log.debug("durEndTS : " + durEndTS);
    }

    /* repeat type and repeat details */
    Calendar sDateCal = Calendar.getInstance();
    // The execution hour and minute are taken from the start time, so a start at 22:15 sends 22
    // and 15.
    sDateCal.setTime(startTS);

    int execHours = sDateCal.get( Calendar.HOUR_OF_DAY );
    int execMinutes = sDateCal.get( Calendar.MINUTE );

    String repeatTypeStr = schBean.getRepeatTypeSB();
    // getFrequencyCode gives the numeric repeat code that is sent as the first schedule field.
    int repeatType = schBean.getFrequencyCode();

    if ( m_log.isDebugEnabled() ) m_log.debug("Repeat type: " + repeatTypeStr + " -- Frequency code: " + repeatType);

    int repeatInterval = -1;
    ArrayList dayList = new ArrayList();
    ArrayList monthList = new ArrayList();

    String rpeatUntilType = schBean.getRepeatUntilTypeSB();
    Timestamp endTS = null;

    // Repeat details apply only to repeating schedules. A one-time schedule sends interval -1 and
    // empty day and month lists.
    if ("oneTimeOnly".equals(repeatTypeStr) == false)
    {
      int intervalCount = schBean.getRepeatCountSB();

      // Intervals are sent in minutes, so 2 weeks is 2*7*24*60 = 20160.
      if ("byWeeks".equals(repeatTypeStr))
        repeatInterval = intervalCount*7*24*60;
      else if ("byDays".equals(repeatTypeStr))
        repeatInterval = intervalCount*24*60;
      else if ("byHours".equals(repeatTypeStr))
        repeatInterval = intervalCount*60;
      else if ("byMinutes".equals(repeatTypeStr))
        repeatInterval = intervalCount;

      if ("byWeekDays".equals(repeatTypeStr))
      {
        /* the last day in the bean (index 6) is sent as day 1,
           the others as index + 2
         */
        if ( schBean.getDayOfTheWeekSelected( 6 ) )
          dayList.add( new Integer(1));

        // With bean indexes 6, 0 and 2 selected, the list becomes 1, 2, 4.
        for (int i1 = 0; i1 < 6 ; i1++)
        {
          if ( schBean.getDayOfTheWeekSelected( i1 ) )
            dayList.add( new Integer(i1+2));
        }
      }
      else if ("byMonth".equals(repeatTypeStr))
      {
        // Bean indexes 0 to 30 become days 1 to 31 in ascending order, and the -1 choice is
        // appended last.
        for (int i1 = 0; i1 < 31; i1++)
        {
          if ( schBean.getDayOfTheMonthSelected( i1 ) )
            dayList.add( new Integer(i1+1));
        }
        if (schBean.getDayOfTheMonthSelected( -1 ) )
           dayList.add(new Integer(-1));
      }
      else if ("byYear".equals(repeatTypeStr))
      {
        // Months and days are parallel lists of equal length. Months are held zero-based, as
        // isBetweenDates compares them with Calendar.FEBRUARY, and are sent one-based, so a row
        // with month 0 and day 15 is sent as month 1, day 15.
        ArrayList monthsOfDaysInYear = schBean.getMonthsOfDaysOfYear();
        ArrayList daysOfDaysInYear = schBean.getDaysOfDaysOfYear();

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, 0);

        Integer sMonth;
        Integer sDay;

        int size = monthsOfDaysInYear.size();

        for (int i1 = 0; i1 < size; i1++)
        {
          sMonth = (Integer)monthsOfDaysInYear.get(i1);
          sDay = (Integer)daysOfDaysInYear.get(i1);

          dayList.add(sDay);
          monthList.add( new Integer(sMonth.intValue() + 1) );
        }
      }

      if ( m_log.isDebugEnabled() )
        m_log.debug("Day List : " + dayList + "\n Month List: " + monthList);

      // Only a custom repeat-until type sends an end date. Otherwise endTS stays null and no end
      // is sent.
      if ("custom".equals(rpeatUntilType))
      {
        Calendar endDateCal = schBean.getEndDate();

        if (endDateCal != null)
        {
          Date endDate = endDateCal.getTime();
          endTS = new Timestamp(endDate.getTime());
        }
      }

    }

    Object dayListArray[] = dayList.toArray();
    Object monthListArray[] = monthList.toArray();

    /* the actual API/database transaction */
    ResourceBundle rb = NLSUtil.getBundle( BlackoutResourceBundle.class.getName(), request);

    OracleConnection    conn   = null;
    OracleCallableStatement  stmt = null;

    Exception ex = null;

    String mode = event.getParameter("mode");

    try
    {
      String sql = "begin mgmt_blackout_ui.add_blackout(?,?,?,?,?,?); end; ";
      // Edit mode calls modify_blackout, which takes the creator as a seventh parameter. mode
      // comes from the event and must be present.
      if (mode.equals("edit"))  sql = "begin mgmt_blackout_ui.modify_blackout(?,?,?,?,?,?,?); end; ";

      ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
      ConnectionService   connSrv = (ConnectionService)
                                    ServiceUtil.getService(svltCtx,
                                                           ConnectionService.class.getName());
      conn = (OracleConnection)connSrv.getConnection(request);

      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.setString(1, blkName);
      stmt.setString(2, blkReason);
      stmt.setString(3, blkComm);
      stmt.setInt(4, jobFlag);

      // Targets are sent as a MGMT_BLACKOUT_TARGET_LIST collection built from the rows above.
      ArrayDescriptor  nvpairDesc = ArrayDescriptor.createDescriptor("MGMT_BLACKOUT_TARGET_LIST", conn);
      ARRAY            newArray;

      newArray = new ARRAY(nvpairDesc, conn, newTargets );
      stmt.setARRAY(5, newArray);

      // Fields of MGMT_BLACKOUT_SCHEDULE_RECORD by position: 0 frequency code, 1 start, 2 end, 3
      // and 4 execution hour and minute, 5 interval in minutes, 6 months, 7 days, 8 duration in
      // minutes, 9 the constant 3, 10 timezone delta, 11 null.
      Object scheduleData[] = new Object[12];

      scheduleData[0] = new Integer(repeatType);

      scheduleData[1] = startTS;

      // One-time schedules send either a duration or an end date, never both, and neither for an
      // indefinite blackout. For example, 2 h 30 min is sent as 150 in field 8.
      if ("oneTimeOnly".equals(repeatTypeStr))
      {
        if ("interval_duration".equals(durationType))
        {
          scheduleData[8] = new Integer(durationHour*60+durationMin);
          scheduleData[2] = null;
        }
        else if ("end_date_duration".equals(durationType))
        {
          scheduleData[8] = null;
          scheduleData[2] = durEndTS;
        }
        else // indef_duration
        {
          scheduleData[8] = null;
          scheduleData[2] = null;
        }
      }
      else // repeating blackout - interval_duration
      {
        // Repeating schedules always send the interval duration, plus the repeat-until end when
        // one was given.
        scheduleData[8] = new Integer(durationHour*60+durationMin); // duration in minutes
        if (endTS == null)
          scheduleData[2] = null;
        else
          scheduleData[2] = endTS; // end date
      }

      scheduleData[3] = new Integer(execHours);
      scheduleData[4] = new Integer(execMinutes);
      scheduleData[5] = new Integer(repeatInterval);
      ArrayDescriptor  jobIntArrayDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_INT_ARRAY", conn);

      scheduleData[6] = new ARRAY(jobIntArrayDesc, conn, monthListArray ); // months
      scheduleData[7] = new ARRAY(jobIntArrayDesc, conn, dayListArray ); // days
      scheduleData[9] = new Integer(3);
      scheduleData[10] = new Integer(tzDelta);

      scheduleData[11] = null;

      StructDescriptor schStructArrayDesc = StructDescriptor.createDescriptor("MGMT_BLACKOUT_SCHEDULE_RECORD", conn);
      STRUCT blkSchedule = new STRUCT(schStructArrayDesc, conn, scheduleData );
      stmt.setSTRUCT(6, blkSchedule );

      if ( mode.equals("edit") ) stmt.setString(7, blkCreator);

      stmt.execute();

      // The commit happens only after the call succeeds. The catch below rolls back instead.
      conn.commit();

    }
    catch ( SQLException e )
    {
      ex = e;

      int retCode = e.getErrorCode();

      // finishFailure and step 5 make doNull redraw the preview step together with finishErrMsg.
      request.setAttribute("finishFailure", Boolean.TRUE);
      request.setAttribute("step", "5");

      if ( mode.equals("edit") )
      {
        m_log.error( new StringBuffer( "Exception editing: " ).
                              append( e.getMessage() ).toString(),
                     e );
        request.setAttribute("finishErrMsg", MessageFormat.format(rb.getString("ERROR_EDITING"), blkName,  e.getMessage()));
      }
      else
      {
        m_log.error( new StringBuffer( "Exception creating: " ).
                              append( e.getMessage() ).toString(),
                     e );
        // On create, error code 20716 is mapped to BLACKOUT_EXISTS. Every other error shows the
        // database message.
        if (retCode == 20716)
          request.setAttribute("finishErrMsg", MessageFormat.format(rb.getString("BLACKOUT_EXISTS"), blkName));
        else
          request.setAttribute("finishErrMsg", MessageFormat.format(rb.getString("ERROR_CREATING"), blkName,  e.getMessage()));
      }

      /* rollback since we have updates in place */
      try
      {
        conn.rollback();
      }
      catch (Exception anye)
      {
        m_log.error (new StringBuffer( "Exception rolling back: " ).
                              append( anye.getMessage() ).toString(),
                     anye);
      }
    }
    finally
    {
      JDBCUtil.close( conn, stmt );
    }

    // On failure the wizard cache is kept, because the reset below is never reached.
    if (ex != null) return doNull(context, page, event);

    // force a reset of the blackout data
    CacheManager cacheMgr = (CacheManager)
                            ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();
    cacheMgr.resetCachedObject(session, BlackoutData.getBlkCacheName(request, page));

    // The confirmation is stored in the main cache of the "active" view, which is created if
    // absent.
    DictionaryData mainCacheData = BlackoutData.getBlkMainCache(context, "active");
    if (mainCacheData == null)
      mainCacheData = new DictionaryData();

    if (mode.equals("edit"))
    {
      // An edit of a started blackout whose frequency code is not 1 gets the repeating-edit
      // message. Every other edit gets the plain one.
      if (blkStarted && repeatType != 1)
        mainCacheData.put("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_REP_EDIT_SUCCESS"), blkName));
      else
        mainCacheData.put("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_EDIT_SUCCESS"), blkName));
    }
    else
    {
      mainCacheData.put("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_CREATE_SUCCESS"), blkName));
    }

    BlackoutData.setBlkMainCache(context, "active", mainCacheData);

    // The redirect to the main list passes no event, as in doCancel.
    Page redirectPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/blackout/blackoutsMain"));

    return doNull(context, redirectPage, null);
  }

  /**
   * Callback for clicking on the 'delete' button in the table of blackouts
   **/

  public static EventResult doDelete(BajaContext context,
                                     Page page,
                                     PageEvent event)
  {
    HttpSession session = context.getServletRequest().getSession();
    HttpServletRequest request = context.getServletRequest();

    ServletRequestDataSet dataSet = new ServletRequestDataSet( context.getServletRequest(), "M" );

    String blackoutID    = null;

    int index = SingleSelectionBean.getSelectedIndex( dataSet );

    // The view defaults to "history" here, unlike edit and stop, which default to "active".
    String selView = page.getProperty("selView");
    if (selView == null) selView = "history";

    if (index != -1)
      blackoutID = (String)dataSet.getItem(index).selectValue( null, "name" );

    if (blackoutID != null)
    {
      String blackoutName = blackoutID.substring(0, blackoutID.indexOf(SEP));

      blackoutID = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

      String blackoutCreator = blackoutID.substring(0, blackoutID.indexOf(SEP));
      String blackoutCreatedThru = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

      // check privileges for delete

      Page newPage = page;

      // Unlike edit and stop, delete always asks the database, including for blackouts with a
      // createdThru value.
      int priv = checkOperationPrivs(context, blackoutName, blackoutCreator, blackoutCreatedThru, "delete");

      if (m_log.isDebugEnabled())
        m_log.debug("Can the user delete this blackout: " + priv);

      ResourceBundle rb = NLSUtil.getBundle( BlackoutResourceBundle.class.getName(), request);

      // With permission, the confirmation page receives action "delete" and the blackout's
      // identity as page properties, which doConfirmSubmit and doSubmitDelete read.
      if (priv == 1)
      {
        newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

        newPage.setProperty("action", "delete" );

        newPage.setProperty("blkName", blackoutName );
        newPage.setProperty("blkCreator", blackoutCreator );

        if (blackoutCreatedThru != null)
          newPage.setProperty("createdThru", blackoutCreatedThru );

        newPage.setProperty("selView", selView);

        Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
        return doNull(context, redirectPage, event);
      }

      newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

      request.setAttribute("question", "false");
      request.setAttribute("action", "delete");

      // Codes without a dedicated message fall back to NO_DELETE_PRIVS.
      if (priv == -1)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_DELETE_PRIVS"), blackoutName));
      else if (priv == 20709)
        request.setAttribute("message", MessageFormat.format(rb.getString("NOT_CREATED_BY"), blackoutName));
      else if (priv == 20703)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), blackoutName));
      else if (priv == 20712)
        request.setAttribute("message", MessageFormat.format(rb.getString("INV_STATE_FOR_DEL"), blackoutName));
      else if (priv == 20714)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_PRIVS_ON_SEL_TARGETS"), blackoutName));
      else if (priv == 20715)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_PRIVS_ON_HOST_TARGETS"), blackoutName));
      else
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_DELETE_PRIVS"), blackoutName));

      newPage.setProperty("selView", selView);

      return doNull(context, newPage, event);
    }

    return null;
  }

  /**
   * Callback for clicking on the 'stop' button in the table of blackouts
   **/

  public static EventResult doStop(BajaContext context,
                                     Page page,
                                     PageEvent event)
  {
    HttpSession session = context.getServletRequest().getSession();
    HttpServletRequest request = context.getServletRequest();

    ServletRequestDataSet dataSet = new ServletRequestDataSet( context.getServletRequest(), "M" );

    String repeatStr = null;
    String blackoutID = null;

    int index = SingleSelectionBean.getSelectedIndex( dataSet );

    String selView = page.getProperty("selView");
    if (selView == null) selView = "active";

    if (index != -1)
    {
      blackoutID = (String)dataSet.getItem(index).selectValue( null, "name" );

      // The row's repeat column is read together with the ID. A value of "true" is passed on to
      // the confirmation page as the repeat property.
      repeatStr = (String)dataSet.getItem(index).selectValue( null, "repeat" );
    }

    if (blackoutID != null)
    {
      String blackoutName = blackoutID.substring(0, blackoutID.indexOf(SEP));

      blackoutID = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

      String blackoutCreator = blackoutID.substring(0, blackoutID.indexOf(SEP));
      String blackoutCreatedThru = blackoutID.substring(blackoutID.indexOf(SEP)+1, blackoutID.length());

      // check privileges for stop

      Page newPage = page;

      int priv = -1;

      // As in doEdit, a blackout with a createdThru value is refused without a database call,
      // through code 20710.
      if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)
        priv = 20710;
      else
        priv = checkOperationPrivs(context, blackoutName, blackoutCreator, blackoutCreatedThru, "stop");

      if (m_log.isDebugEnabled())
        m_log.debug("Can the user stop this blackout: " + priv);

      ResourceBundle rb = NLSUtil.getBundle( BlackoutResourceBundle.class.getName(), request);

      if (priv == 1)
      {
        newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

        newPage.setProperty("action", "stop" );

        newPage.setProperty("blkName", blackoutName );
        newPage.setProperty("blkCreator", blackoutCreator );

        if (repeatStr != null && repeatStr.equals("true"))
          newPage.setProperty("repeat", "true");

        newPage.setProperty("selView", selView);

        Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
        return doNull(context, redirectPage, event);
      }

      newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

      request.setAttribute("question", "false");
      request.setAttribute("action", "stop");

      // Codes without a dedicated message fall back to NO_STOP_PRIVS.
      if (priv == -1)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_STOP_PRIVS"), blackoutName));
      else if (priv == 20709)
        request.setAttribute("message", MessageFormat.format(rb.getString("NOT_CREATED_BY"), blackoutName));
      else if (priv == 20703)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), blackoutName));
      else if (priv == 20710)
        request.setAttribute("message", MessageFormat.format(rb.getString("AGENT_CREATED"), blackoutName));
      else if (priv == 20713)
        request.setAttribute("message", MessageFormat.format(rb.getString("INV_STATE_FOR_STOP"), blackoutName));
      else if (priv == 20714)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_PRIVS_ON_SEL_TARGETS"), blackoutName));
      else if (priv == 20715)
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_PRIVS_ON_HOST_TARGETS"), blackoutName));
      else
        request.setAttribute("message", MessageFormat.format(rb.getString("NO_STOP_PRIVS"), blackoutName));

      newPage.setProperty("selView", selView);

      return doNull(context, newPage, event);
    }

    return null;
  }

  /*
   * When submitting on the delete/stop confirmation page...
   */

  public static EventResult doConfirmSubmit(BajaContext context,
                                            Page page,
                                            PageEvent event)
  {
    // The action property set by doDelete or doStop selects the submit. Any other action returns
    // null.
    String action = page.getProperty("action");

    if ("delete".equals(action))
      return doSubmitDelete(context, page, event);
    else if ("stop".equals(action))
      return doSubmitStop(context, page, event);

    return null;
  }

  /**
   * Deletes the blackout named in the page
   **/

  public static EventResult doSubmitDelete(BajaContext context,
                                           Page page,
                                           PageEvent event)
  {
    // Deletes the blackout whose name, creator and createdThru were carried on the confirmation
    // page, committing on success. Any exception, not only a SQLException, is shown on the same
    // page as ERROR_DELETING, followed by a rollback attempt.
    HttpServletRequest request = context.getServletRequest();


    OracleConnection    conn   = null;
    OracleCallableStatement  stmt = null;

    String blkName = page.getProperty("blkName");
    String blkCreator = page.getProperty("blkCreator");
    String blkCreatedThru = page.getProperty("createdThru");

    String selView = page.getProperty("selView");
    if (selView == null) selView = "history";

    Exception ex = null;

    ResourceBundle rb = NLSUtil.getBundle( BlackoutResourceBundle.class.getName(), request);

    try
    {
      String sql = "begin mgmt_blackout_ui.delete_blackout(?,?,?); end; ";
      ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
      ConnectionService   connSrv = (ConnectionService)
                                    ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
      conn = (OracleConnection)connSrv.getConnection(request);

      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setString(1, blkName);
      stmt.setString(2, blkCreator);
      if (blkCreatedThru != null && blkCreatedThru.length() != 0)
        stmt.setString(3, blkCreatedThru);
      else
        stmt.setNull(3, java.sql.Types.VARCHAR);
      stmt.execute();

      conn.commit();
    }
    catch ( Exception e )
    {
      String message = MessageFormat.format(rb.getString("ERROR_DELETING"), blkName, e.getMessage());

      m_log.error( message, e );

      request.setAttribute("message", message);
      request.setAttribute("question", "false");
      request.setAttribute("action", "delete");

      ex = e;

      /* rollback since we have updates in place */
      try
      {
        conn.rollback();
      }
      catch (Exception anye)
      {
        m_log.error (new StringBuffer( "Exception rolling back: " ).
                              append( anye.getMessage() ).toString(),
                     anye);
      }
    }
    finally
    {
      JDBCUtil.close( conn, stmt );
    }

    // The wizard cache entry for this page is cleared whether the delete succeeded or not.
    CacheManager cacheMgr = (CacheManager)
                            ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();
    cacheMgr.resetCachedObject(session, BlackoutData.getBlkCacheName(request, page));

    if (ex != null) return doNull(context, page, event);

    DictionaryData mainCacheData = BlackoutData.getBlkMainCache(context, "history");
    if (mainCacheData == null)
      mainCacheData = new DictionaryData();

    mainCacheData.put("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_DELETE_SUCCESS"), blkName));
    BlackoutData.setBlkMainCache(context, selView, mainCacheData);

    // The main page is rebuilt for the view the delete came from, with "history" as the default.
    Page newPage = new Page("admin/rep/blackout/blackoutsMain");
    newPage.setProperty("selView", selView);

    Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);

    return doNull(context, redirectPage, null);
  }

  /**
   * Stops the blackout named in the page
   **/

  public static EventResult doSubmitStop(BajaContext context,
                                         Page page,
                                         PageEvent event)
  {
    // Stops the named blackout by name and creator, without createdThru, and returns to the main
    // list with a success message. A failure reuses the confirmation page with ERROR_STOPPING and
    // rolls back.
    HttpServletRequest request = context.getServletRequest();


    OracleConnection    conn   = null;
    OracleCallableStatement  stmt = null;

    String blkName = page.getProperty("blkName");
    String blkCreator = page.getProperty("blkCreator");

    String selView = page.getProperty("selView");
    if (selView == null) selView = "active";

    Exception ex = null;

    ResourceBundle rb = NLSUtil.getBundle( BlackoutResourceBundle.class.getName(), request);

    try
    {
      String sql = "begin mgmt_blackout_ui.stop_blackout(?,?); end; ";
      ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
      ConnectionService   connSrv = (ConnectionService)
                                    ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
      conn = (OracleConnection)connSrv.getConnection(request);

      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setString(1, blkName);
      stmt.setString(2, blkCreator);
      stmt.execute();

      conn.commit();
    }
    catch ( Exception e )
    {
      String message = MessageFormat.format(rb.getString("ERROR_STOPPING"), blkName, e.getMessage());

      m_log.error( message, e );

      request.setAttribute("message", message);
      request.setAttribute("question", "false");
      request.setAttribute("action", "stop");

      ex = e;

      /* rollback since we have updates in place */
      try
      {
        conn.rollback();
      }
      catch (Exception anye)
      {
        m_log.error (new StringBuffer( "Exception rolling back: " ).
                              append( anye.getMessage() ).toString(),
                     anye);
      }
    }
    finally
    {
      JDBCUtil.close( conn, stmt );
    }

    CacheManager cacheMgr = (CacheManager)
                            ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();
    // As with delete, the wizard cache entry is cleared whatever the outcome.
    cacheMgr.resetCachedObject(session, BlackoutData.getBlkCacheName(request, page));

    if (ex != null) return doNull(context, page, event);

    DictionaryData mainCacheData = BlackoutData.getBlkMainCache(context, "active");
    if (mainCacheData == null)
      mainCacheData = new DictionaryData();

    mainCacheData.put("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_STOP_SUCCESS"), blkName));
    BlackoutData.setBlkMainCache(context, selView, mainCacheData);

    Page newPage = new Page("admin/rep/blackout/blackoutsMain");
    newPage.setProperty("selView", selView);

    Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);

    return doNull(context, redirectPage, null);
  }

  /**
   * Callback for the type dropdown
   **/

  public static EventResult doSelectType(BajaContext context,
                                         Page page,
                                         PageEvent event)
  {
    // Postback from the type dropdown on step 1. The chosen type goes into the selectedType
    // request attribute, and the properties form is copied into the wizard cache without
    // validation, so the form is redrawn as entered.
    HttpServletRequest request = context.getServletRequest();

    String intType = event.getParameter("selectAType");
    request.setAttribute("selectedType", intType);

    CacheManager cacheMgr = (CacheManager)
                            ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();
    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
    if (cacheData == null) cacheData = new DictionaryData();

    HashMap oldSelectedIDs = (HashMap)
                             cacheData.selectValue(null, "selTargets");

    HashMap targetLabels = (HashMap)
                           cacheData.selectValue(null, "targetLabels");
    if (targetLabels == null) targetLabels = new HashMap();

    HashMap typeLabels = (HashMap)
                         cacheData.selectValue(null, "typeLabels");
    if (typeLabels == null) typeLabels = new HashMap();

    String selectedItems = event.getParameter("targets" + BlackoutEvents.SHUTTLE_TRAILING);
    String blkName = event.getParameter("blkName");
    String blkComm = event.getParameter("blkComm");

    String blkReason = event.getParameter("blkReason");
    String newReason = event.getParameter("purposeChkBox" );

    // Unlike in handlePropNextEvent, the purpose flag is only set here, never cleared, and the
    // typed purpose is cached as it is.
    if (newReason != null && newReason.equals("checked"))
      cacheData.put("checked", Boolean.TRUE);

    String newReasonString = event.getParameter("newPurpose" );
    if (newReasonString != null)
      cacheData.put("newPurpose", newReasonString);

    if (blkName == null)
      blkName = page.getProperty("blkName");

    cacheData.put("blkName", (blkName != null? blkName : "" ));
    cacheData.put("blkComm", (blkComm != null? blkComm : "" ));
    cacheData.put("blkReason", (blkReason != null? blkReason : "" ));

    String runJobs = event.getParameter("jobsChkBox" );
    if (runJobs != null && runJobs.equals("jobsChecked"))
      cacheData.put("jobsChecked", Boolean.TRUE);
    else
      cacheData.put("jobsChecked", Boolean.FALSE);

    StringTokenizer tokens = null;
    if (selectedItems != null)
      tokens = new StringTokenizer(selectedItems, ";");

    GenDataObjectList selectedList = new GenDataObjectList(false);
    HashMap selectedIDs = new HashMap();

    ArrayMap    oneRow;

    // Shuttle items are parsed as in handlePropNextEvent and keep earlier propagation choices, but
    // hosts are not collected and nothing is read from the database.
    while ((tokens != null) && tokens.hasMoreTokens())
    {
      String item = tokens.nextToken();

      String target = item.substring(0, item.indexOf(BlackoutEvents.SEP));
      String targetDispName = (String)targetLabels.get(target);
      if (targetDispName == null) targetDispName = target;

      String type = item.substring(item.indexOf(BlackoutEvents.SEP)+1, item.length());

      oneRow = new ArrayMap(2, 2);
      oneRow.put( "targetName", targetDispName );
      oneRow.put( "actualTypeName", type );

      oneRow.put( "selectedID", item );

      selectedList.addItem(new DictionaryData(oneRow));

      String prop = null;
      if (oldSelectedIDs != null)
        prop = (String)oldSelectedIDs.get(item);

      if (prop != null)
        selectedIDs.put(item, prop);
      else
        selectedIDs.put(item, "na");
    }

    DictionaryData selTargetData = new DictionaryData();
    selTargetData.put("actualData", selectedList );
    cacheData.put("S", selTargetData);
    cacheData.put("selTargets", selectedIDs );

    if (m_log.isDebugEnabled()) m_log.debug("Selected IDS -> " +  selectedIDs );

    // The cache is written straight through CacheManager under the name from
    // BlackoutData.getBlkCacheName.
    cacheMgr.setCachedObject(session, BlackoutData.getBlkCacheName(request, page), cacheData);

    return doNull(context, page, event);
  }

  /**
   * controls events from a postback from the horizontal grid control
   **/
  public static EventResult doHGridEvent(BajaContext context,
                                         Page page,
                                         PageEvent event)
  {
    // A tree postback only needs the current step kept, so the same wizard page is drawn again. A
    // missing step returns null.
    HttpServletRequest request = context.getServletRequest();

    String selectedStep = event.getParameter("step");
    if (selectedStep == null)
      return null;

    int selectedIndex = Integer.parseInt(selectedStep);
    request.setAttribute("step", selectedStep);

    return doNull(context, page, event);
  }

  /* When clicking on sort links on the main table */

  public static EventResult doSort(BajaContext context,
                                   Page page,
                                   PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    // The sort value and state are kept in the main page's cache, which is created on first use.
    DictionaryData data = BlackoutData.getBlkMainCache(context, page);
    if (data == null) data = new DictionaryData();

    data.put("value", sortValue);
    data.put("state", sortState);

    BlackoutData.setBlkMainCache(context, page, data);

    return doNull(context, page, event);
  }

  // Builds the host tree for step 3 and stores it as "hosts" in the wizard cache. Each selected
  // host becomes a top row. The database returns the targets on those hosts, and each one is
  // placed under its host with a level that records how it was chosen. Earlier choices on this
  // step survive a return to it. Each row's allowPropogate says whether the tree holds all targets
  // of that host.
  private static void getFlattenedHosts(BajaContext context,
                                        Page page)
  {
    HttpServletRequest req = context.getServletRequest();

    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

    HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

    if (selectedIDs == null)
    {
      m_log.error("Internal error: Selected target list is empty");
      return;
    }

    // Collects composite members that were checked for blackout on step 2 and are not selected
    // directly. Such targets get level "repeat" below.
    HashMap compSelTargets = new HashMap();

    // process composite nodes contribution to list of selected hosts...
    DictionaryData compRootNode = (DictionaryData)cacheData.selectValue(null, "composites");
    if (compRootNode != null)
    {
      HashMap memberNodeList = (HashMap)compRootNode.selectValue(null, "nodeList");
      if(memberNodeList != null)
      {
        Iterator  se;
        for (se = memberNodeList.keySet().iterator(); se.hasNext(); )
        {
          String  id = (String)se.next();
          if (selectedIDs.get(id) != null || compSelTargets.get(id) != null)
            continue;

          String memTarget = id.substring(0, id.indexOf(SEP));
          String memType   = id.substring(id.indexOf(BlackoutEvents.SEP)+1, id.length());

          DictionaryData cNode = (DictionaryData)memberNodeList.get(id);
          if (cNode == null) continue;

          String blkStr = (String)cNode.selectValue(null, "blackout");
          if ("true".equals(blkStr))
            compSelTargets.put(id, cNode);
        }
      }
    }

    HashMap targetLabels = (HashMap)cacheData.selectValue(null, "targetLabels");
    if (targetLabels == null) targetLabels = new HashMap();

    HashMap     typeLabels = (HashMap)cacheData.selectValue(null, "typeLabels");
    if (typeLabels == null) typeLabels = new HashMap();

    HashMap     targetTZList = (HashMap)
                               cacheData.selectValue(null, "targetTZList");
    if (targetTZList == null) targetTZList = new HashMap();

    /*
     * the purpose of this logic is to allow the user to go back to the
     * hosts page and keep the previous selections
     */

    boolean hasOldSelection = false;
    // When a host tree already exists the user has been on this step before, so its selChoice
    // values are restored instead of being derived from the propagation choice.
    DictionaryData  oldRootNode = (DictionaryData)
      cacheData.selectValue(null, "hosts");
    HashMap oldNodeList = null;
    if (oldRootNode != null)
    {
      hasOldSelection = true;
      oldNodeList = (HashMap)oldRootNode.selectValue(null, "nodeList");
      if (oldNodeList == null)
        oldNodeList = new HashMap();
    }

    HashMap nodeList = new HashMap();

    // get list of the selected hosts
    HashMap allSelectedHostsList = (HashMap)cacheData.selectValue(null, "allSelectedHostsList");
    if (allSelectedHostsList == null)
      m_log.error("All selected hosts list is null. Internal error..");

    // numHosts is refreshed from the selected-hosts list stored by handlePropNextEvent or
    // handleNavGoto.
    cacheData.put("numHosts", allSelectedHostsList.size()+"");

    DictionaryData rootNode = null;

    ResourceBundle  brb = NLSUtil.getBundle( BlackoutResourceBundle.class.getName(), req);

    // Load the data for the table
    rootNode = new DictionaryData();
    rootNode.put( "selected", brb.getString("SELECTED_HOSTS"));
    rootNode.put( "targetName", brb.getString("SELECTED_HOSTS"));
    rootNode.put( "targetID", "ROOT");
    rootNode.put( "level", "ignore");
    rootNode.put( "blackout", "ignore");
    rootNode.put( "rowId", "ignore");
    rootNode.put( "expandable", "expanded");
    rootNode.put( "expandAll", "false");
    rootNode.put( "nodes", new GenDataObjectList(false));

    int hostCount = allSelectedHostsList.size();

    // Each host is sent as a (name, "host") pair in an SMP_EMD_NVPAIR_ARRAY.
    Object newGuids[][] = new Object[hostCount][2];

    int i = 0;

    Iterator  se;
    DictionaryData  rowData;

    for (  se = allSelectedHostsList.keySet().iterator(); se.hasNext(); )
    {
      String  memTarget = (String)se.next();

      String  memTargetDispName = (String)targetLabels.get(memTarget);
      if (memTargetDispName == null) memTargetDispName = memTarget;

      newGuids[i][0] = memTarget;
      newGuids[i][1] = "host";

      rowData = new DictionaryData();
      rowData.put( "targetName", memTargetDispName );

      String dispName = TargetMetricUtil.getLocalizedTargetTypeLabel(req, "host");
      dispName = (dispName != null? dispName : "host");
      rowData.put( "typeName", dispName );

      rowData.put( "targetID", memTarget+SEP+"host");

      rowData.put( "selected", memTargetDispName );
      rowData.put( "selectedID", memTarget+SEP+"host");

      String propChoice = (String)selectedIDs.get(memTarget+SEP+"host");

      // A new host row defaults to "propTargets" when propagation was chosen on step 1 ("yes"),
      // and to "selTargets" otherwise.
      if (hasOldSelection)
      {
        DictionaryData  oldNode = (DictionaryData)oldNodeList.get( memTarget+SEP+"host");
        if (oldNode != null)
        {
          String selChoiceStr = (String)oldNode.selectValue(null, "selChoice" );
          if (selChoiceStr != null)
            rowData.put("selChoice", selChoiceStr );
        }
      }
      else if ("yes".equals(propChoice))
        rowData.put("selChoice", "propTargets");
      else
        rowData.put("selChoice", "selTargets");

      rowData.put("expandAll", "false");

      rowData.put( "level", "top" );
      rowData.put( "rowId", memTarget+SEP+"host" );
      rowData.put( "expandable", "expanded" );
      rowData.put( "nodes", new GenDataObjectList(false));

      BlackoutData.addChildToParent(rootNode, rowData );

      nodeList.put(memTarget+SEP+"host", rowData);

      i++;
    }

    String  targetName = null;
    String  targetDispName = null;
    String  targetType = null;
    String  targetDispType = null;
    int tzDelta = 0;

    // add all children now
    HashMap numTargets = new HashMap();

    OracleConnection    conn   = null;
    OracleCallableStatement  stmt = null;
    ResultSet      result = null;
    ResultSet      numTargetsResult = null;

    try
    {
      String sql = "begin mgmt_blackout_ui.get_flat_targets_host(?,?,?); end; ";

      ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
      ConnectionService   connSrv = (ConnectionService)
                                    ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

      conn = (OracleConnection)connSrv.getConnection(req);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);

      ArrayDescriptor  nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      ARRAY            newArray;

      newArray = new ARRAY(nvpairDesc, conn, newGuids );

      stmt.setARRAY(1, newArray );

      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.execute();
      // Cursor 2 lists the targets on the hosts sent, each naming its host in host_target_name.
      // Cursor 3 lists how many targets each host has.
      result = stmt.getCursor( 2 );

      if (result != null)
      {
        result.getMetaData();

        int tdnIndx = result.findColumn( "display_name" );
        int tnIndx = result.findColumn( "target_name" );
        int ttIndx = result.findColumn( "target_type");
        int ttdnIndx = result.findColumn( "type_display_name");
        int tzIndx = result.findColumn( "timezone_delta");
        int htIndx = result.findColumn( "host_target_name");

        while ( result.next() )
        {
          targetName = null;
          targetDispName = null;
          targetType = null;
          targetDispType = null;
          tzDelta = 0;

          String hostName = null;

          targetName = result.getString( tnIndx );
          targetDispName = result.getString( tdnIndx );
          // A display name from the database is remembered in targetLabels for later pages.
          // Without one, the internal name is shown.
          if(targetDispName == null)
            targetDispName = targetName;
          else
            targetLabels.put(targetName, targetDispName);

          targetType = result.getString( ttIndx );
          targetDispType = result.getString( ttdnIndx );

          String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(req, targetType);
          targetDispType = (localizedDisplayType != null? localizedDisplayType : targetDispType);

          tzDelta = result.getInt( tzIndx );

          hostName = result.getString(htIndx);

          // Each target's timezone delta is recorded for the zone list of the schedule step.
          targetTZList.put(targetName+SEP+targetType, tzDelta+"");

          rowData = new DictionaryData();
          rowData.put( "targetName", targetDispName );
          rowData.put( "typeName", targetDispType );

          rowData.put( "targetID", targetName+SEP+targetType);

          rowData.put( "selected", targetDispName+" (" + targetDispType + ")");
          rowData.put( "selectedID", targetName+SEP+targetType);

          rowData.put( "rowId", targetName+SEP+targetType);

          // The parent is one of the host rows built above, looked up by an ID such as
          // "web01|host".
          DictionaryData parentNode = (DictionaryData)nodeList.get(hostName+SEP+"host");

          rowData.put("hostID", hostName+SEP+"host");

          rowData.put("expandable", "no");
          rowData.put("expandAll", "false");

          // Levels: "main" for targets selected on step 1, "agent" for oracle_emd targets,
          // "repeat" for members already chosen on the composites step, and "child" for the rest.
          // A child's blackout checkbox is restored from the earlier host tree or from the
          // composites step.
          if (selectedIDs.containsKey(targetName+SEP+targetType))
            rowData.put("level", "main");
          else if ("oracle_emd".equals(targetType) )
          {
            rowData.put("level", "agent");
            nodeList.put(targetName+SEP+targetType, rowData);
          }
          else if (compSelTargets.containsKey(targetName+SEP+targetType))
            rowData.put("level", "repeat");
          else
          {
            rowData.put("level", "child");
            boolean blackout = false;
            if (hasOldSelection)
            {
              DictionaryData oldNode = (DictionaryData)
                                       oldNodeList.get( targetName+SEP+targetType);

              if (oldNode == null) // may be supplied via the composites
              {
                oldNode = (DictionaryData)compSelTargets.get(targetName+SEP+targetType);
              }

              if (oldNode != null)
              {
                String blkStr = (String)oldNode.selectValue(null, "blackout");
                if ("true".equals(blkStr))
                  blackout = true;
              }
            }

            rowData.put("blackout",  blackout+"");
            rowData.put("disableSelection", Boolean.FALSE);
            nodeList.put(targetName+SEP+targetType, rowData);
          }

          BlackoutData.addChildToParent(parentNode, rowData);
        }
      }

      numTargetsResult = (ResultSet)stmt.getCursor(3);
      if (numTargetsResult != null)
      {
        numTargetsResult.getMetaData();

        int ntIndx = numTargetsResult.findColumn("num_targets");
        int htIndx = numTargetsResult.findColumn("host_target_name");

        while ( numTargetsResult.next() )
        {
          String hostName = numTargetsResult.getString(htIndx);
          int numTgtsOnHost = numTargetsResult.getInt(ntIndx);

          numTargets.put(hostName, new Integer(numTgtsOnHost));
        }
      }

      // allowPropogate is true only when a row's child count equals its host's target count from
      // cursor 3. A host with 4 targets and 4 children gives true, and 4 targets with 3 children
      // gives false. Rows without children get false.
      for (se = nodeList.keySet().iterator(); se.hasNext(); )
      {
        String  id2 = (String)se.next();

        DictionaryData cNode = (DictionaryData)nodeList.get(id2);
        if(cNode == null) continue;

        boolean allowPropogate = false;
        GenDataObjectList childList = (GenDataObjectList)cNode.selectValue(null, "nodes");

        /*
           allow propogation only if all the targets on the host are selected
         */
        if (childList != null)
        {
          int numChilds = childList.getLength();
          if (numChilds != 0)
          {
            String hostName = id2.substring(0, id2.indexOf(SEP));
            Integer numTgtsOnHost = (Integer)numTargets.get(hostName);
            if (numTgtsOnHost != null && (numTgtsOnHost.intValue() == numChilds))
              allowPropogate = true;
          }
        }


        cNode.put("allowPropogate", allowPropogate+"" );
      }

      rootNode.put("nodeList", nodeList);

      cacheData.put("hosts", rootNode );
      cacheData.put("targetTZList", targetTZList);
      cacheData.put("targetLabels", targetLabels);
    }
    catch ( SQLException e )
    {
      // On a database error the exception is logged, and the cache is saved without replacing
      // "hosts".
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close( numTargetsResult );
      JDBCUtil.close( conn, stmt, result );
    }

    BlackoutData.setBlkCache(context, page, cacheData);

  }

  // Builds the composite tree for step 2 from the targets selected on step 1 and returns the
  // number of top-level rows, storing the tree as "composites". get_flattened_targets returns each
  // target with its composite and hierarchy_level. Level-0 rows become top rows, and deeper rows
  // are placed under their composite. Parents are looked up in nodeList by ID, so each composite
  // must come before its members in the cursor.
  private static int getFlattenedTargets(BajaContext context,
                                 Page page)
  {
    HttpServletRequest req = context.getServletRequest();

    int numComps = 0;

    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
    HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

    // With no selection the tree is not rebuilt, and 0 composites are reported.
    if (selectedIDs == null) return 0;

    if ( m_log.isDebugEnabled() ) m_log.debug("Currently selected main targets: " + selectedIDs);

    HashMap  depTargets = BlackoutData.getDependentTargets(context, page);

    HashMap  targetLabels = (HashMap)cacheData.selectValue(null, "targetLabels");
    if (targetLabels == null) targetLabels = new HashMap();

    HashMap     typeLabels = (HashMap)cacheData.selectValue(null, "typeLabels");
    if (typeLabels == null) typeLabels = new HashMap();

    HashMap     targetTZList = (HashMap)
                               cacheData.selectValue(null, "targetTZList");

    if (targetTZList == null) targetTZList = new HashMap();

    /*
     * the purpose of this logic is to allow the user to go back to the
     * composite page and make changes to the list of selected composites
     */

    boolean hasOldSelection = false;
    DictionaryData  oldRootNode = (DictionaryData)
      cacheData.selectValue(null, "composites");
    HashMap oldNodeList = null;
    if (oldRootNode != null)
    {
      hasOldSelection = true;
      oldNodeList = (HashMap)oldRootNode.selectValue(null, "nodeList");
      if (oldNodeList == null)
        oldNodeList = new HashMap();
    }

    // Each selected ID "name|type" is split into a pair for the SMP_EMD_NVPAIR_ARRAY parameter.
    Object newGuids[][] = new Object[selectedIDs.size()][2];

    int i = 0;

    Iterator  se;
    for (  se = selectedIDs.keySet().iterator(); se.hasNext(); )
    {
      String  id = (String)se.next();

      String  memTarget = id.substring(0, id.indexOf(SEP));
      String  memType = id.substring(id.indexOf(BlackoutEvents.SEP)+1, id.length());

      newGuids[i][0] = memTarget;
      newGuids[i][1] = memType;

      i++;
    }

    HashMap nodeList = new HashMap();

    DictionaryData rootNode = null;

    ResourceBundle  brb = NLSUtil.getBundle( BlackoutResourceBundle.class.getName(), req);

    // Load the data for the table
    rootNode = new DictionaryData();
    rootNode.put( "selected", brb.getString("SELECTED_COMPOSITES"));
    rootNode.put( "targetName", brb.getString("SELECTED_COMPOSITES"));
    rootNode.put( "targetID", "ROOT");
    rootNode.put( "level", "ignore");
    rootNode.put( "rowId", "ignore");
    rootNode.put( "expandable", "expanded");
    rootNode.put( "expandAll", "true");
    rootNode.put( "nodes", new GenDataObjectList(false));

    String  targetName = null;
    String  targetDispName = null;
    String  targetType = null;
    String  targetDispType = null;
    int tzDelta = 0;

    OracleConnection    conn   = null;
    OracleCallableStatement  stmt = null;
    ResultSet      result = null;

    try
    {
      String sql = "begin mgmt_blackout_ui.get_flattened_targets(?,?); end; ";

      ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
      ConnectionService   connSrv = (ConnectionService)
                                    ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

      conn = (OracleConnection)connSrv.getConnection(req);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);

      ArrayDescriptor  nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      ARRAY            newArray;

      newArray = new ARRAY(nvpairDesc, conn, newGuids );

      stmt.setARRAY(1, newArray );

      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.execute();
      result = stmt.getCursor( 2 );

      String groupName;
      String groupDispName;
      String groupType;
      String groupDispType;

      int level = 0;

      if (result != null)
      {
        result.getMetaData();

        int tnIndx = result.findColumn( "target_name" );
        int tdnIndx = result.findColumn( "display_name" );
        int ttIndx = result.findColumn( "target_type" );
        int ttdnIndx = result.findColumn( "type_display_name");
        int tzIndx = result.findColumn( "timezone_delta");
        int ctnIndx = result.findColumn( "composite_target_name");
        int cttIndx = result.findColumn( "composite_target_type");
        int lvlIndx = result.findColumn( "hierarchy_level");

        DictionaryData  rowData;

        while ( result.next() )
        {
          targetName = null;
          targetDispName = null;
          targetType = null;
          targetDispType = null;
          tzDelta = 0;
          groupName = null;
          groupDispName = null;
          groupType = null;
          groupDispType = null;
          level = 0;

          targetName = result.getString( tnIndx );
          targetDispName = result.getString( tdnIndx );
          if(targetDispName == null)
            targetDispName = targetName;
          else
            targetLabels.put(targetName, targetDispName);

          targetType = result.getString( ttIndx );
          targetDispType = result.getString( ttdnIndx );

          String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(req, targetType);
          targetDispType = (localizedDisplayType != null? localizedDisplayType : targetDispType);

          tzDelta = result.getInt( tzIndx );

          groupName = result.getString( ctnIndx );
          groupType = result.getString( cttIndx );
          level = result.getInt( lvlIndx );

          if ( m_log.isDebugEnabled() )
            m_log.debug("----------" + targetName + "-" + targetType + "-" + groupName + "-" + groupType + "-" + level + "-" + tzDelta);

          String timezone = BlackoutData.getTimezoneString(tzDelta);
          targetTZList.put(targetName+SEP+targetType, tzDelta+"");

          // A level-1 row whose composite is itself is promoted to a top row.
          if (targetName.equals(groupName) && targetType.equals(groupType) && level == 1)
            level = 0; // the target is its own composite - mark it as a top level node

          rowData = new DictionaryData();
          rowData.put( "targetName", targetDispName );
          rowData.put( "typeName", targetDispType );

          rowData.put( "targetID", targetName+SEP+targetType);

          rowData.put( "selected", targetDispName+" (" + targetDispType + ")");
          rowData.put( "selectedID", targetName+SEP+targetType);

          rowData.put( "rowId", targetName+SEP+targetType);

          rowData.put("expandAll", "false" );

          // New rows default to being blacked out. A previous composites tree overrides this with
          // its stored checkbox, and its top rows also restore their selChoice.
          boolean blackout = true;

          if (hasOldSelection)
          {
            DictionaryData oldNode = (DictionaryData)
                                     oldNodeList.get( targetName+SEP+targetType);

            if (oldNode == null) // may be supplied via depTargets
            {
              String parentID = (String)depTargets.get(targetName+SEP+targetType);
              oldNode = (DictionaryData)oldNodeList.get(parentID);
            }
            else
            {
              String blkStr = (String)oldNode.selectValue(null, "blackout");
              if (!"true".equals(blkStr))
                blackout = false;

              if (level == 0)
              {
                String selChoiceStr = (String)oldNode.selectValue(null, "selChoice" );
                if (selChoiceStr != null)
                  rowData.put("selChoice", selChoiceStr );
              }
            }
          }
          else if (level == 0 )
          {
            // On a first visit, a top row's choice follows step 1's propagation value: "yes" gives
            // "propTargets" and anything else gives "curTargets".
            String  propChoice = (String)selectedIDs.get(targetName+SEP+targetType);

            if (m_log.isDebugEnabled())
              m_log.debug("Propogate choice: for " + targetName+SEP+targetType + " is " + propChoice );

            if ("yes".equals(propChoice))
              rowData.put("selChoice", "propTargets");
            else
              rowData.put("selChoice", "curTargets");
          }

          if (level == 0) // add to the top of the list
          {
            rowData.put("level", "top");
            rowData.put("expandable", "no");
            rowData.put("nodes", new GenDataObjectList(false));
            BlackoutData.addChildToParent(rootNode, rowData );
            nodeList.put(targetName+SEP+targetType, rowData);
          }
          else
          {
            // A target listed as a member of itself below the top level is skipped.
            if (targetName.equals(groupName) && targetType.equals(groupType))
              continue;

            DictionaryData parentNode = (DictionaryData)nodeList.get(groupName+SEP+groupType);

            boolean alreadyInHierarchy =  false;
            boolean selectedInMain = false;

            if (selectedIDs.containsKey(targetName+SEP+targetType))
              selectedInMain = true;

            if ( nodeList.containsKey( targetName+SEP+targetType) )
              alreadyInHierarchy = true;

            // A target selected on step 1 that also appears inside another selected composite is
            // moved from the top level under that composite as "main". Its subtree is disabled
            // unless the composite's choice is "selTargets".
            if (selectedInMain && alreadyInHierarchy)
            {
              DictionaryData oldSelectedNode = (DictionaryData)
                                               nodeList.get(targetName+SEP+targetType);
              String oldLevelStr = (String)oldSelectedNode.selectValue(null, "level");

              if ("top".equals(oldLevelStr))
              {
                oldSelectedNode.put("level", "main");
                oldSelectedNode.put("blackout", "ignore");
                oldSelectedNode.put("selectedID", "ignore");
                oldSelectedNode.put("rowId", "ignore");
                BlackoutData.moveNode(rootNode, parentNode, oldSelectedNode);
                String parentSelChoice = (String)parentNode.selectValue(null, "selChoice");

                if ("selTargets".equals(parentSelChoice))
                  BlackoutData.propogateDisableSelection(oldSelectedNode, false);
                else
                  BlackoutData.propogateDisableSelection(oldSelectedNode, true);

                continue;
              }
            }

            groupDispName = (String)targetLabels.get(groupName);
            if (groupDispName == null) groupDispName = groupName;

            rowData.put( "groupName", groupDispName );

            groupDispType = (String)typeLabels.get(groupType);
            if (groupDispType == null) groupDispType = groupType;

            rowData.put( "groupType", groupDispType );

            rowData.put( "groupID",
                         groupName+SEP+groupType);

            // Member levels: oracle_emd rows are "agent", first-time members are "child" with the
            // blackout default, targets already in the tree are "repeat", and selected targets
            // first met here are "main". Only rows not already in the tree are added to nodeList.
            if ("oracle_emd".equals(targetType) )
            {
              rowData.put("level", "agent");
              rowData.put("blackout", "ignore");
              rowData.put("rowId", "ignore");
            }
            else if (alreadyInHierarchy == false && selectedInMain == false)
            {
              rowData.put("level", "child");
              rowData.put("blackout",  blackout+"");
            }
            else if (alreadyInHierarchy)
            {
              rowData.put("level", "repeat");
              rowData.put("blackout", "ignore");
              rowData.put("selectedID", "ignore");
              rowData.put("rowId", "ignore");
            }
            else
            {
              rowData.put("level", "main");
              rowData.put("blackout", "ignore");
              rowData.put("selectedID", "ignore");
              rowData.put("rowId", "ignore");
            }

            rowData.put("disableSelection", Boolean.FALSE);

            rowData.put("expandable", "no");
            rowData.put("expandAll", "false" );
            if (alreadyInHierarchy == false)
              nodeList.put(targetName+SEP+targetType, rowData);

            // A composite that gets members becomes collapsible.
            parentNode.put("expandable", "collapsed");
            BlackoutData.addChildToParent(parentNode, rowData );
          }
        }
      }

      rootNode.put("nodeList", nodeList);
      GenDataObjectList topLevelList = (GenDataObjectList)rootNode.selectValue(null, "nodes");
      // numComps comes from getMax on the top-level list. When there is exactly one composite, it
      // is shown expanded.
      if ( topLevelList != null)
        numComps = topLevelList.getMax();

      if (numComps == 1)
      {
        DictionaryData firstNode = (DictionaryData)topLevelList.getItem(0);
        if (firstNode != null)
          firstNode.put("expandable", "expanded");
      }

      cacheData.put("composites", rootNode );
      cacheData.put("targetTZList", targetTZList);
      cacheData.put("targetLabels", targetLabels);
    }
    catch ( SQLException e )
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close( conn, stmt, result );
    }

    BlackoutData.setBlkCache(context, page, cacheData);

    return numComps;
  }

  // Builds the zone dropdown for the schedule step from the deltas recorded for the selected and
  // dependent targets. The list starts with an empty entry and adds each distinct zone name once,
  // remembering the last zone added.
  private static void getAvailableTimezones(BajaContext context,
                                            Page page)
  {
    HttpServletRequest  req = context.getServletRequest();
    int numComps = 0;

    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

    HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");
    if (selectedIDs == null)
    {
      m_log.error("Internal error - selected targets list is empty");
      return;
    }

    HashMap depTargets = BlackoutData.getDependentTargets(context, page);

    HashMap tzCheckList = new HashMap();
    HashMap targetTZList = (HashMap)cacheData.selectValue(null, "targetTZList");
    if (targetTZList == null) targetTZList = new HashMap();

    String timezone = (String)cacheData.selectValue(null, "timezone");
    if (timezone == null) timezone = "";

    String timezoneDelta = (String)cacheData.selectValue(null, "timezoneDelta");
    if (timezoneDelta == null) timezoneDelta = "";

    GenDataObjectList tzList = new GenDataObjectList(false);
    DictionaryData tzData = new DictionaryData();

    // start with an empty entry as the first one
    tzData.put( "available", "");
    tzData.put( "availID", "" );

    tzList.addItem(tzData);

    Iterator  se;
    for (  se = selectedIDs.keySet().iterator(); se.hasNext(); )
    {
      String  id = (String)se.next();

      String  tzDeltaStr = (String)targetTZList.get(id);
      if (tzDeltaStr != null)
      {
        // The tree builders store deltas as strings, so they are parsed back here.
        int tzDelta = Integer.parseInt(tzDeltaStr);

        String tzID = BlackoutData.getTimezoneString(tzDelta);

        if (tzID == null) continue;

        // Zones are de-duplicated by name, so two deltas with the same name appear once.
        if (tzCheckList.containsKey(tzID) == false)
        {
          tzData = new DictionaryData();
          tzData.put( "available", tzID );
          tzData.put( "availID", tzDelta + "" );

          tzList.addItem(tzData);

          tzCheckList.put(tzID, tzDelta+"");
          timezone = tzID;
          timezoneDelta = tzDelta + "";
        }
      }
    }

    for (  se = depTargets.keySet().iterator(); se.hasNext(); )
    {
      String  id = (String)se.next();

      String  tzDeltaStr = (String)targetTZList.get(id);
      if (tzDeltaStr != null)
      {
        int tzDelta = Integer.parseInt(tzDeltaStr);

        String tzID = BlackoutData.getTimezoneString(tzDelta);
        if (tzID == null) continue;

        if (tzCheckList.containsKey(tzID) == false)
        {
          tzData = new DictionaryData();
          tzData.put( "available", tzID );
          tzData.put( "availID", tzDelta+"" );

          tzList.addItem(tzData);

          tzCheckList.put(tzID, tzDelta+"");
          timezone = tzID;
          timezoneDelta = tzDelta + "";
        }
      }
    }

    cacheData.put("tzList", tzList);
    cacheData.put("targetTZList", targetTZList);

    // When tzList.getMax() exceeds 2 the user must pick a zone. Otherwise the remembered zone and
    // delta, or the values already cached, are stored as the choice.
    if (tzList.getMax() > 2)
      cacheData.put("multipleTimezones", Boolean.TRUE);
    else
    {
      cacheData.put("multipleTimezones", Boolean.FALSE);
      cacheData.put("timezone", timezone);
      cacheData.put("timezoneDelta", timezoneDelta);
    }

    BlackoutData.setBlkCache(context, page, cacheData);
  }

  /* start with a letter, followed by letters, digits,
   * '_', ' ', '-', '.' or ':'
   */

  private static boolean  verifyName(String name)
  {
    // Accepts "db maint-1" and "nightly:2.0". Rejects "1db" because it starts with a digit, and
    // "db/x" because of the slash. A null or empty name fails.
    boolean ret = false;

    if (name == null || name.length() <= 0) return ret;

    char c = name.charAt(0);

    if (Character.isLetter(c) == false) return ret;

    ret = true;

    for (int i = 1; i < name.length(); i++)
    {
      c = name.charAt(i);
      if (!(Character.isLetterOrDigit(c) ||
            c == '_' || c == ' ' || c == '-' || c == '.' || c == ':'))
      {
        ret = false;
        break;
      }
    }

    return ret;
  }

  // Returns the offset of the web server's default zone, computed for the current date, in
  // minutes. For example, 3,600,000 ms becomes 60.
  static int getLocalOffset()
  {
    TimeZone tz = TimeZone.getDefault();
    Calendar cal = new GregorianCalendar(tz);
    cal.setTime(new Date());

    // offset in minutes
    return (tz.getOffset(cal.get(Calendar.ERA),
                         cal.get(Calendar.YEAR),
                         cal.get(Calendar.MONTH),
                         cal.get(Calendar.DAY_OF_MONTH),
                         cal.get(Calendar.DAY_OF_WEEK),
                         cal.get(Calendar.MILLISECOND)))/60000;
  }

  // Gives the current time in the zone with delta tzDelta, using the server's own offset from
  // getLocalOffset. The schedule checks and doSubmit's "now" start use this value.
  static Date getAdjustedNow(int tzDelta)
  {
    Date webserverNow = new Date();
    int webserverDelta = getLocalOffset();

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Now: " + webserverNow +
                  " hereOffset: " + webserverDelta +
                  " there offset: " + tzDelta +
                  " -- there Now: " + BlackoutData.getConvertedTimestamp(webserverNow, tzDelta, webserverDelta));
    }

    return BlackoutData.getConvertedTimestamp(webserverNow, webserverDelta, tzDelta);
  }

  // Drops the time of day by formatting as yyyy-MM-dd and parsing back in the default zone, so
  // 18:40 on a day becomes 00:00 of that day. Null yields null, and a parse failure returns the
  // input unchanged.
  static Date getMidnightTime(Date origDate)
  {
    if (origDate == null) return null;

    Date newDate = origDate;

    SimpleDateFormat  sdf = new SimpleDateFormat( "yyyy-MM-dd" );

    String formattedString = sdf.format(origDate);

    try
    {  // reformat as date, and return
       newDate = sdf.parse(formattedString);
    }
    catch (Exception e)
    {
      newDate = origDate;
    }


    return newDate;
  }

  // Checks whether the yearly date month/day falls, bounds included, between two
  // midnight-truncated dates, trying it first in startYear and then in endYear. month is
  // zero-based as in Calendar, and day -1 is resolved here only for February.
  static boolean isBetweenDates(Date checkStartTime, Date checkNewEndDate, int month, int day, int startYear, int endYear)
  {
    boolean between = false;
    int checkedDay = day;
    if (month == Calendar.FEBRUARY && day == -1)
    { // february, the feb-end selection, the leap year check
      // Leap years are those divisible by 4 but not by 100, or those divisible by 400. February's
      // -1 then becomes 29, otherwise 28.
      if (((startYear % 100) != 0 && (startYear % 4) == 0)
          ||
          ((startYear % 100) == 0 && (startYear % 400) == 0)) // leap year conditions
      {
        checkedDay = 29;
      }
      else // not leap year - use 28 days
      {
        checkedDay = 28;
      }
    }

    // The calendar starts from the current time with only month, day and year replaced.
    // getMidnightTime then removes the time of day.
    Calendar selDateCal = Calendar.getInstance();
    selDateCal.set(Calendar.MONTH, month);
    selDateCal.set(Calendar.DAY_OF_MONTH, checkedDay);
    selDateCal.set(Calendar.YEAR, startYear);

    Date selDate = getMidnightTime(selDateCal.getTime());

    if ( (selDate.after(checkStartTime) || selDate.equals(checkStartTime))
         && (selDate.before(checkNewEndDate) || selDate.equals(checkNewEndDate)))
    {
      between = true;
    }
    else
    {// try again with the end year
      checkedDay = day;
      if (month == Calendar.FEBRUARY && day == -1)
      { // february, the feb-end selection, the leap year check
        if (((endYear % 100) != 0 && (endYear % 4) == 0)
            ||
            ((endYear % 100) == 0 && (endYear % 400) == 0)) // leap year conditions
        {
          checkedDay = 29;
        }
        else // not leap year - use 28 days
        {
          checkedDay = 28;
        }
      }

      selDateCal.set(Calendar.DAY_OF_MONTH, checkedDay);
      selDateCal.set(Calendar.YEAR, endYear);

      selDate = getMidnightTime(selDateCal.getTime());

      if ( (selDate.after(checkStartTime) || selDate.equals(checkStartTime))
         && (selDate.before(checkNewEndDate) || selDate.equals(checkNewEndDate)))
      {
        between = true;
      }
    }

    return between;
  }

}
