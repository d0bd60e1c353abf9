/*
 * Holds a user name, a credential set name and its column-value rows, and converts them into a
 * database object whose third attribute is an array of row objects. bindArray turns many records
 * into such objects and binds them as one array parameter.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CredRecord {

	public	String	m_userName;
	public	String	m_setName;
	public  CredRowRecord[] m_values;

	private static final String TYPE_NAME = "MGMT_CRED_RECORD";
	private static final String ARRAY_TYPE_NAME = "MGMT_CRED_ARRAY";

	public CredRecord(String userName, String setName, CredRowRecord[] values){
		m_userName = userName;
		m_setName = setName;
		m_values = values;
	}

	static String getType() {
		return TYPE_NAME;
	}
	
	static String getArrayType() {
		return ARRAY_TYPE_NAME;
	}
	
	
	/**
	 * m_values must be non-null; element i of the array is built from row i.
	 */
	private ARRAY getCredsArray(Connection conn) throws SQLException{
		final String ARRAY_ELEMENT_TYPE = "MGMT_CRED_ROW_ARRAY";
		STRUCT[] arrayElements = new STRUCT[m_values.length];
		for (int i=0; i < m_values.length; i++){
			STRUCT record = m_values[i].toSTRUCT(conn);
			arrayElements[i] = record;
		}
		return JDBCUtil.getArray(conn, ARRAY_ELEMENT_TYPE, arrayElements);
	}

	STRUCT toSTRUCT(Connection conn) throws SQLException {
		Object[] elements = new Object[3];
		elements[0] = m_userName;
		elements[1] = m_setName;
		elements[2] = getCredsArray(conn);

		return JDBCUtil.getStruct(conn, TYPE_NAME, elements);
	}
	
	/**
	 * A null rows array passes null on to JDBCUtil.setArray. Each record's toSTRUCT is resolved at
	 * run time, so subclass records add their own attributes.
	 */
	static void bindArray(Connection conn, OracleCallableStatement stmt, int pos, String typeName, 
			CredRecord[] rows
			) throws SQLException {
		Object[] structObjects = null;
		if (rows != null) {
			structObjects = new STRUCT[rows.length];
			for (int i=0; i < rows.length; i++)
				structObjects[i] = rows[i].toSTRUCT(conn);
		}

		JDBCUtil.setArray(conn, stmt, pos, typeName,structObjects);
	}



}
