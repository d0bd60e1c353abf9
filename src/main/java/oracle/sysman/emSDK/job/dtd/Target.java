/*
 * Holds a target's name and type, filled either by the two-argument constructor or from a "target"
 * element's attributes, and writes it back out as an empty element. Values that arrive through
 * init go through set, which requires both to be non-empty.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents a target (name and type) within a job
 *
 */
public class Target implements XmlPrintable, XmlParseable
{

    public static final String TAGNAME      = "target";
    private static final String ATTR_TARGET_NAME   = "name";
    private static final String ATTR_TARGET_TYPE   = "type";
    
    private String m_targetName = null;
	private String m_targetType = null;
    
	private static final Category m_log = Category.getInstance( "em.jobs" );    
    
    public Target()
    {
    }

    /**
     * This constructor stores its arguments without the emptiness check that set applies.
     */
    public Target(String name, String type)
    {
        m_targetName = name;
        m_targetType = type;
    }
    
    /**
     * Rejects null or "" for either value, and assigns nothing if either check fails, so an
     * earlier name and type are kept.
     */
    void set(String name, String type)
       throws SAXException
    {   
        if( name == null || name.length() == 0 ||
            type == null || type.length() == 0 )
            throw new SAXException("Target name/type cannot be empty" );                             
   
        m_targetName = name;
        m_targetType = type;
    }
    
    /**
     * A missing attribute arrives as null and is rejected by set.
     */
    public void init( Attributes atts ) throws SAXException
    {
        // grab name of target
        String name = atts.getValue( ATTR_TARGET_NAME );
        
        // grab type of target
        String type = atts.getValue( ATTR_TARGET_TYPE );

        set(name, type);                 

    }

    public String getName()
    {
        return m_targetName;
    }
	
	public String getType()
	{
		return m_targetType;
	}

    public void printXml( XmlPrintWriter pw )
    {
        pw.printIndent();
        pw.print( '<' );
        pw.print( TAGNAME );
        // The attributes are printed as name, then type, using the same names init reads.
        pw.printAttr( ATTR_TARGET_NAME, m_targetName );
        pw.printAttr( ATTR_TARGET_TYPE, m_targetType );
        pw.println( "/>" );
    }

}
