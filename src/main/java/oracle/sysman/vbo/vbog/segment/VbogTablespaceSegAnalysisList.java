/*
 * Sorted list whose elements are segment analyses. Ordering uses the wrapped segments, by name and
 * then type as the mask selects. The file and block number bits are ignored here.
 */
package oracle.sysman.vbo.vbog.segment;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbogTablespaceSegAnalysisList extends VbogTablespaceSegList
{
  public VbogTablespaceSegAnalysisList(int size)
  {
    super(size);
  }

  public void checkInstanceOf(Object o)
    throws ClassCastException
  {
    // The cast alone is the check: a non-analysis object throws ClassCastException out to the
    // caller.
    VbogTablespaceSegAnalysis seg = (VbogTablespaceSegAnalysis) o;
  }

  public int compareWithMask(Object o1, Object o2, int mask)
  {
    int rc = 0;

    //If an exception occurs, the comparison result stays 0

    try
    {
      VbogTablespaceSegment item1 = ((VbogTablespaceSegAnalysis)o1).getItem();
      VbogTablespaceSegment item2 = ((VbogTablespaceSegAnalysis)o2).getItem();

      // Type is looked at only when the names tie or the name bit is off. With mask 3 (TYPE_MASK |
      // NAME_MASK), names decide first.
      if ( (rc == 0) && ((mask & NAME_MASK) > 0) )
      {
        rc = item1.m_name.compareTo(item2.m_name);
      }

      if ( (rc == 0) && ((mask & TYPE_MASK) > 0) )
      {
        // The first line picks -1 or 1 and the second turns a tie into 0, so types 2 and 5 give
        // -1.
        rc = (item1.m_type < item2.m_type)? -1 : 1;
        rc = (item1.m_type == item2.m_type)? 0 : rc;
      }
    }
    catch(ClassCastException e)
    {
      VxxtTRACE.out("In VbogTablespaceSegAnalysisList.compareWithMask: ClassCastException");
      // Both casts run before rc is assigned, so a wrong element type always compares as equal
      // (0).
      return rc;
    }

    return rc;
  }

}
