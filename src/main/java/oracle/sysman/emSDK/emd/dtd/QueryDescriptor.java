package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Object representation of &lt;QueryDescriptor&gt; XML tag.
 * Contains the fetchlet id to be used gathering data and a list
 * of the properties required in the fetchlet's environment
 */
public class QueryDescriptor implements XmlPrintable, XmlParseable
{
    static final String TAGNAME = "QueryDescriptor";

    private static final String ATTR_FETCHLETID   = "FETCHLET_ID";
    private static final String ATTR_CHARSET_CONVERT = "NEED_CHARSET_CONVERT";

    private String  m_fetchletId = null;
    private boolean m_needCharsetConvert = true;
    private Vector m_validIfs    = null;
    private Vector m_properties  = null;
    
    public QueryDescriptor()
    {}

    public QueryDescriptor(String fetchletId)
    {
        m_fetchletId = fetchletId;
    }

    public void init(Attributes atts)
        throws SAXException
    {
        // An absent attribute keeps the id given to the constructor. The final id must be
        // non-empty.
        if (atts.getIndex(ATTR_FETCHLETID) != -1)
        {
            m_fetchletId = atts.getValue(ATTR_FETCHLETID);
        }
        if(m_fetchletId == null || m_fetchletId.equals(""))
        {
            throw new SAXException("Invalid value for " + ATTR_FETCHLETID
                                   + " in " + TAGNAME);
        }

        //---- if value is not specified, then use default value as true ----
        if(atts.getIndex(ATTR_CHARSET_CONVERT) != -1)
        {
            String needCharsetConvert = atts.getValue(ATTR_CHARSET_CONVERT);
            // Boolean.valueOf yields true only for "true", in any case. Any other text present in
            // the attribute turns conversion off.
            m_needCharsetConvert = Boolean.valueOf(needCharsetConvert).booleanValue();
        }
        else
        {
            // Resets the value to the default of true for an absent attribute, since init may be
            // called on a reused object.
            m_needCharsetConvert = true;
        }
    }

    public String getFetchletId()
    {
        return m_fetchletId;
    }

    public void addProperty(Property property)
    {
        if (m_properties == null)
        {
            m_properties = new Vector();
        }
        
        m_properties.addElement(property);
    }

    public Vector getProperties()
    {
        return m_properties;
    }

    /**
     * Retrieves the list of ValidIf objects.
     */
    public Vector getValidIfs()
    {
        return m_validIfs;
    }

    /**
     * Adds given ValidIf object. 
     */
    public void addValidIf(ValidIf vf) 
    {
        // lazy initialization
        if (m_validIfs == null)
        {
            m_validIfs = new Vector();
        }

        m_validIfs.addElement(vf);
    }

    /**
     * Checks whether at least one of the properties required by 
     * this query descriptor is required from user
     */
    public boolean hasReqdUserProps()
    {
        boolean retVal = false;

        int numProps = (m_properties != null ? m_properties.size() : 0);

        for (int iter = 0; iter < numProps; iter++)
        {
            Property prop = (Property) m_properties.elementAt(iter);
                        
            if (prop.getScopeId() == Property.SCOPEID_USER 
                && !prop.isOptional())
            {
                retVal = true;
                break;
            }
        }

        return retVal;
    }

    /**
     * Output this XmlPrintable object using the print writer provided 
     * 
     * @param pw The XmlPrintWriter object
     */
    public void printXml(XmlPrintWriter pw)
    {
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_FETCHLETID, m_fetchletId);
        // Passes true as the default, matching the default that init uses for an absent attribute.
        pw.printAttr(ATTR_CHARSET_CONVERT, m_needCharsetConvert, true);
        pw.println('>');

        //---- Output Valid If's ----
        pw.printXml(m_validIfs);

        //---- Output Properties ----
        pw.printXml(m_properties);
        
        pw.endTag(TAGNAME);
    }
}
