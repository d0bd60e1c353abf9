package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents the response to a TargetInstancesReq, containing
 * zero or more TargetInstance()s.
 */
class TargetInstancesResp extends Response
{
  // Xml tag for the target type array
  public static final String TAGNAME = "GetTIRes";

  // The instances of the requested target type
  private Vector m_targetInstances = null;

  /**
   * Empty constructor used for parsing.
   */
  public TargetInstancesResp()
  {
    // Same request number as TargetInstancesReq.
    super(Request.REQ_TARGET_INSTANCES);
  }

  /**
   * Populates a new response with the array of target instances provided.
   */
  public TargetInstancesResp(TargetInstance[] targetInstances)
  {
    super(Request.REQ_TARGET_INSTANCES);

    // A null array is treated as empty. Null elements inside it are still added.
    int numInstances = (targetInstances == null ?
                        0 : targetInstances.length);

    for(int iter = 0; iter < numInstances; iter++)
    {
      addTargetInstance(targetInstances[iter]);
    }
  }

  public void init(Attributes a)
    throws SAXException
  {
    // Note: The init method is unused since no request attribs are
    // associated with the response.
  }

  /**
   * Adds a target instance to the list of target instances known
   * to this response.
   */
  public void addTargetInstance(TargetInstance targetInstance)
  {
    // The vector is created lazily, so a response with no instances holds null.
    if(m_targetInstances == null)
    {
      m_targetInstances = new Vector();
    }

    m_targetInstances.addElement(targetInstance);
  }
  
  /**
   * Returns an array of TargetInstance objects corresponding
   * to the list of targets that were populated.
   */
  public TargetInstance[] getTargetInstances()
  {
    // allocate a target instance array
    int numInstances = (m_targetInstances != null ? 
                        m_targetInstances.size() : 0);
                        
    // Never returns null; with no instances the array has length zero.
    TargetInstance[] instances = new TargetInstance[numInstances];

    // populate it if any instances were added
    if(m_targetInstances != null)
    {
      m_targetInstances.copyInto(instances);
    }

    return instances;
  }

  /**
   * Writes this response in xml form to the supplied printer
   */
  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);

    // Write out all the target instances
    pw.printXml(m_targetInstances);

    pw.endTag(TAGNAME);
  }
}
