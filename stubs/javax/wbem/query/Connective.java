// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.Connective, written from its callers here.
package javax.wbem.query;

import java.util.ArrayList;
import java.util.List;

import javax.wbem.cim.CIMInstance;

/** Stand-in (data-net-security): the AND and OR of two WQL conditions. */
final class Connective extends QueryExp
{
    private final boolean m_and;
    private final QueryExp m_left;
    private final QueryExp m_right;

    Connective(boolean and, QueryExp left, QueryExp right)
    {
        m_and = and;
        m_left = left;
        m_right = right;
    }

    public boolean apply(CIMInstance ci)
    {
        return m_and ? m_left.apply(ci) && m_right.apply(ci) : m_left.apply(ci) || m_right.apply(ci);
    }

    QueryExp negate()
    {
        return new Connective(!m_and, m_left.negate(), m_right.negate());
    }

    public List<List<QueryExp>> canonizeDOC()
    {
        List<List<QueryExp>> l = m_left.canonizeDOC();
        List<List<QueryExp>> r = m_right.canonizeDOC();
        List<List<QueryExp>> out = new ArrayList<List<QueryExp>>();
        if (!m_and)
        {
            out.addAll(l);
            out.addAll(r);
            return out;
        }
        for (List<QueryExp> a : l)
        {
            for (List<QueryExp> b : r)
            {
                List<QueryExp> both = new ArrayList<QueryExp>(a);
                both.addAll(b);
                out.add(both);
            }
        }
        return out;
    }

    public String toString()
    {
        return "(" + m_left + (m_and ? " AND " : " OR ") + m_right + ")";
    }
}
