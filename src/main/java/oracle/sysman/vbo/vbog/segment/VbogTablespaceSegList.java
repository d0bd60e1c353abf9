/*
 * Sorted list of segments compared by mask. Bit constants choose the keys, which are checked in
 * the fixed order name, type, file number, block number. Each later key is consulted only while
 * the earlier ones tie. search builds a probe segment that holds just a file and block number and
 * hands it to the inherited searchByKey.
 */
package oracle.sysman.vbo.vbog.segment;

import oracle.sysman.vxx.VxxSortedList;

public class VbogTablespaceSegList extends VxxSortedList
{
  /**
   * Each mask is a separate bit, so they can be combined; FILENO_MASK | BLKNO_MASK is 0x000C and
   * selects both position keys.
   */
  public static final int TYPE_MASK  = 0x0001;
  public static final int NAME_MASK  = 0x0002;
  public static final int FILENO_MASK = 0x0004;
  public static final int BLKNO_MASK  = 0x0008;

  public VbogTablespaceSegList(int sizeOfList)
  {
    super(sizeOfList);
  }

  public int compareWithMask(Object o1, Object o2, int mask)
  {
    int rc = 0;

    //If an exception occurs, the comparison result stays 0

    try
    {
      VbogTablespaceSegment seg1 = (VbogTablespaceSegment) o1;
      VbogTablespaceSegment seg2 = (VbogTablespaceSegment) o2;

      if ( (rc == 0) && ((mask & NAME_MASK) > 0) )
      {
        rc = seg1.m_name.compareTo(seg2.m_name);
      }

      if ( (rc == 0) && ((mask & TYPE_MASK) > 0) )
      {
        rc = (seg1.m_type < seg2.m_type)? -1 : 1;
        rc = (seg1.m_type == seg2.m_type)? 0 : rc;
      }

      if ( (rc == 0) && ((mask & FILENO_MASK) > 0) )
      {
        // File 3 against file 5 gives -1, file 5 against 3 gives 1, and equal files give 0 so the
        // block number can break the tie.
        rc = (seg1.m_fileno < seg2.m_fileno)? -1 : 1;
        rc = (seg1.m_fileno == seg2.m_fileno)? 0 : rc;
      }

      if ( (rc == 0) && ((mask & BLKNO_MASK) > 0) )
      {
        rc = (seg1.m_blkno < seg2.m_blkno)? -1 : 1;
        rc = (seg1.m_blkno == seg2.m_blkno)? 0 : rc;
      }
    }
    catch(ClassCastException e)
    {
      // The casts fail before any key is compared, so mismatched objects count as equal.
      return rc;
    }

    return rc;
  }

  public void checkInstanceOf(Object o)
    throws ClassCastException
  {
    VbogTablespaceSegment seg = (VbogTablespaceSegment) o;
  }

  /**
   * Apart from file and block number, the probe keeps the no-argument defaults: a null name and
   * type -1.
   */
  public int search(int fileno, int blkno)
  {
    VbogTablespaceSegment seg = new VbogTablespaceSegment();
    seg.m_fileno = fileno;
    seg.m_blkno  = blkno;
    return searchByKey(seg);
  }
}
