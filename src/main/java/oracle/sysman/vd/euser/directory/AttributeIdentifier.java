package oracle.sysman.vd.euser.directory;

import oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.AttrIdentifierCorbaRec;

/**
 * A wrapper for a {@link String}, that represents an alias for an ESM identifier value.
 *
 * @see Client
 */
public class AttributeIdentifier extends CorbaConverter
{
	/**
     * Alias for ESM identifier
     */
    private String m_alias;


	/**
     * Identifier the alias stands for
     */
	private String m_identifier;

    public AttributeIdentifier()
    {
    }

    /**
     * Constructor using a corba record.
     */
	public AttributeIdentifier(AttrIdentifierCorbaRec corbaRec)
	{
		this(corbaRec.alias, corbaRec.identifier);
		// Keeps the given record so getCorbaRec returns it unchanged.
		m_corbaRec = corbaRec;
	}

	/**
	 * Constructor using alias and identifier
	 *
	 * @param alias
	 *          Attribute alias
	 * @param identifier
	 *          Attribute identifier that is aliased to
	 */
	public AttributeIdentifier(String alias, String identifier)
	{
		m_alias = alias;
		m_identifier = identifier;
	}

	public String getAlias()
	{
		return m_alias;
	}


    /**
     * Set a values for the identifier
     */
    public void setValue(String identifier)
    {
        // Changes only the identifier; a CORBA record already built keeps the old value.
        m_identifier = identifier;
    }


    /**
     * Sets the alias
     */
    public void setAlias(String alias)
    {
        m_alias = alias;
    }


	public String getValue()
	{
		return m_identifier;
	}


    /**
     * Lookup an alias for an identifier; always returns an empty string.
     */
    private String lookupAlias(String alias)
    {
        // Always returns an empty string, whatever the alias.
        return "";
    }


	public String toString()
	{
		// Prints the identifier, not the alias, and may be null after the no-argument constructor.
		return m_identifier;
	}

	/***** CorbaConverter Methods *****/

    public Object getCorbaRec()
    {
        // Built from alias and identifier the first time it is asked for, then reused.
        if (m_corbaRec == null)
        {
            m_corbaRec = new AttrIdentifierCorbaRec(m_alias, m_identifier);
        }

        return m_corbaRec;
    }

}
