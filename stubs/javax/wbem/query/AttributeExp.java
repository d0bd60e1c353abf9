// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.AttributeExp, written from its callers here.
package javax.wbem.query;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMProperty;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.AttributeExp: a property named in a WQL query ("*" for all). */
public class AttributeExp extends ValueExp
{
    private final String m_name;

    AttributeExp(String name)
    {
        m_name = name;
    }

    public String getAttributeName()
    {
        return m_name;
    }

    String valueIn(CIMInstance ci)
    {
        CIMProperty p = ci.getProperty(m_name);
        return p == null || p.getValue() == null || p.getValue().getValue() == null ? null : p.getValue().toString();
    }

    public String toString()
    {
        return m_name;
    }
}
