/*
 * Describes a join condition parsed from a Where element: a source table and key, a join table and
 * key, and a comparison operator. init requires the four table and key attributes, checking each
 * is non-empty before reading the next. It throws a SAXException naming the first one that is
 * missing. The operator is kept both as an index into OPERATORS and as its name. The string setter
 * maps a name to its index and delegates to the int setter, so the two stay in step. printXml
 * writes all five attributes as one self-closing element.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Where implements XmlPrintable, XmlParseable
{
    //
    // Static constants
    //
    static final String TAGNAME                 = "Where";
	
    //
    // Private Static constants
    //
    private static final String ATTR_FROM_TABLE  = "FROM_TABLE";
    private static final String ATTR_FROM_KEY    = "FROM_KEY";
    private static final String ATTR_OPERATOR    = "OPERATOR";
    private static final String ATTR_JOIN_TABLE  = "JOIN_TABLE";
    private static final String ATTR_JOIN_KEY    = "JOIN_KEY";
	
    //
    // Private Instance Variables
    //
    private String m_fromTable                   = null;
    private String m_fromKey                     = null;
    private String m_joinTable                   = null;
    private String m_joinKey                     = null;
    private String m_strOperator                 = null;
    /**
     * Starts as the EQ index, while m_strOperator stays null until a setter runs.
     */
    private int    m_operator                    = 0;
	
    // operators
    private final static int EQ = 0;
    private final static int LT = 1;
    private final static int GT = 2;
    private final static int LE = 3;
    private final static int GE = 4;
    private final static int NE = 5;
    private final static int CONTAINS = 6;
    private final static int MATCH = 7;
	
    private final static String [] OPERATORS = {
        "EQ",
        "LT",
        "GT",
        "LE",
        "GE",
        "NE",
        "CONTAINS",
        "MATCH"
    };

    //
    // Methods
    //

    public Where()
    {
    }

    public void init(Attributes attribs) throws SAXException
    {
        m_fromTable = attribs.getValue(ATTR_FROM_TABLE);
        // The checks are nested, so a failure stops before later attributes are read, but fields
        // assigned before the throw keep their values.
        if(m_fromTable != null && !m_fromTable.equals(""))
        {
            m_fromKey = attribs.getValue(ATTR_FROM_KEY);
            if(m_fromKey != null && !m_fromKey.equals(""))
            {
                m_joinTable = attribs.getValue(ATTR_JOIN_TABLE);
                if(m_joinTable != null && !m_joinTable.equals(""))
                {
                    m_joinKey = attribs.getValue(ATTR_JOIN_KEY);
                    if(m_joinKey != null && !m_joinKey.equals(""))
                    {
                        // The operator is optional and is validated only after all four table and
                        // key attributes pass.
                        setOperator(attribs.getValue(ATTR_OPERATOR));
                    }
                    else
                    {
                        // Null or empty JOIN_KEY
                        throw new SAXException("Where given null attribute value for JOIN_KEY");					
                    }
                }
                else
                {
                        // Null or empty JOIN_TABLE
                        throw new SAXException("Where given null attribute value for JOIN_TABLE");
                }					
            }
            else
            {
                // Null or empty FROM_KEY
                throw new SAXException("Where given null attribute value for FROM_KEY");
            }
        }
        else
        {
            // Null or empty FROM_TABLE
            throw new SAXException("Where given null attribute value for FROM_TABLE");
        }
    }

    public void setOperator(int operator) throws SAXException
    {
        // Accepts 0 to 7, and setting both fields together keeps the index and the name in step.
        // For example, 8 or -1 throws.
        if(operator >= EQ && operator < OPERATORS.length)
        {
            m_operator = operator;
            m_strOperator = OPERATORS[operator];
        }
        else
        {
            throw new SAXException("Invalid operator :"+operator);
        }
    }

    public void setOperator(String strOperator) throws SAXException
    {
        // A missing or empty OPERATOR attribute defaults to EQ.
        if(strOperator == null || strOperator.equals(""))
            strOperator = "EQ";
						 
        for (int op = EQ; op < OPERATORS.length; op++)
        {
            // The match is exact and case-sensitive: "GE" resolves to 4, while "ge" falls through
            // to the exception.
            if (OPERATORS[op].equals(strOperator))
            {
                setOperator(op);
                return;
            }
        }
        // invalid operator string.
        throw new SAXException("Invalid operator : "+strOperator);
    }
	
    public void printXml(XmlPrintWriter pw)
    {
        pw.printIndent();
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_FROM_TABLE, m_fromTable);
        pw.printAttr(ATTR_FROM_KEY, m_fromKey);
        pw.printAttr(ATTR_OPERATOR, m_strOperator);
        pw.printAttr(ATTR_JOIN_TABLE, m_joinTable);
        pw.printAttr(ATTR_JOIN_KEY, m_joinKey);
        // Self-closing, because the element carries everything in attributes and has no children.
        pw.println("/>");
    }
}
