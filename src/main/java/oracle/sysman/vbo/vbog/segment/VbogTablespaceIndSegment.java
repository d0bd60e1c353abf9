/*
 * Wraps an existing segment and adds index statistics: height, leaf utilization, a level-reduction
 * indicator and deleted percentage. The constructor copies the source segment's attributes into
 * the superclass. The getters hand back the stored numbers, except canReduceLevel, which turns an
 * int into a boolean.
 */
package oracle.sysman.vbo.vbog.segment;

public class VbogTablespaceIndSegment extends VbogTablespaceSegment
{
  private int m_height;
  private int m_leafUtilitization;
  private int m_canReduceLevel;
  private int m_deletedPercentage;

  /**
   * Reorg and analysis flags are not copied from tseg_data; they start at false and -1.
   */
  public VbogTablespaceIndSegment (VbogTablespaceSegment tseg_data, int height, int leafUtilitization, int canReduceLevel, int deletedPercentage)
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

    m_height           = height;
    m_leafUtilitization = leafUtilitization;
    m_canReduceLevel    = canReduceLevel;
    m_deletedPercentage = deletedPercentage;
  }

  public int getHeight()
  {
    return m_height;
  }

  public int getLeafUtilization()
  {
    return m_leafUtilitization;
  }

  /**
   * Only the exact value 1 counts as true, so 0, 2 or -1 all give false.
   */
  public boolean canReduceLevel()
  {
    return m_canReduceLevel == 1;
  }

  public int getDeletedPercentage()
  {
    return m_deletedPercentage;
  }
}
