/*
 * Holds the attributes of one segment: its position as file and block number, type, name, extent
 * and block counts, storage parameters and size unit. It also holds a reorg flag and an analysis
 * flag, which change after construction through their setters. Subclass constructors copy an
 * existing segment through the full constructor. The list search uses the no-argument constructor
 * to build a key probe. getTEMObject packs a subset of the attributes into a VbogTEMSegmentItem.
 */
package oracle.sysman.vbo.vbog.segment;

import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem;

public class VbogTablespaceSegment
{
  //
  // Needed to create a reorg segment
  //
  protected boolean m_in_reorg = false;

  //
  // Analysis flag
  //
  protected int     m_analysisFlag = -1;

  //
  // Segment attributes
  //
  protected int     m_type = -1;
  protected String  m_name = null;
  protected int     m_extents = 0;
  protected int     m_blocks = 0;
  /**
   * -1 file and block numbers mark a segment built by the no-argument constructor whose position
   * was never set.
   */
  protected int     m_fileno = -1;
  protected int     m_blkno = -1;
  protected int     m_maxExtents = 0;
  protected int     m_minExtents = 0;
  protected int     m_initialExtent = 0;
  protected int     m_nextExtent = 0;
  protected int     m_pctIncrease = 0;
  /**
   * Stored as short but returned as int by getSizeUnit, so the value widens with its sign kept.
   */
  protected short   m_sizeUnit = 0;

  public VbogTablespaceSegment()
  {
  }

  /**
   * Parameters begin with file and block number and put minExtents before maxExtents, which is not
   * the field order, so positional callers must match this list. sizeUnit must be passed as a
   * short.
   */
  public VbogTablespaceSegment(int fileno, int blkno, int type, String name, int extents, int blocks, int minExtents, int maxExtents, int initialExtent, int nextExtent, int pctIncrease, short sizeUnit)
  {
    m_type         = type;

    m_name         = name;
    m_extents      = extents;
    m_blocks       = blocks;
    m_fileno       = fileno;
    m_blkno        = blkno;
    m_minExtents   = minExtents;
    m_maxExtents   = maxExtents;
    m_initialExtent= initialExtent;
    m_nextExtent   = nextExtent;
    m_pctIncrease  = pctIncrease;
    m_sizeUnit     = sizeUnit;

  }

  //
  // Set Analysis Flag
  //
  public void setAnalysisFlag(int analysisFlag)
  {
    m_analysisFlag = analysisFlag;
  }

  public VbogTEMSegmentItem getTEMObject()
  {
    // Passes eight values in the order that constructor expects. Minimum and initial extent, size
    // unit, file and block number and the analysis flag are left out.
    return new VbogTEMSegmentItem(
      m_in_reorg,
      m_type,
      m_blocks,
      m_extents,
      m_maxExtents,
      m_nextExtent,
      m_pctIncrease,
      m_name);
  }

  public void setInReorgFlag(boolean in_reorg)
  {
    m_in_reorg = in_reorg;
  }

  public boolean getInReorgFlag()
  {
    return m_in_reorg;
  }

  //
  // Get Analysis Flag
  //
  public int getAnalysisFlag()
  {
    return m_analysisFlag;
  }

  public String getName()
  {
    return m_name;
  }

  public int getExtents()
  {
    return m_extents;
  }

  public int getMinExtents()
  {
    return m_minExtents;
  }

  public int getMaxExtents()
  {
    return m_maxExtents;
  }

  public int getNextExtent()
  {
    return m_nextExtent;
  }

  public int getInitialExtent()
  {
    return m_initialExtent;
  }

  public int getSizeUnit()
  {
    return m_sizeUnit;
  }

  public int getPctIncrease()
  {
    return m_pctIncrease;
  }

  public int getType()
  {
    return m_type;
  }

  public int getBlocks()
  {
    return m_blocks;
  }

}
