/*
 * Wraps one string value of a vector parameter, read from a paramValue element and printed back as
 * one with the text as PCData.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ParameterValue implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "paramValue";

	private String m_paramValue = null;

	public ParameterValue() {}

	public ParameterValue(String val)
	{
		m_paramValue = val;
	}

	public void setValue(String value)
	{
		m_paramValue = value;
	}

	public String getValue()
	{
		return m_paramValue;
	}

	/**
	 * The element has no attributes, so its text must be supplied through setValue or the
	 * constructor.
	 */
	public void init(Attributes atts) throws SAXException
	{
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.println(">");
		pw.printPCData(m_paramValue);
		pw.println("");
		pw.printIndent();
		pw.printIndent();
		pw.endTag(TAGNAME);
	}
}
