package oracle.sysman.eml.ecm.track.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compare.NameValueValue;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class SnapshotComparisonUtil {
	static Class trackResourceBundleClass;
	static Class hcResourceBundleClass;
	static Class ecmEngNotTransBundleClass;
	static Class snapshotComparisonUtilClass;

	private static final int CONCATENATED_COLUMN_DIFF_UI_TABLE_FIRST_HOST_INDEX = 1;
	private static final int CONCATENATED_COLUMN_DIFF_UI_TABLE_SECOND_HOST_INDEX = 2;

	private static final String EXISTS = "EXISTS";

	// some constants to be used for multi-line table cell in UI table.
	private static final String SEPARATOR_OF_COLUMN_AND_RESOURCE_BUNDLE_IN_CONCATENATED_DIFFS = ": ";
	private static final String SEPARATOR_OF_COLUMNS_IN_CONCATENATED_DIFFS = "<br>";

	// key column names, their resource bundle keys and resource bundle class
	// names for the CPU, IO card and network interface card diffs.
	private static String[][] s_cpuColumnNamesAndResourceBundleInfo = {
			{ "vendor_name", "CPU.VENDOR", 
				(hcResourceBundleClass != null ? hcResourceBundleClass : 
					(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() },
			{ "freq_in_mhz", "CPU.CPU_SPEED_IN_MHZ",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() }, 
			{ "ecache_in_mb", "CPU.ECACHE_IN_MB",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() }, 
			{ "impl", "CPU.CPU_IMPLEMENTATION",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() }, 
			{ "revision", "CPU.REVISION",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() }, 
			{ "mask", "CPU.MASK",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() } };

	/**
	 * The revision row reuses the CPU.REVISION bundle key.
	 */
	private static String[][] s_iocardColumnNamesAndResourceBundleInfo = {
			{ "name", "IO_DEVICES.NAME", 
				(hcResourceBundleClass != null ? hcResourceBundleClass : 
					(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() },
			{ "vendor_name", "IO_DEVICES.VENDOR",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() }, 
			{ "freq_in_mhz", "IO_DEVICES.FREQUENCY_IN_MHZ",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() }, 
			{ "bus", "IO_DEVICES.BUS_TYPE",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() }, 
			{ "revision", "CPU.REVISION",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() } };

	private static String[][] s_nicColumnNamesAndResourceBundleInfo = {
			{ "name", "NETWORK_INTERFACE_CARD.NAME", 
				(hcResourceBundleClass != null ? hcResourceBundleClass : 
					(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() },
			{ "max_transfer_unit", "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() }, 
			{ "mask", "NETWORK_INTERFACE_CARD.MASK",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() }, 
			{ "flags", "NETWORK_INTERFACE_CARD.FLAGS",
			(hcResourceBundleClass != null ? hcResourceBundleClass :
				(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName() } };

	/**
	 * The log category is named after this class, which is loaded once and cached in
	 * snapshotComparisonUtilClass.
	 */
	private static final Category s_log = Category
			.getInstance((snapshotComparisonUtilClass != null ? snapshotComparisonUtilClass : 
				(snapshotComparisonUtilClass = loadClass("oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil"))).getName());

	/**
	 * Appends the header information info that is common to all types of
	 * snapshot comparisons to the result data object that will be supplied to
	 * the UI JSP.
	 * 
	 * @param bajaContext
	 *            the baja context
	 * @param snapshotComparisonPageInfo
	 *            SnapshotComparisonPageInfo object that has the header info
	 *            needed by this method
	 * @param resultData
	 *            DiscionaryData object that will be supplied to the UI JSP
	 */
	public static void appendSnapshotComparisonCommonPageHeader(
			BajaContext bajaContext,
			SnapshotComparisonPageInfo snapshotComparisonPageInfo,
			DictionaryData resultData) {
		String firstFileName = snapshotComparisonPageInfo.getFirstFileName();
		String secondFileName = snapshotComparisonPageInfo.getSecondFileName();
		String firstTargetName = snapshotComparisonPageInfo.getFirstTargetName();
		String secondTargetName = snapshotComparisonPageInfo.getSecondTargetName();
		String firstTargetTimestamp = snapshotComparisonPageInfo
				.getFirstTargetTimestamp();
		String secondTargetTimestamp = snapshotComparisonPageInfo
				.getSecondTargetTimestamp();

		// When a file name is given, it replaces the target name in the header.
		_appendCommonSnapshotHeader(bajaContext, resultData, firstFileName,
				firstTargetName, "firstCompareTarget", firstTargetTimestamp,
				"firstTargetTimeStamp");
		_appendCommonSnapshotHeader(bajaContext, resultData, secondFileName,
				secondTargetName, "secondCompareTarget", secondTargetTimestamp,
				"secondTargetTimeStamp");

		// A null file name means the side is a host, so the label uses the host wording. Otherwise
		// it uses the file wording.
		if (firstFileName == null) {
			resultData.put("firstHostOrFileLabel", EcmUIUtil.getResourceString(
					bajaContext, (trackResourceBundleClass != null ? trackResourceBundleClass : 
						(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
					"COW_FIRST_HOST", null));
		} else {
			resultData.put("firstHostOrFileLabel", EcmUIUtil.getResourceString(
					bajaContext, (trackResourceBundleClass != null ? trackResourceBundleClass :
						(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
					"COW_FIRST_FILE", null));
		}
		if (secondFileName == null) {
			resultData.put("secondHostOrFileLabel", EcmUIUtil.getResourceString(
					bajaContext, (trackResourceBundleClass != null ? trackResourceBundleClass :
						(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
					"COW_SECOND_HOST", null));
		} else {
			resultData.put("secondHostOrFileLabel", EcmUIUtil.getResourceString(
					bajaContext, (trackResourceBundleClass != null ? trackResourceBundleClass :
						(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
					"COW_SECOND_FILE", null));
		}
		
		appendComparisonResultImagePathsToFinalResultDataObject(bajaContext, resultData);
	}

	/**
	 * Method used to replace the column in UI table that is used for storing
	 * resultant differencs between snapshots for report by name. The
	 * replacement goes with the actual names of the 2 snapshot targets being
	 * compared.
	 * 
	 * @param firstTargetName
	 *            name of the first host in the snapshot comparison
	 * @param secondTargetName
	 *            name of the second host in the snapshot comparison
	 * @param columnInfo
	 *            the ColumnInfo object for the UI table
	 * @param firstTargetNameColumnIndex
	 *            index of the column to be replaced that is used for keeping
	 *            info about first host
	 * @param secondTargetNameColumnIndex
	 *            index of the column to be replaced that is used for keeping
	 *            info about second host
	 */
	public static void setTargetNamesAsColumnHeaders(String firstTargetName,
			String secondTargetName, ColumnInfo columnInfo,
			int firstTargetNameColumnIndex, int secondTargetNameColumnIndex) {
		columnInfo.setColumnName(firstTargetNameColumnIndex, firstTargetName);
		columnInfo.setColumnName(secondTargetNameColumnIndex, secondTargetName);
	}

	/**
	 * Method used for creating the url to go to a UI JSP.
	 * 
	 * @param request
	 *            The HttpServletRequest object
	 * @param destinationFileName
	 *            name of the UI page that is to be used
	 * @param destinationParameters
	 *            2-dimensional array of the name-value pairs that will be
	 *            incorporated into the url as the outgoing pages' parameters
	 * @param destinationQueryParameters
	 *            2-dimensional array of the name-value pairs that will be
	 *            incorporated into the url as the outgoing query parameters.
	 * @return the destination url with its parameters
	 */
	public static String getUrlDestination(HttpServletRequest request,
			String destinationFileName, String[][] destinationParameters,
			String[][] destinationQueryParameters) {
		// get Hashtables from the 2-dimensional arrays
		Hashtable destinationParametersHash = constructHashtable(destinationParameters);
		Hashtable destinationQueryParametersHash = constructHashtable(destinationQueryParameters);

		String destinationUri = PageUtil.getDestination(destinationFileName,
				destinationParametersHash, destinationQueryParametersHash);
		String urlStr = ServletUtil.getServletContextPath(request,
				destinationUri);
		return urlStr;
	}

	/**
	 * Get the left value data member of the first element of the
	 * NameValueValue array. If the input array is empty, the String ""
	 * constant is returned.
	 * 
	 * @param nvv
	 *            the NameValueValue array
	 * @return String should be the left value of the first element
	 */
	public static String getFirstElementLeftValue(NameValueValue[] nvv) {
		// A null array throws here. Only the empty array gives "".
		if (nvv.length > 0)
			return nvv[0].getLeftValue();
		else
			// in that case return a blank String
			return "";
	}

	/**
	 * Get the left Value of the a particular element of the NameValueValue
	 * array. If the index position supplied is invalid, an empty String is
	 * returned.
	 * 
	 * @param nvv
	 *            the NameValueValue array
	 * @param elementIndex
	 *            the index position of the element concerned
	 * @return String left value of the array's particular element
	 */
	public static String getElementLeftValue(NameValueValue[] nvv,
			int elementIndex) {
		// A negative index is not guarded and throws ArrayIndexOutOfBoundsException. Only an index
		// at or past the length gives "".
		if (nvv.length > elementIndex)
			return nvv[elementIndex].getLeftValue();
		else
			// in that case return a blank String
			return "";
	}

	/**
	 * Get the right value data member of the first element of the
	 * NameValueValue array. If the input array is empty, the String ""
	 * constant is returned.
	 * 
	 * @param nvv
	 *            the NameValueValue array
	 * @return String should be the right value of the first element
	 */
	public static String getFirstElementRightValue(NameValueValue[] nvv) {
		if (nvv.length > 0)
			return nvv[0].getRightValue();
		else
			// in that case return the empty String
			return "";
	}

	/**
	 * Get the right Value of the a particular element of the NameValueValue
	 * array. If the index position supplied is invalid, an empty String is
	 * returned.
	 * 
	 * @param nvv
	 *            the NameValueValue array
	 * @param elementIndex
	 *            the index position of the element concerned
	 * @return String right value of the array's particular element
	 */
	public static String getElementRightValue(NameValueValue[] nvv,
			int elementIndex) {
		// A negative index is not guarded and throws ArrayIndexOutOfBoundsException. Only an index
		// at or past the length gives "".
		if (nvv.length > elementIndex)
			return nvv[elementIndex].getRightValue();
		else
			// in that case return the empty String
			return "";
	}

	/**
	 * Method used to put values into the 3 columns (result, result image and
	 * result image tool tip) of the UI table that are needed by whatever type
	 * of snapshot difference being displayed for that resulting diff entry.
	 * 
	 * @param bajaContext
	 *            the baja context
	 * @param intResultStr
	 *            the String value of the result
	 * @param snapshotComparisonPageInfo
	 *            SnapshotComparisonPageInfo object having 2 hosts or file
	 *            names
	 * @param uiTableRow
	 *            the Hashtable object that will the basis of the UI table row
	 *            for the difference entry being added to the UI table
	 */
	public static void addResultColumnValuesToDiffRow(BajaContext bajaContext,
			String intResultStr,
			SnapshotComparisonPageInfo snapshotComparisonPageInfo,
			Hashtable uiTableRow) {
		// get the result diff string, the name of the image to go with it, and
		// the corresponding tool tip
		String[] resultDiffStringImageFileAndToolTip = getComparisonResultDisplayStringAndImage(
				bajaContext,

				intResultStr,
				snapshotComparisonPageInfo.getFirstTargetName(),
				snapshotComparisonPageInfo.getSecondTargetName(),
				false // _different_result_image_clickable
				);

		// Array slots 0, 1 and 2 hold the display text, the image path and the tooltip.
		uiTableRow.put("result", resultDiffStringImageFileAndToolTip[0]);
		uiTableRow.put("resultImage", resultDiffStringImageFileAndToolTip[1]);
		uiTableRow.put("resultImageToolTip",
				resultDiffStringImageFileAndToolTip[2]);
	}

	/**
	 * Method used to append a UI SimpleDataObjectList table to the result
	 * DataObject for display on the snapshot comparison page. Here, comparison
	 * of certain like product configurations is being presented for a Reference
	 * Configuration instance vs. snapshot comparison of 2 software target
	 * instances.
	 * 
	 * @param bajaContext
	 *            the baja context
	 * @param conn
	 *            Oracle connection instance
	 * @param snapshotComparisonPageInfo
	 *            SnapshotComparisonPageInfo object with the comparison id
	 * @param procedureStmtStr
	 *            a String to be used as the statement to execute while
	 *            creating the UI table
	 * @param tableBlockingSize
	 *            blocking page size of our UI table
	 * @param uiTableName
	 *            the name that will be used to identify this UI table within
	 *            the result DataObject
	 * @param columnInfoStrings
	 *            a 2-dimensional array of String containing the names and other
	 *            information about each column in the UI table
	 * @param numKeyColumns
	 *            number of the key columns for this difference case
	 * @param resultData
	 *            the result DataObject instance to which the UI table will be
	 *            appended
	 * @exception SQLException
	 * @exception RepositoryOperationException
	 */
	public static void appendUITableForReferenceConfigStyleDiffCase(
			BajaContext bajaContext, OracleConnection conn,
			SnapshotComparisonPageInfo snapshotComparisonPageInfo,
			String procedureStmtStr, int tableBlockingSize, String uiTableName,
			String[][] columnInfoStrings, int numKeyColumns,
			DictionaryData resultData) throws SQLException,
			RepositoryOperationException {
		Vector displayItems = new Vector();
		ColumnInfo columnInfo = ColumnInfo.createColumnInfo(columnInfoStrings);
		SimpleDataObjectList uiTable = new SimpleDataObjectList(displayItems,
				columnInfo, tableBlockingSize);

		RAW comparisonId = snapshotComparisonPageInfo.getComparisonGUID();

		// get the result set from the output value of the procedure
		ResultSet rset = getResultSetFromCallableStatement(conn,
				procedureStmtStr,
				new Object[] { comparisonId },
				new int[] { 5 }, new int[] { 1 },
				new int[] { 2 });

		// The result set is closed in finally, so an exception thrown while a row is being built
		// still releases the cursor.
		try {
			while (rset.next()) {
				Hashtable diffRow = new Hashtable();
				// get result string for the difference case
				String intResultStr = rset.getString(1);

				// put specific data into columns dedicated to name-value
				// pair(s) for the difference case
				// start at index 2 (skip index 1 which holds the result)
				int keyColumnIndex = 2;
				// Reads numKeyColumns name/value pairs starting at column 2. With two key columns,
				// columns 2 and 3 give the first pair and columns 4 and 5 the second.
				for (int keyValuePairIndex = 1; keyValuePairIndex <= numKeyColumns; keyValuePairIndex++) {
					// start with the left key column-value pair
					String keyColumnStr = rset.getString(keyColumnIndex);
					String keyValueStr = rset.getString(keyColumnIndex + 1);

					// key columns without a value are not added to the row
					if (keyValueStr != null)
						diffRow.put(keyColumnStr.toLowerCase(), keyValueStr);

					// now go to the next pair
					keyColumnIndex += 2;
				}

				// get column names, and value(s) for a difference case
				String newColumnName1 = (rset.getString("diff_col_name"
						.toUpperCase())).toLowerCase();
				String lhsValueColumn1 = rset.getString("lhs".toUpperCase());
				String rhsValueColumn1 = rset.getString("rhs".toUpperCase());

				// add in the information to the diff row for the columns
				// representing the results data
				addResultColumnValuesToDiffRow(bajaContext, intResultStr,
						snapshotComparisonPageInfo, diffRow);

				// A DIFFERENT result requires a non-null lhs, or equals throws. Equal sides are
				// shown once. Unequal sides show as "1) a<br>2) b", one side per line.
				if (intResultStr.equals("DIFFERENT")) {
					// if the lhs value and rhs value are equal, present
					// only one of them
					if (lhsValueColumn1.equals(rhsValueColumn1)) {
						diffRow.put(newColumnName1, lhsValueColumn1);
					} else {
						// present the lhs and rhs value in two lines
						diffRow.put(newColumnName1, "1) " + lhsValueColumn1
								+ "<br>" + "2) " + rhsValueColumn1);
					}
				} else if (intResultStr.equals("LEFT_ONLY")) {
					diffRow.put(newColumnName1, lhsValueColumn1);
				} else if (intResultStr.equals("RIGHT_ONLY")) {
					diffRow.put(newColumnName1, rhsValueColumn1);
				}

				KeyedDisplayItem diffRowKeyedDisplayItem = new KeyedDisplayItem(
						diffRow);
				displayItems.add(diffRowKeyedDisplayItem);
			}
		} finally {
			JDBCUtil.close(rset);
		}
		// Sorting happens after every row is added, ascending on column "0".
		uiTable.sort("0", true);

		// put the UI diff table into the result DataObject
		resultData.put(uiTableName, uiTable);
	}

	/**
	 * Constructs a SimpleDataObjectList table suitable to be presented in the
	 * UI for those cases where the choices being presented to the user are
	 * hosts.
	 * 
	 * @param bajaContext
	 *            the baja context
	 * @param conn
	 *            Oracle connection instance
	 * @param selectStmt
	 *            a String to be used as the statement to execute while
	 *            creating the UI table
	 * @param filterBy
	 *            Sting to be used of the value by which to filter the search
	 *            for the UI table
	 * @param columnInfoStrings
	 *            a 2-dimensional array of String containing the names and other
	 *            information about each column in the UI table
	 * @param singleSelectionEnabled
	 *            flag indicating whether the UI table is permitting single-only
	 *            selections
	 * @param tableBlockingSize
	 *            blocking page size of our UI table
	 * @return SimpleDataObjectList object representing the UI table of hosts for
	 *         display in UI
	 * @exception SQLException
	 * @exception RepositoryOperationException
	 */
	public static SimpleDataObjectList constructUITableOfListOfHosts(
			BajaContext bajaContext, OracleConnection conn, String selectStmt,
			String filterBy, String[][] columnInfoStrings,
			boolean singleSelectionEnabled, int tableBlockingSize)
			throws SQLException, RepositoryOperationException {
		// if filter string is not null, then add the filter condition to the
		// select statement
		String filterPattern = null;
		// The filter is escaped first so that user-supplied '%', '_' or '#' match literally under
		// escape '#'. It is then wrapped in '%' for a contains match, and compared without regard
		// to case.
		if (filterBy != null) {
			// escape special characters so that '#' can be used as the escape
			// character of the like clause
			filterBy = EcmUtil.getStringWithEscapeChars(filterBy, true);
			filterPattern = "%" + filterBy + "%";
			selectStmt += " and upper(display_name) like upper(?)"
					+ " {escape '#'} ";
		}

		// There is one parameter type per bind variable, so the count must track whether the
		// filter clause was appended to the statement.
		int[] parameterTypes = (filterPattern == null) ? new int[] { 1 }
				: new int[] { 1, 1 };
		// The list holds one Object[] holding every bind value for a single execution, not one
		// entry per parameter.
		ArrayList parameters = new ArrayList(1);
		// the parameter values -- 'host', followed by the filter pattern if any
		parameters.add(filterPattern == null ? new Object[] { "host" }
				: new Object[] { "host", filterPattern });
		int[] returnTypes = { 1, 1, 1 };
		int[] maxSizesForVARCHAR = { 64, 256, 256 };

		// A null first name leaves the first query column unnamed in the UI table. Only the
		// display name and the name are exposed.
		String[] columnNames = { null, "displayName", "name" };

		return constructUITableFromQuery(bajaContext, conn, selectStmt,
				parameterTypes, parameters, returnTypes, maxSizesForVARCHAR,
				columnInfoStrings, singleSelectionEnabled, tableBlockingSize,
				columnNames,
				false /* timeStampColumnExists */
				);
	}

	/**
	 * Constructs a SimpleDataObjectList table suitable to be presented in the
	 * UI
	 * 
	 * @param bajaContext
	 *            the baja context
	 * @param conn
	 *            Oracle connection instance
	 * @param selectStmt
	 *            a String to be used as the statement to execute while
	 *            creating the UI table
	 * @param columnInfoStringObjects
	 *            a 2-dimensional array of String containing the names and other
	 *            information about each column in the UI table
	 * @param singleSelectionEnabled
	 *            flag indicating whether the UI table is permitting single-only
	 *            selections
	 * @param tableBlockingSize
	 *            blocking page size of our UI table
	 * @return SimpleDataObjectList object representing the UI table
	 * @exception SQLException
	 * @exception RepositoryOperationException
	 */
	public static SimpleDataObjectList constructUITableFromQuery(
			BajaContext bajaContext, OracleConnection conn, String selectStmt,
			int[] parameterTypes, ArrayList parameters, int[] returnTypes,
			int[] maxSizesForVARCHAR, String[][] columnInfoStringObjects,
			boolean singleSelectionEnabled, int tableBlockingSize,
			String[] columnNames, boolean timeStampColumnExists)
			throws SQLException, RepositoryOperationException {
		Vector programObjects = new Vector();
		ColumnInfo columnInfo = ColumnInfo
				.createColumnInfo(columnInfoStringObjects);

		// run the sql utility method that returns the rows as a list
		ArrayList qResultRows = TrackUtilities.executePreparedStatement(conn,
				selectStmt, parameterTypes, parameters, returnTypes,
				maxSizesForVARCHAR,
				false
				);

		// now if the boolean indicates there is a timeStamp column,
		// then get the locale of the client, and convert the value
		// from the java.sql.Timestamp object into a UI display
		// string
		if (timeStampColumnExists && qResultRows != null)
			_convertTimeStampsIfAnyIntoUIDisplayFormat(bajaContext,
					qResultRows, returnTypes);

		SimpleDataObjectList uiTable = EcmUIUtil.createUITableFromQueryResults(
				qResultRows, columnNames);

		uiTable.setColumnInfo(columnInfo);

		uiTable.setSingleSelectOptionEnabled(singleSelectionEnabled);
		uiTable.setBlockingSize(tableBlockingSize);
		// Sorting is ascending on column "0", after the column info has been set.
		uiTable.sort("0", true /* _is_ascending */);

		return uiTable;
	}

	/**
	 * Method used to append a UI SimpleDataObjectList table to the result
	 * DataObject for display on the snapshot comparison page. Here, the key
	 * columns of each diff are concatenated into a single column, next to the
	 * counts for both sides.
	 * 
	 * @param bajaContext
	 *            the baja context
	 * @param conn
	 *            Oracle connection instance
	 * @param snapshotComparisonPageInfo
	 *            SnapshotComparisonPageInfo object with the comparison id
	 * @param procedureStmtStr
	 *            a String to be used as the statement to execute while
	 *            creating the UI table
	 * @param tableBlockingSize
	 *            blocking page size of our UI table
	 * @param uiTableName
	 *            the name that will be used to identify this UI table within
	 *            the result DataObject
	 * @param columnInfoStrings
	 *            a 2-dimensional array of String containing the names and other
	 *            information about each column in the UI table
	 * @param columnNamesAndResourceBundleInfo
	 *            map from each key column name to its resource bundle key and
	 *            resource bundle class name
	 * @param resultData
	 *            the result DataObject instance to which the UI table will be
	 *            appended
	 * @exception SQLException
	 * @exception RepositoryOperationException
	 */
	public static void appendUITableForConcatenatedColumnsDiffCase(
			BajaContext bajaContext,
			OracleConnection conn,
			SnapshotComparisonPageInfo snapshotComparisonPageInfo,
			String procedureStmtStr,
			int tableBlockingSize,
			String uiTableName,
			String[][] columnInfoStrings,
			HashMap columnNamesAndResourceBundleInfo,
			DictionaryData resultData
	) throws SQLException, RepositoryOperationException {
		Vector displayItems = new Vector();
		ColumnInfo columnInfo = ColumnInfo.createColumnInfo(columnInfoStrings);

		RAW comparisonId = snapshotComparisonPageInfo.getComparisonGUID();

		SimpleDataObjectList uiTable = new SimpleDataObjectList(displayItems,
				columnInfo, tableBlockingSize);

		// get the result set from the output value of the procedure
		ResultSet rset = getResultSetFromCallableStatement(conn,
				procedureStmtStr,
				new Object[] { comparisonId },
				new int[] { 5 }, new int[] { 1 },
				new int[] { 2 });

		// put the host names into their UI table column headers
		setTargetNamesAsColumnHeaders(
				snapshotComparisonPageInfo.getFirstTargetName(),
				snapshotComparisonPageInfo.getSecondTargetName(),
				uiTable.getColumnInfo(),
				CONCATENATED_COLUMN_DIFF_UI_TABLE_FIRST_HOST_INDEX,
				CONCATENATED_COLUMN_DIFF_UI_TABLE_SECOND_HOST_INDEX);

		// the key column name-value pairs start after the result column
		int keyColumnStartIndex = 2;

		try {
			while (rset.next()) {
				String concatenatedKeysColumnStr = _getConcatenatedKeysColumnValue(
						bajaContext, rset, columnNamesAndResourceBundleInfo,
						keyColumnStartIndex);

				// get result string for the difference case
				String intResultStr = rset.getString(1);

				// The map size must equal the number of key name/value pairs the procedure
				// returns, because it fixes where the count columns start.
				int numberOfColumns = columnNamesAndResourceBundleInfo.size();

				// first column word to represent the lhs count is the
				// index position after the last name-value pair
				// representing a key column name-value pair:
				int currentIndex = keyColumnStartIndex + (2 * numberOfColumns);
				int lhsIndex = currentIndex;
				int rhsIndex = currentIndex + 1;

				// get int lhs and rhs counts and int values
				int lhsCount = rset.getInt(lhsIndex);
				int rhsCount = rset.getInt(rhsIndex);

				// put in the data that this type of SimpleDataObjectList table
				// needs
				Hashtable diffRow = new Hashtable();

				diffRow.put("concatenatedKeysColumnName",
						concatenatedKeysColumnStr);

				populateProductCounts(bajaContext, diffRow, intResultStr,
						lhsCount, rhsCount);

				KeyedDisplayItem diffRowKeyedDisplayItem = new KeyedDisplayItem(
						diffRow);
				displayItems.add(diffRowKeyedDisplayItem);
			}
		} finally {
			JDBCUtil.close(rset);
		}

		uiTable.sort("0", true);

		// put the UI diff table into the result DataObject
		resultData.put(uiTableName, uiTable);
	}

	/**
	 * Obtains User Interface display strings, plus a URL for the image and a
	 * tooltip for them, for the difference and same snapshot comparison result
	 * based upon the result string supplied.
	 * 
	 * @param bajaContext
	 *            the BajaContext instance that is the basis for getting the
	 *            display strings
	 * @param intResultStr
	 *            the comparison result string
	 * @param firstTargetName
	 *            name of the first host in the snapshot comparison
	 * @param secondTargetName
	 *            mane of the second host in the snapshot comparison
	 * @param notEqualsImageClickable
	 *            boolean indicating whether the image will be clickable
	 * @return the String array of size 3 with the first entry being the UI
	 *         String, the second entry being the image name, and the third
	 *         entry being the tool tip of the image
	 */
	public static String[] getComparisonResultDisplayStringAndImage(
			BajaContext bajaContext, String intResultStr,
			String firstTargetName, String secondTargetName,
			boolean notEqualsImageClickable) {
		String[] comparisonResultDisplayStringAndImage = { "", "", "" };

		// If the hosts are the same, append * to secondTargetName string
		if (firstTargetName.equals(secondTargetName)) {
			secondTargetName = secondTargetName + "*";
		}

		// DIFFERENT and SAME are matched case-sensitively, but the other results ignore case.
		if (intResultStr.equals("DIFFERENT")) {
			comparisonResultDisplayStringAndImage[0] = EcmUIUtil
					.getResourceString(
							bajaContext, 
							(trackResourceBundleClass != null ? trackResourceBundleClass :
								(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
							"COW_RESULT_DIFFERENT", null);

			// now get the image name
			comparisonResultDisplayStringAndImage[1] = BajaUtil
					.getContextPath(bajaContext,
							notEqualsImageClickable ? "images/not_equals_clickable.gif"
									: "images/not_equals_not_clickable.gif");

			// now set the tool tip
			comparisonResultDisplayStringAndImage[2] = EcmUIUtil
					.getResourceString(
							bajaContext, 
							(trackResourceBundleClass != null ? trackResourceBundleClass :
								(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
							"DIFFERENT_IMAGE_TOOL_TIP", null);
		} else if (intResultStr.equals("SAME")) {
			comparisonResultDisplayStringAndImage[0] = EcmUIUtil
					.getResourceString(
							bajaContext, 
							(trackResourceBundleClass != null ? trackResourceBundleClass :
								(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
							"COW_RESULT_SAME", null);

			// now get the image name
			comparisonResultDisplayStringAndImage[1] = BajaUtil.getContextPath(
					bajaContext,
					"images/same_not_clickable.gif"
			);

			// now set the tool tip
			comparisonResultDisplayStringAndImage[2] = EcmUIUtil
					.getResourceString(
							bajaContext, 
							(trackResourceBundleClass != null ? trackResourceBundleClass :
								(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
							"SAME_IMAGE_TOOL_TIP", null);
		} else if (intResultStr.equalsIgnoreCase("LEFT_ONLY")) {
			comparisonResultDisplayStringAndImage[0] = EcmUIUtil
					.getResourceString(
							bajaContext, 
							(hcResourceBundleClass != null ? hcResourceBundleClass :
								(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName(),
							"ONLY_ON_HOST", new String[] { firstTargetName });

			// now get the image name
			comparisonResultDisplayStringAndImage[1] = BajaUtil.getContextPath(
					bajaContext,
					"images/lhs_only_not_clickable.gif");

			// now set the tool tip
			comparisonResultDisplayStringAndImage[2] = EcmUIUtil
					.getResourceString(
							bajaContext, 
							(trackResourceBundleClass != null ? trackResourceBundleClass :
								(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
							"LHS_ONLY_IMAGE_TOOL_TIP", null);
		} else if (intResultStr
				.equalsIgnoreCase("DIFFERENT_INSTALLED_VERSIONS_RESULT")
				|| intResultStr.equalsIgnoreCase("SAME_INSTALLED_VERSIONS_RESULT")
				|| intResultStr.equalsIgnoreCase("BEING_COMPUTED_RESULT")) {
			// case for component and software target lists ('same installed
			// versions' type case)
			comparisonResultDisplayStringAndImage[0] = EcmUIUtil
					.getResourceString(
							bajaContext, 
							(trackResourceBundleClass != null ? trackResourceBundleClass : 
								(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
							intResultStr, null);
		} else {
			// else it is rhs only
			comparisonResultDisplayStringAndImage[0] = EcmUIUtil
					.getResourceString(
							bajaContext, 
							(hcResourceBundleClass != null ? hcResourceBundleClass : 
								(hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName(),
							"ONLY_ON_HOST", new String[] { secondTargetName });

			// now get the image name
			comparisonResultDisplayStringAndImage[1] = BajaUtil.getContextPath(
					bajaContext,
					"images/rhs_only_not_clickable.gif");

			// now set the tool tip
			comparisonResultDisplayStringAndImage[2] = EcmUIUtil
					.getResourceString(
							bajaContext, 
							(trackResourceBundleClass != null ? trackResourceBundleClass :
								(trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
							"RHS_ONLY_IMAGE_TOOL_TIP", null);
		}

		return comparisonResultDisplayStringAndImage;
	}

	/**
	 * Appends information about image paths to the result data object that will
	 * be returned for display in A UI.
	 * 
	 * @param bajaContext
	 *            baja context for the UI page
	 * @param resultData
	 *            result data object that will be returned for display in UI
	 */
	public static void appendComparisonResultImagePathsToFinalResultDataObject(
			BajaContext bajaContext, DictionaryData resultData) {
		String imageName = BajaUtil.getContextPath(bajaContext,
				"images/exists_not_clickable.gif");
		resultData.put("EXISTS_IMAGE_KEY", imageName);

		imageName = BajaUtil.getContextPath(bajaContext,
				"images/lhs_only_not_clickable.gif");
		resultData.put("LHS_ONLY_IMAGE_KEY", imageName);

		imageName = BajaUtil.getContextPath(bajaContext,
				"images/rhs_only_not_clickable.gif");
		resultData.put("RHS_ONLY_IMAGE_KEY", imageName);

		imageName = BajaUtil.getContextPath(bajaContext,
				"images/not_equals_clickable.gif");
		resultData.put("DIFFERENT_CLICKABLE_IMAGE_KEY", imageName);

		imageName = BajaUtil.getContextPath(bajaContext,
				"images/not_equals_not_clickable.gif");
		resultData.put("DIFFERENT_NOT_CLICKABLE_IMAGE_KEY", imageName);

		imageName = BajaUtil.getContextPath(bajaContext,
				"images/same_not_clickable.gif"
		);
		resultData.put("SAME_IMAGE_KEY", imageName);
	}

	// -----------------------------------------------------------------
	// utility methods used by other methods in this class
	// -----------------------------------------------------------------

	/**
	 * Generic read-only method used in a very general way in other methods
	 * presented in this class. Method converts a 2 dimension array to a
	 * Hashtable that consists of the name value pairs items.
	 */
	public static Hashtable constructHashtable(String[][] arrayOfCompareNames)

	{
		Hashtable result = null;
		// A null or empty array yields null, not an empty Hashtable. Each row needs at least two
		// entries, and later rows with the same key replace earlier ones.
		if (arrayOfCompareNames != null && arrayOfCompareNames.length != 0) {
			result = new Hashtable();
			for (int i = 0; i < arrayOfCompareNames.length; i++) {
				// get each [0] as the key and the [1] as the string
				// value; entries with a null key or value are skipped
				if (arrayOfCompareNames[i][0] != null
						&& arrayOfCompareNames[i][1] != null)
					result.put(arrayOfCompareNames[i][0],
							arrayOfCompareNames[i][1]);
			}
		}
		return result;
	}

	/**
	 * Utility method that populates the lhs count, rhs count, lhs default case
	 * count, and rhs default case count columns in the UI table row if it is a
	 * lhs- or rhs-only case.
	 * 
	 * @param bajaContext
	 *            the baja context
	 * @param row
	 *            Hashtable object row in the UI table that is being populated
	 * @param intResultStr
	 *            String int result string for the row
	 * @param lhsCount
	 *            integer value for the lhs count
	 * @param rhsCount
	 *            integer value for the rhs count
	 */
	static void populateProductCounts(BajaContext bajaContext,
			Hashtable row, String intResultStr, int lhsCount, int rhsCount) {
		// then populate the UI table with whatever information came back
		// for LEFT_ONLY or RIGHT_ONLY difference case(s)
		if (intResultStr.equals("LEFT_ONLY")) {
			_populateLhsRhsProductCounts(bajaContext, row, lhsCount, "lhsCount",
					"lhsCountDefaultCase", true, "rhsCount",
					"rhsCountDefaultCase");
		} else if (intResultStr.equals("RIGHT_ONLY")) {
			_populateLhsRhsProductCounts(bajaContext, row, rhsCount, "rhsCount",
					"rhsCountDefaultCase", true, "lhsCount",
					"lhsCountDefaultCase");
		} else {
			_populateLhsRhsProductCounts(bajaContext, row, lhsCount, "lhsCount",
					"lhsCountDefaultCase", false, "rhsCount",
					"rhsCountDefaultCase");
			_populateLhsRhsProductCounts(bajaContext, row, rhsCount, "rhsCount",
					"rhsCountDefaultCase", false, "lhsCount",
					"lhsCountDefaultCase");
		}
	}

	/**
	 * Utility method that fills in the columns common to all snapshot
	 * difference UI tables.
	 * 
	 * @param rowToBePopulated
	 *            row that will be populated
	 * @param resultDiffStringImageFileAndToolTip
	 *            array containing 3 elements: result, image URL name, and tool
	 *            tip for result
	 * @param firstValueStr
	 *            first host value
	 * @param secondValueStr
	 *            second host value
	 */
	static void appendGeneralDiffUITableColumns(
			Hashtable rowToBePopulated,
			String[] resultDiffStringImageFileAndToolTip,
			String firstValueStr,
			String secondValueStr
	) {
		rowToBePopulated.put("result", resultDiffStringImageFileAndToolTip[0]);
		rowToBePopulated.put("resultImage",
				resultDiffStringImageFileAndToolTip[1]);
		rowToBePopulated.put("resultImageToolTip",
				resultDiffStringImageFileAndToolTip[2]);
		rowToBePopulated.put("lhs", firstValueStr);
		rowToBePopulated.put("rhs", secondValueStr);
	}

	// -----------------------------------------------------------------
	// utility methods that are private to this class
	// -----------------------------------------------------------------

	/**
	 * Utility method used for appending the same-but-different portion of
	 * header text for the comparison result page.
	 * 
	 * @param bajaContext
	 *            baja context used for the resource bundle calls.
	 * @param result
	 *            result Dictionary associated with the UI page
	 * @param fileName
	 *            name of the file
	 * @param targetName
	 *            name of the software target instance being compared
	 * @param targetNameKey
	 *            name key into the result Dictionary for the target name
	 * @param timeStamp
	 *            time stamp of the snapshot being used for the target instance
	 * @param targetTimeStampKey
	 *            name key to obtain the time stamp of the snapshot being used
	 *            for the target
	 */
	private static void _appendCommonSnapshotHeader(BajaContext bajaContext,
			DictionaryData result, String fileName, String targetName,
			String targetNameKey, String timeStamp, String targetTimeStampKey) {
		// when a file name is given, it is shown instead of the target name
		if (fileName == null)
			result.put(targetNameKey, targetName);
		else
			// substitute name of the file for the target name
			result.put(targetNameKey, fileName);
		result.put(targetTimeStampKey, timeStamp);
	}

	/**
	 * Utility method to store the number of product installations, both as
	 * string containing number of installs and default case information. Also
	 * sets the other side's counts to "0", based upon an argument flag.
	 * 
	 * @param bajaContext
	 *            baja context
	 * @param row
	 *            Hashtable object to which the information will be stored
	 * @param productCount
	 *            number of installations to be stored
	 * @param countKey
	 *            key in the row for the installations string
	 * @param countDefaultCaseKey
	 *            key in the row for the default case count
	 * @param initializeDefaultCaseCountFlag
	 *            flag used whether to initialize the LHS or RHS row data
	 * @param countKeyToBeInitialized
	 *            name of the key
	 * @param countKeyToBeInitializedDefaultCaseKey
	 *            name of the default case key to be initialized
	 */
	private static void _populateLhsRhsProductCounts(BajaContext bajaContext,
			Hashtable row, int productCount, String countKey,
			String countDefaultCaseKey,
			boolean initializeDefaultCaseCountFlag,
			String countKeyToBeInitialized,
			String countKeyToBeInitializedDefaultCaseKey) {
		String installStr = EcmUIUtil.getResourceString(
				bajaContext, 
				(ecmEngNotTransBundleClass != null ? ecmEngNotTransBundleClass : 
					(ecmEngNotTransBundleClass = loadClass("oracle.sysman.eml.ecm.EcmEngNotTransBundle"))).getName(),
				"ECMMSG_INSTALLATIONS", new String[] { "" + productCount });
		// With a count of 1 this yields "1". It is the raw number, unlike the localized
		// installations text.
		String countDefaultStr = "" + productCount;

		// The installations string is always stored. The plain count under the default-case key is
		// stored only when the count is 0 or 1.
		if (productCount > 1) {
			row.put(countKey, installStr);
		} else {
			row.put(countKey, installStr);
			row.put(countDefaultCaseKey, countDefaultStr);
		}

		// For a one-sided result, the opposite side's count and default-case count are both forced
		// to "0".
		if (initializeDefaultCaseCountFlag) {
			row.put(countKeyToBeInitialized, "0");
			row.put(countKeyToBeInitializedDefaultCaseKey, "0");
		}
	}

	/**
	 * Utility method that cycles between all the rows in the ResultSet object
	 * that will be used to populate the UI table. If it finds a timestamp
	 * object, it converts as appropriate into a value suitable for display in a
	 * UI page in the Locale format of the UI client.
	 * 
	 * @param bajaContext
	 *            baja context object used to obtain the Locale info
	 * @param rows
	 *            the ArrayList object containing the rows of info
	 * @param columnTypes
	 *            the int array of common Java/Oracle types in the ArrayList
	 *            object for columns
	 */
	private static void _convertTimeStampsIfAnyIntoUIDisplayFormat(
			BajaContext bajaContext, ArrayList rows, int[] columnTypes) {
		int numOfRows = rows.size();
		for (int i = 0; i < numOfRows; i++) {
			Object[] row = (Object[]) rows.get(i);
			for (int j = 0; j < columnTypes.length; j++) {
				// the column type tells whether the column holds a Timestamp
				if (columnTypes[j] == 4) {
					Locale locale = NLSUtil
							.getClientLocale(bajaContext.getServletRequest());
					Timestamp ts = (Timestamp) (row[j]);
					String strTimeStamp = NLSUtil.getFormattedDate(locale, ts,
							1);
					// When formatting yields null or an empty string, the cell shows the localized
					// "NA" text instead of a blank.
					if (strTimeStamp == null || strTimeStamp.equals(""))
						strTimeStamp = EcmUtil.getTrkMsgBundle(
								bajaContext.getServletRequest()).getString("NA");
					row[j] = strTimeStamp;
				}
			}
		}
	}

	/**
	 * Utility method that builds the concatenated key columns value of a diff
	 * row, one line per key column that has a value.
	 * 
	 * @param bajaContext
	 *            the baja context
	 * @param rset
	 *            result set from which the columns are obtained
	 * @param columnNamesAndResourceBundleInfo
	 *            HashMap used for getting name and locale string values of key
	 *            value pairs, for the corresponding column value(s)
	 * @param keyColumnStartIndex
	 *            index where first key column name-value pair begins
	 * @return concatenatedKeysColumnStr the constructed string column value for
	 *         the concatenated key columns
	 * @exception SQLException
	 */
	private static String _getConcatenatedKeysColumnValue(
			BajaContext bajaContext, ResultSet rset,
			HashMap columnNamesAndResourceBundleInfo, int keyColumnStartIndex)
			throws SQLException {
		String concatenatedKeysColumnStr;

		StringBuffer concatenatedColumnValueBuffer = new StringBuffer();

		// the number of key columns is the number of entries in the map;
		// the values are separated by
		// SEPARATOR_OF_COLUMNS_IN_CONCATENATED_DIFFS
		int numberOfColumns = columnNamesAndResourceBundleInfo.size();
		// Walks the key name/value pairs two columns at a time. With a start index of 2 and four
		// map entries, it reads column pairs (2,3), (4,5), (6,7) and (8,9), and stops before
		// column 10.
		for (int keyValuePairIndex = keyColumnStartIndex; keyValuePairIndex < keyColumnStartIndex
				+ (numberOfColumns * 2); keyValuePairIndex += 2) {
			// start with the left key column-value pair
			String keyColumnStr = rset.getString(keyValuePairIndex);
			String keyValueStr = rset.getString(keyValuePairIndex + 1);

			// A key column with a null value adds nothing to the cell, neither its label nor a
			// separator. A row whose key values are all null therefore yields an empty string.
			if (keyValueStr != null) {
				// then retrieve the column name String and resource bundle
				// class from the array of info
				String[] columnNameAndResourceBundleStrs = (String[]) columnNamesAndResourceBundleInfo
						.get(keyColumnStr.toLowerCase());
				// Each map value must be a String array of at least two entries: the resource
				// bundle key first, then the bundle class name. A key column name missing from the
				// map makes this lookup null, and the indexing throws.
				String columnNameResourceBundleStr = columnNameAndResourceBundleStrs[0];
				String resourceBundleClassNameStr = columnNameAndResourceBundleStrs[1];

				// get the column name for display in the UI
				String columnNameUIDisplayStr = EcmUIUtil
						.getResourceString(bajaContext,
								resourceBundleClassNameStr,
								columnNameResourceBundleStr, null);

				// build here the String that will need to go into the
				// DiffRow later
				concatenatedColumnValueBuffer.append(columnNameUIDisplayStr);

				// now append the column separator and then the value string
				concatenatedColumnValueBuffer
						.append(SEPARATOR_OF_COLUMN_AND_RESOURCE_BUNDLE_IN_CONCATENATED_DIFFS);
				// With label "Name" and value "eth0", this appends "Name: eth0". Further pairs are
				// joined with "<br>" so the UI cell renders one pair per line.
				concatenatedColumnValueBuffer.append(keyValueStr);

				// now depending upon where we are, add the column string at
				// appropriate places
				if (keyValuePairIndex < keyColumnStartIndex
						+ (numberOfColumns * 2))
					concatenatedColumnValueBuffer
							.append(SEPARATOR_OF_COLUMNS_IN_CONCATENATED_DIFFS);
			}
		}

		// now create the final String from the buffer
		concatenatedKeysColumnStr = concatenatedColumnValueBuffer.toString();
		return concatenatedKeysColumnStr;
	}

	/**
	 * @param psConnection
	 *            OracleConnection instance
	 * @param callableStatement
	 *            callable statement for util procedural call
	 * @param procArgValues
	 *            array of Objects containing values for input parameters
	 * @param procArgTypes
	 *            array of types of the arguments for input parameters to the
	 *            CallableStatement
	 * @param procArgIndices
	 *            array of indices for input parameters to the
	 *            CallableStatement (in case not all are present)
	 * @param procedureOutPositions
	 *            array containing output parameter position
	 * @return ResultSet object representing the set derived as the output value
	 *         from the util procedure call
	 * @exception SQLException
	 * @exception RepositoryOperationException
	 */
	public static java.sql.ResultSet getResultSetFromCallableStatement(
			OracleConnection psConnection,
			String callableStatement,
			Object[] procArgValues,
			int[] procArgTypes,
			int[] procArgIndices,
			int[] procedureOutPositions)
			throws SQLException, RepositoryOperationException {
		// expect only 1 ResultSet
		ResultSet rset = null;
		Object[] outputValues;
		outputValues = TrackUtilities.executeCallableStatement(psConnection,
				callableStatement, procArgTypes, procArgValues, procArgIndices,
				new int[] { 6 }, procedureOutPositions);

		// Returns null when the call produced no output values. Callers here call next() on the
		// result directly, so a null would throw there.
		if (outputValues != null) {
			rset = (ResultSet) outputValues[0];
		}

		return rset;
	}

	/**
	 * Utility used within this class for mapping ResourceBundle constants to
	 * their corresponding columns in the table from which we are retrieving the
	 * key column pairs and displaying the difference condition. Each entry is a
	 * string mapping to a key, with the key being a string in a ResourceBundle.
	 * 
	 * @param mapToBePopulated
	 *            the HashMap object to be populated
	 * @param keyValueArray
	 *            the 2-dimensional String array that will be mapped
	 * @param lowerCaseKeyOnly
	 *            flag that determines whether the key is to be used in lower
	 *            case or not
	 */
	public static void putEntriesIntoHashMap(HashMap mapToBePopulated,
			String[][] keyValueArray, boolean lowerCaseKeyOnly) {
		for (int i = 0; i < keyValueArray.length; i++) {
			String key = keyValueArray[i][0];
			// convert the key to be handled in a case-insensitive way
			if (lowerCaseKeyOnly && key != null)
				key = key.toLowerCase();

			// Rows of length 2 map to a String value, while longer rows map to a String[] of
			// everything after the key. Rows shorter than 2 are skipped, and a null key throws
			// unless the HashMap accepts it.
			if (keyValueArray[i].length == 2) {
				mapToBePopulated.put(key, keyValueArray[i][1]);
			} else if (keyValueArray[i].length > 2) // an array of resource
													// bundle strs...
			{
				// populates an array whose length is one less than the array
				// one being added in...
				String[] arrayToBeLoaded = new String[keyValueArray[i].length - 1];
				// loop and load up the array, with length -1 (to account for
				// the first (index 0) value being the key)
				for (int j = 0; j < arrayToBeLoaded.length; j++)
					arrayToBeLoaded[j] = keyValueArray[i][j + 1];
				// finally add the array of values as a value to the key....
				mapToBePopulated.put(key, arrayToBeLoaded);
			}
		}
	}

	/**
	 * Utility used within this class for mapping lower case versions of
	 * ResourceBundle constants to their corresponding columns in the table from
	 * which we are retrieving the key column pairs and displaying the
	 * difference condition. Each entry is a string mapping to a 2-place String
	 * array containing the name of key column key column resource bundle
	 * constant, and the name of resource bundle that has the column name string
	 * consonant, respectively.
	 * 
	 * @param mapToBePopulated
	 *            the HashMap object to be populated
	 * @param keyValueArray
	 *            the 2-dimensional String array that will be mapped to the map
	 */
	public static void putEntriesIntoHashMapUsingLowerCaseKey(
			HashMap mapToBePopulated, String[][] keyValueArray) {
		for (int i = 0; i < keyValueArray.length; i++) {
			// key is the name of the key column
			String key = keyValueArray[i][0];
			// Every row needs at least three entries, and a null key throws on toLowerCase.
			String[] valueStrings = new String[] { keyValueArray[i][1],
					keyValueArray[i][2] };
			mapToBePopulated.put(key.toLowerCase(), valueStrings);
		}
	}

	/**
	 * Utility used within this class for mapping lower case versions of
	 * ResourceBundle constants to their corresponding columns in the table from
	 * which we are retrieving the key column pairs and displaying the
	 * difference condition. Each entry is a string mapping to a String array
	 * holding the first entries of the corresponding row.
	 * 
	 * @param mapToBePopulated
	 *            the HashMap object to be populated
	 * @param keyValueArray
	 *            the 2-dimensional String array that will be mapped to the map
	 * @param indicesForValueArray
	 *            number of indices that the key value String array has
	 */
	public static void putEntriesIntoHashMapUsingLowerCaseKey(
			HashMap mapToBePopulated, String[][] keyValueArray,
			int indicesForValueArray) {
		for (int i = 0; i < keyValueArray.length; i++) {
			// key is the name of the key column
			String key = keyValueArray[i][0];
			// now construct a String array for the value(s)
			String[] valueStrings = new String[indicesForValueArray];
			// This copies the first entries of each row, starting at index 0, so the key column
			// itself becomes valueStrings[0]. The row must have at least indicesForValueArray
			// entries.
			for (int j = 0; j < indicesForValueArray; j++)
				valueStrings[j] = keyValueArray[i][j];
			mapToBePopulated.put(key == null ? null : key.toLowerCase(),
					valueStrings);
		}
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Lookup failure is rethrown as an Error, so a missing bundle class fails static
			// initialization or the caller rather than returning null.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
