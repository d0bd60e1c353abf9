package oracle.sysman.eml.admin.rep;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.notification.Email;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.eml.pref.NotifRulesPref;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds no instance state: every member is static, so the handlers share only the logger, the
 * interface constants (such as the SQL error codes) and the caches reached through NotifRulesPref
 * and NotifPrefData.
 */
public class NotifPrefEvents implements Constants, RepConstants {

	/**
	 * Logger shared by all handlers; nearly every debug call is wrapped in isDebugEnabled so that
	 * the message strings are only built when debug output is on, while repository failures are
	 * logged as errors unconditionally.
	 */
	private static final Category m_log = Category.getInstance(NotifPrefEvents.class);

	/**
	 * Final step for every other handler here. The required page properties depend on the page
	 * name: the three setup pages need "mode", the device detail page needs deviceName and
	 * deviceType, and any other page passes a null list to checkParams. If checkParams reports a
	 * problem, an error page is returned that carries the collected messages. Otherwise the help
	 * topic is set and the same page is returned. So a handler that routes to a setup page without
	 * setting "mode" ends up on the error page.
	 */
	public static EventResult doNull(BajaContext context, Page page, PageEvent event) {
		EventResult result = null;
		String[] params = null;
		
		if(m_log.isDebugEnabled()){
			m_log.debug("NotifPrefEvents.doNull(): IN");
		}
		
		String curPageName = page.getName();
		
		if(curPageName.equals("admin/rep/programDeviceSetup") || curPageName.equals("admin/rep/plsqlDeviceSetup") || 
			curPageName.equals("admin/rep/snmpDeviceSetup"))
		{
			params = new String[]{"mode"};
		}
		else if(curPageName.equals("admin/rep/notifDeviceDetail"))
		{
			params = new String[]{"deviceName", "deviceType"};
		}
		
		MessageData msgData = new MessageData();
		// msgData gathers the messages for missing properties; a true result selects the error
		// page branch below.
		boolean error = PageUtil.checkParams(page, params, msgData);
		
		if(error) {
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			// The error page reads its text from this data provider, which is built from the
			// messages checkParams collected.
			errResult.setDataProvider(msgData.toDataProvider());

			result = errResult;
		}
		else {
			//Set the help topic
			setupHelp(context, page);
			
			result = new EventResult(page);
		}
		
		return result;
	}

	/**
	 * Re-sorts the device list held in the devices setup cache and rewinds it to the first block,
	 * so the table shows the new order from row one. When nothing is cached, the sort request is
	 * kept on the page instead, and the list built later can use it. Declared to throw Throwable
	 * because the cache lookup and the casts can fail.
	 */
	public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable {

		if(m_log.isDebugEnabled()){
			m_log.debug("NotifPrefEvents.doSort(): IN");
		}

		DictionaryData cacheData = null;

		String cacheName = NotifPrefData.getNotifDevicesSetupCacheName();
		if(m_log.isDebugEnabled()) { m_log.debug("cacheName: " + cacheName); }

		String sortValue = event.getParameter("value");
		String sortState = event.getParameter("state");

		//Get the cached data
		cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, cacheName);
		
		if (cacheData != null) {
			if(m_log.isDebugEnabled()){ m_log.debug("Cached data for notif devices setup page found. Sorting based on cached data ..."); }
			
			// The column comes from the "value" parameter; the direction is the negation of what
			// getSortState returns for the "state" parameter, so a state that NotifPrefData reads
			// as true sorts descending.
			int columnIndex = NotifPrefData.getSortColumn(sortValue);
			boolean ascending = !NotifPrefData.getSortState(sortState);

			if(m_log.isDebugEnabled()){ 
				m_log.debug("columnIndex: " + columnIndex + ", " +
							"ascending: " + ascending + ", " +
							"sortValue: " + sortValue + ", " +
							"sortState: " + sortState);
			}
			
			//sort the list
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
			// With no sort state at all, the single-argument sort is used and the list picks its
			// own direction; otherwise the direction computed above is applied.
			if(sortState == null || "".equals(sortState.trim())) {
				list.sort(columnIndex);
			}
			else {
				list.sort(columnIndex, ascending);
			}
			
			// After a re-sort the old position no longer matches, so paging restarts at index 0,
			// and the "value" entry written below becomes 1.
			list.setStart(0);

			// Refreshes the navigation values kept beside the rows: the block size, the range from
			// 1 to getMax, and the current position as a 1-based value (getStart() + 1). They are
			// strings because they are put into a DictionaryData.
			cacheData.put("blockSize", "" + list.getBlockSize());
			cacheData.put("minValue", "1");
			cacheData.put("maxValue", "" + list.getMax());
			cacheData.put("value", "" + (list.getStart() + 1));

			// The column data is stored again after sorting, so the table header reflects the
			// column and direction now in use.
			cacheData.put("column", list.getColumnData());
		}
		else {
			if(m_log.isDebugEnabled()){ m_log.debug("Cached data for notif devices setup page not found. Setting values to page property ..."); }
			
			// No cached list exists yet, so the raw sort parameters are left as page properties
			// for whatever builds the list on the next display.
			page.setProperty("value", sortValue);
			page.setProperty("state", sortState);
		}

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doSort(): OUT"); }
		
		return doNull(context, page, event);
	}

	/**
	 * Moves the cached device list to the 1-based record number in the "value" parameter and
	 * updates the navigation values to match. An empty cache or a missing row list leaves
	 * everything unchanged.
	 */
	public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable {

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doGoto"); }
		
		EventResult result = null;
		
		// parseInt throws on a missing or non-numeric value, and that exception leaves the
		// handler, which is why it declares Throwable.
		int start = Integer.parseInt(event.getParameter("value"));
		if(m_log.isDebugEnabled()) { m_log.debug("start: " + start); }
		
		String cacheName = NotifPrefData.getNotifDevicesSetupCacheName();
		if(m_log.isDebugEnabled()) { m_log.debug("cacheName: " + cacheName); }

		DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, cacheName);

		if(cacheData != null) {
			//set the new start value
			GenDataObjectList list = ((GenDataObjectList)cacheData.selectValue(null, "row"));
			// Only positive values are used: value 11 gives setStart(10), and "value" is then
			// written back from getStart() + 1 in case the list adjusted the index. Zero or
			// negative input keeps the current position.
			if(list != null && start > 0) {
				list.setStart(start - 1);
				cacheData.put("blockSize", "" + list.getBlockSize());
				cacheData.put("minValue", "1");
				cacheData.put("maxValue", "" + list.getMax());
				cacheData.put("value", "" + (list.getStart() + 1));
			}
		}
		
		return doNull(context, page, event);
	}

	/**
	 * Throws away the cached devices setup data and shows the devices setup page again, so its
	 * contents are rebuilt from the repository instead of the cache.
	 */
	public static EventResult doRefresh(BajaContext context, Page page, PageEvent event) {
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doRefresh(): IN"); }

		Page newPage = page;

		String cacheName = NotifPrefData.getNotifDevicesSetupCacheName();
		if(m_log.isDebugEnabled()){ m_log.debug("Resetting cache: " + cacheName); }
		NotifRulesPref.resetCachedObject(context, cacheName);

		// The target is always the devices setup page, whichever page raised the event; the page
		// passed in is not used.
		newPage = new Page("admin/rep/notifDevicesSetup");

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doRefresh(): OUT"); }
		
		return doNull(context, newPage, event);
	}
	
	/**
	* Controller event
	*/
	public static EventResult updateGatewayData(BajaContext context, Page page, PageEvent event) {
		
		// Saves the mail gateway list, sender address and sender name. Three blank fields are
		// accepted and stored as an empty setting. A partly filled or invalid form is not saved;
		// instead the error flags and the entered values go back to the devices setup page. After
		// a write, updateSucceeded and updateMessage carry the outcome.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.updateGatewayData(): IN"); }
		
		HttpServletRequest request = context.getServletRequest();

		Page newPage = new Page("admin/rep/notifDevicesSetup");
		Exception ex = null;
		
		boolean shouldUpdate = true;

		// Messages come from the NotifMsg bundle in the request's locale, so the text shown
		// matches the user's language.
		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

		String mailGateway = event.getParameter("notifPrefMailGateway");
		String mailAddress = event.getParameter("notifPrefMailAddress");
		String mailName = event.getParameter("notifPrefMailName");

		if(m_log.isDebugEnabled()){
			m_log.debug("mail gateway from event parameter: " + mailGateway);
			m_log.debug("mail address pwd from event parameter: " + mailAddress);
			m_log.debug("mail name from event parameter: " + mailName);
		}

		// The three fields are null-guarded and trimmed here only for validation;
		// updateGatewayDataToRep reads and trims the event parameters again on its own.
		if(mailGateway == null) {
			mailGateway = "";
		}
		else {
			mailGateway = mailGateway.trim();
		}

		if(mailAddress == null) {
			mailAddress = "";
		}
		else {
			mailAddress = mailAddress.trim();
		}

		if(mailName == null) {
			mailName = "";
		}
		else {
			mailName = mailName.trim();
		}

		//All fields empty is accepted; otherwise all must be given and the gateway list must be valid
		if(NotifPrefEvents.mailServerErrorOccurred(mailGateway, mailAddress, mailName)) {
			shouldUpdate = false;
		}

		if (shouldUpdate) {
			//Reset DataCache
			NotifPrefData.resetNotifDevicesSetupDataCache(context);
			
			// The devices setup cache is cleared before this call, so it is rebuilt on the next
			// display whether or not the write works. A null return means the procedure ran and
			// was committed.
			ex = updateGatewayDataToRep(context, page, event);
			
			if (ex == null) {
				request.setAttribute("updateSucceeded", "true");
				request.setAttribute("updateMessage", nrb.getString("UPDATE_SUCCEEDED_MSG"));
			}
			else {
				String errMsg = "";

				if (ex instanceof SQLException) {
					int sqlCode = ((SQLException)ex).getErrorCode();
					if(m_log.isDebugEnabled()){ m_log.debug("sqlCode: " + sqlCode + ", exception message: " + ex.getMessage()); }

					// The privilege error is reported with SUPER_USER as the {0} argument of
					// INSUFFICIENT_PRIV_ERR_MSG, naming the privilege that is needed.
					if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
						Object[] args = new Object[1];
						args[0] = "SUPER_USER";
						String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
						errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
					}
					else {
						// Other database errors get the generic internal error text, a line break,
						// and the driver's own message, so the underlying cause stays visible.
						errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
					}
				}
				else {
					if(m_log.isDebugEnabled()){ m_log.debug("exception message: " + ex.getMessage()); }
					errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}
				// On failure the message goes to the same "updateMessage" attribute used for
				// success; "updateSucceeded" tells the page which kind it is.
				request.setAttribute("updateSucceeded", "false");
				request.setAttribute("updateMessage", errMsg);
			}
		}
		else {
			if(m_log.isDebugEnabled()){ m_log.debug("Setting the mail server error properties to the http servlet request ..."); }
			
			// The empty and invalid gateway flags exclude each other: a blank gateway only reports
			// empty, and the format check runs only on a non-blank list. The name and address
			// flags are checked separately, so several flags can be set at once.
			if(mailGateway.length() == 0) {
				request.setAttribute("showEmptyMailGatewayError", Boolean.TRUE);
			}
			else if(NotifPrefEvents.mailGatewayNameErrorOccurred(mailGateway)) {
				request.setAttribute("showInvalidMailGatewayError", Boolean.TRUE);
			}

			if(mailName.length() == 0) {
				request.setAttribute("showEmptyMailNameError", Boolean.TRUE);
			}

			if(mailAddress.trim().length() == 0) {
				request.setAttribute("showEmptyMailAddressError", Boolean.TRUE);
			}

			//Pass the entered values back so that they can be redisplayed
			request.setAttribute("notifPrefMailGateway", mailGateway);
			request.setAttribute("notifPrefMailAddress", mailAddress);
			request.setAttribute("notifPrefMailName", mailName);
		}

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.updateGatewayData(): OUT"); }
		
		// Whether the save worked, failed or was rejected, the user returns to the devices setup
		// page; the outcome is carried only by the request attributes set above.
		return doNull(context, newPage, event);
	}
	
	//Operate: Notification Devices Setup Program Device - Setup (createLike and edit)
	/**
	* Controller event
	*/
	public static EventResult doSetupOsCommandDevice(BajaContext context, Page page, PageEvent event) {
		
		// Saves a program (OS command) device in create or edit mode. The command text is
		// validated, then split into a command and its arguments by parseScriptParameters, and
		// both are written through updateOsCommandDataToRep. Invalid input, an unparseable command
		// or a duplicate device name sends the user back to programDeviceSetup with the entered
		// values cached. Other outcomes land on the devices setup page.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doSetupOsCommandDevice(): IN"); }

		HttpServletRequest request = context.getServletRequest();

		Page newPage = new Page("admin/rep/notifDevicesSetup");
		Exception ex = null;
		
		boolean shouldUpdate = true;
		boolean duplicateDeviceNameErrOccurred = false;

		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

		String deviceName = event.getParameter("deviceName");
		String deviceDesc = event.getParameter("deviceDesc");
		String osCommandName = event.getParameter("osCommandName");
		// The display name for device type 2 (the type this file pairs with programDeviceSetup) is
		// cached together with the entered values, so the setup page can show them again.
		String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName(context, 2);

		// "mode" is the page property that createDevice or createLikeEditDevice set ("create" or
		// "edit"). It is copied onto every return to the setup page, so that doNull's check for
		// the "mode" property still passes.
		String mode = page.getProperty("mode");

		if(m_log.isDebugEnabled()){
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceDesc: " + deviceDesc);
			m_log.debug("osCommandName: " + osCommandName);
			m_log.debug("mode: " + mode);
		}
		
		if(deviceName == null) {
			deviceName = "";
		}
		else {
			deviceName = deviceName.trim();
		}

		if(deviceDesc == null) {
			deviceDesc = "";
		}
		else {
			deviceDesc = deviceDesc.trim();
		}

		if(osCommandName == null) {
			osCommandName = "";
		}
		else {
			osCommandName = osCommandName.trim();
		}

		// Without a successful parse, the whole trimmed text counts as the command and there are
		// no arguments; these defaults only matter on the paths that skip the write.
		String commandName = osCommandName;
		String[] commandParams = null;

		if(mode == null) {
			mode = "";
		}
		else {
			mode = mode.trim();
		}

		// The name and command checks run first, so parseScriptParameters is only ever given
		// non-blank text.
		if(osCommandSetupErrorOccurred(deviceName, osCommandName)) {
			shouldUpdate = false;

			newPage = new Page("admin/rep/programDeviceSetup");
			newPage.setProperty("mode", mode);
		}
		else {
			try {
				// Element 0 of the result is the command and element 1 its argument array.
				// Unbalanced quotes, or a command made only of empty quotes, raise a
				// RuntimeException, which becomes the invalid command flag and cancels the write.
				Object[] parsed = parseScriptParameters(osCommandName);
				commandName = (String)parsed[0];
				commandParams = (String[])parsed[1];
			}
			catch(RuntimeException e) {
				shouldUpdate = false;

				newPage = new Page("admin/rep/programDeviceSetup");
				newPage.setProperty("mode", mode);

				request.setAttribute("showInvalidCommandError", Boolean.TRUE);
			}
		}

		if (shouldUpdate) {
			//Reset DataCache for this device type
			NotifPrefData.resetDeviceDataCache(context, 2);

			//Also reset DataCache for Notification Devices Setup page
			NotifPrefData.resetNotifDevicesSetupDataCache(context);
			
			// The parsed command and arguments are passed in explicitly, because the helper would
			// otherwise see only the raw osCommandName parameter.
			ex = updateOsCommandDataToRep(context, page, event, commandName, commandParams);
			
			if (ex == null) {
				String updateMsg = nrb.getString("UPDATE_SUCCEEDED_MSG");
				
				// In create mode the generic success text is replaced by one that names the new
				// device through {0}; edit mode keeps UPDATE_SUCCEEDED_MSG.
				if("create".equals(mode)) {
					Object[] deviceNameArgs = new Object[1];
					deviceNameArgs[0] = deviceName;
					updateMsg = MessageFormat.format(nrb.getString("CREATE_NOTIF_DEVICE_SUCCESS_MSG"), deviceNameArgs);
				}
				
				request.setAttribute("updateSucceeded", "true");
				request.setAttribute("updateMessage", updateMsg);
			}
			else {
				String errMsg = "";

				if (ex instanceof SQLException) {
					int sqlCode = ((SQLException)ex).getErrorCode();
					if(m_log.isDebugEnabled()){ m_log.debug("sqlCode: " + sqlCode + ", exception message: " + ex.getMessage()); }

					if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
						Object[] args = new Object[1];
						args[0] = "SUPER_USER";
						String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
						errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
					}
					else if(sqlCode == DUPLICATE_DEVICE_NAME_ERR_CODE) {
						// A duplicate name gets no message text; it only sets this flag, and the
						// flag then routes the user back to the setup form below.
						duplicateDeviceNameErrOccurred = true;
					}
					else if(sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
						Object[] args = new Object[1];
						args[0] = deviceName;
						String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
						errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
					}
					else {
						errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
					}
				}
				else {
					if(m_log.isDebugEnabled()){ m_log.debug("exception message: " + ex.getMessage()); }
					errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}

				// A duplicate name is treated like a validation error: the form reopens in the
				// same mode with the duplicate flag and the cached input. Any other failure goes
				// to the devices setup page with the text under "updateFailedMessage".
				if(duplicateDeviceNameErrOccurred) {
					newPage = new Page("admin/rep/programDeviceSetup");
					newPage.setProperty("mode", mode);
					
					request.setAttribute("showDuplicateDeviceNameError", Boolean.TRUE);

					NotifPrefData.cacheCommandData(context, deviceName, deviceTypeDName, deviceDesc, osCommandName, null);
				}
				else {
					request.setAttribute("updateSucceeded", "false");
					request.setAttribute("updateFailedMessage", errMsg);
				}
			}

		}
		else {
			if(m_log.isDebugEnabled()){ m_log.debug("Setting the command setup error properties to the http servlet request ..."); }
			
			// Flags are set per field so the form can mark each problem; a name containing "|" is
			// only reported when the name is not empty.
			if(deviceName.length() == 0) {
				request.setAttribute("showEmptyDeviceNameError", Boolean.TRUE);
			}
			//Device names must not contain a pipe
			else if(deviceName.indexOf("|") != -1) {
				request.setAttribute("showInvalidDeviceNameError", Boolean.TRUE);
			}
			
			if(osCommandName.length() == 0) {
				request.setAttribute("showEmptyCommandNameError", Boolean.TRUE);
			}
			
			// The input is cached even though nothing was written, so the reopened form shows what
			// the user typed. The last argument is null here as in every cache call in this file.
			NotifPrefData.cacheCommandData(context, deviceName, deviceTypeDName, deviceDesc, osCommandName, null);
		}

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doSetupOsCommandDevice(): OUT"); }

		return doNull(context, newPage, event);
	}
	//End - Operate: Notification Devices Setup Program Device - Setup
	
	//Operate: Notification Devices Setup Repository Procedure Device - Setup (createLike and edit)
	/**
	* Controller event
	*/
	public static EventResult doSetupPlsqlDevice(BajaContext context, Page page, PageEvent event) {
		
		// Saves a repository procedure (PL/SQL) device, following the same flow as
		// doSetupOsCommandDevice: validate, clear the caches, write through
		// updatePlsqlProcDataToRep, then route by outcome. There is no parsing step; the procedure
		// name is stored as entered after trimming.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doSetupPlsqlDevice(): IN"); }

		HttpServletRequest request = context.getServletRequest();

		Page newPage = new Page("admin/rep/notifDevicesSetup");
		Exception ex = null;
		
		boolean shouldUpdate = true;
		boolean duplicateDeviceNameErrOccurred = false;

		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

		String deviceName = event.getParameter("deviceName");
		String deviceDesc = event.getParameter("deviceDesc");
		String plsqlProcName = event.getParameter("plsqlProcName");
		// Device type 4 is the one createLikeEditDevice and deleteNotifDevice pair with the PL/SQL
		// device pages.
		String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName(context, 4);

		String mode = page.getProperty("mode");

		if(m_log.isDebugEnabled()){
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceDesc: " + deviceDesc);
			m_log.debug("plsqlProcName: " + plsqlProcName);
			m_log.debug("mode: " + mode);
		}
		
		if(deviceName == null) {
			deviceName = "";
		}
		else {
			deviceName = deviceName.trim();
		}

		if(deviceDesc == null) {
			deviceDesc = "";
		}
		else {
			deviceDesc = deviceDesc.trim();
		}

		if(plsqlProcName == null) {
			plsqlProcName = "";
		}
		else {
			plsqlProcName = plsqlProcName.trim();
		}

		if(mode == null) {
			mode = "";
		}
		else {
			mode = mode.trim();
		}

		// Validation failure turns off the write and sets the return page; the field flags
		// themselves are set further down, in the else branch of the write.
		if(plsqlProcSetupErrorOccurred(deviceName, plsqlProcName)) {
			shouldUpdate = false;

			newPage = new Page("admin/rep/plsqlDeviceSetup");
			newPage.setProperty("mode", mode);
		}

		if (shouldUpdate) {
			//Reset DataCache for this device type
			NotifPrefData.resetDeviceDataCache(context, 4);

			//Also reset DataCache for Notification Devices Setup page
			NotifPrefData.resetNotifDevicesSetupDataCache(context);
			
			// The helper reads the name, description, procedure name and mode from the event and
			// page itself, so only the context objects are passed.
			ex = updatePlsqlProcDataToRep(context, page, event);
			
			if (ex == null) {
				String updateMsg = nrb.getString("UPDATE_SUCCEEDED_MSG");
				
				if("create".equals(mode)) {
					Object[] deviceNameArgs = new Object[1];
					deviceNameArgs[0] = deviceName;
					updateMsg = MessageFormat.format(nrb.getString("CREATE_NOTIF_DEVICE_SUCCESS_MSG"), deviceNameArgs);
				}
				
				request.setAttribute("updateSucceeded", "true");
				request.setAttribute("updateMessage", updateMsg);
			}
			else {
				String errMsg = "";

				if (ex instanceof SQLException) {
					int sqlCode = ((SQLException)ex).getErrorCode();
					if(m_log.isDebugEnabled()){ m_log.debug("sqlCode: " + sqlCode + ", exception message: " + ex.getMessage()); }

					if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
						Object[] args = new Object[1];
						args[0] = "SUPER_USER";
						String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
						errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
					}
					else if(sqlCode == DUPLICATE_DEVICE_NAME_ERR_CODE) {
						duplicateDeviceNameErrOccurred = true;
					}
					else if(sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
						Object[] args = new Object[1];
						args[0] = deviceName;
						String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
						errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
					}
					else {
						errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
					}
				}
				else {
					if(m_log.isDebugEnabled()){ m_log.debug("exception message: " + ex.getMessage()); }
					errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}

				// As with the program device, a duplicate name reopens plsqlDeviceSetup in the
				// same mode with the entered values cached; other errors land on the devices setup
				// page.
				if(duplicateDeviceNameErrOccurred) {
					newPage = new Page("admin/rep/plsqlDeviceSetup");
					newPage.setProperty("mode", mode);
					
					request.setAttribute("showDuplicateDeviceNameError", Boolean.TRUE);

					NotifPrefData.cachePlsqlProcData(context, deviceName, deviceTypeDName, deviceDesc, plsqlProcName, null);
				}
				else {
					request.setAttribute("updateSucceeded", "false");
					request.setAttribute("updateFailedMessage", errMsg);
				}
			}

		}
		else {
			if(m_log.isDebugEnabled()){ m_log.debug("Setting the command setup error properties to the http servlet request ..."); }
			
			// Same name rules as the other device types: a blank name reports empty, otherwise a
			// name containing "|" reports invalid.
			if(deviceName.length() == 0) {
				request.setAttribute("showEmptyDeviceNameError", Boolean.TRUE);
			}
			else if(deviceName.indexOf("|") != -1) {
				request.setAttribute("showInvalidDeviceNameError", Boolean.TRUE);
			}
			
			if(plsqlProcName.length() == 0) {
				request.setAttribute("showEmptyPlsqlNameError", Boolean.TRUE);
			}
			
			// Caches what the user typed so the reopened PL/SQL form is refilled.
			NotifPrefData.cachePlsqlProcData(context, deviceName, deviceTypeDName, deviceDesc, plsqlProcName, null);
		}

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doSetupPlsqlDevice(): OUT"); }

		return doNull(context, newPage, event);
	}
	//End - Operate: Notification Devices Setup Repository Procedure Device - Setup
	
	//Operate: Notification Devices Setup SNMP Device - Setup (createLike and edit)
	/**
	* Controller event
	*/
	public static EventResult doSetupSnmpDevice(BajaContext context, Page page, PageEvent event) {
		
		// Saves an SNMP device: host name, port and community, plus the shared name and
		// description. Blank port and community are replaced by defaults before validation, so
		// they are never reported as empty. The write, the duplicate name handling and the routing
		// work as for the other device types.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doSetupSnmpDevice(): IN"); }

		HttpServletRequest request = context.getServletRequest();

		Page newPage = new Page("admin/rep/notifDevicesSetup");
		Exception ex = null;
		
		boolean shouldUpdate = true;
		boolean duplicateDeviceNameErrOccurred = false;

		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

		String deviceName = event.getParameter("deviceName");
		String deviceDesc = event.getParameter("deviceDesc");
		String snmpHostName = event.getParameter("snmpHostName");
		String snmpPort = event.getParameter("snmpPort");
		String snmpCommunity = event.getParameter("snmpCommunity");
		// Device type 3 is the one createLikeEditDevice and deleteNotifDevice pair with the SNMP
		// device pages.
		String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName(context, 3);

		String mode = page.getProperty("mode");

		if(m_log.isDebugEnabled()){
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceDesc: " + deviceDesc);
			m_log.debug("snmpHostName: " + snmpHostName);
			m_log.debug("snmpPort: " + snmpPort);
			m_log.debug("snmpCommunity: " + snmpCommunity);
			m_log.debug("mode: " + mode);
		}
		
		if(deviceName == null) {
			deviceName = "";
		}
		else {
			deviceName = deviceName.trim();
		}

		if(deviceDesc == null) {
			deviceDesc = "";
		}
		else {
			deviceDesc = deviceDesc.trim();
		}

		if(snmpHostName == null) {
			snmpHostName = "";
		}
		else {
			snmpHostName = snmpHostName.trim();
		}

		//Default SNMP port when none is given
		if(snmpPort == null || snmpPort.trim().length() == 0) {
			// 162 is the standard SNMP trap port, so a blank port means the standard one.
			// updateSnmpDataToRep applies the same default again on its own copy of the parameter.
			snmpPort = "162";
		}
	
		if(snmpCommunity == null || snmpCommunity.trim().length() == 0) {
			// A blank community becomes "public", the conventional SNMP default community string.
			snmpCommunity = "public";
		}

		if(mode == null) {
			mode = "";
		}
		else {
			mode = mode.trim();
		}

		// The port must parse as an integer from 0 to 65535, in addition to the name and host
		// checks.
		if(snmpSetupErrorOccurred(deviceName, snmpHostName, snmpPort)) {
			shouldUpdate = false;

			newPage = new Page("admin/rep/snmpDeviceSetup");
			newPage.setProperty("mode", mode);
		}

		if (shouldUpdate) {
			//Reset DataCache for this device type
			NotifPrefData.resetDeviceDataCache(context, 3);

			//Also reset DataCache for Notification Devices Setup page
			NotifPrefData.resetNotifDevicesSetupDataCache(context);
			
			// The helper reparses the port itself and passes it to the procedure as an int.
			ex = updateSnmpDataToRep(context, page, event);
			
			if (ex == null) {
				String updateMsg = nrb.getString("UPDATE_SUCCEEDED_MSG");
				
				if("create".equals(mode)) {
					Object[] deviceNameArgs = new Object[1];
					deviceNameArgs[0] = deviceName;
					updateMsg = MessageFormat.format(nrb.getString("CREATE_NOTIF_DEVICE_SUCCESS_MSG"), deviceNameArgs);
				}
				
				request.setAttribute("updateSucceeded", "true");
				request.setAttribute("updateMessage", updateMsg);
			}
			else {
				String errMsg = "";

				if (ex instanceof SQLException) {
					int sqlCode = ((SQLException)ex).getErrorCode();
					if(m_log.isDebugEnabled()){ m_log.debug("sqlCode: " + sqlCode + ", exception message: " + ex.getMessage()); }

					if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
						Object[] args = new Object[1];
						args[0] = "SUPER_USER";
						String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
						errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
					}
					else if(sqlCode == DUPLICATE_DEVICE_NAME_ERR_CODE) {
						duplicateDeviceNameErrOccurred = true;
					}
					else if(sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
						Object[] args = new Object[1];
						args[0] = deviceName;
						String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
						errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
					}
					else {
						errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
					}
				}
				else {
					if(m_log.isDebugEnabled()){ m_log.debug("exception message: " + ex.getMessage()); }
					errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}

				// A duplicate name reopens snmpDeviceSetup with all entered values, including the
				// defaulted port and community, cached for redisplay.
				if(duplicateDeviceNameErrOccurred) {
					newPage = new Page("admin/rep/snmpDeviceSetup");
					newPage.setProperty("mode", mode);
					
					request.setAttribute("showDuplicateDeviceNameError", Boolean.TRUE);

					NotifPrefData.cacheSnmpData(context, 
												deviceName, 
												deviceTypeDName, 
												deviceDesc, 
												snmpHostName, 
												snmpPort, 
												snmpCommunity, 
												null);
				}
				else {
					request.setAttribute("updateSucceeded", "false");
					request.setAttribute("updateFailedMessage", errMsg);
				}
			}

		}
		else {
			if(m_log.isDebugEnabled()){ m_log.debug("Setting the snmp setup error properties to the http servlet request ..."); }
			
			if(deviceName.length() == 0) {
				request.setAttribute("showEmptyDeviceNameError", Boolean.TRUE);
			}
			//Device names must not contain a pipe
			else if(deviceName.indexOf("|") != -1) {
				request.setAttribute("showInvalidDeviceNameError", Boolean.TRUE);
			}

			// isSnmpPortValid repeats the range check that snmpSetupErrorOccurred made, so the
			// page can flag the port field on its own.
			if(!isSnmpPortValid(snmpPort)) {
				request.setAttribute("showInvalidSnmpPortError", Boolean.TRUE);
			}

			if(snmpHostName.length() == 0) {
				request.setAttribute("showEmptySnmpHostNameError", Boolean.TRUE);
			}
			
			// Caches the entered values, with the defaults already applied, so the reopened form
			// shows what will be used.
			NotifPrefData.cacheSnmpData(context, 
										deviceName, 
										deviceTypeDName, 
										deviceDesc, 
										snmpHostName, 
										snmpPort, 
										snmpCommunity, 
										null);
		}

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doSetupSnmpDevice(): OUT"); }

		return doNull(context, newPage, event);
	}
	//End - Operate: Notification Devices Setup SNMP Device - Setup

	//Operate: Notification Devices Setup Program Device - Cancel
	/**
	* Controller event
	*/
	public static EventResult doCancelOsCommandSetup(BajaContext context, Page page, PageEvent event) {
		
		// Leaves the program device form without saving: it clears the cache for device type 2, so
		// stale input is not shown the next time the form opens, and returns to the devices setup
		// page.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doCancelOsCommandSetup(): IN"); }

		Page newPage = new Page("admin/rep/notifDevicesSetup");

		//Reset the cached device data
		String cacheName = NotifPrefData.getDeviceCacheName(2);
		if(m_log.isDebugEnabled()){ m_log.debug("cacheName: " + cacheName); }
		// The cache name comes from getDeviceCacheName(2), which pairs with the
		// resetDeviceDataCache(context, 2) call in the save path.
		NotifRulesPref.resetCachedObject(context, cacheName);

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doCancelOsCommandSetup(): OUT"); }

		return doNull(context, newPage, event);
	}
	//End - Operate: Notification Devices Setup Program Device - Cancel
	
	//Operate: Notification Devices Setup Repository Procedure Device - Cancel
	/**
	* Controller event
	*/
	public static EventResult doCancelPlsqlSetup(BajaContext context, Page page, PageEvent event) {
		
		// Cancel for the PL/SQL form: it clears the cache for device type 4 and returns to the
		// devices setup page.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doCancelPlsqlSetup(): IN"); }

		Page newPage = new Page("admin/rep/notifDevicesSetup");

		//Reset the cached device data
		String cacheName = NotifPrefData.getDeviceCacheName(4);
		if(m_log.isDebugEnabled()){ m_log.debug("cacheName: " + cacheName); }
		NotifRulesPref.resetCachedObject(context, cacheName);

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doCancelPlsqlSetup(): OUT"); }

		return doNull(context, newPage, event);
	}
	//End - Operate: Notification Devices Setup Repository Procedure Device - Cancel
	
	//Operate: Notification Devices Setup SNMP Device - Cancel
	/**
	* Controller event
	*/
	public static EventResult doCancelSnmpSetup(BajaContext context, Page page, PageEvent event) {
		
		// Cancel for the SNMP form: it clears the cache for device type 3 and returns to the
		// devices setup page.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doCancelSnmpSetup(): IN"); }

		Page newPage = new Page("admin/rep/notifDevicesSetup");

		//Reset the cached device data
		String cacheName = NotifPrefData.getDeviceCacheName(3);
		if(m_log.isDebugEnabled()){ m_log.debug("cacheName: " + cacheName); }
		NotifRulesPref.resetCachedObject(context, cacheName);

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.doCancelSnmpSetup(): OUT"); }

		return doNull(context, newPage, event);
	}
	//End - Operate: Notification Devices Setup SNMP Device - Cancel

	/**
	 * Controller event
	 */
	public static EventResult createDevice(BajaContext context, Page page, PageEvent event) {
		// Opens an empty setup form for the type chosen in "createTypeChoice". An unrecognized
		// choice stays on the devices setup page, but still with mode "create".
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.createDevice(): IN"); }
		
		Page newPage = new Page("admin/rep/notifDevicesSetup");
		
		String typeId = event.getParameter("createTypeChoice");
		
		if(m_log.isDebugEnabled()){ m_log.debug("typeId: " + typeId); }
		
		// The choice values "oscommand", "plsql" and "snmp" map to the program, PL/SQL and SNMP
		// setup pages.
		if("oscommand".equals(typeId)) {
			newPage = new Page("admin/rep/programDeviceSetup");
		}
		else if("plsql".equals(typeId)) {
			newPage = new Page("admin/rep/plsqlDeviceSetup");
		}
		else if("snmp".equals(typeId)) {
			newPage = new Page("admin/rep/snmpDeviceSetup");
		}

		//Set as create mode
		newPage.setProperty("mode", "create");
		
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.createDevice(): OUT"); }
		
		return doNull(context, newPage, event);
	}

	
	/**
	 * Opens the detail page for the selected table row. The row index from "devicesTable:selected"
	 * is appended to the column parameter names, so selected "3" reads "devicesTable:deviceName:3"
	 * and "devicesTable:deviceType:3".
	 */
	public static EventResult viewDevice(BajaContext context, Page page, PageEvent event) {
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.viewDevice(): IN"); }
		
		String selectedIndex = event.getParameter("devicesTable:selected");
		String deviceName = event.getParameter("devicesTable:deviceName:" + selectedIndex);
		String deviceType = event.getParameter("devicesTable:deviceType:" + selectedIndex);
		
		if(deviceName == null) { deviceName = ""; }
		if(deviceType == null) { deviceType = ""; }
	
		if(m_log.isDebugEnabled()) {
			m_log.debug("selectedIndex: " + selectedIndex);
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceType: " + deviceType);
		}

		// deviceName and deviceType become page properties because doNull requires both for
		// notifDeviceDetail; missing values are set as empty strings.
		Page newPage = new Page("admin/rep/notifDeviceDetail");
		
		newPage.setProperty("deviceName", deviceName);
		newPage.setProperty("deviceType", deviceType);
		
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.viewDevice(): OUT"); }
		
		return doNull(context, newPage, event);
	}

	//Operate: Notification Devices Setup Program Device
	/**
	 * Controller event
	 */
	public static EventResult createLikeDevice(BajaContext context, Page page, PageEvent event) {
		// Create-like opens the selected device's form in "create" mode, so saving it adds a new
		// device (mode value 0 in the write helpers) instead of changing the existing one.
		return createLikeEditDevice(context, page, event, "create");
	}

	/**
	 * Controller event
	 */
	public static EventResult editDevice(BajaContext context, Page page, PageEvent event) {
		// Edit opens the same form in "edit" mode, which the write helpers pass to the procedures
		// as mode value 1.
		return createLikeEditDevice(context, page, event, "edit");
	}

	/**
	 * Controller
	 */
	private static EventResult createLikeEditDevice(BajaContext context, Page page, PageEvent event, String mode) {
		// Shared by create-like and edit. It reads the selected row's name and numeric type string
		// and opens the setup page for that type with the given mode. The name and type go into
		// request attributes, and "reVisit" is set to "false" on the page.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.createLikeEditDevice(): IN"); }
		
		//Initialize with device type program
		int deviceTypeIntVal = 2; 

		HttpServletRequest request = context.getServletRequest();

		Page newPage = new Page("admin/rep/programDeviceSetup");
		
		String selectedIndex = event.getParameter("devicesTable:selected");
		String deviceName = event.getParameter("devicesTable:deviceName:" + selectedIndex);
		String deviceType = event.getParameter("devicesTable:deviceType:" + selectedIndex);
		
		if(deviceName == null) { deviceName = ""; }
		if(deviceType == null) { deviceType = ""; }
		
		if(m_log.isDebugEnabled()) {
			m_log.debug("selectedIndex: " + selectedIndex);
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceType: " + deviceType);
		}
		
		try {
			//Do not trim deviceType at all
			deviceTypeIntVal = Integer.parseInt(deviceType);
		}
		catch(Exception e) {
			// A non-numeric or blank type gives -1, which matches none of the branches below, so
			// the program device page chosen above is kept.
			deviceTypeIntVal = -1;
		}

		// The type numbers map to pages the same way as in deleteNotifDevice: 2 to the program
		// page, 4 to PL/SQL, 3 to SNMP.
		if(deviceTypeIntVal == 2) {
			newPage = new Page("admin/rep/programDeviceSetup");
		}
		else if(deviceTypeIntVal == 4) {
			newPage = new Page("admin/rep/plsqlDeviceSetup");
		}
		else if(deviceTypeIntVal == 3) {
			newPage = new Page("admin/rep/snmpDeviceSetup");
		}
		
		newPage.setProperty("mode", mode);
		newPage.setProperty("reVisit", "false");

		// The selected device is passed as request attributes rather than page properties, so it
		// lasts only for this request.
		request.setAttribute("deviceName", deviceName);
		request.setAttribute("deviceType", deviceType);

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.createLikeEditDevice(): OUT"); }
		
		return doNull(context, newPage, event);
	}

	/**
	 * Controller event
	 */
	public static EventResult confirmDeleteDevice(BajaContext context, Page page, PageEvent event) {
		// Shows the delete confirmation page for the selected row, passing its name and type in
		// request attributes. The programDeviceSetup page created first is always replaced below.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.confirmDeleteDevice(): IN"); }
		
		HttpServletRequest request = context.getServletRequest();
		Page newPage = new Page("admin/rep/programDeviceSetup");

		String selectedIndex = event.getParameter("devicesTable:selected");
		String deviceName = event.getParameter("devicesTable:deviceName:" + selectedIndex);
		String deviceType = event.getParameter("devicesTable:deviceType:" + selectedIndex);
		
		if(deviceName == null) { deviceName = ""; }
		if(deviceType == null) { deviceType = ""; }

		if(m_log.isDebugEnabled()) {
			m_log.debug("selectedIndex: " + selectedIndex);
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceType: " + deviceType);
		}

		newPage = new Page("admin/rep/notifDeviceDelConfirm");

		request.setAttribute("deviceName", deviceName);
		request.setAttribute("deviceType", deviceType);

		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.confirmDeleteDevice(): OUT"); }
		
		return doNull(context, newPage, event);
	}

	/**
	 * Controller
	 */
	public static EventResult deleteDevice(BajaContext context, Page page, PageEvent event) {

		// Handles the answer from the delete confirmation page. The name and type come from the
		// event parameters of that page, not from the devices table. Only an event named "Yes"
		// deletes; any other answer returns to the devices setup page without changes.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.deleteDevice(): IN"); }

		EventResult result = null;
		HttpServletRequest request = context.getServletRequest();

		ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

		String deviceName = event.getParameter("deviceName");
		String deviceType = event.getParameter("deviceType");
		
		if(deviceName == null) { deviceName = ""; }
		if(deviceType == null) { deviceType = ""; }

		if(m_log.isDebugEnabled()) {
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceType: " + deviceType);
		}

		Page newPage = new Page("admin/rep/notifDevicesSetup");

		if (event.getName().equals("Yes")) {

			// deleteNotifDevice reads the same deviceName and deviceType parameters and returns
			// null when the device type is not recognized, so that case takes the success branch.
			Exception ex = deleteNotifDevice(context, page, event);
			
			if (ex == null) {
				Object[] deviceNameArgs = new Object[1];
				deviceNameArgs[0] = deviceName;
				String updateMsg = nrb.getString("DELETE_NOTIF_DEVICE_SUCCESS_MSG");

				request.setAttribute("updateSucceeded", "true");
				request.setAttribute("updateMessage", MessageFormat.format(updateMsg, deviceNameArgs));
				
				//Reset the cache for Notification Devices Setup Page
				String cacheName = NotifPrefData.getNotifDevicesSetupCacheName();
				// The cache is reset only after a successful delete, so the list is reloaded
				// without the removed device.
				if(cacheName == null) { cacheName = ""; }
				
				if(m_log.isDebugEnabled()){ m_log.debug("Resetting cache: " + cacheName); }
				NotifRulesPref.resetCachedObject(context, cacheName);
			}
			else {
				String errMsg = "";
				// Failures set a fixed heading under "updateText" and the detailed reason under
				// "updateMessage". The duplicate name code cannot occur on a delete and is not
				// checked here.
				String updateText = nrb.getString("DELETE_NOTIF_DEVICE_DB_ERR");

				if (ex instanceof SQLException) {
					int sqlCode = ((SQLException)ex).getErrorCode();
					if(m_log.isDebugEnabled()){ m_log.debug("sqlCode: " + sqlCode + ", exception message: " + ex.getMessage()); }

					if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
						Object[] args = new Object[1];
						args[0] = "SUPER_USER";
						String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
						errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
					}
					else if(sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
						Object[] args = new Object[1];
						args[0] = deviceName;
						String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
						errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
					}
					else {
						errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
					}
				}
				else {
					if(m_log.isDebugEnabled()){ m_log.debug("exception message: " + ex.getMessage()); }
					errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}

				request.setAttribute("updateSucceeded", "false");
				request.setAttribute("updateText", updateText);
				request.setAttribute("updateMessage", errMsg);
			}

		}
		
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.deleteDevice(): OUT"); }
		
		return doNull(context, newPage, event);
	}

	//Operate: Notification Devices Setup Test functions
	/**
	* Controller event
	*/
	public static EventResult testSmtpGateways(BajaContext context, Page page, PageEvent event) {
		
		// Sends the typed SMTP gateway values to the test results page without saving them. The
		// gateway becomes "testValue", and the sender name and address are passed back under their
		// form parameter names, so the form can be refilled afterwards.
		if(m_log.isDebugEnabled()){ m_log.debug("IN"); }

		HttpServletRequest request = context.getServletRequest();

		//Forward to the test results page
		Page newPage = new Page("testResults");

		//Get the values as typed by the user for the SMTP gateway form
		String smtpGateway = event.getParameter("notifPrefMailGateway");
		String mailName = event.getParameter("notifPrefMailName");
		String mailAddress = event.getParameter("notifPrefMailAddress");

		if(smtpGateway == null) {
			smtpGateway = "";
		}
		else {
			smtpGateway = smtpGateway.trim();
		}

		if(mailName == null) {
			mailName = "";
		}
		else {
			mailName = mailName.trim();
		}

		if(mailAddress == null) {
			// The address always ends with one space: a missing value becomes " " and "x@y"
			// becomes "x@y ". returnToGatewaySetup does the same.
			mailAddress = " ";
		}
		else {
			mailAddress = mailAddress.trim() + " ";
		}

		if(m_log.isDebugEnabled()){
			m_log.debug("testType: testEmailGateway");
			m_log.debug("testValue: " + smtpGateway);
			m_log.debug("mailName: " + mailName);
			m_log.debug("mailAddress: " + mailAddress);
		}
		
		// testType tells the test results page which test to run; the value under test travels in
		// the request attribute "testValue".
		newPage.setProperty("testType", "testEmailGateway");

		request.setAttribute("testValue", smtpGateway);

		request.setAttribute("notifPrefMailName", mailName);
		request.setAttribute("notifPrefMailAddress", mailAddress);

		if(m_log.isDebugEnabled()){ m_log.debug("OUT"); }

		return doNull(context, newPage, event);
	}

	/**
	* Controller event
	*/
	public static EventResult testProgram(BajaContext context, Page page, PageEvent event) {
		
		// Validates the program device input and, when it is valid, sends the parsed command and
		// arguments to the test results page. Invalid input goes back to programDeviceSetup with
		// the same field flags the save uses. The entered values are cached on every path.
		if(m_log.isDebugEnabled()){ m_log.debug("IN"); }

		Page newPage = new Page("testResults");
		HttpServletRequest request = context.getServletRequest();
		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

		String deviceName = event.getParameter("deviceName");
		String deviceDesc = event.getParameter("deviceDesc");
		String osCommandName = event.getParameter("osCommandName");
		String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName(context, 2);

		String mode = page.getProperty("mode");

		if(m_log.isDebugEnabled()){
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceDesc: " + deviceDesc);
			m_log.debug("osCommandName: " + osCommandName);
			m_log.debug("mode: " + mode);
		}
		
		if(deviceName == null) {
			deviceName = "";
		}
		else {
			deviceName = deviceName.trim();
		}

		if(deviceDesc == null) {
			deviceDesc = "";
		}
		else {
			deviceDesc = deviceDesc.trim();
		}

		if(osCommandName == null) {
			osCommandName = "";
		}
		else {
			osCommandName = osCommandName.trim();
		}

		String testCommand = osCommandName;
		String[] testParams = null;

		if(mode == null) {
			mode = "";
		}
		else {
			mode = mode.trim();
		}

		// This property is set before validation; when validation fails, newPage is replaced by
		// the setup page, so that page does not get the property.
		newPage.setProperty("testType", "testProgram");

		if(osCommandSetupErrorOccurred(deviceName, osCommandName)) {
			//On invalid input go back to the setup page with the errors shown
			newPage = new Page("admin/rep/programDeviceSetup");
			newPage.setProperty("mode", mode);

			if(deviceName.length() == 0) {
				request.setAttribute("showEmptyDeviceNameError", Boolean.TRUE);
			}
			else if(deviceName.indexOf("|") != -1) {
				request.setAttribute("showInvalidDeviceNameError", Boolean.TRUE);
			}
			
			if(osCommandName.length() == 0) {
				request.setAttribute("showEmptyCommandNameError", Boolean.TRUE);
			}
		}
		else {
			// Same parsing as in the save: on success the test runs the command and arguments
			// separately; an unbalanced quote sends the user back with the invalid command flag.
			try {
				Object[] parsed = parseScriptParameters(osCommandName);
				testCommand = (String)parsed[0];
				testParams = (String[])parsed[1];
			}
			catch(RuntimeException e) {
				newPage = new Page("admin/rep/programDeviceSetup");
				newPage.setProperty("mode", mode);

				request.setAttribute("showInvalidCommandError", Boolean.TRUE);
			}
		}

		// testValue is the parsed command when parsing worked, otherwise the whole trimmed text.
		// "mode" is passed too, so a return from the test results can restore the form.
		request.setAttribute("testValue", testCommand);
		request.setAttribute("mode", mode);

		// Arguments are set only after a successful parse, so the results page can tell a missing
		// "testParams" from an empty array.
		if(testParams != null) {
			request.setAttribute("testParams", testParams);
		}

		//Cache the entered data
		NotifPrefData.cacheCommandData(context, 
										deviceName, 
										deviceTypeDName,
										deviceDesc, 
										osCommandName, 
										null);

		if(m_log.isDebugEnabled()){ m_log.debug("OUT"); }

		return doNull(context, newPage, event);
	}

	/**
	* Controller event
	*/
	public static EventResult testPlSql(BajaContext context, Page page, PageEvent event) {
		
		// Validates the PL/SQL device input and sends the procedure name to the test results page
		// as "testValue". Invalid input goes back to plsqlDeviceSetup with the field flags set.
		// The entered values are cached on every path.
		if(m_log.isDebugEnabled()){ m_log.debug("IN"); }

		Page newPage = new Page("testResults");
		HttpServletRequest request = context.getServletRequest();
		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

		String deviceName = event.getParameter("deviceName");
		String deviceDesc = event.getParameter("deviceDesc");
		String plsqlProcName = event.getParameter("plsqlProcName");
		String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName(context, 4);

		String mode = page.getProperty("mode");

		if(m_log.isDebugEnabled()){
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceDesc: " + deviceDesc);
			m_log.debug("plsqlProcName: " + plsqlProcName);
			m_log.debug("mode: " + mode);
		}
		
		if(deviceName == null) {
			deviceName = "";
		}
		else {
			deviceName = deviceName.trim();
		}

		if(deviceDesc == null) {
			deviceDesc = "";
		}
		else {
			deviceDesc = deviceDesc.trim();
		}

		if(plsqlProcName == null) {
			plsqlProcName = "";
		}
		else {
			plsqlProcName = plsqlProcName.trim();
		}

		if(mode == null) {
			mode = "";
		}
		else {
			mode = mode.trim();
		}

		newPage.setProperty("testType", "testPlSql");

		// There is no parsing step here, so the only reasons to go back to the form are a blank or
		// "|"-containing name and a blank procedure name.
		if(plsqlProcSetupErrorOccurred(deviceName, plsqlProcName)) {
			//On invalid input go back to the setup page with the errors shown
			newPage = new Page("admin/rep/plsqlDeviceSetup");
			newPage.setProperty("mode", mode);

			if(deviceName.length() == 0) {
				request.setAttribute("showEmptyDeviceNameError", Boolean.TRUE);
			}
			else if(deviceName.indexOf("|") != -1) {
				request.setAttribute("showInvalidDeviceNameError", Boolean.TRUE);
			}
			
			if(plsqlProcName.length() == 0) {
				request.setAttribute("showEmptyPlsqlNameError", Boolean.TRUE);
			}
		}

		// These attributes are set on both paths, including the return to the setup form.
		request.setAttribute("testValue", plsqlProcName);
		request.setAttribute("mode", mode);

		//Cache the entered data
		NotifPrefData.cachePlsqlProcData(context, 
										deviceName, 
										deviceTypeDName,
										deviceDesc, 
										plsqlProcName, 
										null);

		if(m_log.isDebugEnabled()){ m_log.debug("OUT"); }

		return doNull(context, newPage, event);
	}

	/**
	* Controller event
	*/
	public static EventResult testSnmpHost(BajaContext context, Page page, PageEvent event) {
		
		// Validates the SNMP input and sends the host, port and community to the test results
		// page. Unlike the save, it trims non-blank port and community values before use. Invalid
		// input goes back to snmpDeviceSetup with the field flags set. The entered values are
		// cached on every path.
		if(m_log.isDebugEnabled()){ m_log.debug("IN"); }

		Page newPage = new Page("testResults");
		HttpServletRequest request = context.getServletRequest();
		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

		String deviceName = event.getParameter("deviceName");
		String deviceDesc = event.getParameter("deviceDesc");
		String snmpHostName = event.getParameter("snmpHostName");
		String snmpPort = event.getParameter("snmpPort");
		String snmpCommunity = event.getParameter("snmpCommunity");
		String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName(context, 3);

		String mode = page.getProperty("mode");

		if(m_log.isDebugEnabled()){
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceDesc: " + deviceDesc);
			m_log.debug("snmpHostName: " + snmpHostName);
			m_log.debug("snmpPort: " + snmpPort);
			m_log.debug("snmpCommunity: " + snmpCommunity);
			m_log.debug("deviceTypeDName: " + deviceTypeDName);
			m_log.debug("mode: " + mode);
		}
		
		if(deviceName == null) {
			deviceName = "";
		}
		else {
			deviceName = deviceName.trim();
		}

		if(deviceDesc == null) {
			deviceDesc = "";
		}
		else {
			deviceDesc = deviceDesc.trim();
		}

		if(snmpHostName == null) {
			snmpHostName = "";
		}
		else {
			snmpHostName = snmpHostName.trim();
		}

		//Default SNMP port when none is given
		if(snmpPort == null || snmpPort.trim().length() == 0) {
			// Same defaults as the save path: 162 for a blank port, "public" for a blank
			// community.
			snmpPort = "162";
		}
		else {
			snmpPort = snmpPort.trim();
		}

		if(snmpCommunity == null || snmpCommunity.trim().length() == 0) {
			snmpCommunity = "public";
		}
		else {
			snmpCommunity = snmpCommunity.trim();
		}

		if(mode == null) {
			mode = "";
		}
		else {
			mode = mode.trim();
		}

		newPage.setProperty("testType", "testSnmpHost");

		// A port of "70000" or "abc" fails here; so does a blank host or a name that is blank or
		// contains "|".
		if(snmpSetupErrorOccurred(deviceName, snmpHostName, snmpPort)) {
			//On invalid input go back to the setup page with the errors shown
			newPage = new Page("admin/rep/snmpDeviceSetup");
			newPage.setProperty("mode", mode);

			if(deviceName.length() == 0) {
				request.setAttribute("showEmptyDeviceNameError", Boolean.TRUE);
			}
			else if(deviceName.indexOf("|") != -1) {
				request.setAttribute("showInvalidDeviceNameError", Boolean.TRUE);
			}

			if(!isSnmpPortValid(snmpPort)) {
				request.setAttribute("showInvalidSnmpPortError", Boolean.TRUE);
			}

			if(snmpHostName.length() == 0) {
				request.setAttribute("showEmptySnmpHostNameError", Boolean.TRUE);
			}
		}

		// The host is the value under test; port and community travel as separate attributes.
		request.setAttribute("testValue", snmpHostName);
		request.setAttribute("snmpPort", snmpPort);
		request.setAttribute("snmpCommunity", snmpCommunity);
		request.setAttribute("mode", mode);

		//Cache the entered data
		NotifPrefData.cacheSnmpData(context, 
									deviceName, 
									deviceTypeDName,
									deviceDesc, 
									snmpHostName, 
									snmpPort, 
									snmpCommunity, 
									null);

		if(m_log.isDebugEnabled()){ m_log.debug("OUT"); }

		return doNull(context, newPage, event);
	}

	/**
	* Controller event
	*/
	public static EventResult returnToGatewaySetup(BajaContext context, Page page, PageEvent event) {
		
		// Coming back from the gateway test, it returns to the devices setup page carrying the
		// typed gateway, name and address, so the unsaved form is refilled. The
		// testActionPerformed flag tells that page a test was run.
		if(m_log.isDebugEnabled()){ m_log.debug("IN"); }

		HttpServletRequest request = context.getServletRequest();

		//Return back to the notification devices setup page
		Page newPage = new Page("admin/rep/notifDevicesSetup");

		//Get the values as typed by the user for the SMTP gateway form
		String smtpGateway = event.getParameter("notifPrefMailGateway");
		String mailName = event.getParameter("notifPrefMailName");
		String mailAddress = event.getParameter("notifPrefMailAddress");

		if(smtpGateway == null) {
			smtpGateway = "";
		}
		else {
			smtpGateway = smtpGateway.trim();
		}

		if(mailName == null) {
			mailName = "";
		}
		else {
			mailName = mailName.trim();
		}

		if(mailAddress == null) {
			mailAddress = " ";
		}
		else {
			mailAddress = mailAddress.trim() + " ";
		}

		if(m_log.isDebugEnabled()){
			m_log.debug("testType: testEmailGateway");
			m_log.debug("testValue: " + smtpGateway);
			m_log.debug("mailName: " + mailName);
			m_log.debug("mailAddress: " + mailAddress);
		}
		
		//Flag that a test action was performed
		request.setAttribute("testActionPerformed", Boolean.TRUE);

		// The values are passed under their form parameter names so the page can refill its
		// fields; the address has the same trailing space as in testSmtpGateways.
		request.setAttribute("notifPrefMailGateway", smtpGateway);
		request.setAttribute("notifPrefMailName", mailName);
		request.setAttribute("notifPrefMailAddress", mailAddress);

		if(m_log.isDebugEnabled()){ m_log.debug("OUT"); }

		return doNull(context, newPage, event);
	}
	//End -Operate: Notification Devices Setup Test Functions						
	
	private static Exception updateGatewayDataToRep(BajaContext bajaContext, Page page, PageEvent event) {
		// Writes the mail gateway setting with mgmt_preferences.update_mail_gateway_data, passing
		// the gateway list as an SMP_EMD_STRING_ARRAY together with the address and name. After
		// the commit it tells the Email subsystem that the gateways changed. Failures are logged
		// and returned rather than thrown, and the connection is rolled back unless the commit
		// finished.
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.updateGatewayDataToRep(): IN"); }

		String mailGateway = event.getParameter("notifPrefMailGateway");
		String mailAddress = event.getParameter("notifPrefMailAddress");
		String mailName = event.getParameter("notifPrefMailName");
		
		if(m_log.isDebugEnabled()){
			m_log.debug("mailGateway: " + mailGateway);
			m_log.debug("mailAddress: " + mailAddress);
			m_log.debug("mailName: " + mailName);
		}
		
		if(mailGateway == null) { 
			mailGateway = "";
		}
		else {
			mailGateway = mailGateway.trim();
		}

		if(mailAddress == null) { 
			mailAddress = "";
		}
		else {
			mailAddress = mailAddress.trim();
		}

		if(mailName == null) { 
			mailName = "";
		}
		else {
			mailName = mailName.trim();
		}
		
		// The gateway text is turned into an array with ", " as the separator argument and true as
		// the flag, because the procedure takes the gateways as a collection rather than a single
		// string.
		String[] mailServerArray = NotifRulesPref.convertStringToStringArray(mailGateway, ", ", true);

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

		ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(
			bajaContext, ConnectionService.class.getName());
		
		Exception ex = null;
		boolean transactionDone = false;
		long startTime = 0;
		long endTime = 0;
		
		try {
			// The anonymous PL/SQL block has three bind positions, filled below in order: the
			// gateway array, the address and the name.
			String query = "begin mgmt_preferences.update_mail_gateway_data(?,?,?); end; ";
			if(m_log.isDebugEnabled()){ m_log.debug("Query: " + query); }

			conn = (OracleConnection) connSrc.getConnection(bajaContext.getServletRequest());
			
			startTime = System.currentTimeMillis();

			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			
			// The descriptor is looked up by SQL type name on this connection; ARRAY then converts
			// the Java String[] into that collection type for bind position 1.
			ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
			ARRAY newArray = new ARRAY(desc, conn, mailServerArray);

			stmt.setARRAY(1, newArray);
			stmt.setString(2, mailAddress);
			stmt.setString(3, mailName);
			stmt.execute();

			// The work is committed explicitly; transactionDone is set only after the commit
			// returns, so any failure before that point triggers the rollback in finally.
			conn.commit();

			endTime = System.currentTimeMillis();

			transactionDone = true;
			
			//Notify the email subsystem that the gateways changed
			Email em = Email.getInstance(conn);
			// This runs after the commit and after transactionDone is set, so a failure here does
			// not roll back the saved setting. Any exception other than InstantiationException is
			// still returned to the caller.
			em.gatewaysUpdated();
		}
        catch (InstantiationException ex1) {
        }
        catch(Exception e) {
        	ex = e;
        	
			m_log.error(e.getMessage(), e);
        }
        finally {
			// Rollback is forced only for an unfinished transaction, and the connection and
			// statement are closed on every path, so the pooled connection is given back.
			if(!transactionDone) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			
			JDBCUtil.close(conn, stmt);
        }

		if(m_log.isDebugEnabled()){
			// The elapsed time stays 0 when the connection could not be obtained, because
			// startTime is taken only after getConnection.
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
			m_log.debug("NotifPrefEvents.updateGatewayDataToRep(): OUT");
		}
        
        // A null result means the setting was committed; the callers check for SQLException to
        // read the error code.
        return ex;
	}
	
	/**
	 * Creates or updates a program device through mgmt_preferences.edit_program_device. It binds
	 * the name, description, command, the arguments as an EMDSYSTEM_ARGS array, and the mode flag.
	 * The command and arguments come from the caller's parse; the name, description and mode are
	 * reread from the event and page. Errors are returned, not thrown.
	 */
	private static Exception updateOsCommandDataToRep(BajaContext bajaContext, Page page, PageEvent event, String osCommandName, String[] commandParams) {
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.updateOsCommandDataToRep(): IN"); }

		int modeIntVal = 0;

		String deviceName = event.getParameter("deviceName");
		String deviceDesc = event.getParameter("deviceDesc");
		String mode = page.getProperty("mode");
		
		if(m_log.isDebugEnabled()){
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceDesc: " + deviceDesc);
			m_log.debug("osCommandName: " + osCommandName);
			m_log.debug("commandParams: " + commandParams);
			m_log.debug("mode: " + mode);
		}
		
		if(deviceName == null) { 
			deviceName = "";
		}
		else {
			deviceName = deviceName.trim();
		}

		if(deviceDesc == null) { 
			deviceDesc = "";
		}
		else {
			deviceDesc = deviceDesc.trim();
		}

		if(osCommandName == null) { 
			osCommandName = "";
		}
		else {
			osCommandName = osCommandName.trim();
		}

		if(mode == null) {
			mode = "";
		}
		else {
			mode = mode.trim();
		}

		// Only "edit" gives 1; "create" and any other or missing mode give 0.
		if(mode.equals("edit")) {
			modeIntVal = 1;
		}
		
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

		ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(
			bajaContext, ConnectionService.class.getName());
		
		Exception ex = null;
		boolean transactionDone = false;
		long startTime = 0;
		long endTime = 0;
		
		try {
			String query = "begin mgmt_preferences.edit_program_device(?,?,?,?,?); end; ";
			if(m_log.isDebugEnabled()){ m_log.debug("Query: " + query); }

			conn = (OracleConnection) connSrc.getConnection(bajaContext.getServletRequest());
			
			startTime = System.currentTimeMillis();

			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			
			stmt.setString(1, deviceName);
			stmt.setString(2, deviceDesc);
			stmt.setString(3, osCommandName);
			
			// commandParams is the array produced by parseScriptParameters, which has zero
			// elements for a command without arguments.
			ArrayDescriptor desc = ArrayDescriptor.createDescriptor("EMDSYSTEM_ARGS", conn);
			ARRAY newArray = new ARRAY(desc, conn, commandParams);

			stmt.setARRAY(4, newArray);
			stmt.setInt(5, modeIntVal);

			stmt.execute();
			conn.commit();

			endTime = System.currentTimeMillis();

			transactionDone = true;
		}
        catch(Exception e) {
        	ex = e;
			m_log.error(e.getMessage(), e);
        }
        finally {
			if(!transactionDone) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			
			JDBCUtil.close(conn, stmt);
        }

		if(m_log.isDebugEnabled()){
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
			m_log.debug("NotifPrefEvents.updateOsCommandDataToRep(): OUT");
		}
        
        return ex;
	}
	
	/**
	 * Creates or updates a PL/SQL device through mgmt_preferences.edit_plsql_device, binding the
	 * name, description, procedure name and mode flag (1 for "edit", 0 otherwise). It uses the
	 * same commit, rollback and close handling as the other write helpers.
	 */
	private static Exception updatePlsqlProcDataToRep(BajaContext bajaContext, Page page, PageEvent event) {
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.updatePlsqlProcDataToRep(): IN"); }

		int modeIntVal = 0;

		String deviceName = event.getParameter("deviceName");
		String deviceDesc = event.getParameter("deviceDesc");
		String plsqlProcName = event.getParameter("plsqlProcName");
		String mode = page.getProperty("mode");
		
		if(m_log.isDebugEnabled()){
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceDesc: " + deviceDesc);
			m_log.debug("plsqlProcName: " + plsqlProcName);
			m_log.debug("mode: " + mode);
		}
		
		if(deviceName == null) { 
			deviceName = "";
		}
		else {
			deviceName = deviceName.trim();
		}

		if(deviceDesc == null) { 
			deviceDesc = "";
		}
		else {
			deviceDesc = deviceDesc.trim();
		}

		if(plsqlProcName == null) { 
			plsqlProcName = "";
		}
		else {
			plsqlProcName = plsqlProcName.trim();
		}

		if(mode == null) {
			mode = "";
		}
		else {
			mode = mode.trim();
		}

		if(mode.equals("edit")) {
			modeIntVal = 1;
		}
		
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

		ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(
			bajaContext, ConnectionService.class.getName());
		
		Exception ex = null;
		boolean transactionDone = false;
		long startTime = 0;
		long endTime = 0;
		
		try {
			// Four bind positions: name, description, procedure name and mode flag, in that order.
			String query = "begin mgmt_preferences.edit_plsql_device(?,?,?,?); end; ";
			conn = (OracleConnection) connSrc.getConnection(bajaContext.getServletRequest());
			
			startTime = System.currentTimeMillis();
			
			if(m_log.isDebugEnabled()){ m_log.debug("Query: " + query); }
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			
			stmt.setString(1, deviceName);
			stmt.setString(2, deviceDesc);
			stmt.setString(3, plsqlProcName);
			stmt.setInt(4, modeIntVal);
			
			stmt.execute();
			conn.commit();

			endTime = System.currentTimeMillis();

			transactionDone = true;
		}
        catch(Exception e) {
        	ex = e;
			m_log.error(e.getMessage(), e);
        }
        finally {
			if(!transactionDone) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			
			JDBCUtil.close(conn, stmt);
        }
		
		if(m_log.isDebugEnabled()){
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
			m_log.debug("NotifPrefEvents.updatePlsqlProcDataToRep(): OUT");
		}
        
        return ex;
	}
	
	/**
	 * Creates or updates an SNMP device through mgmt_preferences.edit_snmp_device, binding the
	 * name, description, host, integer port, community and mode flag. The blank port and community
	 * defaults are applied again here because the event parameters are reread.
	 */
	private static Exception updateSnmpDataToRep(BajaContext bajaContext, Page page, PageEvent event) {
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.updateSnmpDataToRep(): IN"); }

		int modeIntVal = 0;
		int snmpPortIntVal = 162;

		String deviceName = event.getParameter("deviceName");
		String deviceDesc = event.getParameter("deviceDesc");
		String snmpHostName = event.getParameter("snmpHostName");
		String snmpPort = event.getParameter("snmpPort");
		String snmpCommunity = event.getParameter("snmpCommunity");
		String mode = page.getProperty("mode");
		
		if(m_log.isDebugEnabled()){
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceDesc: " + deviceDesc);
			m_log.debug("snmpHostName: " + snmpHostName);
			m_log.debug("snmpPort: " + snmpPort);
			m_log.debug("snmpCommunity: " + snmpCommunity);
			m_log.debug("mode: " + mode);
		}
		
		if(deviceName == null) { 
			deviceName = "";
		}
		else {
			deviceName = deviceName.trim();
		}

		if(deviceDesc == null) { 
			deviceDesc = "";
		}
		else {
			deviceDesc = deviceDesc.trim();
		}

		if(snmpHostName == null) { 
			snmpHostName = "";
		}
		else {
			snmpHostName = snmpHostName.trim();
		}

		//Default SNMP port when none is given
		if(snmpPort == null || snmpPort.trim().length() == 0) {
			snmpPort = "162";
		}

		// A port that does not parse falls back to 162 instead of failing; the callers have
		// already rejected such ports, so this only matters if the helper is called without
		// validation.
		try {
			snmpPortIntVal = Integer.parseInt(snmpPort);
		}
		catch(Exception e) {
			snmpPortIntVal = 162;
		}

		if(snmpCommunity == null || snmpCommunity.trim().length() == 0) {
			snmpCommunity = "public";
		}

		if(mode == null) {
			mode = "";
		}
		else {
			mode = mode.trim();
		}

		if(mode.equals("edit")) {
			modeIntVal = 1;
		}
		
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

		ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(
			bajaContext, ConnectionService.class.getName());
		
		Exception ex = null;
		boolean transactionDone = false;
		long startTime = 0;
		long endTime = 0;
		
		try {
			// Six bind positions: name, description, host, port as int, community and mode flag,
			// in that order.
			String query = "begin mgmt_preferences.edit_snmp_device(?,?,?,?,?,?); end; ";
			conn = (OracleConnection) connSrc.getConnection(bajaContext.getServletRequest());
			
			startTime = System.currentTimeMillis();
			
			if(m_log.isDebugEnabled()){ m_log.debug("Query: " + query); }
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			
			stmt.setString(1, deviceName);
			stmt.setString(2, deviceDesc);
			stmt.setString(3, snmpHostName);
			stmt.setInt(4, snmpPortIntVal);
			stmt.setString(5, snmpCommunity);
			stmt.setInt(6, modeIntVal);
			
			stmt.execute();
			conn.commit();

			endTime = System.currentTimeMillis();

			transactionDone = true;
		}
        catch(Exception e) {
        	ex = e;
			m_log.error(e.getMessage(), e);
        }
        finally {
			if(!transactionDone) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			
			JDBCUtil.close(conn, stmt);
        }
		
		if(m_log.isDebugEnabled()){
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
			m_log.debug("NotifPrefEvents.updateSnmpDataToRep(): OUT");
		}
        
        return ex;
	}

	/**
	 * Deletes a device by name with the delete procedure that matches its numeric type string: 2
	 * for program, 4 for PL/SQL, 3 for SNMP. The type is parsed without trimming. An unrecognized
	 * type returns null without touching the repository.
	 */
	private static Exception deleteNotifDevice(BajaContext bajaContext, Page page, PageEvent event) {
		if(m_log.isDebugEnabled()){ m_log.debug("NotifPrefEvents.deleteNotifDevice(): IN"); }

		int modeIntVal = 0;

		String deviceName = event.getParameter("deviceName");
		String deviceType = event.getParameter("deviceType");
		int deviceTypeIntVal = 2;
		
		if(deviceName == null) { deviceName = ""; }
		if(deviceType == null) { deviceType = ""; }
		
		if(m_log.isDebugEnabled()) {
			m_log.debug("deviceName: " + deviceName);
			m_log.debug("deviceType: " + deviceType);
		}
		
		try {
			//Do not trim deviceType at all
			deviceTypeIntVal = Integer.parseInt(deviceType);
		}
		catch(Exception e) {
			deviceTypeIntVal = -1;
		}
		
		String query = "";
		
		if(deviceTypeIntVal == 2) {
			query = "begin mgmt_preferences.delete_program_device_data(?); end; ";
		}
		else if(deviceTypeIntVal == 4) {
			query = "begin mgmt_preferences.delete_plsql_device_data(?); end; ";
		}
		else if(deviceTypeIntVal == 3) {
			query = "begin mgmt_preferences.delete_snmp_device_data(?); end; ";
		}
		else {
			// This return happens before any connection is opened, so there is nothing to roll
			// back or close.
			return null;
		}
		
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

		ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(
			bajaContext, ConnectionService.class.getName());
		
		Exception ex = null;
		boolean transactionDone = false;
		long startTime = 0;
		long endTime = 0;
		
		try {
			conn = (OracleConnection) connSrc.getConnection(bajaContext.getServletRequest());
			
			startTime = System.currentTimeMillis();
			
			if(m_log.isDebugEnabled()){ m_log.debug("Query: " + query); }
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			
			// The device name is the only bind value; the type has already been used to choose
			// which procedure runs.
			stmt.setString(1, deviceName);
			
			stmt.execute();
			conn.commit();

			endTime = System.currentTimeMillis();

			transactionDone = true;
		}
        catch(Exception e) {
        	ex = e;
			m_log.error(e.getMessage(), e);
        }
        finally {
			if(!transactionDone) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			
			JDBCUtil.close(conn, stmt);
        }
		
		if(m_log.isDebugEnabled()){
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
			m_log.debug("NotifPrefEvents.deleteNotifDevice(): OUT");
		}
        
        return ex;
	}

	/**
	 * Examples: gateway, address and name all blank gives false. Gateway "smtp1" with a blank
	 * address gives true. All three filled with gateway ";a;b" gives true through
	 * mailGatewayNameErrorOccurred.
	 */
	private static boolean mailServerErrorOccurred(String mailGateway, String mailAddress, String mailName) {
		/*
		* False if gateway, address and name are all empty,
		* or if all are present and the gateway list is valid.
		* Else true
		*/
		
		if(mailGateway == null) {
			mailGateway = "";
		}

		if(mailAddress == null) {
			mailAddress = "";
		}

		if(mailName == null) {
			mailName = "";
		}
		
		if (mailGateway.trim().length() == 0 && 
			mailAddress.trim().length() == 0 &&
			mailName.trim().length() == 0)
		{
			return false;
		}
		else if (mailGateway.trim().length() == 0 || 
			mailAddress.trim().length() == 0 ||
			mailName.trim().length() == 0)
		{
			return true;
		}
		else {
			if(mailGateway.trim().length() > 0 && mailGatewayNameErrorOccurred(mailGateway)) {
				return true;
			}
		}
		
		return false;
	}

	//Error if the gateway list is empty, starts or ends with a comma, or contains semicolon separated parts
	private static boolean mailGatewayNameErrorOccurred(String mailGateway) {
		// A blank list, a list that starts or ends with a comma, or a list that splits into more
		// than one part at ";" counts as invalid. "a,b" passes, while ",a", "a," and "a;b" fail.
		if(mailGateway == null) { 
			mailGateway = "";
		}

		if(m_log.isDebugEnabled()){ m_log.debug("mailGateway: " + mailGateway); }
		
		if(mailGateway.trim().length() == 0) {
			return true;
		}
		else if (mailGateway.trim().length() > 0) {
			mailGateway = mailGateway.trim();
			
			if(mailGateway.startsWith(",") || mailGateway.endsWith(",")) {
				return true;
			}
			
			// StringTokenizer skips empty pieces, so "a;" has one token and passes this check,
			// while "a;b" has two and fails.
			StringTokenizer tokens = new StringTokenizer(mailGateway, ";");
			
			if(tokens.countTokens() > 1) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Example: name "dev|1" or a blank command gives true. The "|" check runs on the untrimmed
	 * name, but trimming does not change whether a "|" is present.
	 */
	private static boolean osCommandSetupErrorOccurred(String deviceName, String osCommandName) {
		/*
		* True if the device name is empty or contains a pipe, or the command name is empty
		* Else is false
		*/
		
		if(deviceName == null) {
			deviceName = "";
		}

		if(osCommandName == null) {
			osCommandName = "";
		}

		if(deviceName.trim().length() == 0 || 
			deviceName.indexOf("|") != -1 ||
			osCommandName.trim().length() == 0) 
		{
			return true;
		}
		
		return false;
	}

	/**
	 * Same rule as the program device check, applied to the procedure name: a blank or
	 * "|"-containing device name, or a blank procedure name, is an error.
	 */
	private static boolean plsqlProcSetupErrorOccurred(String deviceName, String plsqlProcName) {
		/*
		* True if the device name is empty or contains a pipe, or the procedure name is empty
		* Else is false
		*/
		
		if(deviceName == null) {
			deviceName = "";
		}

		if(plsqlProcName == null) {
			plsqlProcName = "";
		}

		if(deviceName.trim().length() == 0 || 
			deviceName.indexOf("|") != -1 ||
			plsqlProcName.trim().length() == 0) 
		{
			return true;
		}
		
		return false;
	}

	/**
	 * The port is checked first. An out-of-range value such as "70000" or "-1" returns true at
	 * once, while a value that does not parse only sets the flag, which is then combined with the
	 * name and host checks.
	 */
	private static boolean snmpSetupErrorOccurred(String deviceName, String snmpHostName, String snmpPort) {
		/*
		* True if the device name is empty or contains a pipe, the host name is empty
		* or the port is not a number between 0 and 65535
		* Else is false
		*/
		
		if(deviceName == null) {
			deviceName = "";
		}

		if(snmpHostName == null) {
			snmpHostName = "";
		}

		boolean snmpPortIsInvalid = false;
		
		int portValue = 0;
		
		try {
			// A null port makes parseInt throw a NumberFormatException, which lands in the catch
			// and counts as invalid.
			portValue = Integer.parseInt(snmpPort);
			if(portValue < 0 || portValue > 65535) {
				return true;
			}
		}
		catch(Exception e) {
			snmpPortIsInvalid = true;
		}
		
		if(deviceName.trim().length() == 0 || 
			deviceName.indexOf("|") != -1 ||
			snmpHostName.trim().length() == 0 ||
			snmpPortIsInvalid) 
		{
			return true;
		}
		
		return false;
	}

	private static boolean isSnmpPortValid(String snmpPort) {
		// This is the reverse of the port part of snmpSetupErrorOccurred, used on its own for the
		// field flag: a blank port, "abc" or "70000" gives false, and "162" gives true.
		if(snmpPort == null || snmpPort.trim().length() == 0) {
			return false;
		}

		try {
			int portValue = Integer.parseInt(snmpPort);
			if(portValue < 0 || portValue > 65535) {
				return false;
			}
		}
		catch(Exception e) {
			return false;
		}

		return true;
	}

	//Splits a command line into the command and its arguments; double quoted parts form a single argument
	private static Object[] parseScriptParameters(String command) {
		// The command is scanned one quoted piece at a time: text before the next quote is split
		// on spaces, and the quoted text is kept whole without its quotes. Example: run.sh -a "x
		// y" z gives command "run.sh" and arguments ["-a", "x y", "z"].
		ArrayList argList = new ArrayList();
		
		// Padding with spaces lets a quote at the very start or end still match the " \"" and "\"
		// " searches below.
		command = " " + command + " ";
		
		while(command.length() > 0) {
			if(command.indexOf("\"") >= 0) {
				// start is the space before an opening quote and end is the closing quote that is
				// followed by a space, so a quote inside a word does not count as a delimiter.
				int start = command.indexOf(" \"");
				int end = command.indexOf("\" ");
				
				// Both patterns must be found, with the opening one first. For x" "y, end (the
				// quote after x) lies before start, so it is rejected as mismatched.
				if(start < 0 || start+2 > end) {
					throw new RuntimeException("double quotes not matching");
				}
				
				// The text up to the opening quote must not contain any other quote; a stray quote
				// there raises "extra double quote".
				String strBeforeStart = command.substring(0, start+1);
				if(strBeforeStart.indexOf("\"") >= 0) {
					throw new RuntimeException("extra double quote");
				}
				
				StringTokenizer tokens = new StringTokenizer(strBeforeStart, " ");
				while(tokens != null && tokens.hasMoreTokens()) {
					argList.add(tokens.nextToken());
				}
				
				// Empty quotes ("") add no argument, since start + 2 equals end.
				if(start+2 < end) {
					argList.add(command.substring(start+2, end));
				}
				
				// Cutting at end + 1 keeps the space after the closing quote, so the next loop
				// sees text that starts with a space again.
				command = command.substring(end+1);
			}
			else {
				// With no quotes left, the rest is split on spaces and the loop ends.
				StringTokenizer tokens = new StringTokenizer(command, " ");
				while(tokens != null && tokens.hasMoreTokens()) {
					argList.add(tokens.nextToken());
				}
				break;
			}
		}

		Object[] ret = new Object[2];
		
		// The first piece is the command. Input that yields no pieces, such as only "", makes
		// get(0) throw an IndexOutOfBoundsException, which is a RuntimeException and so reaches
		// the callers' invalid command handling.
		ret[0] = (String)argList.get(0);
		
		// The remaining pieces become the argument array; a command with no arguments gives an
		// array of length 0, not null.
		int argLength = argList.size() - 1;
		String[] args = new String[argLength];
		for(int i = 0; i < argLength; i++) {
			args[i] = (String)argList.get(i+1);
		}
		
		ret[1] = args;
		
		return ret;
	}

	/**
	 * Chooses the help topic id from the page name for the five device pages and hands it to
	 * Help.setHelpTopic. Any other page keeps the initial empty id. doNull calls this only after
	 * the required properties are present.
	 */
	private static void setupHelp(BajaContext context, Page page) {
		String helpID = "";

		String curPageName = page.getName();

		if(m_log.isDebugEnabled()){ m_log.debug("setting help for page: " + curPageName); }

		if(curPageName.equals("admin/rep/notifDevicesSetup")) {
			helpID = "oem_admin_cs_cfg_notifications";
		}
		else if(curPageName.equals("admin/rep/programDeviceSetup")) {
			helpID = "oem_admin_cs_add_os_command";
		}
		else if(curPageName.equals("admin/rep/plsqlDeviceSetup")) {
			helpID = "oem_admin_cs_add_plsql";
		}
		else if(curPageName.equals("admin/rep/snmpDeviceSetup")) {
			helpID = "oem_admin_cs_add_snmp";
		}
		else if(curPageName.equals("admin/rep/notifDeviceDetail")) {
			helpID = "oem_admin_cs_view_method";
		}
		
		Help.setHelpTopic(context, helpID);

		return;
	}
}
