/*
 * Holds one name/value pair read from a "sourceParam" XML element and writes it back out as an
 * empty element carrying the same two attributes. init must run before the getters or printXml see
 * any values, and it rejects the element with a SAXException when either attribute is absent.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents a source parameter within a job type
 */
public class SourceParam implements XmlPrintable, XmlParseable
{

    public static final String TAGNAME      = "sourceParam";
    private static final String ATTR_NAME   = "name";
    private static final String ATTR_VALUE  = "value";
    
    private static final Category m_log = Category.getInstance( "em.jobs" );
    

    private JobType m_jobType = null;
    private String m_name = null;
	private String m_value = null;

    public SourceParam( JobType jobType )
    {
        m_jobType = jobType;
    }

    /**
     * Only null is rejected, so an empty string passes for either attribute. The name is assigned
     * before the value is checked, so a missing value still leaves m_name set when the exception
     * is thrown.
     */
    public void init( Attributes atts ) throws SAXException
    {

        // grab name of parameter
        if( (m_name = atts.getValue( ATTR_NAME )) == null )
            throw new SAXException("\"name\" missing in sourceParam");

		if( (m_value = atts.getValue( ATTR_VALUE )) == null )
			throw new SAXException("\"value\" missing in sourceParam");

    }

    public String getName()
    {
        return m_name;
    }
	
	public String getValue()
	{
		return m_value;
	}

    public void printXml( XmlPrintWriter pw )
    {
        pw.printIndent();
        pw.print( '<' );
        pw.print( TAGNAME );
        // The attributes are written in name, value order, matching the names init reads, so
        // printed output can be parsed again.
        pw.printAttr( ATTR_NAME, m_name );
        pw.printAttr( ATTR_VALUE, m_value );
        pw.println( "/>" );
    }

}
