package oracle.sysman.vxx;

import oracle.bali.share.sort.Comparator;

public class VxxTargCredComparator
  implements Comparator
{
  private static VxxTargCredComparator _sComparator;

  //==========================================================================
  // METHODS.
  //==========================================================================

  /**
   *  Returns a singleton instance of the VxxTargCredComparator.
   *
   *  @return  Returns a Comparator implmentation.
   */
  public static Comparator getComparator()
  {
    // Lazy creation is unsynchronized, so concurrent first calls may each build an instance; the
    // comparator holds no state, so any instance behaves the same.
    if (_sComparator == null)
      _sComparator = new VxxTargCredComparator();
    return _sComparator;
  }

  /**
   *  Returns a comparison value for two objects. The return value is negative
   *  for less than, 0 for equal to, or positive for greater than.
   *
   *  @param  obj1  The first TargCred object to be compared.
   *  @param  obj2  The second TargCred object to be compared.
   */
  public int compare(
    Object obj1,
    Object obj2)
  {
    // Compare by username (case insensitive)
    String string1 = ((VxxTargetCredentials) obj1).username;
    // Both arguments must be VxxTargetCredentials with non-null fields, or a ClassCastException or
    // NullPointerException follows.
    String string2 = ((VxxTargetCredentials) obj2).username;

    // Fields are tested for equality ignoring case but ordered case-sensitively, so "abc" and
    // "ABC" compare equal here and fall through to the next field.
    if (!string1.equalsIgnoreCase(string2))
    {
      // Case-sensitive order: for "b" versus "A", the result is positive because uppercase letters
      // sort before lowercase.
      return string1.compareTo(string2);
    }

    // Compare by password (case insensitive)
    string1 = ((VxxTargetCredentials) obj1).password;
    string2 = ((VxxTargetCredentials) obj2).password;

    if (!string1.equalsIgnoreCase(string2))
    {
      return string1.compareTo(string2);
    }

    // Compare by service (case insensitive)
    string1 = ((VxxTargetCredentials) obj1).service;
    string2 = ((VxxTargetCredentials) obj2).service;

    if (!string1.equalsIgnoreCase(string2))
    {
      return string1.compareTo(string2);
    }

    // Compare by role (case insensitive)
    string1 = ((VxxTargetCredentials) obj1).role;
    string2 = ((VxxTargetCredentials) obj2).role;

    if (!string1.equalsIgnoreCase(string2))
    {
      return string1.compareTo(string2);
    }

    // The two VxxTargCred objects are identical.
    return 0;
  }

  /**
   *  Prevents external instantiation of this class.
   */
  private VxxTargCredComparator()
  {
  }
}
