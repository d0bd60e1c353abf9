package oracle.sysman.emSDK.emd.comm;

import java.util.Date;

import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * Encapsulates a state Discard request.
 */
class DiscardStateReq extends Request {
    public static final String TAGNAME = "DiscardStateReq";

    private static final String ATTR_TTYPE = "TARGET_TYPE";
    private static final String ATTR_TNAME = "TARGET_NAME";
    private static final String ATTR_ALLTGTS = "ALL_TARGETS";
    private static final String ATTR_REEVAL = "REEVAL";
    private static final String ATTR_REQTIME = "REQUEST_TIME";

    private String m_targetType = null;
    private String m_targetName = null;
    private boolean m_allTgts = false;
    private boolean m_reeval = false;

    // The request time, kept as its formatted string.
    private String m_reqTime = null;


    /*
     * Constructor.
     */
    public DiscardStateReq() {
        super(REQ_DISCARD_STATE);
    }

    /**
     *  Constructor.
     */
    public DiscardStateReq(String targetType, String targetName, boolean allTgts, boolean reeval, Date reqTime) {
        this();
        m_targetType = targetType;
        m_targetName = targetName;
        m_allTgts = allTgts;
        m_reeval = reeval;
        m_reqTime = formatReqTime(reqTime);
    }

    /**
     * A null date stays null and is not given a default time.
     */
    private String formatReqTime(Date reqTime) {
        String reqTimeStr = null;
        if (reqTime == null) {
            return null;
        }
        reqTimeStr = DateTimeParser.formatTime (reqTime);
        return reqTimeStr;
    }

    /*
     * Reads the required XML attributes in the stream and
     * sets the request parameters.
     */
    public void init(Attributes atts) throws SAXException {
        m_targetType = atts.getValue(ATTR_TTYPE);
        m_targetName = atts.getValue(ATTR_TNAME);
        // A missing attribute parses as false.
        m_allTgts = Boolean.valueOf(atts.getValue(ATTR_ALLTGTS)).booleanValue();
        m_reeval = Boolean.valueOf(atts.getValue(ATTR_REEVAL)).booleanValue();
        m_reqTime = atts.getValue(ATTR_REQTIME);

        // Type and name are required only when the request is not for all targets.
        if (!m_allTgts) {
            if (m_targetType == null || m_targetType.equals("")) {
                throw new SAXException("Invalid value for " + ATTR_TTYPE + " in " + TAGNAME);
            }
            if (m_targetName == null || m_targetName.equals("")) {
                throw new SAXException("Invalid value for " + ATTR_TNAME + " in " + TAGNAME);
            }
        }
    }

    /**
     * Gets the target type.
     */
    public String getTargetType() {
        return m_targetType;
    }

    /**
     *  Gets the target name.
     */
    public String getTargetName() {
        return m_targetName;
    }

    /**
     * Returns true if all targets state has to be discarded.
     */
    public boolean forAllTargets() {
        return  m_allTgts;
    }

    /**
     * true if the state has to be re-evaluated.
     */
    public boolean shouldReeval() {
        return m_reeval;
    }

    /**
     *  Gets the request time.
     */
    public String getReqTimeStr() {
        return m_reqTime;
    }

    /*
     * Encodes this request into XML on the specified PrintWriter.
     */
    protected void writeReqXml(XmlPrintWriter pw) {
        pw.print('<');
        pw.print(TAGNAME);
        // Type and name are left out for all-target requests, which matches what init checks.
        if (!m_allTgts) {
            pw.printAttr(ATTR_TTYPE, m_targetType);
            pw.printAttr(ATTR_TNAME, m_targetName);
        }
        pw.printAttr(ATTR_ALLTGTS, m_allTgts);
        pw.printAttr(ATTR_REEVAL, m_reeval);
        pw.printAttr(ATTR_REQTIME, m_reqTime);
        pw.println("/>");
    }
}
