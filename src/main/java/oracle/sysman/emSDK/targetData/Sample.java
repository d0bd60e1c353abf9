package oracle.sysman.emSDK.targetData;

import java.math.BigDecimal;
import java.util.Date;

/**
 *  An object for storing a single datapoint.
 */

public class Sample
{

    /**
     * Constructor
     *
     * @param  k  Key value
     * @param  d  Date object
     */

    public Sample(String k, Date d)
    {
        m_keyValue  = k;
        m_timestamp = d;
    }

    /**
     * Constructor
     *
     * @param  k  Key value
     * @param  d  Date object
     * @param  v  An object that serves as the data point.
     */
    public Sample(String k, Date d, Object v)
    {
        this(k, d);
        m_value = v;
    }

    /**
     * The typed overloads let a call with a String or BigDecimal pick an exact match; all of them
     * store the value the same way.
     */
    public Sample(String k, Date d, String v)
    {
        this(k, d);
        m_value = v;
    }

    public Sample(String k, Date d, BigDecimal v)
    {
        this(k, d);
        m_value = v;
    }

    /**
     * Returns the data point for this Sample
     *
     * @return  Object
     */
    public Object getValue()
    {
        return m_value;
    }

    /**
     * Returns the Timestamp for this Sample
     *
     * @return Date
     */
    public Date getTimestamp()
    {
        return m_timestamp;
    }

    public String getKeyValue()
    {
        return m_keyValue;
    }

    /**
     * These fields are public, so they can be changed without going through the getters.
     */
    public Date m_timestamp;
    public Object m_value;
    public String m_keyValue;

}
