/*
 * Runs one query against v$shared_pool_advice, ordered by estimated size, and exposes the rows
 * three ways: as grid cells, as four localized column headers, and as a single line-graph curve of
 * estimated size (x) against time-saved factor (y). populate replaces the cached result set and
 * then sets the highlight point's x from the configuration object. The grid, the graph and the
 * availability check all read that same cached result. The highlight point is a separate mutable
 * pair that callers move with setHighlightPoint. Tool tips turn a y factor into a percentage
 * change above or below 1.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.MessageFormat;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.charts.LineGraphDataSource;
import oracle.sysman.charts.Pointf;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A data source class that contains the Shared Pool Advice data
 **/

class VtoiSharedPoolAdviceDataSource extends VtxGridAndColHeadDataSource implements LineGraphDataSource
{
    /**
     * One bundle, keyed by numeric ids, supplies the header, title, legend and tool tip text.
     */
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
    /**
     * Holds the last result the query produced; it stays null until a query succeeds, and
     * getRowCount reports zero rows while it is null.
     */
    private VdbStringResultSet result = null;
    private String[] columnNames;

    /**
     * Together these form the highlight point; the y part starts at 1.0 and populate only resets
     * the x part.
     */
    private float sharedPoolSizeMB = 0.0f;
    private float timeSavedFactor = 1.0f;
                            
    /**
     * Column indexes into each result row, matching the order of the SELECT list built in
     * populate.
     */
    private static final int    SIZE_FOR_ESTIMATE           = 0;
    private static final int    SIZE_FACTOR                 = 1;
    private static final int    ESTD_LC_TIME_SAVED          = 2;
    private static final int    ESTD_LC_TIME_SAVED_FACTOR   = 3;
    
    VtoiSharedPoolAdviceDataSource(NullOneDDataSource nullDS)
    {
        super(nullDS);
    }

    protected void createHeaderArray()
    {
        // Four labels, so getColumnCount and getItemCount both return 4.
        columnNames = new String[4];

        columnNames[0] = msgBundle.getMessage("6808", false);
        columnNames[1] = msgBundle.getMessage("6819", false);
        columnNames[2] = msgBundle.getMessage("6818", false);
        columnNames[3] = msgBundle.getMessage("6809", false);
    }

    /**
     * Initialize the initial cache size from the config object obj
     * This represents the current Shared Pool size value shown in the tree
     */
    private void initCacheSize(VboiInitParamCurConfig obj)
    {
        // The reset means a failed lookup leaves the highlight x at 0 rather than at the previous
        // size.
        sharedPoolSizeMB = 0.0f;
        
        try 
        {
            // The parsed value is divided by 1024 twice, so "104857600" becomes 100.0.
            sharedPoolSizeMB = Long.parseLong(obj.getSGAParameter(0))/(float)1024/(float)1024;                        
        } 
        catch (VboInitFailureException e) 
        {
            e.printStackTrace();
        }
    }

    void populate(VboiInitParamCurConfig obj)
    {
        // Rows are removed using the old count before the query runs, and re-added with the new
        // count afterwards.
        removeRows(0, getRowCount());

        final String sql = new String("SELECT "+
                                          "shared_pool_size_for_estimate"+", "+
                                          "shared_pool_size_factor"+", "+
                                          "estd_lc_time_saved"+", "+
                                          "estd_lc_time_saved_factor"+ " FROM "+
                                          "v$shared_pool_advice" +
                                          " ORDER BY shared_pool_size_for_estimate");

        
        try
        {
            // If either exception below is thrown, result keeps its previous value, so the addRows
            // call re-adds whatever rows that value held.
            result = new VdbStringResultSet(obj.executeQuery(sql));
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("Exception: VtoiSharedPoolAdviceDataSource.populate: " + e.reason );
            e.printStackTrace();
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("Exception: VtoiSharedPoolAdviceDataSource.populate: " + e.reason );
            e.printStackTrace();
        }
        
        addRows(0, getRowCount());

        // Runs after the rows are loaded and changes only the highlight x, leaving any y already
        // set.
        initCacheSize(obj);
    }

    public boolean isAdviceAvailable()
    {
        int rows = getRowCount();
        
        // One blank or missing factor in any row makes the whole advice count as unavailable, as
        // does an empty result.
        if ( rows == 0) return false;
        
        for (int i=0; i < rows; i++)
        {
            String val = result.getItem(i, ESTD_LC_TIME_SAVED_FACTOR);
            
            if ((val == null) || val.equals(""))
                return false;
        }
        
        return true;
    }
    
    //---- Grid data source interface ----
    public int getRowCount()
    {
        return (result == null) ? 0 : result.getNumRows();
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public Object getData(int col, int row)
    {
        // NOTE: switch col/row because the
        // VdbStringResultSet uses row/col indexing.
        return result.getItem(row, col);
    }

    public void setData(int col, int row,Object obj)
    {
    }

    //---- Grid Header data source interface ----
    public int getItemCount()
    {
        return columnNames.length;
    }

    public Object getData(int col)
    {
        return columnNames[col];
    }

    public void setData(int col, Object obj)
    {
    }

    //---- LineGraph data source interface ----
    public int getCurveCount()
    {
        // There is always a single curve, so the curve arguments below are ignored.
        return 1;
    }

    public int getPointCount(int curve)
    {
        return getRowCount();
    }

    public float getCurveX(int curve, int index)
    {
        // A value that does not parse as a float is logged and plotted at x = 0.
        String val = result.getItem(index, SIZE_FOR_ESTIMATE);
        float xData = 0.0f;
        
        try
        {
            xData = Float.valueOf(val).floatValue();
        }
        catch(NumberFormatException ex)
        {
            ex.printStackTrace();
        }
        
        return xData;
    }

    public float getCurveY(int curve, int index)
    {
        float yData = 0.0f;
        String val = result.getItem(index, ESTD_LC_TIME_SAVED_FACTOR);

        try
        {
            yData = Float.valueOf(val).floatValue();
        }
        catch(NumberFormatException ex)
        {
            ex.printStackTrace();
        }
        return yData;
    }

    public Color getCurveColor(int index)
    {
        return Color.blue;
    }

    public Pointf getHighlightPoint()
    {
        // A new Pointf is built on each call from the two fields.
        return new Pointf(sharedPoolSizeMB,  timeSavedFactor);
    }

    public void setHighlightPoint(float size, float yData)
    {
        sharedPoolSizeMB = size;
        timeSavedFactor = yData;
    }

    public Color getHighlightColor()
    {
        return Color.magenta;
    }

    public Format getXAxisFormat()
    {
        // For example, 123.46 formats as "123.5".
        return new DecimalFormat("####.#");
    }

    public Format getYAxisFormat()
    {
        // For example, 1.05 formats as "1.0500".
        return new DecimalFormat("###0.0000");
    }

    public String getChartTitle()
    {
        return msgBundle.getMessage("6810", false);
    }

    public String getXAxisTitle()
    {
        return msgBundle.getMessage("6811", false);
    }

    public String getYAxisTitle()
    {
        return msgBundle.getMessage("6812", false);
    }

    public String getCurveLegend(int curve)
    {
        return msgBundle.getMessage("6813", false);
    }

    public String getHighlightPointLegend()
    {
        return msgBundle.getMessage("6814", false);
    }

    public String getToolTip(int curve, float xVal, float yVal)
    {
        String retVal = "";
        // The factor is relative to 1, so 1.2 gives a change of about 0.2 and 0.9 gives about
        // -0.1.
        float change = yVal-1.0f;


        // format xVal as size in MB
        String sSize = getXAxisFormat().format(new Double (xVal));
        
        // format yVal as time saved percent change:
        // yVal is a factor, so its distance from 1 is shown as an absolute percentage


        String msg;
                
        // For example, a y of 1.2 gives roughly 20.000005 after scaling, which formats as "20".
        String sDiff = new DecimalFormat("###0.####").format(new Double (Math.abs(change)*100));

        // The message is chosen by the sign of change; only a factor of exactly 1.0 reaches
        // message 6815.
        if (change < 0)
            msg = msgBundle.getMessage("6817", false); 
        else if (change > 0)
            msg = msgBundle.getMessage("6816", false); // as an absolute value!   
        else // must be zero so skip the +/- bit!
            msg = msgBundle.getMessage("6815", false);           

        // The size string becomes argument 0 and the percentage becomes argument 1 of the chosen
        // pattern.
        retVal = MessageFormat.format(msg, new String[] {sSize, sDiff});

        return retVal;
    }
}
