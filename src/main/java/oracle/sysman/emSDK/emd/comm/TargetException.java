package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Errors that can occur during target operations.
 */
public class TargetException extends Exception
                     implements XmlPrintable, XmlParseable
{
  // Tag name
  public static final String TAGNAME = "TargetError";

  // Array of CommStrings describing errors.
  private Vector m_errorStrings = new Vector();

  /**
   * Constructs an exception with no error strings.
   */
  public TargetException()
  {
  }

  /**
   * Constructs an exception with the given error strings.
   */
  public TargetException(Vector errorStrings)
  {
    // Stores the caller's vector itself, so later addErrorString calls change it too. A null
    // vector makes addErrorString throw.
    m_errorStrings = errorStrings;
  }

  /**
   * Nothing to parse here.
   */ 
  public void init(Attributes a) throws SAXException { }

  /**
   * Adds an error string to this exception.
   */
  public void addErrorString(CommString errorString)
  {
    m_errorStrings.addElement(errorString);
  }

  /**
   * List of string errors.
   */
  public Vector getErrorStrings()
  {
    return m_errorStrings;
  }
  
  public void printXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    // Error strings are written in the order they were added.
    pw.printXml(m_errorStrings);
    pw.endTag(TAGNAME);
  }
}
