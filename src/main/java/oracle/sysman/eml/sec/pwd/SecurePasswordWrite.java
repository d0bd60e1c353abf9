/*
 * Stores an administrator password in one of two ways: as bytes in a file under the EMDROOT
 * directory, or as the credentials of a user in a JAZN XML realm. The constructor reads system
 * properties to fix the file path and to decide whether passwords stay in clear form. The writing
 * methods rely on those settings. The command-line entry picks the path by argument count.
 */
package oracle.sysman.eml.sec.pwd;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.spi.xml.XMLRealmUser;
import oracle.security.jazn.spi.xml.XMLUserManager;

public class SecurePasswordWrite
{
  private String m_fingerPrint        = null;
  private String m_password_file      = null;
  private boolean m_clear_pwd = false;

  /**
   * With jazn true no file path is set, so hashAdministratorPassword would only print a message.
   */
  public SecurePasswordWrite(boolean jazn)
  {
    if ( !jazn ) {
      String emdroot = System.getProperty("EMDROOT");
      if ( emdroot != null ) {
        m_password_file = emdroot + "/sysman/j2ee/config/password.md5";
        System.out.println("SecurePasswordWrite: file ["+m_password_file+"]");
      } else {
        System.out.println("SecurePasswordWrite: cannot determine password file!");
      }
    }

    String hashType = System.getProperty("sysman.usermanager.authtype");
    if ( hashType != null ) {
      // Any authtype other than "clear", compared without case, keeps hashing on.
      this.m_clear_pwd = hashType.equalsIgnoreCase("clear");
      System.out.println("SecurePasswordWrite: password auth type is "+
               hashType+"]");
    }


  }

  public SecurePasswordWrite()
  {
    this(false);
  }

  public void hashAdministratorPassword(String adminPwd) throws Exception
  {
    // The path is null when EMDROOT was unset or jazn was true, and then nothing is written.
    if ( m_password_file != null ) {
      try {
        FileOutputStream fos = new FileOutputStream(new File(m_password_file));
        MessageDigest md = MessageDigest.getInstance("MD5");
        // The written bytes are the 16-byte MD5 digest, or the raw password bytes in clear mode.
        byte[] hashedPassword = this.getHashedPassword(md, adminPwd);
        fos.write(hashedPassword);
        System.out.println("SecurePasswordWrite - writing adminPassword");
      }
      catch (Exception e)
        {
          // Errors are printed here and not rethrown to the caller.
          e.printStackTrace();
        }
    } else {
      System.out.println("getAdminFingerprint: no file!");
    }

  }


  public boolean storeJAZNPassword(String adminPwd,String user,String realm)
    throws Exception
 {
   boolean ret = false;
   XMLRealmUser realmUserObj;
   JAZNConfig oConfig = JAZNConfig.getJAZNConfig();
   XMLUserManager um = null;

    // The realm's user manager is cast to the XML implementation so that credentials can be set
    // without a check.
    um = (XMLUserManager)oConfig.getRealmManager().getRealm(realm).getUserManager();

    if(um != null)
      {
        try
          {
            realmUserObj = (XMLRealmUser) um.getUser(user);
            if ( realmUserObj != null ) {
              realmUserObj.setCredentialsNoCheck(adminPwd);
            } else {
              System.out.println("There is no user identified by " + user +
                                 " in " + realm);
            }
          }
        catch (Exception e)
          {
            System.out.println("Exception "+e.getMessage());
            e.printStackTrace();
          }

        // This is reached whenever a user manager exists, including when the user is absent or
        // setting credentials threw.
        ret = true;
      }
    else
      {
        System.out.println("doSubmitPasswd: XMLUserManager is null");
      }

   return ret;
 }


  /**
   * getHashedPassword
   *
   * @param md MessageDigest
   * @param pwd String
   * @return byte[]
   */
  private byte[] getHashedPassword(MessageDigest md,String pwd)
  {
    byte[] ret = null;
    // getBytes uses the platform default charset; for "abc", clear mode yields 3 bytes, while
    // hashing yields 16.
    if(!this.m_clear_pwd) {
      ret = md.digest ( pwd.getBytes ());
    } else
      ret = pwd.getBytes();
    return ret;
  }


  public static void main(String[] args)
  {
    // For example, "secret" writes the file, while "myrealm admin secret" updates user admin in
    // myrealm.
    if ( args.length ==  1)
      {
        try
          {
            String pwd = args[0];
            SecurePasswordWrite obj = new SecurePasswordWrite();
            obj.hashAdministratorPassword(pwd);
          }
        catch ( Exception e )
          {
            e.printStackTrace();
          }
      }
    else if ( args.length == 3) {
      try
        {
          String realm = args[0];
          String user = args[1];
          String pwd = args[2];
          // Passing true skips the file setup, since only the realm is updated here.
          SecurePasswordWrite obj = new SecurePasswordWrite(true);
          obj.storeJAZNPassword(pwd,user,realm);
        }
      catch ( Exception e )
        {
          e.printStackTrace();
        }
    }
    else {
      System.out.println("SecurePasswordWrite: wrong args!");
    }
  }
}
