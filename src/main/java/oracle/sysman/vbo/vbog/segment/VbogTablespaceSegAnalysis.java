/*
 * Pairs one segment with two growing lists of alert and warning strings gathered while it is
 * analysed. Attribute getters forward to the wrapped segment. The chain percentage and average row
 * length exist only for data segments; any other segment gives -1 for both.
 */
package oracle.sysman.vbo.vbog.segment;

import java.util.Vector;

public class VbogTablespaceSegAnalysis
{
  private VbogTablespaceSegment m_item;
  private Vector  m_alerts;
  private Vector  m_warnings;

  public VbogTablespaceSegAnalysis(VbogTablespaceSegment item)
  {
    m_item = item;
    m_alerts   = new Vector();
    m_warnings = new Vector();
  }

  public VbogTablespaceSegment getItem()
  {
    return m_item;
  }

  public String getName()
  {
    return m_item.getName();
  }

  public void addAlert(String alert)
  {
    m_alerts.addElement(alert);
  }

  public void addWarning(String warning)
  {
    m_warnings.addElement(warning);
  }

  /**
   * The same Vector that addAlert fills is returned, so elements a caller adds or removes show up
   * here too.
   */
  public Vector getAlerts()
  {
    return m_alerts;
  }

  public Vector getWarnings()
  {
    return m_warnings;
  }


  public int getExtents()
  {
    return m_item.getExtents();
  }

  public int getMaxExtents()
  {
    return m_item.getMaxExtents();
  }

  public int getMinExtents()
  {
    return m_item.getMinExtents();
  }

  public int getNextExtent()
  {
    return m_item.getNextExtent();
  }

  public int getInitialExtent()
  {
    return m_item.getInitialExtent();
  }

  public int getSizeUnit()
  {
    return m_item.getSizeUnit();
  }

  public int getPctIncrease()
  {
    return m_item.getPctIncrease();
  }

  public int getType()
  {
    return m_item.getType();
  }

  public int getBlocks()
  {
    return m_item.getBlocks();
  }


  /**
   * For 25 chained rows out of 200 the result is 25 / 200 * 100 = 12.5. A row count of zero does
   * not throw in float division: it gives Infinity, or NaN when the chained count is also zero.
   */
  public float getChainPercent()
  {
    float percent = -1;

    if (m_item instanceof VbogTablespaceDataSegment)
    {
      VbogTablespaceDataSegment seg = (VbogTablespaceDataSegment) m_item;
      int rowcnt = seg.getRowCnt();

      // The cast to float comes before the division, so 25 / 200 gives 0.125 and does not truncate
      // to 0.
      percent = ((float) seg.getChnCnt()) / rowcnt * 100.0F;
    }

    return percent;
  }

  public int getAvgRowLen()
  {
    int rowLen = -1;

    if (m_item instanceof VbogTablespaceDataSegment)
    {
      rowLen = ((VbogTablespaceDataSegment)m_item).getAvgRowLen();
    }

    return rowLen;
  }

}
