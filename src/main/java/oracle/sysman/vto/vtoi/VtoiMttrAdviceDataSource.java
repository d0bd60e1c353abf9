/*
 * Queries v$mttr_target_advice and serves the result two ways: as an eight-column grid with
 * localized headers, and as a one-curve line graph. In the graph, x is the MTTR target estimate
 * (column 0) and y is the estimated total I/O factor (column 7). populate must run before any data
 * accessor that reads result; until then getRowCount reports 0. A highlight point holds the
 * desired MTTR and its I/O factor. Either the caller sets it through setDesiredMttr, or the chart
 * sets it through setHighlightPoint. Tooltips describe a y value as a percentage above or below a
 * factor of 1.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.MessageFormat;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.charts.LineGraphDataSource;
import oracle.sysman.charts.Pointf;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VtoiMttrAdviceDataSource 
	extends VtxGridAndColHeadDataSource
	implements LineGraphDataSource 
{
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");

    private VdbStringResultSet result = null;
	private String[] columnNames;

	private int desiredMttr;
	/**
	 * Defaults to 1 and desiredMttr to 0 until a caller or the chart sets the highlight point.
	 */
	private float totalIOFactor = 1f;

	/**
	 * Column positions in the query's select list: column 0 is mttr_target_for_estimate and column
	 * 7 is estd_total_io_factor.
	 */
	private static final int TARGET_FOR_ESTIMATE = 0;
	private static final int TOTAL_IO_FACTOR = 7;

	VtoiMttrAdviceDataSource(NullOneDDataSource ondds)
	{
		super(ondds);
	}

	protected void createHeaderArray()
	{
		// Eight labels, one per selected column and in the same order, with keys 6300 to 6307.
		columnNames = new String[8];

		columnNames[0] = msgBundle.getMessage("6300", false);
		columnNames[1] = msgBundle.getMessage("6301", false);
		columnNames[2] = msgBundle.getMessage("6302", false);
		columnNames[3] = msgBundle.getMessage("6303", false);
		columnNames[4] = msgBundle.getMessage("6304", false);
		columnNames[5] = msgBundle.getMessage("6305", false);
		columnNames[6] = msgBundle.getMessage("6306", false);
		columnNames[7] = msgBundle.getMessage("6307", false);
	}

	void populate(VboiInitParamCurConfig initParams)
	{
		// Rows are removed using the old result's count before result is replaced, then re-added
		// with the new result's count.
		removeRows(0, getRowCount());
		
		String sql = "SELECT " + 
			"mttr_target_for_estimate, " +
			"dirty_limit, " +
			"estd_cache_writes, " +
			"estd_cache_write_factor, " +
			"estd_total_writes, " +
			"estd_total_write_factor,  " +
			"estd_total_ios, " +
			"estd_total_io_factor " +
			"FROM v$mttr_target_advice  " +
			"ORDER BY mttr_target_for_estimate";
		// Connection and SQL failures are traced and printed but not rethrown. result keeps
		// whatever it held before the call.
		try {
			result = 
				new VdbStringResultSet(initParams.executeQuery(sql));
		}catch(VdbLostConnectionException lcex) {
				VxxtTRACE.out("Exception: VtoiMttrAdviceDataSource.populate: " + lcex.reason);
				lcex.printStackTrace();
		} catch(VdbSQLException sqlex) {
				VxxtTRACE.out("Exception: VtoiMttrAdviceDataSource.populate: " + sqlex.reason);
				sqlex.printStackTrace();
		}

		addRows(0, getRowCount());
	}

	public void setDesiredMttr(int mttr, float totalIOEffect)
	{
		this.desiredMttr = mttr;
		this.totalIOFactor = totalIOEffect;
	}

	/**
	 * Advice counts as available only with at least two rows and a non-empty I/O factor in every
	 * row. For example, three rows where one factor is null or empty give false.
	 */
	public boolean isAdviceAvailable()
	{

        // Check for number of points on advisory.
        int rcnt = getRowCount();
        // need to have a minimum number of points to compare
        if(rcnt<2)
                return false;
        // Check also for estimates. Might not have any if no target has a good estimate
        for(int row = 0; row < rcnt; row++) {
			String str = result.getItem(row, TOTAL_IO_FACTOR);
			if (str == null || str.equals("")) {
				return false;
			}	
		}
		return true;
	}

    public int getRowCount()
    {
        return result==null?0:result.getNumRows();
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    /**
     * Arguments arrive as column then row but are passed to the result set as row then column.
     */
    public Object getData(int column, int row) 
    {
        return result.getItem(row, column);
    }

    public void setData(int column, int row, Object o) {}

    /**
     * The one-dimensional view serves the column labels, so its item count equals the column
     * count.
     */
    public int getItemCount()
    {
        return columnNames.length;
    }

    public Object getData(int index)
    {
        return columnNames[index];
    }

    public void setData(int index, Object o) {}

	/**
	 * LineGraphDataSource interface.
	 */

	public int getCurveCount() 
	{
		return 1;
	}

	public int getPointCount(int curveIndex)
	{
		return getRowCount();
	}

	/**
	 * Text that does not parse as a float plots as 0 rather than failing the chart.
	 */
	public float getCurveX(int curveIndex, int pointIndex) 
	{
		String data = result.getItem(pointIndex, 0);
		float retVal = 0;

		try {
			retVal = Float.valueOf(data).floatValue();
		} catch(NumberFormatException e) {
		}

        return retVal;
	}

	public float getCurveY(int curveIndex, int pointIndex) 
	{
		String data = result.getItem(pointIndex, TOTAL_IO_FACTOR);
		float retVal = 0;

		try {
			retVal = Float.valueOf(data).floatValue();
		} catch(NumberFormatException e) {
		}

        return retVal;
	}

	public Color getCurveColor(int curveIndex) 
	{
		return Color.blue;
	}

	public Pointf getHighlightPoint()
	{
		return new Pointf((float)desiredMttr, totalIOFactor);
	}

	public void setHighlightPoint(float xPos, float yPos)
	{
		// The x position is rounded to the nearest whole MTTR by adding 0.5 and truncating: 12.6
		// becomes 13 and 12.4 becomes 12.
		this.desiredMttr = (int)(xPos + .5);
		this.totalIOFactor = yPos;
	}

	public Color getHighlightColor()
	{
		return Color.magenta;
	}

	public Format getXAxisFormat()
	{
		return new DecimalFormat("####.#");
	}

	public Format getYAxisFormat()
	{
		return new DecimalFormat("#0.00");
	}

	public String getChartTitle()
	{
		return msgBundle.getMessage("6308", false);
	}

	public String getXAxisTitle()
	{
		return msgBundle.getMessage("6309", false);
	}

	public String getYAxisTitle()
	{
		return msgBundle.getMessage("6310", false);
	}

	public String getCurveLegend(int pos)
	{
		return msgBundle.getMessage("6311", false);
	}

	public String getHighlightPointLegend()
	{
		return msgBundle.getMessage("6312", false);
	}

	public String getToolTip(int curveIndex, float x, float y)
	{
		String keyword;
		float comparison;

		// The I/O factor becomes a percent change from 1. For example, y = 1.25 gives 25, and y =
		// 0.9 gives -10, which is shown as 10.00 because the absolute value is formatted.
		comparison = (y-1f) * 100f;
		StringBuffer mttrString = new StringBuffer();
		getXAxisFormat().format(new Double(x), mttrString, new FieldPosition(0));
		StringBuffer percentString = new StringBuffer();
		getYAxisFormat().format(new Double(Math.abs(comparison)), 
			percentString, new FieldPosition(0));
		// Near-zero changes (within 1e-5) use key 6313. Positive changes use 6314 and negative
		// ones use 6315.
		if(Math.abs(comparison) < 1e-5) {
			keyword = "6313";
		} else if(comparison > 0) {
			keyword = "6314";
		} else {
			keyword = "6315";
		}

		// The message receives the formatted MTTR as its first argument and the formatted
		// percentage as its second.
		return MessageFormat.format(msgBundle.getMessage(keyword, false), new Object[] {mttrString, percentString});
	}
}
