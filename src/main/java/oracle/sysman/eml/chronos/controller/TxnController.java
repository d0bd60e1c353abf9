/*
 * Handles requests for the website-monitoring pages. handleEvent dispatches on the request path to
 * one of four handlers, which place data beans in request attributes and return either a page name
 * or a PageForward. It then sets the help topic and the session bundle; a forward, whether
 * returned by a handler or found in the "pageForward" request attribute, takes precedence over
 * setting the file name. Each database-backed handler opens its own connection through
 * ControllerUtil and closes it in finally, and SQLExceptions become ServletExceptions.
 * Resource-bundle classes are resolved by name through loadClassByName and cached in static Class
 * fields.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconConstants;
import oracle.sysman.eml.beacon.controller.BeaconController;
import oracle.sysman.eml.beacon.data.TargetBeacons;
import oracle.sysman.eml.beacon.data.TransactionDeletionStatus;
import oracle.sysman.eml.chronos.ChronosIntegration;
import oracle.sysman.eml.chronos.data.TxnDataDisplay;
import oracle.sysman.eml.chronos.data.WebsiteAvailability;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TxnController extends PageHandler
{

  /**
   * Assigned in the static block at the end of the class, which runs after the field initializers
   * above it.
   */
  private static final Category m_log;
  // Lazily loaded class, cached for later lookups of its name
  static Class websiteResourceBundleClass;
  /**
   * Evaluated during class initialization while websiteResourceBundleClass still holds its default
   * null, so the bundle class is loaded here. If it cannot be found, initialization of
   * TxnController fails with NoClassDefFoundError.
   */
  private static final String websiteBundleClassName = (websiteResourceBundleClass != null ?
    websiteResourceBundleClass :
    (websiteResourceBundleClass = loadClassByName("oracle.sysman.resources.website.WebsiteResourceBundle"))).getName();
  private static final String PAGE_FORWARD_ATTR = "pageForward";
  private static final String EVENT = "event";
  private static final String APPLY = "apply";
  private static final String AVAILABILITY_TABLE = "availabilityTable:";
  private static final String PARAMETER_NAME = "TblForm:";
  private static final String CHECKBOX = "checkBox";
  private static final String MESSAGE_TYPE_ERROR = "error";
  private static final String MESSAGE_TYPE_INFORMATION = "information";
  private static final String BEACON_RESOURCE_BUNDLE = "BeaconResourceBundle";
  private static final String WEBSITE_RESOURCE_BUNDLE = "WebsiteResourceBundle";
  private static final String websiteOverviewPage = "monitoring/website/websiteOverview";

  /**
   * Performs no validation and always returns null.
   */
  protected PageForward validate(PageInfo pageinfo)
    throws IOException, ServletException
  {
    return null;
  }

  protected PageForward handleEvent(PageInfo pageinfo)
    throws ServletException, IOException
  {
    String choice;
    String event;
    String staticAxis;
    if(m_log.isDebugEnabled())
      m_log.debug("Inside TxnController.handleEvent****");
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    ServletContext servletcontext = pageinfo.getServletContext();
    PageForward pageforward = null;
    ControllerUtil.traceParams(pageinfo);
    String path = pageinfo.getPath();
    if(m_log.isDebugEnabled())
      m_log.debug("path = " + path);
    String newPage = null;
    HashMap queryParams = (HashMap)pageinfo.getQueryParams();
    HashMap properties = (HashMap)pageinfo.getProperties();
    ControllerUtil.getEventParameters(queryParams);
    // Four paths have dedicated handlers; any other path is rendered as the page of the same name.
    if(path.equals("monitoring/website/websiteRedirect"))
    {
      pageforward = handleWebsiteRedirect(pageinfo);
    } 
    else 
    if(path.equals("webapp/manageBeacons"))
    {
      newPage = handleManageBeacons(pageinfo);
    } 
    else 
    if(path.equals("monitoring/website/defineAvailability"))
    {
      event = httpservletrequest.getParameter("event");
      // A missing event means the first display of the form, and "apply" means a submit. Any other
      // event leaves newPage null, so the file name is not changed below unless a forward turns
      // up.
      if(event == null)
      {
        if(m_log.isDebugEnabled())
          m_log.debug("Page is Get Availability");
        newPage = handleGetWebsiteAvailabilityDefinition(pageinfo);
      } else
      if(event.equals("apply"))
      {
        if(m_log.isDebugEnabled())
          m_log.debug("Page is Define Availability");
        pageforward = handleDefineWebsiteAvailability(pageinfo);
        // A non-null forward means the definition succeeded, and it is returned at once, skipping
        // the help topic and session bundle. Null means the handler stored an error and the
        // redisplay beans, so the same page is shown again.
        if(pageforward != null)
          return pageforward;
        newPage = "monitoring/website/defineAvailability";
      }
    } else
    if(path.equals("monitoring/website/txnDataDisplay"))
      newPage = handleTxnDataDisplay(pageinfo);
    else
      newPage = path;
    if(path.equals("monitoring/website/txnDataDisplay"))
    {
      // handleTxnDataDisplay has already rejected a missing staticAxis, so the topic gets a
      // suffix; for example, "bcn" gives "monitoring/website/txnDataDisplaybcn".
      staticAxis = (String)queryParams.get("staticAxis");
      WebappHelpTopics.setHelpTopic(pageinfo, "monitoring/website/txnDataDisplay" + staticAxis);
    } else
    if(path.equals("monitoring/website/websiteRedirect"))
    {
      choice = (String)queryParams.get("drillMetricDropDown");
      // Mirrors the URL chosen in handleWebsiteRedirect: "webserverMet" maps to userPerfWebserver,
      // and any other choice is appended to userPerfBy.
      if(choice.equals("webserverMet"))
        WebappHelpTopics.setHelpTopic(pageinfo, "monitoring/userPerfWebserver");
      else
        WebappHelpTopics.setHelpTopic(pageinfo, "monitoring/userPerfBy" + choice);
    } else
    if(pageforward != null)
      WebappHelpTopics.setHelpTopic(pageinfo, pageforward.getPath());
    else
      WebappHelpTopics.setHelpTopic(pageinfo, newPage);
    // Applied on every path that reaches here, including the redirect path.
    ControllerUtil.setSessionBundle(httpservletrequest, "website_csm_resource_bundle");
    if(m_log.isDebugEnabled())
      m_log.debug("Handled the event ");
    httpservletrequest = pageinfo.getServletRequest();
    if(pageforward == null)
      pageforward = (PageForward)httpservletrequest.getAttribute("pageForward");
    if(pageforward != null)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("Page Forward " + pageforward.getPath());
      return pageforward;
    }
    if(m_log.isDebugEnabled())
      m_log.debug("Setting the page name " + newPage);
    // newPage stays null only for an unrecognised event on the availability page, in which case
    // the file name is left as the framework set it.
    if(newPage != null)
      pageinfo.setFileName(newPage);
    return null;
  }

  /**
   * Builds the error table stored under the "errors" request attribute. The title comes from
   * ERROR_TEXT in the website bundle, the main text is msg (null becomes an empty string), and the
   * "fatal" entry is set to "true".
   */
  private static void setFatalErrorTblInRequest(HttpServletRequest request, String msg)
  {
    ResourceBundle resourcebundle;
    String title;
    resourcebundle = NLSUtil.getBundle(websiteResourceBundleClass != null ? websiteResourceBundleClass.getName() : (websiteResourceBundleClass = loadClassByName("oracle.sysman.resources.website.WebsiteResourceBundle")).getName(), request);
    title = resourcebundle.getString("ERROR_TEXT");
    if(msg == null)
      msg = "";
    Hashtable errTbl = new Hashtable();
    errTbl.put("titleText", title);
    errTbl.put("mainText", msg);
    errTbl.put("fatal", "true");
    request.setAttribute("errors", errTbl);
    return;
  }

  /**
   * Builds the drill-down URL from the console base path, the target and type taken from
   * properties, latency as the metric and byDay as the page type. "webserverMet" goes to
   * userPerfWebserver; any other choice goes to userPerfBy with the choice passed as objType. A
   * PageForward is built for the URL with its flag set to true.
   */
  public PageForward handleWebsiteRedirect(PageInfo pageinfo)
    throws ServletException, IOException
  {
    String result;
    HttpServletRequest request = pageinfo.getServletRequest();
    Map queryParams = pageinfo.getQueryParams();
    Map properties = pageinfo.getProperties();
    Hashtable params = new Hashtable();
    String choice = (String)queryParams.get("drillMetricDropDown");
    result = ControllerUtil.getBasePath(pageinfo) + "/";
    params.put("target", (String)properties.get("target"));
    params.put("type", (String)properties.get("type"));
    params.put("metric", "latency");
    params.put("pageType", "byDay");
    if(choice.equals("webserverMet"))
    {
      result = result + "monitoring/userPerfWebserver";
    } else
    {
      result = result + "monitoring/userPerfBy";
      params.put("objType", choice);
    }
    result = PageUtil.getDestination(result, params, null);
    PageForward pageforward1 = new PageForward(result, true);
    return pageforward1;
  }

  /**
   * Prepares the define-availability form. Both beans are initialized from the page before the
   * connection is opened. The beacon list is then loaded, and the transaction table is built by
   * TxnWizardController.handleManageTxns, which runs after simple_manage_txn has been put into the
   * query parameters. The form posts back to the same path, and Cancel leads to
   * webappAdministration.
   */
  private String handleGetWebsiteAvailabilityDefinition(PageInfo pageinfo)
    throws ServletException, IOException
  {
    if(m_log.isDebugEnabled())
      m_log.debug("TxnController.handleGetWebsiteAvailabilityDefinition: IN");
    HttpServletRequest request = pageinfo.getServletRequest();
    ServletContext servletcontext = pageinfo.getServletContext();
    OracleConnection connection = null;
    Map queryParams = pageinfo.getQueryParams();
    queryParams.put("simple_manage_txn", "true");
    WebsiteAvailability websiteAvailability = new WebsiteAvailability();
    TargetBeacons targetBeacons = new TargetBeacons("defineMode");
    ControllerUtil.initialize(targetBeacons, pageinfo);
    ControllerUtil.initialize(websiteAvailability, pageinfo);
    try
    {
      connection = ControllerUtil.getConnection(pageinfo);
      targetBeacons.initialize(connection);
      TxnWizardController.handleManageTxns(pageinfo, connection);
    }
    catch(SQLException sqlexception)
    {
      m_log.error("Failed executing SQL.", sqlexception);
      String internalErr = ControllerUtil.getString("INTERNAL_ERR", BeaconConstants.BEACON_RESOURCE_BUNDLE, pageinfo);
      throw new ServletException(internalErr);
    }
    finally
    {
      // Runs whether the load succeeded or threw, so the connection is not left open.
      if(connection != null)
        JDBCUtil.close(connection);
    }
    websiteAvailability.setFormDestination(EMServletUtil.getConsoleServletPath(servletcontext), "monitoring/website/defineAvailability");
    websiteAvailability.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(servletcontext), "webapp/webappAdministration");
    request.setAttribute("defaultBean", websiteAvailability);
    request.setAttribute("targetBeacons", targetBeacons);
    if(m_log.isDebugEnabled())
      m_log.debug("TxnController.handleGetWebsiteAvailabilityDefinition: OUT");
    return "monitoring/website/defineAvailability";
  }

  /**
   * Exposes the WebappMsg bundle as "WebappMsgBundle", then loads beacons in "view" mode and
   * publishes them both through BeaconController's attributes and as "bcnData".
   */
  private String handleManageBeacons(PageInfo pageinfo)
    throws ServletException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    ServletContext servletcontext = pageinfo.getServletContext();
    Map properties = pageinfo.getProperties();
    Map queryParams = pageinfo.getQueryParams();
    ResourceBundle resourcebundle = null;
    // Loads the WebappMsg class on the first call and reuses the cached class object afterwards.
    resourcebundle = NLSUtil.getBundle(webappMsgClass != null ? webappMsgClass.getName() : (webappMsgClass = loadClassByName("oracle.sysman.eml.webapp.WebappMsg")).getName(), pageinfo.getServletRequest());
    pageinfo.getServletRequest().setAttribute("WebappMsgBundle", new BundleDataObject(resourcebundle));
    OracleConnection oracleconnection = null;
    try
    {
      oracleconnection = ControllerUtil.getConnection(pageinfo);
      TargetBeacons targetbeacons = new TargetBeacons("view");
      ControllerUtil.initialize(targetbeacons, pageinfo);
      targetbeacons.initialize(oracleconnection);
      BeaconController.setTgtBcnsRequestAttrs(request, targetbeacons);
      pageinfo.getServletRequest().setAttribute("bcnData", targetbeacons);
    }
    catch(SQLException sqlexception)
    {
      m_log.error("Failed retrieving connection.", sqlexception);
      throw new ServletException("Failed retrieving connection.");
    }
    finally
    {
      if(oracleconnection != null)
        JDBCUtil.close(oracleconnection);
    }
    return "webapp/manageBeacons";
  }

  /**
   * Reads the rows ticked in the availability table and defines availability for the selected
   * transaction on those beacons. On success it returns a forward to webappAdministration. On an
   * empty selection, or an error text from the data layer, it rebuilds the form beans with the
   * error and returns null so that the form is shown again.
   */
  private PageForward handleDefineWebsiteAvailability(PageInfo pageinfo)
    throws ServletException, IOException
  {
    if(m_log.isDebugEnabled())
      m_log.debug("TxnController.handleDefineWebsiteAvailability: IN");
    HttpServletRequest request = pageinfo.getServletRequest();
    ServletContext servletcontext = pageinfo.getServletContext();
    Map properties = pageinfo.getProperties();
    Map queryParams = pageinfo.getQueryParams();
    PageForward pageforward = null;
    OracleConnection connection = null;
    String result = null;
    WebsiteAvailability websiteAvailability = new WebsiteAvailability();
    TargetBeacons targetBeacons = new TargetBeacons("defineMode");
    TransactionDeletionStatus status = new TransactionDeletionStatus();
    String targetName = (String)queryParams.get("target");
    String targetType = (String)queryParams.get("type");
    ControllerUtil.initialize(targetBeacons, pageinfo);
    ControllerUtil.initialize(status, pageinfo);
    ControllerUtil.initialize(websiteAvailability, pageinfo);
    // The "availabilityTable:length" parameter must be present and numeric; otherwise parseInt
    // throws NumberFormatException, which this method does not catch.
    int numberOfRows = Integer.parseInt((String)queryParams.get("availabilityTable:length"));
    if(m_log.isDebugEnabled())
      m_log.debug("Availability table has " + numberOfRows + " rows");
    String value = "";
    String beaconGUID = "";
    String iToString = "";
    ArrayList beaconGuids = new ArrayList();
    for(int j = 0; j < numberOfRows; j++)
    {
      iToString = String.valueOf(j);
      // Row j's checkbox is named with the row number twice; for example, row 2 is
      // "availabilityTable:checkBox2:2". Only the value "on" counts as ticked.
      String parameter = "availabilityTable:checkBox" + iToString + ":" + iToString;
      if(m_log.isDebugEnabled())
        m_log.debug("Checkbox name: " + parameter);
      value = (String)queryParams.get("availabilityTable:checkBox" + iToString + ":" + iToString);
      if(value != null && value.equals("on"))
      {
        // The GUID for the row comes from a separate request parameter keyed by the same row
        // number.
        beaconGUID = getBeaconGUID(request, "availabilityTable:", iToString);
        if(m_log.isDebugEnabled())
          m_log.debug("Got beacon GUID: " + beaconGUID);
        beaconGuids.add(beaconGUID);
      }
    }

    try
    {
      connection = ControllerUtil.getConnection(pageinfo);
      // An empty selection is rejected before any update. The form is rebuilt with the
      // SELECT_ONE_BEACON message and the define-mode error flag, and the finally block still
      // closes the connection on this early return.
      if(beaconGuids.size() == 0)
      {
        if(m_log.isDebugEnabled())
          m_log.debug("No beacons selected: " + ControllerUtil.getString("SELECT_ONE_BEACON", websiteBundleClassName, pageinfo));
        websiteAvailability.setFormDestination(EMServletUtil.getConsoleServletPath(servletcontext), "monitoring/website/defineAvailability");
        websiteAvailability.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(servletcontext), ChronosIntegration.WEBAPP_HOMEPAGE);
        websiteAvailability.setError(ControllerUtil.getString("SELECT_ONE_BEACON", websiteBundleClassName, pageinfo));
        targetBeacons.setDefineModeError(true);
        targetBeacons.initialize(connection);
        queryParams.put("simple_manage_txn", "true");
        TxnWizardController.handleManageTxns(pageinfo, connection);
        request.setAttribute("errTable", websiteAvailability.getErrorHashTable());
        request.setAttribute("defaultBean", websiteAvailability);
        request.setAttribute("targetBeacons", targetBeacons);
        return null;
      }
      // The chosen transaction's GUID is the selected value of TransactionTable in the submitted
      // query parameters.
      String txnGuid = ControllerUtil.getSelectedTblVal(queryParams, "TransactionTable");
      result = targetBeacons.defineWebsiteAvailability(beaconGuids, txnGuid, connection);
      // An empty string means success; any other text is treated as the error message and shown on
      // the redisplayed form.
      if(!result.equals(""))
      {
        websiteAvailability.setFormDestination(EMServletUtil.getConsoleServletPath(servletcontext), "monitoring/website/defineAvailability");
        websiteAvailability.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(servletcontext), ChronosIntegration.WEBAPP_HOMEPAGE);
        websiteAvailability.setError(result);
        targetBeacons.setDefineModeError(true);
        targetBeacons.initialize(connection);
        queryParams.put("simple_manage_txn", "true");
        TxnWizardController.handleManageTxns(pageinfo, connection);
        request.setAttribute("errTable", websiteAvailability.getErrorHashTable());
        request.setAttribute("defaultBean", websiteAvailability);
        request.setAttribute("targetBeacons", targetBeacons);
        return null;
      }
      if(m_log.isDebugEnabled())
        m_log.debug("***Availability successfully defined");
      // On success, the current properties and query parameters are carried over to the
      // administration page.
      pageforward = new PageForward("webapp/webappAdministration");
      pageforward.setForwardProperties(properties);
      pageforward.setForwardQueryParams(queryParams);
    }
    catch(SQLException sqlexception)
    {
      m_log.error("Failed retrieving connection.", sqlexception);
      throw new ServletException("Failed retrieving connection.");
    }
    finally
    {
      if(connection != null)
        JDBCUtil.close(connection);
    }
    if(m_log.isDebugEnabled())
      m_log.debug("TxnController.handleDefineWebsiteAvailability: OUT");
    return pageforward;
  }

  /**
   * Reads the GUID of one table row from the request; for example, tableName "availabilityTable:"
   * and value "3" read parameter "availabilityTable:TblForm:3". The result is null when the
   * parameter is absent.
   */
  private String getBeaconGUID(HttpServletRequest request, String tableName, String value)
  {
    String selectedParameter = tableName + "TblForm:" + value;
    String beaconGuid = request.getParameter(selectedParameter);
    return beaconGuid;
  }

  /**
   * Fills a TxnDataDisplay bean from query parameters. metNm, txnId, bcnId and staticAxis are
   * required, and each missing one raises ServletException before any connection is opened. The
   * metric column, period, value filters and date filters are applied only when present. The bean
   * then loads its data through a connection and is published as "defaultBean".
   */
  private String handleTxnDataDisplay(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    TxnDataDisplay txnDataDisplay = new TxnDataDisplay();
    ControllerUtil.initialize(txnDataDisplay, pageinfo);
    Map map = pageinfo.getQueryParams();
    String metNm = (String)map.get("metNm");
    if(metNm == null)
    {
      m_log.error("Metric Name missing!");
      throw new ServletException("Metric name missing!");
    }
    txnDataDisplay.setMetricName(metNm);
    String txnId = (String)map.get("txnId");
    if(txnId == null)
    {
      throw new ServletException("Txn id missing!");
    }
    txnDataDisplay.setTxnSelectedId(txnId);
    String bcnId = (String)map.get("bcnId");
    if(bcnId == null)
    {
      throw new ServletException("Bcn id missing!");
    }
    txnDataDisplay.setBcnSelectedId(bcnId);
    String staticAxis = (String)map.get("staticAxis");
    if(staticAxis == null)
    {
      throw new ServletException("Static axis missing!");
    }
    // Only "bcn" makes the beacon axis static; any other value makes the transaction axis static.
    if(staticAxis.equals("bcn"))
      txnDataDisplay.setBcnStatic();
    else
      txnDataDisplay.setTxnStatic();
    String metCol = (String)map.get("metCol");
    if(metCol != null)
    {
      txnDataDisplay.setMetricColSelected(metCol);
    }
    String period = (String)map.get("period");
    if(period != null)
    {
      txnDataDisplay.setPeriodSelected(period);
    }
    String maxFilter = (String)map.get("maxFilter");
    if(maxFilter != null)
    {
      txnDataDisplay.setMaxFilter(maxFilter);
    }
    String minFilter = (String)map.get("minFilter");
    if(minFilter != null)
    {
      txnDataDisplay.setMinFilter(minFilter);
    }
    String maxDateFilter = (String)map.get("maxDateFilter");
    if(maxDateFilter != null)
    {
      txnDataDisplay.setMaxDate(maxDateFilter);
    }
    String minDateFilter = (String)map.get("minDateFilter");
    if(minDateFilter != null)
    {
      txnDataDisplay.setMinDate(minDateFilter);
    }
    OracleConnection oracleconnection = null;
    try
    {
      oracleconnection = ControllerUtil.getConnection(pageinfo);
      txnDataDisplay.initialize(oracleconnection);
    }
    catch(SQLException sqlexception)
    {
      m_log.error("Failed executing SQL.", sqlexception);
      String internalErr = ControllerUtil.getString("INTERNAL_ERR", BeaconConstants.BEACON_RESOURCE_BUNDLE, pageinfo);
      throw new ServletException(internalErr);
    }
    finally
    {
      // Called whether or not the connection was obtained or initialize succeeded.
      JDBCUtil.close(oracleconnection);
    }
    httpservletrequest.setAttribute("defaultBean", txnDataDisplay);
    return "monitoring/website/txnDataDisplay";
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so the static field initializer and
   * the handlers can resolve bundle classes without handling checked exceptions.
   */
  private static final Class loadClassByName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Runs after websiteBundleClassName has been computed. webappMsgClass starts null, so
   * handleManageBeacons loads WebappMsg on its first call.
   */
  static 
  {
    m_log = Category.getInstance("console.csm.target");
    webappMsgClass = null;
  }
   /**
    * Has no initializer of its own, so the null set in the static block above is kept until the
    * first lookup.
    */
   static Class webappMsgClass;

}
