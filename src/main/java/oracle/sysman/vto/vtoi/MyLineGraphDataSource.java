package oracle.sysman.vto.vtoi;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.MessageFormat;

import oracle.sysman.charts.LineGraphDataSource;
import oracle.sysman.charts.Pointf;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Two-curve line graph of required undo space in MB against undo retention: curve 0 uses the peak
 * generation rate, curve 1 the average.
 */
class MyLineGraphDataSource implements LineGraphDataSource
{
  private static final int NUM_POINTS = 5;
  private static final int HIGH_CURVE = 0;
  private static final int LOW_CURVE = 1;

  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  private DecimalFormat yAxisFormat = null;
  private int currentRetentionSeconds = 0;                      // undo_retention in seconds
  private float maxUndoGenRate = 0;                             // undo generation rate in bytes/minute
  private float avgUndoGenRate = 0;                             // undo generation rate in bytes/minute
  private float fixedBytes = 0;                                 // fixed part of the required undo space in bytes
  private float xRangeLeft = 0;
  private float xRangeRight = 0;
  private int xScaleFactor = 1;                                 // x value = seconds / xScaleFactor

  public float getMaxUndoGenRate() { return maxUndoGenRate; }
  public float getAvgUndoGenRate() { return avgUndoGenRate; }

  /**
   * Must be called before any getter, since the ranges, scale, rates and y format are all set
   * here.
   */
  public void setGraphData(VboiInitParamCurConfig currentParameters,
          String undoTablespaceName,
          int currentRetentionSeconds)
  {
    this.currentRetentionSeconds = currentRetentionSeconds;

    // get current data used in estimating required undo space.
    int nfil = 0;
    int blockSize = 0;
    int undoBlocks = 0;                 // max number of undo blocks generated in one v$undostat interval.
    int trans = 0;
    float avgUndoBlocks = 0;            // average number of undo blocks per interval.

    final String qry = "SELECT count(*) FROM sys.dba_data_files WHERE tablespace_name = '"
        + (undoTablespaceName == null ? null : undoTablespaceName.replace("'", "''")) + "'";
    String[][] rstmp;

    // If any query or parse fails, the values read so far are kept and the rest stay zero, so the
    // graph may flatten toward the fixed part.
    try {
      rstmp = currentParameters.executeQuery(qry);        // undo tablespace files
      if ((rstmp != null) && (rstmp.length > 0) && (rstmp[0].length > 0)) {
        nfil = Integer.parseInt(rstmp[0][0]);
      }

      blockSize = Integer.parseInt(currentParameters.getParameter("db_block_size"));

      final String statQry = "SELECT max(maxconcurrency), max(undoblks), avg(undoblks) FROM v$undostat";
      rstmp = currentParameters.executeQuery(statQry);    // v$undostat
      if ((rstmp != null) && (rstmp.length > 0) && (rstmp[0].length > 0)) {
        trans = Integer.parseInt(rstmp[0][0]);
        undoBlocks = Integer.parseInt(rstmp[0][1]);
        avgUndoBlocks = Float.valueOf(rstmp[0][2]).floatValue();
        // The divisor of 10 treats each v$undostat interval as ten minutes; e.g. 500 blocks of
        // 8192 bytes gives 409600 bytes per minute.
        maxUndoGenRate = (float) undoBlocks * blockSize / 10.0F;    // generation rate in bytes/minute
        avgUndoGenRate = avgUndoBlocks * blockSize / 10;    // generation rate in bytes/minute
      }
    } catch (NumberFormatException e) {
        e.printStackTrace();
    } catch (VboInsufficientInitException e) {
        e.printStackTrace();
    } catch (VdbLostConnectionException e) {
        e.printStackTrace();
    } catch (VdbSQLException e) {
        e.printStackTrace();
    }
    // Fixed part: 65536 bytes per undo data file plus 1.1 blocks per concurrent transaction.
    fixedBytes = nfil * 256 * 256 + trans * 1.1f * blockSize;

    //
    // calculate x range.
    //
    // the range starts at a quarter of the current retention and extends
    // twice as far to the right of it as to the left; the right end is at least 9 minutes.
    xRangeLeft = currentRetentionSeconds / 4.0F;
    // Right end is retention plus twice the gap to the left end; e.g. retention 900 gives a range
    // of 225 to 2250 seconds.
    xRangeRight = currentRetentionSeconds + (currentRetentionSeconds - xRangeLeft) * 2;
    // The 9-minute floor keeps the range non-empty even when retention is zero.
    if (xRangeRight < 9 * 60) {
        xRangeRight = 9 * 60;
    }

    //
    // Choose the scale of the x axis.
    //
    // more than 10 days => days
    // more than 10 hours => hours
    // less than 10 minutes => seconds
    // otherwise => minutes
    //
    if (xRangeRight > 10 * 24 * 60 * 60) {
      xScaleFactor = 60 * 60 * 24;    // days
    } else if (xRangeRight > 10 * 60 * 60) {
      xScaleFactor = 60 * 60; // hours
    } else if (xRangeRight < 10 * 60) {
      xScaleFactor = 1;   // seconds
    } else {
      xScaleFactor = 60 * 1; // minutes
    }

    //
    // prepare y axis format
    //
    float testRequiredSpace = calcRequiredSpace(currentRetentionSeconds, HIGH_CURVE);
    // Decimal places grow as the value shrinks, so small sizes stay readable; thresholds use the
    // peak curve at current retention.
    if (testRequiredSpace < 0.1F) {
      yAxisFormat = new DecimalFormat("#0.000");
    } else if (testRequiredSpace < 1.0F) {
      yAxisFormat = new DecimalFormat("#0.00");
    } else if (testRequiredSpace < 10) {
      yAxisFormat = new DecimalFormat("#0.0");
    } else {
      yAxisFormat = new DecimalFormat("#0");
    }
  }

  /**
   * Curve indices are HIGH_CURVE (0) and LOW_CURVE (1).
   */
  public int getCurveCount() { return 2; }

  public int getPointCount(int curve) { return NUM_POINTS; }

  /**
   * Points are evenly spaced over the range in scaled units; with five points the step is a
   * quarter of the range.
   */
  public float getCurveX(int curve, int point) {

    float xSec = xRangeLeft + point * (xRangeRight - xRangeLeft) / (float)(NUM_POINTS - 1);

    return xSec / xScaleFactor;
  }

  /**
   * Calculate curve for required undo space for the given undo_retention
   *   in seconds.
   **/
  public float getCurveY(int curve, int point) {

    // Converts back from axis units to seconds before computing the size.
    float retentionSeconds = getCurveX(curve, point) * xScaleFactor;

    return calcRequiredSpace(retentionSeconds, curve);
  }

  /**
   * Any curve other than HIGH_CURVE uses the average rate.
   */
  public float calcRequiredSpace(float retentionSeconds, int curve) {

    float undoGenRate = 0;   // undo generation rate in bytes/minute

    if (curve == HIGH_CURVE) {
        undoGenRate = maxUndoGenRate;
    } else {
      undoGenRate = avgUndoGenRate;
    }

    // Result is in MB: bytes divided by 1024 twice.
    return (fixedBytes + undoGenRate * (retentionSeconds / 60)) / 1024 / 1024; // required undo space in MB
  }

  public Color getCurveColor(int curve)
  { if (curve == HIGH_CURVE) {
      return Color.red;
    } else {
      return Color.blue;
    }
  }

  /**
   * Position of highlight point.
   **/
  public Pointf getHighlightPoint()
  { float x = (float) currentRetentionSeconds / xScaleFactor;
    float y = calcRequiredSpace(currentRetentionSeconds, HIGH_CURVE);
    return new Pointf(x, y);
  }

  public Color getHighlightColor()
  { return Color.magenta;
  }

  public Format getXAxisFormat()
  { return new DecimalFormat("####.#");
  }

  public Format getYAxisFormat()
  { return yAxisFormat;
  }
  
  public String getChartTitle() { return ""; }

  /**
   * Only the four scale factors set in setGraphData have unit names; any other value traces and
   * returns an empty string.
   */
  public String getUnitsName() {
    String unitsName = "";
    switch (xScaleFactor) {
      case 1 : unitsName = msgBundle.getMessage("6180", false);
               break;
      case 60 : unitsName = msgBundle.getMessage("6181", false);
                break;
      case 3600 : unitsName = msgBundle.getMessage("6182", false);
                  break;
      case 86400 : unitsName = msgBundle.getMessage("6183", false);
                   break;
      default : unitsName = "";
                VxxtTRACE.out("VtoiUndoPage.getUnitsName() : invalid xScaleFactor: " + xScaleFactor);
                break;
    }

    return unitsName;
  }

  public String getXAxisTitle()
  { return MessageFormat.format(msgBundle.getMessage("6184", false), getUnitsName());
  }

  public String getYAxisTitle()
  { return msgBundle.getMessage("6185", false);
  }

  public String getCurveLegend(int curve)
  {
    if (curve == HIGH_CURVE) {
      return msgBundle.getMessage("6186", false);
    } else {
      return msgBundle.getMessage("6187", false);
    }
  }

  public String getHighlightPointLegend()
  { return msgBundle.getMessage("6188", false);
  }

  public String getToolTip(int curve, float x, float y)
  { StringBuffer xbuf = new StringBuffer();
    getXAxisFormat().format(new Double(x), xbuf, new FieldPosition(0));
    xbuf.append(" ").append(getUnitsName());

    StringBuffer ybuf = new StringBuffer();
    // The absolute value is shown, so a negative y is displayed without its sign.
    getYAxisFormat().format(new Double(Math.abs(y)), ybuf, new FieldPosition(0));

    String fmt;
    // 0 is HIGH_CURVE; each curve has its own tooltip message.
    if (curve == 0) {
      fmt = msgBundle.getMessage("6705", false);
    } else {
      fmt = msgBundle.getMessage("6704", false);
    }

    return MessageFormat.format(fmt, xbuf, ybuf);
  }
}
