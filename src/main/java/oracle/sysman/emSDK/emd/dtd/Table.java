/*
 * Holds a Table element, which has a single required NAME attribute. The element is written back
 * as an indented, self-closing tag.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Table implements XmlPrintable, XmlParseable
{
  static final String TAGNAME = "Table";

  private static final String ATTR_NAME = "NAME";

  private String m_name = null;

  public void init (Attributes attribs) throws SAXException
  {
    m_name = attribs.getValue (ATTR_NAME);

    // A missing or empty NAME fails the parse; a whitespace-only name is accepted.
    if ((m_name == null) || (m_name.equals ("")))
      throw new SAXException (TAGNAME + " given null attribute value for " + ATTR_NAME);
  }

  public void printXml (XmlPrintWriter pw)
  {
    pw.printIndent ();
    pw.print ('<');
    pw.print (TAGNAME);
    pw.printAttr (ATTR_NAME, m_name);
    pw.println ("/>");
  }
}
