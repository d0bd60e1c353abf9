/*
 * Fixed set of nine error codes, each a single shared instance carrying its ordinal 0 to 8 in
 * declaration order. from_int maps an ordinal back to that same instance, so codes can be compared
 * by identity.
 */
package oracle.sysman.vdn;

public class TargetManagerErr implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * __size and __array are declared before the constants, so the array already exists when each
   * constant's constructor registers itself.
   */
  private static int __size = 9;
  private static TargetManagerErr[] __array = new TargetManagerErr [__size];

  public static final int _NodeNotResolvedErr = 0;
  public static final TargetManagerErr NodeNotResolvedErr = new TargetManagerErr(_NodeNotResolvedErr);
  public static final int _NodeNotDiscoveredErr = 1;
  public static final TargetManagerErr NodeNotDiscoveredErr = new TargetManagerErr(_NodeNotDiscoveredErr);
  public static final int _NodeNotRefreshedErr = 2;
  public static final TargetManagerErr NodeNotRefreshedErr = new TargetManagerErr(_NodeNotRefreshedErr);
  public static final int _TargetNotExistsErr = 3;
  public static final TargetManagerErr TargetNotExistsErr = new TargetManagerErr(_TargetNotExistsErr);
  public static final int _LostUpdateErr = 4;
  public static final TargetManagerErr LostUpdateErr = new TargetManagerErr(_LostUpdateErr);
  public static final int _SessionUnAvlErr = 5;
  public static final TargetManagerErr SessionUnAvlErr = new TargetManagerErr(_SessionUnAvlErr);
  public static final int _TransactionErr = 6;
  public static final TargetManagerErr TransactionErr = new TargetManagerErr(_TransactionErr);
  public static final int _SqlErr = 7;
  public static final TargetManagerErr SqlErr = new TargetManagerErr(_SqlErr);
  public static final int _LostConnectionErr = 8;
  public static final TargetManagerErr LostConnectionErr = new TargetManagerErr(_LostConnectionErr);

  public int value ()
  {
    return __value;
  }

  public static TargetManagerErr from_int (int value)
  {
    // Only 0 through 8 are accepted: from_int(4) returns LostUpdateErr, while -1 or 9 throws
    // BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected TargetManagerErr (int value)
  {
    __value = value;
    // Stores the instance at its ordinal; a second instance with the same value would replace the
    // first one in the table.
    __array[__value] = this;
  }
} // class TargetManagerErr
