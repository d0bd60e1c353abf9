/*
 * Carries the reason some occurrences could not be acknowledged, tagged with the repository id
 * that its helper class marshals.
 */
package oracle.sysman.vde;


/**
 * Some occurrences could not be acknowledged.
 */
public final class VdeIncompleteAckException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdeIncompleteAckException ()
  {
    super (VdeIncompleteAckExceptionHelper.id ());
  }

  public VdeIncompleteAckException (String _reason)
  {
    super (VdeIncompleteAckExceptionHelper.id ());
    reason = _reason;
  }

}
