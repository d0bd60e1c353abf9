/*
 * Wraps a VdbIDLSession so presentation code can run queries and DDL and close the session without
 * handling the Vdb exception types directly. Each operation forwards to the session and rethrows
 * VdbSQLException and VdbLostConnectionException as VtoDBSQLException and
 * VtoDBLostConnectionException, copying the reason and Oracle error code, plus the statement for
 * SQL errors. The query and DDL methods do nothing while no session is set. The empty writeObject
 * and readObject write and read no fields, so a deserialized instance has no session until
 * setVdbIDLSession is called.
 */
package oracle.sysman.vto;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * This defines a presentation tier DB connection object wrapping a
 * VdbIDLSession.
 */
public final class VtoDBConnection implements Serializable
{
    /**
     * Stays null after the no-argument constructor and after deserialization; the query and DDL
     * methods skip their work while it is null.
     */
    private VdbIDLSession m_vdbIDLSession ;

    /**
     * The Default constructor of the <code>VtoDBConnection</code> 
     * object.
     */
    public VtoDBConnection()
    {
        // With no session, executeQuery and executeQueryWithBinds return null and executeDDL
        // returns without acting until setVdbIDLSession supplies one.
        m_vdbIDLSession = null;
    }

    /** 
     * Creates a <code>VtoDBConnection</code>.
     * @param vdbIDLSession The vdb IDL session.
     */
    VtoDBConnection(VdbIDLSession vdbIDLSession)
    {
        // Package-private, so only classes in this package can build a connection around an
        // existing session.
        this.setVdbIDLSession( vdbIDLSession );
    }
  
    /** 
     * Sets the vdb IDL session.
     * @param vdbIDLSession The vdb IDL session.
     */
    void setVdbIDLSession( VdbIDLSession vdbIDLSession )
    {
        m_vdbIDLSession = vdbIDLSession;
    }

    /**
     * Returns the VdbIDLSession object corresponding to the DB connection.
     *
     * @return The vdb IDL session object.
     */
    VdbIDLSession getVdbIDLSession()
    {
        return m_vdbIDLSession;
    }

    /**
     * Returns the Username that was used to connect to the database.
     *
     * @return The user name to connect to the database.
     */
    public String getUserName()
    {
        // Dereferences the session directly, so this needs a session to be set first.
        return m_vdbIDLSession.getUsername();
    }

    /**
     * Returns the Service name that was used to connect to the database.
     *
     * @return The service name that was used to connect to the database.
     */
    public String getService()
    {
        return m_vdbIDLSession.getService();
    }

    /**
     * This method is used to execute a SQL statement which is a Query
     *
     * @param sqlString The SQL Query to be executed.
     * @return The result of the query in tabular format.
     */
    public String[][] executeQuery( String sqlString )
        throws  VtoDBSQLException,VtoDBLostConnectionException
    {
        String[][] results = null;

        // A missing session or a null or empty statement is not an error: the call is skipped and
        // the method returns null.
        if ( (m_vdbIDLSession != null)
                && (sqlString != null)
                && !sqlString.equals("") )
        {
            try
            {
                // Each row of the returned array is one result row as strings, as supplied by the
                // session.
                results = m_vdbIDLSession.executeQuery( sqlString);
            }
            catch (VdbSQLException ose)
            {
                // The SQL text is copied from the caught exception, so callers can report which
                // statement failed.
                throw new VtoDBSQLException( ose.reason,
                        ose.oracleError, ose.sqlStmt );
            }
            catch (VdbLostConnectionException ole)
            {
                // Lost-connection errors carry no statement, only the reason and the Oracle error
                // code.
                throw new VtoDBLostConnectionException( ole.reason,
                        ole.oracleError );
            }
        }
        // Null here means the query was skipped by the guard above, not that it returned no rows.
        return results;
    }

    /**
     * This method is used to execute a SQL statement which is a Query
     *
     * @param sqlString The SQL Query to be executed.
     * @param binds The bind values.
     * @return The result of the query in tabular format.
     */
    public String[][] executeQueryWithBinds( String sqlString, String[] binds)
        throws  VtoDBSQLException,VtoDBLostConnectionException
    {
        String[][] results = null;

        // Only the statement is checked; binds is passed on unchecked, null included.
        if ( (m_vdbIDLSession != null)
                && (sqlString != null)
                && !sqlString.equals("") )
        {
            try
            {
                results = m_vdbIDLSession.executeQueryWithBinds( sqlString, binds);
            }
            catch (VdbSQLException ose)
            {
                throw new VtoDBSQLException( ose.reason,
                        ose.oracleError, ose.sqlStmt );
            }
            catch (VdbLostConnectionException ole)
            {
                throw new VtoDBLostConnectionException( ole.reason,
                        ole.oracleError );
            }
        }
        return results;
    }

    /**
     * This method is used to execute a SQL statement which is a DDL
     *
     * @param sqlString The SQL DDL to be executed
     */
    public void executeDDL( String sqlString )
        throws  VtoDBSQLException,VtoDBLostConnectionException
    {
        // Same guard as the query methods; when it fails the DDL is silently not run and no
        // exception is thrown.
        if ( (m_vdbIDLSession != null)
                && (sqlString != null)
                && !sqlString.equals("") )
        {
            try
            {
                m_vdbIDLSession.executeDDL( sqlString );
            }
            catch (VdbSQLException ose)
            {
                throw new VtoDBSQLException( ose.reason,
                        ose.oracleError, ose.sqlStmt );
            }
            catch (VdbLostConnectionException ole)
            {
                throw new VtoDBLostConnectionException( ole.reason,
                        ole.oracleError );
            }
        }
    }


    /**
     * This method closes the connection.
     */
    public void disconnection()
        throws VtoDBSQLException,VtoDBLostConnectionException
    {
        try
        {
            // Unlike the other methods, close is called without a null check on the session, and
            // its failures are translated the same way.
            m_vdbIDLSession.close();
        }
        catch ( VdbSQLException ose )
        {
            throw new VtoDBSQLException( ose.reason,
                    ose.oracleError, ose.sqlStmt );
        }
        catch ( VdbLostConnectionException lce )
        {
            throw new VtoDBLostConnectionException( lce.reason,
                    lce.oracleError );
        }
    }

    /**
     * Writes nothing; the session is not serialized.
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
    }

    /**
     * Reads nothing; the session is not serialized.
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
    }
}
