/*
 * Drives one TransactionData through the EMD_BCNTXN PL/SQL procedures over an OracleConnection:
 * view, create, modify, start or stop monitoring, delete, synchronize, mark as representative and
 * set thresholds. Each call binds the target id and transaction id, reads back an OUT error code
 * and message, and maps a nonzero code to localized text through parseError. Instance operations
 * return null on success or a two-key Hashtable built by getMainErrorData. Operations that get
 * beacon arrays back rebuild beaconDataList, and pushCollection hands it to BeaconPush and records
 * per-beacon status through savePushStatus; getTxnBcnResultsData later renders that same map. On
 * caught exceptions several methods call TargetUtil.unlockTarget with the ServletContext given to
 * setContext.
 */
package oracle.sysman.eml.chronos.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.beacon.util.BeaconPush;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.chronos.util.TargetUtil;
import oracle.sysman.eml.chronos.util.TxnDBEMDObjMapHelper;
import oracle.sysman.eml.chronos.util.TxnDBObjectParserException;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TxnDBEMDPushObj extends MetricBaseObject
{
	/**
	 * One logger category shared by every instance and by the static setThresholds.
	 */
	private static final Category m_log = Category.getInstance("console.csm.target");

	/**
	 * Two entries, one per column built in getTxnBcnResultsData (beacon, status); this array must
	 * stay the same length as the colNames array there.
	 */
	private static final int []columnTypes = new int[]{ 0, 0 };
	/**
	 * Sent as the last IN parameter of EMD_BCN_TXN_CREATE; createTxnData reads back no beacon
	 * array and never unlocks the target for this value.
	 */
	public static final String CREATE_ONLY = "N";
	/**
	 * createTxnData compares the operation against this value to decide whether to convert the
	 * returned beacon array and whether to unlock the target on error.
	 */
	public static final String CREATE_AND_PUSH = "Y";
	/**
	 * Action codes for processStopDelete; only STOP_MONITOR is tested, so any other int, including
	 * DELETE, selects the delete procedure.
	 */
	public static final int STOP_MONITOR = 1;
	public static final int DELETE = 2;

	/**
	 * The transaction that every operation reads its ids from and writes id, version and
	 * definition data back into; most methods dereference it without a null check, so it must be
	 * set before they are called.
	 */
	private TransactionData txnData;
	/**
	 * Replaced with a fresh HashMap by each operation that receives beacons, then filled by the
	 * helper; pushCollection, getTxnBcnResultsData and getPushMessage all read whichever map the
	 * last operation left here.
	 */
	private HashMap beaconDataList = null;
	/**
	 * Rebuilt from scratch on every call to getTxnBcnResultsData, so earlier tables are not
	 * updated.
	 */
	private TableUIDataSourceImpl txnBcnResultsData = null;
	/**
	 * Set by createTxnData once the create procedure has executed without throwing, and only read
	 * through getIsTxnCreated.
	 */
	boolean isTxnCreated = false;
	/**
	 * Passed to TargetUtil.unlockTarget on failure paths; stays null unless setContext is called.
	 */
	private ServletContext context = null;

	public TxnDBEMDPushObj (){
	}

	/**
	 * Copies the transaction's target name and type into the base object so pushCollection and
	 * getTxnBcnResultsData see the same target; any exception, including a null inTxnData, is only
	 * logged, leaving those fields unset.
	 */
	public TxnDBEMDPushObj (TransactionData inTxnData)
	{
		this();

		txnData = inTxnData;

		try {
			setTargetName(txnData.getTargetName());
			setTargetType(txnData.getTargetType());
		} catch(Exception e) {
			m_log.error( "Error creating object.", e );
		}
	}

	public void setContext(ServletContext ctx) {
		this.context = ctx;
	}

	public boolean getIsTxnCreated() {
		return isTxnCreated;
	}

	/**
	 * Builds a beacon/status table from beaconDataList; with a null or empty map the table has
	 * headers and no rows. Row order follows HashMap iteration, not the order beacons were added.
	 */
	public TableUIDataSourceImpl getTxnBcnResultsData() {

		txnBcnResultsData = new TableUIDataSourceImpl(columnTypes );

		// Intialize the column names
		String []colNames = {
			getString( BeaconResourceBundle.class.getName(), "BEACON"),
			getString( BeaconResourceBundle.class.getName(), "STATUS")
		};

		txnBcnResultsData.setColumnNames(colNames);

		if(beaconDataList != null && beaconDataList.size() > 0) {
			final Collection beacons = beaconDataList.values();
			// Rows are allocated for the full map size up front so every row index written below
			// stays in range.
			txnBcnResultsData.addRows(beacons.size());
			Iterator iter=beacons.iterator();
			int row = 0;
			String resultStr;
			while (iter.hasNext()) {
				Beacon bcn = (Beacon)iter.next();
				// The beacon whose name and type both equal this object's target is shown under
				// the LOCAL_HEADER label instead of its own name; for example, with the target
				// named a1 and beacons a1 and b2 of the same type, the rows read the local label
				// and b2.
				if(bcn.getName().equals(getTargetName()) && bcn.getType().equals(getTargetType())) {
					String localStr = getString(WebsiteResourceBundle.class.getName(),
									"LOCAL_HEADER");
					txnBcnResultsData.setDataAt(row, 0,localStr);
					if(m_log.isDebugEnabled()) {
						m_log.debug("Setting the Locale target " + localStr);
					}
				} else {
					txnBcnResultsData.setDataAt(row, 0,bcn.getName());
				}
				resultStr = null;
				// inSync true gives the SUCCESSFUL text, anything else FAILED, e.g. row "b2",
				// "FAILED".
				if(bcn.inSync()) {
					resultStr = getString(WebsiteResourceBundle.class.getName(),
										"SUCCESSFUL");
				} else {
					resultStr = getString(WebsiteResourceBundle.class.getName(),
										"FAILED");
				}
				txnBcnResultsData.setDataAt(row, 1,resultStr);
				row++;
			}

			return txnBcnResultsData;
		}

		return txnBcnResultsData;
	}

	public String getPushResultAlternateText() {
		return getString(WebsiteResourceBundle.class.getName(),
						"PUSH_RES_ALT_TEXT_MSG");
	}

	public void setTransactionData( TransactionData inTxnData ) {
		txnData = inTxnData;
	}

	public TransactionData getTransactionData() {
		return txnData;
	}

	public void setBeaconDataList( HashMap inBcnHashMap ) {
		beaconDataList = inBcnHashMap;
	}

	public HashMap getBeaconData() {
		return beaconDataList;
	}

	/**
	 * Looks up the target's representative transaction in MGMT_BCN_TXN_DEFN and stores its
	 * TXN_GUID as the txnData id; returns null on success and an error table otherwise.
	 */
	public Hashtable retrieveRepTxnId(OracleConnection connection)
	{
		if(m_log.isDebugEnabled()) {
			m_log.debug("Invalid result set ");
		}

		PreparedStatement stmt = null;
		ResultSet result = null;


		// A null connection or a null target id returns an error table before any statement is
		// created.
		if(connection == null) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
							"INVALID_DB_CONNECTION_MSG"));
		}

		try
		{
			// Target ID
			if(txnData.getTargetId() == null) {
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
									"TARGET_NOT_FOUND_MSG"));
			}
			if(m_log.isDebugEnabled()) {
			    m_log.debug("Query is " +
								"SELECT TXN_GUID " +
								"FROM MGMT_BCN_TXN_DEFN " +
								"WHERE TARGET_GUID = ? AND IS_REPRESENTATIVE = 'Y'");
			}
			String tgtId = txnData.getTargetId();
			if(m_log.isDebugEnabled()) {
				m_log.debug("Target GUID " + tgtId);
			}
			stmt = connection.prepareStatement(
								"SELECT TXN_GUID " +
								"FROM MGMT_BCN_TXN_DEFN " +
								"WHERE TARGET_GUID = ? AND IS_REPRESENTATIVE = 'Y'");

			stmt.clearParameters();
			// The target id is bound as the only parameter; the 'Y' flag is fixed in the SQL text.
			stmt.setString(1, tgtId);

			result = stmt.executeQuery();
			if(result == null) {
				m_log.error("Invalid result set ");
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
								"TXN_NOT_FOUND_MSG"));
			}

			if(m_log.isDebugEnabled()) {
				m_log.debug("Executed query ");
			}

			// Only the first matching row is used; with several representative rows the rest are
			// ignored, and with none a TXN_NOT_FOUND error is returned.
			if (result.next()) {
				String id = result.getString(1);
				if(m_log.isDebugEnabled()) {
					m_log.debug("Representative Transaction ID " + id);
				}
				txnData.setId(result.getString(1));
			} else {
				m_log.error("Invalid result set ");
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
								"TXN_NOT_FOUND_MSG"));
			}
		}
		catch (Throwable e)
		{
			m_log.error( "Got exception", e );
			return getMainErrorData(e.getMessage());
		}
		finally
		{
			// Runs for early returns too, so the statement and result set are closed on every path
			// once created.
			JDBCUtil.close(stmt, result);
		}

        return null;
	}

	/**
	 * Calls EMD_BCN_TXN_VIEW with target id and transaction id, then hands the returned definition
	 * struct, steps and thresholds to TxnDBEMDObjMapHelper to refill txnData; both ids must
	 * already be set.
	 */
	public Hashtable retrieveTxnDetails(OracleConnection connection)
	{
		OracleCallableStatement stmt = null;

		if(connection == null) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
							"INVALID_DB_CONNECTION_MSG"));
		}

		if( txnData.getId() == null ) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
								"TXN_NOT_FOUND_MSG"));
		}
		Hashtable errors = null;

		try
		{
			// Target ID
			if(txnData.getTargetId() == null) {
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
									"TARGET_NOT_FOUND_MSG"));
			}
			if(m_log.isDebugEnabled()) {
				m_log.debug("Query is " +
								"BEGIN EMD_BCNTXN.EMD_BCN_TXN_VIEW(" +
								"?,?,?,?,?,?,?); END; ");
			}
			stmt = (OracleCallableStatement)connection.prepareCall(
                "BEGIN EMD_BCNTXN.EMD_BCN_TXN_VIEW(" +
                "?,?,?,?,?,?,?); END; " );

			stmt.clearParameters();
			// In parameters first
			int iBind = 1;
			// IN parameters take positions 1 and 2, so the five OUT parameters occupy 3 to 7,
			// matching the seven placeholders.
			stmt.setString(iBind++, txnData.getTargetId());
			stmt.setString(iBind++, txnData.getId());

			// Out parameters
			int firstOutParam = iBind;

			stmt.registerOutParameter(iBind++, OracleTypes.STRUCT, "MGMT_BCNTXN");
			stmt.registerOutParameter(iBind++, OracleTypes.ARRAY,  "MGMT_BCNTXN_STEP_ARRAY");
			stmt.registerOutParameter(iBind++, OracleTypes.ARRAY,  "MGMT_BCN_THRESHOLD_ARRAY");

			stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
			// The last registration does not increment, leaving iBind on position 7, the message
			// parameter.
			stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

			// Elapsed time is only logged when info logging is on; the start time is taken
			// regardless.
			Date dateStart = new Date(System.currentTimeMillis());
			if (m_log.isInfoEnabled())
			{
				m_log.info("==================================");
				m_log.info("PL/SQL statment EMD_BCN_TXN_VIEW:  BEGIN EMD_BCNTXN.EMD_BCN_TXN_VIEW(" + "?,?,?,?,?,?,?); END; ");
			}
			stmt.execute();
			if (m_log.isInfoEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				// Milliseconds divided by 1000 as a float, e.g. 1250 ms logs as 1.25 seconds.
				float iElapsed = (dateEnd.getTime() - dateStart.getTime())/ ((float)1000);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			ARRAY array = null;
			STRUCT txnDefStrut = null;
			Object[] stepsArray = null;
			Object[] threshArray = null;

			int errCode = 0;
			String errMsg = null;

			iBind = firstOutParam;

			txnDefStrut = stmt.getSTRUCT(iBind++);

			array = stmt.getARRAY(iBind++);
			// ARRAYs are generic arrays of objects
			stepsArray = (Object[]) array.getArray();

			array = stmt.getARRAY(iBind++);
			threshArray = (Object[]) array.getArray();

			errCode = stmt.getInt(iBind++);
			errMsg = stmt.getString(iBind);

			// Closed as soon as the OUT values are read; JDBCUtil.close in finally runs again on
			// the already closed statement.
			stmt.close();

			// A nonzero code stops before txnData is touched; e.g. code 6 returns an error table
			// with the TXN_NOT_FOUND text.
			if(errCode != 0) {
				m_log.error("Got Error: Code " + errCode );
				String msg = parseError(errCode, errMsg );

				m_log.error("Error Message " + msg);
				errors = getMainErrorData(msg);

				return errors;
			}

			// The definition is applied first, then thresholds, then steps; setDirty(false)
			// follows only after all three helper calls have returned without throwing.
			TxnDBEMDObjMapHelper.populateTxnDefnData(txnDefStrut, txnData);
			TxnDBEMDObjMapHelper.populateDefTxnTresh(threshArray, txnData);
			TxnDBEMDObjMapHelper.populateStepsData(stepsArray, txnData);
			txnData.setDirty(false);
		}
		catch (Throwable e)
		{
			m_log.error( "Exception caught!", e );
			return getMainErrorData(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(stmt);
		}

		return null;
	}

	/**
	 * Creates the transaction with the push flag and, only if that returned no errors, pushes the
	 * resulting beacon collections; createTxnData already unlocks the target on its own caught
	 * failures.
	 */
	public Hashtable createAndPush(OracleConnection connection) {
		Hashtable errors = null;

		try {
			if(m_log.isDebugEnabled()) {
				m_log.debug("CREATING WITH PUSH ");
			}
			errors = createTxnData(CREATE_AND_PUSH, connection);
			if( errors != null ) {
				return errors;
			}
			errors = pushCollection( connection );
		} catch(Throwable e) {
			// Unlock target
			int errCode = TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
			String msg = null;
			// A nonzero unlock code replaces the exception text through parseError; e.g. code 5
			// yields the TARGET_IN_USE text and drops the exception message, while code 1 appends
			// it to the ORACLE_ERROR prefix.
			if(errCode != 0) {
				msg = parseError(errCode, e.getMessage());
			} else {
				msg = e.getMessage();
			}
			m_log.error( "Error Message " + msg );
			m_log.error( "Caught Exception " + e );
			errors = getMainErrorData(msg);
		}

		return errors;
	}

	/**
	 * Same create path without pushing; on error the target is not unlocked.
	 */
	public Hashtable createTxn(OracleConnection connection)
	{
		return createTxnData(CREATE_ONLY, connection );
	}

	/**
	 * Creates the transaction through EMD_BCN_TXN_CREATE with five IN values (target id,
	 * MGMT_BCNTXN struct, steps array, threshold array, operation) and five OUT values (new id,
	 * version, beacon array, code, message). On success the new id and version go into txnData,
	 * and for CREATE_AND_PUSH beaconDataList is rebuilt for a later pushCollection.
	 */
	public Hashtable createTxnData(String operation, OracleConnection connection)
	{
		Hashtable errors = null;
		OracleCallableStatement stmt = null;
		String txnId = null;

        // Returns before the try block, so the finally block with its unlock never runs for a null
        // connection.
        if(connection == null) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
							"INVALID_DB_CONNECTION_MSG"));
		}
		boolean gotError = false;

		try
		{
			// txnData is converted before the target id check, so a TxnDBObjectParserException
			// from these helpers is mapped to a resource message even when the target id is
			// missing.
			Object[][] stepsObj     = TxnDBEMDObjMapHelper.getStepsDBObjArray(txnData);
			Object[]   txnObj       = TxnDBEMDObjMapHelper.getTxnDefnDBObj(txnData);
			Object[][] threshObj    = TxnDBEMDObjMapHelper.getTxnThrDBObjArray(txnData);

			// This early return is inside the try, so the finally block runs, but gotError is
			// still false and nothing is unlocked.
			if(txnData.getTargetId() == null) {
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
									"TARGET_NOT_FOUND_MSG"));
			}
			if(m_log.isDebugEnabled()) {
				m_log.debug("Query is BEGIN EMD_BCNTXN.EMD_BCN_TXN_CREATE(" +
								"?,?,?,?,?,?,?,?,?,?); END;");
			}

			stmt = (OracleCallableStatement)connection.prepareCall(
									"BEGIN EMD_BCNTXN.EMD_BCN_TXN_CREATE(" +
                            		"?,?,?,?,?,?,?,?,?,?); END;" );

			if(m_log.isDebugEnabled()) {
				m_log.debug("Target "+txnData.getTargetName());
				m_log.debug("Txn Nmae "+txnData.getName());
				m_log.debug("Txn count "+txnData.getNumberOfSteps());
			}
			stmt.clearParameters();

			// In parameters first
			int iBind = 1;
			StructDescriptor structDesc = null;
			ArrayDescriptor arrayDesc = null;

			STRUCT struct = null;
			ARRAY array = null;

			stmt.setString(iBind++,  txnData.getTargetId());

			// Descriptors are resolved by SQL type name on this connection, so these names must
			// match the procedure's parameter types exactly.
			structDesc = StructDescriptor.createDescriptor("MGMT_BCNTXN", connection);
			struct = new STRUCT(structDesc, connection, txnObj);

			stmt.setSTRUCT(iBind++, struct);

			arrayDesc = ArrayDescriptor.createDescriptor("MGMT_BCNTXN_STEP_ARRAY", connection);

			array = new ARRAY(arrayDesc, connection, stepsObj);

			stmt.setARRAY(iBind++, array );

			arrayDesc = ArrayDescriptor.createDescriptor("MGMT_BCN_THRESHOLD_ARRAY", connection);
			array = new ARRAY(arrayDesc, connection, threshObj);

			stmt.setARRAY(iBind++, array );

			if(m_log.isDebugEnabled()) {
				m_log.debug("FOR PUSH "+operation );
			}

			// The operation flag is the fifth IN value; firstOutParam therefore becomes 6.
			stmt.setString(iBind++, operation );

			// Out parameters
			int firstOutParam = iBind;


			stmt.registerOutParameter(iBind++, OracleTypes.VARCHAR );
			stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
			stmt.registerOutParameter(iBind++, OracleTypes.ARRAY,  "MGMT_BCN_ARRAY");
			stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
			stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

			Date dateStart = new Date(System.currentTimeMillis());
			if (m_log.isInfoEnabled())
			{
				m_log.info("==================================");
				m_log.info("PL/SQL statment EMD_BCN_TXN_CREATE:  BEGIN EMD_BCNTXN.EMD_BCN_TXN_CREATE(" + "?,?,?,?,?,?,?,?,?,?); END;");
			}
			stmt.execute();
			if (m_log.isInfoEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = (dateEnd.getTime() - dateStart.getTime())/ ((float)1000);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			int errCode = 0;
			String errMsg = null;
			array = null;
			Object[] bcnArray = null;
			// If there is no error set the flag which will be
			// used on exception
			if(errCode == 0) {
				isTxnCreated = true;
			}

			iBind = firstOutParam;

			// OUT values are read in registration order: id, version, beacon array, code, message
			// at positions 6 to 10.
			txnId  = stmt.getString(iBind++);
			int version = stmt.getInt(iBind++);
			// Array of collection
			array = stmt.getARRAY(iBind++);

			errCode = stmt.getInt(iBind++);
			errMsg = stmt.getString(iBind);

			stmt.close();

			// On a procedure error code the method returns without setting gotError, so the target
			// is not unlocked on this path.
			if(errCode != 0) {
				m_log.error("Got Error: Code " + errCode );
				String msg = null;
				msg = parseError(errCode, errMsg );

				m_log.error( "Error Message " + msg );
				errors = getMainErrorData(msg);
				return errors;
			}

			// The id and version are stored only after the error code has been checked.
			txnData.setId(txnId);
			txnData.setVersion(version);

			if(operation.equals(CREATE_AND_PUSH)) {
				// A null beacon array after a successful push-create is treated as an error, and
				// gotError makes the finally block unlock the target; the error table is returned
				// at the end rather than immediately.
				if(array != null) {
					bcnArray = (Object[])array.getArray();
					beaconDataList = new HashMap();
					// Populate the bcnData with pushed status
					HashMap txnDataList = new HashMap();
					// The helper receives a one-entry map keyed by the new transaction id, the
					// converted beacon elements, the true flag and the empty beaconDataList to
					// fill.
					txnDataList.put(txnData.getId(), txnData);
					// Create the collection for Beacon master
					TxnDBEMDObjMapHelper.populateBcnCollData(bcnArray, txnDataList,
									true, beaconDataList, connection);

				} else {
					errors = getMainErrorData("INVALID_BEACON_DATA_MSG");
					if(m_log.isDebugEnabled()) {
						m_log.debug("CREATING WITH PUSH DIDNOT RETURN EMD LIST");
					}
					gotError = true;
				}
			}
		}catch (TxnDBObjectParserException e) {
			gotError = true;
			m_log.error( "Caught exception!", e );
			String msgId = TxnDBObjectParserException.getTxnDBParserError(e);
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), msgId));
		} catch (Throwable e) {
			gotError = true;
			m_log.error( "Caught exception!", e );
			return getMainErrorData(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(stmt);
			// If create and push is called unlock the target
			if(operation.equals(CREATE_AND_PUSH) && gotError) {
				TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
			}
		}

		return errors;
	}

	/**
	 * Modifies the transaction in the repository and pushes the
	 * returned beacon collections, if any.
	 */
	public Hashtable modifyTxnData(OracleConnection connection)
	{
		// Sends the edited definition, steps and thresholds to EMD_BCN_TXN_MODIFY; on success the
		// returned version is stored and, when beacons come back, they are pushed. Returns null
		// when there is nothing to push.
		Hashtable errors = null;
		OracleCallableStatement stmt = null;

        if(connection == null) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
							"INVALID_DB_CONNECTION_MSG"));
		}

		// Both a null and an empty id are rejected before any database work.
		if(txnData.getId() == null || txnData.getId().length() <= 0 ) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
								"INVALID_TXN_ID_MSG"));
		}

		// On catching throwable used to unlock the target
		boolean gotError = false;

		try
		{
			Object[][] stepsObj     = TxnDBEMDObjMapHelper.getStepsDBObjArray(txnData);
			Object[]   txnObj       = TxnDBEMDObjMapHelper.getTxnDefnDBObj(txnData);
			Object[][] txnThresh    = TxnDBEMDObjMapHelper.getTxnThrDBObjArray(txnData);

			// A missing target id is looked up by name and type and cached in txnData, so the
			// unlock and the status save later use the same id.
			if(txnData.getTargetId() == null) {
				txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(),
								txnData.getTargetType(), connection));
			}
			if(txnData.getTargetId() == null) {
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
									"TARGET_NOT_FOUND_MSG"));
			}
			if(m_log.isDebugEnabled()) {
				m_log.debug("Query is " +
								"BEGIN EMD_BCNTXN.EMD_BCN_TXN_MODIFY(" +
								"?,?,?,?,?,?,?,?); END; ");
			}
			stmt = (OracleCallableStatement)connection.prepareCall(
                "BEGIN EMD_BCNTXN.EMD_BCN_TXN_MODIFY(" +
                "?,?,?,?,?,?,?,?); END; " );

			stmt.clearParameters();
			// In parameters first
			int iBind = 1;

			StructDescriptor txnStructDesc = null;
			ArrayDescriptor  arrayDesc = null;

			ARRAY txnStepsArray = null;
			ARRAY txnThreshArr = null;

			STRUCT txnStruct = null;

			stmt.setString(iBind++, txnData.getTargetId());

			txnStructDesc = StructDescriptor.createDescriptor("MGMT_BCNTXN", connection);

			txnStruct = new STRUCT(txnStructDesc, connection, txnObj);

			stmt.setSTRUCT(iBind++, txnStruct);

			arrayDesc = ArrayDescriptor.createDescriptor("MGMT_BCNTXN_STEP_ARRAY", connection);

			txnStepsArray = new ARRAY(arrayDesc, connection, stepsObj);

			stmt.setARRAY(iBind++, txnStepsArray);

			arrayDesc = ArrayDescriptor.createDescriptor("MGMT_BCN_THRESHOLD_ARRAY",connection);

			txnThreshArr = new ARRAY(arrayDesc, connection, txnThresh);

			stmt.setARRAY(iBind++, txnThreshArr);

			// Out parameters
			int firstOutParam = iBind;
			// Four IN values precede these, so the OUT values sit at positions 5 to 8; each
			// registration increments, leaving iBind at 9 afterwards.
			stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
			stmt.registerOutParameter(iBind++, OracleTypes.ARRAY,  "MGMT_BCN_ARRAY");
			stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
			stmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);

			Date dateStart = new Date(System.currentTimeMillis());
			if (m_log.isInfoEnabled())
			{
				m_log.info("==================================");
				m_log.info("PL/SQL statment :  BEGIN EMD_BCNTXN.EMD_BCN_TXN_MODIFY(" + "?,?,?,?,?,?,?,?); END; ");
			}
			stmt.execute();
			if (m_log.isInfoEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = (dateEnd.getTime() - dateStart.getTime())/ ((float)1000);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			String msg = null;
			ARRAY array = null;
			Object[] bcnArray = null;

			int errCode = 0;
			String errMsg = null;

			iBind = firstOutParam;
			// The new version is the first OUT value and is written to txnData only after the
			// error code check passes.
			int version = stmt.getInt(iBind);
			iBind++;

			array = stmt.getARRAY(iBind);
			iBind++;

			// A null beacon array is tolerated here; bcnArray stays null and the push step is
			// skipped.
			if(array != null)
				bcnArray = (Object[]) array.getArray();

			errCode = stmt.getInt(iBind);
			iBind++;
			errMsg = stmt.getString(iBind);
			stmt.close();

			// A procedure error code returns the mapped message without setting gotError, so the
			// target is not unlocked here.
			if(errCode != 0) {
				m_log.error("Got Error: Code " + errCode );
				msg = parseError(errCode, errMsg );

				m_log.error( "Error Message " + msg );
				errors = getMainErrorData(msg);
				return errors;
			}

			txnData.setVersion(version);

			// Push only for a non-empty array; pushCollection's own result becomes this method's
			// result, and it unlocks the target itself if it throws.
			if(bcnArray != null && bcnArray.length > 0) {
				HashMap txnDataList = new HashMap();
				txnDataList.put(txnData.getId(), txnData);
				beaconDataList = new HashMap();
				TxnDBEMDObjMapHelper.populateBcnCollData(bcnArray,
						txnDataList, true, beaconDataList, connection);

				errors = pushCollection(connection);
			}
		}
		catch (TxnDBObjectParserException ex) {
			gotError = true;
			m_log.error("Caught exception!", ex);
			String msgId = TxnDBObjectParserException.getTxnDBParserError(ex);
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), msgId));
		} catch (Throwable e)	{
			gotError = true;
			m_log.error( "Caught exception!", e );
			return getMainErrorData(e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
			// Unlocks the target only when an exception was caught above.
			if(gotError) {
				TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
			}
		}

		return errors;
    }

	/**
	 * Starts monitoring the transaction through the stored procedure.
	 * If there is an error a error message is returned to the user.
	 * On success the transaction data is re-populated and the beacon
	 * collections are pushed.
	 */
	public Hashtable processStartMonitor(OracleConnection connection)
	{
		// Calls EMD_BCN_TXN_START_MONITOR with target and transaction ids and six OUT values:
		// definition struct, steps, beacon details, thresholds, code and message. On success
		// txnData is refreshed and the beacon collections are always rebuilt and pushed.
		Hashtable errors = null;
		OracleCallableStatement stmt = null;

        if(connection == null) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
							"INVALID_DB_CONNECTION_MSG"));
		}

		if(txnData.getId() == null || txnData.getId().length() <= 0 ) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
								"INVALID_TXN_ID_MSG"));
		}

		// On catching throwable used to unlock the target
		boolean gotError = false;
		// Logged at error level on every call, independent of the debug setting.
		m_log.error("Inside processStartMonitor ***");
		try {
			if(txnData.getTargetId() == null) {
				txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(),
								txnData.getTargetType(), connection));
			}
			if(txnData.getTargetId() == null) {
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
									"TARGET_NOT_FOUND_MSG"));
			}
			if(m_log.isDebugEnabled()) {
				m_log.debug("Query is " +
								"BEGIN   EMD_BCNTXN.EMD_BCN_TXN_START_MONITOR(?, ?, ?, ?, ?, ?, ?, ? ); END;");
			}
			stmt = (OracleCallableStatement)connection.prepareCall(
                "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_START_MONITOR(?, ?, ?, ?, ?, ?, ?, ? ); END;");

			stmt.clearParameters();
			// In parameters first
			int iBind = 1;

			stmt.setString(iBind, txnData.getTargetId());
			iBind++;
			stmt.setString(iBind, txnData.getId());
			iBind++;
			// Out parameters
			int firstOutParam = iBind;

			stmt.registerOutParameter(iBind, OracleTypes.STRUCT, "MGMT_BCNTXN");
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.ARRAY,  "MGMT_BCNTXN_STEP_ARRAY");
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.ARRAY,  "MGMT_BCN_DETAIL_ARRAY");
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.ARRAY,  "MGMT_BCN_THRESHOLD_ARRAY");
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.INTEGER);
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);
			iBind++;

			Date dateStart = new Date(System.currentTimeMillis());

			if (m_log.isInfoEnabled()) {
				m_log.info("==================================");
				m_log.info("PL/SQL statment :  BEGIN   EMD_BCNTXN.EMD_BCN_TXN_START_MONITOR(?, ?, ?, ?, ?, ?, ?, ? ); END;");
			}
			stmt.execute();

			if (m_log.isInfoEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = (dateEnd.getTime() - dateStart.getTime())/ ((float)1000);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			String msg = null;
			ARRAY array = null;

			STRUCT struct = null;
			Object[] stepArray = null;
			Object[] bcnDetailArray = null;
			Object[] thresholdsArray = null;

			int errCode = 0;
			String errMsg = null;

			// OUT values are read in registration order starting at position 3.
			iBind = firstOutParam;
			struct = stmt.getSTRUCT(iBind);
			iBind++;

			array = stmt.getARRAY(iBind);
			iBind++;

			// Null arrays leave their Object[] null, and the null is passed on to the helpers
			// below.
			if(array != null) {
				stepArray = (Object[])array.getArray();
			}

			array = stmt.getARRAY(iBind);
			iBind++;

			if(array != null) {
				bcnDetailArray = (Object[])array.getArray();
			}

			array = stmt.getARRAY(iBind);
			iBind++;

			if(array != null) {
				thresholdsArray = (Object[])array.getArray();
			}

			errCode = stmt.getInt(iBind);
			iBind++;

			errMsg = stmt.getString(iBind);
			stmt.close();

			if(errCode != 0) {
				m_log.error("Got Error: Code " + errCode );
				msg = parseError(errCode, errMsg );

				m_log.error( "Error Message " + msg );
				errors = getMainErrorData(msg);

				return errors;
			}

			// Thresholds go to populateBcnThreshCollData together with the beacon details instead
			// of through populateDefTxnTresh as in retrieveTxnDetails.
			TxnDBEMDObjMapHelper.populateTxnDefnData(struct, txnData);
			TxnDBEMDObjMapHelper.populateStepsData(stepArray, txnData);
			HashMap txnDataList = new HashMap();
			txnDataList.put(txnData.getId(), txnData);
			beaconDataList = new HashMap();
			// The true flag is also passed on the create and modify paths.
			TxnDBEMDObjMapHelper.populateBcnThreshCollData(bcnDetailArray,
					thresholdsArray, true, txnDataList, beaconDataList, connection);
			errors = pushCollection(connection);
		} catch (TxnDBObjectParserException ex) {
			gotError = true;
			m_log.error("Caught exception!", ex);
			String msgId = TxnDBObjectParserException.getTxnDBParserError(ex);
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), msgId));
		} catch (Throwable e) {
			gotError = true;
			m_log.error( "Caught exception!", e );
			return getMainErrorData(e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
			if(gotError) {
				TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
			}
		}

		return errors;
    }


	/**
	 * This method can be used for Stopping the monitor
	 * or for deleting the transaction.
	 * The returned beacon collections, if any, are pushed.
	 */
	public Hashtable processStopDelete(int action, OracleConnection connection)  {
		// Runs either the stop-monitor or the delete procedure with the same five-parameter shape:
		// target id, transaction id, beacon array, code, message. Returned beacons are pushed with
		// the false flag.
		Hashtable errors = null;
		OracleCallableStatement stmt = null;

        if(connection == null) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
							"INVALID_DB_CONNECTION_MSG"));
		}

		if(txnData.getId() == null || txnData.getId().length() <= 0 ) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
								"INVALID_TXN_ID_MSG"));
		}

		// On catching throwable used to unlock the target
		boolean gotError = false;

		if(m_log.isDebugEnabled()) {
			m_log.debug("Inside processStopDelete ***");
		}
		try {
			if(txnData.getTargetId() == null) {
				txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(),
								txnData.getTargetType(), connection));
			}
			if(txnData.getTargetId() == null) {
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
									"TARGET_NOT_FOUND_MSG"));
			}

			String stmtStr = null;
			// The choice is a single equality test; e.g. action 1 stops monitoring while action 2,
			// or any other value such as 0, deletes the transaction.
			if(action == STOP_MONITOR ) {
				stmtStr = "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_STOP_MONITOR(?, ?, ?, ?, ? ); END;";
			} else {
				// This action is DELETE
				stmtStr = "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_DELETE(?, ?, ?, ?, ? ); END;";
			}
			if(m_log.isDebugEnabled()) {
				m_log.debug("Query is " + stmtStr);
			}
			stmt = (OracleCallableStatement)connection.prepareCall(stmtStr);

			stmt.clearParameters();
			// In parameters first
			int iBind = 1;

			stmt.setString(iBind, txnData.getTargetId());
			iBind++;
			stmt.setString(iBind, txnData.getId());
			iBind++;
			// Out parameters
			int firstOutParam = iBind;

			stmt.registerOutParameter(iBind, OracleTypes.ARRAY,  "MGMT_BCN_ARRAY");
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.INTEGER);
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);
			iBind++;

			Date dateStart = new Date(System.currentTimeMillis());

			if (m_log.isInfoEnabled()) {
				m_log.info("==================================");
				m_log.info("PL/SQL statment :  " + stmtStr);
			}
			stmt.execute();

			if (m_log.isInfoEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = (dateEnd.getTime() - dateStart.getTime())/ ((float)1000);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			String msg = null;
			ARRAY array = null;
			Object[] bcnArray = null;

			int errCode = 0;
			String errMsg = null;

			iBind = firstOutParam;
			// Array of collection
			array = stmt.getARRAY(iBind);
			iBind++;

			if(array != null) {
				bcnArray = (Object[])array.getArray();
			}

			errCode = stmt.getInt(iBind);
			iBind++;

			errMsg = stmt.getString(iBind);
			stmt.close();

			if(errCode != 0) {
				m_log.error("Got Error: Code " + errCode );
				msg = parseError(errCode, errMsg );

				m_log.error( "Error Message " + msg );
				errors = getMainErrorData(msg);

				return errors;
			}

			// Only a null array skips the push and returns success; an empty non-null array still
			// rebuilds beaconDataList and calls pushCollection.
			if(bcnArray == null) {
				// Nothing to push
				return null;
			}

			HashMap txnDataList = new HashMap();
			txnDataList.put(txnData.getId(), txnData);
			beaconDataList = new HashMap();
			// The flag is false here, whereas create, modify and start monitor pass true.
			TxnDBEMDObjMapHelper.populateBcnCollData(bcnArray,
					txnDataList, false, beaconDataList, connection);
			errors = pushCollection(connection);
		} catch (TxnDBObjectParserException ex) {
			gotError = true;
			m_log.error("Caught exception!", ex);
			String msgId = TxnDBObjectParserException.getTxnDBParserError(ex);
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), msgId));
		} catch (Throwable e) {
			gotError = true;
			m_log.error( "Caught exception!", e );
			return getMainErrorData(e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
			if(gotError) {
				TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
			}
		}

		return errors;
    }

	/**
	 * Synchronizes the transaction with its beacons through
	 * EMD_BCN_TXN_SYNCHRONIZE. For the "M" action the transaction and
	 * step data are re-populated; the beacon collections are then
	 * added or removed and pushed.
	 */
	public Hashtable processTxnSync(OracleConnection connection)  {
		// Calls EMD_BCN_TXN_SYNCHRONIZE, which returns an action string plus definition, steps,
		// beacon details, thresholds, code and message. The action decides whether txnData is
		// refreshed and which flag the beacon collections are built with before pushing.
		Hashtable errors = null;
		OracleCallableStatement stmt = null;

        if(connection == null) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
							"INVALID_DB_CONNECTION_MSG"));
		}

		if(txnData.getId() == null || txnData.getId().length() <= 0 ) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
								"INVALID_TXN_ID_MSG"));
		}


		if(m_log.isDebugEnabled()) {
			m_log.debug("Inside processTxnSync *****");
		}
		// On catching throwable used to unlock the target
		boolean gotError = false;
		try {
			// On getting bcn array need to push status
			if(txnData.getTargetId() == null) {
				txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(),
								txnData.getTargetType(), connection));
			}
			if(txnData.getTargetId() == null) {
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
									"TARGET_NOT_FOUND_MSG"));
			}
			if(m_log.isDebugEnabled()) {
				m_log.debug("Query is " +
								"BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SYNCHRONIZE(?, ?, ?, ?, ?, ?, ?, ?, ? ); END;");
			}
			stmt = (OracleCallableStatement)connection.prepareCall(
                "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SYNCHRONIZE(?, ?, ?, ?, ?, ?, ?, ?, ? ); END;");

			stmt.clearParameters();
			// In parameters first
			int iBind = 1;

			stmt.setString(iBind, txnData.getTargetId());
			iBind++;
			stmt.setString(iBind, txnData.getId());
			iBind++;
			// Out parameters
			int firstOutParam = iBind;

			// The action string is the first OUT value, at position 3, ahead of the struct.
			stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.STRUCT, "MGMT_BCNTXN");
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.ARRAY,  "MGMT_BCNTXN_STEP_ARRAY");
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.ARRAY,  "MGMT_BCN_DETAIL_ARRAY");
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.ARRAY,  "MGMT_BCN_THRESHOLD_ARRAY");
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.INTEGER);
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);
			iBind++;

			Date dateStart = new Date(System.currentTimeMillis());

			if (m_log.isInfoEnabled()) {
				m_log.info("==================================");
				m_log.info("PL/SQL statment :  BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SYNCHRONIZE(?, ?, ?, ?, ?, ?, ?, ?, ? ); END;");
			}
			stmt.execute();

			if (m_log.isInfoEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = (dateEnd.getTime() - dateStart.getTime())/ ((float)1000);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			String msg = null;
			ARRAY array = null;

			STRUCT struct = null;
			Object[] stepArray = null;
			Object[] bcnDetailArray = null;
			Object[] thresholdsArray = null;

			int errCode = 0;
			String action = null;
			String errMsg = null;

			iBind = firstOutParam;

			action  = stmt.getString(iBind);
			iBind++;

			struct = stmt.getSTRUCT(iBind);
			iBind++;

			array = stmt.getARRAY(iBind);
			iBind++;

			if(array != null) {
				stepArray = (Object[])array.getArray();
			}

			array = stmt.getARRAY(iBind);
			iBind++;

			if(array != null) {
				bcnDetailArray = (Object[])array.getArray();
			}

			array = stmt.getARRAY(iBind);
			iBind++;

			if(array != null) {
				thresholdsArray = (Object[])array.getArray();
			}

			errCode = stmt.getInt(iBind);
			iBind++;

			errMsg = stmt.getString(iBind);
			stmt.close();

			if(errCode != 0) {
				m_log.error("Got Error: Code " + errCode );
				msg = parseError(errCode, errMsg );

				m_log.error( "Error Message " + msg );
				errors = getMainErrorData(msg);

				return errors;
			}


			// With no beacon details the method returns success before the action is examined, so
			// even a null action is accepted in that case.
			if(bcnDetailArray == null || bcnDetailArray.length == 0) {
				if(m_log.isDebugEnabled()) {
					m_log.debug("Beacon list is null, NOT PERFORMING ANY OPERATION");
				}
				return null;
			}
			// A null action with beacons present is an error, and gotError makes the finally block
			// unlock the target.
			if(action == null ) {
				gotError = true;
				return getMainErrorData("Invalid action ");
			}

			if(m_log.isDebugEnabled()) {
				m_log.debug("Action TO BE PERFORMED " + action);
			}
			// Process the tranaction

			boolean isAdd = false;
			// Only the exact string M selects the add path; any other non-null value, such as D,
			// takes the remove path and leaves txnData unchanged.
			if(action.equals("M") ) {
				if(m_log.isDebugEnabled()) {
					m_log.debug("ADD COLLECTION");
				}
				isAdd = true;
			} else {
				if(m_log.isDebugEnabled()) {
					m_log.debug("REMOVE COLLECTION");
				}
			}


			if(isAdd) {
				// The add path needs the definition struct; without it an INVALID_TXN_DATA error
				// is returned and the target is unlocked.
				if( struct == null) {
					gotError = true;
					if(m_log.isDebugEnabled()) {
						m_log.debug("Transaction is null, NOT PERFORMING ANY OPERATION");
					}
					return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
									"INVALID_TXN_DATA_MSG"));
				}
				TxnDBEMDObjMapHelper.populateTxnDefnData(struct, txnData);
				if(m_log.isDebugEnabled()) {
					m_log.debug("Transaction data is populated");
				}
				// Steps are applied after the definition, and stepArray may still be null here if
				// the procedure returned no steps array.
				TxnDBEMDObjMapHelper.populateStepsData(stepArray, txnData);
				if(m_log.isDebugEnabled()) {
					m_log.debug("Transaction STEP data is populated");
				}
			}

			HashMap txnDataList = new HashMap();
			txnDataList.put(txnData.getId(), txnData);
			beaconDataList = new HashMap();
			if(m_log.isDebugEnabled()) {
				m_log.debug("Populate Beacon collection list ");
			}
			// isAdd is passed through as the helper's flag, so the same call builds collections
			// for both add and remove.
			TxnDBEMDObjMapHelper.populateBcnThreshCollData(bcnDetailArray,
					thresholdsArray, isAdd, txnDataList, beaconDataList, connection);

			if(m_log.isDebugEnabled()) {
				m_log.debug("Pushing the collection ");
			}
			errors = pushCollection(connection);

		} catch (TxnDBObjectParserException ex) {
			gotError = true;
			m_log.error("Caught exception!", ex);
			String msgId = TxnDBObjectParserException.getTxnDBParserError(ex);
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), msgId));
		} catch (Throwable e) {
			gotError = true;
			m_log.error( "Caught exception!", e );
			return getMainErrorData(e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
			if(gotError) {
				TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
			}
		}

		return errors;
    }

	/**
	 * This method sets the txn as representative txn
	 */
	public Hashtable setRepTxn(OracleConnection connection)  {
		// Marks the transaction as representative through EMD_BCN_TXN_SET_REPRESENTATIVE, with two
		// IN ids and two OUT values, code and message. No beacons are pushed and no target is
		// unlocked on any path.
		Hashtable errors = null;
		OracleCallableStatement stmt = null;

        if(connection == null) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
							"INVALID_DB_CONNECTION_MSG"));
		}

		if(txnData.getId() == null || txnData.getId().length() <= 0 ) {
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
								"INVALID_TXN_ID_MSG"));
		}

		try {
			if(txnData.getTargetId() == null) {
				txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(),
								txnData.getTargetType(), connection));
			}
			if(txnData.getTargetId() == null) {
				return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
									"TARGET_NOT_FOUND_MSG"));
			}
			if(m_log.isDebugEnabled()) {
				m_log.debug("Query is " +
								"BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SET_REPRESENTATIVE(?, ?, ?, ? ); END;");
			}
			stmt = (OracleCallableStatement)connection.prepareCall(
                "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SET_REPRESENTATIVE(?, ?, ?, ? ); END;");

			stmt.clearParameters();
			// In parameters first
			int iBind = 1;

			stmt.setString(iBind, txnData.getTargetId());
			iBind++;
			stmt.setString(iBind, txnData.getId());
			iBind++;
			// Out parameters
			int firstOutParam = iBind;

			stmt.registerOutParameter(iBind, OracleTypes.INTEGER);
			iBind++;
			stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);
			iBind++;

			Date dateStart = new Date(System.currentTimeMillis());

			if (m_log.isInfoEnabled()) {
				m_log.info("==================================");
				m_log.info("PL/SQL statment :  BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SET_REPRESENTATIVE(?, ?, ?, ? ); END;");
			}
			stmt.execute();

			if (m_log.isInfoEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = (dateEnd.getTime() - dateStart.getTime())/ ((float)1000);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			String msg = null;

			int errCode = 0;
			String errMsg = null;

			iBind = firstOutParam;

			// The error code sits at position 3 and the message at position 4, right after the two
			// ids.
			errCode = stmt.getInt(iBind);
			iBind++;

			errMsg = stmt.getString(iBind);
			stmt.close();

			if(errCode != 0) {
				m_log.error("Got Error: Code " + errCode );
				msg = parseError(errCode, errMsg );

				m_log.error( "Error Message " + msg );
				errors = getMainErrorData(msg);

				return errors;
			}
		} catch (Throwable e) {
			m_log.error( "Caught exception!", e );
			return getMainErrorData(e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
		}

		return errors;
	}

	/**
	 * Sets the beacon thresholds of a transaction metric.
	 * Returns null on success, otherwise an error message.
	 */
	public static String setThresholds(
				String tgtId,
				String txnId,
				String metricName,
				String[] bcnId,
				String[] metricColumn,
				String[] warnThresh,
				String[] critThresh,
				int[] operator,
				int[] interval,
				OracleConnection connection) {

		// Static helper that returns null on success or a plain, unlocalized message string
		// instead of an error table; tgtId is bound without a null check.
		String errMsg = null;
		// OracleCallableStatement is used so that we can pass the array directly
		OracleCallableStatement stmt = null;

        if(connection == null) {
			return "Invalid Connection";
		}

		if(txnId == null || txnId.length() <= 0 ) {
			return "Invalid txnId";
		}

		if(metricName == null || metricName.length() <= 0 ) {
			return "Invalid metricName";
		}

		try
		{
			if(m_log.isDebugEnabled()) {
				m_log.debug("Query is " +
                             "BEGIN   EMD_BCNTXN.EMD_BCN_SET_THRESHOLDS(?, ?, ?, ?, ?); END;");
			}
			stmt = (OracleCallableStatement)connection.prepareCall(
					"BEGIN   EMD_BCNTXN.EMD_BCN_SET_THRESHOLDS(?, ?, ?, ?, ?); END;");

			stmt.clearParameters();
			// In parameters first
			int iBind = 1;

			stmt.setString(iBind++, tgtId);

			// bcnId, txnId and interval go to one helper for the MGMT_BCN_DETAIL_ARRAY value,
			// while metricName, metricColumn, operator and both threshold arrays go to the other
			// for MGMT_BCN_THRESHOLD_ARRAY.
			Object[][] bcnDetailArray = TxnDBEMDObjMapHelper.populateBcnDetailtArray(bcnId, txnId, interval);
			ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor("MGMT_BCN_DETAIL_ARRAY", connection);
			ARRAY array = new ARRAY(descriptor,connection, bcnDetailArray);
			stmt.setARRAY(iBind++, array);

			Object[][] bcnThresholdArray = TxnDBEMDObjMapHelper.populateBcnThresholdArray(txnId, metricName, bcnId,
																metricColumn, operator, warnThresh, critThresh);
			descriptor = ArrayDescriptor.createDescriptor("MGMT_BCN_THRESHOLD_ARRAY", connection);
			array = new ARRAY(descriptor,connection, bcnThresholdArray);
			stmt.setARRAY(iBind++, array);

			// OUT parameters here
			int firstOutParam = iBind;

			// Three IN values precede these, so the code is at position 4 and the message at
			// position 5.
			stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
			stmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);

			Date dateStart = new Date(System.currentTimeMillis());
			if (m_log.isDebugEnabled())
			{
				m_log.info("==================================");
				m_log.info("PL/SQL statment :  BEGIN   EMD_BCNTXN.EMD_BCN_SET_THRESHOLDS(?, ?, ?, ?, ?); END;");
			}

			stmt.execute();

			if (m_log.isDebugEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = (dateEnd.getTime() - dateStart.getTime())/ ((float)1000);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			String msg = null;

			int errCode = 0;
			iBind = firstOutParam;
			errCode = stmt.getInt(iBind++);

			errMsg = stmt.getString(iBind);
			stmt.close();

			// A database error returns the raw procedure message; parseError is an instance method
			// and is not used here.
			if(errCode != 0) {
				m_log.error("Got error from DB: " + errCode );
				m_log.error("Error Message: " + errMsg );
				return errMsg;
			}

			// Cleared so a successful call returns null.
			errMsg = null;
		} catch (SQLException ex) {
			m_log.error("SQLException", ex);
			errMsg = "SQLException";
		}
		finally
		{
			JDBCUtil.close(stmt);
		}

		return errMsg;
	}

	/**
	 * This method does the processing to deploy/undeploy the collections
	 */
	public Hashtable pushCollection(OracleConnection connection) throws Exception {

        // Pushes beaconDataList to the beacons and saves each beacon's result. It returns null at
        // once when txnData or beaconDataList is null. Order matters: collection properties are
        // added before BeaconPush.push, and the status array is built after the push.
        Hashtable errors = null;

		if(txnData == null) {
			return errors;
		}

		if(beaconDataList == null) {
			return errors;
		}

		boolean gotError = false;
		try {
			// Add the collection properties to the Beacon list
			TxnDBEMDObjMapHelper.addCollectionProperties(connection, beaconDataList,
							getTargetName(), getTargetType());

			BeaconPush.push(beaconDataList, getLocale());

			// Need to save the status in the DB
			Object[] statusArray = null;
			// A one-entry map keyed by the transaction id lets the helper pair each pushed beacon
			// with this transaction when building the status array.
			HashMap txnDataHash = new HashMap(1);
			txnDataHash.put(txnData.getId(), txnData);

			statusArray = TxnDBEMDObjMapHelper.getBeaconStatusArray(beaconDataList, txnDataHash);

			String msg = savePushStatus(statusArray, connection);

			// A null message from savePushStatus means the status was stored and the push counts
			// as successful.
			if(msg == null) {
				return errors;
			}

			errors = getMainErrorData(msg);
		} catch (TxnDBObjectParserException ex) {
			gotError = true;
			m_log.error("Caught exception!", ex);
			String msgId = TxnDBObjectParserException.getTxnDBParserError(ex);
			return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), msgId));
		} catch (Throwable e) {
			gotError = true;
			m_log.error("Caught exception!", e);
			return getMainErrorData(e.getMessage());
		} finally {
			// Only exceptions unlock the target; a status-save error message is returned without
			// unlocking.
			if(gotError) {
				TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
			}
		}
		return errors;
	}

	/**
	 * Writes the push results through EMD_BCN_TXN_SET_STATUS and returns null on success or the
	 * parseError text for a nonzero code; a null status array skips the call.
	 */
	public String savePushStatus(Object[] statusArray, OracleConnection connection) throws SQLException
	{
		if(statusArray == null)
			return null;

		String msg = null;
		OracleCallableStatement cStmt = null;

		try {
			int iBind = 1;
			cStmt = (OracleCallableStatement)
					connection.prepareCall(
				"BEGIN" +
				"   EMD_BCNTXN.EMD_BCN_TXN_SET_STATUS(?, ?, ?, ? ); END;");

			cStmt.clearParameters();
			if(m_log.isDebugEnabled()) {
				m_log.debug("Target Id: " + txnData.getTargetId());
			}
			cStmt.setString(iBind++, txnData.getTargetId());

			// The status elements are wrapped in a MGMT_BCN_TXN_STATUS_ARRAY, and that type name
			// must match the procedure's parameter type.
			ArrayDescriptor auxDescriptor = ArrayDescriptor.createDescriptor("MGMT_BCN_TXN_STATUS_ARRAY", connection);
			ARRAY bcnStatusArray = new ARRAY(auxDescriptor, connection, statusArray);

			cStmt.setARRAY(iBind++, bcnStatusArray);

			// OUTPUT parameters of the procedure
			int firstOutParam = iBind;

			cStmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
			cStmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);

			Date dateStart = new Date(System.currentTimeMillis());
			if (m_log.isInfoEnabled())
			{
				m_log.info("==================================");
				m_log.info("PL/SQL statment EMD_BCN_TXN_SET_STATUS:  BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SET_STATUS(?, ?, ?, ? ); END;");
			}

			cStmt.execute();

			if (m_log.isInfoEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());

				float iElapsed = (dateEnd.getTime() - dateStart.getTime())/ ((float)1000);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			iBind = firstOutParam;
			if(m_log.isDebugEnabled()) {
				m_log.debug("iBind is: " + iBind);
			}

			int errCode = cStmt.getInt(iBind++);
			String errMsg = cStmt.getString(iBind);
			msg = null;

			if(errCode != 0) {
				msg = parseError(errCode, errMsg );
			}
		} catch (SQLException ex) {
			// Rethrown so the caller's handler reports it; the finally block still closes the
			// statement.
			throw ex;
		} finally {
			JDBCUtil.close( cStmt );
		}

		return msg;
	}

	/**
	 * Returns null when no beacon map exists; otherwise the beacon stored under bcnId is
	 * dereferenced directly.
	 */
	public String getPushMessage(String bcnId) {
		String msg = null;
		if(beaconDataList != null) {
			Beacon bcn = (Beacon)beaconDataList.get(bcnId);
			msg = bcn.getErrMsg();
		}
		return msg;
	}

	/**
	 * Turns a procedure error code into display text. Codes 1 and 2 append the database message to
	 * a localized prefix; 3 to 11, 14, 15 and 21 to 24 use fixed localized text and drop it; any
	 * other code returns the database message itself. For example, code 2 with "bad step" gives
	 * the INVALID_PARAMS text followed by "bad step", and code 12 gives "bad step" alone.
	 */
	private String parseError(int errCode, String errMsg )
	{
		m_log.error("Got Error: Code " + errCode );
		// Replacing null with an empty string keeps "null" out of the appended text and makes the
		// default case return an empty string rather than null.
		if(errMsg == null) {
			errMsg = "";
		}
		String msg = null;

		switch(errCode) {
			case 1: msg = getString(WebsiteResourceBundle.class.getName(),
					"ORACLE_ERROR_MSG");
					msg = msg + errMsg;
					break;
			case 2: msg = getString(WebsiteResourceBundle.class.getName(),
					"INVALID_PARAMS_MSG");
					msg = msg + errMsg;
					break;
			case 3: msg = getString(WebsiteResourceBundle.class.getName(),
					"DUPLICATE_TXN_MSG");
					break;
			case 4: msg = getString(WebsiteResourceBundle.class.getName(),
					"TARGET_NOT_FOUND_MSG");
					break;
			case 5: msg = getString(WebsiteResourceBundle.class.getName(),
					"TARGET_IN_USE_MSG");
					break;
			case 6: msg = getString(WebsiteResourceBundle.class.getName(),
					"TXN_NOT_FOUND_MSG");
					break;
			case 7: msg = getString(WebsiteResourceBundle.class.getName(),
					"BCN_NOT_FOUND_MSG");
					break;
			case 8: msg = getString(WebsiteResourceBundle.class.getName(),
					"REP_TXN_ERR_MSG");
					break;
			case 9: msg = getString(WebsiteResourceBundle.class.getName(),
					"TXN_MONITORING_MSG");
					break;
			case 10: msg = getString(WebsiteResourceBundle.class.getName(),
					"TXN_NOT_MONITORING_MSG");
					break;
			case 11: msg = getString(WebsiteResourceBundle.class.getName(),
					"TXN_DELETING_MSG");
					break;
			case 14: msg = getString(WebsiteResourceBundle.class.getName(),
					"INVALID_METRIC_MSG");
					break;
			case 15: msg = getString(WebsiteResourceBundle.class.getName(),
					"TXN_OUTOF_SYNC_MSG");
					break;
			case 21: msg = getString(WebsiteResourceBundle.class.getName(),
					"USE_BCN_PRIV_REQ_MSG");
					break;
			case 22: msg = getString(WebsiteResourceBundle.class.getName(),
					"OPERATOR_PRIV_REQ_MSG");
					break;
			case 23: msg = getString(WebsiteResourceBundle.class.getName(),
					"VIEW_PRIV_REQ_MSG");
					break;
			case 24: msg = getString(WebsiteResourceBundle.class.getName(),
					"UNKNOWN_FUNCTION_MSG");
					break;
			default:
					msg = errMsg;
		}

		return msg;
	}

	/**
	 * Builds the error table every instance method returns: titleText holds the localized
	 * ERROR_TEXT and mainText the message. A null message, e.g. from an exception without one,
	 * becomes the INTERNAL_ERR text; callers treat a null table as success.
	 */
	private Hashtable getMainErrorData(String msg) {
		if(msg == null) {
			msg = getString(WebsiteResourceBundle.class.getName(),
											"INTERNAL_ERR");
		}
		m_log.error( "ERROR " + msg );

		Hashtable errors = new Hashtable();
		errors.put("titleText", getString(WebsiteResourceBundle.class.getName(),
				"ERROR_TEXT"));
		errors.put("mainText", msg);
		return errors;
	}
}
