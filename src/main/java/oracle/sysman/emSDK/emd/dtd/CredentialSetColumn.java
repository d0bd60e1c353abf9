/*
 * Represents one CredentialSetColumn element, which pairs a TYPE_COLUMN with a SET_COLUMN and may
 * carry a Display. The handler fills it through init and setDisplay and adds it to the open
 * CredentialSet when its end tag arrives.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <!ELEMENT CredentialSetColumn Display?>
 * <!ATTLIST CredentialSetColumn TYPE_COLUMN CDATA #REQUIRED>
 * <!ATTLIST CredentialSetColumn SET_COLUMN CDATA #REQUIRED>
 */
public class CredentialSetColumn implements XmlPrintable
{
   public static final String TAGNAME = "CredentialSetColumn";
   static final String ATTR_TYPECOLUMN = "TYPE_COLUMN";
   static final String ATTR_SET_COLUMN = "SET_COLUMN";

   private String m_typeCol = null;
   private String m_setColumn = null;
   private Display m_display = null;

   /**
    * Both attributes are required; a null or empty value for either throws SAXException, with
    * TYPE_COLUMN checked first.
    */
   public void init(Attributes atts) throws SAXException
   {
      m_typeCol = atts.getValue(ATTR_TYPECOLUMN);
      m_setColumn = atts.getValue(ATTR_SET_COLUMN);

      if ((m_typeCol == null)||(m_typeCol.equals("")))
      {
	 throw new SAXException("Invalid value for " + ATTR_TYPECOLUMN + " in " + CredentialSetColumn.TAGNAME);
      }
      if ((m_setColumn == null) || (m_setColumn.equals("")))
      {
	 throw new SAXException("Invalid value for " + ATTR_SET_COLUMN + " in " + CredentialSetColumn.TAGNAME);
      }
   }

   public String getSetColumn()
   {
      return m_setColumn;
   }


   public String getTypeColumn()
   {
      return m_typeCol;
   }


   public void setDisplay(Display display)
   {
      m_display = display;
   }


   public Display getDisplay()
   {
      return m_display;
   }


   /**
    * The Display, when set, is written between the start and end tags.
    */
   public void printXml(XmlPrintWriter pw)
   {
      pw.print('<');
      pw.print(TAGNAME);
      pw.printAttr(ATTR_TYPECOLUMN, m_typeCol);
      pw.printAttr(ATTR_SET_COLUMN, m_setColumn);
      pw.println('>');
      pw.printXml(m_display);
      pw.endTag(TAGNAME);
   }
}
