package oracle.sysman.emSDK.adminObj.client;

import oracle.sysman.emSDK.adminObj.server.Factory;
import oracle.sysman.emSDK.adminObj.server.ServerObject;

/**
 * The client side of an administered object: the server object it edits, and the factory (the
 * server) that made it.
 */
public abstract class ClientObject
{
    /**
     * Null until setServerObj; subclasses reach the server object only through getServerObj.
     */
    private ServerObject m_serverObj = null;
    private Factory m_factory = null;

    protected ServerObject getServerObj()
    {
        return m_serverObj;
    }

    protected void setServerObj(ServerObject serverObj)
    {
        m_serverObj = serverObj;
    }

    protected void setFactory(Factory factory)
    {
        m_factory = factory;
    }
}
