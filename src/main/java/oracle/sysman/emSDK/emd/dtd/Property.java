package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Property implements XmlPrintable, XmlParseable, Cloneable
{
  public static final String TAGNAME = "Property";

  //begin: scope ids

  public static final int SCOPEID_INVALID   = -1;

  /**
    This property is global for a type. All targets
    of that type have this property with the same value
   */
  public static final int SCOPEID_GLOBAL    = 0;

  /**
    This property is unique for each target instance
    and is either stored in the emd.properties file or
    derived or fetched or stored somewhere.
   */
  public static final int SCOPEID_INSTANCE  = 1;

  /**
    A user needs to provide a value at creation time
    for this property.
   */
  public static final int SCOPEID_USER    = 2;

  /**
    The property contains a system global
    value.
   */
  public static final int SCOPEID_SYSGLOB = 3;

  /**
    This property is passed to out of process
    fetchlets during EMD runtime. Instance
    level properties are passed by value
    and System properties are passed by
    reference
   */
  public static final int SCOPEID_RUNTIME = 4;

  /**
   * specifies how a property is derived from certain condition.
   */
  public static final int SCOPEID_CONDITION = 5;

  /**
   * specifies the property saved locally under emd.properties
   */
  public static final int SCOPEID_ENV = 6;

  /**
   * specifies the property belonged to agent's host
   */
  public static final int SCOPEID_HOST = 7;

  /**
   * specifies the property is set by push recvlets to this
   * monitoring cache on the agent
   */
  public static final int SCOPEID_CACHE = 8;
  //end: scope ids

  private static final String SCOPE_GLOBAL    = "GLOBAL";
  private static final String SCOPE_INSTANCE  = "INSTANCE";
  private static final String SCOPE_USER    = "USER";
  private static final String SCOPE_SYSGLOB = "SYSTEMGLOBAL";
  private static final String SCOPE_RUNTIME = "RUNTIME";
  private static final String SCOPE_CONDITION = "CONDITION";
  private static final String SCOPE_ENV = "ENV";
  private static final String SCOPE_HOST = "HOST";
  private static final String SCOPE_CACHE = "CACHE";

  /**
   * A scope id is its index in this array. For example, SCOPEID_USER is 2 and maps to "USER", so
   * entries must keep the order of the SCOPEID constants.
   */
  public static final String SCOPES [] =
  {
    SCOPE_GLOBAL,
    SCOPE_INSTANCE,
    SCOPE_USER,
    SCOPE_SYSGLOB,
    SCOPE_RUNTIME,
    SCOPE_CONDITION,
    SCOPE_ENV,
    SCOPE_HOST,
    SCOPE_CACHE
  };

  private static final String ATTR_NAME     = "NAME";
  private static final String ATTR_SCOPE    = "SCOPE";
  private static final String ATTR_OPTIONAL = "OPTIONAL";

  private String  m_name         = null;
  private int     m_scopeId      = SCOPEID_GLOBAL;
  private boolean m_optional     = false;
  private String  m_contents     = null;

  public Property()
  {
  }

  public Property(String name, int scopeId)
    throws SAXException
  {
    setName(name);
    setScopeId(scopeId);
  }

  private int getScopeId(String scope)
  {
    int scopeId = SCOPEID_INVALID;

    // Matching is case-sensitive. An unknown scope yields SCOPEID_INVALID, which makes setScopeId
    // throw.
    for (int iter = 0; iter < SCOPES.length; iter++)
    {
      if (SCOPES[iter].equals(scope))
      {
        scopeId = iter;
        break;
      }
    }

    return scopeId;
  }

  public void init(Attributes atts)
    throws SAXException
  {
    setName(atts.getValue(ATTR_NAME));

    String scopeStr = atts.getValue(ATTR_SCOPE);
    if (scopeStr == null || scopeStr.length() == 0)
    {
        // if no value specified, use global as default
        setScopeId(SCOPEID_GLOBAL);
    }
    else
    {
        setScopeId(getScopeId(scopeStr));
    }

    String optStr = atts.getValue(ATTR_OPTIONAL);
    // Only the text "true", in any letter case, marks a property as optional.
    setOptional(optStr != null && optStr.equalsIgnoreCase("TRUE"));
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
    throws SAXException
  {
    if (name == null || name.equals(""))
    {
      throw new SAXException("Invalid value for " + ATTR_NAME
                             + " in " + TAGNAME);
    }

    m_name = name;
  }

  public int getScopeId()
  {
    return m_scopeId;
  }

  public void setScopeId(int scopeId)
    throws SAXException
  {
    // Only -1 is rejected. Values outside 0 to 8 pass this check but would fail when printXml
    // indexes SCOPES.
    if (scopeId == SCOPEID_INVALID)
    {
      throw new SAXException("Invalid value for scope : " + scopeId
                             + " in " + TAGNAME);
    }

    m_scopeId = scopeId;
  }

  public void setOptional(boolean optional)
  {
    m_optional = optional;
  }

  public boolean isOptional()
  {
    return m_optional;
  }

  public void setContents(String contents)
  {
    m_contents = contents;
  }

  public String getContents()
  {
    // Returns "" instead of null, but printXml writes the raw field.
    return m_contents == null ? "" : m_contents;
  }

  public Object clone()
    throws CloneNotSupportedException
  {
    // Shallow copy. All fields are immutable strings or primitives.
    return super.clone();
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();

    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_SCOPE, SCOPES[m_scopeId]);
    pw.printAttr(ATTR_OPTIONAL, m_optional, false);
    pw.print('>');

    pw.printPCData(m_contents);

    pw.endTag(TAGNAME);
  }
}
