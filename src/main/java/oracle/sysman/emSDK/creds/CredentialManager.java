/*
 * Reads and writes stored credentials in the repository database over JDBC, with a method pair for
 * each scope: target, host, enterprise, container, job and ARU. Each writer binds a record array
 * or plain values into an anonymous PL/SQL block that calls a MGMT_CREDENTIAL procedure. Each
 * reader runs a join that decrypts values inside the SQL and turns the (column, value) rows into
 * CredRowRecord arrays through extractCredRows. A null user name is mapped to the SYSTEM_USER
 * marker before querying, and job reads map that marker back to null. No method commits, and every
 * method closes its statement in a finally block; callers get one shared instance from
 * getInstance.
 */
package oracle.sysman.emSDK.creds;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.creds.RemoteCtrl;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds no per-call state: every method takes the connection it should use, so the one shared
 * instance can serve many callers at once.
 */
public class CredentialManager {
	
	/**
	 * Monitor used by getInstance, taken only while s_manager is still null.
	 */
	private static Object s_lockObj = new Object();


	/**
	 * Currently performs no action.
	 *
	 * @param conn          A JDBC connection.
	 * @param targetType 	The target type for this credential type.
	 * @param typeName      The name of the credential type.
	 * @param columns       The array of credential column records.
	 */
	public void createCredentialType(Connection	          conn, 
									 String               targetType,
									 String               typeName, 
									 String               typeDisplayName,
									 String               typeDisplayNLSID,
									 String               description,
									 CredTypeRef          refs[],
									 CredTypeColumn        columns[]) 
			throws SQLException 
	{
		
	} 

	/**
	 * Currently performs no action.
	 *
	 * @param conn          A JDBC connection.
	 * @param targetType    The target type for this credential type.
	 * @param typeName      The name of the credential type.
	 */
	public void deleteCredentialType(Connection     conn, 
                                     String         targetType,
                                     String			typeName) 
			throws SQLException 
	{
		
	}

	/**
	 * Currently performs no action.
	 * 
	 * @param conn          A JDBC connection.
	 * @param targetType 	The target type for this credential set
	 * @param setName       The name of the credential set
	 * @param setColumns    The columns contained in this credential set
	 *                      referencing columns in the credential type.
	 */
	public void createCredentialSet(Connection	          conn, 
									String                targetType,
									String                setName,
									String                setContextType,
									String				  setContext,
									String                setDisplayName,
									String	              setDisplayNLSID,
									String                typeName,
									CredSetColumn 		  setColumns[])  
			throws SQLException 
	{
		
	}	


	/**
	 * Currently performs no action.
	 *
	 * @param conn          A JDBC connection.
	 * @param targetType    The target type for this credential set.
	 * @param setName       The name of the credential set 
	 */
	public void deleteCredentialSet(Connection		  conn, 
                                    String            targetType,
                                    String			  setName) 
			throws SQLException 
	{
		
	}



	/** 
	 * Stores target credential values
	 * 
	 * @param conn          A JDBC connection
	 * @param creds         The credential records
	 */
	public void setTargetCredentials(Connection conn, TargetCredRecord creds[]) 
			throws SQLException
	{
		// The single bind position carries the whole record array, so all records reach the
		// procedure in one execute call.
		final String SQL = "BEGIN "+
		                "MGMT_CREDENTIAL.set_target_credentials(?); "+
		                "END;";
		
		// Declared outside the try so the finally block can reach it; it is still null there if
		// prepareCall throws.
		OracleCallableStatement stmt = null;
		try
		{
		    // The cast assumes the driver hands back its own callable statement type; any other
		    // statement class would throw ClassCastException here.
		    stmt = (OracleCallableStatement) conn.prepareCall(SQL);
		    // TargetCredRecord.bindArray fills bind position 1 from the creds array; it needs the
		    // connection as well as the statement.
		    TargetCredRecord.bindArray(conn, stmt, 1, creds);
		    stmt.execute();
		}
		finally
		{
		    JDBCUtil.close(stmt);
		}
	} 

	/**
	 * Stored user name that stands for "no user": getEMUser writes it in place of a null name and
	 * getJobCredentials turns it back into null.
	 */
	private final String SYSTEM_USER = "<SYSTEM>";
	
	/**
	 * Gives the user key used in the credential tables: null becomes SYSTEM_USER and any other
	 * name is upper-cased with the default locale, so "jdoe" and "JDOE" select the same rows.
	 */
	private String getEMUser(String userName)
	{
	    return (userName==null ? SYSTEM_USER : userName.toUpperCase());
	}
	
    /**
     * Drains the result set, taking column 1 as the credential column name and column 2 as its
     * decrypted value, which may be null; rows keep result-set order, and no rows gives an empty
     * array, never null.
     */
    private CredRowRecord[] extractCredRows(ResultSet rs) throws SQLException 
    {
        // Two parallel vectors: index i of each holds the name and value of row i, which the loop
        // below pairs back up.
        Vector   credColumns = new Vector();
        Vector     credValues = new Vector();
        
        while(rs.next()) {
            credColumns.addElement(rs.getString(1));
            credValues.addElement(rs.getString(2));
        }
        int sz = credColumns.size();
        
        CredRowRecord rows[] = new CredRowRecord[sz];
        for(int i=0; i<sz; i++)
            rows[i] = new CredRowRecord((String) credColumns.elementAt(i), 
                                        (String) credValues.elementAt(i));
        return rows;
    }
	/**
	 * Gets the target credentials values, no default values will be assumed.  If
	 * the per-user credential values are not found no system credential values will
	 * be searched for.
	 * 
	 * @param conn           A JDBC connection
	 * @param targetName     The target that property values are being
	 *                       retrieved for.
	 * @param targetType     The type of the target
	 * @param credentialSetName The credential set used to return property values.
	 * @param userName       The user name to return the credentials for.
	 * @return TargetCredRecord A target credential record
	 */
	public TargetCredRecord getTargetCredentials(
                       Connection conn,
                       String     targetName, 
                       String     targetType, 
                       String     credentialSetName, 
                       String     userName) throws SQLException
    {
        // decode leaves a null stored value null instead of passing it to decrypt; the target is
        // found by name and type through MGMT_TARGETS, and rows come back sorted by column name.
        final String SQL = 
            "SELECT credential_set_column, decode(credential_value, null, null, decrypt(credential_value)) \"VALUE\" "+
            "FROM MGMT_TARGET_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t "+
            "WHERE t.target_guid=tc.target_guid AND tc.credential_guid=c.credential_guid AND "+
            "t.target_name=? AND t.target_type=? AND "+
            "tc.credential_set_name=? AND "+
            "tc.user_name=? "+
            "ORDER BY credential_set_column";

        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            stmt = conn.prepareStatement(SQL);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, credentialSetName);
            // Only the mapped user key is matched, but the record built below keeps the caller's
            // original userName, null included.
            stmt.setString(4, getEMUser(userName));
            rs = stmt.executeQuery();
            
            // When nothing matches, the result is a record with an empty row array rather than
            // null.
            CredRowRecord rows[] = extractCredRows(rs);
            return new TargetCredRecord(targetName, targetType, userName,
                                        credentialSetName, rows);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }                                
    }

	/**
	 * Lets the stored function get_target_creds_default pick the values and returns them as a
	 * TargetCredRecord, or null when that function returns a null collection; userName is passed
	 * unchanged, not through getEMUser.
	 */
	public CredRecord getTargetCredentialsDefault(
                       Connection conn,
                       String     targetName, 
                       String     targetType, 
                       String     credentialSetName, 
                       String     userName) throws SQLException
	{
		// Argument order differs from this method's parameters: set name first, then target name,
		// target type and user name.
		final String SQLDefault = "BEGIN "+
			"? := MGMT_CREDENTIAL.get_target_creds_default(?,?,?,?); "+
        	"END; ";	

		OracleCallableStatement stmtDef = null;
         
        try {
            stmtDef = (OracleCallableStatement) conn.prepareCall(SQLDefault);
            // The return slot must be registered as a collection of the SQL type named by
            // CredRowRecord.getArrayType() before execute, or getARRAY cannot read it.
            stmtDef.registerOutParameter(1, Types.ARRAY, CredRowRecord.getArrayType());
            stmtDef.setString(2, credentialSetName);
            stmtDef.setString(3, targetName);
            stmtDef.setString(4, targetType);
            stmtDef.setString(5, userName);
            stmtDef.execute();
            
            // A null collection yields null, while an empty collection still yields a record with
            // zero rows.
            ARRAY array = stmtDef.getARRAY(1);
            if (array == null)
            	return null;
            
            // The value is a TargetCredRecord even though the declared return type is CredRecord,
            // so callers needing target fields must cast.
            return new TargetCredRecord(targetName, targetType, userName,
            							credentialSetName, CredRowRecord.fromARRAY(array));

        }
        finally
        {
            JDBCUtil.close(stmtDef);
        }                                		
	}
 
    /** 
     * Stores host credentials.
     * 
     * @param conn A JDBC connection
     * @param creds Host credential records
     * @throws SQLException
     */
    public void setHostCredentials(Connection conn, HostCredRecord creds[])
        throws SQLException
    {
		// Same single-array pattern as setTargetCredentials, with HostCredRecord doing the
		// binding.
		final String SQL = "BEGIN "+
		                "MGMT_CREDENTIAL.set_host_credentials(?); "+
		                "END;";

		OracleCallableStatement stmt = null;

		try
		{
			stmt = (OracleCallableStatement) conn.prepareCall(SQL);
			HostCredRecord.bindArray(conn, stmt, 1, creds);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
    }
    
    /**
     * Returns the host's credentials for one credential target type and set, as a record with zero
     * rows when nothing matches.
     */
    public HostCredRecord getHostCredentials(
        Connection conn,
        String     hostName, 
        String     targetType, 
        String     credentialSetName, 
        String     userName) throws SQLException
    {
		// t.target_type='host' pins the looked-up target to a host, while the targetType argument
		// filters tc.target_type; for example hostName "h1" with targetType "T" returns the set's
		// values stored on host h1 for type T.
		final String SQL = "SELECT credential_set_column, decode(credential_value, null, null, decrypt(credential_value)) \"VALUE\" "+
            "FROM MGMT_HOST_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t "+
            "WHERE t.target_guid=tc.host_guid AND tc.credential_guid=c.credential_guid AND "+
            "t.target_name=? AND t.target_type='host' AND tc.target_type=? AND "+
            "tc.credential_set_name=? AND "+
            "tc.user_name=? "+
            "ORDER BY credential_set_column";

		PreparedStatement stmt = null;
		ResultSet rs = null;
         
        try {
            stmt = conn.prepareStatement(SQL);
            stmt.setString(1, hostName);
            stmt.setString(2, targetType);
            stmt.setString(3, credentialSetName);
            stmt.setString(4, getEMUser(userName));
            rs = stmt.executeQuery();
            
            CredRowRecord rows[] = extractCredRows(rs);
            // The record keeps the caller's userName, not the mapped key that was queried.
            return new HostCredRecord(hostName, targetType, userName,
                                      credentialSetName, rows);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }                                		
	}
    
    /** 
     * Stores enterprise credentials
     * 
     * @param conn A JDBC connection
     * @param creds Enterprise credential records
     */    
    public void setEnterpriseCredentials(Connection conn, EnterpriseCredRecord creds[])
    	throws SQLException
	{
        // Same single-array pattern as the other setters, with EnterpriseCredRecord doing the
        // binding.
        final String SQL = "BEGIN "+
		                "MGMT_CREDENTIAL.set_enterprise_credentials(?); "+
		                "END;";
		
		OracleCallableStatement stmt = null;
		try
		{
		    stmt = (OracleCallableStatement) conn.prepareCall(SQL);
			EnterpriseCredRecord.bindArray(conn, stmt, 1, creds);
		    stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	} 	        

    /** 
     * Retrieves enterprise credentials
     * 
     * @param conn A JDBC connection
     * @param targetType Target Type
     * @param credentialSetName Credential set name
     * @param userName Credential user name 
     */    
    public EnterpriseCredRecord getEnterpriseCredentials(Connection conn,
		String	targetType,
		String	credentialSetName,
		String	userName)
            throws SQLException
    {
		// Enterprise credentials have no target join: rows are keyed only by target type, set name
		// and user.
		final String SQL = "SELECT credential_set_column, decode(credential_value, null, null, decrypt(credential_value)) \"VALUE\" "+
            "FROM MGMT_ENTERPRISE_CREDENTIALS tc, MGMT_CREDENTIALS2 c "+
            "WHERE tc.credential_guid=c.credential_guid AND "+
            "tc.target_type=? AND "+
            "tc.credential_set_name=? AND "+
            "tc.user_name=? "+
            "ORDER BY credential_set_column";

        
		PreparedStatement stmt = null;
		ResultSet rs = null;
         
        try {
            stmt = conn.prepareStatement(SQL);
            stmt.setString(1, targetType);
            stmt.setString(2, credentialSetName);
            // Three binds only, matching the three placeholders; the user key goes through
            // getEMUser as in the other readers.
            stmt.setString(3, getEMUser(userName));
            rs = stmt.executeQuery();
            
            CredRowRecord rows[]=extractCredRows(rs);;
            return new EnterpriseCredRecord(targetType, userName,
                                      credentialSetName, rows);
        }
 		finally
        {
            JDBCUtil.close(stmt, rs);
        }                                		
    }
    
    /** 
     * Stores container credentials for a containing target
     * 
     * @param conn A JDBC connection
     * @param creds Container credential records
     */    
    	
    public void setContainerCredentials(Connection conn, ContainerCredRecord creds[])
    	throws SQLException
	{
        // Same single-array pattern, with ContainerCredRecord doing the binding.
        final String SQL = "BEGIN "+
		                "MGMT_CREDENTIAL.set_container_credentials(?); "+
		                "END;";
		
		OracleCallableStatement stmt = null;
		try
		{
		    stmt = (OracleCallableStatement) conn.prepareCall(SQL);
			ContainerCredRecord.bindArray(conn, stmt, 1, creds);
		    stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	} 	        

    /** 
     * Retrieves container credentials
     * 
     * @param conn A JDBC connection
     * @param targetName Target name
     * @param targetType Target Type
     * @param containerLocation Container location
     * @param credentialSetName Credential set name
     * @param userName Credential user name 
     */    
    public ContainerCredRecord getContainerCredentials(Connection conn,
		String	targetName,
		String	targetType,
        String	containerLocation,
		String	credentialSetName,
		String	userName)
            throws SQLException
    {
		// Like the target query, but also filters on container_location, so one target can hold
		// separate values per location.
		final String SQL = "SELECT credential_set_column, decode(credential_value, null, null, decrypt(credential_value)) \"VALUE\" "+
            "FROM MGMT_CONTAINER_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t "+
            "WHERE t.target_guid=tc.target_guid AND tc.credential_guid=c.credential_guid AND "+
            "t.target_name=? AND t.target_type=? AND "+
            "tc.container_location=? AND "+
            "tc.credential_set_name=? AND "+
            "tc.user_name=? "+
            "ORDER BY credential_set_column";

        
		PreparedStatement stmt = null;
		ResultSet rs = null;
         
        try {
            stmt = conn.prepareStatement(SQL);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, containerLocation);
            stmt.setString(4, credentialSetName);
            // Bind order follows the placeholders: name, type, location, set, then the mapped user
            // key.
            stmt.setString(5, getEMUser(userName));
            rs           = stmt.executeQuery();
 
            CredRowRecord rows[]=extractCredRows(rs);;
            return new ContainerCredRecord(targetName, targetType, containerLocation, userName,
                                      credentialSetName, rows);
        }
 		finally
        {
            JDBCUtil.close(stmt, rs);
        }                                		
    }
 
   /** 
     * Stores job credentials for a job
     * 
     * @param conn          A JDBC connection
     * @param jobName       The job name
     * @param owner         The job owner
     * @param isLibrary     Whether the job is a library job  
     * @param creds         Job credential records
     */    
    public void setJobCredentials(
		Connection		   conn, 
		String	           jobName,
		String	           owner,
		boolean            isLibrary,
		JobCredRecord      creds[])
    	    throws SQLException
	{
        // Three scalar binds identify the job, and the fourth carries the credential records.
        final String SQL = "BEGIN "+
		                "MGMT_CREDENTIAL.set_job_credentials(?,?,?,?); "+
		                "END;";

        OracleCallableStatement stmt = null;
		try
		{
		    stmt = (OracleCallableStatement) conn.prepareCall(SQL);
		    stmt.setString(1, jobName);
		    stmt.setString(2, owner);
		    stmt.setBoolean(3, isLibrary);
			// The array goes to position 4, after the name, owner and library flag.
			JobCredRecord.bindArray(conn, stmt, 4, creds);
		    stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	} 	        

    /** 
     * Retrieves job credentials 
     * 
     * @param conn          A JDBC connection
     * @param jobName       The job name
     * @param owner         The job owner
     * @param isLibrary     Whether the job is a library job  
     */    
	public JobCredRecord[] getJobCredentials(Connection conn, 
											 String	jobName,
											 String	owner,
											 boolean isLibrary)
	        throws SQLException 
	{
		// Job name and owner are upper-cased in SQL, so the match ignores the case of the
		// arguments; ORDER BY credential_guid keeps each credential's rows next to each other,
		// which the grouping loop below needs.
		final String SQL = "SELECT jc.credential_guid, t.target_name, t.target_type,"+
		  "   container_location, credential_set_name, user_name,"+
		  "   c.credential_set_column, decode(c.credential_value, null, null, decrypt(credential_value)) "+
		    "    FROM MGMT_JOB_CREDENTIALS jc, MGMT_TARGETS t,"+
		         "          MGMT_CREDENTIALS2 c, MGMT_JOB j "+
		"WHERE "+
		  "           t.target_guid=jc.target_guid (+) AND "+
		  "           jc.credential_guid=c.credential_guid AND "+
		  "           jc.job_id=j.job_id AND "+
		  "           j.job_name=UPPER(?) AND "+
		  "           j.job_owner=UPPER(?) AND "+
		  "           j.is_library=? "+
		" ORDER BY jc.credential_guid";

        PreparedStatement stmt = null;
        ResultSet rs = null;
        // Collects one JobCredRecord per distinct credential guid, in the order the groups appear.
        Vector recVector = new Vector();

        try {
            stmt = conn.prepareStatement(SQL);
            stmt.setString(1, jobName);
            stmt.setString(2, owner);
            stmt.setBoolean(3, isLibrary);
            rs = stmt.executeQuery();
            
            // Grouping state: the guid of the group being built, its record and its pending rows.
            String currentCredentialGuid = null;
            JobCredRecord currRecord = null;
            Vector currValuesVector = null;
            
            while(rs.next()) {
            	String  credentialGuid = rs.getString(1);
                        
            	String targetName = rs.getString(2);
            	String targetType = rs.getString(3);
            	String containerLoc = rs.getString(4);
            	String setName = rs.getString(5);
            	String userName = rs.getString(6);
            	
  				String credCol = rs.getString(7);
          		String credVal = rs.getString(8);
          		
  				// A new guid ends the previous group; for guids A, A, B this builds two records,
  				// the first with two rows and the second with one.
  				if ((currentCredentialGuid == null) ||
  				    (! currentCredentialGuid.equals(credentialGuid))) 
  				{
  					// Moves the finished group's rows into its record; m_values stays null until
  					// this happens.
  					if (currRecord != null) {
  						CredRowRecord values[] = new CredRowRecord[currValuesVector.size()];
  						currValuesVector.copyInto(values);
  						currRecord.m_values = values;
  					}
  					
  					currValuesVector = new Vector();
  					currRecord = new JobCredRecord(targetName, targetType, containerLoc,
  					           (userName.equals(SYSTEM_USER) ? null:userName),
  					           setName, null);
  					recVector.addElement(currRecord);
  					currentCredentialGuid = credentialGuid;
  				}
  				// Every row, including the first of a group, adds its column and value to the
  				// current group.
  				currValuesVector.addElement(new CredRowRecord(credCol, credVal));
            }

			// The last group has no following guid change, so its rows are attached here; with no
			// rows currRecord is null and an empty array is returned.
			if (currRecord != null) {
				CredRowRecord values[] = new CredRowRecord[currValuesVector.size()];
				currValuesVector.copyInto(values);
				currRecord.m_values = values;
			}
            JobCredRecord data[] = new JobCredRecord[recVector.size()];
            recVector.copyInto(data);
            return data;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }                                
	}
	
	/** 
	 * Stores ARU credentials.
	 * 
	 * @param conn A JDBC connection
	 * @param userName The ARU user name credential value
	 * @param password The ARU password credential value
	 */
	
    public void setARUCredentials(Connection conn, String userName, String password)
    	    throws SQLException
	{
        // Passes the user name and password as plain bind values; the procedure stores them.
        final String SQL = "BEGIN "+
			"MGMT_CREDENTIAL.set_aru_credentials(?,?); "+
			"END;";

        OracleCallableStatement stmt = null;
		try
		{
			stmt = (OracleCallableStatement) conn.prepareCall(SQL);
			stmt.setString(1, userName);
			stmt.setString(2, password);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
    }    
    
    /**
     * Returns {user name, password}, decrypted in SQL, from the first row only, or null when the
     * table has no rows.
     */
    public String[] getARUCredentials(Connection conn)
		throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rs         = null;
		
		final String SQL = "SELECT decrypt(aru_username), decrypt(aru_password) FROM MGMT_ARU_CREDENTIALS";
		String ret[] = null;
		
		try{
			stmt = conn.prepareStatement(SQL);
			rs	 = stmt.executeQuery();
			
			// Only one row is read; any further rows are ignored.
			if (rs.next())
			{
				ret = new String[2];
				ret[0] = rs.getString(1);
				ret[1] = rs.getString(2);
			}		
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return ret;
	}

	/**
	 * Deletes any stored ARU credentials  
	 * 
	 * @param conn A JDBC connection
	 */
	public void deleteARUCredentials(Connection conn)
			throws SQLException
	{
		PreparedStatement stmt = null;
		
        // The procedure takes no arguments, so the statement has no binds.
        final String SQL = "BEGIN "+
			"MGMT_CREDENTIAL.delete_aru_credentials; "+
			"END;";
		
		try{
			stmt = conn.prepareStatement(SQL);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
		
	}	
	
	public void deleteTargetCredentials(Connection conn,
										String credentialSetName,
							  			String targetName,
							  			String targetType) 
										throws SQLException
	{
		// Bind order is set name, target name, target type, matching the procedure's three
		// placeholders.
		final String SQL = "BEGIN "+
			"MGMT_CREDENTIAL.delete_target_credentials(?,?,?); "+
			"END;";
		
		CallableStatement stmt = null;
		try{
			stmt = conn.prepareCall(SQL);
			stmt.setString(1, credentialSetName);
			stmt.setString(2, targetName);
			stmt.setString(3, targetType);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	public void deleteHostCredentials(
										Connection conn,
										String credentialSetName,
							  			String hostName,
							  			String targetType) 
										throws SQLException
	{
		// Bind order is set name, host name, target type.
		final String SQL = "BEGIN "+
			"MGMT_CREDENTIAL.delete_host_credentials(?,?,?); "+
			"END;";
		
		CallableStatement stmt = null;
		try{
			stmt = conn.prepareCall(SQL);
			stmt.setString(1, credentialSetName);
			stmt.setString(2, hostName);
			stmt.setString(3, targetType);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	public void deleteContainerCredentials(
										Connection conn,
										String credentialSetName,
							  			String hostName,
							  			String containerLocation) 
										throws SQLException
	{
		// Bind order is set name, host name, container location; no user name is passed.
		final String SQL = "BEGIN "+
			"MGMT_CREDENTIAL.delete_container_credentials(?,?,?); "+
			"END;";
		
		CallableStatement stmt = null;
		try{
			stmt = conn.prepareCall(SQL);
			stmt.setString(1, credentialSetName);
			stmt.setString(2, hostName);
			stmt.setString(3, containerLocation);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	public void deleteEnterpriseCredentials(
										Connection conn,
										String credentialSetName,
										String targetType) 
										throws SQLException
	{
		// Bind order is set name, then target type.
		final String SQL = "BEGIN "+
			"MGMT_CREDENTIAL.delete_enterprise_credentials(?,?); "+
			"END;";
		
		CallableStatement stmt = null;
		try{
			stmt = conn.prepareCall(SQL);
			stmt.setString(1, credentialSetName);
			stmt.setString(2, targetType);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Currently performs no action.
	 * @param conn A JDBC connection
	 * @param targetName Target name
	 * @param targetType Target type 
	 * @param credType The credential type
	 * @param keyColumns The key columns
	 * @param nonKeyColumns The non-key columns
	 * @param oldValues The old values
	 * @param systemOnly Whether to change the system user default only
	 */
	public void changeCredential(Connection conn, 
								 String     targetName, 
								 String     targetType,
								 String		credType,
								 String		keyColumns[],
								 String		nonKeyColumns[],
								 String     oldValues[],
								 boolean    systemOnly) 
							throws SQLException {}
	
	/**
	 * Looks up nlsid first in the target type's general bundle, then in its extension bundle, and
	 * falls back to msgdef; a MissingResourceException from either the bundle or the key moves to
	 * the next step.
	 */
	public String getLocalizedMessage(HttpServletRequest request, String targetType, String nlsid, String msgdef)
	{
		String msgbdl = TargetMetricUtil.getGenResourceBundleName(request,targetType);
		ResourceBundle rb = null;
		String locmsg = null;
		try
		{
		    rb = NLSUtil.getBundle(msgbdl, request);
		    locmsg = rb.getString(nlsid);
		}
		catch(MissingResourceException mre)
		{
		    // Reached only when the general bundle or its key is missing; the extension bundle
		    // name is derived from the same request and target type.
		    msgbdl = TargetMetricUtil.getExtResourceBundleName(request,targetType);
		
		    try
		    {
		        rb = NLSUtil.getBundle(msgbdl, request);;
		        locmsg = rb.getString(nlsid);
		    }
		    catch(MissingResourceException ex)
		    {
		        // Both lookups failed, so the caller's default text is returned as is, possibly
		        // null.
		        locmsg = msgdef;
		    }
		}
		
		return locmsg;
	}
	
	/**
	 * Created lazily by getInstance and then shared.
	 */
	private static CredentialManager s_manager = null;
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private CredentialManager() {}	


	/**
	 * Reads s_manager without the lock once it is set; the second null check inside the lock keeps
	 * two threads racing on the first call from each creating an instance.
	 */
	public static CredentialManager getInstance() 
	{
		if(s_manager != null)
		{
			return s_manager;
		}
		else
		{
			synchronized(s_lockObj)
			{
				if(s_manager == null)
				{
					s_manager = new CredentialManager();
				}
 			}
			return s_manager;
		}
	}
	
	/**
	 * Public credential set names, usable as the credentialSetName argument of the methods above.
	 */
	public static final String CRED_SET_40_TARGET_USER        = "_4.0_CREDS_TARGET_USER_";
	public static final String CRED_SET_40_TARGET_SYSTEM      = "_4.0_CREDS_TARGET_SYSTEM_";
	public static final String CRED_SET_40_CONTAINER_USER     = "_4.0_CREDS_CONTAINER_USER_";
	public static final String CRED_SET_40_CONTAINER_SYSTEM   = "_4.0_CREDS_CONTAINER_SYSTEM_";
	
	
	/**
	 * Table and column names that match the ones written into the queries above.
	 */
	public static final String CRED_TABLE = "MGMT_CREDENTIALS2";
	public static final String CRED_GUID_COLUMN	= "CREDENTIAL_GUID";
	public static final String CRED_VALUE_COLUMN	= "CREDENTIAL_VALUE";
	
    /**
     * Asks the target's remote agent client for the target and maps each membership's name to its
     * type; returns null when no client is available, when there are no memberships, or when any
     * exception occurs.
     */
    private static Hashtable getParentTargets(Connection conn,  String targetName, String targetType) throws SQLException{
    	Hashtable ret= new Hashtable();
    	try{
    		EMDClient emdCli = RemoteCtrl.createRemoteEMDClient(conn, targetName, targetType);
    		if(emdCli == null)  return null;
	        TargetInstance targetinst = emdCli.getTarget(targetType, targetName);
	        Vector pvec = targetinst.getMemberships();
	        if(pvec == null)  return null;
	        
	        for(int i=0;i<pvec.size(); i++ ){
	            CompositeTarget ctarget = (CompositeTarget) (pvec.elementAt(i));
	            // Hashtable throws NullPointerException on a null key or value, so entries missing
	            // a name or type are skipped; a repeated name keeps the last type put.
	            if( (ctarget.getName() !=null ) && (ctarget.getType()!=null)) ret.put(ctarget.getName(),ctarget.getType()) ;
	        }
	    }catch(Exception e){
	        return null;
	    }
	    return ret;
    }
}
