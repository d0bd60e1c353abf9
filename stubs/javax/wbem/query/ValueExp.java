// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.ValueExp, written from its callers here.
package javax.wbem.query;

import javax.wbem.cim.CIMInstance;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.ValueExp: an operand of a WQL comparison. */
public abstract class ValueExp
{
    /** The operand's value for the instance: its text, or null. */
    abstract String valueIn(CIMInstance ci);
}
