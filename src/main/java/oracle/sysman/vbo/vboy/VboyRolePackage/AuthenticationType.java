/*
 * Enumerates four role authentication kinds as singleton objects numbered 0 to 3, with value() and
 * from_int() converting between an object and its number.
 */
package oracle.sysman.vbo.vboy.VboyRolePackage;

/**
 * How a role is enabled: by password, externally by the operating system, globally, or not identified.
 */
public class AuthenticationType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  /**
   * Must be declared before the constants, because each constant's constructor stores itself here
   * during class initialization.
   */
  private static AuthenticationType[] __array = new AuthenticationType [__size];

  public static final int _PASSWORD = 0;
  public static final AuthenticationType PASSWORD = new AuthenticationType(_PASSWORD);
  public static final int _OS = 1;
  public static final AuthenticationType OS = new AuthenticationType(_OS);
  public static final int _GLOBAL = 2;
  public static final AuthenticationType GLOBAL = new AuthenticationType(_GLOBAL);
  public static final int _NONE = 3;
  public static final AuthenticationType NONE = new AuthenticationType(_NONE);

  public int value ()
  {
    return __value;
  }

  /**
   * from_int(2) returns GLOBAL, while 4 or -1 fall outside the range 0 to __size minus 1 and throw
   * BAD_PARAM.
   */
  public static AuthenticationType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected AuthenticationType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class AuthenticationType
