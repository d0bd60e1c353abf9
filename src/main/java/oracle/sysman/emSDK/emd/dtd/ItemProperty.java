/*
 * Holds a named item value parsed from an ItemProperty element, with a flag marking it as
 * encrypted. init reads NAME and ENCRYPTED, and the value is supplied separately through setValue.
 * printXml writes the element back, masking the value of an encrypted item unless the writer says
 * not to.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ItemProperty implements Cloneable, XmlPrintable
{
	static final String TAGNAME = "ItemProperty";
	static final String ATTR_NAME = "NAME";
	static final String ATTR_ENCRYPTED = "ENCRYPTED";

	private String m_name;
	private String m_value;
	private boolean m_encrypted = false;


	/**
	 * Starts with empty strings so the getters never return null, since both setters reject null
	 * as well as empty input.
	 */
	public ItemProperty()
	{
		m_name = "";
		m_value = "";
	}

	void init( Attributes attribs ) throws SAXException
	{
		setName( attribs.getValue( ATTR_NAME ) );
		String encrypt = attribs.getValue( ATTR_ENCRYPTED );
                
		// Any result other than -1 from TargetProperty.getEncryptId marks the item encrypted; init
		// never clears the flag.
		if(TargetProperty.getEncryptId(encrypt) != -1)
		{
			// this property is encrypted;
			m_encrypted = true; 
		}
		 
	}
	
	public void setName( String name )
		throws SAXException
	{
		if( name == null || name.equals( "" ) )
			throw new SAXException( TAGNAME + " can't be null attribute value of " + ATTR_NAME );

		m_name = name;
	}
	
	public void setValue( String value )
		throws SAXException
	{
		if( value == null || value.equals( "" ) )
			throw new SAXException( TAGNAME + " can't have null #PCDATA" );
	
		m_value = value;
	}


    public String getName()
    {
        return m_name;
    }

    public String getValue()
    {
        return m_value;
    }

    protected Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * Compares name and value only; the encrypted flag does not affect equality.
     */
    public boolean equals( Object o )
    {
        if( !(o instanceof ItemProperty) )
            return false;
        ItemProperty t = (ItemProperty)o;
        if( !ObjUtil.equals( m_name, t.m_name ) )
            return false;
        if( !ObjUtil.equals( m_value, t.m_value ) )
            return false;
       
        return true;
    }

	public void setEncrypted(boolean encrypted)
	{
		m_encrypted = encrypted;
	}

	public boolean isEncrypted()
	{
		return m_encrypted;
	}
	
	private String encryptValue(String value)
	{
		// the value is masked, not encrypted
		return "********";
	}

	public void printXml( XmlPrintWriter pw )
	{
		boolean shouldNotEncrypt = pw.shouldNotEncrypt();
		String value = m_value;
		
		// Example: an encrypted item printed by a writer whose shouldNotEncrypt is false is
		// written with value "********" and ENCRYPTED="TRUE".
		if ( isEncrypted() && (shouldNotEncrypt == false) )
		{
			value = encryptValue( value );
		}
	    pw.printIndent();
		pw.print( '<' );
		pw.print( TAGNAME );
		pw.printAttr( ATTR_NAME, getName() );
		// An encrypted item printed in plain form is labelled FALSE, and an unencrypted one NA.
		pw.printAttr( ATTR_ENCRYPTED, m_encrypted ? (shouldNotEncrypt == false ? "TRUE" : "FALSE") : "NA"  );

		pw.print( '>' );
		pw.printPCData( value );
		pw.endTag( TAGNAME );
	}
}
