/*
 * Holds one string argument of a remote operation, read from and written to the ARG attribute of
 * an empty RemoteOperationArgument element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class RemoteOperationArgument implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "RemoteOperationArgument";
  private static final String ATTR_ARG = "ARG";

  private String m_arg = null;
  
  public RemoteOperationArgument()
  {
  }
  
  /**
   * Unlike init, this does no check, so a null argument can be built directly.
   */
  public RemoteOperationArgument(String arg)
  {
    m_arg = arg;
  }
  
  public void init(Attributes atts) throws SAXException
  {
    m_arg = atts.getValue(ATTR_ARG);
    // Only an absent ARG is rejected; an empty string is accepted as an argument.
    if(m_arg == null)
    {
      throw new SAXException("Missing value for " + ATTR_ARG + " in " +
                                                    TAGNAME);
    }
  }

  public String getArg()
  {
    return m_arg;
  }
  
  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');pw.print(TAGNAME);
    pw.printAttr(ATTR_ARG, m_arg);
    pw.println("/>");   
  }
  
}
