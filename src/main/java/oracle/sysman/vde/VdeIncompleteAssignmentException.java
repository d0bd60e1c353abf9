/*
 * Carries the reason some occurrences could not be assigned; both constructors pass the repository
 * id from its helper to the superclass.
 */
package oracle.sysman.vde;


/**
 * Some occurrences could not be assigned.
 */
public final class VdeIncompleteAssignmentException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdeIncompleteAssignmentException ()
  {
    super (VdeIncompleteAssignmentExceptionHelper.id ());
  }

  public VdeIncompleteAssignmentException (String _reason)
  {
    super (VdeIncompleteAssignmentExceptionHelper.id ());
    reason = _reason;
  }

}
