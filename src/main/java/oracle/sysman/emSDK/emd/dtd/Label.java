/*
 * Carries a translatable label: the NLSID attribute read by init and the text contents set
 * afterwards through setContents, both written back by printXml.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Label with an NLSID and text contents.
 * Label	::= #PCDATA
 */
public class Label implements XmlPrintable, XmlParseable 
{
	static final String TAGNAME = "Label";
	private static final String ATTR_NLSID = "NLSID";

	private String m_nlsId = null;
	private String m_contents = null; //pcdata

	public Label()
	{
	}

	/**
	 * Sets the id without the check init applies, so null or empty is accepted here.
	 */
	public Label( String nlsId )
	{
		m_nlsId = nlsId;
	}

	/**
	 * init the objects.
	 */
	public void init (Attributes atts) throws SAXException
	{
		// An element without NLSID, or with an empty one, is rejected.
		m_nlsId = atts.getValue(ATTR_NLSID);
		if ( m_nlsId == null || m_nlsId.equals("") ) 
		{
			throw new SAXException( "Invalid value for NLSID in " + TAGNAME );
		}
	}

	public String getNlsId()
	{
		return m_nlsId;
	}

	public void setContents(String contents)
	{
		m_contents = contents;
	}			   

	public String getContents()
	{
		return m_contents;
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.print( '<' );
		pw.print(TAGNAME);
		pw.printAttr(ATTR_NLSID, m_nlsId);
		pw.print('>');
		pw.printPCData( m_contents );
		pw.endTag(TAGNAME);
	}
}
