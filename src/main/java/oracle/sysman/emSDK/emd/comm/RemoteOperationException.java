/*
 * Error carried back from a remote operation; it serializes as an empty RemoteOperationError
 * element whose attributes come from the inherited printAttrs, and getTagName reports that same
 * element name.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

public class RemoteOperationException extends AgentException
  implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "RemoteOperationError";

  public RemoteOperationException()
  {

  }

  public RemoteOperationException(String errMsg)
  {
    super(errMsg);
  }

  protected String getTagName() {return TAGNAME;}

  public void printXml( XmlPrintWriter pw )
  {
    pw.print('<');
    pw.print( TAGNAME );
    printAttrs(pw);
    pw.println("/>");
  }

}
