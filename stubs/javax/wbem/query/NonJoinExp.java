// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.NonJoinExp, written from its callers here.
package javax.wbem.query;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.NonJoinExp: the FROM clause of one class. */
public class NonJoinExp
{
    private final QualifiedAttributeExp m_class;

    NonJoinExp(QualifiedAttributeExp cls)
    {
        m_class = cls;
    }

    public QualifiedAttributeExp getAttribute()
    {
        return m_class;
    }
}
