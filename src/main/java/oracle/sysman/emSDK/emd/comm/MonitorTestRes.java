/*
 * Collects per-target errors for a monitor-test response. It either writes them inside a
 * MonitorTestRes element or flattens them into plain message strings for callers.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class MonitorTestRes extends Response
{
  public static final String TAGNAME = "MonitorTestRes";
  
  private Vector m_targetErrors = new Vector();

  public MonitorTestRes()
  {
    super(Request.REQ_MONITOR_TEST);
  }

  public void init(Attributes atts) throws SAXException
  {
  }
  
  public void addTargetError(TargetException tgtError)
  {
    m_targetErrors.addElement(tgtError);
  }
  
  public String[][] getErrorMessages()
  {
    // Builds a jagged array with one row per TargetException, each row holding that exception's
    // error strings in order. For example, two errors with three strings and one string give rows
    // of length 3 and 1, and no errors give an empty array.
    int numErrorMessages = m_targetErrors.size();
    String[][] metricErrors = new String[numErrorMessages][];
    for(int i=0; i<numErrorMessages; i++)
    {
      TargetException targetException = (TargetException) m_targetErrors.elementAt(i);
      Vector errorStrings = targetException.getErrorStrings();
      int numErrorStrings = errorStrings.size();
      metricErrors[i] = new String[numErrorStrings];
      for(int j=0; j<numErrorStrings; j++)
      {
        // Every element of the error-string Vector must be a CommString, or this cast throws.
        metricErrors[i][j] = ((CommString)errorStrings.elementAt(j)).getCommString();
      }
    }    
    return metricErrors;    
  }
  
  protected void writeResponseXml(XmlPrintWriter pw) 
  {
    pw.beginTag(TAGNAME);
    pw.printXml(m_targetErrors);
    pw.endTag(TAGNAME);
  }
}
