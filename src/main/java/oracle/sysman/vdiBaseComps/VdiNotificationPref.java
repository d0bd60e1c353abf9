/*
 * Holds one user's notification preference as a name and a boolean flag; VdiNotificationPrefHelper
 * marshals the name first.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.IDLEntity;

public final class VdiNotificationPref implements IDLEntity
{
  public VdiNotificationPref()
  {
      userName=null;
    notifyState=false;
  }

  public VdiNotificationPref(String name, boolean flag)
  {
      userName=null;
    notifyState=false;
      userName=name;
    notifyState=flag;
  }

  public String userName;
  public boolean notifyState;
}
