package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A <code>Unit</code> is a string that describes units for a
 * particular column.  This corresponds to the
 * <code>Unit</code> element in the EMD DTD.
 */
public class Unit
       implements XmlPrintable, XmlParseable {

    /**
     * TAGNAME is the name of this DTD element.  It is used by the helper
     * classes XmlUtil, XmlParser, and XmlPrintWriter in order to know
     * what class instance to create when parsing, or how to print out
     * instances of this class.
     */
    static final String TAGNAME = "Unit";

    // attributes
    private static final String ATTR_NLSID = "NLSID";

    private String m_nlsId = null;

    private String m_contents = null;

    /**
     * Default constructor.
     */
    public Unit() {
       super();
    }

    /**
     * Constructor, takes the nls id
     */
    public Unit(String nlsId) {
        super();  
        // This constructor does not check the id. Only init rejects a missing NLSID.
        m_nlsId = nlsId;
    }

    /**
     * Init the member variables in this class from the set of input
     * attributes.
     * This method employs some error-checking to make sure that primitives
     * have valid values (required/non-null attributes, enumerated types,
     * etc).
     *
     * @param  atts  Attributes used to initialize this class.
     */
    public void init(Attributes atts) throws SAXException {
        m_nlsId = atts.getValue(ATTR_NLSID);
        // NLSID
        if ( (m_nlsId == null) || (m_nlsId.equals("")) ) {
           throw new SAXException("Invalid value for " + ATTR_NLSID +
                                 " in " + TAGNAME);
        }
    }

    /**
     * Get the NLSID.
     */
    public String getNlsId(){
       return m_nlsId;
    }

    /**
     * Set the contents of this XML element - this is the CDATA
     * that will be written between the XML tags that define this
     * element.  It describes the units.
     *
     * @param contents String describing the units (EG: "mb/sec").
     * @see  #getContents
     */
    public void setContents(String contents){
       // The contents come from the element text, not from attributes, so init does not set them.
       m_contents = contents;
    }

    /**
     * Get the contents of this XML element - this is the CDATA
     * that is between the XML tags that define this
     * element.  It describes the units.
     *
     * @return String describing the units.
     * @see  #setContents
     */
    public String getContents(){
       return m_contents;
    }

    /**
     * Write the XML representation of this <code>Unit</code>
     * to a print writer.
     * @param  pw  Print writer as XML Print object.
     */
    public void printXml(XmlPrintWriter pw){
       pw.print('<');
       pw.print(TAGNAME);
       pw.printAttr(ATTR_NLSID, m_nlsId);
       pw.print('>');
       // Contents are written as element text between the tags. The NLSID is the only attribute.
       pw.printPCData(m_contents);
       pw.endTag(TAGNAME);
    }
}
