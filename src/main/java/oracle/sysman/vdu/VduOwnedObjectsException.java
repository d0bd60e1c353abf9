package oracle.sysman.vdu;

/**
 * An administrator cannot be removed or changed while it owns objects (jobs, events).
 */
public final class VduOwnedObjectsException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VduOwnedObjectsException ()
  {
    super (VduOwnedObjectsExceptionHelper.id ());
  }

  public VduOwnedObjectsException (String _reason)
  {
    super (VduOwnedObjectsExceptionHelper.id ());
    reason = _reason;
  }

  /**
   * The message becomes the repository id, two spaces and $reason, while the reason field takes
   * _reason; the two texts may differ.
   */
  public VduOwnedObjectsException (String $reason, String _reason)
  {
    super (VduOwnedObjectsExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }

} // class VduOwnedObjectsException
