/*
 * Records one member of a relationship: its type, name and optional association, written back as
 * an empty Member element. It is built either by the public constructor, which throws
 * IllegalArgumentException on bad input, or by the package constructor followed by init, which
 * throws SAXException. Both paths require a non-empty type and name and store an empty association
 * as null. Instances can be cloned and compared with the package-private equals.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Member identifies the relationship membership. 
 *		
 * Member	::=		EMPTY
 */
public class Member implements XmlPrintable, XmlParseable, Cloneable
{
	static final String TAGNAME = "Member";

	private static final String ATTR_TYPE = "TYPE";
	private static final String ATTR_NAME = "NAME";
	private static final String ATTR_ASSOCIATION = "ASSOCIATION";

	private String m_type = null;
	private String m_name = null;
	private String m_association = null;


	Member()
	{

	}

	/**
	 * Create the member; an empty association is stored as null.
	 */
	public Member(String type, String name, String association)
		throws IllegalArgumentException
	{
		this();
		if ( type == null || type.equals("") )
			throw new IllegalArgumentException( "Member:" + "Invalid value for " + ATTR_TYPE + " in " + TAGNAME );
		if ( name == null || name.equals("") )
		{
			throw new IllegalArgumentException( "Member:" + "Invalid value for " + ATTR_NAME + " in " + TAGNAME );
		}
		if ( association == null || association.equals("") )
		{
			association = null;
		}
		m_type = type;
		m_name = name;
		m_association = association;
	}

	/**
	 * init the objects.
	 */
	public void init(Attributes atts) throws SAXException
	{
		m_type = atts.getValue(ATTR_TYPE);
		m_name = atts.getValue(ATTR_NAME);
		m_association = atts.getValue(ATTR_ASSOCIATION);

		if ( m_type == null || m_type.equals("") )
			throw new SAXException( "Invalid value for " + ATTR_TYPE + " in " + TAGNAME );
		if ( m_name == null || m_name.equals("") )
		{
			throw new SAXException( "Invalid value for " + ATTR_NAME + " in " + TAGNAME );
		}
		// Same rule as the constructor, so a missing and an empty ASSOCIATION look the same to
		// callers.
		if ( m_association==null || m_association.equals("") )
		{
			m_association=null;
		}
	}

	public String getType()
	{
		return m_type;
	}

	public String getName()
	{
		return m_name;
	}

	public String getAssociation()
	{
		return m_association;
	}

	/**
	 * Equal only when type, name and association are all non-null and match; a member whose
	 * association is null is therefore never equal to any member, itself included. A null argument
	 * raises NullPointerException.
	 */
	boolean equals(Member member)
	{
		boolean isEqual = false;

		String type = member.getType();
		String name = member.getName();
		String association = member.getAssociation();

		if(
			m_type != null && type != null && m_type.equals(type) &&
			m_name != null && name != null && m_name.equals(name) &&
			m_association != null && association != null && m_association.equals(association)
		)
		{
			isEqual = true;
		}
		return isEqual;
	}


	public void printXml(XmlPrintWriter pw)
	{
	    pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_TYPE, m_type);
		pw.printAttr(ATTR_NAME, m_name);
		pw.printAttr(ATTR_ASSOCIATION, m_association);
		// Ends with "/>" and a line break, since the element has no children.
		pw.println("/>");
	}	 

	 protected Object clone() throws CloneNotSupportedException
	 {
		return super.clone();
	 }
}
