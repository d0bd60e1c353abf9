package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Object representation of &lt;MonitoringMode&gt; XML tag. Contains "AgentMediated",
 * "OMSMediated" as the mediator for this target
 */
public class MonitoringMode implements XmlPrintable, XmlParseable
{
    static final String TAGNAME = "MonitoringMode";    

    /**
     * Logger for the "emd.targets" category.
     */
    private static final Category m_log   = Category.getInstance("emd.targets");
 
    private static final String ATTR_MEDIATOR = "MEDIATOR";
    private static final String ATTR_CLUSTERDESCRIPTOR = "CLUSTERDESCRIPTOR";

    private static final String OMS_MEDIATOR   = "OMSMediated";
    private static final String AGENT_MEDIATOR = "AgentMediated";

    private String m_mediator = null;
    private String m_clusterDescriptor = null;

    private Vector m_validIfs       = null;

    /**
     * Default CTOR
     */
    public MonitoringMode()
    {
    }

    /**
     * Preferred CTOR specifying mediator and clusterDescriptor
     * 
     * @param mediator The mediator for this target, e.g. "AgentMediated"
     *                 or "OMSMediated"
     * @param clusterDescriptor The cluster descriptor for this target.
     *                          Required only for "AgentMediated"
     * 
     * @throws SAXException If the mediator is null. In case the mediator is
     *                      "AgentMediated" the cluster descriptor can not be 
     *                      null or empty
     */
    public MonitoringMode(String mediator, String clusterDescriptor) throws SAXException
    {
        m_mediator = mediator;
        if(m_mediator == null)
        {
            throw new SAXException("MEDIATOR cannot be null in " + TAGNAME);
        }

        m_clusterDescriptor = clusterDescriptor;
        // A cluster descriptor is required, and must be non-empty, only when the mediator is
        // "AgentMediated". Other mediators may leave it null.
        if ((m_clusterDescriptor == null || m_clusterDescriptor.length() == 0) 
             && m_mediator.equals(AGENT_MEDIATOR))
        {
            throw new SAXException("CLUSTERDESCRIPTOR cannot be null for " + AGENT_MEDIATOR);
        }
    }      

    /**
     * Populates an element of this object from the attributes
     * passed in.
     *
     * @throws SAXException if MEDIATOR is null. If MEDIATOR is AgentMediated then
     *                      the clusterDescriptor should not be null
     */
    public void init(Attributes atts) throws SAXException
    {
        // MEDIATOR is mandatory. Its value is not checked against the two known mediator names.
        m_mediator = atts.getValue(ATTR_MEDIATOR);
        if(m_mediator == null)
        {
            throw new SAXException("MEDIATOR cannot be null in " + TAGNAME);
        }

        m_clusterDescriptor = atts.getValue(ATTR_CLUSTERDESCRIPTOR);
        // Applies the same rule as the constructor: "AgentMediated" requires a non-empty
        // CLUSTERDESCRIPTOR.
        if ((m_clusterDescriptor == null || m_clusterDescriptor.length() == 0) 
             && m_mediator.equals(AGENT_MEDIATOR))
        {
            throw new SAXException("CLUSTERDESCRIPTOR cannot be null for " + AGENT_MEDIATOR);
        }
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
     * Returns the Vector of ValidIf objects
     */
    public Vector getValidIfs()
    {
        return m_validIfs;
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
        pw.printAttr(ATTR_MEDIATOR, m_mediator);
        
        // Without a cluster descriptor just pass empty string
        if(m_clusterDescriptor != null)
        {
            pw.printAttr(ATTR_CLUSTERDESCRIPTOR, m_clusterDescriptor);
        }
        else
        {
            pw.printAttr(ATTR_CLUSTERDESCRIPTOR, "");   
        }

        pw.println('>');

        //---- Output Valid If's ----
        pw.printXml(m_validIfs);

        pw.endTag(TAGNAME);
    }
}
