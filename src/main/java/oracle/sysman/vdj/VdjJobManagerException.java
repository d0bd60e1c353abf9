/*
 * CORBA user exception whose only data is a reason string, which its helper marshals as a wide
 * string.
 */
package oracle.sysman.vdj;

public final class VdjJobManagerException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdjJobManagerException ()
  {
  } // ctor

  public VdjJobManagerException (String _reason)
  {
    reason = _reason;
  } // ctor


  public VdjJobManagerException (String $reason, String _reason)
  {
    reason = _reason;
  } // ctor

} // class VdjJobManagerException
