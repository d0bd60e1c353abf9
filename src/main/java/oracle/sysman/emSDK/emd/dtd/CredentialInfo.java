/*
 * Collects credential types and credential sets for a CredentialInfo element in two public lists
 * filled by the add methods; printXml writes the types before the sets between the element's begin
 * and end tags.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;

public class CredentialInfo implements XmlPrintable, XmlParseable
{
	public static final String	TAGNAME				= "CredentialInfo";
	public Vector				m_credTypes			= new Vector();
	public Vector				m_credSets			= new Vector();

	public void addCredentialType(CredentialType ct)
	{
		m_credTypes.add(ct);
	}

	public void addCredentialSet(CredentialSet cs)
	{
		m_credSets.add(cs);
	}

	/**
	 * Takes no values from the element's attributes.
	 */
	public void init(Attributes attribs)
	{

	}

	public Vector getCredentialTypes()
	{
		return m_credTypes;
	}

	public Vector getCredentialSets()
	{
		return m_credSets;
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.beginTag(TAGNAME);
		pw.printXml(m_credTypes);
		pw.printXml(m_credSets);
		pw.endTag(TAGNAME);
	}

}
