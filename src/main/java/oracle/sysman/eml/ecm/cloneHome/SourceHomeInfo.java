package oracle.sysman.eml.ecm.cloneHome;

import oracle.sysman.emSDK.xml.XmlParseable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A data structure for describing the clone-able aspects of an Oracle
 * home on its source machine: an opaque version and the list of
 * clone variables.
 * 
 * <pre>
 * Attribute	        Datatype	    Description
 * TAGNAME              string              "homeInfo" 
 * ATTR_VERSION         string              "version" attribute of homeInfo element 
 * m_version            string              "<version>" 
 * m_varList            CloneVariableList   list of cloneVariable objects
 * </pre>
 */
public class SourceHomeInfo implements XmlParseable
{
	/* Constants */
    /** our tag name */
    public static final String TAGNAME = "homeInfo";
    /** attribute for opaque "version" of homeInfo information */
    private static final String ATTR_VERSION = "version";

	/* Members */

    /** opaque version of knowledge about a home */
    private String m_version = null;
    /** list of CloneVariable objects for a home */
    private CloneVariableList m_varList = null;

    /**
     * Initialize an instance of this class from a SAX AttributeSet
     * @param       atts    SAX attributes
     */
    public void init (Attributes atts) throws SAXException
    {
        // The version stays null when the attribute is absent; toString then prints "null".
        m_version = atts.getValue (ATTR_VERSION);
    }

    /**
     * get our variable list
     * @return      list of CloneVariable objects
     */
    public CloneVariableList getVariableList ()
    {
        // Null until setVariableList is called, which happens outside this class during parsing.
        return m_varList;
    }

    /**
     * set our variable list
     * @param       varList     variable list
     */
    public void setVariableList (CloneVariableList varList)
    {
        m_varList = varList;
    }

    /**
     * produce a convenient display of this object
     * @return      printable string
     */
    public String toString ()
    {
        // Assumes a set variable list also has non-null getVariables(); otherwise this throws.
        return "homeInfo version: " +
                ((null != m_version) ? m_version : "null") +
                ", varList size: " +
            (null != m_varList ? "" + m_varList.getVariables().size() : "null");
    }
}
