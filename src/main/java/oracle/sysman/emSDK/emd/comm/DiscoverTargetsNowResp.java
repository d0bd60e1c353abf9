/*
 * Carries the answer to a discover-targets-now request: target instances and discovery warnings,
 * collected either from an array at construction or one by one through the add methods. Callers
 * read the instances back as an array, or have both lists appended into vectors they supply.
 * writeResponseXml writes both lists inside one DiscoverNowRes element. Neither list exists until
 * its first add.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class DiscoverTargetsNowResp extends Response
{
  public static final String TAGNAME = "DiscoverNowRes";
  private Vector m_targetInstances = null;
  private Vector m_warnings = null;

  public DiscoverTargetsNowResp()
  {
    super(Request.REQ_DISCOVER_TARGETS_NOW);
  }
  
  public DiscoverTargetsNowResp(TargetInstance[] targetInstances)
  {
    super(Request.REQ_DISCOVER_TARGETS_NOW);
    
    // A null array counts as zero instances, so no target list is created and the response starts
    // empty.
    int numInstances = (targetInstances == null ? 0 : targetInstances.length);
    
    for (int iter = 0; iter < numInstances; ++iter)
      addTargetInstance(targetInstances[iter]);
  }
  
  public void init(Attributes atts) throws SAXException
  {
  }
  
  public void addTargetInstance(TargetInstance targetInstance)
  {
    // The vector is created on first use, so a response with nothing added keeps a null list.
    if (m_targetInstances == null)
      m_targetInstances = new Vector();
    m_targetInstances.addElement(targetInstance);
  }
  
  public void addWarning(DiscoveryWarning discoveryWarning)
  {
    if (m_warnings == null)
      m_warnings = new Vector();
    m_warnings.addElement(discoveryWarning);
  }
  
  public TargetInstance[] discoverTargetsNow()
  {
    // With no list, an empty array is returned rather than null; with three instances added, the
    // array has length 3 and keeps insertion order.
    int numInstances = (m_targetInstances != null ? m_targetInstances.size() : 0);
    TargetInstance[] instances = new TargetInstance[numInstances];
    
    if (m_targetInstances != null)
      m_targetInstances.copyInto(instances);
    
    return instances;
  }
  
  public void discoverTargetsNowWithWarnings(Vector targetList,
					     Vector warningList)
  {
    // Appends to the caller's vectors and keeps whatever they already hold; a null vector argument
    // or an empty list here skips that half.
    if (m_targetInstances != null && targetList != null)
    {
      for (int i = 0; i < m_targetInstances.size(); i++)
      {
	TargetInstance tgt = (TargetInstance)m_targetInstances.elementAt(i);
	targetList.addElement(tgt);
      }
    }

    if (m_warnings != null && warningList != null)
    {
      for (int j = 0; j < m_warnings.size(); j++)
      {
	DiscoveryWarning dw = (DiscoveryWarning)m_warnings.elementAt(j);
	warningList.addElement(dw);
      }
    }
  }
  
  protected void writeResponseXml(XmlPrintWriter pw)
  {
    // Instances are written before warnings.
    pw.beginTag(TAGNAME);
    pw.printXml(m_targetInstances);
    pw.printXml(m_warnings);
    pw.endTag(TAGNAME);
  }
}
