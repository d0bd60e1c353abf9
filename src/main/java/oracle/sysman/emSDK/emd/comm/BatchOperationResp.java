package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class BatchOperationResp extends Response {
        
    public static final String TAGNAME = "BatchOperationRes";
    
    /**
     * Starts out empty, so adding and printing work without any other set-up.
     */
    private Vector m_responses = new Vector();

    public BatchOperationResp() {
    }

    public void init(Attributes atts) throws SAXException {
    }

    /*
     * Adds a single request/response to the vector of responses.
     */
    public void addResponse(OperationResp resp) {
        m_responses.addElement(resp);
    }

    /*
     * Get a vector of responses
     */
    public Vector getResponses() {
        return m_responses;
    } 
      
    /*
     * Write XML representation of this batch request response object.
     * Opening and closing document tags are not written - caller must do that.
     */
    protected void writeResponseXml(XmlPrintWriter pw) {             
        // Responses are written in the order they were added.
        pw.startTag(TAGNAME);
        pw.printXml(m_responses);
        pw.endTag(TAGNAME);   
    }
}
