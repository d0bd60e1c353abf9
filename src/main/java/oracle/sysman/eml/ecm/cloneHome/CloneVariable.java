package oracle.sysman.eml.ecm.cloneHome;

import oracle.sysman.emSDK.xml.XmlParseable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;


/**
 * This class includes all of the information in a var element as defined in the Clone
 * Variable List dtd.
 */
public class CloneVariable
  implements XmlParseable
{
  //===>Static Members
  public static final String TAGNAME="var";
  /**
   * These attribute names double as labels in toString, so renaming one changes both the XML it
   * reads and the text it prints.
   */
  private static final String ATTR_COMP_NAME="compName";
  private static final String ATTR_COMP_VER="compVer";
  private static final String ATTR_NAME="name";
  private static final String ATTR_TYPE="type";
  private static final String ATTR_DESC="desc";
  private static final String ATTR_SECURE="secure";
  private static final String ATTR_VAL="val";

  //===>Instance Members
  private String m_compName=null;
  private String m_compVer=null;
  private String m_name=null;
  private int m_type=VarTypes.UNKNOWN;
  private String m_desc=null;
  private boolean m_isSecure=false;
  private String m_val=null;

  //===>Construction
  /*========================================================================
   * CloneVariable() - XmlParseable interface
   *========================================================================*/
  public void init( Attributes atts )
    throws SAXException
  {
    // A missing attribute leaves the field null; nothing here checks for or defaults a required
    // value.
    m_compName=atts.getValue(ATTR_COMP_NAME);
    m_compVer=atts.getValue(ATTR_COMP_VER);
    m_name=atts.getValue(ATTR_NAME);
    // Translate type string into a type value.
    String sType=atts.getValue(ATTR_TYPE);
    // Matching is exact and case-sensitive, so "string" or an unlisted type name falls through to
    // UNKNOWN.
    if( null == sType )
      m_type=VarTypes.UNKNOWN;
    else if (sType.equals("String"))
      m_type=VarTypes.STRING;
    else if(sType.equals("Boolean"))
      m_type=VarTypes.BOOLEAN;
    else if(sType.equals("Number"))
      m_type=VarTypes.NUMBER;
    else if(sType.equals("StringList"))
      m_type=VarTypes.STRING_LIST;
    else
      m_type=VarTypes.UNKNOWN;

    // Only the exact value "T" marks the variable secure; "true", "t" or a missing attribute all
    // give false.
    m_desc=atts.getValue(ATTR_DESC);
    // Translate secure string into a boolean.
    m_isSecure=null == atts.getValue(ATTR_SECURE)?false:
               atts.getValue(ATTR_SECURE).equals("T");
    m_val=atts.getValue(ATTR_VAL);
  }

  //===>Public Methods
  /**
   * Returns the component name that this variable belongs to.
   * @return Component name.
   */
  public String getComponentName()
  {
    return m_compName;
  }

  /**
   * Returns the component version that this variable belongs to.
   * @return Component version.
   */
  public String getComponentVersion()
  {
    return m_compVer;
  }

  /**
   * Returns the variable name.
   * @return Variable name.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the variable type.
   * @return Variable type as defined in this class' VarTypes interface.
   */
  public int getType()
  {
    return m_type;
  }

  /**
   * Returns the description.
   * @return Variable description.
   */
  public String getDescription()
  {
    return m_desc;
  }

  /**
   * Returns whether the variable is secure or not.
   * @return Secure or not.
   */
  public boolean isSecure()
  {
    return m_isSecure;
  }

  /**
   * Returns the value of the variable.
   * @return Value.
   */
  public String getValue()
  {
    return m_val;
  }

  /**
   * Returns the fully qualified name of this variable, which is defined as:
   * <component name>:<component version>:<variable name>
   * If both component name and version are empty, the prefix is "session:".
   * @return Fully qualified name.
   */
  public String getFullyQualifiedName()
  {
    // Null and empty count the same, so neither part adds a stray colon.
    String compNameAndSep=null != m_compName && !m_compName.equals("")
                          ?m_compName+":"
                          :"";
    String compVerAndSep=null != m_compVer && !m_compVer.equals("")
                            ?m_compVer+":"
                            :"";
    // With no component name and no version the name gets the session prefix, e.g. "session:port";
    // with only a version it is "9.0:port", with no prefix.
    if(compNameAndSep.equals("") && compVerAndSep.equals(""))
      compNameAndSep="session:";

    // A null name yields the text "null" at the end of the result.
    return compNameAndSep+compVerAndSep+m_name;
  }

  /**
   * Prints this variable's members out to a string.
   * @return String representation.
   */
  public String toString()
  {
    return "\n"+ATTR_COMP_NAME+": "+getComponentName()+
           "\n"+ATTR_COMP_VER+": "+getComponentVersion()+
           "\n"+ATTR_NAME+": "+getName()+
           "\n"+ATTR_TYPE+": "+getType()+
           "\n"+ATTR_DESC+": "+getDescription()+
           "\nisSecure: "+isSecure()+
           "\nvalue: "+getValue();
  }

  //===>Inner Classes/Interfaces
  /**
   * This interface defines available variable types.
   */
  public interface VarTypes
  {
    /**
     * Values are positional and returned by getType, so any stored or compared number must stay
     * the same.
     */
    public static final int UNKNOWN=-1;
    public static final int STRING=0;
    public static final int BOOLEAN=1;
    public static final int NUMBER=2;
    public static final int STRING_LIST=3;
  }
}
