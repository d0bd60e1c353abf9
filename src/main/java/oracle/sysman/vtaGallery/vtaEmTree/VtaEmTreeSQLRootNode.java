package oracle.sysman.vtaGallery.vtaEmTree;

import java.awt.Image;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * Root node that is linked to a SQL Server session
 */
public class VtaEmTreeSQLRootNode extends TreeRootNode implements VtaEmTreeSQLNode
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
    public VtaEmTreeSQLRootNode(String label, Image icon,
                                TreeDataSource dataSource,
                                TreeProxy proxy, String nodeValue,
                                VdbIDLSession session)
    {
        super(label, icon, dataSource, proxy, nodeValue);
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
        // Reads the service once and caches it; a non-null name set or cached earlier wins over
        // the current session.
        if (m_targetName == null && m_session != null)
        {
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
