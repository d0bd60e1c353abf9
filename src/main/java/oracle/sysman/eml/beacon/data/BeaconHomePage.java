/*
 * Loads the data behind a beacon's home page from one PL/SQL procedure call. initialize must run
 * first: it sets the sync flag, the error fields and the proxy settings that the getters return.
 * The procedure returns an error message and code, a cursor of name/value properties and a sync
 * indicator. The properties cursor is scanned by populateProps, and only three proxy settings are
 * kept from it. Any failure leaves the proxy values at "N/A" and marks the page with "errNode".
 */
package oracle.sysman.eml.beacon.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BeaconHomePage extends MetricBaseObject
{

	private static final Category m_log = Category.getInstance("console.csm.beacon");
	private String syncBtnStr = null;
	/**
	 * Stays true unless the procedure reports a sync value of 0.
	 */
	private boolean in_sync = true;
	/**
	 * Set to "errNode" when the procedure reports an error code or the call throws; it stays null
	 * on success.
	 */
	private String errValue = null;
	private String errMsg = null;
	private String BCN_PROXY_PORT = "proxyPort";
	private String BCN_PROXY_HOST = "proxyHost";
	private String BCN_DONT_PROXY_FOR = "dontProxyFor";
	/**
	 * Each proxy value keeps "N/A" unless the properties cursor holds a row with a matching name.
	 */
	private String bcnProxyPort = "N/A";
    private String bcnProxyHost = "N/A";
	private String bcnDontProxyFor = "N/A";

	public String getString(String className,String key)
	{
		return super.getString(className,key);
	}

	/**
	 * Returns the negation of in_sync, so it is false until initialize has seen a sync value of 0.
	 */
	public boolean needSync()
	{
		return (in_sync == true) ? false : true;
	}

	/**
	 * The target name must already be set, because it is bound as the only input parameter.
	 */
	public void initialize(ServletContext context, HttpServletRequest request, OracleConnection conn)
	{
		ResultSet tgtSumCur = null;
		OracleCallableStatement cStmt = null;
		ResultSet propsCursor = null;

		try {
			/* Build up the PL/SQL stored procedure call.
			 *********************************************************************/

			int iBind = 1;
			// Parameter layout: 1 is the target name in, 2 an integer sync flag out, 3 the
			// properties cursor out, 4 an integer error code out and 5 the error message out.
			cStmt = (OracleCallableStatement)conn.prepareCall(
					"BEGIN   emd_bcntxn.emd_bcn_get_bcn_hp_home_data(?, ?, ?, ?, ?); END;");

			cStmt.clearParameters();
			cStmt.setString(iBind++, getTargetName());
			cStmt.registerOutParameter(iBind++,Types.INTEGER);
			cStmt.registerOutParameter(iBind++,OracleTypes.CURSOR);
			cStmt.registerOutParameter(iBind++,Types.INTEGER);
			// iBind is now 5, and the reads below count down from it to match the layout.
			cStmt.registerOutParameter(iBind, Types.VARCHAR);
			
			/* Execute the query
			 ******************************************************************/
			Date dateStart = new Date(System.currentTimeMillis());

			if (m_log.isInfoEnabled())
			{
				m_log.info("Executing the query*****");
				m_log.info("==================================");
			    m_log.info("PL/SQL statment GET_BCN_HP_HOME_DATA:  "
					   + "BEGIN   emd_bcntxn.emd_bcn_get_bcn_hp_home_data(?, ?, ?, ?, ?); END;");
			}

			cStmt.execute();

			if (m_log.isInfoEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				// The elapsed milliseconds are divided by 1000; for example, 1500 ms logs as 1.5
				// seconds.
				float iElapsed = ((float)(dateEnd.getTime()-dateStart.getTime()) / 1000.0F);
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
			}

			/* Grab the results
			 ******************************************************************/
			errMsg = cStmt.getString(iBind--);

			int errCode = cStmt.getInt(iBind--);

			// Any nonzero code stops here: the cursor is never read, so the sync flag and the
			// proxy values keep their defaults, and the finally block still closes the statement.
			if(errCode != 0) {
				m_log.error("errCode: " + errCode + "; errMsg: " + errMsg);
				errValue =  "errNode";
				return;
			}
			
			if (m_log.isDebugEnabled())
				m_log.debug("No error from DB.");

			// Reads parameter 3; iBind then drops to 2, the sync indicator.
			propsCursor = cStmt.getCursor(iBind--);
			if(cStmt.getInt(iBind) == 0)
				in_sync = false;

			populateProps(propsCursor);
		} catch( SQLException ex ) {
			errValue =  "errNode";
			errMsg = ex.toString();
			ex.printStackTrace();
			return;
		} finally {
			// Runs on every path, including the early return, so the statement and the cursor are
			// always released.
			JDBCUtil.close(cStmt, propsCursor);
		} // try-catch-finally
		return;
	} // initialize()

	/**
	 * Reads the name from column 1 and the value from column 2, matching names with case ignored;
	 * other names are skipped, and a later row with the same name overwrites an earlier one.
	 */
	private void populateProps(ResultSet propsCursor) throws SQLException
	{
		String propName = null;
		String propValue = null;

		if(propsCursor == null)
			return;
		
		while(propsCursor.next()) {
			propName = propsCursor.getString(1);
			propValue = propsCursor.getString(2);
			if(propName.equalsIgnoreCase(BCN_PROXY_PORT)) {
				bcnProxyPort = propValue;
			} else if (propName.equalsIgnoreCase(BCN_PROXY_HOST)) {
				bcnProxyHost = propValue;
			} else if (propName.equalsIgnoreCase(BCN_DONT_PROXY_FOR)) {
				bcnDontProxyFor = propValue;
			}
		}

		return;
	}

	public String getProxyPortVal() {
		return bcnProxyPort;
	}

	public String getProxyHostVal() {
		return bcnProxyHost;
	}

	public String getDontProxyForVal() {
		return bcnDontProxyFor;
	}
}
