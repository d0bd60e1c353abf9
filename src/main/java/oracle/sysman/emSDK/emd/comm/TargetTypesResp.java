package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This response is returned when the  EMDServlet is
 * asked to send all the TargetTypes it knows of, that is
 * to say, all the TargetTypes that are managed by this 
 * <em>Management Daemon</em>.the information consists of a 
 * vector of name value attribute elements, each one including 
 * the name of the TargetType, and utility information.
 * 
 * @see TargetType
 * @see TargetTypesReq
 * @see oracle.sysman.emSDK.emd.comm.EMDServlet 
 */

class TargetTypesResp extends Response
{
    /** 
     * The tag that delimits this <CODE>Response</CODE>
     */
    public final static String TAGNAME  = "GetTTRes";
    /**
     * Order is kept as added, so getTargetTypeNames and the written XML list types in insertion
     * order.
     */
    private Vector             m_targetTypes = new Vector();
    /** 
     * Construct this <CODE>Response </CODE>     
     */
    public TargetTypesResp() {
        super(Request.REQ_TARGET_TYPES);
    }
    /**
     * A null array throws NullPointerException; an empty array gives a response with no types.
     */
    public TargetTypesResp(String[] targetTypes) {
        super(Request.REQ_TARGET_TYPES);
        for(int iter = 0, numTypes = targetTypes.length; iter < numTypes; iter++)
            addTargetType(new TargetType(targetTypes[iter]));
    }
    /**
     * Carries no attributes, so parsing needs nothing from the tag.
     */
    public void init(Attributes atts) throws SAXException {
    }

    public void addTargetType(TargetType targetType) {
        m_targetTypes.addElement(targetType);
    }
    /**
     * Returns the live Vector, so callers that change it change what is written.
     */
    public Vector getTargetTypes() { return m_targetTypes; }
    
    /**
     * Every element must be a TargetType, or the cast throws ClassCastException.
     */
    public String[] getTargetTypeNames() {
        int numTypes = m_targetTypes.size();
        String typeNames[] = new String[numTypes];
        for(int iter = 0; iter < numTypes; iter++)
            typeNames[iter] = ((TargetType)m_targetTypes.elementAt(iter)).getTypeName();
        return typeNames;
    }
    
    /**
     * With no types this still writes the empty GetTTRes element.
     */
    protected void writeResponseXml(XmlPrintWriter pw) {
        pw.beginTag(TAGNAME);
        pw.printXml(m_targetTypes);
        pw.endTag(TAGNAME);
    }
}
