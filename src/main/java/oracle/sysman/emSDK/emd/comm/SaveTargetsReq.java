/*
 * Groups several save-target requests into one SaveTargetsReq element and writes each added
 * request's XML in the order it was added. init reads no attributes.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SaveTargetsReq extends Request {

    public static final String      TAGNAME = "SaveTargetsReq";
    private Vector                  m_requests = new Vector();

    public SaveTargetsReq() {
        super(REQ_SAVE_TARGETS);
    }

    public void init(Attributes atts )
        throws SAXException {
    }

    public void addRequest(SaveTargetReq req) {
        m_requests.addElement(req);
    }

    protected void writeReqXml(XmlPrintWriter pw) {
        pw.startTag(TAGNAME);

        SaveTargetReq req;

        // With no requests added, this still writes an empty SaveTargetsReq element.
        int len = (m_requests == null ? 0 : m_requests.size());
        for(int i = 0; i < len; i++) {
            req = (SaveTargetReq)m_requests.elementAt(i);
            req.writeReqXml(pw);
        }
        pw.endTag(TAGNAME);

    }

}
