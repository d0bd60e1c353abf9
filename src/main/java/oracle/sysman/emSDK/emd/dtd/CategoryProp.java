package oracle.sysman.emSDK.emd.dtd;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class is for tag <CategoryProp> in CollectionItem.<br>
 */
public class CategoryProp implements XmlPrintable, XmlParseable
{
	static final String TAGNAME     = "CategoryProp";

	private static final String	ATTR_NAME 	 	= "NAME";
	private static final String	ATTR_CHOICES 	= "CHOICES";

	private String 		m_name		 	= null ;	// NAME
	private String 		m_choices	 	= null ;	// CHOICES
    /**
     * Filled by setChoices and never cleared, so calling setChoices twice accumulates the values
     * of both calls.
     */
    private Vector      m_propValues  = new Vector() ; // individual choicess in string format

	public void init(Attributes attribs) throws SAXException
	{
		setName(attribs.getValue(ATTR_NAME));
		setChoices(attribs.getValue(ATTR_CHOICES));
	}

	/** 
	 * Setter of NAME
	 * @param name Type of Category
	 * @exception SAXException if name is null or empty
	 */
	public void setName(String name) throws SAXException
	{
		if (name == null || name.equals("")) {
			throw new SAXException (TAGNAME + " given null attribute value for " + ATTR_NAME);
		}
		m_name = name;
	}

	/**
	 * Getter of NAME
	 * @return Type of Category
	 */
	public String getName()
	{
		return m_name;
	}

	/** 
	 * Setter of CHOICES
	 * @param choices values of the category property, separated by ';'
	 * @exception SAXException if choices is null or empty
	 */
	public void setChoices(String choices) throws SAXException
	{
		if (choices == null || choices.equals("")) {
			throw new SAXException (TAGNAME + " given null attribute value for " + ATTR_CHOICES);
		}
		m_choices = choices;
        // Empty segments are skipped by the tokenizer, and each value is trimmed. For example, "a;
        // b;;c" gives a, b and c.
        StringTokenizer stok = new StringTokenizer(choices, ";");
        while(stok.hasMoreTokens())
        {
            // A segment made only of spaces still adds an empty string.
            m_propValues.add(stok.nextToken().trim());
        }
	}

	/**
	 * Getter of CHOICES
	 * @return values of the category property, separated by ';'
	 */
	public String getChoices()
	{
		return m_choices;
	}
    
    /**
     * Get all values of this category's property
     * @return Vector of string, where the string is one of valuies
     */
    public Vector getPropValues()
    {
        // Returns the live Vector, so a caller's changes affect this object.
        return m_propValues;
    }
    
    /**
     * Returns true if every value of the given property is also a value of this one.
     */
    public boolean coveredChoices(CategoryProp that)
    {
         // Compares values exactly and case-sensitively. A property with no values is covered by
         // any non-null property.
         if ( that == null )
             return false;
         int thisNum = m_propValues.size();
         Vector thatPropValue = that.getPropValues();
         int thatNum = thatPropValue.size();
         for (int i = 0; i < thatNum; i++)
         {
             boolean found = false;
             String thatValue =(String) thatPropValue.elementAt(i);
             for (int j = 0; j < thisNum; j++)
             {
                 String thisValue = (String)m_propValues.elementAt(j);
                 // Assigns and tests in one step, so found holds the result of the last comparison
                 // made.
                 if (found = thisValue.equals(thatValue))
                     break;
             }
             if (!found)
                 return false;
         }
         return true;
    }

	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_NAME, getName());
		pw.printAttr(ATTR_CHOICES, getChoices());
		pw.println("/>");
	}
}
