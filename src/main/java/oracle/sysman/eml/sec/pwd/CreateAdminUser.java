/*
 * Command-line tool that creates the user IAS_ADMIN_USER in the JAZN realm IAS_ADMIN_REALM, using
 * the password given as the only argument, and then grants that user the ADMINISTRATORS role.
 * Every lookup goes through the private helpers, which fetch the realm's XML user or role manager
 * from the global JAZN configuration on each call. The public methods catch and print exceptions
 * and return null or false, so callers test results rather than catch. main runs the steps in a
 * fixed order: existence check, creation, role lookup, grant. It reports the outcome through the
 * exit code: 0 for success, 2 if the user already exists and 1 for every other outcome.
 */
package oracle.sysman.eml.sec.pwd;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.realm.RealmPrincipal;
import oracle.security.jazn.realm.RealmRole;
import oracle.security.jazn.realm.RealmUser;
import oracle.security.jazn.spi.xml.XMLRoleManager;
import oracle.security.jazn.spi.xml.XMLUserManager;

public class CreateAdminUser
{

  public static final String IAS_ADMIN_REALM = "enterprise-manager";
  public static final String IAS_ADMIN_USER = "ias_admin";
  public static final String ADMINISTRATORS = "administrators";

  /**
   * Set only by a successful grantAdminRole and never reset, so once true it stays true for the
   * life of the object.
   */
  private boolean roleGranted = false;

  public CreateAdminUser()
  {
  }

  /**
   * Returns null when the user manager is unavailable, when getUser throws, or when getUser itself
   * returns null; isUserExist treats every one of these as an absent user.
   */
  public RealmUser getRealmUser(String szUser)
  {
    RealmUser oUser = null;

    XMLUserManager um = getXMLUserManager();
    if(um != null)
      {
        try
          {
            oUser = um.getUser(szUser);
          }
        catch (Exception e)
          {
            System.out.println("getRealmUser:Exception "+e.getMessage());
            e.printStackTrace();
          }
      }
    else
      {
        System.out.println("getRealmUser: XMLUserManager is null");
      }

    return oUser;
  }

  public RealmRole getRealmRole(String szRole)
  {
    RealmRole oRole = null;

    XMLRoleManager rm = getXMLRoleManager();
    if(rm != null)
      {
        try
          {
            oRole = rm.getRole(szRole);
          }
        catch (Exception e)
          {
            System.out.println("getRealmRole:Exception "+e.getMessage());
            e.printStackTrace();
          }
      }
    else
      {
        System.out.println("getRealmRole: XMLRoleManager is null");
      }

    return oRole;
  }

  public boolean  isUserExist(String userName)
  {
    boolean ret = false;
    // A failure to reach the user manager also gives false here, so main cannot tell an
    // unreachable realm from a missing user and goes on to try creation.
    if(getRealmUser(userName)!= null)
      ret = true;

    return ret;
  }

  /**
   * The user name is always IAS_ADMIN_USER and only the password varies; true means only that
   * createUser returned without throwing.
   */
  public boolean createUserWithPwd(String szPwd)
  {
    boolean ok = false;

    XMLUserManager um = getXMLUserManager();
    if(um != null)
      {
        try
          {
            um.createUser(IAS_ADMIN_USER, szPwd);
            ok = true;
          }
        catch (Exception e)
          {
            System.out.println("createUserWithPwd:Exception "+e.getMessage());
            e.printStackTrace();
          }

      }
    else
      {
        System.out.println("createUserWithPwd: XMLUserManager is null");
      }

    return ok;
  }

  /**
   * Reports success only through roleGranted, not through a return value; on failure the field
   * keeps whatever value it already had.
   */
  public void grantAdminRole(RealmPrincipal p, RealmRole r)
  {
    XMLRoleManager rm = getXMLRoleManager();
    if(rm != null)
      {
        try
          {
            rm.grantRole(p, r);
            roleGranted = true;
          }
        catch (Exception e)
          {
            System.out.println("createAdminRole:Exception "+e.getMessage());
            e.printStackTrace();
          }

      }
    else
      {
        System.out.println("createUserWithPwd: XMLUserManager is null");
      }
  }

  private XMLUserManager getXMLUserManager()
  {
    XMLUserManager um = null;

    JAZNConfig oConfig = JAZNConfig.getJAZNConfig();
    if(oConfig != null)
      {
        try
          {
            // Any exception along this call chain, including a failed cast, is caught below and
            // leaves um null.
            um = (XMLUserManager)oConfig.getRealmManager().getRealm(IAS_ADMIN_REALM).getUserManager();
          }
        catch (Exception e)
          {
            System.out.println("getXMLUserManager:Exception "+e.getMessage());
            e.printStackTrace();
          }
      }
    else
      {
        System.out.println("getXMLUserManager:JAZNConfig is null");
      }

    return um;
  }

  private XMLRoleManager getXMLRoleManager()
  {
    XMLRoleManager rm = null;

    JAZNConfig oConfig = JAZNConfig.getJAZNConfig();
    if(oConfig != null)
      {
        try
          {
            rm = (XMLRoleManager)oConfig.getRealmManager().getRealm(IAS_ADMIN_REALM).getRoleManager();
          }
        catch (Exception e)
          {
            System.out.println("getXMLRoleManager:Exception "+e.getMessage());
            e.printStackTrace();
          }
      }
    else
      {
        System.out.println("getXMLRoleManager:JAZNConfig is null");
      }

    return rm;
  }

  public static void main(String []args)
  {
    // Starts at 1, so every path that reaches neither success nor the existing-user branch exits
    // with 1, including a wrong argument count.
    int ret = 1;

    if (args.length == 1)
      {
        try
          {
            String szPwd = args[0];

            CreateAdminUser obj = new CreateAdminUser();

            if(obj != null)
              {
                if(!obj.isUserExist(IAS_ADMIN_USER))
                  {
                    if(obj.createUserWithPwd(szPwd))
                      {
                        // The role must already exist in the realm; if it is absent, the newly
                        // created user stays without the role and the exit code is 1.
                        RealmRole oRole = obj.getRealmRole(ADMINISTRATORS);
                        if(oRole != null)
                          {
                            // Looks the just-created user up again so that the principal passed to
                            // grantRole is the object the realm holds.
                            obj.grantAdminRole(obj.getRealmUser(IAS_ADMIN_USER),
                                               oRole);
                            if(obj.roleGranted)
                              ret = 0;
                          }
                      }
                  }
                else
                  ret = 2;
              }
          }
        catch (Exception e)
          {
            ret = 1;
            e.printStackTrace();
          }
      }
    else
      {
        System.out.println("CreateAdminUser: wrong args!");
      }

    System.exit(ret);
  }

}
