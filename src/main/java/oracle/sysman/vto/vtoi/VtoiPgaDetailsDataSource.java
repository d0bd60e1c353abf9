/*
 * Backs both a read-only results grid and a stacked column chart with one query on the PGA target
 * advice histogram. populate runs the SQL with a target factor bound to it and replaces the held
 * result. Each result row is then a grid row and a chart category. Grid headers come from the
 * message bundle through createHeaderArray. Chart series 0 to 2 read result columns 2 to 4, and
 * the size-range columns 0 and 1 become the two lines of each category label. Tooltips, axis
 * formats and colours all derive from the same counts.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.MessageFormat;
import java.text.ParsePosition;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.charts.StackedColumnDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VtoiPgaDetailsDataSource extends VtxGridAndColHeadDataSource
	implements StackedColumnDataSource
{
	//////////////////////////////////////////////////////////////////////////////////
	// Columns in the result set of the query
	private static final int
		INDEX_OPTIMAL_EXECUTIONS =  2,
		INDEX_ONEPASS_EXECUTIONS =  INDEX_OPTIMAL_EXECUTIONS+1,
		INDEX_MULTIPASS_EXECUTIONS =INDEX_ONEPASS_EXECUTIONS+1;

	//////////////////////////////////////////////////////////////////////////////////
	// X and Y format
	private static final DecimalFormat tooltipPctFormat= new DecimalFormat ("##.#"),
		xAxisFormat= new DecimalFormat("####.#");

	//////////////////////////////////////////////////////////////////////////////////
	// Col info
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	/**
	 * Stays null until the first query succeeds; getRowCount treats null as zero rows.
	 */
	private VdbStringResultSet result= null;
	private String[] columnNames;
	private float physicalReadFactor=1.0f;

	VtoiPgaDetailsDataSource(NullOneDDataSource oneDDataSource)
	{
		super(oneDDataSource);
	}

	/**
	 * Exactly five headers are built, matching the five columns the SQL selects; getColumnCount
	 * and getItemCount depend on this having run.
	 */
	protected void createHeaderArray() {

		columnNames = new String [5];

		columnNames[0] = msgBundle.getMessage("6503", false);
		columnNames[1] = msgBundle.getMessage("6504", false);
		columnNames[2] = msgBundle.getMessage("6505", false);
		columnNames[3] = msgBundle.getMessage("6506", false);
		columnNames[4] = msgBundle.getMessage("6507", false);
	}

	/**
	 * Rows are reported removed while the old result is still held, and added only after the new
	 * result is in place, so the counts match the data at each step. factor fills the single
	 * placeholder in the query. On a lost connection or SQL error the failure is only traced and
	 * printed, and result keeps what it held before.
	 */
	void populate(VboiInitParamCurConfig obj, String factor) {
		removeRows(0, getRowCount());
		try {
			//execute the query
			result = new VdbStringResultSet(obj.executeQueryWithBinds(sql,new String[] {factor}));
		}
		catch (VdbLostConnectionException vle) {
			VxxtTRACE.out("Exception: VtoiPgaDetailsDataSource.populate: " + vle.reason);
			vle.printStackTrace();
		}
		catch (VdbSQLException VSE) {
			VxxtTRACE.out("Exception: VtoiPgaDetailsDataSource.populate: " + VSE.reason);
			VSE.printStackTrace();
		}
		addRows(0, getRowCount());
	}

	public boolean isAdviceAvailable()	{
		return getRowCount()>0;
	}

	///////////////////////////////////
	// Implementation of VtxGridAndColHeadDataSource
	public int getRowCount() {
		return result==null?0:result.getNumRows();
	}

	public int getColumnCount()	{
		return columnNames.length;
	}

	/**
	 * The argument order is swapped: the grid asks column first, while the result set takes row
	 * first.
	 */
	public Object getData(int indexCol, int indexRow) {
		return result.getItem(indexRow, indexCol);
	}

	/**
	 * Empty, so values written from the grid are discarded.
	 */
	public void setData(int indexCol, int indexRow, Object value) {
	}

	///////////////////////////////////
	// Implementation of OneDDataSource
	public int getItemCount() {
		return columnNames.length;
	}

	public Object getData(int indexCol) {
		return columnNames[indexCol];
	}

	public void setData(int indexCol, Object value) {
	}

	///////////////////////////////////
	// Implementation of StackedColumnDataSource
	public int getSeriesCount() {
		return 3;
	}

	public int getCategoryCount() {
		return getRowCount();
	}

	/**
	 * Gets the execution counts from an attribute in the ResultSet.
	 */
	public long getExecutions(int nCategory, int nSeries)
	{
		int indexCol=-1;
		switch (nSeries)
		{
		case 0: indexCol=INDEX_OPTIMAL_EXECUTIONS  ;break;
		case 1: indexCol=INDEX_ONEPASS_EXECUTIONS  ;break;
		case 2: indexCol=INDEX_MULTIPASS_EXECUTIONS;break;
		}

		long returnValue=0l;
		// A null, empty or non-numeric cell makes Long.valueOf throw NumberFormatException, which
		// is printed and leaves the count at 0.
		String number = result.getItem(nCategory,indexCol);
		try {
			returnValue = Long.valueOf(number).longValue();
		}
		catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/**
	 * Gets the number of executions.
	 */
	public float getValue(int nCategory, int nSeries)
	{
		// The long count is widened to float, so counts above 16,777,216 can lose low-order digits
		// in the chart.
		return getExecutions(nCategory, nSeries);
	}

	/**
	 * Gets the series color.
	 */
	public Color getSeriesColor(int nSeries)
	{
		// The hue is a fraction of nine: series 0 uses 2/9, series 1 uses 5/9 and series 2 uses 0.
		// Any other index returns null.
		Color newColor=null;
		switch (nSeries)
		{
		case 0:
			newColor=getCoolColor(2,9);
			break;
		case 1:
			newColor=getCoolColor(5,9);
			break;
		case 2:
			newColor=getCoolColor(0,9);
			break;
		}
		return newColor;
	}

	/**
	 * Gets the highlight color.
	 */
	public Color getHighlightColor()
	{
		return Color.magenta;
	}

	public Format getXAxisFormat() {
		return xAxisFormat;
	}

	/**
	 * Formats the Y axis values; values above 99999 are shown in thousands with a "K" suffix.
	 */
	static class YAxisFormat extends Format {
		DecimalFormat integerFormat;
		private final VtoiPgaDetailsDataSource owner;

		YAxisFormat(VtoiPgaDetailsDataSource sourceDS) {
			this.owner=sourceDS;
			integerFormat=new DecimalFormat("#0");
		}

		public StringBuffer format(Object obj, StringBuffer toAppendTo,
			FieldPosition pos)
		{
			// obj must be a Double; any other type throws ClassCastException here.
			double value=((Double)obj).doubleValue();
			// Values above 99999 are shown rounded to thousands. For example, 123456 becomes
			// 123.456, rounds to 123 and prints as "123K", while 99999 stays "99999".
			if (value>99999) {
				StringBuffer temp=
					new DecimalFormat("######").format(Math.round(value/1000.0), toAppendTo, pos);
				// DecimalFormat.format returns the buffer it was given, so the digits and "K" are
				// also appended to toAppendTo before a copy is returned.
				return new StringBuffer(temp.append("K").toString());
			} else {
				return new StringBuffer(integerFormat.format(obj, toAppendTo, pos).toString());
			}
		}

		public Object parseObject(String source, ParsePosition pos)
		{
			return null;
		}
	}

	public Format getYAxisFormat() {
		// A new formatter is built on each call.
		return new YAxisFormat(this);
	}

	public String getChartTitle() {
		return msgBundle.getMessage("6509",false);
	}

	public String getXAxisTitle() {
		return msgBundle.getMessage("6510",false);
	}

	public String getYAxisTitle() {
		return msgBundle.getMessage("6511",false);
	}

	public String getSeriesLegend(int nSeries) {
		switch (nSeries)
		{
		case 0: return msgBundle.getMessage("6512", false);
		case 1: return msgBundle.getMessage("6513", false);
		case 2: return msgBundle.getMessage("6514", false);
		}
		return null;
	}

	/**
	 * @return the begin of the size range of the specified category
	 */
	public String getCategoryLabelLine1(int nCategory) {
		String label=result.getItem(nCategory, 0);
		// The two label lines read, for example, "64 KB-" above "128 KB ".
		return new StringBuffer(label.trim()).append("-").toString();
	}

	/**
	 * @return the end of the size range, shown below the category name
	 */
	public String getCategoryLabelLine2(int nCategory) {
		String label=result.getItem(nCategory, 1);
		return new StringBuffer(label.trim()).append(" ").toString();
	}

	/**
	 * Used for the tooltips.
	 * @return the total number of executions for the category
	 */
	public long getCategorySum(int nCategory)
	{
		long sum=0;
		// Because this goes through getExecutions, unparsable cells also count as 0 in the total.
		for (int series=0; series<getSeriesCount(); series++)
		{
			sum+=getExecutions(nCategory, series);
		}
		return sum;
	}

	/**
	 * A tool tip may be defined for each bar in the chart.
	 *
	 * @param nCategory the index number of the category
	 * @param nSeries the index number of the series (0, 1, etc)
	 * @return the tool tip string shown when the cursor hovers over the
	 *         bar.
	 */
	public String getToolTip(int nCategory, int nSeries)
	{
		long executions = getExecutions(nCategory, nSeries);
		// This is the bar's share of its category. For example, 30 of 120 executions gives 25.0,
		// formatted as "25".
		float pct = (100.0f*executions)/getCategorySum(nCategory);
		String pctText = tooltipPctFormat.format(pct);

		String pattern="";
		// A series outside 0 to 2 leaves the pattern empty, so the tooltip is an empty string.
		switch (nSeries) {
		case 0:
			pattern=msgBundle.getMessage("6515", false);
			break;
		case 1:
			pattern=msgBundle.getMessage("6516", false);
			break;
		case 2:
			pattern=msgBundle.getMessage("6517", false);
			break;
		}

		// {0}: executions, {1}: percentage
		return MessageFormat.format(pattern, new Object[] {new Long(executions), pctText});
	}

	/**
	 * Gets a color from the "cool" part of the color space.
	 */
	static Color getCoolColor(int nCurrent, int nTotal)
	{
		// The hue is nCurrent/nTotal of the colour wheel, with saturation fixed at 0.4 and
		// brightness at 0.9. For example, 5/9 gives a hue of about 0.556.
		int rgb=Color.HSBtoRGB((float)nCurrent/nTotal, SATURATION, BRIGHTNESS);
		return new Color(rgb);
	}

	final static float SATURATION=0.4f;
	final static float BRIGHTNESS=0.9f;
	/**
	 * Each bucket bound is printed in KB, MB or GB, choosing the first unit that keeps the number
	 * under 1024, and otherwise in TB; 65536 bytes become "64 KB". Window sums prune the
	 * histogram. sum_backward drops empty buckets before the first used one, sum_forward keeps
	 * buckets up to the last used one, and sum_with_prev keeps the one empty bucket after that,
	 * whose upper bound becomes the largest size. For totals 0,5,3,0,0 the sums are backward
	 * 0,5,8,8,8, forward 8,8,3,0,0 and with-previous 0,5,8,3,0, so buckets two to four remain.
	 */
	private static String sql =
	"select case " +
	"         when LOW < 1024*1024 " +
	"         then round(LOW/1024) || ' KB' " +
	"         when LOW < 1024*1024*1024 " +
	"         then round(LOW/1024/1024) || ' MB' " +
	"         when LOW < 1024*1024*1024*1024 " +
	"         then round(LOW/1024/1024/1024) || ' GB' " +
	"         else round(LOW/1024/1024/1024/1024) || ' TB' " +
	"       end size_range_begin, " +
	"      case " +
	"         when HIGH < 1024*1024 " +
	"         then round(HIGH/1024) || ' KB' " +
	"         when HIGH < 1024*1024*1024 " +
	"         then round(HIGH/1024/1024) || ' MB' " +
	"         when HIGH < 1024*1024*1024*1024 " +
	"         then round(HIGH/1024/1024/1024) || ' GB' " +
	"         else round(HIGH/1024/1024/1024/1024) || ' TB' " +
	"       end size_range_end, " +
	"  optimal, " +
	"  onepass, " +
	"  multipasses " +
	"from " +
	"  (select decode(rownum, 1, 0, low_optimal_size) low, " +
	"        decode(sum_forward, 0, max_high_size, high_optimal_size) high, " +
	"        optimal, " +
	"        onepass, " +
	"        multipasses " +
	"   from " +
	"     (select " +
	"           low_optimal_size, " +
	"           high_optimal_size+1 high_optimal_size, " +
	"           estd_optimal_executions optimal, " +
	"           estd_onepass_executions onepass, " +
	"           estd_multipasses_executions multipasses, " +
	"           sum(estd_total_executions) " +
	"             over (order by high_optimal_size desc) sum_forward, " +
	"           sum(estd_total_executions) " +
	"             over (order by high_optimal_size) sum_backward, " +
	"           sum(estd_total_executions) " + // executions of this row and the previous one
	"             over (order by high_optimal_size rows 1 preceding) sum_with_prev, " +
	"           max(high_optimal_size) over () max_high_size " +
	"      from v$pga_target_advice_histogram " +
	"      where PGA_TARGET_FACTOR = ? ) " +
	"   where (sum_forward != 0 or " +
	"         (sum_forward = 0 and sum_with_prev != 0)) " +
	"         and sum_backward != 0) " +
	"   order by low";
}
