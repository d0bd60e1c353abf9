package oracle.sysman.vdb;

import java.sql.SQLException;

import oracle.sysman.vxx.VxxTargetCredentials;

/**
   Special case of Vdb session that supports both commit mode and autocommit mode.
   When commit mode is in use, the application is responsible for committing
   uncommitted work.

   <P><B> Restriction: </B>
   Programs should have at most ONE LOGICAL THREAD using each instance of this class.
   Preventing simultaneous use by two or more logical threads is the responsibility
   of the programmer and is NOT DONE programatically!
   </P>

   @see VdbAutoCommitSession
*/
public class VdbToggleCommitSession extends VdbAutoCommitSession
{

    VdbToggleCommitSession(VdbSession vdb) throws VdbSQLException, VdbLostConnectionException
    {
        super(vdb);
    }

    /**
     * Takes the connection from the factory, as the parent class does.
     */
    VdbToggleCommitSession(VxxTargetCredentials vxxCred, VdbSessionFactory vdbSessFact) throws VdbSQLException, VdbLostConnectionException
    {
        super(vxxCred, vdbSessFact);
    }

    VdbToggleCommitSession(VxxTargetCredentials vxxCred, VdbSessionFactory vdbSessFact, boolean reuseDBconnection)
        throws VdbSQLException, VdbLostConnectionException
    {
        super(vxxCred, vdbSessFact, reuseDBconnection);
    }

/**
   @param  onOffFlag An autocommit enabled instance sets Autocommit to either ON or OFF depending on the boolean value passed.
   */
    public void setAutoCommit(boolean onOffFlag)throws    VdbSQLException,
                                                          VdbLostConnectionException
    {
        // connection may be null, for example after a lost connection; the call then does nothing
        // and raises no error.
        try
        {
            if (connection !=null ) connection.setAutoCommit(onOffFlag);
        }
        catch (SQLException ex)
        {
            // processError converts the SQLException into either VdbSQLException or
            // VdbLostConnectionException.
            processError(ex);
        }

    }
    public void executeRollback()throws    VdbSQLException,
                                             VdbLostConnectionException
    {
        try
        {
            // As with setAutoCommit, a null connection silently skips the rollback.
            if(connection != null) connection.rollback();
        }
        catch (SQLException ex)
        {
            processError(ex);
        }
    }

/**
    Used with ToggleCommitSessions to allow an override of autocommit mode for manually controled commits.
 */

    public void executeCommit()throws    VdbSQLException,
                                           VdbLostConnectionException
    {
        try
        {
            // Under autocommit, the JDBC driver may reject an explicit commit; that error is
            // routed through processError.
            if(connection != null) connection.commit();
        }
        catch (SQLException ex)
        {
            processError(ex);
        }
    }

}
