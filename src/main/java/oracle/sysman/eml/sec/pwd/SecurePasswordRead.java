/*
 * Checks an administrator password in one of two ways. The file path compares a stored fingerprint
 * file with a fingerprint computed from the candidate password: an MD5 digest, or the raw bytes
 * when the system property sysman.usermanager.authtype is "clear". Both fingerprints are built the
 * same way, as the decimal value of each byte concatenated. The JAZN path looks up a user in a
 * realm's XML user manager and calls that user's authenticate; the request overload does the same
 * with the principal the servlet container attached. main picks a path by argument count and exits
 * 0 on success and 2 otherwise.
 */
package oracle.sysman.eml.sec.pwd;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import javax.servlet.http.HttpServletRequest;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.oc4j.JAZNUserAdaptor;
import oracle.security.jazn.spi.xml.XMLRealmUser;
import oracle.security.jazn.spi.xml.XMLUserManager;

public class SecurePasswordRead
{
  private String m_fingerPrint = null;
  private String m_password_file = null;
  /**
   * Set once in the constructor by a case-insensitive match of the property against "clear"; when
   * true, getHashedPassword skips the digest.
   */
  private boolean m_clear_pwd = false;

  public SecurePasswordRead(String password_file)
  {
    m_password_file = password_file;

    String hashType = System.getProperty("sysman.usermanager.authtype");
    if ( hashType != null) {
      this.m_clear_pwd = hashType.equalsIgnoreCase("clear");
      debug("SecurePasswordRead: password auth type is "+
               hashType+"]");
    } else {
      // default to MD5
      debug("SecurePasswordRead: no password auth type. Default to MD5");
    }

  }

  public SecurePasswordRead()
  {
    this(null);
  }

  /**
   * Returns null without reading anything when no file path was given, as with the no-argument
   * constructor. Each byte is appended as its decimal value with no separator, so bytes 7 and 200
   * give "7200".
   */
  public String getAdminFingerprint() throws Exception
  {
    FileInputStream fis;
    String ret = null;
    if ( m_password_file != null ) {
      try {
        debug("getAdminFingerprint: " + m_password_file);
        fis = new FileInputStream(new File(m_password_file));
        StringBuffer sb = new StringBuffer();
        // read returns each byte as 0 to 255 and returns -1 at end of file, which ends the loop.
        for ( int i = fis.read(); i != -1;i = fis.read() ) {
          sb.append(i);
        }
        debug("SecurePasswordRead - adminFingerPrint " + sb.toString());
        ret = sb.toString();
      }
      catch ( Exception e ) {
        String str = "Unable to read the hashed admin password from"+
          m_password_file;
        debug(str);
        debug(e.toString());
        throw new Exception(str);
      }
    } else {
      debug("getAdminFingerprint: no file!");
    }

    return ret;
  }

  /**
   * Uses the same encoding as getAdminFingerprint, so the stored file must hold the raw digest
   * bytes (or the raw password bytes in clear mode), not a text form of them. For example, a
   * digest byte 0x0A contributes "10".
   */
  public String getUserFingerPrint(String userPwd) throws Exception
  {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] hashedPassword = this.getHashedPassword(md, userPwd);
      ByteArrayInputStream bis = new ByteArrayInputStream(hashedPassword);
      StringBuffer sb = new StringBuffer();
      for ( int i = bis.read(); i != -1; i = bis.read() ) {
        sb.append(i);
      }
      debug("SecurePasswordRead - userFingerPrint " + userPwd + " " + sb.toString());
      return sb.toString();
    }
    catch ( Exception e ) {
      String str = "Unable to hash the user password - could be a jvm issue, which has a different version Message Digest";
      debug(str);
      debug(e.toString());
      throw new Exception(str);
    }
  }

  /**
   * Any exception, including an unreadable file, gives false; a null admin fingerprint, which
   * occurs when no file was set, also gives false.
   */
  private boolean authenticateByMD5(String password)
  {
    boolean ret = false;

    try
      {
        String valid_password_verifier = this.getAdminFingerprint();
        String verifier = this.getUserFingerPrint(password);
        if ( verifier != null && valid_password_verifier != null )
          ret = (verifier.equalsIgnoreCase(valid_password_verifier));
      }
    catch ( Exception e )
      {
        e.printStackTrace();
      }

    return ret;
  }

  /**
   * Exceptions from the configuration and realm lookup propagate to the caller; only failures
   * while fetching or authenticating the user are caught, and these give false.
   */
  private boolean authenticateByJAZN(String realm,String user, String password)
    throws JAZNException
  {
    boolean ret = false;

    XMLRealmUser realmUserObj;
    JAZNConfig oConfig = JAZNConfig.getJAZNConfig();
    XMLUserManager um = null;
    um = (XMLUserManager)oConfig.getRealmManager().getRealm(realm).getUserManager();

    if(um != null) {
      try
        {
          realmUserObj = (XMLRealmUser)um.getUser(user);
          ret = realmUserObj.authenticate (password);
        }
      catch (Exception e)
        {
          e.printStackTrace();
        }
    }

    return ret;
  }

  /**
   * Always checks the fixed realm "enterprise-manager" and the user "ias_admin"; any exception
   * gives false.
   */
  public boolean authenticate(String password)
  {
    boolean ret = false;

    try
      {
        ret = this.authenticateByJAZN("enterprise-manager","ias_admin",password);
      }
    catch ( Exception e )
      {
        e.printStackTrace();
      }

    return ret;
  }

  /**
   * Relies on the container having attached a JAZNUserAdaptor wrapping an XMLRealmUser; a
   * principal of any other type makes the cast throw, and nothing here catches it. A null request,
   * principal or realm user gives false.
   */
  public boolean authenticate(HttpServletRequest request,String szPwd)
  {
    JAZNUserAdaptor juserAdaptor;
    XMLRealmUser xuser;
    boolean bRet = false;

    if (request != null)
      {
        juserAdaptor = (JAZNUserAdaptor) request.getUserPrincipal();
        if (juserAdaptor != null)
          {
            xuser = (XMLRealmUser) juserAdaptor.getRealmUser();

            if (xuser != null)
              {
                bRet = xuser.authenticate(szPwd);
              }
          }
      }

    return bRet;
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
    // getBytes uses the JVM default charset, so the fingerprint of a non-ASCII password depends on
    // that default.
    if(!this.m_clear_pwd) {
      ret = md.digest (pwd.getBytes ());
    } else
      ret = pwd.getBytes();
    return ret;
  }

  public static void main(String[] args)
  {
    boolean auth = false;
    int argslen = 0;
    int ret =  1;

    if ( args != null )
      argslen = args.length;

    // Two arguments select the file path (hash file, then password); three select the JAZN path
    // (realm, user, password).
    if ( args.length ==  2)
      {
        try
          {
            String hashFile = args[0];
            String pwd = args[1];
            SecurePasswordRead obj = new SecurePasswordRead(hashFile);
            auth = obj.authenticateByMD5(pwd);
          }
        catch ( Exception e )
          {
            e.printStackTrace();
          }
      }
    else if ( args.length == 3 )
      {
        try
          {
            String realm = args[0];
            String user = args[1];
            String pwd = args[2];
            SecurePasswordRead obj = new SecurePasswordRead();
            auth = obj.authenticateByJAZN(realm,user,pwd);
          }
        catch ( Exception e )
          {
            e.printStackTrace();
          }
      }
    else
      {
        System.out.println("SecurePasswordRead: bad arguments.");
      }

    // A wrong argument count or any failure leaves auth false, which gives exit code 2.
    if (auth)
      ret = 0;
    else
      ret = 2;

    System.exit(ret);
  }

  /**
   * The body is empty, so every debug call produces no output.
   */
  private void debug(String s)
  {
  }
}
