// Stand-in (data-net-security) for the WBEM client library: javax.wbem.cim.CIMValue, written from its callers here.
package javax.wbem.cim;

import java.util.List;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.cim.CIMValue: the value of a property: a string, or a list of them for an array. */
public class CIMValue
{
    private final Object m_value;

    public CIMValue(Object value)
    {
        m_value = value;
    }

    public Object getValue()
    {
        return m_value;
    }

    /** The value as text: an array's elements joined by commas, a null value empty. */
    public String toString()
    {
        if (m_value == null)
            return "";
        if (m_value instanceof List)
            return String.join(",", (List<String>)m_value);
        return m_value.toString();
    }
}
