/*
 * Serves the beacon console pages that create, edit, delete and interactively test IP (ping and
 * traceroute) and URL (HTTP) monitoring transactions. handleEvent dispatches on the request path
 * to one of three operation handlers, and each of those dispatches again on the "event" query
 * parameter. Page handlers either put a TransactionDefinition or TransactionDeletionStatus bean in
 * the request as "defaultBean" and return null, so the current path renders, or return a
 * PageForward to another path. setTransactionData validates form fields into a TransactionData,
 * which TxnDBEMDPushObj writes to the database. The interactive flow parks that data in the HTTP
 * session under an id passed as "objId", so the create and edit pages can restore it.
 */
package oracle.sysman.eml.beacon.controller;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.beacon.data.TransactionDefinition;
import oracle.sysman.eml.beacon.data.TransactionDeletionStatus;
import oracle.sysman.eml.chronos.admin.WebsiteTargetWizardHandler;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnDBEMDPushObj;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds no per-request fields. Every handler reads its state from the PageInfo it is given and
 * from the request, session and database connection reached through it, so one instance can handle
 * any number of requests.
 */
public class TransactionDefinitionController extends PageHandler {
	
  /**
   * Shared log4j category. Most debug calls are guarded by isDebugEnabled, so their message
   * strings are only built when debug logging is on.
   */
  private static final Category m_log = Category.getInstance("console.csm.beacon");
	/**
	 * Despite its name, this holds the beacon resource bundle's class name. It is passed to
	 * ControllerUtil.getString as the bundle for every localized key, and the pages store the same
	 * name in the request as "defaultMsgBundle".
	 */
	private static final String className = BeaconResourceBundle.class.getName();
	/**
	 * Defaults shown on a fresh create page when no session object is restored. They are strings
	 * because the beans take form text, and on submit the same text goes back through
	 * setTransactionData's parsing and checks.
	 */
	private static final String DEFAULT_INTERVAL = "5";
	private static final String DEFAUT_RESPONSE_TIME_WARNING_THRESHOLD = "250.0";
	private static final String DEFAUT_RESPONSE_TIME_CRITICAL_THRESHOLD = "500.0";
	/**
	 * URL response-time defaults are in the unit the form uses. setTransactionData multiplies form
	 * values by 1000 before storing them in metrics, so a default of 8.0 becomes 8000 once saved.
	 */
	private static final String DEFAUT_AVERAGE_RESPONSE_TIME_WARNING_THRESHOLD = "8.0";
	private static final String DEFAUT_AVERAGE_RESPONSE_TIME_CRITICAL_THRESHOLD = "15.0";
	private static final String DEFAUT_MAXIMUM_RESPONSE_TIME_WARNING_THRESHOLD = "8.0";
	private static final String DEFAUT_MAXIMUM_RESPONSE_TIME_CRITICAL_THRESHOLD = "15.0";
	private static final String DEFAUT_PACKET_LOSS_WARNING_THRESHOLD = "20.0";
	private static final String DEFAUT_PACKET_LOSS_CRITICAL_THRESHOLD = "50.0";
	/**
	 * IP ping defaults. Each must pass setTransactionData's checks (packets, TTL and timeout
	 * parsed as integers greater than zero), so "1", "10" and "5" submit without error.
	 */
	private static final String DEFAULT_NUMBER_OF_PACKETS = "1";
	private static final String DEFAUT_MAXIMUM_TIME_TO_LIVE = "10";
	private static final String DEFAULT_TIMEOUT = "5";

	/**
   * Handles the action requests for the monitoring/beacon transaction pages.
   */
	  public PageForward handleEvent (PageInfo pageInfo) throws IOException, ServletException
	  {
		  // Paths are compared as exact strings, so any other spelling, for example one with a
		  // trailing slash, reaches the else branch below.
		  if (m_log.isDebugEnabled())
			  m_log.debug ("TransactionDefinitionController.handleEvent: IN");
		  // Everything below sits inside one catch of Throwable. Even the ServletException thrown
		  // for an unknown path is logged and then replaced by a ServletException that carries
		  // only the localized INTERNAL_ERR text.
		  try 
		  {
			  PageForward pfTmp = null;
			  String strPath  = pageInfo.getPath ();
			  Map mapProps    = pageInfo.getProperties ();
			  Map mapQryParms = pageInfo.getQueryParams ();
			  
			  //Logging query parameters for debugging purpose
			  ControllerUtil.traceParams (pageInfo);

			  if (strPath.equals ("monitoring/beacon/IPtransaction"))
			  {
				  pfTmp = handleIPTransactionOperations(pageInfo);
			  }
			  else if (strPath.equals ("monitoring/beacon/URLtransaction"))
			  {
				  pfTmp = handleURLTransactionOperations(pageInfo);
			  }
			  else if (strPath.equals ("monitoring/beacon/transactionDeletionStatus"))
			  {
				  pfTmp = handleTransactionDeletionOperations(pageInfo);
			  }
			  else
			  {
				  // No controller for this path: raise Servlet Exception and log message
				  String msg = "Invalid URL: No controller for corresponding path \"" + strPath + "\""; 

				  m_log.error (msg);
				  throw new ServletException (msg);
			  }
			  
			  if (m_log.isDebugEnabled())
				  m_log.debug ("TransactionDefinitionController.handleEvent: OUT");
			  
			  // A null forward means the handler has already put its bean in the request for the
			  // current path. The base PageHandler then handles that path, with the help topic of
			  // the path. Otherwise the help topic follows the forward's path.
			  if (pfTmp == null) 
			  {
				  WebappHelpTopics.setHelpTopic(pageInfo, strPath);
				  return super.handleEvent(pageInfo);
			  }
			  else 
			  {
				  WebappHelpTopics.setHelpTopic(pageInfo, pfTmp.getPath());
				  return pfTmp;
			  }
		  }		  
		  catch (Throwable t) 
		  {			  
			  m_log.error ("Fatal Error! Caught unexpected exception", t);
			  
			  // Get the localized message and throw servlet exception  
			  String strMsg = ControllerUtil.getString ("INTERNAL_ERR", className, pageInfo);
			  
			  throw new ServletException (strMsg);
		  }
	  }
    
	/**
	 * Overrides the base validation hook and returns null for every request. The form checks are
	 * done in setTransactionData when an apply or interactive event arrives.
	 */
	protected PageForward validate(PageInfo pageinfo)
			throws IOException, ServletException 
	{
		return null;
	}	

	/** 
	 * Controller for the creation, editing and deletion of IP transactions 
	 * 
	 */
	private PageForward handleIPTransactionOperations (PageInfo pageInfo) throws ServletException, IOException
	{
		  if (m_log.isDebugEnabled())
			  m_log.debug ("TransactionDefinitionController.handleIPTransactionOperations: IN");
		  
		  PageForward pageForward = null;
		
			// Get the user request object
			HttpServletRequest  request = pageInfo.getServletRequest();
			ServletContext      context = pageInfo.getServletContext();
			String				strPath = pageInfo.getPath();
			Map 			    mapProps = pageInfo.getProperties();
			Map				    mapQryParms = pageInfo.getQueryParams();
			// "event" picks the branch below. "mode" records whether the user came from the create
			// or the edit page, and is consulted only when the event is "back".
			String				strEvent = (String)mapQryParms.get("event");
			String              forwardedMode = (String)mapQryParms.get("mode");			

			if (m_log.isDebugEnabled())
			{
				m_log.debug ("handleIPTransactionOperations, event = " + strEvent);			
				m_log.debug ("handleIPTransactionOperations, forwardedMode = " + forwardedMode);
			}
			
			// An absent or blank event opens the create page, so a first visit to this path with
			// no parameters shows the defaults. Because && binds tighter than ||, "back" matches
			// here only together with mode "create"; with mode "edit" it matches the next branch.
			if (strEvent == null || strEvent.trim().length() == 0 || 
				strEvent.equals("revertCreateIP") || 
				strEvent.equals("back") && forwardedMode.equals("create"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Create/Revert Create IP transaction event");
				
				pageForward = handleGoToCreateIPTransaction(pageInfo);
			}
			else if (strEvent.equals("editIP") || strEvent.equals("revertEditIP") || 
					strEvent.equals("back") && forwardedMode.equals("edit"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Edit/Revert Edit IP transaction event");
				
				pageForward = handleGoToEditIPTransaction(pageInfo, strEvent, forwardedMode);
			}
			else if (strEvent.equals("deleteConfirmation"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Delete Confirmation event for IP table");
				
				// Nothing is deleted here. The request is forwarded to the deletion path with all
				// query params plus deleteFromTable. There, handleTransactionDeletionOperations
				// sends the same "deleteConfirmation" event to handleDeleteConfirmation, which
				// builds the confirm page for the Ping table.
				pageForward = new PageForward("monitoring/beacon/transactionDeletionStatus");
				pageForward.setForwardProperties (mapProps);
				// Set request parameters for transaction deletion presentation logic
				pageForward.setForwardQueryParams (mapQryParms);
				// Set the table from which the deletion was requested
				pageForward.setForwardQueryParam ("deleteFromTable", "BeaconPingTable");
			}
			else if (strEvent.equals("applyCreateIP"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Apply Create event for IP transaction");
				// Both apply events share handleCreateTransaction, and the mode argument selects
				// createAndPush or modifyTxnData there. A validation failure leaves the returned
				// forward null, so this IP page is shown again with the errors.
				pageForward = handleCreateTransaction(pageInfo, "ip", "create");
			}
			else if (strEvent.equals("applyEditIP"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Apply Edit event for IP transaction");
				
				pageForward = handleCreateTransaction(pageInfo, "ip", "edit");
			}
			else if (strEvent.equals("event_ping") || strEvent.equals("event_traceroute"))
			{
				// event_ping and event_traceroute come from the create or edit form itself. The
				// typed values are validated and parked in the session by handleInteractiveEvent
				// before the interactive page opens.
				String strMode = request.getParameter("mode");
				if (m_log.isDebugEnabled())
					m_log.debug ("Interactive event for IP transaction, mode is: " + strMode);
			
				pageForward = handleInteractiveEvent(pageInfo, strEvent);				
			}
			else if (strEvent.equals("event_inter_ping") || strEvent.equals("event_inter_traceroute"))
			{
				// Create new pageforward obj
				pageForward = new PageForward ("monitoring/beacon/beaconInteractive");

	            // Set the page properties. This needs to be done
				pageForward.setForwardProperties (mapProps);

				// The inter_ events come from the transactions table, not the form. They are
				// mapped to the plain event names, and the selected row's GUID is passed as txnId
				// instead of session data.
				if (strEvent.equals("event_inter_ping"))
					pageForward.setForwardQueryParam ("event", "event_ping");
				else
					pageForward.setForwardQueryParam ("event", "event_traceroute");

				// Set the transaction GUID in the page forward
				String strTxnGUID = ControllerUtil.getSelectedTblVal (mapQryParms, "BeaconPingTable");
				pageForward.setForwardQueryParam ("txnId", strTxnGUID);				

	            return pageForward;				
			}	    
	
			// Events that match no branch leave pageForward null, and handleEvent falls back to
			// the base handling of this path.
			return pageForward;
	}
    
	/** 
	 * Controller for the creation, editing and deletion of URL transactions 
	 * 
	 */
	private PageForward handleURLTransactionOperations (PageInfo pageInfo) throws ServletException, IOException
	{
		  if (m_log.isDebugEnabled())
			  m_log.debug ("TransactionDefinitionController.handleURLTransactionOperations: IN");
		  
		  PageForward pageForward = null;
		
			// Get the user request object
			HttpServletRequest  request = pageInfo.getServletRequest();
			ServletContext      context = pageInfo.getServletContext();
			String				strPath = pageInfo.getPath();
			Map 			    mapProps = pageInfo.getProperties();
			Map				    mapQryParms = pageInfo.getQueryParams();
			// Mirrors the IP dispatcher with URL event names. The only interactive events are
			// event_http_ping from the form and event_inter_http_ping from the table, and the
			// table named for deletion is BeaconHTTPTable.
			String				strEvent = (String)mapQryParms.get("event");
			String              forwardedMode = (String)mapQryParms.get("mode");					

			if (m_log.isDebugEnabled())
			{
				m_log.debug ("handleURLTransactionOperations, event = " + strEvent);
			
				m_log.debug ("handleURLTransactionOperations, forwardedMode = " + forwardedMode);
			}
			
			// With no event the create URL page is shown. The same && over || grouping applies:
			// "back" goes to the create page only with mode "create".
			if (strEvent == null || strEvent.trim().length() == 0 || 
				strEvent.equals("revertCreateURL") || 
				strEvent.equals("back") && forwardedMode.equals("create"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Create/Revert Create URL transaction event");
				
				pageForward = handleGoToCreateURLTransaction(pageInfo);
			}
			else if (strEvent.equals("editURL") || strEvent.equals("revertEditURL") ||
					strEvent.equals("back") && forwardedMode.equals("edit"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Edit/Revert Edit URL transaction event");
				
				pageForward = handleGoToEditURLTransaction(pageInfo, strEvent, forwardedMode);
			}
			else if (strEvent.equals("deleteConfirmation"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Delete Confirmation event for URL table");
								
				// Same confirmation hand-off as the IP page. deleteFromTable tells
				// handleDeleteConfirmation which table's selection holds the GUID and which OK
				// event ("deleteURL") to set.
				pageForward = new PageForward("monitoring/beacon/transactionDeletionStatus");
				pageForward.setForwardProperties (mapProps);			
				// Set request parameters for transaction deletion presentation logic
				pageForward.setForwardQueryParams (mapQryParms);
				// Set the table from which the deletion was requested
				pageForward.setForwardQueryParam ("deleteFromTable", "BeaconHTTPTable");
			}			
			else if (strEvent.equals("applyCreateURL"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Apply Create event for URL transaction");
				
				pageForward = handleCreateTransaction(pageInfo, "url", "create");
			}						
			else if (strEvent.equals("applyEditURL"))
			{
					if (m_log.isDebugEnabled())
						m_log.debug ("Apply Edit event for BeaconConstants.URL transaction");
					pageForward = handleCreateTransaction(pageInfo, "url", "edit");
			}			
			else if (strEvent.equals("event_http_ping"))
			{
				String strMode = request.getParameter("mode");
				if (m_log.isDebugEnabled())
					m_log.debug ("Interactive event for URL transaction, mode is: " + strMode);
				
				pageForward = handleInteractiveEvent(pageInfo, strEvent);
			}
			else if (strEvent.equals("event_inter_http_ping"))
			{
				// Table-triggered HTTP ping. The row selected in BeaconHTTPTable supplies txnId,
				// and, unlike the IP branch, this one reaches the shared return below.
				pageForward = new PageForward ("monitoring/beacon/beaconInteractive");

	            // Set the page properties. This needs to be done
				pageForward.setForwardProperties (mapProps);
				pageForward.setForwardQueryParam ("event", "event_http_ping");
			
				// Set the transaction GUID in the page forward
				String strTxnGUID = ControllerUtil.getSelectedTblVal (mapQryParms, "BeaconHTTPTable");
	            pageForward.setForwardQueryParam ("txnId", strTxnGUID);				
			}
			else
			{		
				// An unmatched URL event returns null, the same outcome the IP dispatcher reaches
				// by falling through.
				return null;
			}
	
		return pageForward;
	}	

	/** 
	 * Controller for the deletion of IP and URL transactions 
	 * 
	 */
	private PageForward handleTransactionDeletionOperations (PageInfo pageInfo) throws ServletException, IOException
	{
		  if (m_log.isDebugEnabled())
			  m_log.debug ("TransactionDefinitionController.handleTransactionDeletionOperations: IN");
		
		  // Get the user request object

		  HttpServletRequest  request = pageInfo.getServletRequest();
		  ServletContext      context = pageInfo.getServletContext();
		  String		      strPath = pageInfo.getPath();
		  Map 			      mapProps = pageInfo.getProperties();
		  Map				  mapQryParms = pageInfo.getQueryParams();
		  String			  strEvent = (String)mapQryParms.get("event");
		  
		  // This path receives three kinds of traffic: the confirm step forwarded from either
		  // transaction page, the OK click carrying deleteIP or deleteURL, and error forwards from
		  // the create and edit handlers. Those error forwards keep the original event and add a
		  // "mainText" message.
		  if (strEvent.equals ("deleteConfirmation"))
		  {
			  if (m_log.isDebugEnabled())
				  m_log.debug ("Delete Confirmation event");
			  
			  return handleDeleteConfirmation (pageInfo);
		  }
		  else
		  if (strEvent.equals ("deleteIP") || 
				  strEvent.equals ("deleteURL"))
		  {
			  if (m_log.isDebugEnabled())
				  m_log.debug ("Delete IP/URL event");
			  return handleDeleteTransaction (pageInfo);
		  }
		  else
		  if (strEvent.equals ("applyCreateIP") || 
				  strEvent.equals ("applyEditIP") ||
				  strEvent.equals ("applyCreateURL") || 
				  strEvent.equals ("applyEditURL") ||
				  strEvent.equals ("editIP") ||
				  strEvent.equals ("editURL"))
		  {
			  if (m_log.isDebugEnabled())
				  m_log.debug ("Hande Internal error");
			  
			  // Create and edit failures land here because handleCreateTransaction and the edit
			  // page handlers forward to this path with the original query params. Their event
			  // names (applyCreateIP, editURL and so on) therefore select the error page rather
			  // than a deletion.
			  return handleInternalError (pageInfo);
		  }
		
		  // Any other event returns null, and handleEvent then lets the base handler deal with
		  // this path.
		  return null;			
	}
	
	/** 
	 * Controller for getting the create IP transaction page 
	 * 
	 */
	private PageForward handleGoToCreateIPTransaction (PageInfo pageInfo) throws ServletException, IOException
	{
	  if (m_log.isDebugEnabled())
		  m_log.debug ("TransactionDefinitionController.handleGoToCreateIPTransaction: IN");
	  
	  HttpServletRequest  request = pageInfo.getServletRequest();
	  ServletContext      context = pageInfo.getServletContext();
	  Map				  mapQryParms = pageInfo.getQueryParams();
	  String 			  strPath = "";
	  String              id = null;
	  HttpSession		  session = null;
	  
	  TransactionData transactionData = null;
	  
	  // Create a new TransactionDefinition object
	  TransactionDefinition ipTransactionDefinition = new TransactionDefinition();
	  
	  // Set the target name and type in the transactionDefinition object
	  if (m_log.isDebugEnabled())
		  m_log.debug ("Before setRequestProperties");

	  ControllerUtil.setRequestProperties(ipTransactionDefinition, pageInfo);
	  
	  ipTransactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), 
			  										"monitoring/beacon/IPtransaction");
	  ipTransactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), 
			  								"monitoring/beacon/beaconAdminPage");
	  ipTransactionDefinition.setHeaderAndTitle ("create", "ip");
	  ipTransactionDefinition.setMode ("create");	  
	  ipTransactionDefinition.setTransactionType ("ip");	  
	 
	  // objId names a session attribute written by handleInteractiveEvent when the user returns
	  // from the interactive page. When it is present, the form is restored from that
	  // TransactionData instead of from the defaults.
	  id = (String)mapQryParms.get ("objId");	  
	  if (id != null && id.trim().length() != 0)
	  {
		  session = request.getSession(true);
		  
		  transactionData = (TransactionData)session.getAttribute(id);
		  
		  ipTransactionDefinition.setTransactionName (transactionData.getName());
		  
		  // Only the first step is read. setTransactionData builds an IP transaction with exactly
		  // one step, which holds the host, packet count, TTL and timeout.
		  TransactionData.Step transStep = transactionData.getStepAt(0);
		  
		  int pingMode = transStep.getPingMode();
		  
		  ipTransactionDefinition.setIPAddress (transStep.getPingHostname());

		  // The interval is copied back as it was stored. setTransactionData saved the raw form
		  // text with setDefaultInterval.
		  ipTransactionDefinition.setInterval (transactionData.getDefaultInterval());

		  ipTransactionDefinition.setNumberOfPackets(String.valueOf(transStep.getPingNumPackets()));
					
		  ipTransactionDefinition.setMaximumTimeToLive (String.valueOf(transStep.getPingMaxTtl()));
		  
		  ipTransactionDefinition.setTimeout (String.valueOf(transStep.getPingTimeout()));

		  ArrayList arrMetrics = transactionData.getMetricArray();
		  
		  
		  TransactionData.Metric metric = null;
		  String strColumn = "";
		  boolean bAddHops = false;
		  String strResponseWarn = "";
		  String strResponseCritical = "";
		  String strPacketsWarn = "";
		  String strPacketsCritical = "";
		  String strHopsWarn = "";
		  String strHopsCritical = "";

		  // Thresholds whose metric is missing stay unset on the bean instead of taking defaults.
		  // For example, a form submitted without response thresholds produced no "avg" metric, so
		  // those two fields are left unset here.
		  for (int i = 0; i < arrMetrics.size(); i++)
		  {
			  metric = (TransactionData.Metric)arrMetrics.get(i);
			  // Every metric setTransactionData writes for IP is named "ping". That includes
			  // host_status, which matches none of the column branches and is skipped. A metric
			  // with any other name is logged as an error.
			  if (metric.getName().equals("ping"))
			  {
				  strColumn = metric.getColumn();
				  if (strColumn.equals("avg"))
				  {
					  strResponseWarn = String.valueOf(metric.getWarningThresh());				  
					  strResponseCritical = String.valueOf(metric.getCriticalThresh());
					  
					  ipTransactionDefinition.setResponseTimeWarningThreshold (strResponseWarn);				  
					  ipTransactionDefinition.setResponseTimeCriticalThreshold (strResponseCritical);
				  }
				  else if (strColumn.equals("drop_rate"))
				  {
					  strPacketsWarn = String.valueOf(metric.getWarningThresh());				  
					  strPacketsCritical = String.valueOf(metric.getCriticalThresh());
					  
					  ipTransactionDefinition.setPacketLossWarningThreshold (strPacketsWarn);				  
					  ipTransactionDefinition.setPacketLossCriticalThreshold (strPacketsCritical);
				  }
				  else if (strColumn.equals("number_of_hops") && pingMode == 2)
				  {
					  // Hops thresholds are restored, and the hops box ticked, only when the
					  // step's ping mode is 2. That is the mode setTransactionData writes when the
					  // box was on.
					  strHopsWarn = String.valueOf(metric.getWarningThresh());				  
					  strHopsCritical = String.valueOf(metric.getCriticalThresh());
					  
					  ipTransactionDefinition.setNumberOfHopsWarningThreshold (strHopsWarn);
					  ipTransactionDefinition.setNumberOfHopsCriticalThreshold (strHopsCritical);
					  
					  ipTransactionDefinition.setNumberOfHopsSelection (true);				  
				  }
			  }
			  else
				  m_log.error ("Invalid metric name!");
		  }
	  }
	  else 
	  {
		  // With no session object the form starts from the class defaults. The hops thresholds
		  // stay unset and the hops box stays off.
		  ipTransactionDefinition.setInterval(DEFAULT_INTERVAL);

		  ipTransactionDefinition.setResponseTimeWarningThreshold (DEFAUT_RESPONSE_TIME_WARNING_THRESHOLD);
		  
		  ipTransactionDefinition.setResponseTimeCriticalThreshold (DEFAUT_RESPONSE_TIME_CRITICAL_THRESHOLD);
			
		  ipTransactionDefinition.setPacketLossWarningThreshold (DEFAUT_PACKET_LOSS_WARNING_THRESHOLD);
			
	      ipTransactionDefinition.setPacketLossCriticalThreshold (DEFAUT_PACKET_LOSS_CRITICAL_THRESHOLD);

	      ipTransactionDefinition.setNumberOfPackets (DEFAULT_NUMBER_OF_PACKETS);
		 
	      ipTransactionDefinition.setMaximumTimeToLive (DEFAUT_MAXIMUM_TIME_TO_LIVE);
	      
	      ipTransactionDefinition.setTimeout (DEFAULT_TIMEOUT);
	  }
	  
	  // The page renders from "defaultBean", with labels from "defaultMsgBundle". The null return
	  // below makes handleEvent hand the IP path to the base handler.
	  request.setAttribute ("defaultBean", ipTransactionDefinition);
	  request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());

	  if (m_log.isDebugEnabled())
	  m_log.debug ("TransactionDefinitionController.handleGoToCreateIPTransaction: OUT");
	
	return null;
	}
	
	
	/** 
	 * Controller for getting the edit IP transaction page 
	 * 
	 */
	private PageForward handleGoToEditIPTransaction (PageInfo pageInfo, String strEvent,
														String forwardedMode)
														throws ServletException 
	{
	  if (m_log.isDebugEnabled())
	  m_log.debug ("TransactionDefinitionController.handleGoToEditIPTransaction: IN");
	  
	  HttpServletRequest  request = pageInfo.getServletRequest();
	  Map				  mapQryParms = pageInfo.getQueryParams();
	  ServletContext      context = pageInfo.getServletContext();
	  PageForward		  pgForw = null;
	  String 			  strSelectedGUID = "";	  
	  boolean             bEditFromTable = false;	  
	  Hashtable			  table = null;
	  TransactionData	  transactionData = null;	  
	  TxnDBEMDPushObj 	  txnDBEMDPushObj = null;
	  HttpSession		  session = null;
	  OracleConnection 	  conn = null;

	  // Create a new TransactionDefinition object
	  TransactionDefinition ipTransactionDefinition = new TransactionDefinition();
	  // setRequestProperties runs first so that getTargetContext, used below for the
	  // TransactionData loaded from the database, already carries the request's target.
	  ControllerUtil.setRequestProperties(ipTransactionDefinition, pageInfo);
	  	  
	  // The connection is opened even when the data comes from the session. The finally block
	  // closes it on every path out, including the SQLException rethrow.
	  try
	  {
		  // Build a database connection
		  conn = ControllerUtil.getConnection (pageInfo);
		  
		  // Get the selectedGUID from the Ping table
		  if (strEvent.equals ("editIP"))
		  {
			  // When editing starts from the table, the GUID is the selected row's value. On
			  // revert, or on return from the interactive page, it arrives as the
			  // "transactionGuid" parameter instead.
			  strSelectedGUID = ControllerUtil.getSelectedTblVal (mapQryParms, "BeaconPingTable");		  
		  }		 
		  else if (strEvent.equals("revertEditIP") || forwardedMode.equals("edit")) {
			  strSelectedGUID = (String)mapQryParms.get("transactionGuid");
		  }
		  
		  ipTransactionDefinition.setTransactionGUID (strSelectedGUID);

		  // Check whether the bean object is null or not
		  String id = (String)mapQryParms.get ("objId");
		  
		  // A non-blank objId means the user is coming back from the interactive page, so the
		  // unsaved form state in the session object is used instead of the stored transaction.
		  if (id != null && id.trim().length() != 0)
		  {
			  session = request.getSession(true);
			  
			  transactionData = (TransactionData)session.getAttribute(id);
		  }
		  else //from table
		  {
			  if (m_log.isDebugEnabled())
				  m_log.debug ("Selected GUID from Ping table: " + strSelectedGUID);			
			  
			  bEditFromTable = true;
			  
				  // Load the transaction details into a TransactionData object
				  transactionData = new TransactionData();
				  transactionData.setId (strSelectedGUID);
				  transactionData.setTargetContext (ipTransactionDefinition.getTargetContext());	
				  transactionData.setLocaleFromRequest(request);  
				  
				  // Create and initialize the DB push object
				  txnDBEMDPushObj = new TxnDBEMDPushObj (transactionData);
				  // The success branch reads name, step and metrics straight from transactionData
				  // after this call. The returned Hashtable is treated as success when null or
				  // empty; otherwise its "mainText" entry is the error shown.
				  table = txnDBEMDPushObj.retrieveTxnDetails(conn);
			  }

		  //if the GUID was retrieved correctly
		  if ( (bEditFromTable == false || (table == null || table.isEmpty())) &&
			   (bEditFromTable == true || (transactionData != null)) )
		  {
			 // The test above reads as follows. From the table, success needs a null or empty
			 // lookup result; from the session, success needs a non-null object. An objId with no
			 // matching session attribute therefore gives null transactionData and the
			 // INTERNAL_ERR page.
			 ipTransactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), 
						"monitoring/beacon/IPtransaction");
			 ipTransactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), 
									"monitoring/beacon/beaconAdminPage");
			 ipTransactionDefinition.setHeaderAndTitle ("edit", "ip");
			 ipTransactionDefinition.setMode ("edit");	  
			 ipTransactionDefinition.setTransactionType("ip");	  
			 ipTransactionDefinition.setTransactionName (transactionData.getName());
			 
			 TransactionData.Step transStep = transactionData.getStepAt(0);
			
			  int pingMode = transStep.getPingMode();
			  // Mode 2 ticks the hops box whether or not a hops metric exists. A transaction saved
			  // with the box on but without hops thresholds still shows the box selected.
			  if (pingMode == 2)
					  ipTransactionDefinition.setNumberOfHopsSelection (true);
			  
			  if (m_log.isDebugEnabled())
			  	m_log.debug("PING MODE = " + pingMode);
			  		  
			  ipTransactionDefinition.setIPAddress (transStep.getPingHostname());
			 

			  ipTransactionDefinition.setInterval (transactionData.getDefaultInterval());

			  ipTransactionDefinition.setNumberOfPackets(String.valueOf(transStep.getPingNumPackets()));
						
			  ipTransactionDefinition.setMaximumTimeToLive (String.valueOf(transStep.getPingMaxTtl()));
			  
			  ipTransactionDefinition.setTimeout (String.valueOf(transStep.getPingTimeout()));

			  ArrayList arrMetrics = transactionData.getMetricArray();
			  
			  
			  TransactionData.Metric metric = null;
			  String strColumn = "";
			  boolean bAddHops = false;
			  String strResponseWarn = "";
			  String strResponseCritical = "";
			  String strPacketsWarn = "";
			  String strPacketsCritical = "";
			  String strHopsWarn = "";
			  String strHopsCritical = "";

			  for (int i = 0; i < arrMetrics.size(); i++)
			  {
				  metric = (TransactionData.Metric)arrMetrics.get(i);
				  if (metric.getName().equals("ping"))
				  {
					  strColumn = metric.getColumn();
					  if (m_log.isDebugEnabled())
						  m_log.debug("Column is: " + strColumn);
					  if (strColumn.equals("avg"))
					  {
						  strResponseWarn = String.valueOf(metric.getWarningThresh());				  
						  strResponseCritical = String.valueOf(metric.getCriticalThresh());
						  
						  ipTransactionDefinition.setResponseTimeWarningThreshold (strResponseWarn);				  
						  ipTransactionDefinition.setResponseTimeCriticalThreshold (strResponseCritical);
					  }
					  else if (strColumn.equals("drop_rate"))
					  {
						  strPacketsWarn = String.valueOf(metric.getWarningThresh());				  
						  strPacketsCritical = String.valueOf(metric.getCriticalThresh());
						  
						  ipTransactionDefinition.setPacketLossWarningThreshold (strPacketsWarn);				  
						  ipTransactionDefinition.setPacketLossCriticalThreshold (strPacketsCritical);
					  }
					  else if (strColumn.equals("number_of_hops"))
					  {
						  if (m_log.isDebugEnabled())
							  m_log.debug("Adding hops!!!!!");
					  
						  // int cast because values will be stored as float but we only need whole numbers 
						  strHopsWarn = String.valueOf((int)metric.getWarningThresh());				  
						  strHopsCritical = String.valueOf((int)metric.getCriticalThresh());
						  
						  ipTransactionDefinition.setNumberOfHopsWarningThreshold (strHopsWarn);
						  ipTransactionDefinition.setNumberOfHopsCriticalThreshold (strHopsCritical);
					  }
					  else {
						  // Besides truly unknown columns, the host_status metric that
						  // setTransactionData adds to every IP transaction reaches this branch
						  // and is logged.
						  m_log.error ("Invalid metric name!");
					}
				}
			}
		
		 	// Success follows the create page's pattern: the bean goes in the request and null is
		 	// returned, so the IP path renders for editing.
		 	request.setAttribute ("defaultBean", ipTransactionDefinition);
		 	request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());
	  
		 	return null;	
		  }
		  else { 
			  String strErrorMsg = null;
			  if (bEditFromTable)
			  {
				  // From the table, the message comes from the lookup result. From the session,
				  // the generic localized internal error is used.
				  strErrorMsg = (String)table.get ("mainText");
			  }
			  else
			  {					  
					 strErrorMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);	
			  }
			  
			  // Errors are shown by the deletion-status path. The original query params go along
			  // and the event is set again explicitly, so editIP is routed to handleInternalError
			  // there, and "mainText" becomes its error box.
			  pgForw = new PageForward ("monitoring/beacon/transactionDeletionStatus");
			  
			  // Set request parameters for transaction deletion presentation logic
			  pgForw.setForwardProperties (new HashMap ());
			  pgForw.setForwardQueryParams (mapQryParms);
			  pgForw.setForwardQueryParam ("event",(String) mapQryParms.get ("event"));
			  if (strErrorMsg != null && strErrorMsg.trim().length () > 0)				  
				  pgForw.setForwardQueryParam ("mainText", strErrorMsg);  
		  }
	  }
	  catch (SQLException sqlExc)
	  {
		  // Only SQLException is caught here. The localized message replaces the SQL detail, which
		  // is kept in the log together with the stack trace.
		  m_log.error ("Failed executing SQL.", sqlExc);
		  
		  // Get the localized message and throw servlet exception  
		  String strMsg = ControllerUtil.getString ("INTERNAL_ERR", className, pageInfo);
		  
		  throw new ServletException (strMsg);  
	  }
	  finally 
	  {
		  if (conn != null) 
			  JDBCUtil.close(conn); 
	  }
	  
	  if (m_log.isDebugEnabled())
		  m_log.debug ("TransactionDefinitionController.handleGoToEditIPTransaction: OUT");
	  
	  return pgForw;
	}
	
	
	/** 
	 * Controller for getting the create URL transaction page 
	 * 
	 */
	private PageForward handleGoToCreateURLTransaction (PageInfo pageInfo) throws ServletException
	{
	  if (m_log.isDebugEnabled())
	  m_log.debug ("TransactionDefinitionController.handleGoToCreateURLTransaction: IN");

	  HttpServletRequest request = pageInfo.getServletRequest ();
	  ServletContext     context = pageInfo.getServletContext ();
	  Map				 mapQryParms = pageInfo.getQueryParams ();
	  TransactionDefinition urlTransactionDefinition = new TransactionDefinition();
	  HttpSession		 session = null;
	  String             id = null;
	  TransactionData       transactionData = null;
	  
	  // Same objId convention as the IP create page. Here handleInteractiveEvent keyed the session
	  // object by the URL followed by the target parameter.
	  id = (String)mapQryParms.get ("objId");
	  
	  ControllerUtil.setRequestProperties(urlTransactionDefinition, pageInfo);

	  
	  urlTransactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), 
			  "monitoring/beacon/URLtransaction");
	  urlTransactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), 
			  "monitoring/beacon/beaconAdminPage");
	  urlTransactionDefinition.setHeaderAndTitle("create", "url");
	  urlTransactionDefinition.setTransactionType("url");
	  urlTransactionDefinition.setMode ("create");
	  
	  if (id != null && id.trim().length() != 0)
	  {
		  session = request.getSession(true);
		  
		  transactionData = (TransactionData)session.getAttribute(id);
		  
		  urlTransactionDefinition.setTransactionName (transactionData.getName());
		  
		  urlTransactionDefinition.setInterval (transactionData.getDefaultInterval());
		  
		  ArrayList arrSteps = transactionData.getSteps();
		  
		  TransactionData.Step step = null;
		  String strUrl = "";
		  // The loop keeps the last step's URL. setTransactionData writes URL transactions with a
		  // single step, so that step's URL is the one restored.
		  for (int i = 0; i < arrSteps.size(); i++)
		  {
			  step  = (TransactionData.Step)arrSteps.get(i);
			  strUrl = step.getURL();
		  }
		  
		  urlTransactionDefinition.setURL(strUrl);
		  
		  ArrayList arrMetrics = transactionData.getMetricArray();
		  TransactionData.Metric metric = null;
		  
		  String strColumn = "";
		  String strAverageResponseTimeWarning = "";
		  String strAverageResponseTimeCritical = "";
		  String strMaximumResponseTimeWarning = "";
		  String strMaximumResponseTimeCritical = "";
		  
		  if (m_log.isDebugEnabled())
		  	m_log.debug("metricArray.size(): " + arrMetrics.size());
		  
		  for (int i = 0; i < arrMetrics.size(); i++)
			  
		  {
			  metric = (TransactionData.Metric)arrMetrics.get(i);
			  
			  if (m_log.isDebugEnabled())
				  m_log.debug("metric.getColumn(): " + metric.getColumn());
			  
			  // http_response metrics other than avg_response_time and max_response_time, such as
			  // the "status" metric added on every save, match no column and are skipped.
			  if (metric.getName().equals("http_response"))
			  {
				  strColumn = metric.getColumn();
				  if (strColumn.equals("avg_response_time"))
				  {
					  // Thresholds were multiplied by 1000 when saved, so dividing restores the
					  // form value. A value of 8.0 typed on the form is stored as 8000 and shows
					  // as 8 again here.
					  strAverageResponseTimeWarning = String.valueOf(metric.getWarningThresh()/1000);
					  strAverageResponseTimeCritical = String.valueOf(metric.getCriticalThresh()/1000);				  
					  
					  urlTransactionDefinition.setAverageResponseTimeWarningThreshold (strAverageResponseTimeWarning);
					  urlTransactionDefinition.setAverageResponseTimeCriticalThreshold (strAverageResponseTimeCritical);
				  }
				  else if (strColumn.equals("max_response_time"))
				  {
					  strMaximumResponseTimeWarning = String.valueOf(metric.getWarningThresh()/1000);				  
					  strMaximumResponseTimeCritical = String.valueOf(metric.getCriticalThresh()/1000);
					  
					  urlTransactionDefinition.setMaximumResponseTimeWarningThreshold (strMaximumResponseTimeWarning);
					  urlTransactionDefinition.setMaximumResponseTimeCriticalThreshold (strMaximumResponseTimeCritical);					  
				  }
			  }
			  else
				  m_log.error ("Invalid metric name!");
		  }
	  }
	  else 
	  {	  
		  // On a fresh page the URL field is pre-filled with the localized DEFAULT_URL_FORMAT
		  // text, and the thresholds with the class defaults.
		  urlTransactionDefinition.setURL (ControllerUtil.getString("DEFAULT_URL_FORMAT", className, pageInfo));
			  
		  urlTransactionDefinition.setInterval (DEFAULT_INTERVAL);
			  
		  urlTransactionDefinition.setAverageResponseTimeWarningThreshold (DEFAUT_AVERAGE_RESPONSE_TIME_WARNING_THRESHOLD);
			  
		  urlTransactionDefinition.setAverageResponseTimeCriticalThreshold (DEFAUT_AVERAGE_RESPONSE_TIME_CRITICAL_THRESHOLD);
			  
		  urlTransactionDefinition.setMaximumResponseTimeWarningThreshold (DEFAUT_MAXIMUM_RESPONSE_TIME_WARNING_THRESHOLD);
			  
		  urlTransactionDefinition.setMaximumResponseTimeCriticalThreshold (DEFAUT_MAXIMUM_RESPONSE_TIME_CRITICAL_THRESHOLD);
	  }

	  request.setAttribute ("defaultBean", urlTransactionDefinition);
	  request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());

	  if (m_log.isDebugEnabled())
	  m_log.debug ("TransactionDefinitionController.handleGoToCreateURLTransaction: OUT");

		return null;
	  
	}
	
	/** 
	 * Controller for getting the edit URL transaction page 
	 * 
	 */
	private PageForward handleGoToEditURLTransaction (PageInfo pageInfo, String strEvent, 
														String forwardedMode)
														throws ServletException
	{
	  if (m_log.isDebugEnabled())
	  m_log.debug ("TransactionDefinitionController.handleGoToEditURLTransaction: IN");
	
	  HttpServletRequest request = pageInfo.getServletRequest ();
	  Map				  mapQryParms = pageInfo.getQueryParams ();
	  ServletContext      context = pageInfo.getServletContext ();
	  PageForward		  pgForw = null;
	  String 			  strSelectedGUID = "";	   
	  boolean             bEditFromTable = false;
	  Hashtable			  table = null;
	  TransactionData	  transactionData = null;	  
	  TxnDBEMDPushObj 	  txnDBEMDPushObj = null;
	  HttpSession		  session = null;
	  OracleConnection 	  conn = null;
	  TransactionDeletionStatus td = null;
	  
	  // Create a new TransactionDefinition object with the request properties set
	  TransactionDefinition urlTransactionDefinition = new TransactionDefinition();
	  ControllerUtil.setRequestProperties(urlTransactionDefinition, pageInfo);
	  
	  // Follows the same connection handling, source selection and success test as
	  // handleGoToEditIPTransaction, applied to the HTTP table and URL fields.
	  try
	  {
		  // Build a database connection
		  conn = ControllerUtil.getConnection (pageInfo);
		  
		  // Get the selectedGUID from the HTTP table
		  if (strEvent.equals ("editURL"))
		  {
			  strSelectedGUID = ControllerUtil.getSelectedTblVal (mapQryParms, "BeaconHTTPTable");		  
		  }		 
		  else if (strEvent.equals("revertEditURL") || forwardedMode.equals("edit")) {
			  strSelectedGUID = (String)mapQryParms.get("transactionGuid");
		  }
		  
		  // Check whether the bean object is null or not
		  String id = (String)mapQryParms.get ("objId");
		  
		  if (id != null && id.trim().length() != 0)
		  {
			  session = request.getSession(true);
			  
			  transactionData = (TransactionData)session.getAttribute(id);
		  }
		  else
		  {
			  bEditFromTable = true;
			  if (m_log.isDebugEnabled())
			  	m_log.debug ("Selected GUID from HTTP Table : " + strSelectedGUID);
					
				  transactionData = new TransactionData();
				  transactionData.setId (strSelectedGUID);
				  transactionData.setTargetContext (urlTransactionDefinition.getTargetContext());
				  transactionData.setLocaleFromRequest(request);				  
				   
				  txnDBEMDPushObj = new TxnDBEMDPushObj (transactionData);
				  table = txnDBEMDPushObj.retrieveTxnDetails(conn);
			  }
			
		  //if the GUID was retrieved correctly
		  if ( (bEditFromTable == false || (table == null || table.isEmpty())) &&
				   (bEditFromTable == true || (transactionData != null)) )
		  {	  
			  // Same success test as the IP edit page: either the lookup came from the database
			  // and its table is null or empty, or the object came from the session and is
			  // non-null.
			  urlTransactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), 
					  "monitoring/beacon/URLtransaction");
			  urlTransactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), 
					  "monitoring/beacon/beaconAdminPage");
			  urlTransactionDefinition.setHeaderAndTitle ("edit", "url");
			  urlTransactionDefinition.setMode ("edit");
			  
			  // Here the GUID is set on the bean only in this success branch. The IP edit page
			  // sets it before loading.
			  urlTransactionDefinition.setTransactionGUID (strSelectedGUID);
			  urlTransactionDefinition.setTransactionName (transactionData.getName());
			  urlTransactionDefinition.setTransactionType("url");
			  
			  urlTransactionDefinition.setInterval (transactionData.getDefaultInterval());
			  
			  ArrayList arrSteps = transactionData.getSteps();
			  TransactionData.Step step = null;
			  String strUrl = "";
			  
			  // As on the create URL page, the last step's URL is shown; a saved URL transaction
			  // has one step.
			  for (int i = 0; i < arrSteps.size(); i++)
			  {
				  step  = (TransactionData.Step)arrSteps.get(i);
				  strUrl = step.getURL();				  
			  }
			  
			  urlTransactionDefinition.setURL(strUrl);
			  
			  ArrayList arrMetrics = transactionData.getMetricArray();
			  TransactionData.Metric metric = null;
			  
			  String strColumn = "";
					  String strAverageResponseTimeWarning = "";
					  String strAverageResponseTimeCritical = "";
					  String strMaximumResponseTimeWarning = "";
					  String strMaximumResponseTimeCritical = "";
			  
			  if (m_log.isDebugEnabled())
				  m_log.debug("metricArray.size(): " + arrMetrics.size());
			  
			  for (int i = 0; i < arrMetrics.size(); i++)
				  
			  {
				  metric = (TransactionData.Metric)arrMetrics.get(i);
				  
				  if (m_log.isDebugEnabled())
				  	m_log.debug("metric.getColumn(): " + metric.getColumn());
				  
				  if (metric.getName().equals("http_response"))
				  {
					  strColumn = metric.getColumn();
					  if (strColumn.equals("avg_response_time"))
					  {
						  strAverageResponseTimeWarning = String.valueOf(metric.getWarningThresh()/1000);
						  strAverageResponseTimeCritical = String.valueOf(metric.getCriticalThresh()/1000);				  
						  
						  urlTransactionDefinition.setAverageResponseTimeWarningThreshold (strAverageResponseTimeWarning);
						  urlTransactionDefinition.setAverageResponseTimeCriticalThreshold (strAverageResponseTimeCritical);
					  }
					  else if (strColumn.equals("max_response_time"))
					  {
						  strMaximumResponseTimeWarning = String.valueOf(metric.getWarningThresh()/1000);				  
						  strMaximumResponseTimeCritical = String.valueOf(metric.getCriticalThresh()/1000);
						  
						  urlTransactionDefinition.setMaximumResponseTimeWarningThreshold (strMaximumResponseTimeWarning);
						  urlTransactionDefinition.setMaximumResponseTimeCriticalThreshold (strMaximumResponseTimeCritical);					  
					  }
				  }
				  else if (m_log.isDebugEnabled())
					  m_log.debug ("Invalid metric name!");
			  }
		  
			  request.setAttribute ("defaultBean", urlTransactionDefinition);
			  request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());
			  
			  return null;
		  }
		  else {
			  String strErrorMsg = null;
			  if (bEditFromTable)
			  {
				  strErrorMsg = (String)table.get ("mainText");
			  }
			  else
			  {					  
					 strErrorMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);	
			  }
			  
			  // On failure the forward keeps the original query params, and their event decides
			  // what the deletion-status path does. Among the events that reach this method, only
			  // editURL is routed to handleInternalError there.
			  pgForw = new PageForward ("monitoring/beacon/transactionDeletionStatus");
			  
			  // Set request parameters for transaction deletion presentation logic
			  pgForw.setForwardProperties (new HashMap ());
			  pgForw.setForwardQueryParams (mapQryParms);
			  if (strErrorMsg != null && strErrorMsg.trim().length () > 0)				  
				  pgForw.setForwardQueryParam ("mainText", strErrorMsg);
		  }
	  }
	  catch (SQLException sqlExc)
	  {
		  m_log.error ("Failed executing SQL.", sqlExc);
		  
		  // Get the localized message and throw servlet exception  
		  String strMsg = ControllerUtil.getString ("INTERNAL_ERR", className, pageInfo);
		  
		  throw new ServletException (strMsg);  
	  }
	  finally 
	  {
		  if (conn != null) 
			  JDBCUtil.close(conn); 
	  }		  
		  m_log.debug ("TransactionDefinitionController.handleGoToEditURLTransaction: OUT");	  	  
	  
	  return pgForw;
	}
	
	/**
	 * Handles the creation or modification of transactions
	 * 
	 * @param strTransactionType
	 * @param strMode
	 * @return PageForward
	 */ 
	private PageForward handleCreateTransaction (PageInfo pageInfo, String strTransactionType, 
													String strMode) throws ServletException
	{
		if (m_log.isDebugEnabled())
			m_log.debug ("TransactionDefinitionController.handleCreateTransaction: IN");

	   	HttpServletRequest  request = pageInfo.getServletRequest ();
	   	ServletContext      context = pageInfo.getServletContext ();
	   	Map 			    properties = pageInfo.getProperties ();
	   	Map				    mapQryParms = pageInfo.getQueryParams ();

	   	PageForward		  pgForw = null;
	   	TxnDBEMDPushObj   txnDBEMDPushObj = null;  
		TransactionDefinition transactionDefinition = new TransactionDefinition();  
		TransactionData      transactionData = new TransactionData();
		// The table starts empty. setTransactionData adds "errTitle" and "errMsg" to it when
		// validation fails, so a non-empty table afterwards means a UI error and nothing is
		// pushed.
		Hashtable  			 table = new Hashtable ();
		TransactionDeletionStatus td = null;
		OracleConnection 	 conn = null;

	   	// Fill the transactionDefinition object with request properties
		ControllerUtil.setRequestProperties(transactionDefinition, pageInfo);
	   	
	   	try
	   	{
	   		conn = ControllerUtil.getConnection (pageInfo);
	   	
			// Fill transactionData object with user defined values
	   		setTransactionData (pageInfo, transactionDefinition, strTransactionType, strMode, table,
	   							transactionData);
	   	
			// If UI error occured during setTransactionData()
	   		if (table != null && !table.isEmpty())
	   		{ 
				m_log.error("***UI ERROR");
				// handleUIError refills the bean from the raw form values and puts it in the
				// request. pgForw stays null, so the same form page is shown again with the error
				// table.
				handleUIError(pageInfo, transactionDefinition, table, strTransactionType, strMode);
	   		}	  
			else 
			{
				String strErrorMsg = null;
				
				// Create the push object for the transaction
				txnDBEMDPushObj = new TxnDBEMDPushObj (transactionData);	
				// The push object receives the servlet context before createAndPush or
				// modifyTxnData runs. handleDeleteTransaction does the same before
				// processStopDelete.
				txnDBEMDPushObj.setContext (context);
		
				// A mode other than create or edit leaves table as the empty Hashtable from
				// validation, and the checks below treat that as success.
				if (strMode.equals("create"))
					table = txnDBEMDPushObj.createAndPush (conn);
				else if (strMode.equals("edit"))
				{
					table = txnDBEMDPushObj.modifyTxnData(conn);
					if (m_log.isDebugEnabled())
						m_log.debug("Edit mode, modifyTxnData");
				}	
			  
				// A null result means the push object returned no table. Its push message for the
				// target is then used as the error, and a null message counts as success.
				if (table == null) 
		  			strErrorMsg = txnDBEMDPushObj.getPushMessage(transactionData.getTargetId());
			  
	   			// For example, createAndPush returns a table whose "mainText" holds some text. The
	   			// request is forwarded to the deletion-status path, where the forwarded event
	   			// applyCreateIP leads to handleInternalError, which shows that text under the
	   			// FAILED_TO_ADD_IP_ERROR heading.
	   			if ((table != null && !table.isEmpty()) || strErrorMsg != null)
				{
	   				if (m_log.isDebugEnabled())
	   					m_log.debug("NOT A UI ERROR");
					pgForw = new PageForward ("monitoring/beacon/transactionDeletionStatus");
					pgForw.setForwardProperties (properties);
					pgForw.setForwardQueryParams (mapQryParms);
				
				  	// If the table is not null, then we have been returned an object from the
					// PushObj - this could be an error				  
					if (strErrorMsg == null)
						strErrorMsg = (String)table.get ("mainText");
					//pass the errorMsg back to the servlet
					if (strErrorMsg != null && strErrorMsg.trim().length () > 0)
						pgForw.setForwardQueryParam ("mainText", strErrorMsg);
				}
				else
				{			
					  if (m_log.isDebugEnabled())
						  m_log.debug("Successful creation");
				// On success go back to the beacon admin page
				pgForw = new PageForward ("monitoring/beacon/beaconAdminPage");
				// Success returns to the admin page and carries the original properties and query
				// params.
				pgForw.setForwardProperties (properties);
				pgForw.setForwardQueryParams (mapQryParms);
				}
	   		}
	   	}
		catch (SQLException sqlExc)
		{
			m_log.error ("Failed executing SQL.", sqlExc);

			  // Get the localized message and throw servlet exception  
			String strMsg = ControllerUtil.getString ("INTERNAL_ERR", className, pageInfo);

			throw new ServletException (strMsg);  
		}
		finally 
		{
			// The connection is closed on success, on a UI error and on the SQLException rethrow
			// alike.
			if (conn != null) 
		  		JDBCUtil.close(conn); 
		}

		if (m_log.isDebugEnabled())
			m_log.debug ("TransactionDefinitionController.handleCreateTransaction: OUT");

	   	return pgForw;
	}
	
	/**
	 * Handles deletions of a transaction
	 */
	private PageForward handleDeleteTransaction (PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug ("TransactionDefinitionController.handleDeleteTransaction: IN");
		
	   	HttpServletRequest    request = pageInfo.getServletRequest ();
	   	ServletContext        context = pageInfo.getServletContext ();
	   	Map 			      props = pageInfo.getProperties ();
	   	Map				      mapQryParms = pageInfo.getQueryParams ();
	   	PageForward		      pgForw = null;
	   	TransactionDeletionStatus result = null;	
	   	Hashtable  			  table = null;
		OracleConnection 	  conn = null;
	   	
		try
		{
			String strErrorMsg = null;
			
	   		// The GUID is read from the "transactionGuid" query parameter, not from a table
	   		// selection, because this request comes from the confirmation page rather than from
	   		// the transactions table.
	   		conn = ControllerUtil.getConnection (pageInfo);
	   		
	   		// Get the transaction GUID from request
	   		String strTxnGUID =(String)mapQryParms.get("transactionGuid");
	   		
	   		if (m_log.isDebugEnabled())
	   			m_log.debug ("Transaction GUID from request:" + strTxnGUID);
	   		
	   		// Create a transactionData object and set its ID
	   		TransactionData transactionData = new TransactionData();
			ControllerUtil.setRequestProperties( transactionData, pageInfo);
	   		transactionData.setId (strTxnGUID);
		
			transactionData.setLocaleFromRequest(request);  
	   		
	   		// Delete the transaction
			TxnDBEMDPushObj txnDBEMDPushObj = new TxnDBEMDPushObj (transactionData);
	   		
	   		// Set the servlet context in the object 
	   		txnDBEMDPushObj.setContext (context);
	   	
	   		// Uses the same result convention as the create path: a non-empty table, or a non-null
	   		// push message when the table is null, means failure.
	   		table = txnDBEMDPushObj.processStopDelete (2, conn);
	    	
	    	if (table == null)    	
				strErrorMsg = txnDBEMDPushObj.getPushMessage(transactionData.getTargetId());
			  
	   		if ((table != null && !table.isEmpty()) || strErrorMsg != null)
	   		{	
	   			// On failure the error page is rendered on the current path from a
	   			// TransactionDeletionStatus bean, and pgForw stays null. The heading depends on
	   			// whether deleteIP or deleteURL triggered the request, and stays unset for any
	   			// other event.
	   			result = new TransactionDeletionStatus ();
	   			ControllerUtil.setRequestProperties ( result, pageInfo);

				String strEvent = (String)mapQryParms.get ("event");
	   	      	if (m_log.isDebugEnabled())
	   	      		m_log.debug ("in handleDelete, event = " + strEvent);	   		
     
				if (strEvent != null && strEvent.equals("deleteIP"))
					result.setHeaderAndTitle (ControllerUtil.getString("FAILED_TO_DELETE_IP_ERROR", className, pageInfo));
				else if (strEvent != null && strEvent.equals("deleteURL"))
					result.setHeaderAndTitle (ControllerUtil.getString("FAILED_TO_DELETE_URL_ERROR", className, pageInfo));
				
				// If the table is not null, then we have been returned an object from the
				// PushObj - this could be an error
				if (strErrorMsg == null)
					strErrorMsg = (String)table.get ("mainText");
				if (strErrorMsg != null && strErrorMsg.trim().length () > 0)
				{
					result.setInformationMessageBox (ControllerUtil.getString("ERROR", className, pageInfo), strErrorMsg);
					m_log.error ("ERROR MESSAGE: " + strErrorMsg);
				}
								
				result.setFormDestination (EMServletUtil.getConsoleServletPath(context));
				result.setButtonDestination (EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconAdminPage");
				
				// Marks this as an error after the operation, with no follow-up event. This
				// contrasts with the beforeOperation confirmation that handleDeleteConfirmation
				// builds.
				result.setMessageType ("error");
				result.setConfirmationType ("afterOperation");
				result.setOkEvent ("");
				result.setOperation ("");
				
				// "errTable" carries the message box data for the page. handleDeleteConfirmation
				// puts the same kind of data under "messageTable".
				request.setAttribute ("errTable", result.getInformationMessageBoxData ());
				request.setAttribute ("defaultBean", result);
   		 		request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());
	   		}
	   		else
	   		{
					// On success go back to the beacon admin page
					pgForw = new PageForward ("monitoring/beacon/beaconAdminPage");
					pgForw.setForwardProperties (props);				
					pgForw.setForwardQueryParams (mapQryParms);
	   		}

		}
		catch (SQLException sqlExc)
		{
			m_log.error ("Failed executing SQL.", sqlExc);

			  // Get the localized message and throw servlet exception  
			String strMsg = ControllerUtil.getString ("INTERNAL_ERR", className, pageInfo);

			throw new ServletException (strMsg);  
		}
		finally 
		{
			if (conn != null) 
		  		JDBCUtil.close(conn); 
		}
		
		if (m_log.isDebugEnabled())
		m_log.debug ("TransactionDefinitionController.handleDeleteTransaction: OUT");
		
		return pgForw;
	}
	
	/**
	 * Handles confirmation of the deletion
	 */
	private PageForward handleDeleteConfirmation (PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug ("TransactionDefinitionController.handleDeleteConfirmation: IN");
		
	   	HttpServletRequest  request = pageInfo.getServletRequest ();
	   	Map 			    mapQryParms = pageInfo.getQueryParams ();
	   	ServletContext      context = pageInfo.getServletContext ();
	   	TransactionDeletionStatus td = new TransactionDeletionStatus();
	   	ControllerUtil.setRequestProperties(td, pageInfo);
	
	   	// Get the table in which the event happened
		String strTableName = (String)mapQryParms.get("deleteFromTable");
		if (m_log.isDebugEnabled())
			m_log.debug ("tableName: " + strTableName);
		
		// Set confirmation window title and the message text depending on which table has fired the delete event
		if (strTableName.equals("BeaconPingTable"))
		{
			td.setHeaderAndTitle (ControllerUtil.getString("DELETE_HOST_IP_CONFIRMATION", className, pageInfo));
			td.setInformationMessageBox (ControllerUtil.getString("CONFIRM_DELETE_TITLE", className, pageInfo),
										ControllerUtil.getString("CONFIRM_DELETE_HOST_IP_MESSAGE", className, pageInfo));
			// deleteIP is the OK event. handleTransactionDeletionOperations routes it to
			// handleDeleteTransaction.
			td.setOkEvent ("deleteIP");
		}
		else if (strTableName.equals("BeaconHTTPTable"))
		{
			   td.setHeaderAndTitle(ControllerUtil.getString("DELETE_URL_CONFIRMATION", className, pageInfo));
			   td.setInformationMessageBox (ControllerUtil.getString("CONFIRM_DELETE_TITLE", className, pageInfo),
		   	   								ControllerUtil.getString("CONFIRM_DELETE_URL_MESSAGE", className, pageInfo));
			   td.setOkEvent ("deleteURL");
		}
		
		// Get the GUID of the transaction which has fired the event 
		String strTxnGUID = 
				ControllerUtil.getSelectedTblVal (mapQryParms, strTableName);
		if (m_log.isDebugEnabled())
	   		m_log.debug ("txnGUID: " + strTxnGUID);
		td.setTransactionGUID (strTxnGUID);
		
		td.setFormDestination (EMServletUtil.getConsoleServletPath(context));
		td.setButtonDestination (EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconAdminPage");
		// The operation, the beforeOperation confirmation type and the info message type mark this
		// as a question asked before anything is deleted.
		td.setOperation ("deleteTransaction");
		td.setConfirmationType ("beforeOperation");
		td.setMessageType("info");
	   	
	   	request.setAttribute ("messageTable", td.getInformationMessageBoxData());
	   	request.setAttribute ("defaultBean", td);
		request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());	
	   	
	   	if (m_log.isDebugEnabled())
	   		m_log.debug ("TransactionDefinitionController.handleDeleteConfirmation: OUT");

		// A null forward lets handleEvent pass this path to the base handler, which renders it
		// with the bean.
		return null;
	  
	}

	/**
	 * Shows the error page for a failed create or edit operation
	 * 
	 * @return PageForward
	 */ 
	private PageForward handleInternalError (PageInfo pageInfo) throws ServletException, IOException
	{
	   	if (m_log.isDebugEnabled())
	   		m_log.debug ("TransactionDefinitionController.handleInternalError: IN");
	   	
	   	HttpServletRequest  request = pageInfo.getServletRequest ();
	   	Map 			    mapQryParms = pageInfo.getQueryParams ();
	   	ServletContext      context = pageInfo.getServletContext ();
	   	String			    strEvent = (String)mapQryParms.get ("event");
	   	TransactionDeletionStatus result = new TransactionDeletionStatus();
	   	ControllerUtil.setRequestProperties(result, pageInfo);
	   	
	   	// editIP and editURL share the edit headings with the apply events, because failed
	   	// edit-page loads are forwarded here with those events. Any other event gives an empty
	   	// heading.
	   	if (strEvent.equals("applyCreateURL"))
	   		  result.setHeaderAndTitle (ControllerUtil.getString("FAILED_TO_ADD_URL_ERROR", className, pageInfo));
	   	else if (strEvent.equals("applyCreateIP"))
	   		  result.setHeaderAndTitle (ControllerUtil.getString("FAILED_TO_ADD_IP_ERROR", className, pageInfo));
	   	else if (strEvent.equals("applyEditURL"))
	      	  result.setHeaderAndTitle (ControllerUtil.getString("FAILED_TO_EDIT_URL_ERROR", className, pageInfo));
		else if (strEvent.equals("applyEditIP"))
	   		  result.setHeaderAndTitle (ControllerUtil.getString("FAILED_TO_EDIT_IP_ERROR", className, pageInfo));
		else if (strEvent.equals("editIP"))
			 result.setHeaderAndTitle (ControllerUtil.getString("FAILED_TO_EDIT_IP_ERROR", className, pageInfo));
		else if (strEvent.equals("editURL"))
			 result.setHeaderAndTitle (ControllerUtil.getString("FAILED_TO_EDIT_URL_ERROR", className, pageInfo));
	   	else
	   		  result.setHeaderAndTitle ("");
	   	
	   	// mainText was put on the forward by a failed create, edit or table lookup. A blank or
	   	// missing message leaves the message box unset.
	   	String strErrorMsg = (String)mapQryParms.get ("mainText");
		if (strErrorMsg != null && strErrorMsg.trim().length () > 0)
		{
			result.setInformationMessageBox (ControllerUtil.getString("ERROR", className, pageInfo), strErrorMsg);
			m_log.error ("ERROR MESSAGE: " + strErrorMsg);					
		}
				
		result.setFormDestination (EMServletUtil.getConsoleServletPath(context));
		result.setButtonDestination (EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconAdminPage");
		
		result.setMessageType ("error");
		result.setConfirmationType ("afterOperation");
		result.setOkEvent ("");
		result.setOperation ("");
		
		request.setAttribute ("errTable", result.getInformationMessageBoxData ());
		request.setAttribute ("defaultBean", result);
		request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());
	  
		if (m_log.isDebugEnabled())
			m_log.debug ("TransactionDefinitionController.handleInternalError: OUT");
	
		return null;	  
	}
	
	/**
	 * Handles UI errors 
	 * 
	 * @param pageInfo
	 * @param transactionDefinition
	 * @param table 
	 * @return always null
	 */ 
	private String handleUIError (PageInfo pageInfo, TransactionDefinition transactionDefinition,
			Hashtable table, String strTransactionType, String strMode)
	{
		HttpServletRequest  request = pageInfo.getServletRequest ();
		ServletContext      context = pageInfo.getServletContext ();
		Map				    mapQryParms = pageInfo.getQueryParams ();
		String				strHmiVal = null;

		// errMsg is the concatenated validation text that setTransactionData put in the table.
		// errTitle is not read here.
		String strErrorMsg = (String)table.get ("errMsg");  
		
		// Cancel points to BeaconIntegration.BEACON_HOMEPAGE here, while the regular create and
		// edit pages cancel to the admin page path.
		transactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), 
								BeaconIntegration.BEACON_HOMEPAGE);
		transactionDefinition.setError(true, strErrorMsg);
		transactionDefinition.setMode (strMode);
		transactionDefinition.setTransactionType(strTransactionType);
		transactionDefinition.setHeaderAndTitle(strMode, strTransactionType);
		// Every field is refilled from the raw query params, not from parsed values, so the user
		// sees exactly what was typed, invalid entries included.
		transactionDefinition.setTransactionGUID ((String)mapQryParms.get("transactionGuid"));
		transactionDefinition.setTransactionName ((String)mapQryParms.get("transactionName"));				
		transactionDefinition.setInterval ((String)mapQryParms.get("interval"));
		
		if (strTransactionType.equals("ip"))
		{		
			transactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), 
					"monitoring/beacon/IPtransaction");
			
			transactionDefinition.setIPAddress ((String)mapQryParms.get("ipAddress"));
		
			// These keys are the same ones setTransactionData reads, so the redisplayed threshold
			// table shows the submitted cells.
			transactionDefinition.setResponseTimeWarningThreshold ((String)mapQryParms.get("IPThresholdsTable:responseWarningThreshold:0"));
			
			transactionDefinition.setResponseTimeCriticalThreshold ((String)mapQryParms.get("IPThresholdsTable:responseCriticalThreshold:0"));
			
			transactionDefinition.setPacketLossWarningThreshold ((String)mapQryParms.get("IPThresholdsTable:packetsWarningThreshold:1"));
			
			transactionDefinition.setPacketLossCriticalThreshold ((String)mapQryParms.get("IPThresholdsTable:packetsCriticalThreshold:1"));

			strHmiVal = (String)mapQryParms.get("IPThresholdsTable:numberOfHops:2");
			// The hops box is ticked only when its value is "on". Any other value, or none, leaves
			// it cleared.
			if (strHmiVal != null && strHmiVal.equals("on"))
				transactionDefinition.setNumberOfHopsSelection (true);
			
			transactionDefinition.setNumberOfHopsWarningThreshold ((String)mapQryParms.get("IPThresholdsTable:hopsWarningThreshold:2"));
			
			transactionDefinition.setNumberOfHopsCriticalThreshold ((String)mapQryParms.get("IPThresholdsTable:hopsCriticalThreshold:2"));
			
			transactionDefinition.setNumberOfPackets ((String)mapQryParms.get("numberOfPackets"));
			
			transactionDefinition.setMaximumTimeToLive ((String)mapQryParms.get("maximumTimeToLive"));
			
			transactionDefinition.setTimeout ((String)mapQryParms.get("timeout"));
		}
		else if (strTransactionType.equals("url"))
		{
			transactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), 
					"monitoring/beacon/URLtransaction");
			transactionDefinition.setURL ((String)mapQryParms.get("url"));
			transactionDefinition.setAverageResponseTimeWarningThreshold ((String)mapQryParms.get("URLThresholdsTable:averageResponseTimeWarningThreshold:0"));
			transactionDefinition.setAverageResponseTimeCriticalThreshold ((String)mapQryParms.get("URLThresholdsTable:averageResponseTimeCriticalThreshold:0"));
			transactionDefinition.setMaximumResponseTimeWarningThreshold ((String)mapQryParms.get("URLThresholdsTable:maximumResponseTimeWarningThreshold:1"));
			transactionDefinition.setMaximumResponseTimeCriticalThreshold ((String)mapQryParms.get("URLThresholdsTable:maximumResponseTimeCriticalThreshold:1"));
		}
			  
			  request.setAttribute ("errTable",transactionDefinition.getErrorTable());
			  request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());
			  request.setAttribute ("defaultBean", transactionDefinition);
			  
			  // Callers ignore the return value; the request attributes set above are the real
			  // result.
			  return null;	 
	}
	
	/**
	  * Handles invocation of interactive ping and traceroute from create or edit transaction page
	  * based on whether it is an IP or URL transaction
	  * 
	  * @param pageInfo
	  * @param strEvent
	  * @return the forward to the interactive page, or null on a UI error
	  */
	private PageForward handleInteractiveEvent (PageInfo pageInfo, String strEvent)
		      throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug ("TransactionDefinitionController.handleInteractiveEvent: IN");

		// Get the user request object
		HttpServletRequest  request = pageInfo.getServletRequest ();
		ServletContext      context = pageInfo.getServletContext ();
		Map 			    mapProps = pageInfo.getProperties ();
		Map				    mapQryParms = pageInfo.getQueryParams ();
		PageForward 		pgForw = null;
		String 				strTransactionType = null;
	   	String				strMode = null;
		HttpSession			session = null;
		   
	    // Fill the transaction data object with code from user interface
		TransactionDefinition 	transactionDefinition = new TransactionDefinition();
		TransactionData      	transactionData = new TransactionData();
		Hashtable  			 	table = new Hashtable ();
		ControllerUtil.setRequestProperties(transactionDefinition, pageInfo);
		
		// mode tells whether the form was in create or edit state. It is passed to
		// setTransactionData, which in edit mode copies transactionGuid into the data.
		strMode = (String)mapQryParms.get("mode");
		
		// The event decides the transaction type. The dispatchers call this method only with these
		// three events.
		if (strEvent.equals("event_ping") || strEvent.equals("event_traceroute"))
			strTransactionType = "ip";
		else if (strEvent.equals("event_http_ping"))
			strTransactionType = "url";
		
		// Runs the same validation as a save, so a bad form shows the same error page before any
		// interactive run. The name check is skipped for these events.
		setTransactionData (pageInfo, transactionDefinition, strTransactionType, strMode, table, transactionData);
			   
		if (transactionData == null)
			m_log.error ("*******TransactionData is NULL!!!!!");
			
		// If UI error occured during setTransactionData()
		if (table != null && !table.isEmpty())
		{
			if (m_log.isDebugEnabled())
				m_log.debug ("UI ERROR");
          
			handleUIError(pageInfo, transactionDefinition, table, strTransactionType, strMode);
		}
		else {	
			// Put the transactionData object in the session with the unique identifier = id and forward the
			// user request to the interactive page where he/she will be able to choose and run the appropriate
			// metric
			session = request.getSession(true);
			
			// The session key is the host or URL followed by the "target" parameter; host "host1"
			// with target "t1" gives "host1t1". The same host on another target gets its own
			// entry, while two forms for one host and target share one.
			String strTransactionDataID = "";
			if (strTransactionType.equals("ip"))
				strTransactionDataID = (String)mapQryParms.get("ipAddress");
			else if (strTransactionType.equals("url"))
				strTransactionDataID = (String)mapQryParms.get("url");
			
			// Add target name to make id unique in case many targets use the same url
			strTransactionDataID += request.getParameter ("target");

			if (m_log.isDebugEnabled())
				m_log.debug("transactionDataId: " + strTransactionDataID);
						
			// The object stays in the session. The create and edit handlers read it back when the
			// interactive page returns with this id as objId.
			session.setAttribute (strTransactionDataID, transactionData);
			
			pgForw = new PageForward ("monitoring/beacon/beaconInteractive");
			pgForw.setForwardProperties (mapProps);
			pgForw.setForwardQueryParams (mapQryParms);
			// The forward carries every form parameter plus objId, and in edit mode the GUID, so a
			// later "back" can rebuild the edit page.
			pgForw.setForwardQueryParam ("objId", strTransactionDataID);
			
			if (strMode.equals("edit"))
			{
				pgForw.setForwardQueryParam ("transactionGuid", 
						(String)mapQryParms.get("transactionGuid"));	
			}
		}		
		
		if (m_log.isDebugEnabled())
			m_log.debug ("TransactionDefinitionController.handleInteractiveEvent: OUT");
		
		return pgForw;
	}
	
	/** 
	 * Method for filling transaction data object with values from user interface
	 * and performing validation before DB push
	 * 
	 */
	private void setTransactionData (PageInfo pageInfo, TransactionDefinition transactionDefinition,
									String strTransactionType, String strMode, Hashtable table, 
									TransactionData transactionData)
	{
		if (m_log.isDebugEnabled())
	   		m_log.debug ("TransactionDefinitionController.setTransactionData: IN");
		
		HttpServletRequest request = pageInfo.getServletRequest ();
	   	Map				mapQryParms = pageInfo.getQueryParams ();
	   	String			strErrorMsg = null;
	   	String			strTmpErrorMsg = null;
	   	// Validation errors collect in strErrorMsg, which stays null until the first failure and
	   	// then grows by concatenation. At the end a non-null value becomes "errMsg" in the
	   	// caller's table. In that case only the target context, and in edit mode the id, are set
	   	// on transactionData.
	   	String			strEvent =(String)mapQryParms.get ("event");
		
		transactionData.setTargetContext (transactionDefinition.getTargetContext());
	
		// Currently one of the properties of TransactionData is TransactionGUID
		if (strMode.equals("edit"))
		  transactionData.setId ((String)mapQryParms.get("transactionGuid"));
		  
		// get the Name from the interface and validate 
		String strName  = (String)mapQryParms.get ("transactionName");
		// transactionName cannot be empty, except for interactive events
		if (strEvent.equals ("event_ping") ||
			strEvent.equals ("event_traceroute") ||
			strEvent.equals ("event_http_ping"))
		{
			//Do nothing
		}
		else 
		if (strName == null || strName.trim().length() == 0)
		{				
			strErrorMsg = ControllerUtil.getString("NAME_CANNOT_BE_EMPTY_ERROR", className, pageInfo);	
		}
		
		int intervalInt = 0;
		String intervalString = (String)mapQryParms.get ("interval");		
		
		// get the monitoring interval from the interface and validate
		if (intervalString != null && intervalString.trim().length() != 0)
		{
			// This only checks that the interval parses as an integer; the original string, not
			// intervalInt, goes into the data. For example, " 5" passes the blank check but fails
			// parseInt, which adds INVALID_INTERVAL_VALUE_ERROR.
			try 
			{
				// check if interval is valid for converting to integer
				intervalInt = Integer.parseInt(intervalString);
			}
			catch (NumberFormatException e)
			{
				if (strErrorMsg == null)
					strErrorMsg = "";
				
				strErrorMsg += ControllerUtil.getString("INVALID_INTERVAL_VALUE_ERROR", className, pageInfo);	
			}
						
		}
		else
		{
			if (strErrorMsg == null)
				strErrorMsg = "";
			
			strErrorMsg += ControllerUtil.getString("INTERVAL_CANNOT_BE_EMPTY_ERROR", className, pageInfo);	
		}

		if (m_log.isDebugEnabled())
		{		
			m_log.debug ("Transaction GUID from setTransactionData(): " + (String)mapQryParms.get ("transactionGuid"));
			m_log.debug ("Transaction Name from setTransactionData(): " + (String)mapQryParms.get ("transactionName"));
			m_log.debug ("Interval from setTransactionData():" + intervalString);	
		}		

		if (strTransactionType.equals("ip"))
		{				
			  boolean bAddHops = false;
			  
			  // get the IP Address from the interface and validate
			  String strIPAddress = (String)mapQryParms.get("ipAddress");
			  if (strIPAddress == null || strIPAddress.trim().length() == 0)
			  {
				  if (strErrorMsg == null)
					  strErrorMsg = "";
				  
				  strErrorMsg += ControllerUtil.getString("IP_CANNOT_BE_EMPTY_ERROR", className, pageInfo);
			  }
			  
			  // get the number of packet from the interface and validate
			  String strNumberOfPackets = (String)mapQryParms.get ("numberOfPackets");
			  
			  // get the maximum time to live from the interface and validate
			  String strMaximumTimeToLive = (String)mapQryParms.get ("maximumTimeToLive");
			  
			  // get the timeout from the interface and validate
			  String strTimeout = (String)mapQryParms.get ("timeout");
			 
			  // The starting values also make an empty field fail the range check. An empty packet
			  // count leaves 0, and an empty TTL or timeout leaves -1, so each empty field adds
			  // both its "cannot be empty" and its "invalid" message.
			  int intNumberOfPackets = 0;
			  float floatTimeToLive = -1;
			  float floatTimeout = -1;
			  
			  try
			  {
				if (strNumberOfPackets != null && strNumberOfPackets.trim().length() > 0)
					intNumberOfPackets = Integer.parseInt(strNumberOfPackets);
				else 
				{
					if (strErrorMsg == null)
						strErrorMsg = "";
					
					strErrorMsg += ControllerUtil.getString("NUMBER_OF_PACKETS_CANNOT_BE_EMPTY_ERROR", className, pageInfo);
				}
						
				if (intNumberOfPackets <= 0)
				{
					if (strErrorMsg == null)
						strErrorMsg = "";
					
					strErrorMsg += ControllerUtil.getString("INVALID_NUMBER_OF_PACKETS_VALUE", className, pageInfo);
				}

			  }
			  catch (NumberFormatException e)
			  {
				  if (strErrorMsg == null)
					  strErrorMsg = "";
				  
				  strErrorMsg += ControllerUtil.getString("INVALID_NUMBER_OF_PACKETS_VALUE", className, pageInfo);
			  }
			  
			  try
			  {
					// TTL and timeout are parsed as integers and widened to float. "2.5" therefore
					// throws NumberFormatException and adds the invalid message, and "0" adds it
					// through the <= 0 check.
					if (strMaximumTimeToLive != null && strMaximumTimeToLive.trim().length() > 0)			  			
				  		floatTimeToLive = Integer.parseInt(strMaximumTimeToLive);
					else 
					{
						if (strErrorMsg == null)
							strErrorMsg = "";
						
						strErrorMsg += ControllerUtil.getString("MAXIMUM_TIME_TO_LIVE_CANNOT_BE_EMPTY_ERROR", className, pageInfo);							
					}
	
					if (floatTimeToLive <= 0)
					{
						if (strErrorMsg == null)
							strErrorMsg = "";
						
						strErrorMsg += ControllerUtil.getString("INVALID_MAXIMUM_TIME_TO_LIVE_ERROR", className, pageInfo);
					}
			  }
			  catch (NumberFormatException e)
			  {	  
				  if (strErrorMsg == null)
					  strErrorMsg = "";
				  
				  strErrorMsg += ControllerUtil.getString("INVALID_MAXIMUM_TIME_TO_LIVE_ERROR", className, pageInfo);
			  }			  
			  
			  try
			  {				  
				  if (strTimeout != null && strTimeout.trim().length() > 0)				
				  		floatTimeout = Integer.parseInt(strTimeout);
					else 
					{
						if (strErrorMsg == null)
							strErrorMsg = "";
						
						strErrorMsg += ControllerUtil.getString("TIMEOUT_CANNOT_BE_EMPTY_ERROR", className, pageInfo);
					}
	
					if (floatTimeout <= 0)
					{
						if (strErrorMsg == null)
							strErrorMsg = "";
						
						strErrorMsg += ControllerUtil.getString("INVALID_TIMEOUT_ERROR", className, pageInfo);
					}
			  }
			  catch (NumberFormatException e)
			  {
				  if (strErrorMsg == null)
					  strErrorMsg = "";
				  
				  strErrorMsg += ControllerUtil.getString("INVALID_TIMEOUT_ERROR", className, pageInfo);
			  }
	
			if (m_log.isDebugEnabled())
			{
			  m_log.debug ("ipAddress:" + strIPAddress);
			  m_log.debug ("numberOfPackets:" + strNumberOfPackets);
			  m_log.debug ("maximumTimeToLive:" + strMaximumTimeToLive);
			  m_log.debug ("timeout:" + strTimeout);
			}
	
			  
			  // Get the threshold values.
			  
			  // Response Time Warning and Critical thresholds
			  // Packet Loss Warning and Critical thresholds
			  // Number of Hops Warning and Critical thresholds
	
			String strHopsWarning = null;
			String strHopsCritical = null;
			 
			// Get the hops check box value 
			strTmpErrorMsg = (String)mapQryParms.get("IPThresholdsTable:numberOfHops:2");
			
			// Get the response thresholds values
			String strResponseWarning = (String)mapQryParms.get("IPThresholdsTable:responseWarningThreshold:0");
			String strResponseCritical = (String)mapQryParms.get("IPThresholdsTable:responseCriticalThreshold:0");
			
			if (m_log.isDebugEnabled())
			{
				m_log.debug ("Response Time warning: " + strResponseWarning);
				m_log.debug ("Response Time critical: " + strResponseCritical); 
			}
			
			// Get the packet loss thresholds values
			String strPacketsWarning = (String)mapQryParms.get("IPThresholdsTable:packetsWarningThreshold:1");
			String strPacketsCritical = (String)mapQryParms.get("IPThresholdsTable:packetsCriticalThreshold:1");

			if (m_log.isDebugEnabled())
			{
				m_log.debug ("Packets warning: " + strPacketsWarning);
				m_log.debug ("Packets critical: " + strPacketsCritical); 
			}			 
			
			// Get the hops thresholds values
			strHopsWarning = (String)mapQryParms.get("IPThresholdsTable:hopsWarningThreshold:2");
			strHopsCritical = (String)mapQryParms.get("IPThresholdsTable:hopsCriticalThreshold:2");
			
			if (m_log.isDebugEnabled())
			{
				m_log.debug ("Number of Hops warning: " + strHopsWarning);
				m_log.debug ("Number of Hops critical: " + strHopsCritical);
			}
				// Validate hops check box selection and wheter the thresholds hvae been entered
			if (strTmpErrorMsg == null)
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Number of Hops was not selected");
					
				if (strHopsWarning != null && strHopsWarning.trim().length() > 0|| 
					strHopsCritical != null && strHopsCritical.trim().length() > 0)
				{
					if (strErrorMsg == null)
						strErrorMsg = "";
					
					strErrorMsg += ControllerUtil.getString("NUMBER_OF_HOPS_ERROR", className, pageInfo);
				}					
			}
			else if (strTmpErrorMsg.equals("on"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Number of Hops was selected");
				
				bAddHops = true;
			}
			  
			// Validate Response Time Thresholds
			strTmpErrorMsg = ControllerUtil.validateThresholds(strResponseWarning, strResponseCritical);
			if (m_log.isDebugEnabled())
				m_log.debug ("Validate response thresholds: " + strTmpErrorMsg);
			
			// Validate Packet Loss Thresholds
			if (strTmpErrorMsg == null)
			{
				strTmpErrorMsg = ControllerUtil.validateThresholds(strPacketsWarning, strPacketsCritical);
				if (m_log.isDebugEnabled())
					m_log.debug ("Validate packets thresholds: " + strTmpErrorMsg);
			}
		
			// Validate Number of Hops Thresholds
			if (bAddHops && strTmpErrorMsg == null)
			{
				strTmpErrorMsg = ControllerUtil.validateThresholds(strHopsWarning, strHopsCritical);
				if (m_log.isDebugEnabled())
					m_log.debug ("Validate hops thresholds: " + strTmpErrorMsg);
			}
					
			if (strTmpErrorMsg != null && strTmpErrorMsg.trim().length() > 0)
			{
				if (strErrorMsg == null)
					strErrorMsg = "";
				
				strErrorMsg += strTmpErrorMsg; 
			}
			// If UI error occured
			if (strErrorMsg != null)
			{	
				// A non-empty table is how callers detect a UI error, and handleUIError shows the
				// "errMsg" entry.
				table.put ("errTitle", ControllerUtil.getString("ERROR_HEADER", className, pageInfo));
				table.put ("errMsg", strErrorMsg);
				if (m_log.isDebugEnabled())
					m_log.debug ("UI ERROR from setTransactionData");
			}
			// If not push IP values into TransactionData object
			else 
			{
				// Reached only when no error was recorded. The packet, TTL and timeout strings
				// below are therefore non-empty and valid integers, so the parseInt calls cannot
				// fail here.
				transactionData.setName(strName.trim());
				transactionData.setDefaultInterval (intervalString);
				TransactionData.Step transStep = new TransactionData.Step ();
				transactionData.addStep(transStep);
				// Ping mode 2 includes the number of hops, 1 is the basic ping
				if (bAddHops)
					transStep.setPingMode(2);
				else
					transStep.setPingMode(1);
		
				// Setting the Metric type to ping
				transactionData.setMetricType(2);
	
				transStep.setPingHostname(strIPAddress);
				
				if (strNumberOfPackets.trim().length() > 0 && strNumberOfPackets != null)
					transStep.setPingNumPackets(Integer.parseInt(strNumberOfPackets));
				
				if (strMaximumTimeToLive.trim().length() > 0 && strMaximumTimeToLive != null)
					transStep.setPingMaxTtl(Integer.parseInt(strMaximumTimeToLive));
				
				if (strTimeout.trim().length() > 0 && strTimeout != null)
					transStep.setPingTimeout(Integer.parseInt(strTimeout));
	
				// Set the Metrics in the TransactionData object
				
	            // Don't duplicate existing metrics if user is editting existing transaction.
	            transactionData.truncateMetricArray();
				
				TransactionData.Metric responseMetric = null;
				
				// Do not create a response metric if a threshold has not been specified
				if (strResponseWarning != null && strResponseWarning.trim().length() > 0 &&
					strResponseCritical != null && strResponseCritical.trim().length() > 0)
				{
					// A metric is added only when both values of its pair are present; a pair with
					// one side blank adds no metric, and the edit page then leaves those fields
					// unset.
					responseMetric = transactionData.new Metric();			
					responseMetric.setName("ping");
					responseMetric.setColumn("avg");
					// IP thresholds are stored as typed, unlike URL thresholds, which are scaled
					// by 1000.
					responseMetric.setWarningThresh (Float.parseFloat(strResponseWarning));
					responseMetric.setCriticalThresh (Float.parseFloat(strResponseCritical));
					responseMetric.setOperator("GT");
					transactionData.addMetric(responseMetric);
				}
				
				// Do not create a packet loss metric if a threshold has not been specified
				if (strPacketsWarning != null && strPacketsWarning.trim().length() > 0 &&
					strPacketsCritical != null && strPacketsCritical.trim().length() > 0)
				{
					TransactionData.Metric packetsMetric = transactionData.new Metric ();			
					packetsMetric.setName("ping");
					packetsMetric.setColumn("drop_rate");
					packetsMetric.setWarningThresh (Float.parseFloat(strPacketsWarning));
					packetsMetric.setCriticalThresh (Float.parseFloat(strPacketsCritical));
					packetsMetric.setOperator("GT");
					transactionData.addMetric(packetsMetric);
				}
				
				// Do not create a number of hops metric if a threshold has not been specified
				// or the Number of Hops check box has not been selected
			
				if (bAddHops)
				{
					if (m_log.isDebugEnabled())
						m_log.debug ("Creating hops metric");
					
					if (strHopsWarning != null && strHopsWarning.trim().length() > 0 &&
							strHopsCritical != null && strHopsCritical.trim().length() > 0)
					{
						TransactionData.Metric hopsMetric = transactionData.new Metric ();			
						hopsMetric.setName("ping");
						hopsMetric.setColumn("number_of_hops");
						hopsMetric.setWarningThresh (Float.parseFloat(strHopsWarning));
						hopsMetric.setCriticalThresh (Float.parseFloat(strHopsCritical));
						hopsMetric.setOperator("GT");
						transactionData.addMetric(hopsMetric);
					}
				}
				else {
					if (m_log.isDebugEnabled())
						m_log.debug ("Not creating hops metric");
				}

				// Create status metric
				TransactionData.Metric statusMetric = transactionData.new Metric ();			
				// The host_status metric is added on every IP save, whatever thresholds were
				// entered, with both thresholds 0 and operator EQ.
				statusMetric.setName("ping");
				statusMetric.setColumn("host_status");
				statusMetric.setWarningThresh (0L);
				statusMetric.setCriticalThresh (0L);
				statusMetric.setOperator("EQ");
				transactionData.addMetric(statusMetric);
			}
		}
		// If it is a URL
		else if (strTransactionType.equals("url"))
		{			  
			  String strAverageResponseTimeWarning;
			  String strAverageResponseTimeCritical;
			  String strMaximumResponseTimeWarning;
			  String strMaximumResponseTimeCritical;
			  
			  String strURL = (String)mapQryParms.get("url");
			  if (strURL == null || strURL.trim().length() == 0)
			  {
				  if (strErrorMsg == null)
					  strErrorMsg = "";
				  
				  strErrorMsg += ControllerUtil.getString("URL_CANNOT_BE_EMPTY_ERROR", className, pageInfo);
			  }
			  else 
			  {
				  // Only a null result from validateURL counts as invalid. The stored URL is the
				  // text as entered, not the value validateURL returns.
				  String strValidURL = WebsiteTargetWizardHandler.validateURL (strURL);
			  
				  if (strValidURL == null)
				  {
					  if (strErrorMsg == null)
						  strErrorMsg = "";
					  
					  strErrorMsg += ControllerUtil.getString("INVALID_URL_ERROR", className, pageInfo);
				  }
			  } 
			  // Get the average response thresholds values
			  strAverageResponseTimeWarning = (String)mapQryParms.get("URLThresholdsTable:averageResponseTimeWarningThreshold:0");
			  strAverageResponseTimeCritical = (String)mapQryParms.get("URLThresholdsTable:averageResponseTimeCriticalThreshold:0");
			
			  if (m_log.isDebugEnabled())
			  {
				  m_log.debug ("Average Response Time warning: " + strAverageResponseTimeWarning);
				  m_log.debug ("Average Response Time critical: " + strAverageResponseTimeCritical);
			  }
			  
			  // Get the maximum response thresholds values
			  strMaximumResponseTimeWarning = (String)mapQryParms.get("URLThresholdsTable:maximumResponseTimeWarningThreshold:1");
			  strMaximumResponseTimeCritical = (String)mapQryParms.get("URLThresholdsTable:maximumResponseTimeCriticalThreshold:1");
			  
			  if (m_log.isDebugEnabled())
			  {
				  m_log.debug ("Maximum Response Time warning: " + strMaximumResponseTimeWarning);
				  m_log.debug ("Maximum Response Time critical: " + strMaximumResponseTimeCritical);
			  }
			  
			 // Validate Average Response Time Thresholds
			  String strAverageTmpErrorMsg = null;
			  String strMaximumTmpErrorMsg = null;
			  // The average pair is checked first, and the maximum pair only if the average pair
			  // passes, so at most one threshold message is added.
			  strTmpErrorMsg = ControllerUtil.validateThresholds(strAverageResponseTimeWarning, strAverageResponseTimeCritical);
			  
			  if (m_log.isDebugEnabled())
				  m_log.debug ("Validate average response thresholds: " + strTmpErrorMsg);
			  
			  if (strTmpErrorMsg == null)
			  {
				  // Validate Maximum Response Time Thresholds
				  strTmpErrorMsg = ControllerUtil.validateThresholds(strMaximumResponseTimeWarning, strMaximumResponseTimeCritical);
				  
				  if (m_log.isDebugEnabled())
					  m_log.debug ("Validate maximum response thresholds: " + strTmpErrorMsg);
			  }
			  
			  if (strTmpErrorMsg != null && strTmpErrorMsg.trim().length() > 0)
			  {
				if (strErrorMsg == null)
					strErrorMsg = "";
				
				strErrorMsg += strTmpErrorMsg;  
			  }
			  
			  // If the UI error occured
			  if (strErrorMsg != null)
			  {
				  table.put ("errTitle", ControllerUtil.getString("ERROR_HEADER", className, pageInfo));
				  table.put ("errMsg", strErrorMsg);
				  if (m_log.isDebugEnabled())
					  m_log.debug ("URL UI ERROR from setTransactionData");
			  }
			  // If not push URL values into TransactionData object
			  else
			  {
				  // URL data uses metric type 1 and a single step holding the URL. The create and
				  // edit pages read that URL back from the last step.
				  transactionData.setName(strName);
				  transactionData.setDefaultInterval (intervalString);
				  
				  // Setting the Metric type to URL
				  transactionData.setMetricType (1);
					
				  TransactionData.Step transStep = new TransactionData.Step ();
				  transStep.setURL(strURL);
				  transactionData.addStep(transStep);

				  // Add Metrics to TransactionData object
				  
				  // Prevent multiple duplicate metrics if user is editting existing URL transaction.
				  transactionData.truncateMetricArray();
				
				  // Do not create an average response metric if a threshold has not been specified
				  TransactionData.Metric averageResponseMetric = null;
				  if (strAverageResponseTimeWarning != null && strAverageResponseTimeWarning.trim().length() > 0 && 
					  strAverageResponseTimeCritical != null && strAverageResponseTimeCritical.trim().length() > 0)
				  {
					  averageResponseMetric = transactionData.new Metric ();			
					  averageResponseMetric.setName("http_response");
					  averageResponseMetric.setColumn("avg_response_time");
					  // Form values are multiplied by 1000 before storage, so 8.0 becomes 8000.0.
					  // The create and edit pages divide by 1000 to show 8 again.
					  averageResponseMetric.setWarningThresh (1000 * Float.parseFloat(strAverageResponseTimeWarning));
					  averageResponseMetric.setCriticalThresh (1000 * Float.parseFloat(strAverageResponseTimeCritical));
					  averageResponseMetric.setOperator("GT");
					  transactionData.addMetric(averageResponseMetric);
				  }
				  
				  // Do not create a maximum response metric if a threshold has not been specified
				  TransactionData.Metric maximumResponseMetric = null;
				  if (strMaximumResponseTimeWarning != null && strMaximumResponseTimeWarning.trim().length() > 0 && 
					  strMaximumResponseTimeCritical != null && strMaximumResponseTimeCritical.trim().length() > 0)
				  {
					  maximumResponseMetric = transactionData.new Metric ();			
					  maximumResponseMetric.setName("http_response");
					  maximumResponseMetric.setColumn("max_response_time");
					  maximumResponseMetric.setWarningThresh (1000 * Float.parseFloat(strMaximumResponseTimeWarning));
					  maximumResponseMetric.setCriticalThresh (1000 * Float.parseFloat(strMaximumResponseTimeCritical));
					  maximumResponseMetric.setOperator("GT");
					  transactionData.addMetric(maximumResponseMetric);
				  }
				  
				  // Create status metric
				  TransactionData.Metric statusMetric = transactionData.new Metric ();			
				  // As in the IP branch, a status metric (column "status", thresholds 0, operator
				  // EQ) is always appended after the threshold metrics.
				  statusMetric.setName("http_response");
				  statusMetric.setColumn("status");
				  statusMetric.setWarningThresh (0L);
				  statusMetric.setCriticalThresh (0L);
				  statusMetric.setOperator("EQ");
				  transactionData.addMetric(statusMetric);
			  }
		}
		
		// A type other than ip or url reaches here with no errors put in the table and nothing
		// filled in, so callers see an empty table and treat it as success.
		if (m_log.isDebugEnabled())
	   		m_log.debug ("TransactionDefinitionController.setTransactionData: OUT");
	}	
}
