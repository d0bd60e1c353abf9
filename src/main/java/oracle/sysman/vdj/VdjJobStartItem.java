/*
 * IDL struct pairing a timestamp string with an execution number; getJobStartInfo returns arrays
 * of these.
 */
package oracle.sysman.vdj;

public final class VdjJobStartItem implements org.omg.CORBA.portable.IDLEntity
{
  public String timeStamp = null;
  public int execNum = (int)0;

  public VdjJobStartItem ()
  {
  } // ctor

  public VdjJobStartItem (String _timeStamp, int _execNum)
  {
    timeStamp = _timeStamp;
    execNum = _execNum;
  } // ctor

} // class VdjJobStartItem
