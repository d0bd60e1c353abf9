/*
 * Models one CredentialTypeRef element: a required REF_NAME and REF_TYPE, an optional
 * REF_TARGETTYPE and ASSOCIATION, and an ordered list of CredentialTypeRefColumn children. The
 * handler fills it through init inside an open CredentialType and appends each column as that
 * column's end tag closes. printXml writes all four attributes and the columns back out.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *
 * <!ELEMENT CredentialTypeRef (CredentialTypeRefColumn*)>
 * <!ATTLIST CredentialTypeRef REF_NAME CDATA #REQUIRED>
 * <!ATTLIST CredentialTypeRef REF_TYPE CDATA #REQUIRED>
 * <!ATTLIST CredentialTypeRef REF_TARGETTYPE CDATA #IMPLIED>
 */
public class CredentialTypeRef implements XmlPrintable, XmlParseable
{
  static final String TAGNAME = "CredentialTypeRef";
  private static final Category m_log = Category.getInstance("emSDK.dtd");

  private static final String ATTR_REFNAME = "REF_NAME";
  private static final String ATTR_REFTYPE = "REF_TYPE";
  private static final String ATTR_REFTTYPE = "REF_TARGETTYPE";
  /**
   * ASSOCIATION is optional and is read and written like the other attributes, so it may stay
   * null.
   */
  private static final String ATTR_ASSOC = "ASSOCIATION";

  private String m_refName = null;
  private String m_refType = null;
  private String m_refTargetType = null;
  private String m_association = null;
  private Vector m_refCols = new Vector();

  public CredentialTypeRef()
  {
  }

  /**
   * Stores the values as given, without any of the checks that init applies.
   */
  public CredentialTypeRef(String refName, String refType, String refTargetType, String association)
  {
    m_refName = refName;
    m_refType = refType;
    m_refTargetType = refTargetType;
    m_association = association;
  }

  /**
   * All four attributes are read before any check. REF_NAME and REF_TYPE must then each be
   * non-null and non-empty, or a SAXException naming that attribute is thrown, with REF_NAME
   * checked first.
   */
  public void init(Attributes atts) throws SAXException
  {
    m_refName = atts.getValue(ATTR_REFNAME);
    m_refType = atts.getValue(ATTR_REFTYPE);
    m_refTargetType = atts.getValue(ATTR_REFTTYPE);
    m_association = atts.getValue(ATTR_ASSOC);

    if((m_refName == null)||(m_refName.equals("")))
    {
      throw new SAXException("Invalid value for "+ATTR_REFNAME+" in "+CredentialTypeRef.TAGNAME);
    }

    if((m_refType == null)||(m_refType.equals("")))
    {
      throw new SAXException("Invalid value for "+ATTR_REFTYPE+" in "+CredentialTypeRef.TAGNAME);
    }

    if((m_refTargetType != null)&&(!m_refTargetType.equals(""))
       &&((m_refType == null)||(m_refType.equals(""))))
    {
      throw new SAXException("Invalid value for "+ATTR_ASSOC+" in "+CredentialTypeRef.TAGNAME);
    }
  }

  public String getRefName()
  {
    return m_refName;
  }

  public String getRefType()
  {
    return m_refType;
  }

  public String getRefTargetType()
  {
    return m_refTargetType;
  }
  public String getAssociation()
  {
    return m_association;
  }

  public Vector getCredentialTypeRefColumns()
  {
    return m_refCols;
  }

  /**
   * Columns are kept in the order their end tags were seen.
   */
  public void addCredentialTypeRefColumn(CredentialTypeRefColumn refCol)
  {
    m_refCols.addElement(refCol);
  }

  /**
   * The columns are written after the start tag in list order; unlike the other element classes
   * with children, this one has no Display to write.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_REFNAME, m_refName);
    pw.printAttr(ATTR_REFTYPE, m_refType);
    pw.printAttr(ATTR_REFTTYPE, m_refTargetType);
    pw.printAttr(ATTR_ASSOC, m_association);
    pw.println('>');
    pw.printXml(m_refCols);
    pw.endTag(TAGNAME);
  }
}
