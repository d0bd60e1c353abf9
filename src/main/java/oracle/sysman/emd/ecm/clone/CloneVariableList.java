/*
 * Keeps CloneVariable entries in insertion order and writes them, indented one level, between an
 * opening varList tag and its end tag.
 */
package oracle.sysman.emd.ecm.clone;

import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

public class CloneVariableList implements XmlPrintable
{
   public final static String TAGNAME = "varList";
   private ArrayList m_vars = new ArrayList();

   public void addVariable (CloneVariable var)
   {
      m_vars.add(var);
   }
   
   public void printXml (XmlPrintWriter pw)
   {
      pw.printIndent();
      pw.print('<');
      pw.print(TAGNAME);
      pw.println('>');
      pw.indentIn();
      
      // An empty list still produces the open and end tags, with nothing between them.
      for (int j=0; j<m_vars.size(); j++)
         pw.printXml((XmlPrintable) m_vars.get(j));
      
      pw.indentOut();
      pw.printIndent();
      pw.endTag(TAGNAME);
   }
}
