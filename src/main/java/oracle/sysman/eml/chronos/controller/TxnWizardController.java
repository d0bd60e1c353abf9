/*
 * Routes the requests of the transaction pages by page path and "event" parameter to private
 * handlers. These list transactions, show, play back, monitor, stop, remove, sync and mark a
 * transaction, edit per-beacon thresholds, and drive a multi-page create/edit wizard. The wizard
 * keeps its TransactionData, CollectionUIData and summary table in the session through
 * CacheHelper, under a create or edit cache name plus suffixed keys. Create or Edit seeds that
 * cache, the goto handlers read and update it page by page, and finish or doReturn clears it.
 * Errors go into an "errors" request attribute, usually followed by a fall back to the transaction
 * list page.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.chronos.admin.TargetContext;
import oracle.sysman.eml.chronos.data.CollectionUIData;
import oracle.sysman.eml.chronos.data.ManageTransactions;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TransactionSettings;
import oracle.sysman.eml.chronos.data.TxnDBEMDPushObj;
import oracle.sysman.eml.chronos.data.TxnPlayBackResults;
import oracle.sysman.eml.chronos.data.TxnPushResults;
import oracle.sysman.eml.chronos.data.TxnRecorderData;
import oracle.sysman.eml.chronos.data.TxnRecorderUtil;
import oracle.sysman.eml.chronos.data.TxnWizTableData;
import oracle.sysman.eml.chronos.data.TxnWizTextData;
import oracle.sysman.eml.chronos.data.TxnWizardNavData;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.e2e.data.ShowResultsData;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The class declares no instance fields. Everything a request needs travels through PageInfo,
 * request attributes and the session cache, so the handlers share no state between requests except
 * through those. handleEvent is the single entry point that picks a handler.
 */
public class TxnWizardController extends PageHandler {

	/**
	 * Request attribute name that handleEvent checks after dispatch. A PageForward stored under it
	 * takes precedence over the page name a handler returned.
	 */
	static final String PAGE_FORWARD_ATTR = "pageForward";

	// define privReq constants
	static final int OPERATOR_REQ = 0;

	/**
	 * These codes are only used to pick the message in getNoPrivsError. checkUserPrivs uses
	 * USE_BCN_REQ for Edit and OPERATOR_REQ for Create and the playback events.
	 */
	static final int USE_BCN_REQ = 1;

	static final int VIEW_REQ = 2;

	// define session cache names
	static final String TXN_CREATE_WIZARD_CACHE = "txnCreateWizardCache";

	/**
	 * getCacheName picks this key when the edit flag is "true" and the create key otherwise. The
	 * chosen name also prefixes the other wizard entries, for example
	 * txnEditWizardCache_txnWizardTableData.
	 */
	static final String TXN_EDIT_WIZARD_CACHE = "txnEditWizardCache";

	/**
	 * Suffix, after cacheName plus "_", of the session entry that holds the wizard's
	 * CollectionUIData. It is written by setCacheCollectionData and read by
	 * getCacheCollectionData.
	 */
	static final String COLLECTION_UI_DATA = "txnWizardCollectionData";

	// define the bean names
	public static final String TXN_WIZ_EDIT_TEXT_DATA = "txnEditWizardTextData";

	/**
	 * Session cache key for the create wizard's TxnWizTextData. getTxnWizTextData keeps separate
	 * create and edit instances, so the two wizards do not share text beans.
	 */
	public static final String TXN_WIZ_CREATE_TEXT_DATA = "txnCreateWizardTextData";

	/**
	 * This name serves both as the request attribute for the JSPs and as the suffix of the session
	 * entry that keeps the TxnWizTableData between wizard pages.
	 */
	public static final String TXN_WIZ_TABLE_DATA = "txnWizardTableData";

			  // default log category
			  private static final Category m_log = Category.getInstance("console.csm.target");

		  /**
		   * Resolved once while the class is initialized and then passed to
		   * ControllerUtil.getString and NLSUtil.getBundle as the bundle name for beacon messages.
		   */
		  private static final String beaconBundleClassName;

	static {
		// resolve the resource bundle class once
		if (TxnWizardController.beaconBundleClass == null) {
			// beaconBundleClass is declared further down without an initializer, so the value
			// assigned in this block is not reset when that declaration is reached. If the class
			// cannot be found, loadClass throws NoClassDefFoundError and class initialization
			// fails.
			TxnWizardController.beaconBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle");
		}
		beaconBundleClassName = TxnWizardController.beaconBundleClass.getName();
	}

	private static final String websiteBundleClassName;

	static {
		// resolve the resource bundle class once
		if (TxnWizardController.websiteBundleClass == null) {
			// This block works like the one above for the website bundle. Its class is also read
			// directly by getTxnWizTextData and getNoPrivsError through websiteBundleClass.
			TxnWizardController.websiteBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle");
		}
		websiteBundleClassName = TxnWizardController.websiteBundleClass.getName();
	}

	/*
	 * This validate method just returns null; no validation is done in this
	 * controller.
	 */
	protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
		// handleEvent calls this first, and only a non-null forward from it ends handling early.
		// Returning null here lets every request reach the event dispatch.
		return null;
	}

	/**
	 * Supplies the header for ShowResultsData in handlePlayRequest. It reads the event straight
	 * from the request parameters, independent of the query parameter map.
	 */
	protected String getPageHeader(PageInfo pageInfo) {

		if (m_log.isDebugEnabled())
			m_log.debug("Inside TraceController getPageHeader");
		String pageName = pageInfo.getPath();
		HttpServletRequest req = pageInfo.getServletRequest();
		pageInfo.getQueryParams();
		String event = req.getParameter("event");
		String header = "";

		// A header is only produced for the manage-transactions page with the pbEvent or
		// pbTraceEvent event. Any other path, or a missing event, yields the empty string.
		if (pageName.equals("monitoring/website/txn/manageTransactions")) {
			if (event != null) {
				if (event.equals("pbEvent") || event.equals("pbTraceEvent")) {
					header = WebappStr.getMessage(req, "SHOW_RESULTS_PAGE_HDR");
				}
			}
		}
		return header;

	}

	/**
	 * The controller code begins here.
	 * 
	 * 
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {

		if (m_log.isDebugEnabled())
			m_log.debug("Inside TxnWizardController.handleEvent");

		// From here handleEvent routes by page path first and then by event. Branches either fill
		// newPage, which is later stored as pageInfo's file name, or return a PageForward at once.
		HttpServletRequest request = pageInfo.getServletRequest();

		// Output the incoming parameters to the log if log is set at DEBUG
		ControllerUtil.traceParams(pageInfo);

		// Check to see if a page forward was requested in validate()
		PageForward pageFwd = validate(pageInfo);

		// A forward from validate() ends handling immediately. Its path also sets the help topic,
		// as is done for the other forwards in this method.
		if (pageFwd != null) {
			WebappHelpTopics.setHelpTopic(pageInfo, pageFwd.getPath());
			return pageFwd;
		}

		String newPage = null;
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		String path = pageInfo.getPath();
		pageInfo.getProperties();
		Map qryPar = pageInfo.getQueryParams();
		// The apply handler for transaction settings forwards here with forwardedEvent=sync. The
		// sync branch below checks this value as well as the event, so the forward triggers a
		// sync.
		String forwardedEvent = (String) qryPar.get("forwardedEvent");

		if (m_log.isDebugEnabled()) {
			m_log.debug("Path = " + path);
			m_log.debug("Event = " + event);
			m_log.debug("Source = " + source);
			m_log.debug("forwardedEvent = " + forwardedEvent);
		}

		if (path.equals("monitoring/website/txn/manageTransactions")) {
			// handling Events from ManageTxn page
			if (event.equals("doLoad"))
				newPage = handleManageTxns(pageInfo);
			else if (event.equals("doReturn")) {

				// On the list page, doReturn discards the wizard cache named by the edit query
				// parameter and then rebuilds the transaction list, through handleCancel.
				String cacheName = getCacheName(pageInfo.getQueryParams());
				if (m_log.isDebugEnabled())
					m_log.debug("cache Name " + cacheName);
				newPage = handleCancel(pageInfo, cacheName);
			} else if (event.equals("Create")) {
				newPage = handleCreate(pageInfo);
			} else if (event.equals("View")) {
				newPage = handleView(pageInfo);
			} else if (event.equals("pbEvent")) {
				// Both play events share handlePlayRequest. The boolean only decides whether the
				// TxnRecorderData is built with server tracing on, which is what pbTraceEvent
				// requests.
				newPage = handlePlayRequest(pageInfo, false);
			} else if (event.equals("pbTraceEvent")) {
				newPage = handlePlayRequest(pageInfo, true);
			} else if (event.equals("playback")) {
				newPage = handlePlayBack(pageInfo);
			} else if (event.equals("Edit")) {
				newPage = handleEdit(pageInfo);
			}
			// a beginning of Transaction Operations
			else if (event.equals("monitor")) {
				newPage = handleTxnOperations(pageInfo, event);
			} else if (event.equals("stopMonitor")) {
				newPage = handleTxnOperations(pageInfo, event);
			} else if (event.equals("confirm_before_remove")) {
				newPage = handleConfirmBeforeRemove(pageInfo);
			} else if (event.equals("remove")) {
				newPage = handleTxnOperations(pageInfo, event);
			} else if (event.equals("sync") || (forwardedEvent != null && forwardedEvent.equals("sync"))) {
				newPage = handleTxnOperations(pageInfo, event);
			} else if (event.equals("setRepTxn")) {
				newPage = handleTxnOperations(pageInfo, event);
			} else if (event.equals("manageSettings")) {
				newPage = handleShowTransactionSettings(pageInfo);
			} else if (event.equals("perf_details")) {
				// Jumps straight to the performance display page. The forward carries the beacon
				// id from TargetContext, the selected transaction row and a fixed chart setup.
				TargetContext mTargetContext = null;
				PageForward pageForward = new PageForward("monitoring/website/txnDataDisplay");
				WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/website/txnDataDisplay");

				String targetName = request.getParameter("target");
				String targetType = request.getParameter("type");
				try {
					mTargetContext = new TargetContext(targetName, targetType);
				} catch (InvalidArgumentException e) {
				}

				
				pageForward.setForwardQueryParam("bcnId",mTargetContext.getTargetId() );
				pageForward.setForwardQueryParam("txnId",ControllerUtil.getSelectedTblVal(qryPar, TRANSACTIONS_TABLE));

				pageForward.setForwardQueryParam("target", targetName);
				pageForward.setForwardQueryParam("type", targetType);
				// These parameters fix the chart that is shown: the avg_response_time column of
				// the http_response metric over period p24h, with txn as the static axis.
				pageForward.setForwardQueryParam("metCol", "avg_response_time");
				pageForward.setForwardQueryParam("period", "p24h");
				pageForward.setForwardQueryParam("staticAxis", "txn");
				pageForward.setForwardQueryParam("metNm", "http_response");

				pageForward.setForwardProperty("target", targetName);

				pageForward.setForwardProperty("type", targetType);
				
				return pageForward;

			}

		} else if (path.equals("monitoring/website/txn/txnRecorder")) {
			// The recorder page works on the create or edit cache picked by the edit parameter. If
			// that cache holds no TransactionData, the recorder data is built without a
			// transaction name.
			String cacheName = getCacheName(pageInfo.getQueryParams());
			// getting Transaction data

			TransactionData txnData = (TransactionData) CacheHelper.getCachedObject(pageInfo.getServletContext(),
					request, cacheName);

			String url = request.getRequestURL().toString();
			Locale locale = NLSUtil.getClientLocale(request);
			TxnRecorderData txnRecorderData = null;
			try {
				// The recorder data is built from the client locale, the cache name, the full
				// request URL and the context path. A malformed URL becomes a ServletException
				// with the localized INVALID_URL_RECORDER_MSG text.
				txnRecorderData = new TxnRecorderData(locale, cacheName, url, EMServletUtil.getContextPath(pageInfo
						.getServletContext()));
				if (txnData != null)
					txnRecorderData.setTxnName(txnData.getName());

			} catch (MalformedURLException ex) {
				ResourceBundle rb = NLSUtil.getBundle(websiteBundleClassName, request);
				throw new ServletException(rb.getString("INVALID_URL_RECORDER_MSG"));
			}

			if (m_log.isDebugEnabled())
				m_log.debug("cache Name " + cacheName);
			request.setAttribute("txnRecorderData", txnRecorderData);
			newPage = "monitoring/website/txn/txnRecorder";

		}

		else if (path.equals("monitoring/website/txn/txnSummary") && !event.equals("goto") ) {
			if (event.equals("finishEditWithPush") || event.equals("finishEditWithoutPush")
					|| event.equals("finishCreate")) {
				if (m_log.isDebugEnabled())
					m_log.debug("Calling handleWizardEvents");
				newPage = handleWizardEvents(pageInfo, event);
			}
		}

		else if ((event.equals("goto") && (source != null && source.equals("txnWizNav"))) || event.equals("doReturn")
				|| event.equals("finish")) {
			newPage = handleWizardEvents(pageInfo, event);
			
			// Each wizard page rendered through this branch gets the website bundle as
			// WebsiteMsgBundle, and a recorder bean built with the literal cache name "na".
			request.setAttribute("WebsiteMsgBundle" , new BundleDataObject( NLSUtil.getBundle(websiteBundleClassName ,request)));
			
			TxnRecorderData txnRecorderData = null;
			try {
				Locale locale = NLSUtil.getClientLocale(request);
				String url = request.getRequestURL().toString();
				
				txnRecorderData = new TxnRecorderData(locale, "na", url, EMServletUtil.getContextPath(pageInfo
						.getServletContext()));

			} catch (MalformedURLException ex) {
				ResourceBundle rb = NLSUtil.getBundle(websiteBundleClassName, request);
				throw new ServletException(rb.getString("INVALID_URL_RECORDER_MSG"));

			}

			request.setAttribute("txnRecorderData", txnRecorderData);
			

			// After handleWizardEvents has run for doReturn, the user is forwarded to the list
			// page. Target, type and the doReturn event are passed on as forward properties.
			if (event.equals("doReturn")) {
				PageForward fwdPg = new PageForward("monitoring/website/txn/manageTransactions");
				WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/website/txn/manageTransactions");
				String tgt = request.getParameter("target");
				String type = request.getParameter("type");
				fwdPg.setForwardProperty("target", tgt);
				fwdPg.setForwardProperty("type", type);
				fwdPg.setForwardProperty("event", event);
				return fwdPg;
			}

		} else if (path.equals("monitoring/website/txn/transactionSettings") && event.equals("apply")) {
			if (m_log.isDebugEnabled()) m_log.debug ("Apply event for Transaction Thresholds page");
			return handleTransactionSettingsApplyEvent(pageInfo);
		}

		if (m_log.isDebugEnabled())
			m_log.debug("Handled the event ");

		// The request is fetched again before the attribute lookup. A PageForward placed under
		// PAGE_FORWARD_ATTR wins over any newPage chosen above.
		request = pageInfo.getServletRequest();
		pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
		if (pageFwd != null) {
			WebappHelpTopics.setHelpTopic(pageInfo, pageFwd.getPath());
			if (m_log.isDebugEnabled())
				m_log.debug("Page Forward " + pageFwd.getPath());
			return pageFwd;
		}

		if (newPage != null) {
			WebappHelpTopics.setHelpTopic(pageInfo, newPage);
			if (m_log.isDebugEnabled())
				m_log.debug("Setting the page name " + newPage);
			// When no branch chose a page, the file name is left as it was and the handler returns
			// null, so the requested path itself is rendered.
			pageInfo.setFileName(newPage);
		}

		return null;

	}

	/**
	 * Edit loads the selected transaction from the repository, with a privilege check, before any
	 * wizard state exists. On error it goes back to the list page; otherwise it seeds the edit
	 * cache and opens the general properties page.
	 */
	private String handleEdit(PageInfo pageInfo) throws ServletException, IOException {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside TxnWizardController.handleEdit****");
		
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		Hashtable errors = null;

		TransactionData txnData = new TransactionData();

		// Populate the transaction from the selected ID

		errors = retrieveSelectedTxnData(pageInfo, txnData);
		if (errors != null) {
			if (!errors.isEmpty()) {
				m_log.error("Found errors. Setting errors in request");
				request.setAttribute("errors", errors);
				TxnWizardController.handleManageTxns(pageInfo);
				return ("monitoring/website/txn/manageTransactions");
			}
		}

		pageInfo.getPath();
		TxnWizardNavData txnWizNavData = getTxnWizNavData(pageInfo, true);
		String cacheName = getCacheName(true, txnWizNavData);
		// setTxnWizData reinitializes the edit cache with the freshly loaded transaction. It also
		// derives the CollectionUIData from the transaction's defaults, so leftovers of an earlier
		// edit are replaced.
		setTxnWizData(context, request, txnData, txnWizNavData, cacheName);

		getTxnWizTextData(context, request, true);
		// Creating or editing a transaction always starts the wizard on the general properties
		// page, whichever page the user was on.
		txnWizNavData.setTxnData(txnData);
		return "monitoring/website/txn/txnGenProps";

	}

	/**
	 * Create checks privileges first, then builds the navigation data and empties the create
	 * cache. After that, getTransactionData finds no cached transaction and starts a new one from
	 * the request properties.
	 */
	private String handleCreate(PageInfo pageInfo) throws ServletException, IOException {

		if (m_log.isDebugEnabled())
			m_log.debug("Inside TxnWizardController.handleCreate");
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();

		pageInfo.getPath();
		
		// With a null connection, checkUserPrivs opens its own connection and also closes it.
		Hashtable errors = checkUserPrivs(pageInfo, null /* login conn */);
		if (errors != null && errors.size() > 0) {
			request.setAttribute("errors", errors);
			handleManageTxns(pageInfo);
			return ("monitoring/website/txn/manageTransactions");
		}

		// Get the Wizard navigation data. Build TxnWizNavData
		TxnWizardNavData txnWizNavData = getTxnWizNavData(pageInfo, false);

		// clean the created transaction
		cleanCachedData(pageInfo.getServletContext(), pageInfo.getServletRequest(), TXN_CREATE_WIZARD_CACHE);

		// Build Wizard text Data and cache it

		getTxnWizTextData(context, request, false);

		// create new transaction

		TransactionData txnData = getTransactionData(pageInfo, txnWizNavData, getCacheName(false, txnWizNavData));

		  txnWizNavData.setTxnData(txnData);

		if (m_log.isDebugEnabled())
			m_log.debug("Returning the page " + "monitoring/website/txn/txnGenProps");
		return "monitoring/website/txn/txnGenProps";

	}

	/**
	 * The privilege check covers Edit, Create and the three playback events only. A request
	 * without an event, or with any other event, returns null and so counts as allowed.
	 */
	private Hashtable checkUserPrivs(PageInfo pageInfo, OracleConnection conn) {
		int errType;
		int funcType;
		boolean isConnCreated;
		int result;
		Hashtable errors;
		String msg;
		Map qryPar = pageInfo.getQueryParams();
		String event = (String) qryPar.get("event");
		Map props = pageInfo.getProperties();
		errors = null;
		if (event == null) // bookmark request. No checks.
			return errors;

		if (event.equals("Edit")) {
			// Each checked event maps to a function code for MetaDataUtil.getHasPrivilege and to
			// an errType that later chooses the message in getNoPrivsError.
			funcType = 4;
			errType = USE_BCN_REQ;
		} else if (event.equals("playback") || event.equals("pbEvent") || event.equals("pbTraceEvent")) {
			funcType = 16;
			errType = OPERATOR_REQ;
		}

		else if (event.equals("Create")) {
			funcType = 3;
			errType = OPERATOR_REQ;
		} else {
			return errors;
		}

		isConnCreated = false;
		try {
			// Connection ownership: a connection is opened here only when the caller passed none,
			// and isConnCreated makes the finally block close just that one. A caller's connection
			// stays open for the caller.
			if (conn == null) {
				isConnCreated = true;
				conn = ControllerUtil.getConnection(pageInfo.getServletContext(), pageInfo.getServletRequest());
			}
			result = MetaDataUtil.getHasPrivilege((String) props.get("target"), (String) props.get("type"), funcType,
					conn);
			// Any non-zero result from getHasPrivilege is taken as missing privileges and produces
			// a titleText/mainText error table.
			if (result != 0) {
				errors = getNoPrivsError(pageInfo.getServletRequest(), errType);
			}

		} catch (Exception e) {
			// On failure the mainText becomes the TXN_RETRIEVE_MSG text, then ": ", then the
			// exception message. For example, "<retrieve text>: timeout".
			m_log.error("Caught exception!", e);
			msg = ControllerUtil.getString("TXN_RETRIEVE_MSG", websiteBundleClassName, pageInfo);
			errors = getErrors(pageInfo, msg + ": " + e.getMessage());
			return errors;
		} finally {
			if (conn != null && isConnCreated) {
				if (m_log.isDebugEnabled())
					m_log.debug("Closing connection ");
				JDBCUtil.close(conn);
			}
		}
		return errors;
	}
		
	
	/**
	 * The transaction id is looked up in three places in turn: the selected TransactionsTable row,
	 * then the txnId query parameter, then editTxnId. A null return, or an empty table, means the
	 * transaction was loaded.
	 */
	private Hashtable retrieveSelectedTxnData(PageInfo pageInfo, TransactionData txnData) {
		if (txnData == null)
			return null;
		pageInfo.getServletRequest();
		Map qryPar = pageInfo.getQueryParams();
		pageInfo.getServletContext();
		String msg;
		Hashtable errors = null;
		try {

			String id = ControllerUtil.getSelectedTblVal(qryPar, TRANSACTIONS_TABLE);

			if (id == null) {
				// this must be a bookmarked request.
				
				id = (String) qryPar.get("txnId");
				
				if (id == null) {
					 id = (String) qryPar.get("editTxnId") ;
				}
				if (id == null) {
					return getTxnNotSelectedError(pageInfo);
				}

			}
			txnData.setId(id);
			// populateTxnDetails runs the privilege check and the repository load. Any errors it
			// reports are passed back unchanged.
			errors = populateTxnDetails(pageInfo, txnData);
			if (errors != null) {
				if (!errors.isEmpty()) {
					return errors;
				}
			}

		} catch (Exception e) {
			m_log.error("Caught exception!", e);
			msg = ControllerUtil.getString("TXN_RETRIEVE_MSG", websiteBundleClassName, pageInfo);
			errors = getErrors(pageInfo, msg + ": " + e.getMessage());
		}
		return errors;
	}

	/**
	 * Fills txnData from the repository on a connection this method owns. It returns null or an
	 * error table; a missing id gives the not-selected error without opening a connection.
	 */
	private Hashtable populateTxnDetails(PageInfo pageInfo, TransactionData txnData) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		TxnDBEMDPushObj txnDBObj;
		OracleConnection conn = null;
		String msg;
		if (txnData == null)
			return null;
		if (txnData.getId() == null)
			return getTxnNotSelectedError(pageInfo);
		Hashtable errors = null;
		try {
			ControllerUtil.initialize(txnData, pageInfo);
			txnData.setLocaleFromRequest(request);
			txnDBObj = new TxnDBEMDPushObj(txnData);
			txnDBObj.setLocaleFromRequest(request);

			conn = ControllerUtil.getConnection(context, request);
			// Passing this connection in means checkUserPrivs neither opens a second one nor
			// closes this one. The finally block below is what releases it.
			errors = checkUserPrivs(pageInfo, conn);
			if (errors != null && errors.size() > 0) {
				return errors;
			}

			// copyAuthFromStep must run after retrieveTxnDetails, because the authentication info
			// it copies comes from the loaded steps.
			errors = txnDBObj.retrieveTxnDetails(conn);
			// Get authentication info
			txnData.copyAuthFromStep();
		} catch (Exception e) {
			m_log.error("Caught exception!", e);
			msg = ControllerUtil.getString("TXN_RETRIEVE_MSG", websiteBundleClassName, pageInfo);
			errors = getErrors(pageInfo, msg + ": " + e.getMessage());
			return errors;
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Closing connection ");

			if (conn != null)
				JDBCUtil.close(conn);
		}
		 
		return errors;
	}

	/**
	 * Prepares the show-results page for the selected transaction, either with or without server
	 * tracing. A missing selection, missing privileges or any exception leads back to the list
	 * page with an error.
	 */
	private String handlePlayRequest( PageInfo pageInfo ,boolean isServerTrcOn) throws ServletException, IOException {

		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		Map qryPar = pageInfo.getQueryParams();
		Hashtable errors ;
		String msg ;
		
		errors = null;
		try {
			String id = ControllerUtil.getSelectedTblVal(qryPar, TRANSACTIONS_TABLE);
			if (id == null) {
				errors = getTxnNotSelectedError(pageInfo);
				m_log.error("No Transaction selected to play");
				request.setAttribute("errors", errors);
				TxnWizardController.handleManageTxns(pageInfo);
				return ("monitoring/website/txn/manageTransactions");
			}
			errors = checkUserPrivs(pageInfo, null /* login conn */);
			if (errors != null && errors.size() > 0) {
				request.setAttribute("errors", errors);
				TxnWizardController.handleManageTxns(pageInfo);
				return ("monitoring/website/txn/manageTransactions");
			}

			
			String tgtNm = request.getParameter("target");
			String tgtTyp = request.getParameter("type");

			TxnRecorderData txnRecorderData = null;
			// The parameter map handed to TxnRecorderData names the playback event together with
			// the current target and type.
			HashMap params = new HashMap();
			params.put("event", "playback");
			params.put("target", tgtNm);
			params.put("type", tgtTyp);

			String url = request.getRequestURL().toString();
			txnRecorderData = new TxnRecorderData(request.getLocale(), url, getConsoleServletPath(pageInfo),
					EMServletUtil.getContextPath(pageInfo.getServletContext()), params, isServerTrcOn);

			// ShowResultsData gets the request, the selected id, the recorder data and the console
			// servlet path with a trailing "/".
			ShowResultsData showResults = new ShowResultsData(request, id, txnRecorderData, EMServletUtil
					.getConsoleServletPath(context)
					+ "/");

			showResults.setTargetName(tgtNm);
			showResults.setTargetType(tgtTyp);

			showResults.setHeader(getPageHeader(pageInfo));
			request.setAttribute("showResults", showResults);
			// webappMsgClass is loaded on first use and then reused. Its class name selects the
			// bundle exposed as WebappMsgBundle.
			request.setAttribute("WebappMsgBundle", new BundleDataObject(NLSUtil.getBundle((webappMsgClass == null
					? (webappMsgClass = loadClass("oracle.sysman.eml.webapp.WebappMsg"))
					: webappMsgClass).getName(), request)));
			return "webapp/e2e/trace/showresults";

		} catch (Exception e) {
			m_log.error("Caught exception!", e);
			// Unlike the retrieval handlers, a failure here reports the generic INTERNAL_ERR text
			// from the beacon bundle, without the exception message.
			msg = ControllerUtil.getString("INTERNAL_ERR", beaconBundleClassName, pageInfo);
			errors = getErrors(pageInfo, msg);
			request.setAttribute("errors", errors);
			TxnWizardController.handleManageTxns(pageInfo);
			return ("monitoring/website/txn/manageTransactions");

		}
	}

	
	/**
	 * Read-only view of the selected transaction. It loads the transaction like Edit does, but
	 * builds a table from it instead of seeding the wizard cache.
	 */
	private String handleView( PageInfo pageInfo ) throws ServletException, IOException {

		HttpServletRequest request = pageInfo.getServletRequest();
		pageInfo.getServletContext();
		
		Hashtable errors ;
		String msg ;
		
		errors = null;
		try {
			TransactionData txnData = new TransactionData();
		
			errors = retrieveSelectedTxnData( pageInfo, txnData);
			if (errors != null) {
				if (!errors.isEmpty()) {
					m_log.error("Found errors. Setting errors in request");
					request.setAttribute("errors", errors);
					TxnWizardController.handleManageTxns(pageInfo);
					return ("monitoring/website/txn/manageTransactions");
				}
			}

		    TxnWizTableData txnWizTableData = new TxnWizTableData(NLSUtil.getClientLocale(request));
		
		    if (m_log.isDebugEnabled()) m_log.debug("Preparing the talbe for summary.");
		
		    // The table is built from the loaded transaction and the console servlet path, and is
		    // exposed as txnWizardTableData.
		    txnWizTableData.initTransactionTableData(getConsoleServletPath(pageInfo), txnData);
		
			request.setAttribute(TXN_WIZ_TABLE_DATA, txnWizTableData);
			
			TxnWizTextData txnWizTextData = new TxnWizTextData(NLSUtil.getClientLocale(request));
			
			String targetName = request.getParameter("target");
	        String targetType = request.getParameter("type");
	        String ctxType = request.getParameter ("ctxType");

	        // OK returns to the list page. Edit carries the target, type, ctxType and the
	        // transaction id, so the edit flow can find the transaction again.
	        txnWizTextData.setOkButtonDestination(targetName, targetType, getConsoleServletPath(pageInfo), "monitoring/website/txn/manageTransactions");
			txnWizTextData.setEditButtonDestination(targetName, targetType, ctxType,txnData.getId(), getConsoleServletPath(pageInfo), "monitoring/website/txn/manageTransactions");
			
			request.setAttribute("defaultBean", txnWizTextData);
			request.setAttribute("txnData", txnData);
			return "monitoring/website/txn/txnView";

		} catch (Exception e) {
			m_log.error("Caught exception!", e);
			msg = ControllerUtil.getString("TXN_RETRIEVE_MSG", websiteBundleClassName, pageInfo);
			errors = getErrors(pageInfo, msg + ": " + e.getMessage());
			request.setAttribute("errors", errors);
			TxnWizardController.handleManageTxns(pageInfo);
			return ("monitoring/website/txn/manageTransactions");		
		}			
	}
	
	/**
	 * Returns the chart data of the playback results bean in the request.
	 * 
	 * @return Vector
	 * @exception java.lang.Throwable
	 */
	public static Vector getPlaybackResChartData(RenderingContext ctx, EmChartBean chart) throws Throwable {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside getPlaybackResChartData()");

		try {
			// Used as a chart data callback: the servlet request is recovered from the rendering
			// context, and the results bean is expected in the playBackResultsBean attribute.
			ServletRequest request = ServletRenderingContext.getServletRequest(ctx);
			TxnPlayBackResults pbResults = (TxnPlayBackResults) request.getAttribute("playBackResultsBean");
			// Without the bean there is no chart data, and null is returned instead of throwing.
			if (pbResults == null) {
				m_log.error("Couldn't find repTxnPerfBean");
				return null;
			}
			Vector vec = pbResults.getChartData();
			if (m_log.isDebugEnabled())
				m_log.debug("Leaving getRepTxnPerfData()");

			return vec;

		} catch (Throwable ex) {
			m_log.error("Caught exception!" + ex.getMessage(), ex);
			throw ex;
		}

	}

	/**
	 * Produces the serialized data of one transaction for playback. The id comes from the txnId
	 * request parameter, not from a table selection.
	 */
	private String handlePlayBack(PageInfo pageInfo) throws ServletException, IOException {
				
		HttpServletRequest request = pageInfo.getServletRequest();
		pageInfo.getServletContext();		
		Hashtable errors ;
		String msg ;
		
		errors = null;
		try {
			TransactionData txnData = new TransactionData();
			String id = request.getParameter("txnId");

			if (id == null) { // id required
				errors = getTxnNotSelectedError( pageInfo);
				request.setAttribute("errors", errors);
				TxnWizardController.handleManageTxns(pageInfo);
				return ("monitoring/website/txn/manageTransactions");
			}
			
			errors = checkUserPrivs(pageInfo, null /* login conn */);
			if (errors != null && errors.size() > 0) {
				request.setAttribute("errors", errors);
				TxnWizardController.handleManageTxns(pageInfo);
				return ("monitoring/website/txn/manageTransactions");
			}

			txnData.setId(id);
			
			errors = populateTxnDetails( pageInfo, txnData);
			
			if (errors != null) {
				if (!errors.isEmpty()) {
					m_log.error("Found errors. Setting errors in request");
					request.setAttribute("errors", errors);
					TxnWizardController.handleManageTxns(pageInfo);
					return ("monitoring/website/txn/manageTransactions");
				}
			}
			
			
			StringBuffer txnDataStrBuf = new StringBuffer();
			
			// iterate through data, and check that it's valid
			
			boolean isValidData = TxnRecorderUtil.formatPlayBackTxn( txnData, txnDataStrBuf);
			// formatPlayBackTxn writes the serialized steps into the buffer and returns whether
			// the data is valid. Invalid data sends the user back to the list with
			// INVALID_TXN_DATA_PB_MSG.
			if( !isValidData ){
				msg = ControllerUtil.getString("INVALID_TXN_DATA_PB_MSG", websiteBundleClassName, pageInfo );
				errors = getErrors(pageInfo, msg);
				request.setAttribute("errors", errors);
				TxnWizardController.handleManageTxns(pageInfo);
				return ("monitoring/website/txn/manageTransactions");
			}
				
			// Here the txnData attribute holds the formatted string, not the TransactionData
			// object that other handlers place under the same name.
			request.setAttribute("txnData", txnDataStrBuf.toString());

			return "monitoring/website/txn/playbackdata";

		} catch (Exception e) {
			m_log.error("Caught exception!", e);
			msg = ControllerUtil.getString("TXN_RETRIEVE_MSG", websiteBundleClassName, pageInfo);
			errors = getErrors(pageInfo, msg + ": " + e.getMessage());
			request.setAttribute("errors", errors);
			TxnWizardController.handleManageTxns(pageInfo);
			return ("monitoring/website/txn/manageTransactions");		
		}			
	}
	
	
	
    /**
     * Display the Transaction thresholds page
     */
    private String handleShowTransactionSettings(PageInfo pageInfo)
                                throws ServletException, IOException {
		// Loads the threshold settings of the selected transaction for every beacon, using a
		// connection that the finally block closes.
		if( m_log.isDebugEnabled() ) m_log.debug("TxnWizardController.handleShowTransactionSettings: IN");
		Map qryPar = pageInfo.getQueryParams();
		pageInfo.getProperties();
		
        // Variables 
        OracleConnection connection = null;

        // Request parameters
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletContext();
        pageInfo.getPath();
        ControllerUtil.getSelectedTblVal(qryPar, TRANSACTIONS_TABLE);
         
        // The actual bean holding the display data  
        TransactionSettings transactionSettings = new TransactionSettings();
        ControllerUtil.setRequestProperties(transactionSettings, pageInfo);


        try {
            connection = ControllerUtil.getConnection(pageInfo);        
                                        
        	
        	// Set form destination and cancel button destination
            transactionSettings.setFormDestination(getConsoleServletPath( pageInfo ));
            // The transaction GUID is the value of the selected TransactionsTable row.
            transactionSettings.setTransactionGUID(ControllerUtil.getSelectedTblVal(qryPar, TRANSACTIONS_TABLE));
            transactionSettings.setCancelButtonDestination(getConsoleServletPath( pageInfo ), "monitoring/website/txn/manageTransactions");

            // Find default collection intervals
            transactionSettings.setCollectionDetails(connection);
            
            // Now iterate into the data table making for each row a table

            int numberOfBeacons = transactionSettings.getNumberOfBeacons();
            
            if( m_log.isDebugEnabled() ) m_log.debug("In Controller, number of beacons is: " + numberOfBeacons);

            // Each beacon gets its own table attribute, named table0, table1 and so on. The apply
            // error path uses TABLE + index, which gives the same names.
            for( int i = 0; i < numberOfBeacons; i++ ) {
                request.setAttribute("table" + i, transactionSettings.getSettingsTable(i));
            }
            request.setAttribute("defaultMsgBundle", beaconBundleClass.getName());
            request.setAttribute("defaultBean", transactionSettings);
        } catch ( SQLException sqlException) {
			m_log.error( "Failed executing SQL.", sqlException);
            // A SQL failure is logged and raised as a ServletException carrying only the localized
            // INTERNAL_ERR text.
            String message = ControllerUtil.getString("INTERNAL_ERR", beaconBundleClassName, pageInfo);
            throw new ServletException( message );
        } finally {
            // close the connection if it was used
            if (connection != null) {
                JDBCUtil.close(connection);
            }
        }
    	if( m_log.isDebugEnabled() ) m_log.debug("TxnWizardController.handleShowTransactionSettings: OUT");
        return "monitoring/website/txn/transactionSettings";
    }

   /**
     * Handle Transaction Thresholds page Apply event
     */
    private PageForward handleTransactionSettingsApplyEvent(PageInfo pageInfo)
                                        throws ServletException, IOException {

		// Validates the posted thresholds and interval of every beacon. Then, for each beacon
		// whose values differ from the old hidden values, it queues rows and saves them all in one
		// setThresholds call. On success it forwards a sync to the list page; otherwise the
		// settings page is redisplayed.
		if( m_log.isDebugEnabled() ) m_log.debug("TxnWizardController.handleTransactionSettingsApplyEvent: IN");

        // Variables 
        String result = null;
	
    	// new variables for page forward
		PageForward pageForward = null;


        OracleConnection connection = null;

        // Request parameters
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletContext();
    	Map props = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        pageInfo.getPath();

        // The actual bean holding the display data  
        TransactionSettings transactionSettings = new TransactionSettings();
        
        if( m_log.isDebugEnabled() ) {
        	m_log.debug("***From Apply event, target name = " + request.getParameter("target"));
        	m_log.debug("***From Apply event, target type = " + request.getParameter("type"));
        	m_log.debug("***From Apply event, beaconGUID = " + request.getParameter("beaconGUID"));
        }
        
        ControllerUtil.setRequestProperties(transactionSettings, pageInfo);

        try {
            connection = ControllerUtil.getConnection(pageInfo);        
                                        
        	//get all parameters
        	String errorMessage = null;
        	String beaconGUID = "";
        	String averageResponseTimeWarningThreshold = "";
        	String averageResponseTimeCriticalThreshold = "";
        	String maximumResponseTimeWarningThreshold = "";
        	String maximumResponseTimeCriticalThreshold = "";
        	int interval = 0;
        	String oldAverageResponseTimeWarningThreshold = "";
            String oldAverageResponseTimeCriticalThreshold = "";
            String oldMaximumResponseTimeWarningThreshold = "";
            String oldMaximumResponseTimeCriticalThreshold = "";
            int oldInterval = 0;
            
    //  	variables for database modification 
        	int j = 0;
        	// transactionGuid and numberOfBeacons come back as posted parameters. The loop below
        	// reads fields 0 to numberOfBeacons - 1.
        	String transactionGUID = (String) queryParams.get("transactionGuid");
        	int numberOfBeacons = Integer.parseInt( (String) queryParams.get("numberOfBeacons"));
        	// These four lists run in parallel, indexed by j. Row j of each list belongs to the
        	// same save entry.
        	ArrayList beaconGUIDArrayList = new ArrayList();
        	ArrayList warningThresholdArrayList = new ArrayList();
        	ArrayList criticalThresholdArrayList = new ArrayList();
        	ArrayList intervalArrayList = new ArrayList();

        	

        	for( int i = 0; i < numberOfBeacons; i++) {
                
            	if (m_log.isDebugEnabled()){ 
            		m_log.debug( "In for loop, i = " + i + ", j = "+ j);
            	}
            	
                beaconGUID = (String) queryParams.get("beaconGUID" + i);
                // Keys combine the table prefix, the field name, the beacon index and a column
                // suffix. For beacon 3 this gives
                // settingsTable:averageResponseTimeWarningThreshold3:0.
                averageResponseTimeWarningThreshold = (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + AVERAGE_RESPONSE_WARNING_THRESHOLD + i + ":0");
                averageResponseTimeCriticalThreshold = (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + AVERAGE_RESPONSE_CRITICAL_THRESHOLD + i + ":0");
                maximumResponseTimeWarningThreshold = (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + MAXIMUM_RESPONSE_WARNING_THRESHOLD + i + ":1");
                maximumResponseTimeCriticalThreshold = (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + MAXIMUM_RESPONSE_CRITICAL_THRESHOLD + i + ":1");

            	//check whether thresholds are entered correctly
            	errorMessage = ControllerUtil.validateThresholds(averageResponseTimeWarningThreshold,
                        averageResponseTimeCriticalThreshold);

            	// The maximum pair is only validated when the average pair passed, so at most one
            	// threshold message is produced for a beacon.
            	if( errorMessage == null ) {
            		errorMessage = ControllerUtil.validateThresholds(maximumResponseTimeWarningThreshold,
                                                       maximumResponseTimeCriticalThreshold);
            	}

            	//check whether interval is entered correctly
            	boolean invalidInterval = false;
            	try {
            		// The interval must parse as an integer of at least 1. A value of 0, a
            		// negative number or non-numeric text marks it invalid.
            		interval = Integer.parseInt( (String) queryParams.get(TxnWizardController.INTERVAL + i));
            		if (interval < 1) {
            			invalidInterval = true;
            		}	
            	} catch (NumberFormatException e) {
                
            		invalidInterval = true;

            	}
                
            	// The interval message is appended after "; " when a threshold message already
            	// exists, giving "<threshold msg>; <interval msg>".
            	if(invalidInterval) {
            		if (errorMessage == null) {
                        errorMessage = "";
                    } else {
                        errorMessage  += "; ";
                    }
                    errorMessage +=  ControllerUtil.getString("INVALID_INTERVAL_VALUE_ERROR",
                                                        beaconBundleClassName, pageInfo);   
                
            	
            	}
            	

            	// The first beacon that fails stops the loop. Rows queued for earlier beacons are
            	// discarded, because setThresholds only runs after the loop, so nothing is saved
            	// unless every beacon passes.
            	if (errorMessage != null) {
            		if (m_log.isDebugEnabled()){ 
            			m_log.debug("Thresholds not validated!!: " + errorMessage );
            		}

            		//prepare String[] for textFields
            		String[] beaconGUIDs = new String[numberOfBeacons];
            		// The posted values of all beacons, not just the failing one, are copied back
            		// so the redisplayed form shows what the user typed.
            		String[] beaconNames = new String[numberOfBeacons];
            		String[] averageResponseTimeWarningThresholds = new String[numberOfBeacons];
            		String[] averageResponseTimeCriticalThresholds = new String[numberOfBeacons];
            		String[] maximumResponseTimeWarningThresholds = new String[numberOfBeacons];
            		String[] maximumResponseTimeCriticalThresholds = new String[numberOfBeacons];            
            		String[] intervals = new String[numberOfBeacons];
            		String[] oldAverageResponseTimeWarningThresholds = new String[numberOfBeacons];
                    String[] oldAverageResponseTimeCriticalThresholds = new String[numberOfBeacons];
                    String[] oldMaximumResponseTimeWarningThresholds = new String[numberOfBeacons];
                    String[] oldMaximumResponseTimeCriticalThresholds = new String[numberOfBeacons];
                    String[] oldIntervals = new String[numberOfBeacons];

                    		
            		for (int k = 0; k < numberOfBeacons; k++) {
            			beaconGUIDs[k] = (String) queryParams.get("beaconGUID" + k);
                        beaconNames[k] = (String) queryParams.get("beaconName" + k);
                        averageResponseTimeWarningThresholds[k] = (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + AVERAGE_RESPONSE_WARNING_THRESHOLD + k + ":0");
                        averageResponseTimeCriticalThresholds[k] = (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + AVERAGE_RESPONSE_CRITICAL_THRESHOLD + k + ":0");
                        maximumResponseTimeWarningThresholds[k] = (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + MAXIMUM_RESPONSE_WARNING_THRESHOLD + k + ":1");
                        maximumResponseTimeCriticalThresholds[k] = (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + MAXIMUM_RESPONSE_CRITICAL_THRESHOLD + k + ":1");
                        intervals[k] = (String) queryParams.get(TxnWizardController.INTERVAL + k);

                                                
                        if (m_log.isDebugEnabled()){
                        	m_log.debug("beacon name parameter: " + (String) queryParams.get("beaconName" + k));
                        	m_log.debug("interval parameter: " + (String) queryParams.get(TxnWizardController.INTERVAL + k));
                        	m_log.debug("averageResponseTimeWarningThresholds parameter: " + (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + AVERAGE_RESPONSE_WARNING_THRESHOLD + k + ":0"));
                        	m_log.debug("averageResponseTimeCriticalThresholds parameter: " + (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + AVERAGE_RESPONSE_CRITICAL_THRESHOLD + k + ":0"));
                        	m_log.debug("maximumResponseTimeWarningThresholds parameter: " + (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + MAXIMUM_RESPONSE_WARNING_THRESHOLD + k + ":1"));
                        	m_log.debug("maximumResponseTimeCriticalThresholds parameter: " + (String) queryParams.get(TxnWizardController.SETTINGS_TABLE + MAXIMUM_RESPONSE_CRITICAL_THRESHOLD + k + ":1"));
                        }	
                        
                        oldAverageResponseTimeWarningThresholds[k] = (String) queryParams.get("oldAverageResponseTimeWarningThreshold" + k);
                        oldAverageResponseTimeCriticalThresholds[k] = (String) queryParams.get("oldAverageResponseTimeCriticalThreshold" + k);
                        oldMaximumResponseTimeWarningThresholds[k] = (String) queryParams.get("oldMaximumResponseTimeWarningThreshold" + k);
                        oldMaximumResponseTimeCriticalThresholds[k] = (String) queryParams.get("oldMaximumResponseTimeCriticalThreshold" + k);
                        oldIntervals[k] = (String) queryParams.get(TxnWizardController.OLD_INTERVAL + k);
                        
                            
            		}
            		
            		if (m_log.isDebugEnabled()){
            			for (int l= 0; l < numberOfBeacons; l++){
            				m_log.debug("beacon " + l + ": " + beaconNames[l]);
            				m_log.debug("averageResponseTimeWarningThresholds " + l +": " + averageResponseTimeWarningThresholds[l]);
            				m_log.debug("averageResponseTimeCriticalThresholds " + l + ": " + averageResponseTimeCriticalThresholds[l]);
            				m_log.debug("maximumResponseTimeWarningThresholds " + l + ": " + maximumResponseTimeWarningThresholds[l]);
            				m_log.debug("maximumResponseTimeCriticalThresholds " + l + ": " + maximumResponseTimeCriticalThresholds[l]);
            				m_log.debug("intervals " + l + ": " + intervals[l]);
            			}
            		}
            		

                   	// Set form destination and cancel button destination
                    transactionSettings.setFormDestination(getConsoleServletPath(pageInfo));
                    transactionSettings.setCancelButtonDestination(getConsoleServletPath(pageInfo), "monitoring/website/txn/manageTransactions");
                    
                    // Set request parameters into the bean in order to
                    // reinitialize the page next time around.
                    transactionSettings.setError(errorMessage);
                 	// The bean is rebuilt entirely from posted values, with the error text set.
                 	// This is done instead of rereading the repository as
                 	// handleShowTransactionSettings does.
                 	transactionSettings.setTransactionGUID((String) queryParams.get("transactionGuid"));
                 	transactionSettings.setTransactionName((String) queryParams.get("transactionName"));
                 	transactionSettings.setNumberOfBeacons(numberOfBeacons);
                 	transactionSettings.setBeaconGUIDs(beaconGUIDs);
                 	transactionSettings.setBeaconNames(beaconNames);
                 	transactionSettings.setAverageResponseTimeWarningThresholds(averageResponseTimeWarningThresholds);
                 	transactionSettings.setAverageResponseTimeCriticalThresholds(averageResponseTimeCriticalThresholds);
                 	transactionSettings.setMaximumResponseTimeWarningThresholds(maximumResponseTimeWarningThresholds);
                 	transactionSettings.setMaximumResponseTimeCriticalThresholds(maximumResponseTimeCriticalThresholds);
                 	transactionSettings.setIntervals(intervals);
                    transactionSettings.setOldAverageResponseTimeWarningThresholds(oldAverageResponseTimeWarningThresholds);
                    transactionSettings.setOldAverageResponseTimeCriticalThresholds(oldAverageResponseTimeCriticalThresholds);
                    transactionSettings.setOldMaximumResponseTimeWarningThresholds(oldMaximumResponseTimeWarningThresholds);
                    transactionSettings.setOldMaximumResponseTimeCriticalThresholds(oldMaximumResponseTimeCriticalThresholds);
                    transactionSettings.setOldIntervals(oldIntervals);
                    
                    
                    // Now iterate into the data table making for each row a table
                    for( int m = 0; m < numberOfBeacons; m++ ) {
                    	 // The per-beacon tables plus errTable go into the request. Returning null
                    	 // keeps the user on the settings page.
                    	 request.setAttribute( TxnWizardController.TABLE + m,transactionSettings.getSettingsTable(m));
                    }
                    request.setAttribute("errTable", transactionSettings.getErrorTable());
                    request.setAttribute("defaultMsgBundle", beaconBundleClass.getName());
                    request.setAttribute("defaultBean", transactionSettings);
                                    
                    return (null);
            			
            	}

            	// The old values come from hidden fields. The old interval is parsed as an int so
            	// it can be compared with the new interval.
            	oldInterval = Integer.parseInt( (String) queryParams.get(TxnWizardController.OLD_INTERVAL + i));
            	oldAverageResponseTimeWarningThreshold = (String) queryParams.get(TxnWizardController.OLD_AVERAGE_RESPONSE_WARNING_THRESHOLD + i);
            	oldAverageResponseTimeCriticalThreshold = (String) queryParams.get(TxnWizardController.OLD_AVERAGE_RESPONSE_CRITICAL_THRESHOLD + i);
            	oldMaximumResponseTimeWarningThreshold = (String) queryParams.get(TxnWizardController.OLD_MAXIMUM_RESPONSE_WARNING_THRESHOLD + i);
            	oldMaximumResponseTimeCriticalThreshold = (String) queryParams.get(TxnWizardController.OLD_MAXIMUM_RESPONSE_CRITICAL_THRESHOLD + i);
            	
            	//find out which parameters had changed //compare string references
            	if ( (interval == oldInterval) && (averageResponseTimeWarningThreshold == oldAverageResponseTimeWarningThreshold)  && (averageResponseTimeCriticalThreshold == oldAverageResponseTimeCriticalThreshold) &&(maximumResponseTimeWarningThreshold == oldMaximumResponseTimeWarningThreshold) && (maximumResponseTimeCriticalThreshold == oldMaximumResponseTimeCriticalThreshold) ) {
            		// A beacon that passes the comparison above adds no rows. When no beacon
            		// changes, setThresholds receives empty arrays.
            		continue;
            	}
            	else {
                	// A changed beacon adds two consecutive rows with the same GUID and interval:
                	// the average pair at j and the maximum pair at j+1. Changing beacons 0 and 2
                	// of three gives four rows.
                	beaconGUIDArrayList.add(j, beaconGUID);

                	// Seconds are converted to milliseconds as a float string, so "2.5" becomes
                	// "2500.0". A null or blank threshold is queued as "".
                	if ( (averageResponseTimeWarningThreshold != null) && (averageResponseTimeWarningThreshold.trim().length() > 0) ) {
                		//transform seconds to milliseconds and save as float
                    		warningThresholdArrayList.add(j,
                                                (String.valueOf((Float.parseFloat(averageResponseTimeWarningThreshold))*1000)));
                	} else {
                    		warningThresholdArrayList.add(j, "");
                    	}

                	if ((averageResponseTimeCriticalThreshold != null) && (averageResponseTimeCriticalThreshold.trim().length() > 0) ) {
                		//transform seconds to milliseconds and save as float
                    		criticalThresholdArrayList.add(j,
                                                 (String.valueOf((Float.parseFloat(averageResponseTimeCriticalThreshold))*1000)));
                    	} else {
                    		criticalThresholdArrayList.add(j, "");
                    	}
                    	intervalArrayList.add(j, new Integer(interval) );
            	
            		j++;

                	// j has already moved on, so this second row for the same beacon holds the
                	// maximum response time thresholds.
                	beaconGUIDArrayList.add(j, beaconGUID);

 
                    if ((maximumResponseTimeWarningThreshold != null) && (maximumResponseTimeWarningThreshold.trim().length() > 0)){
                    	//transform seconds to milliseconds and save as float
                		warningThresholdArrayList.add(j,
                                                (String.valueOf((Float.parseFloat(maximumResponseTimeWarningThreshold))*1000)));
                	} else {
                    		warningThresholdArrayList.add(j, "");
                    	}

                	if ((maximumResponseTimeCriticalThreshold != null) && (maximumResponseTimeCriticalThreshold.trim().length() > 0)) {
                		//transform seconds to milliseconds and save as float
                		criticalThresholdArrayList.add(j,
                                               (String.valueOf((Float.parseFloat(maximumResponseTimeCriticalThreshold))*1000)));
                	} else {
                		criticalThresholdArrayList.add(j, "");
                	}
                    intervalArrayList.add(j, new Integer(interval) );

                    j++;
            	}
            	
        	}

    		//create real arrays
        	String[] beaconGUIDArray = new String[beaconGUIDArrayList.size()];
        	String[] warningThresholdArray = new String[warningThresholdArrayList.size()];
        	String[] criticalThresholdArray = new String[criticalThresholdArrayList.size()];
        	int[] intervalArray = new int[intervalArrayList.size()];

        	// toArray fills the presized arrays. The interval list holds Integer objects and is
        	// unboxed separately below.
        	beaconGUIDArray = (String[]) beaconGUIDArrayList.toArray(beaconGUIDArray);
        	warningThresholdArray = (String[]) warningThresholdArrayList.toArray(warningThresholdArray);
        	criticalThresholdArray = (String[]) criticalThresholdArrayList.toArray(criticalThresholdArray);

        	if(m_log.isDebugEnabled()) {
        		m_log.debug("beaconGUIDArray.length: " + beaconGUIDArray.length);
        		m_log.debug("warningThresholdArray.length: " + warningThresholdArray.length);
            	m_log.debug("criticalThresholdArray.length: " + criticalThresholdArray.length);
            	m_log.debug("intervalArray.length: " + intervalArray.length);
        	}
           
        	for ( int k = 0; k < intervalArray.length; k++) {
            	intervalArray[k] = ((Integer) intervalArrayList.get(k)).intValue();
            }
        
        	// setThresholds reports failure through its returned string. A null or blank result
        	// counts as success.
        	result = transactionSettings.setThresholds(transactionGUID, beaconGUIDArray, warningThresholdArray, criticalThresholdArray, intervalArray, connection);

        	if ( (result == null) || (result.trim().length() == 0)) {
        		if(m_log.isDebugEnabled()) m_log.debug("DB save was successfull, trying the SYNC...");
        		
                pageForward = new PageForward("monitoring/website/txn/manageTransactions");

        		WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/website/txn/manageTransactions" );  
        		
        		
        		// The forward copies the current properties and query parameters, including
        		// transactionGuid, and adds forwardedEvent=sync. handleEvent then routes it to
        		// handleTxnOperations, which syncs that transaction.
        		pageForward.setForwardProperties( props);
        		pageForward.setForwardQueryParams(queryParams);
        		pageForward.setForwardQueryParam( "forwardedEvent", "sync");
               	return pageForward;
        	}	
        	else {
        		if(m_log.isDebugEnabled()) m_log.debug("DB save failed: " + result );
        	
        		transactionSettings.setFormDestination(getConsoleServletPath(pageInfo));
                transactionSettings.setCancelButtonDestination(getConsoleServletPath(pageInfo), "monitoring/website/txn/manageTransactions");
                transactionSettings.setTransactionGUID((String) queryParams.get("transactionGuid"));
                // On a failed save only the literal OPERATION_FAILED is set as the error. No
                // per-beacon tables are put in the request, unlike the validation failure path.
                transactionSettings.setError("OPERATION_FAILED");
                request.setAttribute("defaultBean", transactionSettings);
        	}
        } catch ( SQLException sqlException) {
			m_log.error( "Failed executing SQL.", sqlException);
            String message = ControllerUtil.getString("INTERNAL_ERR", beaconBundleClassName, pageInfo);
            throw new ServletException( message );
        } finally {
            // close the connection if it was used
            if (connection != null) {
                JDBCUtil.close(connection);
            }
        }
    	
        // null - stay on this page
    	if( m_log.isDebugEnabled() ) m_log.debug("TxnWizardController.handleTransactionSettingsApplyEvent: OUT");
        // pageForward is still null after a failed save, so the settings page is shown again.
        return pageForward;
    }

	
	/**
	 * Builds the error table shape used throughout this controller: titleText holds the localized
	 * ERROR_TEXT and mainText holds the given message.
	 */
	private Hashtable getErrors(PageInfo pageInfo, String msg) {

		Hashtable errors = new Hashtable();
		errors.put("titleText", ControllerUtil.getString("ERROR_TEXT", websiteBundleClassName, pageInfo));
		errors.put("mainText", msg);
		return errors;

	}

	private Hashtable getTxnNotSelectedError(PageInfo pageInfo) {
		String msg = ControllerUtil.getString("TXN_NOT_SELECTED_MSG", websiteBundleClassName, pageInfo);
		return getErrors(pageInfo, msg);

	}

	private String handleConfirmBeforeRemove(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		Map qryPar = pageInfo.getQueryParams();

		String conf = ControllerUtil.getString("REMOVE_TXN_WARN_MSG", websiteBundleClassName, pageInfo);
		// The {0} placeholder of REMOVE_TXN_WARN_MSG is filled with the TxNameForm column of the
		// selected row.
		Object[] args = { ControllerUtil.getSelectedTblVal(qryPar, TRANSACTIONS_TABLE, "TxNameForm") };
		String confirmation = MessageFormat.format(conf, args);

		String destination = EMServletUtil.getConsoleServletPath(context) + "/" + "monitoring/website/txn/manageTransactions";
		String transactionGUID = ControllerUtil.getSelectedTblVal(qryPar, TRANSACTIONS_TABLE);
		String title = ControllerUtil.getString("EM_TITLE", websiteBundleClassName, pageInfo) + " - "
				+ ControllerUtil.getString("WARNING", websiteBundleClassName, pageInfo);
		request.setAttribute("confirmation", confirmation);
		request.setAttribute("destination", destination);
		request.setAttribute("title", title);
		// The GUID is exposed separately from the table selection. handleTxnOperations reads a
		// transactionGuid parameter ahead of the selected row.
		request.setAttribute("transactionGuid", transactionGUID);
		return "monitoring/website/txn/txnRemoveConfirmation";

	}

	/**
	 * Runs one repository operation for a transaction: monitor, stopMonitor, remove, setRepTxn or
	 * sync. It shows the push results page, or the list page for setRepTxn or errors.
	 */
	private String handleTxnOperations(PageInfo pageInfo, String event) {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering handleTxnOperations");
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();

		OracleConnection conn = null;
		String resStr;
		Map props = pageInfo.getProperties();
		Map qryPar = pageInfo.getQueryParams();
		String forwardedEvent = (String) qryPar.get("forwardedEvent");

		String transactionGUID = (String) qryPar.get("transactionGuid");

		Hashtable errors = null;
		try {

			String id = "";
			// A transactionGuid parameter, as sent after the remove confirmation or by the
			// forwarded sync, takes precedence over the table selection.
			if (transactionGUID == null) {
				id = ControllerUtil.getSelectedTblVal(qryPar, TRANSACTIONS_TABLE);
			} // this must be a bookmarked request.
			else {
				id = transactionGUID;
			}

			TransactionData txnData = new TransactionData();
			  TxnPushResults pushResults = new TxnPushResults();
			 
			  // commonBundleClass is loaded lazily here and in handleFinish. Its OK label and the
			  // NO_COLL_PUSHED text go onto the results bean.
			  resStr = ControllerUtil.getString("OK", (commonBundleClass == null
						? (commonBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle"))
						: commonBundleClass).getName(),
						pageInfo);
			  
			   if (m_log.isDebugEnabled()) m_log.debug("OK Button" + resStr );
			  
			  pushResults.setOkButtonLabel(resStr);
			  resStr = ControllerUtil.getString("NO_COLL_PUSHED", websiteBundleClassName,
						pageInfo);
			  
			  if (m_log.isDebugEnabled()) m_log.debug("No PushColl Text " + resStr);
			  
			  pushResults.setNoCollPushText(resStr);
			 
			ControllerUtil.initialize(txnData, pageInfo);
			
			txnData.setId(id);

			TxnDBEMDPushObj txnDBObj = new TxnDBEMDPushObj(txnData);
			txnDBObj.setLocaleFromRequest(request);
			txnDBObj.setContext(context);
			conn = ControllerUtil.getConnection(pageInfo);

			//  call appropriate method

			if (event.equals("monitor")) {
				errors = txnDBObj.processStartMonitor(conn);
			} else if (event.equals("stopMonitor")) {
				// stopMonitor and remove both go through processStopDelete and are told apart only
				// by its first argument.
				errors = txnDBObj.processStopDelete(1, conn);
			} else if (event.equals("remove")) {
				errors = txnDBObj.processStopDelete(2, conn);

			} else if (event.equals("setRepTxn")) {
				errors = txnDBObj.setRepTxn(conn);

			} else if (event.equals("sync") || (forwardedEvent != null && forwardedEvent.equals("sync"))) {
				errors = txnDBObj.processTxnSync(conn);
			}

			// A non-empty error table sends the user back to the list page with the errors shown
			// there.
			if (errors != null) {
				if (!errors.isEmpty()) {
					if (m_log.isDebugEnabled())
						m_log.debug("Found errors. Setting errors in request");
					request.setAttribute("errors", errors);
					TxnWizardController.handleManageTxns(pageInfo);
					return ("monitoring/website/txn/manageTransactions");
				}
			}

			if (m_log.isDebugEnabled())
				m_log.debug("Setting the attribute txnPushResults");
			// The push object itself is exposed as txnPushResults, so the results page can read
			// what the operation reported.
			request.setAttribute("txnPushResults", txnDBObj);

			// Marking a transaction only needs the refreshed list, not a results page.
			if (event.equals("setRepTxn")) {
				TxnWizardController.handleManageTxns(pageInfo);
				return ("monitoring/website/txn/manageTransactions");
			}

			String headerAndTitle = "";

			if (event.equals("sync")) {
				headerAndTitle = ControllerUtil.getString("SYNCHRONIZE_TRANSACTION", websiteBundleClassName, pageInfo);
			} else if (event.equals("monitor")) {
				headerAndTitle = ControllerUtil.getString("START_MONITORING_TRANSACTION", websiteBundleClassName,
						pageInfo);
			} else if (event.equals("stopMonitor")) {
				headerAndTitle = ControllerUtil.getString("STOP_MONITORING_TRANSACTION", websiteBundleClassName,
						pageInfo);
			} else if (event.equals("remove")) {
				headerAndTitle = ControllerUtil.getString("DELETE_TRANSACTION", websiteBundleClassName, pageInfo);
			} else if (event.equals("apply")) {
				headerAndTitle = ControllerUtil.getString("MANAGE_TRANSACTION_SETTINGS", websiteBundleClassName,
						pageInfo);
			}

            // Target and type come from the page properties and set where the results page's OK
            // button leads.
            String targetName = (String)props.get("target");
            String targetType = (String)props.get("type");

			  pushResults.setHeaderAndTitle(headerAndTitle);
			  pushResults.setOkButtonDestination(targetName, targetType, getConsoleServletPath(pageInfo), "monitoring/website/txn/manageTransactions");
			  request.setAttribute("defaultBean", pushResults);

			return "monitoring/website/txn/txnPushResults";

		} catch (Exception e) {
			m_log.error("Caught exception!", e);
			// On any exception the handler returns null, so handleEvent sets no new page name.
			return null;
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Closing connection ");

			if (conn != null)
				JDBCUtil.close(conn);
		}

	}

	/**
	 * Opens a connection for the list build and closes it afterwards. A SQLException is only
	 * logged and null is returned, which leaves the doLoad branch without a page.
	 */
	public static String handleManageTxns(PageInfo pageInfo) throws ServletException, IOException {
		OracleConnection conn = null;
		String retPage = null;

		try {
			conn = ControllerUtil.getConnection(pageInfo);
			retPage = handleManageTxns(pageInfo, conn);

		} catch (SQLException e) {
			m_log.error("Caught SQL exception!", e);

		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Closing connection ");

			if (conn != null)
				JDBCUtil.close(conn);
		}

		return retPage;
	}

	public static String handleManageTxns(PageInfo pageInfo, OracleConnection conn) throws ServletException,
			IOException, SQLException {

		if (m_log.isDebugEnabled())
			m_log.debug("Inside handleManageTxns");
		HttpServletRequest request = pageInfo.getServletRequest();
		// If a txnListBean is already in the request, the list is not built again. Several error
		// paths call this method, so the list is built at most once per request.
		ManageTransactions manageTxns = (ManageTransactions) request.getAttribute("txnListBean");

		// Build the transaction list only if it is not already in the request.

		if (manageTxns == null) {
			if (m_log.isDebugEnabled())
				m_log.debug("Creating Txn List data");
			manageTxns = new ManageTransactions();
			ControllerUtil.initialize(manageTxns, pageInfo);
			TxnWizardController.renderManageTxnPage(pageInfo, manageTxns, conn);
		}

		return "monitoring/website/txn/manageTransactions";
	}

	/**
	 * Fills the ManageTransactions bean and stores it as txnListBean. If
	 * ControllerUtil.isIEBrowser returns false, it also disables the recorder control and adds an
	 * infoMsg table.
	 */
	private static void renderManageTxnPage(PageInfo pageInfo, ManageTransactions manageTxns, OracleConnection conn)
			throws ServletException, IOException {

		HttpServletRequest request = pageInfo.getServletRequest();

		try {
			
			boolean isIE = ControllerUtil.isIEBrowser(pageInfo.getServletRequest());
			if( !isIE) {
				
				manageTxns.setDisableRecorderCtrl( true);
				Hashtable infomsg = null;
				
				infomsg = new Hashtable();
				
				infomsg.put("titleText", ControllerUtil.getString(
						"IE_REQ_INFO_TITLE_TEXT", websiteBundleClassName, pageInfo));
				infomsg.put("mainText", ControllerUtil.getString(
						"IE_REQ_INFO_MAIN_TEXT", websiteBundleClassName, pageInfo));
				
				request.setAttribute("infoMsg", infomsg);
				
			}
			else {
				manageTxns.setDisableRecorderCtrl( false);
				
				
			}
			
			Map qryPar = pageInfo.getQueryParams();
			if (m_log.isDebugEnabled()) m_log.debug ("Enetering renderManageTxnPage");
			Hashtable errors = null;
			manageTxns.setAllTxnFormDest(getConsoleServletPath(pageInfo));
			// A simple_manage_txn query parameter equal to "true" switches the bean to the simple
			// table.
			String simplMngTxn =  (String)qryPar.get("simple_manage_txn") ;
			if (simplMngTxn != null && simplMngTxn.equals("true")){
				manageTxns.setShowSimpleTable(true);
			}
			errors = manageTxns.populateTransactionList(conn);
			if (errors != null) {
				if (!errors.isEmpty()) {
					request.setAttribute("errors", errors);	

				}
			}
			// The bean is stored even when populateTransactionList returned errors, so the page
			// can show both the list and the messages.
			request.setAttribute("txnListBean", manageTxns);

		} catch (Exception e) {
			// Exceptions are only logged. If one is thrown before the attribute is set,
			// txnListBean stays absent.
			m_log.error("Caught exception!", e);

		}
	}

	/**
	 * Shared entry for wizard navigation. It builds the navigation data, cache name, transaction
	 * and text beans, then handles finish events or goto. Next validates the current page; any
	 * other jump goes straight to the selected page.
	 */
	private String handleWizardEvents(PageInfo pageInfo, String event) throws ServletException, IOException {

		if (m_log.isDebugEnabled())
			m_log.debug("Inside handleWizardEvents****");
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();

		String newPage = null;
		try {

			String path = pageInfo.getPath();

			boolean isEdit = false;
			// The edit flag comes from the request parameter, and it chooses both the navigation
			// mode and which session cache is used.
			String editStr = request.getParameter("edit");
			if (editStr != null && editStr.equals("true"))
				isEdit = true;

			// Create a new Navigation Object
			TxnWizardNavData txnWizNavData = getTxnWizNavData(pageInfo, isEdit);
			String cacheName = getCacheName(isEdit, txnWizNavData);

			// Get transaction data
			TransactionData txnData = getTransactionData(pageInfo, txnWizNavData, cacheName);

			// Build Wizard text Data
			TxnWizTextData txnWizTextData = getTxnWizTextData(context, request, isEdit);

			// Set the transaction object into the request so we can access it
			// from the JSP's
			request.setAttribute("txnData", txnData);
			if (m_log.isDebugEnabled())
				m_log.debug("handleWizardEvents: setting txnData");


			// The finish events come from the summary page branch in handleEvent. handleFinish
			// alone decides where they lead.
			if (event.equals("finishEditWithPush") || event.equals("finishEditWithoutPush") || event.equals("finishCreate")) {
					newPage = handleFinish(pageInfo, cacheName, txnWizNavData, txnData, txnWizTextData);
					return newPage;

		}

			if (event.equals("goto")) {

				// Next runs the handler of the page being left, named by the current path. That
				// handler decides between the selected page and staying put.
				if (txnWizNavData.isNextSelected()) {
					if (path.equals("monitoring/website/txn/txnGenProps")) {
						newPage = handlePropertiesPage(pageInfo, cacheName, txnWizNavData, txnData, txnWizTextData);
						return newPage;
					} else if (path.equals("monitoring/website/txn/txnRecord")) {
						newPage = handleRecordPage(pageInfo, cacheName, txnWizNavData, txnData, txnWizTextData);
						return newPage;
					} else if (path.equals("monitoring/website/txn/txnRecResults")) {
						newPage = handleRecordResultsPage(pageInfo,cacheName,  txnWizNavData );
						return newPage;
					} else if (path.equals("monitoring/website/txn/txnDefaultColl")) {
						newPage = handleDefCollectionsPage(pageInfo, cacheName, txnWizNavData, txnData,
								txnWizTextData);
						return newPage;
					}
					// A page without its own Next handler just moves to the selected page.
					newPage = txnWizNavData.getSelectedPage();
					
				} else {

					// Just goto the selected page
					newPage = txnWizNavData.getSelectedPage();

					// Leaving the collection page other than by Next puts the recorded-steps table
					// in the request for the page shown next.
					if (path.equals("monitoring/website/txn/txnDefaultColl")) {
						addTxnResultsDataToRequest(context, request, cacheName, txnData);						
						return newPage;
					}
					else if (path.equals("monitoring/website/txn/txnSummary")) {

						// Leaving the summary page needs the cached CollectionUIData. Without it
						// the session cache is treated as lost.
						CollectionUIData uiData = (CollectionUIData) getCacheCollectionData(context, request, cacheName);

						if (uiData != null)
							request.setAttribute("txnWizDefCollectionData", uiData);
						else
							return noSessionCacheError(request, txnWizNavData);

						return newPage;
					}
				}
			} 
		} catch (Exception e) {
			m_log.error("Caught exception!", e);
			// Unlike the page handlers, an exception here is raised again as a ServletException
			// built from e.toString().
			throw new ServletException(e.toString());
		}

		return newPage;

	}

	/**
	 * Checks the general properties page. The description is always taken from the form, but the
	 * name is only set and validated in the create wizard, so an edit keeps its name.
	 */
	private String handlePropertiesPage(PageInfo pageInfo, String cacheName, TxnWizardNavData txnWizNavData,
			TransactionData txnData, TxnWizTextData txnWizTextData) throws ServletException, IOException {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside handlePropertiesPage****");

		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();

		try {

			request = pageInfo.getServletRequest();
			String name = request.getParameter("txnName");
			String desc = request.getParameter("txnDescription");

			Hashtable errors = null;

			if (txnData != null) {

				if (m_log.isDebugEnabled()) {
					if (desc != null) {
						m_log.debug("Description " + desc + " ; length = " + desc.length());
					} else
						m_log.debug("Description is NULL");
				}

				txnData.setDescription(desc);

				if (m_log.isDebugEnabled()) {
					if (txnWizNavData.getIsEdit())
						m_log.debug("Edit Wizard ****");
					else
						m_log.debug("Create Wizard ****");
				}

				if (!txnWizNavData.getIsEdit()) {
					if (m_log.isDebugEnabled())
						m_log.debug("Checking the preopreties in Create Wizard ****");
					txnData.setName(name);
					errors = txnData.validateGenProps();
				}

				if (errors != null) {
					if (!errors.isEmpty()) {
						if (m_log.isDebugEnabled())
							m_log.debug("Find errors. Setting errors in request");
						request.setAttribute("errors", errors);
						// On validation errors the selected page is reset to the current one, so
						// the navigation data and the returned page agree.
						txnWizNavData.setSelectedPage(txnWizNavData.getCurrentPage());
						return txnWizNavData.getCurrentPage();
					}
				}

				// Fill the table with transaction properties summary page

				TxnWizTableData txnWizTableData = (TxnWizTableData) CacheHelper.getCachedObject(context, request,
						cacheName + "_" + TXN_WIZ_TABLE_DATA);

				// The table data is reused from the session if present. It is then filled with the
				// properties summary and cached again, so later pages add to the same object.
				if (txnWizTableData == null)
					txnWizTableData = new TxnWizTableData(NLSUtil.getClientLocale(request));

				txnWizTableData.initTxnGenPropSumDataSource(txnData);

				CacheHelper.setCachedObject(context, request, cacheName + "_" + TXN_WIZ_TABLE_DATA,
						txnWizTableData);
				// The updated transaction is written back under the wizard cache name so that
				// later requests see the new description and name.
				CacheHelper.setCachedObject(context, request, cacheName, txnData);
				request.setAttribute(TXN_WIZ_TABLE_DATA, txnWizTableData);

				return txnWizNavData.getSelectedPage();
			}

			else
				return noSessionCacheError(request, txnWizNavData);

		} catch (Exception e) {
			m_log.error("Caught exception!", e);
			txnWizTextData.setErrorText(e.getMessage());
			throw new ServletException(e.toString());
		}

	}

	/**
	 * Checks the record page. It parses the recorder's posted result into steps and validates
	 * them, blocking navigation only when nothing usable was recorded.
	 */
	private String handleRecordPage(PageInfo pageInfo, String cacheName, TxnWizardNavData txnWizNavData,
			TransactionData txnData, TxnWizTextData txnWizTextData) throws ServletException, IOException {
	    	HttpServletRequest request = pageInfo.getServletRequest();
	    	ServletContext context = pageInfo.getServletContext();
		if (m_log.isDebugEnabled())
			m_log.debug("Inside handleRecordPage****");

		if (txnData == null){
			return noSessionCacheError(pageInfo.getServletRequest(), txnWizNavData);
		}
		Hashtable errors = null;
		
		boolean badRec = false;
		
		// parseTxnDetails returns null when it succeeded, and only then are the steps validated
		// with validateTxnSteps.
		errors = parseTxnDetails(pageInfo,txnData);
		if (errors != null) {
			if (!errors.isEmpty()) {
				badRec = true;
			}
		} else {
			errors = txnData.validateTxnSteps();
			if (errors != null) {
				if (!errors.isEmpty()) {
					badRec = true;
				}
			}
		}

		// A failed recording only keeps the user on this page when txnData has no steps. If steps
		// from an earlier recording remain, the wizard moves on without showing the errors.
		if (badRec && !txnData.haveSteps()) {
			if (m_log.isDebugEnabled())
				m_log.debug("No transaction Recorded ");
			request.setAttribute("errors", errors);
			txnWizNavData.setSelectedPage(txnWizNavData.getCurrentPage());
			return txnWizNavData.getCurrentPage();
		} 
		if (m_log.isDebugEnabled())
			m_log.debug("Transaction Recorded ");
		CacheHelper.setCachedObject(context, request, cacheName, txnData);
	
		addTxnResultsDataToRequest( context, request, cacheName, txnData);
			
		return txnWizNavData.getSelectedPage();
	}

	/**
	 * Refreshes the recorded-steps table in the session and the request from the current
	 * transaction.
	 */
	private void addTxnResultsDataToRequest(ServletContext context, HttpServletRequest request, String cacheName, TransactionData txnData) {

		TxnWizTableData txnWizTableData = (TxnWizTableData) CacheHelper.getCachedObject(context, request,
				cacheName + "_" + TXN_WIZ_TABLE_DATA);

		if (txnWizTableData == null)
			txnWizTableData = new TxnWizTableData(NLSUtil.getClientLocale(request));

		txnWizTableData.initTxnResultsDataSource(txnData);

		CacheHelper.setCachedObject(context, request, cacheName + "_" + TXN_WIZ_TABLE_DATA,
				txnWizTableData);
		request.setAttribute(TXN_WIZ_TABLE_DATA, txnWizTableData);

		if (m_log.isDebugEnabled())
			m_log.debug("Recorded transaction ");
	}
	
	/**
	 * Checks the record results page. Moving on needs the cached CollectionUIData, which is
	 * exposed as txnWizDefCollectionData.
	 */
	private String handleRecordResultsPage(PageInfo pageInfo,  String cacheName,
			TxnWizardNavData txnWizNavData  ) throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		if (m_log.isDebugEnabled())
			m_log.debug("Inside handleRecordPage****");

		CollectionUIData uiData = (CollectionUIData)getCacheCollectionData(pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheName) ;

		if (uiData == null)
			return noSessionCacheError(pageInfo.getServletRequest(), txnWizNavData);

		request.setAttribute("txnWizDefCollectionData", uiData);

		return txnWizNavData.getSelectedPage();

	}

	/**
	 * Checks the default collection page. It copies the posted interval, thresholds, failure
	 * string and credentials into the cached CollectionUIData, validates them into txnData, and
	 * prepares the summary table and the finish event.
	 */
	private String handleDefCollectionsPage(PageInfo pageInfo, String cacheName, TxnWizardNavData txnWizNavData,
			TransactionData txnData, TxnWizTextData txnWizTextData) throws ServletException, IOException {

		if (m_log.isDebugEnabled())
			m_log.debug("Inside handleDefCollectionsPage****");

		HttpServletRequest request = pageInfo.getServletRequest();
		pageInfo.getServletContext();

		if (txnData == null)
			return noSessionCacheError(request, txnWizNavData);

		try {

			String interval = request.getParameter("txnDefInterval");
			String avgWarnThres = request.getParameter("txnAvgDefWarnThreshold");
			String avgCritThres = request.getParameter("txnAvgDefCritThreshold");
			String maxWarnThres = request.getParameter("txnMaxDefWarnThreshold");
			String maxCritThres = request.getParameter("txnMaxDefCritThreshold");
			String failureStr = request.getParameter("txnFailureString");

			// All five numeric fields must be present, while the failure string may be absent. The
			// error text set here is the message key itself.
			if (interval == null || avgWarnThres == null || avgCritThres == null || maxWarnThres == null
					|| maxCritThres == null) {

				txnWizTextData.setErrorText("TXN_EMPTY_COLLECTION_PARAMS_MSG");
				txnWizNavData.setSelectedPage(txnWizNavData.getCurrentPage());
				return txnWizNavData.getCurrentPage();

			}
			
			if (m_log.isDebugEnabled()) {
				if (failureStr != null)
					m_log.debug("failureStr " + failureStr + " ; length = " + failureStr.length());
				else
					m_log.debug("failureStr is NULL");

				m_log.debug("Interval = " + interval);
				m_log.debug("avgWarnThres = " + avgWarnThres);
				m_log.debug("avgCritThres = " + avgCritThres);
				m_log.debug("maxWarnThres = " + maxWarnThres);
				m_log.debug("maxCritThres = " + maxCritThres);
				m_log.debug("failureStr = " + failureStr);
			}
			CollectionUIData uiData = (CollectionUIData)getCacheCollectionData(pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheName) ;
			if (uiData == null)  return noSessionCacheError(request, txnWizNavData);
			uiData.setInterval(interval);
			uiData.setAvgWarnThreshold(avgWarnThres);
			uiData.setAvgCritThreshold(avgCritThres);
			uiData.setMaxWarnThreshold(maxWarnThres);
			uiData.setMaxCritThreshold(maxCritThres);
			uiData.setFailureString(failureStr);

			// retrieve auth realm, user name and password
			String auth_realm = request.getParameter("authrealm");
			String auth_user = request.getParameter("authuser");
			String auth_passwd = request.getParameter("authpwd");

			// The credentials are only copied to the UI data when setAuthCredentials accepts them.
			// The password itself is not copied, only whether one exists.
			if (txnData.setAuthCredentials(auth_realm, auth_user, auth_passwd)) {
				uiData.setAuthRealm(auth_realm);
				uiData.setAuthUser(auth_user);
				uiData.setHaveAuthPasswd(txnData.haveAuthPasswd());
			}

			// The posted values are cached before validation, so the page can show them again if
			// setCollectionDefaults reports errors.
			setCacheCollectionData( pageInfo.getServletContext(),  pageInfo.getServletRequest(),  uiData ,  cacheName) ;

			request.setAttribute("txnWizDefCollectionData", uiData);

			// set the values in transaction data for validation
			Hashtable errors = null;

			if (m_log.isDebugEnabled())
				m_log.debug("Setting the collection defaults");
			errors = txnData.setCollectionDefaults(uiData);

			if (errors != null) {
				if (!errors.isEmpty()) {
					if (m_log.isDebugEnabled())
						m_log.debug("Got errors");
					request.setAttribute("errors", errors);
					txnWizNavData.setSelectedPage(txnWizNavData.getCurrentPage());
					return txnWizNavData.getCurrentPage();
				}
			}

			if (m_log.isDebugEnabled())
				m_log.debug("The entered values are correct.");

			txnWizNavData.setTxnData(txnData);

         
			setTxnWizTableData( pageInfo,   txnData,  cacheName);

			// The finish event follows from the dirty flag and the mode. Dirty edit gives
			// finishEditWithPush, dirty create gives finishCreate, and a clean transaction gives
			// finishEditWithoutPush. The inner if already has its else, so the last else belongs
			// to the dirty test.
			if (txnData.getDirty())

				if (txnWizNavData.getIsEdit())
					txnWizNavData.setFinishEvent("finishEditWithPush");
				else
					txnWizNavData.setFinishEvent("finishCreate");
			else
				txnWizNavData.setFinishEvent("finishEditWithoutPush");

			return txnWizNavData.getSelectedPage();

		} catch (Exception e) {
			m_log.error("Caught exception!", e);
			txnWizTextData.setErrorText(e.getMessage());
			txnWizNavData.setSelectedPage(txnWizNavData.getCurrentPage());
			return txnWizNavData.getCurrentPage();

		}
	}


	/**
	 * Fills the default collection summary into the cached table data and exposes it as
	 * txnWizardTableData.
	 */
	private void setTxnWizTableData(PageInfo pageInfo, TransactionData txnData,
			String cacheName) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		TxnWizTableData txnWizTableData = (TxnWizTableData) CacheHelper.getCachedObject(context, request, cacheName + "_"
				+ TXN_WIZ_TABLE_DATA);

		if (txnWizTableData == null)
			txnWizTableData = new TxnWizTableData(NLSUtil.getClientLocale(request));

		// Fill the table with default collection summary page

		if (m_log.isDebugEnabled())
			m_log.debug("Preparing the table for summary.");

		txnWizTableData.initTxnDefCollSumDataSource(txnData);

		CacheHelper.setCachedObject(context, request, cacheName + "_" + TXN_WIZ_TABLE_DATA,
				txnWizTableData);

		request.setAttribute(TXN_WIZ_TABLE_DATA, txnWizTableData);

	}

	/**
	 * Saves the wizard result: an edited, dirty transaction is modified, a new one is created, and
	 * a clean edit saves nothing. Errors return to the summary page. Successes end on the list
	 * page or, after a modification, on the push results page.
	 */
	private String handleFinish(PageInfo pageInfo, String cacheName, TxnWizardNavData txnWizNavData,
			TransactionData txnData, TxnWizTextData txnWizTextData) throws ServletException, IOException {

		if (m_log.isDebugEnabled())
			m_log.debug("Inside handleFinish****");
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		OracleConnection conn = null;
		try {

			Hashtable errors = null;

			boolean txnPushed = false;
			if (txnData != null) {
				// Add authentication info to steps.
				txnData.addAuthToSteps();

				// Authentication is moved into the steps before the connection is opened, so the
				// save below sees it.
				conn = ControllerUtil.getConnection(pageInfo.getServletContext(), request);

				// get the DBEMD object.
				TxnDBEMDPushObj txnDBObj = new TxnDBEMDPushObj(txnData);
				txnDBObj.setLocaleFromRequest(request);

				txnDBObj.setContext(context);

				if (txnWizNavData.getIsEdit()) {
					// check that transaction has been modified

					if (txnData.getDirty()) {

						if (m_log.isDebugEnabled())
							m_log.debug("Transaction modified: Saving the transaction");
						// Only a modification sets txnPushed. A create leaves it false and
						// therefore ends on the list page.
						errors = txnDBObj.modifyTxnData(conn);
						txnPushed = true;
					} else if (m_log.isDebugEnabled())
						m_log.debug("Transaction not modified");
				}

				else
					errors = txnDBObj.createTxn(conn);

				if (errors != null) {
					if (!errors.isEmpty()) { // Populating collection data
						if (m_log.isDebugEnabled())
							m_log.debug("Found errors. Setting errors in request");
						request.setAttribute("errors", errors);

						// Fill the table with default collection summary page
						setTxnWizTableData( pageInfo, txnData, cacheName);

						// On save errors both the current and the selected page become the summary
						// page. The same navigation object is put back into the request for it.
						txnWizNavData.setCurrentPage(txnWizNavData.getSummaryPageDest());
						txnWizNavData.setSelectedPage(txnWizNavData.getSummaryPageDest());

						if (m_log.isDebugEnabled())
							m_log.debug("Returning page " + txnWizNavData.getCurrentPage());
						txnWizNavData.setTxnData(txnData);

						request.setAttribute("txnWizNavData", txnWizNavData);

						
						setTxnWizTableData( pageInfo, txnData, cacheName);
						
						CollectionUIData uiData = (CollectionUIData)getCacheCollectionData(context, request, cacheName) ;

						if (uiData != null)
							request.setAttribute("txnWizDefCollectionData", uiData);
						else
							return noSessionCacheError(request, txnWizNavData);
						

						if (txnData.getDirty())

							if (txnWizNavData.getIsEdit())
								txnWizNavData.setFinishEvent("finishEditWithPush");
							else
								txnWizNavData.setFinishEvent("finishCreate");

						else
							txnWizNavData.setFinishEvent("finishEditWithoutPush");

						return txnWizNavData.getCurrentPage();
					}

				}

				// A create, or an edit without changes, rebuilds the list for the transaction's
				// target and then clears the wizard cache. The cache is only cleared on this path.
				if( !txnPushed){
					
					
				
				ManageTransactions manageTxns = new ManageTransactions(EMServletUtil.getContextPath(pageInfo
						.getServletContext()));

				ControllerUtil.initialize(manageTxns, pageInfo);

				manageTxns.setTargetName(txnData.getTargetName());
				if (m_log.isDebugEnabled())
					m_log.debug("Target name is set " + manageTxns.getTargetName());
				manageTxns.setTargetType(txnData.getTargetType());
				if (m_log.isDebugEnabled())
					m_log.debug("Target type is set " + manageTxns.getTargetType());

				renderManageTxnPage(pageInfo, manageTxns, conn);

				// Clean the cached data

				cleanCachedData(pageInfo.getServletContext(), request, cacheName);
				
				return "monitoring/website/txn/manageTransactions";
				}
				
				else {
								
				// After a modification the push results page is shown. The wizard cache is not
				// cleared on this path.
				TxnPushResults pushResults = new TxnPushResults();
				String resStr = ControllerUtil.getString("OK", (commonBundleClass == null
							? (commonBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle"))
							: commonBundleClass).getName(),
							pageInfo);
				  
				  if (m_log.isDebugEnabled()) m_log.debug("OK Button" + resStr );
				  
				  pushResults.setOkButtonLabel(resStr);
				  resStr = ControllerUtil.getString("NO_COLL_PUSHED", websiteBundleClassName,
							pageInfo);
				  
				  if (m_log.isDebugEnabled()) m_log.debug("No PushColl Text " + resStr);
				  
				  pushResults.setNoCollPushText(resStr);
				  
				  pushResults.setHeaderAndTitle(ControllerUtil.getString(
							"EDIT_TRANSACTION_HEADER", websiteBundleClassName, pageInfo));

					pushResults.setOkButtonDestination(txnData.getTargetName(), txnData.getTargetType(),
							getConsoleServletPath(pageInfo), "monitoring/website/txn/manageTransactions");

					
					request.setAttribute("defaultBean", pushResults);
					request.setAttribute("txnPushResults", txnDBObj);

					return "monitoring/website/txn/txnPushResults";	   
				
				}
				
			}

			// A null transaction means the session cache was lost.
			return noSessionCacheError(request, txnWizNavData);
		}

		catch (Exception e) {
			m_log.error("Caught exception!", e);
			txnWizTextData.setErrorText(e.getMessage());
		} finally {
			if (conn != null)
				JDBCUtil.close(conn);
		}
		// After an exception the user stays on the current page with the error text set on the
		// text bean.
		txnWizNavData.setSelectedPage(txnWizNavData.getCurrentPage());
		return txnWizNavData.getCurrentPage();
	}

	private String handleCancel(PageInfo pageInfo, String cacheName) throws ServletException, IOException {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside handleCancel****");

		cleanCachedData(pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheName);
		TxnWizardController.handleManageTxns(pageInfo);
		return ("monitoring/website/txn/manageTransactions");

	}

	/**
	 * Removes all three session entries of one wizard: the transaction, the collection UI data and
	 * the table data.
	 */
	private void cleanCachedData(ServletContext context, HttpServletRequest request, String cacheName) {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside cleanCachedData****");
		CacheHelper.cleanCache(context, request, cacheName);
		CacheHelper.cleanCache(context, request, cacheName + "_" + COLLECTION_UI_DATA);
		CacheHelper.cleanCache(context, request, cacheName + "_" + TXN_WIZ_TABLE_DATA);

	}

	private void setCacheCollectionData( ServletContext context, HttpServletRequest request, Object uiData, String cacheName) {

        
		CacheHelper.setCachedObject(context, request, cacheName + "_" + COLLECTION_UI_DATA, uiData);
		

	}
	
	private Object getCacheCollectionData( ServletContext context, HttpServletRequest request,  String cacheName) {

	        
		return CacheHelper.getCachedObject( context, request,  cacheName + "_" + COLLECTION_UI_DATA );
		

	}


	/**
	 * Reads the edit flag from the query parameters. Only the exact value "true" selects the edit
	 * cache.
	 */
	private String getCacheName(Map queryParams) {

		boolean isEdit = false;
		String editStr = (String) queryParams.get("edit");

		if (editStr != null && editStr.equals("true"))
			isEdit = true;

		String cacheName;
		if (!isEdit)
			cacheName = TXN_CREATE_WIZARD_CACHE;
		else
			cacheName = TXN_EDIT_WIZARD_CACHE;

		return cacheName;
	}

	/**
	 * The navigation data is not consulted. Only isEdit chooses between the create and edit cache
	 * names.
	 */
	private String getCacheName(boolean isEdit, TxnWizardNavData txnWizNavData) {

		String cacheName;
		if (!isEdit)
			cacheName = TXN_CREATE_WIZARD_CACHE;
		else
			cacheName = TXN_EDIT_WIZARD_CACHE;

		return cacheName;
	}

	/**
	 * Puts the navigation data's session-lost error into the request and names the list page. It
	 * does not build the transaction list itself.
	 */
	public String noSessionCacheError(HttpServletRequest request, TxnWizardNavData txnNavData) {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside noSessionCacheError****");

		Hashtable errors = txnNavData.getNoSessionCacheError();
		if (errors != null) {
			if (!errors.isEmpty()) {
				request.setAttribute("errors", errors);
			}
		}
		return ("monitoring/website/txn/manageTransactions");
	}

	/**
	 * Reuses a TxnWizardNavData already in the request, as set by setTxnWizData or handleFinish.
	 * Otherwise it builds one from the current path and the value parameter.
	 */
	private TxnWizardNavData getTxnWizNavData(PageInfo pageInfo, boolean isEdit) {

		if (m_log.isDebugEnabled())
			m_log.debug("Inside getTxnWizNavData****");
		String path = pageInfo.getPath();
		HttpServletRequest request = pageInfo.getServletRequest();
		// Create a new Navigation Object
		TxnWizardNavData txnWizNavData = null;

	
	txnWizNavData = (TxnWizardNavData) request.getAttribute("txnWizNavData");
	
	// If ControllerUtil.isIEBrowser returns false, the recorder is disabled in the navigation data
	// as well as in the list.
	boolean isIE = ControllerUtil.isIEBrowser(pageInfo.getServletRequest());
	
	
	

	if (txnWizNavData == null) {

		String valueStr = request.getParameter("value");

		if (m_log.isDebugEnabled())
			m_log.debug("valueStr = " + valueStr);

		int value = -1;
		try {
			if (valueStr != null)
				value = Integer.parseInt(valueStr);

			if (m_log.isDebugEnabled())
				m_log.debug("value= " + value);
		} catch (NumberFormatException e) {
			if (m_log.isDebugEnabled())
				m_log.debug("Invalid Value " + valueStr);
		}

		// A missing, non-numeric or explicit -1 value restarts the wizard at page 1 on
		// txnGenProps. For example, value "abc" leaves -1, which becomes 1.
		if (value == -1) {
			if (m_log.isDebugEnabled())
				m_log.debug("value= " + value);
			value = 1;
			path = "monitoring/website/txn/txnGenProps";
		} else if (m_log.isDebugEnabled()) {
			m_log.debug("Value is not -1 " + value);

		}

		if (m_log.isDebugEnabled())
			m_log.debug("value= " + value);

		
		try {
			// If construction or initialization throws, the error is only logged, and null may be
			// returned to the caller.
			txnWizNavData = new TxnWizardNavData(path, value, isEdit);
			ControllerUtil.initialize(txnWizNavData, pageInfo);
			if( !isIE){
				txnWizNavData.setDisableRecorder( true);
			}
			else {
				txnWizNavData.setDisableRecorder(false);
			}
			
		} catch (Exception e) {

			m_log.error("Caught exception!", e);
		}
	}

	return txnWizNavData;

}

	/**
	 * Seeds the wizard cache from txnData. It stores the transaction, rebuilds the
	 * CollectionUIData from the transaction's defaults, then sets the target on the navigation
	 * data, prepares its URLs and exposes both beans.
	 */
	private void setTxnWizData( ServletContext context,
			HttpServletRequest request, TransactionData txnData, TxnWizardNavData txnWizNavData, String cacheName  ) {

		try {
			if (txnData == null)
				return;

			// Set the session to contain this data

			CacheHelper.initializeCache(context, request, cacheName, txnData);

			// The UI data is derived from the transaction on every call, so it replaces any
			// collection values cached by an earlier request.
			CollectionUIData uiData = new CollectionUIData();

			uiData.setInterval(txnData.getDefaultInterval());
			uiData.setAvgWarnThresholdFromRep(txnData
					.getDefaultWarnThreshold("avg_response_time"));
			uiData.setAvgCritThresholdFromRep(txnData
					.getDefaultCritThreshold("avg_response_time"));
			uiData.setMaxWarnThresholdFromRep(txnData
					.getDefaultWarnThreshold("max_response_time"));
			uiData.setMaxCritThresholdFromRep(txnData
					.getDefaultCritThreshold("max_response_time"));
			uiData.setFailureString(txnData.getFailureString());
			uiData.setAuthRealm(txnData.getAuthRealm());
			uiData.setAuthUser(txnData.getAuthUser());
			uiData.setHaveAuthPasswd(txnData.haveAuthPasswd());
			
			setCacheCollectionData( context,request, uiData, cacheName);

		} catch (Exception e) {
			m_log.error("Caught exception!", e);
		}
		
		// The navigation steps below need both beans. The target setup is skipped without
		// navigation data.
		if (txnWizNavData == null)
			return;

		String tgt = txnData.getTargetName();
		String type = txnData.getTargetType();

		if (m_log.isDebugEnabled()) {
			m_log
					.debug("Setting the target name on TxnWizNavData " + tgt);
			m_log
					.debug("Setting the target type on TxnWizNavData " + type);
		}

		// Set the target in the navigation object

		try {

			// An invalid target name or type is only logged, and the navigation data keeps
			// whatever target it had.
			txnWizNavData.setTargetName(tgt);
			txnWizNavData.setTargetType(type);

		} catch (InvalidArgumentException e) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Invalid target name or type " + tgt
						+ "; " + type);
			}
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("TxnWizNavData Target"
					+ txnWizNavData.getTargetName());
			m_log.debug("TxnWizNavData Type" + txnWizNavData.getTargetType());
		}

		// prepare URLs for navigation

		txnWizNavData.prepareURLs(EMServletUtil.getConsoleServletPath(context));

		txnWizNavData.setLocaleFromRequest(request);

		request.setAttribute("txnWizNavData", txnWizNavData);

		request.setAttribute("txnWizTransactionData", txnData);

	}
	
	/**
	 * Returns the cached transaction, or a new one filled from the request properties and locale.
	 * In both cases it calls setTxnWizData, which re-seeds the cache with the result.
	 */
	private TransactionData getTransactionData( PageInfo pageInfo, TxnWizardNavData txnWizNavData, String cacheName) throws ServletException {
	
		if (m_log.isDebugEnabled()) m_log.debug("Inside getTransactionData****");
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		
		TransactionData txnData = (TransactionData) CacheHelper.getCachedObject(context, request, cacheName);
		
		if (txnData == null) {
			txnData = new TransactionData();
			
			ControllerUtil.setRequestProperties(txnData, pageInfo);
			txnData.setLocaleFromRequest(request);
		}
		
		setTxnWizData(context, request, txnData, txnWizNavData, cacheName);
	
		return txnData;
	}

	private TxnWizTextData getTxnWizTextData(ServletContext context,
			HttpServletRequest request, boolean isEdit) {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside getTxnWizTextData****");
		TxnWizTextData txnWizTextData = null;

		/*
		 * If the textData is null then create a new object of TxnWizTextData.
		 */
		String wizradTextDataCacheName = null;

		if (isEdit)
			wizradTextDataCacheName = TXN_WIZ_EDIT_TEXT_DATA;
		else
			wizradTextDataCacheName = TXN_WIZ_CREATE_TEXT_DATA;

		txnWizTextData = (TxnWizTextData) CacheHelper.getCachedObject(context,
				request, wizradTextDataCacheName);
		// Text data is created once per session and wizard mode, then reused from the cache on
		// later requests.
		if (txnWizTextData == null) {
			txnWizTextData = new TxnWizTextData(NLSUtil.getClientLocale(request), isEdit);
			CacheHelper.setCachedObject(context, request,
					wizradTextDataCacheName, txnWizTextData);
		}

		// Both the text bean and the website bundle name are exposed to the wizard JSPs on every
		// call.
		request.setAttribute("txnWizardTextData", txnWizTextData);

		request.setAttribute("defaultMsgBundle", websiteBundleClass.getName());

		return txnWizTextData;

	}

	private static String getConsoleServletPath(PageInfo pageInfo) {
		String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());

		return consolePath;
	}

	/**
	 * Turns the recorder's posted result into transaction steps. It returns null on success, or a
	 * titleText/mainText table describing the first problem found.
	 */
	private Hashtable parseTxnDetails(PageInfo pageInfo, TransactionData txnData)
			throws ServletException, IOException {

		if (pageInfo == null || txnData == null) {
			m_log.error("Exception: Invalid args");
			throw new ServletException("Invalid Args");
		}

		String errMsg;
		int errCode;
		String tmpstr;
		Map queryParams;
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle bundle = NLSUtil.getBundle(websiteBundleClassName, request);
		Hashtable errors = new Hashtable();
		errors.put("titleText", bundle.getString("ERROR_TEXT"));

		// rec_status "0" means success. Any other value is mapped to a message, and a missing or
		// non-numeric value gives the unknown-error text.
		tmpstr = request.getParameter("rec_status"); // error status code
		if (tmpstr == null) {
			m_log.error("Exception: Invalid Recording Args (rec_status)");
			errMsg = bundle.getString("TXN_REC_ERR_UNK_ERR");
			errors.put("mainText", errMsg);
			return errors;
		}

		if (!tmpstr.equals("0")) {
			// ERROR
			try {
				errCode = Integer.parseInt(tmpstr);
			} catch (NumberFormatException ex) {
				m_log.error("Exception: rec_status is not valid");
				errMsg = bundle.getString("TXN_REC_ERR_UNK_ERR");
				errors.put("mainText", errMsg);
				return errors;
			}
			switch (errCode) {
				case -7:
					errMsg = bundle.getString("TXN_REC_ERR_7");
					errors.put("mainText", errMsg);
					break;
				
				// For -6 the message gets rec_errtxt appended, or TXN_REC_ERR_UNK_STEP when
				// rec_errtxt is empty.
				case -6:
					errMsg = bundle.getString("TXN_REC_ERR_6");
					tmpstr = request.getParameter("rec_errtxt");
					if (tmpstr != null && tmpstr.length() > 0) {
						errMsg += tmpstr;
					} else {
						errMsg += bundle.getString("TXN_REC_ERR_UNK_STEP");
					}
					errors.put("mainText", errMsg);
					break;
				case -5:
					errMsg = bundle.getString("TXN_REC_ERR_5");
					errors.put("mainText", errMsg);
					break;
				case -4:
					errMsg = bundle.getString("TXN_REC_ERR_4");
					errors.put("mainText", errMsg);
					break;
				case -3:
					errMsg = bundle.getString("TXN_REC_ERR_3");
					errors.put("mainText", errMsg);
					break;
				case -2:
					errMsg = bundle.getString("TXN_REC_ERR_2");
					errors.put("mainText", errMsg);
					break;
				case -1:
					errMsg = bundle.getString("TXN_REC_ERR_1");
					errors.put("mainText", errMsg);
					break;
				case -100:
					errMsg = bundle.getString("TXN_REC_ERR_INTERRUPTED");
					errors.put("mainText", errMsg);
					break;
				default:
					errMsg = bundle.getString("TXN_REC_ERR_UNK_ERR");
					errors.put("mainText", errMsg);
					break;
			}
			return errors;
		}
		// rec_txn carries the whole recording as one URL-encoded query string of name=value pairs.
		tmpstr = request.getParameter("rec_txn");
		if (tmpstr == null || tmpstr.length() == 0) {
			errors.put("mainText", bundle.getString("TXN_NAME_EMPTY_MSG"));
			return errors;
		}
		// we have an URL-encoded txn name value pair
		queryParams = pageInfo.getQueryParams();
		StringTokenizer strTok = new StringTokenizer(tmpstr, "&");
		String nameValPair;
		StringTokenizer paramTok;
		String name;
		String value;
		String encVal;
		while (strTok.hasMoreTokens()) {
			nameValPair = strTok.nextToken();
			// A pair is split on "=". A pair without a value is skipped, and for "a=b=c" only "b"
			// is taken as the value.
			paramTok = new StringTokenizer(nameValPair, "=");
			name = null;
			value = null;
			if (paramTok.hasMoreTokens()) {
				name = paramTok.nextToken();
				if (paramTok.hasMoreTokens()) {
					encVal = paramTok.nextToken();
					value = URLUtil.decode(encVal);
					// Decoded pairs are written into pageInfo's query parameter map, so they
					// replace any request parameters with the same names.
					queryParams.put(name, value);
				}
			}
		}
		// get number of steps and build trx
		int numOfSteps = 0;
		tmpstr = (String) queryParams.get(NUM_OF_STEPS);
		try {
			numOfSteps = Integer.parseInt(tmpstr);
		} catch (NumberFormatException ex) {
			m_log.error("Exception: numOfSteps is not valid");
			errors.put("mainText", bundle.getString("TXN_REC_ERR_INTERRUPTED"));
			return errors;
		}
		// A step count that is not a positive integer is reported as an interrupted recording.
		if (numOfSteps <= 0) {
			m_log.error("Exception: numOfSteps is <= 0");
			errors.put("mainText", bundle.getString("TXN_REC_ERR_INTERRUPTED"));
			return errors;
		}
		TransactionData.Step step;
		String url;
		String reqModeStr;
		int reqMode;
		String header;
		String postData;
		String tgtFrame;
		String ancHint;
		String hiddenHint;
		// Existing steps are dropped first, and any step error below clears them again, so a
		// failed parse leaves no steps behind.
		txnData.clearSteps();
		int index = 0;
		while (index < numOfSteps) {
			// Per-step keys end in the zero-based step index. Step 0, for example, uses url0,
			// mod0, hdr0, pd0, frm0, anhi0 and hihi0.
			url = (String) queryParams.get(URL + index);
			reqModeStr = (String) queryParams.get(REQ_MODE + index);
			header = (String) queryParams.get(HEADER + index);
			postData = (String) queryParams.get(POSTDATA + index);
			tgtFrame = (String) queryParams.get(TGT_FRAME + index);
			ancHint = (String) queryParams.get(ANC_HINT + index);
			hiddenHint = (String) queryParams.get(HIDD_HINT + index);
			if (url == null || url.length() <= 0) {
				m_log.error("Exception: No URL defined for step " + index);
				errors.put("mainText", bundle.getString("TXN_REC_STEP_INVALID_URL") + index);
				txnData.clearSteps();
				return errors;
			}
			if (reqModeStr == null || reqModeStr.length() <= 0) {
				m_log.error("Exception: No Request Moe defined for step " + index);
				errors.put("mainText", bundle.getString("TXN_REC_STEP_INVALID_REQMODE") + index);
				txnData.clearSteps();
				return errors;
			}
			try {
				reqMode = Integer.parseInt(reqModeStr);
				step = null;
			} catch (NumberFormatException e) {
				m_log.error("Exception: No Request Mode is not valid  for step " + index);
				errors.put("mainText", bundle.getString("TXN_REC_STEP_INVALID_REQMODE") + index + " : "
						+ reqModeStr);
				txnData.clearSteps();
				return errors;
			}
			try {
				step = new TransactionData.Step(url, reqMode);
			} catch (Exception e) {
				m_log.error("Exception: " + index + e.getMessage(), e);
				errors.put("mainText", bundle.getString("TXN_REC_STEP_INVALID_URL") + index);
				txnData.clearSteps();
				return errors;
			}
			if (header != null && header.length() > 0) {
				step.setHeaders(header);
			}
			// Steps with post data are marked 'P', and all other steps 'G'.
			if (postData != null && postData.length() > 0) {
				step.setPostData(postData);
				step.setMethod('P');
			} else {
				step.setMethod('G');
			}
			if (tgtFrame != null && tgtFrame.length() > 0) {
				step.setTargetFrame(tgtFrame);
			}
			if (ancHint != null && ancHint.length() > 0) {
				// Only the first character of the anchor hint is kept.
				step.setAnchorHint(ancHint.charAt(0));
			}
			if (hiddenHint != null && hiddenHint.length() > 0) {
				step.setHiddenInputHint(hiddenHint);
			}
			txnData.addStep(step);
			index++;
		}
		// The transaction is only marked as defined after every step was added.
		txnData.setIsTxnDefined(true);
		return null;
	}

	/**
	 * Builds a no-privilege error table. An errorType other than the three known codes gives a
	 * table with titleText only.
	 */
	private static Hashtable getNoPrivsError(HttpServletRequest request, int errorType) {
		Hashtable errors = new Hashtable();
		ResourceBundle rb = NLSUtil.getBundle(websiteBundleClass.getName(), request);

		errors.put("titleText", rb.getString("ERROR_TEXT"));

		if (errorType == OPERATOR_REQ) {
			errors.put("mainText", rb.getString("OPERATOR_PRIV_REQ_MSG"));
		} else if (errorType == USE_BCN_REQ) {
			errors.put("mainText", rb.getString("USE_BCN_PRIV_REQ_MSG"));
		} else if (errorType == VIEW_REQ) {
			errors.put("mainText", rb.getString("VIEW_PRIV_REQ_MSG"));
		}
		return errors;
	}


	/**
	 * These Class fields are filled by the static blocks above or lazily on first use. After that
	 * they only supply bundle class names.
	 */
	static Class beaconBundleClass;

	static Class websiteBundleClass;

	static Class webappMsgClass;

	static Class commonBundleClass;

			private static final String SELECTED = ":selected";

			private static final String TABLE = "table";

		/**
		 * The settings keys are built from this prefix, a field name, the beacon index and a
		 * column suffix: ":0" for the average fields and ":1" for the maximum fields.
		 */
		private static final String SETTINGS_TABLE = "settingsTable:";

		private static final String AVERAGE_RESPONSE_WARNING_THRESHOLD = "averageResponseTimeWarningThreshold";

		private static final String AVERAGE_RESPONSE_CRITICAL_THRESHOLD = "averageResponseTimeCriticalThreshold";

		private static final String MAXIMUM_RESPONSE_WARNING_THRESHOLD = "maximumResponseTimeWarningThreshold";

		private static final String MAXIMUM_RESPONSE_CRITICAL_THRESHOLD = "maximumResponseTimeCriticalThreshold";

		/**
		 * INTERVAL and OLD_INTERVAL get the beacon index appended, giving interval0, oldInterval0
		 * and so on.
		 */
		private static final String INTERVAL = "interval";
		
		private static final String OLD_AVERAGE_RESPONSE_WARNING_THRESHOLD = "oldAverageResponseTimeWarningThreshold";

		private static final String OLD_AVERAGE_RESPONSE_CRITICAL_THRESHOLD = "oldAverageResponseTimeCriticalThreshold";

		private static final String OLD_MAXIMUM_RESPONSE_WARNING_THRESHOLD = "oldMaximumResponseTimeWarningThreshold";

		private static final String OLD_MAXIMUM_RESPONSE_CRITICAL_THRESHOLD = "oldMaximumResponseTimeCriticalThreshold";

		private static final String OLD_INTERVAL = "oldInterval";

    /**
     * Name of the transaction list table whose selected row ControllerUtil.getSelectedTblVal
     * reads.
     */
    private static final String TRANSACTIONS_TABLE = "TransactionsTable";
    private static final String TXN_ID_PARAM_NAME = "TblForm";

    // define param names for record serializer
    private static final String NUM_OF_STEPS = "nsteps";
    /**
     * Each of these keys is followed by the step index when parseTxnDetails reads a step.
     */
    private static final String URL = "url";
    private static final String REQ_MODE = "mod";
    private static final String HEADER = "hdr";
    private static final String POSTDATA = "pd";
    private static final String TGT_FRAME = "frm";
    private static final String ANC_HINT = "anhi";
    private static final String HIDD_HINT = "hihi";

	/**
	 * Turns a missing class into a NoClassDefFoundError. Inside the static blocks this makes class
	 * initialization fail; in the lazy loads it fails the current request.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
