package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A <code>Union</code> is a set of <code>Tables</code> and/or sets of
 * <code>Tables</code>.
 *
 * @see Table
 */
public class Union
       implements XmlPrintable, XmlParseable {

    /**
     * TAGNAME is the name of this DTD element.  It is used by the helper
     * classes XmlUtil, XmlParser, and XmlPrintWriter in order to know
     * what class instance to create when parsing, or how to print out
     * instances of this class.
     */
    static final String TAGNAME = "Union";

    // attributes
    private static final String ATTR_NAME = "NAME";
    private static final String ATTR_DISTINCT = "DISTINCT";
    private String m_name = null;
    private boolean m_distinct = false;

    private Vector m_tables = new Vector();

    /**
     * Default constructor.
     */
    public Union() {
       super();
    }

    /**
     * Init the member variables in this class from the set of input
     * attributes.
     *
     * @param  attribs  Attributes used to initialize this class.
     */
    public void init(Attributes attribs) throws SAXException {
        m_name = attribs.getValue(ATTR_NAME);
        // NAME is required. Missing or empty values reject the element during parsing.
        if ( (m_name == null) || (m_name.equals("")) ) {
          throw new SAXException("Union given null attribute value for " +
                                 ATTR_NAME);
        }
        // DISTINCT defaults to false when absent. Only "true" in any case sets it.
        m_distinct = (Boolean.valueOf(attribs.getValue(ATTR_DISTINCT)))
                   .booleanValue();
    }

    /**
     * Add a table to the collection.
     */
    public void addTable(Table t){
        // Tables are kept and printed in the order added.
        m_tables.add(t);
    }

    /**
     * Write the <code>Union</code> as XML.
     *
     * @param  pw  Print writer as XML Print object.
     */
    public void printXml(XmlPrintWriter pw) {
       // No leading indent, unlike TimeUnit and TargetProperty.
       pw.print('<');
       pw.print(TAGNAME);
       pw.printAttr(ATTR_NAME, m_name);
       pw.printAttr(ATTR_DISTINCT, m_distinct, false);
       pw.println(">");
       pw.printXml(m_tables);
       pw.endTag(TAGNAME);
    }
}
