/*
 * Wraps one string that is written as the character content of a CommString element. init reads no
 * attributes, so the text is set through the constructor or setCommString.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * XML element carrying a single string.
 */

public class CommString implements XmlPrintable, XmlParseable {

    public static final String TAGNAME = "CommString";

    /**
     * Starts as an empty string, so printXml writes an element with no text unless a value is set.
     */
    private String m_commString = new String();

    public CommString() {

    }

    public CommString(String errorMsg) {
        m_commString = errorMsg;
    }

    public void init(Attributes atts) throws SAXException {
    }

    public void setCommString(String commString) {
        m_commString = commString;
    }

    public String getCommString() {
        return m_commString;
    }

    public void printXml(XmlPrintWriter pw) {
        pw.printIndent();
        pw.beginTag(TAGNAME);
        pw.printPCData(m_commString);
        pw.endTag(TAGNAME);
    }
}
