package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * Encapsulates a batch of metric data requests response.
 */
class BatchMetricDataResp extends Response {
        
    public static final String TAGNAME = "GetBatchMDRes";
    
    private Vector m_responses = null;

    /**
     * The no-argument form starts with an empty vector so the add methods can append right away.
     */
    public BatchMetricDataResp() {
        super(Request.REQ_BATCH_METRIC_DATA);
        m_responses = new Vector();
    }

    /**
     * Keeps the caller's Vector. If it is null, the add methods will throw NullPointerException.
     */
    public BatchMetricDataResp(Vector responses) {
        super(Request.REQ_BATCH_METRIC_DATA);
        m_responses = responses;
    }

    /**
     * Results arrive as child elements, so there are no attributes to read.
     */
    public void init(Attributes atts) throws SAXException {
    }

    /*
     * Add a MetricResult object to the response vector.
     */
    public void addResult(MetricResult result) {
        // Results and the different error objects share one vector in the order they were added,
        // and each is printed as its own XML element.
        m_responses.addElement(result);
    }

    /*
     * Add a MetricGetException object to the response vector.
     */
    public void addMGError(MetricGetException mgError) {
        m_responses.addElement(mgError);
    }

    /*
     * Add a OperationException object to the response vector.
     */
    public void addMOError(OperationException e) {
        m_responses.addElement(e);
    }

    /*
     * Add a NoSuchTargetException object to the response vector.
     */
    public void addNSTError(NoSuchTargetException nstError) {
        m_responses.addElement(nstError);
    }

    /*
     * Add a NoSuchMetricException object to the response vector.
     */
    public void addNSMError(NoSuchMetricException nsmError) {
        m_responses.addElement(nsmError);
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
        pw.beginTag(TAGNAME);
        pw.printXml(m_responses);
        pw.endTag(TAGNAME);   
    }
}
