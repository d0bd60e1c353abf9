package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class NotifRuleEvents implements Constants {
	static Class class$oracle$sysman$resources$NotifMsg;
	static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

	/**
	 * Returns the exception instead of throwing it; null means the update committed. The three
	 * arrays are matched by index and must have the same length. The debug loop indexes the other
	 * two by ruleNamesArray's length.
	 */
	private static Exception updateOverviewData(BajaContext bajaContext, String currentOwner, int privilegedUser, String []ruleNamesArray, String[] ruleOwnersArray, int []publicCBIntArray) {
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateOverviewData(): IN");
		// Client SDK: ConnectionService
		final Class connectionServiceClass =
				(class$oracle$sysman$emSDK$svc$conn$ConnectionService == null)
				? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
						: class$oracle$sysman$emSDK$svc$conn$ConnectionService;

		long startTime = 0;
		long endTime   = 0;
		OracleConnection conn = null;
		OracleCallableStatement  stmt = null;

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, connectionServiceClass.getName());
		Exception ex = null;
		String errMsg = "";
		int retValue = 0;
		int isEmailSetup = 0;
		int isTrapSetup = 0;
		boolean transactionDone = false;

		if (m_log.isDebugEnabled()){
			for(int i=0; i<ruleNamesArray.length; i++){
				m_log.debug(ruleNamesArray[i] + ", " +  ruleOwnersArray[i] + ", " + publicCBIntArray[i]);
			}
		}

		try {
			String query =
					"begin " +
					"mgmt_preferences.update_rule_overview_data" +
					"(?,?,?); "  +
					"end; ";
			if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
			startTime = System.currentTimeMillis();
			stmt = (OracleCallableStatement)conn.prepareCall(query);
			stmt.clearParameters();

			ArrayDescriptor desc;
			ARRAY newArray;

			// Each array binds to a database collection type by name, and its Java element type
			// must match: strings for SMP_EMD_STRING_ARRAY, ints for SMP_EMD_INTEGER_ARRAY.
			desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
			newArray = new ARRAY(desc, conn, ruleNamesArray);
			stmt.setARRAY(1, newArray);
			desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
			newArray = new ARRAY(desc, conn, ruleOwnersArray);
			stmt.setARRAY(2, newArray);
			desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
			newArray = new ARRAY(desc, conn, publicCBIntArray);
			stmt.setARRAY(3, newArray);

			stmt.execute();
			conn.commit();
			endTime = System.currentTimeMillis();
			// transactionDone is set only after commit, so any failure before it, including in
			// commit, reaches the rollback in finally.
			transactionDone = true;
		} catch (Exception e) {
			ex = e;
			m_log.error(e.getMessage(), e);
		} finally {
			if (!transactionDone)
				JDBCUtil.forceTransactionRollback(conn);
			JDBCUtil.close(conn, stmt);
		}

		if (m_log.isDebugEnabled()) {
			// Both times stay 0 on failure, so this logs 0 then.
			m_log.debug("No.of milliseconds for executing query: " + (endTime -startTime));
			m_log.debug("NotifRuleEvents.updateOverviewData(): OUT");
		}

		return ex;
	}
	
	public static EventResult confirmUpdate(BajaContext bajaContext, Page alertPage, PageEvent event)
	  {
	    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.confirmUpdate(): IN");
	    HttpServletRequest request = bajaContext.getServletRequest();
	    Page userPrefPage = new Page("pref/userPreferences");

	    Exception ex = null;

	    // Client SDK: NLSUtil
	    final Class notifMsgClass =  
	      (class$oracle$sysman$resources$NotifMsg == null) ?
	      class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg") : class$oracle$sysman$resources$NotifMsg;

	    // To load NLS message bundle.
	    ResourceBundle nrb = NLSUtil.getBundle(notifMsgClass.getName(), request);   

	    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
	    if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);    

	    // Email details of user
	    ArrayList emailAddrList  = new ArrayList();  
	    ArrayList emailFormatList  = new ArrayList();
	    String emails = event.getParameter("userEmails");
	    String format = event.getParameter("userEmailsFormat");
	    if (m_log.isDebugEnabled()) m_log.debug("emails=" + emails + " format=" + format);
	    StringTokenizer st1 = new StringTokenizer(emails, ",");
	    StringTokenizer st2 = new StringTokenizer(format, ",");
	    // Emails and formats are paired by position. The loop stops at the shorter list, so
	    // surplus tokens in either string are dropped. For example, "a@x,b@x" with format "1"
	    // yields one pair.
	    while (st1 != null && st1.hasMoreTokens() && 
	            st2 != null && st2.hasMoreTokens()) {
	            emailAddrList.add(st1.nextToken());
	            emailFormatList.add(st2.nextToken());
	    }
	    int length = emailAddrList.size();
	    String[] emailAddresses = new String[length];
	    int[] emailFormats = new int[length];
	    for (int i = 0; i < length; i++)
	    {
	      emailAddresses[i] = (String)emailAddrList.get(i);
	      // A non-numeric format token throws NumberFormatException here, outside the try, before
	      // any connection is taken.
	      emailFormats[i] = Integer.parseInt((String)emailFormatList.get(i));
	    }
	    
	    OracleConnection conn = null;
	    OracleCallableStatement stmt = null;

	    final Class connectionServiceClass =
	      (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null) ?
	      class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
	      : class$oracle$sysman$emSDK$svc$conn$ConnectionService;
	    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, connectionServiceClass.getName());		
	    boolean transactionDone = false;

	    int result = 0;
	    int isGatewaySetup = 0;
	    long startTime = 0L;
	    long endTime = 0L;
	    try
	    {
	      String query = "begin " + "mgmt_preferences.update_user_pref_data" + "(?,?,?,?,?,?,?,?); end; ";
	      if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

	      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
	      startTime = System.currentTimeMillis();
	      stmt = (OracleCallableStatement)conn.prepareCall(query);

	      if (m_log.isDebugEnabled()) m_log.debug("Updating user's pref data");
	      stmt.clearParameters();
	      stmt.setString(1, currentOwner);
	      // A fixed placeholder is sent as the password, and parameter 3 is 0.
	      stmt.setString(2, "******");
	      stmt.setInt(3, 0);
	      ARRAY newArray;
	      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
	      newArray = new ARRAY(desc, conn, emailAddresses);
	      stmt.setARRAY(4, newArray);
	      desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
	      newArray = new ARRAY(desc, conn, emailFormats);
	      stmt.setARRAY(5, newArray);
	      // Type code 4 is java.sql.Types.INTEGER. Parameters 7 and 8 are registered so the call
	      // binds, but only 6 is read.
	      stmt.registerOutParameter(6, 4);

	      stmt.registerOutParameter(7, 4);
	      stmt.registerOutParameter(8, 4);
	      stmt.execute();
	      isGatewaySetup = stmt.getInt(6);
	     	      
	      conn.commit();
	      endTime = System.currentTimeMillis();
	      transactionDone = true;
	    } catch (Exception e) {
	      ex = e;
	      m_log.error(e.getMessage(), e);
	    }
	    finally {
	      if (!transactionDone)
	        JDBCUtil.forceTransactionRollback(conn);

	      JDBCUtil.close(conn, stmt);
	    }

	    if (m_log.isDebugEnabled()) {
	      m_log.debug("No.of milliseconds for executing query: " + (
	        endTime - 
	        startTime));
	      m_log.debug("NotifRuleEvents.confirmUpdate(): OUT");
	    }

	  
	    String updateSucceededMsg;
	    if (ex == null) {
	    	updateSucceededMsg = nrb.getString("PREF_DATA_UPDATED_MSG");
	    	// A zero from parameter 6 appends the gateway warning to the success message. This
	    	// value is only read when the call succeeded.
	    	if(isGatewaySetup == 0)
	    		updateSucceededMsg += nrb.getString("GATEWAY_NOT_SETUP_MSG");

	    	request.setAttribute("updateSucceeded", "true");
	    	request.setAttribute("updateSucceededMessage", updateSucceededMsg);	    	
	    } else {
	    	// The localized prefix and the exception text are joined by a newline for the page to
	    	// show.
	    	String errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
		    request.setAttribute("updateSucceeded", "false");
		    request.setAttribute("updateFailedMessage", errMsg);
	    }

	    return doNull(bajaContext, userPrefPage, event);
	  }

	private static ArrayList tryUpdateUserPref(BajaContext bajaContext, String userName, String userPwd, 
			String userConfirmPwd,String[] emailAddresses, int[] emailFormats, String[] retValues, boolean reposUser) throws Exception {		
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.tryUpdateUserPrefData(): IN");	
		
		OracleConnection conn = null;
		OracleCallableStatement  stmt = null;

		final Class connectionServiceClass =
				(class$oracle$sysman$emSDK$svc$conn$ConnectionService == null)
				? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
						: class$oracle$sysman$emSDK$svc$conn$ConnectionService;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, connectionServiceClass.getName());
		ResultSet result = null;
		Exception ex = null;
		String errMsg = "";
		boolean transactionDone = false;
		int shouldUpdatePwd = 0;
		int isGatewaySetup = 0;
		int isOperationDone = 0;
		ArrayList emailUsedList = new ArrayList();

		long startTime = 0;
		long endTime   = 0;

		// A null password becomes "" so the length check and setString below never see null.
		if (userPwd == null) {
			userPwd = "";
		} else {
			userPwd = userPwd.trim();
		}
		if (userConfirmPwd == null) {
			userConfirmPwd = "";
		} else {
			userConfirmPwd = userConfirmPwd.trim();
		}

		// The password is only flagged for update when the user is not a repository user and the
		// trimmed password is non-empty. A null or all-blank password sends "" with flag 0.
		if(reposUser || userPwd.length() <= 0)
			shouldUpdatePwd = 0;
		else
			shouldUpdatePwd = 1;

		if (m_log.isDebugEnabled()){
			if(shouldUpdatePwd == 1)
				m_log.debug("Will update user's password ... ");
			else
				m_log.debug("Will not update user's password ... ");
		}
		
		try {
			String query =
					"begin " +
					"mgmt_preferences.try_update_user_pref" +
					"(?,?,?,?,?,?,?,?,?,?); "  +
					"end; ";
			if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
			startTime = System.currentTimeMillis();
			stmt = (OracleCallableStatement)conn.prepareCall(query);

			if (m_log.isDebugEnabled()) m_log.debug("Updating user's pref data");
			stmt.clearParameters();
			stmt.setString(1, userName);
			stmt.setString(2, userPwd);
			stmt.setInt(3, shouldUpdatePwd);

			ArrayDescriptor desc;
			ARRAY           newArray;

			desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
			newArray = new ARRAY(desc, conn, emailAddresses);
			stmt.setARRAY(4, newArray);
			desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
			newArray = new ARRAY(desc, conn, emailFormats);
			stmt.setARRAY(5, newArray);

			// Out parameters 6 to 9 must all be registered for the call to bind, though only 6 and
			// 9 are read below.
			stmt.registerOutParameter(6, Types.INTEGER);
			stmt.registerOutParameter(7, Types.INTEGER);
			stmt.registerOutParameter(8, Types.INTEGER);
			stmt.registerOutParameter(9, Types.INTEGER);					
			stmt.registerOutParameter(10, OracleTypes.CURSOR);
			stmt.execute();
			isOperationDone = stmt.getInt(9);
			isGatewaySetup = stmt.getInt(6);
			// retValues must have at least one slot. It is set before the cursor is read, so it
			// keeps its value even if a later step throws.
			if(isGatewaySetup == 1)
				retValues[0] = "true";
			else
				retValues[0] = "false";
			
			result = (ResultSet)stmt.getCursor(10);
			if(isOperationDone == 0) {
				int dnIdx = result.findColumn("device_name");
				// The cursor is read only when the call reports the operation was not done; its
				// non-null device_name values are returned, and an empty list means none were
				// reported.
				while (result != null && result.next()) {
					String deviceName = (String)result.getString(dnIdx);
					if (deviceName != null) {
						emailUsedList.add(deviceName);
					}		
				}
			}
			
			conn.commit();
			endTime = System.currentTimeMillis();
			transactionDone = true;
		} catch (Exception e) {
			ex = e;
			m_log.error(e.getMessage(), e);
		} finally {
			if (!transactionDone)
				JDBCUtil.forceTransactionRollback(conn);

			JDBCUtil.close(conn, stmt, result);
		}

		// Rethrown only after the finally block has rolled back and closed the connection,
		// statement and cursor, so callers get no open resources.
		if(ex != null) {
			throw ex;
		}
		if (m_log.isDebugEnabled()) {
			m_log.debug("No.of milliseconds for executing query: " + (endTime -startTime));
			m_log.debug("NotifRuleEvents.tryUpdateUserPref(): OUT");
		}

		return emailUsedList;
	}	
}
