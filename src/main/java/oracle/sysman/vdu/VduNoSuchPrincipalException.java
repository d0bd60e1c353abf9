/*
 * An IDL user exception whose base message is the repository id from its helper, while the only
 * payload on the wire is the reason field.
 */
package oracle.sysman.vdu;

/**
 * No administrator of that name exists.
 */
public final class VduNoSuchPrincipalException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VduNoSuchPrincipalException ()
  {
    super (VduNoSuchPrincipalExceptionHelper.id ());
  }

  public VduNoSuchPrincipalException (String _reason)
  {
    super (VduNoSuchPrincipalExceptionHelper.id ());
    reason = _reason;
  }

  public VduNoSuchPrincipalException (String $reason, String _reason)
  {
    // In this constructor the message becomes the id, then two spaces, then $reason.
    super (VduNoSuchPrincipalExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }

} // class VduNoSuchPrincipalException
