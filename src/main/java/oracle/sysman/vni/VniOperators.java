/*
 * Defines six comparison operators as IDL enum values 0 to 5, from EQUAL to NOT_EQUAL, reachable
 * as constants or by number through from_int.
 */
package oracle.sysman.vni;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class VniOperators implements IDLEntity
{
  private        int __value;
  /**
   * __size must equal the number of constants: a larger value lets from_int return null for empty
   * slots, and a smaller one makes the last constructor throw an index error.
   */
  private static int __size = 6;
  private static VniOperators[] __array = new VniOperators[__size];

  public static final int _EQUAL = 0;
  public static final VniOperators EQUAL = new VniOperators(_EQUAL);
  public static final int _LESS_THAN = 1;
  public static final VniOperators LESS_THAN = new VniOperators(_LESS_THAN);
  public static final int _LESS_THAN_EQUAL = 2;
  public static final VniOperators LESS_THAN_EQUAL = new VniOperators(_LESS_THAN_EQUAL);
  public static final int _GREATER_THAN = 3;
  public static final VniOperators GREATER_THAN = new VniOperators(_GREATER_THAN);
  public static final int _GREATER_THAN_EQUAL = 4;
  public static final VniOperators GREATER_THAN_EQUAL = new VniOperators(_GREATER_THAN_EQUAL);
  public static final int _NOT_EQUAL = 5;
  public static final VniOperators NOT_EQUAL = new VniOperators(_NOT_EQUAL);

  public int value()
  {
    return __value;
  }
  public static VniOperators from_int(int value)
  {
    // For example, from_int(3) returns GREATER_THAN, while 6 throws BAD_PARAM.
    if ((value >= 0) && (value < __size))
    {
      return __array[value];
    }
    else
    {
      throw new BAD_PARAM();
    }
  }
  protected VniOperators(int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
