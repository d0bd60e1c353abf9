package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This request is sent from EMDClient to the <EM>Management Daemon</EM>.
 * It requests for information about the status of the upload manager thread
 * (such as current backlog, the status of the thread, ...)
 *
 */

class UploadManagerStatusReq extends Request
{
    /**
     * The tag that delimits this <CODE>Request</CODE>
     */
    public final static String TAGNAME = "UploadManagerStatusReq";
    /**
     * Construct this <CODE>Request</CODE> from wire XML stream
     */
    public UploadManagerStatusReq() {
        // The code passed to super must match UploadManagerStatusRes, which also uses 37.
        super(REQ_UPLOAD_MANAGER_STATUS);
    }

    public void init(Attributes atts) throws SAXException {
    }
    
    /**
     * Written by hand as a self-closing tag, since the request has no body or attributes.
     */
    protected void writeReqXml(XmlPrintWriter pw) {
        pw.print('<');
        pw.print(TAGNAME);
        pw.println("/>");
    }
 

}
