/*
 * Identifies a monitored target by its name and type, which are read from the NAME and TYPE
 * attributes of a Target element. The setters reject a null or empty value. equals and hashCode
 * use both fields, and clone is a plain field copy, which is enough because the fields are strings
 * and a boolean.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Target implements Cloneable, XmlPrintable
{
  private static final Category m_log
                         = Category.getInstance( "emd.blackout");

  static final String TAGNAME = "Target";

  private static final String ATTR_NAME = "NAME";
  private static final String ATTR_TYPE = "TYPE";

  private String m_type;
  private String m_name;

  private boolean m_bIsInBlackout = false;

  public Target ()
  {
    m_type = null;
    m_name = null;
  }

  public Target (String type, String name)
  {
    m_name = name;
    m_type = type;
  }

  public String getName ()
  {
    // Maps an unset name to an empty string; equals, hashCode and printXml read the field directly
    // instead.
    return (m_name == null)? "": m_name;
  }

  public String getType ()
  {
    return (m_type == null)? "": m_type;
  }

  public void setName (String name) throws SAXException
  {
    if (name == null || name.length() == 0)
      throw new SAXException(ATTR_NAME + " can't be null");

    m_name = name;
  }

  public void setType (String type) throws SAXException
  {
    if (type == null || type.length() == 0)
      throw new SAXException(ATTR_TYPE + " can't be null");

    m_type = type;
  }

  public Object clone () throws CloneNotSupportedException
  {
    return super.clone ();
  }

  public boolean equals (Object obj)
  {
    if (obj == null || !(obj instanceof Target))
      return false;

    Target o = (Target) obj;
    // Two targets are equal only when both name and type match exactly, including letter case.
    return m_name.equals (o.m_name) && m_type.equals (o.m_type);
  }

  public int hashCode ()
  {
    // The hash combines both fields, consistent with equals.
    return m_name.hashCode () + m_type.hashCode ();
  }

  void init (Attributes attribs) throws SAXException
  {
    // The name is checked first, so an element missing both attributes reports NAME.
    setName (attribs.getValue (ATTR_NAME));
    setType (attribs.getValue (ATTR_TYPE));
  }

  public void printXml (XmlPrintWriter pw)
  {
    pw.printIndent ();
    pw.print ('<');
    pw.print (TAGNAME);

    pw.printAttr (ATTR_NAME, m_name);
    pw.printAttr (ATTR_TYPE, m_type);

    pw.println ("/>");
  }

  public boolean isInBlackout ()
  {
    return m_bIsInBlackout;
  }
}
