package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents target types.
 * Each object holds a type name and an optional
 * display name for the target type.
 */
public class TargetType
 implements XmlPrintable, XmlParseable
{
  // Name of the XML tag for TargetType objects
  public static final String TAGNAME = "TargetType";
  
  // Attributes
  private static final String ATTR_TNAME = "TYPE_NAME";
  private static final String ATTR_DNAME = "DISPLAY_NAME";

  // The generic name for this type of target
  private String m_typeName = null;

  // The name that ought to appear next to the generic type
  private String m_displayName = null;

  /**
   * Construct an empty TargetType for parsing
   */
  public TargetType() { }

  /**
   * Construct a generic TargetType, with no associated
   * display name. The display name is assumed to be the
   * same as the type name.
   */
  public TargetType(String typeName)
  {
    // The display name stays null here; getDisplayName falls back to the type name.
    m_typeName = typeName;
  }

  /**
   * Construct a new TargetType with the given type name
   * and associated display name.
   */
  public TargetType(String typeName, String displayName)
  {
    m_typeName = typeName;
    m_displayName = displayName;
  }

  /**
   * Sets the type name and display name based of the
   * TargetType XML tag.
   */
  public void init(Attributes a)
    throws SAXException
  {
    m_typeName = a.getValue(ATTR_TNAME);
    // DISPLAY_NAME is optional and is kept as null when absent.
    m_displayName = a.getValue(ATTR_DNAME);
    
    if(m_typeName == null || m_typeName.equals(""))
      throw new SAXException("Invalid value for "+ATTR_TNAME+
                             " in "+TAGNAME);
  }

  /**
   * Returns the type name associated with this target type
   */
  public String getTypeName()
  {
    return m_typeName;
  }

  /**
   * Returns the display name associated with this target type,
   * or the type name if there is none.
   */
  public String getDisplayName()
  {
    // Returns null only if the type name is also null, which happens only on an object built empty
    // and never initialised.
    return (m_displayName != null ? m_displayName : m_typeName);
  }

  /**
   * Writes the XML form representing this target type
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TNAME, m_typeName);
    // The raw field is written, not the fallback, so a missing display name stays missing after
    // parsing.
    pw.printAttr(ATTR_DNAME, m_displayName);
    pw.println("/>");  
  }
}
