/*
 * CORBA user exception with a reason string; each constructor starts the base message with the
 * repository id, and the two-argument one appends two spaces and $reason.
 */
package oracle.sysman.vdn;

public final class VdnNotManuallyConfiguredException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdnNotManuallyConfiguredException ()
  {
    super (VdnNotManuallyConfiguredExceptionHelper.id ());
  }

  public VdnNotManuallyConfiguredException (String _reason)
  {
    super (VdnNotManuallyConfiguredExceptionHelper.id ());
    reason = _reason;
  }

  public VdnNotManuallyConfiguredException (String $reason, String _reason)
  {
    super (VdnNotManuallyConfiguredExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VdnNotManuallyConfiguredException
