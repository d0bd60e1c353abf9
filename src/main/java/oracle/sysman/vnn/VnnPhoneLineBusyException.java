/*
 * Reports that the paging server's phone line is busy, with an optional reason text, as a CORBA
 * user exception whose id comes from its helper.
 */
package oracle.sysman.vnn;


/**
 * The paging server's phone line is busy.
 */
public final class VnnPhoneLineBusyException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VnnPhoneLineBusyException ()
  {
    super (VnnPhoneLineBusyExceptionHelper.id ());
  }

  public VnnPhoneLineBusyException (String _reason)
  {
    super (VnnPhoneLineBusyExceptionHelper.id ());
    reason = _reason;
  }

}
