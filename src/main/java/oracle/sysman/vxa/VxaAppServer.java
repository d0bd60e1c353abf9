/*
 * Bootstraps and runs a server process that hosts named services, then keeps it alive until it is
 * told to shut down. main builds the server, resolves the repository credentials, brings up the
 * ORB (starting a naming service when this process is the master, or using a local ORB when it is
 * secondary) and starts tracing. It then loads service definitions from the repository,
 * instantiates, starts and exports the in-process services, launches the remaining ones as child
 * JVMs, and caches object references for a fixed list of names. Registered services live in a
 * name-to-object table, an object-to-name table and a stack of names. Lookups block on this
 * object's monitor until registerService adds the name, and shutdown pops the stack, so services
 * stop in reverse registration order. A persistence thread waits until exit() raises the exit
 * flag, then deregisters, tears down naming and ends the JVM.
 */
package oracle.sysman.vxa;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.oms.service.ExtServiceControlHelper;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbUtil;
import oracle.sysman.vdc.VdcCryptoServiceInt;
import oracle.sysman.vdf.VdfMASFailOver;
import oracle.sysman.vds.VdsInt;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduInt;
import oracle.sysman.vdu.VduOID;
import oracle.sysman.vdu.VduPrincipalDetails;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vdv.VdvNameNotFoundException;
import oracle.sysman.vtaGallery.threadPoolManager.NoAvailabilityException;
import oracle.sysman.vtaGallery.threadPoolManager.ThreadPoolManager;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vxn.VxnBootstrapException;
import oracle.sysman.vxn.VxnNamingService;
import oracle.sysman.vxn.VxnPortBoundException;
import oracle.sysman.vxx.VxxConst;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOMSConfigProperties;
import oracle.sysman.vxx.VxxPortComputer;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxd.VxxdCryptoServer;
import oracle.sysman.vxx.vxxo.VxxoEMLocalORB;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoLooseName;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxo.VxxoNameServiceException;
import oracle.sysman.vxx.vxxo.VxxoNullParameterException;
import oracle.sysman.vxx.vxxq.VxxqGenericStack;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;
import oracle.sysman.vxx.vxxx.VxxxStackTrace;
import oracle.sysman.vxx.vxxx.VxxxString;
import oracle.sysman.vxx.vxxx.VxxxUtility;

import org.omg.CORBA.IntHolder;

public class VxaAppServer implements VxaOperations, VxaAppServerInt,
		Runnable {
	/**
	 * One ORB per JVM, created in initServer only while still null; it registers and deregisters
	 * "VXA" and resolves names in cacheServiceIOR.
	 */
	private static VxxoEMORB m_orb = null;

	/**
	 * Tie servant wrapping this server, created in initServer and passed to every register and
	 * deregister call on both ORBs.
	 */
	private Vxa m_tieObj;
	/**
	 * Name returned when "VXA" is registered on the shared ORB; run() deregisters it.
	 */
	private VxxoName m_vxxoName = null;
	/**
	 * Set only on a secondary server, by registering "VXA" on the local ORB; shutdownNameService
	 * deregisters it.
	 */
	private VxxoName m_vxxoLocalName = null;

	boolean servicesStarted;
	/**
	 * Exit flag, read and written only through the synchronized getExitable and setExitable;
	 * waitUntilExit loops until it is true.
	 */
	boolean toExit;
	String action = null;
	String serviceDetails = null;
	String[] services;
	String m_domain = null;
	/**
	 * Connect string of the form user/password@service, built by constructDBConnect and stored by
	 * setRepositoryCredentials; it is static, so every instance shares it.
	 */
	private static String m_credentials = null;
	/**
	 * Canonical host name of this machine, also substituted as OMS_CURRENT_NODE into
	 * external-service properties.
	 */
	String SERVER_NAME = null;

	/**
	 * Thread that runs run() on this object; startPersistence starts it once startup has finished.
	 */
	Thread threadPersistence = new Thread(this);
	/**
	 * General worker pool; the pool-control methods further down delegate to it.
	 */
	ThreadPoolManager threadManager;
	/**
	 * Separate pool whose workers are handed out only by the PipeLine methods.
	 */
	ThreadPoolManager m_PipeLineThreadMgr;

	/**
	 * Service name to service object: either an in-process VxaMASService or a CORBA object for an
	 * external service.
	 */
	Hashtable serviceHashTable;
	/**
	 * Reverse of serviceHashTable, keyed by the service object, so getServiceByName can map a
	 * service back to its name.
	 */
	Hashtable serviceNameHashTable;
	/**
	 * Names in the order they were pushed by registerService; stopServices and connectionLost pop
	 * it so the newest service goes down first.
	 */
	VxxqGenericStack serviceNameStack;

	/**
	 * Process handles of launched external services, keyed by name; each VxaProcess receives this
	 * table, and shutdown and failure handling look handles up in it.
	 */
	Hashtable m_extProcessHashTable = null;
	/**
	 * External service definitions keyed by name, filled by remapExternalServicesToMap and shared
	 * with the tracker thread.
	 */
	Hashtable m_extServicesHashTable = new Hashtable();
	VxaExtServiceTracker extServiceTrackerThread = null;
	/**
	 * Definitions reported through externalServiceFailed, listed as down by externalServiceStatus.
	 */
	Vector m_vectorFailedExternalServices = new Vector();
	private VxnNamingService m_namingService = null;
	private VxaThinClientRegistry m_thinReg;
	private static VxxoEMLocalORB m_localORB = null;
	/**
	 * Set from isMasterOMS in initServer; decides between the embedded naming service and a local
	 * ORB at startup and at shutdown.
	 */
	private boolean m_bIsMaster;
	/**
	 * Set at the end of startServices; getUptime measures from it, so the value is 0 until startup
	 * completes.
	 */
	private long m_lStartTime = 0;
    private static MessageBundle mb = new MessageBundle("Vxa", Locale.getDefault());
	private static final String m_WINDOWS_NT_PLATFORM = "Windows NT";
	/**
	 * Thirteen names that cacheServiceIOR resolves on the ORB; entry i here becomes entry i of the
	 * cached reference array.
	 */
	private static final String[] m_omsSvcsRegWithOrb = {"vdj", "Vdu", "VDS", "vdv", "VDE",
														"VdnTargetDiscovery", "VdnStateManager", "Vdn",
														"VdmNotificationManager", "VxaThinClientRegistry" , "VXA",
														"VboDBServer", "reporting"};
	private static String m_reposUser;
	private static String m_reposPassword;
	private static String m_reposService;
    /**
     * Cached by getCryptoServer on first use.
     */
    public static VxxdCryptoServer m_cryptoServer = null ; // crypto server reference
    /**
     * Assigned in main before any other startup step, so static helpers such as getCryptoServer
     * can reach the running instance.
     */
    public static VxaAppServer     m_appServer    = null ; // Vxa reference
    private VdsInt m_sessionService = null;
	/**
	 * Lifecycle values returned by ping: starting until startServices finishes, started
	 * afterwards, stopping once an authorised exit begins.
	 */
	static final int OMS_STATE_STARTING = 1;
	static final int OMS_STATE_STARTED  = 2;
	static final int OMS_STATE_STOPPING = 3;
	private int m_currentState = OMS_STATE_STARTING;
	/**
	 * Stays -1 unless the oms.id system property parses as an integer.
	 */
	private int m_omsId = -1;
    /**
     * Exit status used by exitAndRestart.
     */
    private static final int RESTART_STATUS = 55;
    /**
     * Exit status used for startup failures; abort skips the trace backup when exiting with it.
     */
    private static final int NO_RESTART_STATUS = 56;
	/**
	 * Null until cacheServiceIOR resolves every name; cleared again by releaseCachedIORs during
	 * exit.
	 */
	private VxaServiceIOR[] m_serviceIORs = null;


	/**
	 * Starts the thread that waits for shutdown; main calls it last, after services, registries
	 * and references are in place.
	 */
	public void startPersistence() {
		if (threadPersistence == null) {
			VxxtTRACE.out("**** OMS Startup error - No mgmt thread created...", 16);
		}
		else {
			// A Java thread can be started only once, so a second call here throws
			// IllegalThreadStateException.
			threadPersistence.start();
		}
	}

	/**
	 * Body of the persistence thread. It blocks in waitUntilExit until exit() sets the flag, then
	 * deregisters "VXA", destroys the thin client registry, stops naming and ends the JVM with
	 * status 0.
	 */
	public void run() {
			waitUntilExit();
			try {
				// A name that is already gone is ignored so that the remaining teardown steps
				// still run.
				m_orb.deregister(m_vxxoName, m_tieObj);
			}
			catch (VxxoNameNotFoundException nnfe) {
			}

			destroyRegistries();
			shutdownNameService();
			System.exit(0);
	}

	/**
	 * On the master, stops the embedded naming service. On a secondary, opens a fresh local ORB,
	 * removes the locally registered "VXA" name and stops the local naming service.
	 */
	public void shutdownNameService() {
		if (m_namingService != null) {
			m_namingService.exit();
			m_namingService = null;
		}

		if (!m_bIsMaster) {
			try {
				// initServer dropped the local ORB after registering, so a new one has to be
				// created here to reach the local name.
				m_localORB = new VxxoEMLocalORB(false, m_domain);
				m_localORB.deregister(m_vxxoLocalName, m_tieObj);
			}
			catch (VxxoNameNotFoundException nnfe) {
			}
			catch (VxxoNullParameterException npe) {}
			catch (VxxoNameServiceException nse) {}

			m_localORB.stopLocalNamingService();
			m_localORB = null;
		}
	}

	public String getDomain() {
		return m_domain;
	}

	/**
	 * Runs the default constructor first, then overrides the static connect string that every
	 * instance shares.
	 */
	public VxaAppServer(String credentials) {
		this();
		m_credentials = credentials;
	}


	/**
	 * Reads configuration into system properties, takes the domain and host name, creates the
	 * service tables and sizes both thread pools. It leaves the exit flag false so that
	 * waitUntilExit will block.
	 */
	public VxaAppServer() {
		String omsId = System.getProperty("oms.id");
		if (omsId != null) {
			try {
				// A non-numeric oms.id is ignored and the id stays -1.
				m_omsId = Integer.parseInt(omsId);
			}
			catch (Exception e) {}
		}
		// Must run before any getOMSproperty call, because every lookup after this one reads
		// system properties.
		loadOMSProperties();
		// Defaults to "OEM" and is upper-cased, so a configured "oem" becomes "OEM".
		m_domain = getOMSproperty("OEM.DOMAIN.NAME", "OEM");
		if (m_domain != null) {
			m_domain = m_domain.toUpperCase();
		}

		SERVER_NAME   = VxxHost.GetCanonicalHostName();
		servicesStarted = false;
		serviceHashTable = new Hashtable();
		serviceNameHashTable = new Hashtable();
		serviceNameStack = new VxxqGenericStack();

		m_extProcessHashTable = new Hashtable();

		int minTP = 0;
		int maxTP = 0;
		// initialize thread pool manager...
		try {
			// Defaults are 5 and 15. If either value fails to parse, both fall back to 10 and 40;
			// for example, a valid minimum with a maximum of "abc" still gives 10/40.
			minTP = Integer.parseInt(getOMSproperty("THREADPOOL.MIN_THREADS","5"));
			maxTP = Integer.parseInt(getOMSproperty("THREADPOOL.MAX_THREADS","15"));
		}
		catch (Exception e){
			minTP = 10;
			maxTP = 40;
		}

		VxxtTRACE.out("Vxa - Threadpool manager initialized with thread limits of ("+minTP+"/"+maxTP+")", 2);
		threadManager = new ThreadPoolManager(minTP, maxTP);
		// Passes 75 as the conservation percentage; the pool class defines how it applies it.
		threadManager.setResourceConservationPolicy(75);
		threadManager.enforceResourcePolicy();

		int minPLTP = 0;
		int maxPLTP = 0;

		try {
			minPLTP = Integer.parseInt(getOMSproperty(
				"oms.vdd.concurrent_operations_min", "5"));
			maxPLTP = Integer.parseInt(getOMSproperty(
				"oms.vdd.concurrent_operations_max", "15"));
		}
		catch (Exception e) {
			minPLTP = 5;
			maxPLTP = 40;
		}
		// The pipeline minimum is raised by one, so the defaults 5 and 15 give a pool of 6 to 15,
		// and a parse failure gives 6 to 40.
		minPLTP++;
		// initialize pipe line thread pool manager...
		m_PipeLineThreadMgr = new ThreadPoolManager(minPLTP, maxPLTP);
		m_PipeLineThreadMgr.setResourceConservationPolicy(75);
		m_PipeLineThreadMgr.enforceResourcePolicy();

		setExitable(false);
	}

	/**
	 * Returns the references cached by cacheServiceIOR. It throws an incomplete-init exception
	 * (message 3031, naming the domain) until that cache exists or after exit has cleared it.
	 */
	public VxaServiceIOR[] getServiceIORs()throws
													  VxaIncompleteInitException {
		if ( m_serviceIORs == null ) {
			String msg = mb.getMessage("3031", true, new Object[]{m_domain});
			throw new VxaIncompleteInitException(-1,msg);
		}
		return m_serviceIORs;
	}

	/**
	 * Applies the logging and tracing settings, with defaults of 50 for size, 2 files, no saved
	 * previous log, tracing enabled and level 5, then writes the version header. Through the int
	 * overload of getOMSproperty, a non-numeric size, count or level throws NumberFormatException,
	 * which main turns into exit status 56.
	 */
	private boolean startTracing() {
		VxxtTRACE.setMaxLogOutputSize(getOMSproperty("LOGGING.MAX_SIZE", 50));
		VxxtTRACE.setMaxLogOutputFiles(getOMSproperty("LOGGING.MAX_FILE_CNT", 2));
		VxxtTRACE.setSavePreviousLog(getOMSproperty("LOGGING.SAVE_PREVIOUS_LOG", false));
		VxxtTRACE.traceEnabled(getOMSproperty("TRACING.ENABLED", true));
		VxxtTRACE.setTraceLevel(getOMSproperty("TRACING.LEVEL", 5));

		/* if logging is explicitly enabled, open log */
		if (Boolean.getBoolean("LOGGING.ENABLED")) {

			// Reached only when the system property LOGGING.ENABLED equals "true" ignoring case.
			// Without LOGGING.DIR the directory becomes ORACLE_HOME/sysman/log, so a home of H
			// gives H/sysman/log/oms.log.
			String logDir;
			if ((logDir = getOMSproperty("LOGGING.DIR")) == null) // derive default directory
			{
				String oracleHome = getOMSproperty("ORACLE_HOME");
				logDir = oracleHome + VxxConst.FILE_SEPARATOR + "sysman" +
						 VxxConst.FILE_SEPARATOR + "log";
			}
			logDir = logDir + VxxConst.FILE_SEPARATOR;

			VxxtTRACE.enableLogging(logDir +
					getOMSproperty("LOGGING.FILENAME", "oms.log"));
		}
		VxxtTRACE.out(VxxVersion.getOMSHeader());
		VxxtTRACE.out(mb.getMessage("3024", false));
		VxxtTRACE.out(mb.getMessage("3021", false));
		return true;
	}

	/**
	 * Returns one of the three OMS_STATE values.
	 */
	public int ping() {
		return m_currentState;
	}

	/**
	 * Same as ping, and also writes this server's id (-1 when unset) into the caller's holder.
	 */
	public int pingWithId(IntHolder omsId) {
		omsId.value = this.m_omsId;
		return m_currentState;
	}

	private synchronized void setState(int state) {
		m_currentState = state;
	}

	/**
	 * Builds the connect string: "u", "p", "db" gives "u/p@db". A null password or service just
	 * leaves out its part, so a null password gives "u@db". It throws when all three are null, or
	 * when both user and password are empty.
	 */
	private String constructDBConnect(String reposUser, String reposPassword,
									  String reposService) throws
			VdbSQLException {
		String jdbcString = null;
		if ( (reposUser == null && reposPassword == null && reposService == null) ||
			(reposUser.length() == 0 && reposPassword.length() == 0)) {
			throw new VdbSQLException(mb.getMessage("2016", true), 0, 0,
									  new String(""));
		}
		jdbcString = reposUser;
		if (reposPassword != null) {
			jdbcString += "/" + reposPassword;
		}
		if (reposService != null) {
			jdbcString += "@" + reposService;
		}
		return jdbcString;
	}

	/**
	 * After the config loader runs, MULTI_NIC.ENABLED defaults to "true" if unset; initServer
	 * binds the ORB to one address only when this is false.
	 */
	public static void loadOMSProperties() {
		new VxxOMSConfigProperties().loadProperties();
		Properties p = System.getProperties();
		if (System.getProperty("MULTI_NIC.ENABLED") == null) {
			p.put("MULTI_NIC.ENABLED", "true");
		}
		System.setProperties(p);
	}

	/**
	 * String lookup that substitutes the default when the base lookup yields null.
	 */
	public static String getOMSproperty(String name, String defaultValue) {
		String retStr = getOMSproperty(name);
		if (retStr == null) {
			retStr = defaultValue;
		}
		return retStr;
	}

	/**
	 * Any value other than "true" (ignoring case) parses as false; the default is used only when
	 * the property is absent.
	 */
	public static boolean getOMSproperty(String name, boolean defaultValue) {
		String retStr = getOMSproperty(name);
		if (retStr != null) {
			return (new Boolean(retStr)).booleanValue();
		}
		else {
			return defaultValue;
		}
	}

	/**
	 * A non-numeric value throws NumberFormatException rather than returning the default; several
	 * callers catch it.
	 */
	public static int getOMSproperty(String name, int defaultValue) {
		String retStr = getOMSproperty(name);
		if (retStr != null) {
			return (new Integer(retStr)).intValue();
		}
		else {
			return defaultValue;
		}
	}

	/**
	 * Base lookup behind every overload. The repository password comes from the config loader, or
	 * else the stored password. Other names come from system properties with whitespace trimmed,
	 * and an unset OEM.REPOSITORY.USER falls back to the stored user name.
	 */
	public static String getOMSproperty(String name) {
		String omsprop = null;
		if (name.equals("OEM.REPOSITORY.PASSWORD")) {
			omsprop = new VxxOMSConfigProperties().getPassword();
			if (omsprop == null) {
				omsprop = m_reposPassword;
			}
			return omsprop;
		}
		omsprop = System.getProperty(name);
		if (omsprop != null) {
			omsprop = omsprop.trim();
		}
		else {
			if (name.equals("OEM.REPOSITORY.USER")) {
				return m_reposUser;
			}
		}
		return omsprop;
	}

	public String getOMSVersion() {
		return VxxVersion.getProductVersion();
	}

	/**
	 * Blocks until serviceName is registered, so it never returns null. wait() releases the
	 * monitor, and the notifyAll in registerService wakes the loop to re-check. Interrupts are
	 * swallowed, so a name that is never registered keeps the caller waiting.
	 */
	public synchronized Object getReference(String serviceName) {
		Object service = null;
		// wait here until service is in table!!!
		while (true) {
			if ( (service = serviceHashTable.get(serviceName)) != null) {
				break;
			}
			try {
				wait();
			}
			catch (InterruptedException e) {}
		}
		return service;
	}

	/**
	 * Non-blocking lookup used where startup or shutdown must not stall; an unknown name raises
	 * VxaNoSuchServiceException.
	 */
	private Object getReference_NoWait(String serviceName) throws
			VxaNoSuchServiceException {
		Object service;

		if ( (service = serviceHashTable.get(serviceName)) == null) {
			throw new VxaNoSuchServiceException(serviceName);
		}
		return service;
	}


	/**
	 * Reverse of getReference, keyed by the service object, with the same blocking wait for
	 * registration.
	 */
	public synchronized String getServiceByName(Object obj) {
		String serviceName = null;
		while (true) {
			if ( (serviceName = (String) serviceNameHashTable.get(obj)) != null) {
				break;
			}
			try {
				wait();
			}
			catch (InterruptedException e) {}
		}
		return serviceName;
	}

	/**
	 * True only for in-process VxaMASService instances; external CORBA services give false.
	 * Because getReference blocks, asking about an unregistered name waits.
	 */
	public synchronized boolean isLocal(String name) {

		Object service = getReference(name);

		if (serviceHashTable.containsKey(name)) {
			if (service instanceof VxaMASService) {
				return true;
			}
		}

		return false;
	}

	public String getServerName() {
		return SERVER_NAME;
	}

	/**
	 * Every argument must be non-null because each one is trimmed; the user name is also
	 * upper-cased, so " scott " would be stored as "SCOTT".
	 */
	public static void setRepositoryCredentials(String reposUser,
			String reposPassword, String reposService, String credentials) {
		m_reposUser = reposUser.trim().toUpperCase();
		m_reposPassword = reposPassword.trim();
		m_reposService = reposService.trim();
		m_credentials = credentials.trim();
	}

	public static String getReposPassword() {
		return m_reposPassword;
	}

	public static String getReposUser() {
		return m_reposUser;
	}

	public static String getReposService() {
		return m_reposService;
	}

	public static String getRepositoryCredentials() {
		return m_credentials;
	}

	public String getDisplayableCredentials() {
		StringBuffer credentials = new StringBuffer();

		StringTokenizer tokenizer = new StringTokenizer(this.
				getRepositoryCredentials(), "/@", true);

		while (tokenizer.hasMoreTokens()) {
			String tok = tokenizer.nextToken();

			if (tok.equals("/")) {
				if (tokenizer.hasMoreElements()) {
					String newtok = tokenizer.nextToken();

					if (newtok.equals("@")) {
						credentials.append(newtok);
					}
				}
				continue;
			}
			else {
				credentials.append(tok);
			}
		}

		return credentials.toString();
	}

	/**
	 * Pops one name per table entry, so services stop in reverse registration order. In-process
	 * services get stopService, and external ones are shut down through extServiceShutdown. An
	 * exception is printed and the loop moves on to the next name. Afterwards it stops the
	 * tracker, shuts both pools, forgets process handles, and forces finalization and GC before
	 * dumping cached result sets.
	 */
	public void stopServices() {
		VxxtTRACE.out("In stopServices(), numservices = " +
					  serviceHashTable.size(), 2);

		String svc = null;
		Object so = null;
		// The count is taken once before the loop, so removals made by extServiceShutdown do not
		// shorten it; i is used only for tracing.
		for (int i = serviceHashTable.size() - 1; i >= 0; i--) {
			try {
				svc = (String) serviceNameStack.pop();
				so = serviceHashTable.get(svc);
				if (so instanceof VxaMASService) {
					VxaMASService service = (VxaMASService) so;
					VxxtTRACE.out("Vxa -    Shutting down service at [" + i +
								  "] : " + svc, 3);

					service.stopService();
				}
				else if (so instanceof org.omg.CORBA.Object) {

					extServiceShutdown(svc, (org.omg.CORBA.Object) so);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (extServiceTrackerThread != null) {
			extServiceTrackerThread.stop();
			extServiceTrackerThread = null;
		}
		threadManager.shutDown();
		m_PipeLineThreadMgr.shutDown();
		// Cleared after the loop because extServiceShutdown still needs each handle while services
		// are being stopped.
		m_extProcessHashTable.clear();
		// purge Cstmt Cache
		System.runFinalization();
		System.gc();
		VdbUtil.dumpCachedResultSets();
		servicesStarted = false;
	}

	/**
	 * Emergency path for a lost repository session. It runs at maximum priority, stops both pools
	 * first so no new work starts, kills (rather than stops) each service in reverse order, clears
	 * the tables and exits with the restart status. It does not return.
	 */
	public synchronized void connectionLost() {
		VxxtTRACE.out(
			"*** VXA : INITIATING OMS SHUTDOWN : OMS REPOSITORY SESSION LOST ***",
			16);
		// boost priority
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		//Shutdown Services
		threadManager.shutDown();
		// The pools are shut before the services are killed, so no worker starts new work on a
		// dying service.
		m_PipeLineThreadMgr.shutDown();

		String svc = null;
		Object so = null;
		for (int i = serviceHashTable.size(); i > 0; i--) {
			svc = (String) serviceNameStack.pop();
			so = serviceHashTable.get(svc);
			VxaMASService service = null;
			if (so instanceof VxaMASService) {
				service = (VxaMASService) so;
				service.killService();
			}
			if (so instanceof org.omg.CORBA.Object) {
				extServiceShutdown(svc, (org.omg.CORBA.Object) so);
			}
		}

		serviceHashTable.clear();
		serviceNameHashTable.clear();

		//Flush the handle cache
		m_extProcessHashTable.clear();

		exitAndRestart(false);
	}

	/**
	 * Exits with status 55.
	 */
	public static void exitAndRestart(boolean force) {
			VxxtTRACE.traceToStdOut("VXA: Doing a shutdown and restart \n");
 			abort(force, RESTART_STATUS);
	}

	/**
	 * Exits with status -1.
	 */
	public static void abort(boolean force) {
			abort(force, -1);
	}

	/**
	 * Optionally forces a native stack dump, tolerating a missing native library, and backs up the
	 * trace unless the status is 56. The finally block makes sure System.exit runs even if the
	 * dump or backup throws.
	 */
	public static void abort(boolean force, int exitCode) {
			// go down on an exception 
			try {
				try{
					if (force) {
						VxxtTRACE.out("VXA: Forcing a stack trace.....");
						VxxxStackTrace.force();
					}
				}catch (UnsatisfiedLinkError e) {
					VxxtTRACE.out("Stack trace failed: native DLL does not exist?");
				}
				if (exitCode != NO_RESTART_STATUS) {
					VxxtTRACE.backup();
 				}
 			} finally {
				System.exit(exitCode);
 			}
	}

	/**
	 * Probes the repository, reads the service definitions, then works in phases. It instantiates
	 * and registers each in-process service, starts each one, and exports each one only after all
	 * have started, before launching external services. Any failure becomes a
	 * VxnBootstrapException. The state moves to started only after every phase succeeds.
	 */
	public void startServices() throws VxnBootstrapException {
		VxaServiceDefinition[] defs = null;
		VxaServiceRegistry reg = null;
		Vector serviceVector = new Vector();
		Vector exterServiceVector = new Vector();

		try {
			// Retries the connection first (see tryRepositoryConnection), so a database still
			// coming up does not fail the registry read.
			if (!tryRepositoryConnection()) {
				VxnBootstrapException ebs = new VxnBootstrapException(
													  "\n" +
													  mb.getMessage("2028", true));
				throw ebs;
			}
			reg = new VxaServiceRegistry(getReposService(), getReposUser(), getReposPassword());
			serviceVector = reg.getServices();

			// An empty definition list is fatal, because the server would have nothing to host.
			if (serviceVector.size() == 0) {
				VxxtTRACE.out("Vxa -- No OMS services found. OMS Shutting down.", 16);
				throw new VxnBootstrapException(mb.getMessage("2017", true));
			}
			// External definitions are indexed by name here because startExternalService looks
			// them up that way.
			exterServiceVector = reg.getOnlyExternalServices();
			remapExternalServicesToMap(exterServiceVector);

			VxxtTRACE.out("Vxa -- " + serviceVector.size() +
						  " service(s) and " + m_extServicesHashTable.size() +
						  " external service(s) registered", 2);
		}
		catch (VdbSQLException se) {
			VxxtTRACE.traceToStdOut("\n" +
									mb.getMessage("2018", true));
			VxxtTRACE.traceToStdOut(se.reason);
			VxxtTRACE.out(se);
			throw new VxnBootstrapException(se.reason);
		}
		catch (VdbLostConnectionException le) {
			VxxtTRACE.traceToStdOut("\n" +
									mb.getMessage("2018", true));
			VxxtTRACE.traceToStdOut("\n" + le.reason);
			VxxtTRACE.out(le);
			throw new VxnBootstrapException(le.reason);
		}
		finally {
			// The registry is shut down on success and on both failure paths.
			if (reg != null)  {
				reg.shutdown();
			}
			reg = null;
		}

		defs = new VxaServiceDefinition[serviceVector.size()];
		serviceVector.copyInto(defs);

		String mesg = mb.getMessage("3008", true);
		System.out.println(mesg);
		try {
			// The master registers its naming service under "vxn" before any service initialises.
			if (isMasterOMS()) {
				registerService("vxn", m_namingService);
			}

			// Definitions with startupNewVM set run in child processes and are skipped here. Each
			// in-process service is initialised with this server and the domain, then registered,
			// so a later service's initialisation can look up earlier ones.
			for (int i = 0; i < defs.length; i++) {
				if (!defs[i].startupNewVM()) {
					VxaMASService service = defs[i].instantiateService();
					if (!service.initializeService(this, m_domain)) {
						throw new RuntimeException(
								"Unable to initialize " +
								service.displayableName(Locale.getDefault()));
					}
					registerService(defs[i].getName(), service);
				}
			}

		}
		catch (Exception e) {
			VxxtTRACE.out("Vxa - Initialization exception encountered!", 16);
			throw new VxnBootstrapException(e.getMessage());
		}
		catch ( Error r ) {
			VxxtTRACE.out("Vxa - Initialization exception encountered!", 16);
			throw new VxnBootstrapException(r.getMessage());
		}

		try {
			if (isMasterOMS()) {
				// getReference blocks until a service named "vdf" has been registered, which on
				// the master must have happened in the loop above.
				VdfMASFailOver vdf = (VdfMASFailOver)getReference("vdf");
				vdf.registerMASFaultHandler("vxn");
			}

			// Second pass: starts in-process services in definition order; the first one that
			// returns false or throws aborts startup.
			for (int i = 0; i < defs.length; i++) {
				if (defs[i].startupNewVM()) {
					continue;
				}

				String serviceName = defs[i].getName();

				Object remoteObj = getReference_NoWait(serviceName);

				VxaMASService service = null;

				// Entries registered under these names that are not VxaMASService are skipped.
				if (!(remoteObj instanceof VxaMASService)) {
					continue;
				}

				service = (VxaMASService) remoteObj;

				VxxtTRACE.out("Vxa -- Starting service : " + serviceName,
							  3);

				try {
					if (service.startService() == false) {
						throw new VxnBootstrapException(mb.getMessage("2019", true,
								new Object[]{serviceName}));
					}
				}
				catch (VxaStartupException vse) {
					VxxtTRACE.out("Vxa -- Service '" + serviceName +
								  "' failed to start", 16);
					VxxtTRACE.out(vse);
					throw new VxnBootstrapException(vse.toString());
				}
				catch (Exception e) {
					VxxtTRACE.out("Vxa -- Service '" + serviceName +
								  "' failed to start", 16);
					VxxtTRACE.out(e);
					throw new VxnBootstrapException(e.toString());
				}
				catch (Error r) {
					VxxtTRACE.out("Vxa -- Service '" + serviceName +
								  "' failed to start", 16);
					VxxtTRACE.out(r);
					throw new VxnBootstrapException(r.toString());
				}

			}
			// Third pass: exporting waits until every in-process service has started, and a false
			// result aborts startup.
			for (int i = 0; i < defs.length; i++) {
				if (defs[i].startupNewVM()) {
					continue;
				}
				String serviceName = defs[i].getName();
				Object remoteObj = getReference_NoWait(serviceName);
				VxaMASService service = null;

				if (!(remoteObj instanceof VxaMASService)) {
					continue;
				}

				service = (VxaMASService) remoteObj;

				boolean result = service.exportServices();
				if (!result) {
					throw new VxnBootstrapException(mb.getMessage("2020", true,
							new Object[]{serviceName}));
				}
			}
			// start external services!
			for (int i = 0; i < defs.length; i++) {
				// External processes are launched last, once the host's own services are running
				// and exported.
				if (defs[i].startupNewVM()) {
					startExternalService(defs[i]);
				}
			}
		}
		catch (VxaNoSuchServiceException nse) {
			// something's hosed...
			VxxtTRACE.out(mb.getMessage("2021", true), 16);
			throw new VxnBootstrapException(nse.toString());
		}
		catch (VxnBootstrapException vxne) {
			VxxtTRACE.out(mb.getMessage("2021", true), 16);
			throw vxne;
		}

		mesg = mb.getMessage("3009", false);
		VxxtTRACE.out(mesg);
		// Uptime reported by status() counts from this point.
		setStartupTime(System.currentTimeMillis());
		// The tracker runs only when external definitions exist. The ping interval defaults to
		// "1", and a non-numeric value throws NumberFormatException out of this method.
		if (m_extServicesHashTable.size() > 0) {
			// start external service tracker thread to ping associated external processes.
			String externalServicePingInterval = getOMSproperty(
					"OMS.EXTSERVICE.PING.INTERVAL");
			if (externalServicePingInterval == null) {
				externalServicePingInterval = "1";
			}
			extServiceTrackerThread = new VxaExtServiceTracker(this,
					Integer.parseInt(externalServicePingInterval),
					m_extServicesHashTable);
			extServiceTrackerThread.start();
		}

		// all done.  We have started up OK.
		setState(OMS_STATE_STARTED);
	}


	/**
	 * Resolves each of the thirteen names on the ORB into a local array and publishes it only
	 * after all of them resolved. A name that cannot be found stops the loop and prints the trace,
	 * leaving the cache as before (null on first use). The result reports whether a cache exists;
	 * main aborts startup when it is false.
	 */
	public final boolean cacheServiceIOR() {
		boolean ret = false;
		try {
			VxaServiceIOR[] sars = new VxaServiceIOR[m_omsSvcsRegWithOrb.length];
			for ( int i = 0; i < m_omsSvcsRegWithOrb.length; i++ ) {
				VxxoLooseName lName = new VxxoLooseName(m_omsSvcsRegWithOrb[i]);
				org.omg.CORBA.Object reference =  m_orb.bind(lName);
				sars[i] = new VxaServiceIOR(m_omsSvcsRegWithOrb[i], reference);
			}
			m_serviceIORs =	 sars ;
		}
		catch (VxxoNullParameterException npe){
			// should not happen
		}
		catch (VxxoNameNotFoundException nnf){
			nnf.printStackTrace();
		}
		finally {
			ret = (m_serviceIORs != null) ? true :  false;
		}
		return ret;
	}


	/**
	 * Called by exit() so that getServiceIORs fails once shutdown begins.
	 */
	private void releaseCachedIORs() {
		 m_serviceIORs = null;
	}

	/**
	 * Returns true for every error code, so every SQL or lost-connection failure is retried.
	 */
	private boolean isRetryErrorCode( int errNo ) {
		boolean retVal = true;
		// placeholder for future:
		// for now, we will retry no matter what the connect failure is
		return retVal;
	}


	/**
	 * Tries to open and release one repository session. Defaults are a 120 s timeout and 12 tries,
	 * and values of zero or below become 1. The pause between tries is timeout*1000/tries, so the
	 * defaults give 120000/12 = 10000 ms. Only SQL and lost-connection errors are retried; any
	 * other exception stops at once, and there is no sleep after the final attempt.
	 */
	private boolean tryRepositoryConnection() {
		boolean success = false;

		int waitTime = 0;
		int repConnectTimeout = getIntProperty(
				"oms.repository.connect_timeout", 2 * 60);
		if (repConnectTimeout <= 0) {
			repConnectTimeout = 1;
		}
		int repConnectNumTries = getIntProperty(
				"oms.repository.connect_numTries", 12);
		if (repConnectNumTries <= 0) {
			repConnectNumTries = 1;
		}

		waitTime = (repConnectTimeout * 1000) / repConnectNumTries;

		boolean OMSStarting = true;

		String startMode = System.getProperty("oms.startMode");
		if (startMode != null) {
			// oms.startMode only affects the trace line below.
			OMSStarting = startMode.equals("start");
		}

		VxxtTRACE.out("wait time " + waitTime + ",ntries " + repConnectNumTries +
					  ", starting: " + OMSStarting);

		VdbSessionFactory m_sFactory = new VdbSessionFactory(false, false);
		VdbAutoCommitSession ses = null;

		VxxTargetCredentials targetCreden =
			new VxxTargetCredentials(m_reposUser, m_reposPassword, m_reposService,
									 "NORMAL", java.util.Locale.getDefault().toString());
		for (int i = 0; i < repConnectNumTries; i++) {
			try {
				ses = m_sFactory.getAutoCommitSession(targetCreden);
				success = true;
				break;
			}
			catch (Exception ex) {
				int errNo = -1;

				if (ex instanceof VdbSQLException) {
					errNo = ( (VdbSQLException) ex).oracleError;
				}
				else if (ex instanceof VdbLostConnectionException) {
					errNo = ( (VdbLostConnectionException) ex).oracleError;
				}
				else {
					break;
				}

				if (i + 1 < repConnectNumTries) {
					VxxtTRACE.out("Unable to connect to repository, error code " +
							   errNo);

					if (isRetryErrorCode(errNo)) {
						try {
							Thread.sleep(waitTime);
						}
						catch (InterruptedException ie) {}
					}
					else {
						break;
					}
				}
				else {
					break;
				}
			}
			finally {
				// The probe session is released as soon as it is obtained; only success matters
				// here.
				if (ses != null) {
					m_sFactory.releaseSession(ses);
				}
			}
		} //for

		return success;
	}

	private void setStartupTime(long milsec) {
		m_lStartTime = milsec;
	}

	private long getStartTime() {
		return m_lStartTime;
	}

	private long getUptime() {
		return System.currentTimeMillis() - getStartTime();
	}

	/**
	 * Takes "user/password" from argv[0], splitting at the first slash: "u/a/b" gives user "u" and
	 * password "a/b". Input without a slash throws StringIndexOutOfBoundsException and falls back
	 * to properties. If those are missing too, a login dialog is shown, unless no database is
	 * configured. The process exits 0 when no database is configured or the dialog returns an
	 * empty field.
	 */
	private void determineCredentials(String argv[]) {
		String reposUser = null;
		String reposPassword = null;
		String reposService = getOMSproperty("OEM.REPOSITORY.DATABASE");


		if (argv.length > 0) {
			String creden = argv[0];

			try {
				reposUser = creden.substring(0, creden.indexOf("/"));
				reposPassword = creden.substring(creden.indexOf("/") + 1,
						creden.length());
			}
			catch (StringIndexOutOfBoundsException se) {
				VxxtTRACE.out(mb.getMessage("2026", false), 16);
				VxxtTRACE.out(mb.getMessage("2025", false), 16);
				VxxtTRACE.out("Connecting using default credentials", 2);
			}
		} // else check the properties or use swing dialog
		if (reposUser == null || reposPassword == null) {
			reposUser = getOMSproperty("OEM.REPOSITORY.USER");
			reposPassword = getOMSproperty("OEM.REPOSITORY.PASSWORD");
			if (reposUser == null || reposPassword == null) {
				if (reposService == null) {
					VxxtTRACE.out(mb.getMessage("2027", false), 16);
					System.exit(0);
				}
				VxaLoginDialog ld = new VxaLoginDialog(reposService);
				reposUser = ld.getUsername();
				reposPassword = ld.getPassword();
                // test again
				if ( reposUser.length() == 0 || reposPassword.length() == 0 ) {
					VxxtTRACE.out(mb.getMessage("2016", false), 16);
					System.exit(0);
                }
			}
		}
		String jdbcString = null;
		try {
			// A failure here is printed and the stored connect string ends up built from a null
			// value.
			jdbcString = constructDBConnect(reposUser, reposPassword, reposService);
		}
		catch (VdbSQLException se) {
			se.printStackTrace();
		}
		setRepositoryCredentials(reposUser, reposPassword, reposService, jdbcString);
	}

	/**
	 * Return <code>VxxdCryptoServer</code> server reference
	 * cached to improve performance; providing encryption/decryption services.
	 * @return <code>VxxdCryptoServer</code>
	 */
	public static VxxdCryptoServer getCryptoServer() {
		// Depends on m_appServer having been set in main. The first call blocks until "vdc" is
		// registered; later calls return the cached reference.
		if ( m_cryptoServer == null ) {
			// retrieve reference ; once cached.
			m_cryptoServer = ((VdcCryptoServiceInt) m_appServer.getReference( "vdc" )).getCryptoServer() ;
		}
		return m_cryptoServer ;
	}

	/**
	 * Encrypt given bytes using the OMS repository user.
	 * @param buf byte[] to be encrypted.
	 * @return encrypted byte[].
	 */
	public static byte[] encryptAsByteArray( byte[] buf ) throws IOException {
		// The key is the repository user name's bytes, so decryptAsByteArray only reverses data
		// encrypted under the same user.
		VxxdCrypt crypt = new VxxdCrypt() ;
		try {
			return crypt.encryptAsByteArray(buf,VxxxString.getBytes( getReposUser() ) );
		}
		finally {
			crypt.close() ;
		}

	}

	/**
	 * Decrypt given bytes using the OMS repository user.
	 * @param ebuf byte[] to be decrypted.
	 * @return decrypted byte[].
	 */
	public static byte[] decryptAsByteArray( byte[] ebuf ) throws IOException {
		VxxdCrypt crypt = new VxxdCrypt() ;
		try {
			return crypt.decryptAsByteArray(ebuf,VxxxString.getBytes( getReposUser() ) ) ;
		}
		finally {
			crypt.close() ;
		}
	}


	/**
	 * Validates the key through "vds". A NullPointerException from that check is reported as an
	 * invalid key, while a missing service or lost connection lets the report continue. Rows are:
	 * blank, uptime, blank, one row per failed external service, then each in-process service's
	 * own rows. The result is false if any service reports a problem.
	 */
	public boolean status(VxxOEMKey sessionKey,
						  VxaServiceStatusSeqHolder status) throws
			VxxInvalidOEMKeyException {
		// validate key before proceeding
		try {
			VdsInt vds = (VdsInt) getReference_NoWait("vds");
			vds.getPrincipalForOEMKey(sessionKey);
		}
		catch (VdbLostConnectionException e) {}
		catch (VxaNoSuchServiceException ne) {}
		catch (NullPointerException ne) {
			MessageBundle vdMb = new MessageBundle("Vd", Locale.getDefault());
			throw new VxxInvalidOEMKeyException(vdMb.getMessage("6251", true));
		}
		boolean allServicesOk = true;

		Vector vector = new Vector();
		Locale locale = VxxLocale.getLocale(sessionKey.locale);
		MessageBundle m = new MessageBundle("Vxa", locale);

		// The blank rows frame the uptime line in the returned list.
		vector.addElement(new VxaServiceStatus(new String("")));

		String upTimeSummary = MessageFormat.format(m.getMessage("3002", false),
				new String[] {VxxxDate.formatElapsedTime(getUptime())});

		vector.addElement(new VxaServiceStatus(upTimeSummary));
		vector.addElement(new VxaServiceStatus(new String("")));

		// first do external status so we populate the status vector
		// Do so regardless of fostered services status!

		VxaServiceStatus[] extStatus = externalServiceStatus(locale);
		for (int i = 0; i < extStatus.length; i++) {
			vector.addElement(extStatus[i]);
		}

		// Report status of all fostered services...
		Enumeration eMAS = serviceNameStack.elements();
		// getReference blocks for any stacked name not in the table; only in-process services
		// contribute rows.
		while (eMAS.hasMoreElements()) {
			String serviceName = (String) eMAS.nextElement();
			Object remoteObj = getReference(serviceName);
			VxaServiceStatusSeqHolder servStatus = new VxaServiceStatusSeqHolder();

			VxaMASService mas;
			// Call status() on services that run in-process.
			if (remoteObj instanceof VxaMASService) {
				mas = (VxaMASService) remoteObj;
				servStatus.value = null;
				if (!mas.status(locale, servStatus)) {
					allServicesOk = false; // One or more services report a problem.
				}
				if (servStatus.value != null) {
					for (int i = 0; i < servStatus.value.length; i++) {
						vector.addElement(servStatus.value[i]);
					}
				}
			}
		}
		status.value = new VxaServiceStatus[vector.size()];
		vector.copyInto(status.value);
		return allServicesOk;

	}

	/**
	 * Only a super user may shut down; others are logged and refused. On success the state moves
	 * to stopping, the caller's session is logged out and exit() runs. A lost connection or
	 * VduException still exits, but a missing "vds" or "vdu" does nothing.
	 */
	public synchronized void exit(VxxOEMKey sessionKey) throws
			VduUnAuthorizedAccessException,
			VxxInvalidOEMKeyException,
			VdbLostConnectionException {
		// validate key before proceeding
		VdsInt vds = null;
		try {
			vds = (VdsInt) getReference_NoWait("vds");
			vds.getPrincipalForOEMKey(sessionKey);
			VduInt vdu = (VduInt) getReference_NoWait("vdu");
			VduPrincipalDetails pri = vdu.getCurrentPrincipalDetails(
					sessionKey);
			String date = VxxxDate.getDateString(Calendar.getInstance(
					TimeZone.getDefault(),
					Locale.getDefault()).getTime());
			if (!pri.isSuperUser) {
				VxxtTRACE.out("** Unauthorized shutdown attempted by: " +
							  pri.name + " at " + date, 16);
				throw new VduUnAuthorizedAccessException(mb.getMessage("3034",
						false), new VduOID("USER", pri.name, pri.name));
			}
			setState(OMS_STATE_STOPPING);
			VxxtTRACE.out("** Shutdown requested by " + pri.name + " at " + date, 16);
			vds.principalLogout(sessionKey);
			exit();
		}
		catch (VxaNoSuchServiceException ne) {
			// nothing to do.
		}
		catch (VdbLostConnectionException le) {
			// hey we are trying to go away.  Just exit
			exit();
		}
		catch (VduException vde) {
			// this really shouldnt happen either, but in case it ever does
			VxxtTRACE.out(
					"VXA - VduException thrown : " + vde.reason, 16);
			exit();
		}
	}

	/**
	 * Stops services, drops the cached references, logs any sessions still open, then sets the
	 * exit flag. notifyAll wakes the persistence thread in waitUntilExit, which finishes teardown.
	 */
	public synchronized void exit() {
		stopServices();
		releaseCachedIORs();
		try {
			VdsInt vds = (VdsInt) getReference_NoWait("vds");
			if (vds.getSessionCount() > 0) {
				VxxtTRACE.out("There are still " + vds.getSessionCount() +
							  " sessions allocated", 2);
				vds.dumpSessionLists();
			}
		}
		catch (VxaNoSuchServiceException ne) {
			// vds problem already reported.
		}
		setExitable(true);
		notifyAll();
	}

	/**
	 * Wakes every metricsFrequency seconds (default 60, so 60000 ms) to optionally write
	 * statistics, then re-checks the flag. wait releases the monitor so exit() can run, and a
	 * frequency of 0 waits until notified.
	 */
	public synchronized void waitUntilExit() {
		boolean metricsDump = getOMSproperty("oms.metrics.collection.dump", false);
		int metricsFrequency = getOMSproperty("oms.metrics.collection.frequency", 60);

		while (!getExitable()) {
			if (metricsDump) {
				printStatistics();
			}
			try {
				wait(metricsFrequency * 1000);
			}
			catch (InterruptedException e) {}
		}
	}

	private synchronized void setExitable(boolean t) {
		toExit = t;
	}

	private synchronized boolean getExitable() {
		return toExit;
	}

	/**
	 * Keeps the forward table, reverse table and stack in step, then wakes threads blocked in
	 * getReference or getServiceByName.
	 */
	public synchronized void registerService(Object name, Object service) {
		serviceHashTable.put(name, service);
		serviceNameHashTable.put(service, name);
		serviceNameStack.push(name);
		notifyAll();
	}

	/**
	 * An external service becomes reachable through the same tables once it reports successful
	 * start.
	 */
	public void extServiceInitSuccess(String serviceName,
									  org.omg.CORBA.Object externalServiceObject) {
		registerService(serviceName, externalServiceObject);
	}

	/**
	 * Destroys the process handle recorded for the named service.
	 */
	public void extServiceInitFailure(String serviceName) {
		Process p = (Process) m_extProcessHashTable.get(serviceName);
		p.destroy();
	}

	/**
	 * exitValue throws IllegalThreadStateException while the process is still running; only then
	 * is the service asked over CORBA to shut down. The process is destroyed either way and its
	 * entries are removed. Nothing happens when no handle is recorded.
	 */
	private void extServiceShutdown(String serviceName,
									org.omg.CORBA.Object externalServiceObject) {
		Process p = (Process) m_extProcessHashTable.get(serviceName);

		if (p != null) {
			try {
				p.exitValue();
			}
			catch (IllegalThreadStateException illegalstate) {
				// process still running: ask it to shut down
				ExtServiceControlHelper.narrow(externalServiceObject).shutdownExtService();
			}
			p.destroy();
			m_extProcessHashTable.remove(serviceName);
			serviceHashTable.remove(serviceName);
			serviceNameHashTable.remove(serviceName);
		}
	}

	/**
	 * Refreshes the last-contact stamp on the shared definition that the tracker thread also
	 * holds; always returns true.
	 */
	public boolean isAlive(String name) {
		VxaExtServiceDefinition vd = (VxaExtServiceDefinition) (m_extServicesHashTable.
				get(name));
		vd.setLastContactTS();
		return true;
	}

	public void killExtServiceTracker() {
		if (extServiceTrackerThread != null) {
			extServiceTrackerThread.stop();
			extServiceTrackerThread = null;
		}
	}

	/*************************************************************/
	/*								                                                */
	/*   Methods for fostered external services are below        */
	/*								                                                */
	/*************************************************************/
	void externalServiceFailed(VxaExtServiceDefinition svc) {
		if (Boolean.getBoolean("OMS.EXTSERVICE.RESTART")) {
            exitAndRestart(false);
		}

		m_vectorFailedExternalServices.addElement(svc);
	}

	/**
	 * Produces one "down" row per failed external service, formatted from message 2001, or an
	 * empty array when none have failed.
	 */
	VxaServiceStatus[] externalServiceStatus(Locale locale) {
		if (m_vectorFailedExternalServices.size() == 0) {
			return new VxaServiceStatus[0];
		}

		VxaServiceStatus[] ss = null;
		MessageBundle svcStatusMsgs = new MessageBundle("Vxa", locale);
		String genericDownMsg = svcStatusMsgs.getMessage("2001", false);
		Vector vector = new Vector();
		for (Enumeration e = m_vectorFailedExternalServices.elements();
									  e.hasMoreElements(); ) {
			VxaExtServiceDefinition vxd = (VxaExtServiceDefinition)e.
										  nextElement();
			String downMsg = MessageFormat.format(genericDownMsg,
					new String[] {vxd.getName()});
			vector.addElement(new VxaServiceStatus(downMsg));
		}

		ss = new VxaServiceStatus[vector.size()];
		vector.copyInto(ss);
		return ss;
	}

	/**
	 * This and the following worker methods delegate straight to the general pool.
	 */
	public void setMinCount(int requestedMinimumCount) {
		threadManager.setMinCount(requestedMinimumCount);
	}

	public int getMinCount() {
		return threadManager.getMinCount();
	}

	public void setMaxCount(int requestedMaximumCount) {
		threadManager.setMaxCount(requestedMaximumCount);
	}

	public int getMaxCount() {
		return threadManager.getMaxCount();
	}

	public void setResourceConservationPolicy(int percentUnused) {
		threadManager.setResourceConservationPolicy(percentUnused);
	}

	public void setPolicyEnforcementFrequency(long ms) {
		threadManager.setPolicyEnforcementFrequency(ms);
	}

	public void enforceResourcePolicy() {
		threadManager.enforceResourcePolicy();
	}

	public synchronized int getAvailableWorkerCount() {
		return threadManager.getAvailableWorkerCount();
	}

	public synchronized int getTotalWorkerCount() {
		return threadManager.getTotalWorkerCount();
	}

	public Worker getAvailableWorker() throws NoAvailabilityException {
		return threadManager.getAvailableWorker();
	}

	public Worker getWorker() throws NoAvailabilityException {
		return threadManager.getWorker();
	}

	public void returnWorker(Worker activeWorker) {
		threadManager.returnWorker(activeWorker);
	}

	/**
	 * The following three methods are for dedicated Pipe Line threads
	 */
	public Worker getPipeLineWorker() throws NoAvailabilityException {
		// Pipeline workers come only from getAvailableWorker on the dedicated pool, never from
		// getWorker.
		return m_PipeLineThreadMgr.getAvailableWorker();
	}

	public void returnPipeLineWorker(Worker activeWorker) {
		m_PipeLineThreadMgr.returnWorker(activeWorker);
	}

	public int getAvailablePipeLineWorkerCount() {
		return m_PipeLineThreadMgr.getAvailableWorkerCount();
	}

	/**
	 * The shared ORB; null until initServer creates it.
	 */
	public static VxxoEMORB ORB() {
		return m_orb;
	}

	/**
	 * Startup sequence: construct, resolve credentials, start the ORB and naming, start tracing,
	 * start services, open registries and cache references, then start the persistence thread.
	 * Every startup failure exits with status 56 so that no restart is requested.
	 */
	public static void main(String[] argv) {
		VxxtTRACE.traceToStdOut(VxxVersion.getOMSHeader());
		VxxtTRACE.traceToStdOut(mb.getMessage("3024", false));
		VxxtTRACE.traceToStdOut(mb.getMessage("3021", false));
		VxaAppServer appServer = null;
		// start up
		m_appServer = appServer = new VxaAppServer();
		appServer.determineCredentials(argv);
		try {
			appServer.initServer();
		}
		catch (VxxoNameServiceException se) {
			// The message depends on role: the master failed to find naming, while a secondary
			// reports its domain.
			if (isMasterOMS()) {
				se.printStackTrace();
				VxxtTRACE.traceToStdOut("Vxa - Could not find the COSNaming service.  Aborting.");
				VxxtTRACE.traceToStdOut(mb.getMessage("1000", true));
			}
			else {
				VxxtTRACE.traceToStdOut(mb.getMessage("1001", false, new Object[] {appServer.getDomain() }));
			}

			System.exit(NO_RESTART_STATUS);
		}
		catch (VxnPortBoundException pbe) {
			VxxtTRACE.traceToStdOut(pbe.getMessage());
			VxxtTRACE.traceToStdOut(mb.getMessage("2023",false));
			System.exit(NO_RESTART_STATUS);
		}
		catch (VxnBootstrapException be) {
			VxxtTRACE.traceToStdOut(be.getMessage());
			VxxtTRACE.traceToStdOut(mb.getMessage("2023",false));
			appServer.shutdownNameService();
			System.exit(NO_RESTART_STATUS);
		}
		catch (VdbSQLException se) {
			VxxtTRACE.traceToStdOut(mb.getMessage("2022", false, new Object[]{se.reason}));
			appServer.shutdownNameService();
			System.exit(NO_RESTART_STATUS);
		}
		catch (Exception ex) {
			VxxtTRACE.traceToStdOut(mb.getMessage("2022", false, new Object[]{ex.getMessage()}));
			ex.printStackTrace();
			appServer.shutdownNameService();
			System.exit(NO_RESTART_STATUS);
		}
		// Tracing is configured after the ORB starts, because its settings are read from the same
		// properties.
		try {
			// start tracing
			appServer.startTracing();
		} catch (Exception e) {
			VxxtTRACE.traceToStdOut("Tracing initialization failed.");
			e.printStackTrace();
			appServer.shutdownNameService();
			System.exit(NO_RESTART_STATUS);
		}
		try {
			appServer.startServices();
			appServer.initRegistries();
			if ( !appServer.cacheServiceIOR() )
			{
				 throw new VxaInvalidStateException(mb.getMessage("3032", true));
			}
		}catch (Exception e) {
			e.printStackTrace() ;
			VxxtTRACE.traceToStdOut(mb.getMessage("2022", false,
									new Object[] {e.getMessage() == null ? "" : e.getMessage()}));
			// Stops whatever did start before leaving, so no service is left running.
			appServer.exit();
			appServer.shutdownNameService();
			System.exit(NO_RESTART_STATUS);
		}
		VxxtTRACE.traceToStdOut(mb.getMessage("3010", false));
		VxxtTRACE.out(mb.getMessage("3010", false));
		// main then returns; the non-daemon persistence thread keeps the JVM alive until exit().
		appServer.startPersistence();

		// everything should be running...
	}

	/**
	 * Defaults to master; only "true", ignoring case, counts.
	 */
	public static boolean isMasterOMS() {
		return getOMSproperty("oms.isMaster", "true").equalsIgnoreCase("true");
	}

	/**
	 * Returns the number of rows to be fetched in a query for fetching the active
	 * operations (in progress, suspended, waiting) rows. Defaults to -1
	 * (all the rows of query will be fetched).
	 */
	public final int getActivePaneRowFetchSize() {
		int size = -1;
		try {
			// A non-numeric value throws from the int lookup and is caught below, giving -1.
			size = getOMSproperty("oms.active_rows_max", -1);
		}
		catch (NumberFormatException numex) {
			size = -1;
		}
		return size;
	}

	/**
	 * Returns the maximum number of rows to be displayed for history (succeeded, last n
	 * failed) type of operations. Defaults to 500; values below 50 are raised to 50.
	 */
	public final int getMaxRowFetchSize() {
		int size = 500;
		try {
			size = getOMSproperty("oms.history_rows_max", 500);
			// A configured 20 is raised to 50.
			if (size < 50)
				size = 50;
		}
		catch (NumberFormatException numex) {
			size = 500;
		}
		return size;
	}

	/**
	 * Returns the number of rows to be deleted from the repository one-at-a-time
	 * for the case of deleting history rows. Defaults to 500; values below 50 are raised to 50.
	 */
	public final int getHistoryDeleteSize() {
		int size = 500;
		try {
			// A configured 10 becomes 50; "x" falls back to 500.
			size = getOMSproperty("oms.history_delete_chunk", 500);
			if (size < 50) {
				size = 50;
			}
		}
		catch (NumberFormatException numex) {
			size = 500;
		}
		return size;
	}

	/**
	 *  Any additional retries on paged vdv(s) will be retried after the waiting for specified interval of seconds.
	 * 	@return the interval from the property, else default is 1 second.
	 */
	public final int getPagingRetryInterval() {
		String inter = getOMSproperty("OEM.PAGING.retryInterval", "1");
		int interval = 1;
		try {
			// No lower bound is applied, so "0" or a negative value passes through unchanged.
			interval = java.lang.Integer.parseInt(inter);
		} catch (NumberFormatException ex){
			interval = 1;
		}

		VxxtTRACE.out("RetryInterval is : " + interval);

		return interval;
	}

	/**
	 *  Any additional retries on paged vdv(s) will be allowed for the specified times(non-negative value)
	 * 	@return value between,0-infinity , when provided in the property else default is 3 retrys.
	 */
	public final int getPagingRetryCount() {
		String cnt = getOMSproperty("OEM.PAGING.retryCount", "3");
		int count = 3;
		try{
			count = java.lang.Integer.parseInt(cnt);
		}catch (NumberFormatException ex){
			count = 3;
		}
		// Negative counts reset to 3, so "-2" gives 3, while "0" stays 0.
		if (count < 0) count = 3;

		VxxtTRACE.out("RetryCount is : " + count);

		return count;
	}

	/**
	 * Sets ORB system properties, creates the ORB once per JVM and registers this server as "VXA".
	 * The master starts the naming service; a secondary registers on a local ORB as well, then
	 * stops that local naming service. A null-parameter error is printed and the method returns
	 * before registering.
	 */
	void initServer() throws VxxoNameServiceException, VdbSQLException,
			VxnBootstrapException, Exception {
		// The result is stored so that shutdownNameService later takes the same branch.
		m_bIsMaster = isMasterOMS();
		// System Properties used to initialize ORB at each startup
		Properties p = System.getProperties();

		// register the server interceptor with the ORB services unless disabled
		if ( System.getProperty("CORBA_INTERCEPTORS.ENABLED","true").equalsIgnoreCase( "true" ) )
		{
			// Unless CORBA_INTERCEPTORS.ENABLED is something other than "true", the server
			// interceptor is appended to any existing ORBservices list instead of replacing it.
			String orbServices = System.getProperty( "ORBservices" ) ;
			if ( orbServices == null )
			{
				orbServices = "oracle.sysman.vxx.vxxo.interceptor.init.server" ;
			}
			else  // system property exists
			{
				orbServices += ",oracle.sysman.vxx.vxxo.interceptor.init.server" ;
			}
			p.put( "ORBservices", orbServices ) ;
		}

		// Properties must be in place before the ORB is created below, which reads them.
		p.put("OAport", Integer.toString(VxxPortComputer.getORBListenPort()));
		// With multi-NIC off, the ORB listens only on the boot host address.
		if ( !Boolean.getBoolean("MULTI_NIC.ENABLED") ) {
			p.put("OAipAddr", System.getProperty("oem.BootHost"));
		}
		System.setProperties(p);

		if (m_orb == null) {
			try {
				if (m_bIsMaster) {
					VxxtTRACE.out("Vxa - OMS is starting as Master OMS.", 3);

					m_namingService = VxnNamingService.getNamingService();
					VxxtTRACE.out("Vxa - Successfully started Naming Service.", 2);
				}
				else {
					VxxtTRACE.out("Vxa - OMS is starting as Secondary OMS.", 3);
					m_localORB = new VxxoEMLocalORB(false, m_domain);
					VxxtTRACE.out("Vxa - Local ORB successfully created.", 2);
				}
				m_orb = new VxxoEMORB(false, m_domain);
			}
			catch (VxxoNullParameterException npe) {
				npe.printStackTrace();
				return;
			}
			catch (VxnBootstrapException be) {
				StringBuffer buf = new StringBuffer("Unable to initialize CosNaming service\n");
				buf.append(be.getMessage());
				throw new VxnBootstrapException(buf.toString());
			}
		}
		m_tieObj = new _tie_Vxa(this);
		m_vxxoName = m_orb.register("VXA", m_tieObj);

		// The local name is registered before the local naming service stops, and
		// shutdownNameService later reopens it to deregister.
		if (!m_bIsMaster) {
			VxxtTRACE.out("Vxa - Secondary OMS - registering name locally.", 2);
			m_vxxoLocalName = m_localORB.register("VXA", m_tieObj);
			VxxtTRACE.out("Vxa - Secondary OMS - shutting down naming service.", 2);
			m_localORB.stopLocalNamingService();
			m_localORB = null;
		}
	}

	/**
	 * Creates the thin client registry on the shared ORB; a read failure is logged and rethrown so
	 * main aborts.
	 */
	public void initRegistries() throws IOException {
		try {
			m_thinReg = new VxaThinClientRegistry(m_orb);
		}
		catch (IOException ioe) {
			VxxtTRACE.out("Vxa : Failure in reading thin client registry.  Aborting.  ", 16);
			VxxtTRACE.out(ioe);
			throw ioe;
		}
		VxxtTRACE.out("Vxa - Thin client registry started successfully.", 2);
	}

	/**
	 * Needs initRegistries to have succeeded.
	 */
	public void destroyRegistries() {
		m_thinReg.destroy();
	}

	/**
	 * Indexes definitions by name; a later definition with the same name replaces an earlier one.
	 */
	public void remapExternalServicesToMap(Vector extServVector) {
		Enumeration eMAS = extServVector.elements();
		while (eMAS.hasMoreElements()) {
			VxaExtServiceDefinition so = (VxaExtServiceDefinition) eMAS.
										 nextElement();
			m_extServicesHashTable.put(so.getName(), so);
		}
	}

	/**
	 * Builds a java command line and launches it through VxaProcess: JRE tokens, -D properties,
	 * -cp, the entry class and its arguments. For example, OEM.JRE "java -Xmx256m" contributes two
	 * tokens. A missing definition is logged and skipped. The last-contact stamp is set at launch
	 * so the tracker starts timing from now.
	 */
	private void startExternalService(VxaServiceDefinition svcDef) {
		String name = svcDef.getName();
		VxaExtServiceDefinition vd = (VxaExtServiceDefinition) m_extServicesHashTable.
									 get(name);
		if (vd == null) {
			VxxtTRACE.out("Vxa - Unable to startup '" + name +
						  "' as an external process. External service definition not present!",
						  3);
			return;
		}

		Vector arry = new Vector();
		String optn = getOMSproperty("OEM.JRE");
		if (optn == null) {
			arry.addElement("jre");
		}
		else {
			StringTokenizer st = new StringTokenizer(optn);
			while (st.hasMoreElements()) {
				arry.addElement(st.nextElement());
			}
		}

		String classPath;
		// Only an os.name equal to "Windows NT" gets class paths wrapped in quotes.
		if ((System.getProperty("os.name")).compareTo(m_WINDOWS_NT_PLATFORM) ==
				0) {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(System.getProperty("java.class.path"));
			sb.append("\"");
			classPath = sb.toString();
		}
		else {
			classPath = System.getProperty("java.class.path");
		}

		optn = vd.getServiceClasspath();
		String serviceClassPath = null;
		if ((System.getProperty("os.name")).compareTo(m_WINDOWS_NT_PLATFORM) ==
				0) {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(optn);
			sb.append("\"");
			serviceClassPath = sb.toString();
		}
		else {
			serviceClassPath = optn;
		}

		String p = null;
		// Domain defaults to "SYSMAN" in the child's properties.
		if (m_domain == null) {
			p = "SYSMAN";
		}
		else {
			p = m_domain;
		}

		arry.addElement("-D^^^EXT_SERVICE_OMS_DOMAINNAME^^^=" + p);
		arry.addElement("-D^^^EXT_SERVICE_NAME^^^=" + vd.getName());
		arry.addElement("-D^^^EXT_SERVICE_ENTRYPOINT^^^=" + vd.getImplementation());
		String extProcessPingInter = getOMSproperty(
				"OMS.EXTSERVICE.PING.INTERVAL");
		if (extProcessPingInter == null) {
			extProcessPingInter = "1";
		}
		arry.addElement("-D^^^EXT_SERVICE_PING_INTERVAL^^^=" +
						extProcessPingInter);
		// set log files etc....
		String logDir;
		// Same default directory as startTracing; the child logs to its own file there.
		if ( (logDir = getOMSproperty("LOGGING.DIR")) == null) { // derive default directory
			String oracleHome = getOMSproperty("ORACLE_HOME");
			logDir = oracleHome + VxxConst.FILE_SEPARATOR + "sysman" +
					 VxxConst.FILE_SEPARATOR + "log";
		}
		logDir = logDir + VxxConst.FILE_SEPARATOR;
		String omsLogPath = logDir + vd.getLogFileName();

		arry.addElement("-D^^^EXT_SERVICE_LOGGING_FILE^^^=" + omsLogPath);

		arry.addElement("-Doem.BootHost=" + getOMSproperty("oem.BootHost"));
		arry.addElement("-Doem.BootPort=" + getOMSproperty("oem.BootPort"));
		arry.addElement("-DOmxThrPolTyp=MThread");
		String[] nvpair = vd.getNameValuePair();
		// add substituted system properties if any
		Hashtable hash = new Hashtable();
		// Each name=value pair is substituted against this table before being passed as a -D
		// option.
		hash.put("OMS_CURRENT_NODE", getServerName());
		if (nvpair.length > 0) {
			for (int i = 0; i < nvpair.length; i++) {
				arry.addElement("-D" +
						VxxxUtility.substitutePropertyValues(nvpair[i], hash));
			}
		}

		arry.addElement("-cp");
		// A blank service class path means the child reuses this server's class path.
		if (optn.trim().length() == 0) {
			arry.addElement(classPath);
		}
		else {
			arry.addElement(serviceClassPath);
		}
		arry.addElement(vd.getImplementation());
		String[] args = vd.getArgs();
		if (args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				arry.addElement(args[i]);
			}
		}
		String[] objArray = new String[arry.size()];
		arry.copyInto(objArray);
		VxxtTRACE.out("Vxa - Launching external service " + name +
					  " with cmd arguments of: " + arry, 3);

		new VxaProcess(vd, objArray, m_extProcessHashTable);
		vd.setLastContactTS();
	}

	/**
	 * Refuses when oms.dumpState is not true (default true). Otherwise it forces a stack dump and
	 * logs session lists; any exception is logged rather than thrown.
	 */
	public void dumpState() throws VxaInvalidStateException {
		if (!getOMSproperty("oms.dumpState", true)) {
			throw new VxaInvalidStateException(
					"OMS is not configured for state dumps");
		}

		try {
			VxxxStackTrace.force();

			VxxtTRACE.out("System state dump requested...", 2);
			VxxtTRACE.out("==============================", 2);

			VdsInt vds = (VdsInt) getReference_NoWait("vds");
			if (vds != null) {
				vds.dumpSessionLists();
			}

			VxxtTRACE.out("==============================", 2);
		}
		catch (Exception e) {
			VxxtTRACE.out("Unable to dump state: (" + e.toString() + ")",
						  16);
		}
	}

	/**
	 * Reads one value from SMP_VXA_SYSTEM_PREFS. A stored null becomes "" and a missing row throws
	 * name-not-found. The statement is closed and the session released even on failure.
	 */
	public String getOmsSystemProperty(String propName) throws
			VdvNameNotFoundException, VdbSQLException, VdbLostConnectionException {
		String propValue = "";
		VdbAutoCommitSession session = null;
		VdbResultSet rs = null;
		VdbStatement getStmt = null;

		try {
			session = getSessionService().getAutoCommitSession();
			getStmt = session.createStatement("SELECT value " +
											  "FROM SMP_VXA_SYSTEM_PREFS " +
											  "WHERE name = ? ");

			getStmt.clearParameters();
			getStmt.bindParameter(propName);

			rs = session.executeQuery(getStmt);

			if (rs.next()) {
				propValue = rs.getString(rs.findColumn("VALUE"));
				if (propValue == null) {
					propValue = "";
				}
			}
			else {
			   throw new VdvNameNotFoundException(mb.getMessage("3033", true));
              }
		}
		finally {
			Vdb.forceStatementClose(getStmt);
			getSessionService().releaseSession(session);
		}
		return propValue;
	}

	/**
	 * A bad key is rethrown with localized message 6251 before the lookup runs.
	 */
	public String getOmsSystemProperty(VxxOEMKey sessionKey,
									   String propName) throws
			VdvNameNotFoundException, VxxInvalidOEMKeyException, VdbSQLException,
			VdbLostConnectionException {
		String propValue = "";

		// Validate Session
		try {
			getSessionService().validateSessionKey(sessionKey);
		}
		catch (VxxInvalidOEMKeyException ik) {
			MessageBundle mb = new MessageBundle("Vd", Locale.getDefault());
			throw new VxxInvalidOEMKeyException(mb.getMessage("6251", true));
		}
		propValue = this.getOmsSystemProperty(propName);
		return propValue;
	}

	/**
	 * Upsert: updates first and inserts only when no row changed. Both statements are closed and
	 * the session released whichever path ran.
	 */
	public void setOmsSystemProperty(String propName,
									 String propValue) throws VdbSQLException,
			VdbLostConnectionException {

		VdbAutoCommitSession session = null;
		VdbStatement setStmt = null;
		VdbStatement insStmt = null;
		int rowCount = 0;

		try {
			session = this.getSessionService().getAutoCommitSession();
			setStmt = session.createStatement(" UPDATE SMP_VXA_SYSTEM_PREFS " +
											  "SET value = ? " +
											  " WHERE name = ? ");

			setStmt.clearParameters();
			setStmt.bindParameter(propValue);
			setStmt.bindParameter(propName);

			rowCount = session.executeDML(setStmt);
			if (rowCount != 0) {
				return;
			}
			else {
				insStmt = session.createStatement(
						"INSERT INTO SMP_VXA_SYSTEM_PREFS " +
						"( name, value ) " +
						" VALUES ( ?, ? )");
				insStmt.clearParameters();
				insStmt.bindParameter(propName);
				insStmt.bindParameter(propValue);
				rowCount = session.executeDML(insStmt);
			}

		}
		finally {
			Vdb.forceStatementClose(setStmt);
			Vdb.forceStatementClose(insStmt);
			this.
					getSessionService().releaseSession(session);
		}

		return;
	}

	/**
	 * getReference blocks until "vdu" is registered; only super users may write.
	 */
	public void setOmsSystemProperty(VxxOEMKey sessionKey, String propName,
									 String propValue) throws
			VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException,
			VduUnAuthorizedAccessException, VduException {
		VduInt vdu = null;
		VduPrincipalDetails pri = null;

		vdu = (VduInt) getReference("vdu");
		pri = vdu.getCurrentPrincipalDetails(sessionKey);

		// Check permissions to execute - super user only
		if (!vdu.isSuperUser(sessionKey)) {
			throw new VduUnAuthorizedAccessException(
					mb.getMessage("3034", false),
					new VduOID("USER", pri.name, pri.name));
		}

		this.setOmsSystemProperty(propName, propValue);
	}

	/**
	 * Deleting zero rows means the name did not exist, which is reported as not found.
	 */
	public void removeOmsSystemProperty(String propName) throws VdbSQLException,
			VdbLostConnectionException, VdvNameNotFoundException {
		VdbAutoCommitSession session = null;
		VdbStatement setStmt = null;
		int rowCount = 0;

		try {
			session = this.getSessionService().getAutoCommitSession();
			setStmt = session.createStatement(
					" DELETE FROM SMP_VXA_SYSTEM_PREFS " +
					" WHERE name = ? ");
			setStmt.clearParameters();
			setStmt.bindParameter(propName);

			rowCount = session.executeDML(setStmt);

			if (rowCount == 0) {
				throw new VdvNameNotFoundException(mb.getMessage("3033",
						true));
			}
		}
		finally {
			Vdb.forceStatementClose(setStmt);
			this.
					getSessionService().releaseSession(session);
		}
		return;
	}

	public void removeOmsSystemProperty(VxxOEMKey sessionKey,
										String propName) throws
			VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException,
			VduUnAuthorizedAccessException, VdvNameNotFoundException, VduException {
		VduInt vdu = null;
		VduPrincipalDetails pri = null;

		vdu = (VduInt) getReference("vdu");
		pri = vdu.getCurrentPrincipalDetails(sessionKey);

		// Check permissions to execute - super user only
		if (!vdu.isSuperUser(sessionKey)) {
			throw new VduUnAuthorizedAccessException(
					mb.getMessage("3034", false),
					new VduOID("USER", pri.name, pri.name));
		}
		this.removeOmsSystemProperty(propName);
	}

	/**
	 * Reads only system properties, not the config password path; a non-numeric value gives the
	 * default, so "abc" with default 12 yields 12.
	 */
	static int getIntProperty(String key, int defaultVal) {
		int value = defaultVal;
		String valueStr = System.getProperty(key);
		if (valueStr != null) {
			try {
				value = Integer.parseInt(valueStr);
			}
			catch (NumberFormatException e) {}
		}
		return value;
	}

	/**
 	 * Gets the session service for supporting basic Oms system property queries/updates
	 **/

	private VdsInt getSessionService() {
		// The session service is looked up once and reused; the lookup blocks until "vds" is
		// registered.
		if (m_sessionService == null) {
			m_sessionService = (VdsInt)this.getReference("vds");
		}
		return m_sessionService;
	}

	/**
	 * Rewrites ORACLE_HOME/sysman/log/oms.jre.stats on each call, overwriting it (append false),
	 * with the date, total and free memory, and the active thread count. I/O errors are logged and
	 * both writers are closed in finally.
	 */
	private void printStatistics() {
		// get filename and write file
		String filename = null;
		FileWriter fileWriter = null;
		BufferedWriter bufferedWriter = null;
		try {
			filename = getOMSproperty("ORACLE_HOME");
			filename += VxxConst.FILE_SEPARATOR;
			filename += "sysman";
			filename += VxxConst.FILE_SEPARATOR;
			filename += "log";
			filename += VxxConst.FILE_SEPARATOR;
			filename += "oms.jre.stats";
			fileWriter = new FileWriter(filename, false);
			bufferedWriter = new BufferedWriter(fileWriter);
			bufferedWriter.write("DATE -" + (new Date()) + "\n");
			bufferedWriter.write("TOTAL_MEMORY " +
								 Runtime.getRuntime().totalMemory() + "\n");
			bufferedWriter.write("FREE_MEMORY " +
								 Runtime.getRuntime().freeMemory() + "\n");
			bufferedWriter.write("CURRENT_THREADS " +
								 Thread.activeCount() + "\n");

		}
		catch (IOException ioe) {
			VxxtTRACE.out("IOException caught while writing/opening file - " +
						  filename);
			ioe.printStackTrace();
		}
		finally {
			if (bufferedWriter != null) {
				try {
					bufferedWriter.close();
				}
				catch (IOException ex) {}
			}
			if (fileWriter != null) {
				try {
					fileWriter.close();
				}
				catch (IOException ex1) {}
			}
		}
	}
}
