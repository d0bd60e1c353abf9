// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.NumericValue, written from its callers here.
package javax.wbem.query;

import java.math.BigDecimal;

import javax.wbem.cim.CIMInstance;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.NumericValue: a number literal. */
public class NumericValue extends ValueExp
{
    final BigDecimal m_value;

    NumericValue(BigDecimal value)
    {
        m_value = value;
    }

    String valueIn(CIMInstance ci)
    {
        return m_value.toPlainString();
    }

    public String toString()
    {
        return m_value.toPlainString();
    }
}
