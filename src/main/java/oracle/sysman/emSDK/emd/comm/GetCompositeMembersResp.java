/*
 * Lists the member target instances of a composite target. The list is built from an array at
 * construction or by addTargetInstance, and read back through getTargets. writeResponseXml writes
 * it inside a GetCompositeMembersRes element.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetCompositeMembersResp extends Response
{
  public static final String TAGNAME = "GetCompositeMembersRes";

  /**
   * Stays null until the first add, so getTargets returns null, not an empty vector, when the
   * response was built from a null or empty array.
   */
  private Vector m_targetInstances = null;
  
  public GetCompositeMembersResp()
  {
    super(Request.REQ_GET_COMPMEMBERS);
  }

  public GetCompositeMembersResp(TargetInstance[] targetInstances)
  {
    super(Request.REQ_GET_COMPMEMBERS);
    
    // A null array counts as zero instances.
    int numInstances = (targetInstances == null ? 0 : targetInstances.length);
    
    for (int iter = 0; iter < numInstances; ++iter)
      addTargetInstance(targetInstances[iter]);
  }

  public void init(Attributes atts) throws SAXException
  {
  }
  
  public void addTargetInstance(TargetInstance targetInstance)
  {
    if (m_targetInstances == null)
      m_targetInstances = new Vector();
    m_targetInstances.addElement(targetInstance);
  }

  public Vector getTargets()
  {
    // Returns the stored vector itself, or null when empty.
    return m_targetInstances;
  }

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    pw.printXml(m_targetInstances);
    pw.endTag(TAGNAME);
  }
}
