/*
 * Finds the emd_url stored in mgmt_targets for a target name and type. The public locateEMD
 * overloads take a BajaContext, a RenderingContext, a ServletContext with a request, or an open
 * Connection; all but the last reach the private overload, which gets a connection, calls
 * getEMDFromDB and closes the connection. Every path returns null when the name or type is null,
 * when no row matches, or when an exception occurs, which is logged.
 */
package oracle.sysman.eml.mntr.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class EMDLocator {
    private static final Category m_log = Category.getInstance(EMDLocator.class);

    private static final String EMD_URL_CACHE = "EMDURL";

    /**
     * Returns the first row's emd_url, or null if no row matches or the query fails; the statement
     * and result set are closed here, the connection is not.
     */
    private static String getEMDFromDB( Connection conn, String tgtName, String tgtType ) {
        PreparedStatement   stmt = null;
        ResultSet         result = null;
        String               emd = null;

        try {
            stmt = conn.prepareStatement( "select emd_url " +
                                          " from mgmt_targets" +
                                          " where  target_name= ? and target_type=? " );
            stmt.setString(1, tgtName);
            stmt.setString(2, tgtType);
            result = stmt.executeQuery();
            if( result.next() ) {
                emd = result.getString(1);
            }
        }
        catch( Exception e ) {
            m_log.error( e.getMessage(), e );
        }
        finally {
            // The connection is left open: the private overload closes it after this returns, and
            // the Connection overload leaves it to its caller.
            JDBCUtil.close( stmt, result );
        }
        return emd;
    }

    public static String  locateEMD( BajaContext bc, String tgtName, String tgtType ) {
        if( tgtName != null && tgtType != null ) {
            ServletContext sc = (ServletContext) bc.getService(ServletContext.class, null);

            HttpServletRequest request = bc.getServletRequest();

            ConnectionService connService  =
                 (ConnectionService) ServiceUtil.getService( bc, ConnectionService.class.getName() );
            return locateEMD( sc, request, connService, tgtName, tgtType );
        }
        return null;
    }

    /**
     * Takes the servlet context and request from the rendering context and goes through the
     * ServletContext overload, which looks up the connection service.
     */
    public static String  locateEMD( RenderingContext rc, String tgtName, String tgtType ) {
        if( tgtName != null && tgtType != null ) {
            ServletContext sc = ServletRenderingContext.getServletContext( rc );
            HttpServletRequest request = (HttpServletRequest) ServletRenderingContext.getServletRequest( rc );
            return locateEMD( sc, request, tgtName, tgtType );
        }
        return null;
    }

    public static String locateEMD( ServletContext sc, HttpServletRequest request, String tgtName, String tgtType ) {
        if( tgtName != null && tgtType != null ) {
            ConnectionService connService  =
                 (ConnectionService) ServiceUtil.getService( sc, ConnectionService.class.getName() );
            return locateEMD( sc, request, connService, tgtName, tgtType );
        }
        return null;
     }

    /**
     * Uses the caller's connection as is and never closes it.
     */
    public static String locateEMD( Connection conn, String tgtName, String tgtType ) {
        if( tgtName != null && tgtType != null ) {
            return getEMDFromDB( conn, tgtName, tgtType );
        }
        return null;
    }

    /**
     * With no request a private connection is taken, otherwise the request's connection; either
     * way it is closed in finally, and a failure to get it is logged and gives null.
     */
    private static String locateEMD( ServletContext sc, HttpServletRequest request, ConnectionService connService, String tgtName, String tgtType ) {
        if( tgtName != null && tgtType != null ) {
            Connection conn = null;
            String emd = null;
            try {
                if( request == null ) {
                    conn = connService.getPrivateConnection();
                }
                else {
                    conn = connService.getConnection( request );
                }
                emd = getEMDFromDB( conn, tgtName, tgtType );
            }
            catch( Exception e ) {
                m_log.error( e.getMessage(), e );
            }
            finally {
                JDBCUtil.close( conn );
            }
            return emd;
        }

        return null;
    }
}
