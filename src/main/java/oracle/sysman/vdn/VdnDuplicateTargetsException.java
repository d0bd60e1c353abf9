/*
 * User exception carrying a reason string; only reason is part of its marshalled form.
 */
package oracle.sysman.vdn;

public final class VdnDuplicateTargetsException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdnDuplicateTargetsException ()
  {
    super (VdnDuplicateTargetsExceptionHelper.id ());
  }

  public VdnDuplicateTargetsException (String _reason)
  {
    super (VdnDuplicateTargetsExceptionHelper.id ());
    reason = _reason;
  }

  public VdnDuplicateTargetsException (String $reason, String _reason)
  {
    // The superclass message is the repository id, two spaces, then $reason; only _reason is
    // stored in the field.
    super (VdnDuplicateTargetsExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VdnDuplicateTargetsException
