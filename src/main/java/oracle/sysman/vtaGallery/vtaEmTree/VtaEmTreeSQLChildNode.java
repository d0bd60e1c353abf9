package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * Child node that is linked to a SQL Server session
 */
public class VtaEmTreeSQLChildNode extends TreeChildNode implements VtaEmTreeSQLNode
{
    /**
     * session for querying children
     */
    private VdbIDLSession m_session = null;

    /**
     *   Target name used to add nodes when expanded.
     */
    private String m_targetName;

    /**
     * The session may be null; getTargetName then returns null until a name is set explicitly.
     */
    public VtaEmTreeSQLChildNode(TreeProxy proxy, String nodeValue, VdbIDLSession session)
    {
        super(proxy, nodeValue);
        m_session = session;
    }

    /**
     * Get the session to use for obtaining children
     */
    public VdbIDLSession getSession()
    {
        return m_session;
    }

    /**
     * Set the session to use for obtaining children
     */
    public void setSession(VdbIDLSession session)
    {
        m_session = session;
    }

    /**
     * Get the target name
     */
    public String getTargetName()
    {
        // The target name is taken lazily from the session's service only while no name has been
        // set, and is then cached, so a later setSession does not change it.
        if (m_targetName == null && m_session != null)
        {
            // If the service is null, nothing is cached and the next call asks the session again.
            m_targetName = m_session.getService();
        }

        return m_targetName;
    }

    /**
     * Set the target name
     */
    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

}
