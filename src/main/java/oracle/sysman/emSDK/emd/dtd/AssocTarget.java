/*
 * Models an AssocTarget element holding an association name and a target type. Values come either
 * from the checking constructor or from init with SAX attributes. printXml writes them as a
 * self-closing tag.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AssocTarget implements XmlPrintable, XmlParseable
{

    // XML tag names
    
    static final String TAGNAME = "AssocTarget";
    
    // XML attribute names
    
    private static final String ATTR_ASSOC_TARGET = "ASSOC_TARGET";
    private static final String ATTR_TYPE = "TYPE";
    
    // member vars
    
    private String m_assocTarget = null;
    private String m_type = null;
    
    /**
     * Leaves both fields null so that init can fill them during parsing.
     */
    public AssocTarget()
    {
    }
        
    /**
     * Rejects null or empty values with IllegalArgumentException rather than SAXException, and
     * assigns fields only after both checks pass.
     */
    public AssocTarget(String assocTarget, String type) throws IllegalArgumentException
    {
    	this();
    	if (assocTarget == null || assocTarget.equals(""))
            throw new IllegalArgumentException("Invalid value for ASSOC_TARGET in AssocTarget");
    	
    	if (type == null || type.equals(""))
            throw new IllegalArgumentException("Invalid value for TYPE in AssocTarget");
       
    	m_assocTarget = assocTarget;
    	m_type = type;
    	
    }
    
    public void init(Attributes attribs) throws SAXException
    {
        // Unlike the constructor, init assigns each field before checking it, so a bad TYPE still
        // leaves the parsed ASSOC_TARGET stored.
        m_assocTarget = attribs.getValue(ATTR_ASSOC_TARGET);
        if (m_assocTarget == null || m_assocTarget.equals(""))
            throw new SAXException("AssocTarget given null attribute value for " + ATTR_ASSOC_TARGET);
        
        m_type = attribs.getValue(ATTR_TYPE);
        if (m_type == null || m_type.equals(""))
            throw new SAXException("AssocTarget given null attribute value for " + ATTR_TYPE);
    }

    public void printXml(XmlPrintWriter pw)
    {
        pw.printIndent();
        
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_ASSOC_TARGET, m_assocTarget);
        pw.printAttr(ATTR_TYPE, m_type);
        pw.println("/>");
    }
}
