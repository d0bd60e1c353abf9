/*
 * Pairs a credential set column name with its value and maps it to and from a database row object.
 * toSTRUCT writes the two attributes in the order that extractRow reads them back, so fromARRAY
 * reverses the conversion for a whole array.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CredRowRecord {
	public String m_credentialSetColumn;
	public String m_credentialValue;

	final static String TYPE_NAME = "MGMT_CRED_ROW_RECORD";
	final static String ARRAY_TYPE_NAME = "MGMT_CRED_ROW_ARRAY";

	public CredRowRecord(String credSetColumn, String value) {
		m_credentialValue = value;
		m_credentialSetColumn = credSetColumn;
	}
	
	static final String getType() {
		return TYPE_NAME;
	}
	static final String getArrayType() {
		return ARRAY_TYPE_NAME;
	}
	
	STRUCT toSTRUCT(Connection conn) throws SQLException {
		Object[] elements = new Object[2];
		elements[0] = m_credentialSetColumn;
		elements[1] = m_credentialValue;
		
		return JDBCUtil.getStruct(conn, TYPE_NAME, elements);
	}
	
	/**
	 * Assumes at least two attributes, both strings; any other attribute type throws
	 * ClassCastException.
	 */
	private static CredRowRecord extractRow(STRUCT struct) throws SQLException {
		Object[] fields = struct.getAttributes();
		String column = (String)fields[0];
		String value = (String)fields[1];
		return new CredRowRecord(column,value);
	}
	
	/**
	 * Every element must be a STRUCT; an empty array yields an empty result.
	 */
	static CredRowRecord[] fromARRAY(ARRAY arr) throws SQLException {
		Object[] elements = (Object[])arr.getArray();
		CredRowRecord[] rows = new CredRowRecord[elements.length];
		for(int i=0;i<elements.length;i++) {
			STRUCT struct =(STRUCT)elements[i];
				CredRowRecord row = extractRow(struct);
				rows[i]= row;
		}
		return rows;
	}

}
