// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.SelectExp, written from its callers here.
package javax.wbem.query;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.SelectExp: a WQL SELECT: what, from which class, where. */
public class SelectExp
{
    private final SelectList m_select;
    private final NonJoinExp m_from;
    private final QueryExp m_where;

    SelectExp(SelectList select, NonJoinExp from, QueryExp where)
    {
        m_select = select;
        m_from = from;
        m_where = where;
    }

    public SelectList getSelectList()
    {
        return m_select;
    }

    public NonJoinExp getFromClause()
    {
        return m_from;
    }

    /** The condition, or null. */
    public QueryExp getWhereClause()
    {
        return m_where;
    }
}
