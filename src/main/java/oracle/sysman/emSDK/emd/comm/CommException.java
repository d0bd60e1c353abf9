/*
 * Extends AgentException with an integer error code for failures reported under the EMDError tag.
 * The constructors take the code and range-check it, and init reads it from the ERRCODE attribute.
 * isVersionError combines the code with the message text to recognise version handshake failures.
 */
package oracle.sysman.emSDK.emd.comm;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * CommException exception
 */

public class CommException extends AgentException {

    public static final int ERR_INTERNAL = 1;
    public static final int ERR_IO_COMM = 2;
    public static final int ERR_AGENT = 3;
    public static final int ERR_OPERATION=4;
    public static final int ERR_KEY_MISMATCH=5;
    public static final int ERR_HANDSHAKE=6;
    public static final int ERR_UNKNOWN_HOST=7;
    public static final int ERR_TOOBUSY=8;

    
    /**
     * Default code, kept by the constructors that take no code.
     */
    private int m_errCode = ERR_INTERNAL;

    public static final String TAGNAME = "EMDError";
    private static final String ATTR_ERRCODE = "ERRCODE";

    public CommException(int errCode) {
        super();
        // Only codes 1 to 8 are accepted here. Any other code is stored as ERR_INTERNAL by these
        // constructors, although init can still set it from XML.
        if (errCode >= ERR_INTERNAL && errCode <= ERR_TOOBUSY) {
            m_errCode = errCode;
        } else {
            m_errCode = ERR_INTERNAL;
        }
    }

    public CommException(int errCode, String msg) {
        super(msg);
        if (errCode >= ERR_INTERNAL && errCode <= ERR_TOOBUSY) {
            m_errCode = errCode;
        } else {
            m_errCode = ERR_INTERNAL;
        }
    }

    /**
     * parses the Error code from the request attr and uses it to set.
     */
    public void init(Attributes atts) throws SAXException {
        // Reads only ERRCODE and does not call AgentException.init, so message, id and context
        // must come from setters. A missing attribute hands parseInt a null, which also throws
        // NumberFormatException and so becomes a SAXException.
        try {
            m_errCode = Integer.parseInt(atts.getValue(ATTR_ERRCODE));
        } catch (NumberFormatException nfe) {
            throw new SAXException("Invalid non-numeric value for " + ATTR_ERRCODE +
                    " in " + TAGNAME);
        }
    }

    public CommException(int errCode, String msg, String errId, String errCtxt) {
        this(errCode, msg);
        setErrorInfoArgs(errId, errCtxt);
    }

    public CommException(String msg) {
        super(msg);
    }

    public CommException() {
        super();
    }
    public int getErrorCode() {
        return m_errCode;
    }

    /**
     * True only for ERR_HANDSHAKE with a message of exactly UNSUPPORTED_VERSION or VERSION_UPDATE.
     * The message is m_errMsg or, when that is null, Throwable's.
     */
    public boolean isVersionError() {
        boolean retVal = false;
        if (m_errCode == ERR_HANDSHAKE && ("UNSUPPORTED_VERSION".equals(getMessage()) || 
            "VERSION_UPDATE".equals(getMessage()))) {
            retVal = true;
        }
        return retVal;
    }
}
