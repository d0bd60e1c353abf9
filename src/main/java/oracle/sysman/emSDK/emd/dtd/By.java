package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A <code>By</code> element of a GroupBy: a column the rows are grouped by.
 * Its attributes are kept as given and written back in the same order.
 */
public class By implements XmlPrintable, XmlParseable
{
   static final String TAGNAME = "By";

   private String[] m_names = new String[0];
   private String[] m_values = new String[0];

   public void init(Attributes attribs) throws SAXException
   {
      // Replaces any earlier attributes. An element with no attributes leaves both arrays empty.
      m_names = new String[attribs.getLength()];
      m_values = new String[attribs.getLength()];
      for (int i = 0; i < m_names.length; i++)
      {
         m_names[i] = attribs.getQName(i);
         m_values[i] = attribs.getValue(i);
      }
   }

   /**
    * The value of the attribute, or null.
    */
   public String getAttribute(String name)
   {
      // Matches the qualified name exactly, with case counting. Among duplicate names the first
      // one wins.
      for (int i = 0; i < m_names.length; i++)
         if (m_names[i].equals(name))
            return m_values[i];
      return null;
   }

   public void printXml(XmlPrintWriter pw)
   {
      pw.print('<');
      pw.print(TAGNAME);
      // Attributes go out in parse order. The element is always written empty because it holds no
      // children.
      for (int i = 0; i < m_names.length; i++)
         pw.printAttr(m_names[i], m_values[i]);
      pw.println("/>");
   }
}
