package oracle.sysman.emSDK.emd.comm;

import java.util.Enumeration;
import java.util.Properties;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This response object is sent in response to
 * UploadManagerStatusReq, and contains properties
 * pertaining to the Upload Manager's status
 *
 */

class UploadManagerStatusRes extends Response
{
    /**
     * The tag that delimits this <CODE>Response</CODE>
     */
    public final static String TAGNAME = "UploadManagerStatusRes";
    /**
     * Properties keeps no order, so the written XML may list entries in any order.
     */
    private Properties m_properties = new Properties();

    /**
     * Construct this <CODE>Response</CODE> from wire XML stream
     */

    public UploadManagerStatusRes() {
        // Same code as UploadManagerStatusReq, pairing the response with its request.
        super(Request.REQ_UPLOAD_MANAGER_STATUS);
    }

    public Properties getProperties() {
        return m_properties;
    }

    public void init(Attributes atts) throws SAXException {
    }

    /**
     * Pairs with a null name or value are dropped, since Properties rejects null keys and values;
     * a repeated name keeps only the last value.
     */
    public void addNVProperty(NVProperty prop)
    {
        String name = prop.getName();
        String value = prop.getValue();
        if ((name!=null) && (value!=null))
        {
            m_properties.put(name, value);
        }
    }

    /**
     * Each entry is written back as an NVProperty, so a parsed response round-trips through
     * addNVProperty.
     */
    protected void writeResponseXml(XmlPrintWriter pw) {
        Enumeration keys = m_properties.keys();
        pw.beginTag(TAGNAME);
        while (keys.hasMoreElements())
        {
            String name = (String)keys.nextElement();
            String value = (String)m_properties.get(name);
            NVProperty prop = new NVProperty(name, value, false);
            pw.printXml(prop);
        }
        pw.endTag(TAGNAME);
    }
}
