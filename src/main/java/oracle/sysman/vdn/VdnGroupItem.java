/*
 * Data holder pairing a VdnTarget with integer x and y positions; the no-argument constructor
 * leaves target null and both positions 0.
 */
package oracle.sysman.vdn;

public final class VdnGroupItem implements org.omg.CORBA.portable.IDLEntity
{
  public oracle.sysman.vdn.VdnTarget target = null;
  public int xPosition = 0;
  public int yPosition = 0;

  public VdnGroupItem ()
  {
  }

  public VdnGroupItem (oracle.sysman.vdn.VdnTarget _target, int _xPosition, int _yPosition)
  {
    target = _target;
    xPosition = _xPosition;
    yPosition = _yPosition;
  }
} // class VdnGroupItem
