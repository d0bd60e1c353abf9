/*
 * Holds one addressee: a user name, an application name and an enhanced-notification flag. All
 * three are public and can be set directly or through the three-argument constructor.
 */
package oracle.sysman.vdiBaseComps;

public final class VdiAddress implements org.omg.CORBA.portable.IDLEntity
{
  public String username = null;
  public String appName = null;
  public boolean enhancedNotification = false;

  public VdiAddress ()
  {
  } // ctor

  public VdiAddress (String _username, String _appName, boolean _enhancedNotification)
  {
    username = _username;
    appName = _appName;
    enhancedNotification = _enhancedNotification;
  } // ctor
} // class VdiAddress
