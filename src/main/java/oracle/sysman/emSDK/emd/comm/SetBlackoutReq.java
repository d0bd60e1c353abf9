package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * Encapsulates the setting of a given blackout.
 *
 */
class SetBlackoutReq extends Request {

    /**
     * Writes the blackout wrapped in a SetBlackoutReq element.
     */
    public static final String      TAGNAME = "SetBlackoutReq";
    private Blackout               m_blackout  = null;

    /**
     * Default constructor.
     */
    public SetBlackoutReq() {
        // 32 is this request's code passed to Request.
        super(REQ_SET_BLAKCOUT);
    }

    /**
     * Constructor.
     * 
     * @param blackout The blackout to set
     */
    public SetBlackoutReq(Blackout blackout) {
        // Runs the default constructor first so the request code is set before the blackout is
        // stored.
        this();
		
        m_blackout = blackout;
    }
        
    public void init(Attributes atts )
        throws SAXException {

    }

    /**
     * Writes the request XML wrapping the blackout.
     */
    protected void writeReqXml(XmlPrintWriter pw) {
        // With the default constructor, m_blackout stays null unless it is set elsewhere. It is
        // passed to printXml as it stands.
        pw.beginTag(TAGNAME);
        pw.printXml(m_blackout);
        pw.endTag(TAGNAME);
    }

}
