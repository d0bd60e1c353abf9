/*
 * One allowed value for a credential type column, flagged when it is the default.
 */
package oracle.sysman.emSDK.creds;

public class CredTypeColumnValue {
	
	public CredTypeColumnValue(String value, boolean isDefault){
		m_value = value;
		m_isDefault = isDefault;
	}
	
	public String m_value;
	public boolean m_isDefault;

}
