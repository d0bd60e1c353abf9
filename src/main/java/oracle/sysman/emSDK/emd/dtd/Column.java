/*
 * Reads a Column XML element's attributes into three strings and prints them back as a
 * self-closing element; NAME is required, COLUMN_NAME falls back to NAME when absent or empty, and
 * TABLE_NAME is kept as given, possibly null.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Column
  implements XmlPrintable, XmlParseable
{
  static final String TAGNAME = "Column";
  private static final String ATTR_NAME = "NAME";
  private static final String ATTR_COLUMN_NAME = "COLUMN_NAME";
  private static final String ATTR_TABLE_NAME = "TABLE_NAME";

  private String m_name = null;
  private String m_columnName = null;
  private String m_tableName = null;
  
  public void init(Attributes attribs)
    throws SAXException
  {
    // A missing NAME throws before m_columnName and m_tableName are assigned, so they keep their
    // earlier values.
    m_name = attribs.getValue(ATTR_NAME);
    if (m_name == null || m_name.equals(""))
      throw new SAXException("Column given null attribute value " +
                                "for " + ATTR_NAME);

    m_columnName = attribs.getValue(ATTR_COLUMN_NAME);
    // For example, NAME="cpu" with no COLUMN_NAME stores "cpu" in both fields, so printXml then
    // writes COLUMN_NAME="cpu" explicitly.
    if (m_columnName == null || m_columnName.equals(""))
      m_columnName = m_name;

    m_tableName = attribs.getValue(ATTR_TABLE_NAME);
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_COLUMN_NAME, m_columnName);
    pw.printAttr(ATTR_TABLE_NAME, m_tableName);
    pw.println("/>");
  }
}
