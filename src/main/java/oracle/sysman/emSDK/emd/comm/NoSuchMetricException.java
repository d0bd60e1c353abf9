/*
 * Represents an unknown-metric error that prints itself as an empty NoSuchMetricError element. Its
 * attributes are supplied by the inherited printAttrs.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * Error indicating that the specified metric is not known.
 */
public class NoSuchMetricException extends AgentException
                      implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "NoSuchMetricError";

  public NoSuchMetricException()
  {
  }
  
  public NoSuchMetricException(String errMsg)
  {
    super(errMsg);
  }

  /**
   * Returns the same element name that printXml writes, so the two stay consistent.
   */
  protected String getTagName()
  {
    return TAGNAME;
  }
  
  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');pw.print(TAGNAME);
    printAttrs(pw);
    pw.println("/>");
  }
}
