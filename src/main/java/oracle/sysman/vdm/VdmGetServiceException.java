/*
 * User exception under VdmGetServiceExceptionHelper's repository id with a single reason string,
 * which stays null when the no-argument constructor is used.
 */
package oracle.sysman.vdm;


/**
 * A notification service could not be reached.
 */
public final class VdmGetServiceException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdmGetServiceException ()
  {
    super (VdmGetServiceExceptionHelper.id ());
  }

  public VdmGetServiceException (String _reason)
  {
    super (VdmGetServiceExceptionHelper.id ());
    reason = _reason;
  }

}
