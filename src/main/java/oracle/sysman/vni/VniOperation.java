/*
 * Defines four operations, ADD, DELETE, MODIFY and NOOP, as one instance per integer value 0 to 3,
 * kept in a shared lookup array.
 */
package oracle.sysman.vni;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class VniOperation implements IDLEntity
{
  private        int __value;
  private static int __size = 4;
  private static VniOperation[] __array = new VniOperation[__size];

  public static final int _ADD = 0;
  public static final VniOperation ADD = new VniOperation(_ADD);
  public static final int _DELETE = 1;
  public static final VniOperation DELETE = new VniOperation(_DELETE);
  public static final int _MODIFY = 2;
  public static final VniOperation MODIFY = new VniOperation(_MODIFY);
  public static final int _NOOP = 3;
  public static final VniOperation NOOP = new VniOperation(_NOOP);

  public int value()
  {
    return __value;
  }
  public static VniOperation from_int(int value)
  {
    // For example, from_int(2) returns MODIFY, while -1 or 4 throws BAD_PARAM because each lies
    // outside 0 to __size - 1.
    if ((value >= 0) && (value < __size))
    {
      return __array[value];
    }
    else
    {
      throw new BAD_PARAM();
    }
  }
  protected VniOperation(int value)
  {
    __value = value;
    // Each constructor call stores the new instance at its value's slot, which is the slot
    // from_int later reads.
    __array[__value] = this;
  }
}
