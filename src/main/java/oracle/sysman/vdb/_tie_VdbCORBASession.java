/*
 * Exposes a VdbCORBASessionOperations implementation as a CORBA servant by extending
 * _VdbCORBASessionImplBase and forwarding every session call, unchanged, to the object held in
 * _impl. Each method passes its arguments straight through and returns the implementation's
 * result. Any VdbSQLException or VdbLostConnectionException it throws propagates as is, since
 * nothing here catches. No state is kept besides _impl, so connection handling, caching, query
 * results and credentials all live in the wrapped object. The only ordering need is that _impl be
 * set, through the one-argument constructor, before any forwarded method runs.
 */
package oracle.sysman.vdb;

import oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * <p>
 * Tie class for interface oracle.sysman.vdb.VdbCORBASession
 * </p>
 */
public class _tie_VdbCORBASession extends _VdbCORBASessionImplBase {

	/**
	 *  Default constructor
	 */
	public _tie_VdbCORBASession() {
		// Leaves _impl null. Every forwarding method dereferences _impl with no check, so an
		// instance built this way cannot serve calls, and no method in this class assigns _impl
		// later.
		super();
	}

	/**
	 *  Specific constructor 
	 * @param impl implementation object
	 */
	public _tie_VdbCORBASession(VdbCORBASessionOperations impl) {
		super();	
		// The reference is stored as given, without a copy or a null check, so a null impl fails
		// only when the first call is forwarded. Changes to the shared object are seen by every
		// caller of this servant.
		_impl = impl;
	}

	/**
	 * The auto-commit setting is not held here: getAutoCommit reads it back from _impl, so the
	 * value seen depends on what the implementation last recorded.
	 */
	public void setAutoCommit( boolean autoCommit )
		throws VdbSQLException, VdbLostConnectionException {
		_impl.setAutoCommit( autoCommit );
	}
	public boolean getAutoCommit( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getAutoCommit( );
	}
	/**
	 * The logging, tagging and NLS format calls declare no checked exceptions, so a failure in the
	 * implementation can surface here only as an unchecked exception.
	 */
	public void setSQLLoggingOn( short flag ) {
		_impl.setSQLLoggingOn( flag );
	}
	public String[] getSQLLog( boolean forThisThread ) {
		return _impl.getSQLLog( forThisThread );
	}
	public void clearSQLLog( ) {
		_impl.clearSQLLog( );
	}
	public boolean setSQLTaggingOn( boolean flag ) {
		return _impl.setSQLTaggingOn( flag );
	}
	public String getNLSDateFormat( ) {
		return _impl.getNLSDateFormat( );
	}
	public String getNLSTimestampFormat( ) {
		return _impl.getNLSTimestampFormat( );
	}
	public VxxTargetCredentials getCredentials( ) {
		return _impl.getCredentials( );
	}
	/**
	 * The query variants differ only in the arguments they forward. sql, bindValues and maxRows
	 * reach the implementation unchanged, with no check here for a null string, an empty bind
	 * array, or a zero or negative row limit.
	 */
	public String[][] executeQuery( String sql )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeQuery( sql );
	}
	public String[][] executeQueryWithBinds( String sql, String[] bindValues )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeQueryWithBinds( sql, bindValues );
	}
	public String[][] executeBatchQuery( String sql, int maxRows )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeBatchQuery( sql, maxRows );
	}
	public String[][] executeBatchQueryWithBinds( String sql, String[] bindValues, int maxRows )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeBatchQueryWithBinds( sql, bindValues, maxRows );
	}
	public VdbStringResultSetEx executeQueryEx( String sql )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeQueryEx( sql );
	}
	public VdbStringResultSetEx executeQueryWithBindsEx( String sql, String[] bindValues )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeQueryWithBindsEx( sql, bindValues );
	}
	public VdbStringResultSetEx executeBatchQueryEx( String sql, int maxRows )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeBatchQueryEx( sql, maxRows );
	}
	public VdbStringResultSetEx executeBatchQueryWithBindsEx( String sql, String[] bindValues, int maxRows )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeBatchQueryWithBindsEx( sql, bindValues, maxRows );
	}
	/**
	 * Cached-result calls return a VdbCachedResultSet. fetchAll, waitMillis, maxFetch, maxUpdate,
	 * tzValue and includeTypeData are all forwarded as is, so their meaning and accepted ranges
	 * are set by the implementation.
	 */
	public VdbCachedResultSet executeCachedQuery( String sql )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeCachedQuery( sql );
	}
	public VdbCachedResultSet executeCachedQueryWithBinds( String sql, String[] bindValues )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeCachedQueryWithBinds( sql, bindValues );
	}
	public VdbCachedResultSet executeCachedQueryDF( String sql, boolean fetchAll, int waitMillis )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeCachedQueryDF( sql, fetchAll, waitMillis );
	}
	public VdbCachedResultSet executeCachedQueryTZL( String sql, int maxFetch, int maxUpdate, String tzValue )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeCachedQueryTZL( sql, maxFetch, maxUpdate, tzValue );
	}
	public VdbCachedResultSet executeCachedQueryWithBindsTZL( String sql, String[] bindValues, int maxFetch, int maxUpdate, String tzValue )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeCachedQueryWithBindsTZL( sql, bindValues, maxFetch, maxUpdate, tzValue );
	}
	public VdbCachedResultSet executeCachedQueryDFGetMetaData( String sql, boolean includeTypeData )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeCachedQueryDFGetMetaData( sql, includeTypeData );
	}
	public int executeSingletonIntQuery( String sql )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeSingletonIntQuery( sql );
	}
	public int executeSingletonIntQueryWithBinds( String sql, String[] bindValues )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeSingletonIntQueryWithBinds( sql, bindValues );
	}
	/**
	 * The int returned by the DML calls is whatever the implementation reports; this layer neither
	 * interprets nor adjusts it.
	 */
	public int executeDML( String sql )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeDML( sql );
	}
	public int executeDMLWithBinds( String sql, String[] bindValues )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeDMLWithBinds( sql, bindValues );
	}
	public int executeCancellableDML( String sql )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeCancellableDML( sql );
	}
	public int executeCancellableJavaDML( String sql, boolean ensureJavaMode )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.executeCancellableJavaDML( sql, ensureJavaMode );
	}
	public void executeDDL( String sql )
		throws VdbSQLException, VdbLostConnectionException {
		_impl.executeDDL( sql );
	}
	/**
	 * cancel is forwarded like any other call. Whether it can interrupt a statement running on
	 * another thread depends on how the implementation and the ORB dispatch concurrent requests.
	 */
	public void cancel( )
		throws VdbSQLException, VdbLostConnectionException {
		_impl.cancel( );
	}
	public int getSessionId( ) {
		return _impl.getSessionId( );
	}
	public String getDatabaseProductName( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getDatabaseProductName( );
	}
	public String getDatabaseProductVersion( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getDatabaseProductVersion( );
	}
	public int compareDatabaseProductVersionTo( String version_string )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.compareDatabaseProductVersionTo( version_string );
	}
	public boolean getDatabaseProductOption( String option )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getDatabaseProductOption( option );
	}
	public String getDatabaseBannerText( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getDatabaseBannerText( );
	}
	public boolean checkSysPrivs( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.checkSysPrivs( );
	}
	public boolean isRealConnection( ) {
		return _impl.isRealConnection( );
	}
	public boolean isItemInstalled( short item_id )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.isItemInstalled( item_id );
	}
	public boolean isOptionSupported( short option_id )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.isOptionSupported( option_id );
	}
	public boolean isJavaOptionSupported( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.isJavaOptionSupported( );
	}
	public boolean isFilemapSupported( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.isFilemapSupported( );
	}
	public void resetCacheForDynamicParameters( ) {
		_impl.resetCacheForDynamicParameters( );
	}
	public short[] getSupportedOptions( boolean onPooledConnection )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getSupportedOptions( onPooledConnection );
	}
	public void setSupportedOption( short optionId, short optionVal ) {
		_impl.setSupportedOption( optionId, optionVal );
	}
	/**
	 * Unlike its neighbours, getArchiveDetails declares only VdbSQLException, so the
	 * implementation cannot raise VdbLostConnectionException through this method.
	 */
	public String[] getArchiveDetails( )
		throws VdbSQLException {
		return _impl.getArchiveDetails( );
	}
	/**
	 * getUsername, getPassword, getService and getRole return the implementation's strings
	 * directly, so the stored password reaches any caller of the servant unaltered.
	 */
	public String getUsername( ) {
		return _impl.getUsername( );
	}
	public String getPassword( ) {
		return _impl.getPassword( );
	}
	public String getService( ) {
		return _impl.getService( );
	}
	public String getRole( ) {
		return _impl.getRole( );
	}
	public String getConnectString( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getConnectString( );
	}
	public void setOemUserName( String oemUserName ) {
		_impl.setOemUserName( oemUserName );
	}
	public int getQueryBatchSize( ) {
		return _impl.getQueryBatchSize( );
	}
	public void setQueryBatchSize( int batchSize )
		throws VdbSQLException, VdbLostConnectionException {
		_impl.setQueryBatchSize( batchSize );
	}
	/**
	 * close only forwards, and _impl stays set afterwards. Later calls still reach the
	 * implementation, and what they do on a closed session is up to it.
	 */
	public void close( )
		throws VdbSQLException, VdbLostConnectionException {
		_impl.close( );
	}
	public int getLoginMode( ) {
		return _impl.getLoginMode( );
	}
	public String getConnectDescriptor( ) {
		return _impl.getConnectDescriptor( );
	}
	public String getTnsDescriptor( String host ) {
		return _impl.getTnsDescriptor( host );
	}
	public int userHasSYSDBAPrivilege( ) {
		return _impl.userHasSYSDBAPrivilege( );
	}
	public boolean hasAdditionalDbappsPrivs( ) {
		return _impl.hasAdditionalDbappsPrivs( );
	}
	public boolean hasCMPrivs( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.hasCMPrivs( );
	}
	public int getDatabaseState( ) {
		return _impl.getDatabaseState( );
	}
	public String getDatabaseCompatibleVersion( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getDatabaseCompatibleVersion( );
	}
	public boolean isEnterpriseEdition( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.isEnterpriseEdition( );
	}
	public VdbSPFileInfo getSPFileInfo( )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getSPFileInfo( );
	}
	public void resetCache( ) {
		_impl.resetCache( );
	}
	/**
	 * Returns the same reference held in _impl, or null when the no-argument constructor was used.
	 */
	public VdbCORBASessionOperations _delegate() {
		return _impl;
	}
	/**
	 * Sole state of the tie, assigned only in the one-argument constructor.
	 */
	private VdbCORBASessionOperations _impl;
}
