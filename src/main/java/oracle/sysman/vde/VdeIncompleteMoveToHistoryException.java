package oracle.sysman.vde;


/**
 * Some occurrences could not be moved to the history.
 */
public final class VdeIncompleteMoveToHistoryException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdeIncompleteMoveToHistoryException ()
  {
    // This id goes to the base class and is the one the client stub matches against when it
    // decodes a reply.
    super (VdeIncompleteMoveToHistoryExceptionHelper.id ());
  }

  public VdeIncompleteMoveToHistoryException (String _reason)
  {
    super (VdeIncompleteMoveToHistoryExceptionHelper.id ());
    // The id is the same as in the no-arg constructor; reason is stored as given, null included.
    reason = _reason;
  }

}
