package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Interface for a <code>Targets</code> element as defined in the
 * targets DTD.
 * This is an interface to prevent having to deal with
 * the XML at all (at any level).  All xml-reading/writing is
 * encapsulated in the DTD classes.
 *
 */
public class Targets implements XmlPrintable, XmlParseable {
    /**
     * TAGNAME is the name of this DTD element.  It is used by the helper
     * classes XmlUtil, XmlParser, and XmlPrintWriter in order to know
     * what class instance to create when parsing, or how to print out
     * instances of this class.
     */
    public static final String TAGNAME = "Targets";

    private static final Category m_log = Category.getInstance("emd.targets");
    
    private static final String ATTR_AGENT_SEED = "AGENT_SEED";
    private String m_agentSeed = null;
    /**
     * Holds TargetInstance objects in document order.
     */
    private Vector m_targets = new Vector();

    /**
     * Called by XmlParser during parsing to init primitive attributes
     *
     *  @see XmlParseable
     */
    public void init(Attributes atts) throws SAXException {
        m_agentSeed = atts.getValue(ATTR_AGENT_SEED);
    }

    /**
     * Gets the value of the Agent Seed attribute.
     *
     * @return The string representation of agent seed.
     */
    public String getAgentSeed(){
        return m_agentSeed;
    }

    /**
     * Add a target instance to this list of targets.
     *
     * @param  target Target instance to add.
     */
    public void addTarget(TargetInstance target) {
       m_targets.addElement(target);
    }

    /**
     * Returns the live Vector. Changes made by callers change what printXml writes.
     */
    public Vector getTargets() {
        return m_targets;
    }

    /**
     * Write the <code>Targets</code> element as XML.
     */
    public void printXml(XmlPrintWriter pw){
       // No leading indent: this is written as the root element.
       pw.print('<');
       pw.print(TAGNAME);
       pw.printAttr(ATTR_AGENT_SEED, m_agentSeed);
       pw.println('>');
       pw.indentIn();
       // Children are printed one level deeper between indentIn and indentOut. The pair must stay
       // balanced, or later output is misindented.
       pw.printXml(m_targets);
       pw.indentOut();
       pw.endTag(TAGNAME);
    }
}
