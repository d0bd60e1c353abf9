/*
 * Holds a ShortName element: a required NLSID attribute plus text contents that the parser sets
 * separately through setContents. printXml writes it back as one element, without indentation or a
 * trailing newline.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ShortName implements XmlPrintable, XmlParseable
{
  static final String TAGNAME = "ShortName";

  private static final String ATTR_NLSID = "NLSID";

  private String m_nlsId = null;
  private String m_contents = null;

  public void init (Attributes atts) throws SAXException
  {
    m_nlsId = atts.getValue (ATTR_NLSID);
    // Rejects a missing or empty NLSID, but a whitespace-only value is accepted.
    if ((m_nlsId == null) || (m_nlsId.equals ("")))
      throw new SAXException ("Invalid value for " + ATTR_NLSID + " in " + TAGNAME);
  }

  public String getNlsId ()
  {
    return m_nlsId;
  }

  public void setContents (String contents)
  {
    m_contents = contents;
  }

  public String getContents ()
  {
    return m_contents;
  }

  public void printXml (XmlPrintWriter pw)
  {
    pw.print ('<');
    pw.print (TAGNAME);
    pw.printAttr (ATTR_NLSID, m_nlsId);
    pw.print ('>');

    // The contents are written as character data between the open tag and the end tag.
    pw.printPCData (m_contents);

    pw.endTag (TAGNAME);
  }
}
