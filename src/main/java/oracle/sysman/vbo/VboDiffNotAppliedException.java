package oracle.sysman.vbo;

/**
 * Thrown by applyDiff when a difference entry cannot be applied to the object (for instance because the
 * object already has the new value); applyDiffs collects such entries and hands them back to the caller.
 */
public class VboDiffNotAppliedException extends Exception
{
  /** Why the entry was not applied; 0 when no particular reason is given. */
  public int errorCode = 0;

  /**
   * The code also goes into the message, for example 3 gives "difference not applied (3)".
   */
  public VboDiffNotAppliedException(int errorCode)
  {
    super("difference not applied (" + errorCode + ")");
    this.errorCode = errorCode;
  }
}
