package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * A segment of the tablespace map: whether it is marked for reorganization, its object type index, its size in
 * blocks and extents, its storage limits and its name.
 */
public final class VbogTEMSegmentItem implements org.omg.CORBA.portable.IDLEntity
{
  public boolean inReorg = false;
  public int type = (int)0;
  public int blocks = (int)0;
  public int extents = (int)0;
  public int maxExtents = (int)0;
  public int nextExtent = (int)0;
  public int pctIncrease = (int)0;
  public String name = null;

  public VbogTEMSegmentItem ()
  {
  }

  /**
   * Eight positional arguments, six of them int. The compiler cannot catch a swap among blocks,
   * extents, maxExtents, nextExtent and pctIncrease, so keep this order in step with the fields.
   */
  public VbogTEMSegmentItem (boolean _inReorg, int _type, int _blocks, int _extents, int _maxExtents, int _nextExtent, int _pctIncrease, String _name)
  {
    inReorg = _inReorg;
    type = _type;
    blocks = _blocks;
    extents = _extents;
    maxExtents = _maxExtents;
    nextExtent = _nextExtent;
    pctIncrease = _pctIncrease;
    name = _name;
  }

} // class VbogTEMSegmentItem
