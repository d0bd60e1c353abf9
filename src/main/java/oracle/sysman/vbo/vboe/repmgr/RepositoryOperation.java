/*
 * Base for the repository create, drop, upgrade and OMS config edit operations: createOperation
 * picks a subclass from the manager's operation code, and the subclass supplies the step count and
 * the execute body. Logging, cancel checks, progress steps and settings all pass through the
 * single RepositoryManagerImpl held in m_repMgr, so an operation sees the manager's current state.
 * Helpers load, modify and save the OMS config properties, add or remove a Domain in the client
 * config registry, and install, start, stop or remove the OMS service together with its dependency
 * on a local database. Every OMSService call is followed by echoing its non-empty output to the
 * log.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.Domain;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.repository.repmgr.CancelChecker;
import oracle.sysman.emSDK.repository.repmgr.Logger;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.VxxOMSConfigProperties;

/**
 * Implements CancelChecker and Logger by forwarding to the manager, so an operation can be passed
 * wherever those interfaces are taken and still report through the manager's streams.
 */
public abstract class RepositoryOperation 
                     implements CancelChecker, Logger
{
    /**
     * Operation codes returned by the manager's getOperationType and matched in createOperation;
     * UNSPECIFIED maps to no operation at all.
     */
    public static final int UNSPECIFIED = 0;
    public static final int CREATE      = 1;
    public static final int DROP        = 2;
    public static final int UPGRADE     = 3;
    public static final int EDIT_OMS_CONFIG = 4;

    /**
     * Names the largest code; an operation code added above EDIT_OMS_CONFIG would need this moved
     * as well for it to stay the maximum.
     */
    public static final int MAX_OPERATION_CODE = EDIT_OMS_CONFIG;

    /**
     * Manager that owns the session, the settings and the output streams; set once in the
     * constructor and read by every forwarding method below.
     */
    private RepositoryManagerImpl m_repMgr;
    
    
    /**
     * Returns a two-slot array with the saved user at index 0 and the canonical service at index
     * 1. When the file doesn't exist or load throws IOException, the slots that weren't filled
     * stay null, and callers read null as "nothing configured".
     */
    public static String[] getCurrentConfiguration()
    {
        VxxOMSConfigProperties configProperties = new VxxOMSConfigProperties();
        String[] currentConfiguration = new String[2];

        if (configProperties.exists())
        {
            try {
                configProperties.load();
                currentConfiguration[0] = configProperties.getUser();
                configProperties.getCanonicalService();
                currentConfiguration[1] = configProperties.getCanonicalService();
    
            } catch (IOException e) {}  // Go with best
        }

        return currentConfiguration;
    }

    /**
     * True only when both arguments and both saved values are non-null and the user and the
     * service both match case-insensitively; a saved user "sysman" therefore matches an argument
     * "SYSMAN". Any null on either side gives false.
     */
    public static boolean isCurrentlyConfiguredRepository(String userName, String service)
    {
        boolean repoistoryIsCurrentlyConfigured = false;

        if (userName != null && service != null)
        {
            String[] currentConfiguration = getCurrentConfiguration();
            String currentUserName = currentConfiguration[0];
            String currentService = currentConfiguration[1];
    
            if (currentUserName != null && currentService != null)
            {
                // Only the argument passes through translateService; the saved side is compared
                // exactly as getCanonicalService returned it.
                String normalizedService = VxxOMSConfigProperties.translateService(service);
    
                if (userName.equalsIgnoreCase(currentUserName) &&
                    (normalizedService.equalsIgnoreCase(currentService)))
                {
                    repoistoryIsCurrentlyConfigured = true;
                }
            }
        }
        return repoistoryIsCurrentlyConfigured;
    }
    
    /**
     * Factory keyed on the manager's operation type: codes 1 to 4 build the matching subclass
     * around the same manager. UNSPECIFIED, and any code that no case matches, return null, so
     * callers must check for null before calling getStepsCount or execute.
     */
    static RepositoryOperation createOperation(RepositoryManagerImpl repMgr) {
        int operationType = repMgr.getOperationType();

                     RepositoryOperation  op = null;
        switch (operationType) {
            case CREATE :
                op = new RepositoryCreate(repMgr);
                break;
                        
            case DROP :
                op = new RepositoryDrop(repMgr);
                break;

            case UPGRADE :
                op = new RepositoryUpgrade(repMgr);
                break;
                        
            case EDIT_OMS_CONFIG :
                op = new RepositoryEditOMSConfig(repMgr);
                break;

            case UNSPECIFIED :
                break;
        }
        
        return op;
    }
    
    /**
     * Expects a non-null manager, because every forwarding method dereferences it without a check.
     */
    protected RepositoryOperation(RepositoryManagerImpl repMgr) {
        m_repMgr = repMgr;
    }
    
    protected RepositoryManagerImpl getRepositoryManager() {
        return m_repMgr;
    }

    /**
     * Implemented by each subclass together with execute below; both may throw
     * InterruptedException, which is what checkForCancel raises.
     */
    abstract int getStepsCount()
                     throws RepositoryActionException, InterruptedException;

    abstract void execute()
                     throws RepositoryActionException, InterruptedException;
                        
    /**
     * Delegates to the manager; its InterruptedException propagates unchanged to whichever step
     * called this.
     */
    public void checkForCancel() throws InterruptedException
    {
        getRepositoryManager().checkForCancel();
    }
    
    /**
     * Normal and error text go to two separate manager streams; the print variants add no newline
     * and the println variants do.
     */
    public void logPrint(String str)
    {
        m_repMgr.getOutput().print(str);
    }

    public void logPrintln(String str)
    {
        m_repMgr.getOutput().println(str);
    }

    public void errorPrint(String str)
    {
        m_repMgr.getErrorOutput().print(str);
    }

    public void errorPrintln(String str)
    {
        m_repMgr.getErrorOutput().println(str);
    }

    /**
     * Advances the manager's main progress counter, while the sub-step variant below advances the
     * finer one; both can throw InterruptedException from the manager.
     */
    protected void incrProgressStep() throws InterruptedException
    {
        m_repMgr.incrProgressStep();
    }

    protected void incrSubProgressStep() throws InterruptedException
    {
        m_repMgr.incrSubProgressStep();
    }
    
    /**
     * Announces the drop when reporting is on, then asks the manager to drop the repository user
     * with the argument true. On any failure it prints one error line and rethrows the same
     * exception, so the caller still sees the original cause.
     */
    protected void dropRepositoryUser()
                     throws Exception
    {
        if (isReporting())
        {
            // The second message argument is itself a looked-up message text, inserted into the
            // announcement.
            Object[] messageArgs = {getRepositoryUserName(), getMessageBundle().getMessage("4001", false)};
            logPrintln(getMessageBundle().getMessage("3013", false, messageArgs));
        }
        
        try {
            getRepositoryManager().dropRepositoryUser(true);
        }

        catch (Exception e) {
            errorPrintln(getMessageBundle().getMessage("2008", false));
            throw e;
        }
    }

    /**
     * Drops all products through the manager, passing true and whether a standalone repository is
     * expected; unlike dropRepositoryUser, it adds no error line, so a failure simply propagates.
     */
    protected void depopulateRepository()
                     throws Exception
    {
        if (isReporting())
        {
            Object[] messageArgs = {getRepositoryUserName()};
            logPrintln(getMessageBundle().getMessage("3004", false, messageArgs));
        }

        RepositoryManagerImpl repMgr = getRepositoryManager();
        repMgr.dropAllProducts(true, repMgr.isStandaloneRepositoryExpected());
    }

    /**
     * Writes the current repository settings into the OMS config properties. An existing file is
     * loaded first, so keys this method doesn't touch survive the save. A missing file counts as
     * writable, while an existing read-only file turns the whole method into a silent no-op.
     */
    protected void editOMSConfigFile() 
                      throws IOException
    {
        if (isReporting())
        {
            String msg = getMessageBundle().getMessage("3009", false);
            logPrintln("");
            logPrintln(msg);
        }
        
        VxxOMSConfigProperties configProperties = new VxxOMSConfigProperties();
        boolean isWritable = true;

        if (configProperties.exists())
        {
            configProperties.load();
            isWritable = configProperties.canWrite();
        }

        if (isWritable)
        {
            // With saving turned off, any stored user and password are removed rather than left in
            // place, so credentials from an earlier run don't linger in the file.
            if (getRepositoryManager().isSaveCredentials())
            {
                configProperties.setUser(getRepositoryUserName());
                configProperties.setPassword(getRepositoryUserPassword());
            }
            else
            {
                configProperties.removeUser();
                configProperties.removePassword();
            }

            // Service and boot host are replaced on every write; only the boot port keeps a value
            // already present, and the fixed default is used when none exists.
            configProperties.setCanonicalService(getService());
            configProperties.setBootHost("localhost");
            if (configProperties.getBootPort() == null)
            {
                // Don't overwrite any existing value.
                configProperties.setBootPort("7771");
            }

            configProperties.save();
        }
    }

    /**
     * Removes the user, password, service, original service, master flag, boot host and boot port,
     * then saves. It follows the same writability rule as editOMSConfigFile, so an existing
     * read-only file is left unchanged without any error. The last-created SID is not among the
     * removed keys.
     */
    protected void clearOMSConfigFile() 
                      throws IOException
    {
        if (isReporting())
        {
            String msg = getMessageBundle().getMessage("3015", false);
            logPrintln(msg);
        }

        VxxOMSConfigProperties configProperties = new VxxOMSConfigProperties();
        boolean isWritable = true;

        if (configProperties.exists())
        {
            configProperties.load();
            isWritable = configProperties.canWrite();
        }

        if (isWritable)
        {
            configProperties.removeUser();
            configProperties.removePassword();
            configProperties.removeService();
            configProperties.removeOriginalService();
            configProperties.removeIsMaster();
            configProperties.removeBootHost();
            configProperties.removeBootPort();
    
            configProperties.save();
        }
    }
    
    /**
     * Records sid under the last-created key using the same load, check and save pattern; an
     * existing file is loaded first, so its other keys are preserved.
     */
    protected void updateLatestCreatedSid(String sid) 
                      throws IOException
    {
        VxxOMSConfigProperties configProperties = new VxxOMSConfigProperties();
        boolean isWritable = true;

        if (configProperties.exists())
        {
            configProperties.load();
            isWritable = configProperties.canWrite();
        }

        if (isWritable)
        {

            configProperties.setLastCreatedSid(sid);
            configProperties.save();
        }
    }

    /**
     * Registers a Domain named serviceName, with the local host name as its identity, in the
     * client config registry, then saves the registry. Registry and key errors are swallowed. The
     * completed flag is set only after saveRegistry returns, so the finally block prints one error
     * line for those errors and for an IOException, which still propagates.
     */
    protected void addClientRepository(String serviceName)
                      throws IOException
    {
        if (isReporting())
        {
            Object[] messageArgs = {serviceName};
            logPrintln(getMessageBundle().getMessage("3016", false, messageArgs));
        }

        boolean completed = false;
        String identity = VxxHost.getHostName();

        try
        {
            ObjectRegistry clientConfigPropertiesRegistry = new ObjectRegistry(ClientConfigPropertiesRegistry.getInstance());
            Domain domain     = new Domain(serviceName, identity, serviceName);
            clientConfigPropertiesRegistry.putObject(domain);
            clientConfigPropertiesRegistry.saveRegistry();
            completed = true;
        }
        catch (RegistryException re) {}
        catch (InvalidKeyException ike) {}
        finally
        {
            if (!completed)
            {
                errorPrintln(getMessageBundle().getMessage("2014", false));
            }
        }
    }

    /**
     * Looks up the Domain registered under serviceName and, if one is found, removes it and saves
     * the registry. A missing domain (null or NotFoundException), registry errors and key errors
     * all end quietly with no message; of the checked exceptions, only IOException leaves the
     * method.
     */
    protected void removeClientRepository(String serviceName) throws IOException
    {
        if (isReporting())
        {
            Object[] messageArgs = {serviceName};
            logPrintln(getMessageBundle().getMessage("3017", false, messageArgs));
        }
    
        boolean completed = false;
    
        try
        {
            ObjectRegistry clientConfigPropertiesRegistry = new ObjectRegistry(ClientConfigPropertiesRegistry.getInstance());
            Domain domain = Domain.getDomainInfo(clientConfigPropertiesRegistry, serviceName);
            if (domain != null)
            {
                clientConfigPropertiesRegistry.removeObject(domain);
                clientConfigPropertiesRegistry.saveRegistry();
                completed = true;
            }
        }
        catch (RegistryException re) {}
        catch (InvalidKeyException ike) {}
        catch (NotFoundException nfe) {}
    }
    
    /**
     * Stops the service only when the manager's user and service match what the config file
     * currently names, so an operation on some other repository leaves the running service alone.
     * False means either that no stop was attempted or that the stop failed.
     */
    protected boolean stopManagedOMS()
    {
        boolean omsStopped = false;

        if (isCurrentlyConfiguredRepository(getRepositoryUserName(), 
                                            getService()))
        {
            omsStopped = stopOMSService();
        }
        
        return omsStopped;
    }

    /**
     * Installs the service for the current home without auto-start, then starts it only if the
     * install reported success. Returns false on an unsupported platform, on a missing home name,
     * or when either step fails.
     */
    protected boolean createAndStartOMSService() 
    {
        boolean operationSuccessful = false;
        
        OMSService oms = new OMSService();

        /////////////////////////////////////////////////
        ///
        /// Check valid platform.
        ///
        /////////////////////////////////////////////////
        if (oms.isValidPlatform())
        {
            String omsOracleHome = EmcaProperties.getOracleHomeName();

            if (omsOracleHome != null && 
                createOMSService(oms, omsOracleHome, false))
            {
    
                operationSuccessful = startOMSService(oms);
            }
        }
        
        return operationSuccessful;
    }

    /**
     * Same checks as createAndStartOMSService, but it stops after the installation and returns
     * whether the install succeeded.
     */
    protected boolean createOMSService() 
    {
        boolean operationSuccessful = false;
        
        OMSService oms = new OMSService();

        /////////////////////////////////////////////////
        ///
        /// Check valid platform.
        ///
        /////////////////////////////////////////////////
        if (oms.isValidPlatform())
        {
            String omsOracleHome = EmcaProperties.getOracleHomeName();

            if (omsOracleHome != null)
            {
                operationSuccessful = createOMSService(oms, omsOracleHome, false);
            }
        }
        
        return operationSuccessful;
    }
       
    /////////////////////////////////////////////////
    ///
    /// Create the service.
    ///
    /////////////////////////////////////////////////
    private boolean createOMSService(OMSService oms, String oracleHomeName, boolean autoStart)
    {
        // A null home or service name returns false before anything is logged or installed; the
        // built name is used only in the announcement, since installService takes the home name
        // and the autoStart flag.
        if (oracleHomeName == null) return false;
        
        String serviceName = constructServiceName(oracleHomeName);
        if (serviceName == null) return false;

        if (isReporting())
        {
            Object[] messageArgs = {serviceName};
            String msg = getMessageBundle().getMessage("3028", false, messageArgs);
            logPrintln("");
            logPrintln(msg);
        }

        int returnValue = oms.installService(oracleHomeName, autoStart);
        
        String outputString = oms.getOutput();
        if (outputString != null && !outputString.equals(""))
        {
            logPrintln(outputString);
        }
            
        // Installer output has already been echoed whether or not the install worked; status 0 is
        // the only success.
        return (returnValue == 0) ? true : false;
    }
    
    /**
     * Constructs the serviceName for a specific oracle home.
     */
    private String constructServiceName()
    {
        // Uses the home name from EmcaProperties; if that is null, this returns null as well.
        return constructServiceName(EmcaProperties.getOracleHomeName());
    }

    /**
     * Concatenates a fixed prefix, the home name and a fixed suffix, which is the shape
     * extractOracleHomeNameFromServiceName takes apart; a home named H1 gives prefix + H1 + suffix
     * as one word.
     */
    private String constructServiceName(String oracleHome)
    {
        String serviceName = null;

        if (oracleHome != null)
        {
            serviceName = new StringBuffer("Oracle").append(oracleHome).append("ManagementServer").toString();
        }
        
        return serviceName;
    }
    
    /**
     * Returns true if the serviceName for the oracle home provided is installed.
     */
    private boolean isOMSServiceInstalled(OMSService oms, String oracleHomeName)
    {
        // Counts as installed only when verifyService returns 0 and its output begins with the
        // name built for this home; the output is logged either way. Output naming any other
        // service, including another OMS service, counts as not installed.
        boolean isInstalled = false;
        if (oracleHomeName == null) return false;
        
        String serviceName = constructServiceName(oracleHomeName);
        if (serviceName == null) return false;
        
        int returnValue = oms.verifyService();

        String outputString = oms.getOutput();

        if (outputString != null && !outputString.equals(""))
        {
            logPrintln(outputString);
        }
        if (returnValue == 0 && outputString != null)
        {
            if (outputString.startsWith(serviceName))
            {
                isInstalled = true;
            }
        }

        return isInstalled;
    }

    /**
     * Takes the first whitespace-separated token of verifyService's output as the installed
     * service name. The name is kept only if extractOracleHomeNameFromServiceName finds a home
     * name in it. A non-zero status, no token at all, or an unrecognized token gives null.
     */
    private String getServiceName(OMSService oms)
    {
        String serviceName = null;
        
        int returnValue = oms.verifyService();
        String outputString = oms.getOutput();
        if (outputString != null && !outputString.equals(""))
        {
            logPrintln(outputString);
        }
        
        if (returnValue == 0)
        {
            StringTokenizer outputTokens = new StringTokenizer(outputString);
            if (outputTokens.hasMoreTokens())
            {
                serviceName = outputTokens.nextToken();
            }

            String omsOracleHome = null;
            omsOracleHome = extractOracleHomeNameFromServiceName(serviceName);
            if (omsOracleHome == null)  // Not a recognized OMS service name
            {
                serviceName = null;
            }
        }
    
        return serviceName;
    }
    
    /**
     * Worked example: for prefix + Home1 + suffix, dropping the six prefix characters and cutting
     * at the suffix leaves Home1, while prefix + suffix leaves an empty string, which becomes
     * null.
     */
    private String extractOracleHomeNameFromServiceName(String serviceName)
    {
        if (serviceName == null) return null;
        
        String omsOracleHome = null;
        String prefix = "Oracle";
        String suffix = "ManagementServer";
    
        // Assumes serviceName begins with "Oracle" and contains "ManagementServer" after it. A
        // shorter name or a missing suffix is not recognized and yields null.
        if (serviceName.length() < prefix.length()) return null;
        String trimmedServiceName = serviceName.substring(prefix.length(), serviceName.length());    // Remove Oracle
        if (trimmedServiceName.indexOf(suffix) < 0) return null;
        // Cuts at the first occurrence of the suffix, so any text after it is ignored.
        omsOracleHome = trimmedServiceName.substring(0, trimmedServiceName.indexOf(suffix));        // Isolate OracleHomeName from ManagementServer
        
        if (omsOracleHome.equals("")) omsOracleHome = null;
        
        return omsOracleHome;
    }               

    /**
     * Finds the installed name through getServiceName instead of building it from the home name.
     * That name decides whether to proceed and fills the message, because deinstallService itself
     * takes no name. Returns false on an unsupported platform or when no recognizable service is
     * found, and otherwise whether deinstallService returned 0.
     */
    protected boolean removeOMSService() 
    {
        boolean operationSuccessful = false;
        
        OMSService oms = new OMSService();

        /////////////////////////////////////////////////
        ///
        /// Check valid platform.
        ///
        /////////////////////////////////////////////////
        if (oms.isValidPlatform())
        {
            String serviceName = getServiceName(oms);
            if (serviceName == null) return operationSuccessful;

            if (isReporting())
            {
                Object[] messageArgs = {serviceName};
                String msg = getMessageBundle().getMessage("3029", false, messageArgs);
                logPrintln(msg);
            }

            int returnValue = oms.deinstallService();
            String outputString = oms.getOutput();
            
            if (outputString != null && !outputString.equals(""))
            {
                logPrintln(outputString);
            }
            
            operationSuccessful = (returnValue == 0) ? true : false;
        }
        
        return operationSuccessful;
    }

    /**
     * Starts out true, so an unsupported platform counts as success here, whereas stopOMSService
     * and the create methods return false in that case.
     */
    protected boolean startOMSService()
    {
        boolean operationSuccessful = true;
        
        OMSService oms = new OMSService();

        /////////////////////////////////////////////////
        ///
        /// Check valid platform.
        ///
        /////////////////////////////////////////////////
        if (oms.isValidPlatform())
        {
            operationSuccessful = startOMSService(oms);
        }

        return operationSuccessful;        
    }
    
    /**
     * When no home name is set, a fixed message text stands in for the service name, and it is
     * used only in the log. The database dependency is added before starting and its result is
     * ignored, so the start goes ahead even when the repository is remote or adding the dependency
     * fails.
     */
    private boolean startOMSService(OMSService oms)
    {
        String serviceName = constructServiceName();
        if (serviceName == null)
        {
            serviceName = getMessageBundle().getMessage("4000", false);
        }
        
        if (isReporting())
        {
            Object[] messageArgs = {serviceName};
            String msg = getMessageBundle().getMessage("3019", false, messageArgs);
            logPrintln("");
            logPrintln(msg);
        }

        addDependency(oms);

        int returnValue = oms.startService();
        String outputString = oms.getOutput();

        if (outputString != null && !outputString.equals(""))
        {
            logPrintln(outputString);
        }
        
        return (returnValue == 0) ? true : false;
    }

    /**
     * Uses the same name fallback as startOMSService but adds no dependency. Returns false on an
     * unsupported platform or on a non-zero stop status.
     */
    protected boolean stopOMSService() 
    {
        boolean omsStopped = false;
        OMSService oms = new OMSService();

        /////////////////////////////////////////////////
        ///
        /// Check valid platform.
        ///
        /////////////////////////////////////////////////
        if (oms.isValidPlatform())
        {
            String serviceName = constructServiceName();
            if (serviceName == null)
            {
                serviceName = getMessageBundle().getMessage("4000", false);
            }

            Object[] messageArgs = {serviceName};
            if (isReporting())
            {
                logPrintln(getMessageBundle().getMessage("3020", false, messageArgs));
            }
            
            int returnValue = oms.stopService();
            String outputString = oms.getOutput();
            
            if (outputString != null && !outputString.equals(""))
            {
                logPrintln(outputString);
            }
            
            omsStopped = (returnValue == 0) ? true : false;
        }
        return omsStopped;
    }

    /**
     * The public entry points each create their own OMSService. The no-argument form takes the
     * host, SID and version from the live repository session, and the three-argument form takes
     * them from the caller.
     */
    protected boolean addDependency()
    {
        return addDependency(new OMSService());
    }
    
    protected boolean addDependency(String serverHostName, String serverSID, String versionInfo)
    {
        return addDependency(new OMSService(), serverHostName, serverSID, versionInfo);
    }
    
    /**
     * A missing session, or a database error while reading its details, yields false without
     * logging anything.
     */
    private boolean addDependency(OMSService oms)
    {  // Uses the current repository session's host, SID and version
        boolean operationSuccessful = false;
        
        VdbSession repSess = getRepositoryManager().getRepositorySession();
        
        if (repSess != null)
        {
            try {
                operationSuccessful = addDependency(oms,
                                                   repSess.getServerHostName(), 
                                                   repSess.getServerSID(),
                                                   repSess.getDatabaseRealVersion());
            } catch (VdbSQLException e) {}
              catch (VdbLostConnectionException e) {}
        }
        return operationSuccessful;
    }
    
    /**
     * All three values must be non-null and the host must be local; otherwise nothing runs and
     * false is returned. Only the SID and the version reach addDependencyToService, while the host
     * is used just for the locality test.
     */
    private boolean addDependency(OMSService oms, String serverHostName, String serverSID, String repositoryVersion)
    {
        boolean operationSuccessful = false;

        // service dependency handling only applies when using a localhost database repository
        if (serverHostName != null && serverSID != null && repositoryVersion != null &&
            isDependencyActionAppropriate(serverHostName))
        {
            int returnValue = oms.addDependencyToService(serverSID, repositoryVersion);
            String outputString = oms.getOutput();
            if (outputString != null && !outputString.equals(""))
            {
                logPrintln(outputString);
            }

            operationSuccessful = (returnValue == 0) ? true : false;
        }

        return operationSuccessful;
    }

    /**
     * Derives the database host from the saved canonical service: an empty service is treated as
     * localhost, and otherwise the host is the first element of getServiceTriplet. The dependency
     * is removed only if that host is local. Nothing happens when no service is saved, and the
     * outcome is discarded.
     */
    protected void removeCurrentConfigDependency()
    {
        String[] currentConfiguration = getCurrentConfiguration();
        String currentService    = currentConfiguration[1];

        if (currentService != null)
        {
            String oracleHome = null;

            String serverHostName = null;
            if (currentService.equals(""))
            {
                serverHostName = "localhost";
            }
            else
            {
                String[] serviceTriplet = VxxOMSConfigProperties.getServiceTriplet(currentService);
                serverHostName = serviceTriplet[0];
            }

            if (serverHostName != null)
            {
                removeDependency(new OMSService(), serverHostName);
            }
        }
    }

    /**
     * Returns true when the pair isn't the configured repository, so a skipped removal counts as
     * success.
     */
    private boolean removeDependency(OMSService oms, String currentUserName, String currentService)
    {
        boolean operationSuccessful = true;
    
        if (isCurrentlyConfiguredRepository(currentUserName, currentService))
        {
            operationSuccessful = removeDependency(oms, currentService);
        }
        
        return operationSuccessful;
    }

    /**
     * Defaults to true, so a remote host, where no action is taken, reports success; for a local
     * host the result is whether removeDependencyFromService returned 0.
     */
    private boolean removeDependency(OMSService oms, String serverHostName)
    {
        boolean operationSuccessful = true;

        if (isDependencyActionAppropriate(serverHostName))
        {
            int returnValue = 0;
            
            returnValue = oms.removeDependencyFromService();
            String outputString = oms.getOutput();
            if (outputString != null && !outputString.equals(""))
            {
                logPrintln(outputString);
            }

            operationSuccessful = (returnValue == 0) ? true : false;
        }

        return operationSuccessful;
    }

    /**
     * Matches the literal localhost or this machine's host name, ignoring case. With the local
     * host db1, both db1 and DB1 qualify while db2 does not; a null for either name gives false.
     */
    private boolean isDependencyActionAppropriate(String dependentServerHostName)
    {
        boolean isDependencyActionAppropriate = false;
        
        String localHostName = VxxHost.getHostName();
        
        if (dependentServerHostName != null &&
            localHostName != null && 
            (dependentServerHostName.equalsIgnoreCase("localhost") || dependentServerHostName.equalsIgnoreCase(localHostName))) 
        {        // adds or removes dependency only in case of a local database
            isDependencyActionAppropriate = true;
        }
        return isDependencyActionAppropriate;
    }

    /**
     * The accessors below read the manager's current values on each call; nothing is cached in
     * this class.
     */
    protected boolean isReporting()
    {
        return getRepositoryManager().isReporting();
    }

    protected String getRepositoryUserName()
    {
        return getRepositoryManager().getRepositoryUserName();
    }

    protected String getRepositoryUserPassword()
    {
        return getRepositoryManager().getRepositoryUserPassword();
    }

    protected String getService()
    {
        return getRepositoryManager().getService();
    }

    protected MessageBundle getMessageBundle()
    {
        return getRepositoryManager().getMessageBundle();
    }

    protected boolean isWriteOMSConfigParameters()
    {
        return getRepositoryManager().isWriteOMSConfigParameters();
    }

    /**
     * Manual test driver for the OMS service operations.
     */
    public static void main(String[] args)
    {
        // Requires at least one argument, which is stored as the system property ALT_ORACLE_HOME
        // before the calls run. It then removes the service twice, creates and starts it, and
        // stops it, discarding every result.
        Properties trackProps = System.getProperties();
        trackProps.put("ALT_ORACLE_HOME", args[0]);
        
        RepositoryOperation repOp = new TestRepositoryOperation();

        repOp.removeOMSService();    
        repOp.removeOMSService();    
        repOp.createAndStartOMSService();    
        repOp.stopOMSService();    
    }
}
