/*
 * Runs a query on v$pga_target_advice and keeps the result as strings. It serves that data both as
 * a grid and as a one-curve line graph of estimated cache hit percentage against target size in
 * MB. populate must run before any data method: it loads the result, sets the last plotted row to
 * the final row, and reads pga_aggregate_target into pgaSizeMB for the highlight point. The query
 * returns four columns but only three headers are built, so the target factor is reached only
 * through getPgaTargetFactorAt. The highlight's y value comes from percentCached, which only
 * setHighlightPoint changes.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.MessageFormat;
import java.text.ParsePosition;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.charts.LineGraphDataSource;
import oracle.sysman.charts.Pointf;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VtoiPgaAdviceDataSource extends VtxGridAndColHeadDataSource
implements LineGraphDataSource
{
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  
  // constants
  final static int SIZE_FOR_ESTIMATE   = 0;
  /**
   * These indexes follow the select-list order of the query in populate.
   */
  final static int ESTD_PERCENT_CACHE_SIZE      = 1;
  final static int ESTD_OVERFLOW_COUNT     = 2;
  final static int TARGET_FACTOR 		= 3;

  private VdbStringResultSet result 	 = null;
  private String[] columnNames;

  /**
   * Index of the last plotted result row; getPointCount uses it, so setLastRowForGraph can shorten
   * the curve without changing the grid.
   */
  private int lastRowForGraph;
  private int db_block_size              = 0;
  /**
   * X coordinate of the highlight, in the same rounded-MB units as the curve.
   */
  private long pgaSizeMB                  = 0L;
  private float percentCached            = 0.f;

  private Vector overflowRows;
  private Vector regularRows;

  VtoiPgaAdviceDataSource(NullOneDDataSource source)
  {
    super(source);
  }

  protected void createHeaderArray()
  {
    columnNames             = new String[3];
    columnNames[0]          = msgBundle.getMessage("6550",false);
    columnNames[1]          = msgBundle.getMessage("6551");
    columnNames[2]          = msgBundle.getMessage("6552");
  }

  private void initCacheSize(VboiInitParamCurConfig iq)
  {
    pgaSizeMB = 0;
    
    try
    {
      String pgaTarget = iq.getParameter("pga_aggregate_target");
      // Bytes are converted to MB by two integer divisions, which truncate: 104857600 gives 100,
      // and 1572864 gives 1.
      pgaSizeMB = (Long.parseLong(pgaTarget) / 1024)/ 1024;
    }
    catch (VboInsufficientInitException e)
    {
      e.printStackTrace();
    }
  }

  void populate(VboiInitParamCurConfig iq)
  {
    // Old rows are removed before the query, while getRowCount still reflects the previous result.
    removeRows(0, getRowCount());
    db_block_size = iq.getBlockSize();

    String view = "v$pga_target_advice";
    // Rounding to MB puts the curve X values in the same units as pgaSizeMB. ORDER BY 1 sorts
    // ascending by target, so getHighlightPoint can take the first and last points as the X range.
    String query = "SELECT round(pga_target_for_estimate/1024/1024) estim_target_mb, "
                                                    +  "estd_pga_cache_hit_percentage, " 
                                                    +  "estd_overalloc_count, " 
                                                    +  "pga_target_factor "
	        								+  "FROM " 
	        								+  view 
	        								+  " ORDER BY 1";
    try
    {
      result = new VdbStringResultSet(iq.executeQuery(query));
      overflowRows = new Vector();
      regularRows  = new Vector();
    }
    catch (VdbLostConnectionException lce)
    {
      VxxtTRACE.out("Exception: VtoiPgaAdviceDataSource.populate: " + lce.reason);
      lce.printStackTrace();
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out("Exception: VtoiPgaAdviceDataSource.populate: " + e.reason);
      
      e.printStackTrace();
    }

    addRows(0, getRowCount());
    // Every row is plotted by default; with no rows this becomes -1 and getPointCount returns 0.
    lastRowForGraph = getRowCount() - 1;
    initCacheSize(iq);
  }
  
  // Data methods

  // Advice is available when there are rows and each has a cache hit percentage.
  public boolean isAdviceAvailable()
  {
      int numRows = getRowCount();
      if (numRows == 0)
      {
          return false;
      }
      
      for (int i=0;i<numRows;i++)
      {
          String entry = result.getItem(i, ESTD_PERCENT_CACHE_SIZE);
          // A null or empty percentage in any row makes the whole advice count as unavailable.
          if (entry == null || entry.equals(""))
          {
              return false;
          }
      }
      
      return true;
  }
  
  public int getRowCount()
  {
    return result == null ? 0 : result.getNumRows();
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public Object getData(int col, int row)
  {
    String value = result.getItem(row, col);
    if (col == ESTD_OVERFLOW_COUNT)
    {
      // The overflow column is returned as a Boolean, so "3" gives true and "0" gives false.
      long overflowCount = Long.parseLong(value);
      return new Boolean(overflowCount > 0);
    }

    return value;
  }

  public void setData(int col, int row, Object value)
  {
  }

  public int getItemCount()
  {
    return columnNames.length;
  }

  public Object getData(int index)
  {
    return columnNames[index];
  }

  public void setData(int index, Object value)
  {
    
  }

  public long getTargetSize(int row)
  {
    // The value is the rounded megabyte figure from column 0; unparsable text returns 0.
    String item = result.getItem(row, SIZE_FOR_ESTIMATE);
    
    long bytes = 0;
    try
    {
       bytes = Long.parseLong(item); 
    }
    catch (NumberFormatException nfe)
    {
      nfe.printStackTrace();
    }
    
    return bytes;

  }

  public float getEstPercentCacheSize(int row)
  {
    float cache;
    String strTargetCache = result.getItem(row, ESTD_PERCENT_CACHE_SIZE);
    cache  = Float.valueOf(strTargetCache).floatValue();
    return cache;
  }

  public String getPgaTargetFactorAt(int row)
  {
    return result.getItem(row, TARGET_FACTOR);
  }
  
  public long getOverflowCountAt(int row)
  {
    String str = result.getItem(row, ESTD_OVERFLOW_COUNT);
    return Long.parseLong(str);
  }

  public long getPgaSizeMbAt(int row)
  {
    String str = result.getItem(row, SIZE_FOR_ESTIMATE);
    return Long.parseLong(str);
  }

  // *** Implementation of Line graph data source  ******************

  public int getCurveCount()
  {
    return 1;
  }

  public int getPointCount(int curveIndex)
  {
    // The count comes from lastRowForGraph, not from getRowCount.
    return lastRowForGraph+1;
  }

  public float getCurveX(int curveIndex, int pointIndex)
  {
    String strCacheSize = result.getItem(pointIndex, SIZE_FOR_ESTIMATE);
    float cacheSize = 0.0f;
    try
    {
      cacheSize = Float.valueOf(strCacheSize).floatValue();
    } 
    catch (NumberFormatException nfe)
    { /* unparsable values are plotted as 0 */ }
    
    return cacheSize;
  }

  public float getCurveY(int curveIndex, int pointIndex)
  {
    String strTargetCache = result.getItem(pointIndex, ESTD_PERCENT_CACHE_SIZE);
    float cache = 0.0f;
    try
    {
      cache  = Float.valueOf(strTargetCache).floatValue();
    } 
    catch (NumberFormatException nfe)
    { /* unparsable values are plotted as 0 */ }

    return cache;
  }
  
  // Returns the target sizes of all rows as ints rather than as x,y float pairs
  public int[] getTargetCacheSizes()
  {
    int rowCount = getRowCount();
    int[] values = new int[rowCount];
    
    try
    {  
      for (int i=0;i<rowCount;i++)
      {
        String strCacheSize = result.getItem(i, SIZE_FOR_ESTIMATE);
        // A parse failure leaves the loop, so this entry and all later entries stay 0.
        values[i] = Integer.parseInt(strCacheSize);
      }
    } 
    catch (NumberFormatException nfe)
    { 
      nfe.printStackTrace();
    }

    return values;    
  }
  
  public void setLastRowForGraph(int lastRow)
  {
    this.lastRowForGraph = lastRow;
  }

  public Color getCurveColor(int curveIndex)
  {
    return Color.blue;
  }

  public Pointf getHighlightPoint()
  {
    // This relies on the ascending sort: the first and last plotted points bound the X range, and
    // outside it no highlight is returned.
    float minpoint = getCurveX(0,0);
    float maxpoint = getCurveX(0,getPointCount(0)-1);

    if ((pgaSizeMB < minpoint) ||
        (pgaSizeMB > maxpoint))
    {
      return null;
    }
    
    // The y value is percentCached, which stays 0 until setHighlightPoint is called.
    return new Pointf(pgaSizeMB, percentCached);
  }
  
  public long getPgaSizeMB()
  {
    return pgaSizeMB;
  }
  
  public void setHighlightPoint(float pgaSize, float percentCache)
  {
    pgaSizeMB = (long) pgaSize;
    percentCached = percentCache;
  }
  
  public Color getHighlightColor()
  {
    return Color.magenta;
  }

  public Format getXAxisFormat()
  {
    // Shows at most one decimal digit, for example 512.0 becomes "512".
    return new DecimalFormat("####.#");
  }
  
  static class PercentageFormat extends Format
  {
    DecimalFormat f;
    private final VtoiPgaAdviceDataSource source;
    
    PercentageFormat(VtoiPgaAdviceDataSource source)
    {
      this.source = source;
      f = new DecimalFormat("#0");
    }
    
    public StringBuffer format(Object obj, StringBuffer sb, 
                                     FieldPosition fp)
    {
      // The argument is unboxed as a Double. Values over 100 give null; otherwise "#0" rounds to a
      // whole number and the returned buffer has "%" appended, for example 85.4 becomes "85%".
      if ((Double)obj > (double)100)
        return null;
      else
        return new StringBuffer((f.format(obj, sb, fp)) + "%");
    }
    
    public Object parseObject(String source, ParsePosition pos)
    {
      return null;
    }
    
    
  }
  
  public Format getYAxisFormat()
  {
    return new PercentageFormat(this);
  }

  public String getChartTitle()
  {
      return msgBundle.getMessage("6553",false);
  }

  public String getXAxisTitle()
  {
      return msgBundle.getMessage("6554",false);
  }
  
  public String getYAxisTitle()
  {
      return msgBundle.getMessage("6555",false);
  }

  public String getCurveLegend(int curveIndex)
  {
      return msgBundle.getMessage("6556",false);
  }

  public String getHighlightPointLegend()
  {
      return msgBundle.getMessage("6557",false);
  }
     
  public String getToolTip(int curveIndex, float targetPgaCacheSize, float cacheUsageRatio)
  {
    int YAXIS_TO_PERCENT = 100;
    
    // The ratio is shifted to a percentage offset: 1.25 gives 25, which is divided back by 100 to
    // 0.25 before the Y-axis formatter sees it.
    float y_gif_axis_value = (cacheUsageRatio -1) * YAXIS_TO_PERCENT;
        
    StringBuffer targetCacheSizeBuff = new StringBuffer();
    getXAxisFormat().format(new Double(targetPgaCacheSize), targetCacheSizeBuff, 
                          new FieldPosition(0) );
    StringBuffer usageRatioBuff = new StringBuffer();
    getYAxisFormat().format(new Double(y_gif_axis_value / (float)YAXIS_TO_PERCENT), usageRatioBuff, 
                                     new FieldPosition(0));

    String toolTipBuffer = msgBundle.getMessage("6558",false); // Message, text message into which to inject two objects

    // The formatted size and ratio buffers become arguments 0 and 1 of the localized pattern.
    String toolTip = MessageFormat.format(toolTipBuffer, new Object[] {targetCacheSizeBuff, usageRatioBuff});
    
    return toolTip;
  }
}
