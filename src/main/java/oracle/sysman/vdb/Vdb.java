package oracle.sysman.vdb;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The Vdb class creates a single logical location for these
 * global constants. In addition, methods were added to assist
 * in forcing the proper shutdown of the various database objects
 * because a normal close of, for example, a Vdb session object
 * may fail because of an exception.
 */
public class Vdb
{
    ///////////////////////
    // TYPES constants

    /***
     * Constant that indicates that the type is unknown
     * (JDBC type constant)
     */
    public final static int TYPES_NULL = 0;
    /***
     * Constant that indicates that the type is CHAR
     * (JDBC type constant)
     */
    public final static int TYPES_CHAR = 1;
    /***
     * Constant that indicates that the type is NUMERIC
     * (JDBC type constant)
     */
    public final static int TYPES_NUMERIC = 2;
    /***
     * Constant that indicates that the type is DECIMAL
     * (JDBC type constant)
     */
    public final static int TYPES_DECIMAL = 3;
    /***
     * Constant that indicates that the type is INTEGER
     * (JDBC type constant)
     */
    public final static int TYPES_INTEGER = 4;
    /***
     * Constant that indicates that the type is SMALLINT
     * (JDBC type constant)
     */
    public final static int TYPES_SMALLINT = 5;
    /***
     * Constant that indicates that the type is FLOAT
     * (JDBC type constant)
     */
    public final static int TYPES_FLOAT = 6;
    /***
     * Constant that indicates that the type is REAL
     * (JDBC type constant)
     */
    public final static int TYPES_REAL = 7;
    /***
     * Constant that indicates that the type is DOUBLE
     * (JDBC type constant)
     */
    public final static int TYPES_DOUBLE = 8;
    /***
     * Constant that indicates that the type is VARCHAR
     * (JDBC type constant)
     */
    public final static int TYPES_VARCHAR = 12;
    /***
     * Constant that indicates that the type is DATE
     * (JDBC type constant)
     */
    public final static int TYPES_DATE = 91;
    /**
     * Values match java.sql.Types, so they can be compared directly with JDBC metadata; changing
     * one breaks that match.
     */
    public final static int TYPES_TIME = 92;
    public final static int TYPES_TIMESTAMP = 93;
    
    // other JDBC type constants
    public final static int TYPES_BIT = -7;
    /**
     * Non-standard JDBC types use negative codes, so a range check such as "type > 0" would
     * wrongly exclude these types.
     */
    public final static int TYPES_TINYINT = -6;
    public final static int TYPES_BIGINT = -5;
    public final static int TYPES_LONGVARCHAR = -1;
    public final static int TYPES_BINARY = -2;
    public final static int TYPES_VARBINARY = -3;
    public final static int TYPES_LONGVARBINARY = -4;
    /**
     * OTHER, STRUCT, ARRAY and BLOB lie far outside the small codes, so any lookup table indexed
     * by type code must not assume a dense range.
     */
    public final static int TYPES_OTHER = 1111;
    public final static int TYPES_STRUCT = 2002;
    public final static int TYPES_ARRAY = 2003;
    public final static int TYPES_BLOB = 2004;

    /**
     * oracle type additions
     */
    public final static int TYPES_CURSOR = -10;

    // user-defined JDBC-type equivalents for SMP_VD_RESULTSET in PLSQL space
    public final static String STRINGARRAY = "SMP_VD_STRINGARRAY";
    /**
     * These names must match the collection types declared in the database schema exactly, because
     * they are passed as SQL type names.
     */
    public final static String INTEGERARRAY = "SMP_VD_INTEGERARRAY";
    public final static String EVT_OCC_ARRAY = "SMP_VDE_EVT_OCC_ARRAY";

    // user-defined JDBC-type equivalents for plsql table
    public final static String RAWARRAY = "SMP_VD_RAWARRAY";

    /**
     * Upper bound on the length of one RAW element; callers building RAWARRAY values must keep
     * each element within it.
     */
    public final static int RAW_MAXLEN = 2000;

    
    /////////////////////////
    // CONNECTION error codes
    // SQLException, VdbSQLException, VDBSQLException subclasses

    /**
     * Constant that indicates that the connect string is invalid.
     */
    public static int InvalidConnectString = 1;

    /**
     * Database connection error. Connection is invalid
     */
    public static int DatabaseConnectionError = 2;

    /**
     * Warning code informing that the handle to an OCI resource
     * is no longer valid because either the underlying session
     * terminated because of a disconnect or the resource was explictly
     * closed before using the OCI resource.
     */
    public static int SQLError = 3;

    /**
     * A transaction error has occurred. Further login into subclass
     * to determine nature of error.
     */
    public static int TransactionError = 4;

    /**
     * Warning code informing that the connection has been reestablished
     * during statement or result set execution.
     */
    public static int ConnectionReestablishedWarning = 10;
    

    /*******************
     * Begin Oracle specific Errors
     *******************/
    /**
     * Unique constraint violated. This code applies to both Oracle and syntactic
     * UNIQUE constraint violations in DB2/MSSQL 
     * */
    public static int UniqueConstraintViolated = 1;

    /* Oracle creates these connection errors, thrown as SQLException
       Oracle process terminated on server side, connection no longer alive */
    public static int OracleProcessTerminated = 449;

    /* table or view does not exist error */
    public static int OracleNoSuchTableOrView = 942;

    /* invalid connect string error */
    public static int OracleInvalidConnectString = 1017;

    /* invalid credentials error */
    public static int InvalidCredentials = 1017;

    /* Oracle is running initialization or shutdown for the operation */
    public static int OracleInitializationOrShutdown = 1033;

    /* Oracle is not started for the operation */
    public static int OracleDatabaseNotStarted = 1034;

    /* Internal Oracle error */
    public static int OracleInternalErrorHostDef = 1041;

    /* shutdown immediate in progress */
    public static int OracleShutdownImmediateInProgress = 1089;

    /* shutdown in progress */
    public static int OracleShutdownInProgress = 1090;

    /* instance termination in progress */
    public static int OracleInstanceTerminated = 1092;

    /* end of file on communication channel */
    public static int OracleEndOfCommChannel = 3113;

    /* database resource was busy while querying */
    public static int OracleOperationBlock = 3123;

    /* tnsname could not be resolved to host address */
    public static int OracleTnsNameNotResolved = 12154;

    /* connection to the database has been lost */
    public static int OracleTnsLostContact = 12547;

    /* unable to connect to database, listener refused */
    public static int OracleTnsUnableToConnect = 12203;

    /* connecting to invalid SID */
    public static int InvalidSID = 12505;
    /******************* 
     * End Oracle specific error codes 
     *******************/


    
    /* Miscellaneous Error Codes */
    
    /**
     * Indicates that ResultSet xx.getXT method has a missing value for xx.
     * */
    public static int MissingNum = -999;
    /**
     * Indicates that procedure has executed successfully
     * */
    public static int Success = 0;

    /**
     * Shares the value 1 with InvalidConnectString and UniqueConstraintViolated, so an error code
     * alone cannot tell which family it came from; the exception type must be checked as well.
     */
    public static int UniquenessConstraint = 1;
    
    
    
    
    //////////////////////
    // Various constants

    public final static int CURSOR = -10;
    
    
    
    ////////////////////////
    // DEBUG/GUI activation flag

    public static boolean DEBUG = false;
    /**
     * Either flag turns on TRACE output, so clearing DEBUG alone does not silence tracing while
     * VERBOSE_DEBUG is set.
     */
    public static boolean VERBOSE_DEBUG = false;

    // statement that gets executed or prepared on a method created Statement/PreparedStatement is logged.
    public static boolean STATEMENT_DEBUG = false;

    // Turns on/off the sql tag that goes before every SQL that is executed.
    public static boolean SQL_TAGGING_ENABLED = true;

    /**
     * Generic output capability that writes a trace message when debugging is on.
     */
    public static void TRACE ( String pszMessage )
    {
        // The check runs before anything reaches the trace sink, so a message string built by the
        // caller is still concatenated even when tracing is off.
        if (DEBUG || VERBOSE_DEBUG)	{
            VxxtTRACE.out( pszMessage );
        }
    } /* TRACE() */
    
    
    /**
     * Generic output capability that outputs the stack trace when debugging is on.
     */
    public static void TRACE ( Throwable e )
    {
        // Stack traces follow the same switch as text messages; no separate flag exists for them.
        if (DEBUG || VERBOSE_DEBUG)	{
            VxxtTRACE.stackTrace( e );
        }
    } /* TRACE() */
    
    
    /**
     * Neither flag is read by the TRACE or ERROR methods here.
     */
    public static boolean SESSION_DEBUG   = false;
    public static boolean VERBOSE_SESSION_DEBUG = false;
    
    /**
     * Generic output capability that writes an error message.
     */
    public static void ERROR( String pszMessage )
    {
        // Errors are always written, whatever the debug flags say.
        VxxtTRACE.out( "ERROR: " + pszMessage );
    } /* ERROR() */

    

    /**
     * Provides better choice of closing session by catching exceptions since session is
     * considered unreliable
     */
    public static void forceSessionClose( VdbSession session )
    {
        // A null session is accepted and ignored, so this may be called in a finally block before
        // the session was ever assigned.
        try {
            if (session != null)
                session.close();
        }
        catch( VdbSQLException e1 ) {}
        catch( VdbLostConnectionException e1 ) {}
    } /* forceSessionClose( VdbSession ) */


    /**
     * Provides better choice of closing result set by catching exceptions since resultset
     * is considered unreliable
     */
    public static void forceResultSetClose( VdbResultSet resultset )
    {
        // Null is ignored, and the checked close failures are swallowed so that cleanup of the
        // outer resources can go on.
        try {
            if (resultset != null)
                resultset.close();
        }
        catch( VdbSQLException e1 ) {}
        catch( VdbLostConnectionException e1 ) {}
    } /* forceResultSetClose( VdbResultSet ) */

    
    /**
     * Provides better choice of closing statement by catching exceptions since statement is
     * considered unreliable
     */
    public static void forceStatementClose( VdbStatement statement )
    {
        // Only the two checked close exceptions are swallowed; runtime exceptions from close still
        // propagate to the caller.
        try {
            if (statement != null)
                statement.close();
        }
        catch( VdbSQLException e1 ) {}
        catch( VdbLostConnectionException e1 ) {}
    } /* forceStatementClose( VdbStatement ) */


    /**
     * Provides better choice of rolling back transaction by catching exceptions since transaction
     * is considered unreliable
     */
    public static void forceTransactionRollback( VdbReadWriteTransaction rwtransaction )
    {
        // Rollback may also fail with VdbTransactionException, so it is swallowed here along with
        // the SQL and lost-connection failures.
        try {
            if (rwtransaction != null)
                rwtransaction.executeRollback();
        }
        catch( VdbSQLException e1 ) {}
        catch( VdbTransactionException e2 ) {}
        catch( VdbLostConnectionException e3 ) {}
    } /* forceTransactionRollback( VdbReadWriteTransaction ) */

    
    /**
     * Provides better choice of rolling back transaction by catching exceptions since transaction
     * is considered unreliable
     */
    public static void forceTransactionRollback( VdbReadOnlyTransaction rotransaction )
    {
        // Same swallowing rules as the read-write overload; the compile-time type of the argument
        // picks which overload runs.
        try {
            if (rotransaction != null)
                rotransaction.executeRollback();
        }
        catch( VdbSQLException e1 ) {}
        catch( VdbTransactionException e2 ) {}
        catch( VdbLostConnectionException e3 ) {}
    } /* forceTransactionRollback( VdbReadOnlyTransaction ) */

} /* Vdb */
