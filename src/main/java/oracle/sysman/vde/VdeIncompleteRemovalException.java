/*
 * Reports a partial removal of events or log items: a count, a reason and several arrays naming
 * which items were refused. Its helper marshals the fields in declaration order, and every array
 * field stays null after the no-argument constructor.
 */
package oracle.sysman.vde;


/**
 * Some events or log items could not be removed: how many, why, and which.
 */
public final class VdeIncompleteRemovalException extends org.omg.CORBA.UserException
{
  public int count = 0;
  public String reason = null;
  public int[] noPermissions = null;
  public int[] invalidEventIds = null;
  public int[] busyEventIds = null;
  public String[] busyEventNames = null;
  public oracle.sysman.vde.VdePendingEventOccurrence[] occurrences = null;

  public VdeIncompleteRemovalException ()
  {
    super (VdeIncompleteRemovalExceptionHelper.id ());
  }

  /**
   * Stores each argument as given, arrays included, without copying them.
   */
  public VdeIncompleteRemovalException (int _count, String _reason, int[] _noPermissions, int[] _invalidEventIds, int[] _busyEventIds, String[] _busyEventNames, oracle.sysman.vde.VdePendingEventOccurrence[] _occurrences)
  {
    super (VdeIncompleteRemovalExceptionHelper.id ());
    count = _count;
    reason = _reason;
    noPermissions = _noPermissions;
    invalidEventIds = _invalidEventIds;
    busyEventIds = _busyEventIds;
    busyEventNames = _busyEventNames;
    occurrences = _occurrences;
  }

}
