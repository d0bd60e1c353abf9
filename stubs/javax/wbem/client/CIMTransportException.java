// Stand-in (data-net-security) for the WBEM client library: javax.wbem.client.CIMTransportException, written from its callers here.
package javax.wbem.client;

import javax.wbem.cim.CIMException;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.client.CIMTransportException: the CIM server cannot be reached by the protocol. */
public class CIMTransportException extends CIMException
{
    public CIMTransportException(String id, Object about)
    {
        super(id, about);
    }
}
