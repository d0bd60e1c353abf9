package oracle.sysman.eml.chronos.util;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.beacon.data.BeaconCollectionItem;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.TargetContext;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * This class contains utility methods for translating transaction data
 * (which is in EM repository objects form) to EMD Java object model
 * objects.
 */
public class TxnDBEMDObjMapHelper
{
	private static final Category	m_log			= Category
															.getInstance("console.csm.target");

	/*
	 * Various delimiter characters and their representation in an encoded
	 * string.
	 */
	private static final char		HASH			= '#';

	private static final String		HASH_REPRES		= "%00";

	private static final char		PIPE			= '|';

	private static final String		PIPE_REPRES		= "%01";

	private static final char		PCT				= '%';

	private static final String		PCT_REPRES		= "%02";

	private static final String		NUM_RETRIES		= "2";

	private static final String		PROP_SEP		= ":";

	private static final String		OCCURRENCES		= "OCCURRENCES";

	private static final String		THRESHOLDS_MSG_1	= "%transaction_name% from %beacon_name% is down.";

	private static final String		THRESHOLDS_MSG_2	= "%transaction_name% from %beacon_name% is down; Details: %status_description%";

	private static final String		THRESHOLDS_MSG_3	= "%transaction_name%/%beacon_name% violated the threshold! "
																+ "Metric: %columnName%; Collected value: %value%; "
																+ "Threshold value: %threshold%";

	/**
	 * Translates the given beacon data in the object form
	 * ("EM_BEACON_OBJ") into a Beacon instance.
	 */
	public static Beacon getBeacon(STRUCT bcnStruct, OracleConnection conn)
		throws TxnDBObjectParserException
	{
		Beacon beacon = null;

		try
		{
			// A null struct yields null instead of an exception; callers that dereference the
			// result must handle that.
			if(bcnStruct == null)
				return null;

			// Fill in the beacon object
			beacon = new Beacon();
			Object objAttr[] = bcnStruct.getAttributes();
			boolean isInvalidObj = false;

			// Set the beacon guid
			if(objAttr[0] != null)
				beacon.setId((String) objAttr[0]);
			else
				throw new TxnDBObjectParserException(110);

			// Set the beacon name
			if(objAttr[1] != null)
				beacon.setName((String) objAttr[1]);
			else
				throw new TxnDBObjectParserException(110);

			// Set the beacon type
			if(objAttr[2] != null)
				beacon.setType((String) objAttr[2]);
			else
				throw new TxnDBObjectParserException(110);

			// Set the beacon's EMD URL
			if(objAttr[3] != null)
				beacon.setEmdUrl((String) objAttr[3]);
			else
				throw new TxnDBObjectParserException(110);
		}
		catch(SQLException e)
		{
			throw new TxnDBObjectParserException(300, e.getMessage());
		}

		return beacon;
	}

	/**
	 * Get the list of beacon instances from the list of beacon objects.
	 *
	 * @param bcnArray
	 *            array of "EM_BEACON_LIST" objects
	 */
	public static void getBeacons(
			Object bcnArray[], HashMap bcnList, OracleConnection conn)
		throws TxnDBObjectParserException
	{
		if(bcnList == null)
			throw new TxnDBObjectParserException(120);

		for(int i = 0; i < bcnArray.length; i++)
		{
			Beacon bcn = getBeacon((STRUCT) bcnArray[i], conn);
			// Beacons are keyed by id, so a later duplicate replaces an earlier one. A null
			// element makes getBeacon return null, and the call on bcn then fails.
			bcnList.put(bcn.getId(), bcn);
		}
	}

	/**
	 * This method parses the database object named "EM_WEBTRAN_BEACONS"
	 * into a Beacon object. This method also puts the beacon's schedule in
	 * the provided beacon schedule list.
	 *
	 * @param bcnObj
	 *            the est of the beacon's data stored as a database object.
	 * @param bcnScheList
	 *            the beacon schedule list to save the beacon's schedule.
	 * @return the beacon instance populated in memory.
	 */
	public static Beacon parseBeaconDetail(
			STRUCT bcnObj, HashMap bcnScheList, OracleConnection conn)
		throws TxnDBObjectParserException
	{
		// Get the beacon from "EM_BEACON_OBJ"
		Beacon bcn = getBeacon(bcnObj, conn);
		Object bcnAttr[] = null;
		int interval = 0;

		// Get additional fields from "EM_WEBTRAN_BEACONS" fields. This
		// obj has all the fields of "EM_BEACON_OBJ" + additional
		// "schedule" field in it.
		try
		{
			bcnAttr = bcnObj.getAttributes();
		}
		catch(SQLException e)
		{
			throw new TxnDBObjectParserException(300, e.getMessage());
		}

		// Put the beacon's schedule in the provided schedule list
		BigDecimal bd = (BigDecimal) bcnAttr[5];

		if(bd != null)
			interval = bd.intValue();

		bcnScheList.put(bcn.getId(), new Integer(interval));

		return bcn;
	}

	/**
	 * This method updates (NOT creates) the given transaction data instance
	 * with the metric and their corresponding threshold/critical values.
	 * THe input array is the list of "EM_WEBTRAN_THRESHOLDS" objects.
	 *
	 * @param threshArray
	 *            array of "EM_WEBTRAN_THRESHOLDS" objects.
	 * @param txnData
	 *            the transaction data object to be updated with the
	 *            threshold information.
	 */
	public static void populateDefTxnTresh(
			Object threshArray[], TransactionData txnData)
		throws TxnDBObjectParserException
	{
		if(txnData == null)
			return;

		try
		{
			if(m_log.isDebugEnabled())
				m_log.debug("# of thresholds: " + threshArray.length);

			// Existing metrics are cleared first, so the array reflects only the rows passed in.
			txnData.truncateMetricArray();

			for(int i = 0; i < threshArray.length; i++)
			{
				// Attributes 0 and 1 hold the beacon id and the transaction id, the same layout
				// populateBcnThresh reads. Metric fields therefore start at 2 and must be read in
				// this exact order: name, column, warning, warning operator, critical, critical
				// operator.
				int index = 2;
				STRUCT threshStruct = (STRUCT) threshArray[i];
				Object thresh[] = threshStruct.getAttributes();
				TransactionData.Metric metric = txnData.new Metric();

				// Set the metric's name
				metric.setName((String) thresh[index++]);

				// Set the metric's column name. This information will be
				// used by the Collect method.
				metric.setColumn((String) thresh[index++]);

				// Set the warning threshold
				metric.setWarningThresh(Float.parseFloat((String) thresh[index++]));

				// Set the integer representation of the diff operator
				metric.setIntOperator(((BigDecimal) thresh[index++]).intValue());

				// Set the critical threshold
				metric.setCriticalThresh(Float.parseFloat((String) thresh[index++]));

				// Set the integer representation of the diff operator
				metric.setIntOperator(((BigDecimal) thresh[index++]).intValue());

				// Set the metric name in the input metric array
				txnData.addMetric(metric);

				if(m_log.isDebugEnabled())
					m_log.debug("Column name: " + metric.getColumn());
			}
		}
		catch(SQLException ex)
		{
			throw new TxnDBObjectParserException(300, ex.getMessage());
		}
		catch(NumberFormatException ex)
		{
			throw new TxnDBObjectParserException(240);
		}
	}

	/**
	 * Fills in the given transaction instance with the information from the
	 * given object.
	 *
	 * @param txnObj
	 *            "EM_WEBTRAN_DEFS" database object containing the
	 *            transaction definition.
	 * @param txnData
	 *            the transaction data instance to be updated with the given
	 *            transaction definition.
	 */
	public static void populateTxnDefnData(
			STRUCT txnObj, TransactionData txnData)
		throws TxnDBObjectParserException
	{
		if(txnObj == null)
			return;

		if(txnData == null)
			return;

		try
		{
			// Fill in the transaction instance.
			Object txnObjAttr[] = txnObj.getAttributes();
			int index = 0;

			txnData.setId((String) txnObjAttr[index++]);
			txnData.setMetricType(((BigDecimal) txnObjAttr[index++]).intValue());
			txnData.setName((String) txnObjAttr[index++]);
			txnData.setDescription((String) txnObjAttr[index++]);

			// Only the first character of the flag is examined. 'Y' or 'y' means representative
			// and anything else means not. A null or empty value fails here with an unchecked
			// exception that the SQLException handler does not catch.
			char isRep = ((String) txnObjAttr[index++]).charAt(0);

			if(isRep == 'Y' || isRep == 'y')
				txnData.setIsRepresentative(true);
			else
				txnData.setIsRepresentative(false);

			txnData.setVersion(((BigDecimal) txnObjAttr[index++]).intValue());
			// The interval is kept as its decimal string. getCollectionItem later parses it with
			// Integer.parseInt, so a value such as "5.0" would be rejected there.
			txnData.setDefaultInterval(((BigDecimal) txnObjAttr[index++])
					.toString());
			txnData.setFailureString((String) txnObjAttr[index++]);
			txnData.setTimeZoneRegion((String) txnObjAttr[index++]);
		}
		catch(SQLException ex)
		{
			throw new TxnDBObjectParserException(300, ex.getMessage());
		}
	}

	/**
	 * Fills in the given transaction instance with the information from the
	 * given object.
	 *
	 * @param stepsObj
	 *            "EM_WEBTRAN_STEPS" database objects containing the steps
	 *            definition.
	 * @param txnData
	 *            the transaction data instance to be updated with the given
	 *            transaction definition.
	 */
	public static void populateStepsData(
			Object stepsObj[], TransactionData txnData)
		throws TxnDBObjectParserException
	{
		if(txnData == null)
			return;

		if(stepsObj != null)
		{
			int metricType = txnData.getMetricType();

			for(int i = 0; i < stepsObj.length; i++)
			{
				TransactionData.Step step = null;
				STRUCT stepStruct = (STRUCT) stepsObj[i];

				step = getStep(stepStruct, metricType);

				txnData.addStep(step);
			}
		}
	}

	/**
	 * Parses the database object popuated from "EM_WEBTRAN_STEPS" and
	 * translates it into an instance of TransactionData.Step.
	 *
	 * @param stepStruct
	 *            the "EM_WEBTRAN_STEPS" database object.
	 * @return <code>TransactionData.Step</code> instance from the steps
	 *         object passed as an input.
	 */
	public static TransactionData.Step getStep(STRUCT stepStruct, int metricType)
		throws TxnDBObjectParserException
	{
		if(stepStruct == null)
			throw new TxnDBObjectParserException(200);

		TransactionData.Step step = null;

		try
		{
			Object stepObjAttr[] = stepStruct.getAttributes();
			step = getStep(stepObjAttr, metricType);
		}
		catch(SQLException ex)
		{
			throw new TxnDBObjectParserException(300, ex.getMessage());
		}

		return step;
	}

	/**
	 * Parses the database object popuated from "EM_WEBTRAN_STEPS" and
	 * translates it into an instance of TransactionData.Step.
	 *
	 * @param stepObjAttr
	 *            the attributes of an "EM_WEBTRAN_STEPS" database object.
	 * @return <code>TransactionData.Step</code> instance from the steps
	 *         object passed as an input.
	 */
	public static TransactionData.Step getStep(
			Object stepObjAttr[], int metricType)
		throws TxnDBObjectParserException
	{
		TransactionData.Step step = null;

		step = new TransactionData.Step();

		if(metricType == 1)
		{
			// Populate the step instance.
			int i = 1;
			step.setRequestMode(((BigDecimal) stepObjAttr[i++]).intValue());
			step.setURL((String) stepObjAttr[i++]);
			char method = ((String) stepObjAttr[i++]).charAt(0);
			step.setMethod(method);
			step.setTargetFrame((String) stepObjAttr[i++]);
			step.setHeaders((String) stepObjAttr[i++]);
			step.setPostData((String) stepObjAttr[i++]);
			step.setAnchorHint(((String) stepObjAttr[i++]).charAt(0));
			step.setHiddenInputHint((String) stepObjAttr[i++]);
			step.setAuthRealm((String) stepObjAttr[i++]);
			step.setAuthUser((String) stepObjAttr[i++]);
			step.setAuthPasswd((String) stepObjAttr[i++]);
		}
		else
		{
			// Populate the step instance.
			int i = 12;
			step.setPingHostname((String) stepObjAttr[i++]);
			step.setPingMode(((BigDecimal) stepObjAttr[i++]).intValue());
			step.setPingNumPackets(((BigDecimal) stepObjAttr[i++]).intValue());
			step.setPingMaxTtl(((BigDecimal) stepObjAttr[i++]).intValue());
			step.setPingTimeout(((BigDecimal) stepObjAttr[i++]).intValue());
		}

		return step;
	}

	/**
	 * Returns the steps information of the given transaction as an array
	 * of string rows, one row per step.
	 *
	 * @param txnData
	 *            the transaction whose steps are converted.
	 * @return populated step objects array.
	 */
	public static Object[][] getStepsDBObjArray(TransactionData txnData)
	{
		if(txnData == null)
			return (Object[][]) null;

		// Get the step instance from the transaction instance.
		Object stepsObj[][] = (Object[][]) null;

		if(txnData.getMetricType() == 1)
		{
			int numSteps = txnData.getNumberOfSteps();
			// Each row has 17 columns so that HTTP rows and ping rows share one layout. HTTP steps
			// fill 0 to 11, ping fills 12 to 16, and the unused columns stay null.
			stepsObj = new String[numSteps][17];

			for(int i = 0; i < numSteps; i++)
			{
				TransactionData.Step step = txnData.getStepAt(i);

				stepsObj[i][0] = txnData.getId();
				stepsObj[i][1] = Integer.toString(step.getRequestMode());
				stepsObj[i][2] = step.getURL();
				stepsObj[i][3] = new Character(step.getMethod()).toString();
				stepsObj[i][4] = step.getTargetFrame();
				stepsObj[i][5] = step.getHeaders();
				stepsObj[i][6] = step.getPostData();
				stepsObj[i][7] = new Character(step.getAnchorHint()).toString();
				stepsObj[i][8] = step.getHiddenInputHint();
				stepsObj[i][9] = step.getAuthRealm();
				stepsObj[i][10] = step.getAuthUser();
				stepsObj[i][11] = step.getAuthPasswd();
			}
		}
		else
		{
			// A ping transaction is written as a single row from its first step only. Columns 0 to
			// 11, including the transaction id, stay null here.
			stepsObj = new String[1][17];

			TransactionData.Step step = txnData.getStepAt(0);

			stepsObj[0][12] = step.getPingHostname();
			stepsObj[0][13] = Integer.toString(step.getPingMode());
			stepsObj[0][14] = Integer.toString(step.getPingNumPackets());
			stepsObj[0][15] = Integer.toString(step.getPingMaxTtl());
			stepsObj[0][16] = Integer.toString(step.getPingTimeout());
		}

		return stepsObj;
	}

	/**
	 * Translates the given <code>TransactionData</code> instance into a
	 * database compatible object array.
	 *
	 * @param txnData
	 *            the transaction data to convert into an object.
	 */
	public static Object[] getTxnDefnDBObj(TransactionData txnData)
	{
		if(txnData == null)
			return null;

		// The nine slots follow the attribute order read by populateTxnDefnData: id, metric type,
		// name, description, representative flag, version, interval, failure string and time zone.
		Object txnObj[] = new Object[9];

		int index = 0;

		txnObj[index++] = txnData.getId();
		txnObj[index++] = Integer.toString(txnData.getMetricType());
		txnObj[index++] = txnData.getName();
		txnObj[index++] = txnData.getDescription();

		if(txnData.getMetricType() == 1)
		{
			if(txnData.getIsRepresentative())
				txnObj[index] = (new Character('Y'))
						.toString();
			else
				txnObj[index] = (new Character('N'))
						.toString();
		}

		// The index is advanced even when the representative flag was not written. For non-HTTP
		// types that slot stays null and the later fields keep their positions.
		index++;

		// Set the current version information.
		txnObj[index++] = Integer.toString(0);

		// A null default interval is sent as "0" instead of null.
		if(txnData.getDefaultInterval() == null)
			txnObj[index++] = Integer.toString(0);
		else
			txnObj[index++] = txnData.getDefaultInterval();

		if(txnData.getMetricType() == 1)
			txnObj[index] = txnData.getFailureString();

		// The index is advanced unconditionally, as above, so the time zone always lands in slot
		// 8.
		index++;

		txnObj[index] = txnData.getTimeZoneRegion();

		return txnObj;
	}

	/**
	 * Returns the array of thresholds in terms of the database objects from
	 * the given input transaction instance.
	 *
	 * @param txnData
	 *            the transaction instance from which the thresholds array
	 *            to be collected.
	 * @return array of database objects "EM_WEBTRAN_THRESHOLDS" from the
	 *         given input transaction.
	 */
	public static Object[][] getTxnThrDBObjArray(TransactionData txnData)
	{
		if(txnData == null)
			return (Object[][]) null;

		// Get the metrics array of the given input transaction. The number of
		// elements in the array represents the number of threshold objects
		// to be sent to the stored procedure.
		ArrayList metricArray = txnData.getMetricArray();
		int numMetric = metricArray.size();

		if(m_log.isDebugEnabled())
			m_log.debug("numMetric: " + numMetric);

		// There are eight columns per row in EM_WEBTRAN_THRESHOLDS order. Column 0, the beacon id,
		// is left null, so the row applies at transaction level. Both operator columns 5 and 7 are
		// filled from the single stored operator.
		Object txnThrArray[][] = new String[numMetric][8];

		if(m_log.isDebugEnabled())
			m_log.debug("Threshold array size: " + numMetric);

		for(int i = 0; i < numMetric; i++)
		{
			// Get the metric at index 'i'.
			TransactionData.Metric metric = (TransactionData.Metric) metricArray
					.get(i);

			// Fill in the threshold array.
			txnThrArray[i][0] = null;
			txnThrArray[i][1] = txnData.getId();
			txnThrArray[i][2] = metric.getName();
			txnThrArray[i][3] = metric.getColumn();
			txnThrArray[i][4] = Float.toString(metric.getWarningThresh());
			txnThrArray[i][5] = Integer.toString(metric.getIntOperator());
			txnThrArray[i][6] = Float.toString(metric.getCriticalThresh());
			txnThrArray[i][7] = Integer.toString(metric.getIntOperator());
		}

		return txnThrArray;
	}

	/**
	 * Get the transaction data from "EM_WEBTRAN_DEFS" type.
	 *
	 * @param txnDataStruct
	 *            "EM_WEBTRAN_DEFS" database object.
	 * @param target
	 *            the target context.
	 * @return the transaction instance from the given input object.
	 */
	public static TransactionData getTransactionData(
			STRUCT txnDataStruct, TargetContext target)
		throws TxnDBObjectParserException
	{
		if(txnDataStruct == null)
			throw new TxnDBObjectParserException(200);

		if(target == null)
			throw new TxnDBObjectParserException(500);

		TransactionData txnData = null;

		try
		{
			// Read the attributes of the STRUCT object.
			txnDataStruct.getAttributes();

			txnData = new TransactionData();

			// Fill in the transaction instance.
			populateTxnDefnData(txnDataStruct, txnData);
		}
		catch(SQLException ex)
		{
			throw new TxnDBObjectParserException(300, ex.getMessage());
		}

		// Update the target context instance.
		txnData.setTargetContext(target);

		return txnData;
	}

	/**
	 * Returns the list of transaction instances from the given input list of
	 * database objects. This method populates the transaction data instances
	 * from the transaction definition and their steps lists. It returns the
	 * is of transaction instances in a HashMap where each transaction
	 * instance is keyed by their system generated id.
	 *
	 * @param txnDefList
	 *            array of objects "EM_WEBTRAN_DEFS".
	 * @param txnStepList
	 *            array of objects "EM_WEBTRAN_STEPS".
	 * @param target
	 *            the target context.
	 * @return HashMap having the list of transactions initialized with the
	 *         information from the given database object input.
	 */
	public static HashMap getTransactionDataList(
			Object txnDefList[], Object txnStepList[], TargetContext target)
		throws TxnDBObjectParserException
	{
		// Check if the transaction target context is fine
		if(target == null)
			throw new TxnDBObjectParserException(500);

		// The transaction definition list can't be null.
		if(txnDefList == null || txnDefList.length <= 0)
			throw new TxnDBObjectParserException(210);

		// Declare a local variable and allocate memory to hold the
		// transactions data instances.
		HashMap txnDataList = new HashMap();

		// Iterate through the transaction definition list and populate the
		// transaction instances with the definition information.
		for(int index = 0; index < txnDefList.length; index++)
		{
			// Get the transaction definition database object from the list of
			// objects.
			STRUCT txnDataStruct = (STRUCT) txnDefList[index];

			// Translate the transaction definition object to the transaction
			// data instance.
			TransactionData txnData = getTransactionData(txnDataStruct, target);

			// An empty definition list is rejected above with 210, so at least one transaction is
			// always built.
			if(txnData == null)
				throw new TxnDBObjectParserException(200,
						Integer.toString(index));

			// Add this transaction instance created into the list.
			txnDataList.put(txnData.getId(), txnData);
		}

		if(txnStepList != null && txnStepList.length > 0)
		{
			for(int index = 0; index < txnStepList.length; index++)
			{
				// Get the next element from the list of elements.
				STRUCT txnStepStruct = (STRUCT) txnStepList[index];

				if(txnStepStruct == null)
					throw new TxnDBObjectParserException(230);

				Object stepObjAttr[] = null;

				// Get individual attributes from the object.
				try
				{
					stepObjAttr = txnStepStruct.getAttributes();
				}
				catch(SQLException ex)
				{
					throw new TxnDBObjectParserException(300, ex.getMessage());
				}

				// The first attribute has the ID of the transaction.
				String txnId = (String) stepObjAttr[0];

				// Steps are matched to transactions by the id in attribute 0. A step whose
				// transaction was not among the definitions raises 220.
				if(txnId == null)
					throw new TxnDBObjectParserException(230);

				// Get the corresponding transaction from the list of
				// transactions based on it's ID.
				TransactionData txnData = (TransactionData) txnDataList
						.get(txnId);

				if(txnData == null)
					throw new TxnDBObjectParserException(220);

				// Populate the list of steps for this transaction.
				TransactionData.Step step = getStep(
						stepObjAttr, txnData.getMetricType());

				txnData.addStep(step);
			}
		}

		return txnDataList;
	}

	/**
	 * This method translates the list of objects of type "EM_BEACON_OBJ"
	 * into an instance of HashMap such that the keys of the HashMap will be
	 * the beacon id, and the value will be an instance of <code>Beacon</code>.
	 *
	 * @param txnDataList
	 *            list of transactions.
	 * @param removeBcnList
	 *            the list of beacons from which the transactions are
	 *            removed.
	 * @return HashMap having the key as beacon id, and value as the beacon
	 *         instance. Each beacon instance maintains a list of collection
	 *         items to be removed.
	 */
	public static HashMap pupulateRemoveBeaconObjects(
			HashMap txnDataList, Object removeBcnList[], OracleConnection conn)
		throws TxnDBObjectParserException
	{
		// Check if a valid list of transactions is given
		if(txnDataList == null || txnDataList.size() <= 0)
			throw new TxnDBObjectParserException(210);

		// Check if the array of beacons is provided
		if(removeBcnList == null || removeBcnList.length <= 0)
			throw new TxnDBObjectParserException(120);

		// Allocate memory to hold the new list of beacons.
		HashMap bcnDataList = new HashMap();

		// Populate the list of beacons from the beacon database objects.
		populateBcnCollData(removeBcnList, txnDataList, false, bcnDataList,
				conn);

		return bcnDataList;
	}

	/**
	 * This method populates the list of beacons with additional threshold
	 * information and creates the collection list. Each beacon has a list of
	 * collection items and each collection item (i.e. beacon's target)
	 * collects one metric.
	 *
	 * @param thresholdObjList
	 *            list of threshold objects.
	 * @param txnDataList
	 *            the already populated list of transactions.
	 * @param bcnDataList
	 *            the list of beacons (some of the beacons in the list may
	 *            not exist).
	 */
	public static void populateBcnThresh(
			Object thresholdObjList[], HashMap txnDataList, HashMap bcnDataList, HashMap bcnSchedList)
			throws TxnDBObjectParserException
	{
		// This passes defThresh=false, so each threshold row applies only to its own beacon, with
		// per-beacon schedules from bcnSchedList.
		populateBcnThresh(thresholdObjList, txnDataList, bcnDataList, bcnSchedList, false);
	}

	/**
	 * This method populates the list of beacons with additional threshold
	 * information and creates the collection list. Each beacon has a list of
	 * collection items and each collection item (i.e. beacon's target)
	 * collects one metric.
	 *
	 * @param thresholdObjList
	 *            list of threshold objects.
	 * @param txnDataList
	 *            the already populated list of transactions.
	 * @param bcnDataList
	 *            the list of beacons (some of the beacons in the list may
	 *            not exist).
	 * @param defThresh
	 *            This flag indicates if the given set of thresholds is the
	 *            definition thresholds for the
	 *            transaction; If true, the threshold definitions pertains to
	 *            all the beacons in the list.
	 */
	public static void populateBcnThresh(
			Object thresholdObjList[], HashMap txnDataList,
			HashMap bcnDataList, boolean defThresh)
			throws TxnDBObjectParserException
	{
		// A null schedule list makes getCollectionItem fall back to the transaction's default
		// interval.
		populateBcnThresh(thresholdObjList, txnDataList, bcnDataList, null, defThresh);
	}

	/**
	 * This method returns the message NLSID depending on the metric (column) and 
	 * target type.
	 *
	 * @param metCol
	 *            The metric column for which the NLSID is needed.
	 * @param txnData
	 *            TxnData object which is used to determine the target type.
	 * @return NLSID for the message to be generated.
	 */
	private static String getNLSID(String metCol, TransactionData txnData) throws TxnDBObjectParserException
	{
			// Beacon targets get BEACON_* message ids and all other target types get WEBSITE_*
			// ids. A non-beacon target has no separate host_status id, so it falls through to
			// WEBSITE_METRIC_VIOLATED.
			if(txnData.getTargetType().equals("oracle_beacon"))
			{
				if(metCol.equals("host_status"))
					return "BEACON_STATUS_DOWN";
				else if(metCol.equals("status"))
					return "BEACON_STATUS_DOWN_DETAILS";
				else
					return "BEACON_METRIC_VIOLATED";
			}

			if(metCol.equals("status"))
				return "WEBSITE_STATUS_DOWN_DETAILS";
			else
				return "WEBSITE_METRIC_VIOLATED";
	}
	
	/**
	 * This method populates the list of beacons with additional threshold
	 * information and creates the collection list. Each beacon has a list of
	 * collection items and each collection item (i.e. beacon's target)
	 * collects one metric.
	 *
	 * @param thresholdObjList
	 *            list of threshold objects.
	 * @param txnDataList
	 *            the already populated list of transactions.
	 * @param bcnDataList
	 *            the list of beacons (some of the beacons in the list may
	 *            not exist).
	 * @param defThresh
	 *            This flag indicates if the given set of thresholds is the
	 *            definition thresholds for the
	 *            transaction; If true, the threshold definitions pertains to
	 *            all the beacons in the list.
	 */
	public static void populateBcnThresh(
			Object thresholdObjList[], HashMap txnDataList,
			HashMap bcnDataList, HashMap bcnSchedList, boolean defThresh)
			throws TxnDBObjectParserException
	{
		// Nothing to do without thresholds.
		if(thresholdObjList == null || thresholdObjList.length <= 0)
			return;

		HashMap threshDataList = new HashMap();

		if(m_log.isDebugEnabled())
			m_log.debug("THRESHOLDS LIST SIZE "+thresholdObjList.length);
		
		// Translate the objects of type EM_WEBTRAN_THRESHOLDS into the
		// condition objects.
		for(int i = 0; i < thresholdObjList.length; i++)
		{
			// Get the next STRUCT element from the list.
			STRUCT theshStruct = (STRUCT) thresholdObjList[i];
			Object threshAttr[] = null;

			try
			{
				threshAttr = theshStruct.getAttributes();
			}
			catch(SQLException e)
			{
				throw new TxnDBObjectParserException(300, e.getMessage());
			}

			int index = 0;

			// Get the beacon id, for which this threshold is received
			String bcnId = (String) threshAttr[index++];
			if(m_log.isDebugEnabled())
				m_log.debug("bcnId: " + bcnId);
			// Get the transaction id for which this threshold is edited
			String txnId = (String) threshAttr[index++];
			if(m_log.isDebugEnabled())
				m_log.debug("txnId: " + txnId);
			// Get the metric column name that needs to be checked against
			// thresholds.
			String metName = (String) threshAttr[index++];
			if(m_log.isDebugEnabled())
				m_log.debug("metName: " + metName);

			String metCol = (String) threshAttr[index++];
			if(m_log.isDebugEnabled())
				m_log.debug("metCol: " + metCol);

			String warnThre = (String) threshAttr[index++];

			// The warning operator is read but not used; the critical
			// operator applies to the condition.
			((BigDecimal) threshAttr[index++]).intValue();

			String critThre = (String) threshAttr[index++];

			int critOper = ((BigDecimal) threshAttr[index++]).intValue();

			try
			{
                // The transaction must already be in txnDataList. A missing id fails on the next
                // getName call with a NullPointerException, not a parser exception.
                TransactionData txnData = (TransactionData) txnDataList
                            .get(txnId);
				KeyColumn txnNameCol = new KeyColumn();
				txnNameCol.setName("transaction_name");
				txnNameCol.setValue(txnData.getName());

				// With definition thresholds, each threshold row is copied to every beacon in
				// bcnDataList and the row's own beacon id is ignored. Otherwise only the row's
				// beacon is used, and it must be present in bcnDataList.
				if(defThresh)
				{
					// The given set of thresholds is the definition thresholds
					// for the transaction. The threshold definitions pertains
					// to all the beacons.
					Iterator bcnIter = bcnDataList.keySet().iterator();

					while(bcnIter.hasNext())
					{
                        // Get the beacon instance
						Beacon bcn = (Beacon) bcnDataList.get((String) bcnIter.next());

						// Add the beacon name as the keycolumn for this
						// collection.
						KeyColumn bcnNameCol = new KeyColumn();
						bcnNameCol.setName("beacon_name");
						// When the beacon is the transaction's own target, the key column holds
						// "-" instead of the name. This matches the "-" BeaconName property sent
						// for non-proxy collections.
						if (bcn.getName().equals(txnData.getTargetName())) {
							bcnNameCol.setValue("-");
						} else {
							bcnNameCol.setValue(bcn.getName());
						}

						Condition condition = new Condition();

						condition.setColumnName(metCol);

						condition.setCritical(critThre);

						condition.setWarning(warnThre);

						condition.setOperator(critOper);

                        // Create the messages depending on the metric (column) and
                        // target type.
                        if(metCol.equals("host_status"))
                        {
                        	condition.setMessage(TxnDBEMDObjMapHelper.THRESHOLDS_MSG_1);
                        	condition.setMessageNLSID(getNLSID(metCol, txnData));
                        }
                        else if(metCol.equals("status"))
                        {
                        	condition.setMessage(TxnDBEMDObjMapHelper.THRESHOLDS_MSG_2);
                        	condition.setMessageNLSID(getNLSID(metCol, txnData));
                        }
                        else
                        {
                        	condition.setMessage(TxnDBEMDObjMapHelper.THRESHOLDS_MSG_3);
							condition.setMessageNLSID(getNLSID(metCol, txnData));
                        }

                        // Only the "status" column asks for an initial clear alert; host_status
                        // and the other metrics do not.
                        if (metCol.equals("status")) {
                        	condition.setGenerateInitClear(true);
                        }
              			condition.addKeyColumn(txnNameCol);
            			condition.addKeyColumn(bcnNameCol);

						// The key has the form beaconId:txnId:metricName, for example
						// "B1:T7:http_response". The loop below splits it back apart with a
						// StringTokenizer on PROP_SEP, so none of the three parts may contain ':'.
						// Otherwise the tokens shift and the wrong beacon or transaction is looked
						// up.
						String key = bcn.getId() + TxnDBEMDObjMapHelper.PROP_SEP
								+ txnId + TxnDBEMDObjMapHelper.PROP_SEP
								+ metName;

						ArrayList condList = (ArrayList) threshDataList
								.get(key);

						// Several conditions on the same beacon, transaction and metric are
						// grouped in one list. That list later becomes one collection item with
						// several conditions.
						if(condList == null)
						{
							condList = new ArrayList();
							condList.add(condition);

							if(m_log.isDebugEnabled())
								m_log.debug("key: " + key);
							threshDataList.put(key, condList);
						}
						else
							condList.add(condition);

					} // while(bcnIter.hasNext())
				} // if(defThresh)
				else
				{
					Condition condition = new Condition();

					// Get the beacon instance
					Beacon bcn = (Beacon) bcnDataList.get(bcnId);

					// Add the beacon name as the keycolumn for this
					// collection.
					KeyColumn bcnNameCol = new KeyColumn();
					bcnNameCol.setName("beacon_name");
					// Same "-" substitution as in the definition branch, so both paths produce the
					// same key column values.
					if (bcn.getName().equals(txnData.getTargetName())) {
						bcnNameCol.setValue("-");
					} else {
						bcnNameCol.setValue(bcn.getName());
					}

					condition.setColumnName(metCol);

					condition.setCritical(critThre);

					condition.setWarning(warnThre);

					condition.setOperator(critOper);

                    // Create the generic messages.
                    if(metCol.equals("host_status"))
                    {
                    	condition.setMessage(TxnDBEMDObjMapHelper.THRESHOLDS_MSG_1);
                    	condition.setMessageNLSID(getNLSID(metCol, txnData));
                    }
                    else if(metCol.equals("status"))
                    {
                    	condition.setMessage(TxnDBEMDObjMapHelper.THRESHOLDS_MSG_2);
                    	condition.setMessageNLSID(getNLSID(metCol, txnData));
                    }
                    else
                    {
                    	condition.setMessage(TxnDBEMDObjMapHelper.THRESHOLDS_MSG_3);
						condition.setMessageNLSID(getNLSID(metCol, txnData));
                    }

                    if (metCol.equals("status")) {
                    	condition.setGenerateInitClear(true);
                    }
      				condition.addKeyColumn(txnNameCol);
    				condition.addKeyColumn(bcnNameCol);
					String key = bcnId + TxnDBEMDObjMapHelper.PROP_SEP + txnId
							+ TxnDBEMDObjMapHelper.PROP_SEP + metName;

					ArrayList condList = (ArrayList) threshDataList.get(key);

					if(condList == null)
					{
						condList = new ArrayList();
						condList.add(condition);

						if(m_log.isDebugEnabled())
							m_log.debug("key: " + key);
						threshDataList.put(key, condList);
					}
					else
						condList.add(condition);
				}
			} // try
			catch(SAXException ex)
			{
				throw new TxnDBObjectParserException(310);
			}
		}

		// Populate the beacon list with condition and metric name. Also
		// create the collection items for the beacon.
		Iterator threshIter = threshDataList.keySet().iterator();

		while(threshIter.hasNext())
		{
			String key = (String) threshIter.next();

			// The key was built as beaconId:txnId:metricName above, so the three nextToken calls
			// must stay in that order.
			StringTokenizer stkTok = new StringTokenizer(key,
					TxnDBEMDObjMapHelper.PROP_SEP);

			String bcnId = stkTok.nextToken();
			String txnId = stkTok.nextToken();
			String metricName = stkTok.nextToken();

			if(m_log.isDebugEnabled())
				m_log.debug("bcnId: " + bcnId + ", txnId: " + txnId
						+ ", metricName: " + metricName);

			ArrayList thresList = (ArrayList) threshDataList.get(key);

			// Populate the beacon's list of metric names to be collected
			// for this transaction.
			TransactionData txnData = (TransactionData) txnDataList
					.get(txnId);

			if(m_log.isDebugEnabled())
				m_log.debug("bcnId: " + bcnId);
			// The beacon id from the key must be present in bcnDataList, or collListAdd fails.
			Beacon bcn = (Beacon) bcnDataList.get(bcnId);

			// Create the collection item for this beacon.
			BeaconCollectionItem bcnColl = getCollectionItem(bcn, txnData,
					metricName, thresList, bcnSchedList);
			bcn.collListAdd(bcnColl);
		} // while(threshIter.hasNext())

		return;
	}

	/**
	 * This method populates the list of beacons with collection item. Each
	 * collection item pertains to one particular transaction and each
	 * transaction may pertain to one or more metrics.
	 *
	 * @param bcnDetailObjList
	 *            the objects from "EM_WEBTRAN_BEACONS".
	 * @param isAdd
	 *            flag indicating if collection is being added or removed.
	 *            The value of "true" indicates that collection is being
	 *            added.
	 * @param txnDataList
	 *            list of existing transaction instances.
	 * @param bcnDataList
	 *            list of beacon instances to be updated with collection
	 *            information.
	 */
	public static void populateBcnThreshCollData(
			Object bcnDetailObjList[], Object thresholdObjList[], boolean isAdd,
			HashMap txnDataList, HashMap bcnDataList, OracleConnection conn)
			throws TxnDBObjectParserException
	{
		// Check if a valid list of transactions and beacons is given
		if(txnDataList == null || txnDataList.size() <= 0)
			throw new TxnDBObjectParserException(210);

		// Adding requires thresholds, because the collection conditions come from them. A removal
		// does not need them.
		if(isAdd && (thresholdObjList == null || thresholdObjList.length <= 0))
			throw new TxnDBObjectParserException(210);

		if (m_log.isDebugEnabled())
			m_log.debug("Inside populateBcnThreshCollData ****");

		// Check if the array of beacons is provided
		if(bcnDetailObjList == null || bcnDetailObjList.length <= 0)
			return;

		if(bcnDataList == null)
			throw new TxnDBObjectParserException(120);

		// Each beacon and schedule combination is taken in a hash table and 
		// that information is passed while creating colleciton. If schedule information
		// is present in the table for a beacon that schedule information is used.
		// otherwise the default schedule information is used.
		HashMap bcnSchedList = new HashMap();

		for(int index = 0; index < bcnDetailObjList.length; index++)
		{
			// Populate the list of beacons from the STRUCT database objects.
			STRUCT bcnDataStruct = (STRUCT) bcnDetailObjList[index];
			Beacon bcn = parseBeaconDetail(bcnDataStruct, bcnSchedList,
					conn);
			if (m_log.isDebugEnabled())
				m_log.debug("Got the valid beacon object");

			// Parsed beacons replace any entry with the same id, so the last duplicate in the
			// input wins.
			bcnDataList.put(bcn.getId(), bcn);
		}
	
		if (isAdd)
		{
			// Create the metric collection item list which will be used to
			// create the exact metric collection item for each beacon.
			populateBcnThresh(thresholdObjList, txnDataList, bcnDataList, bcnSchedList);
		}
		else
		{
			// Populate the list of remove metric collection items for the
			// list of beacons.
			setRmTransactions(txnDataList, bcnDataList);
		}
		
	}

	/**
	 * This method populates the list of beacons with collection item. Each
	 * collection item pertains to one particular transaction and each
	 * transaction may pertain to one or more metrics.
	 *
	 * @param bcnObjList
	 *            the objects from "EM_WEBTRAN_BEACONS".
	 * @param isAddList
	 *            flag indicating if collection is being added or removed.
	 *            The value of "true" indicates that collection is being
	 *            added.
	 * @param txnDataList
	 *            list of existing transaction instances.
	 * @param bcnDataList
	 *            list of beacon instances to be updated with collection
	 *            information.
	 */
	public static void populateBcnCollData(
			Object bcnObjList[], HashMap txnDataList, boolean isAddList,
			HashMap bcnDataList, OracleConnection conn)
			throws TxnDBObjectParserException
	{
		// Check if a valid list of transactions is given
		if(txnDataList == null || txnDataList.size() <= 0)
			throw new TxnDBObjectParserException(210);

		if (m_log.isDebugEnabled())
			m_log.debug("Inside populateBcnCollData ****");
		// Check if the array of beacons is provided
		if(bcnObjList == null || bcnObjList.length <= 0)
			return;

		if(bcnDataList == null)
			throw new TxnDBObjectParserException(120);

		for(int index = 0; index < bcnObjList.length; index++)
		{
			// Populate the list of beacons from the STRUCT database objects.
			STRUCT bcnDataStruct = (STRUCT) bcnObjList[index];
			Beacon bcn = getBeacon(bcnDataStruct, conn);

			if (m_log.isDebugEnabled())
				m_log.debug("Got the valid beacon object");

			// Add the collection item for each of the transaction
			if (m_log.isDebugEnabled())
				m_log.debug("Adding colleciton per transaction ");

			Iterator iter = txnDataList.keySet().iterator();

			while(iter.hasNext())
			{
				Object key = iter.next();

				TransactionData txnData = (TransactionData) txnDataList
						.get(key);

				// Create the collection item for this beacon.
				if (m_log.isDebugEnabled())
					m_log.debug("Creatng the collection item ");

				BeaconCollectionItem collItem = getCollectionItem(bcn, txnData,
						isAddList);

				if (m_log.isDebugEnabled())
				{
					if (collItem == null)
						m_log.debug("collection item is null");
					else
						m_log.debug("collection item name is " + collItem.getCollName());
				}
				// One collection item is added per transaction per beacon, so the beacon ends up
				// with |transactions| items.
				bcn.collListAdd(collItem);
			}

			bcnDataList.put(bcn.getId(), bcn);
		}
	}

	/**
	 * Returns the transaction details for the given input transaction data.
	 * Each step is a string of the form
	 * url=...|req_mode=...|http_method=...[|optional fields], and the steps
	 * are separated by '#'.
	 */
	public static String getTxnDetails(TransactionData txnData)
	{
		StringBuffer strBuf = new StringBuffer();

		for(int i = 0; i < txnData.getNumberOfSteps(); i++)
		{
			TransactionData.Step step = txnData.getStepAt(i);

			strBuf.append("url");
			strBuf.append("=");
			// Free-text values are passed through encode so that any '#', '|' or '%' they contain
			// cannot be read as a step or field separator.
			strBuf.append(TxnDBEMDObjMapHelper.encode(step.getURL()));
			strBuf.append(TxnDBEMDObjMapHelper.PIPE);

			strBuf.append("req_mode");
			strBuf.append("=");
			strBuf.append(step.getRequestMode());
			strBuf.append(TxnDBEMDObjMapHelper.PIPE);

			strBuf.append("http_method");
			strBuf.append("=");
			strBuf.append(step.getMethod());

			// Optional fields are appended only when non-empty, each preceded by '|'. The first
			// three fields are always present, so the string never starts with '|'.
			if(step.getTargetFrame() != null
					&& step.getTargetFrame().length() > 0)
			{
				strBuf.append(TxnDBEMDObjMapHelper.PIPE);
				strBuf.append("target_frame");
				strBuf.append("=");
				strBuf.append(TxnDBEMDObjMapHelper.encode(step.getTargetFrame()));
			}

			// A space anchor hint is treated as "not set" and is left out.
			if(step.getAnchorHint() != ' ')
			{
				strBuf.append(TxnDBEMDObjMapHelper.PIPE);
				strBuf.append("anchor_hint");
				strBuf.append("=");
				strBuf.append(step.getAnchorHint());
			}

			if(step.getHiddenInputHint() != null
					&& step.getHiddenInputHint().length() > 0)
			{
				strBuf.append(TxnDBEMDObjMapHelper.PIPE);
				strBuf.append("hidden_input_hint");
				strBuf.append("=");
				strBuf.append(TxnDBEMDObjMapHelper.encode(step.getHiddenInputHint()));
			}

			if(step.getHeaders() != null && step.getHeaders().length() > 0)
			{
				strBuf.append(TxnDBEMDObjMapHelper.PIPE);
				strBuf.append("headers");
				strBuf.append("=");
				strBuf.append(TxnDBEMDObjMapHelper.encode(step.getHeaders()));
			}

			if(step.getPostData() != null && step.getPostData().length() > 0)
			{
				// Remove the trailing NULL characters typically
				// appended by the data base
				StringBuffer postData = new StringBuffer(step
						.getPostData());

				// This trims trailing NUL characters but always keeps at least one character. For
				// example "abc\0\0" becomes "abc", while a lone "\0" is left as is.
				while(postData != null && postData.length() > 1
						&& postData.charAt(postData.length() - 1) == 0)
				{
					postData.setLength(postData.length() - 1);
				}

				strBuf.append(TxnDBEMDObjMapHelper.PIPE);
				strBuf.append("post_data");
				strBuf.append("=");
				strBuf.append(TxnDBEMDObjMapHelper.encode(postData.toString()));
			}

			// '#' separates steps and is not written after the last one. Two steps therefore give
			// "url=...|...#url=...|...".
			if(i != (txnData.getNumberOfSteps() - 1))
				strBuf.append(TxnDBEMDObjMapHelper.HASH);
		}

		return strBuf.toString();
	}

	/**
	 * Parses the given transaction data and populates the item property
	 * array to be passed to the EMD method in order to submit the
	 * confiugration for the target.
	 *
	 * @param txnData
	 *            the transaction instance containing the transaction
	 *            information to be saved as a target.
	 * @param isProxy
	 *            indicates if this collection is for the proxy target or the
	 *            beacon itself.
	 * @return ItemProperty array containing the transaction information.
	 */
	public static ItemProperty[] getTxnProps(
			TransactionData txnData, Beacon beacon, boolean isProxy)
		throws TxnDBObjectParserException
	{
		try
		{
			ItemProperty[] itemPropArr = null;

			// Create the item property array and populate it with the
			// necessary transaction information.
			if(txnData.getMetricType() == 1)
			{
				// Four item properties are always passed:
				// emVersion, TxnName, BeaconName, TxnDetails.
				// if FailureString and Basic Auth details are present they are
				// added to item properties.
				int numProps = 4;
				boolean haveFailStr = false;
				boolean haveBasicAuth = false;
				String authRealm = "";
				String authUser = "";
				String authPasswd = "";

				// Count the failure string only if it is specified.
				if(txnData.getFailureString() != null
						&& !txnData.getFailureString().equals(""))
				{
					haveFailStr = true;
					numProps += 1;
				}

				// If the first step has basic auth set, then we add it in
				if (txnData.haveSteps())
				{
					TransactionData.Step step = txnData.getStepAt(0);

					if (step != null)
					{
						authRealm = step.getAuthRealm();
						authUser = step.getAuthUser();
						authPasswd = step.getAuthPasswd();

						// Basic auth is sent only when realm, user and password are all non-null,
						// and only from the first step.
						if (authRealm != null && authUser != null &&
								authPasswd != null)
						{
							haveBasicAuth = true;
							numProps += 3;
						}
					}
				}

				// Initialize the length of the item property array.
				itemPropArr = new ItemProperty[numProps];

				if (m_log.isDebugEnabled())
				{
					m_log.debug("numProps = " + numProps);

					if(haveFailStr)
					{
						m_log.debug("haveFailStr = true");
					}

					if(haveBasicAuth)
					{
						m_log.debug("haveBasicAuth = true");
					}
				}

				// The counter to loop through the item array.
				int curProp = 0;

				itemPropArr[curProp] = new ItemProperty();
				itemPropArr[curProp].setName("emVersion");
				itemPropArr[curProp].setValue(VersionUtil
						.getVersion("oracle.sysman.eml.app"));
				curProp++;

				// Send the name of the transaction as a property name/value
				// pair.
				itemPropArr[curProp] = new ItemProperty();
				itemPropArr[curProp].setName("TxnName");
				itemPropArr[curProp].setValue(txnData.getName());
				curProp++;

				// Send the beacon name
				itemPropArr[curProp] = new ItemProperty();
				itemPropArr[curProp].setName("BeaconName");
				// A proxy collection carries the real beacon name, while a beacon collecting for
				// itself sends "-". This matches the "-" used for the beacon_name key column.
				if (isProxy)
					itemPropArr[curProp].setValue(beacon.getName());
				else
					itemPropArr[curProp].setValue("-");
				curProp++;
				
				// Construct the TxnDetails String
				String txnDetails = getTxnDetails(txnData);

				itemPropArr[curProp] = new ItemProperty();
				itemPropArr[curProp].setName("TxnDetails");
				itemPropArr[curProp].setValue(txnDetails);
				// The transaction details may carry post data and headers, so the value is marked
				// encrypted, like the auth properties.
				itemPropArr[curProp].setEncrypted(true);

				// Send the failure string name/value pair only if it is
				// specified.
				if(haveFailStr)
				{
					// curProp is still on the TxnDetails slot at this point. Each optional
					// property increments it before writing, which keeps the count in line with
					// numProps.
					curProp++;
					itemPropArr[curProp] = new ItemProperty();
					itemPropArr[curProp].setName("FailureString");
					itemPropArr[curProp].setValue(txnData.getFailureString());
				}

				// Send the basic auth props if necessary.
				if (haveBasicAuth)
				{
					curProp++;
					itemPropArr[curProp] = new ItemProperty();
					itemPropArr[curProp].setName("authrealm");
					itemPropArr[curProp].setValue(authRealm);
					itemPropArr[curProp].setEncrypted(true);

					curProp++;
					itemPropArr[curProp] = new ItemProperty();
					itemPropArr[curProp].setName("authuser");
					itemPropArr[curProp].setValue(authUser);
					itemPropArr[curProp].setEncrypted(true);

					curProp++;
					itemPropArr[curProp] = new ItemProperty();
					itemPropArr[curProp].setName("authpwd");
					itemPropArr[curProp].setValue(authPasswd);
					itemPropArr[curProp].setEncrypted(true);

					if (m_log.isDebugEnabled())
					{
						m_log.debug("Basic auth was pushed.");
					}
				}
				else if (m_log.isDebugEnabled())
				{
					m_log.debug("Basic auth was NOT pushed.");
				}
			} // if HTTP metric
			else
			{
				// Non-HTTP (ping) transactions always send exactly five properties, taken from the
				// first step only.
				itemPropArr = new ItemProperty[5];

				// Add the name of the transaction as a target property
				itemPropArr[0] = new ItemProperty();
				itemPropArr[0].setName("txnName");
				itemPropArr[0].setValue(txnData.getName());

				// Add the beacon name as a target property
				itemPropArr[1] = new ItemProperty();
				itemPropArr[1].setName("beaconName");
				if (isProxy)
					itemPropArr[1].setValue(beacon.getName());
				else
					itemPropArr[1].setValue("-");

				// Add target host name as the target property name value
				// pair.
				TransactionData.Step step = txnData.getStepAt(0);
				itemPropArr[2] = new ItemProperty();
				itemPropArr[2].setName("targetHost");
				itemPropArr[2].setValue(step.getPingHostname());

				itemPropArr[3] = new ItemProperty();
				itemPropArr[3].setName("mode");
				itemPropArr[3].setValue(Integer.toString(step.getPingMode()));

				// The ping options are passed as one space-separated string. With 3 packets, TTL
				// 30 and timeout 10 it reads "-numpackets 3 -maxttl 30 -maxtime 10".
				String optionalProps = "-numpackets"
						+ " "
						+ step.getPingNumPackets()
						+ " "
						+ "-maxttl"
						+ " "
						+ step.getPingMaxTtl()
						+ " "
						+ "-maxtime"
						+ " "
						+ step.getPingTimeout();

				if (m_log.isDebugEnabled())
					m_log.debug("optionalProps: " + optionalProps);

				itemPropArr[4] = new ItemProperty();
				itemPropArr[4].setName("optionalProps");
				itemPropArr[4].setValue(optionalProps);
			} // else

			return itemPropArr;
		}
		catch(SAXException ex)
		{
			m_log.error("SAX Exception ", ex);
			ex.printStackTrace();
			throw new TxnDBObjectParserException(310);
		}
	}

	/**
	 * This method builds the threshold conditions for the given input
	 * transaction data instance.
	 *
	 * @param txnData
	 *            the transaction whose metrics hold the thresholds.
	 * @return array of condition objects to be sent to the EMD methods.
	 */
	public static Condition[] getTxnConditions(
			TransactionData txnData, Beacon beacon)
		throws TxnDBObjectParserException
	{
		try
		{
			ArrayList metricArray = txnData.getMetricArray();
			int numElem = metricArray.size();
			Condition conditions[] = new Condition[numElem];

			// Get the beacon name.
			KeyColumn bcnNameCol = new KeyColumn();
			bcnNameCol.setName("beacon_name");
			// The same "-" rule for the beacon name applies here as in populateBcnThresh, keeping
			// condition keys consistent across both paths.
			if (beacon.getName().equals(txnData.getTargetName())) {
				bcnNameCol.setValue("-");
			} else {
				bcnNameCol.setValue(beacon.getName());
			}

			KeyColumn txnNameCol = new KeyColumn();
			txnNameCol.setName("transaction_name");
			txnNameCol.setValue(txnData.getName());
			
			for(int i = 0; i < numElem; i++)
			{
				TransactionData.Metric metric = (TransactionData.Metric) metricArray
						.get(i);

				String metCol = metric.getColumn();

				conditions[i] = new Condition();

				conditions[i].setOperator(metric.getOperator());

				conditions[i].setColumnName(metCol);

				conditions[i].setCritical(Float.toString(metric
						.getCriticalThresh()));

				conditions[i].setWarning(Float.toString(metric
						.getWarningThresh()));
				
                if(metCol.equals("host_status"))
                {
                	conditions[i].setMessage(TxnDBEMDObjMapHelper.THRESHOLDS_MSG_1);
                	conditions[i].setMessageNLSID(getNLSID(metCol, txnData));
                }
                else if(metCol.equals("status"))
                {
                	conditions[i].setMessage(TxnDBEMDObjMapHelper.THRESHOLDS_MSG_2);
                	conditions[i].setMessageNLSID(getNLSID(metCol, txnData));
                }
                else
                {
                	conditions[i].setMessage(TxnDBEMDObjMapHelper.THRESHOLDS_MSG_3);
                	conditions[i].setMessageNLSID(getNLSID(metCol, txnData));
                }

                if (metCol.equals("status")) {
    				conditions[i].setGenerateInitClear(true);
    			}
				conditions[i].addKeyColumn(txnNameCol);
				conditions[i].addKeyColumn(bcnNameCol);
			}

			return conditions;
		}
		catch(SAXException ex)
		{
			throw new TxnDBObjectParserException(310);
		}
	}

	/**
	 * Creates a new collection item for the specified beacon
	 * and the transaction. The collection item contains all the
	 * properties of the transaction and also the thresholds of the
	 * transaction are obtained and set in the collection item.
	 *
	 * @param beacon
	 *            destination containing the information about the beacon
	 * @param txnData
	 *            the "TransactionData" instance containing the information
	 *            about the transaction.
	 * @param metricName
	 *            the metric name for which the collection has to be
	 *            created.
	 * @param threshList
	 *            the list of threshold conditions.
	 * @return <code>CollectionItem</code> containing the collection
	 *         details.
	 */
	public static BeaconCollectionItem getCollectionItem(
			Beacon beacon, TransactionData txnData, String metricName,
			ArrayList threshList, HashMap bcnSchedList)
		throws TxnDBObjectParserException
	{
		try
		{
			if(beacon == null)
				throw new TxnDBObjectParserException(100);

			if(txnData == null)
				throw new TxnDBObjectParserException(200);

			// Without a threshold list, this falls back to an add collection that takes its
			// conditions from the transaction's own metrics.
			if(threshList == null)
				return getCollectionItem(beacon, txnData, true);
			
			if (m_log.isDebugEnabled())
				m_log.debug("Inside getCollectionItem ****");

			if (m_log.isDebugEnabled())
				m_log.debug("Txn Target GUID " + txnData.getTargetId());

			if (m_log.isDebugEnabled())
				m_log.debug("Beacon Target GUID " + beacon.getId());



			// Retrieve the collection properties from the beacon and the
			// transaction data, set them in the collection item and return
			// it.
			boolean isProxy = false;
			// A collection is a proxy collection when the beacon is not the transaction's own
			// target, that is, when the target id differs from the beacon id.
			if (!(txnData.getTargetId().equals(beacon.getId())))
			{
				if (m_log.isDebugEnabled())
					m_log.debug("Is Proxy is true ");

				isProxy = true;
			}
			else
			{
				if (m_log.isDebugEnabled())
					m_log.debug("Is Proxy is false ");
			}

			BeaconCollectionItem collItem = null;

			if (m_log.isDebugEnabled())
				m_log.debug("Creating Colleciton Item with " + txnData.getTargetType() + "AND" + txnData.getId());

			collItem = new BeaconCollectionItem(txnData.getTargetType(),
						txnData.getId());
			
			
			ItemProperty[] itemPropArr = getTxnProps(txnData, beacon, isProxy);

			Condition condition[] = new Condition[threshList.size()];
			condition = (Condition[]) threshList.toArray(condition);

			collItem.addMetricColl(txnData.getTargetType(), txnData.getId(),
								   metricName, itemPropArr, condition);

            // If the collection is for the property and proxy targets,
            // then initialize the proxy attributes.
			if (m_log.isDebugEnabled())
				m_log.debug("Is the collection proxy ");

            if (isProxy)
			{
				if (m_log.isDebugEnabled())
				{
					m_log.debug("Collection is for proxy target ");
					m_log.debug("ProxyTarget=" + txnData.getTargetName()
							+ " ProxyTargetType=" + txnData.getTargetType()
							+ " ProxyTimeZone=" + txnData.getTimeZoneRegion());
				}

				collItem.setProxyCollProps(txnData.getTargetName(),
						txnData.getTargetType(),
						txnData.getTimeZoneRegion());
			}
			else
			{
				if (m_log.isDebugEnabled())
				{  
					m_log.debug("Collection is NOT for proxy target ");
				}
			}

			// If a valid schedule list is provided as a parameter, set the
			// schedule for the collection item from the provided list.
			// Otherwise, set the default schedule from the transaction data
			// instance.
			if (bcnSchedList != null)
			{
				// bcnSchedList must hold an entry for every beacon used here, or unboxing the
				// missing Integer fails. parseBeaconDetail stores 0 when the beacon's schedule is
				// null.
				collItem.setSchedule(((Integer)bcnSchedList.get(beacon.getId())).intValue());
			}
			else
			{
				try
				{
					// An interval that cannot be parsed is only printed, and the item keeps
					// whatever schedule it had by default.
					collItem.setSchedule(Integer.parseInt(txnData.getDefaultInterval()));
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
			}

			return collItem;
		}
		catch(SAXException ex)
		{
			throw new TxnDBObjectParserException(310);
		}
	}

	/**
	 * Creates a new collection item (or a remove collection item depending
	 * on the isAdd flag) for the specified beacon and the transaction. The
	 * collection item contains all the properties of the transaction and
	 * also the thresholds of the transaction are obtained and set in the
	 * collection item.
	 *
	 * @param beacon
	 *            destination containing the information about the beacon
	 * @param txnData
	 *            the "TransactionData" instance containing the information
	 *            about the transaction.
	 * @return <code>CollectionItem</code> containing the collection
	 *         details.
	 */
	public static BeaconCollectionItem getCollectionItem(
			Beacon beacon, TransactionData txnData, boolean isAddColl)
		throws TxnDBObjectParserException
	{
		try
		{
			if(txnData == null)
				throw new TxnDBObjectParserException(200);


			// Retrieve the collection properties from the beacon and the
			// transaction data, set them in the collection item and return
			// it.

			if (m_log.isDebugEnabled())
				m_log.debug("Inside getCollectionItem ****");

			if (m_log.isDebugEnabled())
				m_log.debug("Txn Target GUID " + txnData.getTargetId());

			BeaconCollectionItem collItem = null;

			if (m_log.isDebugEnabled())
				m_log.debug("Creating Colleciton Item with " + txnData.getTargetType() + "AND" + txnData.getId());

			collItem = new BeaconCollectionItem(txnData.getTargetType(),
					txnData.getId());

			// Remove items carry only the target type and transaction id. Properties, conditions
			// and schedule are attached only for add collections, which is why beacon may be null
			// in the remove case.
			if (isAddColl)
			{
				boolean isProxy = false;

				if(beacon == null)
					throw new TxnDBObjectParserException(100);

				if (m_log.isDebugEnabled())
						m_log.debug("Beacon Target GUID " + beacon.getId());

				if (!txnData.getTargetId().equals(beacon.getId()))
				{
					if (m_log.isDebugEnabled())
						m_log.debug("Is Proxy is true ");

					isProxy = true;
				}
				else
				{
					if (m_log.isDebugEnabled())
						m_log.debug("Is Proxy is false ");
				}

				ItemProperty[] itemPropArr = getTxnProps(txnData, beacon, isProxy);
				Condition condition[] = getTxnConditions(txnData, beacon);

				String metricName = null;

				// Metric type 1 collects "http_response"; every other type collects "ping".
				if(txnData.getMetricType() == 1)
					metricName = "http_response";
				else
					metricName = "ping";

				collItem.addMetricColl(txnData.getTargetType(), txnData.getId(),
		             metricName, itemPropArr, condition);

				try
				{
					collItem.setSchedule(Integer.parseInt(txnData
						.getDefaultInterval()));
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}

				// If the collection is for the property and proxy targets,
				// then initialize the proxy attributes.
				if (m_log.isDebugEnabled())
					m_log.debug("Is the collection proxy ");

				if (isProxy)
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("Collection is for proxy target ");
						m_log.debug("ProxyTarget=" + txnData.getTargetName()
							+ " ProxyTargetType=" + txnData.getTargetType()
							+ " ProxyTimeZone=" + txnData.getTimeZoneRegion());
					}

					collItem.setProxyCollProps(txnData.getTargetName(),
							txnData.getTargetType(),
							txnData.getTimeZoneRegion());
				}
				else
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("Collection is NOT for proxy target ");
					}
				}
			}

			// Initialize the flag indicating if this collection item is an
			// add or a remove collection item.
			collItem.isAddCollection(isAddColl);

			return collItem;
		}

		catch(SAXException ex)
		{
			ex.printStackTrace();
			throw new TxnDBObjectParserException(310);
		}
	}

	/**
	 * This method translates the list of beacons from the "beaconList"
	 * HashMap into an array of objects that can be passed again to another
	 * stored pl/sql procedure.
	 *
	 * @param bcnDataList
	 *            list of beacons.
	 * @param txnDataList
	 *            list of transactions registered with the framework.
	 * @return array of beacon transaction information.
	 */
	public static Object[] getBeaconStatusArray(
			HashMap bcnDataList, HashMap txnDataList)
		throws TxnDBObjectParserException
	{
		if(bcnDataList == null || bcnDataList.size() <= 0)
			throw new TxnDBObjectParserException(120);

		if(txnDataList == null || txnDataList.size() <= 0)
			throw new TxnDBObjectParserException(210);


		Iterator iter = bcnDataList.keySet().iterator();

		// Create an array to hold the object representation of the beacons
		// delete list.
		ArrayList statusArrList = new ArrayList();
		Object statusObj[] = null;

		while(iter.hasNext())
		{
			// Get the next beacon instance from the list of beacons.
			String bcnId = (String) iter.next();
			Beacon bcn = (Beacon) bcnDataList.get(bcnId);

			// Get the list of collection items for this beacon.
			BeaconCollectionItem bcnCollArr[] = bcn.getCollArray();

			if (bcnCollArr == null || bcnCollArr.length <= 0)
				continue;

			if (m_log.isDebugEnabled())
				m_log.debug ("Collection ITEMS **" + bcnCollArr.length);

			for (int i = 0; i < bcnCollArr.length; i++)
			{
				if (m_log.isDebugEnabled())
					m_log.debug ("Collection ITEM  INDEX **" + i);

				BeaconCollectionItem collItem = bcnCollArr[i];

				if (m_log.isDebugEnabled())
				{
					if (collItem == null)
						m_log.debug ("NULL");
					else
						m_log.debug ("NOT NULL");

				}
				statusObj = getStatusObj(collItem, txnDataList, bcnId);

				statusArrList.add(statusObj);
			}



		}

		return statusArrList.toArray();
	}

	/**
	 * This method populates the txn status beacon's objects
	 * array using the collection item's information.
	 *
	 * @param collItem
	 *            BeaconCollectionItem instance.
	 * @param txnDataList
	 *            list of transactions.
	 * @param bcnId
	 *            bcn guid
	 * @return array of objects containing the beacons list/delete pending
	 *         list and their corresponding information.
	 */
	public static Object[] getStatusObj(
			BeaconCollectionItem collItem, HashMap txnDataList, String bcnId)
		throws TxnDBObjectParserException
	{
		if(collItem == null)
			throw new TxnDBObjectParserException(400);

		if(txnDataList == null || txnDataList.size() <= 0)
			throw new TxnDBObjectParserException(210);

		if(bcnId == null)
			throw new TxnDBObjectParserException(100);

		if (m_log.isDebugEnabled())
			m_log.debug ("Inside getStatusObj ");

		String txnId = collItem.getCollName();

		// Get the corresponding transaction instance.
		TransactionData txnData = (TransactionData) txnDataList.get(txnId);

		Object statusObj[] = new Object[6];

		statusObj[0] = (Object) bcnId;

		if (m_log.isDebugEnabled())
			m_log.debug ("Beacon ID" + statusObj[0]);

		statusObj[1] = (Object) txnId;

		if (m_log.isDebugEnabled())
			m_log.debug ("Transaction ID" + statusObj[1]);

		// "Y" marks an add collection and "N" a remove collection.
		if (collItem.isAddCollection())
			statusObj[2] = new String("Y");
		else
			statusObj[2] = new String("N");

		if (m_log.isDebugEnabled())
			m_log.debug ("Status" + statusObj[2]);

		// The transaction must be present in txnDataList under the collection name, or reading the
		// version fails.
		statusObj[3] = (Object) Integer.toString(txnData.getVersion());

		if (m_log.isDebugEnabled())
			m_log.debug ("Version" + statusObj[3]);

		// Set the result depending on if the operation failed.
		if (collItem.operFailed())
			statusObj[4] = new Character('F');
		else
			statusObj[4] = new Character('S');

		if (m_log.isDebugEnabled())
			m_log.debug ("Result " + statusObj[4]);

		// Set the description of the result if the operation is not
		// successful.
		statusObj[5] = (Object) collItem.getMessage();

		if (m_log.isDebugEnabled())
			m_log.debug ("Result Description " + statusObj[5]);

		return statusObj;
	}

	/**
	 * This method associates all the existing transactions with the beacons
	 * such that a list of collection items will be created with the remove
	 * flag set to true.
	 *
	 * @param txnDataList
	 *            list of transactions.
	 * @param bcnDataList
	 *            list of beacons.
	 */
	public static void setRmTransactions(HashMap txnDataList, HashMap bcnDataList)
			throws TxnDBObjectParserException
	{
		if(bcnDataList == null || bcnDataList.size() <= 0)
			throw new TxnDBObjectParserException(120);

		if(txnDataList == null || txnDataList.size() <= 0)
			throw new TxnDBObjectParserException(210);

		String tempArr[] = new String[txnDataList.size()];
		String[] txnGuidArr = (String[]) txnDataList.keySet().toArray(tempArr);
		// All transactions in the map are assumed to share one target type, taken from the first
		// key in iteration order.
		String tgtType = ((TransactionData)txnDataList.get(txnGuidArr[0])).getTargetType();

		Iterator iter = bcnDataList.values().iterator();

		while(iter.hasNext())
		{
			Beacon bcn = (Beacon) iter.next();

			setRmTransactions(bcn, txnGuidArr, tgtType);
		}
	}

	/**
	 * Adds the transactions, specified by their guid as an array, to the
	 * beacon as a remove transaction.
	 *
	 * @param bcn
	 *            the beacon instance.
	 * @param txnGuidArray
	 *            array of transaction guid. These transactions will be
	 *            tracked such that a list of collection items will be
	 *            created with remove flag set for each of the transaction.
	 */
	public static void setRmTransactions(
			Beacon bcn, Object txnGuidArray[], String targetType)
			throws TxnDBObjectParserException
	{
		setRmTransactions(bcn, txnGuidArray, targetType, null);
	}

	/**
	 * Adds the transactions, specified by their guid as an array, to the
	 * beacon as a remove transaction.
	 *
	 * @param bcn
	 *            the beacon instance.
	 * @param txnGuidArray
	 *            array of transaction guid. These transactions will be
	 *            tracked such that a list of collection items will be
	 *            created with remove flag set for each of the transaction.
	 */
	public static void setRmTransactions(
			Beacon bcn, Object txnGuidArray[], String targetType,
			HashMap txnDataHash)
			throws TxnDBObjectParserException
	{
		for(int i = 0; i < txnGuidArray.length; i++)
		{
			// Remove items need only the id and target type, so a bare TransactionData is built
			// for each guid instead of reusing the full one.
			TransactionData txnData = new TransactionData();
			txnData.setId((String) txnGuidArray[i]);

			if (txnDataHash != null)
			{
				// Save the transaction data obj into the variable.
				txnDataHash.put((String) txnGuidArray[i], txnData);
			}

			
			try
			{

					txnData.setTargetType(targetType);

			}
			catch(InvalidArgumentException ex)
			{
				throw new TxnDBObjectParserException(600);
			}

			// A null beacon is accepted because isAddColl is false, and that path never reads the
			// beacon.
			BeaconCollectionItem collItem = getCollectionItem(null, txnData, false);

			// Add the remove collection item to the beacon.
			bcn.collListAdd(collItem);
		}
	}

	/**
	 * Returns the bcnDBTabe compatiable array initialized with the provided
	 * beacon and trasnaction information.
	 *
	 * @param bcnGuidArray
	 *            the list of guid (all beacons have the same array size).
	 * @param txnGuid
	 *            guid of the transaction for which this 2 dimensional array
	 *            to be initialized.
	 * @return bcnDBTable compatible array.
	 */
	public static Object[][] populateBcnDetailtArray(
			String[] bcnGuidArray, String txnGuid, int[] scheduleArray)
	{
		// Initialize additional parameters to be passed to the
		// populateBcnDetailtArray() method.
		String[] txnGuidArray = new String[bcnGuidArray.length];
		String[] bcnTargetNameArray = new String[bcnGuidArray.length];
		// The name, type and URL arrays are one shared array of nulls. Only beacon guid,
		// transaction guid and schedule carry values in the rows.
		String[] bcnTargetTypeArray = bcnTargetNameArray;
		String[] bcnEmdUrlArray = bcnTargetNameArray;

		for(int i = 0; i < bcnGuidArray.length; i++)
			txnGuidArray[i] = txnGuid;

		return populateBcnDetailtArray(bcnGuidArray, bcnTargetNameArray,
				bcnTargetTypeArray, bcnEmdUrlArray, txnGuidArray, scheduleArray);
	}

	/**
	 * Returns the bcnDBTabe compatiable array initialized with the provided
	 * beacon and trasnaction information.
	 *
	 * @param bcnGuid
	 *            the list of guid for the beacon.
	 * @param bcnTargetName
	 *            the list of beacon target names
	 * @param bcnTargetType
	 *            the type of target for each beacon.
	 * @param bcnEmdUrl
	 *            the beacon's emd url.
	 * @param txnGuid
	 *            the transaction guids for each beacon.
	 * @return bcnDBTable compatible array.
	 */
	public static Object[][] populateBcnDetailtArray(
			String[] bcnGuid, String[] bcnTargetName, String[] bcnTargetType,
			String[] bcnEmdUrl, String[] txnGuid, int[] schedule)
	{
		Object[][] bcnDetailObjArray = new Object[bcnGuid.length][6];

		for(int i = 0; i < bcnGuid.length; i++)
		{
			bcnDetailObjArray[i][0] = bcnGuid[i];
			bcnDetailObjArray[i][1] = bcnTargetName[i];
			bcnDetailObjArray[i][2] = bcnTargetType[i];
			bcnDetailObjArray[i][3] = bcnEmdUrl[i];
			bcnDetailObjArray[i][4] = txnGuid[i];
			// schedule must have at least as many entries as bcnGuid; each value is sent as a
			// decimal string.
			bcnDetailObjArray[i][5] = Integer.toString(schedule[i]);
		}

		return bcnDetailObjArray;
	}

	/**
	 * Returns the bcnThreshTable compatible array initialized with the
	 * provided beacon and trasnaction information.
	 *
	 * @param txnGuid
	 *            guid of the transaction for which this condition is
	 *            applicable.
	 * @param metricName
	 *            the metric name for which the condition is applied.
	 * @param bcnGuid
	 *            guid of the beacon for which the condition is applied.
	 * @param metricColumn
	 *            column name applicable to the metric.
	 * @param operator
	 *            the operator like in GTE etc.
	 * @param warnThresh
	 *            warning threshold value.
	 * @param critThresh
	 *            critical threshold value.
	 */
	public static Object[][] populateBcnThresholdArray(
			String txnGuid, String metricName, String[] bcnGuid,
			String[] metricColumn, int[] operator, String[] warnThresh,
			String[] critThresh)
	{
		Object[][] bcnTresholdObjArray = new Object[bcnGuid.length][8];
		String critThreshold = null;
		String warningThreshold = null;

		for(int i = 0; i < bcnGuid.length; i++)
		{
			warningThreshold = warnThresh[i];
			critThreshold = critThresh[i];

			bcnTresholdObjArray[i][0] = bcnGuid[i];
			bcnTresholdObjArray[i][1] = txnGuid;
			bcnTresholdObjArray[i][2] = metricName;
			bcnTresholdObjArray[i][3] = metricColumn[i];
			bcnTresholdObjArray[i][5] = Integer.toString(operator[i]);
			// The single operator fills both the warning and critical operator columns, as in
			// getTxnThrDBObjArray.
			bcnTresholdObjArray[i][7] = bcnTresholdObjArray[i][5];

			// An empty threshold string is sent as null, so the database sees "no threshold"
			// instead of an empty value. A null element fails with a NullPointerException here.
			if(warningThreshold.equals(""))
				bcnTresholdObjArray[i][4] = null;
			else
				bcnTresholdObjArray[i][4] = warningThreshold;

			if(critThreshold.equals(""))
				bcnTresholdObjArray[i][6] = null;
			else
				bcnTresholdObjArray[i][6] = critThreshold;

		}

		return bcnTresholdObjArray;
	}

	/**
	 * Escapes the '#', '|' and '%' delimiter characters in the given string.
	 */
	public static String encode(String srcStr)
	{
		if(srcStr == null)
			return null;

		StringBuffer result = new StringBuffer();
		StringCharacterIterator iter = new StringCharacterIterator(srcStr);

		// Each delimiter is replaced by a three-character token. For example "a#b|c%d" becomes
		// "a%00b%01c%02d". '%' itself is escaped so that the tokens cannot be confused with
		// literal text.
		for(char c = iter.first(); c != CharacterIterator.DONE; c = iter.next())
		{
			if(c == TxnDBEMDObjMapHelper.HASH)
				result.append(TxnDBEMDObjMapHelper.HASH_REPRES);
			else if(c == TxnDBEMDObjMapHelper.PIPE)
				result.append(TxnDBEMDObjMapHelper.PIPE_REPRES);
			else if(c == TxnDBEMDObjMapHelper.PCT)
				result.append(TxnDBEMDObjMapHelper.PCT_REPRES);
			else
				result.append(c);
		}

		return result.toString();
	}

    /**
     * This method reads info from database and incorporates any extra overrides
     *
     * @exception TxnDBObjectParserException
     */
    public static void addCollectionProperties(OracleConnection connection, HashMap beaconDataList, String tgtName, String tgtType)
                throws TxnDBObjectParserException
    {

        // Any missing input, or an empty beacon map, makes this a no-op instead of an error.
        if ((connection == null) || (beaconDataList == null) || beaconDataList.size() == 0 // no beacons
                || tgtName == null || tgtType == null)
            return;

        // Only REP_ONLY properties of the named target are read. Names are either "prop" for
        // target level or "txnId:prop" for transaction level.
        String tgtPropStmtStr = "SELECT property_name, property_value " +
                                  "  FROM mgmt_target_properties tgtProps, mgmt_targets tgt " +
                                  " WHERE tgt.target_guid = tgtProps.target_guid " +
                                  "   AND tgt.target_name = ? " +
                                  "   AND tgt.target_type = ? " +
                                  "   AND property_type = 'REP_ONLY' ";

        OraclePreparedStatement tgtPropStmt = null;
        ResultSet tgtPropsResult = null;
        HashMap tgtProps = null;

        try {
            // set up to fetch the stuff
            tgtPropStmt = (OraclePreparedStatement) connection.prepareStatement(tgtPropStmtStr);
            tgtPropStmt.setString(1, tgtName);
            tgtPropStmt.setString(2, tgtType);
            tgtPropsResult = tgtPropStmt.executeQuery();

            while(tgtPropsResult != null && tgtPropsResult.next()) {
                String propertyName = tgtPropsResult.getString(1);
                String propertyValue = tgtPropsResult.getString(2);
                // Rows with a null name or value are skipped. The map stays null when no usable
                // row exists, which the check below relies on.
                if(propertyName != null && propertyValue != null){
                   if(tgtProps == null) {
                       tgtProps = new HashMap();
                   }
                   tgtProps.put(propertyName, propertyValue);
                }
            }
        } catch (SQLException e) {
            throw new TxnDBObjectParserException(300, e.getMessage());
        } finally {
            // Statement and result set are released here on both the success and the error path.
            JDBCUtil.close(tgtPropStmt, tgtPropsResult);
        }
        // return now if there's nothing to do
        if(tgtProps == null || tgtProps.size() == 0)
          return;

        // for each beacon, see if anything to do
        Iterator bcnIter = beaconDataList.values().iterator();
        while (bcnIter.hasNext())
        {
            Beacon bcn = (Beacon) bcnIter.next();
            if (bcn.hasAddColl())
            {
                BeaconCollectionItem bcnAddCollArray[] = bcn.getAddCollArray();
                if (bcnAddCollArray != null && bcnAddCollArray.length > 0)
                {
                    for (int i = 0; i < bcnAddCollArray.length; i++)
                    {
                        BeaconCollectionItem collItem = bcnAddCollArray[i];
                        if (collItem != null)
                        {
                            String txnId = collItem.getCollName();
                            MetricColl metricColl = null;
                            // Only the first metric collection of each add item receives the
                            // overrides.
                            if (collItem.getMetricCollsEn().hasMoreElements())
                                 metricColl = (MetricColl)collItem.getMetricCollsEn().nextElement();
                            if (metricColl != null)
                                addMetricCollProps(metricColl, txnId, tgtProps);
                        }
                    }
                }
           }
        }
    }

    /**
     * This method adds overrided itemPropertys and Conditions where appropriate
     */
    private static void addMetricCollProps(MetricColl metricColl, String txnId, HashMap tgtProps)
    {
        if((metricColl == null) || (txnId == null) || (tgtProps == null) || (tgtProps.size() == 0))
            return;

        Iterator propsIter = tgtProps.keySet().iterator();
        if (m_log.isDebugEnabled()) {
            m_log.debug("Looping through the properties");
        }
        while(propsIter.hasNext()){
            String key = (String)propsIter.next();
            String value = (String)tgtProps.get(key);
            if (m_log.isDebugEnabled()) {
                m_log.debug(key + "=" + value);
            }
            // Both the target-level "OCCURRENCES" key and this transaction's "txnId:OCCURRENCES"
            // key are handled here. Keys for other transactions fall through to the item-property
            // branch.
            if(key.equals(txnId + PROP_SEP + OCCURRENCES) || key.equals(OCCURRENCES)) {
                // Condition property
                if (m_log.isDebugEnabled()) {
                    m_log.debug("This is condition property");
                }

                // Examine key to see whether this condition was set at the target or transaction level.
                if(key.equals(OCCURRENCES)) {
                    // get the key for this txn and see if it is set
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("This is target level condition property");
                    }
                    // A transaction-level value overrides the target-level one. For example,
                    // OCCURRENCES=3 with T7:OCCURRENCES=5 gives 5 for T7.
                    if(tgtProps.containsKey(txnId + PROP_SEP + OCCURRENCES)) {
                        value = (String)tgtProps.get(txnId + PROP_SEP + OCCURRENCES);
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("Condition also specified at the transaction level "+value);
                        }
                    }
                }

                // Make sure we have a number
                if(value != null){
                   // -1 marks a value that is not a number. A literal "-1" is therefore also
                   // rejected and logged.
                   int intVal = -1;
                   try {
                      intVal = Integer.parseInt(value);
                   } catch (NumberFormatException e) {
                   }
                   if(intVal == -1){
                      m_log.error("Invalid property value "+OCCURRENCES+" , "+value);
                      continue;
                   }  

		   Vector conditions = metricColl.getConditions();
		   if (conditions != null)
                   {
			for (int i = 0; i < conditions.size(); i++)
		        {
			   Condition condition = (Condition)conditions.elementAt(i);
			   String columnName = condition.getColumnName();
			   if (m_log.isDebugEnabled())
                              m_log.debug("Condition column name " + columnName);

			   // Only the status and response time columns take the occurrence count.
			   if(columnName.equals("status") || columnName.equals("avg_response_time") || columnName.equals("max_response_time")) {
                              // Apply only when the occurrence is still 1.
                              try {
                                 // A condition whose occurrence is not 1 already has its own
                                 // count, so the override does not replace it.
                                 if(condition.getOccurrence() == 1){
                                    if (m_log.isDebugEnabled()) {
					            m_log.debug("Applying number of occurences");
					    }
                                    condition.setOccurrence(intVal);
                                 }
                              } catch (SAXException e) {
                                 m_log.error("Invalid property value "+OCCURRENCES+" , "+value);
                              }
                           }
                        }
                   }
                }
            } else {
                if(m_log.isDebugEnabled()){
                   m_log.debug("This is collectio Item Property");
                }
		// Get name of this property
                int index = key.indexOf(PROP_SEP);
                String fullKeyVal = key;
                if (index != -1)
			key = key.substring(index+1);
		ItemProperty prop = metricColl.getItemProperty(key);
		// A property that is already set on the collection is never replaced by an override.
		if(prop == null) {
                  // only if it's not already already set
	          if(m_log.isDebugEnabled()){
                     m_log.debug("This property is not set already.");
                  }
                  if(index == -1){
                     // Applicable accross all targets
                     // See if there is a overidde
                     if(m_log.isDebugEnabled()){
                        m_log.debug("This is Target level Property. Check if there is transactin level property.");
                     }
                     // A target-level property takes the transaction-level value when one exists
                     // for this transaction.
                     String newKey = txnId + PROP_SEP + key;
                     if(tgtProps.containsKey(newKey)){
		        value = (String)tgtProps.get(newKey);
                     }
                     addMetricCollProperty(metricColl, key, value);
                  } else {
                     // transaction level property. Apply if the key have the txnId 
                             if(m_log.isDebugEnabled()){
                                m_log.debug("This is Transaction level Property. This collection txnid = "+txnId);
                             }
                             if(m_log.isDebugEnabled()){
                                m_log.debug("Key = "+key);
                             }
                             // A transaction-level property is applied only when its full key
                             // starts with this collection's transaction id.
                             if(fullKeyVal.startsWith(txnId)) {
                                if(m_log.isDebugEnabled()){
                                   m_log.debug("Applying the item property");
                                }
                                addMetricCollProperty(metricColl, key, value);
                             }
                          }
                       }
                    }
                 } 
             }
	

    /**
     * This method adds item property to the metric collection
     */
    public static void addMetricCollProperty(MetricColl metricColl, String key, String value)
    {
        if (metricColl == null)
            return;

        try  {
           // get a new ItemProperty
	   ItemProperty itemProperty = new ItemProperty();
           itemProperty.setName(key);
           itemProperty.setValue(value);
           // A SAXException while setting the name or value is only logged, and the property is
           // then not added.
           metricColl.addItemProperty(itemProperty);
        } catch (SAXException e) {
	   m_log.error("Invalid property , "+key+" = "+value);
        }
    }



}
