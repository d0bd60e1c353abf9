/*
 * Adds a target name, target type and container location to a credential record and converts it to
 * a database object for callable statement calls; toSTRUCT nests the base record's object as the
 * last attribute, and bindArray binds many records as one array parameter.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ContainerCredRecord extends CredRecord {
	
	public static final String CONTAINER_TYPE_ORACLEHOME = "OracleHome";
	public static final String CONTAINER_TYPE_APPLTOP  = "Appltop";
	
	public String m_targetName;
	public String m_targetType;
	public String m_containerLocation ;
	

	public ContainerCredRecord(String targetName, 
							   String targetType,
							   String containerLocation,
							   String userName, 
							   String setName, 
							   CredRowRecord[] values ) {
		super(userName, setName, values);
		m_targetName      	  = targetName;
		m_targetType  	      = targetType;
		m_containerLocation   = containerLocation;			
	}

	static String getType() {
		final String TYPE_NAME = "MGMT_CONTAINER_CRED_RECORD";
		return TYPE_NAME;
	}
	
	static String getArrayType() {
		final String TYPE_NAME = "MGMT_CONTAINER_CRED_ARRAY";
		return TYPE_NAME;
	}

	/**
	 * Attribute order must match the database object type: the three container fields, then the
	 * base record built by CredRecord.toSTRUCT.
	 */
	STRUCT toSTRUCT(Connection conn) throws SQLException {
		Object[] elements = new Object[4];
		elements[0] = m_targetName;
		elements[1]	= m_targetType;
		elements[2] = m_containerLocation;
		elements[3] = super.toSTRUCT(conn);

		return JDBCUtil.getStruct(conn,getType(), elements);
	}
	
	/**
	 * CredRecord.bindArray calls each record's toSTRUCT, which resolves to this class's version,
	 * so every element carries the container fields.
	 */
	static void bindArray(Connection conn, OracleCallableStatement stmt, int pos, 
			ContainerCredRecord[] rows) throws SQLException {
		CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
	}

}
