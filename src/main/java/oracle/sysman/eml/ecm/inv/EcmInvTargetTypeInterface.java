package oracle.sysman.eml.ecm.inv;

/**
 * Contract for a target type entry, optionally narrowed by a property that must hold a given
 * value.
 */
public interface EcmInvTargetTypeInterface
{ 
    /**
     * Sets the target type and the target property to check
     * @param targetType the string representation of the target type.
     * @param propertyName the name of the target property to check.
     * @param propertyValue the value the target property should be set to.
     */
    public void setTargetType(String targetType, String propertyName, String propertyValue);

    /**
     * Sets the target type
     * @param targetType the string representation of the target type.
     */
    public void setTargetType(String targetType);

    /**
     * Returns the target type
     */
    public String getTargetType();
    
    /**
     * Returns the property name
     */
    public String getPropName(); 
    
    /**
     * Returns the property value
     */
    public String getPropValue();    
}
