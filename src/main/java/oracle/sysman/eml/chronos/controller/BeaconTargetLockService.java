/*
 * Runs a database recovery step once, when the service is initialized. init gets a private
 * connection through the connection service and calls the stored procedure
 * EMD_BCNTXN.EMD_BCN_RECOVER with two out parameters, an integer code and a message. It logs the
 * result. Errors raised during the call are logged and not rethrown, and the statement and
 * connection are closed in the finally block. destroy has no work to do.
 */
package oracle.sysman.eml.chronos.controller;

import java.sql.Types;
import java.util.Date;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BeaconTargetLockService 
                    implements Service
{
    private static final Category   m_log                = 
       Category.getInstance( "console.csm.target" );

    public BeaconTargetLockService()
    {        
    }
    
    public void init(ServletContext servletcontext)
                    throws Exception
    {
        
        // The ConnectionService class is loaded on first use and cached in the static
        // connectionServiceClass field. This lookup and getPrivateConnection sit outside the try
        // block, so a failure here propagates out of init and nothing is closed.
        ConnectionService connServ = (ConnectionService)ServiceUtil.getService(servletcontext, (connectionServiceClass == null ? (connectionServiceClass = loadClassByName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        OracleConnection connection = (OracleConnection)connServ.getPrivateConnection();
        OracleCallableStatement cStmt = null;
        int errCode=0;
        String errMsg=null;
        try
        {
            String                stmtTxt;
            Date                  dateStart, dateEnd;
                    
            int index = 1;
            // Recovers targets left in a locked state; returns an error code and an error message.
            String stmt = "BEGIN   " +
                          "EMD_BCNTXN.EMD_BCN_RECOVER(?, ?);" +
                          "END;";
            

            cStmt = (OracleCallableStatement)connection.prepareCall(stmt);

            cStmt.clearParameters();
            // Parameter 1 is the integer code and parameter 2 the message. After these calls index
            // is 2, and the reads below count back down from it, so the two sides must stay in
            // step.
            cStmt.registerOutParameter( index++, Types.INTEGER );
            cStmt.registerOutParameter( index, Types.VARCHAR );

            // Execute pl/sql procedure
            stmtTxt = stmt;
            dateStart = new Date(System.currentTimeMillis());
            if (m_log.isInfoEnabled())
            {
                m_log.info("==================================");
                m_log.info("PL/SQL stmt " + stmtTxt);
            }
            cStmt.execute();
            if (m_log.isInfoEnabled())
            {
                dateEnd = new Date(System.currentTimeMillis());
                // The millisecond difference divided by 1000 gives seconds; for example, 2500 ms
                // is logged as 2.5.
                float timeElapsed = (dateEnd.getTime() - dateStart.getTime())/1.e3f;
                m_log.info("   Elapsed Time: " + " " + timeElapsed + " seconds");
                m_log.info("==================================");
            }
            // The message is read at index 2, then the post-decrement leaves index at 1 for the
            // code.
            errMsg = cStmt.getString(index--);
            errCode = cStmt.getInt(index);
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Error code " + errCode);    
            }
            // A non-zero code only produces error logs; init still returns normally.
            if ( errCode != 0 )
            {
                m_log.error("Error occured during the Target Lock Recovery Procedure. "
    			        + "BEGIN   " +
    			          "EMD_BCNTXN.EMD_BCN_RECOVER(?, ?);" +
    			          "END;. Some of the targets may be in Locked state. " );
    			m_log.error("Error code: " + errCode + " Error msg: " + errMsg);
            }
            else
            {
                if(m_log.isDebugEnabled())
                m_log.debug("No error code from DB API.");
            }
            
            return;
            
        }
        catch (Throwable ex)
        {
            // Every Throwable, including Errors, is caught and logged, so a failed recovery does
            // not abort service initialization.
            m_log.error("cought Exception ", ex);
            m_log.error("Error occured during the Target Lock Recovery Procedure. "
    		        + "BEGIN   " +
    		          "EMD_BCNTXN.EMD_BCN_RECOVER(?, ?);" +
    		          "END;. Some of the targets may be in Locked state. " );
        }
        finally 
        {            
            // Runs on both the normal return and the exception path, closing the statement before
            // the connection.
            JDBCUtil.close(cStmt);
            JDBCUtil.close(connection);
        }
        
        return;
        
    }
    
    public void destroy()
    {
    }
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so callers resolving a class by name
     * need no checked-exception handling.
     */
    private static final Class loadClassByName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Null until the first init call resolves it through loadClassByName.
     */
    static Class connectionServiceClass;
    
}
