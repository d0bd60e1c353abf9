package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.vdb.VdbIDLSession;

/**
 * Interface for nodes that are linked to a SQL Server session
 */
public interface VtaEmTreeSQLNode
{
    /**
     * Get the session to use for obtaining children
     */
    public VdbIDLSession getSession();

    /**
     * Set the session to use for obtaining children
     */
    public void setSession(VdbIDLSession session);

    /**
     *  Returns the target that this node represents.
     */
    public String getTargetName();

    /**
     * Set the target name
     */
    public void setTargetName(String targetName);
}
