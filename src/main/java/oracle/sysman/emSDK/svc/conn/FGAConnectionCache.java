package oracle.sysman.emSDK.svc.conn;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdbc.ConnectionCache;
import oracle.sysman.util.jdbc.ConnectionListener;
import oracle.sysman.util.jdbc.DefaultConnectionListener;

/**
 * Wrapper around ConnectionCache that provides functionality specific to auditing (connections)
 *
 **/
class FGAConnectionCache extends ConnectionCache
{
    /**
     * Constructs a FGAConnectionCache
     *
     * @param service the tnsname entry or sid for looking up the database to connect to
     * @param username the name of the user for which this connection cache will make connections
     * @param password the password of that user
     * @param noOfConns this connection cache's size
     */
    public FGAConnectionCache(String service, String username, String password, int noOfConns) throws SQLException
	{
	    // Uses a DefaultConnectionListener and empty connection Properties.
	    this(service, username, password, noOfConns, new DefaultConnectionListener());
	}
    
    public FGAConnectionCache(String service, String username, String password, int noOfConns, ConnectionListener defaultListener) throws SQLException
	{
	    this(service, username, password, new Properties(), noOfConns, defaultListener);
	}
    
    public FGAConnectionCache(String service, String username, String password, Properties connProps, int noOfConns, ConnectionListener defaultListener) throws SQLException
	{
	    // The false flag is passed to ConnectionCache as its own setting and is not used by this
	    // class.
	    super(service, username, password, connProps, noOfConns, false, defaultListener);
	}

    // Last context user name and context type set on each physical connection, keyed by connection id
    private Hashtable contextHash = new Hashtable();
    /**
     * Both tables are filled and read together under the same key; a missing name is treated as
     * "context never set".
     */
    private Hashtable contextTypeHash = new Hashtable();
    
    // Context Types:
    private String viewType = new String("VIEW");
    /**
     * The context type is compared with equals(), so these two strings only need to stay distinct.
     */
    private String fullType = new String("FULL");
    
    /**
     * Converts a connection from this cache into an FGAConnection by associating a users name with it
     */
    public FGAConnection getFGAConnection(String trueUserName, boolean overrideClose) throws SQLException
    {
        // Grab a cached connection
        this._printConnectionStat();
        // A null result means no cached connection is free, and the caller gets a retryable
        // SQLException.
        Connection c = getUnwrappedConnection();

        if (c == null)
        {
            throw new SQLException("Server Busy, Unable to store request. Retry");
        }

        // Generate PC "connection-id" for the physical connection
        String connName = ((OracleConnection)c)._getPC().toString();

        // Has a context already been set for this connection?
        String name = null;
        String type = null;
        // If the connection id is null, nothing is remembered, so the context is set again on
        // every checkout.
        if (connName != null)
        {
            name = (String)contextHash.get(connName);
            type = (String)contextTypeHash.get(connName);
        }

        // If the context has never been set (i.e. first time for this connection), do set it so that future
        // reallocations of this physical connection (<-->conn) doesn't need a re-context
      
	if (name == null)
        {
            // The record is written only after the context call succeeds, so if that call throws,
            // the next checkout sets the context again.
            FGAConnection fga = new FGAConnection((OracleConnection)c, this, trueUserName, overrideClose);
            if (connName != null)
            {
		contextHash.put(connName, trueUserName);
                contextTypeHash.put(connName, this.fullType);
            }
            return fga;
        }
        
	// Connection has a previous context and that context matches
	if (name.equals(trueUserName) && this.fullType.equals(type))
        {
            // The client context already matches and there is no need to reload it
            return new FGAConnection((OracleConnection)c, this, trueUserName, overrideClose, false, null, null, false);
        }

	FGAConnection fga = new FGAConnection((OracleConnection)c, this, trueUserName, overrideClose);
	// Put new context into Hashtable
	contextHash.put(connName, trueUserName);
        contextTypeHash.put(connName, this.fullType);
        return fga;
    }

    /**
     * View connections always have close() not overridden, so closing one actually closes the
     * physical connection.
     */
    public FGAConnection getFGAViewConnection(String trueUserName,String viewUser,String viewPwd) throws SQLException
    {
        // grab a cached connection
       this._printConnectionStat();
       Connection c = this.getUnwrappedConnection();

       if (c == null)
       {
           throw new SQLException("Server Busy, Unable to store request. Retry");
       }

	// Generate PC "connection-id" for the physical connection
        String connName = ((OracleConnection)c)._getPC().toString();

	// Has a context already been set for this connection?
	String name = null;
        String type = null;
        if (connName != null)
        {
	    name = (String)contextHash.get(connName);
            type = (String)contextTypeHash.get(connName);
        }

	// If the context has never been set (i.e. first time for this connection), do set it so that future
        // reallocations of this physical connection (<-->conn) doesn't need a re-context
	if (name == null)
        {
            FGAConnection fga = new FGAConnection((OracleConnection)c, this, trueUserName, false, true, viewUser, viewPwd);
            if (connName != null)
            {
		contextHash.put(connName, trueUserName);
                contextTypeHash.put(connName, this.viewType);
            }
            return fga;
        }

	// Connection has a previous context and that context matches
        if (name.equals(trueUserName) && this.viewType.equals(type))
        {
            // The client context already matches and there is no need to reload it
            return new FGAConnection((OracleConnection)c, this, trueUserName, false, true, viewUser, viewPwd, false);
        }

	FGAConnection fga = new FGAConnection((OracleConnection)c, this, trueUserName, false, true, viewUser, viewPwd);
	// put new context into Hashtable
	contextHash.put(connName, trueUserName);
        contextTypeHash.put(connName, this.viewType);
        return fga;
    }

}
