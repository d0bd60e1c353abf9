/*
 * Names a metric column and the value it must hold, used to test whether a row matches a key.
 * After init sets the name and setValue the value, checkValid resolves the name to a column index
 * in the Metric. isRowMatch then compares that column of a row with the value, and printXml writes
 * the element back.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class KeyColumn implements Cloneable, XmlPrintable 
{
	private static final Category m_log = Category.getInstance("emd.collector");
	static final String TAGNAME = "KeyColumn";
	
	private static final String ATTR_NAME = "COLUMN_NAME";
	private String m_name;
	private String m_value;
	/**
	 * Stays -1 until checkValid succeeds.
	 */
	private int		m_columnId = -1;

	public KeyColumn()
	{
		m_name = "";
		m_value = "";
	}

	void init( Attributes attribs ) throws SAXException
	{
		setName( attribs.getValue( ATTR_NAME ) );
	}

	public String getName()
	{
		return m_name;
	}

	public String getValue()
	{
		return m_value;
	}

	public void setName( String name )
		throws SAXException
	{
		if( name == null || name.equals( "" ) )
		{
			throw new SAXException(ATTR_NAME +" can't be null");
		}
		else
		{
			m_name = name;
		}
	}

	public void setValue( String value )
		throws SAXException
	{
		if( value == null || value.equals( "" ))
		{
			throw new SAXException("value can't be null");
		}
		else
		{
			m_value = value;
		}
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof KeyColumn))
		{
			return false;
		}

		KeyColumn key = (KeyColumn) o;
		// Both fields start as empty strings and the setters reject null, so neither side holds a
		// null field here.
		return ( m_name.equals(key.m_name) && m_value.equals(key.m_value));

	}

	protected Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	/**
	 * Compares with String.equals, so a row whose value at that column is null never matches.
	 */
	boolean isRowMatch( ValueRow row )
	{
		// Before checkValid has run, the key matches every row and only a warning is logged.
		if(m_columnId < 0 || m_value == null)
		{
			m_log.warn("KeyColumn is not valid, "+ATTR_NAME +"="+m_name );
			return true;
		}

		return m_value.equals( row.getValue(m_columnId) );
	}


	public void printXml( XmlPrintWriter pw )
	{
	    pw.printIndent();
		pw.print( '<' );
		pw.print( TAGNAME );
		pw.printAttr( ATTR_NAME, getName() );
		pw.print( '>' );
		pw.printPCData( getValue() );
		pw.endTag( TAGNAME );
	}

	void checkValid( Metric metric ) throws SAXException
	{
		// checkValid must be called before isRowMatch; a name the metric does not know stops
		// parsing with a SAXException.
		m_columnId = metric.findColumnId( m_name );
		if( m_columnId < 0 )
			throw new SAXException( "Column: " + m_name + " does not exist" );
	}

}
