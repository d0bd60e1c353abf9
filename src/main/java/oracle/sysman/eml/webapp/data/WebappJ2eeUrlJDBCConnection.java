/*
 * Represents a JDBC connection component whose connect string and schema are loaded lazily from
 * mgmt_e2e_sql_conn. The lookup is keyed by a connection GUID taken from the node attribute or,
 * when that is null, from the node attributes of the SQL components called under it.
 * getConnectionDetails runs that query at most once per object. getConnectString then translates
 * the raw string through WebappUtil and caches it along with a managed-database flag. The display
 * label is the translated string cut to 60 characters.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

 public class WebappJ2eeUrlJDBCConnection extends WebappJ2eeUrlComponent implements WebappConstants {

	public WebappJ2eeUrlJDBCConnection(String k, String i, String t, String a, WebappJ2eeUrl u)
	{
		super(k,i,t,a,u);

	}


	/**
	 * Four advice paragraphs, each read from its own message key.
	 */
	public String[] getComponentAdvice(PageInfo pageInfo){
		String[] advice=new String[4];
		advice[0]=WebappStr.getMessage(pageInfo,"JDBC_ADVICE_PARA1");
		advice[1]=WebappStr.getMessage(pageInfo,"JDBC_ADVICE_PARA2");
		advice[2]=WebappStr.getMessage(pageInfo,"JDBC_ADVICE_PARA3");
		advice[3]=WebappStr.getMessage(pageInfo,"JDBC_ADVICE_PARA4");
		return advice;
	}

	/**
	 * Pairs a localized title with a fixed document location.
	 */
	public String[] getAdviceLink(PageInfo pageInfo){
		String[] link=new String[2];
		link[0]=WebappStr.getMessage(pageInfo,"IAS_BEST_PRACTICES_TITLE");
		link[1]="http://intranet.example/projects/best-practices/903/903iASBestPractices.pdf";
		return link;
	}

	public String getDisplayLabel(PageInfo pageInfo) throws ServletException, IOException {
		return getShortConnectString(pageInfo);
	}

    /**
     * A 75-character connect string comes back as its first 60 characters plus "...", 63 in all.
     */
    public String getShortConnectString(PageInfo pageInfo) throws ServletException, IOException {
		String conn= getConnectString(pageInfo);
		if (conn==null) conn=WebappStr.getMessage(pageInfo,"NOT_AVAILABLE_MSG");
		else if (conn.length()>60) return new StringBuffer().append(conn.substring(0,60)).append("...").toString();
		else return conn;
		return conn;
	}

	public String getConnectString(PageInfo pageInfo) throws ServletException, IOException {
		// Once translated, the string is returned without another lookup or translation.
		if (translatedConnectString != null) {
			return translatedConnectString;
		}
		getConnectionDetails(pageInfo);
		if (connectString==null) {
			translatedConnectString = WebappStr.getMessage(pageInfo,"NOT_AVAILABLE_MSG");
		} else {
			// Element 0 is the translated string and element 1 a Boolean telling whether the
			// database is managed.
			Object [] transConnInfo = WebappUtil.getDatabaseByConnectString(pageInfo,connectString);
			translatedConnectString=(String) transConnInfo[0];
			managedDatabase= ((Boolean) transConnInfo[1]).booleanValue();
		}
		return translatedConnectString;
	}

	/**
	 * Stays false until getConnectString has translated a non-null connect string.
	 */
	public boolean isManagedDatabase(){
		return managedDatabase;
	}


	public String  getSchema(PageInfo pageInfo) throws ServletException, IOException {
		getConnectionDetails(pageInfo);
		// A missing schema is replaced with the not-available message and stored, so later calls
		// return that message directly.
		if (schema==null) schema=WebappStr.getMessage(pageInfo,"NOT_AVAILABLE_MSG");
		return schema;
	}


	protected void getConnectionDetails(PageInfo pageInfo) throws ServletException, IOException {
		// Set after success, after failure and after ambiguous GUIDs alike, so the query never
		// repeats for this object.
		if (loadedDetails) return;
		String nodeAttribute=this.getNodeAttribute();
		// With no node attribute of its own, the GUID comes from the SQL components two levels
		// down. The first non-null attribute is taken, and all later ones must match it.
		if (nodeAttribute==null) {
			// get the node attribute
			Iterator connIter=getInvocations(pageInfo,null).iterator();
			while (connIter.hasNext()) {
				WebappJ2eeUrlComponentInvocation connInv=(WebappJ2eeUrlComponentInvocation) connIter.next();
				if (connInv.getInvocations()!=null) {
					Iterator sqlIter=connInv.getInvocations().iterator();
					while (sqlIter.hasNext()) {
						WebappJ2eeUrlComponentInvocation sqlInv=(WebappJ2eeUrlComponentInvocation) sqlIter.next();
						if (sqlInv.getComponent()!=null) {
							if (nodeAttribute==null) nodeAttribute=sqlInv.getComponent().getNodeAttribute();
							else if (!nodeAttribute.equals(sqlInv.getComponent().getNodeAttribute())) {
								// differing node attributes: no single connection to look up
								loadedDetails=true;
								// Returns with connectString and schema still null, so callers
								// fall back to the not-available message.
								return;
							}
						}
					}
				}
			}
		}
		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		ResultSet cursor = null;
		Exception ex =null;
		try {
		    conn = HomeUtil.getConnection(pageInfo);
			String sql= "SELECT   conn_string, conn_schema FROM     mgmt_e2e_sql_conn WHERE    conn_guid = HEXTORAW(?)";
		    stmt =(OraclePreparedStatement) conn.prepareStatement(sql);
			// The GUID is bound as a hex string, which HEXTORAW converts for the comparison.
			stmt.setString(1,nodeAttribute);
			cursor=stmt.executeQuery();
			// If several rows match, the last one wins. No rows leaves both fields null.
			while (cursor.next()) {
				connectString=cursor.getString(1);
				schema=cursor.getString(2);
			}
		} catch (SQLException e) {
			ex=e;
		} finally {
			// Closes the connection, statement and cursor whether or not the query failed, before
			// any error is rethrown.
			JDBCUtil.close(conn,stmt,cursor);
		}
		// Marked loaded even after a failed query, so a failure is not retried and later calls see
		// null fields.
		loadedDetails=true;
		// A SQLException is reported as a ServletException carrying a localized message with the
		// exception text.
		if (ex!=null)throw new ServletException(WebappStr.getMessage(pageInfo,"ERR_LOADING_SQL_DETAILS",new Object[] {ex.toString()}));
	}

	private String connectString,schema;
	private boolean loadedDetails=false;
	private String translatedConnectString;
	private boolean managedDatabase=false;
}
