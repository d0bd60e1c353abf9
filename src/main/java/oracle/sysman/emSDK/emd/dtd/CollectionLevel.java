/*
 * Holds the required NAME of a CollectionLevel XML element: init passes the SAX attribute to
 * setName, which rejects a missing or empty value, equals compares only that name, and printXml
 * writes it back as a self-closing element.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CollectionLevel implements Cloneable, XmlPrintable
{
  private static final Category m_log
    = Category.getInstance("emd.collector");
  public static final String TAGNAME = "CollectionLevel";
  private static final String ATTR_NAME = "NAME";
  private String m_name = null;
  
  public void init(Attributes attribs) throws SAXException
  {
    setName(attribs.getValue(ATTR_NAME));
  }

  public void setName(String name)
    throws SAXException
  {
    // Both null and "" are refused, so after a successful init or setName the name is never empty;
    // a failed call leaves the previous name in place.
    if (name == null || name.equals(""))
      throw new SAXException("CollectionLevel given null attribute value " +
                              "for " + ATTR_NAME);
    m_name = name;
  }
  
  public String getName()
  {
    return m_name;
  }
/**
 * @see java.lang.Object#clone()
 */
protected Object clone()
  throws CloneNotSupportedException
{
  // A field-by-field copy is enough here, since the only instance field is a String.
  return super.clone();
}

  public boolean equals(Object o)
  {
    if (! (o instanceof CollectionLevel))
      return false;

    CollectionLevel t = (CollectionLevel) o;

    if (! ObjUtil.equals(m_name, t.m_name))
      return false;

    return true;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, getName());
    pw.println("/>");
  }
}
