package oracle.sysman.emSDK.emd.rt;

import oracle.sysman.emSDK.emd.dtd.ColType;

/**
 * A <em>MetricColType</em> specifies the type for a metric column.
 *
 *
 */
public class MetricColType extends ColType
{
    /**
     * Constructor.
     */
    public MetricColType()
    {
        super();
    }

    /**
     * Constructor.
     *
     * @param name The column name.
     * @param type The column type.
     */
    public MetricColType(String name, String type)
    {
        super(name, type);
    }

    /**
     * Constructor.
     *
     * @param name The column name.
     * @param type The column type.
     * @param precision The number of fraction digits used when formatting values.
     */
    public MetricColType(String name, String type, int precision)
    {
        // Sets the precision after construction, overriding the default of 2.
        super(name, type);
        setPrecision(precision);
    }
    
    /**
     * Set the precision for the column type.
     *
     * @param i The number of fraction digits used when formatting values.        
     */    
    public void setPrecision(int i)
    {
        m_precision = i;
    }

    /**
     * Get the precision for the column type.
     *
     * @return The number of fraction digits used when formatting values. 
     */      
    public int getPrecision()
    {
        return m_precision;
    }
    
    // ------------------- Private Variables ---------------------    
    private int m_precision = 2;
}
