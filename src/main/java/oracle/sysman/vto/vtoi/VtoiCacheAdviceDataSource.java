/*
 * Feeds the database's buffer cache advice to both a spread table and a single-curve line graph.
 * populate clears the old rows, queries the advice view for rows matching the database block size,
 * keeps the string result set, then calls initCacheSize to set the current cache size in MB. Table
 * and header methods read cells and labels straight from the result set and columnNames. Graph
 * methods parse size_for_estimate as X and estd_physical_read_factor as Y. The highlight point
 * starts at the current cache size with factor 1.0, and setHighlightPoint moves it.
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
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VtoiCacheAdviceDataSource
  extends VtxGridAndColHeadDataSource
  implements LineGraphDataSource
{
// This the message bundle for getting the text for labels, tooltips
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  /**
   * Stays null until a query succeeds, and getRowCount reports zero rows while it is null; a
   * failed query in populate leaves the previous result in place.
   */
  private VdbStringResultSet result = null;

  /**
   * Six headers, one per selected column in select-list order; getColumnCount and getItemCount
   * return its length, so createHeaderArray must run before either is called.
   */
  private String columnNames[];

  private int db_block_size = 0;
  /**
   * X of the highlight point, in MB; 0 when the size could not be read.
   */
  private float db_cache_size_MB = 0;

  private float physicalReadFactor = (float)1.0; // default to placing the Highlight Point on the current value to 1.0

  /**
   * Zero-based positions in populate's select list: 2 is size_for_estimate and 4 is
   * estd_physical_read_factor.
   */
  private final static int SIZE_FOR_ESTIMATE        = 2;
  private static final int ESTD_PHYSICAL_READ_FACTOR = 4;

  // index for db_block_buffers
  private static final int DB_BLOCK_BUFFERS_INDEX = 1;

  /**
   * Slots of the eight-element array built by querySubCacheSizes; each holds a parameter value as
   * read.
   */
  static final int DB_2K_CACHE_SIZE   = 0;
  final static int DB_4K_CACHE_SIZE = 1;
  final static int DB_8K_CACHE_SIZE = 2;
  final static int DB_16K_CACHE_SIZE= 3;
  final static int DB_32K_CACHE_SIZE= 4;
  final static int DB_KEEP_CACHE_SIZE = 5;
  final static int DB_RECYCLE_CACHE_SIZE = 6;
  final static int DB_CACHE_SIZE = 7;

  VtoiCacheAdviceDataSource(NullOneDDataSource nullDataSource)
  {
    super(nullDataSource);
  }

  protected void createHeaderArray()
  {
    columnNames = new String[6];
    columnNames[0] = msgBundle.getMessage("6000", false);
    columnNames[1] = msgBundle.getMessage("6001");    
    columnNames[2] = msgBundle.getMessage("6002");
    columnNames[3] = msgBundle.getMessage("6003");
    columnNames[4] = msgBundle.getMessage("6004");
    columnNames[5] = msgBundle.getMessage("6005");
  }

  /**
   * Prefers db_cache_size from querySubCacheSizes, e.g. 33554432 / 1048576 = 32 MB; on null falls
   * back to buffers times block size, e.g. 1000 * 8192 / 1048576 ≈ 7.81 MB; on
   * VboInitFailureException it stays 0.
   */
  private void initCacheSize(VboiInitParamCurConfig obj)
  {
    db_cache_size_MB = 0;
    try
    {
      long dbCacheSizes[] = querySubCacheSizes(obj);
      if(dbCacheSizes == null)
        db_cache_size_MB = Integer.valueOf(obj.getSGAParameter(DB_BLOCK_BUFFERS_INDEX)).intValue() * obj.getBlockSize() / ((float)1024*1024);
      else
        db_cache_size_MB = ((float)dbCacheSizes[DB_CACHE_SIZE]) / (1024*1024);
    }
    catch (VboInitFailureException e)
    {
      e.printStackTrace();
    }
  }

  void populate(VboiInitParamCurConfig obj)
  {
    // Must run while the old result is still held, because getRowCount counts that result's rows;
    // addRows below then uses the new count.
    removeRows(0, getRowCount());

    // Also used as the WHERE filter, so only advice for the database's own block size is listed.
    db_block_size = obj.getBlockSize();

    String queryStr;
    queryStr = new StringBuffer().append(
           "SELECT name, block_size, " +
           "size_for_estimate, " +
           "buffers_for_estimate, "+
           " estd_physical_read_factor, estd_physical_reads" +
           " FROM v$db_cache_advice " +
           " WHERE block_size = ").append(db_block_size).toString();


    try
    {
      result = new VdbStringResultSet(obj.executeQuery(queryStr));
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out(new StringBuffer().append("Exception: VtoiCacheAdviceDataSource.populate: ").append(e.reason).toString());
      e.printStackTrace();
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out(new StringBuffer().append("Exception: VtoiCacheAdviceDataSource.populate: ").append(e.reason).toString());
      e.printStackTrace();
    }

    addRows(0, getRowCount());

    // Runs after the query so the highlight X is reset to the current size; physicalReadFactor is
    // not reset here.
    initCacheSize(obj);
  }

  /**
   * False when there are no rows or when any row has a null or empty read factor, since the graph
   * would have nothing valid to plot.
   */
  public boolean isAdviceAvailable()
  {
    int nRows = getRowCount();

    if (nRows == 0)
      return false;

    for (int i = 0; i < nRows; i++)
    {
      String s = result.getItem(i, ESTD_PHYSICAL_READ_FACTOR);
      if (s == null || s.equals(""))
        return false;
    }

    return true;
  }

    // Implementing SpreadTable DataSource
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
    // The result set is indexed row-first, so the arguments are swapped.
    return result.getItem(row, col);
  }

  /**
   * Edits are ignored; the table is read-only.
   */
  public void setData(int col, int row, Object value)
  {
  }

  // Implementing OneDDataSource
  public int getItemCount()
  {
    return columnNames.length;
  }

  public Object getData(int col)
  {
    return columnNames[col];
  }

  public void setData(int col, Object value)
  {
  }

  // Implementing LineGraph DataSource interface
  public int getCurveCount()
  {
    return 1;
  }

  public int getPointCount(int curve)
  {
    return getRowCount();
  }

  /**
   * A value that does not parse as a float is plotted as 0.
   */
  public float getCurveX(int curve, int point)
  {
    String s = result.getItem(point, SIZE_FOR_ESTIMATE);
    float f = 0;
    try
    {
            f = Float.valueOf(s).floatValue();
    }
    catch (NumberFormatException e)
    {}

    return f;
  }

  public float getCurveY(int curve, int point)
  {
    String s = result.getItem(point, ESTD_PHYSICAL_READ_FACTOR);
    float f = 0;
    try
    {
            f = Float.valueOf(s).floatValue();
    }
    catch (NumberFormatException e)
    {}

        return f;
  }

  public Color getCurveColor(int curve)
  {
    return Color.blue;
  }

  public Pointf getHighlightPoint() {
    return new Pointf(db_cache_size_MB, physicalReadFactor);
  }

  public void setHighlightPoint(float cacheSizeMB, float readFactor)
  {
    db_cache_size_MB = cacheSizeMB;
    physicalReadFactor = readFactor;
  }

  public Color getHighlightColor()
  {
    return Color.magenta;
  }

  public Format getXAxisFormat()
  {
    return new DecimalFormat("####.#");
  }

  /**
   * Chooses decimals from the first point's factor: 1.005 gives four places, 1.05 gives three, 1.5
   * gives two.
   */
  public Format getYAxisFormat()
  {
    float f = getCurveY(0, 0);
    if (f < 1.01) {
      return new DecimalFormat("#0.0000");
    } else if (f < 1.1) {
      return new DecimalFormat("#0.000");
    } else {
      return new DecimalFormat("#0.00");
    }
  }

  // These Strings are user-visible
  public String getChartTitle()
  {
    return msgBundle.getMessage("6006", false);
  }

  public String getXAxisTitle()
  {
    return msgBundle.getMessage("6007", false);
  }

  public String getYAxisTitle()
  {
    return msgBundle.getMessage("6008", false);
  }

  public String getCurveLegend(int curve)
  {
    return msgBundle.getMessage("6009", false);
  }

  public String getHighlightPointLegend()
  {
    return msgBundle.getMessage("6010", false);
  }

  /**
   * quality is a read factor, so 1.25 gives 25 and message 6012, 0.9 gives -10, shown as 10, with
   * message 6013, and a value within 0.00001 of zero picks 6011. Placeholder {0} is the formatted
   * size and {1} the percent, which uses the Y-axis format.
   */
  public String getToolTip(int point, float quantity, float quality)
  {
    float percentImprovement = (quality - 1) * 100;
    StringBuffer cache = new StringBuffer();
    getXAxisFormat().format(new Double(quantity), cache, new FieldPosition(0));
    StringBuffer percent = new StringBuffer();
    getYAxisFormat().format(new Double( Math.abs(percentImprovement) ), percent, new FieldPosition(0));

    // Format the message using the message bundle
    String showMessage = "";

    if ( Math.abs(percentImprovement) < 0.00001 )
    {
      showMessage = msgBundle.getMessage("6011", false);
    }
    else
    {
      if ( percentImprovement > 0 )
      {
        showMessage = msgBundle.getMessage("6012", false);
      }
      else
      {
        showMessage = msgBundle.getMessage("6013", false);
      }
    }
    return MessageFormat.format(showMessage, new Object[] {cache, percent});
  }

  /**
   * Reads every db%cache_size parameter into the slot constants. For the database's own block size
   * the matching sized parameter is skipped, and db_cache_size fills that slot instead: with 8192
   * and db_cache_size 67108864, slots 2 and 7 both get 67108864. Returns null when db_cache_size
   * is zero or absent, on a non-numeric value, or on a query failure.
   */
  static long[] querySubCacheSizes(VboiInitParamCurConfig obj)
  {
    long values[] =
    {
      0,0,0,0,0,0,0,0
    };

    StringBuffer queryString = new StringBuffer("SELECT name, value FROM v$parameter WHERE name like 'db%cache_size'");

    try
    {
      int blockSize = obj.getBlockSize();
      VdbStringResultSet resultSet = new VdbStringResultSet(obj.executeQuery(queryString.toString()));

      int rows = resultSet.getNumRows();
      for (int i = 0; i < rows; i++)
      {
        String name = resultSet.getItem(i, 0);
        String item = resultSet.getItem(i, 1);
        // A non-numeric value throws NumberFormatException, which is caught below and turns the
        // whole result into null.
        long val = new Long(item).longValue();

        if (name.equals("db_2k_cache_size"))
        {
          if (blockSize != 2048)
            values[DB_2K_CACHE_SIZE] = val;
        }
        else if (name.equals("db_4k_cache_size"))
        {
            if (blockSize != 4096)
              values[DB_4K_CACHE_SIZE] = val;
        }
        else if (name.equals("db_8k_cache_size"))
        {
            if (blockSize != 8192)
              values[DB_8K_CACHE_SIZE] = val;
        }
        else if (name.equals("db_16k_cache_size"))
        {
            if (blockSize != 16384)
              values[DB_16K_CACHE_SIZE] = val;
        }
        else if (name.equals("db_32k_cache_size"))
        {
            if (blockSize != 32768)
              values[DB_32K_CACHE_SIZE] = val;
        }
        else if (name.equals("db_cache_size"))
        {
            // Returns at once, discarding any values already collected.
            if (val == 0) // not set
              return null;

            values[DB_CACHE_SIZE] = val;
            switch(blockSize)
              {
                case 2048: values[DB_2K_CACHE_SIZE] = val; break;
                case 4096: values[DB_4K_CACHE_SIZE] = val; break;
                case 8192: values[DB_8K_CACHE_SIZE] = val; break;
                case 16384: values[DB_16K_CACHE_SIZE] = val; break;
                case 32768: values[DB_32K_CACHE_SIZE] = val; break;
                default: break;
              }

        }
        else if (name.equals("db_keep_cache_size"))
        {
          values[DB_KEEP_CACHE_SIZE] = val;
        }
        else if (name.equals("db_recycle_cache_size"))
        {
          values[DB_RECYCLE_CACHE_SIZE] = val;
        }
      }
    }
    catch (NumberFormatException e)
    {
      e.printStackTrace();
      return null;
    }
    catch (VdbLostConnectionException e)
    {
      e.printStackTrace();
      return null;
    }
    catch (VdbSQLException e)
    {
      e.printStackTrace();
      return null;
    }

    // Covers the case where no db_cache_size row was returned.
    if (values[DB_CACHE_SIZE] == 0)
    {
      values = null;
    }

    return values;
  }
}
