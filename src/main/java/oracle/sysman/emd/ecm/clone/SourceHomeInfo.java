/*
 * Top-level element of the clone-variable XML. printXml writes a homeInfo element whose version
 * attribute the constructor fixes at 1.0, and, once setVariableList has supplied a list, writes
 * that list's varList element indented inside it.
 */
package oracle.sysman.emd.ecm.clone;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

public class SourceHomeInfo implements XmlPrintable
{
   public final static String TAGNAME = "homeInfo";
   private final static String ATTR_VERSION = "version";

   private final static String CURRENT_VERSION = "1.0";
   
   private String m_version = null;
   private CloneVariableList m_varList = null;
   
   public SourceHomeInfo()
   {
      m_version = CURRENT_VERSION;   
   }

   public void setVariableList (CloneVariableList varList)
   {
      m_varList = varList;
   }
   
   public void printXml (XmlPrintWriter pw)
   {
      pw.printIndent();
      pw.print('<');
      pw.print(SourceHomeInfo.TAGNAME);
      pw.printAttr(SourceHomeInfo.ATTR_VERSION, m_version);
      pw.println('>');
      
      // Without a list the element is written empty, with only its open and end tags.
      if (null != m_varList)
      {
         pw.indentIn();
         pw.printXml(m_varList);
         pw.indentOut();
      }
      
      pw.printIndent();

      pw.endTag(SourceHomeInfo.TAGNAME);
   }
}
