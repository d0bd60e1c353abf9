package oracle.sysman.eml.ecm.inv;

/**
 * A plain holder of one target type, optionally with a property name and value that a target must
 * match; nothing here checks them.
 */
public class EcmInvTargetType implements EcmInvTargetTypeInterface
{
    private String m_targetType;
    private String m_propName;
    private String m_propValue;

    
    /**
     * Sets the target type and the target property to check
     * @param targetType the string representation of the target type.
     * @param propertyName the name of the target property to check.
     * @param propertyValue the value the target property should be set to.
     */
    public void setTargetType(String targetType, String propertyName, String propertyValue)
    {
        this.m_targetType = targetType;
        this.m_propName = propertyName;
        this.m_propValue = propertyValue;
    }

    /**
     * Sets the target type
     * @param targetType the string representation of the target type.
     */
    public void setTargetType(String targetType)
    {
        // Leaves any property name and value from an earlier three-argument call in place.
        this.m_targetType = targetType;
    }

    /**
     * Returns the target type
     */
    public String getTargetType()
    {
        return m_targetType;
    }
    
    /**
     * Returns the property name
     */
    public String getPropName()
    {
        return m_propName;
    }
    
    /**
     * Returns the property value
     */
    public String getPropValue()
    {
        return m_propValue;
    }    
}
