// A stand-in for the desktop widget toolkit's IntegerUtils (Integer and String values of ints), written from its callers here.
package oracle.bali.share.util;

public final class IntegerUtils
{
  private IntegerUtils()
  {
  }

  public static Integer getInteger(int value)
  {
    return Integer.valueOf(value);
  }

  public static String getString(int value)
  {
    return Integer.toString(value);
  }
}
