/*
 * Fetches a user's wallet through the Ewm class. getWallet builds an Ewm instance by reflection
 * with the CA password, then asks it for the wallet of a DN using the directory password. Failures
 * are not thrown to the caller: each one sets m_status to a numeric code, and getWallet returns
 * null. Callers must therefore read getStatus after every call. The Ewm instance sits in a static
 * field that every call resets, so all WalletWrapper objects share it.
 */
package oracle.sysman.vd.euser.service;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import oracle.security.ocm.ewm.Ewm;
import oracle.security.ocm.ewm.EwmConnectionException;
import oracle.security.ocm.ewm.EwmInitException;
import oracle.security.ocm.ewm.EwmInvalidDNException;
import oracle.security.ocm.ewm.EwmInvalidPasswordException;
import oracle.security.ocm.ewm.EwmSetupSSLException;
import oracle.security.ocm.ewm.EwmURLNotFoundException;
import oracle.security.ocm.ewm.EwmUnknownException;
import oracle.security.ocm.ewm.EwmWalletFormatException;
import oracle.security.ocm.ewm.EwmWalletNotFoundException;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vd.euser.directory.CACredProvider;
import oracle.sysman.vt.euser.util.AdminTRACE;

public class WalletWrapper { 

  private static Ewm s_ewm = null;
  private CACredProvider m_ca = null;
  private MessageBundle m_msgBundle = null;
  protected String  m_sPackage = "oracle.sysman.resources";  //package name for resource bundle for constants and exceptions

  /**
   * Starts at the success code, before any getWallet call has run.
   */
  private int m_status = WALLET_CREATION_SUCCESSFULL;

  /**
   * The codes 100 to 104 are what getStatus reports after getWallet.
   */
  public static int WALLET_CREATION_SUCCESSFULL = 100;
  public static int WALLET_MALFORMED_URL = 101;
  public static int WALLET_INCORRECT_CA_PWD = 102;
  public static int WALLET_UNKNOWN_ERROR = 103;
  public static int WALLET_ADMIN_NOT_FOUND = 104;

  public WalletWrapper(CACredProvider ca) {
    m_ca = ca;
  }

  public WalletWrapper() {
  }
  
  /**
   * The message bundle is created on the first call and reused afterwards by the same object.
   */
  protected String getMessage(String msgKey) {
	  String keyText = msgKey;
	if (m_msgBundle == null) {
		m_msgBundle = new MessageBundle("Esmt");
		m_msgBundle.setPackage(m_sPackage);
	}
	
     return m_msgBundle.getMessage(msgKey, false);
  }

  public int getStatus(){
	return m_status;  
  }
	
  public byte[] getWallet(String userDN, String directoryPasswd, String caPwd) {
    byte[] wallet = null;

     try
     {
        // Cleared first, so that a failed construction leaves it null and the second block below
        // skips the wallet request.
        s_ewm = null;
        s_ewm = (Ewm) getNewEwmInstance(caPwd);

        // getNewEwmInstance returns null when no one-argument constructor exists or caPwd is null;
        // the generic catch then maps this case to WALLET_ADMIN_NOT_FOUND.
        if (s_ewm == null)
           throw new Exception();
     }
     catch(EwmInvalidPasswordException e)
     {
              m_status = WALLET_INCORRECT_CA_PWD;
     }
     catch(EwmSetupSSLException e)
     {
    	 // Every construction failure other than a wrong CA password maps to
    	 // WALLET_ADMIN_NOT_FOUND.
    	 m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(EwmUnknownException e)
     {
         m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(EwmInitException e)
     {
        m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(EwmWalletNotFoundException e)
     {
        m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(EwmWalletFormatException e)
     {
        m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(java.lang.ClassNotFoundException e)
     {
    	 m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(java.lang.IllegalAccessException e)
     {
    	 m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(java.lang.SecurityException e)
     {
    	 m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(java.lang.reflect.InvocationTargetException e)
     {
    	 m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(java.lang.InstantiationException e)
     {
   		m_status = WALLET_ADMIN_NOT_FOUND;
     }
     catch(Exception e)
     {
   		m_status = WALLET_ADMIN_NOT_FOUND;
     }

     try
     {
        if (s_ewm != null)
        {
           wallet = s_ewm.getWallet(userDN, directoryPasswd);
           // The status goes back to success only here. Any other outcome leaves a failure code
           // from one of the catch blocks.
           m_status = WALLET_CREATION_SUCCESSFULL;
        }
     }
     catch(EwmInvalidDNException e)
     {
          // An invalid DN is reported as WALLET_MALFORMED_URL, and URL, connection and unknown
          // errors as WALLET_UNKNOWN_ERROR.
          m_status = WALLET_MALFORMED_URL;
     }
     catch(EwmURLNotFoundException e)
     {
          m_status = WALLET_UNKNOWN_ERROR;
     }
     catch(EwmConnectionException e)
     {
          m_status = WALLET_UNKNOWN_ERROR;
     }
     catch(EwmUnknownException e)
     {
           m_status = WALLET_UNKNOWN_ERROR;
     }
     return wallet;
    
  }

  /**
   * Takes the first public constructor, in the order getConstructors returns them, that has
   * exactly one parameter, and calls it with caPwd as its only argument.
   */
  private Object getNewEwmInstance(String caPwd)
      throws Exception,
             java.lang.ClassNotFoundException,
             java.lang.IllegalAccessException,
             java.lang.InstantiationException,
             java.lang.SecurityException,
             java.lang.reflect.InvocationTargetException
  {
    Object retObj = null;
    Constructor cnstr = null;
    String clsName = "oracle.security.ocm.ewm.Ewm";

    Constructor[] cnstrArr =
                   Class.forName(clsName).getConstructors();

    if (cnstrArr != null)
    {
      for (int i=0; i<cnstrArr.length; i++)
      {
        Constructor c = cnstrArr[i];

        Class[] paramArr = c.getParameterTypes();
        if ((paramArr != null) && (paramArr.length == 1))
        {
          Class cls = paramArr[0];
          debug("getNewEwmInstance: param " + cls.toString());

          cnstr = c;
          break;
        }
      }
    }
    else
      debug("getNewEwmInstance: " + clsName + " no constructors!");

    // Returns null without throwing when no such constructor was found or caPwd is null.
    if ((cnstr != null) && (caPwd != null))
    {
      try
      {
        Object[] inObjArr = new Object[1];
        inObjArr[0] = caPwd;
        retObj = cnstr.newInstance(inObjArr);
      }
      catch(java.lang.reflect.InvocationTargetException t)
      {
        // Unwraps the exception thrown inside the Ewm constructor, such as
        // EwmInvalidPasswordException, so that getWallet's specific catch blocks see it instead of
        // the reflection wrapper.
        Throwable exp = t.getTargetException();

        if (exp instanceof Exception)
          throw (Exception)exp;
        else
          throw t;
      }
    }

    return retObj;
  }

  protected void debug(String s)
  {
        AdminTRACE.out("WalletWrapper: " + s);
  }
}
