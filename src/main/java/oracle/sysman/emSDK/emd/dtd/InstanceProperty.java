/*
 * Holds one instance property declared by an InstanceProperty XML element. It keeps the name, the
 * optional, credential and read-only flags, the re-entry, original-check and entry-hiding flags,
 * an optional Display, a list of ValidIf rules and a default value. A parser calls init with the
 * element's attributes, then attaches children through setDisplay, addValidIf and setDefaultValue.
 * printXml writes the same element back with those children in a fixed order. Callers read the
 * flags through the getters, and same-package code reads the three package-private ones.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class InstanceProperty implements XmlPrintable
{
	public static final String TAGNAME = "InstanceProperty";
		
	static final String ATTR_NAME ="NAME";
	static final String ATTR_OPTIONAL ="OPTIONAL";
    static final String ATTR_CREDENTIAL = "CREDENTIAL";
    static final String ATTR_READONLY = "READONLY";
	static final String ATTR_REENTER = "NEED_REENTER";
	static final String ATTR_CHECK_ORIGINAL = "CHECK_ORIGINAL";
	static final String ATTR_HIDE_ENTRY = "HIDE_ENTRY";   

	private String m_name = null;
	private boolean m_optional = false;
        private boolean m_credential = false;
        private boolean m_readOnly = false;
        private Display m_display = null;
	private boolean m_reenter = false;
	/**
	 * Starts true, unlike the other flags, so an element without HIDE_ENTRY hides the entry.
	 */
	private boolean m_hide_entry = true;
	private boolean m_check_original = false;
	/**
	 * Stays null until the first addValidIf call.
	 */
	private Vector m_validIfs = null;	
	private String m_defaultValue = null;

	public void init (Attributes atts) throws SAXException
	{
		m_name = atts.getValue(ATTR_NAME);
		// OPTIONAL, CREDENTIAL and READONLY must be TRUE or FALSE in any letter case, or absent,
		// so "True" gives true and "yes" raises a SAXException. Boolean.valueOf turns an absent
		// value into false.
		String optionalString = atts.getValue(ATTR_OPTIONAL);
                String credentialString = atts.getValue(ATTR_CREDENTIAL);
                String readOnlyString = atts.getValue(ATTR_READONLY);
		String reenterString = atts.getValue(ATTR_REENTER);
		String checkOriginalString = atts.getValue(ATTR_CHECK_ORIGINAL);   
		String hideEntryString = atts.getValue(ATTR_HIDE_ENTRY);   
		if ( optionalString != null && !optionalString.equalsIgnoreCase("FALSE") && !optionalString.equalsIgnoreCase("TRUE"))
		{
			throw new SAXException( "Invalid value for type OPTIONAL :-" + atts.getValue(ATTR_OPTIONAL) + "- in " + TAGNAME );
		}
		m_optional = Boolean.valueOf(optionalString).booleanValue();
                if ( credentialString != null && !credentialString.equalsIgnoreCase("FALSE") && !credentialString.equalsIgnoreCase("TRUE"))
		{
			throw new SAXException( "Invalid value for type" + ATTR_CREDENTIAL + "  : " + atts.getValue(ATTR_CREDENTIAL) + " in " + TAGNAME );
		}
		m_credential = Boolean.valueOf(credentialString).booleanValue();
                if ( readOnlyString != null && !readOnlyString.equalsIgnoreCase("FALSE") && !readOnlyString.equalsIgnoreCase("TRUE"))
		{
			throw new SAXException( "Invalid value for type" + ATTR_READONLY + "  : " + atts.getValue(ATTR_READONLY) + " in " + TAGNAME );
		}
		m_readOnly = Boolean.valueOf(readOnlyString).booleanValue();
		// NAME is checked only after the three flag attributes, so an element with both a bad flag
		// and no NAME reports the flag error.
		if ( m_name == null || m_name.equals("") ) 
		{
			throw new SAXException( "Invalid value for NAME in " + TAGNAME );
		}
		// These three attributes are not validated: any value other than a case-insensitive "true"
		// sets the flag false. An absent attribute leaves the field's initial value, which for
		// HIDE_ENTRY is true.
		if(reenterString != null) m_reenter = Boolean.valueOf(reenterString).booleanValue();
		if(checkOriginalString != null)
		    m_check_original = Boolean.valueOf(checkOriginalString).booleanValue();
		if(hideEntryString != null)
		    m_hide_entry = Boolean.valueOf(hideEntryString).booleanValue();
	}

    /**
     * Set the default Value
     **/
     public void setDefaultValue(String df) {
         m_defaultValue = df;
     }

	/**
	 * Set the display tag information
	 */		
	public void setDisplay(Display display)
	{
		m_display = display;
	}
    
	/**
	 * Get the name 
	 */
	public String getName()
	{
		return m_name;
	}

    /**
     * is it a password parameter
     */
    public boolean isCredential()
    {
        return m_credential;
    }
   
	public boolean isOptional()
	{
		return m_optional;
	}
	/**
	 * Set if this parameter is optional
	 */
	public void setOptional(boolean opt)
	{
		m_optional = opt;
	}
   
	/**
	 * Get whether it is readOnly
	 */
        public boolean isReadOnly()
        {
            return m_readOnly;
        }

            /**
         * Set whether it is readOnly
         */
        public void setReadOnly(boolean readOnly)
        {
                m_readOnly = readOnly;
        }

	/**
	 * Get the display tag
	 */
	public Display getDisplay()
	{
		return m_display;
	}

     /**
     * return defaultValue
     */
	public  String getdefaultValue(){
            return m_defaultValue;
	}	 
    
	/**
	 * Returns the Display's label contents when a Display is set and yields a non-null label, and
	 * otherwise falls back to the property name.
	 */
	public String getDisplayLabel()
	{	
		String displayLabel = null;
		if(m_display != null) displayLabel = m_display.getLabelContents();
		return(displayLabel != null ? displayLabel : getName());
	}

	/**
	 * Get vector of ValidIf objects. 
	 */
	public Vector getValidIfs()
	{
		// Returns null when no ValidIf has been added, and otherwise the live vector, so changes
		// the caller makes to it affect this property.
		return m_validIfs;
	}

	/**
	 * Creates the vector on the first call; elements keep insertion order, which is the order
	 * printXml writes them.
	 */
	public void addValidIf(ValidIf vf)
	{
		if( m_validIfs == null)
			m_validIfs = new Vector();
		m_validIfs.addElement(vf);
	}	

	boolean needRetry()
	{
		return m_reenter;
	}

	boolean checkOriginal()
	{
		return m_check_original;
	}

	boolean hideEntry()
	{
		return m_hide_entry;
	}   

	/**
	 * Writes attributes in the fixed order NAME, OPTIONAL, CREDENTIAL, READONLY, NEED_REENTER,
	 * HIDE_ENTRY, CHECK_ORIGINAL. The third argument of each boolean printAttr equals that field's
	 * initial value, true only for HIDE_ENTRY.
	 */
	public void printXml( XmlPrintWriter pw )
	{
		pw.print( '<' );
		pw.print( TAGNAME );
		pw.printAttr( ATTR_NAME, m_name );
		pw.printAttr( ATTR_OPTIONAL, m_optional, false );
        pw.printAttr( ATTR_CREDENTIAL, m_credential, false );
        pw.printAttr( ATTR_READONLY, m_readOnly, false );
		pw.printAttr( ATTR_REENTER, m_reenter, false );
		pw.printAttr( ATTR_HIDE_ENTRY, m_hide_entry, true );   
		pw.printAttr( ATTR_CHECK_ORIGINAL, m_check_original, false);
		pw.print( '>' );
		// Children follow the opening tag as ValidIf elements, then the Display, then the default
		// value as character data, before the closing tag.
		pw.printXml( m_validIfs );		// ValidIf
		pw.printXml( m_display );		// Display 
		pw.printPCData( m_defaultValue );	// DefaultValue 
                
		pw.endTag( TAGNAME );
	}
}
