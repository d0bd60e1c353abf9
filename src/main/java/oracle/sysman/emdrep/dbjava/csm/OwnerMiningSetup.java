/*
 * Opens the Java session's default database connection through OracleDriver.defaultConnection and
 * runs an OwnerMiningEngine over it.
 */
package oracle.sysman.emdrep.dbjava.csm;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;

public class OwnerMiningSetup
{
    public OwnerMiningSetup()
    {
    }
    
    /**
     * Errors while connecting, and any failure during mining, are passed on to the caller.
     */
    public static void doReports() throws Exception
    {
        OwnerMiningSetup rpts = new  OwnerMiningSetup();
        
        try
        {
            rpts.openConnection();
        }
        catch (Exception e)
        {
            throw e;
        }
        
        try
        {
        	// This runs only after openConnection has succeeded, because an exception from opening
        	// is rethrown first.
        	OwnerMiningEngine re = new OwnerMiningEngine(m_sess);
            re.doMining();
        }
        catch (Exception e)
        {
            throw e;
        }
    }
    
    /**
     * Static, so every doReports call replaces it and all instances share the latest connection.
     */
    private static Connection m_sess = null;
    
    private void openConnection() throws SQLException
    {
        OracleDriver d = new OracleDriver();
        m_sess = d.defaultConnection();
        
    }
}
