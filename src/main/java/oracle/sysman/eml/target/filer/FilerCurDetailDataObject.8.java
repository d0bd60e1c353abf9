package oracle.sysman.eml.target.filer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class FilerCurDetailDataObject implements FilerConstants, Constants
{

  // Returns a DictionaryData containing data for "Volumes" table in filerDiskCur page.
    private static DictionaryData _populateVolumeData( RenderingContext context, BajaContext bajaContext, HttpServletRequest request, ResourceBundle resource, String target_name,  String target_type, Page page, MetricResult volumeRes)
			throws Exception
	{

	if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateVolumeData: IN");

	Exception ex = null;
	String    errMsg = "";
    String    pageName = null;

	Vector volumeResRows = new Vector();

	Map  map = ContextUtil.getContext(page);
	ArrayMap eventParams = new ArrayMap();

	/* reset "volumeName" property */
	page.setProperty("volumeName", null);


	// Not Monitored Cigar: track whether any threshold is defined in the database
	boolean hasThreshold = false;
	// Not Monitored Cigar: appropriate warning and critical value
	double usedPctWarning = 0.0;
	double usedPctCritical = 0.0;
	double fileUsedPctWarning = 0.0;
	double fileUsedPctCritical = 0.0;

	GenDataObjectList volumeResList = new GenDataObjectList(true, 10);
	DictionaryData data = new DictionaryData();

	PreparedStatement stmt = null;
	ResultSet result = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    try {
         Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
		// Not Monitored Cigar: PreparedStatement to get warning and critical threshold from DB
		stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences "
								+ " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where "
								+ " tgt.target_name= ? and tgt.target_type=? and "
								+ " tgt.target_type = met.target_type and "
								+ " met.metric_name = ? and met.metric_column = ? and "
								+ " met.metric_guid = thr.metric_guid and "
								+ " tgt.target_guid = thr.target_guid ");
		stmt.setString(1, target_name);
		stmt.setString(2, target_type);
		stmt.setString(3, "Volumes");
		stmt.setString(4, "VolumePercentUsed");
		result = stmt.executeQuery();

		  ResultSetMetaData metadata = result.getMetaData();
		  int colcnt = metadata.getColumnCount();
			if (m_log.isDebugEnabled()) m_log.debug("Column count - Volumes+Percent_Used: " + colcnt);

			int wIndx = result.findColumn("warning_threshold");
			int cIndx = result.findColumn("critical_threshold");
		  if (result.next())
			{

			try
			{
			// getDouble returns 0 for a SQL NULL, which the positive-only test below treats as no
			// threshold; -1 marks a read failure and is also ignored.
			usedPctWarning  = result.getDouble(wIndx);
			}
			catch (Exception e)
			{
			usedPctWarning = -1;
			}
			try
			{
			usedPctCritical  = result.getDouble(cIndx);
			}
			catch (Exception e)
			{
			usedPctCritical = -1;
			}

			// Only the first matching threshold row is read; any further rows are ignored.
			if (usedPctWarning > 0 || usedPctCritical > 0)
				hasThreshold = true;
			}

		//Clean resultset, etc before executing another query
		JDBCUtil.close(result);
		// Not Monitored Cigar: PreparedStatement to get warning and critical threshold from DB
		stmt.setString(1, target_name);
		stmt.setString(2, target_type);
		stmt.setString(3, "Volumes");
		stmt.setString(4, "VolumePercentFiles");
		result = stmt.executeQuery();

		  ResultSetMetaData metadataFiles = result.getMetaData();
		  int colcntFiles = metadataFiles.getColumnCount();
			if (m_log.isDebugEnabled()) m_log.debug("Column count - Volumes+Percent_Files: " + colcntFiles);

			int wIndxFiles = result.findColumn("warning_threshold");
			int cIndxFiles = result.findColumn("critical_threshold");
		  if (result.next())
			{

			try
			{
			fileUsedPctWarning  = result.getDouble(wIndxFiles);
			}
			catch (Exception e)
			{
			fileUsedPctWarning = -1;
			}
			try
			{
			fileUsedPctCritical  = result.getDouble(cIndxFiles);
			}
			catch (Exception e)
			{
			fileUsedPctCritical = -1;
			}

			if (fileUsedPctWarning > 0 || fileUsedPctCritical > 0)
				hasThreshold = true;
			}
	} catch (Exception e) {
		// Any database failure skips the metric processing below entirely and returns an empty
		// table; the exception is not rethrown.
		ex = e;
		m_log.error(e.getMessage(), e);
	} finally {
		JDBCUtil.close(stmt,  result);
	}

	if (ex == null) {
		try {
			//Preprocess metric result into required data object. Get indices of columns.
			TypeHeader th = volumeRes.getTypeHdr();
			Vector colH = th.getColTypes();
			int colSize = (colH != null)?colH.size():0;

			int
				  keyCol = -1
				, sizeCol = -1
				, usedCol = -1
				, availCol = -1
				, pctCol = -1
				, mntOnCol = -1
				// Not Monitored Cigar: columns for max, used and available files
				, maxFilesCol = -1
				, usedFilesCol = -1
				, availFilesCol = -1
				, percentFilesCol = -1;

			for (int i = 0; i < colSize; i++) {
				ColType ctype = (ColType)colH.elementAt(i);
				if ("Volume".equals(ctype.getName())) keyCol = i;
				else if ("VolumeTotalGb".equals(ctype.getName())) sizeCol = i;
				else if ("VolumeUsedGb".equals(ctype.getName())) usedCol = i;
				else if ("VolumeAvailGb".equals(ctype.getName())) availCol= i;
				else if ("VolumePercentUsed".equals(ctype.getName())) pctCol = i;
				// Not Monitored Cigar: Retrieve the additional columns
				else if ("VolumeMaxFiles".equals(ctype.getName())) maxFilesCol = i;
				else if ("VolumeFilesUsed".equals(ctype.getName())) usedFilesCol = i;
				else if ("VolumeFilesAvailable".equals(ctype.getName())) availFilesCol = i;
				else if ("VolumePercentFiles".equals(ctype.getName())) percentFilesCol = i;
			}

			// The file columns are mandatory too; a metric result missing any of them fails the
			// whole table instead of showing disk columns only.
			if ((keyCol == -1) || (sizeCol == -1) || (usedCol == -1) || (availCol == -1) || (pctCol == -1)
				|| (maxFilesCol == -1) || (usedFilesCol == -1) || (availFilesCol == -1) || (percentFilesCol == -1)) {

				if (m_log.isDebugEnabled())
					m_log.debug("All required columns not found in metric result.");

				throw new RuntimeException("All required columns not found in metric result.");
			}

			Vector rows = volumeRes.getValueRows();

			// A result with column headers but no rows gives an empty table without paging keys.
			if (rows == null) {
				return data;
			}

			DictionaryData oneRow = null;

			int size = rows.size();
			for (int i = 0; i < size; i++) {
				ValueRow row = (ValueRow)rows.elementAt(i);

				if (row != null)  {
					String keyV = row.getValue(keyCol);
					String sizeV = row.getValue(sizeCol);
					String sizeUsedV = row.getValue(usedCol);
					String sizeAvailV = row.getValue(availCol);
					String pctV = row.getValue(pctCol);
					String maxFilesV = row.getValue(maxFilesCol);
					String usedFilesV = row.getValue(usedFilesCol);
					String availFilesV = row.getValue(availFilesCol);
					String percentFilesV = row.getValue(percentFilesCol);

					// sizeAvailV is checked for null but not for blank; a blank value then fails
					// parsing and drops the row.
					if (!((keyV == null) || (sizeV == null) || (pctV == null)|| (sizeUsedV == null) || (sizeAvailV == null) || (maxFilesV == null) || (usedFilesV == null) || (availFilesV == null) || (percentFilesV == null)
							|| (keyV.trim().equals("")) || (sizeV.trim().equals("")) || (pctV.trim().equals("")) || (sizeUsedV.trim().equals("")) || (maxFilesV.trim().equals("")) || (usedFilesV.trim().equals("")) || (availFilesV.trim().equals("")) || (percentFilesV.trim().equals("")))) {

						/* The following code is to extract the necessary info from these metrics.
						*  Sizes are rounded to whole numbers for display.
					*/

						double sizeVal = -1.0;
						double usedPctVal = -1.0;
						double usedVal = -1.0;
						double availVal = -1.0;
						String usedPctV = "";
						String usedV = "";
						String availV = "";

						try {
							sizeVal = Double.parseDouble(sizeV);
							usedVal = Double.parseDouble(sizeUsedV);
							availVal = Double.parseDouble(sizeAvailV);
							usedPctVal = Double.parseDouble(pctV);
							usedV = Math.round(usedVal)+"";
							sizeV =  Math.round(sizeVal)+"";
							availV = Math.round(availVal)+"";
							usedPctV = Math.round(usedPctVal)+"";
						}
						catch (NumberFormatException e) {
							if (m_log.isDebugEnabled())
								m_log.debug("Conversion from String to double: Set to negative");

							sizeVal = -1;
							usedPctVal = -1;
							usedVal = -1;
						}

						// -1 doubles as the parse-failure marker, so a metric whose real value is
						// exactly -1 is also dropped. availVal is not checked here.
						if (!((sizeVal == -1) || (usedPctVal == -1) || (usedVal == -1) ) )  {

							oneRow = new DictionaryData();

							// Not Monitored Cigar: Block Start
							// Display correct cigar based on Disk Usage and File Usage
							double pctUsed = Double.parseDouble(pctV);
							double pctFilesUsed = Double.parseDouble(percentFilesV);
							String severityImage = null;
							int severityCode = -1;
							// hasThreshold is true once any one of the four thresholds is
							// positive; the others may still be 0 and are then ignored by the
							// per-value tests.
							if(hasThreshold) {
								// A threshold of 0 or below (including the -1 read-failure marker)
								// counts as not set, so only a positive threshold can raise
								// severity. Example: critical 90, warning 80, used 85 gives
								// Warning (20); used exactly 90 gives Warning, since the test is
								// strictly greater.
								if( ((pctUsed > usedPctCritical && usedPctCritical > 0.0)) ||
									((pctFilesUsed > fileUsedPctCritical && fileUsedPctCritical > 0.0)) ) {
									// Display Critical severity image
									severityImage = MetricUtil.getSeverityIconDest(request, 25);
									severityCode = 25;
								}
								else if( ((pctUsed > usedPctWarning && usedPctWarning > 0.0)) ||
									((pctFilesUsed > fileUsedPctWarning && fileUsedPctWarning > 0.0)) ) {
									// Display Warning severity image
									severityImage = MetricUtil.getSeverityIconDest(request, 20);
									severityCode = 20;
								}
								else {
									// Display OK status image
									severityImage = MetricUtil.getSeverityIconDest(request, 15);
									severityCode = 15;
								}
							}
							else {
								// Display unknown status image
								severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
							}
							oneRow.put("volSeverity", severityImage);
							// When no threshold exists severityCode stays -1 and the label is
							// requested for -1, beside the unknown image.
							oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));
							// Not Monitored Cigar: Block End

							// Strip the 5-character prefix and the trailing character from the key
							String KeyValue = keyV.substring(5, keyV.length()-1);
							oneRow.put("volKey", KeyValue);

							eventParams.put("event", "doLoad");
							  // Capacity 3 + map.size() covers the context entries plus type,
							  // target and volumeName; the two extra page properties only grow the
							  // map.
							  ArrayMap summaryPropMap = new ArrayMap(3 + map.size());
							  ContextUtil.setContext(summaryPropMap, map);
							  summaryPropMap.put("type",target_type);
							  summaryPropMap.put("target",target_name);
							  summaryPropMap.put("volumeName",KeyValue);

							  summaryPropMap.put("checkCIFSEnabled", page.getProperty("checkCIFSEnabled"));
							  summaryPropMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));

							  pageName = BajaUtil.getServletContextPath(bajaContext, "target/filer/filerDiskQtrees");
							  String summaryDest = PageUtil.getDestination(pageName, summaryPropMap, eventParams);
							oneRow.put("volDestKey",summaryDest );
							oneRow.put("volSize", sizeV);
							oneRow.put("volUsed", usedV);
							oneRow.put("volAvailable", availV);

							// Not Monitored Cigar: file usage fields
							oneRow.put("volMaxFiles",maxFilesV);
							oneRow.put("volUsedFiles",usedFilesV);
							oneRow.put("volAvaiFiles",availFilesV);

							// The detail links take the full unstripped key, while the displayed
							// volKey has its prefix and last character removed.
							oneRow.put("filerAvailPctDest",FilerUtil.getMetricDetailUrl(context,"Volumes","VolumePercentUsed","byDay",keyV, true, false));
							oneRow.put("filerPercentDest",FilerUtil.getMetricDetailUrl(context,"Volumes","VolumePercentFiles","byDay",keyV, true, false));

							oneRow.put("volUsedPercent", pctV);

							// The cigar graphic takes the rounded used and total sizes, e.g. 12.6
							// of 100.4 GB is passed as "13" and "100".
							Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);

							// Not Monitored Cigar: Add percentage of file used
							oneRow.put("volPercentFiles", percentFilesV);
						}

						// Runs even when this row failed numeric parsing, so oneRow is still the
						// previous row's object (or null on the first row) and gets inserted
						// again; rows are kept ordered by the "volUsedPercent" string.
						FilerUtil.sortInsert(volumeResRows, oneRow, "volUsedPercent", true);
					}
				}
			}

		} catch (Exception e) {
			m_log.error(e.getMessage(), e);
			ex = e;
			// errMsg is built for the message but the exception is rethrown to the caller.
			errMsg = MessageFormat.format(resource.getString("ERR_GET_DATA"), target_name, ex.toString());
			throw e;
		}
	}

	int numRows = volumeResRows.size();

	for (int i = 0; i < numRows; i++) {
		DictionaryData oneRow = (DictionaryData)volumeResRows.elementAt(i);
		volumeResList.addItem(oneRow);
	}

	int max = volumeResList.getMax();
	int blockSize =  volumeResList.getBlockSize();

	// Paging keys are added only when there are more rows than one block (10); "value" is the
	// 1-based start, e.g. start 0 gives "1".
	if (max > blockSize) {
		data.put("blockSize", "" + blockSize);
		data.put("maxValue", "" + max);
		data.put("value", "" + (volumeResList.getStart() + 1));
	}

	data.put("row", volumeResList);

	if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateVolumeData: OUT");
	return data;

	}

  // Returns a DictionaryData containing data for "Snapshots" table in filerDiskCur page.
	private static DictionaryData _populateSnapshotData(   RenderingContext context, BajaContext bajaContext, HttpServletRequest request, ResourceBundle resource, String target_name,  String target_type, Page page, MetricResult snapshotRes)
			throws Exception
	{

	if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateSnapshotData: IN");

	Exception ex = null;
	String errMsg = "";

 	/*The Vector below is used for temporary storage and sorting purpose.
 	*The DictionaryData elements of resRows contain data that will be
 	*displayed in a predefined details HTMLtable.*/

	Vector snapshotResRows = new Vector();
	PreparedStatement stmt = null;
	ResultSet result = null;


	// reset "volumeName" property
	page.setProperty("volumeName", null);

	// Not Monitored Cigar: track whether a threshold is defined in the database
	boolean hasThreshold = false;
	// Not Monitored Cigar: appropriate warning and critical value
	double warning = 0.0;
	double critical = 0.0;

	GenDataObjectList snapshotResList = new GenDataObjectList(true, 10);
	DictionaryData data = new DictionaryData();

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
       try{
         Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
		// Not Monitored Cigar: PreparedStatement to get warning and critical threshold from DB
		stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences "
								+ " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where "
								+ " tgt.target_name= ? and tgt.target_type=? and "
								+ " tgt.target_type = met.target_type and "
								+ " met.metric_name = ? and met.metric_column = ? and "
								+ " met.metric_guid = thr.metric_guid and "
								+ " tgt.target_guid = thr.target_guid ");
		stmt.setString(1, target_name);
		stmt.setString(2, target_type);
		stmt.setString(3, "Snapshots");
		stmt.setString(4, "SnapshotPercentUsed");
		result = stmt.executeQuery();

		  ResultSetMetaData metadata = result.getMetaData();
		  int colcnt = metadata.getColumnCount();
			if (m_log.isDebugEnabled()) m_log.debug("Column count - Snapshot+Percent_Used: " + colcnt);

			int wIndx = result.findColumn("warning_threshold");
			int cIndx = result.findColumn("critical_threshold");
		  if (result.next())
			{

			try
			{
			warning  = result.getDouble(wIndx);
			}
			catch (Exception e)
			{
			warning = -1;
			}
			try
			{
			critical  = result.getDouble(cIndx);
			}
			catch (Exception e)
			{
			critical = -1;
			}

			if (warning > 0 || critical > 0)
				hasThreshold = true;
			}

	} catch (Exception e) {
		m_log.error(e.getMessage(), e);
	} finally {
		JDBCUtil.close(stmt,  result);
	}

	if (ex == null) {
		try {
			//Preprocess metric result into required data object. Get indices of columns.
			TypeHeader th = snapshotRes.getTypeHdr();
			Vector colH = th.getColTypes();
			int colSize = (colH != null)?colH.size():0;

			int
				  keyCol = -1
				, sizeCol = -1
				, usedCol = -1
				, availCol = -1
				, pctCol = -1;

			for (int i = 0; i < colSize; i++) {
				ColType ctype = (ColType)colH.elementAt(i);
				if ("Snapshot".equals(ctype.getName())) keyCol = i;
				else if ("SnapshotTotalGb".equals(ctype.getName())) sizeCol = i;
				else if ("SnapshotUsedGb".equals(ctype.getName())) usedCol = i;
				else if ("SnapshotAvailGb".equals(ctype.getName())) availCol= i;
				else if ("SnapshotPercentUsed".equals(ctype.getName())) pctCol = i;
			}

			if ((keyCol == -1) || (sizeCol == -1) || (usedCol == -1) || (availCol == -1) || (pctCol == -1))
				{
				if (m_log.isDebugEnabled())
					m_log.debug("All required columns not found in metric result.");


				throw new RuntimeException("All required columns not found in metric result.");
				}

 			/**************************All the metrics needed were found. This section retrieves the metrics***/

			Vector rows = snapshotRes.getValueRows();

			if (rows == null) {
				return data;
			}

			DictionaryData oneRow = null;

			int size = rows.size();
			for (int i = 0; i < size; i++) {
				ValueRow row = (ValueRow)rows.elementAt(i);
				if (row != null)  {
					String keyV = row.getValue(keyCol);
					String sizeV = row.getValue(sizeCol);
					String sizeUsedV = row.getValue(usedCol);
					String sizeAvailV = row.getValue(availCol);
					String pctV = row.getValue(pctCol);
					// Severity Code specific to the table
					int severityCode = -1;

					// sizeAvailV is checked for null but not for blank; a blank value fails
					// parsing and drops the row.
					if (!((keyV == null) || (sizeV == null) || (pctV == null)|| (sizeUsedV == null) || (sizeAvailV == null) || (keyV.trim().equals("")) || (sizeV.trim().equals("")) || (pctV.trim().equals("")) || (sizeUsedV.trim().equals(""))))  {

						/* The following code is to extract the necessary info from these metrics.
						*  Sizes are rounded to whole numbers for display.
						*/
						double sizeVal = -1;
						double usedPctVal = -1;
						double usedVal = -1;
						double availVal = -1;
						String usedPctV = "";
						String usedV = "";
						String availV = "";
						try {
							sizeVal = Double.parseDouble(sizeV);
							usedVal = Double.parseDouble(sizeUsedV);
							availVal = Double.parseDouble(sizeAvailV);
							usedPctVal = Double.parseDouble(pctV);
							usedV = Math.round(usedVal)+"";
							sizeV =  Math.round(sizeVal)+"";
							availV = Math.round(availVal)+"";
							usedPctV = Math.round(usedPctVal)+"";
						} catch (NumberFormatException e) {
							if (m_log.isDebugEnabled())
								m_log.debug("Conversion from String to double error..set to negative");

							sizeVal = -1;
							usedPctVal = -1;
							usedVal = -1;
						}

						  if ( !((sizeVal == -1) || (usedPctVal == -1) || (usedVal == -1) ) )  {
							oneRow = new DictionaryData();

							// Not All Monitored Cigar: Block Start
							// Display correct cigar based on snapshot usage
							double pctUsed = Double.parseDouble(pctV);
							String severityImage = null;
							if(hasThreshold) {
								// Severity uses only positive thresholds; e.g. critical 95,
								// warning 85, used 90 gives Warning (20), and exactly 95 still
								// gives Warning.
								if( ((pctUsed > critical && critical > 0.0))) {
									// Display Critical severity image
									severityImage = MetricUtil.getSeverityIconDest(request, 25);
									severityCode = 25;
								}
								else if( ((pctUsed > warning && warning > 0.0)) ) {
									// Display Warning severity image
									severityImage = MetricUtil.getSeverityIconDest(request, 20);
									severityCode = 20;
								}
								else {
									// Display OK status image
									severityImage = MetricUtil.getSeverityIconDest(request, 15);
									severityCode = 15;
								}
							}
							else {
								// Display unknown status image
								severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
							}
							oneRow.put("snapSeverity", severityImage);
							oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));
							// Not All Monitored Cigar: Block End
							oneRow.put("snapKey", keyV);

							// Overwrites the full key stored just above; only the text after the
							// first 5 characters is shown, and a key shorter than 5 characters
							// throws, aborting the table.
							oneRow.put("snapKey", keyV.substring(5));

							oneRow.put("snapSize", sizeV);
							oneRow.put("snapUsed", usedV);
							oneRow.put("snapAvailable", availV);
							// The link uses the full key, not the stripped display key.
							oneRow.put("filerAvailPctDest",FilerUtil.getMetricDetailUrl(context,"Snapshots","SnapshotPercentUsed","byDay",keyV, true, false));

							// Rounds half up, e.g. 79.5 becomes 80, so ordering and display use
							// whole percentages.
							long pctUsedV3 = Math.round(pctUsed);
							oneRow.put("snapUsedPercent", pctUsedV3+"");

							Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);

						  }

						// Runs even when this row failed numeric parsing, so the previous row's
						// oneRow (or null) is inserted again; ordering uses the "snapUsedPercent"
						// string, which is the rounded percentage.
						FilerUtil.sortInsert(snapshotResRows, oneRow, "snapUsedPercent", true);
					}
				}
			}

		} catch (Exception e) {
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(resource.getString("ERR_GET_DATA"), target_name, ex.toString());
			throw e;
		}
	}

	int numRows = snapshotResRows.size();

	for (int i = 0; i < numRows; i++) {
		DictionaryData oneRow = (DictionaryData)snapshotResRows.elementAt(i);
		snapshotResList.addItem(oneRow);
	}

	int max = snapshotResList.getMax();
	int blockSize =  snapshotResList.getBlockSize();

	// Same paging rule as the volume table: more than 10 rows adds blockSize, maxValue and the
	// 1-based start.
	if (max > blockSize) {
		data.put("blockSize", blockSize + "");
		data.put("maxValue", max + "");
		data.put("value", (snapshotResList.getStart() + 1) + "");
	}

	data.put("row", snapshotResList);

	if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateSnapshotData: OUT");
	return data;

	}


  }
