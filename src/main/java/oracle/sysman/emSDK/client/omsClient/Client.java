package oracle.sysman.emSDK.client.omsClient;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vde.VdeEventManager;
import oracle.sysman.vde.VdeEventManagerHelper;
import oracle.sysman.vdj.VdjJobManager;
import oracle.sysman.vdj.VdjJobManagerHelper;
import oracle.sysman.vdm.VdmManager;
import oracle.sysman.vdm.VdmManagerHelper;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnHelper;
import oracle.sysman.vdn.VdnStateManager;
import oracle.sysman.vdn.VdnStateManagerHelper;
import oracle.sysman.vdn.VdnTargetDiscovery;
import oracle.sysman.vdn.VdnTargetDiscoveryHelper;
import oracle.sysman.vdv.VdvUserManager;
import oracle.sysman.vdv.VdvUserManagerHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.SystemException;

/**
 * An application's client of the management server. The process has one connection (logon,
 * session key, the server's services as bound at logon), which the managers of targets, jobs,
 * events and users reach through the static getBackend methods. An alternate login works without
 * the management server.
 */
public class Client
{
    public static final MessageBundle m_msgBundle = MessageBundle.getMessageBundle("EmSDK");

    /**
     * One connection for the process: every Client shares its logon, session key and services.
     */
    static final OMSConnection s_connection = new OMSConnection();

    private final ApplicationName m_appName;
    private boolean m_alternateLogin = false;
    private TargetManager m_targetManager = null;
    private JobManager m_jobManager = null;
    private EventManager m_eventManager = null;
    private UserManager m_userManager = null;

    /** A client of the process's connection, under the application name it has. */
    protected Client()
    {
        // Takes whatever name the connection was last given by another Client.
        m_appName = s_connection.getAppName();
    }

    public Client(ApplicationName appName)
    {
        m_appName = appName;
        // Renames the shared connection, so the last Client made with a name decides it for all.
        s_connection.setAppName(appName);
    }

    public ApplicationName getAppName()
    {
        return m_appName;
    }

    /** Logs on to the management server of the domain; false when the logon did not complete. */
    public boolean doLogon(String username, String password, String domain) throws InitException, SecureCommException
    {
        return s_connection.doLogon(username, password, domain);
    }

    /** Logs on without a dialog (command line tools). */
    public boolean silentLogin(String username, String password, String domain) throws InitException, SecureCommException
    {
        // The same logon as doLogon, with the same result.
        return doLogon(username, password, domain);
    }

    /**
     * The login without the management server: the user works on the targets directly, so only a
     * user name is needed.
     */
    public boolean doAlternateLogin(String username, String password, LoginInfo info)
    {
        // An empty or null user name is refused; no password check is made here.
        if (username == null || username.length() == 0)
            return false;
        // The session user name is kept in upper case: "scott" becomes "SCOTT".
        s_connection.setSessionUsername(username.toUpperCase());
        s_connection.setPassword(password);
        return true;
    }

    public void setAlternateLogin(boolean alternate)
    {
        m_alternateLogin = alternate;
    }

    public boolean wasAlternateLogin()
    {
        return m_alternateLogin;
    }

    public boolean isThinClient()
    {
        return s_connection.isThinClient();
    }

    public void logout()
    {
        s_connection.logout();
        // Dropping the managers makes the next get create new ones for the next logon.
        m_targetManager = null;
        m_jobManager = null;
        m_eventManager = null;
        m_userManager = null;
    }

    /** The session key (waits for the logon to finish). */
    public VxxOEMKey getSessionKey()
    {
        return s_connection.getSessionKey();
    }

    public String getSessionUsername()
    {
        return s_connection.getSessionUsername();
    }

    /** The failure of the connection's logon, if it failed (not after an alternate login). */
    private void checkInit() throws InitException
    {
        InitException e = s_connection.getInitException();
        // After an alternate login a failed logon is ignored, so the managers can still be had.
        if (e != null && !m_alternateLogin)
            throw e;
    }

    public synchronized TargetManager getTargetManager() throws InitException
    {
        checkInit();
        // Made once per Client and kept until logout; synchronized so that only one is made.
        if (m_targetManager == null)
            m_targetManager = new TargetManager(this);
        return m_targetManager;
    }

    public synchronized JobManager getJobManager() throws InitException
    {
        checkInit();
        if (m_jobManager == null)
            m_jobManager = new JobManager(this);
        return m_jobManager;
    }

    public synchronized EventManager getEventManager() throws InitException
    {
        checkInit();
        if (m_eventManager == null)
            m_eventManager = new EventManager(this);
        return m_eventManager;
    }

    public synchronized UserManager getUserManager() throws InitException
    {
        checkInit();
        if (m_userManager == null)
            m_userManager = new UserManager(this);
        return m_userManager;
    }

    // the services of the management server

    public static VxxoEMORB ORB()
    {
        return s_connection.ORB();
    }

    public static VxxdClientCryptoContext getClientCryptoContext(VxxOEMKey key)
    {
        return s_connection.getClientCryptoContext(key);
    }

    public static Vdn getBackendTargetService()
    {
        // Each service is looked up by the name it was bound under at logon and narrowed to its
        // interface.
        return VdnHelper.narrow(s_connection.getService("Vdn"));
    }

    public static VdnTargetDiscovery getBackendTargetDiscovery()
    {
        return VdnTargetDiscoveryHelper.narrow(s_connection.getService("VdnTargetDiscovery"));
    }

    public static VdnStateManager getBackendTargetStateManager()
    {
        return VdnStateManagerHelper.narrow(s_connection.getService("VdnStateManager"));
    }

    public static VdjJobManager getBackendJobManager()
    {
        return VdjJobManagerHelper.narrow(s_connection.getService("vdj"));
    }

    public static VdeEventManager getBackendEventManager()
    {
        return VdeEventManagerHelper.narrow(s_connection.getService("VDE"));
    }

    public static VdvUserManager getBackendUserManager()
    {
        return VdvUserManagerHelper.narrow(s_connection.getService("vdv"));
    }

    public static VdmManager getBackendNotificationMgr()
    {
        return VdmManagerHelper.narrow(s_connection.getService("VdmNotificationManager"));
    }

    /** A call to the management server failed (the connection is lost): the user is told. */
    public static void corbaExceptionEncountered(SystemException e)
    {
        VxxtTRACE.out(e);
        // A new frame is the parent, since no window of the caller is known; the message is 2001
        // of the EmSDK bundle.
        new ExceptionAlert(new BufferedFrame(), e, m_msgBundle.getMessage("2001", true), 0, 1).runAlert();
    }
}
