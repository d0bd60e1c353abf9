/*
 * Static helpers that connect console pages to the repository. They resolve a target's GUID from
 * its name and type, either locally through GUIDGen or by querying MGMT_TARGETS. They also derive
 * a protocol-host-port base from the target's stored homepage URL, check relative paths against
 * that base, read row selections from table request data, and ask PL/SQL functions whether a
 * target function or user privilege is granted. Database methods take a caller-supplied
 * Connection, close only the statements and result sets they open, and turn SQLException into
 * MetaDataException with code 3.
 */
package oracle.sysman.eml.chronos.admin;

import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class MetaDataUtil implements MetaDataConstants
{

    /**
     * Shared log4j category: info output traces each PL/SQL call and its elapsed time, and debug
     * output shows URL bases, results and error text.
     */
    private static final Category m_log = Category.getInstance( "console.csm.target" );
    /**
     * Filled lazily by getConnection with the ConnectionService Class object, so classForName runs
     * only while this is still null.
     */
    static Class connectionServiceClass;


    /**
     * Computes the GUID without a database by passing the string type, ';', name to GUIDGen; type
     * is checked before name, so when both are empty the Target Type error is the one thrown.
     */
    public static String getTargetId( String tgtName, String tgtType ) throws InvalidArgumentException
	{
        if( tgtType == null || tgtType.equals( "" ) )
		{
            InvalidArgumentException ex =  new InvalidArgumentException( "InvalidArgument: Target Type" );
            throw ex;
        }
		if( tgtName == null || tgtName.equals( "" ) )
		{
            InvalidArgumentException ex =  new InvalidArgumentException( "InvalidArgument: Target Name" );
            throw ex;
        }

		return GUIDGen.generateGUID( tgtType + ";"  + tgtName );
	}


    /**
     * Looks up the stored GUID instead of generating one, so it returns null when MGMT_TARGETS has
     * no row for this name and type; that null flows on through getURLBase(conn, name, type).
     */
    public static String getTargetId( String tgtName, String tgtType, Connection conn )
        throws InvalidArgumentException, MetaDataException
	{
		PreparedStatement pStmt = null;
        ResultSet result = null;

        if( tgtType == null || tgtType.equals( "" ) )
		{
            InvalidArgumentException ex =  new InvalidArgumentException( "InvalidArgument: Target Type" );
            throw ex;
        }
		if( tgtName == null || tgtName.equals( "" ) )
		{
            InvalidArgumentException ex =  new InvalidArgumentException( "InvalidArgument: Target Name" );
            throw ex;
        }
		if( conn == null )
		{
            InvalidArgumentException ex =  new InvalidArgumentException( "InvalidArgument: Connection Object" );
            throw ex;
        }

        try
		{
            pStmt = conn.prepareStatement( "SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME=?  AND TARGET_TYPE=?" );
            result = null;

            pStmt.setString( 1, tgtName );
            pStmt.setString( 2, tgtType );

            result = pStmt.executeQuery();
            // Only the first matching row is read; the finally block still closes the result set
            // and statement after this return.
            if( result.next() )
			{
                String id = result.getString( 1 );
                return id;
			}
        }
		catch( SQLException e )
		{
            // The SQLException's message and cause are not passed on; callers see only code 3.
            MetaDataException ex = new MetaDataException( 3 );
			throw ex;
        }
		finally
		{
			JDBCUtil.close( result );
			JDBCUtil.close( pStmt );
        }

		return null;
	}


    /**
     * Reads the single selected row of the named table from the servlet request parameters and
     * returns its idKey value; a null context, table or key, or no selection (index -1), all give
     * null.
     */
    public static String getSelectedItem( BajaContext context, String tableName, String idKey )
	{
        if( tableName == null || tableName.equals( "" ) || context == null )
		{
            return null;
        }

        if( idKey == null || idKey.equals( "" ) )
		{
            return null;
        }

        ServletRequestDataSet dataSet = new ServletRequestDataSet( context.getServletRequest(), tableName );

		int selectedIndex = SingleSelectionBean.getSelectedIndex( dataSet );
		if( selectedIndex == -1 )
		{
			return null;
		}
		String id = (String) dataSet.getItem( selectedIndex ).selectValue( null, idKey );
		return id;
	}


    /**
     * Multi-selection counterpart of getSelectedItem; returns null rather than an empty array when
     * nothing is selected, and otherwise one idKey value per selected index, in the order
     * MultipleSelectionBean reports them.
     */
    private static String[] getSelectedNames( BajaContext context, String tableName, String idKey )
	{
        if( tableName == null || tableName.equals( "" ) || context == null )
		{
            return null;
        }

        if( idKey == null || idKey.equals( "" ) )
		{
            return null;
        }

        String result[] = null;
		ServletRequestDataSet dataSet = new ServletRequestDataSet( context.getServletRequest(), tableName );

		int selectedIndices[] = MultipleSelectionBean.getSelectedIndices( dataSet );
		if( selectedIndices.length == 0 )
		{
			return result;
		}

		result = new String[selectedIndices.length];
		for( int index = 0; index < selectedIndices.length; index++ )
		{
			result[index] = (String) dataSet.getItem( selectedIndices[index] ).selectValue( null, idKey );
		}

		return result;
	}


    /**
     * Reads the homepage URL for a target GUID through MetaDataSQL.GET_URL_BASE and reduces it
     * with getURLBase(String); a null connection, an empty GUID or a missing row yields null.
     */
    public static String getURLBase( Connection conn, String targetGuid ) throws MetaDataException
	{
		PreparedStatement getURLBaseStmt = null;
		ResultSet result = null;
		String homepageUrl = null;

		if(conn == null)
		{
			return null;	
		}

		if(targetGuid == null || targetGuid.equals(""))
		{
			return null;	
		}

		try
		{
			getURLBaseStmt = conn.prepareStatement( MetaDataSQL.GET_URL_BASE );
        	getURLBaseStmt.setString( 1, targetGuid );

			result = getURLBaseStmt.executeQuery();
			if( result.next() )
			{
				homepageUrl = result.getString( 1 );
			}

		}
		catch( SQLException e )
		{
			e.printStackTrace();
        	MetaDataException ex = new MetaDataException( 3 );
			throw ex;
		}
		finally
		{
    		JDBCUtil.close(result);
    		JDBCUtil.close(getURLBaseStmt);
		}

		return getURLBase(homepageUrl);
	}


    public static String getURLBase( String homepageUrl )
	{
		if(homepageUrl == null)
		{
			return null;
		}

		String urlBase = null;
		URL url = null;

		try
		{
			url = URLUtil.getURL(homepageUrl);
		}
		catch(Exception e)
		{
			return null;	
		}

		if( url.getPort() == -1 )
		{
			urlBase = url.getProtocol() + "://" + url.getHost();
		}
		else
		{
			urlBase = url.getProtocol() + "://" + url.getHost() + ":" + url.getPort();	
		}

		return urlBase;
	}


    /**
     * Chains two lookups, name and type to GUID from MGMT_TARGETS, then GUID to URL base; a target
     * that is not found yields a null GUID, which the next call turns into a null result.
     */
    public static String getURLBase( Connection conn, String targetName, String targetType ) throws MetaDataException, InvalidArgumentException
	{
		if(conn == null)
			return null;

		if(targetName == null || targetName.equals("") || targetType == null || targetType.equals(""))
			return null;

        String targetId = getTargetId( targetName, targetType, conn );
		String urlBase = getURLBase(conn, targetId);
		return urlBase;
	}


    /**
     * Returns true only for a non-blank relative path that, appended to the target's URL base,
     * forms a URL that URLUtil.getURL accepts; the URL itself is never contacted.
     */
    public static boolean validateURL( Connection conn, String targetGuid, String uriPath ) throws MetaDataException
	{
		if(uriPath == null)
			return false;

		if( uriPath.trim().length() == 0 )
			return false;

		if( uriPath.startsWith( "http://" ) || uriPath.startsWith( "https://" ) )
		{
			// Only paths relative to the target's URL base are accepted.
			return false;
		}

		String urlBase = getURLBase( conn, targetGuid );
		if(urlBase == null)
			return false;

		if( m_log.isDebugEnabled() )
		{
			m_log.debug( "URL Base " + urlBase );	
		}

		String urlStr = null;
		// Exactly one slash joins base and path: with base B, both em/x and /em/x give B/em/x.
		if( !uriPath.startsWith( "/" ) )
		{
			urlStr = urlBase + "/" + uriPath;
		}
		else
		{
			urlStr = urlBase + uriPath;	
		}

			
    	if( m_log.isDebugEnabled() )
    	{
    		m_log.debug( "Resultant URL " + urlStr );	
    	}

		URL url = null;
		try
		{
			url = URLUtil.getURL(urlStr);
		}
		catch(Exception e)
		{
    		m_log.error("Invalid URL" + uriPath);
		}
        // An exception from getURL leaves url null, so the problem is logged and reported as false
        // rather than thrown.
        if( url == null )
        {
            return false;
        }
		return true;
	}


    /**
     * Fetches the ConnectionService registered in the BajaContext under that class's name and asks
     * it for a connection tied to the current servlet request; this method does not close the
     * returned Connection.
     */
    public static Connection getConnection(BajaContext bajaContext) throws SQLException
    {
        ConnectionService connSrc = (ConnectionService) 
                ServiceUtil.getService(bajaContext, (connectionServiceClass == null ?(connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")): connectionServiceClass).getName());
            
        Connection conn = connSrc.getConnection(bajaContext.getServletRequest());
        return conn;

    }

	/**
	 * Calls EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV with target name, type and function type and returns
	 * its integer result unchanged; when the name, type or connection is null it returns -1
	 * without touching the database.
	 */
	public static int getHasPrivilege(String tgtName, String tgtType, int func_type, Connection conn )
                                                                                    throws MetaDataException
    {
        if (tgtName == null || tgtType == null) {
            return -1;
        }

        if (conn == null) {
            return -1;
        }
		
		CallableStatement cStmt = null;
        try
		{
			cStmt = conn.prepareCall("BEGIN   ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ?, ? );END;");
            if (m_log.isInfoEnabled())
                m_log.info("BEGIN   ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ?, ? );END;");

			cStmt.clearParameters();
			// Bind the parameters.
			int iBind = 1;
			// Bind order follows the PL/SQL placeholders: 1 is the function's return value, 2 to 4
			// are inputs, and 5 is an OUT VARCHAR carrying an error message.
			cStmt.registerOutParameter(iBind, Types.INTEGER);
			iBind++;
			cStmt.setString(iBind, tgtName);
			iBind++;
			cStmt.setString(iBind, tgtType);
			iBind++;
			cStmt.setInt(iBind, func_type);
			iBind++;

			cStmt.registerOutParameter(iBind, Types.VARCHAR);

        	if (m_log.isInfoEnabled())
        	{
   				m_log.info("Executing the query*****");
				m_log.info("==================================");
            	m_log.info("PL/SQL statment HAS_TGT_PRIV_TGTNAME_TYPE:  BEGIN   ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ?, ? );END;");
			}

			Date dateStart = new Date( System.currentTimeMillis() );
            cStmt.execute();

			if( m_log.isInfoEnabled() )
			{
				Date dateEnd = new Date( System.currentTimeMillis() );
		    	// Converts milliseconds to seconds as a float; for example, 1500 ms is logged as
		    	// 1.5 seconds.
		    	float iElapsed = ( (float)(dateEnd.getTime() - dateStart.getTime()) / (float)1000 );
		    	m_log.info( "   Elapsed Time:  " + iElapsed + " seconds" );			

				m_log.info( "==================================" );			
			}

            int result = cStmt.getInt( 1 );

   		    if (m_log.isDebugEnabled())
            	m_log.debug("Result " + result);

            // The OUT message is only logged at debug level and does not change the returned
            // value.
            String errMsg = cStmt.getString( 5 );
   		    if (m_log.isDebugEnabled())
            	m_log.debug("Error  " + errMsg);

            return result;
        }
        catch (SQLException e)
		{
            e.printStackTrace();
            MetaDataException ex = new MetaDataException(e.getMessage(), 3);
            m_log.error("Exception ", e);
            throw ex;
        }
		finally
		{
			JDBCUtil.close(cStmt);
		}
    }
		
    /**
     * GUID variant of the privilege check: binds the target id and function type, reads the result
     * from slot 1 and the OUT message from slot 4, and returns -1 for a null id or connection.
     */
    public static int getHasPrivilege(String tgtId, int func_type, Connection conn )
                                                                        throws MetaDataException
    {
        if (tgtId == null) {
            return -1;
        }

        if (conn == null) {
            return -1;
        }
		
		CallableStatement cStmt = null;
        try
		{
			cStmt = conn.prepareCall("BEGIN   ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ? );END;");
            if (m_log.isInfoEnabled())
                m_log.info("BEGIN   ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ? );END;");

			cStmt.clearParameters();
			// Bind the parameters.
			int iBind = 1;
			cStmt.registerOutParameter(iBind, Types.INTEGER);
			iBind++;
			cStmt.setString(iBind, tgtId);
			iBind++;
			cStmt.setInt(iBind, func_type);
			iBind++;

			cStmt.registerOutParameter(iBind, Types.VARCHAR);	

        	if (m_log.isInfoEnabled())
        	{
   				m_log.info("Executing the query*****");
				m_log.info("==================================");
            	m_log.info("PL/SQL statment HAS_TGT_PRIV_TGTNAME_TYPE:  BEGIN   ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ?, ? );END;");
			}

			Date dateStart = new Date( System.currentTimeMillis() );
            cStmt.execute();

			if( m_log.isInfoEnabled() )
			{
				Date dateEnd = new Date( System.currentTimeMillis() );
		    	float iElapsed = ( (float)(dateEnd.getTime() - dateStart.getTime()) / (float)1000 );
		    	m_log.info( "   Elapsed Time:  " + iElapsed + " seconds" );			

				m_log.info( "==================================" );			
			}

            int result = cStmt.getInt( 1 );

   		    if (m_log.isDebugEnabled())
            	m_log.debug("Result " + result);

            String errMsg = cStmt.getString( 4 );
   		    if (m_log.isDebugEnabled())
            	m_log.debug("Error  " + errMsg);

            return result;
        }
        catch (SQLException e)
		{
            e.printStackTrace();
            MetaDataException ex = new MetaDataException(e.getMessage(), 3);
            m_log.error("Exception ", e);
            throw ex;
        }
		finally
		{
			JDBCUtil.close(cStmt);
		}
    }


	/**
	 * Asks MGMT_USER.HAS_PRIV whether the logged-in user holds privilege prev, optionally on
	 * target tgtId, and returns the function's integer result.
	 */
	public static int getHasUserPrivilege(HttpServletRequest request, String tgtId, String prev, Connection conn)
																					throws MetaDataException
    {
		// A missing privilege, request or connection is treated as a caller error (code 2); a null
		// target id is allowed and is bound as SQL NULL.
		if(prev == null || request == null || conn == null)
		{
			throw new MetaDataException( 2 );
		}

		CallableStatement cStmt = null;
		String userName = LoginUtil.getUserName( request );

		// No logged-in user means no privilege, so 0 is returned before any statement is prepared.
		if( userName == null )
		{
			return 0;
		}

		try
		{
			cStmt = conn.prepareCall( "BEGIN   ? := MGMT_USER.HAS_PRIV(?,?,?); END; " );	
            if (m_log.isInfoEnabled())
                m_log.info("BEGIN   ? := MGMT_USER.HAS_PRIV(?,?,?); END; ");

			cStmt.clearParameters();

			// Bind the parameters.
			int iBind = 1;
			cStmt.registerOutParameter(iBind, Types.INTEGER);
			iBind++;
			cStmt.setString(iBind, userName);
			iBind++;
			cStmt.setString(iBind, prev);
			iBind++;
			if( tgtId == null )
			{
				cStmt.setNull( iBind, Types.VARCHAR );
			}
			else
			{
				cStmt.setString(iBind, tgtId);
			}

			iBind++;

        	if (m_log.isInfoEnabled())
        	{
   				m_log.info("Executing the query*****");
				m_log.info("==================================");
            	m_log.info("PL/SQL statment HAS_TGT_PRIV_TGTNAME_TYPE:  BEGIN   ? := MGMT_USER.HAS_PRIV(?,?,?); END; ");
			}

			Date dateStart = new Date( System.currentTimeMillis() );
            cStmt.execute();

			if( m_log.isInfoEnabled() )
			{
				Date dateEnd = new Date( System.currentTimeMillis() );
		    	float iElapsed = ( (float)(dateEnd.getTime() - dateStart.getTime()) / (float)1000 );
		    	m_log.info( "   Elapsed Time:  " + iElapsed + " seconds" );			

				m_log.info( "==================================" );			
			}

            int result = cStmt.getInt( 1 );

   		    if (m_log.isDebugEnabled())
            	m_log.debug("Result " + result);

            return result;
        }
        catch (SQLException e)
		{
            MetaDataException ex = new MetaDataException(e.getMessage(), 3);
            m_log.error("Exception ", e);
            throw ex;
        }
		finally
		{
			JDBCUtil.close(cStmt);
		}
	}


    /**
     * Name-and-type form of the user privilege check, calling the four-argument HAS_PRIV; if
     * either name or type is null it falls back to the target-less check, which binds a NULL
     * target id.
     */
    public static int getHasUserPrivilege(HttpServletRequest request, String tgtName, String tgtType, String prev, Connection conn)
																					throws MetaDataException
    {
		if(prev == null || request == null || conn == null)
		{
			throw new MetaDataException( 2 );
		}

		if(tgtName == null || tgtType == null)
		{
			return getHasUserPrivilege( request, null, prev, conn );
		}

		CallableStatement cStmt = null;
		String userName = LoginUtil.getUserName( request );

		if( userName == null )
		{
			return 0;
		}

		try
		{
			cStmt = conn.prepareCall( "BEGIN   ? := MGMT_USER.HAS_PRIV(?,?,?,?); END; " );	
            if (m_log.isInfoEnabled())
                m_log.info("BEGIN   ? := MGMT_USER.HAS_PRIV(?,?,?,?); END; ");

			cStmt.clearParameters();

			// Bind the parameters.
			int iBind = 1;
			cStmt.registerOutParameter(iBind, Types.INTEGER);
			iBind++;
			cStmt.setString(iBind, userName);
			iBind++;
			cStmt.setString(iBind, prev);
			iBind++;
			cStmt.setString(iBind, tgtName);
			iBind++;
			cStmt.setString(iBind, tgtType);
			iBind++;

        	if (m_log.isInfoEnabled())
        	{
   				m_log.info("Executing the query*****");
				m_log.info("==================================");
            	m_log.info("PL/SQL statment HAS_TGT_PRIV_TGTNAME_TYPE:  BEGIN   ? := MGMT_USER.HAS_PRIV(?,?,?,?); END; ");
			}

			Date dateStart = new Date( System.currentTimeMillis() );
            cStmt.execute();

			if( m_log.isInfoEnabled() )
			{
				Date dateEnd = new Date( System.currentTimeMillis() );
		    	float iElapsed = ( (float)(dateEnd.getTime() - dateStart.getTime()) / (float)1000 );
		    	m_log.info( "   Elapsed Time:  " + iElapsed + " seconds" );			

				m_log.info( "==================================" );			
			}

            int result = cStmt.getInt( 1 );

   		    if (m_log.isDebugEnabled())
            	m_log.debug("Result " + result);

            return result;
        }
        catch (SQLException e)
		{
            MetaDataException ex = new MetaDataException(e.getMessage(), 3);
            m_log.error("Exception ", e);
            throw ex;
        }
		finally
		{
			JDBCUtil.close(cStmt);
		}
	}


    /**
     * Turns a missing class into an unchecked NoClassDefFoundError, so getConnection needs to
     * declare only SQLException.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

	
}
