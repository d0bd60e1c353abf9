package oracle.sysman.emportlets.beans.util;

/**
 *  Interface supported by DataFetcher objects that need to
 *  host properties in a property sheet.
 */
public interface PropertySheet {
    /**
     * Sets property with the propertyName with the value
     * of propertyValue
     * @param propertyName - name of the property
     * @param propertyValue - value of the property
     */
    public void setProperty(String propertyName,
                            String propertyValue);


    /**
     * Gets the property value with the name propertyName
     * @param propertyName - name of the property
     */
    public String getProperty(String propertyName);
 }
