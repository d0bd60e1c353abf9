package oracle.sysman.vdb;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.jdbc.OracleConnection;
import oracle.net.common.NetGetEnv;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.StructDescriptor;
import oracle.sysman.dateFormat.BadOracleDateFormatException;
import oracle.sysman.dateFormat.OracleDateFormat;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxNLSLocale;
import oracle.sysman.vxx.VxxTargCredComparator;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Database session wrapper around one JDBC connection, shared by several users through a use
 * count; the connection is closed and the session released to its factory only when that count
 * returns to zero.
 */
public abstract class VdbSession implements VxxAuxFinalizeable
{
    public boolean usingOrb = true;

    // internal session types
    static final int AutoCommitSession = 1;
    static final int TransactionSession = 2;

    // session counter used to uniquely identify a session instance
    private static int idCounter = 0;

    private static String jdbcProtocol;
    private static String m_sSessionClosedInFinalizer =
        "*** JDBC SESSION CLOSED IN FINALIZER! ***";

    // session factory that created this session
    private VdbSessionFactory m_factory;

    private int     m_nCRSActive                         = 0;
    private Object  _crsLock                         	 = new Object();


    // session type - Auto Commit, Transaction
    protected int type;

    // session id - represents the same id for sessions in the connection pool
    protected int id;

    // session id - represents the sid for sessions currently in the connection pool
    protected int dbSid                                   = 0;

    // current user count for this session
    protected int userCount;

    //flag to indicate when the agent is currently in the process of reconnecting to the db
    protected boolean attemptingReconnect;

    // credentials for this session
    protected VxxTargetCredentials credentials;

    // server hostname, port, and SID corresponding to the session
    private String m_servHost                   = null;
    private String m_servPort                   = null;
    private String m_servSID                    = null;

    // connect descriptor and connect string used for connecting to the server
    private String connectDescriptor            = "";
    private String connectString                = "";

    // Session Locale
    private String m_sessLocale     = "";
    private String m_sessLocaleMaybe = "";

    // real version corresponding to the oracle server release
    private String m_realVersion        = null;
    // true while m_realVersion holds the fallback of a failed version query
    private boolean m_realVersionFallback = false;

    // used only to cache the compatible version of the database
    private String m_compatibleVersion  = null;

    // banner corresponding to the product
    private String m_banner             = null;

    // object of type VdbJdbcExt which is used for doing all the JDBC specific operation
    protected VdbJdbcExt jdbcExt        = null;

    // JDBC Connection object for the session
    protected Connection connection;

    // flag to indicate a successful connection has been established.
    private boolean connectMade         = false;
    // properties necessary for making connection
    protected Properties connectionProperties;

    //most of the methods in the class may throw error messages to be consumed by the user
    // so all such messages should be picked up from the appropriate language message files.
    private static MessageBundle msgBundle;

    //Locale of the current user sessionId
    private Locale m_locale = Locale.getDefault();

    //NLS Variables
    private String m_NLSDateFormat      =   "dd-Mon-yyyy";
    private String m_NLSTimestampFormat =   "dd-Mon-yyyy HH:MI:SS AM";

    // option status cache used by isOptionSupported & getSupportedOptions:
    // 0 = not determined, 1 = supported, 2 = not supported
    // indexes: 0 partitioning, 1 objects, 2 parallel server / real application clusters,
    // 3 replication, 4 bit-mapped indexes, 7 database queuing,
    // 8 incremental backup and recovery, 10 parallel backup and recovery,
    // 16 parallel query / execution, 18 spatial, 19 java, 20 workspace versioning,
    // 21 OLAP, 22 XDB
    short[] m_OptionSupported = null;

    private short m_filemapSupported    = 3;// 3 = not determined, 1 = supported, 2 = not supported

    // -1 = not determined, 0 = none, 1 = SYSDBA, 2 = SYSOPER
    private int m_userHasSYSDBAPrivilege          = VdbCORBASession.DBPRIV_UNINIT;
    // -1 = not determined, 1 = privilege, 0 = no privilege
    private int m_userHasAdditionalDbappsPrivs    = -1;

    private VxxAuxFinalizeable m_f = null;

    public static final int NOT_AVAILABLE                                  = 1034;
    public static final int NOT_MOUNTED                                    = 1507;

    public static final int NOT_OPEN                                       = 1219;
    public static final int NOT_EXISTS                                     = 942;

    /**
     * Startup/shutdown options
     * SYSDBA - Internal (backwards compatible)
     * SYSOPER - Internal (backwards compatible)
     */
    public static final int SYSDBA = 1;
    public static final int SYSOPER = 2;

    // -1 = not read yet
    private int dbBlockSize                             = -1;

    private String m_oemUserName                        = null;

    /** Cached file information */
    private VdbSPFileInfo _spfileInfo = null;

    // descriptor caches keyed by SQL type name
    private Hashtable m_htArrayDescriptors = new Hashtable();
    private Hashtable m_htStructDescriptors = new Hashtable();

    // statement tracking code
    private Hashtable           m_statementTable            =   null;
    private boolean             m_statementTrackingEnabled  =   false;
    private boolean             m_useURA                    =   false;

    // determines whether statements are tagged with the "/* OracleOEM */" prefix
    public boolean SQL_TAGGING_ENABLED  = true;
    // prefix string used to tag SQL statements
    public static String OEM_SQL_TAG    = "/* OracleOEM */ ";

    //===================================================
    /** Constructor intended for creating a copy of an existing session.  This
        constructor does NOT open a connection to the database; instead,
        it assumes ownership of the connection belonging to the passed session.
    @param session the session containing the connection and data
        required to create a secondary session.
    @exception VdbSQLException error occured while building the connection information.
    @exception VdbLostConnectionException
    */
    //===================================================
    protected VdbSession(VdbSession session) throws VdbSQLException,
                                                    VdbLostConnectionException
    {
        id               = session.id;
        type             = session.type;
        dbSid            = session.dbSid;
        jdbcExt          = session.jdbcExt;
        usingOrb         = session.usingOrb;

        m_locale                = session.getLocale();

        //copy the NLS info
        m_NLSDateFormat         = session.getNLSDateFormat();
        m_NLSTimestampFormat    = session.getNLSTimestampFormat();
        // msgBundle is static, so copying it here replaces the bundle every session uses.
        msgBundle               = session.getMessageBundle();

        // copy connection information from new session
        userCount        = session.userCount;
        connection       = session.connection;
        connectMade      = session.isRealConnection();
        credentials      = session.credentials;

        m_servHost       = session.m_servHost;
        m_servPort       = session.m_servPort;
        m_servSID        = session.m_servSID;
        m_sessLocale     = session.getSessionLocale();
        // jdbcProtocol is static, so this line sets the protocol for every session, not only for
        // this copy.
        jdbcProtocol     = VdbSessionFactory.protocol;
        connectDescriptor   = session.getConnectDescriptor();
        attemptingReconnect = session.attemptingReconnect;
        connectionProperties = session.connectionProperties;
        SQL_TAGGING_ENABLED  = session.SQL_TAGGING_ENABLED;
        //cannot call getDatabaseBanner otherwise it will trying replace
        //the banner field with the filtered banner with all options
        //the new session should hold whatever banner the session it
        //is copying hold, if the exist, otherwise it will built up its own
        m_banner         = session.getBaseBanner();
        if(session.isStatementTrackingEnabled())
        {
            setStatementTracking(true);
        }

        //build the connection info for this session
        buildConnectionInformation(credentials, jdbcProtocol);

        // The copy takes a fresh 23-entry option cache and fills it from the source session, so
        // later option lookups on either session do not touch the other's array.
        m_OptionSupported	= new short[23];

        for(int i=0;i<=22; i++)
            m_OptionSupported[i] = session.m_OptionSupported[i];

        // we have effectively taken authority for the connection
        // away from the specified session.  So, invalidate what was in it.
        session.userCount = 0;
        session.connection = null;
        session.connectMade = false;

    }
    //===================================================
    /**
    Constructor that creates a new session object
    and connects to the underlying database service.
    @param credentials Credentials to use for this session.
    @param factory session factory that created this session.
    @exception VdbSQLException error occured while connecting.
    @exception VdbLostConnectionException
    */
    //===================================================

    protected VdbSession(VxxTargetCredentials credentials,
                        VdbSessionFactory factory) throws VdbSQLException, VdbLostConnectionException
    {
        this(credentials, factory, null , false);
    }
    //===================================================
    /**
    Constructor that creates a new session object
    and connects to the underlying database service. The connect string will
    include the UR=<alias> string where <alias> is passed as a parameter.
    @param credentials Credentials to use for this session.
    @param factory Session factory that created this session.
    @param uraName User alias name.
    @param m_useURA Indicates whether to include the UR modifier in the connect string.
    @exception VdbSQLException error occured while connecting.
    @exception VdbLostConnectionException
    */
    //===================================================

    protected VdbSession(VxxTargetCredentials credentials,
                        VdbSessionFactory factory, String uraName,
                        boolean m_useURA) throws VdbSQLException, VdbLostConnectionException
    {
        this.m_useURA = m_useURA;
        if (Vdb.SESSION_DEBUG)
            VxxtTRACE.out("VdbSession construction; credentials: " +
                credentials.toString(), 2);
        if (Vdb.VERBOSE_SESSION_DEBUG)
            VxxtTRACE.out(new Throwable());
        doConstruct(credentials, factory);

        // connect to the database
        connection = establishConnection(credentials, jdbcProtocol, uraName);

        connectMade = true;
        // 250 rows are prefetched per round trip; setQueryBatchSize only applies this when the
        // driver reports a non-zero default prefetch.
        setQueryBatchSize(250);

        // Every option starts at 0 (not determined) and is filled lazily by isOptionSupported and
        // isItemInstalled.
        if(m_OptionSupported == null)
            m_OptionSupported	= new short[23];
        for(int i=0;i<=22; i++)
            this.m_OptionSupported[i] = 0;

    }


    //===================================================
    /**
    Constructor that creates a new session object
    and optionally connects to the underlying database service.

    @param credentials Credentials to use for this session.
    @param factory session factory that created this session.
    @param connectNow true if connection should be established now,
                      false if connection establishment should be deferred until required
    @exception VdbSQLException error occured while connecting.
    @exception VdbLostConnectionException
    */
    //===================================================

    protected VdbSession(VxxTargetCredentials credentials,
                        VdbSessionFactory factory, boolean connectNow) throws VdbSQLException, VdbLostConnectionException
    {
    	if (Vdb.SESSION_DEBUG)
            VxxtTRACE.out("VdbSession construction; credentials: " +
                credentials.toString(), 2);

        if (Vdb.VERBOSE_SESSION_DEBUG)
            VxxtTRACE.out(new Throwable());

        doConstruct(credentials, factory);

        if (connectNow)
        {
            // establish the connection to the database
            connection = establishConnection(credentials, jdbcProtocol);
            connectMade = true;
            setQueryBatchSize(250);
        }
        else
            // build connection information in order to delay session creation
            buildConnectionInformation(credentials, jdbcProtocol);


		if(m_OptionSupported == null)
			m_OptionSupported	= new short[23];
		for(int i=0;i<=22; i++)
		    this.m_OptionSupported[i] = 0;
    }


    private void doConstruct(VxxTargetCredentials credentials, VdbSessionFactory factory)
    {

	// The bundle is static and built only once, from the locale of the first session;
	// setSessionLocale may replace it later for every session.
	if (msgBundle == null) {
	// Default locale user sessionid has when first connecting to the database.
    	msgBundle = MessageBundle.getMessageBundle("Vdb",m_locale);
	}
        setFactory(factory);

        // intialize credentials used to establish the connection
        this.credentials = credentials;
        // The protocol has to be read before establishConnection or buildConnectionInformation,
        // which both pass jdbcProtocol along.
        jdbcProtocol = VdbSessionFactory.protocol;

        // initialize session information
        id = incrIdCounter();
        userCount = 0;

        //reset flag to not attempt reconnecting in the midst of connections
        attemptingReconnect = false;

        // build connection properties; initial capacity and load factor are set to defaults
        connectionProperties = new Properties();
        // role is compared without case, so "sysdba" and "SYSDBA" both add the internal_logon
        // property; a null role throws NullPointerException here.
        if(credentials.role.equalsIgnoreCase("SYSDBA")) {
            connectionProperties.put ("internal_logon", "sysdba");
	        if (Vdb.VERBOSE_SESSION_DEBUG)
	        	VxxtTRACE.out("Connecting as " + credentials.role, 2);
	    }
        if(credentials.role.equalsIgnoreCase("SYSOPER")) {
            connectionProperties.put ("internal_logon", "sysoper");
	        if (Vdb.VERBOSE_SESSION_DEBUG)
	        	VxxtTRACE.out("Connecting as " + credentials.role, 2);
	    }
        // Each new session takes the global tagging default; setSQLTaggingOn changes it only for
        // this session.
        SQL_TAGGING_ENABLED = Vdb.SQL_TAGGING_ENABLED;
    }

  //===================================================
    /**
    This method tells the session which session factory
    is the one who created the current session.

    @param factory the creating session factory
*/
//===================================================

    protected void setFactory(VdbSessionFactory factory)
    {
        if (Vdb.VERBOSE_SESSION_DEBUG)
            VxxtTRACE.out("VdbSession.setFactory: factory is >" + factory + "<", 2);
        m_factory = factory;

    }




  //===================================================
    /**
    Counts CRS users of this session; the session is released to the
    factory once the last one is gone.
    @param fActive true when a user starts, false when it ends
*/
//===================================================

    protected void setCRSActive(boolean fActive)
    {
		// The counter is changed under _crsLock, but the factory is called outside it so the lock
		// is never held during that call.
		boolean fUnlock = false;

    	synchronized (_crsLock)
	{
		if (!fActive)
		{
	    		// The session is released only when the count drops to exactly zero; an extra call
	    		// with false makes the count negative and never triggers a release.
	    		if (--m_nCRSActive == 0)
				fUnlock = true;
		}
	 	else
		     m_nCRSActive++;
	}
		if (fUnlock)
	     		m_factory.releaseCRSSession(this);
	}


  //===================================================
    /**
    @return true if the session has active CRS users
*/
//===================================================

    protected boolean getCRSActive()
    {
		boolean fCRSActive;

		synchronized (_crsLock)
		{
			fCRSActive = (m_nCRSActive > 0);
		}

		return fCRSActive;
	}

    //===================================================
    /**
    This method returns the next unique session id.
*/
    //===================================================

    private synchronized int incrIdCounter()
    {
        // idCounter is static, so it is guarded by the class lock shared by all sessions.
        synchronized (VdbSession.class)
        {
            return idCounter++;
        }
    }

    //===================================================
    /**
    This method returns the Locale set for the user session
*/
    //===================================================

    public Locale getLocale()
    {
        return m_locale;
    }

    //===================================================
    /**
    This method returns the appropriate NLS string for the date format
*/
    //===================================================

    public String getNLSDateFormat()
    {
        return m_NLSDateFormat;
    }

     //===================================================
    /**
    This method returns the appropriate NLS string for the timestamp format
*/
    //===================================================

    public String getNLSTimestampFormat()
    {
        return m_NLSTimestampFormat;
    }

    //===================================================
    /**
    This method returns the MessageBundle object for the specific locale
*/
    //===================================================

    protected MessageBundle getMessageBundle()
    {
        return msgBundle;
    }

     //===================================================
    /**
    This method returns users session's locale
*/
    //===================================================

    public String getSessionLocale()
    {
        return m_sessLocale;
    }


    //===================================================
    // This method enables/disables statement tracking.
    // Statement tracking should be enabled when there is one
    // Statement whose ownership is passed along, otherwise
    // tracking should be disabled for reasons of perfomance.
    //===================================================
    synchronized void setStatementTracking(boolean enabled)
    {
        m_statementTrackingEnabled = enabled;
        // The table is created once and kept when tracking is turned off, so statements already
        // registered can still be removed and closed.
        if(m_statementTrackingEnabled && m_statementTable == null)
        {
            m_statementTable = new Hashtable();
        }
    }

    //===================================================
    // Returns whether statement tracking is enabled or not

    //===================================================
    boolean isStatementTrackingEnabled()
    {
        return m_statementTrackingEnabled;
    }
     //==========================================================
    /**
    This method will read the NLS date and timestamp format environment variables
    */
    //===========================================================

    private void readNLSDateFormat()
    {
            String strNLSDateFormat = null;

            strNLSDateFormat = NetGetEnv.get("NLS_DATE_FORMAT");
            if (strNLSDateFormat != null)
            {
                try
                {
                    // The format is parsed only to check it; an invalid value is traced and the
                    // previous format is kept.
                    new OracleDateFormat(strNLSDateFormat);
                   m_NLSDateFormat = strNLSDateFormat;
                }
                catch (BadOracleDateFormatException e)
                {

                    VxxtTRACE.out("NLS_DATE_FORMAT error " + e);
                }
            }

            String strNLSTimestampFormat = null;
            strNLSTimestampFormat = NetGetEnv.get("NLS_TIMESTAMP_FORMAT");
            if (strNLSTimestampFormat != null)
            {
               try
               {
                  new OracleDateFormat(strNLSTimestampFormat);
                  m_NLSTimestampFormat = strNLSTimestampFormat;
               }
               catch(BadOracleDateFormatException e)
               {
                  VxxtTRACE.out("NLS_TIMESTAMP_FORMAT error " + e);
               }
            }
        }

    //===================================================
    /**
    This method sets the specific NLS_LANGUAGE for the user session
        if there is a language specified

    */
    //===================================================
	protected void setSessionLocale(String code)
        {

           Statement   stmt = null;
	   // The requested code is kept even when it is not applied, so setConnection and _started can
	   // apply it again after a reconnect.
	   m_sessLocaleMaybe = code;

	   // Nothing runs before a real connection exists or when the code equals the one already
	   // applied; with "" as the applied value, the first real code always runs.
	   if (connectMade && m_sessLocale.equals(code) == false) {
			if (Vdb.VERBOSE_SESSION_DEBUG)
				VxxtTRACE.out("VdbSession.setSessionLocale: " + code, 2);

			// The applied code is recorded before the SQL runs, so a code the database rejects is
			// not tried again by a later call with the same code.
			m_sessLocale = code;

			Locale locale = VxxLocale.getLocale(code);
			VxxNLSLocale nls = VxxNLSLocale.getInstance();
			String nlsLocale;

			if ((nlsLocale = nls.getNLSLocale(locale)) == null) {
				if (Vdb.VERBOSE_SESSION_DEBUG)
					VxxtTRACE.out("VdbSession.setSessionLocale: using default", 2);

				// If the locale has no NLS mapping, the default NLS locale is used instead.
				nlsLocale = nls.getNLSLocale();
			}

			if (Vdb.VERBOSE_SESSION_DEBUG)
				VxxtTRACE.out("VdbSession.setSessionLocale - nlsLocale: " + nlsLocale, 2);
			// The NLS locale is split at "_", the first part taken as language and the second as
			// territory; for example "AMERICAN_AMERICA" gives NLS_LANGUAGE "AMERICAN" and
			// NLS_TERRITORY "AMERICA".
			StringTokenizer st= new StringTokenizer(nlsLocale, "_");

			String language = null;
			String territory = null;

			try {
				language = st.nextToken();
			}
			catch(NoSuchElementException e) {
				//skip since it simply means that it is not there
			}

			try {
				territory = st.nextToken();
			}
			catch(NoSuchElementException e) {
				//skip, since this token is optional
			}

	   		StringBuffer buff = new StringBuffer();

			buff.append("ALTER SESSION SET NLS_LANGUAGE = \"").append(language).append("\"");

			// Set the environment NLS format to be the client side date format
			// this will set up the dbms_session so that when converting from the
			// db side we will have them both in sync
			readNLSDateFormat();
			StringBuffer dateFormat = new StringBuffer();
			dateFormat.append("ALTER SESSION SET NLS_DATE_FORMAT = '");
			dateFormat.append(m_NLSDateFormat);
			dateFormat.append("'");

			// The territory clause is added only when the NLS locale has a second part.
			if (territory != null)
				buff.append(" NLS_TERRITORY = \"").append(territory).append("\"");
	   		try {
                // determine if language setting is valid
				stmt = connection.createStatement();
				stmt.execute(buff.toString());
				stmt.execute(dateFormat.toString());
				stmt.close();
				stmt = null;

                // Set locale only if the setting is successful
				if (code.equals(m_locale.toString()) == false) {
					m_locale = locale;
					msgBundle = MessageBundle.getMessageBundle("Vdb",m_locale);
				}
			}
			catch(SQLException e) {
				//do nothing if the language is invalid.
				return;
			}
			finally {
				forceStatementClose(stmt);
			}
		}
	}


     //===================================================
    /**
    Method to process SQL errors

    @param e SQL Exception caught while accessing database.
 */
    //===================================================

    synchronized void processError(SQLException e) throws VdbSQLException,
                                                          VdbLostConnectionException
    {
        int errorCode = e.getErrorCode();
        String errorMsg = e.getMessage();
        VxxtTRACE.out("VdbSession.processError: errorCode >" + errorCode + "<", 15);
        VxxtTRACE.out("VdbSession.processError: errorMsg >" + errorMsg + "<", 15);
        // examine error for common initiializaton exceptions that occur due to
        // lost connections or incorrect connect strings
        if (errorCode == Vdb.OracleInternalErrorHostDef ||
            errorCode == Vdb.OracleInstanceTerminated ||
            errorCode == Vdb.OracleProcessTerminated ||
            errorCode == Vdb.OracleOperationBlock ||
            errorCode == Vdb.OracleDatabaseNotStarted ||
            errorCode == Vdb.OracleEndOfCommChannel ||
            errorCode == Vdb.OracleTnsLostContact ||
            errorCode == Vdb.OracleTnsUnableToConnect)
        {
            VxxtTRACE.out("VdbSession.processError: lost connection", 15);
            throw new VdbLostConnectionException(errorMsg, errorCode);
        } else if (errorCode == Vdb.OracleInvalidConnectString) {

            // The credentials are masked in the trace and only the connect string is shown.
            String outputMsg = errorMsg + ": " +
                "..../...." + "@" + connectString;

            VxxtTRACE.out(outputMsg, 15);
            VxxtTRACE.out("VdbSession.processError: invalid connect string", 15);
            throw new VdbSQLException(errorMsg, errorCode, Vdb.InvalidConnectString, "");
        } else if(errorMsg.indexOf(Integer.toString(Vdb.InvalidSID)) != -1) {
            // treat this as a an invalid connectstring exception
            int code = Vdb.InvalidSID;
            String invalidSIDMsg = msgBundle.getMessage("2003",false);
            VxxtTRACE.out("VdbSession.processError: invalid connect string", 15);
            throw new VdbSQLException(invalidSIDMsg, code, Vdb.InvalidSID, "");
        } else {
            VxxtTRACE.out("VdbSession.processError: database connection error", 15);
            throw new VdbSQLException(errorMsg, errorCode,
                                      Vdb.DatabaseConnectionError, "");
        }
    }


    //===================================================
    /**
        Connects to specified Oracle database service via specified driver protocol.
        @param credentials credentials of session attempting to establish the connection
        @param protocol protocol used by driver
        @return connection object establish
        @exception VdbSQLException An Oracle error has occurred.
        @exception VdbLostConnectionException the database connection to the specified host was not established
    */
    //===================================================

    protected Connection establishConnection(VxxTargetCredentials credentials,
                                          String protocol)
        throws VdbSQLException, VdbLostConnectionException
    {
        return establishConnection(credentials, protocol, null);
    }
    //===================================================
    /**

    @param credentials credentials of session attempting to establish the connection
    @param protocol protocol used by driver
    @param uraName User alias name
    @return connection object establish
    @exception VdbSQLException An Oracle error has occurred.
    @exception VdbLostConnectionException the database connection to the specified host was not established
    */
    //===================================================

    protected Connection establishConnection(VxxTargetCredentials credentials,
                                          String protocol, String uraName)
        throws VdbSQLException, VdbLostConnectionException
    {
        Connection conn = null;

        if (Vdb.VERBOSE_SESSION_DEBUG)
            VxxtTRACE.out("VdbSession.establishConnection", 2);

        // build connect string used
        buildConnectionInformation(credentials, protocol, uraName);

        try
        {
            // establish the connection to the database
            if (Vdb.VERBOSE_SESSION_DEBUG)
                VxxtTRACE.out("VdbSession.establishConnection: attempting to connect to service with >" + connectString + "<", 2);

            // set appropriate key/value pairs for establishing the connection
            connectionProperties.put("user", credentials.username);
            connectionProperties.put("password", credentials.password);
            conn = DriverManager.getConnection(connectString, connectionProperties);

            // check to see if any warnings were reported when establishing
            // the connection to the database server
            checkForWarnings(conn.getWarnings());

            DatabaseMetaData md = conn.getMetaData();

            if (Vdb.VERBOSE_DEBUG) {
                VxxtTRACE.out("VdbSession.establishConnection: connected to service with >" + md.getURL() + "<", 2);
                VxxtTRACE.out("VdbSession.establishConnection: using driver >" + md.getDriverName() +
                    " " + md.getDriverVersion() + "<", 2);
            }
        }
        catch (SQLException e)
        {
            // processError always throws, so the lines below run only when getConnection
            // succeeded.
            processError(e);
        }

        // the new connection has one user
        userCount = 1;

        //get the database session id; if it cannot be retrieved,
        //fall back to the session id
        Statement stmt = null;
        String sql = "";

        try
        {
            stmt = conn.createStatement();
            sql = "select distinct SID from V$MYSTAT";
            ResultSet rset = stmt.executeQuery(sql);
            logSQL(sql);
            if (rset.next())
                dbSid = rset.getInt(1);

        }
        catch (SQLException e)
        {
            // a missing table or view is not traced
            if (e.getErrorCode() != Vdb.OracleNoSuchTableOrView)
            {
                VxxtTRACE.out(e);
                VxxtTRACE.out(e.getMessage(), 15);
            }

            // This early return still runs the finally block, so the statement is closed on this
            // path too.
            dbSid = id;
            return conn;
        }
        finally
        {
            forceStatementClose(stmt);
        }

        return conn;
    }

    //===================================================
    /**
        Check for SQL warnings and write to trace file.

        @return true if warnings exist
    */
    //===================================================

    protected static synchronized boolean checkForWarnings(SQLWarning first)
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.checkforWarnings", 2);

        // This only traces the warning chain and says whether one exists; it never throws.
        boolean warningExists = (first != null);
        if (warningExists) {
            if (Vdb.VERBOSE_DEBUG)
                VxxtTRACE.out("VdbSession.checkForWarnings: Connection warnings found ",
                    2);

            SQLWarning firstWarning = first;
            while (firstWarning != null) {
                if (Vdb.VERBOSE_DEBUG) {
                    VxxtTRACE.out("VdbSession.checkForWarnings: SQLState >" +
					    firstWarning.getSQLState() + "<", 2);
                    VxxtTRACE.out("VdbSession.checkForWarnings: Message >" +
                        firstWarning.getMessage() + "<", 2);
                    VxxtTRACE.out("VdbSession.checkForWarnings: Vendor >" +
                        Integer.toString(firstWarning.getErrorCode()) + "<",
                        2);
                }
                firstWarning = firstWarning.getNextWarning();
            }
        }
        return warningExists;
    }

    //===================================================
    /**
        Decrement the usercount on this session; when no other users are using
        this session, close the connection and release the session back to
        the session pool.

        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized void close() throws VdbSQLException,
                                            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_SESSION_DEBUG)
            VxxtTRACE.out("VdbSession.close; isConnected: " + isConnected() +
                "; userCount: " + getUserCount(), 2);

        if (isConnected()) {
            // Only the last user actually closes the connection; earlier callers just lower the
            // count.
            if (decrUserCount() == 0) {
                try {
                    if (connectMade) {
                        // force close any statements that were by the user without
                        // first calling close
                        if(m_statementTable != null)
                        {
                            VdbStatement statement = null;

                            for(Enumeration e = m_statementTable.elements(); e.hasMoreElements();)
                            {
                                statement = (VdbStatement)e.nextElement();
                                VxxtTRACE.out("***WARNING: VdbSession: statement not closed: " +
                                    statement.getSQL(), 4);
                                Vdb.forceStatementClose(statement);


                            }
                            m_statementTable.clear();
                        }
                        connection.close();
                        connectMade = false;
                        if (Vdb.SESSION_DEBUG)
                            VxxtTRACE.out("VdbSession.close: CLOSED SESSION " + this, 2);
                        if (Vdb.VERBOSE_SESSION_DEBUG)
                            VxxtTRACE.out(new Throwable());
                    }
                    //Sets the usercount on this session so that the addFinalizeable in finalizemehtod
                    //of this class which will call the release method which will set the usercount back to zero
                    incrUserCount();
                    //Release the session back to the pool with force==true.
                    m_factory.releaseSession(id, true);
                    if (Vdb.SESSION_DEBUG)
                        VxxtTRACE.out("VdbSession.close: RELEASED SESSION " + this, 2);
                } catch (SQLException e) {
                    processError(e);
                }
            } else if (Vdb.VERBOSE_DEBUG)
                VxxtTRACE.out("VdbSession.close: session not really closed since session still being used by >" + getUserCount() + "< user(s)", 2);

        }
    }

    //===================================================
    /**
        Disconnect the session from the backend data source.

        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    private synchronized void disconnect() throws VdbSQLException,
                                                  VdbLostConnectionException
    {
		if (Vdb.VERBOSE_SESSION_DEBUG)
			VxxtTRACE.out("VdbSession.disconnect; isConnected: " + isConnected() +
                "; userCount: " + getUserCount(), 2);

        // Unlike close(), this only closes the connection; it does not clear tracked statements or
        // release the session to the factory.
        if (isConnected())
        {
            if (decrUserCount() == 0)
            {
                try
                {
                    if (connectMade)
                    {
                        connection.close();
                        connectMade = false;
                        if (Vdb.SESSION_DEBUG)
                            VxxtTRACE.out("VdbSession.disconnect: DISCONNECTED SESSION " + this, 2);
                        if (Vdb.VERBOSE_SESSION_DEBUG)
                            VxxtTRACE.out(new Throwable());
                    }

                }
                catch (SQLException e)
                {
                    processError(e);
                }
            }
            else if (Vdb.VERBOSE_DEBUG)
                VxxtTRACE.out("VdbSession.disconnect: session not really disconnected since session still being used by >" + getUserCount() + "< user(s)", 2);
		}
    }




    //===================================================
    /**
        Determine if session is valid.

        @return true if session is valid
     */
    //===================================================

    boolean isConnected()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.isConnected", 2);

        // A session counts as connected whenever it has users, even if connectMade is false.
        return (userCount > 0);
    }

    //===================================================
    /**
     * Get an Array Descriptor from this pool given the SQL type name
     * this is primarily for creating an ARRAY datum (like for ArrayList)
     *
     * @param typeName the SQL name of the type
     *
     * @exception SQLException is thrown
     */
    //===================================================

    ArrayDescriptor getArrayDescriptor(String typeName)
      throws SQLException
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.Fetching Array desc of type : " + typeName);

        Object desc = null;
        // One type name may not be cached as both array and struct; asking for the other kind
        // throws a RuntimeException.
        if( (desc = m_htStructDescriptors.get(typeName)) != null)
            throw new RuntimeException(typeName + " type name is already defined as an struct type");

        if( (desc = m_htArrayDescriptors.get(typeName)) == null)
        {
            // Descriptors are cached per session because each one is bound to this session's
            // connection.
            desc = ArrayDescriptor.createDescriptor(typeName, connection);
            m_htArrayDescriptors.put(typeName, desc);
        }

        return (ArrayDescriptor)desc;
    }

    //===================================================
    /**
     * Get a Stuct Descriptor from this pool given the SQL type name
     *
     * @param typeName the SQL name of the type
     *
     * @exception SQLException is thrown
     */
    //===================================================

    StructDescriptor getStructDescriptor(String typeName)
      throws SQLException
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.Fetching Struct desc of type : " + typeName);

        Object desc = null;
        if((desc = m_htArrayDescriptors.get(typeName)) != null)
            throw new RuntimeException(typeName + " type name is already defined as an array type");

        if( (desc = m_htStructDescriptors.get(typeName)) == null)
        {
            desc = StructDescriptor.createDescriptor(typeName, connection);
            m_htStructDescriptors.put(typeName, desc);
        }

        return (StructDescriptor)desc;
    }


    //===================================================
    /**
        Create an ARRAY Object give a Type Descriptor & a Java Object Array
        @param ad Atray Descriptor
        @param elements a Java Array
        @exception SQLException is thrown
    */
    //===================================================
    ARRAY getARRAY (ArrayDescriptor ad, Object[] elements)
      throws SQLException
    {
        return new ARRAY(ad, connection, elements );
    }

    //===================================================
    /**
        Create an ARRAY Object give a Type Descriptor & a Java int Array

        @param ad Atray Descriptor
        @param elements a Java Array
        @exception SQLException is thrown
    */
    //===================================================

    ARRAY getARRAY (ArrayDescriptor ad, int[] elements)
      throws SQLException
    {
        return new ARRAY(ad, connection, elements );
    }

    //===================================================
    /**
        Create an ARRAY Object give a Type Descriptor & a Java Long Array

        @param ad Atray Descriptor
        @param elements a Java Array
        @exception SQLException is thrown
    */
    //===================================================

    ARRAY getARRAY (ArrayDescriptor ad, long[] elements)
      throws SQLException
    {
        return new ARRAY(ad, connection, elements );
    }

    //===================================================
    /**
        Get the Credentials used for this session.

        @return credentials used for this session
     */
    //===================================================

    public VxxTargetCredentials getCredentials()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getCredentials", 2);

        return credentials;
    }

    //===================================================
    /**
        Get the current session id.

        @return session id
     */
    //===================================================

    public int getSessionId()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getSessionId returning >" + id + "<", 2);

        return id;
    }

    //===================================================
    /**
        Get hostname of the server to which the session is currently connected.
        This value is first taken from the connect descriptor of the user-specified
        credentials.  If this value cannot be obtained, (as likely with a TNS Alias),
        then the host name is entracted from the session.

        @return hostname server associated with current connection.
     */
    //===================================================

    public String getServerHostName()
    {
        // check to see if we have already extracted the hostname
        String servHost = m_servHost;
        // A host cached from the descriptor is returned without parsing; otherwise it is parsed
        // only on a real connection, and V$INSTANCE is queried when the descriptor has no host.
        if(servHost == null  && connectMade)
        {
            // extract hostname from the connect descriptor - quick query and local
            String strArray[] = new String[3];
            VdbUtil.extractTripletFromDescriptor(getConnectDescriptor(), strArray);
            servHost = strArray[0];
            if(servHost == null)
            {
                servHost = getInstanceHostName();
            }
        }
        return servHost;
    }

    //===================================================
    /**
        Get port number of the server to which the session is currently connected.
        This value is taken from the connect descriptor of the user-specified
        credentials.

        @return port number server associated with current connection, or -1.
     */
    //===================================================

    public int getServerPort()
    {
        // check to see if we have already extracted the port number
        String servPort = m_servPort;
        if(servPort == null  && connectMade)
        {
            // extract port number from the connect descriptor - quick query and local
            String strArray[] = new String[3];
            VdbUtil.extractTripletFromDescriptor(getConnectDescriptor(), strArray);
            servPort = strArray[1];
        }
        // -1 is returned when no port is known or when the port text is not a number; a null port
        // also gives -1 through NumberFormatException.
        int portNum = -1;
        try
        {
            portNum = Integer.parseInt(servPort);
        }
        catch (NumberFormatException nfe)
        {
            // Parsing servPort failed, just return -1.
        }
        return portNum;
    }

    //===================================================
    /**
        Get SID of the server instance to which the session is currently connected.
        This value is taken from the connect descriptor of the user-specified
        credentials.

        @return SID server associated with current connection.
     */
    //===================================================

    public String getServerSID()
    {
        // check to see if we have already extracted the SID
        String servSID = m_servSID;
        if(servSID == null  && connectMade)
        {
            // use the connect descriptor to extract SID - quick query and local
            extractTripletFromDescriptor(getConnectDescriptor());
            servSID = m_servSID;
        }
        return servSID;
    }

    //===================================================
    /**
        Get instance hostname of the server instance to which the session is associated

        @return instance hostname server associated with current connection.
     */
    //===================================================

    public String getInstanceHostName()
    {
        String servInstanceHost = null;
        Statement stmt = null;

        try
        {
            stmt = connection.createStatement();

            // must get instance host name directly from the database
            String sql = "select distinct HOST_NAME from V$INSTANCE";

            ResultSet rset = stmt.executeQuery(sql);
            logSQL(sql);
            if (rset.next())
                servInstanceHost = rset.getString(1);
       }
       catch (SQLException e)
       {
            // a missing table or view is not traced
            if (e.getErrorCode() != Vdb.OracleNoSuchTableOrView)
            {
                VxxtTRACE.out(e);
                VxxtTRACE.out(e.getMessage(), 15);
            }

           // Any SQL error gives null; only missing-view errors are left out of the trace.
           return servInstanceHost;
        }
        finally
        {
            forceStatementClose(stmt);
        }

        return servInstanceHost;
    }

    //===================================================
    /**
        Get name of the server instance to which the session is associated

        @return instance name server associated with current connection.
     */
    //===================================================

    public String getInstanceName()
    {
        String servInstanceName = null;
        Statement stmt = null;

        try
        {
            stmt = connection.createStatement();

            // must get instance name directly from the database
            String sql = "select distinct INSTANCE_NAME from V$INSTANCE";

            ResultSet rset = stmt.executeQuery(sql);
            logSQL(sql);
            if (rset.next())
                servInstanceName = rset.getString(1);

        }
        catch (SQLException e)
        {
            // a missing table or view is not traced
            if (e.getErrorCode() != Vdb.OracleNoSuchTableOrView)
            {
                VxxtTRACE.out(e);
                VxxtTRACE.out(e.getMessage(), 15);
            }

            return servInstanceName;

        } finally {
            forceStatementClose(stmt);
        }

        return servInstanceName;
    }

    //===================================================
    /**
     Get the name of this database product.

     @return name of the database product
     @exception VdbSQLException - An Oracle error has occurred.
     @exception VdbLostConnectionException - the database connection to the

     specified host was not established
     */
    //===================================================

    public String getDatabaseProductName() throws VdbSQLException,
                                                  VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.getDatabaseProductName",
                2);

        String productName = "";
        try {
            if (connectMade)
                productName = connection.getMetaData().getDatabaseProductName();
            else // make a guess as to what the product name is since the session is not connected.
                productName = "Oracle";

            if (Vdb.VERBOSE_DEBUG)
                VxxtTRACE.out("VdbSession.getDatabaseProductName: returning >" +
                productName + "<", 2);
        } catch (SQLException e) {
            processError(e);
        }
        return productName;
    }

    //===================================================
    /**
        Get the compatible version of this database.

        @return compatible version of the database
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized String getDatabaseCompatibleVersion() throws VdbSQLException,
                                                                     VdbLostConnectionException
    {

        if (m_compatibleVersion == null){
            // If the "compatible" parameter cannot be read, for example without a connection, the
            // real version is used and cached in its place.
            m_compatibleVersion = getDatabaseParameter("compatible");
            if(m_compatibleVersion == null) {
                m_compatibleVersion = getDatabaseRealVersion();
            }
        }
        return m_compatibleVersion;
    }

    //===================================================
    /**
        Get the RealVersion of this database.

        @return RealVersion of the database
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized String getDatabaseRealVersion() throws VdbSQLException,
                                                               VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.getDatabaseRealVersion",
                2);

        // After the first success the cached version is returned without any further query.
        if (m_realVersion != null && !m_realVersionFallback)
            return m_realVersion;

        // get the value of the database version from the dictionary
        if (connectMade) {
            PreparedStatement ps = null;

            try {
                String sql = "SELECT VERSION FROM V$INSTANCE ";
                ps = connection.prepareStatement(sql);
                ResultSet rset = ps.executeQuery();
                logSQL(sql);
                if (rset.next()) {
                    m_realVersion = rset.getString(1);
                    m_realVersionFallback = false;
                    ps.close();
                }
            } catch (SQLException e) {
                // The first failure sets a fallback and throws (processError always throws); a
                // later call queries again, gets the fallback if that fails too, and the real
                // version once the query succeeds.
                if (m_realVersion == null) {
                    m_realVersion = "8.0.0.0.0";
                    m_realVersionFallback = true;
                    processError(e);
                }
            } finally {
                forceStatementClose(ps);
            }
        } else {  // attempt to get database version using the jdbcExt object
            if (jdbcExt == null)
                jdbcExt = new VdbJdbcExt();
            try {
                jdbcExt.getDatabaseDetails(getConnectDescriptor());
                // Without a connection the version comes from VdbJdbcExt as
                // version.release.update, for example "9.2.0".
                m_realVersion = jdbcExt.versionNum + "." +
                    jdbcExt.releaseNum + "." + jdbcExt.updateNum;
            } catch (Exception e) {

                // return a default version number since we have no way of determining what it was
                m_realVersion = "2002";
            }
        }

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getDatabaseRealVersion: returning >" +
                m_realVersion + "<", 2);

        return m_realVersion;
    }

    //===================================================
    /**
       Get the version of this database product.

       @return version number
       @exception VdbSQLException - An Oracle error has occurred.
       @exception VdbLostConnectionException - the database connection to the
                  specified host was not established
     */
    //===================================================

    public synchronized String getDatabaseProductVersion() throws VdbSQLException,
                                                                  VdbLostConnectionException
    {
        return getDatabaseRealVersion();

    }

    //===================================================
    /**
        Compare the get the version of this database product to the specified version.

        @param version version to compare against
        @return integer value indicating the comparison of the versions
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public int compareDatabaseProductVersionTo(String version)
        throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.compareDatabaseProductVersionTo",
                2);

        // compare the version running with version specified
        // use the real version number
        String versionRunning = getDatabaseProductVersion();

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.compareDatabaseProductVersionTo comparing >" +
                versionRunning + "< to >" + version + "<",
                2);

        int retCompare = compareVersion(versionRunning, version);

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.compareDatabaseProductVersionTo: returning >" +
                retCompare + "<", 2);

        return retCompare;
    }

    //===================================================
    /**
        Compare the compatible version of this database to the specified version.

        @param version version to compare against
        @return integer value indicating the comparison of the versions
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public int compareDatabaseCompatibleVersionTo(String version)
        throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.compareDatabaseCompatibleVersionTo",
                2);

        String versionCompatible = getDatabaseCompatibleVersion();

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.compareDatabaseCompatibleVersionTo comparing >" +
                versionCompatible + "< to >" + version + "<",
                2);

        int retCompare = compareVersion(versionCompatible, version);

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.compareDatabaseCompatibleVersionTo: returning >" +
                retCompare + "<", 2);

        return retCompare;
    }


    //===================================================
    /**
      Compare two version numbers.

      @param versionOne the first version to compare
      @param versionTwo the second version to compare
      @return integer value indicating the comparison of the versions
     */
    //===================================================

    public static int compareVersion(String versionOne, String versionTwo)
    {
        return VdbUtil.compareVersion(versionOne, versionTwo);
    }


    //===================================================
    /**
        Get the value of the specified database parameter.

        @param parameter name of the database parameter
        @return the value of the parameter
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized String getDatabaseParameter(String parameter)
        throws VdbSQLException, VdbLostConnectionException
    {
        String value = null;

        if(!connectMade)
        {
            return value;
        }

        PreparedStatement stmt = null;
        try
        {
            String sql = "select value from v$parameter where name = ?";
            stmt = connection.prepareStatement(sql);
            stmt.setString(1, parameter);
            ResultSet rset = stmt.executeQuery();
            logSQL(sql);
            if (rset.next())
                value = rset.getString("value");
        }
        catch (SQLException e)
        {
            processError(e);
        }
        finally
        {
            forceStatementClose(stmt);
        }

        return value;
    }

    //===================================================
    /**
        Get the actual db block size of this database product.

        @return actual db block size
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized int getDBBlockSize() throws VdbSQLException,
                                                    VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.getDBBlockSize",2);

        PreparedStatement ps = null;

        try
        {
            // check to see if we already obtained the DB Block Size
            if (dbBlockSize == -1)
            {
                // get the product option parameter using a view query
                String sql = "SELECT value FROM v$parameter WHERE name = 'db_block_size'";
                ps = connection.prepareStatement(sql);
                ResultSet rset = ps.executeQuery();
                logSQL(sql);
                if (rset.next())
                    dbBlockSize = rset.getInt(1);
                ps.close();

                VxxtTRACE.out("************* dbBlockSize = " + dbBlockSize);
            }
        }
        catch (SQLException e)
        {
            processError(e);
        }
        finally
        {
            forceStatementClose(ps);
        }

        // dbBlockSize = -1 only means that the block size could not be read yet,
        // so it is left unchanged for a later attempt.

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getDBBlockSize: dbBlockSize>< has value >" + dbBlockSize + "<", 2);
        return dbBlockSize;
    }


    //===================================================
    /**
        Determine if a database option is supported by this database product.

        @param option name of the option to check
        @return true if the option is supported
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized boolean getDatabaseProductOption(String option)
        throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.getDatabaseProductOption",
                2);

        boolean optionSupported = false;

        // the option will be in all upper case, so uppercase
        // the passed in value
        String optionCheck = option.toUpperCase();

        // using the V$OPTION view to get this information.
        String optionValue = "";

        PreparedStatement ps = null;
        try
        {
            // make sure we have actual connection established
            // to execute the query against the server.
            if (connectMade) {
				String sql = "SELECT VALUE FROM V$OPTION WHERE UPPER(PARAMETER)=?";
                ps = connection.prepareStatement(sql);
                ps.setString(1, optionCheck);
                ResultSet rset = ps.executeQuery();
                logSQL(sql);
                if (rset.next()) {
                    optionValue = rset.getString("VALUE");
                    if (optionValue.equalsIgnoreCase("TRUE"))
                        optionSupported = true;
                }
				ps.close();
				ps = null;
			}
        }
        catch (SQLException e)
        {
            processError(e);
        }
        finally
        {
            forceStatementClose(ps);
        }

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getDatabaseProductOption: option >" +
                          option + "< has value >" + optionSupported + "<",
                          2);

        return optionSupported;
    }

    public synchronized boolean isOptionSupported(short iOptionIndex)
        throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.isOptionSupported",
                2);

		// Indexes up to 23 pass this check, but the cache has only 23 entries (0 to 22), so 23
		// goes past the end of the array.
		if(iOptionIndex < 0 || iOptionIndex > 23)
			return false;

        PreparedStatement   ps = null;

        try
		{
    		if (!connectMade)
    			return false;

   			// The item options (versioning and XDB) are filled in first, because the calls below
   			// may return before they would otherwise be set.
   			if(m_OptionSupported[20] == 0)
		    	isItemInstalled((short)20);

            // before 8.0 only the replication option (index 3) is looked up
            if(compareDatabaseProductVersionTo("8.0") < 0 && (iOptionIndex != 3))
    			return false;

    		if(m_OptionSupported[iOptionIndex] == 0)
    		{

    		// From 8.0 up to 8.0.4 the answers are fixed rather than queried: partitioning,
    		// objects, bit-mapped indexes, queuing and both backup options are supported, and
    		// every other undetermined option is not.
    		if(compareDatabaseProductVersionTo("8.0") >= 0 && compareDatabaseProductVersionTo("8.0.4") < 0)
		 	{
			      for(int i=0;i<=22; i++)
				   if(m_OptionSupported[i] == 0)
					   m_OptionSupported[i] = 2;

			      m_OptionSupported[0] = 1;
			      m_OptionSupported[1] = 1;
			      m_OptionSupported[7] = 1;
			      m_OptionSupported[4] = 1;
			      m_OptionSupported[8] = 1;
			      m_OptionSupported[10] = 1;

			      if(m_OptionSupported[iOptionIndex] == 1)
				  return true;
			      else
				  return false;
		    }

			String optionString = "";
			StringBuffer sb = new StringBuffer();

		    sb.append("'PARTITIONING'");
			sb.append(",").append("'OBJECTS'");
			sb.append(",").append("'BIT-MAPPED INDEXES'");
			sb.append(",").append("'DATABASE QUEUING'");
			sb.append(",").append("'INCREMENTAL BACKUP AND RECOVERY'");
			sb.append(",").append("'PARALLEL BACKUP AND RECOVERY'");
			// From 8.1.7 on, the clustering option is queried under its later V$OPTION name; both
			// names map to index 2.
			if(compareDatabaseProductVersionTo("8.1.7") <= 0) {
            	sb.append(",").append("'PARALLEL SERVER'");
			} else {
            	sb.append(",").append("'REAL APPLICATION CLUSTERS'");
			}

			// The same index 16 is used for both parallel option names, chosen by version.
			if(compareDatabaseProductVersionTo("8.0") <= 0) {
            	sb.append(",").append("'PARALLEL QUERY'");
			} else {
            	sb.append(",").append("'PARALLEL EXECUTION'");
			}

			Hashtable ht = new Hashtable();
            ht.put("PARTITIONING", new Integer(0));
		    ht.put("OBJECTS", new Integer(1));
		    ht.put("BIT-MAPPED INDEXES", new Integer(4));
		    ht.put("DATABASE QUEUING", new Integer(7));
		    ht.put("INCREMENTAL BACKUP AND RECOVERY", new Integer(8));
		    ht.put("PARALLEL BACKUP AND RECOVERY", new Integer(10));

			if(compareDatabaseProductVersionTo("8.1.7") <= 0) {
            	ht.put("PARALLEL SERVER", new Integer(2));
			} else {
            	ht.put("REAL APPLICATION CLUSTERS", new Integer(2));
			}

			if(compareDatabaseProductVersionTo("8.0") <= 0) {
            	ht.put("PARALLEL QUERY", new Integer(16));
			} else {
            	ht.put("PARALLEL EXECUTION", new Integer(16));
			}

			if(compareDatabaseProductVersionTo("8.1.6") >= 0)
			{
				sb.append(",").append("'SPATIAL'");
				ht.put("SPATIAL", new Integer(18));
   		    }

			optionString = sb.toString();
			// Option names are inlined into the IN list; ht must contain every name in sb, or the
			// unboxing below throws NullPointerException.
			String sql = "SELECT UPPER(PARAMETER), VALUE FROM V$OPTION WHERE UPPER(PARAMETER)IN (" + optionString + ")";
            ps = connection.prepareStatement(sql);
            ResultSet rset = ps.executeQuery();
            logSQL(sql);
            while(rset.next())
            {
                String parameter = rset.getString(1);
                String value = rset.getString(2);
		        int index = ((Integer)ht.get(parameter)).intValue();
                if(value.equalsIgnoreCase("TRUE"))
		          m_OptionSupported[index] = 1;
		        else
		  	      if(value.equalsIgnoreCase("FALSE"))
	  			      m_OptionSupported[index] = 2;
            }

            ps.close();

            // From 8.1.6 the spatial result from V$OPTION is replaced by whether the MDSYS
            // metadata view exists.
            if(compareDatabaseProductVersionTo("8.1.6") >= 0)
                if(!isSpatialViewExist())
                    m_OptionSupported[18] = 2;
                else
                    m_OptionSupported[18] = 1;

		    // Before 8.2 OLAP is unsupported and replication is decided by DBA_REPCAT; from 8.2
		    // replication is always supported and the OLAP check sets it unsupported.
		    if(compareDatabaseProductVersionTo("8.2") < 0)
            {
                m_OptionSupported[21] = 2;
                replicateOptionCheck();
   		    }
            else
            {
                m_OptionSupported[3] = 1;
                olapOptionCheck();
            }

            isJavaOptionSupported();
            }

		    if(m_OptionSupported[iOptionIndex] == 1)
                return true;
 		    else
		  	    return false;
        }
		catch (SQLException e)
		{
            VxxtTRACE.out("SQL Exception: "+e);
		    // processError always throws, so this return false is never reached.
		    processError(e);
		    return false;
		}
	    finally
        {
			forceStatementClose(ps);
        }
  }

    synchronized public boolean isItemInstalled(short dbParam) {
        if (connectMade) {
	    	// first check for Versioning
    		try {
	    		if(m_OptionSupported[20] == 0)
	    		{
		        	// The entry is set to 2 before the checks, so a failed check leaves versioning
		        	// unsupported and it is not tried again.
		        	m_OptionSupported[20] = 2;
		    		if(compareDatabaseProductVersionTo("8.1.5") >= 0)
    		    	{
    					if(isVersioningInstalled())
	    				{
		    				m_OptionSupported[20] = 1;
		    			}
		    		}
                    xdbOptionCheck();
		    	}
    		}
    		catch (VdbSQLException e)
    		{
	    		return false;
    		}
	    	catch (VdbLostConnectionException e)
    		{
	    		return false;
    		}

    		// An unset entry (0) counts as unsupported.
    		if(m_OptionSupported[dbParam] == 1)
	    		return true;
    		else
	    		return false;

        } else {
            return false;
        }
    }


    public short[] getSupportedOptions(boolean bItemsOnly)
           throws VdbSQLException, VdbLostConnectionException
	{
		if(bItemsOnly)
		{
	    		if(m_OptionSupported[20] == 0)
		    		isItemInstalled((short)20);

		}
		else
		{
			// Before 8.0 only replication is queried; otherwise querying partitioning fills the
			// whole option cache in one call.
			if(compareDatabaseProductVersionTo("8.0") < 0)
			{
	        		if(m_OptionSupported[3] == 0)
		        	isOptionSupported((short)3);
		        }
	    		if(m_OptionSupported[0] == 0)
		    		isOptionSupported((short)0);
		}
		// The cache array itself is returned, so callers can change this session's cached option
		// values.
		return m_OptionSupported;
	}

	public void setSupportedOption(short Option, short Value)
	{
		// No range check is done; an index outside 0 to 22 throws ArrayIndexOutOfBoundsException.
		m_OptionSupported[Option] = Value;
	}

    //===================================================
    /**
        Get the database banner for this database product.

        @return the database banner
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized String getDatabaseBannerText() throws VdbSQLException,
                                                              VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.getDatabaseBannerText",
                2);

        StringBuffer bannerText = new StringBuffer();
        int optionCount = 0;

        Vector optionsSupported = new Vector(10,0);
        PreparedStatement ps = null;
        String sql = "";

        try
        {
            // make sure we have actual connection established
            // to execute the query against the server.
            if (connectMade)
            {
                // get the base version number
                bannerText.append(getBaseBanner());

                if (bannerText.length() > 0)
                {
                    // combine and decide on product options supported
                    sql = "SELECT lower(parameter) FROM V$OPTION where value='TRUE' and lower(parameter) not like '%procedural%'";
                    ps = connection.prepareStatement(sql);
                    ResultSet rset = ps.executeQuery();
                    logSQL(sql);
                    while (rset.next())
                    {
                        optionCount++;
                        optionsSupported.addElement(rset.getString(1));
                    }
                    ps.close();

                    // check to see if any options were supported
                    if (! optionsSupported.isEmpty())
                    {
                        // add preliminary header text
                        int optionsSupportedSize = optionsSupported.size();
                        // Option wording comes from bundle messages: message 3001 opens the list,
                        // 3002 joins the last item, and 3003 or 3004 end it.
                        bannerText.append("\n").append(msgBundle.getMessage("3001",false));
                        Enumeration e = optionsSupported.elements();

                        // append options onto string
                        for (int index = 0; index < optionsSupportedSize - 1; index++)
                        {
                            bannerText.append(e.nextElement());

                            // add in commas if more than two elements
                            if (optionsSupportedSize > 2)
                                bannerText.append(", ");
                        }

                        // append last element
                        if (optionsSupportedSize > 1)
                        {
                            bannerText.append(msgBundle.getMessage("3002",false)).append(e.nextElement()).append(msgBundle.getMessage("3003",false));
                        }
                        else
                        {
                            bannerText.append(e.nextElement()).append(msgBundle.getMessage("3004",false));
                        }
                    }
                }
            }
            else // attempt to get information using the jdbcExt object without a connection
            {
                try
                {
                    if (jdbcExt == null)
                        jdbcExt = new VdbJdbcExt();
                    jdbcExt.getDatabaseDetails(getConnectDescriptor());
                    bannerText.append(jdbcExt.banner);
                }
                catch (Exception e)
                {
                    bannerText.append(msgBundle.getMessage("2002",false));
                }
            }
        }
        catch (SQLException e)
        {
            processError(e);
        }
        finally
        {
            forceStatementClose(ps);
        }

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getDatabaseBannerText: returning >" + bannerText + "<", 2);

        return bannerText.toString();
    }

    //===================================================
    /**
        Determines if the type of database product is the Enterprise Edition.

        @return true if product corresponds to the Enterprise Edition
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public boolean isEnterpriseEdition()
        throws VdbSQLException, VdbLostConnectionException
    {
        boolean isEnterpriseEdition = false;

        // Edition is found by text search in the banner; a null banner gives false.
        String baseBanner = getBaseBanner();
        if (baseBanner != null && baseBanner.indexOf("Enterprise Edition") != -1)
            isEnterpriseEdition = true;

        return isEnterpriseEdition;
    }

    //===================================================
    /* Get information about the database parameter file.
     * The following information is returned:
     *   <li />isSupported - whether spfile is supported
     *   <li />location - location of spfile currently used for
     *     starting up the database instance
     *   <li />isDefault - whether spfile is currently used for
     *     starting up the database instance
     *
     * @return spfile information
     * @exception VdbSQLException - An Oracle error has occurred.
     * @exception VdbLostConnectionException - the database connection to the
     * specified host was not established
     */
    //===================================================
    public VdbSPFileInfo getSPFileInfo() throws VdbSQLException,
                                                VdbLostConnectionException
    {
        // The result is cached even when the version check says spfiles are not supported;
        // resetCache clears it.
        if (_spfileInfo == null)   // if info is not cached, get the info
        {
            _spfileInfo = new VdbSPFileInfo();
            _spfileInfo.isSupported = false;
            _spfileInfo.location = "";
            _spfileInfo.isDefault = false;

            if (compareDatabaseProductVersionTo("9.0.1") >= 0)
            {
                // only need to check for target databases >= 9.0.1
                _spfileInfo.isSupported = true;
                Statement   stmt = null;

                // make a query call to v$parameter to get information
                // about the spfile
                try {
                    // Without a connection the default information is returned but stays cached,
                    // so later calls return it without querying.
                    if (connection == null)
                        return _spfileInfo;

                    stmt = connection.createStatement();
                    String sql = "select value, isdefault from v$parameter " +
                                 "where name = 'spfile'";
                    ResultSet rset = stmt.executeQuery(sql);
                    logSQL(sql);

                    if (rset.next()) {
                        if (rset.getString(1) != null)
                            _spfileInfo.location = rset.getString(1);
                        String isDefaultValue = rset.getString(2);
                        _spfileInfo.isDefault = (Boolean.valueOf(isDefaultValue)).booleanValue();
                    }
                    rset.close();
                    stmt.close();
                    stmt = null;
                } catch (SQLException e) {
                    processError(e);
                } finally {
                    forceStatementClose(stmt);
                }
            }
        }
        return _spfileInfo;
    }

    //===================================================
    /**
     * Reset cached information
     */
    //===================================================
    public void resetCache()
    {
        _spfileInfo = null;
        resetCacheForDynamicParameters();
    }

    //===================================================
    /**
        Finds the base version string from the Oracle banner.

        @return base banner string for the database producet
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    protected String getBaseBanner() throws VdbSQLException,
                                            VdbLostConnectionException
    {
        if (m_banner == null)
        {
            PreparedStatement ps = null;

            try
            {
                if (connectMade)
                {
                    String sql = "SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Oracle%'";
                    ps = connection.prepareStatement(sql);
                    ResultSet rset = ps.executeQuery();
                    logSQL(sql);
                    // The banner is cached only after it is read; when no row matches it stays
                    // null and is queried again next time.
                    if (rset.next()) {
                        m_banner = rset.getString(1);
                        ps.close();
                    }
                }
            } catch (SQLException e) {
                processError(e);
            } finally {
                forceStatementClose(ps);
            }
        }

        return m_banner;
    }

    //===================================================
    /**
        Determines if the session is connected with SYSDBA/SYSOPER
        or with enough privileges to read the data dictionary.

        @return true if the current user has these privileges
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================
    public synchronized boolean checkSysPrivs() throws VdbSQLException,
                                                       VdbLostConnectionException
    {
        boolean hasPrivs = false;

        if (!connectMade)
            return hasPrivs;

        // check for sysdba or sysoper privileges which should have all privileges
        if (userHasSYSDBAPrivilege() == VdbCORBASession.DBPRIV_SYSOPER || userHasSYSDBAPrivilege() == VdbCORBASession.DBPRIV_SYSDBA)
            return true;

        int productVersionCheck = -1;
        try
        {
            productVersionCheck = compareDatabaseProductVersionTo("9.0");
        } catch (Exception e) { return false; }

        if (productVersionCheck >= 0)
        {
            // first check for SELECT ANY DICTIONARY permission
            PreparedStatement   ps = null;

		    try {
                String sql = "select sign(count(*)) from session_privs where privilege = 'SELECT ANY DICTIONARY'";
                ps = connection.prepareStatement(sql);
                ResultSet rset = ps.executeQuery();
                logSQL(sql);

                if (rset.next())
                    if (rset.getInt(1) > 0) {
                        hasPrivs = true;
                        m_userHasAdditionalDbappsPrivs = 1;
                    }

                ps.close();
            } catch (SQLException e) {
                if (Vdb.VERBOSE_DEBUG)
                    VxxtTRACE.out("VdbSession.checkSysPrivs", 2);

                // Error 1219 while connected as SYSDBA is taken as having privileges.
                if(e.getErrorCode() == NOT_OPEN &&
                   userHasSYSDBAPrivilege() == VdbCORBASession.DBPRIV_SYSDBA)
                    return true;
            } finally {
                forceStatementClose(ps);
            }
        }

        // if the user does not have SELECT ANY DICTIONARY, check SELECT ANY TABLE
        if (!hasPrivs)
        {
            PreparedStatement   ps = null;

			try {
                // check for SELECT ANY TABLE permission
                String sql = "select sign(count(*)) from session_privs where privilege = 'SELECT ANY TABLE'";
                ps = connection.prepareStatement(sql);
                ResultSet rset = ps.executeQuery();
		        logSQL(sql);
                if (rset.next())
                    if (rset.getInt(1) > 0)
                    {
                        // in 8.1.x, to be able to query internal dictionary tables
                        // we must either be connected as sysdba or the
                        // O7_DICTIONARY_ACCESSIBILITY database parameter must be
                        // true with SELECT ANY TABLE privilege, which is checked in this pass.
                        if (compareDatabaseProductVersionTo("8.0") >= 0)
                            hasPrivs = (getDatabaseParameter("O7_DICTIONARY_ACCESSIBILITY").equalsIgnoreCase("TRUE"));
                        else
                            hasPrivs = true;
                        if (hasPrivs)
                            m_userHasAdditionalDbappsPrivs = 1;
                        else
                            m_userHasAdditionalDbappsPrivs = 0;
                    }
                ps.close();

		    } catch (SQLException e) {
                if (Vdb.VERBOSE_DEBUG)
                    VxxtTRACE.out("VdbSession.checkSysPrivs", 2);

                if(e.getErrorCode() == NOT_OPEN &&
                   userHasSYSDBAPrivilege() == VdbCORBASession.DBPRIV_SYSDBA)
                     return true;

		    } finally {
               forceStatementClose(ps);
            }
        }

        // From 9.0 the role check below is skipped and the privilege result is final.
        if (productVersionCheck >= 0)
            return hasPrivs;

        // check for the role select_catalog.  This must check indirectly if
        // you have been granted this role, so we can only check if the role exists
        if (!hasPrivs)
        {
            PreparedStatement   ps = null;

		    try {
                String sql = "select sign(count(*)) from session_roles where role = 'SELECT_CATALOG_ROLE'";
                ps = connection.prepareStatement(sql);
                ResultSet rset = ps.executeQuery();
		        logSQL(sql);
                if (rset.next())
                    if (rset.getInt(1) > 0)
                        hasPrivs = true;
                ps.close();

            } catch (SQLException e) {
               if (Vdb.VERBOSE_DEBUG)
                    VxxtTRACE.out("VdbSession.checkSysPrivs", 2);
            } finally {
               forceStatementClose(ps);
            }
        }
        return hasPrivs;
    }

    //===================================================
    /**
        Determine if connection was actually made.

        @return true if connection was made
     */
    //===================================================

    public boolean isRealConnection()
    {
        return connectMade;
    }


    //===================================================
    /**
        Increment user count for this session.

        @return user count for this session before the increment
     */
    //===================================================

    protected int incrUserCount()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.incrUserCount", 2);

        // This returns the count before the increment, while decrUserCount returns it after.
        return userCount++;
    }

    //===================================================
    /**
        Decrement user count for this session.

        @return user count for this session after the decrement
     */
    //===================================================

    protected int decrUserCount()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.decrUserCount", 2);

        return --userCount;
    }

    //===================================================
    /**
        Get user count for this session.

        @return user count for this session
     */
    //===================================================

    protected int getUserCount()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getUserCount", 2);

        return userCount;
    }


    //===================================================
    /**
        Get username for this session.

        @return username used to connect to current session
    */
    //===================================================

    public String getUsername()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getUsername returning >" +
                credentials.username + "<", 2);

        return credentials.username;
    }


    //===================================================
    /**
        Get password for this session.

        @return password used to connect to current session
    */
    //===================================================

    public String getPassword()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getPassword returning >" +
                "****" + "<", 2);

        // The password is returned in clear text; only the trace above masks it.
        return credentials.password;
    }


    //===================================================
    /**
        Get TNS service for this session.

        @return TNS service name used to connect to current session
    */
    //===================================================

    public String getService()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getService returning >" +
                credentials.service + "<", 2);

        return credentials.service;
    }

    //===================================================
    /**
        Get connectin role for this session.

        @return connection roleused for current session
    */
    //===================================================

    public String getRole()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getRole returning >" +
                credentials.role + "<", 2);

        //Oracle jdbc driver expects uppercase content in login mode
        return credentials.role.toUpperCase();
    }

    //===================================================
    /**
        Get the connection role as integer value for the session.

        @return an integer signifying connection role for session
    */
    //===================================================

    public int getLoginMode()
    {
        String role = getRole();
        int loginMode;
        // Unknown roles map to 0, like NORMAL; SYSDBA maps to 8 and SYSOPER to 16.
        if (role.equals("NORMAL"))
            loginMode = 0;
        else if (role.equals("SYSDBA"))
            loginMode = 8;
        else if (role.equals("SYSOPER"))
            loginMode = 16;
        else
            loginMode = 0;

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getLoginMode returning >" +
                loginMode + "<", 2);

        return loginMode;
    }

    //===================================================
    /**
        Get the current connect string for this connection.

        @return connect string for this session
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized String getConnectString()
        throws VdbSQLException, VdbLostConnectionException
    {
        DatabaseMetaData    md = null;
        String              connectURL = null;

        try
        {
            if (connectMade) {
                md = connection.getMetaData();
                connectURL = md.getURL();
            } else
                connectURL = "jdbc:oracle:" + jdbcProtocol + connectDescriptor;
        } catch (SQLException e) {
            processError(e);
        }

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getConnectString returning >" + connectURL + "<", 2);

        return connectURL;
    }

    //===================================================
    /**
        Check for query batch operation capability.

        @return true if query batch operations are supported
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    protected synchronized boolean supportsQueryBatchOperations()
        throws VdbSQLException, VdbLostConnectionException
    {
        boolean supportsBatch = false;
        if (connectMade)
            supportsBatch = (((OracleConnection)connection).getDefaultRowPrefetch() != 0);

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.supportsQueryBatchOperations: returning >" +
                supportsBatch + "<", 2);

        return supportsBatch;
    }

    //===================================================
    /**
        Get the Query batch size used for the connection.  1 is returned when not connected

        @return query batch size for this session
    */
    //===================================================

    public synchronized int getQueryBatchSize()
    {
        int queryBatchSize = 1;
        if (connectMade)
            queryBatchSize = ((OracleConnection)connection).getDefaultRowPrefetch();

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.getQueryBatchSize: returning >" +
                queryBatchSize + "<", 2);
        return queryBatchSize;
    }

    //===================================================
    /**
        Set the change for the batch size of the connection.  This will only
        be applied if the query batch operation capability is applicable.

        @param batchSize integer value for the batch size to use
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized void setQueryBatchSize(int batchSize)
        throws VdbSQLException, VdbLostConnectionException
    {
        if (supportsQueryBatchOperations())
        {
            // check for minimum value for batch size
            int queryBatchSize = Math.max(1, batchSize);

            try
            {
                if (connectMade) {
                    ((OracleConnection)connection).setDefaultRowPrefetch(queryBatchSize);
                    if (Vdb.VERBOSE_DEBUG)
                        VxxtTRACE.out("VdbSession.setQueryBatchSize: setting query batch size to >" +
                            queryBatchSize + "<", 2);
                }

            } catch (SQLException e) {
                processError(e);
            }
        }
        else if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.setQueryBatchSize: query batch operations not supported",
                2);
    }

    //===================================================
    /**
        Check for DML batch operation capability.

        @return true if DML batch operations are currently allowed
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    protected synchronized boolean supportsDMLBatchOperations()
        throws VdbSQLException, VdbLostConnectionException
    {
        boolean supportsBatch = false;
        if ((type == TransactionSession) && connectMade) {
            // DML batching is reported only for transaction sessions whose default execute batch
            // is 0.
            supportsBatch = (((OracleConnection)connection).getDefaultExecuteBatch() == 0);
        }

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.supportsDMLBatchOperations: returning >" +
                supportsBatch + "<", 2);
        return supportsBatch;
    }


    //===================================================
    /**
        Create a SQL statement object belonging to the session.

        @param sql SQL string to be bound to statement
        @return instance of VdbStatement
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized VdbStatement createStatement(String sql)
        throws VdbSQLException, VdbLostConnectionException
    {
       	if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.createStatement: >" + sql + "<", 2);
        // logSQL gets the untagged text, while the statement gets the tagged text.
        logSQL(sql);
	    VdbStatement statement = null;

        if (connectMade)
        {
            StringBuffer sqlString = new StringBuffer();

            if (SQL_TAGGING_ENABLED)
                sqlString.append(OEM_SQL_TAG);

			sqlString.append(sql);
            statement = new VdbStatement(this, sqlString.toString(), connection);
            statement.setLocale(m_locale);
            // Tracked statements are force-closed by close() if their owners never close them.
            if(m_statementTrackingEnabled)
                m_statementTable.put(statement, statement);
        }
        else
            throw new VdbSQLException("", Vdb.OracleDatabaseNotStarted,
                                      Vdb.DatabaseConnectionError, "");

        return statement;
    }

    //===================================================
    /**
        Create a SQL statement object belonging to the session.

        @return instance of VdbStatement
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized VdbStatement createStatement()
        throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement statement = null;

        if (connectMade)
        {
			statement = new VdbStatement(this, connection);
            statement.setLocale(m_locale);
            if(m_statementTrackingEnabled)
                m_statementTable.put(statement, statement);
        }
        else
            throw new VdbSQLException("", Vdb.OracleDatabaseNotStarted,
                                      Vdb.DatabaseConnectionError, "");

        return statement;
    }

    //===================================================
    /**
        Create a plsql statement object belonging to the session.

        @param sql SQL string to be bound to statement
        @return instance of VdbCallableStatement
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized VdbCallableStatement createCallableStatement(String sql)
        throws VdbSQLException, VdbLostConnectionException
    {
		if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbSession.createCallableStatement: >" + sql + "<", 2);
        logSQL(sql);
		VdbCallableStatement statement = null;

        if (connectMade)
        {
            StringBuffer sqlString = new StringBuffer();

            if (SQL_TAGGING_ENABLED)
                sqlString.append(OEM_SQL_TAG);

			sqlString.append(sql);
            statement = new VdbCallableStatement(this, sqlString.toString(), connection);
            statement.setLocale(m_locale);
            // callable statements are not tracked
            }
        else
            throw new VdbSQLException("", Vdb.OracleDatabaseNotStarted,
                                      Vdb.DatabaseConnectionError, "");

        return statement;
    }

    //===================================================
    /**
        Turn SQL Tagging on or off

		@return boolean - the previous setting
     */
    //===================================================
    public boolean setSQLTaggingOn(boolean toggle)
    {
        boolean origValue = SQL_TAGGING_ENABLED;
        SQL_TAGGING_ENABLED = toggle;
        return origValue;
    }

    //===================================================
    /**
        Starts up the database associated with the session

        @exception Exception - if an exception occurs then then database is not started
     */
    //===================================================
    public synchronized void startupDB()
        throws Exception
    {
        // A closed connection is refused, but a null connection (after shutdown) is allowed so the
        // database can be started.
        if (connection != null && connection.isClosed())
        {
            throw new Exception(msgBundle.getMessage("2010",false));
        }

        // Startup goes through VdbJdbcExt with the stored credentials, then _started reconnects
        // this session.
        _getJdbcExt().startupDB(getUsername(), getPassword(), connectDescriptor, getLoginMode());
        _started();
    }

    //===================================================
    /**
       Starts up the database associated with the session

       @exception Exception - if an exception occurs then then database is not started
    */
   //===================================================
   public synchronized void startupDB(String pfileName, boolean force, boolean restrict)
       throws IllegalArgumentException, Exception
   {
       if (connection != null && connection.isClosed())
       {
           throw new Exception(msgBundle.getMessage("2010",false));
       }

       _getJdbcExt().startupDB(getUsername(), getPassword(), connectDescriptor,
                               getLoginMode(), pfileName, force, restrict);
       _started();
   }

   //===================================================
    /**
     * Starts up the database associated with the session
     *
     * @exception Exception - if an exception occurs then then database is not started
    */
   //===================================================
   public synchronized void startupDB(String pfileName, boolean force, boolean restrict, int startupMode)
       throws IllegalArgumentException, Exception
   {
       if (connection != null && connection.isClosed())
       {
           throw new Exception(msgBundle.getMessage("2010",false));
       }

       _getJdbcExt().startupDB(getUsername(), getPassword(), connectDescriptor,
                               getLoginMode(), pfileName, force, restrict, startupMode);
       _started();
   }


   //===================================================
   /**
       Shutdown the database associated with the session

       @exception Exception
   */
   //===================================================
   public void shutdownDB()
       throws Exception
   {
       if (connection != null && connection.isClosed())
       {
           throw new Exception(msgBundle.getMessage("2010",false));
       }

       // This session's use is dropped before shutdown; with other users still on it the
       // connection stays open.
       _getJdbcExt(); // loaded first: without it the session stays connected
       disconnect();
       _getJdbcExt().shutdownDB(getUsername(), getPassword(), connectDescriptor, getLoginMode());
       _shutdowned();
   }

   //===================================================
   /**
       Shutdown the database associated with the session
       @exception Exception
   */
   //===================================================
   public void shutdownDB(int shutdownMode) throws IllegalArgumentException,
                                                   Exception
   {
       if (connection != null && connection.isClosed())
       {
           throw new Exception(msgBundle.getMessage("2010",false));
       }

       try
       {
           _getJdbcExt(); // loaded first: without it the session stays connected
           disconnect();
           _getJdbcExt().shutdownDB(getUsername(), getPassword(), connectDescriptor, getLoginMode(), shutdownMode);
           _shutdowned();
       }
       catch (Exception e)
       {
           String msg = e.getMessage();
           if(msg != null)
           {
               VxxtTRACE.out("VdbSession: Exception from ShutdownDB with error " + msg +
                   " for session ID: " + getSessionId(), 2);
               // Message text containing 1013, 1017 or 00106 means the database is still up, so
               // this session reconnects; 3114 means the database is gone and the session is
               // marked shut down. The exception is always rethrown.
               if (msg.indexOf("1013") != -1 || msg.indexOf("1017") != -1 || msg.indexOf("00106") != -1)
               {
                   connection = establishConnection(credentials, jdbcProtocol);
                   connectMade = true;
				}
               else if (msg.indexOf("3114") != -1)
               {
                    _shutdowned();
               }
           }
           else
           {
               VxxtTRACE.out("VdbSession: Exception from ShutdownDB for session ID: " + getSessionId(), 2);
           }
           throw e;
       }
   }

   //===================================================
   /**
       Shutdown the database associated with the session

       @exception Exception
   */
   //===================================================
   public void shutdownDB(int shutdownMode, int shutdownMode2) throws IllegalArgumentException,
                                                                      Exception
   {
       if (connection != null && connection.isClosed())
       {
           throw new Exception(msgBundle.getMessage("2010",false));
       }

       _getJdbcExt(); // loaded first: without it the session stays connected
       disconnect();
       _getJdbcExt().shutdownDB(getUsername(), getPassword(), connectDescriptor, getLoginMode(), shutdownMode, shutdownMode2);
       _shutdowned();
   }

   //===================================================
   /**
       Get the database archiving information for this session.

       @return element 0 is the archive mode ("true"/"false"), element 1 is
       the automatic archiving flag ("true"/"false"), element 2 is the
       destination of the archive logs, element 3 is the oldest log file number,
       element 4 is the current log file number, and element 5 is the next
       log file number
   */
   //===================================================
   public synchronized String[] getArchiveDetails()
        throws VdbSQLException
   {
        String[] strArray;
        try
        {
            if (connection != null && connection.isClosed())
            {
                throw new VdbSQLException(msgBundle.getMessage("2010",false),Vdb.MissingNum, Vdb.MissingNum, "");
            }
        } catch (SQLException e)
        {
            throw new VdbSQLException(msgBundle.getMessage("2010",false),Vdb.MissingNum, Vdb.MissingNum, "");
        }

        if (jdbcExt == null)
            jdbcExt = new VdbJdbcExt();

        try
        {
            jdbcExt.getArchiveDetails(getUsername(), getPassword(), connectDescriptor, getLoginMode());
        }
        catch (Exception e)
        {
            VxxtTRACE.out("VdbSession.getArchiveDetails: failed to get archive information",
                15);
            throw new VdbSQLException(e.getMessage(),Vdb.MissingNum, Vdb.MissingNum, "");
        }
        strArray = new String[6];
        // Flags are returned as "true" or "false" strings, and log numbers as decimal strings.
        strArray[0] = (new Boolean(jdbcExt.archiveMode)).toString();
        strArray[1] = (new Boolean(jdbcExt.autoArchive)).toString();
        strArray[2] = jdbcExt.destination;
        strArray[3] = Integer.toString(jdbcExt.oldestLogFile);
        strArray[4] = Integer.toString(jdbcExt.currentLogFile);
        strArray[5] = Integer.toString(jdbcExt.nextLogFile);

        return strArray;
    }


    //===================================================
    /**
        Modify the database's archive log mode.  This implementation does nothing.

        @param mode - type of change for archive log mode
        @param subMode - sub mode
        @param destinations - archive destinations

        @exception VdbSQLException - An Oracle error has occurred in modification
     */
    //===================================================

    public synchronized void archive(int mode, int subMode, String destinations)
        throws VdbSQLException, VdbLostConnectionException
    {
    }

    //===================================================
    /** Stores the host, port and SID parsed from the given connect descriptor.
    */
    //===================================================
    private void extractTripletFromDescriptor(String dbConnectString)
    {
        String[] strArray = new String[3];
        VdbUtil.extractTripletFromDescriptor(dbConnectString, strArray);
        m_servHost     = strArray[0];
        m_servPort     = strArray[1];
        m_servSID      = strArray[2];
    }


    //===================================================
    /**
        Build the connect information (connect string and connect descriptor) used
            to connect to specified Oracle database service.

    @param credentials Credentials used for establishing connection
    @param protocol driver protocol to use for connecting to the database
    */
    //===================================================

    private void buildConnectionInformation(VxxTargetCredentials credentials,
                                            String protocol) throws VdbSQLException
    {
        buildConnectionInformation(credentials, protocol, null);
    }
    //===================================================
    /**
        Build the connect information (connect string and connect descriptor) used
            to connect to specified Oracle database service.  Also stores the
            host, port and SID for this session.

    @param credentials Credentials used for establishing connection
    @param protocol driver protocol to use for connecting to the database
    @param uraName User alias name.
*/
//===================================================

    private void buildConnectionInformation(VxxTargetCredentials credentials,
                                            String protocol, String uraName) throws VdbSQLException
    {
        // build the connect URL that looks like: jdbc:oracle:<driver-type>:@
        connectString = VdbUtil.buildConnectURL(protocol);;

        // build the connect descriptor from the service; if it cannot be built,
        // it is looked up through the VDN service, then tnsnames, and finally
        // the service name itself is used as the connect descriptor.
        String strArray[] = new String[3];
        // A missing factory or missing Vdn is passed on as a flag when building the descriptor.
        boolean gridConsoleFlag = (m_factory == null || m_factory.getVdn() == null);
        if (m_useURA)
            connectDescriptor = VdbUtil.buildConnectDescriptor(credentials.service,protocol,false,gridConsoleFlag,strArray,uraName,m_useURA);
        else
            connectDescriptor = VdbUtil.buildConnectDescriptor(credentials.service,protocol,false,gridConsoleFlag,strArray);

        // set the instance name, host, and port number from the parsed descriptor
        m_servHost     = strArray[0];
        m_servPort     = strArray[1];
        m_servSID      = strArray[2];

        // Resolution order: built descriptor, then VDN lookup (skipped when the credentials equal
        // the repository credentials), then tnsnames for thin connections, and finally the service
        // name itself.
        if (connectDescriptor == null || connectDescriptor.length() == 0)
        {
            // Attempt to resolve descriptor information from VDN Service only
            // if the two services do not match.
            // Otherwise, resort to traditional TNS approaches.
            if (m_factory != null)
            {
                Comparator comparator = VxxTargCredComparator.getComparator();
                VxxTargetCredentials repCredentials = m_factory.getRepCredentials();
                if (repCredentials == null || comparator.compare(credentials, repCredentials) != 0)
                {
                    // attempt to obtain connect descriptor from the VDN server
                    this.connectDescriptor = getTnsDescriptor(credentials.service);

                    // we have obtained an address descriptor -- convert into a
                    // descriptor if we're connecting via thin jdbc driver
                    if (connectDescriptor != null && connectDescriptor.length() > 0 &&
                        protocol.equals("thin:"))
                        this.connectDescriptor =
                            VdbUtil.buildAddressDescriptor(connectDescriptor);
                }
            }

            if (connectDescriptor == null || connectDescriptor.length() == 0)
            {
                // attempt to find the full TNS address given the name
                // only for thin jdbc connections
                if (protocol.equals("thin:") && credentials.service.length() > 0)
                {
                    connectDescriptor = VdbUtil.findInTNSNAMES(credentials.service);
                    if (connectDescriptor == null || connectDescriptor.length() == 0)
                    {
                        String errmsg = msgBundle.getMessage("2000",true);
                        throw new VdbSQLException(errmsg, Vdb.OracleTnsNameNotResolved,
                                                  Vdb.DatabaseConnectionError, "");
                    }
                }
                else
                    connectDescriptor = credentials.service;
            }
        }

        // form the connect info for the OCI drivers and JDBC Thin
        connectString += connectDescriptor;
    }

    //===================================================
    /**
        Looks up the TNS address for an alias through the VDN service.
        @param tnsAlias TNS Alias to resolve via VDN Alias lookup
        @return resolved VDN Alias, or an empty string
    */
    //===================================================

    public String getTnsDescriptor(String tnsAlias)
    {
        String tnsDescriptor = "";

        // This assumes a factory; a null factory throws NullPointerException here. Vdn failures
        // give "".
        Vdn vdn = m_factory.getVdn();
        if (vdn != null)
        {
            try
            {
                tnsDescriptor = vdn.getTNSAddress(
                    new VdnTarget(tnsAlias, "oracle_sysman_database"));
            }
            catch (VdnException e) {}
        }
        return tnsDescriptor;

    }

    //===================================================
    /**
        Get the connect descriptor used to establish connection.

        @return connect descriptor used to establish connection
    */
    //===================================================
    public String getConnectDescriptor()
    {
        return connectDescriptor;
    }

    //===================================================
    /**
        Check to see if the Java Option is installed and included in Oracle Product

        @return boolean  to signify if the Java Option is included and installed
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================

    public synchronized boolean isJavaOptionSupported()
        throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.isJavaOptionSupported",
                2);

        int javaClassCount = 0;

	// The entry is set to unsupported first, so any failure or an older version leaves it at 2.
	m_OptionSupported[19] = 2;

        Statement   stmt = null;

        try
        {
            // make sure we have actual connection established
            // to execute the query against the server.
			if (connectMade && compareDatabaseProductVersionTo("8.1.5") >= 0)
			{
                stmt = connection.createStatement();
                // rownum < 2 stops the count at 1, which is enough to tell whether any Java class
                // exists.
                String sql = "SELECT count(*) FROM sys.dba_objects WHERE object_type = 'JAVA CLASS' and rownum < 2";
                ResultSet rset = stmt.executeQuery(sql);
                logSQL(sql);
                if (rset.next()) {
                    javaClassCount = Integer.valueOf(rset.getString(1).trim()).intValue();
                    if (javaClassCount > 0) {
		    	    m_OptionSupported[19] = 1;
		    	}
                }
                stmt.close();
			}
        }
        catch (SQLException e)
        {
            // the option stays unsupported
        }
        finally
        {
            forceStatementClose(stmt);
        }

	    if(m_OptionSupported[19] == 1)
		return true;
	    else
		return false;

    }

    //===================================================
    /**
        Check the cache to see if filemap information is accessible.
        If the cached value doesn't exist then it is determined by
        querying v$map_library.

        @return boolean
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
    */
	//===================================================

    public synchronized boolean isFilemapSupported()
        throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.DEBUG)
            VxxtTRACE.out("VdbSession.isFilemapSupported",
                2);

        int libIndx = 0;

        // if filemap info is already cached, return the cached value
        if (m_filemapSupported != 3)
        {
            if (m_filemapSupported == 1)
                return true;
            else
                return false;
        }
        else
            m_filemapSupported = 2;

        Statement   stmt = null;

        try
        {
            // make sure we have actual connection established
            // to execute the query against the server.
            if (connectMade && compareDatabaseProductVersionTo("9.0.2") >= 0)
            {
                stmt = connection.createStatement();
                String sql = "SELECT lib_idx from v$map_library";
                ResultSet rset = stmt.executeQuery(sql);
                logSQL(sql);
                if (rset.next())
                {
                    m_filemapSupported = 1;
                }
                stmt.close();
            }
        }
        catch (SQLException e)
        {
            processError(e);
        }
        finally
        {
            forceStatementClose(stmt);
        }
        return (m_filemapSupported == 1) ? true : false;
    }

    public void resetCacheForDynamicParameters()
    {
        m_filemapSupported = 3;
    }

    /**
     * Return true if the user associated with this session has been granted
     * select privileges in addition to those granted in the dbapps role, in
     * so that these privileges can be used for application monitoring.
     */
    public synchronized boolean hasAdditionalDbappsPrivs() {

        // if privilege has not been checked, check it
        if (m_userHasAdditionalDbappsPrivs == -1) {
            PreparedStatement ps = null;
            try {
                // check for additional table privileges needed to monitor
                // applications
                String sql = "select sign(count(*)) from session_privs where privilege = 'SELECT ANY TABLE'";

                if (connection != null) {
                    ps = connection.prepareStatement(sql);
                    ResultSet rset = ps.executeQuery();
                    logSQL(sql);

                    if (rset.next()) {
                        if (rset.getInt(1) > 0) {
                            m_userHasAdditionalDbappsPrivs = 1;
                        } else {
                            m_userHasAdditionalDbappsPrivs = 0;
                        }
                    }
                }
            } catch (SQLException e) {
                // the privilege stays undetermined
            } finally {
                forceStatementClose(ps);
            }
        }

        return m_userHasAdditionalDbappsPrivs == 1;
    }

    //===================================================
    /**
        Determines if the session is currently connected with
        enough privileges for performing configuration management.
        Version 9.0 requires SELECT ANY DICTIONARY, and versions
        in 8.1.x, require either SELECT ANY TABLE and O7_DICT=TRUE,
        or they require CM_SELECT_ROLE.

        @return true if the current user has privileges for CM
        @exception VdbSQLException - An Oracle error has occurred.
        @exception VdbLostConnectionException - the database connection to the
                   specified host was not established
     */
    //===================================================
    public synchronized boolean hasCMPrivs() throws VdbSQLException,
                                                    VdbLostConnectionException
    {
        boolean hasPrivs = false;

        if (!connectMade)
            return hasPrivs;

        int productVersionCheck = -1;
        try
        {
            productVersionCheck = compareDatabaseProductVersionTo("9.0");
        } catch (Exception e) { return false; }

        if (productVersionCheck >= 0)
        {
            // first check for SELECT ANY DICTIONARY permission
            PreparedStatement   ps = null;
		    try {
                String sql = "select sign(count(*)) from session_privs where privilege = 'SELECT ANY DICTIONARY'";

                ps = connection.prepareStatement(sql);
                ResultSet rset = ps.executeQuery();
                logSQL(sql);
                if (rset.next())
                    if (rset.getInt(1) > 0)
                    {
                        hasPrivs = true;
                        m_userHasAdditionalDbappsPrivs = 1;
                    }
                ps.close();
            } catch (SQLException e) {
                if (Vdb.VERBOSE_DEBUG)
                    VxxtTRACE.out("VdbSession.checkSysPrivs", 2);
            } finally {
                forceStatementClose(ps);
            }
        }

        // if the user does not have SELECT ANY DICTIONARY, check SELECT ANY TABLE
        if (!hasPrivs)
        {
            PreparedStatement   ps = null;

			try {
                // check for SELECT ANY TABLE permission - required for select access on non-dba views
                String sql = "select sign(count(*)) from session_privs where privilege = 'SELECT ANY TABLE'";

                ps = connection.prepareStatement(sql);
                ResultSet rset = ps.executeQuery();
		        logSQL(sql);
                if (rset.next())
                    if (rset.getInt(1) > 0)
                    {
                        // in 8.1.x, to be able to query internal dictionary tables
                        // we must either be connected as sysdba or the
                        // O7_DICTIONARY_ACCESSIBILITY database parameter must be
                        // true with SELECT ANY TABLE privilege, which is checked in this pass.
                        if (compareDatabaseProductVersionTo("8.0") >= 0)
                            hasPrivs = (getDatabaseParameter("O7_DICTIONARY_ACCESSIBILITY").equalsIgnoreCase("TRUE"));
                        else
                            hasPrivs = true;

                        if (hasPrivs)
                            m_userHasAdditionalDbappsPrivs = 1;
                        else
                            m_userHasAdditionalDbappsPrivs = 0;
                    }
                ps.close();
		    } catch (SQLException e) {
               if (Vdb.VERBOSE_DEBUG)
	               VxxtTRACE.out("VdbSession.checkSysPrivs", 2);
               e.getErrorCode();
		    } finally {
               forceStatementClose(ps);
            }
        }

        if (productVersionCheck >= 0)
            return hasPrivs;

        // check for the role CM_SELECT_ROLE.  This must check indirectly if
        // you have been granted this role, so we can only check if the role exists
        if (!hasPrivs)
        {
            PreparedStatement   ps = null;
		    try {
                String sql = "select sign(count(*)) from session_roles where role = 'CM_SELECT_ROLE'";

                ps = connection.prepareStatement(sql);
                ResultSet rset = ps.executeQuery();
		        logSQL(sql);
                if (rset.next())
                    if (rset.getInt(1) > 0)
                        hasPrivs = true;
                ps.close();
            } catch (SQLException e) {
               if (Vdb.VERBOSE_DEBUG)
                    VxxtTRACE.out("VdbSession.checkSysPrivs", 2);
            } finally {
               forceStatementClose(ps);
            }
        }
        return hasPrivs;
    }

    //===================================================
    /**
        Get connection role type for session.

        @return role type for session.  1 equals sysdba, 2 equals sysoper
        and 0 equals some other role.
    */
    //===================================================
    public int userHasSYSDBAPrivilege() {
    // check to see if we established connection using INTERNAL/SYSOPER/SYSDBA
	if (m_userHasSYSDBAPrivilege == VdbCORBASession.DBPRIV_UNINIT)
	{
	    m_userHasSYSDBAPrivilege = VdbCORBASession.DBPRIV_NONE;
	    // The result is cached on the first call and only changes when the session is rebuilt.
	    if (getUsername().equalsIgnoreCase("internal") || getRole().equalsIgnoreCase("SYSDBA")) {
			m_userHasSYSDBAPrivilege = VdbCORBASession.DBPRIV_SYSDBA;
		}
	    else if (getRole().equalsIgnoreCase("SYSOPER")) {
		m_userHasSYSDBAPrivilege = VdbCORBASession.DBPRIV_SYSOPER;
	    }
	}
	return m_userHasSYSDBAPrivilege;
   }


    //===================================================
    /**
        Called by the auxiliary finalizer for a session that was still
        connected when it was garbage collected; traces the session and
        forcibly closes it.
     */
    //===================================================
    public void doFinalization()
    {
        VxxtTRACE.out(" ******* doFinalization :" + getClass().getName());

       // Only a session that still has users and a real connection is closed here; close()
       // failures are swallowed because this runs from the finalizer.
       if (isConnected() && connectMade)
       {
           VxxtTRACE.finalizerOut(m_sSessionClosedInFinalizer, 15);
           VxxtTRACE.finalizerOut(this.toString(), 15);
           VxxtTRACE.finalizerOut(connectString, 15);

           // try to forcibly close the session

           try { close(); } catch (Throwable t) { }

       }
   }

    //===================================================
    /*
	*   This method sets the next object on which
	*   the finalize method has to be invoked
	*   once a session closes.
	*/
    //===================================================
    public void setNextFinalizeable(VxxAuxFinalizeable f)
    {
        m_f = f;
    }




    //===================================================
    /*
	*   This method get the next object on which
	*   the finalize method has to be invoked
	*   once a session closes.
	*/
    //===================================================
    public VxxAuxFinalizeable getNextFinalizeable()
    {
	return m_f;
    }




    // a session still connected at garbage collection is handed to the auxiliary finalizer
    protected void finalize() throws Throwable
    {
       
        // Closing is not done on the finalizer thread; the session is handed to VxxAuxFinalizer,
        // which calls doFinalization.
        if (isConnected() && connectMade)
        {
            VxxAuxFinalizer.addFinalizeable(this);
        }
    }

    //===================================================
    /**
        Determines the state of the database

        @return -1 unknown, 0 down, 1 started, 2 mounted, 3 open
    */
    //===================================================

    public int getDatabaseState()
     {
         //Before proceeding, check the whether the connection is open
        if(!isRealConnection())
         {
             try {
                // A closed connection gives unknown (-1); a session that was never connected gives
                // down (0).
                if (connection != null && connection.isClosed()) {
                    return VdbCORBASession.DBSTATE_ERROR;
                }
             } catch (SQLException e) {
                 // eat the exception
                 return VdbCORBASession.DBSTATE_ERROR;
             }
         }
		 if (!isRealConnection())
		 		return VdbCORBASession.DBSTATE_CLOSED;

        Statement 	stmt = null;
        int 				ret = VdbCORBASession.DBSTATE_ERROR;

        try {

            if (compareDatabaseProductVersionTo("8.0") < 0) {

                // before 8.0 the instance status is not queried; the database
                // is taken as open when these queries succeed
                stmt = connection.createStatement();
                // Before 8.0 the database counts as open when these three queries succeed; an
                // error code sets the state instead.
                stmt.executeQuery("select value from v$parameter where name = 'db_name'");
                stmt.executeQuery("select thread# from v$recovery_log");
                stmt.executeQuery("select user from dual");

                ret =  VdbCORBASession.DBSTATE_OPEN;
            }
            else
            {
                stmt = connection.createStatement();
                String sql = "SELECT status FROM v$instance";
                ResultSet rset = stmt.executeQuery(sql);
                logSQL(sql);
                String status = "";
                if (rset.next())
                    status = rset.getString(1);

                if (status.equals("STARTED"))
                        ret = VdbCORBASession.DBSTATE_STARTED;
                else if (status.equals("MOUNTED"))
                    ret = VdbCORBASession.DBSTATE_MOUNTED;
                else if (status.equals("OPEN"))
                    ret = VdbCORBASession.DBSTATE_OPEN;
                else
                    ret = VdbCORBASession.DBSTATE_ERROR;
            }
        }
        catch (VdbLostConnectionException e)
        {
            // the state stays unknown
        }
        catch (VdbSQLException e)
        {
            // Error codes map to states: 1034 gives down, 1507 started, 1219 mounted, 942 unknown,
            // and any other code gives 0.
            ret = processExceptionToSetDBState(e.oracleError);
            VxxtTRACE.out("Exception list : "+Integer.toString(e.oracleError));
        }
        catch (SQLException e)
        {
            ret = processExceptionToSetDBState(e.getErrorCode());
            VxxtTRACE.out("Exception list : "+Integer.toString(e.getErrorCode()));
        }
        finally
        {
            forceStatementClose(stmt);
        }
       return ret;
    }


    private int processExceptionToSetDBState(long ex)
    {
        int ret = VdbCORBASession.DBSTATE_CLOSED;

          if (ex == VdbSession.NOT_AVAILABLE)
          {
            ret = VdbCORBASession.DBSTATE_CLOSED;
          }
          else if (ex == VdbSession.NOT_MOUNTED)
          {
            ret = VdbCORBASession.DBSTATE_STARTED;
          }
          else if (ex == VdbSession.NOT_OPEN)
          {
            ret = VdbCORBASession.DBSTATE_MOUNTED;
          }
          else if (ex == VdbSession.NOT_EXISTS)
          {
            ret = VdbCORBASession.DBSTATE_ERROR;
          }

          return ret;
      }


    //===================================================
    /**
        Re-establish connection for the session.
    */
    //===================================================
    public void setConnection()
    {
      try
	{
            connection = establishConnection(credentials, jdbcProtocol);
            connectMade = true;
            // The applied locale is cleared so that setSessionLocale runs the ALTER SESSION again
            // on the new connection.
            m_sessLocale = "";
            setSessionLocale(m_sessLocaleMaybe);
	} catch (VdbSQLException e) {
		VxxtTRACE.out("VdbSession.setConnection: VdbSQLException ", 15);
	} catch (VdbLostConnectionException e) {
		VxxtTRACE.out("VdbSession.setConnection: VdbLostConnectionException",
	      		15);
	}
    }
    //===================================================
    /**
        Cancels pending UPI calls; does nothing here.

    @exception Exception JDBC threw an error.
*/
//===================================================

    public void cancelUPI() throws Exception
    {
    	return;
    }

    public void setOemUserName(String oemUserName)
    {
	m_oemUserName = oemUserName;
    }

    public String getOemUserName()
    {
	return m_oemUserName;
    }

    // ==================================================
    /**
     * Hook for logging executed SQL text; does nothing here.
     */

    // ==================================================
    protected void logSQL(String sqlStatement)
    {
        return;
    }

    private boolean isSpatialViewExist() {
        PreparedStatement stat = null;

        try {
            String sql = "SELECT 1 FROM dba_views WHERE owner = 'MDSYS' and view_name = 'ALL_SDO_GEOM_METADATA' and ROWNUM = 1";
            stat = connection.prepareStatement(sql);
            ResultSet rset = stat.executeQuery();
            logSQL(sql);
            if (rset.next()) {
                return true;
            } else  {
                return false;
            }

        } catch (SQLException e) {
            return false;
        } finally {
            forceStatementClose(stat);
        }
    }

synchronized void forcedClose() throws VdbSQLException,
    VdbLostConnectionException
{
if (Vdb.VERBOSE_SESSION_DEBUG)
VxxtTRACE.out("VdbSession.forcedClose; isConnected: " + isConnected() +
    "; userCount: " + getUserCount(), 2);

if (isConnected()) {

    try {
	    if (connectMade) {
		connection.close();
		connectMade = false;
		if (Vdb.SESSION_DEBUG)
		    VxxtTRACE.out("VdbSession.close: CLOSED SESSION " + this, 2);
		if (Vdb.VERBOSE_SESSION_DEBUG)
		    VxxtTRACE.out(new Throwable());
	    }
	    //Release the session back to the pool with force==true.
	    m_factory.releaseSession(id, true);
	    if (Vdb.SESSION_DEBUG)
		VxxtTRACE.out("VdbSession.close: RELEASED SESSION " + this, 2);
	} catch (SQLException e) {
	    processError(e);
	}
    }
}


    private boolean isVersioningInstalled() {
        PreparedStatement stat = null;

        try {
            String sql = "SELECT DBMS_WM.getVersion from dual";
            stat = connection.prepareStatement(sql);
            ResultSet rset = stat.executeQuery();
            logSQL(sql);
            if (rset.next()) {
                return true;
            } else  {
                return false;
            }

        } catch (SQLException e) {
            return false;
        } finally {
            forceStatementClose(stat);
        }
    }

    private void replicateOptionCheck() {
        PreparedStatement	stat = null;

        m_OptionSupported[3] =    2;

    	try {
            String sql = "SELECT 1 FROM dba_views WHERE view_name = 'DBA_REPCAT'";
            stat = connection.prepareStatement(sql);
            ResultSet rset = stat.executeQuery();
            logSQL(sql);
            if (rset.next())
                m_OptionSupported[3] = 1;
            stat.close();
	    }
	    catch (SQLException e)
	    {
	    }
	    finally
        {
            forceStatementClose(stat);
        }
    }

    private void olapOptionCheck() {
        m_OptionSupported[21] = 2;
    }

    private void xdbOptionCheck() throws VdbSQLException, VdbLostConnectionException {
        PreparedStatement   ps = null;
        m_OptionSupported[22] = 2;

        try
        {
            if (compareDatabaseProductVersionTo("9.2") >= 0)
            {
                String sql = "select 1 from dba_users where username='XDB'";
                ps = connection.prepareStatement(sql);
                ResultSet rset = ps.executeQuery();
                logSQL(sql);
                if(rset.next()) {
                    m_OptionSupported[22] = 1;
		        }
                ps.close();
            }
        }
        catch (SQLException e)
        {
            // the option stays unsupported
        }
        finally
        {
            forceStatementClose(ps);
        }
    }

    void statementClosed(VdbStatement stmt)
    {
        if(m_statementTable != null)
            m_statementTable.remove(stmt);
    }

    private void forceStatementClose(Statement stmt)
    {
        try
        {
            if (stmt != null)
                stmt.close();
        }
        catch(SQLException e)
        {
            // ignored
        }
    }

    private VdbJdbcExt _getJdbcExt() throws Exception
    {
        if(jdbcExt == null)
        {
            try
            {
                jdbcExt = new VdbJdbcExt();
            }
            catch (LinkageError e)
            {
                // its native library (the database server's side) is not found: the reason
                throw new Exception((e.getCause() != null ? e.getCause() : e).getMessage());
            }
        }

        return jdbcExt;
    }

    private void _started() throws VdbLostConnectionException, VdbSQLException
    {
        connection = establishConnection(credentials, jdbcProtocol);
        connectMade = true;
        // The locale is applied again on the new connection before the caches are cleared, since
        // setSessionLocale can fill caches again.
        m_sessLocale = "";
        setSessionLocale(m_sessLocaleMaybe);
        // resetting cache should be the the last step during startup.
        // internal method setSessionLocale will cause re-cache of
        // some properties again if it is called.
        resetCache();
    }

    private void _shutdowned()
    {
        // Shutdown implies that disconnect() is already called.
        // Setting connection = null will prevents other method
        // from using this connection.
        connection = null;
        connectMade = false;
        // no real connection, clean up cached values.
        resetCache();
    }
}
