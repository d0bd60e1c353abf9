/*
 * Describes a named join read from a JoinTables element: the tables it joins, the Where conditions
 * and the output columns. init requires NAME, and the add methods collect children in call order.
 * printXml writes them back as Table, Where, then Column and ComputeColumn elements.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JoinTables implements XmlPrintable, XmlParseable
{
	static final String TAGNAME="JoinTables";
	private static final String ATTR_NAME = "NAME";
	private static final String ATTR_OUTER = "OUTER";
	private static final String ATTR_BOTH_SIDE = "BOTH_SIDE";
	
	private String m_name = null;
	private boolean m_outer = false;
	private boolean m_bothSide = false;
	private Vector m_tables = new Vector();
	private Vector m_wheres = new Vector();	
	private Vector m_columns = new Vector();	
	
	public JoinTables()
	{		
	}
	/**
	 * Throws SAXException when NAME is missing or empty, before any child is added.
	 */
	public void init (Attributes atts) throws SAXException
	{
		m_name = atts.getValue(ATTR_NAME);

		if ( m_name == null || m_name.equals("") ) 
		{
			throw new SAXException( "JoinTables given null attribute value for " + ATTR_NAME );
		}
	}

	public void addTable(Table t)
	{
		m_tables.add(t);
	}

	public void addWhere(Where w)
	{
		m_wheres.add(w);
	}

	public void addColumn(Column c)
	{
		m_columns.add(c);
	}

	public void addComputeColumn( ComputeColumn cc )
	{
		// Compute columns share the vector with plain columns, so both kinds are printed mixed
		// together in the order they were added.
		m_columns.add( cc );
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.print('<');
		pw.print( TAGNAME);
		pw.printAttr(ATTR_NAME, m_name);
		pw.printAttr(ATTR_OUTER, m_outer, false);
		pw.printAttr(ATTR_BOTH_SIDE, m_bothSide, false);
		pw.println(">");
		pw.printXml(m_tables);		//Table
		pw.printXml(m_wheres);		//Where
		pw.printXml(m_columns);		//Column, ComputeColumn
		pw.endTag( TAGNAME );
	}
}
