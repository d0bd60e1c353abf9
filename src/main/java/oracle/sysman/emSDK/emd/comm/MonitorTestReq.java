/*
 * Carries a list of target instances for a monitor-test request, filled through a constructor or
 * one at a time with addTarget. It is written as a MonitorTestReq element that wraps the printed
 * list.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class MonitorTestReq extends Request
{

  public static final String TAGNAME = "MonitorTestReq";

  private Vector m_targets = new Vector();

  public MonitorTestReq()
  {
    super(REQ_MONITOR_TEST);
  }

  public MonitorTestReq(Vector targets)
  {
    this();
    // Keeps the caller's Vector itself rather than a copy, so later changes made on either side
    // are shared.
    m_targets = targets;
  }

  public MonitorTestReq(TargetInstance[] tgtList)
  {
    this();
    // Appends the array's elements in array order; an empty array leaves the list empty.
    for(int i=0; i<tgtList.length; i++)
    {
      m_targets.addElement(tgtList[i]);
    }
  }
  
  public void init(Attributes atts) throws SAXException
  {
  }

  public void addTarget(TargetInstance target)
  {
    m_targets.addElement(target);
  }
  
  public Vector getTargets()
  {
    return m_targets;
  }
  
  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.beginTag(MonitorTestReq.TAGNAME);
    pw.printXml(m_targets);
    pw.endTag(MonitorTestReq.TAGNAME);
  }

}
