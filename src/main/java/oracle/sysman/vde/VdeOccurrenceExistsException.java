package oracle.sysman.vde;

import org.omg.CORBA.UserException;

/** Exception carrying the pending event group occurrences that conflict
     * with an attempt to trigger an event group.
     */
public final class VdeOccurrenceExistsException extends UserException
{
  /**
   * Can be null when the empty constructor was used.
   */
  public oracle.sysman.vde.VdePendingEventOccurrence[] occurrences = null;

  /**
   * An empty constructor
   */
  public VdeOccurrenceExistsException()
  {
    super();
  }

  /**
   * A constructor that takes all the params
   *
   * @param occurrences Pending event group occurrences which conflict with the
   *                    current triggering attempt.
   */
  public VdeOccurrenceExistsException(VdePendingEventOccurrence[] occurrences)
  {
    // The array is stored as given, not copied.
    super();
    this.occurrences = occurrences;
  }

  /**
   * A constructor that takes a reason and all the params; the reason is not kept
   */
  public VdeOccurrenceExistsException(String reason, VdePendingEventOccurrence[] occurrences)
  {
    // Only the occurrences are kept. The reason string is ignored and is not passed to the
    // superclass.
    super();
    this.occurrences = occurrences;
  }
}
