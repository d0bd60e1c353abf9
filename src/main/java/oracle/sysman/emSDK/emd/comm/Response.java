/*
 * Base for responses printed as an EMDResponse XML element, carrying a request-type code while
 * subclasses supply the element's body.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

public abstract class Response implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "EMDResponse";

	/**
	 * Stays 0 under the no-argument constructor until setReqType is called.
	 */
	private int m_reqType = 0;

	protected Response() { }

	protected Response(int reqType)
	{
		m_reqType = reqType;
	}

	public int getReqType()
	{
		return m_reqType;
	}

	public void setReqType(int reqType)
	{
		m_reqType = reqType;
	}

	/**
	 * Writes the body of the response inside the EMDResponse element.
	 */
	protected abstract void writeResponseXml(XmlPrintWriter pw);

	public void printXml(XmlPrintWriter pw)
	{
		// Opening and closing tags wrap the subclass output, so writeResponseXml writes only inner
		// content.
		pw.beginTag(TAGNAME);

		writeResponseXml(pw);

		pw.endTag(TAGNAME);
	}

}
