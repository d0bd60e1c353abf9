/*
 * Wraps an existing segment and adds row statistics to it. The constructor copies that segment's
 * attributes into the superclass and stores the row count, chained-row count and average row
 * length. VbogTablespaceSegAnalysis reads these values for its chain-percentage and row-length
 * results.
 */
package oracle.sysman.vbo.vbog.segment;

public class VbogTablespaceDataSegment extends VbogTablespaceSegment
{
  private int m_rowcnt;
  private int m_chncnt;
  private int m_avgrowlen;

  /**
   * The source segment's reorg and analysis flags are not passed on, so here they keep their
   * defaults. A null tseg_data throws NullPointerException.
   */
  public VbogTablespaceDataSegment(VbogTablespaceSegment tseg_data, int rowcnt, int chncnt, int avgrowlen)
  {
    super(
      tseg_data.m_fileno,
      tseg_data.m_blkno,
      tseg_data.m_type,
      tseg_data.m_name,
      tseg_data.m_extents,
      tseg_data.m_blocks,
      tseg_data.m_minExtents,
      tseg_data.m_maxExtents,
      tseg_data.m_initialExtent,
      tseg_data.m_nextExtent,
      tseg_data.m_pctIncrease,
      tseg_data.m_sizeUnit);

    m_rowcnt  = rowcnt;
    m_chncnt   = chncnt;
    m_avgrowlen = avgrowlen;
  }

  public int getRowCnt()
  {
    return m_rowcnt;
  }

  public int getChnCnt()
  {
    return m_chncnt;
  }

  public int getAvgRowLen()
  {
    return m_avgrowlen;
  }
}
