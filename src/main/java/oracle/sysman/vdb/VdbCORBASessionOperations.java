/*
 * Declares the calls a session object offers over CORBA: autocommit control, SQL logging and
 * tagging, several families of query and DML execution, cancellation, database version and option
 * checks, connection details and cache resets. Only signatures are given, so results and side
 * effects come from the implementing class. Callers must handle the checked exceptions each method
 * declares; plain getters and setters declare none.
 */
package oracle.sysman.vdb;

import oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo;
import oracle.sysman.vxx.VxxTargetCredentials;

public interface VdbCORBASessionOperations
{
    public void setAutoCommit(boolean autocommit_on)
        throws VdbSQLException, VdbLostConnectionException;

    public boolean getAutoCommit()
        throws VdbSQLException, VdbLostConnectionException;
    
    public void setSQLLoggingOn( short sqllevel );
    public String [] getSQLLog( boolean clear_log);
    public void clearSQLLog();
    
    public boolean setSQLTaggingOn(boolean flag);
    public String getNLSDateFormat();
    public String getNLSTimestampFormat();
    public VxxTargetCredentials getCredentials();
    /**
     * The query families differ only in their inputs and return type: String[][] here,
     * VdbStringResultSetEx for the Ex forms and VdbCachedResultSet for the cached forms. The
     * WithBinds forms add a String[] of bind values, all passed as strings, and the Batch forms
     * add an int fetch size.
     */
    public String [][] executeQuery(java.lang.String sqlstring)
        throws VdbSQLException, VdbLostConnectionException;
    
    public String [][] executeQueryWithBinds(java.lang.String sqlstring, String[] bind_variables)
        throws VdbSQLException, VdbLostConnectionException;

    public String [][] executeBatchQuery(java.lang.String sqlstring, int fetchsize)
        throws VdbSQLException, VdbLostConnectionException;

    public String [][] executeBatchQueryWithBinds(java.lang.String sqlstring, String[] bind_variables, int fetchsize)
        throws VdbSQLException, VdbLostConnectionException;

    public VdbStringResultSetEx executeQueryEx( java.lang.String sqlstring )
        throws VdbSQLException, VdbLostConnectionException;
    
    public VdbStringResultSetEx executeQueryWithBindsEx(java.lang.String sqlstring, String[] bind_variables)
        throws VdbSQLException, VdbLostConnectionException;

    public VdbStringResultSetEx executeBatchQueryEx(java.lang.String sqlstring, int fetchsize)
        throws VdbSQLException, VdbLostConnectionException;

    public VdbStringResultSetEx executeBatchQueryWithBindsEx(java.lang.String sqlstring, String[] bind_variables, int fetchsize)
        throws VdbSQLException, VdbLostConnectionException;

    public VdbCachedResultSet executeCachedQuery(String sqlstring)
        throws VdbSQLException, VdbLostConnectionException;
    
    public VdbCachedResultSet executeCachedQueryWithBinds(String sqlstring, String[] bind_variables)
        throws VdbSQLException, VdbLostConnectionException;
    
    /**
     * The DF, TZL and GetMetaData forms only widen the inputs; each still returns a
     * VdbCachedResultSet.
     */
    public VdbCachedResultSet executeCachedQueryDF(String sqlstring, boolean getall, int initsockimem)
        throws VdbSQLException, VdbLostConnectionException;

    public VdbCachedResultSet executeCachedQueryTZL(String sqlstring, int qid, int es_timezoneid, String o_tzname)
        throws VdbSQLException, VdbLostConnectionException;

    public VdbCachedResultSet executeCachedQueryWithBindsTZL(String sqlstring, String[] bind_variables, int qid,
        int es_timezoneid, String o_tzname)
        throws VdbSQLException, VdbLostConnectionException;

    public VdbCachedResultSet executeCachedQueryDFGetMetaData(String sqlstring, boolean fetchMetaDataOnly)
        throws VdbSQLException, VdbLostConnectionException;
    
    /**
     * Returns a primitive int, so there is no null to mark an absent row; how that case is
     * reported rests with the implementation.
     */
    public int executeSingletonIntQuery(java.lang.String sqlstring)
        throws VdbSQLException, VdbLostConnectionException;
    
    public int executeSingletonIntQueryWithBinds(java.lang.String sqlstring, String[] bind_variables)
        throws VdbSQLException, VdbLostConnectionException;
    
    /**
     * The DML calls return an int, while executeDDL returns void.
     */
    public int executeDML(java.lang.String sqlstring)
        throws VdbSQLException, VdbLostConnectionException;
    
    public int executeDMLWithBinds(java.lang.String sqlstring, String[] bind_variables)
        throws VdbSQLException, VdbLostConnectionException;

    public int executeCancellableDML(String sqlstring)
        throws VdbSQLException, VdbLostConnectionException;
    
    public int executeCancellableJavaDML(String procName, boolean errorHandling)
        throws VdbSQLException, VdbLostConnectionException;
    
    public void executeDDL(java.lang.String sqlstring)
        throws VdbSQLException, VdbLostConnectionException;

    /**
     * cancel declares the same two exceptions as the execution calls, so code that cancels must
     * also handle a lost connection.
     */
    public void cancel()
        throws VdbSQLException, VdbLostConnectionException;

    public int getSessionId();

    public java.lang.String getDatabaseProductName()
        throws VdbSQLException, VdbLostConnectionException;
    
    public java.lang.String getDatabaseProductVersion()
        throws VdbSQLException, VdbLostConnectionException;
    
    public int compareDatabaseProductVersionTo( String versionto )
        throws VdbSQLException, VdbLostConnectionException;

    public boolean getDatabaseProductOption( String productname )
        throws VdbSQLException, VdbLostConnectionException;

    public java.lang.String getDatabaseBannerText()
        throws VdbSQLException, VdbLostConnectionException;
    
    public boolean checkSysPrivs()
        throws VdbSQLException, VdbLostConnectionException;    
    public boolean isRealConnection();
    
    /**
     * Item and option ids are passed as short, the same type that getSupportedOptions returns and
     * setSupportedOption takes, so ids from one can be passed to the others.
     */
    public boolean isItemInstalled(short itemid)
        throws VdbSQLException, VdbLostConnectionException;
    public boolean isOptionSupported(short db_optionid)
        throws VdbSQLException, VdbLostConnectionException;
    public boolean isJavaOptionSupported()
        throws VdbSQLException, VdbLostConnectionException;
    public boolean isFilemapSupported()
        throws VdbSQLException, VdbLostConnectionException;
    public void resetCacheForDynamicParameters();
    public short[] getSupportedOptions(boolean getFromCache)
        throws VdbSQLException, VdbLostConnectionException;
    public void setSupportedOption(short optionid, short valueid);

    /**
     * Declares only VdbSQLException, so a lost connection here cannot surface as
     * VdbLostConnectionException.
     */
    public String[] getArchiveDetails()
        throws VdbSQLException;

    /**
     * These credential getters declare no exceptions, unlike getConnectString just below.
     */
    public java.lang.String getUsername();
    public java.lang.String getPassword();
    public java.lang.String getService();
    public java.lang.String getRole();
    public java.lang.String getConnectString()
        throws VdbSQLException, VdbLostConnectionException;
    public void setOemUserName(String oemuser);
    /**
     * getQueryBatchSize declares nothing, but its setter declares both database exceptions.
     */
    public int getQueryBatchSize();
    public void setQueryBatchSize(int fetchsize)
        throws VdbSQLException, VdbLostConnectionException;
    public void close()
        throws VdbSQLException, VdbLostConnectionException;
    public int getLoginMode();
    public String getConnectDescriptor();
    public String getTnsDescriptor(String alias);
    /**
     * userHasSYSDBAPrivilege and getDatabaseState return int, the same type as the DBPRIV_ and
     * DBSTATE_ constants declared on VdbCORBASession.
     */
    public int userHasSYSDBAPrivilege();
    public boolean hasAdditionalDbappsPrivs();
    public boolean hasCMPrivs() 
        throws VdbSQLException, VdbLostConnectionException;
    public int getDatabaseState();
    public String getDatabaseCompatibleVersion()
        throws VdbSQLException, VdbLostConnectionException;
    public boolean isEnterpriseEdition()
        throws VdbSQLException, VdbLostConnectionException;
    public VdbSPFileInfo getSPFileInfo()
        throws VdbSQLException, VdbLostConnectionException;    
    public void resetCache();        
    
} //interface
