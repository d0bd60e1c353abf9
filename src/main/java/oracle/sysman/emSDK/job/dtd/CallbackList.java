package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** List of callbacks in XML Document.
 */
public class CallbackList implements XmlPrintable, XmlParseable
{
    /** XML tag name this class assumes. <code>"callbackList"</code> */
    public static final String TAGNAME = "callbackList";


    /** Parent jobType cached for writeSQL. */
    private JobType m_jobType = null;

    /** Callbacks. */
    private Vector  m_callbacks        = new Vector();


    /**
     * jobType is used only for its name in the writeSQL header and is not null-checked.
     */
    public CallbackList(JobType jobType)
    { m_jobType = jobType; }

    /**
     * No duplicate check. Callbacks keep insertion order, which is the order both printXml and
     * writeSQL emit them.
     */
    public void addCallback(Callback cb) throws SAXException
    { m_callbacks.addElement(cb); }


    // implements XmlParseable.
    public void init(Attributes atts) throws SAXException
    {
    }


    // implements XmlPrintable.
    public void printXml(XmlPrintWriter pw)
    {
        pw.printIndent();
        pw.print('<');
        pw.print(TAGNAME);
        // An empty list still prints an opening and closing tag pair.
        pw.println('>');
        pw.indentIn();

        for (int i = 0; i < m_callbacks.size(); i++)
        {
            pw.printXml((XmlPrintable) m_callbacks.elementAt(i));
        }

        pw.indentOut();
        pw.printIndent();
        pw.endTag(TAGNAME);
    }

    /**
     * Output SQL for CallbackList object
     *
     * @param   w   the <code>java.io.Writer</code> object
     * @throws  IOException
     */
    void writeSQL(java.io.Writer w) throws IOException
    {
        // The header comment is written even when the list is empty. Each callback then writes its
        // own block straight to w.
        StringBuffer sb = new StringBuffer();
        JobType.comment(sb,
              "Callbacks for jobtype " + m_jobType.getName(), 0);
        w.write(sb.toString());
        for(int i = 0; i < m_callbacks.size(); i++)
            ((Callback)m_callbacks.elementAt(i)).writeSQL(w);
    }
}
