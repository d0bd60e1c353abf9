/*
 * Holds the LIMIT_TO row cap of a LimitRows element, parsed from its attribute and written back as
 * an element with no content.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LimitRows implements Cloneable, XmlPrintable 
{
	private static final Category m_log = Category.getInstance("emd.collector");
	static final String TAGNAME = "LimitRows";
	
	private static final String ATTR_LIMIT_TO = "LIMIT_TO";
	/**
	 * -1 means no limit was set.
	 */
	private int m_limitTo = -1;

	public LimitRows()
	{
	}            

	public int getLimitTo()
	{
		return m_limitTo;
	}			   

	public void setLimitTo(String limitTo) throws SAXException
	{

		// Example: "10" stores 10, and "-3" throws the negative-value SAXException, which the
		// catch below does not intercept. "abc" or a missing attribute makes Integer.valueOf throw
		// NumberFormatException, reported as a SAXException.
		try
		{
			int val = 0;
			val = Integer.valueOf(limitTo).intValue();
			if(val<0)
			{
				throw new SAXException("LIMIT_TO cannot have negative values.");
			}
			m_limitTo = val;
		}
		catch(NumberFormatException nfe)
		{
			throw new SAXException ("LIMIT_TO = " + limitTo +" is a not a valid value.");
		}
	}           

	protected Object clone() throws CloneNotSupportedException
	{		
		return super.clone();
	}					  

	public boolean equals(LimitRows limitRows)
	{
		// A null argument gives false; otherwise the two objects are equal exactly when their
		// limits match.
		if(limitRows == null || !(limitRows instanceof LimitRows))
			return false;
		
		return (m_limitTo==limitRows.getLimitTo());   
	}

	/**
	 * Returns the row limit, -1 if none was set.
	 */
	public int checkLimit () 
	{
		return m_limitTo;
	}                     


	void init (Attributes atts) throws SAXException
	{
		setLimitTo( atts.getValue(ATTR_LIMIT_TO) );
	}

	public void printXml(XmlPrintWriter pw)
	{
	    pw.printIndent();
		pw.print( '<' );
		pw.print(TAGNAME);
		pw.printAttr(ATTR_LIMIT_TO, m_limitTo);
		pw.print('>');
		pw.endTag(TAGNAME);
	}


}
