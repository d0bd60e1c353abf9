/*
 * Links a credential set column name to a credential type column name, with optional display text.
 */
package oracle.sysman.emSDK.creds;

public class CredSetColumn {
	
	public String m_setColumnName;
	public String m_typeColumnName;
	
	public String m_displayName;
	public String m_displayNLSID;
	
	public CredSetColumn(String setColumnName, String typeColumnName){
		m_displayName = null;
		m_displayNLSID = null;
		
		m_setColumnName = setColumnName;
		m_typeColumnName = typeColumnName;
		
	}
	
	/**
	 * Runs the two-argument constructor first, so the display fields replace its null defaults.
	 */
	public CredSetColumn(String setColumnName, String typeColumnName, String displayName, String displayNLSID){
		this(setColumnName, typeColumnName);
		m_displayName = displayName;
		m_displayNLSID = displayNLSID;
	}
	

}
