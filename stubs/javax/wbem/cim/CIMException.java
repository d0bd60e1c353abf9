// Stand-in (data-net-security) for the WBEM client library: javax.wbem.cim.CIMException, written from its callers here.
package javax.wbem.cim;

/**
 * Stand-in (data-net-security) for the WBEM client API's javax.wbem.cim.CIMException: a CIM error
 * by its identifier (CIM_ERR_FAILED, CIM_ERR_NOT_FOUND, CIM_ERR_INVALID_QUERY ...) with what it
 * is about.
 */
public class CIMException extends Exception
{
    public CIMException(String id)
    {
        super(id);
    }

    public CIMException(String id, Object about)
    {
        super(id + ": " + about);
    }
}
