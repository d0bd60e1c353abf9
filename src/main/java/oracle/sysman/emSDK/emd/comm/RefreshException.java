/*
 * Prints itself as an empty RefreshError element whose attributes come from the inherited
 * printAttrs. Instances are collected in RefreshResp's error list.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * Error reported in a refresh response.
 */
public class RefreshException extends AgentException implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "RefreshError";
  // -------------------- CONSTRUCTION -----------------------------

  public RefreshException()
  {
  }
  
  public RefreshException(String errMsg)
  {
    super(errMsg);
  }

  protected String getTagName()
  {
    return TAGNAME;
  }

  // -------------------- XML PRINTING -----------------------------

  public void printXml(XmlPrintWriter pw)
  {
    // This literal equals TAGNAME, which getTagName returns, so renaming the element means
    // changing both places.
    pw.print('<');pw.print("RefreshError");
    printAttrs(pw);
    pw.println("/>");
  }
}
