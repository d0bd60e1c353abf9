package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The <code>CompositeTarget</code> class represents Composite target membership details.
 * <p>
 * Example : 
 * <pre>
 *  &lt;MemberOf
 *     TYPE="emrep_grp"
 *     NAME="grp1"
 *     ASSOCIATION="isMember"
 *     />
 * </pre>
 * <p>
 * @see       EMDMetric
 */
public class CompositeTarget implements XmlPrintable, XmlParseable, Cloneable {

  static final String COMPMEM_TAGNAME = "CompositeMembership";
  static final String TAGNAME = "MemberOf";

  private static final String ATTR_TYPE = "TYPE";
  private static final String ATTR_NAME = "NAME";
  private static final String ATTR_ASSOCIATION = "ASSOCIATION";

  private String m_type = null;
  private String m_name = null;
  private String m_association = null;

  /**
   * Constructs a <code>CompositeTarget</code>.
   * <p>
   */
  CompositeTarget() {}

  /**
   * Constructs a <code>CompositeTarget</code> object with Type, name and association.
   * @param type type of the member of composite target
   * @param name name of the member of composite target
   * @param association association of the tgt with this composite
   * @throws IllegalArgumentException thrown if type or name is null or blank
   */
  public CompositeTarget(String type, String name, String association)
                                            throws IllegalArgumentException {
      
    this();

    // Type and name are checked with the same rules that init applies to parsed XML, so both ways
    // of creating the object give the same invariants.
    if (type == null || type.equals("") )
      throw new IllegalArgumentException("CompositeTarget:Invalid value for " + ATTR_TYPE + " in " + TAGNAME);

    if (name == null || name.equals("") )
      throw new IllegalArgumentException("CompositeTarget:Invalid value for " + ATTR_NAME + " in " + TAGNAME);

    // An empty association is treated as absent and stored as null, as in init.
    if (association != null && association.equals("") )
      association = null;

    m_type = type;
    m_name = name;
    m_association = association;
  } // CompositeTarget()

  // initializes the membership from the parsed XML attributes
  public void init(Attributes atts) throws SAXException {
    m_type = atts.getValue(ATTR_TYPE);
    m_name = atts.getValue(ATTR_NAME);
    m_association = atts.getValue(ATTR_ASSOCIATION);

    if (m_type == null || m_type.equals("")) {
       throw new SAXException("Invalid value for " + ATTR_TYPE + " in " + TAGNAME);
    }
    if (m_name == null || m_name.equals("")) {
       throw new SAXException("Invalid value for " + ATTR_NAME + " in " + TAGNAME);
    }
    // The empty association normalisation is done after the mandatory checks; a missing
    // association stays null and is allowed.
    if (m_association != null && m_association.equals("") )
      m_association = null;

  } // init()


  /**
   * Returns type of composite
   * @return string type of composite
   */
  public String getType() {
    return m_type;
  }

  /**
   * Returns name of composite
   * @return string name of the composite
   */
  public String getName() {
    return m_name;
  }

  /**
   * Returns association with the composite (like <code>contains</code> OR <code> runs on </code>)
   * @return string association with the composite
   */
  public String getAssociation() {
    return m_association;
  }

  /**
   * This overloads Object.equals rather than overriding it, so collections and equals(Object)
   * calls do not use it. It is true only if all three fields are non-null and equal, so two
   * memberships without an association never compare equal. It throws NullPointerException if
   * cmpTgt is null.
   */
  boolean equals(CompositeTarget cmpTgt) {
    boolean isEqual = false;
    String type = cmpTgt.getType();
    String name = cmpTgt.getName();
    String association = cmpTgt.getAssociation();
    if((m_type!=null && type!=null && m_type.equals(type)) &&
         (m_name!=null && name!=null && m_name.equals(name)) &&
         (m_association!=null && association!=null && m_association.equals(association))) {
      isEqual = true;     
    }
    return isEqual;
  }

  /**
   * Called when generating XML output
   */
  public void printXml(XmlPrintWriter pw) {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TYPE, m_type);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_ASSOCIATION, m_association);
    pw.println("/>");
  }

  /**
   * The shallow copy is enough because all fields are immutable Strings.
   */
  protected Object clone() throws CloneNotSupportedException {
  Object o = null;
  o = super.clone();
  return o;
  } // clone()

} // class CompositeTarget
