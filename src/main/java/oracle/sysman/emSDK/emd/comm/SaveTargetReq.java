/*
 * A request to save one target instance, with a flag that says whether collection starts. It can
 * be built from a target and a flag, or read from XML, where init takes the flag from the
 * START_COLL attribute. writeReqXml prints the flag as an attribute and the target as the element
 * body.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SaveTargetReq extends Request {
    public static final String      TAGNAME = "SaveTargetReq";
    private TargetInstance m_target = null;
    
    /**
     * Defaults to true, and init leaves it unchanged when START_COLL is absent.
     */
    private boolean m_startColl = true;
    private static final String ATTR_COLL = "START_COLL";

    public SaveTargetReq() {
        super(REQ_SAVE_TARGET);
    }

    public SaveTargetReq(TargetInstance target, boolean startColl) {
        this();
        
        setTarget(target);
        m_startColl = startColl;
    }
            
    public void init(Attributes atts )
        throws SAXException {

        if(atts.getValue(ATTR_COLL) != null) {
            // Boolean.valueOf returns true only for "true", ignoring case, so any other value,
            // such as "yes", gives false.
            m_startColl = Boolean.valueOf(atts.getValue(ATTR_COLL)).booleanValue();
        }
    }

    public void setTarget(TargetInstance target) {
        m_target = target;
    }

    public TargetInstance getTarget() {
        return m_target;
    }

    public void setStartColl(boolean startColl) {
        m_startColl = startColl;
    }
    
    public boolean getStartColl() {
        return m_startColl;
    }
    
    public void writeReqXml(XmlPrintWriter pw) {
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_COLL, m_startColl);
        pw.println('>');
        pw.printXml(m_target);
        pw.endTag(TAGNAME);
    }
}
