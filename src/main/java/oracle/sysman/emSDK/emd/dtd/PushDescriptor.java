package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Object representation of &lt;PushDescriptor&gt; XML tag.
 * Contains the recvlet id to be used for receiving push based
 * data and a list of the properties required in the recvlet's
 * environment
 */
public class PushDescriptor implements XmlPrintable, XmlParseable
{
    static final String TAGNAME = "PushDescriptor";

    private static final String ATTR_RECVLETID   = "RECVLET_ID";

    private String m_recvletId = null;
    private Vector m_validIfs  = null;
    private Vector m_properties = null;

    public PushDescriptor()
    {}

    public PushDescriptor(String recvletId)
    {
        m_recvletId = recvletId;
    }

    public void init(Attributes atts)
        throws SAXException
    {
        // If the attribute is absent, the recvlet id given to the constructor is kept. Either way
        // the result must be non-empty.
        if (atts.getIndex(ATTR_RECVLETID) != -1)
        {
            m_recvletId = atts.getValue(ATTR_RECVLETID);
        }
        if(m_recvletId == null || m_recvletId.equals(""))
        {
            throw new SAXException("Invalid value for " + ATTR_RECVLETID
                                   + " in " + TAGNAME);
        }
    }

    /**
     * Returns the recvlet id.
     */
    public String getFetchletId()
    {
        return m_recvletId;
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
     * this push descriptor is required from user
     */
    public boolean hasReqdUserProps()
    {
        boolean retVal = false;

        int numProps = (m_properties != null ? m_properties.size() : 0);

        for (int iter = 0; iter < numProps; iter++)
        {
            Property prop = (Property) m_properties.elementAt(iter);

            // True when any property has USER scope and is not optional, which means a value must
            // be supplied at creation.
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
        pw.printAttr(ATTR_RECVLETID, m_recvletId);
        pw.println('>');

        //---- Output Valid If's ----
        pw.printXml(m_validIfs);

        //---- Output Properties ----
        pw.printXml(m_properties);

        pw.endTag(TAGNAME);
    }
}
