package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class is the request, used to tell the 
 * EMD to upload some data to Oracle Central Management 
 */

class UploadReq extends Request
{
    /**
     * The tag that delimits this <CODE>Request</CODE>
     */
    public final static String TAGNAME = "UploadReq";

    /**
     * Construct this <CODE>Request</CODE> from wire XML stream
     */
    public UploadReq() {
        // The code passed to super identifies the upload request kind.
        super(REQ_UPLOAD);
    }

    public void init(Attributes atts) throws SAXException {
    }
    
    /**
     * Writes an empty element; the request carries no data.
     */
    protected void writeReqXml(XmlPrintWriter pw) {
        pw.beginTag(TAGNAME);
        pw.endTag(TAGNAME);
    }
}
