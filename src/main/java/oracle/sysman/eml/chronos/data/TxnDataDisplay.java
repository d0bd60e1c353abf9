/*
 * Backs a monitoring page that shows one transaction's measurements across beacons, or one
 * beacon's measurements across transactions. It builds a current-values table, an average-values
 * table and a time-series chart, plus a stacked timing bar chart for HTTP response metrics. The
 * page sets the selections through setters: static axis, beacon and transaction ids, metric,
 * metric column, period and filters. It then calls initialize, which runs one stored procedure and
 * turns its five returned cursors into this instance's tables, vectors and dropdown lists. Getters
 * serve resource-bundle labels and the built data, and the static chart callbacks reach the same
 * instance through the request attribute "defaultBean". Fields such as allAxis, hasAvgLine,
 * avgValues and the selected names are written by one step of initialize and read by later ones,
 * so the order of the populate calls matters.
 */
package oracle.sysman.eml.chronos.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.eml.jsp.tag.JSPRenderingContext;
import oracle.sysman.emSDK.eml.jsp.tag.JSPRenderingContextProxy;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Extends MetricBaseObject, which supplies the target name and type, locale, base path, bundle
 * lookup and the internal-error flag used throughout.
 */
public class TxnDataDisplay extends MetricBaseObject
{
	private static final Category m_log = Category.getInstance("console.csm.target");
	/**
	 * The four column-type arrays hold one entry per table column. The 15 and 7 entries match the
	 * current-table column name arrays for HTTP and for other metrics, and the 13 and 4 entries
	 * match the average tables, so a column added to a name array needs an entry here too.
	 */
	private static final int columnTypesHTTP[] = {
				0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0};
	private static final int columnTypesHTTP2[] = {
				0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0
				,0};
	private static final int columnTypesPING[] = {
				0
				,0
				,0
				,0
				,0
				,0
				,0};
	private static final int columnTypesPING2[] = {
				0
				,0
				,0
				,0};
	/**
	 * Beacon key the chart and table cursors use for the local instance; rows carrying it are
	 * shown with the localized local-instance label instead.
	 */
	private static final String dash = "-";

	private String[] colNames = null;
	private TableUIDataSourceImpl txnCurDataTbl = null;
	private TableUIDataSourceImpl txnAvgDataTbl = null;
	/**
	 * Each element is a String[2] of display text and id, which is the shape the display-name
	 * lookups search by index 1.
	 */
	private Object[] bcnTable = null;
	private Object[] txnTable = null;
	/**
	 * Both tables hold rows of display label and code, are built lazily on first use and then
	 * cached.
	 */
	private String[][] metricColTable = null;
	private String[][] periodTable = null;
	/**
	 * chartData rows are Object[3] of Date, series label and value text; barChartData rows are
	 * Object[6] of row label followed by connect, redirect, first byte, base page and content
	 * times.
	 */
	private Vector chartData = null;
	private Vector barChartData = null;

	/**
	 * Entries are String[2] of series label and average value, collected from the average cursor
	 * and later drawn as flat lines on the chart.
	 */
	private ArrayList avgValues = null;
	/**
	 * Empty means every selection is a single item; initialize sets "bcn", "avl", "txn", "met" or
	 * "time" when a selection spans many items, and the last matching selection wins.
	 */
	private String allAxis = "";

	/**
	 * Holds "bcn" or "txn"; isBcnStatic reads it without a null check, so one of the static
	 * setters must run first.
	 */
	private String staticAxis = null;

	private String metricName = null;

	private String bcnSelectedId = null;
	private String bcnSelectedName = null;
	private String txnSelectedId = null;
	private String txnSelectedName = null;

	private String metricColSelected = null;

	private String periodSelected = null;

	private String representativeTxn = null;
	private String websiteInstance = null;

	private String critThresh = null;
	private String warnThresh = null;

	/**
	 * A null filter is bound as SQL null, so the procedure applies no bound on that side.
	 */
	private Integer maxFilter = null;
	private Integer minFilter = null;

	/**
	 * User-entered date bounds. If still null after the query, populateChartData fills them from
	 * the first and last chart points so the form shows the range actually plotted.
	 */
	private Date maxDate = null;
	private Date minDate = null;

	/**
	 * Set by initialize only when allAxis stays empty; it makes populateAvgTableData gather
	 * avgValues and populateChartData draw the average lines.
	 */
	private boolean hasAvgLine = false;


	/**
	 * Parse and format share this pattern, so a date typed into a filter box is echoed back in the
	 * same form.
	 */
	private SimpleDateFormat df = new SimpleDateFormat("MM'/'dd'/'yyyy' 'HH':'mm':'ss");

  /**
   * ClassName for Resource Bundle
   */
  private String className = oracle.sysman.resources.website.WebsiteResourceBundle.class.getName();
  /**
   * getString reads the website bundle and getBcnString the beacon bundle; labels come from both
   * depending on the key.
   */
  private String bcnClassName = oracle.sysman.resources.beacon.BeaconResourceBundle.class.getName();

	/**
	 * Kept as a field so getChartCursor can hand it out, though initialize closes it before
	 * returning.
	 */
	private ResultSet chartCursor = null;

	public String getString(String s) {
		return super.getString(className, s);
	}

	public String getBcnString(String s) {
		return super.getString(bcnClassName, s);
	}

	/**
	 * A selected beacon whose name equals the target name is the local instance and gets its
	 * localized label, unless the target itself is a beacon. A static transaction puts the
	 * transaction first with the beacon in brackets; otherwise the beacon comes first with the
	 * transaction in brackets.
	 */
	public String getHeader() {

		String bcnSelected = getBcnSelectedDisplayName();

		if (!((getTargetType().equals("oracle_beacon"))) && (bcnSelected.equals(getTargetName()))) {
			bcnSelected = getString("LOCAL_INST");
		}

		if (isTxnStatic()) {
			return getString("TXN_DATA") + getTxnSelectedName() + " [" + bcnSelected + "]";
		}
		else {
			return getString("BCN_DATA") + bcnSelected + " [" + getTxnSelectedDisplayName() + "]";
		}
	}

	public String getChartHeader() {
		return getMetricColSelectedStr() + "   [" +  getPeriodSelectedStr() + "]";
	}

	public String getGoButtonStr() {
		return getString("GO");
	}

	public String getApplyButtonStr() {
		return getString("APPLY");
	}

	public String getCurTableHeaderStr() {
		return getString("CURRENT_VAL");
	}

	public String getAvgTableHeaderStr() {
		// The average table header shows the selected period's label, since the averages are taken
		// over that period.
		return getString("AVERAGE_VAL") + "   [" + getPeriodSelectedStr() + "]";
	}

	public String getZoomHeaderStr() {
		return getString("ZOOM_HEADER");
	}

	public String getDateFormatTip() {
		return getString("DATE_FORMAT_TIP");
	}

	/**
	 * One of the two static setters must run before initialize, because populateBcnTable,
	 * populateTxnList and the header logic all test staticAxis.
	 */
	public void setBcnStatic() {
		staticAxis = "bcn";
	}

	public void setTxnStatic() {
		staticAxis = "txn";
	}

	public String getStaticAxis() {
		return staticAxis;
	}

	public boolean isBcnStatic() {

		// Any value other than "bcn" counts as transaction-static through isTxnStatic.
		if(staticAxis.equals("bcn")) {
			return true;
		}

		return false;
	}

	public boolean isTxnStatic() {
		return !isBcnStatic();
	}

	public String getFormDestination() {
		return (getBasePath() + "monitoring/website/txnDataDisplay");
	}

	public String getMetricName() {
		return metricName;
	}

	public void setMetricName(String metricName) {
		this.metricName = metricName;
	}

	/****************************************************************/
	/**************** Beacon Dropdown Select Methods ****************/
	/****************************************************************/
	public String getBcnDropDownMsgStr() {
		return getString("BEACON_NM");
	}

	public String getBcnSelectedName() {
		return bcnSelectedName;
	}

	public String getBcnSelectedDisplayName() {
		// Prefers the name returned by initialize. Without it, the method scans bcnTable for the
		// entry whose id (index 1) equals the selected id and returns its display text (index 0).
		// The id is expected to be present, since the loop leaves i at the match.
		String lBcnSelectedName = getBcnSelectedName();

		if (lBcnSelectedName != null) {
			return lBcnSelectedName;
		}
		String lBcnSelectedId = getBcnSelectedId();
		Object[] lBcnTable = getBcnTable();

		int i = 0;
		for (i = 0; i < lBcnTable.length; i++) {
			if (lBcnSelectedId.equals(((String[])lBcnTable[i])[1])) {
				break;
			}
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("BcnName : "  + ((String[])lBcnTable[i])[0]);
		}
		return ((String[])lBcnTable[i])[0];
	}

	public String getBcnSelectedId() {
		return bcnSelectedId;
	}

	public void setBcnSelectedId(String bcnSelectedId) {
		this.bcnSelectedId = bcnSelectedId;
	}

	/****************************************************************/
	/**************** Transaction Dropdown Select Methods ***********/
	/****************************************************************/

	public String getTxnDropDownMsgStr() {
		return getString("NAME");
	}

	public String getTxnSelectedName() {
		return txnSelectedName;
	}

	public String getTxnSelectedDisplayName() {
		// Same lookup as for beacons: it uses the name from initialize if set, otherwise the
		// display text of the txnTable entry whose id matches the selected transaction id.
		String lTxnSelectedName = getTxnSelectedName();
		if (lTxnSelectedName != null) {
			return lTxnSelectedName;
		}

		Object[] lTxnTable = getTxnTable();
		String lTxnSelectedId = getTxnSelectedId();

		int i = 0;
		for (i = 0; i < lTxnTable.length; i++) {
			if (lTxnSelectedId.equals(((String[])lTxnTable[i])[1])) {
				break;
			}
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("TxnName : "  + ((String[])lTxnTable[i])[0]);
		}
		return ((String[])lTxnTable[i])[0];
	}

	public void setTxnSelectedId(String txnSelectedId) {
		this.txnSelectedId = txnSelectedId;
	}

	public String getTxnSelectedId() {
		return txnSelectedId;
	}

	/****************************************************************/
	/************** Metric Column Dropdown Select Methods ***********/
	/****************************************************************/

	public String getMetColDropDownMsgStr() {
		return getString("METRIC");
	}

	public String getMetricColSelected() {
		return metricColSelected;
	}

	public String getMetricColSelectedStr() {
		return getMetricColStr(metricColSelected);
	}

	public void setMetricColSelected(String metricColSelected) {
		this.metricColSelected = metricColSelected;
	}

	public String getTmGran() {
		// Seven-day and 31-day periods use hourly granularity; one hour, 24 hours and any
		// unrecognised code fall to minutes.
		if (periodSelected.equals("p7d")) {
			return "HOUR";
		}
		else if (periodSelected.equals("p31d")) {
			return "HOUR";
		}
		else {
			return "MINUTE";
		}
	}

	/****************************************************************/
	/******************** Period Dropdown Select Methods ***************/
	/****************************************************************/

	public String getPeriodSelected() {
		return periodSelected;
	}

	public String getPeriodSelectedStr() {
		return getPeriodDisplayStr(periodSelected);
	}

	private String getPeriodDisplayStr(String period) {
		// Maps a period code to its label by fixed row position in periodTable, so the rows built
		// in getPeriodTable must stay in the order p1h, p24h, p7d, p31d. An unrecognised code is
		// returned unchanged as its own label.
		String[][] periodTable = getPeriodTable();

		if (m_log.isDebugEnabled()) {
			m_log.debug("Period to convert: " + period);
		}
		if (period.equals("p1h")) {
			return periodTable[0][0];
		}
		else if (period.equals("p24h")) {
			return periodTable[1][0];
		}
		else if (period.equals("p7d")) {
			return periodTable[2][0];
		}
		else if (period.equals("p31d")) {
			return periodTable[3][0];
		}
		else {
			return period;
		}
	}

	public String getPeriodDropDownMsgStr() {
		return getString("PERIOD");
	}

	public void setPeriodSelected(String periodSelected) {
		this.periodSelected = periodSelected;
	}

	/****************************************************************/
	/************************* Max Filter Methods *******************/
	/****************************************************************/

	public void setMaxFilter(String maxFilter) {
		// Integer.decode also accepts hex and octal forms, so "0x10" gives 16 and "010" gives 8.
		// Text that does not parse keeps the previous filter rather than clearing it.
		try {
			this.maxFilter = Integer.decode(maxFilter);
		}
		catch (NumberFormatException ex) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Max Filter will be ignored.");
			}
		}
	}

	public String getMaxFilter() {
		// Returns an empty string when no filter is set, so the form field renders blank instead
		// of "null".
		if (maxFilter != null) {
			return maxFilter.toString();
		}
		else {
			return "";
		}
	}

	public String getMaxFilterStr() {
		return getString("MAX_VAL_FILTER");
	}

	/****************************************************************/
	/************************* Min Filter Methods *******************/
	/****************************************************************/

	public void setMinFilter(String minFilter) {
		// Same decode rules as the maximum filter; unparsable text leaves the earlier minimum in
		// place.
		try {
			this.minFilter = Integer.decode(minFilter);
		}
		catch (NumberFormatException ex) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Min Filter will be ignored.");
			}
		}
	}

	public String getMinFilter() {
		if (minFilter != null) {
			return minFilter.toString();
		}
		else {
			return "";
		}
	}

	public String getMinFilterStr() {
		return getString("MIN_VAL_FILTER");
	}

	/****************************************************************/
	/************************** Max Date Methods ********************/
	/****************************************************************/

	public void setMaxDate(String maxDate) {
		// SimpleDateFormat is lenient by default, so out-of-range fields such as a thirteenth
		// month roll over into the next year instead of raising ParseException.
		try {
			// df belongs to this instance because SimpleDateFormat is not thread-safe.
			// A bad date keeps the previous value.
			this.maxDate = df.parse(maxDate);
		}
		catch (ParseException ex) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Max date will be ignored: " + ex.toString());
			}
		}
	}

	public String getMaxDate() {
		// Formats with the same pattern used for parsing, so either a user value or one filled in
		// from the chart data shows back in the form.
		if (maxDate != null) {
			return df.format(maxDate);
		}
		else {
			return "";
		}
	}

	public String getMaxDateStr() {
		return getString("MAX_DATE_FILTER");
	}

	/****************************************************************/
	/************************** Min Date Methods ********************/
	/****************************************************************/

	public void setMinDate(String minDate) {
		try {
			// A minimum date that fails to parse leaves any earlier value in place, just as for
			// the maximum date.
			this.minDate = df.parse(minDate);
		}
		catch (ParseException ex) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Min date will be ignored: " + ex.toString());
			}
		}
	}

	public String getMinDate() {
		if (minDate != null) {
			return df.format(minDate);
		}
		else {
			return "";
		}
	}

	public String getMinDateStr() {
		return getString("MIN_DATE_FILTER");
	}

	public Object[] getBcnTable() {
		return bcnTable;
	}

	public Object[] getTxnTable() {

		return txnTable;
	}

	public String[][] getMetricColTable() {
		// The cached table reflects metricName at the first call, so metricName must be set before
		// anything asks for it. HTTP response gets 15 rows ending with the "time" and "all"
		// pseudo-columns; every other metric gets five rows ending with "all". The codes at index
		// 1 are what the page sends back to setMetricColSelected, and initialize turns "all" and
		// "time" into allAxis values.
		if (metricColTable != null) {
			return (metricColTable);
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("Metric name: " + metricName);
		}

		if (metricName.equals("http_response")) {
			metricColTable = new String[15][2];
			metricColTable[0][0] = getBcnString("TOT_RESP_TIME");
			metricColTable[0][1] = "total_response_time";
			metricColTable[1][0] = getBcnString("CONNECT_TIME");
			metricColTable[1][1] = "connect_time";
			metricColTable[2][0] = getBcnString("FIRST_BYTE_TIME");
			metricColTable[2][1] = "first_byte_time";
			metricColTable[3][0] = getBcnString("BASE_PAGE_TIME");
			metricColTable[3][1] = "html_time";
			metricColTable[4][0] = getBcnString("IMAGE_TIME");
			metricColTable[4][1] = "content_time";
			metricColTable[5][0] = getBcnString("TRANSFERRATE");
			metricColTable[5][1] = "rate";
			metricColTable[6][0] = getBcnString("REDIRECT_TIME");
			metricColTable[6][1] = "redirect_time";
			metricColTable[7][0] = getBcnString("AVG_RESP_TIME");
			metricColTable[7][1] = "avg_response_time";
			metricColTable[8][0] = getBcnString("MAX_RESP_TIME");
			metricColTable[8][1] = "max_response_time";
			metricColTable[9][0] = getBcnString("AVG_CONNECT_TIME");
			metricColTable[9][1] = "avg_connect_time";
			metricColTable[10][0] = getBcnString("AVG_FIRST_BYTE_TIME");
			metricColTable[10][1] = "avg_first_byte_time";
			metricColTable[11][0] = getBcnString("COMPUTED_RESP_TIME");
			metricColTable[11][1] = "timing";
			metricColTable[12][0] = getBcnString("STATUS");
			metricColTable[12][1] = "status";
			metricColTable[13][0] = getString("TIME_METRICS");
			metricColTable[13][1] = "time";
			metricColTable[14][0] = getString("ALL_METRICS");
			metricColTable[14][1] = "all";
		}
		else {
			metricColTable = new String[5][2];
			metricColTable[0][0] = getBcnString("AVGTIME");
			metricColTable[0][1] = "avg";
			metricColTable[1][0] = getBcnString("PKTDROPPCT");
			metricColTable[1][1] = "drop_rate";
			metricColTable[2][0] = getBcnString("NUMHOPS");
			metricColTable[2][1] = "number_of_hops";
			metricColTable[3][0] = getBcnString("STATUS");
			metricColTable[3][1] = "host_status";
			metricColTable[4][0] = getString("ALL_METRICS");
			metricColTable[4][1] = "all";
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("Metric Table count: " + metricColTable.length);
		}

		return metricColTable;
	}

	public String[][] getPeriodTable() {
		// Built once with four rows; the codes here are the ones getTmGran and getPeriodDisplayStr
		// recognise.
		if (periodTable == null) {
			periodTable = new String[4][2];
			periodTable[0][0] = getString("P1_HOUR");
			periodTable[0][1] = "p1h";
			periodTable[1][0] = getString("P24_HOURS");
			periodTable[1][1] = "p24h";
			periodTable[2][0] = getString("P7_DAYS");
			periodTable[2][1] = "p7d";
			periodTable[3][0] = getString("P31_DAYS");
			periodTable[3][1] = "p31d";
		}
		return (periodTable);
	}

	public String getMetricColStr(String metricCol) {

		// Gives the same code-to-label mapping as getMetricColTable but recomputed on each call,
		// and is used for the chart header. An unmatched code, including one belonging to the
		// other metric's set, is logged at error level and returned unchanged.
		if (metricName.equals("http_response")) {
			if (metricCol.equals("timing")) {
				return getBcnString("COMPUTED_RESP_TIME");
			}
			else if (metricCol.equals("total_response_time")) {
				return getBcnString("TOT_RESP_TIME");
			}
			else if (metricCol.equals("connect_time")) {
				return getBcnString("CONNECT_TIME");
			}
			else if (metricCol.equals("first_byte_time")) {
				return getBcnString("FIRST_BYTE_TIME");
			}
			else if (metricCol.equals("html_time")) {
				return getBcnString("BASE_PAGE_TIME");
			}
			else if (metricCol.equals("content_time")) {
				return getBcnString("IMAGE_TIME");
			}
			else if (metricCol.equals("rate")) {
				return getBcnString("TRANSFERRATE");
			}
			else if (metricCol.equals("redirect_time")) {
				return getBcnString("REDIRECT_TIME");
			}
			else if (metricCol.equals("avg_response_time")) {
				return getBcnString("AVG_RESP_TIME");
			}
			else if (metricCol.equals("max_response_time")) {
				return getBcnString("MAX_RESP_TIME");
			}
			else if (metricCol.equals("avg_connect_time")) {
				return getBcnString("AVG_CONNECT_TIME");
			}
			else if (metricCol.equals("avg_first_byte_time")) {
				return getBcnString("AVG_FIRST_BYTE_TIME");
			}
			else if (metricCol.equals("status")) {
				return getBcnString("STATUS");
			}
			else if (metricCol.equals("all")) {
				return getString("ALL_METRICS");
			}
			else if (metricCol.equals("time")) {
				return getString("TIME_METRICS");
			}
		}
		else {
			if (metricCol.equals("avg")) {
				return getBcnString("AVGTIME");
			}
			else if (metricCol.equals("drop_rate")) {
				return getBcnString("PKTDROPPCT");
			}
			else if (metricCol.equals("number_of_hops")) {
				return getBcnString("NUMHOPS");
			}
			else if (metricCol.equals("host_status")) {
				return getBcnString("STATUS");
			}
			else if (metricCol.equals("all")) {
				return getString("ALL_METRICS");
			}
		}

		m_log.error("Metric column found: " + metricCol);

		//no match found. Return original display string
		return metricCol;
	}

	/**
	 * Reads rows of timestamp text, series key and value. With hasAvgLine it first reserves one
	 * null slot per average value and appends the cursor rows after them. It then fills each slot
	 * with an average point at the first real row's time and appends a matching point at the last
	 * row's time, so each average becomes a flat line across the data. Two averages A and B with
	 * rows at t1, t2, t3 give A@t1, B@t1, r1, r2, r3, A@t3, B@t3. It reads avgValues, so it must
	 * run after populateAvgTableData.
	 */
	private void populateChartData(ResultSet chartCursor) throws SQLException {
		Date dateStart = new Date(System.currentTimeMillis());

		String sDate = null;
		Date dDate = null;

		Object[] chartRow = null;

		// Matches the text form of a database timestamp with fractional seconds. A row that fails
		// to parse ends the whole try block: rows read so far stay, but the average lines and
		// default dates are not added.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss'.'S");

		chartData = new Vector();

		if (hasAvgLine) {
			// The placeholders keep indexes 0 to n-1 free for the start-of-line average points, so
			// the later set(i, ...) calls do not shift the data rows.
			for (int i = 0; i < avgValues.size(); i++) {
				chartData.add(null);
			}
		}

		try {

			String localInstStr = getString("LOCAL_INST");

			while (chartCursor.next()) {
				chartRow = new Object[3];

				sDate = chartCursor.getString(1);
				dDate = formatter.parse(sDate);
				chartRow[0] = dDate;

				String key = chartCursor.getString(2);
				if (key.equals(dash))
					chartRow[1] = localInstStr;
				else
					chartRow[1] = key;

				chartRow[2] = chartCursor.getString(3);

				chartData.add(chartRow);
			}

			// Only the placeholders remain when the cursor returned no rows. Clearing them keeps
			// null entries out of the chart and skips the average lines.
			if (hasAvgLine && chartData.size() == avgValues.size()) {
				chartData = new Vector();
			}

			if (chartData.size() > 0) {
				//add the avg line to the chart
				if (hasAvgLine) {
					String[] avgRow = null;
					Object[] newRow = null;
					for (int i = 0; i < avgValues.size(); i++) {

						if (m_log.isDebugEnabled()) {
							m_log.debug("Adding avg rows to chart.");
						}

						//Add at beginning
						avgRow = (String[])avgValues.get(i);
						newRow = new Object[3];
						// Index avgValues.size() is the first real row, just past the
						// placeholders; with two averages that is index 2.
						newRow[0] = ((Object[])chartData.get(avgValues.size()))[0];
						newRow[1] = avgRow[0];
						newRow[2] = avgRow[1];
						if (m_log.isDebugEnabled()) {
							m_log.debug("Avg row: " + (Date)newRow[0] + "; " + (String)newRow[1] + "; " + (String)newRow[2]);
						}
						chartData.set(i, newRow);

						//Add at end
						avgRow = (String[])avgValues.get(i);
						newRow = new Object[3];
						// On later passes the last element is the average point appended in the
						// previous pass, which carries the same last-row time, so every end point
						// shares it.
						newRow[0] = ((Object[])chartData.lastElement())[0];
						newRow[1] = avgRow[0];
						newRow[2] = avgRow[1];
						if (m_log.isDebugEnabled()) {
							m_log.debug("Avg row: " + (Date)newRow[0] + "; " + (String)newRow[1] + "; " + (String)newRow[2]);
						}
						chartData.add(newRow);
					}
				}

				//The min and max filter date should be set by the min and max dates retrieved
				//from the db if no min and max filter dates were set from the user.
				if (minDate == null) {
					// The first element is either the first average point or the first cursor row;
					// both carry the earliest row time.
					minDate = (Date)((Object[])chartData.firstElement())[0];
				}
				if (maxDate == null) {
					maxDate = (Date)((Object[])chartData.lastElement())[0];
				}
			}
		}
		catch (ParseException ex) {
			m_log.error("ParseException!", ex);
		}

		Date dateEnd = new Date(System.currentTimeMillis());
		// Elapsed time in seconds as a float, so 1250 ms logs as 1.25.
		float iElapsed = ((float)(dateEnd.getTime() - dateStart.getTime()) / 1000);

		if (m_log.isInfoEnabled()) {
			m_log.info("Vector creation time:  " + iElapsed + " seconds");
			m_log.info("# of chart rows processed: " + chartData.size());
		}
	}

	/**
	 * Static form of the row conversion without average lines or date defaults, for callers
	 * holding their own cursor. A row whose beacon equals the given website name gets the
	 * localized local-instance label for the given locale, looked up again for each such row.
	 */
	public static Vector retrieveChartData(ResultSet chartCursor, String website, Locale locale) throws SQLException {
		Date dateStart = new Date(System.currentTimeMillis());

		String sDate = null;
		Date dDate = null;

		Object[] chartRow = null;

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss'.'S");

		Vector chartData = new Vector();

		try {

			while (chartCursor.next()) {
				chartRow = new Object[3];

				sDate = chartCursor.getString(1);
				dDate = formatter.parse(sDate);
				chartRow[0] = dDate;

				String beacon = chartCursor.getString(2);
				if (beacon.equals(website)) {
					String localHdr = ResourceBundle.getBundle(
			        		oracle.sysman.resources.website.WebsiteResourceBundle.class.getName(),
			            	locale).getString("LOCAL_INST");
					chartRow[1] = localHdr;
				}
				else
					chartRow[1] = beacon;

				chartRow[2] = chartCursor.getString(3);

				chartData.add(chartRow);
			}
		}
		catch (ParseException ex) {
			m_log.error("ParseException!", ex);
		}

		Date dateEnd = new Date(System.currentTimeMillis());
		float iElapsed = ((float)(dateEnd.getTime() - dateStart.getTime()) / 1000);

		if (m_log.isInfoEnabled()) {
			m_log.info("Vector creation time:  " + iElapsed + " seconds");
			m_log.info("# of chart rows processed: " + chartData.size());
		}

		return (chartData);
	}

	private TableUIDataSourceImpl populateCurTableData(ResultSet tableCursor)
			throws SQLException
	{
		// Builds the current-values table from rows of collection timestamp, transaction, beacon,
		// metric column, numeric value and text value, one metric value per row. Rows sharing a
		// "transaction / beacon" key merge into one table row, numbered in first-seen order
		// through keyRowMap, and setData puts each value in its column. For HTTP response it also
		// builds barChartData in the same order, so table row n and bar entry n describe the same
		// pair.
		TableUIDataSourceImpl tbl = null;

		String time = null;
		String metricNm = null;
		String txnName = null;
		String bcnName = null;
		String key = null;
		String numVal = null;
		String strVal = null;
		int index = 0;

		int rowCnt = 0;
		int rowNum = 0;

		HashMap keyRowMap = new HashMap();

		// This needs to be done only once.
		if (metricName.equals("http_response")) {
			// Column 0's label is chosen below. The 15 names line up with columnTypesHTTP and with
			// the indexes setData writes: 1 to 12 for values, 13 for status text, 14 for the
			// timestamp.
			String[] colNames = { null, getBcnString("AVG_RESP_TIME"),
					getBcnString("MAX_RESP_TIME"), getBcnString("TOT_RESP_TIME"),
					getBcnString("CONNECTTIME"),
					getBcnString("REDIRECT_TIME"),
					getBcnString("FIRST_BYTE_TIME"), getBcnString("BASE_PAGE_TIME"),
					getBcnString("IMAGE_TIME"), getBcnString("TRANSFERRATE"),
					getBcnString("AVG_CONNECT_TIME"),
					getBcnString("AVG_FIRST_BYTE_TIME"),
					getBcnString("COMPUTED_RESP_TIME"),
					getBcnString("STATUS_DESC"),
					getBcnString("COLLTIMESTAMP") };

			// Column 0 shows beacons when the target is not a beacon, the transaction axis is not
			// "all", and the selected beacon is not the target itself. Otherwise it shows
			// transaction names. The same test picks each row's label below, so header and cells
			// agree.
			if(((!((getTargetType().equals("oracle_beacon")))) && !allAxis.equals("txn")) &&
					((bcnSelectedName == null) || !(bcnSelectedName.equals(getTargetName())))) {
					colNames[0] = getBcnString("BEACON");
			}
			else {
				colNames[0] = getString("NAME");
			}
			tbl = new TableUIDataSourceImpl(columnTypesHTTP);
			tbl.setColumnNames(colNames);
		}
		else {
			// Values go to columns 1 to 5 through setData, and the timestamp goes to column 6,
			// matching the seven entries of columnTypesPING.
			String[] colNames = { getString("NAME"),
					getBcnString("AVGTIME"),
					getBcnString("PKTDROPPCT"),
					getBcnString("NUMHOPS"),
					getBcnString("STATUS"),
					getBcnString("LASTHOP"),
					getBcnString("COLLTIMESTAMP") };
			tbl = new TableUIDataSourceImpl(columnTypesPING);
			tbl.setColumnNames(colNames);
		}

		String localInstStr = getString("LOCAL_INST");

		// create barchartdata for response time.  only for response time, not ping
		if (metricName.equals("http_response"))
			barChartData = new Vector();

		while (tableCursor.next()) {
			index = 1;

			// The collection timestamp is formatted for the page locale before it is stored as
			// cell text.
			time = NLSUtil.getFormattedDate(getLocale(),
			                      tableCursor.getTimestamp(index++));
			txnName = tableCursor.getString(index++);
			bcnName = tableCursor.getString(index++);
			metricNm = tableCursor.getString(index++);
			numVal = tableCursor.getString(index++);
			strVal = tableCursor.getString(index++);

			// Transaction T and beacon B give the key "T / B". Every metric row for that pair
			// lands in the same table row.
			key = txnName + " / " + bcnName;

			//converting . data to 0.
			if (numVal != null && numVal.charAt(0) == '.') {
				numVal = "0" + numVal;
			}

			Integer rowNumObj = (Integer)keyRowMap.get(key);
			if (rowNumObj == null) {
				rowNum = rowCnt;
				// The post-increment gives the new key the current count as its row before
				// advancing it, so the third distinct key gets row 2.
				rowNumObj = new Integer(rowCnt++);
				keyRowMap.put(key, rowNumObj);

				// Exactly one row is added per new key, so row indexes stay equal to keyRowMap
				// values and to barChartData indexes.
				tbl.addRows(1);

				//set a beacon columns
				if(((!((getTargetType().equals("oracle_beacon")))) && !allAxis.equals("txn")) &&
					((bcnSelectedName == null) || !(bcnSelectedName.equals(getTargetName())))) {
					if(bcnName.equals("-")) {
						tbl.setDataAt(rowNum, 0, localInstStr);
					}
					else {
						tbl.setDataAt(rowNum, 0, bcnName);
					}
				}
				else {
					tbl.setDataAt(rowNum, 0, txnName);					
				}

				// The timestamp is written only when the row is first created, so it comes from
				// the first cursor row seen for that key.
				if (metricName.equals("http_response"))
					tbl.setDataAt(rowNum, 14, time);
				else
					tbl.setDataAt(rowNum, 6, time);

				// first time populating data for this
				if (metricName.equals("http_response")) {
					// Slot 0 gets the row label now; setData fills slots 1 to 5 later, and a
					// timing part with no cursor row stays null.
					Object[] dataLine = new Object[6];
					barChartData.add(dataLine);

					if(((!((getTargetType().equals("oracle_beacon")))) && !allAxis.equals("txn")) &&
									((bcnSelectedName == null) || !(bcnSelectedName.equals(getTargetName())))) {
						if (bcnName.equals("-"))
							dataLine[0] = localInstStr;
						else
							dataLine[0] = bcnName;
					}
					else {
						dataLine[0] = txnName;
					}
				}
			} else {
				rowNum = rowNumObj.intValue();
			}

			//populate the rest of the data
			setData(tbl, rowNum, metricNm, numVal, strVal, barChartData);
		}

		return (tbl);
	}

	private TableUIDataSourceImpl populateAvgTableData(ResultSet tableCursor)
			throws SQLException {
		// Applies the same "transaction / beacon" merging as the current table to rows of
		// transaction, beacon, metric column and numeric value, with no timestamp or text, and
		// writes them into the narrower average table. With hasAvgLine it also collects, for the
		// selected metric column, one labelled average per key into avgValues for the chart.
		TableUIDataSourceImpl tbl = null;

		String metricNm = null;
		String txnName = null;
		String bcnName = null;
		String key = null;
		String numVal = null;
		int index = 1;

		int rowCnt = 0;
		int rowNum = 0;

		HashMap keyRowMap = new HashMap();

		// This needs to be done only once.
		if (metricName.equals("http_response")) {
			// These 13 names line up with columnTypesHTTP2 and with setData's numeric indexes 1 to
			// 12.
			String[] colNames = { null, getBcnString("AVG_RESP_TIME"),
					getBcnString("MAX_RESP_TIME"), getBcnString("TOT_RESP_TIME"),
					getBcnString("CONNECTTIME"),
					getBcnString("REDIRECT_TIME"),
					getBcnString("FIRST_BYTE_TIME"),
					getBcnString("BASE_PAGE_TIME"),
					getBcnString("IMAGE_TIME"), getBcnString("TRANSFERRATE"),
					getBcnString("AVG_CONNECT_TIME"),
					getBcnString("AVG_FIRST_BYTE_TIME"),
					getBcnString("COMPUTED_RESP_TIME") };

			if(((!((getTargetType().equals("oracle_beacon")))) && !allAxis.equals("txn")) &&
					((bcnSelectedName == null) || !(bcnSelectedName.equals(getTargetName())))) {
					colNames[0] = getBcnString("BEACON");
			}
			else {
				colNames[0] = getString("NAME");
			}

			tbl = new TableUIDataSourceImpl(columnTypesHTTP2);
			tbl.setColumnNames(colNames);
		}
		else {
			String[] colNames = { getString("NAME"),
					getBcnString("AVGTIME"),
					getBcnString("PKTDROPPCT"),
					getBcnString("NUMHOPS") };
			tbl = new TableUIDataSourceImpl(columnTypesPING2);
			tbl.setColumnNames(colNames);
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("Done creating tables.");
		}

		String localInstStr = getString("LOCAL_INST");

		// avgValues is replaced only here, and populateChartData reads it only when hasAvgLine is
		// set, so the two always see the same run's values.
		if (hasAvgLine) {
			avgValues = new ArrayList();
		}

		while (tableCursor.next()) {
			index = 1;

			txnName = tableCursor.getString(index++);
			bcnName = tableCursor.getString(index++);
			metricNm = tableCursor.getString(index++);
			numVal = tableCursor.getString(index++);

			key = txnName + " / " + bcnName;

			//does this necessarily need to be done for all metrics?
			if (metricName.equals("ping") && metricNm.equals("host_status")) {
				continue;
			}
			else if (numVal != null && numVal.charAt(0) == '.') {
				numVal = "0" + numVal;
			}

			Integer rowNumObj = (Integer)keyRowMap.get(key);
			if (rowNumObj == null) {
				rowNum = rowCnt;
				rowNumObj = new Integer(rowCnt++);
				keyRowMap.put(key, rowNumObj);

				tbl.addRows(1);

				//set a beacon columns
				if(((!((getTargetType().equals("oracle_beacon")))) && !allAxis.equals("txn")) &&
					((bcnSelectedName == null) || !(bcnSelectedName.equals(getTargetName())))) {
					if(bcnName.equals("-")) {
						tbl.setDataAt(rowNum, 0, localInstStr);
					}
					else {
						tbl.setDataAt(rowNum, 0, bcnName);
					}
				}
				else {
					tbl.setDataAt(rowNum, 0, txnName);
				}
			} else {
				rowNum = rowNumObj.intValue();
			}

			//populate the rest of the data
			setData(tbl, rowNum, metricNm, numVal, null, null);

			//If this value has been designated to be displayed on the graph, add it to the avgValues table.
			//The avg value line will be added to the chart data.
			if (hasAvgLine && metricNm.equals(metricColSelected)) {
				if (m_log.isDebugEnabled()) {
					m_log.debug("Found chart metric.");
				}
				String[] avgValElem = new String[2];

				// This label test leaves out the allAxis part used for the column header, but
				// hasAvgLine is only set when allAxis is empty, so the outcome is the same.
				if(((!((getTargetType().equals("oracle_beacon")))) &&
					((bcnSelectedName == null) || !(bcnSelectedName.equals(getTargetName()))))) {
					if(bcnName.equals("-")) {
						// For beacon B the series label is B, a space, then the localized AVG
						// text.
						avgValElem[0] = localInstStr + " " + getString("AVG");
					}
					else {
						avgValElem[0] = bcnName + " " + getString("AVG");
					}
				}
				else {
					avgValElem[0] = txnName + " " + getString("AVG");
				}
				avgValElem[1] = numVal;
				avgValues.add(avgValElem);
			}
		}

		return (tbl);
	}

	private void setData(TableUIDataSourceImpl tbl, int rowNum,
	                     String metricNm, String numVal, String strVal, Vector barChartData) {
		// Routes one metric value to its column by metric column code. The "transaction_name" and
		// "beacon_name" codes write the text value to columns 0 and 1 before the switch. The
		// numeric mapping then differs between HTTP response and other metrics, and for HTTP the
		// five timing parts also go to slots 1 to 5 of the row's bar entry when bar data is given.
		// Unlisted codes are logged at debug level and dropped.
		if (metricNm.equals("transaction_name")) {
			tbl.setDataAt(rowNum, 0, strVal);
		}
		else if (metricNm.equals("beacon_name")) {
			tbl.setDataAt(rowNum, 1, strVal);
		}

		if (metricName.equals("http_response")) {
			if (metricNm.equals("avg_response_time")) {
				tbl.setDataAt(rowNum, 1, numVal);
			} else if (metricNm.equals("max_response_time")) {
				tbl.setDataAt(rowNum, 2, numVal);
			} else if (metricNm.equals("total_response_time")) {
				tbl.setDataAt(rowNum, 3, numVal);
			} else if (metricNm.equals("connect_time")) {
				tbl.setDataAt(rowNum, 4, numVal);
				if (barChartData != null)
					((Object[])barChartData.get(rowNum))[1] = numVal;
			} else if (metricNm.equals("redirect_time")) {
				tbl.setDataAt(rowNum, 5, numVal);
				if (barChartData != null)
					((Object[])barChartData.get(rowNum))[2] = numVal;
			} else if (metricNm.equals("first_byte_time")) {
				tbl.setDataAt(rowNum, 6, numVal);
				if (barChartData != null)
					((Object[])barChartData.get(rowNum))[3] = numVal;
			} else if (metricNm.equals("html_time")) {
				tbl.setDataAt(rowNum, 7, numVal);
				if (barChartData != null)
					((Object[])barChartData.get(rowNum))[4] = numVal;
			} else if (metricNm.equals("content_time")) {
				tbl.setDataAt(rowNum, 8, numVal);
				if (barChartData != null)
					((Object[])barChartData.get(rowNum))[5] = numVal;
			} else if (metricNm.equals("rate")) {
				tbl.setDataAt(rowNum, 9, numVal);
			} else if (metricNm.equals("avg_connect_time")) {
				tbl.setDataAt(rowNum, 10, numVal);
			} else if (metricNm.equals("avg_first_byte_time")) {
				tbl.setDataAt(rowNum, 11, numVal);
			} else if (metricNm.equals("timing")) {
				tbl.setDataAt(rowNum, 12, numVal);
			} else if (metricNm.equals("status_description")) {
				tbl.setDataAt(rowNum, 13, strVal);
			} else {
				if (m_log.isDebugEnabled()) {
					m_log.debug("Ignoring metric: " + metricNm);
				}
			}
		} else {
			if (metricNm.equals("avg")) {
				tbl.setDataAt(rowNum, 1, numVal);
			} else if (metricNm.equals("drop_rate")) {
				tbl.setDataAt(rowNum, 2, numVal);
			} else if (metricNm.equals("number_of_hops")) {
				tbl.setDataAt(rowNum, 3, numVal);
			} else if (metricNm.equals("host_status")) {
				// A host status of "1" shows as UP and any other value as DOWN; a null value is
				// not expected here.
				if (numVal.equals("1")) {
					tbl.setDataAt(rowNum, 4, getBcnString("UP"));					
				}
				else {
					tbl.setDataAt(rowNum, 4, getBcnString("DOWN"));
				}
			} else if (metricNm.equals("last_host")) {
				tbl.setDataAt(rowNum, 5, strVal);
			} else {
				if (m_log.isDebugEnabled()) {
					m_log.debug("Ignoring metric: " + metricNm);
				}
			}
		}
	}

	private void populateTxnList(ResultSet txnTableCursor)
			throws SQLException
	{
		// A static transaction yields a one-entry list named from the OUT value initialize read.
		// Otherwise the list holds name and id pairs from the cursor, plus the representative
		// transaction remembered from the row whose third column is "Y".
		if (isTxnStatic()){
			txnTable = new Object[1];
			String[] txn = new String[2];

			txn[0] = txnSelectedName;
			txn[1] = txnSelectedId;
			txnTable[0] = txn;
		} else {
			ArrayList txnArray = new ArrayList();

			while (txnTableCursor.next()) {
				String[] nameValuePair = new String[2];
				nameValuePair[0] = txnTableCursor.getString(1);
				nameValuePair[1] = txnTableCursor.getString(2);
				txnArray.add(nameValuePair);

				//Remember the representative transaction
				if (txnTableCursor.getString(3).equals("Y")) {
					representativeTxn = txnTableCursor.getString(1);
				}
			}

			// The "all" entry goes last, and its id is the one initialize maps to allAxis "txn".
			String[] all = {getString("ALL"), "all"};
			txnArray.add(all);

			txnTable = new Object[txnArray.size()];
			txnTable = txnArray.toArray(txnTable);
		}
	}

	private void populateBcnTable(ResultSet bcnTableCursor)
			throws SQLException {
		// A static beacon yields a one-entry list, relabelled as the local instance when its name
		// equals the target name. Otherwise each cursor row gives name, id and type. Type "W"
		// marks the website's own instance, whose real name is kept in websiteInstance while the
		// list shows the local-instance label.
		if (isBcnStatic()) {
			//populate beacon table with display text and id
			bcnTable = new Object[1];
			// bcnSelectedName comes from the OUT parameter that initialize reads before calling
			// this, so it must be present for a static beacon.
			if (bcnSelectedName.equals(getTargetName())) {
				String[] bcn = new String[2];
				bcn[0] = getString("LOCAL_INST");
				bcn[1] = bcnSelectedId;
				bcnTable[0] = bcn;
			}
			else {
				String[] bcn = new String[2];
				bcn[0] = bcnSelectedName;
				bcn[1] = bcnSelectedId;
				bcnTable[0] = bcn;
			}
		}
		else {
			ArrayList bcnArray = new ArrayList();

			while (bcnTableCursor.next()) {
				String[] nameValuePair = new String[2];

				//Get name of website instance if website instance is selected
				if (bcnTableCursor.getString(3).equals("W")) {
					websiteInstance = bcnTableCursor.getString(1);
					nameValuePair[0] = getString("LOCAL_INST");
					nameValuePair[1] = bcnTableCursor.getString(2);
				}
				else{
					nameValuePair[0] = bcnTableCursor.getString(1);
					nameValuePair[1] = bcnTableCursor.getString(2);
				}
				bcnArray.add(nameValuePair);
			}

			// The trailing "avl" and "all" entries carry the ids initialize recognises as
			// many-beacon views.
			String[] avl = {getString("AVAIL_BEACONS"), "avl"};
			bcnArray.add(avl);

			String[] all = {getString("ALL_BEACONS"), "all"};
			bcnArray.add(all);

			bcnTable = new Object[bcnArray.size()];
			bcnTable = bcnArray.toArray(bcnTable);
		}
	}


	/*
	 * Used by BCN-TXN data display page to retrieve table and other data that will be displayed.
	 * Method takes an OracleConnection as argument.  This connection must
	 * point to the user performing the select.  This user must have the proper grants to the tables
	 * being queried.  initialize() will set the contents of the instance variables, which will be
	 * visible to the page.
	 */
	public void initialize(OracleConnection connection)
	{
		// Any SQL error or non-zero procedure return code is logged and recorded through
		// setInternalError instead of being thrown. The instance's tables then keep whatever they
		// held before.
		if (m_log.isDebugEnabled())
			m_log.debug("Entering initialize()");

		OracleCallableStatement cStmt = null;
		ResultSet avgTableCursor = null;
		ResultSet curTableCursor = null;
		ResultSet txnTableCursor = null;
		ResultSet bcnTableCursor = null;
		int errCode = 0;
		String errMsg = null;

		try
		{
			//bind index, incremented for each parameter; the OUT parameters are read back from the last one down
			int iBind = 1;

			// The call has 23 placeholders: 12 IN binds followed by 11 OUT binds in the order
			// below. Adding a parameter means changing this string, the bind sequence and the
			// reverse read-back together.
			cStmt = (OracleCallableStatement)connection.prepareCall(
			"BEGIN   EMD_BCNTXN.EMD_BCN_GET_TXN_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
			"                                  ?,?,?,?,?,?,?,?,?);END;");

			cStmt.clearParameters();

			// IN parameters
			//DB API arguments (first 12 args, numbered 1-12)
			if (m_log.isDebugEnabled())
				m_log.debug("Target Name: " + getTargetName());
			cStmt.setString(iBind++, getTargetName());

			if (m_log.isDebugEnabled())
				m_log.debug("Target Type: " + getTargetType());
			cStmt.setString(iBind++, getTargetType());

			if (m_log.isDebugEnabled())
				m_log.debug("Beacon Id: " + bcnSelectedId);
			String bcnSelectedIdDB = null;
			// "all" and "avl" are sent as a null beacon id; allAxis tells the procedure which kind
			// of many-beacon view is wanted.
			if (bcnSelectedId.equals("all")) {
				allAxis = "bcn";
			}
			else if (bcnSelectedId.equals("avl")) {
				allAxis = "avl";
			}
			else {
				bcnSelectedIdDB = bcnSelectedId;
			}

			cStmt.setString(iBind++, bcnSelectedIdDB);

			if (m_log.isDebugEnabled())
				m_log.debug("Txn Id: " + txnSelectedId);
			String txnSelectedIdDB = null;
			// Later assignments overwrite allAxis. With both beacon and transaction set to "all"
			// it ends as "txn", and a metric column of "all" or "time" overrides both.
			if (txnSelectedId.equals("all")) {
				allAxis = "txn";
			}
			else {
				txnSelectedIdDB = txnSelectedId;
			}
			cStmt.setString(iBind++, txnSelectedIdDB);

			if (m_log.isDebugEnabled())
				m_log.debug("Metric name: " + metricName);
			cStmt.setString(iBind++, metricName);

			if (m_log.isDebugEnabled())
				m_log.debug("Metric column name: " + metricColSelected);
			String metricColSelectedDB = null;
			if (metricColSelected.equals("all")) {
				allAxis = "met";
			}
			else if (metricColSelected.equals("time")) {
				allAxis = "time";
			}
			else {
				metricColSelectedDB = metricColSelected;
			}
			cStmt.setString(iBind++, metricColSelectedDB);

			if (m_log.isDebugEnabled())
				m_log.debug("All axis: " + allAxis);
			cStmt.setString(iBind++, allAxis);

			// Average lines are only drawn when beacon, transaction and metric column are each a
			// single item.
			if(allAxis.equals("")) {
				hasAvgLine = true;
			}

			if (m_log.isDebugEnabled())
				m_log.debug("Period: " + periodSelected);
			cStmt.setString(iBind++, periodSelected);

			if (m_log.isDebugEnabled())
				m_log.debug("Max Filter: " + maxFilter);
			// Filters travel as text; an absent one is bound as SQL null.
			if (maxFilter != null) {
				cStmt.setString(iBind++, maxFilter.toString());
			} else {
				cStmt.setString(iBind++, null);
			}

			if (m_log.isDebugEnabled())
				m_log.debug("Min Filter: " + minFilter);
			if (minFilter != null) {
				cStmt.setString(iBind++, minFilter.toString());
			} else {
				cStmt.setString(iBind++, null);
			}

			if (m_log.isDebugEnabled())
				m_log.debug("Max Date: " + maxDate);
			// A present date is bound as a Timestamp so its time of day reaches the procedure; an
			// absent one is bound as a null date.
			if (maxDate != null) {
				cStmt.setTimestamp(iBind++, new Timestamp(maxDate.getTime()));
			} else {
				cStmt.setDate(iBind++, null);
			}

			if (m_log.isDebugEnabled())
				m_log.debug("Min Date: " + minDate);
			if (minDate != null) {
				cStmt.setTimestamp(iBind++, new Timestamp(minDate.getTime()));
			} else {
				cStmt.setDate(iBind++, null);
			}

			//OUT parameters (current iBind number becomes start of new sequence of numbers for OUT parameters)
			int firstOutParam = iBind;
			// The last register call does not increment iBind, so it ends at 23, the error message
			// slot.
			cStmt.registerOutParameter(iBind++, Types.VARCHAR);  // transaction name
			cStmt.registerOutParameter(iBind++, Types.VARCHAR);  // beacon name
			cStmt.registerOutParameter(iBind++, Types.VARCHAR);  // warning threshold
			cStmt.registerOutParameter(iBind++, Types.VARCHAR);  // critical threshold
			cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);  // chart data
			cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);  // current table data
			cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);  // average table data
			cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);  // table of transactions
			cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);  // table of beacons
			cStmt.registerOutParameter(iBind++, Types.INTEGER);  // return code
			cStmt.registerOutParameter(iBind, Types.VARCHAR);  // error msg

			// ========================================================================================


			Date dateStart = new Date(System.currentTimeMillis());

			// BEGIN TIMESTAMP
			if (m_log.isInfoEnabled()) {
				m_log.info("==================================");
				m_log.info("PL/SQL stmt GET_TXN_DATA_DISPLAY_PG_DATA:" +
			"BEGIN   EMD_BCNTXN.EMD_BCN_GET_TXN_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
			"                                  ?,?,?,?,?,?,?,?,?);END;");
			}

			cStmt.execute();

			// END TIMESTAMP
			if (m_log.isInfoEnabled()) {
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = ((float)(dateEnd.getTime() - dateStart.getTime()) / 1000 );
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			// ========================================================================================


			if (m_log.isDebugEnabled()) {
				m_log.debug("iBind is: " + iBind);
			}

			// Collect OUT Parameters
			errMsg = cStmt.getString(iBind--);    		// error msg
			errCode = cStmt.getInt(iBind--);		    // return code

			// A non-zero code skips all parsing. InternalException carries no data and only routes
			// control to setInternalError.
			if (errCode != 0) {
				m_log.error("Error while running PL/SQL(GET_TXN_DATA_DISPLAY_PG_DATA).");
				m_log.error("Error code: " + errCode + " Error msg: " + errMsg);

				throw new InternalException();
			}
			else if (m_log.isDebugEnabled()) {
				m_log.debug("No error code from DB API.");
			}

			bcnTableCursor = cStmt.getCursor(iBind--); 	// table of beacons
			if (bcnTableCursor == null) {
				m_log.warn("WARNING: bcnTableCursor is NULL!");
			}
			txnTableCursor = cStmt.getCursor(iBind--); 	// table of transactions
			if (txnTableCursor == null) {
				m_log.warn("WARNING: txnTableCursor is NULL!");
			}
			avgTableCursor = cStmt.getCursor(iBind--); 	// average table data
			if (avgTableCursor == null) {
				m_log.warn("WARNING: avgTableCursor is NULL!");
			}
			curTableCursor = cStmt.getCursor(iBind--); 	// current table data
			if (curTableCursor == null) {
				m_log.warn("WARNING: curTableCursor is NULL!");
			}
			chartCursor = cStmt.getCursor(iBind--); 	// chart data
			if (chartCursor == null) {
				m_log.warn("WARNING: chartCursor is NULL!");
			}

			critThresh = cStmt.getString(iBind--); 				// critical threshold
			if (m_log.isDebugEnabled()) {
				if (critThresh == null) {
					m_log.debug("critThresh is NULL!");
				}
				else {
					m_log.debug("critThresh: " + critThresh);
				}
			}

			warnThresh = cStmt.getString(iBind--); 				// warning threshold
			if (m_log.isDebugEnabled()) {
				if (warnThresh == null) {
					m_log.debug("warnThresh is NULL!");
				}
				else {
					m_log.debug("warnThresh: " + warnThresh);
				}
			}

			// The selected names must be read before the populate calls, which use them for column
			// labels and the static dropdown entries.
			bcnSelectedName = cStmt.getString(iBind--); 		// beacon name
			if (m_log.isDebugEnabled()) {
				if (bcnSelectedName == null) {
					m_log.debug("bcnSelectedName is NULL!");
				}
				else {
					m_log.debug("bcnSelectedName: " + bcnSelectedName);
				}
			}

			txnSelectedName = cStmt.getString(iBind--); 		// transaction name
			if (m_log.isDebugEnabled()) {
				if (txnSelectedName == null) {
					m_log.debug("txnSelectedName is NULL!");
				}
				else {
					m_log.debug("txnSelectedName: " + txnSelectedName);
				}
			}

			// Populate table data
			txnCurDataTbl = populateCurTableData(curTableCursor);
			txnAvgDataTbl = populateAvgTableData(avgTableCursor);

			populateChartData(chartCursor);
			populateBcnTable(bcnTableCursor);
			populateTxnList(txnTableCursor);
		}
		catch (SQLException ex) {
			m_log.error("SQLException", ex);
			setInternalError();
		}
		catch (InternalException ex) {
			setInternalError();
		}
		finally {
			// chartCursor is a field, yet it is closed here with the other cursors, so after
			// initialize its rows are available only through chartData.
			JDBCUtil.close(chartCursor);
			JDBCUtil.close(curTableCursor);
			JDBCUtil.close(avgTableCursor);
			JDBCUtil.close(txnTableCursor);
			JDBCUtil.close(bcnTableCursor);
			JDBCUtil.close(cStmt);
		}
		if (m_log.isDebugEnabled())
			m_log.debug("Leaving initialize()");

	}

	public Vector getChartData() {
		return chartData;
	}

	public ResultSet getChartCursor() {
		if (chartCursor == null) {
			m_log.error("chartCursor is NULL!");
		}
		else {
			if (m_log.isDebugEnabled()) {
				m_log.debug("chartCursor is NOT null!");
			}
		}
		return (chartCursor);
	}

	public TableUIDataSourceImpl getTxnCurDataTbl() {
		return txnCurDataTbl;
	}

	public TableUIDataSourceImpl getTxnAvgDataTbl() {
		return txnAvgDataTbl;
	}

	public String getHeight() {
		// The height is 35 per bar row plus 85, so four rows give "225". It reads barChartData,
		// which exists only for HTTP response metrics.
		return String.valueOf(getBarChartData().size()*35+85);
	}

	public Vector getBarChartData() {
		return barChartData;
	}

	/****************************************************************/
	/********************** Chart Callback Methods ******************/
	/****************************************************************/

	public static Vector getChartData(RenderingContext ctx,
	                                  EmChartBean chart) throws Throwable
	{
		// Finds this page's instance through the request attribute "defaultBean", reaching the
		// request by unwrapping the JSP rendering context proxy. It returns null after logging
		// when the attribute is missing, and logs and rethrows any exception.
		if (m_log.isDebugEnabled())
			m_log.debug("Inside " + "getChartData()");

		try
		{
		    JSPRenderingContextProxy jspCtxP = (JSPRenderingContextProxy)ctx;
			JSPRenderingContext jspCtx = (JSPRenderingContext)jspCtxP.getRenderingContext();
			ServletRequest request = jspCtx.getServletRequest();
			TxnDataDisplay txnDataDisplay = (TxnDataDisplay)request.getAttribute("defaultBean");

        	if (txnDataDisplay != null) {
        		return txnDataDisplay.getChartData();
        	} else {
            	m_log.error("Couldn't find defaultBean");
            	System.err.println("Couldn't find defaultBean");
        	}

			if (m_log.isDebugEnabled())
				m_log.debug("Leaving getChartData()");
		} catch (Throwable ex) {
			m_log.error("Caught exception!", ex);
			throw ex;
		}
		return null;
	}

		public static Vector getChartData2(RenderingContext ctx,
	                                  EmChartBean chart) throws Throwable
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Inside " + "getChartData2()");

		try
		{
			// Same lookup as getChartData, but it reaches the request through
			// ServletRenderingContext instead of the proxy casts.
			ServletRequest request = ServletRenderingContext.getServletRequest(ctx);
			TxnDataDisplay txnDataDisplay = (TxnDataDisplay)request.getAttribute("defaultBean");

        	if (txnDataDisplay == null) {
            	m_log.error("Couldn't find defaultBean");
            	System.err.println("Couldn't find defaultBean");
            	return null;
        	}

			if (m_log.isDebugEnabled())
				m_log.debug("Leaving getChartData2()");

			return txnDataDisplay.getChartData();
		} catch (Throwable ex) {
			m_log.error("Caught exception!", ex);
			throw ex;
	}
	}

	public static Vector getBarChartData(RenderingContext ctx,
	                              EmChartBean chart) throws Throwable
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Inside " + "getBarChartData()");

		try
		{
			// Returns the bar rows that populateCurTableData built, or null when no instance is
			// found or the metric is not HTTP response.
			ServletRequest request = ServletRenderingContext.getServletRequest(ctx);
			TxnDataDisplay txnDataDisplay = (TxnDataDisplay)request.getAttribute("defaultBean");

        	if (txnDataDisplay == null) {
            	m_log.error("Couldn't find defaultBean");
            	System.err.println("Couldn't find defaultBean");
            	return null;
        	}

			if (m_log.isDebugEnabled())
				m_log.debug("Leaving getBarChartData().");

			return txnDataDisplay.getBarChartData();
		} catch (Throwable ex) {
			m_log.error("Caught exception!", ex);
			throw ex;
	}
	}

	/**
	 * Thresholds come back from the procedure as text and stay null when it returns none.
	 */
	public String getWarningThresh() {
		return warnThresh;
	}

	public String getCriticalThresh() {
		return critThresh;
	}

	/**
	 * Thrown and caught only inside initialize, to turn a non-zero return code into the
	 * internal-error flag.
	 */
	private static class InternalException
			extends Throwable {
	}
}
