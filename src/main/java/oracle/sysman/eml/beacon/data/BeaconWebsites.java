/*
 * Builds a three-column table of the websites tied to a beacon target, using a PL/SQL procedure
 * call. Each cursor row becomes a linked target display name, a type display name and a localized
 * yes/no availability label. The constructor creates the table with fixed column types, and
 * populateBcnWebsites fills it. That method sets the localized headers, binds the target name and
 * type, runs the call, turns a nonzero error code into a localized message, then adds one row per
 * cursor row. Header, title and empty-table text come from resource bundles.
 */
package oracle.sysman.eml.beacon.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.beacon.util.BeaconDBErrorHandler;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BeaconWebsites extends MetricBaseObject
{
	private final static Category m_log = Category.getInstance("console.csm.beacon");
	/**
	 * One type code per table column, in the order target, type, availability; the table is built
	 * from these in the constructor.
	 */
	private final static int[] bcnWebsitesTypes = {100,
												   0,
												   0};
	private TableUIDataSourceImpl bcnWebsitesTbl;

	private String bcnTxnHttpRspStmt = null;

	public BeaconWebsites()
	{
	   bcnWebsitesTbl  = new TableUIDataSourceImpl(bcnWebsitesTypes);
	}

	private void setupTableColumns()
	{
		String[] websitesColNames = {getString("TARGET"),
									 getString("TYPE"),
									 getString("DEFINES_AVAILABILITY")};
		bcnWebsitesTbl.setColumnNames(websitesColNames);
	}

	public void populateBcnWebsites(ServletContext context,
									HttpServletRequest request,
									OracleConnection connection)
	{

		// Headers are set on every call and resolved through the beacon bundle by the getString
		// override below.
		setupTableColumns();

		OracleCallableStatement cStmt 			= null;
		ResultSet               bcnWebsitesData = null;

		try
		{
			int iBind = 1;

			// Binds 1 and 2 are IN (target name, type); binds 3 to 5 are OUT (websites cursor,
			// error code, error message).
			String procString = "BEGIN EMD_BCNTXN.EMD_BCN_GET_BCN_WEBSITES(?,?,?,?,?); END;";

			if ( m_log.isDebugEnabled() ) {
				m_log.debug(procString);
			}

		    cStmt= (OracleCallableStatement) connection.prepareCall(procString);

		    cStmt.clearParameters();

	     	if ( m_log.isDebugEnabled() ) {
		     	m_log.debug("Target Name: " + getTargetName());
		    }
	     	cStmt.setString(iBind++, getTargetName());

	     	if ( m_log.isDebugEnabled() ) {
		     	m_log.debug("Target Type: " + getTargetType());
		    }
	     	cStmt.setString(iBind++, getTargetType());

		    // REGISTER OUT-Parameters (Websites Cursor, Error Code, Error Message)
		    int firstOutParam = iBind;
			cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
			cStmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
			cStmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

		    java.util.Date dateStart = new java.util.Date( System.currentTimeMillis() );

		    if( m_log.isInfoEnabled() ) {
		       m_log.info ("==================================");
		       m_log.info ("PL/SQL stmt EMD_BCN_GET_BCN_WEBSITES:");
		    }

		    // EXECUTE Proc
		    cStmt.execute();

		    if( m_log.isInfoEnabled() ) {
		       java.util.Date dateEnd = new java.util.Date( System.currentTimeMillis() );
		       float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;
		       m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
		       m_log.info ("==================================");
		    }

     	    if ( m_log.isDebugEnabled() ) {
		        m_log.debug("iBind is: " + iBind);
		    }

     	    // Retrieve Error Message and Error Code from the DB procedure out parameters
		    int msgIndex = iBind; iBind--;
		    cStmt.getString(msgIndex);

		    int errCodeIndex = iBind; iBind--;
		    int bcnrsltErrCode = cStmt.getInt(errCodeIndex);

		    // Check error code and generate NLS message within beacon resource string
		    if (bcnrsltErrCode != 0) {
		       setErrorMsg( BeaconDBErrorHandler.getBCNTXN_NLSErrString(getLocale(), bcnrsltErrCode) );
		    }
		    else {
		       if ( m_log.isDebugEnabled() ) {
		           m_log.debug("No error code from DB API.");
		       }
		    }

		    // Retrieve result set (PL/SQL Cursor) ref containing Beacon Websites
		    int cursorIndex = iBind;
			bcnWebsitesData = cStmt.getCursor(cursorIndex);

			// A null cursor leaves the table with headers and no rows.
			if(bcnWebsitesData != null)
			{
				int row = 0;
				while (bcnWebsitesData.next()) {
				   // Cursor columns come in the order availability flag, target, type, target
				   // display name, type display name.
				   String defAvail       = bcnWebsitesData.getString(1);
				   String tgt            = bcnWebsitesData.getString(2);
				   String type           = bcnWebsitesData.getString(3);
				   String tgtDispName    = bcnWebsitesData.getString(4);
				   String typeDispName   = bcnWebsitesData.getString(5);

				   // The row is added before its cells are written; row holds its zero-based
				   // index.
				   bcnWebsitesTbl.addRows(1);

				   // The raw target name and type build the link, while the cell shows the display
				   // name.
				   String tgtLink = ChronosLinkUtil.getTargetDest(context, request, tgt, type, null, null, null);

				   bcnWebsitesTbl.setDataAt(row, 0, tgtDispName);
				   bcnWebsitesTbl.setUrlAt(tgtLink, row, 0);

				   bcnWebsitesTbl.setDataAt(row, 1, typeDispName);

				   // A flag of "Y" in any case shows YES; every other value shows NO.
				   if (defAvail.equalsIgnoreCase("Y"))
				   {
					   bcnWebsitesTbl.setDataAt(row, 2, getString("YES"));
				   }
				   else
				   {
					   bcnWebsitesTbl.setDataAt(row, 2, getString("NO"));
				   }

				   row++;
				}
            }
		}
		catch (SQLException ex)
		{
			// On failure the error is logged and the object marked in error; rows added before the
			// failure stay in the table.
			m_log.error("SQLException", ex);
			setInternalError();
		}
		finally
		{
			JDBCUtil.close(bcnWebsitesData);
			JDBCUtil.close(connection, cStmt);
		}
		if(m_log.isDebugEnabled())
		{
			m_log.debug("Leaving populateBcnWebsites()");
		}
	}

	/**
	 * Resolves keys against the beacon bundle; getNoDataText bypasses this and reads the website
	 * bundle.
	 */
	public String getString(String key) {
        return super.getString(BeaconResourceBundle.class.getName(), key);
    }

	public TableUIDataSourceImpl getBcnWebsitesTbl()
	{
		return bcnWebsitesTbl;
	}

	public String getHeader()
	{
		return getString("WEBSITES_HEADER");
	}

	public String getTitle()
	{
		// Joins the localized EM_TITLE and the header with " - ".
		return new StringBuffer().append(getString("EM_TITLE")).append(" - ").append(getHeader()).toString();
	}

	public String getNoDataText()
	{
		return getString(WebsiteResourceBundle.class.getName(), "NO_DATA_TEXT");
	}

}
