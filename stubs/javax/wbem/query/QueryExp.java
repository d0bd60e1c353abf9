// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.QueryExp, written from its callers here.
package javax.wbem.query;

import java.util.List;

import javax.wbem.cim.CIMInstance;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.QueryExp: a WQL condition. */
public abstract class QueryExp
{
    /** Whether the instance meets the condition. */
    public abstract boolean apply(CIMInstance ci);

    /** The condition with NOT taken into it. */
    abstract QueryExp negate();

    /**
     * The condition in disjunctive normal form: a list (OR) of lists (AND) of comparisons
     * (BinaryRelQueryExp).
     */
    public abstract List<List<QueryExp>> canonizeDOC();
}
