/*
 * Line graph over PGA advice data that colours markers and segments from each point's overflow
 * count and adds one extra legend entry.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Color;
import java.awt.Graphics;

import oracle.sysman.charts.LineGraph;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Line graph of PGA Advice data.  Sets colors to red if there
 * is PGA overflow i.e. red implies above limit.
 **/
class PgaLineGraph extends LineGraph
{
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  private VtoiPgaAdviceDataSource ds  = null;
  public PgaLineGraph(VtoiPgaAdviceDataSource ds)
  {
    super(ds);
    this.ds = ds;
  }

  protected void setMarkerColor(Graphics g, int dataPointIndex)
  { g.setColor(ds.getOverflowCountAt(dataPointIndex) > 0 ? Color.red : Color.blue);
  }

  /**
   * A segment takes the colour of the point it ends at (index plus one), so a segment leading into
   * an overflowing point is red.
   */
  protected void setSegmentColor(Graphics g, int dataPointIndex)
  { g.setColor(ds.getOverflowCountAt(dataPointIndex + 1) > 0 ? Color.red : Color.blue);
  }
  
  /**
   * Draws a 4-pixel red square just above baseline y, the label 10 pixels to the right, then
   * restores the old colour.
   */
  protected void drawExtraLegend(Graphics g, int x, int y)
  { String legendName = msgBundle.getMessage("6569", false);
    Color oldColor = g.getColor();
    g.setColor(Color.red);
    g.fillRect(x, y - 6, 4, 4);
    g.drawString(legendName, x + 10, y);
    g.setColor(oldColor);
  }
}
