package oracle.sysman.emSDK.client.omsClient;

import java.applet.Applet;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.Domain;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.UnexpectedRegistrySchemaException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdm.VdmManager;
import oracle.sysman.vds.Vds;
import oracle.sysman.vds.VdsHelper;
import oracle.sysman.vds.VdsInvalidPrincipalException;
import oracle.sysman.vds.VdsVersionMismatchException;
import oracle.sysman.vdu.Vdu;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduHelper;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vdv.VdvNameNotFoundException;
import oracle.sysman.vxa.Vxa;
import oracle.sysman.vxa.VxaHelper;
import oracle.sysman.vxa.VxaIncompleteInitException;
import oracle.sysman.vxa.VxaServiceIOR;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxEMSession;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxPortComputer;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoLooseName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxo.VxxoNameServiceException;
import oracle.sysman.vxx.vxxo.VxxoNameServiceNotFoundException;
import oracle.sysman.vxx.vxxo.VxxoNullParameterException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;

/**
 * Client-side login session to a management server over CORBA: holds the ORB, the bound backend
 * services, the session key and the login credentials, and runs the notification fetcher thread
 * once login succeeds.
 */
class OMSConnection {
	final MessageBundle m_msgBundle;

	private Hashtable m_ht_serviceIORs = null;
	private VxxoEMORB m_orb = null;
	private Vxa m_vxaAppServer = null;
	private Vds m_sessionService = null;
	private Vdu m_securityService = null;
	private VxxOEMKey m_key = null;
	private NotificationObjectImpl m_notifyObj;
	private String m_username = null;
	private String m_password = null;
	private ApplicationName m_appName;
	private String m_domainName = null;
	private InitException m_initEx = null;
	private boolean m_bInit = false;
	private Applet m_applet = null;
	private boolean m_bThinClient;

	private final static Object LOGIN_LOCK = new String("OMSConnection Login Lock");
	private String omsVersion = null;
	private boolean m_isSuperUser = false;
	private boolean m_hasAccessToJob = false;
	private boolean m_hasAccessToEvent = false;
	private static Hashtable m_hashCryptoContext = null;
	private Thread m_fetchNotifications = null;

	boolean isSuperUser()
	{
		return m_isSuperUser;
	}

	boolean hasAccessToEvents()
	{
		return m_hasAccessToEvent;
	}

	boolean hasAccessToJobs()
	{
		return m_hasAccessToJob;
	}

	OMSConnection()
	{
		m_msgBundle = MessageBundle.getMessageBundle("EmSDK");
	}

	void logout()
	{
		synchronized (LOGIN_LOCK)
		{
			// Cleanup runs only when a session key exists; without one, logout does nothing at
			// all.
			if (m_key != null)
			{
				// The crypto context is removed before the key is nulled, because the map is keyed
				// by the key's sessionId.
				removeCryptoContext(m_key);

				try
				{
					if (m_sessionService != null)
					{
						m_sessionService.principalLogout(m_key);
					}
					m_key = null;
				} // end try
				catch (SystemException _ctchSysEx)
				{
					// on any system exception, perform a final clean up and exit
				}
				try
				{
					if (m_orb != null)
					{
						m_orb.unbind(new VxxoLooseName("VXA"));
					}
				} // end try
				catch (VxxoNameNotFoundException _ex)
				{
					// ignore
				}
				catch (VxxoNullParameterException _ex)
				{
					// ignore
				}
				m_username = "";
				m_password = "";
				m_key = null;
				if (m_notifyObj != null)
				{
					// m_notifyObj and m_fetchNotifications are set together in doLogon, so a
					// non-null m_notifyObj implies the thread exists.
					m_fetchNotifications.interrupt();
					m_notifyObj.destroy();
				}

				m_orb = null;
				m_vxaAppServer = null;
				m_sessionService = null;
				m_securityService = null;
				m_ht_serviceIORs = null;
				// The crypto context map is static and shared, so it is only dropped once no
				// instance has a context left in it.
				if (m_hashCryptoContext != null && m_hashCryptoContext.isEmpty())
					m_hashCryptoContext = null;
			} // end if (m_key != null)
		} // end synchronized
	}

	boolean isLoggedIn()
	{
		return m_bInit;
	}

	boolean isSessionActive()
	{
		return m_bInit;
	}

	InitException getInitException()
	{
		return m_initEx;
	}

	void setAppName(ApplicationName appName)
	{
		m_appName = appName;
	}

	ApplicationName getAppName()
	{
		return m_appName;
	}

	final String getSessionUsername()
	{
		return m_username;
	}

	final String getDomainName()
	{
		return m_domainName;
	}

	void setSessionUsername(String username)
	{
		m_username = username;
	}

	String getPassword()
	{
		return m_password;
	}

	void setPassword(String password)
	{
		m_password = password;
	}

	void setDomainName(String domainName)
	{
		m_domainName = domainName;
	}

	void setThinClient(boolean bThinClient)
	{
		m_bThinClient = bThinClient;
	}

	void setApplet(Applet applet)
	{
		m_applet = applet;
	}

	// addNotificationListener and removeNotificationListener are called by the client to listen for notifications ...
	final void addNotificationListener(NotificationListener nListener)
	{
		if (m_notifyObj != null)
			m_notifyObj.addNotificationListener(nListener);
	} // end addNotificationListener(NotificationListener nListener)

	final void removeNotificationListener(NotificationListener nListener)
	{
		if (m_notifyObj != null)
			m_notifyObj.removeNotificationListener(nListener);
	} // end removeNotificationListener(NotificationListener nListener)

	VxxoEMORB ORB()
	{
		return m_orb;
	}

	// blocks until a session key is available
	VxxOEMKey getSessionKey()
	{
		// The null check is made inside the monitor, so the notifyAll from doLogon cannot be
		// missed between the check and wait().
		synchronized (this)
		{
			if (m_key == null)
			{
				try
				{
					wait();
				}
				catch (InterruptedException _ex)
				{
				}
			}
		}
		return m_key;
	} // end VxxOEMKey getSessionKey ()

	synchronized VxxOEMKey getSessionKeyNowait()
	{
		return m_key;
	} // end VxxOEMKey getSessionKeyNowait ()

	void setSessionKey(VxxOEMKey key)
	{
		m_key = key;
	}

	// domainName must not be null, otherwise a NoDomainException is thrown.
	// A NO_IMPLEMENT raised during login is reported as a NoDomainException.
	synchronized boolean doLogon(String username, String password, String m_domainName)
		throws InvalidLoginCredentialsException, NoDomainException, ServiceInitException,
		OmsClientVersionMismatchException, SecureCommException
	{
		if (m_domainName == null)
			throw new NoDomainException(null);

		try
		{
			// The domain is replaced by its canonical host name before it is used for the registry
			// lookup and the crypto context. A SecurityException leaves the name unchanged.
			m_domainName = VxxHost.GetCanonicalHostNameEx(m_domainName);
		} // end try
		catch (UnknownHostException _ex)
		{
			Object[] obj = { m_domainName };
			throw new NoDomainException(
					m_msgBundle.getMessage("2052", false, obj));
		} // end catch (UnknownHostException _ex)
		catch (SecurityException sexp)
		{
			// ignore
		}

		if (username == null)
		{
			throw new InvalidLoginCredentialsException(
				m_msgBundle.getMessage("2016", false));
		} // end if (username == null)

		// LOGIN_LOCK is static, so logons and logouts are serialized across all instances, not
		// just within this one.
		synchronized (LOGIN_LOCK)
		{
			try
			{
				this.m_domainName = m_domainName;
				// set up the properties based on the registry info.
				setDomainProperties(m_domainName);
				initORB();
				m_initEx = null;
				// m_initEx is cleared here and the init steps set it when they fail, so m_bInit
				// ends up true only if no step recorded an error and a key was obtained.
				m_bInit = false;

				initLoginServices();

				VxxOEMKey key = getEMKey(username, password, m_domainName);

				if (key != null)
				{
					setSessionKey(key);
					// The username is stored in upper case and the password hash also uses the
					// upper-cased password, so both are case-insensitive for this client.
					m_username = username.toUpperCase();
					m_password = password;
					initRemainingServices();
					// initialize crypto context
					initCryptoContext(m_domainName, key);
				} // end if (key != null)

				// If getEMKey returns null, initRemainingServices and initCryptoContext are
				// skipped; m_bInit may still be true when m_initEx is null.
				m_bInit = m_initEx == null;

				if (m_bInit)
				{
					// The notification thread starts only after a full login. It is a daemon
					// thread so that it does not keep the JVM alive.
					m_notifyObj = NotificationObjectImpl.getInstance(this);
					m_fetchNotifications = new Thread(m_notifyObj, "NotificationFetcherThread");
					m_fetchNotifications.setDaemon(true);
					m_fetchNotifications.start();
				}
			} // end try

			catch (NO_IMPLEMENT inex)
			{
				throw new NoDomainException(m_domainName);
			} // end catch (NO_IMPLEMENT inex)
			catch (SecureCommException _ex)
			{
				// make sure everything else is also cleared
				logout();
				throw _ex;
			}
			finally
			{
				// notify anybody waiting on the lock
				this.notifyAll();

				if (!m_bInit)
				{
					m_vxaAppServer = null;
					m_sessionService = null;
				} // end if (!m_bInit)
			} // end finally

		} // end synchronized (LOGIN_LOCK)

		return m_bInit;
	} // end doLogon()

	VxxdClientCryptoContext getClientCryptoContext(VxxOEMKey key)
	{
		// Returns null before any crypto context has been created or after logout; changePassword
		// does not check for this.
		if (m_hashCryptoContext == null)
			return null;
		// Contexts are looked up by sessionId boxed as Integer; initCryptoContext stores them
		// under the same key type.
		return (VxxdClientCryptoContext) m_hashCryptoContext.get(new Integer(key.sessionId));
	}

	String getOMSVersion()
	{
		// The version is cached after the first successful fetch. If no app server can be bound,
		// it stays null and a later call retries.
		if ((omsVersion == null) && (m_vxaAppServer == null))
		{
			getVxaAppServer();
			if (m_vxaAppServer != null)
				omsVersion = m_vxaAppServer.getOMSVersion();

		} else if (omsVersion == null)
		{
			omsVersion = m_vxaAppServer.getOMSVersion();
		}
		return omsVersion;
	} // end of getOMSVersion

	void changePassword(String newPassword) throws SecureCommException
	{
		VxxdClientCryptoContext crypt = null;
		byte bytEncPwd[] = null;
		VxxdCrypt vxxdcrypt = new VxxdCrypt();
		try
		{
			VxxOEMKey key = getSessionKey();

			crypt = getClientCryptoContext(key);

			// The new password is encrypted with this session's crypto context. If the server
			// rejects the key or the connection is lost, the session key and the stored password
			// are left unchanged.
			bytEncPwd = crypt.encrypt(VxxxString.getBytes(newPassword));

			VxxOEMKey newKey = getBackendSecurityService().changePassword(key, bytEncPwd);

			setSessionKey(newKey);
			m_password = newPassword;
		} // end try
		catch (IOException ex)
		{
			VxxtTRACE.out(ex);
			// The cause is appended to the message without a separator.
			throw new RuntimeException("Unable to serialize password" + ex.toString());
		} // end catch (IOException ex)
		catch (VxxInvalidOEMKeyException e)
		{
			VxxtTRACE.out(e.reason);
			throw new RuntimeException(e.reason);
		}
		catch (VxxdCryptoSessionException ex)
		{
			VxxtTRACE.out(ex.toString());
			String errText = m_msgBundle.getMessage("1100", true);
			throw new SecureCommException(ex.type, errText);
		} // end catch (VxxdCryptoSessionException ex)
		catch (VxxCryptoException ex)
		{

			VxxtTRACE.out(ex);
			throw new SecureCommException(ex.type, ex.reason);
		} // end catch (VxxCryptoException ex)
		catch (VdbLostConnectionException ex)
		{
			VxxtTRACE.out(ex.reason);
			throw new RuntimeException(ex.reason);
		} // end catch (VdbLostConnectionException ex)
		finally
		{
			vxxdcrypt.close();
		} // end finally

	} // end changePassword

	Vdu getBackendSecurityService()
	{
		if (m_securityService == null && m_ht_serviceIORs != null)
			m_securityService = VduHelper.narrow((org.omg.CORBA.Object) m_ht_serviceIORs.get("Vdu"));
		return m_securityService;
	}

	Vds getBackendSessionService()
	{
		if (m_sessionService == null && m_ht_serviceIORs != null)
			m_sessionService = VdsHelper.narrow((org.omg.CORBA.Object) m_ht_serviceIORs.get("VDS"));
		return m_sessionService;
	}

	VdmManager getBackendNotificationMgr()
	{
		return Client.getBackendNotificationMgr();
	}

	// The bootstrap host and port are taken from the registry and put into system properties.
	void setDomainProperties(String m_domain) throws RegistryInitException
	{
		ObjectRegistry regObj = null;
		try
		{
			// Thin clients skip the registry and take the boot properties from applet parameters
			// or existing system properties.
			if (!m_bThinClient)
			{
				regObj = new ObjectRegistry(ClientConfigPropertiesRegistry.getInstance());

				Domain domInfo = Domain.getDomainInfo(regObj, m_domain);

				if (domInfo == null)
					throw new RegistryInitException(m_msgBundle.getMessage("2005", true, new Object[] { m_domain }));

				// now set system properties
				Properties prop = System.getProperties();

				String bootHost = domInfo.getMasterHost();
				String bootPort = domInfo.getMasterPort();
				// These are JVM-wide system properties, so they also affect every other connection
				// in the process.
				prop.put("oem.BootHost", bootHost);
				prop.put("oem.BootPort", bootPort);
			} // end if (!m_bThinClient)
		} // end try
		catch (UnexpectedRegistrySchemaException regExp)
		{
			regExp.printStackTrace();
		} // end catch (UnexpectedRegistrySchemaException regExp)
		catch (RegistryException regExp)
		{
			regExp.printStackTrace();
		} // end catch (RegistryException regExp)
		catch (IOException ioexp)
		{
			ioexp.printStackTrace();
		} // end catch (IOException ioexp)
	} // end of setDomainProperties (String m_domain)

	boolean isThinClient()
	{
		return m_bThinClient;
	}

	org.omg.CORBA.Object getService(String serviceName)
	{
		org.omg.CORBA.Object serviceIOR = null;
		if (m_ht_serviceIORs != null)
			serviceIOR = (org.omg.CORBA.Object) m_ht_serviceIORs.get(serviceName);
		return serviceIOR;
	}

	void initTest() throws InitException
	{
		// block if initialization is not complete....
		try
		{
			synchronized (this)
			{
				if (m_bInit == false)
				{
					(new Throwable()).printStackTrace();
					VxxtTRACE.out("Client blocked waiting on Client initialization.");
					this.wait();
				}
			}
		}
		catch (InterruptedException _ex)
		{
		}
		if (m_initEx != null)
			throw m_initEx;
	}// end function initTest

	private int computeBootPort()
	{
		// 7771 is used when oem.BootPort is absent or not numeric, because parseInt(null) also
		// throws NumberFormatException.
		int port = 7771;
		try
		{ // read from system property or the applet parameter.
			String strBootPort = getProperty("oem.BootPort");
			port = Integer.parseInt(strBootPort);
		} // end try
		catch (NumberFormatException _ex)
		{
			// fall back to the default port
		} // end catch (NumberFormatException _ex)
		return port;
	} // end computeBootPort

	String getProperty(String propName)
	{
		String propValue = null;
		// check is made one step deeper to ensure that we always access
		// only the applet parameters.
		if (m_applet != null && m_applet.getAppletContext() != null)
		{
			propValue = m_applet.getParameter(propName);
		} // end if (m_applet != null && m_applet.getAppletContext() != null)
		else
			propValue = System.getProperty(propName);

		return propValue;
	} // end function getProperty (String propName)

	private void initCryptoContext(String domain, VxxOEMKey m_key) throws SecureCommException
	{
		VxxdClientCryptoContext crypt = null;
		try
		{
			InetAddress address = InetAddress.getByName(domain);

			// The crypto port is derived from the boot port, so both sides must use the same base
			// port.
			VxxPortComputer.setBasePort(computeBootPort());
			int cryptoPort = VxxPortComputer.getCryptoPort();

			String enableting = null;
			boolean fEnableting = true; // we default it to true ...
			// The secure-only flag is computed but not passed on; the context is always created
			// with true.
			enableting = getProperty("CRYPTO_CLIENT.SECURE_ONLY");
			if (enableting != null)
				fEnableting = (Boolean.valueOf(enableting)).booleanValue();
			else
				fEnableting = true;
			crypt = new VxxdClientCryptoContext(address, cryptoPort, Long.toString(m_key.sessionId), true);
			// store this in hash table
			if (m_hashCryptoContext == null)
				m_hashCryptoContext = new Hashtable();
			// Contexts are keyed by sessionId, so a repeated login with the same sessionId
			// replaces the earlier context.
			m_hashCryptoContext.put(new Integer(m_key.sessionId), crypt);
		} // end try
		catch (VxxdCryptoSessionException ex)
		{
			String errText = m_msgBundle.getMessage("1100", true);
			throw new SecureCommException(ex.type, errText);
		} // end catch (VxxdCryptoSessionException ex)
		catch (UnknownHostException ex)
		{
			// An unresolvable host is only traced, so login can succeed with no crypto context and
			// later calls to getClientCryptoContext return null.
			String errText = "Unknown Host Exception occurred in initCryptoContext";
			VxxtTRACE.out(errText, 2);
		} // end catch (UnknownHostException ex)
	} // end private void initCryptoContext (String domain, VxxOEMKey m_key)

	private void removeCryptoContext(VxxOEMKey m_key)
	{
		if (m_hashCryptoContext != null)
			m_hashCryptoContext.remove(new Integer(m_key.sessionId));
	}

	// may be called multiple times for orb creation in the lifetime of this Client
	private void initORB() throws NoDomainException, ServiceInitException
	{
		if ((m_applet) != null)
		{
			VxxoEMORB.setApplet(m_applet);
		}

		try
		{
			// Each call creates a fresh ORB and replaces any earlier one.
			m_orb = new VxxoEMORB(true, "OEM");
		} // end try
		catch (VxxoNameServiceNotFoundException _ex) // Name Service not available.
		{
			m_initEx = new NoDomainException(m_domainName);
			throw (NoDomainException) m_initEx;
		} // end catch (VxxoNameServiceNotFoundException _ex)
		catch (VxxoNameServiceException _ex)
		{
			m_initEx = new BootstrapException();
			throw (ServiceInitException) m_initEx;
		}
		catch (VxxoNullParameterException _ex)
		{
			_ex.printStackTrace(); // not an expected.
		}
	} // end initORB ()

	private final void initLoginServices() throws NoDomainException, ServiceInitException
	{
		try
		{
			// An existing app server reference is reused; otherwise "VXA" is bound through the
			// name service.
			if (m_vxaAppServer == null)
				m_vxaAppServer = (Vxa) VxaHelper.narrow(m_orb.bind(new VxxoLooseName("VXA")));
		} // end try
		catch (VxxoNullParameterException _ex)
		{
		} // end catch (VxxoNullParameterException _ex)
		catch (VxxoNameNotFoundException _ex)
		{
			m_vxaAppServer = null;
			m_initEx = new NoDomainException(m_domainName);
			throw (NoDomainException) m_initEx;
		} // end catch (VxxoNameNotFoundException _ex)

		try
		{
			// The session service is bound again on every login.
			m_sessionService = VdsHelper.narrow(m_orb.bind(new VxxoLooseName("VDS")));
		} // end try
		catch (VxxoNullParameterException _ex)
		{
		} // end catch (VxxoNullParameterException _ex)
		catch (VxxoNameNotFoundException _ex)
		{
			m_initEx = new IncompleteOMSInitException(m_msgBundle.getMessage("2018", false));
			throw (ServiceInitException) m_initEx;
		} // end of catch (VxxoNameNotFoundException _ex)

	} // end initLoginServices()

	// May be called multiple times in the lifetime of this application. But needs to be invoked for each login.
	private final void initRemainingServices() throws ServiceInitException
	{
		VxaServiceIOR iors[] = null;
		{
			try
			{
				iors = m_vxaAppServer.getServiceIORs();
			} // end try
			catch (VxaIncompleteInitException _ex)
			{
				m_initEx = new IncompleteOMSInitException(m_msgBundle.getMessage("2018", false));
				throw (ServiceInitException) m_initEx;
			} // end catch (VxaIncompleteInitException _ex)

		}

		m_ht_serviceIORs = new Hashtable();
		// A later entry with the same serviceName overwrites an earlier one.
		for (int i = 0; i < iors.length; i++)
			m_ht_serviceIORs.put(iors[i].serviceName, iors[i].serviceIOR);
	}// end initRemainingServices()

	VxxOEMKey getEMKey(String username, String password, String domainName)
		throws InvalidLoginCredentialsException, NoDomainException, OmsClientVersionMismatchException
	{
		VxxOEMKey key = null;
		VxxEMSession session = null;
		VxxdCrypt vxxdcrypt = new VxxdCrypt();
		try
		{
			// get the perSessionToken first. This is used to decrypt the secret and then
			// re-encrypt to login into VTP.
			key = m_sessionService.secureLogonEx(username, m_appName.getName(), VxxVersion.getProductVersion());

			byte bKey[] = vxxdcrypt.getKeyHash(password.toUpperCase());

			byte decryptedKeyDetails[] = vxxdcrypt.decryptAsByteArray(key.perSessionToken.keyDetails, bKey);

			String credential = VxxxString.toString(decryptedKeyDetails);

			credential = credential.trim();

			// The decrypted credential must hold at least seven colon-separated fields in this
			// order: user, session id, secret, superuser flag, job flag, event flag, reference id.
			// Fewer fields throw NoSuchElementException and a non-numeric id throws
			// NumberFormatException, and both are reported as bad credentials.
			StringTokenizer st = new StringTokenizer(credential, ":");

			String loginUsername = st.nextToken();
			int sessionId = Integer.parseInt(st.nextToken());
			String passwordSecret = st.nextToken();
			// parse in the new parameter
			String superUser = st.nextToken();
			String jobPermission = st.nextToken();
			String eventPermission = st.nextToken();

			int sessRefId = Integer.parseInt(st.nextToken());

			// Each flag grants access only when it is exactly "t"; any other value, including "T",
			// leaves the permission false.
			m_isSuperUser = superUser.equals("t");
			m_hasAccessToJob = jobPermission.equals("t");
			m_hasAccessToEvent = eventPermission.equals("t");

			// login name is not case sensitive and can come in any case...
			if (!username.equalsIgnoreCase(loginUsername) || (sessRefId != key.perSessionToken.timeStamp))
				throw new InvalidLoginCredentialsException(m_msgBundle.getMessage("2016", false));
			// The credential sent back puts the fields in a different order from the one received:
			// session id, user, secret, reference id.
			String credstring = new String(Integer.toString(sessionId) + ":" + loginUsername + ":" + passwordSecret
					+ ":" + Integer.toString(sessRefId));
			// now encrypt this with the password and send it back.
			byte[] encryptedCredStr = null;
			bKey = vxxdcrypt.getKeyHash(password.toUpperCase());

			encryptedCredStr = vxxdcrypt.encryptAsByteArray(VxxxString.getBytes(credstring), bKey);

			// send the encrypted credential string to the backend.
			session = new VxxEMSession(encryptedCredStr, sessRefId);

			// form the tz offset. It is the combination of tz and dst offsets. 
			Calendar calendar = new GregorianCalendar();
			// The offset is in milliseconds and includes daylight saving; for example UTC+1 during
			// summer time gives 3600000 + 3600000 = 7200000.
			int tzOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);

			Locale locale = Locale.getDefault();
			String vdsLocale = locale != null ? locale.toString() : "";

			if (key.repositoryUser == null)
				key.repositoryUser = "";

			return new VxxOEMKey(loginUsername.toLowerCase(), sessionId, tzOffset, vdsLocale,
					// first element is username, second is sid, third is the tz offset
					session, key.repositoryUser);
		} // end try
		catch (IOException ioexp)
		{
			m_initEx = new InvalidLoginCredentialsException(m_msgBundle.getMessage("2016", false));
			throw (InvalidLoginCredentialsException) m_initEx;
		} // end catch (IOException ioexp)
		catch (ClassNotFoundException clsex)
		{
			VxxtTRACE.out(clsex);
			throw new RuntimeException("Class not found" + clsex.toString());
		} // end catch (ClassNotFoundException clsex)
		catch (VdsInvalidPrincipalException ipe)
		{
			m_initEx = new InvalidLoginCredentialsException(m_msgBundle.getMessage("2016", false));
			throw (InvalidLoginCredentialsException) m_initEx;
		} // end catch (VdsInvalidPrincipalException ipe)
		catch (NumberFormatException numExp)
		{
			m_initEx = new InvalidLoginCredentialsException(m_msgBundle.getMessage("2016", false));
			throw (InvalidLoginCredentialsException) m_initEx;
		} // end catch(NumberFormatException numExp)
		catch (NoSuchElementException _ex)
		{
			VxxtTRACE.out("GetEMKey:: No Such Element", 2);
			m_initEx = new InvalidLoginCredentialsException(m_msgBundle.getMessage("2016", false));
			throw (InvalidLoginCredentialsException) m_initEx;
		} // end catch (NoSuchElementException _ex)
		catch (VdsVersionMismatchException _ex)
		{
			Object[] objs = { domainName, _ex.reason, VxxVersion.getProductVersion() };
			String errMsg = m_msgBundle.getMessage("3041", false, objs);
			m_initEx = new OmsClientVersionMismatchException(errMsg);
			throw (OmsClientVersionMismatchException) m_initEx;
		} // end catch (VdsVersionMismatchException _ex)
		catch (UNKNOWN _ex)
		{
			VxxtTRACE.out(_ex);
			throw new NoDomainException(domainName);
		} // end catch (UNKNOWN _ex)
		catch (BAD_OPERATION _ex)
		{
			// The backend raised BAD_OPERATION instead of a version mismatch, so the server
			// version in the message is fixed at "2.0.4".
			Object[] objs = { domainName, "2.0.4", VxxVersion.getProductVersion() };
			String errMsg = m_msgBundle.getMessage("3041", false, objs);

			m_initEx = new OmsClientVersionMismatchException(errMsg);
			throw (OmsClientVersionMismatchException) m_initEx;
		} // end catch (BAD_OPERATION _ex)
		finally
		{
			vxxdcrypt.close();
		} // end finally
	} // end of getEMKey()

	String getOmsSystemProperty(String key) throws NotFoundException
	{
		String retV = "";
		try
		{
			// Uses the current session key without waiting. A lost connection or an SQL error
			// returns "".
			retV = getVxaAppServer().getOmsSystemProperty(this.m_key, key);
		}
		catch (VdvNameNotFoundException e)
		{
			throw new NotFoundException(e.reason);
		}
		catch (VxxInvalidOEMKeyException e)
		{
			VxxtTRACE.out(e.reason);
			throw new RuntimeException(e.reason);
		}
		catch (VdbLostConnectionException e)
		{
			VxxtTRACE.out(e.reason);
		}
		catch (VdbSQLException e)
		{
			VxxtTRACE.out(e.reason);
		}
		return retV;
	}

	void setOmsSystemProperty(String key, String value) throws AuthorizationException
	{
		try
		{
			getVxaAppServer().setOmsSystemProperty(this.m_key, key, value);
		}
		catch (VxxInvalidOEMKeyException e)
		{
			VxxtTRACE.out(e.reason);
			throw new RuntimeException(e.reason);
		}
		catch (VdbLostConnectionException e)
		{
			VxxtTRACE.out(e.reason);
		}
		catch (VdbSQLException e)
		{
			VxxtTRACE.out(e.reason);
		}
		catch (VduUnAuthorizedAccessException e)
		{
			VxxtTRACE.out(e.reason);
			throw new AuthorizationException(e.reason);
		}
		catch (VduException e)
		{
			VxxtTRACE.out(e.reason);
		}
	}

	void removeOmsSystemProperty(String key) throws AuthorizationException, NotFoundException
	{
		try
		{
			getVxaAppServer().removeOmsSystemProperty(this.m_key, key);
		}
		catch (VxxInvalidOEMKeyException e)
		{
			VxxtTRACE.out(e.reason);
			throw new RuntimeException(e.reason);
		}
		catch (VdbLostConnectionException e)
		{
			VxxtTRACE.out(e.reason);
		}
		catch (VdbSQLException e)
		{
			VxxtTRACE.out(e.reason);
		}
		catch (VduUnAuthorizedAccessException e)
		{
			VxxtTRACE.out(e.reason);
			throw new AuthorizationException(e.reason);
		}
		catch (VdvNameNotFoundException e)
		{
			throw new NotFoundException(e.reason);
		}
		catch (VduException e)
		{
			VxxtTRACE.out(e.reason);
		}
	}

	Vxa getVxaAppServer()
	{
		// Binds lazily. If the bind fails, this returns null and callers that dereference the
		// result get a NullPointerException.
		if (m_vxaAppServer == null)
		{
			try
			{
				VxxoLooseName name = new VxxoLooseName("VXA");
				m_vxaAppServer = (Vxa) VxaHelper.narrow(m_orb.bind(name));
			}
			catch (VxxoNullParameterException _ex)
			{
				VxxtTRACE.out(_ex);
			}
			catch (VxxoNameNotFoundException _ex)
			{
				VxxtTRACE.out(_ex);
			}
		}
		return m_vxaAppServer;
	}
}
