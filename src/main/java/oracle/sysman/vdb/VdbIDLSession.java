/*
 * Wraps a VdbCORBASession and implements the same operations by passing each call through to it,
 * while keeping lazily filled copies of values such as product name and version, banner, user,
 * service, NLS formats, session id, batch size and option flags. Each cached getter checks a
 * sentinel (null, -1 or DBPRIV_UNINIT), asks the wrapped session on a miss and then returns the
 * stored value; query, DML and DDL calls are never cached. Several methods check for a missing
 * wrapped session, as left by the no-argument constructor, and return fixed defaults instead.
 * resetCache drops only the SPFILE info; other cached values stay until a setter or
 * isOptionSupported replaces them.
 */
package oracle.sysman.vdb;

import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * This is the proxy VdbCORBASession class.
 * It forwards calls to the wrapped VdbCORBASession and caches some results.
 */
public class VdbIDLSession implements VdbCORBASessionOperations
{
  /**
   * Stays null after the no-argument constructor; only the other constructor sets it and no setter
   * exists, so a proxy built empty stays empty.
   */
  private VdbCORBASession m_CORBASess = null;     //Link to the corba session
  
  // cached values, filled in when requested for the first time
  private boolean m_bSqlLoggingOn = false;
  /**
   * A Boolean rather than a boolean so that null can mean the privileges have not been asked for
   * yet; checkSysPrivs fills it.
   */
  private Boolean m_bSysPrivs = null;
  private Boolean m_bConnectMade = null;
  /**
   * Holds DBPRIV_UNINIT until userHasSYSDBAPrivilege gets a different value from the wrapped
   * session.
   */
  private int m_userHasSYSDBAPrivilege = VdbCORBASession.DBPRIV_UNINIT;
  private int m_userHasAdditionalDbappsPrivs = -1;
  /**
   * -1 means not fetched; if the wrapped session itself reports -1, getSessionId asks it again on
   * every call.
   */
  private int m_sessionID = -1;
  /**
   * -1 means unknown; setQueryBatchSize puts it back to -1 before changing the session.
   */
  private int m_nQueryBatchSize=-1;

  private String m_dbProductName=null;
  private String m_dbProductVersion=null;
  private String m_sBanner=null;
  private String m_sUsername=null;
  private String m_sPassword=null;
  private String m_sService=null;
  private String m_sRole=null;
  private String m_sConnectString=null;
  private String m_sConnectDesc=null;
  private String m_sTNSDesc=null;

  private String m_sNLSDateFormat=null;
  private String m_sNLSTimestampFormat=null;
  
  /**
   * Maps upper-cased option names to Boolean answers; created on the first
   * getDatabaseProductOption call.
   */
  private Hashtable m_htOptions=null;
  /**
   * stores the supported options
   **/
  private short[] m_OptionSupported=null;
  /**
   * stores the status of java option: -1 unknown, 1 supported, 0 not supported
   **/
  private int javaOptionSupported=-1;

  // cache for getSPFileInfo()
  private VdbSPFileInfo _spfileInfo = null;

  /**
   * constructor
   */
  public VdbIDLSession()
  {
  }
 
  /**
   * The parameter shares the field's name, so the field must be reached through this.
   */
  public VdbIDLSession(VdbCORBASession m_CORBASess)
  {
  	this.m_CORBASess=m_CORBASess;
  }
  
  /**
   * Returns null for an instance made with the no-argument constructor.
   */
  public VdbCORBASession getCORBASession() { return m_CORBASess; }


 
  public void setAutoCommit(boolean bAutoCommit) throws VdbSQLException, VdbLostConnectionException{
	  m_CORBASess.setAutoCommit(bAutoCommit);
  }
  
  public boolean getAutoCommit() throws VdbSQLException, VdbLostConnectionException{
  	return m_CORBASess.getAutoCommit();
  }

  /**
   * Once set here the flag stays true; no method in this class sets it back to false.
   */
  public void setSQLLoggingOn(short sqlLevel) 
  {
  	m_bSqlLoggingOn = true;
	m_CORBASess.setSQLLoggingOn(sqlLevel);
  }
  
  /**
   * Until setSQLLoggingOn has been called on this object, returns the one-element array {""}
   * without contacting the wrapped session.
   */
  public String[] getSQLLog(boolean emptyLog)
  {
  	String[] log = new String[1];
  	log[0] = "";
  	if (m_bSqlLoggingOn) 
		log = m_CORBASess.getSQLLog(emptyLog);
	return log;
  }
  
  /**
   * Does nothing until setSQLLoggingOn has been called on this object.
   */
  public void clearSQLLog()
  {
  	if (m_bSqlLoggingOn) 
		m_CORBASess.clearSQLLog();
  }
  
  public boolean setSQLTaggingOn(boolean bOn) 
  {
  	return m_CORBASess.setSQLTaggingOn(bOn);
  }
  
  /**
   * Null is the not-fetched marker, so a null answer from the session is asked for again on the
   * next call.
   */
  public String getNLSDateFormat()
  {
  	if (m_sNLSDateFormat==null)
  		m_sNLSDateFormat = m_CORBASess.getNLSDateFormat();
  		
  	return m_sNLSDateFormat;
  }

  public String getNLSTimestampFormat()
  {
  	if (m_sNLSTimestampFormat==null)
  		m_sNLSTimestampFormat = m_CORBASess.getNLSTimestampFormat();
  		
  	return m_sNLSTimestampFormat;
  }

  public VxxTargetCredentials getCredentials() {
  	return m_CORBASess.getCredentials();
  }
  
  /**
   * This and the following query, DML and DDL methods pass straight through with no caching, so
   * every call reaches the wrapped session.
   */
  public String[][] executeQuery(String query) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeQuery(query);
  }
  
  public String[][] executeQueryWithBinds(String sql, String[] binds) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeQueryWithBinds(sql, binds);
  }
  
  public String[][] executeBatchQuery(java.lang.String sql, int startRow) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeBatchQuery(sql, startRow);
  }

  public String[][] executeBatchQueryWithBinds(String query, String[] binds, int startRow) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeBatchQueryWithBinds(query, binds, startRow);
  }

  public VdbStringResultSetEx executeQueryEx(String query) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeQueryEx(query);
  }

  public VdbStringResultSetEx executeQueryWithBindsEx(String query, String[] binds) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeQueryWithBindsEx(query, binds);
  }

  public VdbStringResultSetEx executeBatchQueryEx(java.lang.String sql, int startRow) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeBatchQueryEx(sql, startRow);
  }

  public VdbStringResultSetEx executeBatchQueryWithBindsEx(String query, String[] binds, int startRow) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeBatchQueryWithBindsEx(query, binds, startRow);
  }
  
  public VdbCachedResultSet executeCachedQuery(String query) throws VdbSQLException, VdbLostConnectionException  
  {
  	return m_CORBASess.executeCachedQuery(query);
  }


  public VdbCachedResultSet executeCachedQueryWithBinds(String sql, String[] binds) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeCachedQueryWithBinds(sql, binds);
  }

  /**
   * method executes a cached query as per the described parameters.
   * @param query query string
   * @param pQueryFlag query flag
   * @param chunkSize no.of.rows to load
   * @return VdbCachedResultSet object
   * @throws VdbSQLException - on any exception
   * @throws VdbLostConnectionException - if the connection is lost
  **/
  public VdbCachedResultSet executeCachedQueryDF(String query, boolean pQueryFlag, int chunkSize)
  		throws VdbSQLException, VdbLostConnectionException {
  	return m_CORBASess.executeCachedQueryDF(query, pQueryFlag, chunkSize);
  }

  public VdbCachedResultSet executeCachedQueryTZL(String query, int flag, int chunkSize, String timezone) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeCachedQueryTZL(query, flag, chunkSize, timezone);
  }

  public VdbCachedResultSet executeCachedQueryWithBindsTZL(String sql, String[] binds, int flag, int chunkSize, String timezone) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeCachedQueryWithBindsTZL(sql, binds, flag, chunkSize, timezone);
  }

  /**
   * method executes a cached query as per the described parameters.
   * @param query query string
   * @param retColumnInfo retrieve column headings and their datatypes along with data
   * @return VdbCachedResultSet object
   * @throws VdbSQLException - on any exception
   * @throws VdbLostConnectionException - if the connection is lost
  **/
  public VdbCachedResultSet executeCachedQueryDFGetMetaData(String query, boolean retColumnInfo)
          throws VdbSQLException, VdbLostConnectionException {
    return m_CORBASess.executeCachedQueryDFGetMetaData(query, retColumnInfo);
  }

  
  public int executeSingletonIntQuery(String query) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeSingletonIntQuery(query);
  }

  public int executeSingletonIntQueryWithBinds(String sql, String[] binds) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeSingletonIntQueryWithBinds(sql, binds);
  }

  public int executeDML(String statement) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeDML(statement);
  }

  /**
   * Delegates to executeCancellableJavaDML with logSql set to false.
   */
  public int executeCancellableDML(String stmt) throws VdbSQLException, VdbLostConnectionException
  {
  	return executeCancellableJavaDML(stmt, false);
  }
  
  public int executeCancellableJavaDML(String statement, boolean logSql) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeCancellableJavaDML(statement, logSql);
  }
  
  public int executeDMLWithBinds(String statement, String[] binds) throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.executeDMLWithBinds(statement, binds);
  }

  public void executeDDL(String statement) throws VdbSQLException, VdbLostConnectionException
  {
  	m_CORBASess.executeDDL(statement);
  }
  
  public int getSessionId() 
  { 
  	if (m_sessionID==-1)
  		m_sessionID = m_CORBASess.getSessionId(); 
  		
  	return m_sessionID;
  }
  
  public String getDatabaseProductName() throws VdbSQLException, VdbLostConnectionException
  {
  	if (m_dbProductName==null)
  		m_dbProductName=m_CORBASess.getDatabaseProductName();
  		
  	return m_dbProductName;
  }

  /**
   * Unlike the other cached getters, this one checks for a wrapped session and returns null when
   * there is none.
   */
  public String getDatabaseProductVersion() throws VdbSQLException, VdbLostConnectionException
  {
  	if (m_dbProductVersion==null && m_CORBASess != null)
  		m_dbProductVersion=m_CORBASess.getDatabaseProductVersion();
  		
  	return m_dbProductVersion;
  }

  public int compareDatabaseProductVersionTo(String sVrsn) throws VdbSQLException, VdbLostConnectionException
  {
  	int ret=1;
  	
  	if (m_CORBASess != null)
  		ret = compareVersion(getDatabaseProductVersion(),sVrsn);
  		
  	return ret;
  }

  /**
   * The compatible version is fetched from the session on every call; it is not cached.
   */
  public int compareDatabaseCompatibleVersionTo(String sVrsn) throws VdbSQLException, VdbLostConnectionException
  {
  	int ret=1;

	  if (m_CORBASess != null)
	  	ret = compareVersion(getDatabaseCompatibleVersion(),sVrsn);
		
	 return ret;
  }

  /**
   * Compares dotted numeric versions part by part and returns -1, 0 or 1 at the first differing
   * part, e.g. "10.2" against "9.2" compares 10 with 9 and returns 1.
   */
  public static int compareVersion(String sVrsn1,String sVrsn2) {
	  int ret=0;
	  
	  String sDelim = new String(".");
	  StringTokenizer st1 = new StringTokenizer(sVrsn1.trim(),sDelim);
 	  StringTokenizer st2 = new StringTokenizer(sVrsn2.trim(),sDelim);
  	
 	 int i1,i2;
 	  
  	// Stops at the shorter list, so extra trailing parts are ignored: "8.1" against "8.1.7"
  	// returns 0.
  	while (st1.hasMoreTokens() && st2.hasMoreTokens()){
  		// Integer.parseInt throws NumberFormatException if a part is not a plain integer, so both
  		// strings must contain only numbers and dots.
  		i1 = Integer.parseInt(st1.nextToken());
  		i2 = Integer.parseInt(st2.nextToken());
  		if (i1<i2){
  			ret=-1;
  			break;
  		}
  		if (i1>i2){
  			ret=1;
  			break;
  		}
  	}
  	
  	return ret;
  }
  
  /**
   * Returns true without a wrapped session; otherwise each distinct option is asked for once and
   * cached.
   */
  public boolean getDatabaseProductOption(String opt) throws VdbSQLException, VdbLostConnectionException
  {
  	if (m_CORBASess==null)
  		return true;
  		
	if (m_htOptions==null)
  		m_htOptions = new Hashtable<String, Object>();

  	// Upper-casing the key makes the cache case-insensitive, so "olap" and "OLAP" share one entry;
  	// on a miss the name is passed to the session as given.
  	Boolean o = (Boolean)m_htOptions.get(opt.toUpperCase());
	if (o==null){
		boolean b = m_CORBASess.getDatabaseProductOption(opt);
		o = new Boolean(b);
		m_htOptions.put(opt.toUpperCase(), o);
	}
  	return o.booleanValue();
  }

  /**
   * method returns the DB banner info.
   * @return DB banner info
   * @throws VdbSQLException,VdbLostConnectionException errors in fetching DB details
   * @see m_sBanner
   */
  public String getDatabaseBannerText() throws VdbSQLException, VdbLostConnectionException
  {
  	if (m_sBanner==null)
  		m_sBanner = m_CORBASess.getDatabaseBannerText();
  		
  	return m_sBanner;
  }

  /**
   * method to check whether the user has the relevant system privileges to be able to monitor db
   * @return true if the user has all the necessary privies/false otherwise
   * @throws VdbSQLException,VdbLostConnectionException errors in querying db
   * @see m_bSysPrivs
   */
  public boolean checkSysPrivs() throws VdbSQLException, VdbLostConnectionException
  {
  	if (m_bSysPrivs==null)
  		m_bSysPrivs = new Boolean(m_CORBASess.checkSysPrivs());
  		
  	return m_bSysPrivs.booleanValue();
  }
  
  /**
   * method to check whether this connect is from VdbRealConnection or not
   * @return true if this connect is VdbRealConnection
   */
  public boolean isRealConnection()  { return m_CORBASess.isRealConnection(); }
  
  /**
   * Returns true without a wrapped session; compareDatabaseProductVersionTo returns -1 only for
   * versions below 8.0, such as "7.3.4".
   */
  public boolean isOptionSupported(short optCode) throws VdbSQLException, VdbLostConnectionException
  {
  	if (m_CORBASess==null)
  		return true;  
  	// before 8.0 only option code 3 is looked up
  	if (compareDatabaseProductVersionTo("8.0")<0 && optCode!=3)
  		return false;
  		
  	// Fetches a fresh array on every call and overwrites the cached one, so a later
  	// getSupportedOptions returns this non-installed array; optCode must be a valid index into it.
  	m_OptionSupported = m_CORBASess.getSupportedOptions(false);
  	return m_OptionSupported[optCode]==1;
  }
  
  /**
   * Returns false without a wrapped session; the installed array is fetched on every call and
   * never cached.
   */
  public boolean isItemInstalled(short optCode) throws VdbSQLException, VdbLostConnectionException
  {
  	if (m_CORBASess==null)
  		return false;  

  	// Asks for the installed-items array, leaving the array getSupportedOptions has cached as it is.
  	short[] installed = m_CORBASess.getSupportedOptions(true);
	return installed[optCode]==1;
  }  
  
  /**
   * Three-state cache: -1 not yet asked, 1 supported, 0 not supported, so the session is asked at
   * most once.
   */
  public boolean isJavaOptionSupported() throws VdbSQLException, VdbLostConnectionException{
  	if (javaOptionSupported==-1)
		javaOptionSupported=m_CORBASess.isJavaOptionSupported()?1:0;
        return (javaOptionSupported==1)?true:false;
  }
  
  public boolean isFilemapSupported() throws VdbSQLException, VdbLostConnectionException
  {
  	return m_CORBASess.isFilemapSupported();
  }

  public short[] getSupportedOptions(boolean bInstalled) throws VdbSQLException, VdbLostConnectionException
  {
  	// The first array fetched is kept whatever bInstalled is later, unless isOptionSupported
  	// replaces it.
  	if (m_OptionSupported==null)
  		m_OptionSupported = m_CORBASess.getSupportedOptions(bInstalled);
  		
  	return m_OptionSupported;
  }
  
  /**
   * Passes the change to the session without touching m_OptionSupported, so a cached array may no
   * longer match the session.
   */
  public void setSupportedOption(short optCode, short optValue)
  {
  	m_CORBASess.setSupportedOption(optCode, optValue);
  }
 
  public String[] getArchiveDetails() throws VdbSQLException
  {
  	return m_CORBASess.getArchiveDetails();
  }
  
	public String getUsername() 
	{
		if(m_sUsername==null)
			m_sUsername = m_CORBASess.getUsername();
			
		return m_sUsername;
	}
	
	public String getPassword() 
	{
		if (m_sPassword==null)
			m_sPassword = m_CORBASess.getPassword();
			
		return m_sPassword;
	}
	
	public String getService() 
	{
		if (m_sService==null)
			m_sService = m_CORBASess.getService();
			
		return m_sService;
	}
	
	  /**
	   * Changes only the local copy; the wrapped session is not called, so later getService calls
	   * return this value instead of the session's own.
	   */
	  public void setService(String sService) { m_sService = sService; }

	public String getRole() 
	{
		if (m_sRole==null)
			m_sRole = m_CORBASess.getRole();
			
		return m_sRole;
	}
	
	  public String getConnectString() throws VdbSQLException, VdbLostConnectionException
	  { 
	  	if (m_sConnectString==null)
	  		m_sConnectString=m_CORBASess.getConnectString(); 
	  		
	  	return m_sConnectString;
	  }

  /**
   * @param userName user name for    oem to perform operational tasks
   */

  public void setOemUserName(String userName){
    m_CORBASess.setOemUserName(userName);
  }

  public int getQueryBatchSize()
  {
  	if (m_nQueryBatchSize==-1)
		m_nQueryBatchSize = m_CORBASess.getQueryBatchSize();
	
	return m_nQueryBatchSize;
  }
  
  /**
   * The cache is cleared before the call so that if the session throws, the next getQueryBatchSize
   * asks the session instead of returning a stale size.
   */
  public void setQueryBatchSize(int batchSize) throws VdbSQLException, VdbLostConnectionException
  {
     m_nQueryBatchSize=-1;
    
     m_CORBASess.setQueryBatchSize(batchSize);
     
     // Reached only when the session accepted the size, so the cache then matches it.
     m_nQueryBatchSize=batchSize;
  }
  
  /**
   * close the connection
   */
  public void close() throws VdbSQLException, VdbLostConnectionException
  {
	  m_CORBASess.close();
  }

  public int getLoginMode() { return m_CORBASess.getLoginMode(); }

  public String getConnectDescriptor()
  { 
  	if (m_sConnectDesc==null)
  		m_sConnectDesc=m_CORBASess.getConnectDescriptor(); 
  		
  	return m_sConnectDesc;
  }

  public String getTnsDescriptor(String instName) 
  { 
  	return m_CORBASess.getTnsDescriptor(instName); 
  }
  
  /**
   * Checks the user has SYSDBA privilges
   * @return status on sysdba privilege
   */
  public int userHasSYSDBAPrivilege()
  {
	// Without a wrapped session returns DBPRIV_NONE and caches nothing.
	if (m_CORBASess == null)
		 return VdbCORBASession.DBPRIV_NONE;

    // If the session answers DBPRIV_UNINIT, the value stays uncached and is asked for again next
    // time.
    if (m_userHasSYSDBAPrivilege == VdbCORBASession.DBPRIV_UNINIT)
      m_userHasSYSDBAPrivilege = m_CORBASess.userHasSYSDBAPrivilege();

    return m_userHasSYSDBAPrivilege;
  }
  
  /**
   * Not cached; returns false without a wrapped session.
   */
  public boolean hasCMPrivs() throws VdbSQLException, VdbLostConnectionException { 
  	if (m_CORBASess==null)
  		return false;
  	else
  		return m_CORBASess.hasCMPrivs(); 
  }

  /**
   * Asked on every call; returns false without a wrapped session.
   */
  public boolean hasAdditionalDbappsPrivs()
  {
	if (m_CORBASess == null)
		return false;
    return  m_CORBASess.hasAdditionalDbappsPrivs();
   }

   public int getDatabaseState() { return m_CORBASess.getDatabaseState(); }
   
   public String getDatabaseCompatibleVersion() throws VdbSQLException, VdbLostConnectionException
    {
    	return m_CORBASess.getDatabaseCompatibleVersion();
    }

	public boolean isEnterpriseEdition() throws VdbSQLException, VdbLostConnectionException {
   		return m_CORBASess.isEnterpriseEdition();
	}
	
	/**
	 * Fetched once and kept until resetCache clears it.
	 */
	public VdbSPFileInfo getSPFileInfo() throws VdbSQLException, VdbLostConnectionException  {
		if (_spfileInfo == null) {	    	  
	  		_spfileInfo = m_CORBASess.getSPFileInfo();  		
		}
	   	  
		return _spfileInfo;
	}
	
	/**
	 * Clears the cached SPFILE info and resets the cache for
	 * dynamic parameters (e.g. database state)
	 */
	public void resetCache() {	  
	  // Only this cache is cleared here; the cached banner, versions, names and option flags are
	  // kept.
	  _spfileInfo = null;	  
	  m_CORBASess.resetCacheForDynamicParameters();
	}
	
	/**
	 * Reset the cache for dynamic parameters only (e.g. database
	 * state); the cached SPFILE info is kept.
	 */
	public void resetCacheForDynamicParameters() {
	  m_CORBASess.resetCacheForDynamicParameters();
	}
	
	/**
	 * Passed straight to the wrapped session with no local state changed.
	 */
	public void cancel() throws VdbSQLException, VdbLostConnectionException { m_CORBASess.cancel(); }

}
