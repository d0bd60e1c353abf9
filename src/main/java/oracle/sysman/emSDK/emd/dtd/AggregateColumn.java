/*
 * Models one AggregateColumn XML element. init reads NAME, COLUMN_NAME and OPERATOR from SAX
 * attributes, and printXml writes them back as a self-closing tag at the writer's current indent.
 * The operator is stored twice, as an index into OPERATORS and as its name, and both setOperator
 * overloads update the two together.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AggregateColumn implements XmlPrintable, XmlParseable
{
	
	// XML tag names
	
	static final String TAGNAME = "AggregateColumn";
	
	// XML attribute names
	
	private static final String ATTR_NAME = "NAME";
	private static final String ATTR_COLUMN_NAME = "COLUMN_NAME";
	private static final String ATTR_OPERATOR = "OPERATOR";
	
	// member vars
	
	private String m_name = null; 
	private String m_columnName = null;
    private String m_strOperator = "SUM";
    /**
     * The default pair, index 0 and the name "SUM", matches OPERATORS[0].
     */
    private int m_operator = SUM;
	
    // Aggregate operation types	
	public static final int SUM = 0;
	public static final int MAX = 1;	
	public static final int MIN = 2;
	public static final int AVG = 3;
	public static final int COUNT = 4;
	
	/**
	 * Array order must match the int constants, since an index is used as the operator code; for
	 * example OPERATORS[AVG] is "AVG".
	 */
	public static final String[] OPERATORS = { "SUM", "MAX", "MIN", "AVG",
			"COUNT" };
    
    public void init(Attributes attribs) throws SAXException
	{
		m_name = attribs.getValue(ATTR_NAME);

		if (m_name == null || m_name.equals(""))
			throw new SAXException(
					"AggregateColumn given null attribute value for "
							+ ATTR_NAME);

		m_columnName = attribs.getValue(ATTR_COLUMN_NAME);
		if (m_columnName == null || m_columnName.equals(""))
			throw new SAXException(
					"AggregateColumn given null attribute value for "
							+ ATTR_COLUMN_NAME);

		// A missing OPERATOR attribute is accepted and becomes SUM.
		setOperator(attribs.getValue(ATTR_OPERATOR));
	}

	public void setOperator(int operator) throws SAXException
	{
		// Valid codes run from 0 to OPERATORS.length - 1, that is 0 to 4.
		if (operator < 0 || operator >= OPERATORS.length)
		{
			throw new SAXException("Invalid operator :" + operator);
		}
		else
		{
			m_operator = operator;
			m_strOperator = OPERATORS[operator];
		}
	}
	
	public void setOperator(String strOperator) throws SAXException
	{
	    // Null or empty falls back to SUM. Matching is case-sensitive, so "sum" is rejected with a
	    // SAXException.
	    if (strOperator == null || strOperator.equals(""))
		{
	        strOperator = "SUM";
		}
	    
		for (int i = 0; i < OPERATORS.length; i++)
		{
			if (OPERATORS[i].equals(strOperator))
			{
				setOperator(i);
				return;
			}
		}
		throw new SAXException("Invalid operator : " + strOperator);
	}
	
	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();

		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_NAME, m_name);
		pw.printAttr(ATTR_COLUMN_NAME, m_columnName);
		pw.printAttr(ATTR_OPERATOR, m_strOperator);
		pw.println("/>");
	}	
}
