package oracle.sysman.vnn;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/*
 * IDL Supplied file, longer wrapping of lines disabled.
 */

/**
 *This is a typedef that defines exactly what type of pager devices does the object support
 *at any given moment. The decimal value of each of these numbers is used by both the
 *client and the server to identify this pager type.
 *In VdvNumericPagingCarrier objects this value is always VnnPagerEnum::NUMERIC.
 *In VdvAlphaNumericPagingCarrier objects this value is always VnnPagerEnum::ALPHANUMERIC.
 */
public class VnnPagerEnum implements IDLEntity
{
  private        int __value;
  /**
   * Must equal the number of constants; from_int rejects any value at or above it.
   */
  private static int __size = 2;
  /**
   * Indexed by value and filled by the constructor as each constant below is created.
   */
  private static VnnPagerEnum[] __array = new VnnPagerEnum [__size];

  public static final int _NUMERIC = 0;
  /**
   * The constants must stay below __size and __array: static fields initialise in textual order,
   * and above them __array would still be null.
   */
  public static final VnnPagerEnum NUMERIC = new VnnPagerEnum(_NUMERIC);
  public static final int _ALPHANUMERIC = 1;
  public static final VnnPagerEnum ALPHANUMERIC = new VnnPagerEnum(_ALPHANUMERIC);

  public int value ()
  {
    return __value;
  }

  public static VnnPagerEnum from_int (int value)
  {
    // Only 0 (NUMERIC) and 1 (ALPHANUMERIC) are valid; anything else raises BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  /**
   * Registers each instance in __array by its value; the constants must be created after __array
   * exists.
   */
  protected VnnPagerEnum (int value)
  {
    __value = value;
    // A value at or above __size throws ArrayIndexOutOfBoundsException here.
    __array[__value] = this;
  }
} // class VnnPagerEnum
