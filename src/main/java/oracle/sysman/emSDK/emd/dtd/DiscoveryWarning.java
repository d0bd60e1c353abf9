/*
 * Records a warning tied to a discovery script name, built either from constructor arguments or
 * from the DISCOVERY_SCRIPT attribute. It prints as an indented element whose character data is
 * the warning text.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DiscoveryWarning implements XmlPrintable, XmlParseable, Cloneable
{
	public static final String TAGNAME 		 = "DiscoveryWarning";
	private static final String ATTR_SCRIPT  = "DISCOVERY_SCRIPT";

	private String m_scriptName = null;
	private String m_warning 	= null;

	public DiscoveryWarning()
	{
	}

	/**
	 * The script name must be non-empty or IllegalArgumentException is thrown; an empty warning
	 * string is stored as null rather than kept.
	 */
	public DiscoveryWarning(String scriptName, String warning)
						throws IllegalArgumentException
	{
		this();
		if (scriptName == null || scriptName.equals(""))
		{
			throw new IllegalArgumentException( "DiscoverWarning:Invalid value for DISCOVERY_SCRIPT in DiscoveryWarning");
		}
		if (warning == null || warning.equals(""))
		{
			m_warning = null;
		}
		else
		{
			m_warning = warning;
		}
		m_scriptName = scriptName;
	}

	/**
	 * Only the script name is taken from the attributes; the warning text arrives later through
	 * setWarningMsg.
	 */
	public void init(Attributes atts) throws SAXException
	{
		m_scriptName = atts.getValue(ATTR_SCRIPT);
		if (m_scriptName == null || m_scriptName.equals(""))
				throw new SAXException("Invalid value for DISCOVERY_SCRIPT in DiscoveryWarning");
	}

	/**
	 * A null message leaves any earlier warning unchanged, so the warning cannot be cleared
	 * through this method.
	 */
	public void setWarningMsg(String msg)
	{
		if (msg != null)
		{
			m_warning = msg;
		}
	}

	public String getScriptName()
	{
		return m_scriptName;
	}

	public String getWarning()
	{
		return m_warning;
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_SCRIPT, m_scriptName);
		pw.print('>');
		pw.printPCData(m_warning);
		pw.printIndent();
		pw.endTag(TAGNAME);
	}
}
