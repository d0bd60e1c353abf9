// Stand-in (data-net-security) for the WBEM client library: javax.wbem.cim.CIMProperty, written from its callers here.
package javax.wbem.cim;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.cim.CIMProperty: a named value of an instance or class. */
public class CIMProperty
{
    private final String m_name;
    private final CIMValue m_value;

    public CIMProperty(String name, CIMValue value)
    {
        m_name = name;
        m_value = value;
    }

    public String getName()
    {
        return m_name;
    }

    public CIMValue getValue()
    {
        return m_value;
    }

    public String toString()
    {
        return m_name + "=" + m_value;
    }
}
