package oracle.sysman.vbo.vboe.repmgr;

import java.util.EmptyStackException;
import java.util.Locale;
import java.util.Stack;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.repmgr.ResultSet;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadOnlyTransaction;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The connection manager is responsible for managing a connection to the repository
 * (database). It is based on the Virtual doorway. This class provides methods for logging
 * on, managing transactions, and executing SQL statements
 */
public class ConnectionManager
{
	/**
	 * Constructor.
	 * 
     * @param reporter The reporter to direct messages to.
	 */
	public ConnectionManager(Reporter reporter)
	{
		m_reporter = reporter;
	}

    /**
     * Constructs a Vxx Credentials object
     * 
     * @param  connectString One of...
     *           -# &lt;username&gt;
     *           -# &lt;username&gt;&#64;&lt;service&gt;
     *           -# &lt;username&gt;/&lt;password&gt;
     *           -# &lt;username&gt;/&lt;password&gt;&#64;&lt;service&gt;
     */
    final public static VxxTargetCredentials buildCredentials( String connectString )
    {
		// Parse the specified connect string
		StringTokenizer tokens = new StringTokenizer( connectString, "/@", true );
		// Parts that are absent from the connect string stay empty rather than null.
		String username = "";
		String password = "";
		String service = "";
		int    cnt = 0;

		// Delimiters are returned as tokens and switch the target field: "/" selects the password
		// and "@" the service. For example "scott/tiger@orcl" gives username scott, password tiger
		// and service orcl, while "scott@orcl" leaves the password empty.
		while( tokens.hasMoreTokens() )
		{
			String token = tokens.nextToken();
			if ( token.equals( "/" ) )
			{
				cnt = 1;
			}
			else
			if ( token.equals( "@" ) )
			{
				cnt = 2;
			}
			else
			{
				switch ( cnt )
				{
				case 0: username = token; break;
				case 1: password = token; break;
				case 2: service  = token; break;
				}
				// Parsing stops at the first service token, so anything after it is ignored.
				if ( cnt == 2 ) break;
			}
		}

		// The role is always empty when credentials come from a connect string.
		return buildCredentials( username, password, service, "" );    	
    }
    
    /**
     * Constructs a Vxx Credentials object
     * 
     * @param username The oracle username
     * @param password The oracle password
     * @param service The oracle service name
     * @param role The oracle role name
     */
    final public static VxxTargetCredentials buildCredentials( String username, String password, String service, String role )
    {
		return new VxxTargetCredentials( username, password, service, role, 
				Locale.getDefault().toString() );
    }
    
    /**
     * Gets the session for this connection
     * 
     * @return The session (may be null if not yet connected)
     */
    public VdbSession getSession()
    {
    	return m_session;
    }

    /**
     * Gets the username from the credentials
     * 
     * @return The username (may be null if not yet connected)
     */
    public String getUserName()
    {
    	String userName = null;
    	if ( m_session != null )
    	{
    		userName = m_session.getCredentials().username;
    	}
    	return userName;
    }
    
    /**
     * Gets the service from the credentials
     * 
     * @return The service name (may be null if not yet connected)
     */
    public String getService()
    {
    	String service = null;
    	if ( m_session != null )
    	{
    		service = m_session.getCredentials().service;
    	}
    	return service;
    }

    
    /**
     * Connect to the database using a VdbAutoCommitSession with autocommit ON
     * 
     * @param connectString The connect string of the form &lt;username&gt;/&lt;password&gt;&#64;&lt;service&gt;
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public void connect(
    		String connectString )
	throws
		VdbSQLException,
		VdbLostConnectionException
    {
		connect(connectString, true);
    }
    
    /**
     * Connect to the database 
     * 
     * @param connectString The connect string of the form &lt;username&gt;/&lt;password&gt;&#64;&lt;service&gt;
     * @param useAutoCommitSession True if an autocommit session should be created, false if a transaction session
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public void connect(
    		String connectString, boolean useAutoCommitSession )
	throws
		VdbSQLException,
		VdbLostConnectionException
    {
		// Build up credentials object and try to establish a connection
		connect(buildCredentials(connectString), useAutoCommitSession);
    }

    /**
     * Connect to the database creating a VdbAutoCommitSession with autocommit ON
     * 
     * @param username The username
     * @param password The password
     * @param service Service name
     * @param role The role (default should be "normal")
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public void connect(
    		String username, String password, String service, String role )
	throws
		VdbSQLException,
		VdbLostConnectionException
	{
		connect(username, password, service, role, true);
	}

    /**
     * Connect to the database
     * 
     * @param username The username
     * @param password The password
     * @param service Service name
     * @param role The role
     * @param autoCommitSession True if an autocommit session should be created, false if a transaction session
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public void connect(
    		String username, String password, String service, String role, boolean autoCommitSession )
	throws
		VdbSQLException,
		VdbLostConnectionException
	{
		// Build up credentials object and try to establish a connection
		connect(buildCredentials(username, password, service, role), autoCommitSession);
	}

    /**
     * Connect to the database creating a VdbAutoCommitSession with autocommit ON
     * 
     * @param credentials A credentials object in which the user name , password and service are defined
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public void connect(
    		VxxTargetCredentials credentials )
	throws
		VdbSQLException,
		VdbLostConnectionException
    {
		connect(credentials, true);
    }
    
    /**
     * Connect to the database
     * 
     * @param credentials A credentials object in which the user name , password and service are defined
     * @param useAutoCommitSession True if an autocommit session should be created, false if a transaction session
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public void connect(
    		VxxTargetCredentials credentials, boolean useAutoCommitSession )
	throws
		VdbSQLException,
		VdbLostConnectionException
    {
		// Any pre-existing connection is dropped
		disconnect();

		// Attempt the connection
		String username = credentials.username;
		String service  = credentials.service;
		if ( service == null )
		{
			service = "";
		}
		// The connect string is stored as user@service, or as the bare user when there is no
		// service; it never includes the password.
		if ( !service.equals("") )
		{
			service = "@" + service;
		}
		String connect = username + service;

		if ( m_reporter.isReporting() )
		{
			Object[] msgParms = new Object[1];
			msgParms[0] = connect;
			String msg = m_msgBundle.getMessage("3001", false, msgParms);
			m_reporter.getOutput().println( msg );
		}
        try {
        	// m_session and m_connectString are assigned only on success, so after a failed
        	// connect both stay cleared by the earlier disconnect().
        	if (useAutoCommitSession)
        		m_session = m_sessionFactory.getAutoCommitSession( credentials );
        	else
        		m_session = m_sessionFactory.getTransactionSession( credentials );
            m_connectString = connect;
        }
        catch( VdbSQLException vbde1 )
        {
            displayConnectionException( vbde1 );
            // The error is reported to the user and then rethrown, so callers still see the
            // failure.
            throw vbde1;
        }
        catch( VdbLostConnectionException vbde2 )
        {
            displayLostConnectionException( vbde2 );
            throw vbde2;
        }
    }

    /**
     * Sets the connection to an existing VdbSession instance. You must not retain a reference
     * to this session object unless you release this session object (by calling releaseSession())
     * 
     * @param session A session to use
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public void connect(
    		VdbSession session )
	throws
		VdbSQLException,
		VdbLostConnectionException
    {
		// Any pre-existing connection is dropped
		disconnect();

		m_session = session;
		// The caller's session is adopted as-is; disconnect() will close it unless
		// releaseSession() is called first.
		m_connectString = m_session.getConnectString();
    }

    /**
     * Detaches a session handed in through connect(VdbSession) without closing it; only the
     * current session is detached. Any transaction session is left in place.
     */
    public void releaseSession(
    		VdbSession session )
    {
    	if ( m_session == session )
    	{
    		m_session       = null;
            m_connectString = "";
    	}
    }
  
    /**
     * Reconnects this connection with new user credentials, creating a VdbAutoCommitSession with autocommit ON
     * 
     * @param username The username
     * @param password The password
     * @param service Service name
     * @param role The role (default should be "normal")
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    private void reconnect(
    		String username, String password, String service, String role )
	throws
		VdbSQLException,
		VdbLostConnectionException
    {
		reconnect(username, password, service, role, true);
    }
    
    /**
     * Reconnects this connection with new user credentials
     * 
     * @param username The username
     * @param password The password
     * @param service Service name
     * @param role The role
     * @param useAutoCommitSession True if an autocommit session should be created, false if a transaction session
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    private void reconnect(
    		String username, String password, String service, String role, boolean useAutoCommitSession )
	throws
		VdbSQLException,
		VdbLostConnectionException
	{
		// Build up credentials object and try to establish a connection
		connect(username, password, service, role, useAutoCommitSession);
	}

    /**
     * Switch to a new database connection saving the current connection. Call
     * popConnect() to restore the current connection.
     * 
     * @param username The username
     * @param password The password
     * @param service Service name
     * @param role The role (default should be "normal")
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public void pushConnect(
    		String username, String password, String service, String role )
	throws
		VdbSQLException,
		VdbLostConnectionException
    {
		pushConnect(username, password, service, role, true);
    }
    
    /**
     * Switch to a new database connection saving the current connection. Call
     * popConnect() to restore the current connection.
     * 
     * @param username The username
     * @param password The password
     * @param service Service name
     * @param role The role
     * @param useAutoCommitSession True if an autocommit session should be created, false if a transaction session
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */

    public void pushConnect(
    		String username, String password, String service, String role, boolean useAutoCommitSession )
	throws
		VdbSQLException,
		VdbLostConnectionException
    {
		// The fields are saved, not closed, so the pushed connection stays open while the new one
		// is in use.
		ConnectionContext connectionContext = new ConnectionContext( m_session, m_txnSession, m_transaction, m_connectString );
		m_connectionStack.push( connectionContext );
		boolean hadException = true;
		try
		{
	    	// The fields are cleared before connect() so that its internal disconnect() does not
	    	// close the connection that was just saved.
	    	m_session       = null;
	    	m_txnSession    = null;
	    	m_transaction   = null;
	        m_connectString = "";
	        
	        connect( username, password, service, role, useAutoCommitSession );
	        hadException    = false;
		}
		finally
		{
			// On failure the pop drops the partial new connection and restores the saved one, so
			// the stack stays balanced. The original exception still propagates.
			if ( hadException )
			{
				popConnect();
			}
		}
    }

    /**
     * Pops one connection contexts off of the stack, restoring the session and connect string
     * 
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public void popConnect()
    throws
    	VdbSQLException,
    	VdbLostConnectionException
    {
    	// The current connection is closed before the saved one is restored; with an empty stack
    	// the manager ends up fully disconnected.
    	disconnect();
    	try
    	{
			ConnectionContext connectionContext = (ConnectionContext) m_connectionStack.pop();
			m_session       = connectionContext.getSession();
			m_txnSession    = connectionContext.getTransactionSession();
			m_transaction   = connectionContext.getTransaction();
			m_connectString = connectionContext.getConnectString();
			
            if (m_reporter.isReporting() )
            {
                Object[] msgParms = new Object[1];

                msgParms[0] = m_connectString;

                String msg = m_msgBundle.getMessage( "3018", false, msgParms );

                m_reporter.getOutput().println( msg );
            }
    	}
    	catch( EmptyStackException e )
    	{
    		m_session       = null;
    		m_txnSession    = null;
    		m_transaction   = null;
    		m_connectString = "";
    	}
    }

    /**
     * Disconnect from the database, closing the current session
     * 
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
	public void disconnect()
	throws 
		VdbSQLException,
		VdbLostConnectionException
	{
		// The transaction session is closed first and any open transaction is discarded without a
		// commit.
		if ( m_txnSession != null )
		{
		    m_txnSession.close();
		    m_txnSession  = null;
		    m_transaction = null;

		}
		if ( m_session != null )
		{
			if ( m_reporter.isReporting() )
			{
				String whichDB = m_connectString;
				// m_connectString is never null in the shown code, but it can be empty.
				if (whichDB == null)
					whichDB = m_session.getConnectString();
				String[] msgParms = new String[1];
				msgParms[0] = whichDB;
				String msg1Text = m_msgBundle.getMessage("3002", false, msgParms);
				m_reporter.getOutput().println();
				m_reporter.getOutput().println( msg1Text );
			}
		    m_session.close();
		    m_session       = null;
		    m_connectString = "";
	    }
	}

    /**
     * Disconnect all connect contexts from the stack
     * 
     */
    public void disconnectAll()
    {
        // Each pop closes the current connection and restores the saved one. The loop ends when no
        // session remains, or on the first close error, which can leave connections open.
        while( m_session != null )
        {
        	try
        	{
                popConnect();
        	}
        	catch( VdbSQLException e )
        	{
        		break;
        	}
        	catch( VdbLostConnectionException e )
        	{
        		break;
        	}
        }
    }
    
    /**
     * Gets the ConnectionState object 
     * 
     * @return ConnectionState
     */
    ConnectionState getConnectionState()
    {
		// Captures object identities only, for comparison later through State.isSame.
		return new ConnectionState(m_session, m_txnSession, m_transaction);
    }


	/**
	 * Start a new transaction. This method throws an exception if there is already a
	 * transaction in progress
	 * 
	 * @throws VdbSQLException
	 * @throws VdbLostConnectionException
	 * @throws VdbTransactionException
	 */
    public void startTransaction()
	throws
		VdbSQLException,
		VdbLostConnectionException,
		VdbTransactionException
	{
	    // IllegalStateException is unchecked, so callers get no compile-time reminder to connect
	    // first.
	    if ( m_session == null )
	    {
	        throw new IllegalStateException("No current session active");
	    }
	    if ( m_transaction != null )
	    {
	        throw new IllegalStateException("Transaction already active");
	    }
	    
	    // The transaction session is created lazily from the current session's credentials and
	    // then reused until disconnect.
	    if ( m_txnSession == null )
	    {
	    	m_txnSession = m_sessionFactory.getTransactionSession( m_session.getCredentials() );
	    }

	    // Start a new transaction
	    m_transaction = m_txnSession.startReadWriteTransaction();
	}
	

    /**
     * Commits a transaction that was started by a call to startTransaction
     * 
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
     */
    public void commitTransaction()
	throws
		VdbSQLException,
		VdbLostConnectionException,
		VdbTransactionException
	{
	    if ( m_session == null )
	    {
	        throw new IllegalStateException("No current session active");
	    }
	    if ( m_transaction == null )
	    {
	        throw new IllegalStateException("No transaction active");
	    }

	    // If the commit throws, m_transaction is kept, so the caller can still roll back.
	    m_transaction.executeCommit();
	    m_transaction = null;
	}

    /**
     * Rolls back a transaction that was started by a call to startTransaction
     * 
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
     */
    public void rollbackTransaction()
	throws
		VdbSQLException,
		VdbLostConnectionException,
		VdbTransactionException
	{
	    if ( m_session == null )
	    {
	        throw new IllegalStateException("No current session active");
	    }
	    
	    // Does nothing when no transaction is active, which makes it safe to call in cleanup
	    // paths.
	    if ( m_transaction != null )
	    {
	        m_transaction.executeRollback();
	        m_transaction = null;
	    }
	}


    /**
     * Executes a query within a transaction
     * 
     * @param text The query text
     * @param statement Out parameter for the {@link VdbStatement} object that is used to execute the query
     * @return VdbResultSet
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
     */
    public VdbResultSet executeQuery(
    		String text, VdbStatement[] statement )
    throws 
    	VdbSQLException, 
    	VdbLostConnectionException,
    	VdbTransactionException
    {
        VdbSession session = getSession();
		VdbResultSet result;
		if (session == null)
		{
			throw new IllegalStateException("Call to executeQuery() when not connected");
		}
		else
		{
			// Inside a transaction the statement must come from the transaction session that owns
			// m_transaction; otherwise it comes from the plain session.
			if( m_transaction == null )
			{
				// Create the statement object
	                	statement[0] = ( session ).createStatement( text );
			}
			else
			{
				// Create the statement object from the TXN session
	                	statement[0] = ( m_txnSession ).createStatement( text );
			}

		    result = executeQuery(statement[0]);
		}
		return result;
    }
    
    
    /**
     * Executes a query within a transaction.
     *
     * @param statement A VdbStatement object that contains the query text.
     * @throws VdbSQLException This exception is thrown to the caller for the 
     * 		<code>VdbSQLException</code> thrown by the vdb APIs.
     * @throws VdbLostConnectionException This exception is thrown to the caller for the 
     * 		<code>VdbLostConnectionException</code> thrown by the vdb APIs.
     * @throws VdbTransactionException This exception is thrown to the caller for the 
     * 		<code>VdbTransactionException</code> thrown by the vdb APIs.
     */
    public VdbResultSet executeQuery( VdbStatement statement )
        throws VdbSQLException
             , VdbLostConnectionException
             , VdbTransactionException
    {
        VdbSession session = getSession();
        VdbResultSet result = null;
        
        if (session == null)
        {
            throw new IllegalStateException("No Session connected");
        }
        else
        {
            if( m_transaction == null )
            {                
                // Without an explicit transaction, a non-autocommit session must be a
                // VdbTransactionSession, or this cast throws.
                if ( session instanceof VdbAutoCommitSession )
                {
                    // Create a result set from the statement, using an auto-commit transaction
                    result = ( (VdbAutoCommitSession) session ).executeQuery(statement);
                }
                else
                {
                    // Create and start a read-only transaction
                    VdbReadOnlyTransaction txn = ( (VdbTransactionSession) session ).startReadOnlyTransaction();
                    
                    // If we blow up somewhere internal to the vdb code, our Oracle connection might be dicey, to
                    // say the least, so use a try finally block to insure that the transaction does complete
                    // successfully.
                    boolean success = false;
                    try
                    {
                        // Create a result set from the statement
                        result = txn.executeQuery(statement);
                        success = true;
                    }
                    finally
                    {
                        // The read-only transaction is always ended, with a commit on success and
                        // a rollback on failure, so none is left open on the session.
                        if ( success )
                        {
                            txn.executeCommit();
                        }
                        else
                        {
                            txn.executeRollback();
                        }
                    }
                }
            }
            else
            {
                // Create a result set from the statement, using the current transaction
                result = m_transaction.executeQuery(statement);                    
            }
        }
        return result;
    }

    
    
	/**
	 * Executes a query that returns zero or more rows and returns the results as a ResultSet
	 * object. It is the responsibility of the caller to determine if the top-level VdbResultSet
	 * object gets closed. If the ResultSet.setAutoCloseStatement( boolean ) method is
	 * set to true then the top-level VdbResultSet object will be automatically closed when 
	 * it encounters the end of data or if it is finalized by the garbage collector.
	 * 
     * @param text The query text
	 * @return ResultSet
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
	 */
    public ResultSet executeQuery( String text )
	throws
		VdbSQLException,
		VdbLostConnectionException,
		VdbTransactionException
    {
    	// The statement is handed to the proxy, which closes it automatically when auto-close is
    	// on.
    	VdbStatement[] str = new VdbStatement[1];
    	VdbResultSet result = executeQuery( text, str );
    	ResultSetProxy rs = new ResultSetProxy( result, str[0] );
    	rs.setAutoCloseStatement( true );
    	return rs;
    }


    /**
     * Selects a single integer value returning the result as a Java object.
     * 
     * @param text The query text
	 * @return Integer
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
     */
    public Integer selectInteger( String text )
    throws
    	VdbSQLException,
    	VdbLostConnectionException,
    	VdbTransactionException
    {
        Integer result = null;
    	VdbStatement[] str1 = new VdbStatement[1];
		try
		{
		    VdbResultSet rs1;
	        rs1 = executeQuery(text, str1);
            // Returns null when the query yields no rows; only the first column of the first row
            // is read.
            if ( rs1.next() )
            {
            	result = new Integer( rs1.getInt(1) );
            }
		}
		finally
		{
			// The statement is closed even when execution or the read throws, and str1[0] stays
			// null if statement creation failed.
			if ( str1[0] != null )
			{
				str1[0].close();
				str1[0] = null;
			}
		}
    	return result;
    }


    /**
     * Selects a single string value returning the result as a Java object.
     * 
     * @param text The query text
	 * @return String
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
     */
    public String selectString( String text )
    throws
    	VdbSQLException,
    	VdbLostConnectionException,
    	VdbTransactionException
    {
        String result = null;
    	VdbStatement[] str1 = new VdbStatement[1];
		try
		{
		    VdbResultSet rs1;
	        rs1 = executeQuery(text, str1);
            // Returns null both when there are no rows and when the first column is SQL NULL.
            if ( rs1.next() )
            {
            	result = rs1.getString(1);
            }
		}
		finally
		{
			if ( str1[0] != null )
			{
				str1[0].close();
				str1[0] = null;
			}
		}
    	return result;
    }


    /**
     * Selects a single long value returning the result as a Java object. .
     * 
     * @param text The query text
     * @return Long 
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
     */
    public Long selectLong( String text )
    throws
    	VdbSQLException,
    	VdbLostConnectionException,
    	VdbTransactionException
    {
        Long result = null;
    	VdbStatement[] str1 = new VdbStatement[1];
		try
		{
		    VdbResultSet rs1;
	        rs1 = executeQuery(text, str1);
            // Returns null when there are no rows; only the first row is read.
            if ( rs1.next() )
            {
            	result = new Long( rs1.getLong(1) );
            }
		}
		finally
		{
			if ( str1[0] != null )
			{
				str1[0].close();
				str1[0] = null;
			}
		}
    	return result;
    }
    
    /**
     * Creates a statement 
     * 
     * @param text The statement text
     * @return VdbStatement
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     */
    public VdbStatement createStatement(
    		String text )
	throws 
		VdbSQLException,
		VdbLostConnectionException
	{
        VdbSession session = getSession();
	    VdbStatement result = null;
	    // The returned statement belongs to the caller, who must close it.
	    if ( m_session == null )
	    {
	        throw new IllegalStateException("No current session");
	    }
	    else
	    {
			if( m_transaction == null )
			{		    	
				result = ( session ).createStatement(text);
			}
			else
			{
				result = ( m_txnSession ).createStatement(text);
			}
	    }
	    return result;
	}

    /**
     * Executes a DML statement
     * 
     * @param text The statement text
     * @return int the number of rows updated
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
     */
	public int executeDML( 
			String text )
	throws 
		VdbSQLException,
		VdbLostConnectionException,
		VdbTransactionException
	{
        VdbSession session = getSession();
	    VdbStatement statement = null;
        int result = -1;
	    
	    if ( m_session == null )
	    {
	        throw new IllegalStateException("No current session");
	    }
	    else
	    {
			try
			{
				// The statement comes from the session that owns the active transaction, matching
				// the branch taken in executeDML(VdbStatement).
				if( m_transaction == null )
				{
	                statement = ( session ).createStatement( text );
				}
				else
				{
	                statement = ( m_txnSession ).createStatement( text );
				}
				// The statement is closed in the finally block, whatever the outcome.
				result = executeDML(statement);
			}
			finally
			{
				if ( statement != null )
				{
					statement.close();
				}
			}
	    }
	    return result;
	}

	/**
	 * Executes a given data manipulation statement
	 *
     * @param statement The statement to execute
	 * @return int The number of rows processed
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
	 */
    public int executeDML( VdbStatement statement )
        throws VdbSQLException
             , VdbLostConnectionException
             , VdbTransactionException
    {
        VdbSession session = getSession();
        int result = -1;
        
        if ( m_session == null )
        {
            throw new IllegalStateException("No current session");
        }
        else
        {
            if( m_transaction == null )
            {
                // Without an explicit transaction, a transaction session gets a one-off read-write
                // transaction that is committed on success and rolled back on failure.
                if ( session instanceof VdbAutoCommitSession )
                {
                    // Execute the statement in an auto-commit transaction
                    result = ( (VdbAutoCommitSession) session ).executeDML(statement);
                }
                else
                {
                    // Create and start a read-write transaction
                    VdbReadWriteTransaction txn = ( (VdbTransactionSession) session ).startReadWriteTransaction();
                    
                    boolean success = false;
                    try
                    {
                        result = txn.executeDML(statement);
                        success = true;
                    }
                    finally
                    {
                        if ( success )
                        {
                            txn.executeCommit();
                        }
                        else
                        {
                            txn.executeRollback();
                        }
                    }
                }
            }
            else
            {
                // Within an explicit transaction the change is not committed until
                // commitTransaction().
                result = m_transaction.executeDML(statement);
            }
                
        }
        return result;
    }
    
	/**
	 * Executes a given data manipulation statement using the given transaction object.
	 *
	 * @param text   The statement text
     * @param txn    The transaction to use
	 * @return int   The number of rows processed
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
	 */
    public int executeDML( String text, VdbReadWriteTransaction txn )
        throws VdbSQLException
             , VdbLostConnectionException
             , VdbTransactionException
    {
        VdbSession session     = getSession();
        VdbStatement statement = null;
        int result             = -1;
        
        if ( m_session == null )
        {
            throw new IllegalStateException("No current session");
        } else if (txn == null)
        {
            throw new IllegalStateException("No read-write transaction specified");
        }
        else
        {
            // The statement is always created from the plain session, not from m_txnSession, and
            // the caller keeps ownership of txn.
            statement = session.createStatement( text );
            try
            {
            		result = txn.executeDML( statement );                		
            }
            finally
            {
                statement.close();
            }
        }
        return result;
    }
    
    
    /**
     * Executes a DDL statement. DDL statements must be executed in an auto-commit session
     * 
     * @param text The statement text.
     * 
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VdbTransactionException
     */
    public void executeDDL(
    		String text )
	throws 
		VdbSQLException,
		VdbLostConnectionException,
		VdbTransactionException
	{
        VdbSession session = getSession();
        VdbStatement statement = null;
	    
	    if ( m_session == null )
	    {
	        throw new IllegalStateException("No current session");
	    }
	    else
	    {
            statement = session.createStatement( text );
			try
			{
				// Only autocommit sessions accept DDL; a transaction session gets
				// VdbTransactionException, and the statement is still closed.
				if ( session instanceof VdbAutoCommitSession )
                {
				    ( (VdbAutoCommitSession) session ).executeDDL(statement);
                }
                else
                {
                    throw new VdbTransactionException( "Can't execute DDL in a transaction" );
                }
			}
			finally
			{
				statement.close();
			}
	    }
	}

    
    /**
     * Displays an error connection error
     * 
     * @param e The VBO exception to display information about
     */
    private void displayConnectionException( VdbSQLException e )
    {
        Object[] msgparms = new Object[1];

        // Dig out details to be displayed to user
        msgparms[0] = e.reason;
        // A generic detail message stands in when the exception has no reason.
        if ( msgparms[0] == null )
        {
            msgparms[0] = m_msgBundle.getMessage( "4000", false );
        }

        // Display helpful error message
        String msg = m_msgBundle.getMessage( "2000", false, msgparms);
        m_reporter.getErrorOutput().println();
        m_reporter.getErrorOutput().println( msg );
    }

    /**
     * Displays a lost connection error
     * 
     * @param e The VBO exception to display information about
     */
    private void displayLostConnectionException( VdbLostConnectionException e )
    {
        Object[] msgparms = new Object[1];

        // Dig out details to be displayed to user
        msgparms[0] = e.reason;
        if ( msgparms[0] == null )
        {
            msgparms[0] = m_msgBundle.getMessage( "4000", false );
        }

        // Display helpful error message
        String msg = m_msgBundle.getMessage( "2001", false, msgparms);
        m_reporter.getErrorOutput().println();
        m_reporter.getErrorOutput().println( msg );
    }
    
    
    // The message bundle
    static private MessageBundle m_msgBundle = new MessageBundle( "Vboe");
    /**
     * Shared by every ConnectionManager instance.
     */
    static private VdbSessionFactory m_sessionFactory = new VdbSessionFactory( false, false );

    private VdbSession  m_session         = null;
    private VdbTransactionSession m_txnSession = null;
    private VdbReadWriteTransaction m_transaction = null;
    private String   m_connectString      = "";
    /**
     * Holds ConnectionContext snapshots in push order for pushConnect and popConnect.
     */
    private Stack    m_connectionStack    = new Stack();
    private Reporter m_reporter;

}
