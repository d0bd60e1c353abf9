/*
 * Holds a credential type reference as four strings: its name, the referenced type name, a target
 * type and an association.
 */
package oracle.sysman.emSDK.creds;

public class CredTypeRef {

	public CredTypeRef(String name, String refTypeName, String targetType, String association) {
		m_refName = name;
		m_refTypeName = refTypeName;
		m_refTargetType = targetType;
		m_association = association;
	}

	public String m_refName;
	public String m_refTypeName;
	public String m_refTargetType;
	public String m_association;
}
