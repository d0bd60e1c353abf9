/*
 * Holds one CredentialTypeColumnValue: a text value and an IS_DEFAULT flag, written back as the
 * element's character data inside its tags.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *
 * <!ELEMENT CredentialTypeColumnValue (#PCDATA)>
 * <!ATTLIST CredentialTypeColumnValue IS_DEFAULT (true | false) "false">

 */
public class CredentialTypeColumnValue implements XmlPrintable
{
	public static final String TAGNAME = "CredentialTypeColumnValue";
	
	static final String ATTR_ISDEFAULT="IS_DEFAULT";
	private boolean m_isDefault = false;
	private String m_value = null;
	
	/**
	 * Only the flag comes from attributes, and a missing IS_DEFAULT or any value other than "true"
	 * gives false. The text must be supplied through setValue.
	 */
	public void init(Attributes atts) throws SAXException
	{
	   m_isDefault = Boolean.valueOf(atts.getValue(ATTR_ISDEFAULT)).booleanValue();
	}

	public void setValue(String value)
	{
		m_value = value;
	}
	
	public boolean isDefault()
	{
		return m_isDefault;
	}
	
	public void setDefault(boolean isDefault)
	{
		m_isDefault = isDefault;
	}
	
	public String getValue()
	{
		return m_value;
	}
	
	/**
	 * The start tag ends without a newline, so the character data sits directly inside the
	 * element.
	 */
	public void printXml(XmlPrintWriter pw)
	{
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_ISDEFAULT,m_isDefault,false	);
		pw.print('>');
		
		pw.printPCData(m_value);
		pw.endTag(TAGNAME);
	}
}
