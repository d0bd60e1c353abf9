/*
 * Represents an unknown-target error that prints itself as an empty NoSuchTargetError element. Its
 * attributes come from the inherited printAttrs.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * Error indicating that the specified target is not known.
 */
public class NoSuchTargetException extends AgentException implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "NoSuchTargetError";
  public static final String ATTR_ERRMSG = "ERRMSG";

  // -------------------- CONSTRUCTION -----------------------------

  public NoSuchTargetException()
  {
  }
  
  public NoSuchTargetException(String errMsg)
  {
    super(errMsg);
  }

  protected String getTagName()
  {
    return TAGNAME;
  }
  
  public void printXml(XmlPrintWriter pw)
  {
    // This literal matches TAGNAME, so printed output and getTagName name the same element;
    // renaming the element means changing both places.
    pw.print('<');pw.print("NoSuchTargetError");
    printAttrs(pw);
    pw.println("/>");
  }
}
