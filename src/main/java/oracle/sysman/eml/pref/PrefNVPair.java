package oracle.sysman.eml.pref;

/**
 * Holds a name, a value and an optional additional string for a preference entry. Instances are
 * only built inside this package, and no setters exist.
 */
public class PrefNVPair
{

	//---------------------------------------------------------------------
	// Constructors
	//---------------------------------------------------------------------

	PrefNVPair(String key, String value)
		{
		m_name = key;
		m_value = value;
		// Empty string rather than null, so getAdditional() is non-null when the two-argument
		// constructor is used.
		m_additional = "";
	}

	PrefNVPair(String key, String value, String additional)
		{
		m_name = key;
		m_value = value;
		m_additional = additional;
	}

    /* Returns the name portion of a name-value pair
    */
    public String getName()
        {
        return m_name;
    }

    /* Returns the value portion of a name-value pair
    */
    public String getValue()
        {
        return m_value;
    }

    /* Returns additional information associated with this pair
    */
    public String getAdditional()
        {
        return m_additional;
    }

	private String m_name;
	private String m_value;
	private String m_additional;
}
