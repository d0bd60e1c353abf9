/*
 * Describes one column of a credential type: its name, whether it is a key, an optional reference
 * name and referenced type column, display text and its allowed values.
 */
package oracle.sysman.emSDK.creds;

public class CredTypeColumn {
	
	/**
	 * Display fields start null; the longer constructor fills them in afterwards.
	 */
	public CredTypeColumn(String name, boolean isKey, String refName, String refTypeCol,
			CredTypeColumnValue[] values){
		m_displayName = null;
		m_displayNLSID = null;
		
		m_name = name;
		m_isKey = isKey;
		m_refName = refName;
		m_refTypeColumn = refTypeCol;
		m_values = values;
	}
	
	public CredTypeColumn(String name, boolean isKey, 
			String refName, String refTypeCol, 
			String displayName, String displayNLSID,
			CredTypeColumnValue[] values){
		this(name, isKey, refName, refTypeCol, values);
		m_displayName = displayName;
		m_displayNLSID = displayNLSID;
		
	}
	
	public String m_name;
	public boolean m_isKey;
	public String m_refName;
	public String m_refTypeColumn;
	public String m_displayName;
	public String m_displayNLSID;
	public CredTypeColumnValue[] m_values;
}
