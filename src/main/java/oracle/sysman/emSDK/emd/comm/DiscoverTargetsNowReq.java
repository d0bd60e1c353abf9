package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class DiscoverTargetsNowReq extends Request {
    
    /**
     * Tag name for this request.
     */
    public static final String TAGNAME = "DiscoverNowReq";
    
    /**
     * Constructor.
     */
    public DiscoverTargetsNowReq() {
        // 28 is the request code this class passes to Request.
        super(REQ_DISCOVER_TARGETS_NOW);
    }
    
    /**
     * This request has no attributes to read.
     */
    public void init(Attributes atts) throws SAXException {
    }
    
    /**
     * Encodes this request into XML on the specified PrintWriter.
     */
    protected void writeReqXml(XmlPrintWriter pw) {
        // Write the request itself.
        pw.print('<');
        // This request has no attributes, so it is written as one self-closing element.
        pw.print(TAGNAME);
        pw.println("/>");    
    }
}
