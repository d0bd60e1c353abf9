/*
 * Models three validation error codes as shared instances, each paired with the integer 0, 1 or 2.
 * Each constructor call stores its instance in a static table at its own value, so from_int turns
 * an integer read from the wire back into that same instance.
 */
package oracle.sysman.vbo;

public class  VboValidateErrorCode
  implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Declared before the constants so the table exists when their constructors run and fill it.
   */
  private static VboValidateErrorCode[] __array = new VboValidateErrorCode [__size];

  public static final int _NonErrorCodeBasedError = 0;
  public static final VboValidateErrorCode NonErrorCodeBasedError = new VboValidateErrorCode(_NonErrorCodeBasedError);
  public static final int _MissingPreferredCredentialsError = 1;
  public static final VboValidateErrorCode MissingPreferredCredentialsError = new VboValidateErrorCode(_MissingPreferredCredentialsError);
  public static final int _MultipleModificationError = 2;
  public static final VboValidateErrorCode MultipleModificationError = new VboValidateErrorCode(_MultipleModificationError);

  public int value ()
  {
    return __value;
  }

  public static VboValidateErrorCode from_int (int value)
  {
    // Any value outside 0 to 2, for example 3 or -1, raises BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected VboValidateErrorCode (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}  // class VboValidateErrorCode
