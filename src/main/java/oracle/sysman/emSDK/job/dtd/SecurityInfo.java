/*
 * Collects a job's privileges in the order they are added and emits them either as a securityInfo
 * XML element or as SQL.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SecurityInfo 
  implements XmlPrintable, XmlParseable  {
  //
  // XML Tag Name
  public final static String TAGNAME="securityInfo";
  
  private JobType m_jobType=null;
  // 
  // Lists of privileges associated with this job
  //
  private Vector m_privileges=new Vector();
  
  //
  // Constructors
  //
  public SecurityInfo(JobType jobType) {
    m_jobType = jobType;
  }

  /**
   * The securityInfo element has no attributes for this class to read.
   */
  public void init(Attributes atts) throws SAXException {
  }

  public void addPrivilege(Privilege priv) {
    m_privileges.addElement(priv);
  }

  public void printXml(XmlPrintWriter pw) {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.println(">");

    int sz = m_privileges.size();
    // Each privilege prints one indent level deeper than the enclosing tag.
    pw.indentIn();
    for (int i=0; i< sz; i++) {
      pw.printXml( (XmlPrintable) m_privileges.elementAt(i) );
    }
    pw.println("");
    
    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  /**
   * A header comment goes first, then each privilege writes its own SQL in insertion order.
   */
  public void writeSQL(Writer w) throws IOException {
    StringBuffer sb = new StringBuffer();
    JobType.comment(sb,"SECURITY INFO ENTRIES",0);
    w.write (sb.toString());
    int sz = m_privileges.size();
    for (int i=0; i< sz; i++)
      ((Privilege) m_privileges.elementAt(i)).writeSQL(w);
  }
}
