package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * Encapsulates a metric data request.
*/
class BatchMetricDataReq extends Request {
	
	
	public static final String TAGNAME = "GetBatchMDReq";

    private static final String ATTR_CACHE = "CACHE";
    private static final String ATTR_DO_UPLOAD = "DO_UPLOAD";
    private static final String ATTR_RUN_COLLECTIONS = "RUN_COLLECTIONS";

    private Vector     m_queries = null;
    private boolean    m_fromCache = true;
    private boolean    m_doUpload = false;
    private boolean    m_runCollections = false;

    public BatchMetricDataReq() {
        // 0x07 is the request code this class passes to Request; the matching BatchMetricDataResp
        // uses the same code.
        super(REQ_BATCH_METRIC_DATA);
    }

    public BatchMetricDataReq(Vector queries, boolean cache) {
        this();
        setQueries(queries);
        m_fromCache = cache;
    }

    /**
     * Each flag is changed only when its attribute is present, so a missing attribute keeps the
     * field default: cache true, upload false, collections false. Any value other than "true"
     * (ignoring case) parses as false.
     */
    public void init(Attributes atts) throws SAXException {
	    if (atts.getValue(ATTR_CACHE) != null) {
	        m_fromCache = Boolean.valueOf(atts.getValue(ATTR_CACHE)).booleanValue();
	    }
	    if (atts.getValue(ATTR_DO_UPLOAD) != null) {
	        m_doUpload = Boolean.valueOf(atts.getValue(ATTR_DO_UPLOAD)).booleanValue();
	    }
	    if (atts.getValue(ATTR_RUN_COLLECTIONS) != null) {
	        m_runCollections = Boolean.valueOf(atts.getValue(ATTR_RUN_COLLECTIONS)).booleanValue();
	    }
    }

    /*
     * Sets a vector of MetricQuery objects containing the queries for which
     * data is requested.
     */
    public void setQueries(Vector queries) {
        // Stores the caller's Vector by reference, so later changes to that Vector show up in this
        // request.
        m_queries = queries;
    }

    /*
     * Adds a query to the vector of queries.
     */
    public void addQuery(MetricQuery query) {
        // Creates the vector on first add, so a request built with the no-argument constructor can
        // still collect queries.
        if (m_queries == null) {
            m_queries = new Vector();
        }
        m_queries.addElement(query);
    }

    /*
     * Returns a vector of MetricQuery objects representing the queries
     * for which data is requested.
     */
    public Vector getQueries() {
        // May be null if no queries were ever set or added.
        return m_queries;
    }

    /*
     * Sets whether to use the cache or not. If true, the metric data is to
     * be fetched from the cache. Else, it is to be fetched directly from the
     * data source. By default, it is true (read cache).
     */
    public void setCache(boolean cache) {
        m_fromCache = cache;
    }

    /*
     * Returns whether the metric data should be fetched from the cache or not.
     * If the return value is true, the metric data is to be fetched from the
     * cache. Else, it is to be fetched directly from the data source.
     */
    public boolean getCache() {
        return m_fromCache;
    }

    /*
     * This flag determines if a metric collection should upload the collected
     * data or just return it.
     */
    public void setDoUpload(boolean doupload) {
        m_doUpload = doupload;
    }
    
    public boolean getDoUpload() {
        return m_doUpload;
    }

    /*
     * If true - runs metric through the metric extensibility
     */
    public void setRunCollections(boolean runCollections) {
        m_runCollections = runCollections;
    }
    
    public boolean getRunCollections() {
    	return m_runCollections;
    }
    
    /*
     * Write XML representation of this metric data request into a stream.
    */
    protected void writeReqXml(XmlPrintWriter pw) {         
        // All three flags are always written, so the receiver's init sees explicit values rather
        // than its defaults.
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_CACHE, m_fromCache);
        pw.printAttr(ATTR_DO_UPLOAD, m_doUpload);
        pw.printAttr(ATTR_RUN_COLLECTIONS, m_runCollections);
        pw.println('>');
        // Queries go between the open and close tags, which is why the tag is not self-closed.
        pw.printXml(m_queries);
        pw.endTag(TAGNAME);
    }
}
