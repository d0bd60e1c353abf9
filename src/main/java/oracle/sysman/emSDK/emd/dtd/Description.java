/*
 * Holds one Description element: an NLSID attribute, set by a constructor or read from SAX
 * attributes in init, plus text contents set separately. It writes both back out as a tag with the
 * contents as character data.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Description implements XmlPrintable, XmlParseable
{    
    
    static final String  TAGNAME = "Description";
    private static final String ATTR_NLSID = "NLSID";
    
    private String m_nlsId = null;
    private String m_contents = null;
    
    public Description()
    {
    }
    
    public Description (String nlsId)
    {
        m_nlsId = nlsId;
    }
    
    /**
     * Rejects a missing or empty NLSID with a SAXException; contents are not read here and must be
     * supplied later through setContents.
     */
    public void init(Attributes atts) throws SAXException
    {
        m_nlsId = atts.getValue(ATTR_NLSID);
        if(m_nlsId == null || m_nlsId.equals(""))
            throw new SAXException("Invalid value for NLSID in Description");
        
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
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_NLSID, m_nlsId);
        pw.print('>');
        pw.printPCData(m_contents);
        pw.endTag(TAGNAME);
    }
}
