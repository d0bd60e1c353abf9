// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.QualifiedAttributeExp, written from its callers here.
package javax.wbem.query;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.QualifiedAttributeExp: a name with the class it belongs to (the class itself in a FROM clause). */
public class QualifiedAttributeExp extends AttributeExp
{
    private final String m_className;

    QualifiedAttributeExp(String className, String name)
    {
        super(name);
        m_className = className;
    }

    public String getAttrClassName()
    {
        return m_className;
    }
}
