package oracle.sysman.emSDK.svc.conn;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdbc.ConnectionListenerManager;
import oracle.sysman.util.jdbc.ConnectionWrapper;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *
 * This is a wrapper class that uses a single oracle.jdbc.Connection to hold the connection information.
 * The database client context of the wrapped connection is set on construction, unless it is already known to match. If close() is overridden, closing this wrapper does nothing.
 *
 **/
class FGAConnection extends ConnectionWrapper
{
    // flag to indicate if close() should be overriden.
    private boolean m_overrideClose = false;
    /**
     * Set only from the constructor arguments; none of the methods shown reads these three fields
     * afterwards.
     */
    private boolean m_viewConn = false;
    private String m_viewUser = null;
    private String m_viewPwd = null;
	
    /**
     * Counstructor for this wrapped connection
     */
    public FGAConnection(OracleConnection conn, ConnectionListenerManager mgr) throws SQLException
    {
        // Defaults: no user name, close() becomes a no-op, not a view connection, and the context
        // is still set.
        this(conn, mgr, null, true, false, null, null);
    }

    public FGAConnection(OracleConnection conn, ConnectionListenerManager mgr, String trueUserName, boolean overrideClose, boolean viewConn, String viewUser, String viewPwd) throws SQLException
    {
        this(conn, mgr, trueUserName, overrideClose, viewConn, viewUser, viewPwd, true);	
    }
    /**
     * The context call runs on the open connection before the fields are assigned, so if it
     * throws, the object is never returned to the caller and the connection is closed.
     */
    public FGAConnection(OracleConnection conn, ConnectionListenerManager mgr, String trueUserName, boolean overrideClose, boolean viewConn, String viewUser, String viewPwd, boolean setEMContext) throws SQLException
    {
        super(conn, mgr);

	// False only when the caller already knows this physical connection carries the same user and
	// context type, which skips a database round trip.
	if (setEMContext) 
        {
          try
          {
	   if (viewConn)
           {
              _setEMViewUserContext(trueUserName, viewUser, viewPwd);
           }
           else
           {
              _setEMContext(trueUserName);
           }
          }
          catch (SQLException e)
          {
              // The caller never gets this wrapper to close, so the connection goes back here.
              super.close();
              throw e;
          }
	}

       m_viewConn     = viewConn;
       m_viewUser     = viewUser;
       m_viewPwd      = viewPwd;
       
       m_overrideClose = overrideClose;
    }
    /**
     * Always builds a full (non-view) connection and always sets the context.
     */
    public FGAConnection(OracleConnection conn, ConnectionListenerManager mgr, String trueUserName, boolean overrideClose) throws SQLException
    {
        this(conn, mgr, trueUserName, overrideClose, false, null, null);
    }
    
    /**
     * Wrapper of close() of the wrapped connection() called by the user.
     *
     * If close is not overridden, it closes the wrapped connection through fgaClose(). Otherwise it will do nothing.
     */
    public void close() throws SQLException
    {
        // When close is overridden, the physical connection stays open until fgaClose() is called
        // explicitly.
        if (!m_overrideClose)
        {
            // call close on actual close method
            fgaClose();
        }
    }

    /**
     * Actually closes the wrapped connection (can be called without using the friendly-close() method). Should only be called when no more threads holding this object need it.
     */
    public void fgaClose() throws SQLException 
    {
        // A failed commit is only printed, so the underlying close still runs and the connection
        // is not leaked.
        try
        {
            commit();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        super.close();
    }


    
    /**
     * Will set the database client context information for the given user into the database session.
     */
    private void _setEMContext(String trueUserName) throws SQLException 
    {
	String sqlString = "begin setEMUserContext(?, ?); end;";
        CallableStatement stmt = null;
	ResultSet rs = null;
	try 
	{
    	    // The second argument, 1, sets the context; _clearEMContext passes 2 with a null user
    	    // to clear it.
    	    stmt = this.prepareCall(sqlString);
	    stmt.setString(1, trueUserName);
	    stmt.setInt(2, 1);

	    rs = stmt.executeQuery();
	    // Committed at once so the session context change does not depend on whatever the caller
	    // later does with the transaction.
	    commit();
	}
	catch (SQLException e)
	{
	    e.printStackTrace();
	    // Rethrown so the constructor fails rather than handing out a connection without a
	    // context.
	    throw e;
	}
	finally 
	{
	    JDBCUtil.close( stmt, rs );
	}
    }
    
    /**
     * Will clear the database client context information from the database session of this connection.
    */
    private void _clearEMContext()
    {
	String sqlString = "begin setEMUserContext(null, ?); end;";
        CallableStatement stmt = null;
	ResultSet rs = null;

	// Clearing is best effort, and every SQLException is dropped without any output.
	try
	{
    	    stmt = this.prepareCall(sqlString);
	    stmt.setInt(1, 2);

	    rs = stmt.executeQuery();
	    commit();
	}
	catch (SQLException e)
	{
	}
	finally 
	{
	    JDBCUtil.close( stmt, rs );
	}
    }
    
    
    /**
     * Will set the database client context information for the given user into the database session.
     */
    private void _setEMViewUserContext(String trueUserName, String viewUser, String viewPwd) throws SQLException 
    {
	String sqlString = "begin SETEMVIEWUSERCONTEXT(?, ?, ?, ?); end;";
        CallableStatement stmt = null;
	ResultSet rs = null;
	try 
	{        
    	    // Same action codes as _setEMContext: 1 sets the context, and the view user and
    	    // password are passed along with it.
    	    stmt = this.prepareCall(sqlString);
	    stmt.setString(1, trueUserName);            
            stmt.setInt(2, 1);
	    stmt.setString(3, viewUser);
	    stmt.setString(4, viewPwd);

	    rs = stmt.executeQuery();
	    commit();
	}
	catch (SQLException e)
	{
	    e.printStackTrace();
            throw e;
	}
	finally 
	{
	    JDBCUtil.close( stmt, rs );
	}
    }

    /**
     * Will clear the database client context information from the database session of this connection.
    */
    private void _clearEMViewUserContext(String viewUser, String viewPwd)
    {
	String sqlString = "begin SETEMVIEWUSERCONTEXT(null, ?,?,?); end;";
        CallableStatement stmt = null;
	ResultSet rs = null;

	// Errors are printed and swallowed, so clearing never throws.
	try
	{        
    	    stmt = this.prepareCall(sqlString);
            stmt.setInt(1, 2);
	    stmt.setString(2, viewUser);
	    stmt.setString(3, viewPwd);

	    rs = stmt.executeQuery();
	    commit();
	}
	catch (SQLException e)
	{
	    e.printStackTrace();
	}
	finally 
	{
	    JDBCUtil.close( stmt, rs );
	}
    }

}
