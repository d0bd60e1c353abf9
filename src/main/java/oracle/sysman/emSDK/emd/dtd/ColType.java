package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class is for tag <ColType>.
 */
public class ColType implements XmlPrintable, XmlParseable
{
	static final String TAGNAME     = "ColType";

	private static final String	ATTR_NAME 	= "NAME";
	private static final String	ATTR_TYPE 	= "TYPE";

	private String 		m_name		 	= null ;	// NAME
	private String 		m_type	 		= null ;	// TYPE

	/** 
	 * Default constructor
	 */
	public ColType() {}

	/** 
	 * other constructor
	 */
	public ColType(String name, String type)
	{
		m_name = name;
		m_type = type;
	}

	public void init(Attributes atts) throws SAXException
	{
		// Both attributes may be null. nameMatches then returns false, and getTypeID receives
		// null.
		m_name = atts.getValue(ATTR_NAME);
		m_type    = atts.getValue(ATTR_TYPE);
	}

	/** 
	 * Getter of name
	 */
	public String getName()
	{
		return m_name;
	}

	/** 
	 * Getter of type
	 */
	public String getType()
	{
		return m_type;
	}

	public int getTypeID()
	{
		return Metric.getTypeId(m_type);
	}

	/** 
	 * Check if this columns name matches with given string
	 */
	public boolean nameMatches(String colName)
	{
		return (m_name != null && m_name.equals(colName));
	}

	public void printXml(XmlPrintWriter pw)
	{
		// Unlike the other tags, no indent is printed first.
		pw.print('<'); pw.print(TAGNAME);
        pw.printAttr(ATTR_NAME, m_name);
        pw.printAttr(ATTR_TYPE, m_type);
		pw.println("/>");
	}
}
