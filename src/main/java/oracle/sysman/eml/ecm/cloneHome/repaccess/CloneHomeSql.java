package oracle.sysman.eml.ecm.cloneHome.repaccess;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleTypes;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class contains SQL code that accesses the repository.
 * It is a repository access class and handles any "direct-to-repository" access
 * through static methods.
 * 
 */
public class CloneHomeSql {

	/**
   * Key to retrieve <b>hostname</b> from the HashMap returned by
   * <code>getHostHomeforTarget</code>.
   */
	public final static String HOSTNAME = "HostName";
	
	/**
   * Key to retrieve <b> ORACLEHOME location</b> from the HashMap returned by
   * <code>getHostHomeforTarget</code>.
   */
	public final static String ORACLEHOMELOC = "Location";

	/**
   * Key to retrieve <b>EMD URL</b> from a HashMap of parameters.
   */
	public final static String EMDURL = "EmdURL";
	
	/**
   * Key to retrieve <b>OSName</b> from the HashMap returned by
   * <code>getHostPlatformInfo</code>.
   */
	public final static String OSNAME = "OSName";
	
	/**
   * Key to retrieve <b>AddrLen</b> from a HashMap of parameters.
   */
	public final static String ADDRLEN = "AddrLen";
	
	/**
   * Key to retrieve <b>BitLen</b> from the HashMap returned by
   * <code>getHostPlatformInfo</code>.
   */
	public final static String BITLEN = "BitLen";
	
	/**
	 * Matches the exact target_name only. The other host lookups here also accept the display
	 * name.
	 */
	private final static String getPlatformType=
		 "SELECT tp.property_value "+
		 "FROM mgmt_target_properties tp, mgmt_targets tgt "+
		 "WHERE (tp.property_name = 'OS') "+
		 "  AND (tgt.target_type = 'host') "+
		 "AND (tgt.target_name = ?) "+
		 "  AND (tgt.target_guid = tp.target_guid) ";
		
	/**
	 * Matches on either name, but always returns target_name, so passing a display name yields the
	 * canonical host target name.
	 */
	private final static String getTargetName=
		 "SELECT tgt.target_name "+
		 "FROM mgmt_targets tgt "+
		 "WHERE (tgt.target_type = 'host') "+
		 "AND (tgt.target_name = ? "+
		 "OR tgt.display_name = ?) ";
		
	private final static String getTargetEmdURL =
	    "SELECT t.emd_url as emd_url "+
		"FROM mgmt_targets t, mgmt_ecm_snapshot s, mgmt_hc_os_summary os "+
		"WHERE (t.target_type = 'host' "+
		"AND "+
		"(t.target_name = ? "+
		"OR t.display_name = ?) "+
		"AND s.snapshot_type = 'host_configuration' "+
		"AND s.target_type = 'host' "+
		"AND s.is_current = 'Y' "+
		"AND s.snapshot_guid = os.snapshot_guid) ";
	
	private final static String getTargetHostHome =
		"SELECT host, oracle_home FROM em$ecm_targets_view WHERE (target_name = ?) AND (target_type = ?)";

	/**
	 * Host names are compared case-insensitively, and "-bit" is stripped from the size, so
	 * "64-bit" becomes "64".
	 */
	private final static String getTargetPlatformInfo =
		"select os.name as platform, replace(os.address_length_in_bits, '-bit','') as address_size "+				
		"from mgmt_ecm_snapshot s, mgmt_hc_os_summary os "+
		"where s.target_type = 'host' "+ 
		"and s.snapshot_type = 'host_configuration' "+  
		"and s.is_current = 'Y' "+	         
		"and os.snapshot_guid = s.snapshot_guid "+
		"and upper(s.target_name) = upper(?) ";
	
	/**
	 * Utility method to obtain the platform type (OS property) of a
	 * particular host. The method returns null if it is not able to get the 
	 * platform type of the given host.
	 * 
	 * @param conn - JDBC connection object
	 * @param targetName - The name of the host for which the platform type
	 *                   is to be obtained.
	 * @return platform type 
	 */
	public static String getPlatformType(Connection conn, String targetName){
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String pType = getPlatformType;
		String platformType=null;
		
		try
		{
			stmt = conn.prepareStatement(pType);
			stmt.setString(1, targetName);
				
			rs = stmt.executeQuery();
					
			// SQL errors are swallowed, so a null result means either no host with an OS property
			// or a failed query.
			if((rs != null) && (rs.next()))
			{
				platformType = rs.getString(1);
			}
		}
		catch(SQLException sqle) {
			// a failed lookup returns null
		}
		finally {
			JDBCUtil.close (stmt, rs);
		}
		
		return(platformType);
		
	}
	
	/**
	 * Utility method to check if a given host exists.
	 * The method returns null if it is not able to find a host target
	 * with the given target name or display name.
	 * 
	 * @param conn - JDBC connection object
	 * @param hostName - The name of the host to look up.
	 * @return hostName 
	 */
	public static String getHostExists(Connection conn, String hostName){
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		String retHostName = null;
		
		try
		{
			stmt = conn.prepareStatement(getTargetName);
			stmt.setString(1, hostName);
			stmt.setString(2, hostName);
				
			rs = stmt.executeQuery();
					
			// Only the first matching row is used. If a name matches several hosts, the choice
			// depends on row order.
			if (rs.next())
			{	
				retHostName = rs.getString(1);
			}
		}
		catch(SQLException sqle) {
			// a failed lookup returns null
		}
		finally
		{
			JDBCUtil.close (stmt, rs);
		}
		
		return (retHostName);
		
	}
	
	/**
	 * 
	 * Utility method to obtain the platform and address length for 
	 * a particular host.It returns a Hashmap of parameters associated 
	 * with a target and throws a SQLException.
	 * 
	 * @param conn - JDBC connection
	 * @param hostName - Name of the host for which platform information is
	 *                   is required.
	 * @return a Hashmap of parameters
	 */
	public static HashMap getHostPlatformInfo(Connection conn, String hostName) throws SQLException 
	{
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
	    String retOSName = null;
	    String retBitLen = null;
	    // Returns null when the host has no current host_configuration snapshot. Unlike
	    // getPlatformType, SQL errors propagate to the caller.
	    HashMap hp = null;
		
		try
		{
			stmt = conn.prepareStatement(getTargetPlatformInfo);
			stmt.setString(1, hostName);
							
			rs = stmt.executeQuery();
						
			if(rs.next())
			{
				retOSName = rs.getString(1);
				retBitLen = rs.getString(2);
				
				hp = new HashMap(2);
				hp.put(OSNAME,retOSName);
				hp.put(BITLEN,retBitLen);			
			}
		}
		finally
		{
			JDBCUtil.close (stmt, rs);
		}

		
		return (hp);
		
	}
	
	/**
	 * 
	 * Utility method to obtain the emdURL value  of a particular host.
	 * 
	 * @param conn - JDBC connection
	 * @param hostName - Name of the host for which the emdURL is
	 *                   required.
	 * @return String - emdURL value associated with a hostname
	 */
	public static String getHostEmdURL(Connection conn, String hostName) throws SQLException 
	{
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
	    String retEmdURL = null;
		
		try
		{
			stmt = conn.prepareStatement(getTargetEmdURL);
			stmt.setString(1, hostName);
			// The same value is bound to both placeholders so either the target name or the
			// display name can match.
			stmt.setString(2, hostName);
							
			rs = stmt.executeQuery();
						
			if(rs.next())
			{
				retEmdURL = rs.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close (stmt, rs);
		}

	   return (retEmdURL);
		
	}
	
	/**
	 * 
	 * Utility method to obtain the host and oracle home location for a particular target.
	 * From list of clonable products we should get this information
	 * 
	 * @param conn - JDBC connection
	 * @param targetName - targetName ex: oracle Sid
	 * @param targetType - target Type, ex: oracle_db
	 * @return Hashmap of parameters
	 */
	public static HashMap getHostHomeforTarget(Connection conn, String targetName, String targetType) throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Stays null when no row matches; callers must check before reading HOSTNAME or
		// ORACLEHOMELOC.
		HashMap hp = null;
		
		String retHostName;
		String retOracleHomeLoc;
		
		try
		{
			stmt = conn.prepareStatement(getTargetHostHome);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
				
			rs = stmt.executeQuery();
					
			if((rs != null) && (rs.next()))
			{
				retHostName = rs.getString(1);
				retOracleHomeLoc = rs.getString(2);
				
				hp = new HashMap(2);
				hp.put(HOSTNAME,retHostName);
				hp.put(ORACLEHOMELOC,retOracleHomeLoc);
			}
		}
		finally
		{
			JDBCUtil.close (stmt, rs);
		}
		
		return (hp);
		
	}
	
	/**
	 * This method is to determine if a given home can be cloned from the given host.
	 * This method makes call to get_clone_source. 
	 * 
	 * @param conn - JDBC Connection
	 * @param homeLocation - full path of the home, ex: /scratch/ws/dist/OracleHome
	 * @param hostName - name of the host
	 * @return boolean
	 */
	public static boolean isHomeClonable(Connection conn,  String homeLocation, String hostName ) 
	throws SQLException
	{
		

		// make call to get_clone_source
		TableDOL t1 = CloneHomeSql.getClonableHomes(conn, null, "HOME_LOCATION", homeLocation);
		
		// getClonableHomes never returns null, so in practice only the empty case applies here.
		if((t1 == null) || (t1.getLength() == 0))
		{	
			return false;
		}
		
		for(int i = 0; i<t1.getMax(); i++)
		{
		  DataObject dO = t1.getItem(i);
		  String homeLoc = ((String)dO.selectValue(null,"locHome")).trim();
 		  // Column values are never null because getClonableHomes stores "" instead. The
 		  // comparison is exact and case-sensitive, and a null hostName throws
 		  // NullPointerException.
 		  String host = ((String)dO.selectValue(null,"host")).trim();
		  
		  if(hostName.equals(host))
		  {
		  	return true;
		  }
		 }
	    return false;	  
	}
	
	
	/**
	 * Gets a list of clonable Oracle Home.<br><br>
	 * This function executes a procedure <code>get_clone_source</code>
	 *  and return a TableDOL. 
	 *  
	 *  The table has the following columns
	 *  1) HOME_LOCATION - location of the home to get the list <br>
	 *  2) HOME_NAME - Name given to the home by user <br>
	 *  3) HOST  - Name of the host <br>
	 *  4) PLATFORM - Name of the platform <br>
	 *  5) ADDRESS_SIZE   - Address size <br>
	 *  6) TARGETS - Targets that are associated with particular Oracle home <br>
	 *  7) PRODUCTS - Description of product for the given Oracle Home. <br>
	 *  8) EMD_URL -  EMD url, communicate to the agent via this URL <br>
	 *  9) OUI_PLATFORM_ID - Oui Platform id for which the oracle home is registered <br>
	 * 10) HOME_KIND - Kind of the home <br>
	 * 11) ad hoc clonable flag <br>
	 * 12) product versions <br><br>
	 * 
	 *  @param conn - Database connection
	 *  @param context - servlet context
	 *  @param filterType - Filter type
	 *  @param filterVal - Filter value (could be empty <code>filterType</code> and 
	 *                   <code>filterVal</code>) 
	 *  @throws SQLException - if the procedure throws an error <br><br>
	 **/
	public static TableDOL getClonableHomes ( Connection  conn,	
											  BajaContext context,
											  String      filterType,
											  String      filterVal)	
		throws SQLException {
		
		TableDOL tableDOL = new TableDOL(); // table to hold the contents of the recordset.		
		ResultSet rset = null;
		CallableStatement call = null;

		// If the <code>filterValue</code> is empty.then call procedure with empty <code>filterType</code> and 
	    // <code>filterValue<code>. 
	    // Otherwise call procedure with provided <code>filterType</code> and 
	    // <code>filterValue<code>. 
		if (filterVal == null || filterVal.length() == 0) 
		{
			// With no filter value, the filter type is blanked too, so the procedure is called
			// unfiltered.
			filterType = "";
			filterVal  = "";
		}
		
		// Escape special characters in the filter value
		filterVal = EcmUtil.getStringWithEscapeChars(filterVal, true);		

		try{
			String query = "{ ? = call ecm_util.get_clone_source(?, ?)}";
			call = conn.prepareCall(query);
			call.registerOutParameter(1, OracleTypes.CURSOR);
			call.setString(2, filterType);
			call.setString(3, filterVal);
			call.execute();
			// Out parameter 1 carries the cursor opened by the procedure, read as a ResultSet.
			rset = (ResultSet)call.getObject(1);
			
			while (rset.next())
			{

				String homeLocation = rset.getString(1); 
				String homeName = rset.getString(2);
				String hostName = rset.getString(3);
				String platform = rset.getString(4);
				String addressSize = rset.getString(5);
				String targets = rset.getString(6);
				String products =  rset.getString(7);
				String emdURL = rset.getString(8);
					
				String ouiPlatform = rset.getString(9);
				String homeKind = rset.getString(10);				
				String isAdHocClonable = rset.getString(11);
				String productVersions = rset.getString(12);

				// Nulls become "" so every row value is non-null; isHomeClonable trims these
				// values without checking.
				if (homeLocation == null) homeLocation = "";
                if (homeName == null) homeName = "";
                if (hostName == null) hostName = "";
                if (platform == null) platform = "";
                if (addressSize == null) addressSize = "";
                if (targets == null) targets = "";
                if (products == null) products = "";
                if (emdURL == null) emdURL = "";
                if (ouiPlatform == null) ouiPlatform = "";
                if (homeKind == null) homeKind = "";
                if (isAdHocClonable == null) isAdHocClonable = "";
                if (productVersions == null) productVersions = "";
					
                DictionaryData newRow = new DictionaryData();							
				// For example, location "/u01/app/db" and name "home1" give "/u01/app/db (home1)".
				// An empty name gives "/u01/app/db ()".
				String locHome = homeLocation + " (" + homeName + ")";
  		
				newRow.put("locHome",locHome);
				newRow.put("host",hostName);
				
				// The "dest" link is only added when a servlet context is supplied. isHomeClonable
				// passes null and gets rows without it.
				if (context != null)
				{
					String locDest = SnapshotUrls.getOracleHomePageURL(context,hostName,"host",null,null,homeLocation);
					if(locDest != null)
					{
						newRow.put("dest",locDest);
					}	
				}
				
				newRow.put("platform",platform);
				newRow.put("bitLength",addressSize);
				newRow.put("targets",targets);
				newRow.put("products",products);
				newRow.put("emdURL",emdURL);
				
				newRow.put("ouiPlatform",ouiPlatform);
				newRow.put("homeKind",homeKind);
                newRow.put("adHocClonable",isAdHocClonable);
                newRow.put("productVersions",productVersions);
                // The bare location is kept under "directory" because "locHome" has the home name
                // appended.
                newRow.put("directory",homeLocation);
				
			    tableDOL.addItem(newRow);
			}
		}
		finally{			
			// The cursor is closed before the statement that produced it. An exception from close
			// here replaces any exception thrown in the try block.
			if (rset != null)
				rset.close();
			if (call != null)
				call.close();			
		}
		
		return tableDOL;

	}
	

}
