/*
 * Represents a closed set of seven error codes as singleton objects that can travel through CORBA,
 * each paired with a public int constant. from_int maps an integer from the wire back to the
 * shared instance.
 */
package oracle.sysman.vdiBaseComps;

/**
* Error codes: InvalidKeyError, InvalidAccessError, InvalidUserError, ObjectNotFound,
* LostConnectionError, UnavailableSessionError, SessionError.
*/
public class ErrorCode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 7;
  /**
   * Declared before the constants so the array already exists when each constant's constructor
   * stores itself in it. Static initializers run in textual order, so moving this below the
   * constants would make those stores hit a null array.
   */
  private static ErrorCode[] __array = new ErrorCode [__size];

  public static final int _InvalidKeyError                = 0;
  public static final ErrorCode InvalidKeyError                = new ErrorCode(_InvalidKeyError);
  public static final int _InvalidAccessError             = 1;
  public static final ErrorCode InvalidAccessError             = new ErrorCode(_InvalidAccessError);
  public static final int _InvalidUserError               = 2;
  public static final ErrorCode InvalidUserError               = new ErrorCode(_InvalidUserError);
  public static final int _ObjectNotFound                 = 3;
  public static final ErrorCode ObjectNotFound                 = new ErrorCode(_ObjectNotFound);
  public static final int _LostConnectionError            = 4;
  public static final ErrorCode LostConnectionError            = new ErrorCode(_LostConnectionError);
  public static final int _UnavailableSessionError        = 5;
  public static final ErrorCode UnavailableSessionError        = new ErrorCode(_UnavailableSessionError);
  public static final int _SessionError                   = 6;
  public static final ErrorCode SessionError                   = new ErrorCode(_SessionError);

  public int value ()
  {
    return __value;
  }

  /**
   * Accepts 0 through __size-1. For example, 4 yields the LostConnectionError instance, while 7 or
   * -1 throws BAD_PARAM. Because it returns the registered instance, results can be compared with
   * ==.
   */
  public static ErrorCode from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected ErrorCode (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
