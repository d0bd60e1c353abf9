// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.StringValueExp, written from its callers here.
package javax.wbem.query;

import javax.wbem.cim.CIMInstance;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.StringValueExp: a string literal. */
public class StringValueExp extends ValueExp
{
    final String m_value;

    StringValueExp(String value)
    {
        m_value = value;
    }

    String valueIn(CIMInstance ci)
    {
        return m_value;
    }

    public String toString()
    {
        return "'" + m_value.replace("'", "''") + "'";
    }
}
