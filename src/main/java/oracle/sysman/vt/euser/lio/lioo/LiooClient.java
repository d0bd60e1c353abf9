/*
 * Combines a directory client session with a local wallet. Subclasses name the Client class to
 * load, and initLogin builds a Login from the stored user, password, host and port, loads that
 * class by reflection and initializes it. Once connected, the user's wallet can be downloaded as
 * PKCS#12 bytes, opened with a password, changed, saved locally or uploaded back. A local wallet
 * lives either in the Windows registry or in a file system directory. myRioType records which one,
 * and the existence checks and store calls set it, so later loads and stores use the same place.
 * Host and port are static, so all instances share them.
 */
package oracle.sysman.vt.euser.lio.lioo;

import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.security.wallet.NZCertificate;
import oracle.security.wallet.NZException;
import oracle.security.wallet.NZPersona;
import oracle.security.wallet.NZWallet;
import oracle.security.wallet.NZWinRegistry;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vd.euser.directory.AdministratorException;
import oracle.sysman.vd.euser.directory.Client;
import oracle.sysman.vd.euser.directory.ClientException;
import oracle.sysman.vd.euser.directory.Login;
import oracle.sysman.vd.euser.directory.Wallet;
import oracle.sysman.vt.euser.util.AdminTRACE;

public abstract class LiooClient {
    protected static MessageBundle lioMsgBundle = new MessageBundle("Lio");
    private String m_user = "";
    private String m_password = "";
    /**
     * Static, so a host set or learned through one instance is seen by all of them; "-1" means not
     * set, which getURL tests for.
     */
    private static String m_host = "-1";
    /**
     * Kept as text; setPort writes "-1" here for out-of-range numbers, and getLogin passes the
     * text on unchanged.
     */
    private static String m_port = "-1";
    private String m_connectedHost = null;
    private String m_connectedUser = null;
    private String m_connectedPassword = null;
    private int m_connectedPort = 0;
    private String m_certDN = "";
    private static Hashtable m_sslLevels;
    private int m_sslLevel = Login.LOGIN_SSL_LEVEL_AUTH_NONE;
    private String m_sslPassword = "";
    protected Login m_login = null;
    private String m_sslLocation = "";
    protected Client m_serverAccess = null;
    /**
     * Open wallet handle backed by native memory, so each replacement or close first calls
     * freeWalletCMem.
     */
    private NZWallet nzWalletObj = null;
    private boolean m_isConnected = false;
    /**
     * PKCS#12 bytes fetched by downLoadWallet and held until openDownloadedWallet succeeds with
     * them.
     */
    private byte[] m_downLoadBytes;
    // 0: not yet known, 24: wallet in the Windows registry, 21: wallet in the file system
    private int myRioType = 0;

    public LiooClient() {
        lioMsgBundle.setPackage("oracle.sysman.resources");
    }

    /**
     * Needs an open wallet to ask for the default wallet ID. Returns null when the wallet library
     * throws. For example, "file:/u/w" gives "/u/w", because substring(5) drops the five
     * characters of "file:".
     */
    public String getDefaultDirectory() {
        try {
            /**
             * ------------------------------------------------------------------------
             * We first get the wallet-ID of the default wallet and then we strip
             * the "file:" protocol prefix from it, when present.
             * ------------------------------------------------------------------------
             */
            String m_DefWRL = nzWalletObj.getDefaultWRL();

            /**
             * ------------------------------------------------------------------------
             * We expect that the returned string will start with "file:", but
             * just in case we will do some preventive code.
             * ------------------------------------------------------------------------
             */
            debug("Def. WRL: " + m_DefWRL);

            if(m_DefWRL.startsWith("file")) return m_DefWRL.substring(5);
            else return m_DefWRL;

        } catch(oracle.security.wallet.NZException ze) {
            debug(ze.toString());
            return null;
        }
    }

    /**
     * m_isConnected becomes true only after initializeDirectory returns normally; any
     * ClientException clears it and is passed on to the caller.
     */
    public void initLogin() throws ClientException {
           m_login = getLogin();
           if(m_login == null) {
               return;
           }
           try{
               initializeDirectory(m_login);
               m_isConnected = true;
           }
           catch(ClientException serv) {
               m_isConnected = false;
               throw serv;
           }
    }

    public int getRioType() {
        return myRioType;
    }

    public void setRioType(int typeOfRIO) {
        myRioType = typeOfRIO;
    }

    /**
     * Each call builds a new Login from the current fields, so changes made through setHost,
     * setPort, setUserName or setUserPassword show up in the next login.
     */
    public Login getLogin() {
        Login loginInfo = new Login();
        loginInfo.setHost(m_host);
        loginInfo.setPort("" + m_port);
        loginInfo.setUserDN(m_user);
        loginInfo.setPassword(m_password);
        return loginInfo;
    }

    /**
     * For example, host "ldaphost" and port "389" give "[ldaphost:389]"; while the host is still
     * "-1", the text inside the brackets comes from message "1066".
     */
    public String getURL() {
        String m_serverURL = null;
        if(!m_host.equals("-1"))
            m_serverURL = "[" + m_host + ":" + m_port + "]";
        else
            m_serverURL = "[" + lioMsgBundle.getMessage("1066", false) + "]";
        return m_serverURL;
    }

    /**
     * Does nothing if no client was loaded. Nulls the user and password (getUserPassword then
     * returns "") and closes the wallet; an exception is printed and skips the steps after the one
     * that failed.
     */
    public void logOff() {
           if(m_serverAccess != null) {
               try {
                  m_serverAccess.disconnect();
                  m_user = null;
                  m_password = null;
                  m_isConnected = false;
                  closeWallet();
              } catch (Exception exp) {
                  exp.printStackTrace();
              }
           }
    }

    /**
     * Instantiates the named class through its no-argument constructor; returns null when the
     * class can't be found or built, or is not a Client.
     */
    public Client loadServerAccess(String s) {
       try {
          Class aClass = Class.forName(s);
          Object obj = null;
          if(aClass != null) {
              obj = aClass.newInstance();
          }
          if ((obj instanceof Client)) {
              return (Client) obj;
          } else {
              System.out.println("Couldn't" + " construct Client class " + s);
          }
      } catch(Exception ex) {
          ex.printStackTrace();
      }
      return null;
    }

    public void initServerAccess() {
        m_serverAccess = loadServerAccess(getClientClass());
    }

    public abstract  String getClientClass();

    public abstract  String getHostfromJNDI();

    public abstract  String getPortfromJNDI();

    /**
     * Needs a prior login: the DN comes from the client's login authorization and is passed
     * together with the stored user name.
     */
    public void setEnterpriseUserDirPassword(String oldPassword, String newPassword, int option) throws ClientException {
           debug("setEnterpriseUserDirPassword: [" +option+"]");
           try {
                   String userName = (m_serverAccess.getLoginAuthorization()).getUserDN();
                   m_serverAccess.setEnterpriseUserPassword(userName, m_user, oldPassword, newPassword, option);
           } catch(ClientException ae) {
               throw ae;
           }
    }

    public String getEnterpriseUserReminder(String userReminder) throws ClientException {
        String returnResult = "";
        try {
            // Logs in lazily. If initLogin could not load the Client, it throws a
            // ClientException.
            if(m_serverAccess == null) initLogin();
            returnResult = m_serverAccess.getEnterpriseUserPasswordReminder(userReminder);
        } catch(ClientException ae) {
            throw ae;
        }

        return returnResult;
    }

    /**
     * Fetches the encrypted wallet of the logged-in user and wraps any failure in a
     * ClientException. A null wallet leaves m_downLoadBytes as it was. Call this before
     * openDownloadedWallet.
     */
    public void downLoadWallet() throws ClientException {
           Wallet entDirWallet = null;
           Login entDirLogin = new Login();
           try {
                   String userName = (m_serverAccess.getLoginAuthorization()).getUserDN();
                   entDirWallet = m_serverAccess.getEnterpriseUserEncryptedWallet(userName);
           } catch(Exception entDir) {
               throw new ClientException(entDir.toString());
           }
           if(entDirWallet != null)
              m_downLoadBytes = entDirWallet.getPKCS12Wallet();
    }

    /**
     * Returns false when nothing was downloaded or the bytes don't open with the password. On
     * success the new wallet replaces the open one after the old one is freed, and the password is
     * set through setPersonaTypes so isValidPassword accepts it.
     */
    public boolean openDownloadedWallet(String password) throws ClientException {
           NZWallet tempWalletObj = null;

           try {
              if(m_downLoadBytes == null) {
                  debug("openDownloadedWallet: m_downLoadBytes=null");
                  return false;
              }
              debug("downloadbytes not null..");
              tempWalletObj = NZWallet.getPersonasWithType(m_downLoadBytes,
                             password);
              if(tempWalletObj == null) {
                  debug("openDownloadedWallet: tempWalletObj=null");
                  return false;
              }
              debug("openDownloadedWallet: getPKCS12Wallet successful");
              if(nzWalletObj != null) {
                  nzWalletObj.freeWalletCMem();
                  nzWalletObj = null;
              }
              nzWalletObj = tempWalletObj;
              tempWalletObj = null;
              nzWalletObj.setPersonaTypes(password);
              // Clearing the bytes makes a second call return false until downLoadWallet runs
              // again.
              m_downLoadBytes = null;
              return true;
           } catch(Exception ze) {
               debug("openDownloadedWallet failed");
               throw new ClientException(ze.toString());
           }
    }

    /**
     * Exports the open wallet as PKCS#12 and stores it for the logged-in user, so it needs both an
     * open wallet and a login.
     */
    public void upLoadWallet() throws ClientException {
           byte[] tempBuffer = null;
           Wallet entDirWallet = new Wallet();
           try {
                  try {
                      tempBuffer = nzWalletObj.exportWalletToPKCS12();
                      entDirWallet = new Wallet(tempBuffer);
                  } catch(NZException ze) {
                      throw new ClientException(ze.toString());
                  }
                  String userName = (m_serverAccess.getLoginAuthorization()).getUserDN();
                  m_serverAccess.setEnterpriseUserEncryptedWallet(userName, entDirWallet);
           } catch(ClientException serv) {
               throw serv;
           }
    }

    /**
     * Loads the client class named by the subclass each time, so a new login replaces any earlier
     * client object.
     */
    public void initializeDirectory(Login loginInfo) throws ClientException {
           initServerAccess();
           if(m_serverAccess != null) {
              m_serverAccess.initializeDirectory(loginInfo);
              // Host and port are copied back into the shared static fields only after
              // initialization succeeds.
              m_host = loginInfo.getHost();
              m_port = loginInfo.getPort();
           } else {
              throw new ClientException("Couldn't construct Client class " + getClientClass());
           }
    }

    /**
     * With no wallet open, first opens the default wallet with this password, and a failed open
     * returns false. Then the password is compared with the value last set through
     * setPersonaTypes.
     */
    public boolean isValidPassword(String passwd) {
        if(nzWalletObj == null) {
            if(!loadWallet(passwd)) return false;
        }
        return (nzWalletObj.getPersonaTypes()).equals(passwd);
    }

    public boolean isWalletInitialized() {
           if(nzWalletObj == null)
              return false;
           return true;
    }

    public boolean changePassword(String oldPass, String newPass) {
           if(nzWalletObj == null) {
               // With no open wallet, the old password is checked by opening the default wallet
               // with it. When a wallet is already open, it is checked against the open wallet's.
               if(!loadWallet(oldPass)) return false; 
           } else if(!isValidPassword(oldPass)) return false;

           nzWalletObj.setPersonaTypes(newPass);

           return storeWallet();
    }

    /**
     * Same checks as the two-argument form, but writes to dir instead of the recorded default
     * location.
     */
    public boolean changePassword(String oldPass, String newPass, String dir) {
           if(nzWalletObj == null) {
               if(!loadWallet(oldPass)) return false;
           } else if(!isValidPassword(oldPass)) return false;

           nzWalletObj.setPersonaTypes(newPass);

           return storeWallet(dir);
    }

    /**
     * While the location is unknown (0), tries the registry wallet "DEFAULT" first, ignoring its
     * exception, then the default directory; the one that succeeds sets myRioType to 24 or 21.
     * Once the location is known, writes straight there.
     */
    public boolean storeWallet()  {
           String walletID = nzWalletObj.getWRL();
           String m_DefWalletID = null;

           // The old wallet ID is kept so that it can be restored
           // when storing fails.

           try {
                   debug("storeWallet: myRioType: " + myRioType);

                   if(myRioType == 0) {
                       // try the registry first, then the file system
                       nzWalletObj.setWRL("reg:" + "DEFAULT");
                       boolean retValue = false;
                       try {
                             retValue = nzWalletObj.storeWallet();
                        }
                        catch(NZException nErr) {
                             debug("CAught exception from NZNative..");
                        }
                       if(retValue) {
                          debug("storeWallet: stored in registry");
                             myRioType = 24;
                       } else {
                             String walletPath = "file:" + getDefaultDirectory();
                             nzWalletObj.setWRL(walletPath);
                             retValue = nzWalletObj.storeWallet();
                             if(retValue) {
                                debug("storeWallet: stored in filesystem");
                                myRioType = 21;
                             }
                       }

                       if(retValue) {
                          debug("storeWallet: retVal is true");
                          return retValue;
                       }
                       else {
                          debug("storeWallet: retVal is false");
                          return retValue;
                       }
                   }
                   else {
                       if(myRioType == 24)
                          m_DefWalletID = "reg:" + "DEFAULT";
                        else
                          m_DefWalletID = "file:" + getDefaultDirectory();

                       nzWalletObj.setWRL(m_DefWalletID);
                       debug("WRL: " + nzWalletObj.getWRL());
                       return nzWalletObj.storeWallet();
                   }

           }
           catch(NZException dwe) {
                   // Restores the earlier WRL only when an exception reaches here; a plain false
                   // from the directory attempt leaves the file WRL set.
                   nzWalletObj.setWRL(walletID);
                   debug(dwe.toString());
           }
           return false;
    }

    /**
     * Null passes through. "/u/w" becomes "file:/u/w", and a value that already has the prefix is
     * returned as it is.
     */
    public String getFullWRL(String dir) {
        // We need to make sure that we are sending dir with "file:"
        // in front of it.
        if(dir != null && (!dir.startsWith("file:"))) {
           dir = "file:" + dir;
        }
        return dir;
    }

    /**
     * Returns false when the file is missing or when deleting it throws.
     */
    public boolean deleteSsoWallet(String dir) {
        try {
            File file = new File(dir, "cwallet.sso");
            if (!file.exists()) return false;
            else return file.delete();

        }       catch (Exception e) {
            return false;
        }
    }

    /**
     * For example, "file:/u/w" gives "/u/w"; null and values without the prefix pass through
     * unchanged.
     */
    public String getWalletDirFromWRL(String WRL) {
        // Strip the "file:" prefix from the wallet ID.

        if(WRL != null && (WRL.startsWith("file"))) {
           return WRL.substring(5);
        }
        return WRL;
    }


    /**
     * dir may be a plain path or a "file:" WRL; any wallet library error gives false.
     */
    public boolean storeSSOWallet(String dir) {
           try {
               dir = getFullWRL(dir);

               nzWalletObj.setWRL(dir);
               boolean retValue = nzWalletObj.storeSSOWallet();
               return retValue;
           } catch(NZException dwe) {
               debug(dwe.toString());
           }
           return false;
    }

    /**
     * Like storeSSOWallet(String) but writes the password-protected wallet; myRioType is not
     * changed.
     */
    public boolean storeWallet(String dir) {
           try {
               dir = getFullWRL(dir);

               nzWalletObj.setWRL(dir);
               debug(" WRL Save:" + dir );
               boolean retValue = nzWalletObj.storeWallet();
               return retValue;
           } catch(NZException dwe) {
               debug(dwe.toString());
           }
           return false;
    }

    /**
     * In registry mode, or while the mode is unknown, the name "DEFAULT" is used; in file mode the
     * default directory is used instead, and that path comes from the wallet library via
     * getDefaultDirectory.
     */
    public boolean loadWallet(String passwd)  {

        String defWRL = "";

        if(myRioType == 0 || myRioType == 24)
          defWRL = "DEFAULT";
        else
          defWRL = getDefaultDirectory(); 

        return loadWallet(defWRL, passwd);

    }

    /**
     * The mode decides the prefix, so dirName is a registry name in modes 0 and 24 and a directory
     * otherwise.
     */
    public boolean loadWallet(String dirName, String passwd) {
           debug("Inside loadwallet");
           try
           {
               String walletID = null;

        // Registry wallets get the "reg:" prefix, file system
        // wallets the "file:" prefix.

        if(myRioType == 0 || myRioType == 24)
          walletID = "reg:" + dirName;
        else
          walletID = "file:" + dirName;

        debug("WRL: " + walletID);

        // Frees any open wallet before opening, so after a failed open no wallet is left open.
        if(nzWalletObj != null) {
           nzWalletObj.freeWalletCMem();
           nzWalletObj = null;
        }

        nzWalletObj = NZWallet.getPersonasWithTypeOld(walletID, passwd);

        if(nzWalletObj == null) return false;

        NZPersona persona = null;
        // Reads only persona 0 and its certificate 0. With no certificate, m_certDN keeps whatever
        // value it had before.
        persona = nzWalletObj.getPersonabyIndex(0);
              if(persona.getCertificateCount() <= 0) {
                 debug("Wallet does not have a sertificate!");
              } else {
                 int certNum =
                              persona.getCertificateCount();
                 debug("Cert count from wallet is: " + certNum);
                 NZCertificate nzcert =
                              persona.getCertificate(0);
                 debug("Getting Subject name from certificate..");
                 m_certDN = reverseToken(nzcert.getSubName());
                 debug("m_certDN is :" + m_certDN);
              }
              return true;
            }
            catch(NZException ze) {
              debug("Loading exception: " + ze.toString());
            }
            return false;

    }

    /**
     * Uses the same registry-then-directory choice as storeWallet() for the single sign-on wallet.
     * Here an exception from the registry attempt is not caught separately, so it ends the call
     * with false and the directory is not tried.
     */
    public boolean storeSSOWallet() {
        try {
              boolean retValue = false;
              if(myRioType == 0) {
                 debug("storeSSOWallet: myRioType is 0");
                 nzWalletObj.setWRL("reg:" + "DEFAULT");
                 retValue = nzWalletObj.storeSSOWallet();
                 if(retValue) {
                    debug("storeSSOWallet: stored in registry");
                    myRioType  = 24;
                 } else {
                    String walletPath = "file:" + getDefaultDirectory();
                    nzWalletObj.setWRL(walletPath);
                    retValue = nzWalletObj.storeSSOWallet();
                    if(retValue) {
                       debug("storeSSOWallet: stored in filesystem");
                       myRioType = 21;
                    }
                 }
                 if(retValue) {
                    debug("storeSSOWallet: retVal is true");
                    return retValue;
                 }
                 else {
                    debug("storeSSOWallet: retVal is false");
                    return retValue;
                 }
              }
              else {
                 String m_DefWalletID = null;
                 if(myRioType == 24)
                   m_DefWalletID = "reg:" + "DEFAULT";
                 else
                   m_DefWalletID = "file:" + getDefaultDirectory();
                 nzWalletObj.setWRL(m_DefWalletID);
                 debug("storeSSOWallet: WRL :" + nzWalletObj.getWRL());
                 return nzWalletObj.storeSSOWallet();
              }
        }
        catch(NZException dwe) {
              debug(dwe.toString());
        }
        return false;
    }

    public void closeWallet() {
           if(nzWalletObj != null)
              nzWalletObj.freeWalletCMem();
           nzWalletObj = null;
    }

    /**
     * On Windows, in mode 0 or 24, looks for ewallet.p12 under the registry key; otherwise, or if
     * it isn't there, looks in the default directory. A hit sets myRioType, so calling this before
     * loadWallet(String) picks the right place.
     */
    public boolean isWalletExists() {
           if (System.getProperty("os.name", "DEFAULT").startsWith("Windows"))
           {
               if(myRioType == 0 || myRioType == 24)
               {
                 if ((new NZWinRegistry("HKEY_CURRENT_USER",
                 "SOFTWARE\\ORACLE\\WALLETS\\DEFAULT").isWalletExists( "ewallet.p12")))
                 {
                    myRioType = 24;
                    return true;
                 }
               }
           }

                 if((new File(getDefaultDirectory(),"ewallet.p12")).canRead()) {
                     myRioType = 21;
                     return true;
                 }
           return false;
    }

    /**
     * Accepts either ewallet.p12 or ewallet.der in dirName; null gives false.
     */
    public boolean isWalletExists(String dirName) {
           if(dirName != null)
           {
             boolean isExists = false;
             isExists = (new File(dirName,"ewallet.p12")).canRead();
             if(isExists == false)
             {
                isExists = (new File(dirName,"ewallet.der")).canRead();
             }
             return isExists;
           }
           else
             return false;
    }

    public boolean isSsoWalletExists(String Dir) {
        if(Dir != null) {
           return (new File(Dir,"cwallet.sso")).canRead();
        }
        else
          return false;
    }

    public boolean isDirExists(String m_dirname) {

    if(m_dirname != null)
    {
        File m_file = new File(m_dirname);
        return m_file.exists();
    }
    return false;
    }

    /**
     * The result of mkdirs is ignored and success is judged by existence afterwards, so a
     * directory that already exists also gives true.
     */
    public boolean createSubDir(String m_dirname) {

    if(m_dirname != null)
    {   try
        {
        File m_file = new File(m_dirname);
        m_file.mkdirs();
            return isDirExists(m_dirname);
        }catch(Exception e)
        {
             return false;
        }
    }
    return false;
    }


    /**
     * Searches the same places in the same order as isWalletExists(), but for cwallet.sso.
     */
    public boolean isSsoWalletExists() {
           if (System.getProperty("os.name", "DEFAULT").startsWith("Windows")) {

               if(myRioType == 0 || myRioType == 24) {

                  if ((new NZWinRegistry("HKEY_CURRENT_USER",  "SOFTWARE\\ORACLE\\WALLETS\\DEFAULT").isWalletExists( "cwallet.sso"))) {
                       myRioType = 24;
                       return true;
                  }
               }
           }
           if((new File(getDefaultDirectory(),"cwallet.sso")).canRead()) {
               myRioType = 21;
               return true;
           }
           return false;
    }

    /**
     * In registry mode on Windows only the registry copy is deleted, and the directory is not
     * tried.
     */
    public boolean delSsoWlt() {
           if (System.getProperty("os.name", "DEFAULT").startsWith("Windows")) {

               if(myRioType == 0 || myRioType == 24) {
                   return (new NZWinRegistry("HKEY_CURRENT_USER",  "SOFTWARE\\ORACLE\\WALLETS\\DEFAULT").deleteWallet("cwallet.sso"));
               }

           }

           return (new File(getDefaultDirectory(),"cwallet.sso")).delete();
    }

    public void setUserName(String s) {
        m_user = s;
        debug("setUserName [" + s +"]");
    }

    public String getUserName() {
        return m_user;
    }

    /**
     * Returns "" after logOff has nulled the password.
     */
    public String getUserPassword() {
           if(m_password != null)
              return m_password;
           return "";
    }

    public void setUserPassword(String passwd) {
           m_password = passwd;
           debug("setUserPassword [****]");
    }

    public void setHost(String s) {
        m_host = s;
        debug("setHost [" + s +"]");
    }

    /**
     * Accepts 0 to 99999. For example, setPort(636) stores "636" and setPort(-5) stores "-1".
     */
    public void setPort(int i) {
        if(i < 0 || i > 99999) {
           m_port = "-1";
           return;
        }
        m_port = "" + i;
    }

    /**
     * Values of length 0 or 1 are returned as "".
     */
    public String getCertDN() {
           if(m_certDN != null && m_certDN.length() > 1) {
              return m_certDN;
           }
           return "";
    }

    public boolean getConnected() {
           return m_isConnected;
    }

    /**
     * Asks the loaded client for the text of the error code; returns "" when it has none.
     */
    public String getErrorMsg(AdministratorException adminErr) {
           int oid = adminErr.getError();
           String errMsg = m_serverAccess.getErrorMessage(oid);
           if(errMsg != null)
              return errMsg;
           return "";
    }

    /**
     * Reverses the order of DN parts. "CN=a, O=b, C=c" splits on "=" into "CN", "a, O", "b, C",
     * "c". Each middle token splits at its last comma into a value and the next name, giving names
     * CN,O,C and values a,b,c. These are joined backwards as "C=c, O=b, CN=a". Input without "="
     * yields "", and an exception (null input, or a middle token without a comma) returns Dn
     * unchanged.
     */
    public static String reverseToken(String Dn) {
        String newDn = new String();
        StringTokenizer newstr = null;
        Vector valueTok = new Vector();
        Vector nameTok  = new Vector();
        int i = 0;
        try {
           newstr = new StringTokenizer(Dn, "=");
           int elmentCount = newstr.countTokens();
           for(i = 0; i < elmentCount; i++) {
                String token = newstr.nextToken();
                int idx = token.lastIndexOf(",");
                if(i == 0)
                      nameTok.addElement(token);
                else if( i == (elmentCount - 1))
                      valueTok.addElement(token);
                else {
                      valueTok.addElement( (token.substring(0,idx)).trim() );
                      nameTok.addElement(  (token.substring(idx+1)).trim() );
                }
           }
           for(i = valueTok.size()-1; i >= 0; i--) {
             newDn = newDn + (String)nameTok.elementAt(i) + "=" + (String)valueTok.elementAt(i);
             if( i > 0)
                newDn += ", ";
           }
           return newDn;
        }
        catch(Exception nee) {
        }
        return Dn;
    }

    /**
     * Prefixes each trace line with the class name so its output can be told apart from the
     * subclasses' output.
     */
    private static void debug(String s) {
        AdminTRACE.out((new StringBuilder("LiooClient :")).append(s).toString());
    }



}
