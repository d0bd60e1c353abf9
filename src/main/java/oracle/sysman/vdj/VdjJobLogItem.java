/*
 * Holds one job log entry as an IDL struct: the active job it refers to and an execution number,
 * both public fields.
 */
package oracle.sysman.vdj;

public final class VdjJobLogItem implements org.omg.CORBA.portable.IDLEntity
{
  public oracle.sysman.vdj.VdjActiveJobItem activeJobItem = null;
  public int execNum = (int)0;

  public VdjJobLogItem ()
  {
  } // ctor

  public VdjJobLogItem (oracle.sysman.vdj.VdjActiveJobItem _activeJobItem, int _execNum)
  {
    activeJobItem = _activeJobItem;
    execNum = _execNum;
  } // ctor

} // class VdjJobLogItem
