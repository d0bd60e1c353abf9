/*
 * Fixed set of three authentication kinds, each a single shared instance whose value() is 0, 1 or
 * 2, found by number through from_int.
 */
package oracle.sysman.vbo.vboy.VboyUserPackage;

/**
 * How a user is identified: by password, externally by the operating system, or globally.
 */
public class AuthenticationType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Declared before the constants, so the table exists when their constructors fill it in.
   */
  private static AuthenticationType[] __array = new AuthenticationType [__size];

  public static final int _PASSWORD = 0;
  public static final AuthenticationType PASSWORD = new AuthenticationType(_PASSWORD);
  public static final int _OS = 1;
  public static final AuthenticationType OS = new AuthenticationType(_OS);
  public static final int _GLOBAL = 2;
  public static final AuthenticationType GLOBAL = new AuthenticationType(_GLOBAL);

  public int value ()
  {
    return __value;
  }

  public static AuthenticationType from_int (int value)
  {
    // from_int(1) returns OS, while -1 or 3 throws BAD_PARAM.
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
