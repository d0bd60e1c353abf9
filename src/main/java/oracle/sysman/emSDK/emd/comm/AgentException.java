/*
 * Carries an agent error as a plain message, an optional error id keyed into the
 * AgentErrorResourceBundle family, and optional context strings that fill that id's {n}
 * placeholders. The parts come from the constructors and setters, or from XML attributes through
 * init. printAttrs writes them back as the same three attributes, joining the context with
 * CONTEXT_DELIM so split can rebuild the array. getTranslatedMessage turns id and context into
 * localized text and returns null when no id is set.
 */
package oracle.sysman.emSDK.emd.comm;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * AgentException exception
 */

public class AgentException extends Exception {

    private String m_errMsg = null;
    private String m_errId = null;
    private String m_errCtxt[] =
        null;    // If the errId field is present, this can be used to pass data in the message

    /**
     * Separates context pieces inside the single ERRCTXT attribute; a piece that itself contains
     * it comes back from split as several pieces.
     */
    private static final String CONTEXT_DELIM = "$#$";
    private static final String AGENT_RESOURCES =
        "oracle.sysman.emSDK.emd.comm.AgentErrorResourceBundle";

    public static final String ATTR_ERRMSG = "ERRMSG";
    public static final String ATTR_ERRID = "ERRID";
    public static final String ATTR_ERRCTXT = "ERRCTXT";


    public AgentException(String msg) {
        super(msg);
        setErrMsg(msg);
    }

    public AgentException() {
    }

    protected String getTagName() {
        return "<NotSet>";
    }

    /**
     * ERRMSG must be non-empty. ERRID and ERRCTXT may be absent; SAX then returns null and the id
     * or context stays null.
     */
    public void init(Attributes atts) throws SAXException {
        m_errMsg = atts.getValue(ATTR_ERRMSG);
        String errId = atts.getValue(ATTR_ERRID); // Error Id
        String errCtxtStr = atts.getValue(ATTR_ERRCTXT); // Error Context
        if (m_errMsg == null || m_errMsg.equals("")) {
            throw new SAXException("Invalid value for " + ATTR_ERRMSG + " in " +
                                   getTagName());
        }
        setErrorInfoArgs(errId, errCtxtStr);
    }

    public void setErrorInfoArgs(String errId, String errCtxtStr) {
        m_errId = errId;
        m_errCtxt = split(errCtxtStr);
    }

    public void setErrMsg(String errMsg) {
        m_errMsg = errMsg;
    }

    public String getErrMsg() {
        return m_errMsg;
    }


    /**
     * Falls back to Throwable's message only when m_errMsg is null, as after the no-argument
     * constructor.
     */
    public String getMessage() {
        String msg = getErrMsg();

        if (msg == null) {
            msg = super.getMessage();
        }
        return msg;
    }

    public String getErrorId() {
        return m_errId;
    }

    public String[] getErrorArgs() {
        return m_errCtxt;
    }

    public String getErrorCtxt() {
        return join(m_errCtxt);
    }

    // Return null if no error Translation

    public String getTranslatedMessage(HttpServletRequest request) {
        Locale locale = NLSUtil.getClientLocale(request);

        return getTranslatedMessage(locale);
    }


    public String getTranslatedMessage(Locale locale) {
        if (m_errId == null) {
            return null;
        }
        String msg = null;
        ResourceBundle bundle =
            ResourceBundle.getBundle(AGENT_RESOURCES, locale);
        // An id with no entry makes getString throw MissingResourceException rather than return
        // null.
        msg = bundle.getString(m_errId);
        // Without context the raw pattern is returned, so any {n} markers stay literal.
        if (m_errCtxt != null && msg != null) {
            msg = MessageFormat.format(msg, m_errCtxt);
        }
        return msg;

    }


    /**
     * A null context is written as an empty ERRCTXT, which split reads back as null, so the round
     * trip keeps it null.
     */
    public void printAttrs(XmlPrintWriter pw) {
        pw.printAttr(ATTR_ERRMSG, m_errMsg);
        pw.printAttr(ATTR_ERRID, m_errId);
        pw.printAttr(ATTR_ERRCTXT, join(m_errCtxt));
    }

    /**
     * Null pieces are written as empty, e.g. {"a", null, "b"} becomes "a$#$$#$b"; a null array
     * gives "".
     */
    private String join(String errCtxt[]) {
        int numEls = (errCtxt != null)?errCtxt.length:0;
        StringBuffer sbuf = new StringBuffer();
        for (int iter = 0; iter < numEls; iter++) {
            if (iter > 0) {
                sbuf.append(CONTEXT_DELIM);
            }
            if (errCtxt[iter] != null) {
                sbuf.append(errCtxt[iter]);
            }
        }
        return sbuf.toString();
    }

    //
    // split - collects the pieces separated by CONTEXT_DELIM; text after
    // the last delimiter is kept as the final piece
    //
    private String[] split(String errCtxt) {
        int numEls = 0;
        // Starting one delimiter length below zero makes the first search begin at index 0.
        int lastPos = -CONTEXT_DELIM.length();
        int nextPos = 0;

        if (errCtxt == null) {
            return null;
        }

        Vector els = new Vector();
        int delimLength = CONTEXT_DELIM.length();

        // Text after the last delimiter is kept too. For example, "a$#$b" gives {"a","b"},
        // and "a" gives {"a"}. An empty string gives null.
        while ((nextPos = errCtxt.indexOf(CONTEXT_DELIM,
                                          lastPos + delimLength)) != -1) {
            String nextPiece =
                errCtxt.substring(lastPos + delimLength, nextPos);
            els.addElement(nextPiece);
            lastPos = nextPos;
        }
        if (errCtxt.length() > 0) {
            // For "a$#$" this tail is empty, so the result is {"a", ""}.
            els.addElement(errCtxt.substring(lastPos + delimLength));
        }
        numEls = els.size();
        if (numEls == 0) {
            return null;
        }
        String elsArr[] = new String[numEls];
        els.copyInto(elsArr);
        return elsArr;
    }
}
