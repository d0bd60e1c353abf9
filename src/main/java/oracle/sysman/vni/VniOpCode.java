/*
 * Defines the three operation codes CHECK, EXECUTE and HALT, one instance per integer value, so
 * from_int returns the instance each constant holds.
 */
package oracle.sysman.vni;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class VniOpCode implements IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * __size and __array come before the constants so the array exists when each constructor stores
   * itself into it.
   */
  private static VniOpCode[] __array = new VniOpCode[__size];

  public static final int _CHECK = 0;
  public static final VniOpCode CHECK = new VniOpCode(_CHECK);
  public static final int _EXECUTE = 1;
  public static final VniOpCode EXECUTE = new VniOpCode(_EXECUTE);
  public static final int _HALT = 2;
  public static final VniOpCode HALT = new VniOpCode(_HALT);

  public int value()
  {
    return __value;
  }
  public static VniOpCode from_int(int value)
  {
    if ((value >= 0) && (value < __size))
    {
      return __array[value];
    }
    else
    {
      throw new BAD_PARAM();
    }
  }
  protected VniOpCode(int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
