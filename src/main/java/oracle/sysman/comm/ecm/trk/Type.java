package oracle.sysman.comm.ecm.trk;

/**
 * <code>Type</code> serves as base class for objects describing types of objects.
 */
public abstract class Type implements TypeInterface
{
    /**
     * The object's internal name.
     */
    protected String m_internalName = null;
    
    /**
     * The object's external name (marketing name).
     */
    protected String m_externalName = null;

    /**
     * A short (one line) description of the object.
     */
    protected String m_description = null;
    
    /**
     * Constructs a <code>Type</code> object.
     *
     * @param p_internalName the internal name of the type.
     * @param p_externalName the external (marketing) name of the type.
     * @param p_description A short description of the type.
     */
    public Type(String p_internalName, String p_externalName, String p_description)
    {
        m_internalName = p_internalName;
        m_externalName = p_externalName;
        m_description = p_description;
    }
    
    /**
     * Constructs a <code>Type</code> object.
     *
     * @param p_internalName the internal name of the type.
     * @param p_externalName the external (marketing) name of the type.
     */
    public Type(String p_internalName, String p_externalName)
    {
        // The description stays null for types built this way.
        this(p_internalName, p_externalName, null);
    }
    
    /**
     * Constructs a <code>Type</code> object.
     *
     * @param p_internalName the internal name of the type.
     */
    public Type(String p_internalName)
    {
        // With only an internal name, it is reused as the external name, so display code always
        // has a name when one was given.
        this(p_internalName, p_internalName, null);
    }
    
    /**
     * Returns the unique internal component type name describing this <code>Type</code> uniquely.
     * This method might return null if not named objects are possible.
     *
     * @return the component type name describing this component type uniquely
     */
    public String getInternalName()
    {
        return m_internalName;
    }
    
    /**
     * Returns the external, possibly non-unique component type name. This is usually used for display purposes.
     *
     * @return the marketing name describing this component type
     */
    public String getExternalName()
    {
        return m_externalName;
    }
    
    /**
     * Returns the description of the <code>Type</code> object.
     *
     * @return the description of the <code>Type</code> object
     */
    public String getDescription()
    {
        return m_description;
    }
    
    /**
     * Overrides <code>Object</code>'s <code>equals</code> method.
     *
     * @return true if the internal names are the same
     */
    public boolean equals(Object obj)
    {
        // Any Type subclass can equal any other; the runtime classes are not compared.
        if ((obj == null) || (! (obj instanceof Type)))
        {
            return false;
        }
        
        // Note that we do not compare the external names because they might not be unique
        if (m_internalName == null)
        {
            // A type with a null internal name equals nothing, not even itself, so unnamed types
            // are never merged.
            return false;
        }
        
        // hashCode is derived from the internal name as well, so equal types hash alike in
        // hash-based collections.
        return m_internalName.equals(((Type) obj).getInternalName());
    }
    
    /**
     * Overrides <code>Object</code>'s <code>hashCode</code> method.
     *
     * @return a hash code derived from the internal name
     */
    public int hashCode()
    {
        return (m_internalName == null) ? 0 : m_internalName.hashCode();
    }
}
