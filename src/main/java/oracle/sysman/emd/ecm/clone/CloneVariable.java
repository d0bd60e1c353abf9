/*
 * Carries the fields of one clone variable and writes them as attributes of a var element.
 * printXml writes the open tag with all seven attributes in a fixed order, then the end tag on the
 * next indented line, so the element never has child content.
 */
package oracle.sysman.emd.ecm.clone;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

public class CloneVariable implements XmlPrintable
{
   public final static String TAGNAME = "var";
   private final static String ATTR_COMP_NAME = "compName";
   private final static String ATTR_COMP_VER = "compVer";
   private final static String ATTR_NAME =  "name";
   private final static String ATTR_TYPE = "type";
   private final static String ATTR_DESC = "desc";
   private final static String ATTR_SECURE = "secure";
   private final static String ATTR_VAL = "val";
   
   private String  m_compName = null;
   private String  m_compVer = null;
   private String  m_name = null;
   private String  m_type = null;
   private String  m_desc = null;
   private String  m_secure = null;
   private String  m_val = null;
   
   /**
    * Values are stored as given, without checks; SourceEnvironment passes an empty component name
    * and version for home-level variables and a null value for secure ones.
    */
   public CloneVariable (String compName, String compVer, String name, String type, 
                         String desc, String secure, String val)
   {
      m_compName = compName;
      m_compVer = compVer;
      m_name = name;
      m_type = type;
      m_desc = desc;
      m_secure = secure;
      m_val = val; 
   }
   
   public void printXml (XmlPrintWriter pw)
   {
      pw.printIndent();
      pw.print('<');
      pw.print(TAGNAME);
      pw.printAttr(ATTR_COMP_NAME, m_compName);
      pw.printAttr(ATTR_COMP_VER, m_compVer);
      pw.printAttr(ATTR_NAME, m_name);
      pw.printAttr(ATTR_TYPE, m_type);
      pw.printAttr(ATTR_DESC, m_desc);
      pw.printAttr(ATTR_SECURE, m_secure);
      pw.printAttr(ATTR_VAL, m_val);
            
      pw.println(">");
      pw.printIndent();
      
      pw.endTag(TAGNAME);
   }
}
