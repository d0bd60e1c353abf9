/*
 * Models an AssocTargetInstance element: an association name plus the name and type of the
 * associated target. Values come from the checking constructor or from init with SAX attributes.
 * All three must be non-empty. printXml writes them as a self-closing tag, and clone gives a
 * field-by-field copy.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AssocTargetInstance implements XmlPrintable, XmlParseable
{
    
    // XML tag names
    
    static final String TAGNAME = "AssocTargetInstance";
    
    // XML attribute names
    
    private static final String ATTR_ASSOC_TARGET = "ASSOC_TARGET";
    private static final String ATTR_NAME = "NAME";
    private static final String ATTR_TYPE = "TYPE";
    
    // member vars
    
    private String m_assocTarget = null;
    private String m_name = null;
    private String m_type = null;
    
    public AssocTargetInstance()
    {
    }
    
    /**
     * Checks ASSOC_TARGET, NAME and TYPE in that order and throws IllegalArgumentException on the
     * first null or empty value. Fields are set only after all three checks pass.
     */
    public AssocTargetInstance(String assocTarget, String name, String type) throws IllegalArgumentException
    {
    	this();
    	if (assocTarget == null || assocTarget.equals(""))
            throw new IllegalArgumentException("Invalid value for ASSOC_TARGET in AssocTargetInstance");
    	
    	if (name == null || name.equals(""))
            throw new IllegalArgumentException("Invalid value for NAME in AssocTargetInstance");
    	
    	if (type == null || type.equals(""))
            throw new IllegalArgumentException("Invalid value for TYPE in AssocTargetInstance");
       
    	m_assocTarget = assocTarget;
    	m_name = name;
    	m_type = type;
    }
    
    public void init(Attributes attribs) throws SAXException
    {
        // Each field is assigned before it is checked, so a failure on NAME or TYPE leaves the
        // earlier fields filled from the attributes.
        m_assocTarget = attribs.getValue(ATTR_ASSOC_TARGET);
        if (m_assocTarget == null || m_assocTarget.equals(""))
            throw new SAXException("AssocTargetInstance given null attribute value for " + ATTR_ASSOC_TARGET);
        
        m_name = attribs.getValue(ATTR_NAME);
        if (m_name == null || m_name.equals(""))
            throw new SAXException("AssocTargetInstance given null attribute value for " + ATTR_NAME);
        
        m_type = attribs.getValue(ATTR_TYPE);
        if (m_type == null || m_type.equals(""))
            throw new SAXException("AssocTargetInstance given null attribute value for " + ATTR_TYPE);
    }

    public void printXml(XmlPrintWriter pw)
    {
        pw.printIndent();
        
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_ASSOC_TARGET, m_assocTarget);
        pw.printAttr(ATTR_NAME, m_name);
        pw.printAttr(ATTR_TYPE, m_type);
        pw.println("/>");
    }
    
    /**
     * Object.clone copies the three String references, which is enough because strings are
     * immutable. The copy works only if this type is Cloneable through its interfaces; otherwise
     * CloneNotSupportedException is thrown.
     */
    public Object clone()
    throws CloneNotSupportedException
    {
      return super.clone();
    }

}
