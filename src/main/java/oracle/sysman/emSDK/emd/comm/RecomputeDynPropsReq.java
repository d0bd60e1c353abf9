/*
 * Gathers target instances for a recompute-dynamic-properties request and writes them inside a
 * RecomputeDynPropsReq element.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class RecomputeDynPropsReq extends Request
{

  public static final String TAGNAME     = "RecomputeDynPropsReq";

  //CONTENTS
  private Vector m_targets = new Vector();

  // Constructors
  public RecomputeDynPropsReq()
  {
    super(REQ_RECOMPUTE_DYN_PROPS);
  }


  public RecomputeDynPropsReq(Vector targets)
  {
    this();
    // Stores the caller's Vector rather than a copy, so getTargets and addTarget both act on that
    // same list.
    m_targets = targets;
  }

  // Parse methods
  public void init(Attributes atts) throws SAXException
  {
  }

  // Getters

  public Vector getTargets()
  {
    // Returns the live list, so additions made through it show up in the next write.
    return m_targets;
  }

  // Setters
  public void addTarget(TargetInstance tgt)
  {
    m_targets.addElement(tgt);
  }

  // Output
  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.beginTag(RecomputeDynPropsReq.TAGNAME);
    pw.printXml(m_targets);
    pw.endTag(RecomputeDynPropsReq.TAGNAME);
  }


}
